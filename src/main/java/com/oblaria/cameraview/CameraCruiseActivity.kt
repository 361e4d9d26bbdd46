package com.oblaria.cameraview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.oblaria.cameraview.listener.CaptureListener
import com.oblaria.cameraview.listener.ReturnListener
import com.oblaria.cameraview.listener.TypeListener
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.util.TimeUtil
import com.oblaria.cameraview.util.VideoThumbUtils
import com.oblaria.cameraview.videoedit.EditVideoActivity
import com.oblaria.cameraview.view.CaptureThreeLayout
import com.oblaria.cameraview.view.LoopVideoView
import com.teldatro.edit.EditManager
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.lib_utils.compress.CompressManager
import com.teldatro.lib_utils.compress.CompressUtil
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.utils.BitmapUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Camera of the shop patrol (VideoManager.setCruise): photos and videos are taken one after
 * another. Each confirmed photo is saved and posted at once (CameraVideoResultEvent 1001), each
 * confirmed video too (1002), and the screen returns to shooting, showing the last capture as a
 * thumbnail, until LIMIT_NUM captures are posted. Tapping the thumbnail edits the last photo
 * again; the edited copy replaces it (1003). Videos get the video watermark burnt in.
 * Extras (VideoManager): id, extra_id, path (the last capture so far), LIMIT_NUM, WATER_MARK_STATE,
 * VIDEO_WATER_MARK_STATE, SHOW_NAME, DEPT_NAME, SHOP_ADDRESS and EXTRA_CONFIGURATION.
 */
class CameraCruiseActivity : CameraBaseActivity() {
    private lateinit var mCameraView: PreviewView
    internal var mCaptureLayout: CaptureThreeLayout? = null
    private var mLoopVideoView: LoopVideoView? = null
    private var mVideoLayout: FrameLayout? = null
    private var mSwitchView: ImageView? = null
    private var mImgFlash: ImageView? = null
    private var mPhoto: ImageView? = null
    private var mActionGroup: RadioGroup? = null
    private var rlWaterPic: RelativeLayout? = null
    private var ivShotedPic: ImageView? = null
    private var tvTime: TextView? = null
    private var tvShopNme: TextView? = null
    private var tvName: TextView? = null
    private var tvWaterMark: TextView? = null

    internal var mBitmap: Bitmap? = null
    internal var mPhotoPath: String? = null
    internal var mTempPhotoPath: String? = null
    internal var mRecorderVideoPath: String? = null
    internal var videoTime: Long = 0

    private var mVideoType = 1000 // 1000 shooting, 1001 photo taken, 1002 video taken
    private var limitNum = 0
    private var postedCount = 0
    private var isWaterMarkState: String? = null
    private var isVideoWaterMarkState: String? = null
    private var showName: String? = null
    private var deptName: String? = null

    private lateinit var cameraExecutor: ExecutorService
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var isFlashOn = false
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    private var activeRecording: Recording? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var isVideoMode = false
    private var compressUtils: CompressUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        cameraExecutor = Executors.newSingleThreadExecutor()
        super.onCreate(savedInstanceState)
        limitNum = intent.getIntExtra("LIMIT_NUM", 0)
        isWaterMarkState = intent.getStringExtra("WATER_MARK_STATE")
        isVideoWaterMarkState = intent.getStringExtra("VIDEO_WATER_MARK_STATE")
        showName = intent.getStringExtra("SHOW_NAME")
        deptName = intent.getStringExtra("DEPT_NAME")
        mCaptureLayout?.setChooseVideo(this, intent.getStringExtra("path"))
        mCameraView.post { startCamera() }
    }

    override fun provideContentViewId(): Int = R.layout.activity_camera_tempdb

    override fun initViews() {
        mCameraView = findViewById(R.id.record_camera_view)
        mCaptureLayout = findViewById(R.id.record_capture_layout)
        mLoopVideoView = findViewById(R.id.record_loop_video_view)
        mVideoLayout = findViewById(R.id.record_loop_video_view_layout)
        mSwitchView = findViewById(R.id.record_test_front)
        mImgFlash = findViewById(R.id.img_flash)
        mPhoto = findViewById(R.id.record_camera_photo)
        mActionGroup = findViewById(R.id.record_take_group)
        rlWaterPic = findViewById(R.id.ay_water_camera_rl_waterpic)
        ivShotedPic = findViewById(R.id.ay_water_camera_iv_shotedpic)
        tvTime = findViewById(R.id.tv_time)
        tvShopNme = findViewById(R.id.tv_shopname)
        tvName = findViewById(R.id.tv_name)
        tvWaterMark = findViewById(R.id.tv_water_mark)
        mImgFlash?.visibility = View.GONE
        mSwitchView?.visibility = View.GONE
        val configuration = mConfiguration ?: return
        if (configuration.isTakePhoto && configuration.isTakeVideo) {
            mCaptureLayout?.setButtonFeatures(257)
        } else {
            mActionGroup?.visibility = View.GONE
            isVideoMode = !configuration.isTakePhoto
            mCaptureLayout?.setButtonFeatures(if (isVideoMode) 258 else 257)
        }
        mCaptureLayout?.setNeedEdit(configuration.isNeedEdit)
        if (configuration.takeVideoTime > 0) mCaptureLayout?.setMaxDuration(configuration.takeVideoTime)
        if (configuration.minVideoTime > 0) mCaptureLayout?.setMinDuration(configuration.minVideoTime)
        mCaptureLayout?.setChooseVideoVisible(configuration.isNeedChooseVideo)
    }

    override fun addEvents() {
        mCaptureLayout?.setCaptureListener(object : CaptureListener {
            override fun takePictures() {
                if (isLimitReached()) return
                takePicture()
            }

            override fun recordStart() {
                if (isLimitReached()) return
                startRecording()
            }

            override fun recordShort(time: Long) {
                mCaptureLayout?.setTextWithAnimation(getString(R.string.record_video_too_short))
                stopRecording(true)
                onBackAction(false)
            }

            override fun recordEnd(time: Long) {
                videoTime = time
                mVideoType = 1002
                stopRecording(false)
            }

            override fun recordZoom(zoom: Float) {}

            override fun recordError() {
                mCaptureLayout?.setTextWithAnimation(getString(R.string.record_video_error))
                stopRecording(true)
                onBackAction(false)
            }
        })
        mCaptureLayout?.setTypeListener(object : TypeListener {
            override fun cancel() {
                onBackAction(mVideoType == 1002)
            }

            override fun edit() {
                if (mVideoType == 1001 && mBitmap != null) {
                    lifecycleScope.launch(Dispatchers.IO) { editSave() }
                } else if (mVideoType == 1002) {
                    val intent = Intent(this@CameraCruiseActivity, EditVideoActivity::class.java)
                    intent.putExtra("TAG_PATH", mRecorderVideoPath)
                    intent.putExtra("EXTRA_CONFIGURATION", mConfiguration)
                    startActivityForResult(intent, 1001)
                }
            }

            override fun confirm() {
                if (mVideoType == 1001 && mBitmap != null) {
                    postedCount++
                    lifecycleScope.launch(Dispatchers.IO) { confirmSave() }
                } else if (mVideoType == 1002 && !CameraUtils.isBlank(mRecorderVideoPath)) {
                    postedCount++
                    CameraUtils.updateMedia(this@CameraCruiseActivity, mRecorderVideoPath)
                    RxBus.default.post(CameraVideoResultEvent("", mRecorderVideoPath, videoTime, 1002))
                    mCaptureLayout?.setChooseVideo(
                        this@CameraCruiseActivity,
                        VideoThumbUtils.getThumbnail(this@CameraCruiseActivity, mRecorderVideoPath),
                        mRecorderVideoPath
                    )
                    mRecorderVideoPath = null
                    onBackAction(false)
                }
            }

            override fun chooseVideo() {
                // Edits the last capture again; there is none before the first one.
                if (mCaptureLayout?.getFristPathBitmap()?.let { File(it).isFile } == true) {
                    lifecycleScope.launch(Dispatchers.IO) { chooseVideoSave() }
                }
            }
        })
        mCaptureLayout?.setReturnListener(object : ReturnListener {
            override fun onReturn() {
                RxBus.default.post(CameraVideoResultEvent(mPhotoPath, "", 0L, 1009))
                finish()
            }
        })
        mSwitchView?.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            bindCameraUseCases()
        }
        // flashModel 0 has no flash; otherwise the torch is switched on and off.
        mImgFlash?.setOnClickListener {
            isFlashOn = !isFlashOn
            camera?.cameraControl?.enableTorch(isFlashOn)
            mImgFlash?.setImageResource(if (isFlashOn) R.drawable.flash_on else R.drawable.flash_off)
        }
        mLoopVideoView?.setOnPreparedListener {
            mLoopVideoView?.isLooping = true
            mLoopVideoView?.start()
        }
        mActionGroup?.setOnCheckedChangeListener { _, checkedId ->
            isVideoMode = checkedId == R.id.record_take_video
            mCaptureLayout?.setButtonFeatures(if (isVideoMode) 258 else 257)
            bindCameraUseCases()
        }
    }

    /** After LIMIT_NUM posted captures the shutter only says so. */
    private fun isLimitReached(): Boolean {
        if (limitNum in 1..postedCount) {
            mCaptureLayout?.setTextWithAnimation(getString(R.string.take_photo_limit))
            return true
        }
        return false
    }

    internal fun isOpenMediaSave(): Boolean = mConfiguration?.isOpenMediaSave == true

    /**
     * Opens the image editor on mPhotoPath. For the shot under review the edited picture replaces
     * it on screen; for the last capture (isLastShot) the edited copy is posted as its
     * replacement (1003) and shown as the thumbnail.
     */
    internal fun openImageEdit(isLastShot: Boolean = false) {
        EditManager.startEditManager(this, mPhotoPath, mPhotoPath, object : EditManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(uri: String, length: Long, width: Int, height: Int) {
                mPhotoPath = uri
                if (isLastShot) {
                    RxBus.default.post(CameraVideoResultEvent(uri, "", 0, 1003))
                    mCaptureLayout?.setChooseVideo(this@CameraCruiseActivity, uri)
                    return
                }
                mBitmap?.recycle()
                mBitmap = BitmapUtils.getBitmapFromFile(uri, mCameraView.width / 2, mCameraView.height / 2)
                (if (TextUtils.isEmpty(isWaterMarkState)) mPhoto else ivShotedPic)?.setImageBitmap(mBitmap)
            }

            override fun onHandlerCancle() {
                if (isLastShot) mPhotoPath?.let { File(it).delete() }
            }
        })
    }

    /**
     * Burns the video watermark (VIDEO_WATER_MARK_STATE digits: 1 time, 2 shop, 3 name, 4 mark)
     * into the recording; the result replaces it and is shown as the last capture.
     */
    internal fun mergeImage(videoPath: String?, limitTime: Long) {
        val state = isVideoWaterMarkState.orEmpty()
        val waterMark = WaterMarkUtils.createWaterMark(
            applicationContext, videoPath,
            if (state.contains("2")) deptName else null,
            if (state.contains("1")) TimeUtil.getYMD() + " " + TimeUtil.getHHmmss() else null,
            null,
            if (state.contains("3")) showName else null,
            state.contains("4")
        )
        val outPath = CameraBitmapUtils.buildVideoPath(this, mConfiguration, 1)
        if (TestingConfig.isCompressMediaCodec()) {
            if (compressUtils == null) {
                compressUtils = CompressUtil(applicationContext)
                CompressManager.getInstance().initialize(applicationContext)
            }
            compressUtils?.compress(videoPath, true, waterMark, object : CompressCallback {
                override fun onCompressSuccess(compressVideoPath: String?) {
                    runOnUiThread {
                        onMerged(videoPath, compressVideoPath)
                        lifecycleScope.launch { mergeImageCompressSuccess() }
                    }
                }

                override fun onCompressFailed(compressVideoPath: String?, error: String?) {
                    runOnUiThread { onMergeFailed("video compress failed!") }
                }

                override fun onCompressProgress(progress: Float) {
                    changeDialogMessage(getString(R.string.add_video_water_mark) + " " + progress.toInt() + "% ")
                }
            }, outPath)
            return
        }
        val ffmpegUtil = FFmpegUtil.getInstance()
        if (ffmpegUtil == null) {
            onMergeFailed("video work failed!")
            return
        }
        ffmpegUtil.enQueueTask(FFWdzUtil.buildMp4OverLay2(videoPath, waterMark, outPath), limitTime, object : FFmpegUtil.Callback {
            override fun onStart() {}

            override fun onFailure() {
                runOnUiThread { onMergeFailed("video work failed!") }
            }

            override fun onComplete() {
                runOnUiThread {
                    onMerged(videoPath, outPath)
                    lifecycleScope.launch { mergeImageComplete() }
                }
            }

            override fun onProgress(progress: Float) {
                changeDialogMessage(getString(R.string.add_video_water_mark) + " " + (progress * 100).toInt() + "% ")
            }
        })
    }

    /** The watermarked video replaces the recording under review. */
    private fun onMerged(videoPath: String?, outPath: String?) {
        closeDialog()
        if (CameraUtils.isBlank(outPath) || outPath == videoPath) return
        videoPath?.let { File(it).delete() }
        mRecorderVideoPath = outPath
        mLoopVideoView?.setVideoPath(outPath)
    }

    /** The plain recording stays under review. */
    private fun onMergeFailed(message: String) {
        closeDialog()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Back to shooting: the reviewed capture is dropped from the screen (and its file, if asked). */
    internal fun onBackAction(isClearRecorder: Boolean) {
        mVideoType = 1000
        mLoopVideoView?.stop()
        mVideoLayout?.visibility = View.GONE
        mBitmap?.recycle()
        mBitmap = null
        mPhoto?.visibility = View.GONE
        rlWaterPic?.visibility = View.GONE
        mActionGroup?.visibility = if (mConfiguration?.let { it.isTakePhoto && it.isTakeVideo } != false) View.VISIBLE else View.GONE
        mCaptureLayout?.resetCaptureLayout()
        if (isClearRecorder) {
            mRecorderVideoPath?.let { File(it).delete() }
            mRecorderVideoPath = null
        }
    }

    override fun onNavigationClick(): Boolean {
        if (mVideoType != 1000) {
            onBackAction(mVideoType == 1002)
            return false
        }
        return super.onNavigationClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra("TAG_PATH")
        if (resultCode == RESULT_OK && requestCode == 1001 && !CameraUtils.isBlank(path) && path != mRecorderVideoPath) {
            mRecorderVideoPath = path
            mLoopVideoView?.setVideoPath(path)
        }
    }

    /** Without a camera (none on the device, or CameraX not available) the shutter stays idle. */
    private fun startCamera() {
        val future = try {
            ProcessCameraProvider.getInstance(this)
        } catch (e: Exception) {
            Log.e(TAG, "no camera", e)
            return
        }
        future.addListener({
            try {
                cameraProvider = future.get()
                bindCameraUseCases()
            } catch (e: Exception) {
                Log.e(TAG, "no camera", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCameraUseCases() {
        val provider = cameraProvider ?: return
        try {
            val hasBoth = provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) &&
                provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            mSwitchView?.visibility = if (hasBoth && mConfiguration?.isHasSwitchCamera == true) View.VISIBLE else View.GONE
            val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(mCameraView.surfaceProvider) }
            provider.unbindAll()
            if (isVideoMode) {
                videoCapture = VideoCapture.withOutput(
                    Recorder.Builder().setQualitySelector(QualitySelector.from(Quality.FHD)).build()
                )
                camera = provider.bindToLifecycle(this, selector, preview, videoCapture)
            } else {
                imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
                camera = provider.bindToLifecycle(this, selector, preview, imageCapture)
            }
            val hasFlash = camera?.cameraInfo?.hasFlashUnit() == true && mConfiguration?.flashModel != 0
            mImgFlash?.visibility = if (hasFlash) View.VISIBLE else View.GONE
            if (hasFlash) camera?.cameraControl?.enableTorch(isFlashOn)
        } catch (e: Exception) {
            Log.e(TAG, "binding failed", e)
        }
    }

    private fun takePicture() {
        val capture = imageCapture ?: return
        val tempFile = File.createTempFile("capture_", ".jpg", cacheDir)
        mTempPhotoPath = tempFile.absolutePath
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(tempFile).build(), cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "photo failed", exc)
                    runOnUiThread { onBackAction(false) }
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    showCapturedPhoto(tempFile.absolutePath)
                }
            })
    }

    /** Decodes the shot upright (EXIF), mirrored for the front lens, and shows it for review. */
    private fun showCapturedPhoto(path: String) {
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        val matrix = Matrix()
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) matrix.postScale(-1f, 1f)
        val upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        runOnUiThread {
            mVideoType = 1001
            mBitmap = upright
            val state = isWaterMarkState.orEmpty()
            if (state.isEmpty()) {
                mPhoto?.setImageBitmap(upright)
                mPhoto?.visibility = View.VISIBLE
            } else {
                rlWaterPic?.visibility = View.VISIBLE
                ivShotedPic?.setImageBitmap(upright)
                tvTime?.visibility = if (state.contains("1")) View.VISIBLE else View.GONE
                tvShopNme?.visibility = if (state.contains("2")) View.VISIBLE else View.GONE
                tvName?.visibility = if (state.contains("3")) View.VISIBLE else View.GONE
                tvWaterMark?.visibility = if (state.contains("4")) View.VISIBLE else View.GONE
                tvTime?.text = TimeUtil.getHHmmss() + " " + TimeUtil.getYMD()
                tvShopNme?.text = deptName
                tvName?.text = String.format("%s%s", "by:", showName)
                // The saved photo is the overlay with its watermark texts, once they are laid out.
                mHandler?.postDelayed({ rlWaterPic?.let { mBitmap = BitmapUtils.getViewBitmap(it) } }, 100)
            }
            mCaptureLayout?.startAlphaAnimation()
            mCaptureLayout?.startTypeBtnAnimator(true)
        }
    }

    private fun startRecording() {
        val capture = videoCapture ?: return
        val path = CameraBitmapUtils.buildVideoPath(this, mConfiguration, 0)
        mRecorderVideoPath = path
        activeRecording = capture.output
            .prepareRecording(this, FileOutputOptions.Builder(File(path)).build())
            .withAudioEnabled()
            .start(ContextCompat.getMainExecutor(this)) { event ->
                if (event !is VideoRecordEvent.Finalize) return@start
                if (event.hasError() || mVideoType != 1002) {
                    // A failed, too short or cancelled recording is dropped.
                    File(path).delete()
                    if (event.hasError()) onBackAction(false)
                } else {
                    mVideoLayout?.visibility = View.VISIBLE
                    mLoopVideoView?.setVideoPath(path)
                    if (!TextUtils.isEmpty(isVideoWaterMarkState)) {
                        lifecycleScope.launch { startTraditionalRecordingAfterDelay() }
                    }
                }
            }
    }

    private fun stopRecording(isCancel: Boolean) {
        activeRecording?.stop()
        activeRecording = null
        if (isCancel) mVideoType = 1000
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        mBitmap?.recycle()
        mBitmap = null
    }

    override fun handlerMessage(message: Message) {}

    companion object {
        private const val TAG = "CameraCruiseActivity"
    }
}
