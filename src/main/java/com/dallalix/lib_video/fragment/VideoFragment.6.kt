package com.dallalix.lib_video.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoBinding
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.adapter.ItemChildLabelAdapter
import com.dallalix.lib_video.adapter.ItemLabelAdapter
import com.dallalix.lib_video.adapter.ItemPresetAdapter
import com.dallalix.lib_video.adapter.ItemSceneAdapter
import com.dallalix.lib_video.adapter.ItemSceneBottomAdapter
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.widget.AudioPopWindow
import com.dallalix.lib_video.widget.FilterVideoLookView
import com.teldatro.api.OnResponseCallback2
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MyLinearSmoothScroller
import com.teldatro.utils.RVScrollUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.AutoLineFeedLayoutManager
import com.teldatro.widget.CommonPopupWindow
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.socks.library.KLog

/**
 * description：视频查看｜设备管理Fragment
 */
class VideoFragment : BaseMvpFragment<IVideoPlayView?, VideoPlayPresenter?>(), IVideoPlayView {

    private val TAG = javaClass.simpleName + ""
    private var isNeedPicRec = false
    private var showOrHideSnapBtn = true

    lateinit var binding: FragmentVideoBinding
        private set
    private var mCallback: IVideoActionCallback? = null
    private var mDeviceData: Device? = null
    private var position: Int? = null
    private var tabStr: String? = null

    private var isReplaying = false

    private var mPresetNo = 0

    private var mIntentFrom: String? = ""
    lateinit var layoutManager: LinearLayoutManager
    lateinit var sceneAdapter: ItemSceneAdapter
    lateinit var labelLayoutManager: LinearLayoutManager
    lateinit var labelAdapter: ItemLabelAdapter
    lateinit var childLabelLayoutManager: LinearLayoutManager
    lateinit var childLabelAdapter: ItemChildLabelAdapter
    lateinit var presetAdapter: ItemPresetAdapter
    lateinit var sceneBottomAdapter: ItemSceneBottomAdapter
    private var sceneIds: String? = null
    private var tagIds: String? = null
    private var isFavor = false
    private var isRecommend = false
    private var sceneList: MutableList<CruiseScene>? = null
    private var labelList: MutableList<UserShopTagModel>? = null
    lateinit var popupWindow: CommonPopupWindow
    private var filterView: FilterVideoLookView? = null
    private var audioPopWindow: AudioPopWindow? = null
    private var zipCode: String? = null
    private var shopTypes: String? = null
    /**
     * Exposed to callers, but its contents are replaced on every getDevices call.
     */
    val mDataList: MutableList<FavorShop>? = ArrayList()

    fun setZipCode(zipCode: String?) {
        this.zipCode = zipCode
    }

    fun setShopTypes(shopTypes: String?) {
        this.shopTypes = shopTypes
    }

    fun initViews() {
        filterView = FilterVideoLookView(mActivity, object : FilterVideoLookView.FilterVideoLookCallback {
            override fun onPopDismiss() {
                popupWindow.dismiss()
            }

            // New shop-type and area filters take effect immediately by reloading the shop list.
            override fun onSubmit(shopType: String?, adCode: String?) {
                popupWindow.dismiss()
                setShopTypes(shopType)
                setZipCode(adCode)
                getDevices()
            }
        })
        popupWindow = CommonPopupWindow.Builder(mActivity).setView(filterView).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setOutsideTouchable(true).create()
        getDepartmentTypeList()
        initSocket()

        audioPopWindow = AudioPopWindow(mActivity)

        // 场景
        layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.recycleScene.layoutManager = layoutManager
        // Selecting a scene reloads shops and keeps the bottom list's selection on the same index.
        sceneAdapter = ItemSceneAdapter(mActivity, btnListener = { i: Int, sceneId: String ->
            // 将点击项滚动到屏幕中间
            val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val left = binding.recycleScene.getChildAt(i - findFirstVisibleItemPosition).left
            val screenWidth = ScreenUtils.getScreenWidth(mActivity)
            val width = binding.recycleScene.getChildAt(i - findFirstVisibleItemPosition).width
            binding.recycleScene.scrollBy(left - (screenWidth / 2 - width / 2), 0)
            sceneIds = sceneId
            getDevices()
            sceneAdapter.setCurrentPosition(i)
            sceneAdapter.notifyDataSetChanged()
            sceneBottomAdapter.setCurrentPosition(i)
            sceneBottomAdapter.notifyDataSetChanged()
        })
        binding.recycleScene.adapter = sceneAdapter

        // 标签 AI
        labelLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.recycleLabel.layoutManager = labelLayoutManager
        labelAdapter = ItemLabelAdapter(mActivity, btnListener = { i: Int, i1: Int ->
            // 将点击项滚动到屏幕中间
            val findFirstVisibleItemPosition = labelLayoutManager.findFirstVisibleItemPosition()
            val left = binding.recycleLabel.getChildAt(i - findFirstVisibleItemPosition).left
            val screenWidth = ScreenUtils.getScreenWidth(mActivity)
            val width = binding.recycleLabel.getChildAt(i - findFirstVisibleItemPosition).width
            binding.recycleLabel.scrollBy(left - (screenWidth / 2 - width / 2), 0)
            if (i1 == -1) {
                tagIds = null
            } else {
                if (labelAdapter.mList[i].childTags.size > 0) {
                    childLabelAdapter.refreshList(labelAdapter.mList[i].childTags)
                    tagIds = labelAdapter.mList[i].childTags[0].id.toString()
                } else {
                    tagIds = labelAdapter.mList[i].id.toString()
                }
            }
            getDevices()
            labelAdapter.setCurrentPosition(i)
            childLabelAdapter.setCurrentPosition(0)
            labelAdapter.notifyDataSetChanged()
            childLabelAdapter.notifyDataSetChanged()
        })
        binding.recycleLabel.adapter = labelAdapter

        // 子标签
        childLabelLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.recycleChildLabel.layoutManager = childLabelLayoutManager
        childLabelAdapter = ItemChildLabelAdapter(mActivity, btnListener = { i: Int, _: Int ->
            tagIds = childLabelAdapter.mList[i].id.toString()
            getDevices()
            childLabelAdapter.setCurrentPosition(i)
            childLabelAdapter.notifyDataSetChanged()
        })
        binding.recycleChildLabel.adapter = childLabelAdapter

        // 预置位
        binding.recyclePreset.layoutManager = AutoLineFeedLayoutManager()
        // Highlights the tapped preset and moves the camera to that preset number.
        presetAdapter = ItemPresetAdapter(mActivity, btnListener = { position: Int, item: Int ->
            presetAdapter.setCurrentPosition(position)
            presetAdapter.notifyDataSetChanged()
            changePresetPtz(item)
        })
        binding.recyclePreset.adapter = presetAdapter

        // 场景Bottom
        binding.recycleSceneBottom.layoutManager = LinearLayoutManager(mActivity)
        // Scene and bottom-scene lists share item indexes, so a click here selects the same index
        // in the top list and smooth-scrolls the top list to it.
        sceneBottomAdapter = ItemSceneBottomAdapter(mActivity, btnListener = { i: Int, sceneId: String ->
            sceneBottomAdapter.setCurrentPosition(i)
            sceneBottomAdapter.notifyDataSetChanged()
            sceneIds = sceneId
            getDevices()
            sceneAdapter.setCurrentPosition(i)
            sceneAdapter.notifyDataSetChanged()
            val mLinearSmoothScroller: MyLinearSmoothScroller = MyLinearSmoothScroller(mActivity)
            mLinearSmoothScroller.targetPosition = i
            val manager = binding.recycleScene.layoutManager
            manager!!.startSmoothScroll(mLinearSmoothScroller)
        })
        binding.recycleSceneBottom.adapter = sceneBottomAdapter

        // AI 识别
        if ("1700" == LoginUtils.getCachedUser()?.groupId && isNeedPicRec) {
            binding.videoContainerBottomPicrec.visibility = View.VISIBLE
            binding.videoContainerBottomPicrec.setOnClickListener { v: View? -> presenter?.doImageRec(requireActivity(), this as HttpCycleContext, mDeviceData?.id) }
        } else {
            binding.videoContainerBottomPicrec.visibility = View.GONE
        }

        // 抓拍
        if (null != binding.videoContainerBottomQuickshot) binding.videoContainerBottomQuickshot.visibility = if (showOrHideSnapBtn) View.VISIBLE else View.GONE
        initFlvVideoView()
        addEvents()
        initPresetGrid()
        // Applies the preset number held in mPresetNo, which is 0 until changed.
        changePresetPtz(mPresetNo)
        portrait() // 默认竖屏
        // Opening from electronic video hides the quick-shot button. returnLiving clears
        // mIntentFrom and shows it again.
        if (!TextUtils.isEmpty(mIntentFrom)) {
            if ("FROM_TYPE_ELECTRONIC_VIDEO".equals(mIntentFrom, ignoreCase = true)) {
                binding.videoContainerBottomQuickshot.visibility = View.GONE
            }
        }

        WaterConfigUtils.addPageWaterMark(mActivity, 28, binding.tvWaterMark)

        val titles = arrayOf(
                getString(R.string.pos_recommend),
                getString(R.string.scene),
                getString(R.string.task_tag),
                getString(R.string.tab_favor),
        )
        val colorBar = ColorBar(activity, ContextCompat.getColor(requireContext(), R.color.main_text_yellow_color), 4)
        colorBar.setWidth(DensityUtils.dip2px(requireContext(), 26f))
        binding.svStoreTabSelect.setScrollBar(colorBar)
        binding.svStoreTabSelect.setOnTransitionListener(OnTransitionTextListener().setColor(ContextCompat.getColor(requireContext(), R.color.black), ContextCompat.getColor(requireContext(), R.color.color_7F7F7F)))
        // Selects the first tab and runs its load, which is deferred if the fragment is not yet
        // visible.
        binding.svStoreTabSelect.adapter = TabIndicatorAdapter(titles, this)
        binding.svStoreTabSelect.setCurrentItem(0, true)
        onTabClick(0, "")
    }

    fun returnLiving() {
        // Clearing mIntentFrom keeps the electronic-video case from applying again.
        mIntentFrom = null
        binding.tvTitle.text = mActivity.getString(R.string.video_list)
        binding.videoContainerBottomQuickshot.visibility = View.VISIBLE

        // 画面回退至 Start 时的原始状态
        portrait()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resets the requested orientation to follow the sensor, so the layout keeps reacting to
        // physical rotation after any forced orientation.
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landScape()
            // mCallback is null unless the fragment came from getInstance, in which case this
            // notification is skipped.
            mCallback?.landScapeOrPortrait(true)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait()
            mCallback?.landScapeOrPortrait(false)
        }
    }

    open override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // 重新可见时补执行不可见期间记下的切换
        if (isVisibleToUser) {
            // Replays the tab switch stored while hidden. If no switch was stored, position is
            // still null: the indicator then shows tab 0, but the when below takes its else
            // branch.
            onTabClick(position, tabStr)
        }
    }

    fun onTabClick(position: Int?, tabStr: String?) {
        // While the fragment is hidden, the requested tab is only stored and nothing is loaded.
        // onVisibleToUserChanged replays the last stored request when the fragment becomes visible
        // again, so only the most recent switch made while hidden takes effect.
        if (!isVisibleToUser) {
            this.position = position
            this.tabStr = tabStr
            return
        }
        KLog.i(TAG, "onTabClick($position,$tabStr)~")
        binding.rlBottom.visibility = View.GONE
        // The title is used to detect playback, so leaving playback reverts to live view and
        // portrait before the new tab loads.
        if (binding.tvTitle.text.toString() == mActivity.getString(R.string.play_back)) {
            isReplaying = false
            returnLiving()
        }
        binding.svStoreTabSelect.setCurrentItem(position?: 0, true)
        // Scene and tag filters reset on every tab switch. zipCode is reset only for tab 0, and
        // shopTypes is never reset here.
        sceneIds = null
        tagIds = null
        when (position) {
            0 -> {
                isRecommend = true
                isFavor = false
                zipCode = null
                binding.rlLabel.visibility = View.GONE
            }
            1 -> {
                isRecommend = false
                isFavor = false
                // The scene list is fetched on the first visit only. Later visits reselect the
                // first scene in both scene lists and scroll back to it.
                if (ListUtils.isEmpty(sceneList)) presenter?.getCruiseScene(this, LoginUtils.getCachedUser()?.groupId) else {
                    sceneAdapter.setCurrentPosition(0)
                    sceneAdapter.notifyDataSetChanged()
                    sceneBottomAdapter.setCurrentPosition(0)
                    sceneBottomAdapter.notifyDataSetChanged()

                    //RecycleViewScroll至第一项
                    RVScrollUtils.rvScrollToPosition(binding.recycleScene, layoutManager, 0)
                }
                binding.rlLabel.visibility = View.VISIBLE
                binding.recycleScene.visibility = View.VISIBLE
                binding.llLabel.visibility = View.GONE //去除标签过滤和筛选
                binding.ivScene.visibility = View.VISIBLE
            }
            2 -> {
                isRecommend = false
                isFavor = false
                // Labels are fetched on the first visit only. Later visits reselect the first
                // label and empty the child-label row.
                if (ListUtils.isEmpty(labelList)) presenter?.getLabel(this) else {
                    labelAdapter.setCurrentPosition(0)
                    labelAdapter.notifyDataSetChanged()
                    childLabelAdapter.clearList()
                    childLabelAdapter.notifyDataSetChanged()

                    //RecycleViewScroll至第一项
                    RVScrollUtils.rvScrollToPosition(binding.recycleLabel, labelLayoutManager, 0)
                }
                binding.rlLabel.visibility = View.VISIBLE
                binding.recycleScene.visibility = View.GONE
                binding.llLabel.visibility = View.VISIBLE
                binding.ivScene.visibility = View.GONE
            }
            else -> {
                isFavor = true
                isRecommend = false
                binding.rlLabel.visibility = View.GONE
            }
        }
        getDevices()
    }

    /**
     * 获取用户门店列表
     */
    fun getDevices() {
        // The list is emptied before the request. It stays empty when the request fails, and on
        // success it holds only the returned shops.
        mDataList?.clear()
        presenter?.getUserShopList(sceneIds, tagIds, isFavor, isRecommend, zipCode, shopTypes,
            object : OnResponseCallback2<List<FavorShop>?>() {
                override fun onSuccess(data: List<FavorShop>?) {
                    super.onSuccess(data)
                    KLog.i(TAG, "get user shop List total:" + data?.size)
                    // A null result adds nothing, but getAllDevices still runs on the empty list.
                    data?.let { mDataList?.addAll(it) }
                    getAllDevices()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.e(TAG, "onFailure($errorCode , $msg ) ")
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.e(TAG, "onFailure($resultCode , $errorMessage ) ")
                }
            })
    }

    companion object {
        @JvmStatic
        fun getInstance(callback: IVideoActionCallback?): VideoFragment {
            val fragment = VideoFragment()
            // Callback is assigned here only. A fragment built through the plain constructor has
            // no callback.
            fragment.mCallback = callback
            return fragment
        }
    }
}
