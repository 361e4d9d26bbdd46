/*
 * Shows the store camera devices in a grid and plays live video in the visible cells. A horizontal
 * strip of tags or scenes filters the grid, or, when comeFrom is 2, a search passed in the intent
 * does. getIntentData loads the launch extras into the presenter. initViews builds the strip,
 * refresh layout and grid for that mode. initData asks the presenter for tags or scenes, whose
 * callbacks trigger a refresh, and the refresh listener calls getAllDeviceList, which answers
 * through setAllDeviceList. For playback, getLocationPhoneItem collects the visible holders into
 * listViewHolder; a 500 ms countDownTimerPlay then calls startPlay on them. Scroll, lifecycle and
 * mode-switch events cancel, pause or stop that cycle.
 */
package com.dallalix.teldatro.ui

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityAllStoreCameraBinding
import com.dallalix.teldatro.databinding.ItemStoreVideoBigBinding
import com.dallalix.teldatro.databinding.ItemStoreVideoSmallBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_store_choose.ViewInterface.IAllStoreCameraView
import com.teldatro.lib_store_choose.databinding.DeviceEmptyPosPicBinding
import com.teldatro.lib_store_choose.databinding.ItemTagV2ContentBinding
import com.teldatro.lib_store_choose.presenter.AllStoreCameraPresenter
import com.teldatro.lib_store_choose.widget.BubblePopupWindow
import com.teldatro.lib_store_choose.widget.ChooseFullSceneDialog
import com.teldatro.lib_store_choose.widget.ChooseFullTagDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.Device
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.ItemSceneInfo
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.BaseMultiItemBindQuickAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader
import com.socks.library.KLog
import com.oblaria.okhttplib.okhttp.HttpTaskHandler
import java.util.concurrent.CopyOnWriteArraySet

class AllStoreCameraActivity : BaseMvpBindingActivity<IAllStoreCameraView, AllStoreCameraPresenter, ActivityAllStoreCameraBinding>(), IAllStoreCameraView {

    /**
     * One-shot 500 ms delay before startPlay. It is created in initViews, so onPause, onResume and
     * changeVideoState check isInitialized first, while the click and scroll handlers assume it
     * already exists.
     */
    private lateinit var countDownTimerPlay: CountDownTimer
    /**
     * Stays false until the user taps tvReviewAll with the VIDEO privilege, and nothing shown sets
     * it back. It decides whether scroll idle, resume, a mode switch or new results restart the
     * timer.
     */
    private var isNeedVideoPlay = false
    /**
     * Keeps setAllDeviceList from scheduling playback while the activity is paused.
     */
    private var isPageResumed = false
    /**
     * Replaced by a new popup on every press of the toolbar title; hideBubbleTips dismisses only
     * the latest one.
     */
    private var leftTopWindow: BubblePopupWindow? = null
    private var titleName = ""
    /**
     * Also sets each grid cell's span size and which binding class the play, pause and stop loops
     * cast holders to; only changeVideoState flips it.
     */
    internal var pageModel = 0//0=小屏模式,1=大屏模式
    /**
     * Index into dataList of the highlighted tag in the top strip. It is used only when comeFrom
     * is 0; scene mode keeps its selection in presenter.chooseIndex.
     */
    private var tagChoosePos = 0
    private lateinit var topSlideTagAdapter: BaseBindingAdapter<ItemTagV2ContentBinding, UserShopTagModel>
    private lateinit var topSlideSceneAdapter: BaseBindingAdapter<ItemTagV2ContentBinding, ItemSceneInfo>
    private lateinit var videoListAdapter: BaseMultiItemBindQuickAdapter<Device>
    private lateinit var deviceEmptyPosPicBinding: DeviceEmptyPosPicBinding
    private lateinit var chooseFullTagDialog: ChooseFullTagDialog
    private lateinit var chooseFullSceneDialog: ChooseFullSceneDialog
    /**
     * Tags from setTagList with shopCount > 0, in the same order as the strip, so strip positions
     * and tagChoosePos index straight into it.
     */
    private var dataList: ArrayList<UserShopTagModel>? = null
    /**
     * Visible holders whose device status is 1; playback acts only on these. Iteration runs on a
     * snapshot, so clearing during a loop does not throw. Each holder's vb must match the current
     * pageModel's binding type, or the casts in the play loops fail.
     */
    private val listViewHolder = CopyOnWriteArraySet<VBViewHolder<ViewBinding>>()

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun canBack(): Boolean {
        return true
    }

    override fun dealClickAction(v: View) {
    }

    override fun addEvents() {
        binding.imPageModelChange.setOnClickListener { changeVideoState() }
        binding.imPageModelChangeOther.setOnClickListener { changeVideoState() }
        // Checks the VIDEO privilege first. It then turns playback on for the session and starts
        // the 500 ms timer, which calls startPlay on the holders collected so far.
        binding.tvReviewAll.setOnClickListener {
            if (!LoginUtils.isPrivileges("VIDEO")) {
                ToastUtil.showToast(this, resources.getString(R.string.crm_person_not_has_privileges))
                return@setOnClickListener
            }
            isNeedVideoPlay = true
            binding.tvReviewAll.visibility = View.GONE
            countDownTimerPlay.start()
        }
    }

    /**
     * Order matters: the timer is cancelled and stopPlay runs while pageModel still matches the
     * existing holders' binding type, since stopPlay picks its cast from pageModel. Only then is
     * the mode flipped.
     */
    private fun changeVideoState() {
        if (::countDownTimerPlay.isInitialized) {
            countDownTimerPlay.cancel()
        }
        stopPlay()
        // Toggles between the two modes: 0 xor 1 = 1, 1 xor 1 = 0.
        pageModel = pageModel xor 1
        binding.imPageModelChange.setImageResource(if (pageModel == 0) R.drawable.ico_slide_list else R.drawable.ico_module)
        binding.imPageModelChangeOther.setImageResource(if (pageModel == 0) R.drawable.ico_slide_list else R.drawable.ico_module)
        // Setting the adapter again makes the list drop and re-create its rows, and the span
        // lookup reads the new pageModel. The layout pass after that calls onScrolled, which
        // refreshes listViewHolder before the posted timer start.
        binding.recVideoList.adapter = videoListAdapter
        binding.recVideoList.post {
            if (isNeedVideoPlay) {
                countDownTimerPlay.start()
            }
        }
    }

    override fun hasDropDown(): Boolean {
        return false
    }

    /**
     * Everything here branches on presenter.comeFrom, so getIntentData must already have run. The
     * final initData call starts the chain of loads.
     */
    override fun initViews() {
        setTitle(titleName)
        // When opened with jpushFrom set, back goes to one of two home routes with CLEAR_TOP,
        // chosen by the stored KEY_IS_NEW_HOME flag; otherwise the activity just finishes.
        binding.imBackPage.setOnClickListener { v2: View? ->
            if (jpushFrom) {
                CommonUtils.hideInputMethod(this@AllStoreCameraActivity, v2)
                if (EasyDataStore.getData(this@AllStoreCameraActivity, "KEY_IS_NEW_HOME", false)) {
                    OvoRouter.build("/app/HomeActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                } else {
                    OvoRouter.build("/app/HomeOldActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                }
            } else {
                CommonUtils.hideInputMethod(this@AllStoreCameraActivity, v2)
                ActivityCompat.finishAfterTransition(this)
            }
        }
        // Search mode (comeFrom 2) hides the tag/scene strip and shows the device info bar and
        // toolbar instead.
        binding.conSlideTitle.visibility = if(presenter.comeFrom == 2) View.GONE else View.VISIBLE
        binding.conDeviceInfo.visibility = if(presenter.comeFrom == 2) View.VISIBLE else View.GONE
        val bindingVb = ViewToolbarBinding.bind(binding.root)
        bindingVb.toolbar.visibility = if(presenter.comeFrom == 2) View.VISIBLE else View.GONE
        // Tag mode gets the two-column tag dialog. Every other comeFrom value gets the scene
        // adapter and dialog, even though the strip is hidden for 2.
        if (presenter.comeFrom == 0) {
            val context = this
            chooseFullTagDialog = ChooseFullTagDialog(context).builder()
            topSlideTagAdapter = object : BaseBindingAdapter<ItemTagV2ContentBinding, UserShopTagModel>() {
                override fun convert(holder: VBViewHolder<ItemTagV2ContentBinding>, item: UserShopTagModel) {
                    // A row is highlighted when its position equals tagChoosePos, so a change only
                    // needs the old and new rows notified.
                    holder.vb.conItemTag.setBackgroundResource(if (tagChoosePos == holder.layoutPosition) com.dallalix.teldatro.R.drawable.shape_tag_bg_chooed_r13 else com.dallalix.teldatro.R.drawable.shape_tab_bg_gray_r13)
                    holder.vb.tvSearchKeyWord.setTextColor(resources.getColor(if (tagChoosePos == holder.layoutPosition) com.dallalix.teldatro.R.color.color_FF9900 else com.dallalix.teldatro.R.color.color_FF33333))
                    holder.vb.tvSearchKeyWord.text = item.tagName ?: item.pinyin ?: ""
                    // Moves the highlight, then in a post reads the new tag's id as the filter (-1
                    // if dataList is null). It drops the pending request under HTTP_TASK_KEY, and
                    // autoRefresh fires the refresh listener, which loads devices.
                    holder.vb.root.setOnClickListener {
                        val oldPos = tagChoosePos
                        tagChoosePos = holder.layoutPosition
                        binding.recListTopSlide.adapter?.notifyItemChanged(oldPos)
                        binding.recListTopSlide.adapter?.notifyItemChanged(tagChoosePos)
                        binding.recListTopSlide.post {
                            presenter.tagId = dataList?.get(tagChoosePos)?.id ?: -1
                            HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                            binding.smartRefreshLayout.autoRefresh()
                        }
                    }
                }
            }
            binding.recListTopSlide.layoutManager = LinearLayoutManager(context).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.recListTopSlide.adapter = topSlideTagAdapter
            // Builds the dialog's right column: first a synthetic All entry (id 0) carrying the
            // selected tag's id as parentId and its shopCount, then its child tags that have
            // shops. Example: tag id 7 with children A (3 shops) and B (0) gives [All(parentId 7),
            // A].
            binding.imMore.setOnClickListener {
                val rightList = ArrayList<ChildTags>()
                val allTagArray = ChildTags()
                allTagArray.id = 0
                allTagArray.tagName = getString(R.string.all)
                allTagArray.shopCount = dataList?.get(tagChoosePos)?.shopCount ?: 0
                allTagArray.parentId = dataList?.get(tagChoosePos)?.id ?: 0
                rightList.add(allTagArray)
                val childTags = dataList?.get(tagChoosePos)?.childTags
                if (childTags != null) {
                    for (childTag in childTags) {
                        if (childTag.shopCount > 0) {
                            rightList.add(childTag)
                        }
                    }
                }
                chooseFullTagDialog.leftList = dataList ?: ArrayList()
                chooseFullTagDialog.tagList = rightList
                chooseFullTagDialog.leftChooseIndex = tagChoosePos
                // In tag mode presenter.chooseIndex is the right-column index into
                // presenter.tagList, not a strip position.
                chooseFullTagDialog.chooseIndex = presenter.chooseIndex
                presenter.tagList = rightList
                // Picking a tag in the left column rebuilds the right list the same way for index
                // it and resets the right selection to 0 (All). tagChoosePos is not touched until
                // onResult or onSubmit reads the dialog's left index.
                chooseFullTagDialog.onLeftResult = {
                    KLog.i("ToolbarActivity", "on left item click:" + it + "," + dataList?.get(it)?.tagName)
                    val rightLeftList = ArrayList<ChildTags>()
                    val allTagArrayLeft = ChildTags()
                    allTagArrayLeft.id = 0
                    allTagArrayLeft.tagName = getString(R.string.all)
                    allTagArrayLeft.shopCount = dataList?.get(it)?.shopCount ?: 0
                    allTagArrayLeft.parentId = dataList?.get(it)?.id ?: 0
                    rightLeftList.add(allTagArrayLeft)
                    val leftChildTags = dataList?.get(it)?.childTags
                    if (leftChildTags != null) {
                        for (childTag in leftChildTags) {
                            if (childTag.shopCount > 0) {
                                rightLeftList.add(childTag)
                            }
                        }
                    }
                    presenter.chooseIndex = 0
                    presenter.tagList = rightLeftList
                    chooseFullTagDialog.chooseIndex = 0
                    chooseFullTagDialog.leftList = dataList ?: ArrayList()
                    chooseFullTagDialog.tagList = rightLeftList
                }
                // A right-column pick commits both columns: the strip highlight jumps to the
                // dialog's left index and scrolls there. Then index 0 filters by parentId (the
                // whole tag) and any other index by the child's own id; with the example above, 0
                // gives tagId 7 and 1 gives A.id.
                chooseFullTagDialog.onResult = {
                    KLog.i("ToolbarActivity", "on right item click:" + it + "," + chooseFullTagDialog.tagList[it].tagName)
                    presenter.chooseIndex = it
                    val oldPos = tagChoosePos
                    tagChoosePos = chooseFullTagDialog.leftChooseIndex
                    binding.recListTopSlide.adapter?.notifyItemChanged(oldPos)
                    binding.recListTopSlide.adapter?.notifyItemChanged(tagChoosePos)
                    ShortLetterUtils.moveToPosition(binding.recListTopSlide, binding.recListTopSlide.layoutManager as LinearLayoutManager, tagChoosePos)
                    binding.recListTopSlide.post {
                        if (presenter.chooseIndex == 0) {
                            presenter.tagId = presenter.tagList[presenter.chooseIndex].parentId
                        } else {
                            presenter.tagId = presenter.tagList[presenter.chooseIndex].id
                        }
                        HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                        binding.smartRefreshLayout.autoRefresh()
                    }
                }
                // Same commit as onResult but uses the indexLeft passed in and the current
                // presenter.chooseIndex. It does not scroll the strip or wait for a post.
                chooseFullTagDialog.onSubmit = { indexLeft: Int, indexTag: Int ->
                    KLog.i("ToolbarActivity", "on submit:" + indexLeft + "," + indexTag + "," + dataList?.get(indexLeft)?.tagName)
                    val oldPos = tagChoosePos
                    tagChoosePos = indexLeft
                    binding.recListTopSlide.adapter?.notifyItemChanged(oldPos)
                    binding.recListTopSlide.adapter?.notifyItemChanged(tagChoosePos)
                    if (presenter.chooseIndex == 0) {
                        presenter.tagId = presenter.tagList[presenter.chooseIndex].parentId
                    } else {
                        presenter.tagId = presenter.tagList[presenter.chooseIndex].id
                    }
                    HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                    binding.smartRefreshLayout.autoRefresh()
                }
                // Gives the dialog the current right-column index before it is shown.
                chooseFullTagDialog.movePos(presenter.chooseIndex)
                chooseFullTagDialog.show()
            }
        } else {
            val context = this
            chooseFullSceneDialog = ChooseFullSceneDialog(context).builder()
            // Scene mode has one level, so presenter.chooseIndex is both the strip highlight and
            // the selection. No tagId is set here; only chooseIndex changes before the refresh.
            topSlideSceneAdapter = object : BaseBindingAdapter<ItemTagV2ContentBinding, ItemSceneInfo>() {
                override fun convert(holder: VBViewHolder<ItemTagV2ContentBinding>, item: ItemSceneInfo) {
                    holder.vb.conItemTag.setBackgroundResource(if (presenter.chooseIndex == holder.layoutPosition) com.dallalix.teldatro.R.drawable.shape_tag_bg_chooed_r13 else com.dallalix.teldatro.R.drawable.shape_tab_bg_gray_r13)
                    holder.vb.tvSearchKeyWord.setTextColor(resources.getColor(if (presenter.chooseIndex == holder.layoutPosition) com.dallalix.teldatro.R.color.color_FF9900 else com.dallalix.teldatro.R.color.color_FF33333))
                    holder.vb.tvSearchKeyWord.text = item.name ?: ""
                    holder.vb.root.setOnClickListener {
                        val oldPos = presenter.chooseIndex
                        presenter.chooseIndex = holder.layoutPosition
                        binding.recListTopSlide.adapter?.notifyItemChanged(oldPos)
                        binding.recListTopSlide.adapter?.notifyItemChanged(presenter.chooseIndex)
                        binding.recListTopSlide.post {
                            HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                            binding.smartRefreshLayout.autoRefresh()
                        }
                    }
                }
            }
            binding.recListTopSlide.layoutManager = LinearLayoutManager(context).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.recListTopSlide.adapter = topSlideSceneAdapter
            binding.imMore.setOnClickListener {
                // Hands the dialog a copy of presenter.mapList rather than the presenter's own
                // list.
                chooseFullSceneDialog.sceneList = presenter.mapList.toMutableList()
                chooseFullSceneDialog.chooseIndex = presenter.chooseIndex
                // Same notify, scroll, drop-request and refresh steps as a strip click, using the
                // index the dialog returns.
                chooseFullSceneDialog.onResult = {
                    val oldPos = presenter.chooseIndex
                    presenter.chooseIndex = it
                    binding.recListTopSlide.adapter?.notifyItemChanged(oldPos)
                    binding.recListTopSlide.adapter?.notifyItemChanged(presenter.chooseIndex)
                    ShortLetterUtils.moveToPosition(binding.recListTopSlide, binding.recListTopSlide.layoutManager as LinearLayoutManager, presenter.chooseIndex)
                    binding.recListTopSlide.post {
                        HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                        binding.smartRefreshLayout.autoRefresh()
                    }
                }
                chooseFullSceneDialog.movePos(presenter.chooseIndex)
                chooseFullSceneDialog.show()
            }
        }
        // Pull-to-refresh only. Load-more stays off until setAllDeviceList sees a full page.
        binding.smartRefreshLayout.setEnableHeaderTranslationContent(false)
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this))
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(true) //是否启用下拉刷新功能
        binding.smartRefreshLayout.setOnRefreshListener {
            //设置下拉刷新监听器
            presenter.postSearchStoreAndDevices.pageNumber = 1
            // Starts again at page 1 with the page size scaled by firstDataPage; with
            // firstDataPage 1 the size is unchanged.
            presenter.postSearchStoreAndDevices.pageSize = presenter.postSearchStoreAndDevices.pageSize * presenter.firstDataPage
            // Playback is torn down and the holder set emptied before the request, so no player is
            // left tied to row positions the new list may reuse. finishRefresh runs at once; the
            // data arrives later in setAllDeviceList.
            binding.tvReviewAll.visibility = View.GONE
            countDownTimerPlay.cancel()
            stopPlay()
            listViewHolder.clear()
            presenter.getAllDeviceList(this,this)
            it.finishRefresh()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            //设置上拉加载更多监听器
            presenter.postSearchStoreAndDevices.pageNumber += 1
            binding.tvReviewAll.visibility = View.GONE
            countDownTimerPlay.cancel()
            stopPlay()
            listViewHolder.clear()
            presenter.getAllDeviceList(this,this)
            it.finishLoadMore()
        }
        videoListAdapter = VideoListAdapter(this)
        // The empty view's message is set by whichever callback finds nothing: no tags, no scenes
        // or no devices.
        deviceEmptyPosPicBinding = DeviceEmptyPosPicBinding.inflate(layoutInflater)
        videoListAdapter.setEmptyView(deviceEmptyPosPicBinding.root)
        binding.recVideoList.adapter = videoListAdapter
        // Two spans. An empty list gives the empty view both spans. A device with itemType 0 takes
        // 1 span (two per row) in mode 0 and 2 spans (one per row) in mode 1, and any other
        // itemType gets 0. Positions index presenter.deviceList directly.
        val layoutManager = GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (presenter.deviceList.isEmpty()) {
                    2
                } else {
                    if (presenter.deviceList[position].itemType == 0) {
                        if (pageModel == 0) 1 else 2
                    } else {
                        0
                    }
                }
            }
        }
        binding.recVideoList.layoutManager = layoutManager

        // Interval and total are both 500 ms, so onTick does nothing and only onFinish matters.
        // Calling start again restarts the count, which debounces repeated triggers.
        countDownTimerPlay = object : CountDownTimer(500, 500) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                startPlay()
            }
        }

        // Dragging cancels a pending start and pauses players. Coming to rest reschedules playback
        // if it was requested. Settling is ignored.
        binding.recVideoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isNeedVideoPlay) {
                            countDownTimerPlay.start()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        countDownTimerPlay.cancel()
                        pausePlay()
                    }
                    else -> {

                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll step and after layouts that change the visible range, so
                // listViewHolder always reflects the rows on screen.
                getLocationPhoneItem()
            }
        })
        initData()
    }

    internal fun hideBubbleTips() {
        if (null != leftTopWindow) {
            if (leftTopWindow!!.isShowing) {
                leftTopWindow!!.dismiss()
            }
        }
    }

    /**
     * Each call creates a fresh popup with a 14sp TextView that has 10dp side and 5dp top/bottom
     * margins; pos is handed to the popup's show call as is.
     */
    private fun showBubbleTips(pos: Int = 48, view: View, strContent: String) {
        leftTopWindow = BubblePopupWindow(this)
        val textView = TextView(this)
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            DensityUtils.dip2px(this, 10f),
            DensityUtils.dip2px(this, 5f),
            DensityUtils.dip2px(this, 10f),
            DensityUtils.dip2px(this, 5f)
        )
        textView.layoutParams = layoutParams
        textView.text = strContent
        textView.textSize = 14f
        textView.setTextColor(resources.getColor(com.dallalix.teldatro.R.color.color_7F7F7F))
        leftTopWindow!!.setBubbleView(textView)
        leftTopWindow!!.show(view, pos)
    }

    /**
     * The privilege is checked again because the timer reaches this without passing the
     * tvReviewAll check.
     */
    private fun startPlay() {
        if (!LoginUtils.isPrivileges("VIDEO")) {
            ToastUtil.showToast(this, resources.getString(R.string.crm_person_not_has_privileges))
            return
        }
        // In each mode the loop hides the play icon and makes the cover image INVISIBLE so the
        // cell keeps its size. It then shows the player with a running frame animation and starts
        // the stream for the device at the holder's layoutPosition, using its thirdpartType and
        // id.
        if (pageModel == 0) {
            for (item in listViewHolder) {
                val videoItem = item.vb as ItemStoreVideoSmallBinding
                videoItem.imPlay.visibility = View.GONE
                videoItem.imStoreImg.visibility = View.INVISIBLE
                videoItem.videoPlPlayView.visibility = View.VISIBLE
                videoItem.imPlayAnim.visibility = View.VISIBLE
                val frameAnim = videoItem.imPlayAnim.drawable as AnimationDrawable
                frameAnim.start()
                // The small cell passes the company's four-screen playback setting where the big
                // cell passes 0.
                videoItem.videoPlPlayView.startPlay(this, 2, null,
                        "${presenter.deviceList[item.layoutPosition].thirdpartType}", "${presenter.deviceList[item.layoutPosition].id}", CompanyConfigUtils.getFourScreenPlayback(
                        this), false,null)
                // The callback keeps the binding so it can reach this cell's player once the
                // stream starts.
                videoItem.videoPlPlayView.setVideoViewCallback(StoreVideoSmallCallback(videoItem))
            }
        } else if (pageModel == 1) {
            for (item in listViewHolder) {
                val videoItem = item.vb as ItemStoreVideoBigBinding
                videoItem.imPlay.visibility = View.GONE
                videoItem.imVideoShow.visibility = View.INVISIBLE
                videoItem.videoPlPlayView.visibility = View.VISIBLE
                videoItem.imPlayAnim.visibility = View.VISIBLE
                val frameAnim = videoItem.imPlayAnim.drawable as AnimationDrawable
                frameAnim.start()
                videoItem.videoPlPlayView.startPlay(this, 2, null,
                        "${presenter.deviceList[item.layoutPosition].thirdpartType}", "${presenter.deviceList[item.layoutPosition].id}", 0, false,null)
                videoItem.videoPlPlayView.setVideoViewCallback(StoreVideoBigCallback(videoItem))
            }
        }
    }

    /**
     * Brings back the play icon and stops the animation but leaves the player and cover state as
     * they are, so a later startPlay resumes the same cells.
     */
    private fun pausePlay() {
        if(pageModel == 0){
            for (item in listViewHolder) {
                val videoItem = item.vb as ItemStoreVideoSmallBinding
                videoItem.imPlay.visibility = View.VISIBLE
                videoItem.imPlayAnim.visibility = View.GONE
                val frameAnim = videoItem.imPlayAnim.drawable as AnimationDrawable
                frameAnim.stop()
                videoItem.videoPlPlayView.pause()
            }
        } else if(pageModel == 1){
            for (item in listViewHolder) {
                val videoItem = item.vb as ItemStoreVideoBigBinding
                videoItem.imPlay.visibility = View.VISIBLE
                videoItem.imPlayAnim.visibility = View.GONE
                val frameAnim = videoItem.imPlayAnim.drawable as AnimationDrawable
                frameAnim.stop()
                videoItem.videoPlPlayView.pause()
            }
        }
    }

    /**
     * Goes further than pausePlay: each player is stopped and destroyed. The play icon is not
     * restored because the rows are about to be rebound.
     */
    private fun stopPlay() {
        if (pageModel == 0) {
            for (item in listViewHolder) {
                val videoItem = item.vb as ItemStoreVideoSmallBinding
                videoItem.imPlayAnim.visibility = View.GONE
                val frameAnim = videoItem.imPlayAnim.drawable as AnimationDrawable
                frameAnim.stop()
                videoItem.videoPlPlayView.pause()
                videoItem.videoPlPlayView.stopPlay(2)
                videoItem.videoPlPlayView.onDestroy()
            }
        } else if (pageModel == 1) {
            for (item in listViewHolder) {
                val videoItem = item.vb as ItemStoreVideoBigBinding
                videoItem.imPlayAnim.visibility = View.GONE
                val frameAnim = videoItem.imPlayAnim.drawable as AnimationDrawable
                frameAnim.stop()
                videoItem.videoPlPlayView.pause()
                videoItem.videoPlPlayView.stopPlay(2)
                videoItem.videoPlPlayView.onDestroy()
            }
        }
    }

    /**
     * Pauses rather than stops, so onResume can bring back the same cells through the timer.
     */
    override fun onPause() {
        super.onPause()
        isPageResumed = false
        pausePlay()
        if (::countDownTimerPlay.isInitialized) {
            countDownTimerPlay.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
        if (::countDownTimerPlay.isInitialized && isNeedVideoPlay) {
            countDownTimerPlay.start()
        }
    }

    /**
     * Tag and scene modes load their strip first, and its callback triggers the device refresh;
     * search mode refreshes straight away.
     */
    private fun initData() {
        if (presenter.comeFrom == 0) {
            presenter.getAllTagList(this,this)
        } else if(presenter.comeFrom == 1){
            presenter.getAllSceneList(this,this)
        } else if(presenter.comeFrom == 2){
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    override fun createPresenter(): AllStoreCameraPresenter {
        return AllStoreCameraPresenter()
    }

    /**
     * The ?: defaults apply only when the bundle itself is null. A bundle missing a key gets 0,
     * false or null from the getters, so comeFrom becomes 0 and firstDataPage 0, not 2 and 1.
     */
    override fun getIntentData(bundle: Bundle?) {
        presenter.comeFrom = bundle?.getInt("comeFrom") ?: 2
        presenter.chooseIndex = bundle?.getInt("pos") ?: 0
        // The strip highlight in tag mode and the selection index both start from the same pos
        // extra.
        tagChoosePos = bundle?.getInt("pos") ?: 0
        presenter.firstDataPage = bundle?.getInt("firstDataPage") ?: 1
        presenter.isSearchFromPre = bundle?.getBoolean("isSearchFromPre") ?: false
        presenter.tagId = bundle?.getInt("tagId") ?: 0
        // Title, searchType and name are read only in search mode; they feed the toolbar title
        // built in setAllDeviceList.
        if (2 == presenter.comeFrom) {
            titleName = bundle?.getString("title") ?: ""
            presenter.postSearchStoreAndDevices.searchType = bundle?.getInt("searchType")
            presenter.postSearchStoreAndDevices.name = bundle?.getString("name")
        }
    }

    /**
     * Rebuilds the holder set from scratch on each call. Positions in the visible range that have
     * no bound holder are skipped, and a holder is kept only when its device's status is 1.
     */
    private fun getLocationPhoneItem() {
        listViewHolder.clear()
        if (presenter.deviceList.isEmpty()) return
        val listLayoutManager = binding.recVideoList.layoutManager as GridLayoutManager?
        val listFirstPosition = listLayoutManager!!.findFirstVisibleItemPosition()
        val listLastPosition = listLayoutManager.findLastVisibleItemPosition()
        for (i in listFirstPosition..listLastPosition) {
            val viewHolderForAdapterPosition = (binding.recVideoList.findViewHolderForAdapterPosition(i) ?: continue) as VBViewHolder<ViewBinding>
            if (presenter.deviceList[i].status == 1) {
                listViewHolder.add(viewHolderForAdapterPosition)
            }
        }
    }

    /**
     * Keeps only tags with shops. If both the child tags and the kept tags are empty, the page
     * shows the no-tag message, hides the title area and turns off refresh, so no device load ever
     * starts.
     */
    override fun setTagList(childTags: List<ChildTags>, data: List<UserShopTagModel>) {
        dataList = ArrayList()
        for (list1 in data) {
            if (list1.shopCount > 0) {
                dataList!!.add(list1)
            }
        }
        if (childTags.isEmpty() && (dataList == null || dataList!!.isEmpty())) {
            deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.no_data_tag)
            binding.tvReviewAll.visibility = View.GONE
            binding.fraTitle.visibility = View.GONE
            binding.smartRefreshLayout.setEnableRefresh(false)
            return
        }
        // After layout, the strip scrolls to presenter.chooseIndex (the pos extra), the more
        // button is enabled, and autoRefresh starts the first device load.
        topSlideTagAdapter.setNewInstance(dataList)
        binding.recListTopSlide.post {
            ShortLetterUtils.moveToPosition(binding.recListTopSlide, binding.recListTopSlide.layoutManager as LinearLayoutManager, presenter.chooseIndex)
            binding.imMore.isEnabled = true
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    /**
     * Scene version of setTagList. An empty list disables the page the same way; otherwise the
     * strip is filled, scrolled to the selection, and the first refresh starts.
     */
    override fun setMapList(sceneList: MutableList<ItemSceneInfo>) {
        if (sceneList.isEmpty()) {
            deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.no_data_scene)
            binding.tvReviewAll.visibility = View.GONE
            binding.fraTitle.visibility = View.GONE
            binding.smartRefreshLayout.setEnableRefresh(false)
            return
        }
        topSlideSceneAdapter.setNewInstance(sceneList)
        binding.recListTopSlide.post {
            ShortLetterUtils.moveToPosition(binding.recListTopSlide, binding.recListTopSlide.layoutManager as LinearLayoutManager, presenter.chooseIndex)
            binding.imMore.isEnabled = true
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    /**
     * An empty result still goes into the adapter so the empty view appears with the no-device
     * message, and the count shows 0.
     */
    override fun setAllDeviceList(deviceList: MutableList<Device>, total: Int) {
        if(deviceList.isEmpty()){
            deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.has_no_device)
            binding.tvReviewAll.visibility = View.GONE
            videoListAdapter.setList(deviceList)
            binding.tvDevicesCount.text = getString(R.string.scene_count,deviceList.size)
            return
        }
        binding.tvDevicesCount.text = getString(R.string.scene_count,deviceList.size)
        // The title joins the search-type label, the searched name and the count, capped at 99+.
        // Pressing the title shows its full text in a bubble and releasing hides it; the listener
        // consumes every event.
        setTitle(getString(R.string.all_store_device_title,geSearchTypeStr(),presenter.postSearchStoreAndDevices.name,getDeviceCountStr()))
        ViewToolbarBinding.bind(binding.root).toolbarTitle.setOnTouchListener { it, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    showBubbleTips(80, it, ViewToolbarBinding.bind(binding.root).toolbarTitle.text.toString())
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                    hideBubbleTips()
                }
            }
            return@setOnTouchListener true
        }
        videoListAdapter.setList(deviceList)
        // Waits for the new rows to be laid out so the holder lookup finds them. Then the review
        // button is shown only while playback was never requested, and the timer starts only when
        // playback was requested and the page is in front.
        binding.recVideoList.post{
            binding.tvReviewAll.visibility = if(isNeedVideoPlay) View.GONE else View.VISIBLE
            getLocationPhoneItem()
            if(isNeedVideoPlay && isPageResumed){
                countDownTimerPlay.start()
            }
        }
        // A page shorter than pageSize counts as the last one: with pageSize 20, total 15 turns
        // load-more off and total 20 leaves it on.
        if (total < presenter.postSearchStoreAndDevices.pageSize) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * searchType 0 to 3 map to fixed labels; any other value or null gives an empty string.
     */
    private fun geSearchTypeStr():String{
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
                getString(R.string.membership_create_tag)
            }
            else -> ""
        }
    }

    /**
     * The presenter calls this to show or close the loading dialog around its requests.
     */
    override fun dialogState(state: Boolean) {
        if (state) {
            startDialog("")
        } else {
            closeDialog()
        }
    }

    /**
     * The same teardown as stopPlay, plus the play icon restored. Clearing the set afterwards
     * means no bindings are kept past destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pageModel == 0) {
            for (item in listViewHolder) {
                val videoItem = item.vb as ItemStoreVideoSmallBinding
                videoItem.imPlay.visibility = View.VISIBLE
                videoItem.imPlayAnim.visibility = View.GONE
                val frameAnim = videoItem.imPlayAnim.drawable as AnimationDrawable
                frameAnim.stop()
                videoItem.videoPlPlayView.pause()
                videoItem.videoPlPlayView.stopPlay(2)
                videoItem.videoPlPlayView.onDestroy()
            }
        } else if (pageModel == 1) {
            for (item in listViewHolder) {
                val videoItem = item.vb as ItemStoreVideoBigBinding
                videoItem.imPlay.visibility = View.VISIBLE
                videoItem.imPlayAnim.visibility = View.GONE
                val frameAnim = videoItem.imPlayAnim.drawable as AnimationDrawable
                frameAnim.stop()
                videoItem.videoPlPlayView.pause()
                videoItem.videoPlPlayView.stopPlay(2)
                videoItem.videoPlPlayView.onDestroy()
            }
        }
        listViewHolder.clear()
    }

    /**
     * 100 or more devices show 99+, so 99 shows 99 and 100 shows 99+.
     */
    private fun getDeviceCountStr(): String {
        return if (presenter.deviceList.size >= 100) "99+" else presenter.deviceList.size.toString()
    }

}
