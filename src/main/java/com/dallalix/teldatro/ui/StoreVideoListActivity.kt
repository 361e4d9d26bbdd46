/*
 * Shows a store's cameras in a RecyclerView grid and plays live feeds for the visible online
 * devices, either two tiles per row (pageModel 0) or one per row (pageModel 1). Device lists come
 * from the launching Intent, or for searchType 1 and 2 from the presenter on pull-to-refresh.
 * Every scroll rebuilds listViewHolder from the visible rows, and a 500 ms timer started when
 * scrolling settles then calls startPlay on that set. Dragging, onPause, mode switches and
 * refreshes pause or tear down the same players, casting each holder's binding by the current
 * pageModel.
 */
package com.dallalix.teldatro.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.reflect.TypeToken
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.widget.DeviceCostView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityStoreVideoListBinding
import com.dallalix.teldatro.databinding.ItemStoreVideoBigBinding
import com.dallalix.teldatro.databinding.ItemStoreVideoSmallBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_store_choose.ViewInterface.IStoreVideoListView
import com.teldatro.lib_store_choose.presenter.StoreVideoListPresenter
import com.teldatro.lib_store_choose.widget.BubblePopupWindow
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.Device
import com.teldatro.ui.adapter.BaseMultiItemBindQuickAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader
import java.util.concurrent.CopyOnWriteArraySet

class StoreVideoListActivity : BaseMvpBindingActivity<IStoreVideoListView, StoreVideoListPresenter, ActivityStoreVideoListBinding>(), IStoreVideoListView {
    /**
     * 页面模式，0 为2行模式，1 为1行模式
     * */
    var pageModel = 0

    /**
     * 是否需要自动播放视屏
     * */
    internal var isNeedVideoPlay = false
    /**
     * Sent to the presenter on each pull-to-refresh; it is 0 when the Intent carries none.
     */
    internal var storeId = 0
    internal lateinit var titleName: String
    /**
     * One-shot delay before startPlay, assigned in initViews; onPause, onResume and
     * changeVideoState check isInitialized before touching it.
     */
    internal lateinit var countDownTimerPlay: CountDownTimer
    private var viewToolbarBinding: ViewToolbarBinding? = null

    /**
     * 搜索类型，1、2 时显示场景描述并可下拉刷新
     * */
    private var searchType = 0
    private var searchSceneName = ""
    internal lateinit var videoListAdapter: BaseMultiItemBindQuickAdapter<Device>

    /**
     * Holds only the most recently created bubble, because showBubbleTips replaces it on every
     * press; hideBubbleTips dismisses whichever one is stored.
     */
    private lateinit var leftTopWindow: BubblePopupWindow

    /**
     * Assigned only when the options menu is inflated, which happens only for searchType outside
     * 1..2, so changeVideoState checks isInitialized first.
     */
    private lateinit var searchMenu: MenuItem

    /**
     * 当前显示的视图holder
     * */
    private val listViewHolder = CopyOnWriteArraySet<VBViewHolder<ViewBinding>>()

    /**
     * Item types compared with Device.itemType: in two-column mode a MAIN_VIEW takes one of the
     * two spans, while a DIVIDER_VIEW always spans the full row.
     */
    companion object {
        internal const val MAIN_VIEW = 0 //具体设备视屏或者区域的view
        internal const val DIVIDER_VIEW = 1 //具体设备之间的分割的线view
    }

    /**
     * Stops and releases the current players before flipping pageModel, because stopPlay casts
     * each held binding according to the current mode and would pick the wrong binding type after
     * the flip. pageModel xor 1 turns 0 into 1 and 1 into 0. Reassigning the same adapter makes
     * the RecyclerView drop its item views and bind them again for the new mode. The timer start
     * is posted so it runs after that layout, and only if the user has opted in.
     */
    private fun changeVideoState() {
        if (::countDownTimerPlay.isInitialized) {
            countDownTimerPlay.cancel()
        }
        stopPlay()
        pageModel = pageModel xor 1
        binding.imPageModeChange.setImageResource(if (pageModel == 0) R.drawable.ico_slide_list else R.drawable.ico_module)
        if (::searchMenu.isInitialized) {
            searchMenu.setIcon(if (pageModel == 0) R.drawable.ico_slide_list else R.drawable.ico_module)
        }
        binding.recVideoList.adapter = videoListAdapter
        binding.recVideoList.post {
            if (isNeedVideoPlay) {
                countDownTimerPlay.start()
            }
        }
    }

    /**
     * Starts live playback on every holder in listViewHolder after checking the VIDEO privilege;
     * without it only a toast is shown. Each device is looked up in the presenter's list by the
     * holder's layoutPosition, so that list must stay aligned with the adapter. The cover is set
     * INVISIBLE rather than GONE, so it keeps its space while the video view and loading animation
     * take over.
     */
    private fun startPlay() {
        if (!LoginUtils.isPrivileges("VIDEO")) {
            ToastUtil.showToast(this@StoreVideoListActivity, resources.getString(R.string.crm_person_not_has_privileges))
            return
        }
        when (pageModel) {
            0 -> for (vHolder in listViewHolder) {
                val itemBinding = vHolder.vb as ItemStoreVideoSmallBinding
                itemBinding.imPlay.visibility = View.GONE
                itemBinding.imStoreImg.visibility = View.INVISIBLE
                itemBinding.videoPlPlayView.visibility = View.VISIBLE
                // The loading view's drawable must be an AnimationDrawable, otherwise the cast on
                // the following line throws ClassCastException.
                itemBinding.imPlayAnim.visibility = View.VISIBLE
                (itemBinding.imPlayAnim.drawable as AnimationDrawable).start()
                itemBinding.videoPlPlayView.startPlay(this, 2, null, presenter.getListDataCollection()[vHolder.layoutPosition].thirdpartType.toString(), presenter.getListDataCollection()[vHolder.layoutPosition].id.toString(), CompanyConfigUtils.getFourScreenPlayback(this), false, null)
                // Once the stream starts, the callback calls openVolumeLocal(false) and then picks
                // the cost view's state. With no auth code, a service notice appears only if
                // showServiceNotice returns true. With an auth code that has expired, the view is
                // forced visible and counts down from allowDuration. Otherwise it falls back to
                // the service notice. Every click on the cost view opens the cost-center route.
                itemBinding.videoPlPlayView.setVideoViewCallback(object : OnVideoViewPlayCallback {
                    override fun onPlaySuccess() {
                        itemBinding.videoPlPlayView.openVolumeLocal(false)
                        if (itemBinding.videoPlPlayView.isHaveAuthCode == false) {
                            val isShow = itemBinding.deviceCostView.showServiceNotice(itemBinding.videoPlPlayView.isHaveAuthCode, itemBinding.videoPlPlayView.isExpired, itemBinding.videoPlPlayView.expirationTime,
                                object : DeviceCostView.OnClickListener {
                                    override fun onCostClick() {
                                        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                    }
                                })
                            itemBinding.deviceCostView.visibility = if (isShow) View.VISIBLE else View.GONE
                        } else {
                            if (itemBinding.videoPlPlayView.isExpired) {
                                itemBinding.deviceCostView.visibility = View.VISIBLE
                                itemBinding.deviceCostView.startCountDown(itemBinding.videoPlPlayView.allowDuration, object : DeviceCostView.OnClickListener {
                                    override fun onCostClick() {
                                        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                    }
                                })
                            } else {
                                val isShow = itemBinding.deviceCostView.showServiceNotice(itemBinding.videoPlPlayView.isHaveAuthCode, itemBinding.videoPlPlayView.isExpired, itemBinding.videoPlPlayView.expirationTime,
                                    object : DeviceCostView.OnClickListener {
                                        override fun onCostClick() {
                                            OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                        }
                                    })
                                itemBinding.deviceCostView.visibility = if (isShow) View.VISIBLE else View.GONE
                            }
                        }
                    }

                    override fun onInfo(what: Int, extra: Int) {}
                    override fun onPlayFail(errorCode: Int, errorMsg: String?) {}
                    // Shows the expense-center state whenever the player reports a cost event.
                    override fun onPlayCost(isShow: Boolean) {
                        itemBinding.deviceCostView.visibility = View.VISIBLE
                        itemBinding.deviceCostView.showExpenseCenter(object : DeviceCostView.OnClickListener {
                            override fun onCostClick() {
                                OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                            }
                        })
                    }

                    override fun onPlayFinish() {}
                })
            }
            // Same sequence for one-per-row items, whose binding names the cover image imVideoShow
            // instead of imStoreImg.
            1 -> for (vHolder in listViewHolder) {
                val itemBinding = vHolder.vb as ItemStoreVideoBigBinding
                itemBinding.imPlay.visibility = View.GONE
                itemBinding.imVideoShow.visibility = View.INVISIBLE
                itemBinding.videoPlPlayView.visibility = View.VISIBLE
                itemBinding.imPlayAnim.visibility = View.VISIBLE
                (itemBinding.imPlayAnim.drawable as AnimationDrawable).start()
                itemBinding.videoPlPlayView.startPlay(this, 2, null, presenter.getListDataCollection()[vHolder.layoutPosition].thirdpartType.toString(), presenter.getListDataCollection()[vHolder.layoutPosition].id.toString(), CompanyConfigUtils.getFourScreenPlayback(this), false, null)
                // Same cost-view handling as the two-column callback, bound to the big item's
                // views.
                itemBinding.videoPlPlayView.setVideoViewCallback(object : OnVideoViewPlayCallback {
                    override fun onPlaySuccess() {
                        itemBinding.videoPlPlayView.openVolumeLocal(false)
                        if (itemBinding.videoPlPlayView.isHaveAuthCode == false) {
                            val isShow = itemBinding.deviceCostView.showServiceNotice(itemBinding.videoPlPlayView.isHaveAuthCode, itemBinding.videoPlPlayView.isExpired, itemBinding.videoPlPlayView.expirationTime,
                                object : DeviceCostView.OnClickListener {
                                    override fun onCostClick() {
                                        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                    }
                                })
                            itemBinding.deviceCostView.visibility = if (isShow) View.VISIBLE else View.GONE
                        } else {
                            if (itemBinding.videoPlPlayView.isExpired) {
                                itemBinding.deviceCostView.visibility = View.VISIBLE
                                itemBinding.deviceCostView.startCountDown(itemBinding.videoPlPlayView.allowDuration, object : DeviceCostView.OnClickListener {
                                    override fun onCostClick() {
                                        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                    }
                                })
                            } else {
                                val isShow = itemBinding.deviceCostView.showServiceNotice(itemBinding.videoPlPlayView.isHaveAuthCode, itemBinding.videoPlPlayView.isExpired, itemBinding.videoPlPlayView.expirationTime,
                                    object : DeviceCostView.OnClickListener {
                                        override fun onCostClick() {
                                            OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                                        }
                                    })
                                itemBinding.deviceCostView.visibility = if (isShow) View.VISIBLE else View.GONE
                            }
                        }
                    }

                    override fun onInfo(what: Int, extra: Int) {}
                    override fun onPlayFail(errorCode: Int, errorMsg: String?) {}
                    override fun onPlayCost(isShow: Boolean) {
                        itemBinding.deviceCostView.visibility = View.VISIBLE
                        itemBinding.deviceCostView.showExpenseCenter(object : DeviceCostView.OnClickListener {
                            override fun onCostClick() {
                                OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                            }
                        })
                    }

                    override fun onPlayFinish() {}
                })
            }
        }
    }

    /**
     * 暂停播放视屏
     * */
    internal fun pausePlay() {
        // Pauses the players and swaps the loading animation back for the play icon; unlike
        // stopPlay, it calls neither stopPlay(2) nor onDestroy on them. Runs when a drag starts
        // and from onPause.
        when (pageModel) {
            0 -> for (vHolder in listViewHolder) {
                val itemBinding = vHolder.vb as ItemStoreVideoSmallBinding
                itemBinding.imPlay.visibility = View.VISIBLE
                itemBinding.imPlayAnim.visibility = View.GONE
                (itemBinding.imPlayAnim.drawable as AnimationDrawable).stop()
                itemBinding.videoPlPlayView.pause()
            }
            1 -> for (vHolder in listViewHolder) {
                val itemBinding = vHolder.vb as ItemStoreVideoBigBinding
                itemBinding.imPlay.visibility = View.VISIBLE
                itemBinding.imPlayAnim.visibility = View.GONE
                (itemBinding.imPlayAnim.drawable as AnimationDrawable).stop()
                itemBinding.videoPlPlayView.pause()
            }
        }
    }

    /**
     * Tears each player down fully: pause, then stopPlay(2), then onDestroy. Used before a mode
     * switch and before a refresh, and both of those also rebuild the item views. listViewHolder
     * is left as it is; the refresh path clears it itself.
     */
    private fun stopPlay() {
        when (pageModel) {
            0 -> for (vHolder in listViewHolder) {
                val itemBinding = vHolder.vb as ItemStoreVideoSmallBinding
                itemBinding.imPlayAnim.visibility = View.GONE
                (itemBinding.imPlayAnim.drawable as AnimationDrawable).stop()
                itemBinding.videoPlPlayView.pause()
                itemBinding.videoPlPlayView.stopPlay(2)
                itemBinding.videoPlPlayView.onDestroy()
            }
            1 -> for (vHolder in listViewHolder) {
                val itemBinding = vHolder.vb as ItemStoreVideoBigBinding
                itemBinding.imPlayAnim.visibility = View.GONE
                (itemBinding.imPlayAnim.drawable as AnimationDrawable).stop()
                itemBinding.videoPlPlayView.pause()
                itemBinding.videoPlPlayView.stopPlay(2)
                itemBinding.videoPlPlayView.onDestroy()
            }
        }
    }

    override fun canBack(): Boolean {
        return true
    }

    override fun dealClickAction(v: View?) {}


    /**
     * Cancelling the timer here keeps a pending 500 ms start from calling startPlay while the
     * Activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        pausePlay()
        if (::countDownTimerPlay.isInitialized) {
            countDownTimerPlay.cancel()
        }
    }

    /**
     * The isInitialized check skips the restart when the timer has not been built yet; playback
     * resumes only if the user has already tapped review-all.
     */
    override fun onResume() {
        super.onResume()
        if (::countDownTimerPlay.isInitialized && isNeedVideoPlay) {
            countDownTimerPlay.start()
        }
    }

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun hasDropDown(): Boolean {
        return false
    }

    override fun addEvents() {
        binding.imPageModeChange.setOnClickListener {
            changeVideoState()
        }
        // Review-all is the opt-in for auto-play. After the same VIDEO privilege check as
        // startPlay, it sets isNeedVideoPlay, which nothing here clears again, then hides itself
        // and schedules the first start.
        binding.tvReviewAll.setOnClickListener {
            if (!LoginUtils.isPrivileges("VIDEO")) {
                ToastUtil.showToast(this@StoreVideoListActivity, resources.getString(R.string.crm_person_not_has_privileges))
                return@setOnClickListener
            }
            isNeedVideoPlay = true
            binding.tvReviewAll.visibility = View.GONE
            countDownTimerPlay.start()
        }
    }

    private fun hideBubbleTips() {
        if (::leftTopWindow.isInitialized) {
            if (leftTopWindow.isShowing)
                leftTopWindow.dismiss()
        }
    }

    /**
     * Builds a fresh bubble holding a 14sp TextView with 10dp side margins and 5dp top and bottom
     * margins. Inside the also block, the local TextView named view shadows the parameter, so the
     * show call outside uses the parameter, which is the anchor. Passing pos as an explicit null
     * makes the !! throw.
     */
    private fun showBubbleTips(pos: Int? = Gravity.TOP, view: View, strContent: String) {
        leftTopWindow = BubblePopupWindow(this@StoreVideoListActivity).also {
            val view = TextView(this@StoreVideoListActivity)
            val textViewParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textViewParams.setMargins(DensityUtils.dip2px(this, 10.0f), DensityUtils.dip2px(this, 5.0f), DensityUtils.dip2px(this, 10.0f), DensityUtils.dip2px(this, 5.0f))
            view.layoutParams = textViewParams
            view.text = strContent
            view.textSize = 14.0f
            view.setTextColor(resources.getColor(R.color.color_7F7F7F))
            it.setBubbleView(view)
        }
        leftTopWindow.show(view, pos!!)
    }

    override fun initViews() {
        viewToolbarBinding = ViewToolbarBinding.bind(binding.root)
        setTitle(titleName)
        // Pressing the toolbar title shows the full titleName in a bubble, and releasing hides it.
        // Returning true consumes ACTION_DOWN, which a View must do to receive the matching
        // ACTION_UP.
        viewToolbarBinding?.toolbarTitle?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> showBubbleTips(Gravity.BOTTOM, v!!, titleName)
                MotionEvent.ACTION_UP -> hideBubbleTips()
                MotionEvent.ACTION_OUTSIDE -> hideBubbleTips()
                else -> {
                }
            }
            return@setOnTouchListener true
        }
        // The scene row and the in-page mode button appear only for searchType 1 and 2. For other
        // types the mode switch lives in the options menu instead, so exactly one of the two
        // controls is offered. INVISIBLE keeps the row's space.
        binding.linDescScene.visibility = if (searchType in 1..2) View.VISIBLE else View.INVISIBLE
        // searchType 1 labels the count as scenes and any other type as scene devices; the number
        // is the size of the Intent's device list at this moment.
        binding.tvSceneCount.text = if (searchType == 1) getString(R.string.scene_count, presenter.devicesInfo.size) else getString(R.string.scene_device_count, presenter.devicesInfo.size)
        binding.tvSceneName.text = searchSceneName
        binding.imPageModeChange.visibility = if (binding.linDescScene.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        with(binding.smartRefreshLayout) {
            setEnableHeaderTranslationContent(false)
            setRefreshHeader(MaterialHeader(this@StoreVideoListActivity))
            setEnableLoadMore(false)
            setEnableRefresh(searchType in 1..2)
            // A refresh hides review-all, cancels any pending start, tears down all playback,
            // forgets the collected holders and asks the presenter for this store's devices.
            // finishRefresh is called at once, not when the data arrives.
            setOnRefreshListener {
                binding.tvReviewAll.visibility = View.GONE
                countDownTimerPlay.cancel()
                stopPlay()
                listViewHolder.clear()
                presenter.getOtherDevicesInfo(storeId)
                it.finishRefresh()
            }
        }
        videoListAdapter = VideoListAdapter(this)
        binding.recVideoList.adapter = videoListAdapter
        // Example with two spans: in pageModel 0 a MAIN_VIEW returns 1, so two tiles share a row,
        // while a divider returns 2; in pageModel 1 every item returns 2 and fills its row.
        binding.recVideoList.layoutManager = GridLayoutManager(this@StoreVideoListActivity, 2, RecyclerView.VERTICAL, false).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (presenter.getListDataCollection()[position].itemType == StoreVideoListActivity.MAIN_VIEW && pageModel == 0) 1 else 2
                }
            }
        }
        // A single-interval 500 ms timer used as a delay: onFinish calls startPlay, so each start
        // waits half a second, and a cancel within that window drops it.
        countDownTimerPlay = object : CountDownTimer(500L, 500L) {
            override fun onFinish() {
                startPlay()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        // Dragging cancels any pending start and pauses playback; settling is ignored; reaching
        // idle schedules startPlay again when auto-play is on. onScrolled recollects the visible
        // holders on every scroll step, so the set matches what the idle-time start will play.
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
                    else -> {}
                }
            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                getLocationPhoneItem()
            }
        })
        initData()
    }

    /**
     * searchType 1 and 2 load through autoRefresh, which fires the refresh listener, while 0 and 3
     * show the presenter's list directly. The holder scan is posted because visible positions and
     * view holders exist only after the RecyclerView has laid out the new data. Other searchType
     * values load nothing.
     */
    private fun initData() {
        when (searchType) {
            in 1..2 -> {
                binding.smartRefreshLayout.autoRefresh()
            }
            0 -> {
                videoListAdapter.setNewInstance(presenter.getListDataCollection())
                binding.recVideoList.post {
                    binding.tvReviewAll.visibility = if (!isNeedVideoPlay) View.VISIBLE else View.GONE
                    getLocationPhoneItem()
                    if (isNeedVideoPlay) {
                        countDownTimerPlay.start()
                    }
                }
            }
            3 -> {
                videoListAdapter.setNewInstance(presenter.getListDataCollection())
                binding.recVideoList.post {
                    binding.tvReviewAll.visibility = if (!isNeedVideoPlay) View.VISIBLE else View.GONE
                    getLocationPhoneItem()
                    if (isNeedVideoPlay) {
                        countDownTimerPlay.start()
                    }
                }
            }
        }
    }

    override fun createPresenter(): StoreVideoListPresenter {
        return StoreVideoListPresenter()
    }

    /**
     * Missing keys fall back to empty strings and zeros, and a missing devicesList or a null parse
     * result becomes an empty list. The list is then ordered by status, highest first. The sort is
     * stable, so devices A, B and C with statuses 0, 1, 0 end up as B, A, C.
     */
    override fun getIntentData(bundle: Bundle?) {
        searchSceneName = bundle?.getString("searchSceneName") ?: ""
        titleName = bundle?.getString("titleName") ?: ""
        searchType = bundle?.getInt("searchType") ?: 0
        storeId = bundle?.getInt("storeId") ?: 0
        presenter.devicesInfo = GsonUtils.fromJson<MutableList<Device>>(bundle?.getString("devicesList"), object : TypeToken<List<Device>>() {}.type)
                ?: mutableListOf()
        //按设备状态值倒序排列
        presenter.devicesInfo = presenter.devicesInfo.sortedByDescending {
            it.status
        }.toMutableList()
    }

    /**
     * Replaces the adapter's data with the given list. After layout it shows review-all again if
     * auto-play is still off, recollects the visible holders and schedules playback when auto-play
     * is enabled.
     */
    override fun setVideoList(listStoreVideo: MutableList<Device>) {
        videoListAdapter.setNewInstance(listStoreVideo)
        binding.recVideoList.post {
            binding.tvReviewAll.visibility = if (!isNeedVideoPlay) View.VISIBLE else View.GONE
            getLocationPhoneItem()
            if (isNeedVideoPlay) {
                countDownTimerPlay.start()
            }
        }
    }

    /**
     * Rebuilds listViewHolder from the rows between the first and last visible positions. It skips
     * positions with no laid-out holder and devices whose status is not 1. Each position indexes
     * the presenter's list, so that list must match the adapter's data, and the cast assumes every
     * holder is a VBViewHolder.
     */
    private fun getLocationPhoneItem() {
        listViewHolder.clear()
        (binding.recVideoList.layoutManager as GridLayoutManager).run {
            for (i in findFirstVisibleItemPosition()..findLastVisibleItemPosition()) {
                if (binding.recVideoList.findViewHolderForAdapterPosition(i) != null) {
                    binding.recVideoList.findViewHolderForAdapterPosition(i)?.run {
                        val holder = this as VBViewHolder<ViewBinding>
                        // 只收集在线设备
                        if (presenter.getListDataCollection()[i].status == 1) {
                            listViewHolder.add(holder)
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases every collected player the same way stopPlay does, also restores the play icon,
     * then empties the set; the binding cast follows pageModel as it does elsewhere.
     */
    override fun onDestroy() {
        super.onDestroy()
        when (pageModel) {
            0 -> for (vHolder in listViewHolder) {
                val itemBinding = vHolder.vb as ItemStoreVideoSmallBinding
                itemBinding.imPlay.visibility = View.VISIBLE
                itemBinding.imPlayAnim.visibility = View.GONE
                (itemBinding.imPlayAnim.drawable as AnimationDrawable).stop()
                itemBinding.videoPlPlayView.pause()
                itemBinding.videoPlPlayView.stopPlay(2)
                itemBinding.videoPlPlayView.onDestroy()
            }
            1 -> for (vHolder in listViewHolder) {
                val itemBinding = vHolder.vb as ItemStoreVideoBigBinding
                itemBinding.imPlay.visibility = View.VISIBLE
                itemBinding.imPlayAnim.visibility = View.GONE
                (itemBinding.imPlayAnim.drawable as AnimationDrawable).stop()
                itemBinding.videoPlPlayView.pause()
                itemBinding.videoPlPlayView.stopPlay(2)
                itemBinding.videoPlPlayView.onDestroy()
            }
        }
        listViewHolder.clear()
    }

    /**
     * For searchType outside 1..2, the menu_right commit item is reused as the mode toggle, with
     * no title and the two-column icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (searchType !in 1..2) {
            menuInflater.inflate(R.menu.menu_right, menu)
            searchMenu = menu.findItem(R.id.action_commit).also {
                it.title = ""
                it.setIcon(R.drawable.ico_slide_list)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The commit item toggles the layout mode; the event still goes to super, and its return value
     * is passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            changeVideoState()
        }
        return super.onOptionsItemSelected(item)
    }
}
