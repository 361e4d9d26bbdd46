package com.dallalix.lib_video.fragment

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.oblaria.lib_video.R
import com.dallalix.lib_video.event.PresetSelectionEvent
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.widget.WatchActionHelper
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

/**
 * Fragment for live and playback video: the bottom toolbar, PTZ speed, the preset drawer and which
 * snap, collect and audio buttons show.
 */
class VideoPlayFragment : BaseMvpFragment<IVideoPlayView?, VideoPlayPresenter?>(), IVideoPlayView {
    private val TAG = VideoPlayFragment::class.java.simpleName
    private var videoType: String? = null
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    private var mSelectDate: String? = null
    private var mDeviceData: Device? = null
    private var mPresetNo = 0 // 预置点 preset number
    private var isPortrait = false
    private var isFirst = false //首次进入页面
    private var mCurrentPresetPos = 0
    private var isAudioEnable = false
    private var isLiving = false
    private var shopId: Int? = null
    private var mSkipeSeconds = 0
    private var yStepSize = 0
    private var xStepSize = 0
    private var xStepFlag = 0
    private var abnormalEnterLocal = false //异常点本地跳转标识
    private var showOrHideSnapBtn = false
    private var mIntentFrom = ""
    private var isNeedPicRec = false
    private var mCallback: IVideoActionCallback? = null
    private var mPresettingListData: List<PresettingInfo>? = null
    private var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    fun initViews() {
        KLog.i(TAG, "initViews()~isFirst：$isFirst")
        mSkipeSeconds = CompanyConfigUtils.getVideoFastForwardTime(requireActivity())
        KLog.i(TAG, "config skipe seconds is :$mSkipeSeconds ~")
        // The bottom toolbar is hidden only for a local abnormal-point entry that has no action
        // callback.
        if (abnormalEnterLocal && mCallback == null) {
            binding.videoContainerBottom.visibility = View.GONE
        } else {
            binding.videoContainerBottom.visibility = View.VISIBLE
        }
        // The image recognition button needs both the cached user's group id to match and
        // isNeedPicRec. With no cached user it stays hidden.
        if ("1700" == LoginUtils.getCachedUser()?.groupId && isNeedPicRec) {
            binding.videoContainerBottomPicrec.visibility = View.VISIBLE
            binding.videoContainerBottomPicrec.setOnClickListener {
                presenter?.doImageRec(
                    requireActivity(),
                    this@VideoPlayFragment,
                    mDeviceData?.id
                )
            }
        } else {
            binding.videoContainerBottomPicrec.visibility = View.GONE
        }
        quickSnapBtnRefresh()
        // A transparent scrim keeps the video behind the open preset drawer from being dimmed.
        binding.drawableLayout.setScrimColor(Color.TRANSPARENT)
        binding.drawableLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                binding.videoContainerTitle.visibility = View.GONE
                // Opening the drawer hides the title and unlocks the drawer so it can be swiped
                // closed.
                binding.drawableLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })

        if (videoType == "VIDEO_FLV") {
            try {
                // A blank start time leaves mSelectDate and pushEndTime unchanged.
                if (!StringUtils.isBlank(pushStartTime)) {
                    pushStartTime?.let {
                        val times = it
                            .split(" ".toRegex()).toTypedArray()
                        // The first space-separated token is the date. For "D T", mSelectDate is
                        // "D".
                        mSelectDate = times[0]
                        // A normal entry plays to the end of the selected day ("D 23:59:59"). A
                        // local abnormal entry ends at the device's playEndTime instead.
                        pushEndTime = if (!abnormalEnterLocal) {
                            "$mSelectDate 23:59:59"
                        } else {
                            mDeviceData?.playEndTime
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initFlvVideoView()
        addEvents()
        initPresetGrid()
        changePresetPtz(mPresetNo)
        portrait()
        onDeviceChanged()
        initSocket()
        setXStepTv()
        // History and temp-photo buttons, plus the timezone fetch, apply only when opened from
        // VIDEO_ACTIVITY under one of the four listed app variants. Otherwise these views keep
        // their layout visibility.
        if (!TextUtils.isEmpty(mIntentFrom) && mIntentFrom.equals(
                "VIDEO_ACTIVITY",
                ignoreCase = true
            )
        ) {
            if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
                getTimeNvrTimezone()
            } else if (VersionUtil.getInstance(requireContext())?.isHeji == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
                getTimeNvrTimezone()
            } else if (VersionUtil.getInstance(requireContext())?.isTaiJi == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
                getTimeNvrTimezone()
            } else if (VersionUtil.getInstance(requireContext())?.isMiniSo == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
                getTimeNvrTimezone()
            }
        }
        WaterConfigUtils.addPageWaterMark(
            mActivity as Context,
            28,
            binding.tvWaterMark
        )
    }
    private fun setXStepTv() {
        // Flag to step size: 0 (auto) and 3 (low) give 2, 2 (middle) gives 6, and 1 (high) gives
        // 14. Any other flag leaves the label and step sizes unchanged.
        when (xStepFlag) {
            0 -> {
                binding.ptzFlexibilityTv.text = getString(R.string.ptz_speed_auto)
                xStepSize = 2
                yStepSize = 2
            }
            3 -> {
                binding.ptzFlexibilityTv.text = getString(R.string.ptz_speed_low)
                xStepSize = 2
                yStepSize = 2
            }
            2 -> {
                binding.ptzFlexibilityTv.text = getString(R.string.ptz_speed_middle)
                xStepSize = 6
                yStepSize = 6
            }
            1 -> {
                binding.ptzFlexibilityTv.text = getString(R.string.ptz_speed_high)
                xStepSize = 14
                yStepSize = 14
            }
        }
    }

    /**
     * 抓拍、语音按钮显示 进入判断说明
     */
    private fun quickSnapBtnRefresh() {
        KLog.i(TAG, "quickSnapBtnRefresh()~")
        var showCollect = false
        var showQuickTemp = true
        var showAudio = false
        // Outside VIDEO_ACTIVITY, landscape shows collect and ties quick temp to
        // showOrHideSnapBtn. Inside it, collect is never shown, and quick temp stays visible in
        // landscape.
        if (TextUtils.isEmpty(mIntentFrom) || !mIntentFrom.equals(
                "VIDEO_ACTIVITY",
                ignoreCase = true
            )
        ) {
            if (!isPortrait) {
                showQuickTemp = showOrHideSnapBtn
                showCollect = true
                if (isLiving) {
                    if (isAudioEnable) {
                        // Audio shows only in landscape, while live, with audio enabled and the
                        // VOICE_INTERCOM privilege.
                        if (LoginUtils.isPrivileges("VOICE_INTERCOM")) {
                            showAudio = true
                        }
                    }
                }
            } else {
                showQuickTemp = if (isLiving) {
                    showOrHideSnapBtn
                } else {
                    showOrHideSnapBtn
                }
            }
        } else if (isPortrait) {
            showQuickTemp = showOrHideSnapBtn
        } else if (isLiving) {
            if (isAudioEnable) {
                if (LoginUtils.isPrivileges("VOICE_INTERCOM")) {
                    showAudio = true
                }
            }
        }
        binding.quickTempIv.visibility = if (showQuickTemp) View.VISIBLE else View.GONE
        binding.audioIv.visibility = if (showAudio) View.VISIBLE else View.GONE
        binding.quickIv.visibility = if (showCollect) View.VISIBLE else View.GONE
    }
    /**
     * 打开/关闭 预置点列表
     */
    private fun trigPresetList() {
        if (binding?.drawableLayout == null) {
            return
        }

        // Toggles the right-hand preset drawer.
        if (binding.drawableLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawableLayout.closeDrawers()
        } else {
            binding.drawableLayout.openDrawer(Gravity.RIGHT)
        }
    }

    /**
     * 初始化预置点列表及其点击、长按事件
     */
    private fun initPresetGrid() {
        mPresettingViewAdapter = ListViewDataAdapter(
            { PresetGridViewHolder(this@VideoPlayFragment) },
            activity
        ) as ListViewDataAdapter<PresettingInfo>?
        binding.textturePresetGrid.adapter = mPresettingViewAdapter
        // The tapped row is recorded and the list redrawn even without a callback. Moving the
        // camera and posting the event happen only when a callback exists.
        binding.textturePresetGrid.setOnItemClickListener { parent, view, position, id ->
            mCurrentPresetPos = position
            mPresettingViewAdapter?.notifyDataSetChanged()
            if (mCallback == null) return@setOnItemClickListener //只有mCallback存在时处理
            // The adapter may hold more rows than mPresettingListData. An out-of-range position is
            // ignored.
            if (mPresettingListData == null || mPresettingListData!!.size <= position) return@setOnItemClickListener
            val presettingInfo = mPresettingListData?.get(position)
            var presetNo: Int? = null
            if (presettingInfo != null) {
                presetNo = presettingInfo.presetNo
            }
            KLog.i(TAG, "change preset id: $presetNo")
            changePresetPtz(presetNo)
            //--------需要额外的再告诉外层一点-----
            if (presettingInfo != null) {
                // Listeners outside this fragment get both the preset's id and its number.
                EventBus.getDefault().post(PresetSelectionEvent(presettingInfo.id, presetNo))
            }
        }
        binding?.textturePresetGrid?.setOnItemLongClickListener { parent, view, position, id ->
            if (!LoginUtils.isPrivileges("WATCH_POSITION_CONFIGURATION")) {
                // Returning true consumes the long press without the privilege, so no click
                // follows it.
                return@setOnItemLongClickListener true
            }
            mPresettingViewAdapter?.notifyDataSetChanged()
            val helper = WatchActionHelper(mActivity)
            helper.show(
                WatchActionHelper.Params(
                    view,
                    shopId,
                    mPresettingViewAdapter?.getItem(position)?.id ?: 0,
                    position,
                    mPresettingViewAdapter?.getItem(position)?.isWatching ?: 0,
                    true
                ),
                PresetWatchCallback(this@VideoPlayFragment, helper)
            ) { mPresettingViewAdapter?.notifyDataSetChanged() }
            true
        }
    }

    /**
     * 加载设备预置点位置
     */
    fun loadPresetPosition() {
        // Presets are fetched only when none are loaded yet, so an already filled list is never
        // refetched here.
        if (mDeviceData != null) {
            var clear = true
            if (mPresettingListData != null && mPresettingListData!!.size > 0) {
                clear = false
            }
            if (clear) {
                // -1 matches no row, so nothing counts as selected until the new presets arrive.
                mCurrentPresetPos = -1
                mPresettingViewAdapter?.dataList?.clear()
                mPresettingViewAdapter?.notifyDataSetChanged()
                presenter?.getDevicePreset(
                    context?.applicationContext,
                    mDeviceData?.id
                )
            }
        }
    }



}
