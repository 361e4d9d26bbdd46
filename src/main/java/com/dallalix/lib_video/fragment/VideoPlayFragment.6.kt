package com.dallalix.lib_video.fragment

import android.Manifest
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.common.Constants
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.ScreenShotQuickView
import com.teldatro.widget.cruises.CircleControlView
import com.teldatro.widget.cruises.CirclePtzView
import com.socks.library.KLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    val TAG: String = javaClass.simpleName
    var audioEnableByUser = false
    private lateinit var mLandscapeTextureListener: LandscapeScaleListener
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var mDeviceData: Device? = null
    private var mDeviceId: String? = null
    private var mRecordPath: String? = null
    var mVideoModel: VideoViewModel? = null
    private var mVideoPlayStatus: Int? = null
    private var mCallback: IVideoActionCallback? = null
    private var isLiving: Boolean = false
    private var isRecording: Boolean = false
    private var isSavingRecording: Boolean = false
    private var isRecordRvShow:Boolean = false
    private var currentTimer: Long = 0

    override fun addEvents() {
        binding.ptzFlexibilityTv.setOnClickListener(this)
        binding.videoMbPlay.setOnClickListener(this)
        binding.videoContainerBottomPause.setOnClickListener(this)
        binding.videoPasswdCheck.setOnClickListener(this)
        binding.videoContainerBottomVolume.setOnClickListener(this)
        binding.videoContainerBottomTalkback.setOnClickListener(this)
        binding.videoContainerBottomZoomin.setOnClickListener(this)
        binding.videoPtzSwitch.setOnClickListener(this)
        binding.videoContainerBottomResolution.setOnClickListener(this)
        binding.videoContainerBottomSpeed.setOnClickListener(this)
        binding.videoIvPreset.setOnClickListener(this)
        binding.lastVideoIv.setOnClickListener(this)
        binding.nextVideoIv.setOnClickListener(this)

        binding.videoHistoryBtn.setOnClickListener(this)
        binding.videoTempPhoto.setOnClickListener(this)
        binding.videoFastForwardBtn.setOnClickListener(this)
        binding.videoRewindBtn.setOnClickListener(this)
        binding.flowIv.setOnClickListener {
            // A blank algo code leaves out the algoCode parameter entirely. A non-blank one is
            // URL-encoded before it is appended.
            val algo = ckTouchAlgoCode.takeIf { it.isNotBlank() }
            val ckQuery = algo?.let { "&algoCode=" + Uri.encode(it) } ?: ""
            WebViewIntentUtils.startNewWebView(238, null, null,
                    "webview/touch-heat/home?depId=${mDeviceData?.depId}&depName=${mDeviceData?.depName}&deviceId=${mDeviceData?.id}$ckQuery", null)

        }

        // 录像
        binding.videoRecordIv.setOnClickListener {
            // The button style and time panel are switched before startRecord runs, in both
            // directions of the toggle.
            if (!isRecording) {
                binding.videoRecordIv.setBackgroundResource(R.drawable.bg_rect_red35_radius8)
                binding.videoRecordTimeCl.visibility = View.VISIBLE
                startRecord()
                startRecordAnimation()
            } else {
                binding.videoRecordIv.setBackgroundResource(R.drawable.transparent)
                binding.videoRecordTimeCl.visibility = View.GONE
                stopRecord()
                stopRecordAnimation()
            }
        }
        // Without the RECORD_VIDEO privilege, the record button is hidden, but its click listener
        // stays set.
        if (!LoginUtils.isPrivileges("RECORD_VIDEO")) {
            binding.videoRecordIv.visibility = View.GONE
        } else {
            binding.videoRecordIv.visibility = View.VISIBLE
        }

        binding.showRulerIb.setOnClickListener {
            // The ruler state flips on each tap, and the new state is sent to the callback before
            // the arrow icon is updated.
            isRecordRvShow = !isRecordRvShow
            mCallback?.onShowRecordRuler(isRecordRvShow)
            binding.showRulerIb.setImageResource(if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed)

        }
        binding.closeHistoryIv.setOnClickListener {
            mCallback?.returnLiving()
        }

        // 语音对讲
        isAudioEnable = (mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1)
        KLog.i(TAG, "addEvents ~isAudioEnable:${isAudioEnable}")
        // Talkback is shown only when the device supports it, the screen is not portrait, and the
        // user has VOICE_INTERCOM. Since isPortrait starts true, the button starts hidden.
        binding.audioIv?.visibility = if (isAudioEnable && !isPortrait && LoginUtils.isPrivileges("VOICE_INTERCOM")) View.VISIBLE else View.GONE
        binding.audioIv.setOnTouchListener { v, event ->
            if (!isAudioEnable) {
                ToastUtil.showToast(requireActivity(), R.string.audio_buy_poor_b)
            } else {
                // The listener always returns true, so it consumes every touch. Pressing down
                // starts the permission request, and lifting up closes the call.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        audioEnableByUser = true
                        binding.audioIv.isPressed = true
                        performCodeWithPermission(getString(R.string.access_audio_permissions), object : BaseStatisticsFragment.PermissionCallback {
                            override fun hasPermission() {

                            }

                            override fun noPermission() {

                            }
                        }, Manifest.permission.RECORD_AUDIO)
                    }
                    MotionEvent.ACTION_UP -> {
                        // 关闭语音通话
                        closeAudioCall()
                    }
                }
            }
            true
        }

        binding.zoomPtzView.setOnCoreClickListener(object : CirclePtzView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                KLog.i(TAG, "ptz zoom click position:$position ~")
                when (position) {
                    0 -> {
                        ptzZoomIn()
                    }
                    2 -> {
                        ptzZoomOut()
                    }
                    else -> {
                    }
                }
                // A single tap only starts the zoom. The stop is posted 400 ms later, so a tap
                // zooms for about that long. A long press never posts this stop and relies on
                // onLongClickEnd instead.
                mHandler.postDelayed({ this@VideoPlayFragment.ptzMoveStop() }, 400)
            }

            override fun onLongClick(view: View?, position: Int) {
                super.onLongClick(view, position)
                KLog.i(TAG, "ptz zoom long click position:$position ~")
                when (position) {
                    0 -> {
                        ptzZoomIn()
                    }
                    2 -> {
                        ptzZoomOut()
                    }
                    else -> {
                    }
                }
            }

            override fun onLongClickEnd(view: View?, position: Int) {
                super.onLongClickEnd(view, position)
                KLog.i(TAG, "ptz zoom long click end position:$position ~")
                // With no device id, no stop command is sent, so a long-press zoom has nothing
                // here to end it.
                mDeviceId?.let {
                    PlayManager.getInstance().ptzCtrlStop(it)
                }
            }
        })

        binding.circleControlView.setOnCoreClickListener(object : CircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                when (position) {
                    0 -> {
                        ptzMoveDown()
                    }
                    1 -> {
                        ptzMoveLeft()
                    }
                    2 -> {
                        ptzMoveUp()
                    }
                    3 -> {
                        ptzMoveRight()
                    }
                    else -> {
                    }
                }
            }

            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                KLog.i(TAG, "onLongClick(view: View?, orientation: $position , speed:$speed)~")
                // The step size is set before the move starts, so the move uses the speed reported
                // for this press.
                setPtzStepSize(speed)
                when (position) {
                    -1 -> {
                        KLog.i(TAG, "inside core menu click!")
                        ptzMoveStop()
                    }
                    // Each direction position passes its own fixed code to ptzMoveStart. These
                    // codes are paired with the position, not ordered by it.
                    0 -> ptzMoveStart(55555)
                    1 -> ptzMoveStart(44444)
                    2 -> ptzMoveStart(66666)
                    3 -> ptzMoveStart(33333)
                }
            }

            // Every long-press move ends here with a stop, whatever the direction.
            override fun onLongClickEnd(view: View?, position: Int) {
                super.onLongClickEnd(view, position)
                ptzMoveStop()
            }
        })

        binding.circleTurnRightIv.setOnClickListener {
            binding.run {
                circleTurnLeftIv.visibility = View.VISIBLE
                circleTurnRightIv.visibility = View.INVISIBLE
                //左右变换
                var layoutParam = circleControlRl.layoutParams as RelativeLayout.LayoutParams
                layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                circleControlRl.layoutParams = layoutParam

                layoutParam = quickRl.layoutParams as RelativeLayout.LayoutParams
                layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                quickRl.layoutParams = layoutParam
            }

        }
        binding.circleTurnLeftIv.setOnClickListener {
            binding.run {
                circleTurnLeftIv.visibility = View.INVISIBLE
                circleTurnRightIv.visibility = View.VISIBLE
                //左右变换
                var layoutParam = circleControlRl.layoutParams as RelativeLayout.LayoutParams
                layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                circleControlRl.layoutParams = layoutParam

                layoutParam = quickRl.layoutParams as RelativeLayout.LayoutParams
                layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                quickRl.layoutParams = layoutParam

            }
        }

        mLandscapeTextureListener = LandscapeTextureListener(binding.videoPlPlayView, this, getActivity(), mHandler, LandscapeScaleCallback(this))
        // The touch listener is only created if a device id is already set when events are added.
        // Otherwise it stays null.
        mLandscapeTouchListener = mDeviceId?.let {
            LandscapeNewTouchListener(getActivity(), mHandler, it)
        }

        binding.quickTempIv.setOnClickListener {
            // Clicks within 1 second of the last accepted one are dropped. The timer is only reset
            // by a click that gets through.
            if (System.currentTimeMillis() - currentTimer < 1000L) return@setOnClickListener
            currentTimer = System.currentTimeMillis()
            ToastUtil.showToast(requireActivity(), getString(R.string.capture_start))
            // When not live, the image comes from the screen itself. When live, a snapshot is
            // requested from the device through the presenter.
            if (!isLiving) {
                getBitMapByScreen()
            } else {
                presenter?.doSnapshotRequest(this@VideoPlayFragment, mDeviceData?.id)
            }
        }

        binding.quickIv.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            // Status 4 only shows the offline toast. Any other status, including null, goes
            // through the privilege check first, and only status 2 reaches quickShot.
            if (mVideoPlayStatus == null || mVideoPlayStatus!! != 4) {
                //  检测是否具有截图权限, 没有直接返回
                if (!LoginUtils.isPrivileges("VIDEO_SNAPSHOT")) {
                    ToastUtil.showToast(requireContext(), getString(R.string.privileges_none))
                    return@setOnClickListener
                }
                cancelHideBottom()
                if (mVideoPlayStatus == null || mVideoPlayStatus!! != 2) {
                    ToastUtil.showToast(requireActivity(), getString(R.string.message_quick_fail_message))
                } else {
                    quickShot(0)
                }
            } else {
                ToastUtil.showToast(requireContext(), getString(R.string.device_offline))
            }

        }

        binding.screenQuickView.setClickListener(object : ScreenShotQuickView.OnClickListener {
            override fun onClick(path: String?, sharePlace: Int, snapShotTime: Long?) {
                // A blank path is ignored, so the callback only receives a real shot.
                if (!StringUtils.isBlank(path)) {
                    mCallback?.onQuickShot(path, sharePlace, snapShotTime)
                }
            }
        })

        switchDigital(true)


    }



    /**
     * 录像
     */
    private fun startRecord() {
        KLog.i(TAG, "startRecord()~")
        // This refuses to start while a recording is running or still being saved, so one file is
        // never overwritten by a second start.
        if (!isRecording && !isSavingRecording) {
            val file = File(Constants.Path.SD_RECORD_PATH)
            if (!file.exists()) {
                file.mkdirs()
            }
            // The file name carries the time to the second, in the form
            // record_yyyyMMdd_HHmmss.mp4. Two starts within the same second would build the same
            // path.
            mRecordPath = File(file, "record_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".mp4").absolutePath
            KLog.i(TAG, "startRecord()~ mRecordPath:$mRecordPath ")
            // A return value of 0 means the player accepted the recording. Only then is
            // isRecording set and the time counter started.
            if (0 == binding.videoPlPlayView.startRecord(mRecordPath)) {
                isRecording = true
                startRecordingTimeCounter()
            } else {
                ToastUtil.showToast(mActivity, getString(R.string.recoding_failed))
            }
        } else {
            ToastUtil.showToast(mActivity, if (isRecording) "已经在录制中" else getString(R.string.doing))
        }
    }

    private var isAudioEnable = false
    private var isPortrait = true

    private var ckTouchAlgoCode: String = ""


}
