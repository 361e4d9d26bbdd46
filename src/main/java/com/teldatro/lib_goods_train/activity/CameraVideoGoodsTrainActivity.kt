/*
 * Records two short training videos of goods through a Camera1-backed CameraView: one from a
 * horizontal perspective, then one looking down. It extracts 20 JPEG frames from each video in the
 * background and passes the two frame folders to the next screen. The record button drives a
 * MediaRecorder: prepareMediaRecorder unlocks the camera and releaseMediaRecorder locks it again.
 * A 20-second CountDownTimer ends a take through finishRecord, which stores the video path for the
 * perspective chosen by isHorizontal, updates the step UI and queues frame extraction with
 * FFmpegUtil. The "next" control first switches to the look-down step, then submits once both
 * frame folders hold 20 files.
 */
package com.teldatro.lib_goods_train.activity

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.util.ParamChangeUtil
import com.oblaria.cameraview.util.ScreenUtils
import com.oblaria.cameraview.util.SpecialDeviceUtil
import com.oblaria.cameraview.util.VideoThumbUtils
import com.google.android.cameraview.CameraView
import com.google.android.cameraview.Size
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.common.Constants
import com.teldatro.lib_goods_train.R
import com.teldatro.lib_goods_train.databinding.ActivityCameraVideoBinding
import com.teldatro.lib_goods_train.event.GoBackHomeEvent
import com.teldatro.lib_goods_train.event.TrainNextEvent
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.WdzVideoUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleProgressDialog
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.IOException

/**
 * 商品培训录制视频
 */
class CameraVideoGoodsTrainActivity : ToolbarActivity() {

    lateinit var binding: ActivityCameraVideoBinding
    var cameraId: Int = 0
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var mCamera: Camera? = null

    var mBitmap: Bitmap? = null
    var mPhotoPath: String? = null
    /**
     * Fallback upper bound for handleZoom, kept when the camera reports a non-positive maximum
     * zoom level.
     */
    var mMaxZoom: Float = 90.0f
    var mCameraPreviewSize: Size? = null
    var oldDist: Float = 1.0f

    var circleProgressDialog: CircleProgressDialog? = null
    var isFromAlbum = false
    var mDisplayRotation = 0
    var mDisplayOrientation = 0

    /**
     * Set to 1002 when a recording is started; nothing else in this class reads it.
     */
    var mVideoType: Int = 1000
    private var mMediaRecorder: MediaRecorder? = null
    private var mRecorderVideoPath: String? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Despite its name, holds the elapsed recording time in milliseconds, computed in onTick; the
     * record button compares it with 5000 before allowing a manual stop.
     */
    private var millisUntilFinished = 0L
    /**
     * True between a successful MediaRecorder.start() and finishRecord; it decides whether a
     * record-button tap starts or stops a take.
     */
    private var isRecording = false

    private var angle = 0

    private var mSensorManager: SensorManager? = null


    /**
     * True while the first (horizontal) perspective is being shot; the next-perspective action
     * sets it to false, and from then on finishRecord and extractVideoFrames write into the
     * look-down fields.
     */
    private var isHorizontal = true

    /**
     * Video paths per perspective; a non-empty value makes the record button show the reshoot
     * prompt, and reshooting resets the value to an empty string.
     */
    private var horizontalPath: String? = null
    private var lookDownPath: String? = null
    /**
     * Per-take frame folders filled by the FFmpeg task; submission needs both to be non-empty and
     * to contain exactly 20 files.
     */
    private var horizontalFramesPath: String? = null
    private var lookDownFramesPath: String? = null
    /**
     * Cleared when an extraction task starts and set again on completion, so submit is ignored
     * while frames are still being written.
     */
    private var isFinishFrames = true

    /**
     * Set when submit is tapped before both folders hold 20 frames; the extraction completion
     * callback then re-clicks the next control so submission retries automatically.
     */
    private var islickTrain = false

    override fun provideViewBindingView(): View {
        binding = ActivityCameraVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, 0)
        circleProgressDialog = CircleProgressDialog(this)
        screenWidth = ScreenUtils.getScreenWidth(this)
        screenHeight = ScreenUtils.getScreenHeight(this)
        binding.recordCameraView.addCallback(mCallback)
        binding.recordCameraView.flash = 0
        binding.btvRecordTip.text = getString(R.string.record_count_down, 20)
        // 20-second limit with one-second ticks. onTick turns remaining time into elapsed time;
        // for example, 14,500 ms remaining gives 5,500 ms elapsed, which passes the 5-second
        // minimum, and the tip shows 14.
        countDownTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                this@CameraVideoGoodsTrainActivity.millisUntilFinished = 20000 - millisUntilFinished
                binding.btvRecordTip.contentColor =
                    ContextCompat.getColor(
                        this@CameraVideoGoodsTrainActivity,
                        R.color.color_4DDE2727
                    )
                binding.btvRecordTip.text = getString(
                    R.string.shooting_in_progress,
                    millisUntilFinished / 1000
                )
            }

            // Reaching the 20-second limit ends the take the same way a manual stop does.
            override fun onFinish() {
                finishRecord()
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // When isFromAlbum is set, this resume skips restarting the camera once and clears the
        // flag; otherwise the preview is shown and started.
        if (!isFromAlbum) {
            binding.rlRoot.visibility = View.VISIBLE
            binding.recordCameraView.start()
        } else {
            isFromAlbum = false
        }
        //注册方向传感器
        registerSensorManager(this)
    }

    override fun onPause() {
        // The camera is stopped before the sensor listener is removed and before the superclass
        // pause runs.
        binding.recordCameraView.stop()
        //解注册方向传感器
        unregisterSensorManager(this)
        super.onPause()
    }


    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            // llBg is the dimmed background of the reshoot prompt; while it is visible, this tap
            // is ignored, as it is for most controls here.
            if (binding.llBg.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            finish()
        }

        binding.ivAlbum.setOnClickListener {
            // Leaving for the album also closes this screen, so any unsaved take state is dropped.
            readyGo(GoodsTrainAlbumActivity::class.java)
            finish()
        }

        // Each preview frame is forwarded to setPhoto with the camera's current preview
        // dimensions.
        binding.recordCameraView.setPreviewCallback { data, camera ->
            val size = camera.parameters.previewSize
            setPhoto(data, size.width, size.height)
        }

        binding.ivFlashLight.setOnClickListener {
            if (binding.llBg.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            // Flash toggles only between modes 2 and 0; the early return keeps the second check
            // from switching it straight back. Any other mode value is left unchanged.
            if (binding.recordCameraView.flash == 2) {
                binding.recordCameraView.flash = 0
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.sgd_close
                        )
                    )

                }
                return@setOnClickListener
            }
            if (binding.recordCameraView.flash == 0) {
                binding.recordCameraView.flash = 2
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.sgd_open
                        )
                    )

                }
            }
        }

        binding.customVideoRecordBtn.setOnClickListener {
            // Ignores taps that repeat within 600 ms.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if (binding.llBg.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            KLog.d("yaoao", "isRecording:$isRecording")
            // If the current perspective already has a video, the tap opens the reshoot prompt
            // instead of recording; the reshoot button clears the path and taps this button again.
            if (isHorizontal) {
                if (horizontalPath.isNullOrEmpty().not()) {
                    binding.llBg.visibility = View.VISIBLE
                    binding.cslShootingTip.visibility = View.VISIBLE
                    return@setOnClickListener
                }
            } else {
                if (lookDownPath.isNullOrEmpty().not()) {
                    binding.llBg.visibility = View.VISIBLE
                    binding.cslShootingTip.visibility = View.VISIBLE
                    return@setOnClickListener
                }
            }
            // A second tap while recording is a stop request, refused until at least 5000 ms have
            // elapsed. The timer is cancelled first so that onFinish cannot call finishRecord a
            // second time.
            if (isRecording) {
                if (millisUntilFinished < 5000) {
                    ToastUtil.showToast(
                        this@CameraVideoGoodsTrainActivity,
                        getString(R.string.please_shoot_video_5_seconds)
                    )
                    return@setOnClickListener
                }
                countDownTimer?.cancel()
                finishRecord()
                return@setOnClickListener
            }

            // Switches the button to its square (recording) look before the recorder starts;
            // finishRecord switches it back.
            binding.customVideoRecordBtn.setSquareMode(!isRecording)
            if (!isRecording) {
                // If preparation fails, the recorder is released, which locks the camera again,
                // and nothing starts.
                if (!prepareMediaRecorder()) {
                    releaseMediaRecorder()
                    return@setOnClickListener
                }
                // The timer starts only after start() succeeds. If start() throws, the recorder is
                // stopped and released and the partial file is deleted after a 500 ms delay.
                runOnUiThread {
                    try {
                        mVideoType = 1002
                        mMediaRecorder?.also {
                            it.start()
                            isRecording = true
                            countDownTimer?.start()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mHandler!!.postDelayed({
                            try {
                                mMediaRecorder?.also {
                                    it.stop()
                                    releaseMediaRecorder()
                                }
                                clearRecorderFile()
                            } catch (ee: Exception) {
                                ee.printStackTrace()
                            }
                        }, 500)
                    }
                }
                return@setOnClickListener
            }

            mHandler!!.postDelayed({
                try {
                    mMediaRecorder?.also {
                        it.stop()
                        releaseMediaRecorder()
                        isRecording = false
                        Log.d("yaoao", "go")
                        countDownTimer?.cancel()
                    }
                } catch (e: Exception) {
                    isRecording = false
                    e.printStackTrace()
                }
            }, 500)

        }

        binding.flPreview.setOnClickListener {
            if (binding.llBg.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            // Preview opens only after a completed take, detected by the tip text. It passes the
            // current perspective under "boolean" and the horizontal and look-down video paths
            // under "picture" and "data".
            if (binding.btvRecordTip.text.toString() == getString(R.string.shooting_has_completed)) {
                readyGo(TrainVideoPlayActivity::class.java, Bundle().apply {
                    putBoolean("boolean", isHorizontal)
                    putString("picture", horizontalPath)
                    putString("data", lookDownPath)
                })
            }
        }

        binding.llNextPerspective.setOnClickListener {
            if (binding.llBg.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            val nextPerspectiveText = binding.tvNext.text.toString()
            // The tv_next text selects the action: the next-perspective label switches to the
            // look-down step, and the submit label is set by finishRecord only after both videos
            // exist.
            if (nextPerspectiveText == getString(R.string.next_perspective)) {
                isHorizontal = false
                binding.llHorizontalPerspective.setBackgroundResource(R.drawable.bg_grey_radius_18)
                binding.ll45Perspective.setBackgroundResource(R.drawable.bg_white_radius_18)
                binding.btv45Num.contentColor =
                    ContextCompat.getColor(this@CameraVideoGoodsTrainActivity, R.color.color_FF333333)
                binding.btv45Num.setTextColor(
                    ContextCompat.getColor(
                        this@CameraVideoGoodsTrainActivity,
                        R.color.white
                    )
                )
                binding.tv45.setTextColor(
                    ContextCompat.getColor(
                        this@CameraVideoGoodsTrainActivity,
                        R.color.color_FF000000
                    )
                )
                // Resets the tip to the 20-second countdown and hides the previous thumbnail and
                // the next control until the look-down take finishes.
                binding.btvRecordTip.text = getString(R.string.record_count_down, 20)
                binding.ifvPreview.visibility = View.GONE
                binding.llNextPerspective.visibility = View.GONE
                binding.ivIndicatorLine.setBackgroundResource(R.drawable.ico_indicator_line_45)
            } else if (nextPerspectiveText == getString(R.string.submit_training)) {
                //判断是否提取视频帧成功
                if (horizontalFramesPath.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                if (lookDownFramesPath.isNullOrEmpty() || !isFinishFrames) {
                    return@setOnClickListener
                }
                // Counts the files in both folders; only exactly 20 frames in each opens the
                // picture screen. Otherwise a toast asks the user to wait, and islickTrain makes
                // the next extraction completion retry this click.
                if (checkExtractVideoFramesSuccess()) {
                    islickTrain = false
                    readyGo(TrainPicActivity::class.java, Bundle().apply {
                        putString("picture", horizontalFramesPath)
                        putString("data", lookDownFramesPath)
                    })
                } else {
                    islickTrain = true
                    ToastUtil.showToast(
                        this@CameraVideoGoodsTrainActivity,
                        getString(R.string.please_wait_video_generating_images)
                    )
                }
            }
        }

        binding.btvReshoot.setOnClickListener {
            binding.cslShootingTip.visibility = View.GONE
            binding.llBg.visibility = View.GONE
            // Clearing the stored path for the current perspective lets the record button's
            // existing-video check pass, so the programmatic click starts a new take.
            if (isHorizontal) {
                horizontalPath = ""
            } else {
                lookDownPath = ""
            }
            binding.customVideoRecordBtn.performClick()

        }

        binding.btvNoReshoot.setOnClickListener {
            // Declining only closes the prompt; the stored video stays.
            binding.cslShootingTip.visibility = View.GONE
            binding.llBg.visibility = View.GONE
        }

    }

    val mCallback: CameraView.Callback = object : CameraView.Callback() {

        // Caches the Camera1 instance needed to unlock and lock around MediaRecorder, the zoom
        // bound and the current preview size, after recomputing display orientation.
        override fun onCameraOpened(cameraView: CameraView) {
            setDisplayOrientation()
            mCamera = cameraView.cameraForCamera1
            mMaxZoom = cameraView.getMaxZoomLevel()
            // A non-positive maximum, such as 0 from a camera without zoom, falls back to 90.
            mMaxZoom = if (mMaxZoom > 0) mMaxZoom else 90.0f
            mCameraPreviewSize = binding.recordCameraView.getCurrentPreviewSize()
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)
        }

        override fun onCameraClosed(cameraView: CameraView) {

        }

        override fun onCameraError(cameraView: CameraView) {

        }

    }


    fun setDisplayOrientation() {
        // Rotation comes first because the orientation is derived from it and cameraId;
        // prepareMediaRecorder uses mDisplayRotation for front-camera orientation hints.
        mDisplayRotation = CameraUtils.getDisplayRotation(this@CameraVideoGoodsTrainActivity)
        mDisplayOrientation = CameraUtils.getDisplayOrientation(mDisplayRotation, cameraId)
    }


    /**
     * 缩放
     *
     * @param isZoomIn 是否放大
     */
    fun handleZoom(isZoomIn: Boolean) {
        // Steps zoom by 1.0 per call within the bounds: at 90 with a maximum of 90, zoom in leaves
        // 90, and at 0, zoom out leaves 0.
        var zoomOffset = binding.recordCameraView.getCameraZoomLevel()
        if (isZoomIn) {
            if (zoomOffset < mMaxZoom) zoomOffset += 1.0f
        } else if (zoomOffset > 0) {
            zoomOffset -= 1.0f
        }
        binding.recordCameraView.setCameraZoom(zoomOffset);
    }

    fun setPhoto(data: ByteArray, width: Int, height: Int) {
    }


    /**
     * Builds a one-item upload list only when the file exists and is non-empty; otherwise the list
     * passed to OssManager is empty.
     */
    fun uploadOssImage(path: String) {
        val images = mutableListOf<OssFileModel>()
        val file = File(path)
        if (file.exists() && file.length() > 0) {
            images.add(OssFileModel().apply {
                this.url = path
                this.isOriginal = false
                this.type = 0
            })
        }
        OssManager.with(this)
            .setPicList(images)
            .setBusinessCode("teldatro-ai")
            .setCompressImage(if (file.length() > 1024 * 1024 * 2) true else false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(ossManagerEvent: OssManagerEvent) {
                    // Each upload event clears the RxBus, and an event of type 3 shows the
                    // annotating progress dialog.
                    RxBus.getDefault().clear()
                    if (ossManagerEvent.type == 3) {
                        startDialog(getString(R.string.annotating))
                    }

                }
            })
            .start()
    }


    /**
     * Euclidean distance between two points; for example, (0,0) and (3,4) give 5.
     */
    fun getDistance(pSx: Float, pSy: Float, pDx: Float, pDy: Float): Float {
        return Math.sqrt(((pSx - pDx) * (pSx - pDx) + (pSy - pDy) * (pSy - pDy)).toDouble())
            .toFloat()
    }

    /**
     * 注册方向传感器
     */
    fun registerSensorManager(context: Context) {
        // The SensorManager is fetched lazily on first use and reused; the accelerometer is
        // registered at normal delay.
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            mSensorManager?.registerListener(
                sensorEventListener,
                mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * 解注册方向传感器
     */
    fun unregisterSensorManager(context: Context) {
        // Uses the same lazily obtained manager, so unregistering before any registration still
        // works.
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            mSensorManager?.unregisterListener(sensorEventListener)
        }
    }

    /**
     * 获取方向传感器的监听
     */
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // Ignores events from sensors other than the accelerometer.
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.type) {
                return
            }
            val values = event.values
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }


    /**
     * 准备MediaRecorder
     *
     * @return
     */
    private fun prepareMediaRecorder(): Boolean {
        // Reuses an existing recorder by resetting it, instead of creating a new one.
        if (mMediaRecorder == null) {
            mMediaRecorder = MediaRecorder()
        } else {
            mMediaRecorder!!.reset()
        }
        // The camera must be unlocked before MediaRecorder can use it; releaseMediaRecorder locks
        // it again. The recorder is also handed to the CameraView.
        mCamera!!.unlock()
        binding.recordCameraView.setMediaRecorder(mMediaRecorder)
        mMediaRecorder!!.setVideoSource(MediaRecorder.VideoSource.CAMERA)
        mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
        try {
            // Video bitrate is 2.5 Mbps on devices flagged by SpecialDeviceUtil and 5 Mbps
            // otherwise, with 3 Mbps if either call throws.
            if (SpecialDeviceUtil.isSpecialDevice()) {
                mMediaRecorder?.setVideoEncodingBitRate(2500000)
            } else {
                mMediaRecorder?.setVideoEncodingBitRate(5000000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mMediaRecorder?.setVideoEncodingBitRate(3000000)
        }
        mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4) //输出格式
        mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC) //音频格式
        mMediaRecorder!!.setVideoEncoder(MediaRecorder.VideoEncoder.H264) //设置视频编码信息

        mMediaRecorder!!.setVideoFrameRate(30) //帧率
        mMediaRecorder!!.setAudioEncodingBitRate(128 * 1000); //设置音频编码比特率.
        mMediaRecorder!!.setAudioSamplingRate(44100); //音频采样率

        // Rotation hint from angle: with angle 0, compensation is 90, so the back camera records
        // with hint 90. For the front camera at display rotation 270, compensation 0 maps to 180,
        // 270 to 270 and anything else to 90. At other rotations, 90 and 270 are swapped and other
        // values pass through.
        var orientationCompensation = (angle + 90) % 360
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            //根据屏幕方向旋转图片角度
            if (mDisplayRotation == 270) {
                if (orientationCompensation == 0) mMediaRecorder!!.setOrientationHint(180) else if (orientationCompensation == 270) mMediaRecorder!!.setOrientationHint(
                    270
                ) else mMediaRecorder!!.setOrientationHint(90)
            } else {
                if (orientationCompensation == 90) mMediaRecorder!!.setOrientationHint(270) else if (orientationCompensation == 270) mMediaRecorder!!.setOrientationHint(
                    90
                ) else mMediaRecorder!!.setOrientationHint(orientationCompensation)
            }
        } else {
            mMediaRecorder!!.setOrientationHint(orientationCompensation)
        }
        //获取视频支持的分辨率，然后获取合适的视频录制尺寸
        val videoSizeList = binding.recordCameraView.getSupportedVideoSize()
        var videoSize: Size?
        videoSize = ParamChangeUtil.getPreviewSize(
            videoSizeList,
            1080,
            screenHeight.toFloat() / screenWidth
        )
        mMediaRecorder!!.setVideoSize(videoSize.width, videoSize.height)
        // Each take gets a timestamped file name. A leftover file with the same name is deleted;
        // otherwise the parent folders are created.
        mRecorderVideoPath = Constants.Path.BASE_VIDEO_PATH + System.currentTimeMillis() + ".mp4"
        val mRecorderVideoFile = File(mRecorderVideoPath)
        if (mRecorderVideoFile.exists()) {
            mRecorderVideoFile.delete()
        } else {
            mRecorderVideoFile.parentFile.mkdirs()
        }
        mMediaRecorder!!.setOutputFile(mRecorderVideoPath)
        // If prepare() fails, the recorder is released and the empty output file is deleted, and
        // false tells the record button not to start.
        try {
            mMediaRecorder!!.prepare()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            releaseMediaRecorder()
            clearRecorderFile()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            releaseMediaRecorder()
            clearRecorderFile()
            return false
        }
        return true
    }

    /**
     * 释放MediaRecorder
     */
    private fun releaseMediaRecorder() {
        // Does something only when a recorder exists: it resets, releases and clears it, then
        // relocks the camera. Later calls, such as from onDestroy, do nothing.
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder!!.reset()
                mMediaRecorder!!.release()
                mMediaRecorder = null
                mCamera!!.lock()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除录制的视频文件
     */
    private fun clearRecorderFile() {
        // Deletes the current output file and forgets its path, so finishRecord and extraction
        // cannot use it afterwards.
        try {
            if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                val mRecorderVideoFile = File(mRecorderVideoPath)
                if (mRecorderVideoFile.exists()) {
                    mRecorderVideoFile.delete()
                }
                mRecorderVideoPath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Stores the finished path for the current perspective. After the horizontal take, the next
     * control offers the next perspective; after the look-down take, it offers submit only if a
     * horizontal video exists.
     */
    private fun finishRecord() {
        binding.ivAlbum.visibility = View.GONE
        if (isHorizontal) {
            horizontalPath = mRecorderVideoPath
            binding.btvHorizontalNum.visibility = View.GONE
            binding.ivHorizontalSuccess.visibility = View.VISIBLE
            binding.tvHorizontal.setTextColor(
                ContextCompat.getColor(
                    this@CameraVideoGoodsTrainActivity,
                    R.color.color_FF31AA65
                )
            )
            binding.llNextPerspective.visibility = View.VISIBLE
            binding.tvNext.text = getString(R.string.next_perspective)
        } else {
            lookDownPath = mRecorderVideoPath
            binding.btv45Num.visibility = View.GONE
            binding.iv45Success.visibility = View.VISIBLE
            binding.tv45.setTextColor(
                ContextCompat.getColor(
                    this@CameraVideoGoodsTrainActivity,
                    R.color.color_FF31AA65
                )
            )
            if (horizontalPath.isNullOrEmpty().not()) {
                binding.llNextPerspective.visibility = View.VISIBLE
                binding.tvNext.text = getString(R.string.submit_training)
            } else {
                binding.llNextPerspective.visibility = View.GONE
            }
        }
        binding.customVideoRecordBtn.setSquareMode(false)
        binding.btvRecordTip.contentColor =
            ContextCompat.getColor(this, R.color.color_29000000)


        binding.btvRecordTip.text = getString(R.string.shooting_has_completed)
        // stop() is wrapped because it can throw, for example on a take that recorded no data; the
        // recorder is still released and the state reset.
        try {
            mMediaRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        releaseMediaRecorder()
        isRecording = false
        // Shows a thumbnail of the just-recorded file in the preview tile; tapping it plays the
        // videos.
        binding.ifvPreview.visibility = View.VISIBLE
        ImageLoader.load(
            this@CameraVideoGoodsTrainActivity,
            VideoThumbUtils.getThumbnail(
                this@CameraVideoGoodsTrainActivity,
                mRecorderVideoPath
            ), binding.ifvPreview
        )

        //视频后台提取视频帧
        extractVideoFrames()
    }

    /**
     * 判断上下视角是否提取视频帧成功
     */
    private fun checkExtractVideoFramesSuccess() =
        getFileCount(horizontalFramesPath) == 20 && getFileCount(
            lookDownFramesPath
        ) == 20

    /**
     * Returns the number of entries in the directory, or 0 when the path is not an existing
     * directory or the listing is null.
     */
    private fun getFileCount(filePath: String?): Int {
        val file = File(filePath)
        if (file.exists() && file.isDirectory) {
            file.listFiles()?.run {
                return size
            }
        }
        return 0
    }


    /**
     * Skips extraction when there is no recorded path. Each take gets its own timestamped frames
     * folder, stored before the task is queued so that a submit tap sees the path while frames are
     * still arriving.
     */
    private fun extractVideoFrames() {
        if (!CameraUtils.isBlank(mRecorderVideoPath)) {
            try {
                val framesPath = Constants.Path.BASE_VIDEO_PATH + "frames/${System.currentTimeMillis()}/"
                if (isHorizontal) {
                    horizontalFramesPath = framesPath
                } else {
                    lookDownFramesPath = framesPath
                }
                val framesDir = File(framesPath)
                if (!framesDir.exists()) {
                    framesDir.mkdirs()
                }
                // Builds an FFmpeg task that writes 20 JPEG frames from the video into the folder,
                // given the video's duration; the submit check expects exactly this count.
                var mediaExtractorThread = FFWdzUtil.buildVideoFrameExtractCount(
                    mRecorderVideoPath,
                    framesPath,
                    20,
                    WdzVideoUtils.getVideoDuration(mRecorderVideoPath),
                    "jpg"
                )
                // Queues the task with FFmpegUtil; the callbacks below update the shared
                // isFinishFrames and islickTrain flags that the submit branch reads.
                FFmpegUtil.getInstance()?.enQueueTask(
                    mediaExtractorThread
                    , 1, object : FFmpegUtil.Callback {
                        override fun onStart() {
                            isFinishFrames = false
                        }

                        // If the user already tried to submit, the click is repeated so submission
                        // goes ahead once this task ends.
                        override fun onComplete() {
                            isFinishFrames = true
                            if (islickTrain){
                                binding.llNextPerspective.performClick()
                            }
                        }

                        override fun onFailure() {
                        }

                        override fun onProgress(p: Float) {
                        }

                    })
            } catch (e: Exception) {
                e.printStackTrace()
                if (isHorizontal) horizontalFramesPath = null else lookDownFramesPath = null
            }
        }
    }

    /**
     * 触发下一个视角或提交训练
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TrainNextEvent?) {
        // Other screens can post this event to run the same next-perspective or submit step as
        // tapping the control.
        event?.let {
            binding.llNextPerspective.performClick()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GoBackHomeEvent?) {
        // Closes this screen when a return-to-home event is posted.
        event?.let {
            finish()
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * Cancelling the timer stops a pending onFinish from calling finishRecord after the screen is
     * destroyed; the recorder is released and the camera relocked.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        releaseMediaRecorder()
    }
}
