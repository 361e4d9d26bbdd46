package com.dallalix.lib_video.activity

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.timebar.RulerView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import kotlin.math.pow

// This file shows one part of the VideoActivity class: the camera PTZ touch controls,
// and the handling of the living/history, audio and AI event modes.
@Suppress("LocalVariableName")
class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    val TAG = VideoActivity::class.java.simpleName
    private var binding: ActivityVideoBinding? = null

    private var rulerView: RulerView? = null

    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var replayTime: Long = 0
    private var isFirstRecordCheck = false

    internal var mVideoFragment: VideoPlayFragment? = null
    private var deviceTv: AppCompatTextView? = null

    /**
     * Every listener returns false, so the event still reaches the view's own onTouchEvent.
     * ACTION_UP only arrives if that handler takes the ACTION_DOWN, for example when the view is
     * clickable.
     */
    private fun cameraControl() {
        binding?.tvRobotForward?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    mVideoFragment?.robotCameraPtz(true, 141, 8)//上
                }
                // Robot buttons stop with an explicit code, 145. The camera arrows below stop with
                // robotCameraPtz(false) and no code.
                MotionEvent.ACTION_UP -> {
                    mVideoFragment?.robotCameraPtz(false, 145)//停止
                }
            }
            false
        }

        binding?.tvRobotLeft?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    mVideoFragment?.robotCameraPtz(true, 143, 8)//左
                }
                MotionEvent.ACTION_UP -> {
                    mVideoFragment?.robotCameraPtz(false, 145)//停止
                }
            }
            false
        }

        binding?.tvRobotRight?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    mVideoFragment?.robotCameraPtz(true, 144, 8)//右
                }
                MotionEvent.ACTION_UP -> {
                    mVideoFragment?.robotCameraPtz(false, 145)//停止
                }
            }
            false
        }


        binding?.ivCameraUp?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The pressed direction gets its own ring background. ACTION_UP always puts
                    // back the shared neutral drawable.
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_camera_forward_vertical)
                    KLog.d("相机控制", "向上，按下")
                    mVideoFragment?.robotCameraPtz(true, 1, 8)//上
                }
                MotionEvent.ACTION_UP -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_f7f7f7_border_ff9900_r12)
                    KLog.d("相机控制", "向上，抬起")
                    mVideoFragment?.robotCameraPtz(false)
                }
            }
            false
        }

        binding?.ivCameraLeft?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_camera_left_vertical)
                    KLog.d("相机控制", "向左，按下")
                    mVideoFragment?.robotCameraPtz(true, 3, 8)//左
                }
                MotionEvent.ACTION_UP -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_f7f7f7_border_ff9900_r12)
                    KLog.d("相机控制", "向左，抬起")
                    mVideoFragment?.robotCameraPtz(false)
                }
            }
            false
        }

        binding?.ivCameraBottom?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_camera_bottom_vertical)
                    KLog.d("相机控制", "向下，按下")
                    mVideoFragment?.robotCameraPtz(true, 2, 8)//下
                }
                MotionEvent.ACTION_UP -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_f7f7f7_border_ff9900_r12)
                    KLog.d("相机控制", "向下，抬起")
                    mVideoFragment?.robotCameraPtz(false)
                }
            }
            false
        }

        binding?.ivCameraRight?.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_camera_right_vertical)
                    KLog.d("相机控制", "向右，按下")
                    mVideoFragment?.robotCameraPtz(true, 4, 8)//右
                }
                MotionEvent.ACTION_UP -> {
                    binding?.rlCameraPtz?.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_f7f7f7_border_ff9900_r12)
                    KLog.d("相机控制", "向右，抬起")
                    mVideoFragment?.robotCameraPtz(false)
                }
            }
            false
        }
    }

    private fun switchLivingHistory(isChecked: Boolean) {
        KLog.i(TAG, "switchLivingHistory($isChecked)")
        // Leaving either mode closes the audio panel, the PTZ layout and the robot panel.
        // Unchecking the robot toggle keeps it in step with the hidden panel.
        if (binding?.videoAudioLayout != null && binding?.videoAudioLayout?.visibility == View.VISIBLE) {
            binding?.videoAudioLayout?.visibility = View.GONE
        }
        showOrHidePtzLayout(false)
        if (binding?.rlRobot != null && binding?.rlRobot?.visibility == View.VISIBLE) {
            binding?.rlRobot?.visibility = View.GONE
            binding?.videoRobotControl?.setChecked(false)
        }

        // The download toggle shows only in history mode, and it is always reset to unchecked on
        // every switch.
        binding?.videoMendianVideoDownload?.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding?.videoMendianVideoDownload?.isChecked = false
        mVideoDownloadFragment?.showOrHideDownLoadView(false)
        binding?.videoContainerBottomAudio?.isChecked = false
        if (isChecked) //直播-》回放
        {
            returnHistoryRecord(false)
            // The ruler's time is set first. A positive replayTime then overrides it, so a stored
            // replay point wins over the ruler.
            val currentTimeMill = rulerView?.getCurrentTimeMillis() ?: 0L
            mVideoDownloadFragment?.setCurrentTime(currentTimeMill)
            if (replayTime > 0) {
                mVideoDownloadFragment?.setCurrentTime(replayTime)
            }
            // This runs after the time is set, so the reset works from the chosen start time.
            mVideoDownloadFragment?.resetData(needToResetSpeedTable = false, false)
            isFirstRecordCheck = false
        } else {
            returnLiving()
            // Live view plays at the normal speed, which speed 0 selects here.
            mVideoFragment?.setCurrentSpeed(0)
            try {
                //切换到直播，需要恢复正常1倍速
                mVideoDownloadFragment?.timeView?.let {
                    // The scale is 2^n for speed step n. Here n = 0 gives 2.0.pow(0) = 1, the 1x
                    // scale.
                    mVideoDownloadFragment?.timeView?.setMoveScaleLocal(2.0.pow(0).toInt())
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 音频对讲
     */
    private fun showAudioDialog(isChecked: Boolean) {
        if (isChecked) {
            // onStart makes the layout visible before the slide-in so the motion can be seen. It
            // also closes the PTZ layout so the two panels never show together.
            YoYo.with(Techniques.SlideInUp)
                .duration(300)
                .onStart { binding?.videoAudioLayout?.visibility = View.VISIBLE;showOrHidePtzLayout(false) }
                .playOn(binding?.videoAudioLayout)
        } else {
            // Visibility drops to GONE only in onEnd, after the 300 ms slide-out has played.
            YoYo.with(Techniques.SlideOutDown)
                .duration(300)
                .onEnd { binding?.videoAudioLayout?.visibility = View.GONE }
                .playOn(binding?.videoAudioLayout)
        }
    }

    /**
     * The default false means leaving AI event mode.
     */
    private fun enterAiEVentModel(isChecked: Boolean = false) {
        KLog.i(TAG, "enterAiEVentModel($isChecked)")
        // Entering the mode hides all four content fragments and swaps the checkbox label to its
        // back text.
        if (isChecked) {
            binding?.aiEventCheckBox?.setText(R.string.str_ai_event_back)
            showOrHideVideoPictureFragment(false)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
        } else {
            // Leaving restores the label, unchecks the device manager toggle and shows deviceTv
            // again.
            binding?.aiEventCheckBox?.setText(R.string.str_ai_event)
            binding?.videoMendianDeviceManager?.setChecked(false)
            deviceTv?.visibility = View.VISIBLE
        }
    }

}
