/*
 * Runs a camera screen with photo and video modes, a zoom selector and tap-to-focus, and uploads
 * each captured photo or video through OssManager. For a photo, takePhoto writes a JPEG, then
 * onImageSaved decodes it, rotates it by its EXIF tag, mirrors it for the front camera and
 * optionally watermarks it. It then animates the result into the album thumbnail, saves it and
 * uploads it. For a video, startRecord records into MediaStore, and the Finalize event reaches
 * finalizeRecording, which either uploads directly or goes through mergeImage to burn in a
 * watermark with FFmpeg. A LocationChangeEvent looks up the nearest shop, whose name is kept in
 * shopName and a stored preference and feeds every watermark. Camera binding needs cameraProvider
 * to be set first, each rebinding starts with unbindAll, and isRecording, takePhotoOrVideo and
 * cameraSelector are shared across the click handlers, the timer and the capture callbacks.
 */
package com.teldatro.libtask.activity

import android.app.Activity
import android.content.ContentValues
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.FileObserver
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.ZoomState
import kotlin.jvm.internal.Ref
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.PendingRecording
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.util.Consumer
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.CameraConfiguration
import com.oblaria.cameraview.util.VideoThumbUtils
import com.gyf.immersionbar.ImmersionBar
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.camrea.secend.animUtils.TakePhotoAnimation
import com.teldatro.utils.FileUtils
import com.teldatro.camrea.secend.utils.ImageUtils
import com.teldatro.common.Constants
import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityCameraTempGalleryBinding
import com.teldatro.libtask.iview.ICameraTempGalleryView
import com.teldatro.libtask.presenter.CameraTempGalleryPresenter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.result.NearByShopsObj
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ICameraTempGalleryView so the presenter built in createPresenter can report gallery
 * saves back through saveImageToGallerySuccess and saveImageToGalleryError, while camera,
 * recording and upload work happen in the activity itself.
 */
class CameraActivity : BaseMvpActivity<ICameraTempGalleryView, CameraTempGalleryPresenter>(),
    ICameraTempGalleryView {
    /**
     * Assigned in provideViewBindingView; every view access below relies on that having run first,
     * or the lateinit read throws.
     */
    private lateinit var viewBinding: ActivityCameraTempGalleryBinding
    /**
     * Stays null until the provider future started in initViews completes; the binding calls use
     * safe calls, so before then they bind nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Created in addEvents; onDestroy checks isInitialized before touching it, so a screen
     * destroyed before addEvents ran does not throw.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Assigned only by startVideoPreview, so startRecord works only after video mode has been
     * entered at least once; otherwise reading this lateinit property throws.
     */
    private lateinit var videoCaptureVideo: VideoCapture<Recorder>
    /**
     * Handle returned by PendingRecording.start; calling stop on it makes CameraX send the
     * Finalize event that captureListener turns into finalizeRecording.
     */
    private var currentRecording: Recording? = null
    /**
     * Epoch milliseconds of the last location event that was accepted; onEventMainThread rejects
     * events that arrive within 5000 ms of it.
     */
    private var lastGetLocationTime: Long = 0

    /**
     * Set true when a recording starts from the shutter button and cleared by the timer's
     * onFinish, the stop button or an empty output URI. It blocks back navigation, camera
     * switching and mode changes while recording.
     */
    private var isRecording = false
    private var latitude: Double = 0.0 // 纬度
    private var longitude: Double = 0.0 // 经度
    /**
     * Kept across recreation under the key "EXTRA_CONFIGURATION", read from saved state first and
     * from the launching intent only when saved state gave nothing.
     */
    private var mConfiguration: CameraConfiguration? = null

    /**
     * 任务ID
     */
    var mTaskId: Int = -1

    /**
     * 用户ID
     */
    var taskUserId: Int = -1

    /**
     * 拍摄时长 （单位：m）
     */
    private var shootingDuration = 5


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mToolbar, false)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * The layout comes from provideViewBindingView; -1 is returned here in place of a layout
     * resource id.
     */
    override fun provideContentViewId(): Int {
        return -1
    }

    override fun provideViewBindingView(): View? {
        viewBinding = ActivityCameraTempGalleryBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun createPresenter(): CameraTempGalleryPresenter {
        return CameraTempGalleryPresenter()
    }

    /**
     * A saved-state value wins over the intent extra; the intent is consulted only when there was
     * no saved state or it held null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var bundle = intent?.extras
        // Registered with this activity as lifecycle owner, so the callback is removed along with
        // the activity; the volume and back key handling in onKeyDown also routes through it.
        onBackPressedDispatcher.addCallback(this, onBackPress)
        if (savedInstanceState != null) {
            mConfiguration =
                savedInstanceState.getParcelable<CameraConfiguration>("EXTRA_CONFIGURATION")
        }
        if (mConfiguration == null && bundle != null) {
            mConfiguration =
                bundle.getParcelable<CameraConfiguration>("EXTRA_CONFIGURATION")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_CONFIGURATION", mConfiguration)
    }

    /**
     * Repeats the lookup onCreate made from the same bundle, so after restoration mConfiguration
     * holds whatever was saved, including null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mConfiguration =
            savedInstanceState.getParcelable<CameraConfiguration>("EXTRA_CONFIGURATION")
    }

    /**
     * A missing bundle or missing keys leave task id -1, user id -1 and a 5-minute shooting limit.
     */
    override fun getIntentData(bundle: Bundle?) {
        mTaskId = bundle?.getInt("TASK_ID", -1) ?: -1
        taskUserId = bundle?.getInt("TASK_USER_ID", -1) ?: -1
        shootingDuration = bundle?.getInt("TASK_SHOOTING_DURATION",5) ?: 5
    }

    override fun initViews() {
        mToolbar?.setNavigationIcon(R.drawable.back_gray_selector)
        // addEvents installs another navigation listener on the same toolbar; whichever is set
        // last is the one that runs.
        mToolbar?.setNavigationOnClickListener {
            if (isRecording) {
                ToastUtil.showCenterToast(
                    this,
                    getString(R.string.lib_task_str_please_stop_recording_first)
                )
                return@setNavigationOnClickListener
            }
            setResult(Activity.RESULT_OK)
            ActivityCompat.finishAfterTransition(this)
        }

        // The order here is the order updateZoomView walks the buttons; every button in this list
        // is either highlighted or reset on each call.
        zoomListView = listOf(
            viewBinding.tvHalfZoom,
            viewBinding.tvNormalZoom,
            viewBinding.tvDoubleZoom
        )
        // 初始化拍照和录像的 CameraProvider
        if (cameraProvider == null) {
            // The provider arrives asynchronously; the listener runs on the main executor, so
            // startPreview touches views and binds use cases on the main thread.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener({
                cameraProvider = cameraProviderFuture.get()
                startPreview() // 初始拍照模式
            }, ContextCompat.getMainExecutor(this))
        } else {
            startPreview()
        }

        // These flags live in the companion object and are rewritten every time this screen
        // initialises; takePhoto re-reads the photo flag at capture time.
        needShootPicWaterMark = CompanyConfigUtils.isOpenPicMark(false, mContext);
        needAlbumPicWaterMark = CompanyConfigUtils.isOpenPicMark(true, mContext);

        needShootVideoWaterMark = CruiseConfigUtils.isOpenVideoMark(false, mContext);
        needAlbumVideoWaterMark = CruiseConfigUtils.isOpenVideoMark(true, mContext);
        // 是否打开了部门设置的水印
        val isCurrentDepartmentWaterMark = CompanyConfigUtils.getOpenPicMarkDepartment(this) || CruiseConfigUtils.getOpenVideoMarkDepartment(this);


        // Only when some watermark option is on and a department watermark is configured does the
        // screen wait for a location. It clears the stored shop name, checks the location service
        // and shows a loading dialog that onEventMainThread closes.
        if ((needShootPicWaterMark
                    || needAlbumPicWaterMark
                    || needShootVideoWaterMark
                    || needAlbumVideoWaterMark)
            && isCurrentDepartmentWaterMark
        ) {
            // Empties the stored shop name so it stays empty until the nearby-shop lookup stores a
            // new one.
            EasyDataStore.putData(this, "PREF_KEY_STRING_CURRENT_SHOPNAME", "")
            LocationUtils.checkLocationService(this)
            startDialog(getString(R.string.lib_task_loading))
        }

    }

    /**
     * Builds a fresh HD Recorder and VideoCapture on each call and binds preview, still capture
     * and video capture together. cameraControl, minZoomRatio and the zoom observer are not
     * refreshed here; they keep what the last startPreview set.
     */
    private fun startVideoPreview() {
        val qualitySelector = QualitySelector.from(Quality.HD)
        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        videoCaptureVideo = VideoCapture.withOutput(recorder)

        try {
            // 先解绑所有用例
            cameraProvider?.unbindAll()
            // 同时绑定拍照和录像用例
            cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
                videoCaptureVideo
            )

            // 设置预览绑定
            preview.setSurfaceProvider(viewBinding.cameraPreview.surfaceProvider)
        } catch (e: Exception) {
            // A binding failure is only logged; the screen stays open with whatever was bound
            // before, or nothing.
            e.printStackTrace()
            KLog.e(
                TAG,
                "相机启动失败，" + e.message,
            )
        }
    }

    /**
     * Reading resources runs the getResources override below, which puts the font scale back to
     * the default before the configuration change is passed on.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // 字体缩放时重置为默认配置
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Any font scale other than 1 is replaced by a default Configuration, so text sizes here
     * ignore the system font setting; for example, a system scale of 1.3 is reset to 1.0 on the
     * next call.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1f) {
            val configuration = Configuration()
            configuration.setToDefaults() //设置默认
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    // 3. 音量键拍照监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Both volume keys call takePhoto whatever the current mode, and returning true consumes
        // the key so the volume does not change.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                takePhoto()
                return true
            }
        }
        // The back key goes through the same callback as the dispatcher so the recording guard
        // applies to it too.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // 拦截返回键的逻辑
                onBackPress.handleOnBackPressed()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    // 1. 相机初始化
    private val preview by lazy(LazyThreadSafetyMode.NONE) {
        Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9) // 设置比例
            .build()
    }

    /**
     * Uses the same 16:9 target as the preview so the saved JPEG shows the framing the user saw;
     * JPEG quality is 90 out of 100.
     */
    private val imageCapture by lazy(LazyThreadSafetyMode.NONE) {
        ImageCapture.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9) // 拍照比例与预览保持一致
            .setJpegQuality(90)
            .build()
    }

    // 默认后置摄像头
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    // 切换前后摄像头
    private fun switchCamera() {
        // Flips between the two default selectors only; startPreview then rebinds preview and
        // still capture on the chosen lens.
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        startPreview()
    }

    /**
     * Executor for recording events, so captureListener is called on the main thread.
     */
    private val mainThreadExecutor: Executor by lazy {
        ContextCompat.getMainExecutor(this)
    }

    /**
     * Set from the camera bound in startPreview and null when that binding failed or the provider
     * was not ready; the zoom buttons and focus use it through safe calls.
     */
    var cameraControl: CameraControl? = null

    // 2. 预览绑定
    private fun startPreview() {


        // Despite its name this holds the Camera returned by bindToLifecycle, or null when the
        // provider is null or binding throws.
        val cameraListenableFuture = try {
            cameraProvider?.unbindAll()
            // 同时绑定ImageCapture和Preview
            cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture
            ).also {
                // The surface is attached only after a successful bind, inside also on the
                // non-exception path.
                preview.setSurfaceProvider(viewBinding.cameraPreview.surfaceProvider)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.d(TAG, "相机启动失败，" + e.message)
            null
        }
        // Zoom limits come from the zoom state's current LiveData value; when it is not yet
        // available, minZoomRatio falls back to 1.0 and the half-zoom button is hidden.
        var cameraInfo: CameraInfo? = cameraListenableFuture?.cameraInfo
        cameraControl = cameraListenableFuture?.cameraControl
        // 缩放相关
        var zoomState = cameraInfo?.zoomState?.value
        minZoomRatio = zoomState?.minZoomRatio ?: 1.0f
        viewBinding.tvHalfZoom.text =
            getString(R.string.lib_task_str_zoom_x_unit, minZoomRatio.toString())
        // 当前设备的最小缩放倍数小于1时才显示对应按钮
        if (minZoomRatio < 1.0f) {
            viewBinding.tvHalfZoom.visibility = View.VISIBLE
            viewBinding.viewLine12.visibility = View.VISIBLE
        } else {
            viewBinding.tvHalfZoom.visibility = View.GONE
            viewBinding.viewLine12.visibility = View.GONE
        }
        // The normal button is highlighted before its label is set, so updateZoomView works on
        // whatever text that button had until this point.
        updateZoomView(viewBinding.tvNormalZoom)
        viewBinding.tvNormalZoom.text =
            getString(R.string.lib_task_str_zoom_x_unit, "1.0")
        // 获取相机当前的缩放倍数
        cameraInfo?.zoomState?.observe(this@CameraActivity) {
            zoomState = it
            KLog.d(TAG, "缩放倍数：" + zoomState?.zoomRatio)
            // 设置缩放倍数时，缩放按钮样式也需要对应，
            val newZoomRatio: Float? = zoomState?.zoomRatio
            if (newZoomRatio != null) {
                when {
                    newZoomRatio < 1.0f -> {
                        viewBinding.tvHalfZoom.text =
                            String.format("%.1fx", newZoomRatio) // 精确到小数点后1位
                        viewBinding.tvNormalZoom.text = "1"
                        viewBinding.tvDoubleZoom.text = "2"
                        updateZoomView(viewBinding.tvHalfZoom)
                    }

                    newZoomRatio < 2.0f -> {
                        // In the two upper tiers the half button shows the raw minimum such as
                        // "0.6" without a unit; updateZoomView adds the unit only to the
                        // highlighted button.
                        viewBinding.tvHalfZoom.text = minZoomRatio.toString()
                        viewBinding.tvNormalZoom.text =
                            String.format("%.1fx", newZoomRatio) // 精确到小数点后1位
                        viewBinding.tvDoubleZoom.text = "2"
                        updateZoomView(viewBinding.tvNormalZoom)
                    }

                    else -> {
                        viewBinding.tvHalfZoom.text = minZoomRatio.toString()
                        viewBinding.tvNormalZoom.text = "1"
                        viewBinding.tvDoubleZoom.text =
                            String.format("%.1fx", newZoomRatio) // 精确到小数点后1位
                        updateZoomView(viewBinding.tvDoubleZoom)
                    }
                }
            }
        }

        // The Ref is filled once with the zoom state current at this point; later assignments
        // inside the observer change the local variable, not this element.
        viewBinding.customView.setCustomTouchListener(PreviewTouchListener(Ref.ObjectRef<ZoomState?>().apply { element = zoomState }, this))

    }

    // 3. 点击预览触发对焦
    fun clickFocus(tapX: Float, tapY: Float, cameraControl: CameraControl?) {
        val previewViewWidth: Float = viewBinding.cameraPreview.width.toFloat()
        val previewViewHeight: Float = viewBinding.cameraPreview.height.toFloat()
        // The factory maps view pixels to a normalised point by dividing by the view size; a tap
        // at (540, 960) in a 1080 × 1920 preview gives the centre point.
        val factory = SurfaceOrientedMeteringPointFactory(
            previewViewWidth,
            previewViewHeight
        )
        val afPoint = factory.createPoint(tapX, tapY)

        // Requests autofocus only, without exposure or white balance, and cancels the focus lock
        // after 3 seconds.
        val action = FocusMeteringAction.Builder(afPoint, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, TimeUnit.SECONDS)
            .build()
        // 执行对焦
        val result = cameraControl?.startFocusAndMetering(action)
        // 检查执行结果
        result?.addListener({
            // 可选：检查对焦是否成功
        }, ContextCompat.getMainExecutor(this))
    }


    /**
     * One listener serves all the buttons and dispatches on the clicked view; the countdown timer
     * is created here, so shutter use before this runs would hit an uninitialised timer.
     */
    override fun addEvents() {
        mToolbar?.setNavigationOnClickListener { onBackPress.handleOnBackPressed() }
        // 切换拍照、录像
        ClickUtil.setOnClickListener(
            viewBinding.ivTakePhoto,
            viewBinding.sivTempAlbum,
            viewBinding.tvPhoto,
            viewBinding.tvVideo,
            viewBinding.ivSwitchCamera,
            viewBinding.ivStopVideo,
            viewBinding.tvHalfZoom,
            viewBinding.tvNormalZoom,
            viewBinding.tvDoubleZoom,
        ) {
            when (it) {
                viewBinding.ivTakePhoto -> {
                    // 拍照
                    if (takePhotoOrVideo == 1) {
                        takePhoto()
                    } else {
                        // 录制视频
                        if (isRecording) {
                            // Stopping sends the Finalize event; calling onFinish directly
                            // restores the controls, cancels the timer and clears isRecording.
                            currentRecording?.stop()
                            countDownTimer.onFinish()
                        } else {
                            // The recording starts before the timer, and the timer's first tick
                            // swaps the photo controls for the stop button and progress display.
                            startRecord()
                            countDownTimer.start()
                            isRecording = true
                        }
                    }
                }

                viewBinding.sivTempAlbum -> {
                    if (isRecording) {
                        ToastUtil.showCenterToast(
                            this@CameraActivity,
                            getString(R.string.lib_task_str_please_stop_recording_first)
                        )
                        return@setOnClickListener
                    }
                    // The shutter is disabled from takePhoto until the save callback or onError
                    // runs, so the screen cannot be left while a photo is still being processed.
                    if (viewBinding.ivTakePhoto.isEnabled) {
                        setResult(Activity.RESULT_OK)
                        ActivityCompat.finishAfterTransition(this@CameraActivity)
                    }
                }

                viewBinding.tvPhoto -> {
                    // 拍照
                    if (isRecording) {
                        ToastUtil.showCenterToast(
                            this@CameraActivity,
                            getString(R.string.lib_task_str_please_stop_recording_first)
                        )
                        return@setOnClickListener
                    }
                    // Going back to photo mode rebinds without the video use case, and it hides
                    // the countdown label the timer left showing.
                    takePhotoOrVideo = 1
                    startPreview()
                    viewBinding.tvPhoto.setTextColor(
                        ContextCompat.getColor(
                            this@CameraActivity,
                            R.color.color_ff9900
                        )
                    )
                    viewBinding.tvVideo.setTextColor(ContextCompat.getColor(this@CameraActivity, R.color.white))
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

                viewBinding.tvVideo -> {
                    // 录制视频
                    if (isRecording) {
                        // Unlike the other guards, this one returns without a toast.
                        return@setOnClickListener
                    }
                    takePhotoOrVideo = 2
                    // Entering video mode creates the VideoCapture that startRecord needs.
                    startVideoPreview()
                    viewBinding.tvPhoto.setTextColor(ContextCompat.getColor(this@CameraActivity, R.color.white))
                    viewBinding.tvVideo.setTextColor(
                        ContextCompat.getColor(
                            this@CameraActivity,
                            R.color.color_FF9900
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
                    viewBinding.ivTakePhoto.setBackgroundResource(R.drawable.bg_circle_ffcc33)
                }

                viewBinding.ivSwitchCamera -> {
                    // 切换摄像头
                    if (isRecording) {
                        ToastUtil.showCenterToast(
                            this@CameraActivity,
                            getString(R.string.lib_task_str_please_stop_recording_first)
                        )
                        return@setOnClickListener
                    }
                    switchCamera()
                }

                viewBinding.ivStopVideo -> {
                    // 停止录像
                    if (isRecording) {
                        // Same stop sequence as the shutter button; the timer's onFinish clears
                        // isRecording as well.
                        currentRecording?.stop()
                        countDownTimer.onFinish()
                        isRecording = false
                    }
                }

                // The zoom observer in startPreview relabels the buttons once the camera reports
                // the new ratio; the future returned by setZoomRatio is not observed, so an
                // out-of-range ratio shows no message.
                viewBinding.tvHalfZoom -> {
                    updateZoomView(viewBinding.tvHalfZoom)
                    cameraControl?.setZoomRatio(minZoomRatio)
                }

                viewBinding.tvNormalZoom -> {
                    updateZoomView(viewBinding.tvNormalZoom)
                    cameraControl?.setZoomRatio(1.0f)
                }

                viewBinding.tvDoubleZoom -> {
                    updateZoomView(viewBinding.tvDoubleZoom)
                    cameraControl?.setZoomRatio(2.0f)
                }
            }
        }
        // Ticks once a second until the limit; with 5 minutes and 120 000 ms left, progress is
        // (300 000 − 120 000) × 100 / 300 000 = 60.
        countDownTimer = object : CountDownTimer(shootingDuration.toLong() * 60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.tvCountdownTimer.visibility = View.VISIBLE
                // This placeholder is replaced within the same tick by the remaining whole seconds
                // formatted by TimeUtil.setCounterDownTime; for example, 90 500 ms left passes 90.
                viewBinding.tvCountdownTimer.text = getString(R.string.lib_task_str_m_s_0)
                KLog.d(
                    TAG,
                    "当前进度=" + (((shootingDuration * 60000 - millisUntilFinished) * 100 / (shootingDuration * 60000)).toInt())
                )
                viewBinding.cp.progress =
                    (100 * (shootingDuration * 60000 - millisUntilFinished) / (shootingDuration * 60000)).toInt()
                // Each tick hides the shutter row and mode labels and shows the stop button, so
                // the recording layout appears on the first tick.
                viewBinding.llTakePhoto.visibility = View.INVISIBLE
                viewBinding.cp.visibility = View.VISIBLE
                viewBinding.ivStopVideo.visibility = View.VISIBLE
                viewBinding.tvPhoto.visibility = View.GONE
                viewBinding.tvVideo.visibility = View.GONE
                viewBinding.tvCountdownTimer.text = TimeUtil.setCounterDownTime(
                    millisUntilFinished / 1000
                )
            }

            // Runs when the limit elapses, which ends the recording automatically, and is also
            // called directly by the stop paths and onDestroy. Each time, it restores the
            // controls, stops the recording and cancels further ticks.
            override fun onFinish() {
                viewBinding.tvCountdownTimer.visibility = View.GONE
                viewBinding.tvPhoto.visibility = View.VISIBLE
                viewBinding.tvVideo.visibility = View.VISIBLE
                viewBinding.cp.progress = 0
                viewBinding.cp.visibility = View.INVISIBLE
                viewBinding.ivStopVideo.visibility = View.INVISIBLE
                viewBinding.llTakePhoto.visibility = View.VISIBLE
                currentRecording?.stop()
                cancel()
                viewBinding.tvCountdownTimer.text = getString(R.string.lib_task_str_m_s_0)
                isRecording = false
            }
        }
    }

    /**
     * Width and height are given in dp and converted to pixels; reassigning layoutParams asks the
     * view to lay out again at the new size.
     */
    private fun updateZoomButtonUI(
        textView: TextView,
        text: String,
        textSize: Float,
        widthDp: Float,
        heightDp: Float,
        textColorRes: Int,
        backgroundRes: Int
    ) {
        textView.text = text
        textView.textSize = textSize
        textView.layoutParams?.apply {
            width = DensityUtil.dip2px(this@CameraActivity, widthDp)
            height = DensityUtil.dip2px(this@CameraActivity, heightDp)
            textView.layoutParams = this
        }
        textView.setTextColor(ContextCompat.getColor(this, textColorRes))
        textView.setBackgroundResource(backgroundRes)
    }


    internal val zoomStep = 0.1f // 每次缩放的步长

    private var zoomListView: List<TextView> = listOf()
    /**
     * The chosen button gets 32 dp, 12 sp and the highlight style, and the zoom-unit string is
     * added when its label does not already end in "x". The others get 24 dp, 11 sp, white text
     * and a trailing "x" removed; for example, "2.0x" on an unselected button becomes "2.0".
     */
    private fun updateZoomView(textView: TextView) {
        zoomListView.forEach {

            if (it == textView) {
                var textSize = it.text.toString()
                if (!textSize.endsWith("x")) {
                    textSize = getString(R.string.lib_task_str_zoom_x_unit, textSize)
                }
                updateZoomButtonUI(
                    it,
                    textSize,
                    12f,
                    32f,
                    32f,
                    com.oblaria.cameraview.R.color.pic_mark_color,
                    com.oblaria.cameraview.R.drawable.bg_circle_optical_magnification
                )

            } else {
                var textSize = it.text.toString()
                if (textSize.endsWith("x")) {
                    textSize = textSize.substring(0, textSize.length - 1)
                }
                updateZoomButtonUI(
                    it,
                    textSize,
                    11f,
                    24f,
                    24f,
                    R.color.white,
                    com.oblaria.cameraview.R.drawable.bg_circle_80000000
                )
            }
        }
    }

    /**
     * Set by startPreview from the bound camera and used as the target ratio of the half-zoom
     * button.
     */
    private var minZoomRatio: Float = 1.0f // 最小缩放倍数

    // 4. 拍照逻辑
    private fun takePhoto() {
        KLog.d("takePhoto===0", TimeUtil.getYMD3())
        viewBinding.tvTime.text = TimeUtil.getYMD3()
        viewBinding.tvShopName.text = shopName
        viewBinding.tvUser.text = "by:" + LoginUtils.getCachedUser()?.showName
        viewBinding.ivTakePhoto.isEnabled = false
        viewBinding.cameraPreview.visibility = View.GONE

        // 开启预览，保存图片
        viewBinding.cameraPreview.visibility = View.VISIBLE

        // The file name comes from TimeUtil.getYMD3() in the app's external pictures directory.
        val photoFile =
            File("${getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.canonicalPath}/${TimeUtil.getYMD3()}.jpg")

        // The authority must match a FileProvider declared as package name plus ".provider", and
        // the file must lie under its configured paths, or getUriForFile throws.
        val photoUri: Uri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            photoFile
        )

        KLog.d("takePhoto===1", TimeUtil.getYMD3())
        // CameraX writes the JPEG straight to photoFile; photoUri is used only to read it back
        // afterwards.
        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            photoFile,
        ).build()
        val outputOptions2 = ImageCapture.OutputFileOptions.Builder(photoFile)

        val callback = object : ImageCapture.OnImageSavedCallback {

            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                KLog.d("takePhoto===2", TimeUtil.getYMD3())
                // Decodes through a file path when one can be resolved, and otherwise through a
                // content stream from the provider URI.
                var bitmap =
                    BitmapFactory.decodeFile(FileUtils.getPathFromUri(this@CameraActivity, photoUri))
                        ?: contentResolver.openInputStream(photoUri)?.use { BitmapFactory.decodeStream(it) }
                // 处理图片旋转
                val inputStream: InputStream? = contentResolver.openInputStream(photoUri)
                // EXIF is read from a second stream, because the decoded Bitmap does not carry the
                // orientation tag.
                val exif = inputStream!!.use { ExifInterface(it) }
                var orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Only the three pure rotations are applied; mirrored or transposed orientations
                // and NORMAL leave the matrix unchanged.
                val matrix = Matrix().apply {
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            KLog.d(TAG, "ORIENTATION_ROTATE_90-》 postRotate(90f)")
                            postRotate(90f)
                        }

                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            KLog.d(TAG, "ORIENTATION_ROTATE_180-》 postRotate(180f)")
                            postRotate(180f)
                        }

                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            KLog.d(TAG, "ORIENTATION_ROTATE_270-》postRotate(270f) ")
                            postRotate(270f)
                        }
                    }

                }

                // 前置摄像头需要水平翻转
                val isFrontCamera = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
                // postScale is applied after the rotation, so a front-camera photo tagged
                // ROTATE_90 is first turned 90° and then flipped left to right.
                if (isFrontCamera) {
                    KLog.i(TAG, "前置摄像头，暂不旋转.matrix rotate left to right.")
                    // 开启水平翻转
                    matrix.postScale(-1f, 1f)
                }

                // These sizes are used only when no bitmap could be decoded; a 1080 px wide screen
                // gives 1080 × 1440.
                val screenWidth = resources.displayMetrics.widthPixels
                val screenHeight = screenWidth * 4 / 3

                // 处理旋转和裁剪
                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap?.width ?: screenWidth,
                    bitmap?.height ?: screenHeight,
                    matrix,
                    true
                )
                var resultBitmap: Bitmap? = rotatedBitmap

                // The setting is read again at capture time, so a change made after initViews
                // still applies to this photo.
                needShootPicWaterMark = CompanyConfigUtils.isOpenPicMark(false, mContext);
                if (needShootPicWaterMark) {
                    // The watermark is drawn into the pixels here with the shop name found from
                    // the location and the current time.
                    val configWaterMark = WaterConfigUtils.getConfigWaterMark(
                        this@CameraActivity,
                        shopName,
                        TimeUtil.getYMD3(),
                        ""
                    )
                    resultBitmap = configWaterMark?.createWatermarkNew(
                        this@CameraActivity, resultBitmap!!
                    )
                }

                // The overlay is hidden after capture; it is not made visible again anywhere in
                // this class.
                viewBinding.llWatermark.visibility = View.INVISIBLE

                // Animates the final bitmap from the preview into the album thumbnail view.
                TakePhotoAnimation.playAnim(
                    this@CameraActivity,
                    resultBitmap!!,
                    viewBinding.cameraPreview,
                    viewBinding.sivTempAlbum
                )
                // 保存图片到应用存储
                KLog.d("takePhoto===3", TimeUtil.getYMD3())
                // The returned URI's path is used both for the thumbnail and as the upload source;
                // the original photoFile is not uploaded.
                val uri =
                    ImageUtils.saveToAppStorage(this@CameraActivity, resultBitmap!!)
                KLog.d("takePhoto===4", TimeUtil.getYMD3())
                // 刷新相册缩略图
                uri.path?.let { delayShow(it) }
                KLog.d("takePhoto===5", TimeUtil.getYMD3())
                viewBinding.ivTakePhoto.isEnabled = true
                // Photos are queued with type 0, whereas the video paths below use type 3.
                val list = ArrayList<OssFileModel>()
                list.add(OssFileModel().apply {
                    type = 0
                    url = uri.path
                })
                // needWaterPic false passes no overlay file to OssManager, because any watermark
                // is already drawn into this bitmap.
                uploadOss(
                    list,
                    needWaterPic = false
                )

            }

            // A failed capture only logs and re-enables the shutter; no file is processed or
            // uploaded.
            override fun onError(exception: ImageCaptureException) {
                KLog.e(TAG, exception.message)
                viewBinding.ivTakePhoto.isEnabled = true
            }

        }
        // 执行拍照
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            callback
        )
    }

    /**
     * Only the Finalize event is acted on; start, status and pause events are ignored.
     */
    private val captureListener = Consumer<VideoRecordEvent> { event ->
        if (event is VideoRecordEvent.Finalize) {
            // 录像完成回调
            lifecycleScope.launch {
                // 处理录制完成后的视频
                finalizeRecording(event)
            }
        }

    }

    // 开始录制
    fun startRecord() {
        // The name includes milliseconds, so two recordings started within the same second still
        // get different display names.
        val name = "CameraX-recording-" +
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.CHINA)
                    .format(System.currentTimeMillis()) + ".mp4"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        }

        // Recordings go into the shared external video collection rather than app storage, which
        // is why finalizeRecording has to resolve a file path from the URI.
        val mediaStoreOutput: MediaStoreOutputOptions =
            MediaStoreOutputOptions.Builder(
                this.contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            ).setContentValues(contentValues).build()

        val recording: PendingRecording = videoCaptureVideo.output
            .prepareRecording(this, mediaStoreOutput)

        // Recording audio needs the RECORD_AUDIO permission to have been granted.
        recording.withAudioEnabled()
        // Events are delivered through mainThreadExecutor to captureListener until the recording
        // is finalized.
        currentRecording = recording.start(mainThreadExecutor, captureListener)
    }


    /**
     * Returns null for a null or empty path. Otherwise it saves one representative frame through
     * BitmapUtils and returns that result, and the retriever is released even when saving throws.
     */
    fun getVideoThumb(path: String?): String? {
        if (!path.isNullOrEmpty()) {
            val media = MediaMetadataRetriever()
            try {
                media.setDataSource(path)
                return BitmapUtils.saveBitmap(media.frameAtTime)
            } finally {
                media.release()
            }
        }
        return null
    }

    // 定义文件写入观察者
    class FileWriteObserver(
        private val filePath: String,
        private val onComplete: () -> Unit
    ) : FileObserver(File(filePath).parent, CLOSE_WRITE) {
        override fun onEvent(event: Int, path: String?) {
            if (path != null && path == File(filePath).name) {
                onComplete()
                stopWatching()
            }
        }
    }


    /**
     * Returns (shorter side, longer side) regardless of stored orientation; a 1280 × 720 file
     * gives (720, 1280), and missing metadata gives 0 for that side.
     */
    private fun getVideoWH(path: String?): Pair<Int, Int> {
        if (!path.isNullOrEmpty()) {
            val media = MediaMetadataRetriever()
            media.setDataSource(path)
            val w: String? =
                media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val h: String? =
                media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            media.release()
            var iw: Int = w?.toInt() ?: 0
            var ih: Int = h?.toInt() ?: 0
            if (iw > ih) {
                return Pair<Int, Int>(ih, iw)
            }
            return Pair<Int, Int>(iw, ih)
        }
        return Pair<Int, Int>(0, 0)
    }

    /**
     * 当前拍照还是录像
     */
    private var takePhotoOrVideo = 1
    /**
     * Waits 400 ms in a coroutine on job, which has no dispatcher, so it runs on the default
     * background pool. It then posts to the UI thread and skips loading when the activity has been
     * destroyed.
     */
    private fun delayShow(absolutePath: String) {
        CoroutineScope(job).launch {
            delay(400)
            runOnUiThread {
                if (!isDestroyed) { // 防止 Activity 已销毁
                    viewBinding.sivTempAlbum.loadImage(absolutePath) {
                        round(4)
                    }
                }
            }
        }
    }

    private val job: CompletableJob by lazy { Job() }
    /**
     * Filled by the nearby-shop lookup in onEventMainThread; it stays empty until then, and the
     * watermarks use whatever value is present when they are built.
     */
    private var shopName = ""
    private var address = ""
    private var mShopList: List<ShopListObj> = ArrayList()

    // 合成水印视频
    fun mergeImage(videoPath: String) {
        KLog.i(TAG, "mergeImage (videoPath:$videoPath)")
        var resultBitmap: Bitmap?

        // 水印
        val configVideoWaterMark = WaterConfigUtils.getVideoConfigWaterMark(
            this, shopName, address = address
        )
        // The bitmap is the on-screen size of ivResultPreview; a view that has not been laid out
        // has zero width and height, and createBitmap throws for those.
        val bitmap = Bitmap.createBitmap(
            viewBinding.ivResultPreview.width,
            viewBinding.ivResultPreview.height,
            Bitmap.Config.ARGB_8888
        )
        viewBinding.ivResultPreview.draw(Canvas(bitmap))  // 将视图绘制到 Bitmap
        // 创建矩阵并缩放至目标尺寸
        val matrix = Matrix().apply {
            // Scales each axis independently; a 360 × 640 view for a 720 × 1280 video gives
            // factors 2 and 2 and a 720 × 1280 overlay.
            postScale(
                getVideoWH(videoPath).first * 1.0f / bitmap.width,
                getVideoWH(videoPath).second * 1.0f / bitmap.height
            )
        }
        val outputBitmap = Bitmap.createBitmap(
            bitmap, // 原 Bitmap
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true // 启用过滤（抗锯齿）
        )
        // When no video watermark is configured, resultBitmap stays null; the PNG file below is
        // still opened and so ends up empty.
        resultBitmap = if (configVideoWaterMark != null) {
            configVideoWaterMark.createWatermarkNew(this, outputBitmap)
        } else {
            null
        }

        // 清空缩放后的画布
        Canvas(outputBitmap).drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // The same fixed cache path is read by uploadOss, so each watermarked video overwrites the
        // previous overlay.
        val cameraThumb = Constants.Path.IMAGE_CAHCE_DIR + "tuya.png"

        // 保存为PNG文件
        try {
            val bos = java.io.BufferedOutputStream(java.io.FileOutputStream(File(cameraThumb)))
            resultBitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()
        } catch (e: java.io.IOException) {
            e.printStackTrace()
        }

        // In this branch uploadOss gets the default needWaterPic of true, so the overlay path is
        // handed to OssManager instead of being merged here.
        if (TestingConfig.isCompressMediaCodec) {
            try {
                val list = ArrayList<OssFileModel>()
                list.add(OssFileModel().apply {
                    type = 3
                    url = videoPath
                    thumbUrl = VideoThumbUtils.getThumbnail(applicationContext, videoPath)
                    KLog.d(TAG, "GPU水印#视频第一帧" + thumbUrl)
                })
                uploadOss(list, videoPath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Shows the progress dialog with "0.1" until the first onProgress update replaces it.
            startDialog(getString(R.string.lib_task_add_video_water_mark_percent,"0.1"))
            // Merged output goes to the DCIM folder on external storage with the current
            // millisecond time in its name, and the folder is created if it is missing.
            val videoTemp =
                Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DCIM + "/merge_" + System.currentTimeMillis() + ".mp4"
            if (!File(videoTemp).parentFile.exists()) {
                File(videoTemp).parentFile.mkdirs()
            }

            // FFWdzUtil builds the command from the recording, the PNG overlay and the output
            // path.
            val cmd = FFWdzUtil.buildMp4OverLaySmartAudio(videoPath, cameraThumb, videoTemp)

            val input = FFmpegUtil.getInstance()

            input?.enQueueTask(cmd, 0, object : FFmpegUtil.Callback {
                override fun onFailure() {
                    closeDialog()
                    KLog.e(TAG, "合成失败")
                }

                // Completion of the FFmpeg task is followed by waiting for the output file. The
                // observer waits for CLOSE_WRITE, and after the 1 s delay in mergeImageOnComplete
                // onEvent is also called directly. That direct call runs the completion block even
                // if no file event arrives.
                override fun onComplete() {
                    KLog.d(TAG, "onComplete")
                    val observer = FileWriteObserver(videoTemp) {
                        runOnUiThread {
                            try {
                                // Deletes the unmerged recording and uploads the merged copy with
                                // needWaterPic false, because the overlay is already part of the
                                // video.
                                closeDialog()
                                // 删除原始视频文件
                                val originalFile = File(videoPath)
                                if (originalFile.exists()) {
                                    originalFile.delete()
                                }
                                val list = ArrayList<OssFileModel>()
                                list.add(OssFileModel().apply {
                                    type = 3
                                    url = videoTemp
                                    thumbUrl = getVideoThumb(videoTemp) ?: ""
                                    KLog.d(TAG, "视频第一帧" + getVideoThumb(videoTemp))
                                })
                                uploadOss(list, videoTemp, false)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                    }
                    observer.startWatching()

                    lifecycleScope.launch {
                        mergeImageOnComplete(observer)
                        observer.onEvent(FileObserver.CLOSE_WRITE, File(videoTemp).name)
                    }
                }

                // Clamps the reported value to 100 and shows one decimal; 42 shows "42.0", and 130
                // shows "100.0".
                override fun onProgress(progress: Float) {
                    startDialog(getString(R.string.lib_task_add_video_water_mark_percent,
                        "%.1f".format(progress.coerceAtMost(100F))))
                    KLog.d(TAG, "merge progress:$progress")
                }

                override fun onStart() {
                }
            })
        }
    }

    /**
     *
     * 视频合成完成后执行的代码块
     *
     * @param observer 文件写入监听者，用于监听合成后的视频文件写入完成
     */
    private suspend fun CameraActivity.mergeImageOnComplete(observer: CameraActivity.FileWriteObserver) {
        delay(1000)
        observer.startWatching()
    }


    // 上传oss
    fun uploadOss(
        ossFileModels: List<OssFileModel>,
        mediaPath: String? = "",
        needWaterPic: Boolean? = true
    ) {
        KLog.i(TAG, "uploadOss (mediaPath:$mediaPath, needWaterPic:$needWaterPic)")
        val cameraThumb = Constants.Path.IMAGE_CAHCE_DIR + "tuya.png"

        var watermarkPath = if (needWaterPic == false) {
            null
        } else {
            cameraThumb
        }
        KLog.i(TAG, "uploadOss (waterPic:$watermarkPath)")
        // Image and video compression are requested for every upload, and the shop name is given
        // to OssManager's watermark option on each call.
        OssManager.with(this)
            .setCompressImage(true)
            .setCompressVideo(true)
            .setWaterMark(true, shopName)
            .setPicList(ossFileModels)
            .setBusinessCode("oa-task")
            .setVideoGif(false)
            .setWaterMarkPath(watermarkPath)
            .subscribe(
                UploadOssDisposable(mediaPath, this@CameraActivity, ossFileModels))
            .start()
    }

    override fun onDestroy() {
        // Location tracking is released before the base class runs its own teardown.
        destroyLocation()
        super.onDestroy()
        cameraProvider?.shutdownAsync()
        // Cancelling and then calling onFinish stops any running recording and resets the
        // recording state before the camera is unbound.
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
            countDownTimer.onFinish()
        }
        try {
            // 解绑相机资源
            cameraProvider?.unbindAll()
        } catch (e: ExecutionException) {
            KLog.e(TAG, "Error unbinding camera: ${e.message}", e)
        } catch (e: InterruptedException) {
            KLog.e(TAG, "Error unbinding camera: ${e.message}", e)
        }
    }

    // Every button of the camera screen has its own listener (addEvents).
    override fun dealClickAction(v: View?) {}

    override fun saveImageToGallerySuccess() {
        ToastUtil.showToast(this, getString(R.string.lib_task_save_succ))
    }

    override fun saveImageToGalleryError() {
        ToastUtil.showToast(this, getString(R.string.lib_task_save_fail))
    }
    /**
     * 释放高德地图定位资源
     */
    private fun destroyLocation() {
        LocationUtils.destroyAMapLocation(this)
    }

    /**
     * Handles location updates. When a shop name is already known, it only releases location and
     * returns. Events marked for reports are ignored. Otherwise it asks the shop API for shops
     * within RADIUS of the new position and takes the first shop's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent) {
        closeDialog()
        if (!StringUtils.isEmpty(shopName)) {
            destroyLocation()
            return
        }
        if (event.isForReport == true) {
            return
        }
        //定位对象
        val defLocation = event.defLocation
        if (defLocation != null) {
            // Drops events that come too soon after the last accepted one; an event 3000 ms later
            // shows a wait toast, while one 6000 ms later is accepted.
            if (System.currentTimeMillis() - lastGetLocationTime < 5000L) {
                ToastUtil.showToast(this, getString(R.string.lib_task_waitting_tips))
                return
            } else {
                lastGetLocationTime = System.currentTimeMillis()
            }
            // Coordinates and address are kept for the lookup and for the video watermark built in
            // mergeImage.
            latitude = defLocation.latitude.toDouble()
            longitude = defLocation.longitude.toDouble()
            this.address = defLocation.getAddress() ?: ""
            CruiseShopApi.getInstance().postLocationShop2(
                CruiseShopParamsSet.postLocationShop(
                    this, latitude, longitude, RADIUS, 1, 1000
                ), object : OnResponseCallback<NearByShopsObj?>() {
                    override fun onSuccess(data: NearByShopsObj?) {
                        mShopList = data?.getData() as List<ShopListObj>
                        shopName = ""
                        if (!ListUtils.isEmpty(mShopList)) {
                            // The first entry of the returned list gives the name; the list order
                            // is whatever the shop API returns.
                            shopName = mShopList[0].name
                            CommonUtils.showToast(
                                mContext,
                                getString(R.string.lib_task_water_success_find_city)
                            )
                        } else {
                            CommonUtils.showToast(
                                mContext,
                                getString(R.string.lib_task_water_error_no_shop)
                            )
                        }
                        // Stores the result, possibly empty, under the same key initViews cleared.
                        EasyDataStore.putData(this@CameraActivity, "PREF_KEY_STRING_CURRENT_SHOPNAME", shopName)
                        closeDialog()
                    }

                    override fun onStart() {
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // A business error leaves no shop name, so later watermarks are built with
                        // an empty name.
                        shopName = ""
                        closeDialog()
                        EasyDataStore.putData(this@CameraActivity, "PREF_KEY_STRING_CURRENT_SHOPNAME", shopName)
                        CommonUtils.showToast(
                            mContext,
                            getString(R.string.lib_task_water_error_city)
                        )
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        shopName = ""
                        closeDialog()
                        EasyDataStore.putData(this@CameraActivity, "PREF_KEY_STRING_CURRENT_SHOPNAME", shopName)
                        CommonUtils.showToast(
                            mContext,
                            getString(R.string.lib_task_water_error_city)
                        )
                    }
                }
            )
        } else {
            // Without a location object the result is the same as a failed lookup: an empty name
            // is stored and an error toast is shown.
            shopName = ""
            closeDialog()
            EasyDataStore.putData(this, "PREF_KEY_STRING_CURRENT_SHOPNAME", shopName)
            CommonUtils.showToast(mContext, getString(R.string.lib_task_water_error_city))
        }
    }

    /***
     * 录像完成后的处理
     * **/
    private suspend fun finalizeRecording(event: VideoRecordEvent.Finalize) {
        withContext(Dispatchers.Main) {
            val newUri = event.outputResults.outputUri
            val originalFilePath: String? = FileUtils.getPathFromUri(this@CameraActivity, newUri)
            KLog.i(TAG, "finalize Uri(newUri:$newUri) path:$originalFilePath")
            if (newUri != Uri.EMPTY) {
                if (originalFilePath == null) {
                    ToastUtil.showToast(mContext, getString(R.string.lib_task_waitting_tips))
                    return@withContext
                }
                val videoPath = originalFilePath
                // 生成缩略图
                val thumb = getVideoWH(videoPath)
                KLog.i(TAG, "video thumb(w:${thumb.first},h:${thumb.second})")
                // The extracted frame is saved to a file and shown on the album button after the
                // 400 ms delay.
                getVideoThumb(videoPath)?.let {
                    delayShow(it)
                }

                // 添加定位水印
                if (needShootVideoWaterMark && videoPath.isNotEmpty()) {
                    mergeImage(videoPath)
                } else {
                    val list = ArrayList<OssFileModel>()
                    list.add(OssFileModel().apply {
                        type = 3
                        url = videoPath
                        // getVideoThumb runs again here, saving a second frame file for the
                        // upload.
                        thumbUrl = getVideoThumb(videoPath)
                    })
                    uploadOss(
                        list,
                        needWaterPic = false,
                    )
                }

            } else {
                ToastUtil.showToast(mContext, getString(R.string.lib_task_waitting_tips))
                isRecording = false
            }
        }
    }

    /**
     * Enabled from creation; while recording it only shows a toast. Otherwise it finishes without
     * setting a result, unlike the toolbar and album paths, which set RESULT_OK first.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isRecording) {
                ToastUtil.showCenterToast(
                    this@CameraActivity,
                    getString(R.string.lib_task_str_please_stop_recording_first)
                )
            } else {
                this@CameraActivity.finish()
            }
        }
    }

    /**
     * The watermark flags are static, so they are shared by every instance for the life of the
     * process and rewritten whenever initViews runs.
     */
    companion object {
        /**
         * 地图扫描范围
         */
        const val RADIUS = 500
        val TAG: String = CameraActivity::class.java.simpleName

        /**
         * 拍摄照片是否需要水印
         */
        var needShootPicWaterMark = false;

        /**
         * 本地照片是否需要水印
         */
        var needAlbumPicWaterMark = false;

        /**
         * 拍摄视频是否需要水印
         */
        var needShootVideoWaterMark = false;

        /**
         * 本地视频是否需要水印
         */
        var needAlbumVideoWaterMark = false;

    }
}
