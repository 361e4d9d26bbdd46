package com.dallalix.lib_video.activity

import android.Manifest
import android.content.pm.ActivityInfo
import android.view.MotionEvent
import android.view.View
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.AudioPopWindow
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.ShakeDetector
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.cruises.CircleControlView
import com.socks.library.KLog
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

// addEvents wires the click, touch and seek listeners of the video screen and its AI task controls.
class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    val TAG: String = VideoActivity::class.java.simpleName
    private var shopName: String? = null
    var shopId: Int = 0
    var mDeviceData: Device? = null
    private var voiceIntercomManager: VoiceIntercomManager? = null
    private val mList: MutableList<Device> = mutableListOf()
    var mVideoFragment: VideoPlayFragment? = null
    var mAiTaskFragment: AiTaskFragment? = null
    var isPortrait: Boolean = false // is playing the video in portrait
    private var mShakeDetector: ShakeDetector? = null
    private var mScreenSwitch: ScreenSwitchUtils? = null
    private lateinit var allAlgo: List<AiTaskAlgo>
    private lateinit var hasConfigAlgo: MutableList<AiTaskAlgo>

    private var binding: ActivityVideoBinding? = null
    private var mRectHorLength: Float = 0f
    private var mRectVerLength: Float = 0f
    private var screenWidth: Int = 0
    private var isZoomTouch = false
    var audioEnableByUser = false
    var audioPopWindow: AudioPopWindow? = null
    private var aiTaskConfigSuccess = false

    var flutterBoostFragment: FlutterBoostFragment? = null

    private var aiEventNew: AiEventNew? = null
    override fun addEvents() {
        // Both rect lengths are a third of the screen width; for example, 1080 px wide gives 360f
        // each.
        screenWidth = DeviceUtils.getScreenSize(mContext).x
        mRectHorLength = screenWidth / 3f
        mRectVerLength = screenWidth / 3f
        // The last seen visibility is kept so the fragment is told only when the flutter container
        // actually changes state, not on every layout pass. The quick icon is hidden while the
        // container is visible and shown again when it is not.
        var flutterVisibility = binding?.flutterContainer?.visibility ?: View.GONE
        binding?.flutterContainer?.viewTreeObserver?.addOnGlobalLayoutListener {
            val currentVisibility = binding?.flutterContainer?.visibility ?: View.GONE
            if (flutterVisibility != currentVisibility) {
                flutterVisibility = currentVisibility
                if (flutterVisibility == View.VISIBLE) {
                    mVideoFragment?.setQuickTempIvVisibility(false)
                } else {
                    mVideoFragment?.setQuickTempIvVisibility(true)
                }
            }
        }
        setDateListener()

        binding?.ptzFlexibilityTv?.setOnClickListener { showPtzPopUp(it) }
        binding?.closePtzIv?.setOnClickListener {
            showOrHidePtzLayout(false)
            mVideoFragment?.setPtzState(false)
        }
        mTitleLayout?.setOnClickListener(this)
        binding?.llPopwindowArea?.setOnClickListener(this)

        addCheckListener()

        audioPopWindow = AudioPopWindow(this)
        binding?.btnVideoAudio?.isEnabled = false
        // Push-to-talk. Returning true consumes every event, so this button never fires a click.
        // While held, the screen is locked to portrait with screen switching and shake detection
        // stopped; release restores sensor orientation and both detectors.
        binding?.btnVideoAudio?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    audioEnableByUser = true
                    mScreenSwitch?.stop()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    mShakeDetector?.stop()
                    performCodeWithPermission(
                            getString(R.string.access_audio_permissions),
                            AudioPermissionCallback(this),
                            Manifest.permission.RECORD_AUDIO
                    )
                }
                MotionEvent.ACTION_UP -> {
                    audioEnableByUser = false
                    mScreenSwitch?.start(this)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    mShakeDetector?.start()
                    // Pending 4104 messages are dropped on release so nothing queued during the
                    // press runs after talking ends.
                    mHandler.takeIf { it.hasMessages(4104) }
                            ?.removeMessages(4104)
                    voiceIntercomManager?.stop()
                    mVideoFragment?.stopMinisoAudio()
                    audioPopWindow?.dismiss()
                }
            }
            true
        }
        binding?.indicatorSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                val progress = seekParams.progress
                KLog.i(TAG, "thumbPosition:" + seekParams.thumbPosition + ",progress:" + progress)
                if (isZoomTouch) {
                    // 8 is the resting position the bar snaps back to on release. Above it zooms
                    // out; 8 or below zooms in, and only while a drag is in progress.
                    if (progress > 8) {
                        mVideoFragment?.ptzZoomOut()
                    } else {
                        mVideoFragment?.ptzZoomIn()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isZoomTouch = true
                KLog.i(TAG, "onStartTrackingTouch~isZoomTouch:$isZoomTouch")
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                isZoomTouch = false
                KLog.i(TAG, "onStopTrackingTouch~isZoomTouch:$isZoomTouch")
                binding?.indicatorSeekBar?.setProgress(8f)
                mVideoFragment?.ptzMoveStop()
            }
        })

        binding?.circleControlView?.onCoreClickListener = object : CircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                when (position) {
                    0 -> mVideoFragment?.ptzMoveDown()
                    1 -> mVideoFragment?.ptzMoveLeft()
                    2 -> mVideoFragment?.ptzMoveUp()
                    3 -> mVideoFragment?.ptzMoveRight()
                }
            }

            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                KLog.i(TAG, "onLongClick~手动控制自动步长，speed:$speed")
                // The step size is set before the move starts so the long-press speed applies to
                // it.
                mVideoFragment?.setPtzStepSize(speed)
                // -1 is a press inside the core and stops movement. 0 to 3 follow the same down,
                // left, up, right order as onClick, each with its own start code.
                when (position) {
                    -1 -> {
                        KLog.i(TAG, "inside core menu click!")
                        mVideoFragment?.ptzMoveStop()
                    }
                    0 -> mVideoFragment?.ptzMoveStart(55555)
                    1 -> mVideoFragment?.ptzMoveStart(44444)
                    2 -> mVideoFragment?.ptzMoveStart(66666)
                    3 -> mVideoFragment?.ptzMoveStart(33333)
                }
            }

            override fun onLongClickEnd(view: View?, position: Int) {
                super.onLongClickEnd(view, position)
                mVideoFragment?.ptzMoveStop()
            }
        }

        binding?.videoContainerBottomSnapshot?.setOnClickListener(this)
        binding?.videoQuickCapture?.setOnClickListener(this)
        binding?.videoMendianVideoDownload?.setOnClickListener(this)
        binding?.videoContainerBottomAudio?.setOnClickListener(this)
        binding?.aiEventCheckBox?.setOnClickListener(this)
        binding?.llAiTask?.setOnClickListener {
            // An expired service blocks the action before any other check.
            if (binding?.deviceCostView?.visibility == View.VISIBLE
                    && binding?.deviceCostView?.expired == true) {
                ToastUtil.showToast(this, getString(R.string.expense_service_expire_tip))
                return@setOnClickListener
            }

            // hasConfigAlgo is lateinit, so this check must stay ahead of every read of it below.
            if (!aiTaskConfigSuccess) {
                ToastUtil.showToast(this, getString(R.string.please_wait_config_task))
                return@setOnClickListener
            }
            KLog.i(TAG, "hasConfigAlgo:$hasConfigAlgo")
            if (hasConfigAlgo.isEmpty()) {
                showOrHideVideoPictureFragment(false)
                showOrHideVideoFragment(false)
                showOrHideVideoEventFragment(false)
                showOrHideAITaskFragment(true, true, false)
                mAiTaskFragment?.refreshList(hasConfigAlgo)
                getEventLabelList(this, 0)
            } else {
                // The reversed order means the last call, flagged true, gets hasConfigAlgo[0]. For
                // [A, B, C] the calls are C false, B false, A true. Element 0 is then also the
                // selected label.
                hasConfigAlgo.asReversed().forEachIndexed { index, aiTaskAlgo ->
                    this.addZoomView1(aiTaskAlgo, index == hasConfigAlgo.size - 1)
                }
                mAiTaskFragment?.showContent(true)
                mAiTaskFragment?.refreshList(hasConfigAlgo, hasConfigAlgo[0].algoCode)
                horSubscribeAdapter.currentSelectLabelId = hasConfigAlgo[0].algoCode
                horSubscribeAdapter.refreshList(hasConfigAlgo)
                showOrHideVideoPictureFragment(false)
                showOrHideVideoFragment(false)
                showOrHideVideoEventFragment(false)
                showOrHideAITaskFragment(true, false, false)
                getEventLabelList(this, 0)
                mAiTaskFragment?.refreshData(mDeviceData?.mac, mDeviceData?.nvrMac, mDeviceData?.channelId ?: 0, mDeviceData?.id)
            }

            // Flutter is shown only when the device is online, playback failed and no algorithm is
            // configured. An existing fragment is resumed and sent viewWillAppear; otherwise
            // showing waits for the engine.
            if (VideoViewUtils.isDeviceOnline(mDeviceData) && mVideoFragment?.isPlayFailure() == true && hasConfigAlgo.isEmpty()) {
                // go to flutter
                if (flutterBoostFragment != null) {
                    KLog.e(TAG, "video play state:" + mVideoFragment?.playStatus)
                    KLog.w(TAG, "flutter boost fragment onResume # $flutterBoostFragment")
                    flutterBoostFragment?.onResume()
                    binding?.flutterContainer?.visibility = View.VISIBLE
                    val params: MutableMap<String, Any?> = HashMap()
                    params["key"] = "viewWillAppear"
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", params)
                } else {
                    waitForEngineAndShowFlutter()
                }
                return@setOnClickListener
            }
        }
        // Touches are consumed only while the AI task fragment is visible. Each press toggles
        // cslMark. Showing it schedules 8192 to fire after 5000 ms; hiding it by hand cancels that
        // pending message.
        binding?.flMark?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (mAiTaskFragment?.isVisible == true) {
                        if (binding?.cslMark?.visibility == View.VISIBLE) {
                            mHandler.removeMessages(8192)
                            binding?.cslMark?.visibility = View.GONE
                            YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding?.cslMark)
                        } else {
                            binding?.cslMark?.visibility = View.VISIBLE
                            YoYo.with(Techniques.SlideInUp).duration(500).playOn(binding?.cslMark)
                            mHandler.sendEmptyMessageDelayed(8192, 5000)
                        }
                    }
                    KLog.i(TAG, "ACTION_DOWN")
                }
                MotionEvent.ACTION_UP -> {
                    KLog.i(TAG, "ACTION_UP")
                }
                MotionEvent.ACTION_MOVE -> {
                    KLog.i(TAG, "ACTION_MOVE")
                }
            }
            mAiTaskFragment?.isVisible == true
        }
        binding?.ivSwitch?.setOnClickListener {
            manualSwitchOrientation(
                    if (DensityUtils.isLandscape(this)) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
            )
        }
        binding?.btvAdd?.setOnClickListener {
            if (!aiTaskConfigSuccess) {
                ToastUtil.showToast(this, getString(R.string.please_wait_config_task))
                return@setOnClickListener
            }
            // Keeps algorithms whose algoCode is not already in the fragment's list. If that list
            // is null, every algorithm is kept.
            val unselectedList = allAlgo.filter {
                val result = (mAiTaskFragment?.adapter?.mList?.none { v ->
                    v.algoCode == it.algoCode
                } ?: true)
                result
            }
            // Before the last two, an entry with a group name is kept only when the next one has
            // none; entries without a group name are kept. The second-to-last is kept only without
            // a group name, and the last is always kept. For names [a, b, null, c, null], only b
            // and the two nulls remain.
            val list = unselectedList.filterIndexed { index, aiTaskAlgo ->
                if (index < unselectedList.size - 2) {
                    val groupName = aiTaskAlgo.groupName
                    val temp = if (!groupName.isNullOrEmpty()) {
                        unselectedList[index + 1].groupName.isNullOrEmpty()
                    } else {
                        true
                    }
                    temp
                } else if (index == unselectedList.size - 2) {
                    val temp = aiTaskAlgo.groupName.isNullOrEmpty()
                    temp
                } else {
                    true
                }
            }
            aiTaskCheckBottomDialog.updateList(list as MutableList<AiTaskAlgo>, null, isPortrait)
        }
        binding?.btvClose?.setOnClickListener {
            closeConfig()
        }
        binding?.cslTip?.setOnClickListener {
            showOrHideVideoPictureFragment(false)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(true, 2, aiEventNew, true)
        }
        binding?.cslPassenger?.setOnClickListener {
            // Opening the passenger flow page requires the NEW_CUSTOMER_FLOW privilege; without it
            // only a toast is shown.
            if (LoginUtils.isPrivileges("NEW_CUSTOMER_FLOW")) {
                WebViewIntentUtils.startWebView(this,
                        28, -1, shopId, null, shopName)
            } else {
                CommonUtils.showToast(this, getString(R.string.privileges_none))
            }
        }
    }
}
