/*
 * Runs a CameraX capture screen that either takes a still photo or records a video, shows the
 * result for review and then passes it on. onCreate reads the intent extras and posts startCamera.
 * startCamera waits for the ProcessCameraProvider and calls bindCameraUseCases, which binds a
 * Preview together with either ImageCapture or VideoCapture according to currentMode.
 * CaptureThreeLayout callbacks drive takePicture, startRecording and stopRecording; a photo ends
 * up in mBitmap through processCapturedPhoto, and a video ends up in the looping player and can be
 * watermarked by mergeImage. mVideoType carries the state between these callbacks: 1000 when idle,
 * 1001 once a photo is decoded and 1002 once a recording starts or ends. onBackAction puts the
 * screen back to idle, and results leave through RxBus, EventBus and a reflected event class.
 */
package com.oblaria.cameraview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.ExifInterface
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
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

import com.oblaria.cameraview.event.SendShopNameEvent
import com.oblaria.cameraview.ffmpeg.RenderScriptUtils
import com.oblaria.cameraview.listener.CaptureListener
import com.oblaria.cameraview.listener.ReturnListener
import com.oblaria.cameraview.listener.TypeListener
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraLogSaveUtils
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.util.CameraWaterMarkBg
import com.teldatro.utils.EasyDataStore
import com.oblaria.cameraview.util.RotateSensorUtil
import com.oblaria.cameraview.util.ScreenUtils
import com.oblaria.cameraview.util.TimeUtil
import com.oblaria.cameraview.util.VideoThumbUtils
import com.oblaria.cameraview.videoedit.EditVideoActivity
import com.oblaria.cameraview.view.CaptureThreeLayout
import com.oblaria.cameraview.view.LoopVideoView
import com.google.android.cameraview.view.FocusMarkerView
import com.google.common.util.concurrent.ListenableFuture
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.edit.EditManager
import com.teldatro.utils.BitmapUtils
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.lib_utils.compress.CompressManager
import com.teldatro.lib_utils.compress.CompressUtil
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.socks.library.KLog

import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onCreate dereferences mCaptureLayout and mCameraView right after super.onCreate, so the base
 * class must run initViews (and addEvents for the listeners) before that call returns. Otherwise
 * the !! and lateinit accesses below throw.
 */
class CameraTempdbActivity : CameraBaseActivity() {
    private lateinit var mCameraView: PreviewView
    var mCaptureLayout: CaptureThreeLayout? = null
    var mLoopVideoView: LoopVideoView? = null
    var mVideoLayout: FrameLayout? = null
    var mSwitchView: ImageView? = null
    var mImgFlash: ImageView? = null
    var mPhoto: ImageView? = null
    var mFocusMarkerView: FocusMarkerView? = null
    var mActionGroup: RadioGroup? = null
    var mTakePhoto: RadioButton? = null
    var mTakeVideo: RadioButton? = null
    /**
     * angle holds the latest orientation derived from the accelerometer, and rotation holds the
     * orientation the switch icon was last animated to. rotationAnimation animates only when the
     * two differ and then copies angle into rotation.
     */
    private var angle = 0
    private var rotation = 0

    private var sensorUtil: RotateSensorUtil? = null
    private var mSensorManager: SensorManager? = null

    /**
     * This is a single-thread executor that receives the ImageCapture callbacks, so onImageSaved
     * and the bitmap decoding in processCapturedPhoto run off the main thread. It is shut down in
     * onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService

    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    private var activeRecording: Recording? = null

    /**
     * Selects which lens bindCameraUseCases requires. It survives mode changes and rebinds, and
     * only the switch button toggles it. It also decides in processCapturedPhoto whether the photo
     * is mirrored.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Both flags are refreshed on every bind. The switch button and the reset paths show it only
     * when both are true and the configuration allows switching.
     */
    private var hasBackCamera = false
    private var hasFrontCamera = false
    private var isFlashOn = false   // 实时标记闪关灯开关状态
    /**
     * Preset zoom ratios built by setupZoom, holding one to three entries in ascending order (an
     * optional value below 1, then 1.0, then an optional 2.0). currentZoomIndex points into this
     * list, and tapping tvOpticalZoom cycles through it.
     */
    private val zoomLevels: MutableList<Float> = ArrayList()
    private var currentZoomIndex = 0
    /**
     * MODE_PHOTO or MODE_VIDEO; it decides which capture use case bindCameraUseCases attaches. It
     * starts as MODE_PHOTO, and initViews can switch it to video from the configuration.
     */
    private var currentMode = 0
    /**
     * Replaced on every successful bind. While it is null (before the provider is ready), the
     * zoom, torch and focus calls, which all go through ?., do nothing.
     */
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Created lazily by the first MediaCodec merge in mergeImage and reused after that.
     */
    private var compressUtils: CompressUtil? = null

    /**
     * The real display size, including the system bar areas. It is used to stretch the loop player
     * to full width and to downsample the edited photo to half of each dimension.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * The recording length in milliseconds as reported by recordEnd. It goes into the result
     * event, and divided by 1000 it becomes the FFmpeg time limit.
     */
    private var videoTime: Long = 0
    private var isWaterMark = false
    internal var mPhotoFolder: String? = null
    internal var mPhotoPath: String? = null
    /**
     * The file of the current recording. mergeImage and onActivityResult replace it with their
     * output, and clearRecorderFile deletes the file and nulls the field.
     */
    internal var mRecorderVideoPath: String? = null
    /**
     * The cache file that ImageCapture writes. processCapturedPhoto decodes it into mBitmap.
     */
    internal var mTempPhotoPath: String? = null
    private var showName: String? = null
    private var deptName: String? = null
    internal var isFromIntrospection = false
    private var mShopId = 0
    private var isFromH5 = false
    private var minZoomRatio = 1.0f
    private var maxOpticalZoom = 1.0f
    /**
     * 1000 is the idle value; see the overview for 1001 and 1002. cancel, edit, confirm and
     * onNavigationClick branch on it.
     */
    private var mVideoType = 1000

    var rlWaterPic: RelativeLayout? = null
    var tvTime: TextView? = null
    var tvShopNme: TextView? = null
    var tvName: TextView? = null
    var tvWaterMark: TextView? = null
    var ivShotedPic: ImageView? = null
    var rlVideo: RelativeLayout? = null
    var tvVideoTime: TextView? = null
    var tvVideoShopNme: TextView? = null
    var tvVideoName: TextView? = null
    var tvVideoWaterMark: TextView? = null
    /**
     * A null or empty string means the photo is shown plainly. Otherwise each character picks an
     * overlay: "1" shows tvTime, "2" tvShopNme, "3" tvName and "4" tvWaterMark. For example, "13"
     * shows the time and the name. isVideoWaterMarkState uses the same codes for the video views
     * and for mergeImage.
     */
    private var isWaterMarkState: String? = ""
    private var isVideoWaterMarkState: String? = ""
    /**
     * The photo currently under review, owned by this activity. onBackAction, openImageEdit's
     * success path and onDestroy recycle it, so any code reading it must run before those.
     */
    internal var mBitmap: Bitmap? = null
    private var mTaskId: String = ""
    private var fristPhotoPath: String = ""
    var tvOpticalZoom: TextView? = null

    //双指缩放
    private var oldDist = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A static handle to the live activity. onDestroy clears it only if it still points to
        // this instance, so a newer screen's handle survives an older one being destroyed.
        instance = this

        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        cameraExecutor = Executors.newSingleThreadExecutor()

        isWaterMark = intent.getBooleanExtra("WATER_MARK", false)
        isWaterMarkState = intent.getStringExtra("WATER_MARK_STATE")
        isVideoWaterMarkState = intent.getStringExtra("VIDEO_WATER_MARK_STATE")
        mPhotoFolder = intent.getStringExtra(EXTRA_FOLDER_PATH)
        showName = intent.getStringExtra("SHOW_NAME")
        deptName = intent.getStringExtra("DEPT_NAME")
        // A missing extra keeps the empty default instead of storing null into a non-null String.
        mTaskId = intent.getStringExtra("id") ?: mTaskId
        fristPhotoPath = intent.getStringExtra("path") ?: fristPhotoPath
        isFromIntrospection = intent.getBooleanExtra("CHECK_ITEM", false)
        mShopId = intent.getIntExtra("extra_id", 0)
        isFromH5 = intent.getBooleanExtra("FROM_H5", false)
        mCaptureLayout!!.setChooseVideo(this, fristPhotoPath)
        // posting defers binding until the PreviewView is attached. bindCameraUseCases reads
        // mCameraView.display.rotation, and display is null before attachment.
        mCameraView.post { startCamera() }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_camera_tempdb
    }

    override fun initViews() {
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // These window flags together with FLAG_FULLSCREEN let the preview extend under the system
        // bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val attr = window.attributes
        attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attr
        try {
            // Reflection reaches a Window method that is not in the public API. Any failure is
            // swallowed, so the screen just keeps the standard flags set above.
            Window::class.java.getMethod("addExtraFlags", Integer.TYPE)
                .invoke(window, 0x00000100 or 0x00000200 or 0x00000400)
        } catch (e: Exception) {

        }

        val context = this
        // A second orientation source, separate from the accelerometer listener registered in
        // onResume. onDestroy unregisters it.
        sensorUtil = RotateSensorUtil(context, buildInitViewsRotateCallback())

        //获取屏幕宽高
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        screenWidth = point.x
        screenHeight = point.y

        //初始化控件
        mCameraView = findViewById<PreviewView>(R.id.record_camera_view).apply {
            // FIT_CENTER keeps the whole 4:3 preview visible, letterboxed, instead of cropping it
            // to the screen.
            scaleType = PreviewView.ScaleType.FIT_CENTER
        }

        mCaptureLayout = findViewById<View>(R.id.record_capture_layout) as CaptureThreeLayout?
        mSwitchView = findViewById<View>(R.id.record_test_front) as ImageView?
        mImgFlash = findViewById<View>(R.id.img_flash) as ImageView?
        mPhoto = findViewById<View>(R.id.record_camera_photo) as ImageView?
        mLoopVideoView = findViewById<View>(R.id.record_loop_video_view) as LoopVideoView?
        mVideoLayout = findViewById<View>(R.id.record_loop_video_view_layout) as FrameLayout?
        mActionGroup = findViewById<View>(R.id.record_take_group) as RadioGroup?
        mTakePhoto = findViewById<View>(R.id.record_take_photo) as RadioButton?
        mTakeVideo = findViewById<View>(R.id.record_take_video) as RadioButton?
        mFocusMarkerView = findViewById<FocusMarkerView?>(R.id.record_before_view)

        rlWaterPic = findViewById(R.id.ay_water_camera_rl_waterpic)
        ivShotedPic = findViewById(R.id.ay_water_camera_iv_shotedpic)
        tvTime = findViewById(R.id.tv_time)
        tvShopNme = findViewById(R.id.tv_shopname)
        tvName = findViewById(R.id.tv_name)
        tvWaterMark = findViewById(R.id.tv_water_mark)
        rlVideo = findViewById(R.id.rl_video)
        tvVideoTime = findViewById(R.id.tv_video_time)
        tvVideoShopNme = findViewById(R.id.tv_video_shopname)
        tvVideoName = findViewById(R.id.tv_video_name)
        tvVideoWaterMark = findViewById(R.id.tv_video_water_mark)

        tvOpticalZoom = findViewById(R.id.tv_optical_zoom)

        // The photo overlay and the video overlay get backgrounds built from the same string and
        // settings, so both outputs carry the same mark.
        tvWaterMark?.background = CameraWaterMarkBg(
            context,
            resources.getString(R.string.use_enterprises_self_examination_correction1),
            -15,
            14,
            Color.argb(0x26, 0xFF, 0xFF, 0xFF),
            Typeface.DEFAULT_BOLD
        )
        tvVideoWaterMark?.background = CameraWaterMarkBg(
            context,
            resources.getString(R.string.use_enterprises_self_examination_correction1),
            -15,
            14,
            Color.argb(0x26, 0xFF, 0xFF, 0xFF),
            Typeface.DEFAULT_BOLD
        )

        // Without a configuration, the layout defaults stay, currentMode stays MODE_PHOTO and no
        // durations are set.
        if (mConfiguration != null) {
            if (mConfiguration?.flashModel == 0) {
                mImgFlash?.visibility = View.GONE
            } else {
                mImgFlash?.visibility = View.VISIBLE
                // flashModel 0 hides the flash button; otherwise a value of 2 sets
                // CAMERQA_FLASH_MODLE to 0 and any other non-zero value sets it to 1.
                CAMERQA_FLASH_MODLE = if (mConfiguration?.flashModel == 2) 0 else 1
            }

            // The mode tabs appear only when both photo and video are allowed. If only photo is
            // allowed, photo mode is used. Every other case, including neither being allowed,
            // falls through to video mode.
            if (mConfiguration?.isTakePhoto != true || mConfiguration?.isTakeVideo != true) {
                if (mConfiguration?.isTakePhoto == true) {
                    mActionGroup?.visibility = View.GONE
                    mCaptureLayout?.setButtonFeatures(257)
                    currentMode = MODE_PHOTO
                } else {
                    mActionGroup?.visibility = View.GONE
                    mCaptureLayout?.setButtonFeatures(258)
                    currentMode = MODE_VIDEO //录像模式
                }
            } else {
                mTakePhoto?.setTextColor(getResources().getColor(R.color.orange_radio));
                mTakeVideo?.setTextColor(getResources().getColor(R.color.white));
                mCaptureLayout?.setButtonFeatures(257);
                currentMode = MODE_PHOTO //拍照模式
            }
            mCaptureLayout?.setNeedEdit(mConfiguration?.isNeedEdit == true)

            // Durations are passed on only when positive, so 0 or null leaves the capture layout's
            // own limits in place.
            if ((mConfiguration?.takeVideoTime ?: 0L) > 0) {
                mConfiguration?.takeVideoTime?.let {
                    mCaptureLayout?.setMaxDuration(
                        it
                    )
                }
            }
            if ((mConfiguration?.minVideoTime ?: 0L) > 0) {
                mConfiguration?.minVideoTime?.let {
                    mCaptureLayout?.setMinDuration(
                        it
                    )
                }
            }
        }
        mConfiguration?.let {
            val  isNeedChooseVideo = mConfiguration?.isNeedChooseVideo == true
            mCaptureLayout?.setChooseVideoVisible(isNeedChooseVideo)
        }
    }

    /**
     * Returns the straight-line distance between the first two pointers; the caller ensures there
     * are at least two. For example, pointers at (0,0) and (30,40) give 50.
     */
    private fun getDistance(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    // 处理放大和缩小
    private fun handleZoom(isZoomIn: Boolean) {
        // Each call moves the ratio by 0.1, clamped to the camera's range. For example, at 1.95
        // with a maximum of 2.0, zooming in gives 2.05, which is clamped to 2.0 and shown as
        // "2.0x". currentZoomIndex is left alone, so the next tap on the label continues from the
        // preset list. A null zoomState, which happens before the camera opens, makes this a
        // no-op.
        val cameraInfo = camera?.cameraInfo ?: return
        val zoomState = cameraInfo.zoomState.value ?: return

        val currentRatio = zoomState.zoomRatio
        val maxRatio = zoomState.maxZoomRatio
        val minRatio = zoomState.minZoomRatio

        // 每次缩放幅度
        val ratioStep = 0.1f
        // The step is fixed per move event, whatever the change in finger distance, so the pinch
        // speed depends on how often moves are delivered.
        var newRatio = if (isZoomIn) {
            currentRatio + ratioStep
        } else {
            currentRatio - ratioStep
        }

        // 限制范围
        newRatio = newRatio.coerceIn(minRatio, maxRatio)

        // 更新缩放倍数
        camera?.cameraControl?.setZoomRatio(newRatio)
        tvOpticalZoom?.text = String.format("%.1fx", newRatio)
    }


    override fun addEvents() {
        // Tapping cycles the presets with wraparound. With [0.6, 1.0, 2.0] at index 1, one tap
        // selects 2.0 and the next wraps to 0.6.
        tvOpticalZoom?.setOnClickListener {
            if (zoomLevels.isNotEmpty()) {
                currentZoomIndex = (currentZoomIndex + 1) % zoomLevels.size
                val newZoom = zoomLevels[currentZoomIndex]
                camera?.cameraControl?.setZoomRatio(newZoom)
                tvOpticalZoom?.text = String.format("%.1fx", newZoom)
            }
        }

        // 处理双指缩放逻辑
        mFocusMarkerView?.setOnTouchListener { view, event ->
            val action = event.action and MotionEvent.ACTION_MASK
            // Returning true for every event keeps the gesture stream coming to this view, so
            // ACTION_UP and pinch moves arrive after the initial down.
            when (event.pointerCount) {
                1 -> {
                    if (action == MotionEvent.ACTION_UP) {
                        mFocusMarkerView?.focus(event.x, event.y) ?: Unit
                        // The PreviewView factory maps view coordinates to sensor coordinates,
                        // taking the FIT_CENTER scaling into account. That lets the tap position
                        // be used directly.
                        val meteringPointFactory = mCameraView.getMeteringPointFactory()
                        val meteringPoint =
                            meteringPointFactory.createPoint(event.x, event.y)
                        val meteringAction = FocusMeteringAction.Builder(meteringPoint).build()
                        camera?.cameraControl?.startFocusAndMetering(meteringAction)
                    }
                }
                else -> {
                    when (action) {
                        MotionEvent.ACTION_POINTER_DOWN -> {
                            // Seeding oldDist when the second finger lands makes the first move
                            // compare against the start of the pinch rather than a distance left
                            // over from an earlier gesture.
                            oldDist = getDistance(event)
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val newDist = getDistance(event)
                            // An unchanged distance counts as zooming out, so a move that only
                            // pans two fingers still lowers the ratio by one step.
                            if (newDist > oldDist) {
                                handleZoom(true)
                            } else {
                                handleZoom(false)
                            }
                            oldDist = newDist
                        }
                    }
                }
            }
            true
        }

        mCaptureLayout?.setCaptureListener(object : CaptureListener {
            override fun takePictures() {
                // The switch and flash buttons are hidden before capture; onBackAction shows them
                // again.
                mSwitchView?.visibility = View.GONE
                mImgFlash?.visibility = View.GONE
                takePicture()
            }

            override fun recordStart() {
                startRecording()
            }

            override fun recordShort(time: Long) {
                // The screen goes back to idle, and the stop is posted 50 ms later with cancel
                // set, so the short file is deleted after resetCaptureLayout has run.
                mVideoType = 1000
                mCaptureLayout?.setTextWithAnimation(getString(R.string.record_video_too_short))
                if (hasFrontCamera == true && hasBackCamera == true && mConfiguration?.isHasSwitchCamera == true) {
                    mSwitchView?.visibility = View.VISIBLE
                }
                mActionGroup?.visibility = View.VISIBLE
                mCaptureLayout?.resetCaptureLayout()

                mHandler?.postDelayed({
                    stopRecording(true)
                }, 50L)
            }

            override fun recordEnd(time: Long) {
                // The child text views of rlVideo are filled and made visible while the container
                // itself is set GONE. The codes match those described at isWaterMarkState.
                if (!TextUtils.isEmpty(isVideoWaterMarkState)) {
                    rlVideo?.visibility = View.GONE
                    when {
                        isVideoWaterMarkState?.contains("1") == true -> {
                            tvVideoTime?.visibility = View.VISIBLE
                            tvVideoTime!!.text = TimeUtil.getHHmmss() + " " + TimeUtil.getYMD()
                        }
                    }
                    when {
                        isVideoWaterMarkState?.contains("2") == true -> {
                            tvVideoShopNme?.visibility = View.VISIBLE
                            tvVideoShopNme!!.text = deptName
                        }
                    }
                    when {
                        isVideoWaterMarkState?.contains("3") == true -> {
                            tvVideoName?.visibility = View.VISIBLE
                            tvVideoName!!.text = String.format("%s%s", "by:", showName)
                        }
                    }

                    when {
                        isVideoWaterMarkState?.contains("4") == true -> {
                            tvVideoWaterMark?.visibility = View.VISIBLE
                        }
                    }
                }
                // The state is set to 1002 before the stop, so cancel, edit and confirm treat the
                // result as a video. stopRecording(false) keeps the file, and its Finalize event
                // then starts playback.
                mVideoType = 1002
                mCaptureLayout?.resetCaptureLayout()
                videoTime = time
                stopRecording(false)
            }

            override fun recordZoom(zoom: Float) {
                // The layout's value is scaled into CameraX's linear 0–1 zoom range, so 45 gives
                // 0.5 and 90 gives full zoom.
                val linearZoom = zoom / 90f
                camera?.cameraControl?.setLinearZoom(linearZoom)
            }


            // Unlike recordShort, this stops immediately and does not reset the capture layout.
            // Cancelling deletes any partial file.
            override fun recordError() {
                mVideoType = 1000
                mCaptureLayout?.setTextWithAnimation(getString(R.string.record_video_error))
                if (hasFrontCamera == true && hasBackCamera == true && mConfiguration?.isHasSwitchCamera == true) {
                    mSwitchView?.visibility = View.VISIBLE
                }
                mActionGroup?.visibility = View.VISIBLE
                stopRecording(true)
            }
        })

        mCaptureLayout?.setTypeListener(object : TypeListener {

            override fun cancel() {
                tvOpticalZoom?.visibility = View.VISIBLE
                updateZoomUI()
                mActionGroup?.visibility = View.VISIBLE
                // The recorded file is deleted only for a video result (1002). For a photo,
                // onBackAction just recycles mBitmap.
                onBackAction(mVideoType == 1002)
            }

            override fun edit() {
                // For a photo (1001), editing needs a decoded bitmap; without one the screen
                // returns to idle. For a video (1002), the editor's result comes back through
                // onActivityResult under request code 1001.
                when (mVideoType) {
                    1001 -> {
                        if (mBitmap != null) {
                            // The photo is saved on IO; openImageEdit still runs on the main thread.
                            lifecycleScope.launch(Dispatchers.IO) {
                                editPhotoSave()
                            }
                        } else {
                            mCaptureLayout!!.setTextWithAnimation(getString(R.string.record_video_error))
                            onBackAction(false)
                        }
                    }

                    1002 -> {
                        val intent = Intent(this@CameraTempdbActivity, EditVideoActivity::class.java)
                        intent.putExtra("TAG_PATH", mRecorderVideoPath)
                        intent.putExtra("EXTRA_CONFIGURATION", mConfiguration)
                        startActivityForResult(intent, 1001)
                    }
                }
            }

            override fun confirm() {
                tvOpticalZoom?.visibility = View.VISIBLE
                updateZoomUI()
                // A confirmed photo is handed off after the delay described below. A photo confirm
                // with no bitmap closes the screen. A video confirm does nothing when the path is
                // blank, so the review UI stays up.
                when (mVideoType) {
                    1001 -> {
                        // 拍照模式 处理图片
                        if (mBitmap != null) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Saving, sending and resetting happen 1 s later.
                                // onBackAction recycles mBitmap, so it must follow any use of it.
                                delay(1000)
                                confirmPhotoSave()
                            }
                        } else {
                            finish()
                        }
                    }

                    1002 -> {
                        // 拍摄模式，处理视频
                        if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                            CameraLogSaveUtils.saveLogFile(
                                this@CameraTempdbActivity, "tempdb", "视频创建:${mRecorderVideoPath}"
                            )
                            CameraUtils.updateMedia(this@CameraTempdbActivity, mRecorderVideoPath!!)
                            // The new recording's thumbnail becomes the image of the choose-video
                            // entry, and the screen resets without deleting the file.
                            mCaptureLayout!!.setChooseVideo(
                                this@CameraTempdbActivity, VideoThumbUtils.getThumbnail(
                                    this@CameraTempdbActivity, mRecorderVideoPath
                                )
                            )
                            onBackAction(false)
                        }
                    }
                }
            }

            override fun chooseVideo() {
                // The bundle uses the key fields declared at the end of the class. The shop id,
                // the current deptName and the H5 flag are passed along to the chooser route.
                val bundle = Bundle()
                bundle.putString(TRANSIT_ID, mTaskId)
                bundle.putInt(TRANSIT_LIST, 30)
                bundle.putBoolean(TRANSIT_BOOLEAN, isFromIntrospection)
                bundle.putBoolean(TRANSIT_BOOLEAN_TWO, true)
                bundle.putBoolean(TRANSIT_BOOLEAN_THREE, isFromH5)
                bundle.putInt(TRANSIT_EXTRA_ID, mShopId)
                bundle.putString(SHOP_NAME, deptName)
                OvoRouter.build(CameraTempdbActivity.ACTIVITY_URL_CRUISE_TEMPDB_CHOOSE)
                    .with(bundle)
                    .navigation()
            }
        })

        mCaptureLayout!!.setReturnListener(object : ReturnListener {
            override fun onReturn() {
                val bus = RxBus.getDefault()
                // The current photo path, which may be null, is posted with an empty video path
                // before the screen closes.
                bus!!.post(CameraVideoResultEvent(mPhotoPath, "", 0L, 1009))
                finish()
            }
        })

        //切换摄像头
        mSwitchView!!.setOnClickListener {
            // Only lensFacing changes; the mode is kept. The rebind recomputes the switch
            // visibility and reloads the torch state for the new lens.
            lensFacing =
                if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            bindCameraUseCases()
        }

        //闪光灯
        mImgFlash!!.setOnClickListener {
            // The torch stands in for flash, both in preview and through flashMode in takePicture.
            // The toggle is stored under "camera_flash_state", and every bind reads it back, so it
            // lasts across rebinds and restarts.
            camera?.let { camera ->
                if (camera.cameraInfo.hasFlashUnit()) {
                    isFlashOn = !isFlashOn
                    camera.cameraControl.enableTorch(isFlashOn)
                    mImgFlash!!.setImageResource(if (isFlashOn) R.drawable.flash_on else R.drawable.flash_off)
                    EasyDataStore.putData(this@CameraTempdbActivity, "camera_flash_state", isFlashOn)
                }
            }
        }

        //循环播放
        mLoopVideoView!!.setOnPreparedListener {
            // Playback starts only once the player is prepared; startRecording and the merge paths
            // just set the path.
            mLoopVideoView?.setLooping(true)
            mLoopVideoView?.start()
        }

        mLoopVideoView!!.setOnPlayStateListener(object : LoopVideoView.OnPlayStateListener {
            override fun onStateChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    videoWidth = mLoopVideoView!!.videoWidth
                    videoHeight = mLoopVideoView!!.videoHeight
                    Log.d(TAG, "videoWidth = $videoWidth videoHeight = $videoHeight")
                    // The player fills the screen width, and its height follows the video's aspect
                    // ratio. For example, 1920×1080 on a 1080-wide screen gives a ratio of about
                    // 1.78 and a height of 607. A videoHeight of 0 makes the ratio infinite and
                    // the height 0.
                    val videoRatio = (videoWidth * 1.0f) / (videoHeight * 1.0f)
                    val lp = mLoopVideoView!!.getLayoutParams()
                    lp.width = screenWidth
                    lp.height = (lp.width / videoRatio).toInt()
                    mLoopVideoView!!.setLayoutParams(lp)
                }
            }
        })

        mActionGroup!!.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.record_take_photo) {
                mTakePhoto!!.setTextColor(getResources().getColor(R.color.orange_radio))
                mTakeVideo!!.setTextColor(getResources().getColor(R.color.white))
                mCaptureLayout!!.setButtonFeatures(257) // 仅拍照
                // Rebinding runs only on an actual mode change, because bindCameraUseCases unbinds
                // everything and restarts the preview.
                if (currentMode != MODE_PHOTO) { // 如果当前不是拍照模式
                    currentMode = MODE_PHOTO
                    bindCameraUseCases()
                }
            } else if (i == R.id.record_take_video) {
                mTakePhoto!!.setTextColor(getResources().getColor(R.color.white)) // 恢复未选中颜色
                mTakeVideo!!.setTextColor(getResources().getColor(R.color.orange_radio))
                mCaptureLayout!!.setButtonFeatures(258) // 仅录像
                if (currentMode != MODE_VIDEO) { // 如果当前不是录像模式
                    currentMode = MODE_VIDEO
                    bindCameraUseCases()
                }
            }
        }
    }

    //图片跳转至图片编辑页面
    internal fun openImageEdit() {
        // The same path is passed as the editor's input and output. On success, mPhotoPath takes
        // the result path, mBitmap is reloaded at up to half the screen size and shown in
        // whichever view the overlay state uses, and then the file at the result path is deleted.
        // From then on, the edited image lives only in mBitmap. Cancelling deletes the file at
        // mPhotoPath.
        val context: Context = this
        val outPutPath = mPhotoPath

        EditManager.startEditManager(
            context, outPutPath, mPhotoPath,
            object : EditManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    result: String, resultCode: Long, width: Int, height: Int
                ) {
                    try {
                        CameraLogSaveUtils.saveLogFile(this@CameraTempdbActivity, "tempdb", "编辑释放mBitmap1")
                        mPhotoPath = result
                        mBitmap?.recycle()
                        mBitmap = BitmapUtils.getBitmapFromFile(
                            mPhotoPath, screenWidth / 2, screenHeight / 2
                        )
                        if (TextUtils.isEmpty(isWaterMarkState)) {
                            mPhoto!!.setImageBitmap(mBitmap)
                        } else {
                            ivShotedPic!!.setImageBitmap(mBitmap)
                        }

                        val file = File(mPhotoPath)
                        file.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onHandlerCancle() {
                    //删除原先的图片
                    val file = File(mPhotoPath)
                    file.delete()
                }
            }
        )
    }

    override fun onNavigationClick(): Boolean {
        // During review (1001 or 1002), back returns to the camera instead of leaving, and a video
        // result is deleted. When idle (1000), the base class handles navigation.
        if (mVideoType != 1000) {
            onBackAction(mVideoType == 1002)
            return true
        }
        return super.onNavigationClick()
    }

    /**
     * Turns the overlay codes into a watermark image and burns it into the recording. Either
     * CompressUtil with MediaCodec or an FFmpeg overlay command does the work, depending on
     * TestingConfig. On success, both paths delete the source, swap the player to the output,
     * publish the path, send the upload event and reset the screen. In edit-only configurations,
     * they only register the output file.
     */
    internal fun mergeImage(videoPath: String?) {
        KLog.i("CameraTempdbActivity", "mergeImage path:$videoPath")
        var tvDesc: String? = null
        var tvDeptName: String? = null
        var tvShowName: String? = null
        var hasDesc = false

        if (!TextUtils.isEmpty(isVideoWaterMarkState)) {
            // The same codes as the live overlay: "3" adds the name, "1" the date and time, "2"
            // the department, and "4" sets the flag that tells createWaterMark to add its
            // description mark.
            if (isVideoWaterMarkState!!.contains("3")) {
                tvShowName = showName
            }
            if (isVideoWaterMarkState!!.contains("1")) {
                tvDesc = TimeUtil.getYMD() + " " + TimeUtil.getHHmmss()
            }
            if (isVideoWaterMarkState!!.contains("2")) {
                tvDeptName = deptName
            }
            if (isVideoWaterMarkState!!.contains("4")) {
                hasDesc = true
            }
        }
        val waterMark = WaterMarkUtils.createWaterMark(
            applicationContext, videoPath, tvDeptName, tvDesc, null, tvShowName, hasDesc
        )

        if (TestingConfig.isCompressMediaCodec()) {
            if (compressUtils == null) {
                compressUtils = CompressUtil(applicationContext) // 初始化压缩工具类
                CompressManager.getInstance().initialize(applicationContext)
            }
            val outPutCompressPath = CameraBitmapUtils.buildVideoPath(
                this, mConfiguration, 1
            )
            // The compression runs asynchronously. Its success and failure callbacks move to the
            // UI thread before touching views, while progress only updates the dialog text.
            compressUtils?.compress(videoPath,
                true,
                waterMark,
                object : CompressCallback {
                    override fun onCompressSuccess(compressVideoPath: String?) {
                        KLog.i("CameraTempdbActivity", "mergeImage 压缩成功:$compressVideoPath")
                        runOnUiThread {
                            closeDialog()
                            CameraLogSaveUtils.saveLogFile(
                                this@CameraTempdbActivity, "tempdb", "源视频--删除:$videoPath"
                            )
                            // The source recording is deleted once the watermarked output exists;
                            // on failure it is deleted as well. Either way, mRecorderVideoPath may
                            // still name the deleted source until it is replaced below.
                            if (videoPath != null) {
                                val file = File(videoPath)
                                file.delete()
                            }

                            // An edit-only configuration stops after registering the output: no
                            // result event is posted, and the screen is not reset.
                            if (mConfiguration != null && mConfiguration!!.isEditOnly) {
                                if (!CameraUtils.isBlank(compressVideoPath)) {
                                    CameraUtils.updateMedia(
                                        this@CameraTempdbActivity, compressVideoPath!!
                                    )
                                }
                                return@runOnUiThread
                            }

                            // The player switches only to a non-blank output that differs from the
                            // file already loaded, so the same file is never reloaded.
                            if (mLoopVideoView != null && !CameraUtils.isBlank(compressVideoPath) && compressVideoPath != mRecorderVideoPath) {
                                mRecorderVideoPath = compressVideoPath
                                if (mLoopVideoView!!.isPlaying) {
                                    mLoopVideoView!!.stop()
                                }
                                mLoopVideoView!!.setVideoPath(mRecorderVideoPath)
                                mLoopVideoView!!.start()
                            }

                            mRecorderVideoPath?.let {
                                CameraUtils.updateMedia(
                                    this@CameraTempdbActivity, it
                                )
                            }
                            RxBus.getDefault()?.post(
                                CameraVideoResultEvent(
                                    "", mRecorderVideoPath, videoTime, 1004
                                )
                            )
                            lifecycleScope.launch(Dispatchers.Main) {
                                sendPhotoToPatrolPage(mRecorderVideoPath)
                                onBackAction(false)
                                showMergedVideoAfterCompress()
                            }
                        }
                    }

                    override fun onCompressFailed(compressVideoPath: String?, error: String?) {
                        runOnUiThread {
                            closeDialog()
                            Toast.makeText(
                                this@CameraTempdbActivity,
                                "video compress failed!",
                                Toast.LENGTH_SHORT
                            ).show()
                            if (videoPath != null) {
                                val file = File(videoPath)
                                file.delete()
                            }
                        }
                    }

                    override fun onCompressProgress(progress: Float) {
                        // This path treats progress as a percentage already and truncates it, so
                        // 42.7 shows as "42%". Zero is never shown.
                        val currentProgress = progress.toInt()
                        KLog.i("CameraTempdbActivity", "onProgress()#" + progress + "," + "currentProgress:" + currentProgress + "~")
                        if (currentProgress > 0) {
                            changeDialogMessage(getString(R.string.add_video_water_mark) + " " + currentProgress + "% ")
                        }
                    }
                },
                outPutCompressPath
            )
        } else {
            // 手机端转码
            val outPath = CameraBitmapUtils.buildVideoPath(
                this, mConfiguration, 1
            )
            // FFmpeg takes the limit in whole seconds, so 12500 ms becomes 12.
            val limitTime = videoTime / 1000 // 秒
            val mergeCmd = FFWdzUtil.buildMp4OverLay2(videoPath, waterMark, outPath)
            KLog.d("CameraTempdbActivity", "MP4===>转码加水印 cmds: ${mergeCmd.joinToString()}")
            val ffmpegUtil = FFmpegUtil.getInstance()
            ffmpegUtil?.enQueueTask(mergeCmd, limitTime, object : FFmpegUtil.Callback {
                override fun onStart() {
                    KLog.i("CameraTempdbActivity", "onStart()")
                }

                override fun onFailure() {
                    KLog.i("CameraTempdbActivity", "onFailure()")
                    runOnUiThread {
                        closeDialog()
                        Toast.makeText(
                            this@CameraTempdbActivity, "video work failed!", Toast.LENGTH_SHORT
                        ).show()
                        if (videoPath != null) {
                            val file = File(videoPath)
                            file.delete()
                        }
                    }
                }

                override fun onComplete() {
                    KLog.i("CameraTempdbActivity", "onComplete()~" + "VideoPath#" + mRecorderVideoPath)
                    runOnUiThread {
                        closeDialog()
                        CameraLogSaveUtils.saveLogFile(
                            this@CameraTempdbActivity, "tempdb", "源视频--删除:$videoPath"
                        )
                        if (videoPath != null) {
                            val file = File(videoPath)
                            file.delete()
                        }

                        if (mConfiguration != null && mConfiguration!!.isEditOnly) {
                            if (!CameraUtils.isBlank(outPath)) {
                                CameraUtils.updateMedia(
                                    this@CameraTempdbActivity, outPath
                                )
                            }
                            return@runOnUiThread
                        }

                        if (mLoopVideoView != null && !CameraUtils.isBlank(outPath) && outPath != mRecorderVideoPath) {
                            mRecorderVideoPath = outPath
                            if (mLoopVideoView!!.isPlaying) {
                                mLoopVideoView!!.stop()
                            }
                            mLoopVideoView!!.setVideoPath(mRecorderVideoPath)
                            mLoopVideoView!!.start()
                        }

                        mRecorderVideoPath?.let {
                            CameraUtils.updateMedia(
                                this@CameraTempdbActivity, it
                            )
                        }
                        RxBus.getDefault()?.post(
                            CameraVideoResultEvent(
                                "", mRecorderVideoPath, videoTime, 1004
                            )
                        )
                        lifecycleScope.launch(Dispatchers.Main) {
                            sendPhotoToPatrolPage(mRecorderVideoPath)
                            onBackAction(false)
                            showMergedVideoAfterComplete()
                        }
                    }
                }

                override fun onProgress(progress: Float) {
                    // The FFmpeg callback reports a fraction, so 0.42 becomes 42 here.
                    val currentProgress = (progress * 100).toInt()
                    KLog.i("CameraTempdbActivity", "onProgress()#" + progress + "," + "currentProgress:" + currentProgress + "~")
                    if (currentProgress > 0) {
                        changeDialogMessage(getString(R.string.add_video_water_mark) + " " + currentProgress + "% ")
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Looped playback of a result under review resumes when the screen comes back.
        if (mLoopVideoView != null && mLoopVideoView!!.visibility == View.VISIBLE && !mLoopVideoView!!.isPlaying) {
            mLoopVideoView!!.start()
        }
        registerSensorManager(this)
    }

    override fun onPause() {
        if (activeRecording != null) {
            // An ongoing recording is ended through mCaptureLayout rather than by calling
            // stopRecording directly.
            mCaptureLayout?.stopRecord()
        }
        if (mLoopVideoView != null && mLoopVideoView!!.getVisibility() == View.VISIBLE && mLoopVideoView!!.isPlaying()) {
            mLoopVideoView!!.pause()
        }
        unregisterSensorManager(this)
        super.onPause()
    }

    fun registerSensorManager(context: Context) {
        // The sensor manager is cached after the first lookup. The listener is registered on every
        // resume and removed on every pause, so it only runs while the screen is in front.
        if (mSensorManager == null) {
            mSensorManager =
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager //获取传感器管理服务
        }
        //加速度传感器
        mSensorManager?.registerListener(
            sensorEventListener,
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun unregisterSensorManager(context: Context) {
        if (mSensorManager != null) {
            mSensorManager?.unregisterListener(sensorEventListener) //取消监听传器(一)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // 关闭后台线程
        cameraExecutor.shutdown()
        // The RenderScript singleton is reset with this activity's context. The !! assumes
        // getInstance returns an instance.
        val renderUtils: RenderScriptUtils? = RenderScriptUtils.getInstance(this)
        renderUtils!!.resetRenderScript()
        sensorUtil?.unregisterSensor()
        if (instance === this) {
            instance = null
        }
        // Pending delayed work, such as the short-recording stop or the overlay snapshot, is
        // dropped before the bitmap is recycled, so neither runs against a destroyed screen.
        mHandler?.removeCallbacksAndMessages(null)
        mBitmap?.recycle()
        mBitmap = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the video editor's result is handled. A new, different path replaces the recording
        // and restarts the loop on the edited file.
        if (RESULT_OK == resultCode && 1001 == requestCode) {
            data?.let {
                val intent = it

                val path = intent.getStringExtra("TAG_PATH")
                if (path != null && mLoopVideoView != null && !CameraUtils.isBlank(path) && path != mRecorderVideoPath) {
                    mRecorderVideoPath = path
                    if (mLoopVideoView!!.isPlaying) mLoopVideoView!!.stop()
                    mLoopVideoView!!.setVideoPath(mRecorderVideoPath)
                    mLoopVideoView!!.start()
                }
            }
        }
    }

    /**
     * Puts the screen back to idle: state 1000, player stopped and hidden, bitmap recycled,
     * buttons restored, zoom 1.0 and torch off. The torch is switched off without updating the
     * stored flash state, so the next bind turns it back on if it was saved on. The whole body is
     * inside try, so a failing view access is only logged.
     */
    internal fun onBackAction(isClearRecorder: Boolean) {
        // 重置状态
        mVideoType = 1000

        try {
            CameraLogSaveUtils.saveLogFile(
                this@CameraTempdbActivity, "tempdb", "返回释放置空mBitmap2"
            )
            mLoopVideoView?.stop()
            mVideoLayout?.visibility = View.GONE
            mHandler?.removeCallbacksAndMessages(null)
            mBitmap?.recycle()
            mBitmap = null

            // 水印可见性管理
            if (TextUtils.isEmpty(isWaterMarkState)) {
                mPhoto!!.visibility = View.GONE
            } else {
                rlWaterPic!!.visibility = View.GONE
            }

            // UI 恢复为初始状态
            if (hasFrontCamera == true && hasBackCamera == true && mConfiguration?.isHasSwitchCamera == true) {
                mSwitchView!!.visibility = View.VISIBLE
            }
            // 闪关灯显示状态
            if (mConfiguration?.flashModel != 0) {
                mImgFlash?.visibility = View.VISIBLE
            }
            // 模式切换按钮
            mActionGroup!!.visibility = View.VISIBLE
            mCaptureLayout!!.resetCaptureLayout()
            // 恢复缩放
            camera?.cameraControl?.setZoomRatio(1.0f)
            // 关闭闪光灯
            isFlashOn = false
            camera?.cameraControl?.enableTorch(false)
            mImgFlash?.setImageResource(R.drawable.flash_off)

            updateZoomUI()
            mCaptureLayout!!.setChooseVideoVisible(mConfiguration != null && mConfiguration!!.isNeedChooseVideo)
            // 清除录制文件
            if (isClearRecorder) {
                clearRecorderFile()
            }

        } catch (e: Exception) {
            Log.e(TAG, "onBackAction error: ${e.message}")
        }
    }

    // 清理录像文件
    private fun clearRecorderFile() {
        // 拍摄模式，清除视频文件
        try {
            // The path is nulled only when it was non-blank, and the file is deleted only if it
            // exists. Calling this twice is harmless.
            if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                val file = File(mRecorderVideoPath)
                if (file.exists()) {
                    CameraLogSaveUtils.saveLogFile(
                        this@CameraTempdbActivity,
                        "tempdb",
                        "clearRecorderFile--删除:$mRecorderVideoPath"
                    )
                    file.delete()
                }
                mRecorderVideoPath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        // Only the accelerometer's x and y are used. Every event calls rotationAnimation, which
        // returns at once when the orientation has not changed.
        override fun onSensorChanged(event: SensorEvent) {
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.type) {
                return
            }
            val x = event.values[0]
            val y = event.values[1]
            this@CameraTempdbActivity.angle = ScreenUtils.getSensorAngle(x, y)
            rotationAnimation()
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    private fun rotationAnimation() {
        if (mSwitchView != null) {
            // Angles are expected in steps of 90. The table picks start and end values for the
            // switch icon, so that for example going from 0 to 90 animates 0 → -90, and going from
            // 90 to 0 animates -90 → 0. A rotation outside 0/90/180/270 returns without animating
            // or updating.
            if (rotation == angle) {
                return
            }
            val fromRotate: Float
            val toRotate: Float
            when (rotation) {
                0 -> {
                    fromRotate = 0f
                    toRotate = if (angle == 90) -90f else 90f
                }

                90 -> {
                    fromRotate = -90f
                    toRotate = if (angle == 0) 0f else -180f
                }

                180 -> {
                    fromRotate = 180f
                    toRotate = if (angle == 90) 270f else 90f
                }

                270 -> {
                    fromRotate = 90f
                    toRotate = if (angle == 0) 0f else 180f
                }

                else -> return
            }
            val animation =
                ObjectAnimator.ofFloat(mSwitchView, "rotation", fromRotate, toRotate)
            val animatorSet = AnimatorSet()
            animatorSet.play(animation)
            animatorSet.duration = 500
            animatorSet.start()
            rotation = angle
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the target rotation of the bound use cases in step with the display. That rotation
        // is what ends up in the captured photo's EXIF orientation.
        imageCapture?.targetRotation = mCameraView.display.rotation
        videoCapture?.targetRotation = mCameraView.display.rotation
    }

    /**
     * Delivered on the main thread. The new name is used by later overlays, merges and the chooser
     * bundle, but not by text that is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEvent(event: SendShopNameEvent) {
        deptName = event.shopName
    }

    /**
     * ProcessCameraProvider is obtained asynchronously. Its listener runs on the main executor, so
     * the first bind happens on the UI thread.
     */
    private fun startCamera() {
        val context = this
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Every call builds a new 4:3 preview and exactly one capture use case, so unbindAll first
     * releases whatever the previous mode or lens had bound.
     */
    private fun bindCameraUseCases() {
        // Precondition: startCamera's future must have completed. A lens switch or mode change
        // before that returns here; the future's listener binds with the current choice later.
        val cameraProvider = cameraProvider ?: return
        
        hasBackCamera = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
        hasFrontCamera = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        mSwitchView?.visibility = if (mConfiguration?.isHasSwitchCamera == true && hasBackCamera == true && hasFrontCamera == true) View.VISIBLE else View.GONE

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        val preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()
            .also { it.setSurfaceProvider(mCameraView.surfaceProvider) }

        cameraProvider.unbindAll()

        try {
            if (currentMode == MODE_PHOTO) {
                Log.d(TAG, "Binding for PHOTO mode.")
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetRotation(mCameraView.display.rotation)
                    .setTargetResolution(Size(2160, 2880)) // 设定目标分辨率为 2160x2880
                    .build()
                // Binding to this activity's lifecycle lets CameraX open and close the camera with
                // onStart and onStop.
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } else {
                Log.d(TAG, "Binding for VIDEO mode.")
                val recorder = Recorder.Builder()
                    .setQualitySelector(QualitySelector.from(Quality.FHD))
                    .build()
                videoCapture = VideoCapture.withOutput(recorder)
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, videoCapture)
            }

            val currentCamera = camera
            if (currentCamera != null && currentCamera.cameraInfo.hasFlashUnit()) {
                // The flash button appears only when the lens has a flash unit and the
                // configuration does not hide flash. The saved torch state is applied to the new
                // camera.
                if (mConfiguration?.flashModel != 0) mImgFlash?.visibility = View.VISIBLE
                isFlashOn = EasyDataStore.getData(this, "camera_flash_state", false)
                camera?.cameraControl?.enableTorch(isFlashOn)
                mImgFlash?.setImageResource(if (isFlashOn) R.drawable.flash_on else R.drawable.flash_off)
            } else {
                mImgFlash?.visibility = View.GONE
            }
            // Each bind rebuilds the presets for the new camera's zoom range and resets to 1.0.
            setupZoom()

        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    private fun takePicture() {
        // Does nothing in video mode before any photo use case has been bound.
        val imageCapture = imageCapture ?: return

        imageCapture.flashMode = if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF

        mSwitchView?.visibility = View.GONE
        mActionGroup?.visibility = View.INVISIBLE

        // Each capture writes to a new temp file in the cache directory, and mTempPhotoPath tracks
        // the latest one.
        val tempFile = File.createTempFile("capture_", ".jpg", this.cacheDir).also {
            mTempPhotoPath = it.absolutePath
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(tempFile).build()

        imageCapture.takePicture(
            outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    runOnUiThread { onBackAction(false) }
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    Log.d(TAG, "Photo capture to temp file succeeded: $mTempPhotoPath")
                    // This callback runs on cameraExecutor, so the decoding and rotation in
                    // processCapturedPhoto stay off the main thread.
                    processCapturedPhoto(mTempPhotoPath!!)
                }
            })
    }

    /**
     * Decodes the saved JPEG, applies its EXIF orientation and mirrors front-camera shots so they
     * match the preview. mVideoType becomes 1001 before decoding, so a failure that is only
     * printed still leaves a photo state with a possibly null mBitmap, which confirm and edit
     * check.
     */
    private fun processCapturedPhoto(path: String) {
        try {
            mVideoType = 1001
            var options: BitmapFactory.Options = BitmapFactory.Options()
            options.inMutable = true
            var bitmap: Bitmap? = null
            // 解码拍摄的图片
            bitmap = BitmapFactory.decodeFile(path, options)
            val oldExif = ExifInterface(path)
            val matrix = Matrix()
            when (oldExif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.preRotate(90f)
                    matrix.preScale(-1f, 1f)
                }

                // A rotate-90 tag on a 2880×2160 decode produces a 2160×2880 bitmap.
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.preRotate(270f)
                    matrix.preScale(-1f, 1f)
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                else -> {}
            }
            // Each intermediate bitmap is recycled as soon as the next one exists, to limit peak
            // memory at full resolution.
            val oriBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bitmap.recycle()

            if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                val flipMatrix = Matrix().apply {
                    postScale(-1f, 1f)
                }
                mBitmap = Bitmap.createBitmap(
                    oriBitmap,
                    0,
                    0,
                    oriBitmap.width,
                    oriBitmap.height,
                    flipMatrix,
                    true
                )
                oriBitmap.recycle()
            } else {
                mBitmap = oriBitmap
            }

            // Views can only be touched on the UI thread, while this method runs on
            // cameraExecutor.
            runOnUiThread {
                tvOpticalZoom?.visibility = View.GONE
                if (TextUtils.isEmpty(isWaterMarkState)) {
                    mPhoto!!.setImageBitmap(mBitmap)
                    mPhoto!!.visibility = View.VISIBLE
                } else {
                    rlWaterPic!!.visibility = View.VISIBLE
                    when {
                        isWaterMarkState?.contains("1") == true -> {
                            tvTime?.visibility = View.VISIBLE
                        }
                    }
                    when {
                        isWaterMarkState?.contains("2") == true -> {
                            tvShopNme?.visibility = View.VISIBLE
                        }
                    }
                    when {
                        isWaterMarkState?.contains("3") == true -> {
                            tvName?.visibility = View.VISIBLE
                        }
                    }

                    when {
                        isWaterMarkState?.contains("4") == true -> {
                            tvWaterMark?.visibility = View.VISIBLE
                        }
                    }

                    ivShotedPic!!.setImageBitmap(mBitmap)

                    tvTime!!.text = TimeUtil.getHHmmss() + " " + TimeUtil.getYMD()
                    tvShopNme!!.text = deptName
                    tvName!!.text = String.format("%s%s", "by:", showName)
                    // After 100 ms, once the overlay has been laid out, mBitmap is replaced by a
                    // snapshot of rlWaterPic, so the confirmed image includes the visible labels.
                    mHandler!!.postDelayed({
                        mBitmap = BitmapUtils.getViewBitmap(rlWaterPic!!)
                    }, 100)
                }
                mCaptureLayout!!.startAlphaAnimation()
                mCaptureLayout!!.startTypeBtnAnimator(true)
                CameraLogSaveUtils.saveLogFile(this@CameraTempdbActivity, "tempdb", "图片拍摄完成path：$path")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the upload event by class name, using a (String, int, String, String) constructor,
     * and posts it on EventBus. A null path is sent as an empty string. If the class is absent or
     * construction fails, the error is only logged.
     */
    internal fun sendPhotoToPatrolPage(photoPath: String?, picType: Int = 0) {
        try {
            Log.d(
                TAG, "发送拍照事件到巡店页面（EventBus）picType:${picType} , photoPath: $photoPath"
            )
            try {
                val eventClass = Class.forName("com.teldatro.lib_patrol_shop.event.CameraPhotoUploadEvent")
                val constructor = eventClass.getConstructor(
                    String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java
                )
                val event = constructor.newInstance(
                    photoPath ?: "",
                    picType,
                    mTaskId,
                    mShopId.toString()
                )
                EventBus.getDefault().post(event)
                Log.d(TAG, "EventBus 事件发送成功")
            } catch (e: ClassNotFoundException) {
                Log.e(
                    TAG, "CameraPhotoUploadEvent 类未找到，请确保已在 lib_patrol_shop 模块中定义", e
                )
            } catch (e: Exception) {
                Log.e(TAG, "发送 EventBus 事件失败: ${e.message}", e)
            }
        } catch (e: Exception) {
            Log.e(TAG, "发送拍照事件失败: ${e.message}", e)
        }
    }


    /**
     * Does nothing unless video mode has been bound. The output path is new for each recording,
     * audio is included, and events arrive on the main executor.
     */
    private fun startRecording() {
        val videoCapture = videoCapture ?: return

        // 准备UI
        mSwitchView?.visibility = View.GONE
        mActionGroup?.visibility = View.INVISIBLE

        mRecorderVideoPath = CameraBitmapUtils.buildVideoPath(
            this, mConfiguration, 0
        )
        // 设置输出选项
        val outputOptions = FileOutputOptions.Builder(File(mRecorderVideoPath!!)).build()

        activeRecording =
            videoCapture.output.prepareRecording(this, outputOptions).withAudioEnabled()
                .start(ContextCompat.getMainExecutor(this)) {
                    // The Start event switches the state to 1002. Finalize comes only after stop
                    // and either shows the result or cleans up.
                    if (it is VideoRecordEvent.Start) {
                        mVideoType = 1002
                    } else if (it is VideoRecordEvent.Finalize) {
                        if (!it.hasError()) {
                            val msg = "Video capture succeeded: ${it.outputResults.outputUri}"
                            Log.d(TAG, msg)

                            // 设置 LoopVideoView 并开始播放
                            if (mLoopVideoView != null && !CameraUtils.isBlank(mRecorderVideoPath)) {
                                // After a cancelled stop, clearRecorderFile has already nulled the
                                // path, so this branch is skipped and no player appears.
                                mVideoLayout?.visibility = View.VISIBLE
                                mLoopVideoView?.setVideoPath(mRecorderVideoPath)
                                // 播放是在 OnPreparedListener 中处理的
                                if (!TextUtils.isEmpty(isVideoWaterMarkState)) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        sendPhotoToPatrolPage(mRecorderVideoPath)
                                        waitThenMerge()
                                    }
                                }
                            }
                        } else {
                            activeRecording?.close()
                            activeRecording = null
                            Log.e(TAG, "Video capture ends with error: ${it.error}")
                            clearRecorderFile()
                        }
                    }
                }
    }

    /**
     * Stopping is asynchronous: Finalize arrives later on the main executor. activeRecording is
     * nulled at once, so a second call is a no-op, and a cancel deletes the file before Finalize
     * arrives.
     */
    private fun stopRecording(isCancel: Boolean) {
        if (activeRecording != null) {
            activeRecording?.stop()
            activeRecording = null
            if (isCancel) {
                clearRecorderFile()
            }
        }
    }

    /**
     * A minimum below 1 is truncated to one decimal, so 0.55 becomes 0.5. With a range of 0.6 to
     * 10, the presets are [0.6, 1.0, 2.0] and the index starts at 1. A camera limited to 1.0 gets
     * just [1.0].
     */
    private fun setupZoom() {
        val cameraInfo = camera?.cameraInfo ?: return
        val zoomState = cameraInfo.zoomState.value ?: return

        minZoomRatio = zoomState.minZoomRatio
        val maxZoomRatio = zoomState.maxZoomRatio
        Log.d(TAG, "Camera zoom range: min=${minZoomRatio}, max=${maxZoomRatio}")

        zoomLevels.clear()
        if (minZoomRatio < 1.0f) {
            zoomLevels.add((minZoomRatio * 10).toInt() / 10f) // 保留一位小数
        }
        zoomLevels.add(1.0f) // 标准倍率
        if (maxZoomRatio >= 2.0f) {
            zoomLevels.add(2.0f)
        }

        currentZoomIndex = zoomLevels.indexOf(1.0f)
        if (currentZoomIndex < 0) currentZoomIndex = 0

        if (zoomLevels.isNotEmpty()) {
            camera?.cameraControl?.setZoomRatio(zoomLevels[currentZoomIndex])
        }
        updateZoomUI()
    }

    private fun updateZoomUI() {
        // An index outside the list falls back to showing "1.0x".
        val currentZoom = if (currentZoomIndex >= 0 && currentZoomIndex < zoomLevels.size) {
            zoomLevels[currentZoomIndex]
        } else 1.0f
        tvOpticalZoom?.text = String.format("%.1fx", currentZoom)
    }

    /**
     * The same keys as the intent extras, so a recreated screen restores the inputs that onCreate
     * read.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("WATER_MARK", isWaterMark)
        outState.putString("WATER_MARK_STATE", isWaterMarkState)
        outState.putString("VIDEO_WATER_MARK_STATE", isVideoWaterMarkState)
        outState.putString(EXTRA_FOLDER_PATH, mPhotoFolder)
        outState.putString("SHOW_NAME", showName)
        outState.putString("DEPT_NAME", deptName)
        outState.putString("id", mTaskId)
        outState.putString("path", fristPhotoPath)
        outState.putBoolean("CHECK_ITEM", isFromIntrospection)
        outState.putInt("extra_id", mShopId)
        outState.putBoolean("FROM_H5", isFromH5)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Missing booleans and ints restore as false and 0, missing strings as null, while mTaskId
        // and fristPhotoPath keep their current values when absent.
        isWaterMark = savedInstanceState.getBoolean("WATER_MARK")
        isWaterMarkState = savedInstanceState.getString("WATER_MARK_STATE")
        isVideoWaterMarkState = savedInstanceState.getString("VIDEO_WATER_MARK_STATE")
        mPhotoFolder = savedInstanceState.getString(EXTRA_FOLDER_PATH)
        showName = savedInstanceState.getString("SHOW_NAME")
        deptName = savedInstanceState.getString("DEPT_NAME")
        mTaskId = savedInstanceState.getString("id") ?: mTaskId
        fristPhotoPath = savedInstanceState.getString("path") ?: fristPhotoPath
        isFromIntrospection = savedInstanceState.getBoolean("CHECK_ITEM")
        mShopId = savedInstanceState.getInt("extra_id")
        isFromH5 = savedInstanceState.getBoolean("FROM_H5")
    }
    override fun handlerMessage(message: Message) {}

    companion object {
        private const val TAG = "CameraTempdbActivity"
        private const val MODE_PHOTO = 0
        private const val MODE_VIDEO = 1
        /**
         * A process-wide handle to the live instance, set in onCreate and cleared in onDestroy.
         */
        var instance: CameraTempdbActivity? = null
        /**
         * Router paths into the patrol module; chooseVideo navigates to the choose route.
         */
        const val CRUISE_TEMPDB = "/lib_patrol_shop/CruiseTempdbActivity"
        const val ACTIVITY_URL_CRUISE_TEMPDB_CHOOSE = "/lib_patrol_shop/CruiseTempdbChooseActivity"
        const val EXTRA_FOLDER_PATH = "extra_photo_folder_path"
    }

    /**
     * Keys for the bundle built in chooseVideo.
     */
    private val TRANSIT_ID = "id"
    private val TRANSIT_LIST = "list"
    private val TRANSIT_BOOLEAN = "boolean"
    private val TRANSIT_BOOLEAN_TWO = "boolean_second"
    private val TRANSIT_BOOLEAN_THREE = "boolean_three"     //是否从H5过来
    val SHOP_NAME = "SHOP_NAME"
    private val TRANSIT_EXTRA_ID = "extra_id"

    /**
     * 相机访问闪光灯 模式
     */
    private var CAMERQA_FLASH_MODLE = 1
}
