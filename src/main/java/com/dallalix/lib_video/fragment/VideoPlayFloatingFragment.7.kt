package com.dallalix.lib_video.fragment

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.RecordingPostProcessor
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.teldatro.common.Constants
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.CircleControlView
import com.teldatro.widget.cruises.CirclePtzView
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter?>(), IVideoPlayView {
    private val TAG = ""
    private var audioIv: View? = null

    lateinit var binding: FragmentVideoPlayFloatingBinding
    var mVideoPlayUtils: VideoPlayUtils? = null // 视频播放器封装类实例
    private var socketClient: AudioSocketClient? = null // 发送音频对象
    private var ptzView: CirclePtzView? = null
    var circleControlView: CircleControlView? = null
    var ptzFlexibilityTv: TextView? = null
    private var timeSub: Disposable? = null //对讲计时器
    private var timeCount = 0 // 对讲计时器
    private var isAudioEnable = false // 是否购买了对讲功能
    private var audioEnableByUser = false // 当前session接通过对讲


    private var isRecording = false // 录制状态
    private var isSavingRecording = false // 录制保存状态
    private var mRecordPath: String? = null // 当前录制的文件路径
    private var pendingRecordPath: String? = null
    private var pendingRecordNeedsNormalization = false
    private var recordAnimationTimer: Timer? = null // 录制动画定时器
    private var recordAnimationHandler: Handler? = null // 录制动画处理器
    private var recordingTimeTimer: Timer? = null // 录制时间计时器
    private var recordingTimeHandler: Handler? = null // 录制时间处理器
    private var recordingStartTime: Long = 0 // 录制开始时间戳
    private var recordingDuration: Long = 0 // 录制持续时间(秒)

    /**
     * 开始录制
     */
    private fun startRecord() {
        KLog.i(TAG, "startRecord()~")
        // A new recording is refused both while one runs and while the previous file is still
        // being saved, so a save in progress is never overlapped.
        if (isRecording || isSavingRecording) {
            ToastUtil.showToast(mActivity, if (isRecording) "已经在录制中" else getString(R.string.doing))
            return
        }

        // 确保录制目录存在
        val recordDir = File(Constants.Path.SD_RECORD_PATH)
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }

        // 生成录制文件路径
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The name only resolves to the second, so two starts within the same second would produce
        // the same path.
        val recordFile = "record_$timeStamp.mp4"
        mRecordPath = File(recordDir, recordFile).absolutePath

        KLog.i(TAG, "startRecord()~ mRecordPath:$mRecordPath ")

        // 开始录制
        val result = mVideoPlayUtils?.startRecord(mRecordPath) ?: -1
        if (result == 0) {
            isRecording = true
            // 启动录制时间计时器
            startRecordingTimeCounter()
            return
        } else {
            // 录制失败时显示错误提示
            ToastUtil.showToast(mActivity, getString(R.string.recoding_failed))
        }
    }

    /**
     * 停止录制
     */
    private fun stopRecord() {
        KLog.i(TAG, "stopRecord()~")
        if (isRecording) {
            KLog.i(TAG, "stopRecord:$mRecordPath ~")
            // The path is captured before stopping, so the save uses the file that was just
            // recorded.
            val recordPath = mRecordPath
            // With the ijk recorder, saving is deferred. The path and the HEVC normalization flag
            // are parked in the pending fields instead of being saved here.
            val shouldPostProcessLater = mVideoPlayUtils?.let {
                it.isIjkRecorder && !recordPath.isNullOrBlank()
            } == true
            if (shouldPostProcessLater) {
                pendingRecordPath = recordPath
                pendingRecordNeedsNormalization =
                    mVideoPlayUtils?.shouldNormalizeIjkHevcRecording() == true
                // This is set before stopRecord so that startRecord is already blocked while the
                // deferred save is outstanding.
                isSavingRecording = true
            }
            val result = mVideoPlayUtils?.stopRecord() ?: -1
            KLog.i(TAG, "stopRecord result:$result")
            if (result == 0) {
                isRecording = false
                stopRecordingTimeCounter()
                stopRecordAnimation()
                // 录制完成后保存录制文件
                if (!shouldPostProcessLater) {
                    saveRecording(recordPath, false)
                }
            } else {
                // If the stop fails, the pending state is rolled back so the next start is not
                // blocked.
                pendingRecordPath = null
                pendingRecordNeedsNormalization = false
                isSavingRecording = false
                ToastUtil.showToast(mActivity, String.format(getString(R.string.recoding_stop_failed_reason), result.toString()))
            }
        }
    }

    private fun saveRecording(recordPath: String?, normalizeHevc: Boolean) {
        // The application context is used so the post-processor does not hold on to the fragment's
        // activity.
        val appContext = context?.applicationContext
        if (recordPath.isNullOrBlank() || appContext == null) {
            // isSavingRecording is cleared on every exit path. Otherwise startRecord would stay
            // blocked.
            isSavingRecording = false
            if (isAdded) {
                ToastUtil.showToast(mActivity, getString(R.string.save_fail))
            }
            return
        }

        isSavingRecording = true
        RecordingPostProcessor.process(appContext, recordPath, normalizeHevc) { saved ->
            isSavingRecording = false
            // The callback may arrive after the fragment is detached, so the toast is only shown
            // while it is added.
            if (isAdded) {
                ToastUtil.showToast(mActivity, getString(if (saved) R.string.saved_to_photo else R.string.save_fail))
            }
        }
    }

    /**
     * 开始录制动画
     */
    private fun startRecordAnimation() {
        try {
            // 在主线程中执行动画
            if (recordAnimationHandler == null) {
                recordAnimationHandler = Handler(Looper.getMainLooper())
            }
            // Any earlier timer is cancelled first so two blink loops never run at once.
            stopRecordAnimation() // 先停止之前的动画
            
            // 创建定时器，每2秒闪烁一次
            recordAnimationTimer = Timer()
            // The timer thread only posts to the main handler, and views are touched only there.
            // With a 2000 ms period and a 1000 ms delayed show, the icon is hidden 1 s and shown 1
            // s.
            recordAnimationTimer?.schedule(object : TimerTask() {
                override fun run() {
                    recordAnimationHandler?.post {
                        try {
                            // 获取录制时间图标视图
                            val recordTimeIv = binding.root.findViewById<View?>(R.id.tag_record_time_iv)
                            recordTimeIv?.let { iv ->
                                // 闪烁效果：快速隐藏和显示
                                iv.visibility = View.INVISIBLE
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
            }, 0, 2000) // 每2秒闪烁一次
            
            KLog.i(TAG, "Record animation started")
        } catch (e: Exception) {
            KLog.e(TAG, "Start record animation error: ${e.message}")
        }
    }

    /**
     * 停止录制动画
     */
    private fun stopRecordAnimation() {
        try {
            recordAnimationTimer?.cancel()
            recordAnimationTimer = null
            // This also drops a pending delayed show. The post below then restores VISIBLE, so the
            // icon never stays hidden.
            recordAnimationHandler?.removeCallbacksAndMessages(null)
            
            // 恢复录制时间图标的正常状态
            recordAnimationHandler?.post {
                try {
                    val recordTimeIv = binding.root.findViewById<View?>(R.id.tag_record_time_iv)
                    recordTimeIv?.let { iv ->
                        iv.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "Record animation cleanup error: ${e.message}")
                }
            }
            
            KLog.i(TAG, "Record animation stopped")
        } catch (e: Exception) {
            KLog.e(TAG, "Stop record animation error: ${e.message}")
        }
    }
    
    /**
     * 开始录制时间计时器
     */
    private fun startRecordingTimeCounter() {
        try {
            // The start time is taken before the first tick, and every tick recomputes elapsed
            // time from it.
            recordingStartTime = System.currentTimeMillis()
            recordingDuration = 0

            if (recordingTimeHandler == null) {
                recordingTimeHandler = Handler(Looper.getMainLooper())
            }

            // The stop posts a "00:00:00" reset to the handler. Calling it after creating the
            // handler means that reset still runs.
            stopRecordingTimeCounter() // 先停止之前的计时器
            updateRecordingTimeDisplay(0)

            recordingTimeTimer = Timer()
            // Duration comes from the wall clock rather than a tick count, so late or missed ticks
            // cause no drift. For example, a start at 10000 ms and a tick at 13500 ms give 3 s,
            // shown as "00:00:03".
            recordingTimeTimer?.schedule(object : TimerTask() {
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
            }, 1000, 1000) // 统一使用1000ms间隔
             
             KLog.i(TAG, "Recording time counter started")
        } catch (e: Exception) {
            KLog.e(TAG, "Start recording time counter error: ${e.message}")
        }
    }

    /**
     * 停止录制时间计时器
     */
    private fun stopRecordingTimeCounter() {
        try {
            recordingTimeTimer?.cancel()
            recordingTimeTimer = null
            recordingTimeHandler?.removeCallbacksAndMessages(null)
            
            // 重置录制时间显示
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
     * 更新录制时间显示
     */
    private fun updateRecordingTimeDisplay(durationInSeconds: Long) {
        try {
            // For example, 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05". Hours are not
            // capped, so 100 h or more prints three digits.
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
     * 关闭语音通话
     */
    private fun closeAudioCall(audio: View?) {
        KLog.i(TAG, "closeAudioCall（）~waveRl.visibility:" + (binding.waveRl.visibility == View.VISIBLE))
        // The call is only torn down when the talk layout is showing. Releasing the button in any
        // other case changes nothing.
        if (binding.waveRl.visibility == View.VISIBLE) { // 有显示的语音对讲框
            audioEnableByUser = false
            audio?.isPressed = false
            // This cancels the pending max-duration message scheduled in callAudio, so it cannot
            // fire after a manual release.
            if (mHandler.hasMessages(4104)) { //有在计时的按钮(没有超过最大对讲时间)
                mHandler.removeMessages(4104)
            }
            socketClient?.onStop()
            mVideoPlayUtils?.stopMinisoAudio() // 语音对讲方式
            hideAudioLayout() // 关闭对讲界面
        }
    }

    /**
     * 设置语音通话触摸事件
     */
    fun setAudioCallTouch(audio: View?, _ptzView: CirclePtzView?) {
        KLog.i(TAG, "setAudioCallTouch audio_view:~$audio")
        audioIv = audio
        ptzView = _ptzView
        
        // The listener always returns true, so the view consumes every touch. When the feature is
        // not enabled, the toast is shown for each event, not only for a press.
        audio?.setOnTouchListener { v, event ->
            if (isAudioEnable) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        KLog.i(TAG, "audio click ACTION_DOWN!#audioIv:$audioIv")
                        // The flag is set before the permission request. callAudio checks it, so a
                        // denial (which clears it) prevents a late start.
                        audioEnableByUser = true
                        v.isPressed = true
                        performCodeWithPermission(
                            getString(R.string.access_audio_permissions),
                            object : BaseStatisticsFragment.PermissionCallback() {
                                override fun onPermDenied(code: Int, perms: Array<String?>?, perm: String?, always: Boolean) {
                                    audioEnableByUser = false

                                    // 特别处理麦克风权限被拒绝的情况
                                    val micDenied = perm == Manifest.permission.RECORD_AUDIO
                                    val neverAskAgain = micDenied && useAppByYyqx() && BaseMvpFragment.neverAskAgainMic
                                    ToastUtil.showToast(
                                        mActivity,
                                        if (neverAskAgain) R.string.tip_perm_never_ask_again_json else R.string.tip_perm_deny_json
                                    )
                                }

                                override fun onPermGranted(code: Int, perms: Array<String?>) {
                                    callAudio()
                                }
                            },
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                    MotionEvent.ACTION_UP -> {
                        KLog.i(TAG, "audio click ACTION_UP!#audioIv:$audioIv")
                        closeAudioCall(v)
                    }
                }
            } else {
                ToastUtil.showToast(requireActivity(), R.string.audio_buy_poor_b)
            }
            true
        }
    }

    /**
     * 显示语音对讲布局
     */
    private fun showAudioLayout() {
        binding.waveRl.visibility = View.VISIBLE
        try {
            // The previous subscription is disposed first so two tickers never increment timeCount
            // together.
            timeSub?.dispose()
            // Ticks that the main thread cannot keep up with are dropped rather than queued.
            timeSub = Flowable.interval(1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { 
                    // timeCount is not reset here, only in hideAudioLayout. Values below 10 get a
                    // leading zero, so 5 shows "05" and 12 shows "12".
                    timeCount++
                    // 确保binding已初始化再访问视图
                    binding?.waveSecondTv?.text = String.format(getString(R.string.audio_second), (if (timeCount > 9) "" else "0") + timeCount)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏语音对讲布局
     */
    private fun hideAudioLayout() {
        binding.waveRl.visibility = View.GONE
        timeSub?.dispose()
        timeCount = 0
        // 确保binding已初始化再访问视图
        binding?.waveSecondTv?.let { tv ->
            tv.text = String.format(getString(R.string.audio_second), "00")
        }
    }

    /**
     * 设置语音对讲异常
     */
    fun setWaveAudioError() {
        // The ticker stops but the layout stays visible with the error text. timeCount is only
        // reset by hideAudioLayout.
        binding?.waveSecondTv?.setText(R.string.audio_play_failed)
        timeSub?.dispose()
    }

    /**
     * 开始语音对讲
     */
    private fun callAudio() {
        // This returns if the user has stopped or was denied while the permission prompt was open.
        if (!audioEnableByUser) {
            return
        }
        // Message 4104 caps the talk duration at VIDEO_AUDIO_TIMEOUT. closeAudioCall removes it
        // when the button is released first.
        mHandler.sendEmptyMessageDelayed(4104, VIDEO_AUDIO_TIMEOUT)
        KLog.i(TAG, "ui callCloudVideoAudio....ip" + I_CLIENT_INFO.AUDIO_IP + ",port:" + I_CLIENT_INFO.AUDIO_PORT)
        mVideoPlayUtils?.startMinisoAudio(I_CLIENT_INFO.GBID_ID, I_CLIENT_INFO.AUDIO_IP, I_CLIENT_INFO.AUDIO_PORT)
    }
}
