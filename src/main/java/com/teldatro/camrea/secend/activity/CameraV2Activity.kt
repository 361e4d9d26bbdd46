/*
 * Runs a CameraX capture screen that takes photos stamped with the user, shop, time and address,
 * and records video clips. initViews reads the intent extras and fetches the ProcessCameraProvider
 * asynchronously, then startPreview binds the preview and imageCapture to the lifecycle. In
 * parallel, startLocation checks GPS and permissions before getLocation fills address, and
 * takePhoto refuses to shoot until address is non-empty. In video mode, tvVideo rebinds with a
 * VideoCapture use case, and the shutter starts a MediaStore recording plus a ten-minute
 * CountDownTimer whose onFinish stops it and restores the controls. takePhotoOrVideo, isRecording,
 * cameraSelector and camera are shared by the click handlers, the timer and the back handling.
 */
package com.teldatro.camrea.secend.activity

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teldatro.camrea.secend.R
import com.teldatro.camrea.secend.databinding.ActivityCameraV2Binding
import com.teldatro.camrea.secend.utils.CommonUtils
import com.teldatro.camrea.secend.utils.FilePathUtils
import com.teldatro.camrea.secend.utils.GDMapLocationUtil
import com.teldatro.camrea.secend.utils.ImageUtils
import com.teldatro.camrea.secend.utils.ImageWaterMarkUtil
import com.teldatro.camrea.secend.utils.PermissionUtil
import com.teldatro.camrea.secend.utils.SnackBarUtils
import com.teldatro.camrea.secend.utils.TimeUtil
import com.teldatro.camrea.secend.utils.goneAlphaAnimation
import com.teldatro.camrea.secend.utils.visibleAlphaAnimation
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraV2Activity : ToolbarActivity() {
    private lateinit var viewBinding: ActivityCameraV2Binding
    val TAG: String = this::class.java.simpleName
    /**
     * Stays empty until a successful location callback; takePhoto treats an empty value as "not
     * ready" and refuses to shoot.
     */
    private var address = ""
    private var isFlashOpen = false
    private var isFromSelectTempImage = false
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned at the end of addEvents; the shutter and stop handlers call it, and onDestroy
     * checks isInitialized before touching it.
     */
    private lateinit var countDownTimer: CountDownTimer

    /**
     * Created without synchronization because it is only reached from main-thread code. Both
     * startPreview and startVideoPreview rebind this same instance after unbindAll.
     */
    private val preview: Preview by lazy(LazyThreadSafetyMode.NONE) {
        Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3) //设置宽高比4/3
            .build()
    }

    /**
     * Uses the same 4:3 ratio as the preview so the saved frame matches what the user framed. The
     * JPEG quality uses CameraX's 1–100 scale.
     */
    private val imageCapture: ImageCapture by lazy(LazyThreadSafetyMode.NONE) {
        ImageCapture.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3) //设置宽高比4/3
            .setJpegQuality(90)
            .build()
    }
    /**
     * Recording events are delivered on the main thread, so captureListener can launch into
     * lifecycleScope and touch views directly.
     */
    private val mainThreadExecutor: Executor by lazy {
        ContextCompat.getMainExecutor(this)
    }
    private var isEnableAudio: Boolean = false
    /**
     * Assigned only in startVideoPreview, so startRecord may run only after video mode was entered
     * through tvVideo, or through switchCamera while in video mode.
     */
    private lateinit var videoCaptureVideo: VideoCapture<Recorder>
    internal val zoomStep = 0.1f //缩放梯度
    /**
     * Parent job for the scope in delayShow. That scope is not tied to the activity lifecycle,
     * which is why delayShow checks isDestroyed itself.
     */
    private val job: Job by lazy { Job() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered here because registerForActivityResult has to be called
        // before the activity is started. Its result is ignored: returning from either settings
        // screen simply reruns startLocation to check GPS and permissions again.
        onBackPressedDispatcher.addCallback(this, onBackPress)
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startLocation()
        }
    }


    override fun provideContentViewId(): Int {
        // The layout is supplied through view binding in provideViewBindingView instead of a
        // resource id.
        return -1
    }

    override fun provideViewBindingView(): View {
        // viewBinding is lateinit, so this inflation must happen before initViews or addEvents
        // read any view.
        viewBinding = ActivityCameraV2Binding.inflate(layoutInflater)
        return viewBinding.root
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun initViews() {
        StatusBarUtils.setStatusBarLightMode(this, false)
        // A missing shop extra yields null, which leaves the shop label empty. Missing int extras
        // fall back to -1, and a missing template_name falls back to an empty string.
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        deptId = intent.getStringExtra("INTENT_SHOP_ID")
        planDetailId = intent.extras?.getInt("planDetailId", -1) ?: -1
        planTaskId = intent.extras?.getInt("planTaskId", -1) ?: -1
        checkTaskId = intent.extras?.getInt("checktask_id", -1) ?: -1
        templateId = intent.extras?.getInt("template_id", -1) ?: -1
        templateName = intent.extras?.getString("template_name") ?: ""
        isFromIntrospection = intent.extras?.getBoolean("datatype", false) ?: false
        signinPics = intent.getStringExtra("picture")
        //水印初始化
        viewBinding.tvDate.text = (TimeUtil.yMDHMS2)
        viewBinding.userTv.text = getCachedUser().showName
        viewBinding.deptNameTv.text = mShopListObj?.name
        KLog.d(TAG, "user name :${getCachedUser().showName}, shop name:${mShopListObj?.name}")
        // ProcessCameraProvider.getInstance completes asynchronously, so the first binding happens
        // in the listener on the main executor once the provider is stored. Later calls reuse the
        // cached provider.
        if (cameraProvider == null) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener({
                cameraProvider = cameraProviderFuture.get()
                startPreview()
            }, ContextCompat.getMainExecutor(this))
        } else {
            startPreview()
        }
        // Location and the album thumbnail start immediately and do not wait for the camera
        // binding.
        startLocation()
        getFirstTempImg()
        isFromSelectTempImage = intent.getBooleanExtra("FROM_SELECT_TEMP_IMAGE",false)
    }

    private val captureListener = Consumer<VideoRecordEvent> { event ->
        if (event is VideoRecordEvent.Finalize) {
            lifecycleScope.launch {
                finalizeRecording(this@CameraV2Activity, event)
            }

        }
    }

    private fun startVideoPreview() {
        // Builds a fresh HD Recorder on every call, then binds preview, imageCapture and the new
        // VideoCapture together, so photos can still be taken in video mode.
        val qualitySelector = QualitySelector
            .from(
                Quality.HD
            )
        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        videoCaptureVideo = VideoCapture.withOutput(recorder)
        try {
            cameraProvider?.unbindAll()
            cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
                videoCaptureVideo
            )
            // The surface provider is attached after binding. If binding throws, for example on an
            // unsupported use-case combination, the error is only logged and the preview stays
            // unbound.
            preview.setSurfaceProvider(viewBinding.cameraPreview.surfaceProvider)
        } catch (exc: Exception) {
            exc.printStackTrace()
            KLog.e(TAG, "相机启动失败，" + exc.message)
        }

    }

    fun startRecord() {

        // The timestamp goes down to milliseconds, so two recordings started in the same second
        // still get distinct display names.
        val name = "CameraX-recording-" + SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss-SSS",
            Locale.CHINA
        ).format(System.currentTimeMillis()) + ".mp4"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        }
        // The clip is written through the MediaStore external video collection, with only
        // DISPLAY_NAME supplied in the content values.
        val mediaStoreOutput = MediaStoreOutputOptions.Builder(
            this.contentResolver,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
            .setContentValues(contentValues)
            .build()

        val recording = videoCaptureVideo.output
            .prepareRecording(this, mediaStoreOutput)
        if (isEnableAudio) {
            recording.withAudioEnabled()
        }
        // 2.启动录像 Recording的创建和开始录制是相互独立的，
        // 只有调用了Recording#start，相机才会开始录制。
        currentRecording = recording.start(mainThreadExecutor, captureListener)
    }






    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources here triggers the getResources override below, which resets a
        // non-default font scale before super handles the change.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        // Whenever the system font scale differs from 1, the configuration is reset to defaults,
        // so the fixed camera overlay ignores the user's text size. For example, a fontScale of
        // 1.3 is replaced by the default of 1.0.
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1f) {
            val configuration = Configuration()
            configuration.setToDefaults() //设置默认
            resources.updateConfiguration(configuration, resources.displayMetrics);
        }
        return resources;
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Both volume keys act as a shutter through takePhoto in photo or video mode, and
        // returning true keeps the volume from changing.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 在这里处理音量键的按下事件
            // 返回 true 表示你已经处理了该事件，不再需要进一步处理
            takePhoto()
            return true
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            // The hardware back key goes through the same callback as the toolbar back button, so
            // it is blocked the same way while recording.
            onBackPress.handleOnBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    private fun getFirstTempImg() {
        // Sorting oldest-first and then reversing puts the most recently modified file at index 0.
        // An empty list shows the grey placeholder instead.
        val imagePath = ImageUtils.getAppStorage(this).sortedBy { it.lastModified() }.asReversed()
        if (imagePath.isNotEmpty()) viewBinding.sivTempAlbum.loadImage(imagePath[0].path)
        else viewBinding.sivTempAlbum.setImageResource(R.drawable.ic_image_temp_gray)
    }

    private fun startLocation() {
        // This method has three stages. When GPS is off, a snackbar opens the location settings
        // through launcher. When GPS is on but permission is missing, the user goes through two
        // dialogs. Otherwise location is fetched directly.
        if (!CommonUtils.gpsIsOPen(this)) {
            SnackBarUtils.show(
                viewBinding.root,
                getString(R.string.str_open_gps_service),
                getString(R.string.openfile)
            ) {
                val intent = Intent()
                intent.action = ACTION_LOCATION_SOURCE_SETTINGS
                launcher.launch(intent)
            }
        } else {
            val SRTORAGE_PERMISSION = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            if (!PermissionUtil.havePermissions(this, SRTORAGE_PERMISSION)) {
                // Cancelling this first dialog closes the whole screen. Cancelling the second one
                // only dismisses it and leaves the screen open without location.
                MaterialAlertDialogBuilder(this, R.style.MyMaterialAlertDialogTheme)
                    .setMessage(getString(R.string.str_need_location_permission1))
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }.setPositiveButton(getString(R.string.btn_sure)) { dialog, _ ->
                        dialog.cancel()
                        MaterialAlertDialogBuilder(this, R.style.MyMaterialAlertDialogTheme)
                            .setMessage(getString(R.string.str_location_permission_to_take_photo))
                            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }.setPositiveButton(getString(R.string.btn_sure)) { dialog, _ ->
                                dialog.dismiss()
                                // The registry is called with an explicit key and no
                                // LifecycleOwner, which is allowed after onCreate, unlike
                                // registerForActivityResult.
                                activityResultRegistry.register(
                                    "location_permission",
                                    ActivityResultContracts.RequestMultiplePermissions()
                                ) { result ->
                                    var grantedCount = 0
                                    for (entry in result.entries) {
                                        // At the first denied entry, the user gets a toast and a
                                        // snackbar to the app details screen, and the lambda
                                        // returns, so later entries are never counted.
                                        if (!entry.value) {
                                            // 被拒绝了
                                            ToastUtil.showCenterToast(
                                                this,
                                                getString(R.string.str_need_location_permission1)
                                            )
                                            SnackBarUtils.show(
                                                viewBinding.root,
                                                getString(R.string.str_open_location_permission),
                                                getString(R.string.openfile)
                                            ) {
                                                val intent = Intent()
                                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                                intent.data = Uri.fromParts("package", packageName, null)
                                                launcher.launch(intent)

                                            }
                                            return@register
                                        }
                                        grantedCount++
                                    }
                                    // Both fine and coarse location must be granted. If fine is
                                    // granted and coarse denied, the loop returns at the coarse
                                    // entry and getLocation never runs.
                                    if (grantedCount == 2) {
                                        // 获得了权限
                                        getLocation()
                                    }
                                }.launch(SRTORAGE_PERMISSION)
                            }.show()
                    }.show()
            } else {
                getLocation()
            }
        }

    }

    private var gdMapLocationUtil: GDMapLocationUtil? = null
    private fun getLocation() {
        // A new helper is created on every call. On success, the address is stored and shown, and
        // further updates are stopped. On failure, only the label is hidden and address keeps its
        // previous value, so an empty address still blocks takePhoto.
        gdMapLocationUtil =
            GDMapLocationUtil(this) { aMapLocation, isSuccess ->
                KLog.d(
                    TAG,
                    "高德定位:$aMapLocation"
                )
                if (isSuccess) {
                    address = aMapLocation?.address.toString()
                    viewBinding.tvAddress.text = address
                    viewBinding.tvAddress.visibility = View.VISIBLE
                    gdMapLocationUtil?.stopLocation()
                } else {
                    viewBinding.tvAddress.visibility = View.GONE

                }
            }
        // initLocation is called before startLocation on the same instance.
        gdMapLocationUtil?.initLocation()
        gdMapLocationUtil?.startLocation()

    }

    /**
     * Starts on the back camera. switchCamera toggles it, and takePhoto rotates front-camera shots
     * by 180 degrees based on its value.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    private var takePhotoOrVideo: Int = 1
    private var deptId: String? = null
    private var mShopListObj: ShopListObj? = null
    /**
     * Set only by startPreview. The flash, the zoom label and focusing all go through its
     * cameraControl.
     */
    var camera: Camera? = null

    private fun startPreview() {
        KLog.i(TAG, "startPreview!~")

        try {
            // unbindAll also removes any VideoCapture, so calling this method is what leaves video
            // mode.
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
            preview.setSurfaceProvider(viewBinding.cameraPreview.surfaceProvider)

        } catch (exc: Exception) {
            exc.printStackTrace()
            KLog.d("相机启动失败，" + exc.message)
        }

        // If binding failed and camera is null, the null-safe calls leave the zoom state and
        // control null, and the touch listener receives a null control.
        val cameraInfo: CameraInfo? = camera?.cameraInfo
        val cameraControl: CameraControl? = camera?.cameraControl
        // The ObjectRef is a mutable box shared by the LiveData observer and
        // StartPreviewTouchListener, so the listener always reads the latest ZoomState without
        // being rebuilt.
        val zoomState: Ref.ObjectRef<ZoomState?> = Ref.ObjectRef<ZoomState?>()
        zoomState.element = cameraInfo?.zoomState?.value
        cameraInfo?.zoomState?.observe(this) { state ->
            zoomState.element = state
        }
        viewBinding.customView.setCustomTouchListener(
            StartPreviewTouchListener(
                zoomState,
                this,
                cameraControl
            )
        )


    }

    // 定义一个私有的当前缩放比例变量
    private var mCurrentScale: Float = 1.0f

    /**
     * 设置缩放比例
     */
    internal fun setZoomRatio(curZoomRatio: Float) {
        KLog.i(TAG, "setZoomRatio:" + curZoomRatio)
        // Rounds to one decimal with Locale.US so the dot separator parses back with toFloat. For
        // example, 2.345 becomes "2.3" and the label "2.3X", while 1.0 becomes "1.0X" and then
        // "1X" once ".0" is removed.
        val formattedScale = String.format(Locale.US, "%.1f", curZoomRatio)
        // Because mCurrentScale is rounded here, the exact comparison with 1.0f in the tagZoomTv
        // handler succeeds after a reset to 1.
        mCurrentScale = formattedScale.toFloat()
        viewBinding.tagZoomTv.text = (formattedScale + "X").replace(".0", "")

    }

    /**
     * 点击预览区域
     * 进行聚焦
     *
     * @param x x坐标
     * @param y y坐标
     */
    internal fun clickFocus(x: Float, y: Float, mCameraControl: CameraControl?) {
        // The factory is sized to the preview view in pixels, so x and y are view coordinates. The
        // action only triggers autofocus and is cancelled automatically after three seconds. A
        // null control makes the call do nothing.
        val width = viewBinding.cameraPreview.width.toFloat()
        val height = viewBinding.cameraPreview.height.toFloat()
        val factory = SurfaceOrientedMeteringPointFactory(width, height)
        val autoFocusPoint = factory.createPoint(x, y)
        val action = FocusMeteringAction
            .Builder(autoFocusPoint, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, TimeUnit.SECONDS)
            .build()
        val future = mCameraControl?.startFocusAndMetering(action)
        future?.addListener({
        }, ContextCompat.getMainExecutor(this))

    }

    override fun onClick(v: View) {

    }

    private fun switchCamera() {
        // This toggles between the default back and front cameras and rebinds through
        // startPreview, then again with video capture in video mode.
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
            CameraSelector.DEFAULT_FRONT_CAMERA
        else
            CameraSelector.DEFAULT_BACK_CAMERA
        startPreview()
        if (takePhotoOrVideo == 2) startVideoPreview()
    }

    private var currentRecording: Recording? = null
    /**
     * Set by the shutter when recording starts, and cleared by onFinish or ivStopVideo. Mode
     * switches, the album, camera switching and back navigation all check it.
     */
    private var isRecording: Boolean = false
    private var isEnable: Int = -1
    /**
     * These intent-derived ids default to -1 when the extra is absent.
     */
    private var planDetailId: Int = -1
    private var planTaskId: Int = -1
    private var checkTaskId: Int = -1
    private var signinPics: String? = ""
    private var templateId: Int = -1
    private var templateName:String? = ""
    private var isFromIntrospection: Boolean = false
    override fun addEvents() {

        viewBinding.ivBack.setOnClickListener { onBackPress.handleOnBackPressed() }
        viewBinding.flashIv.setOnClickListener {
            // openOrCloseFlash stores the same value again and switches the torch on or off
            // through the bound camera.
            if (isFlashOpen) isFlashOpen = false else isFlashOpen = true
            openOrCloseFlash(isFlashOpen)

        }
        viewBinding.reTakeTv.setOnClickListener {
            // Restores the capture controls and hides the result overlay. The watermarked image
            // has already been saved by then, so retaking adds a new file.
            viewBinding.llTakePhoto.visibility = View.VISIBLE
            viewBinding.ivSwitchCamera.visibility = View.VISIBLE
            viewBinding.tvPhoto.visibility = View.VISIBLE
            viewBinding.tagZoomTv.visibility = View.VISIBLE
            viewBinding.viewBottom.visibility = View.INVISIBLE
            viewBinding.reTakeTv.visibility = View.GONE
            viewBinding.llStartShop.visibility = View.GONE
            viewBinding.ivResultPreview.visibility = View.GONE
        }
        viewBinding.llStartShop.setOnClickListener { }
        viewBinding.tagZoomTv.setOnClickListener {
            val cameraInfo: CameraInfo? = camera?.cameraInfo
            val cameraControl: CameraControl? = camera?.cameraControl
            val zoomState = cameraInfo?.zoomState?.value

            KLog.i(TAG, "current scale:$mCurrentScale , min:${zoomState?.minZoomRatio}~ max:${zoomState?.maxZoomRatio}")
            // The zoom label cycles through three states. Below 1 it resets to 1, at exactly 1 it
            // jumps to the maximum, and above 1 it drops to the minimum. With a minimum of 0.6 and
            // a maximum of 8, taps go 1 → 8 → 0.6 → 1. A missing zoom state falls back to 1.
            when {
                mCurrentScale < 1.0f -> {
                    cameraControl?.setZoomRatio(1.0f)
                    setZoomRatio(1.0f)
                }

                mCurrentScale == 1.0f -> {
                    cameraControl?.setZoomRatio(zoomState?.maxZoomRatio ?: 1.0f)
                    setZoomRatio(zoomState?.maxZoomRatio ?: 1.0f)
                }

                else -> {
                    cameraControl?.setZoomRatio(zoomState?.minZoomRatio ?: 1.0f)
                    setZoomRatio(zoomState?.minZoomRatio ?: 1.0f)
                }
            }

        }

        val views = arrayOf<View>(
            viewBinding.ivTakePhoto,
            viewBinding.sivTempAlbum,
            viewBinding.tvPhoto,
            viewBinding.tvVideo,
            viewBinding.ivSwitchCamera,
            viewBinding.ivStopVideo
        )


        ClickUtil.setOnClickListener(*views) {
            when (it) {
                viewBinding.ivTakePhoto -> {
                    // takePhotoOrVideo is 1 for photo mode and 2 for video mode. In video mode the
                    // shutter toggles recording, and isRecording follows the action.
                    if (takePhotoOrVideo == 1) {
                        takePhoto()
                    } else {
                        // Stopping calls onFinish directly rather than waiting for the timer, so
                        // the UI reset and isRecording = false happen right away. Starting begins
                        // the recording before the timer so the first tick shows the recording
                        // controls.
                        if (isRecording) {
                            currentRecording?.stop()
                            countDownTimer.onFinish()
                        } else {
                            startRecord()
                            countDownTimer.start()
                            isRecording = true
                        }
                    }
                }

                viewBinding.sivTempAlbum -> {
                    // Opening the album is refused while recording. Otherwise nothing happens
                    // here.
                    if (isRecording) {
                        ToastUtil.showCenterToast(
                            this@CameraV2Activity,
                            getString(R.string.str_please_stop_recording_first)
                        )
                    } else if(viewBinding.ivTakePhoto.isEnabled){
                    }
                }

                viewBinding.tvPhoto -> {
                    if (isRecording) {
                        ToastUtil.showCenterToast(
                            this@CameraV2Activity,
                            getString(R.string.str_please_stop_recording_first)
                        )

                    } else {
                        // Switches to photo mode by rebinding without VideoCapture. The margin
                        // change is posted so it runs after the current layout pass.
                        takePhotoOrVideo = 1
                        startPreview()
                        viewBinding.tvPhoto.setTextColor(
                            ContextCompat.getColor(
                                this@CameraV2Activity,
                                R.color.main_login_orange_color_end
                            )
                        )
                        viewBinding.tvVideo.setTextColor(ContextCompat.getColor(this@CameraV2Activity, R.color.white))
                        viewBinding.tvPhoto.post {
                            CommonUtils.setMargins(
                                viewBinding.llPhotoVideo,
                                DensityUtils.dp2px(40f),
                                0,
                                0,
                                DensityUtils.dp2px(12f)
                            )
                        }
                        viewBinding.ivTakePhoto.setBackgroundResource(R.drawable.bg_change_take_photo)
                        viewBinding.tvCountdownTimer.visibility = View.GONE
                    }
                }

                viewBinding.tvVideo -> {
                    // A tap on the video tab while already recording is ignored.
                    if (isRecording) {
                    } else {
                        takePhotoOrVideo = 2
                        // Binds VideoCapture, which must happen before the shutter can call
                        // startRecord in this mode.
                        startVideoPreview()
                        viewBinding.tvPhoto.setTextColor(ContextCompat.getColor(this@CameraV2Activity, R.color.white))
                        viewBinding.tvVideo.setTextColor(
                            ContextCompat.getColor(
                                this@CameraV2Activity,
                                R.color.main_login_orange_color_end
                            )
                        )
                        viewBinding.tvVideo.post {
                            CommonUtils.setMargins(
                                viewBinding.llPhotoVideo,
                                0,
                                0,
                                DensityUtils.dp2px(40f),
                                DensityUtils.dp2px(12f)
                            )
                        }
                        viewBinding.ivTakePhoto.setBackgroundResource(R.drawable.bg_circle_main_color)
                    }
                }

                viewBinding.ivSwitchCamera -> {
                    if (isRecording) {
                        ToastUtil.showCenterToast(
                            this@CameraV2Activity,
                            getString(R.string.str_please_stop_recording_first)
                        )
                    } else {
                        switchCamera()
                    }
                }
                viewBinding.ivStopVideo -> {
                    // The same stop path as the shutter in video mode. The tap does nothing when
                    // no recording is active.
                    if (isRecording) {
                        currentRecording?.stop()
                        countDownTimer.onFinish()
                        isRecording = false
                    }

                }
            }
        }
            countDownTimer =
                object : CountDownTimer(10 * 60 * 1000.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        viewBinding.tvCountdownTimer.visibility = View.VISIBLE
                        viewBinding.tvCountdownTimer.text = (getString(R.string.str_m_s_0))
                        // Progress is per mille of elapsed time. With 150000 ms left, 1000 *
                        // (600000 - 150000) / 600000 = 750.
                        val progress = (1000 * (10 * 60 * 1000 - millisUntilFinished) / (10 * 60 * 1000.toFloat())).toInt()
                        KLog.d(TAG, "当前进度=$progress")
                        viewBinding.cp.progress = (
                            progress
                        )
                        viewBinding.llTakePhoto.visibility = View.INVISIBLE
                        viewBinding.cp.visibility = View.VISIBLE
                        viewBinding.ivStopVideo.visibility = View.VISIBLE
                        viewBinding.tvPhoto.visibility = View.GONE
                        viewBinding.tvVideo.visibility = View.GONE
                        // The remaining milliseconds are truncated to whole seconds before
                        // formatting, e.g. 599400 ms becomes 599.
                        viewBinding.tvCountdownTimer.text =
                            TimeUtil.setCounterDownTime((millisUntilFinished / 1000))
                    }

                    // Also called by hand from the stop paths and onDestroy. It stops
                    // currentRecording, cancels the pending ticks and clears isRecording, so each
                    // caller gets the same reset.
                    override fun onFinish() {
                        viewBinding.tvCountdownTimer.visibility = View.GONE
                        viewBinding.tvPhoto.visibility = View.VISIBLE
                        viewBinding.tvVideo.visibility = View.VISIBLE
                        viewBinding.cp.progress = 0
                        viewBinding.cp.visibility = View.INVISIBLE
                        viewBinding.ivStopVideo.visibility = View.INVISIBLE
                        viewBinding.llTakePhoto.visibility = View.VISIBLE
                        currentRecording?.stop()
                        countDownTimer.cancel()
                        isRecording = false
                        viewBinding.tvCountdownTimer.text = (getString(R.string.str_m_s_0))

                    }
                }


    }



    private fun openOrCloseFlash(flashOpen: Boolean) {
        isFlashOpen = flashOpen
        // When camera is null, only the icon changes and the torch state is not touched.
        val cameraControl = camera?.cameraControl
        if (flashOpen) {//打开
            viewBinding.flashIv.setImageResource(R.drawable.ico_flashon)
            cameraControl?.enableTorch(true)
        } else {//关闭
            viewBinding.flashIv.setImageResource(R.drawable.ico_flashoff)
            cameraControl?.enableTorch(false)
        }
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        // Shooting is blocked until an address exists, because the address is part of the
        // watermark. Each blocked attempt restarts the location flow.
        if (address.isEmpty()) {
            ToastUtil.showCenterToast(this, getString(R.string.str_location_failed_please_wait))
            startLocation()
            return
        }
        KLog.d("takePhoto===0", TimeUtil.yMDHMS2)
        viewBinding.tvDate.text = (TimeUtil.yMDHMS2)
        // The shutter stays disabled until onImageSaved or onError re-enables it, which prevents
        // overlapping captures.
        viewBinding.ivTakePhoto.isEnabled = false
        // A quick fade out and back in of the preview serves as visual shutter feedback.
        viewBinding.cameraPreview.goneAlphaAnimation(100L) //0.1s隐藏预览
        viewBinding.cameraPreview.visibleAlphaAnimation(100L) //0.1s显示预览
        val externalMediaDirs = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The raw JPEG goes into the app-specific Pictures directory, named with the current
        // timestamp.
        val photofile = File(externalMediaDirs?.canonicalPath + "/" + TimeUtil.getYMDHMS() + ".jpg")
        // This FileProvider URI is only used to read the saved file back after capture, while
        // CameraX writes to photofile directly.
        val saveUri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            photofile
        )
        KLog.d("takePhoto===1", TimeUtil.getYMDHMS())
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photofile).build()
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    KLog.d("onImageSaved()~$$#takePhoto===2", TimeUtil.getYMDHMS())
                    // The file is decoded through the path resolved from the URI first, and
                    // through a content-resolver stream only if that decode returns null.
                    var bitmap: Bitmap? = BitmapFactory.decodeFile(
                        FilePathUtils.getFilePathByUri(
                            this@CameraV2Activity,
                            saveUri
                        )
                    )
                    if (bitmap == null) {
                        bitmap =
                            this@CameraV2Activity.contentResolver.openInputStream(saveUri)?.use {
                                BitmapFactory.decodeStream(it)
                            }
                    }
                    if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA)
                        bitmap = ImageUtils.rotateBitmapByDegree(bitmap!!, 180)

                    viewBinding.llTakePhoto.visibility = View.GONE
                    viewBinding.ivSwitchCamera.visibility = View.GONE
                    viewBinding.tvPhoto.visibility = View.GONE
                    viewBinding.tagZoomTv.visibility = View.GONE
                    viewBinding.viewBottom.visibility = View.VISIBLE
                    viewBinding.reTakeTv.visibility = View.VISIBLE
                    viewBinding.llStartShop.visibility = View.VISIBLE
                    viewBinding.ivResultPreview.visibility = View.VISIBLE
                    viewBinding.ivResultPreview.setImageBitmap(bitmap)
                    viewBinding.ivResultPreview.setImageBitmap(bitmap)
                    // The llWatermark view, holding the user, shop, date and address labels, is
                    // rendered to a bitmap, scaled against the photo and drawn at its bottom-left
                    // corner.
                    val leftBottom =
                            ImageWaterMarkUtil.createWaterMaskLeftBottom(//在左下角插入水印
                                this@CameraV2Activity,
                                bitmap!!,
                                ImageWaterMarkUtil.scaleImage(
                                    bitmap!!,
                                    BitmapUtils.viewConversionBitmap(viewBinding.llWatermark)
                                ),
                                30, 50
                            )

                    //保存到沙盒存储
                    ImageUtils.saveTempImage(this@CameraV2Activity, leftBottom,"")
                    KLog.d("takePhoto===3", TimeUtil.getYMDHMS())
                    ImageUtils.saveToAppStorage(this@CameraV2Activity, leftBottom)
                    viewBinding.ivTakePhoto.isEnabled = true
                    // The unwatermarked capture is removed once the watermarked copies have been
                    // written.
                    if (photofile.exists()) {
                        photofile.delete()
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    // On failure, only the shutter is re-enabled, and the screen stays in capture
                    // mode.
                    KLog.e(TAG, exception.message)
                    viewBinding.ivTakePhoto.isEnabled = true

                }
            })

    }

    /**
     * Waits 400 ms off the main thread, then loads the thumbnail with rounded corners on the UI
     * thread. The isDestroyed check is needed because the scope is not bound to the activity
     * lifecycle.
     */
    private fun delayShow(absolutePath: String) {
        // 在后台线程中执行耗时操作
        CoroutineScope(job).launch {
            // 延迟400毫秒
            delay(400)
            // 在主线程中更新 UI
            runOnUiThread {
                if (!this@CameraV2Activity.isDestroyed)//判断当前Activity是否已经销毁
                    viewBinding.sivTempAlbum.loadImage(absolutePath) {
                        round(4)
                    }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera provider. When the timer exists, it is cancelled and onFinish is run
        // so any active recording is stopped and the flags are reset.
        cameraProvider?.shutdownAsync()
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
            countDownTimer.onFinish()
        }
        // Releases the location helper if getLocation ever created one.
        gdMapLocationUtil?.destroyLocation()

    }
    private val onBackPress = object :OnBackPressedCallback(true){
        // The callback is always enabled, so every back gesture comes here. Leaving is refused
        // while recording.
        override fun handleOnBackPressed() {
            if (isRecording) {
                ToastUtil.showCenterToast(
                    this@CameraV2Activity,
                    getString(R.string.str_please_stop_recording_first)
                )
            } else {
                finish()
            }
        }

    }

}
