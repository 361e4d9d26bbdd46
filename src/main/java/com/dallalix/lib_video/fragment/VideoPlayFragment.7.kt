package com.dallalix.lib_video.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.audiolib.intercom.core.VoiceIntercomCallback
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayBinding
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.RecordingPostProcessor
import com.teldatro.api.OkHttpRequest
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * 监控直播和历史回播页
 */
class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    lateinit var binding: FragmentVideoPlayBinding

    private val TAG = javaClass.simpleName

    private var mDeviceId: String? = null
    private var mDeviceData: Device? = null
    /** 录制目标路径 */
    private var mRecordPath: String? = null

    // === 录制 ===
    /** 当前是否处于录制态 */
    private var isRecording: Boolean = false
    private var isSavingRecording: Boolean = false
    private var pendingRecordPath: String? = null
    private var pendingRecordNeedsNormalization: Boolean = false

    // === UI/手势/状态 ===

    /** 横屏手势缩放监听器 */
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    /** PTZ 方向键是否处于长按状态 */
    private var isPTZLongPressed = false

    // === 音频对讲 ===

    /** 音频对讲管理器 */
    private var voiceIntercomManager: VoiceIntercomManager? = null

    /** 用户主动开启音频对讲 */
    var audioEnableByUser: Boolean = false

    // === 倒计时/计时器 ===
    private var timeCount = 0
    private var timeSub: Disposable? = null
    
    // === 录制时间计时器 ===
    private var recordingTimeTimer: Timer? = null
    private var recordingTimeHandler: Handler? = null
    private var recordingStartTime: Long = 0L
    private var recordingDuration: Long = 0L
    
    // === 录制动画计时器 ===
    private var recordAnimationTimer: Timer? = null
    private var recordAnimationHandler: Handler? = null

    // === 视频模式 ===
    private var mVideoFlag: Int = 0

    /**
     * PTZ步长标记
     */
    private var xStepFlag = 0

    /**
     * PTZ水平步长
     */
    private var xStepSize = 2

    /**
     * PTZ垂直步长
     */
    private var yStepSize = 2

    private fun stopRecord() {
        KLog.i(TAG, "stopRecord()~")
        if (isRecording) {
            KLog.i(TAG, "stopRecord:" + mRecordPath + " ~")
            val recordPath = mRecordPath
            // IJK 录制的文件在录制结束回调后再保存
            val isIjkRecording =
                binding.videoPlPlayView.isIjkRecorder &&
                    !recordPath.isNullOrBlank()
            // IJK recordings count as saving from here on, even before the stop call returns.
            if (isIjkRecording) {
                pendingRecordPath = recordPath
                // Capture the path and HEVC flag before stopping, so they are already in place
                // when the IJK recording-finished callback does the saving.
                pendingRecordNeedsNormalization = binding.videoPlPlayView.shouldNormalizeIjkHevcRecording()
                isSavingRecording = true
            }
            val result = binding.videoPlPlayView.stopRecord()
            KLog.i(TAG, "stopRecord result:$result")
            if (result == 0) {
                isRecording = false
                stopRecordingTimeCounter()
                stopRecordAnimation()
                // Non-IJK recordings are saved at once and never get HEVC normalization.
                if (!isIjkRecording) {
                    saveRecording(recordPath, false)
                }
            } else {
                // A non-zero result means the stop failed, so pending IJK state is cleared and no
                // later callback saves a stale path.
                pendingRecordPath = null
                pendingRecordNeedsNormalization = false
                isSavingRecording = false
                ToastUtil.showToast(
                    mActivity,
                    String.format(getString(R.string.recoding_stop_failed_reason), result.toString())
                )
            }
        }
    }

    private fun saveRecording(recordPath: String?, normalizeHevc: Boolean) {
        // Uses the application context, so post-processing does not hold on to this fragment.
        val appContext = context?.applicationContext
        // A null or blank path, or a detached fragment with no context, reports failure and clears
        // the saving flag without processing.
        if (recordPath.isNullOrBlank() || appContext == null) {
            isSavingRecording = false
            if (isAdded) {
                ToastUtil.showToast(mActivity, getString(R.string.save_fail))
            }
            return
        }
        isSavingRecording = true
        RecordingPostProcessor.process(
            appContext,
            recordPath,
            normalizeHevc,
        ) { success ->
            isSavingRecording = false
            // The callback can arrive after the fragment is detached, so the toast is shown only
            // while it is still added.
            if (isAdded) {
                ToastUtil.showToast(
                    mActivity,
                    getString(if (success) R.string.saved_to_photo else R.string.save_fail)
                )
            }
        }
    }

    /**
     * 开始录制动画
     */
    private fun startRecordAnimation() {
        try {
            // The handler must exist before stopRecordAnimation() runs, so that its
            // removeCallbacksAndMessages() can clear earlier posts.
            if (recordAnimationHandler == null) {
                recordAnimationHandler = Handler(Looper.getMainLooper())
            }
            
            stopRecordAnimation()
            
            recordAnimationTimer = Timer().apply {
                // TimerTask runs on a background thread, so view changes are posted to the
                // main-looper handler.
                schedule(object : TimerTask() {
                    override fun run() {
                        recordAnimationHandler?.post {
                            try {
                                val recordTimeIv = binding.root.findViewById<View>(R.id.tag_record_time_iv)
                                recordTimeIv?.let { iv ->
                                    iv.visibility = View.INVISIBLE
                                    // Hidden at every 2000 ms tick and shown again 1000 ms later,
                                    // so the icon blinks one second off and one second on.
                                    recordAnimationHandler?.postDelayed({
                                        try {
                                            iv.visibility = View.VISIBLE
                                        } catch (e: Exception) {
                                            KLog.e(TAG, "Record animation show error: ${e.message}")
                                        }
                                    }, 1000)
                                }
                            } catch (e: Exception) {
                                KLog.e(TAG, "Record animation error: ${e.message}")
                            }
                        }
                    }
                }, 0, 2000)
            }
            
            KLog.i(TAG, "Record animation started")
        } catch (e: Exception) {
            KLog.e(TAG, "Start record animation error: ${e.message}")
        }
    }

    private fun stopRecordAnimation() {
        try {
            recordAnimationTimer?.cancel()
            recordAnimationTimer = null
            // Also drops a pending "show again" post, so the final post below is what leaves the
            // icon visible.
            recordAnimationHandler?.removeCallbacksAndMessages(null)
            
            recordAnimationHandler?.post {
                try {
                    val recordTimeIv = binding.root.findViewById<View>(R.id.tag_record_time_iv)
                    recordTimeIv?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    KLog.e(TAG, "Record animation cleanup error: ${e.message}")
                }
            }
            
            KLog.i(TAG, "Record animation stopped")
        } catch (e: Exception) {
            KLog.e(TAG, "Stop record animation error: ${e.message}")
        }
    }

    private fun startRecordingTimeCounter() {
        try {
            // Duration comes from this timestamp, not from counting ticks, so late or dropped
            // timer ticks do not add up to drift.
            recordingStartTime = System.currentTimeMillis()
            recordingDuration = 0L
            
            if (recordingTimeHandler == null) {
                recordingTimeHandler = Handler(Looper.getMainLooper())
            }
            
            // Cancels any previous timer, so only one counter ticks at a time.
            stopRecordingTimeCounter()
            
            updateRecordingTimeDisplay(0L)
            
            recordingTimeTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        recordingTimeHandler?.post {
                            try {
                                val currentTime = System.currentTimeMillis()
                                recordingDuration = (currentTime - recordingStartTime) / 1000
                                updateRecordingTimeDisplay(recordingDuration)
                            } catch (e: Exception) {
                                KLog.e(TAG, "Recording time update error: ${e.message}")
                            }
                        }
                    }
                }, 1000, 1000)
            }
            
            KLog.i(TAG, "Recording time counter started")
        } catch (e: Exception) {
            KLog.e(TAG, "Start recording time counter error: ${e.message}")
        }
    }

    private fun stopRecordingTimeCounter() {
        try {
            recordingTimeTimer?.cancel()
            recordingTimeTimer = null
            // Pending tick updates are dropped first, so the reset posted below is not overwritten
            // by a late tick.
            recordingTimeHandler?.removeCallbacksAndMessages(null)
            
            recordingTimeHandler?.post {
                try {
                    binding.videoRecordTimeTv.text = "00:00:00"
                } catch (e: Exception) {
                    KLog.e(TAG, "Recording time reset error: ${e.message}")
                }
            }
            
            KLog.i(TAG, "Recording time counter stopped")
        } catch (e: Exception) {
            KLog.e(TAG, "Stop recording time counter error: ${e.message}")
        }
    }

    /**
     * 以 时:分:秒 格式显示录制时长
     */
    private fun updateRecordingTimeDisplay(durationInSeconds: Long) {
        try {
            // For example, 3725 s gives 1, 2 and 5, shown as "01:02:05". Hours are not capped at
            // 24.
            val hours = durationInSeconds / 3600
            val minutes = (durationInSeconds % 3600) / 60
            val seconds = durationInSeconds % 60
            val timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            binding.videoRecordTimeTv.text = timeText
        } catch (e: Exception) {
            KLog.e(TAG, "Update recording time display error: ${e.message}")
        }
    }

    /**
     * 关闭音频
     */
    private fun closeAudioCall() {
        // Does nothing unless the intercom layout is showing.
        if (binding.waveRl.visibility == View.VISIBLE) {
            audioEnableByUser = false
            binding.audioIv.isPressed = false
            // A queued 4104 message is removed before stopping, so it cannot run after the call
            // ends.
            if (mHandler.hasMessages(4104)) {
                mHandler.removeMessages(4104)
            }
            voiceIntercomManager?.stop()
            stopMinisoAudio()
            hideAudioLayout()
        }
    }

    /**
     * 显示录音布局
     */
    private fun showAudioLayout() {
        binding.waveRl.visibility = View.VISIBLE
        try {
            // Disposes the previous interval, so repeated calls never run two counters at once.
            timeSub?.dispose()
            timeSub = Flowable.interval(1, TimeUnit.SECONDS).onBackpressureDrop().subscribeOn(Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()).subscribe {
                // 加一个防空保护，防止在页面销毁时异步回调抛出 NPE
                timeCount++
                binding?.waveSecondTv?.text =
                    String.format(getString(R.string.audio_second), "${if (timeCount > 9) "" else "0"}$timeCount")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏录音布局
     */
    private fun hideAudioLayout() {
        binding.waveRl.visibility = View.GONE
        timeSub?.dispose()
        timeCount = 0
        binding.waveSecondTv?.text = String.format(getString(R.string.audio_second), "00")
    }

    /**
     * 设置对讲接口错误的UI显示
     */
    fun setWaveAudioError() {
        binding.waveSecondTv?.setText(R.string.audio_play_failed)
        // Stops the counter but leaves the layout visible and keeps timeCount, so the error text
        // stays in place of the seconds.
        timeSub?.dispose()
    }

    /**
     * 初始化 Socket连接对象
     */
    private fun initSocket() {
        KLog.w(TAG, "initSocket()~")
        
        voiceIntercomManager = VoiceIntercomManager.Builder()
            .setCallback(object : VoiceIntercomCallback() {
                override fun onConnected() {
                    KLog.d(TAG, "Voice intercom connected")
                    // Connection events change the UI only after the user has turned intercom on.
                    if (audioEnableByUser) {
                        showAudioLayout()
                    }
                }
                
                override fun onDisconnected() {
                    KLog.d(TAG, "Voice intercom disconnected")
                    if (audioEnableByUser) {
                        setWaveAudioError()
                    }
                }
                
                override fun onError(error: Exception) {
                    KLog.e(TAG, "Voice intercom error: ${error.message}")
                    if (audioEnableByUser) {
                        setWaveAudioError()
                    }
                }
                
                override fun onResponse(message: String) {
                    try {
                        val obj = org.json.JSONObject(message)
                        val session = obj.optString("session")
                        // The start-call request is sent only when the reply carries a non-empty
                        // session. A reply that cannot be parsed is only logged.
                        if (!TextUtils.isEmpty(session)) {
                            val params = OkHttpRequestParams()
                            val requestJson = JSONObject()
                            // If mDeviceData is null, the request is sent with a null device id.
                            requestJson["devicesId"] = mDeviceData?.id
                            requestJson["sessionId"] = session
                            params.applicationJson(requestJson)
                            OkHttpRequest.post(
                                "teldatro-device/audio/startOnvifAudioCall",
                                params,
                                object : BaseHttpRequestCallback<String>() {}
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                
                override fun onAudioVolume(volume: Int) {
                }
            })
            .build()
    }

    /**
     * 对设备放大操作
     */
    fun ptzZoomIn() {
        KLog.i(TAG, "ptzZoomIn()~")
        PlayManager.getInstance().ptzCtrl(5, 8, mDeviceId)
    }

    /**
     * 对设备缩小操作
     */
    fun ptzZoomOut() {
        KLog.i(TAG, "ptzZoomOut()~")
        PlayManager.getInstance().ptzCtrl(5, 7, mDeviceId)
    }

    /**
     * 设置比例尺文字
     */
    @SuppressLint("SetTextI18n")
    internal fun setScaleText(scaleFactor: Float) {
        val df = DecimalFormat("0.0")
        binding.scaleTv.text = "${df.format(scaleFactor)}X"
        // The label is shown only above 1x. For example, 1.46 is shown as "1.5X".
        if (scaleFactor > 1) {
            binding.scaleTv.visibility = View.VISIBLE
        } else {
            binding.scaleTv.visibility = View.GONE
        }
    }

    /**
     * 切换数字模式
     */
    private fun switchDigital(isOpen: Boolean) {
        KLog.i(TAG, "switchDigital(isOpen: $isOpen)~")
        try {
            // PTZ显示控制
            val showPtz = mVideoFlag == 2 && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges(
                "PTZ_CONTROL"
            )
            binding.videoContainerPtz.visibility = if (showPtz) View.VISIBLE else View.GONE
            // 横屏缩放/焦点归零
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()
            // 刷新控制按钮和横屏手势
            showControlButtons()
            updateLandscapeGesture()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * PTZ方向键长按
     */
    fun ptzMoveStart(command: Int) {
        KLog.i(TAG, "ptzMoveStart(command: $command)~")
        isPTZLongPressed = true
        // The command value is sent directly as the handler message code.
        mHandler.sendEmptyMessage(command)
    }

    /**
     * PTZ方向键抬起
     */
    fun ptzMoveStop() {
        KLog.i(TAG, "ptzMoveStop()~")
        isPTZLongPressed = false
        // Step sizes go back to 2 only when xStepFlag is 0.
        if (xStepFlag == 0) {
            xStepSize = 2
            yStepSize = 2
        }
        // No stop command is sent when there is no device id.
        mDeviceId?.let {
            PlayManager.getInstance().ptzCtrlStop(it)
        }
    }

}
