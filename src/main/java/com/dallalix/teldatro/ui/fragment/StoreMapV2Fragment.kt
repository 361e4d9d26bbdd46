/*
 * Shows store cameras as a video wall, filtered by a horizontal strip of scenes or tags, and
 * auto-plays the online cameras in view. initialize sets presenter.comeFrom to 1, so initViews
 * builds the scene strip and initData asks the presenter for scenes. setMapList then triggers a
 * pull-to-refresh, whose listener requests devices, and setAllDeviceList fills the grid. Once the
 * review-all button sets isNeedVideoPlay, a 500 ms timer restarted whenever scrolling stops calls
 * startPlay on the holders that getLocationPhoneItem collected. Dragging, hiding, pausing or
 * switching layout pauses or stops them, and every play loop casts item bindings to the type that
 * matches pageModel.
 */
package com.dallalix.teldatro.ui.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.oblaria.okhttplib.okhttp.HttpTaskHandler
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityAllStoreCameraBinding
import com.dallalix.teldatro.databinding.ItemStoreVideoBigBinding
import com.dallalix.teldatro.databinding.ItemStoreVideoSmallBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_store_choose.ViewInterface.IAllStoreCameraView
import com.teldatro.lib_store_choose.databinding.DeviceEmptyPosPicBinding
import com.teldatro.lib_store_choose.databinding.ItemTagV2ContentBinding
import com.teldatro.lib_store_choose.event.SlideTitleEvent
import com.teldatro.lib_store_choose.presenter.AllStoreCameraPresenter
import com.teldatro.lib_store_choose.widget.BubblePopupWindow
import com.teldatro.lib_store_choose.widget.ChooseFullSceneDialog
import com.teldatro.lib_store_choose.widget.ChooseFullTagDialog
import com.teldatro.model.Device
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.ItemSceneInfo
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.BaseMultiItemBindQuickAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.scwang.smart.refresh.header.MaterialHeader
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus

class StoreMapV2Fragment : BaseMvpBindingFragment<IAllStoreCameraView, AllStoreCameraPresenter, ActivityAllStoreCameraBinding>(), IAllStoreCameraView {

    /**
     * Built only in the non-zero comeFrom branch of initViews, so it must not be touched when
     * comeFrom is 0.
     */
    private lateinit var chooseFullSceneDialog: ChooseFullSceneDialog

    /**
     * Built only when comeFrom is 0, and opened from the more button to choose a tag.
     */
    private lateinit var chooseFullTagDialog: ChooseFullTagDialog

    /**
     * Holds the visible holders whose device status is 1, refilled by getLocationPhoneItem.
     * startPlay, pausePlay, stopPlay and onDestroy act only on these; as a set it cannot hold the
     * same holder twice.
     */
    private val listViewHolder = CopyOnWriteArraySet<VBViewHolder<ViewBinding>>()

    private lateinit var topSlideTagAdapter: BaseBindingAdapter<ItemTagV2ContentBinding, ChildTags>

    private lateinit var topSlideSceneAdapter: BaseBindingAdapter<ItemTagV2ContentBinding, ItemSceneInfo>

    /**
     * Sum of dy since the last drag began, in pixels. isNeedAnim reads it on idle to decide
     * whether to show or collapse the title.
     */
    private var distance = 0

    /**
     * 当前视频列表展示模式，0=小图网格模式，1=大图列表模式
     */
    var pageModel: Int = 0

    /**
     * Device grid adapter; it receives this fragment and shares presenter.deviceList with the span
     * lookup and the play loops.
     */
    private lateinit var videoListAdapter: BaseMultiItemBindQuickAdapter<Device>

    /**
     * Empty view of the device grid; its description text is swapped between the no-tag, no-scene
     * and no-device messages.
     */
    private lateinit var deviceEmptyPosPicBinding: DeviceEmptyPosPicBinding

    /**
     * Single-shot 500 ms delay before startPlay. It is lateinit, so callers that may run before
     * initViews check isInitialized first.
     */
    private lateinit var countDownTimerPlay: CountDownTimer

    /**
     * Set by the review-all button after the VIDEO privilege check, and cleared on pause or when
     * the page is hidden. While it is set, scroll-idle, list updates and mode switches restart the
     * play timer.
     */
    private var isNeedVideoPlay = false

    /**
     * Only the most recent bubble is kept, so hideBubbleTips can dismiss only that one.
     */
    private var leftTopWindow: BubblePopupWindow? = null

    /**
     * Filter results passed to getAllDeviceList on every refresh and load-more; set through
     * updateFilteData.
     */
    var allList: List<ProblemFilterResult>? = null

    /**
     * Page size the request had before the first refresh scaled it.
     */
    private var basePageSize: Int? = null

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): AllStoreCameraPresenter = AllStoreCameraPresenter()

    override fun forceFetchData(): Boolean = false

    /**
     * The presenter fields are set before initViews because initViews and initData branch on
     * comeFrom. firstDataPage scales the page size on each refresh.
     */
    override fun initialize() {
        presenter.comeFrom = 1
        presenter.chooseIndex = 0
        presenter.firstDataPage =100
        initViews()
        addEvents()
        addWaterMark()
    }

    private fun addWaterMark() {
        WaterConfigUtils.addPageWaterMark(mActivity, 2, binding.tvWaterMark)
    }

    /**
     * The review-all listener repeats the VIDEO privilege check, so the button cannot arm playback
     * without it.
     */
    fun addEvents() {
        binding.imChangeVideoShowState.setOnClickListener {
            changeVideoState()
        }

        binding.tvReviewAll.setOnClickListener {
            if (!LoginUtils.isPrivileges("VIDEO")) {
                ToastUtil.showToast(requireActivity(), requireActivity().resources.getString(R.string.crm_person_not_has_privileges))
                return@setOnClickListener
            }
            isNeedVideoPlay = true
            binding.tvReviewAll.visibility = View.GONE
            // The timer then fires startPlay after 500 ms, which lets the visible-holder set be
            // current.
            countDownTimerPlay.start()
        }
    }

    /**
     * Leaving the page stops the streams and disarms auto-play, and the review-all button returns
     * so the user must start again.
     */
    override fun onPause() {
        super.onPause()
        if (::countDownTimerPlay.isInitialized) {
            countDownTimerPlay.cancel()
        }
        stopPlay()
        isNeedVideoPlay = false
        binding.tvReviewAll.visibility = View.VISIBLE
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // The timer restarts only if playback is still armed and initViews has already built the
        // timer.
        if (isVisibleToUser) {
            if (::countDownTimerPlay.isInitialized && isNeedVideoPlay) {
                countDownTimerPlay.start()
            }
        } else {
            if (::countDownTimerPlay.isInitialized) {
                countDownTimerPlay.cancel()
            }
            stopPlay()
            isNeedVideoPlay = false
            // The review-all button comes back only when both scenes and devices exist; with
            // either list empty it stays hidden.
            binding.tvReviewAll.visibility = if (presenter.mapList.isEmpty() || presenter.deviceList.isEmpty()) View.GONE else View.VISIBLE
            // 展示标题
            EventBus.getDefault().post(SlideTitleEvent(1))
        }
    }

    /**
     * Like the visible branch above, this resumes playback only while isNeedVideoPlay is still
     * set; onPause clears it.
     */
    override fun onResume() {
        super.onResume()
        if (::countDownTimerPlay.isInitialized && isNeedVideoPlay) {
            countDownTimerPlay.start()
        }
    }

    override fun fetchData() {

    }

    fun initViews() {
        binding.conSlideTitle.setPadding(DensityUtils.dp2px(16F),0,DensityUtils.dp2px(16F),0)
        binding.imMore.setBackgroundColor(requireActivity().resources.getColor(R.color.transparent))
        binding.imBackPage.visibility = View.GONE
        binding.imPageModelChange.visibility = View.GONE
        binding.imChangeVideoShowState.visibility = View.VISIBLE
        // comeFrom 2 hides the slide strip and shows the device info bar and toolbar; 0 and 1 do
        // the opposite.
        binding.conSlideTitle.visibility = if (presenter.comeFrom == 2) View.GONE else View.VISIBLE
        binding.conDeviceInfo.visibility = if (presenter.comeFrom == 2) View.VISIBLE else View.GONE
        ViewToolbarBinding.bind(binding.root).toolbar.visibility = if (presenter.comeFrom == 2) View.VISIBLE else View.GONE
        when (presenter.comeFrom) {
            0 -> {
                chooseFullTagDialog = ChooseFullTagDialog(requireActivity()).builder()
                // 适配器
                topSlideTagAdapter = object : BaseBindingAdapter<ItemTagV2ContentBinding, ChildTags>() {
                    override fun convert(
                        holder: VBViewHolder<ItemTagV2ContentBinding>
                        , item: ChildTags
                    ) {
                        // The highlight and text colour follow whether this row's position equals
                        // presenter.chooseIndex; no per-item flag is stored.
                        holder.vb.conItemTag.setBackgroundResource(if (presenter.chooseIndex == holder.layoutPosition) R.drawable.shape_tag_bg_chooed_r13 else R.drawable.shape_search_history_bg_r13)
                        holder.vb.tvSearchKeyWord.setTextColor(requireActivity().resources.getColor(if (presenter.chooseIndex == holder.layoutPosition) R.color.color_FF9900 else R.color.color_FF33333))
                        // Falls back from the tag name to the pinyin, then to blank text.
                        holder.vb.tvSearchKeyWord.text = item.getTagName() ?: item.getPinyin() ?: ""
                        holder.vb.root.setOnClickListener {
                            // Only the old and new rows are rebound, so just those two repaint
                            // their highlight instead of the whole strip.
                            val oldListIndex: Int = presenter.chooseIndex
                            presenter.chooseIndex = holder.layoutPosition
                            binding.recListTopSlide.adapter?.notifyItemChanged(
                                    oldListIndex
                            )
                            binding.recListTopSlide.adapter?.notifyItemChanged(
                                    presenter.chooseIndex
                            )
                            // Posted so the rebinds run first. The task stored under HTTP_TASK_KEY
                            // is then removed before a new refresh reloads devices for the chosen
                            // tag.
                            binding.recListTopSlide.post {
                                HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                                binding.smartRefreshLayout.autoRefresh()
                            }
                        }
                    }
                }
                // Tag strip scrolls horizontally.
                binding.recListTopSlide.layoutManager = LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                binding.recListTopSlide.adapter = topSlideTagAdapter
                binding.imMore.setOnClickListener {
                    // The dialog gets a copy of the tag list and the current index, and scrolls to
                    // that index before it is shown.
                    chooseFullTagDialog.tagList = presenter.tagList.toMutableList()
                    chooseFullTagDialog.chooseIndex = presenter.chooseIndex
                    chooseFullTagDialog.onResult = {
                        val oldListIndex: Int = presenter.chooseIndex
                        presenter.chooseIndex = it ?: 0
                        binding.recListTopSlide.adapter?.notifyItemChanged(
                                oldListIndex
                        )
                        binding.recListTopSlide.adapter?.notifyItemChanged(
                                presenter.chooseIndex
                        )
                        ShortLetterUtils.moveToPosition(
                                binding.recListTopSlide, binding.recListTopSlide.layoutManager as LinearLayoutManager, presenter.chooseIndex
                        )
                        binding.recListTopSlide.post {
                            // Same cancel-then-refresh step as a row tap. A null dialog result
                            // falls back to index 0.
                            HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                            binding.smartRefreshLayout.autoRefresh()
                        }
                    }
                    chooseFullTagDialog.movePos(presenter.chooseIndex)
                    chooseFullTagDialog.show()
                }
            }
            else -> {
                // Scene branch, taken for every comeFrom except 0, including the 1 set in
                // initialize.
                chooseFullSceneDialog = ChooseFullSceneDialog(requireActivity()).builder()
                // 适配器
                topSlideSceneAdapter = object : BaseBindingAdapter<ItemTagV2ContentBinding, ItemSceneInfo>() {
                    override fun convert(
                        holder: VBViewHolder<ItemTagV2ContentBinding>
                        , item: ItemSceneInfo
                    ) {
                        holder.vb.conItemTag.setBackgroundResource(if (presenter.chooseIndex == holder.layoutPosition) R.drawable.shape_tag_bg_chooed_r13 else R.drawable.shape_search_history_bg_r13)
                        holder.vb.tvSearchKeyWord.setTextColor(requireActivity().resources.getColor(if (presenter.chooseIndex == holder.layoutPosition) R.color.color_FF9900 else R.color.color_FF33333))
                        // A scene without a name shows blank text.
                        holder.vb.tvSearchKeyWord.text = item.name ?: ""
                        holder.vb.root.setOnClickListener {
                            val oldListIndex: Int = presenter.chooseIndex
                            // layoutPosition is used as the index into the scene list, so strip
                            // order must match presenter.mapList.
                            presenter.chooseIndex = holder.layoutPosition
                            binding.recListTopSlide.adapter?.notifyItemChanged(
                                    oldListIndex
                            )
                            binding.recListTopSlide.adapter?.notifyItemChanged(
                                    presenter.chooseIndex
                            )
                            binding.recListTopSlide.post {
                                HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                                binding.smartRefreshLayout.autoRefresh()
                            }
                        }
                    }
                }
                binding.recListTopSlide.layoutManager = LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                binding.recListTopSlide.adapter = topSlideSceneAdapter
                binding.imMore.setOnClickListener {
                    // The dialog works on a copy of presenter.mapList; a null result from it
                    // selects index 0.
                    chooseFullSceneDialog.sceneList = presenter.mapList.toMutableList()
                    chooseFullSceneDialog.chooseIndex = presenter.chooseIndex
                    chooseFullSceneDialog.onResult = {
                        val oldListIndex: Int = presenter.chooseIndex
                        presenter.chooseIndex = it ?: 0
                        binding.recListTopSlide.adapter?.notifyItemChanged(
                                oldListIndex
                        )
                        binding.recListTopSlide.adapter?.notifyItemChanged(
                                presenter.chooseIndex
                        )
                        ShortLetterUtils.moveToPosition(
                                binding.recListTopSlide, binding.recListTopSlide.layoutManager as LinearLayoutManager, presenter.chooseIndex
                        )
                        binding.recListTopSlide.post {
                            // Cancels the task under HTTP_TASK_KEY, then reloads devices for the
                            // chosen scene.
                            HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                            binding.smartRefreshLayout.autoRefresh()
                        }
                    }
                    chooseFullSceneDialog.movePos(presenter.chooseIndex)
                    chooseFullSceneDialog.show()
                }
            }
        }
        // 刷新时内容不跟随头部下移
        binding.smartRefreshLayout.setEnableHeaderTranslationContent(false)
        // 指定为Material风格Header
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(requireActivity()))
        // 关闭上拉加载
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // 开启下拉刷新
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setOnRefreshListener {
            // Guards against a refresh arriving after the fragment is detached; the spinner is
            // still closed.
            if (!isAdded || activity == null) {
                it.finishRefresh()
                return@setOnRefreshListener
            }
            // Every refresh shows the title bar again.
            EventBus.getDefault().post(SlideTitleEvent(1))
            presenter.postSearchStoreAndDevices.pageNumber = 1
            // The first refresh caches the presenter's page size and every refresh multiplies that
            // cached value. For example, base 10 with firstDataPage 100 gives 1000 each time, not
            // 10, 1000, 100000.
            val base = basePageSize ?: presenter.postSearchStoreAndDevices.pageSize.also { basePageSize = it }
            presenter.postSearchStoreAndDevices.pageSize = base * presenter.firstDataPage
            // Any playback is stopped and the holder set is emptied before the list is replaced,
            // so no loop acts on holders from the old data.
            binding.tvReviewAll.visibility = View.GONE
            countDownTimerPlay.cancel()
            stopPlay()
            listViewHolder.clear()
            presenter.getAllDeviceList(requireActivity(), this, allList)
            // The spinner is closed right after the request call; the results reach the grid
            // through setAllDeviceList.
            it.finishRefresh()
        }
        // Advances to the next page with the same stop-and-clear steps. It only runs once
        // setAllDeviceList has re-enabled load-more.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            if (!isAdded || activity == null) {
                it.finishLoadMore()
                return@setOnLoadMoreListener
            }
            presenter.postSearchStoreAndDevices.pageNumber += 1
            binding.tvReviewAll.visibility = View.GONE
            countDownTimerPlay.cancel()
            stopPlay()
            listViewHolder.clear()
            presenter.getAllDeviceList(requireActivity(), this, allList)
            it.finishLoadMore()
        }
        // 设备列表
        videoListAdapter = StoreVideoListAdapter(this)
        deviceEmptyPosPicBinding = DeviceEmptyPosPicBinding.inflate(layoutInflater)
        videoListAdapter.setEmptyView(deviceEmptyPosPicBinding.root)
        binding.recVideoList.adapter = videoListAdapter
        // The grid has two columns; spanSizeLookup decides whether an item fills one or both.
        val grid = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With no devices, position 0 is the empty view and takes both columns.
                if (presenter.deviceList.isEmpty()) return 2
                // itemType 0 takes 1 span in small mode, giving two tiles a row, and 2 spans in
                // big mode, giving one per row. Any other itemType returns 0.
                return if (presenter.deviceList[position].itemType == 0) {
                    if (pageModel == 0) 1 else 2
                } else {
                    0
                }
            }
        }
        binding.recVideoList.layoutManager = grid
        // The interval equals the total, so onTick does nothing useful and only onFinish matters:
        // play starts 500 ms after start().
        countDownTimerPlay = object : CountDownTimer(500L, 500L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                startPlay()
            }
        }
        binding.recVideoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Each time scrolling stops, the play delay restarts and the title reacts to
                    // the scroll direction.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isNeedVideoPlay) countDownTimerPlay.start()
                        isNeedAnim()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // A new drag resets the direction sum, cancels a pending start and pauses
                        // the playing tiles.
                        distance = 0
                        countDownTimerPlay.cancel()
                        pausePlay()
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        //滚动做出了抛的动作
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滚动时判断上下滚动
                distance += dy
                // The visible set is rebuilt on every scroll step, so startPlay sees what is on
                // screen when the timer fires.
                getLocationPhoneItem()
            }
        })
        initData()
    }

    /**
     * comeFrom 0 loads tags and 1 loads scenes; their callbacks start the device refresh. 2
     * refreshes devices directly.
     */
    private fun initData() {
        when (presenter.comeFrom) {
            0 -> {
                presenter.getAllTagList(requireActivity(), this)
            }
            1 -> {
                presenter.getAllSceneList(requireActivity(), this)
            }
            2 -> {
                binding.smartRefreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Collects view holders for the visible positions whose device status equals 1. Positions
     * without a laid-out holder are skipped, so this only works after layout, which is why
     * setAllDeviceList posts it.
     */
    private fun getLocationPhoneItem() {
        listViewHolder.clear()
        if (presenter.deviceList.isEmpty()) return
        val mLayoutManager = binding.recVideoList.layoutManager as GridLayoutManager
        val first = mLayoutManager.findFirstVisibleItemPosition()
        val last = mLayoutManager.findLastVisibleItemPosition()
        for (i in first..last) {
            if (binding.recVideoList.findViewHolderForAdapterPosition(i) != null) {
                val vbViewHolder = binding.recVideoList.findViewHolderForAdapterPosition(i) as VBViewHolder<ViewBinding>
                if (presenter.deviceList[i].status != null && presenter.deviceList[i].status == 1) {
                    listViewHolder.add(vbViewHolder)
                }
            }
        }
    }

    private fun isNeedAnim() {
        if (distance < 0) {
            // The title is shown only after more than 10 px of downward finger travel. For
            // example, a distance of -25 shows it, while -8 leaves it alone.
            if (abs(distance) > 10) {
                // 展示标题
                EventBus.getDefault().post(SlideTitleEvent(1))
            }
        } else if (distance > 0) {
            // More than 10 px of upward content travel collapses the title; for example, 30 posts
            // event 0.
            if (abs(distance) > 10) {
                // 收起标题
                EventBus.getDefault().post(SlideTitleEvent(0))
            }
        }
    }

    /**
     * Starts a stream in each collected holder, using the device at the holder's layoutPosition.
     * The early returns cover a detached fragment and a missing VIDEO privilege, which also shows
     * a toast.
     */
    private fun startPlay() {
        if (!isAdded || activity == null) {
            return
        }
        // 是否包含获取视频权限
        if (!LoginUtils.isPrivileges("VIDEO")) {
            ToastUtil.showToast(requireActivity(), requireActivity().resources.getString(R.string.crm_person_not_has_privileges))
            return
        }
        when (pageModel) {
            0// 小图模式
            -> {
                // The cast to the small binding requires the holders to be bound with the small
                // layout, which is what pageModel 0 implies.
                for (videoItem in listViewHolder) {
                    val itemBinding: ItemStoreVideoSmallBinding = videoItem.vb as ItemStoreVideoSmallBinding
                    with(itemBinding) {
                        imPlay.visibility = View.GONE
                        imStoreImg.visibility = View.INVISIBLE
                        videoPlPlayView.visibility = View.VISIBLE
                        imPlayAnim.visibility = View.VISIBLE
                        (imPlayAnim.drawable as AnimationDrawable).start()
                        videoPlPlayView.startPlay(
                                requireActivity()
                                , 2
                                , null
                                , presenter.deviceList[videoItem.layoutPosition].thirdpartType.toString()
                                , presenter.deviceList[videoItem.layoutPosition].id.toString()
                                , CompanyConfigUtils.getFourScreenPlayback(requireContext())
                                , false
                                , null
                        )
                        // The callback mutes this tile once its stream starts.
                        videoPlPlayView.setVideoViewCallback(StoreSmallVideoPlayCallback(itemBinding))
                    }
                }
            }
            1// 大图模式
            -> {
                for (videoItem in listViewHolder) {
                    // The big-tile loop casts to the big binding, so pageModel must match the
                    // layout the holders were bound with.
                    val itemBinding: ItemStoreVideoBigBinding = videoItem.vb as ItemStoreVideoBigBinding
                    with(itemBinding) {
                        imPlay.visibility = View.GONE
                        imVideoShow.visibility = View.INVISIBLE
                        videoPlPlayView.visibility = View.VISIBLE
                        imPlayAnim.visibility = View.VISIBLE
                        (imPlayAnim.drawable as AnimationDrawable).start()
                        videoPlPlayView.startPlay(
                                requireActivity()
                                , 2
                                , null
                                , presenter.deviceList[videoItem.layoutPosition].thirdpartType.toString()
                                , presenter.deviceList[videoItem.layoutPosition].id.toString()
                                , CompanyConfigUtils.getFourScreenPlayback(requireContext())
                                , false
                                , null
                        )
                        videoPlPlayView.setVideoViewCallback(StoreBigVideoPlayCallback(itemBinding))
                    }
                }
            }
        }
    }

    /**
     * Pausing keeps the streams and shows the play icon again. It is used while dragging, where
     * playback resumes after the next idle period.
     */
    private fun pausePlay() {
        when (pageModel) {
            0 -> {
                for (videoItem in listViewHolder) {
                    val itemBinding: ItemStoreVideoSmallBinding = videoItem.vb as ItemStoreVideoSmallBinding
                    with(itemBinding) {
                        imPlay.visibility = View.VISIBLE
                        imPlayAnim.visibility = View.GONE
                        (imPlayAnim.drawable as AnimationDrawable).stop()
                        videoPlPlayView.pause()
                    }
                }
            }
            1 -> {
                for (videoItem in listViewHolder) {
                    val itemBinding: ItemStoreVideoBigBinding = videoItem.vb as ItemStoreVideoBigBinding
                    with(itemBinding) {
                        imPlay.visibility = View.VISIBLE
                        imPlayAnim.visibility = View.GONE
                        (imPlayAnim.drawable as AnimationDrawable).stop()
                        videoPlPlayView.pause()
                    }
                }
            }
        }
    }

    /**
     * Unlike pausePlay, this ends each stream with stopPlay(2) and releases the player with
     * onDestroy. The holder set itself is left for the caller to clear.
     */
    private fun stopPlay() {
        when (pageModel) {
            0 -> {
                for (videoItem in listViewHolder) {
                    val itemBinding: ItemStoreVideoSmallBinding = videoItem.vb as ItemStoreVideoSmallBinding
                    with(itemBinding) {
                        imPlayAnim.visibility = View.GONE
                        (imPlayAnim.drawable as AnimationDrawable).stop()
                        videoPlPlayView.pause()
                        videoPlPlayView.stopPlay(2)
                        videoPlPlayView.onDestroy()
                    }
                }
            }
            1 -> {
                for (videoItem in listViewHolder) {
                    val itemBinding: ItemStoreVideoBigBinding = videoItem.vb as ItemStoreVideoBigBinding
                    with(itemBinding) {
                        imPlayAnim.visibility = View.GONE
                        (imPlayAnim.drawable as AnimationDrawable).stop()
                        videoPlPlayView.pause()
                        videoPlPlayView.stopPlay(2)
                        videoPlPlayView.onDestroy()
                    }
                }
            }
        }
    }

    /**
     * Tag-list callback. An empty list swaps in the no-tag message, hides the title and review
     * button, and disables pull-to-refresh, so no device request follows.
     */
    override fun setTagList(childTags: List<ChildTags>, data: List<UserShopTagModel>) {
        if (!isAdded || activity == null) {
            return
        }
        if (childTags.isEmpty()) {
            deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.no_data_tag)
            binding.tvReviewAll.visibility = View.GONE
            // 隐藏头部
            binding.fraTitle.visibility = View.GONE
            binding.smartRefreshLayout.setEnableRefresh(false)
            return
        }
        topSlideTagAdapter.setNewInstance(childTags)
        // Posted so the strip has laid out before scrolling to chooseIndex. Enabling the more
        // button and refreshing then load the devices for that tag.
        binding.recListTopSlide.post {
            ShortLetterUtils.moveToPosition(
                    binding.recListTopSlide, binding.recListTopSlide.layoutManager as LinearLayoutManager, presenter.chooseIndex
            )
            binding.imMore.isEnabled = true
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    /**
     * Scene-list callback, the one used with comeFrom 1. Apart from the title background, it
     * mirrors setTagList and also hides the layout toggle on empty.
     */
    override fun setMapList(sceneList: MutableList<ItemSceneInfo>) {
        if (!isAdded || activity == null) {
            return
        }
        binding.fraTitle.setBackgroundColor(requireActivity().resources.getColor(R.color.color_F0F0F0))
        if (sceneList.isEmpty()) {
            deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.no_data_scene)
            binding.tvReviewAll.visibility = View.GONE
            binding.fraTitle.visibility = View.GONE
            binding.smartRefreshLayout.setEnableRefresh(false)
            binding.imChangeVideoShowState.visibility = View.GONE
            binding.tvReviewAll.visibility = View.GONE
            return
        }
        topSlideSceneAdapter.setNewInstance(sceneList)
        // After layout, scrolls to the chosen scene and starts the refresh that loads its devices.
        binding.recListTopSlide.post {
            ShortLetterUtils.moveToPosition(
                    binding.recListTopSlide, binding.recListTopSlide.layoutManager as LinearLayoutManager, presenter.chooseIndex
            )
            binding.imMore.isEnabled = true
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    /**
     * Device-list callback. The empty case still passes the empty list to the adapter so the empty
     * view appears with the no-device message and a count of 0.
     */
    override fun setAllDeviceList(deviceList: MutableList<Device>, total: Int) {
        if (!isAdded || activity == null) {
            return
        }
        if (deviceList.isEmpty()) {
            deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.has_no_device)
            binding.tvReviewAll.visibility = View.GONE
            videoListAdapter.setList(deviceList)
            binding.tvDevicesCount.text = getString(R.string.scene_count, deviceList.size)
            return
        }
        binding.tvDevicesCount.text = getString(R.string.scene_count, deviceList.size)
        videoListAdapter.setList(deviceList)
        // Posted so holders exist before getLocationPhoneItem collects them. Playback restarts
        // only if it was already armed; otherwise the review-all button is shown.
        binding.recVideoList.post {
            binding.tvReviewAll.visibility = if (!isNeedVideoPlay) View.VISIBLE else View.GONE
            getLocationPhoneItem()
            if (isNeedVideoPlay) {
                countDownTimerPlay.start()
            }
        }
        // Load-more is enabled only when total is at least the requested page size. For example,
        // with pageSize 1000, a total of 1000 enables it and 640 disables it.
        if (total < presenter.postSearchStoreAndDevices.pageSize) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(true)
        }

    }

    /**
     * Maps presenter.postSearchStoreAndDevices.searchType 0 to 3 to shop, device, scene and label
     * strings; any other value gives no label.
     */
    private fun geSearchTypeStr(): String {
        return when (presenter.postSearchStoreAndDevices.searchType) {
            0 -> {
                getString(R.string.tab_shop)
            }
            1 -> {
                getString(R.string.device_search_desc)
            }
            2 -> {
                getString(R.string.sence)
            }
            3 -> {
                getString(R.string.label)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * true opens the base loading dialog with no message; false closes it.
     */
    override fun dialogState(state: Boolean) {
        if (state) {
            startDialog("")
        } else {
            closeDialog()
        }
    }

    /**
     * Releases every collected player with the same steps as stopPlay, also restoring the play
     * icon, then empties the set so no holder outlives the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        when (pageModel) {
            0 -> {
                for (videoItem in listViewHolder) {
                    val itemBinding = videoItem.vb as ItemStoreVideoSmallBinding
                    with(itemBinding) {
                        imPlay.visibility = View.VISIBLE
                        imPlayAnim.visibility = View.GONE
                        (imPlayAnim.drawable as AnimationDrawable).stop()
                        videoPlPlayView.pause()
                        videoPlPlayView.stopPlay(2)
                        videoPlPlayView.onDestroy()
                    }
                }
            }
            1 -> {
                for (videoItem in listViewHolder) {
                    val itemBinding = videoItem.vb as ItemStoreVideoBigBinding
                    with(itemBinding) {
                        imPlay.visibility = View.VISIBLE
                        imPlayAnim.visibility = View.GONE
                        (imPlayAnim.drawable as AnimationDrawable).stop()
                        videoPlPlayView.pause()
                        videoPlPlayView.stopPlay(2)
                        videoPlPlayView.onDestroy()
                    }
                }
            }
        }
        listViewHolder.clear()
    }

    /**
     * stopPlay runs before the toggle because its casts must match the layout the current holders
     * use.
     */
    private fun changeVideoState() {
        if (::countDownTimerPlay.isInitialized) {
            countDownTimerPlay.cancel()
        }
        stopPlay()
        // xor 1 flips 0 to 1 and 1 to 0.
        pageModel = pageModel xor 1
        binding.imChangeVideoShowState.setImageResource(if (pageModel == 0) R.drawable.ico_slide_list else R.drawable.ico_module)
        // Setting the same adapter again makes the list lay out afresh, so item layouts and span
        // sizes follow the new pageModel.
        binding.recVideoList.adapter = videoListAdapter
        // Waits for that layout before re-arming the play delay.
        binding.recVideoList.post {
            if (isNeedVideoPlay) {
                countDownTimerPlay.start()
            }
        }
    }

    /**
     * Each call creates a new bubble with a 14 sp grey text view, 10 dp side and 5 dp vertical
     * margins, shown above the given view.
     */
    fun showBubbleTips(view: View, strContent: String) {
        leftTopWindow = BubblePopupWindow(requireActivity())
        val mTextView = TextView(requireActivity())
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(DensityUtils.dip2px(requireActivity(), 10f), DensityUtils.dip2px(requireActivity(), 5f), DensityUtils.dip2px(requireActivity(), 10f), DensityUtils.dip2px(requireActivity(), 5f))
        mTextView.layoutParams = params
        mTextView.text = strContent
        mTextView.textSize = 14f
        mTextView.setTextColor(requireActivity().resources.getColor(R.color.color_7F7F7F))
        leftTopWindow!!.setBubbleView(mTextView)
        leftTopWindow?.show(view, Gravity.TOP)
    }

    /**
     * Dismisses the latest bubble only if it is showing.
     */
    fun hideBubbleTips() {
        if (leftTopWindow != null && leftTopWindow!!.isShowing) {
            leftTopWindow?.dismiss()
        }
    }

    /**
     * Stores the new filter and refreshes; the refresh listener resets to page 1 and sends the
     * filter with the request.
     */
    fun updateFilteData(list: MutableList<ProblemFilterResult>?) {
        allList = list
        binding.smartRefreshLayout.autoRefresh()
    }
}
