/*
 * Runs a camera screen that takes photos or records video, can burn watermarks into the result,
 * and reports the outcome through RxBus before finishing. initViews binds the views and applies
 * mConfiguration, addEvents wires the capture, type and return listeners, and mCallback caches the
 * Camera1 handle and zoom limits once the camera opens. A photo comes from the next preview frame:
 * takePictures raises isTakePhoto, the preview callback passes that frame to setPhoto, and confirm
 * or edit later writes mBitmap to a built path. Video runs through prepareMediaRecorder,
 * recordStart and recordEnd, with mRecorderVideoPath as the shared output file and mVideoType
 * choosing how edit, confirm and navigation behave. onBackAction clears this state so capture can
 * continue, which burst mode uses to collect several photo paths.
 */
package com.oblaria.cameraview

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.event.SendShopNameEvent
import com.oblaria.cameraview.ffmpeg.RenderScriptUtils
import com.oblaria.cameraview.listener.CaptureListener
import com.oblaria.cameraview.listener.ReturnListener
import com.oblaria.cameraview.listener.TypeListener
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraLogUtil
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.util.CameraWaterMarkBg
import com.teldatro.utils.EasyDataStore
import com.oblaria.cameraview.util.ParamChangeUtil
import com.oblaria.cameraview.util.RotateSensorUtil
import com.oblaria.cameraview.util.ScreenUtils
import com.oblaria.cameraview.util.SpecialDeviceUtil
import com.oblaria.cameraview.util.TimeUtil
import com.oblaria.cameraview.videoedit.EditVideoActivity
import com.oblaria.cameraview.view.CaptureTwoLayout
import com.oblaria.cameraview.view.LoopVideoView
import com.google.android.cameraview.CameraView
import com.google.android.cameraview.Size
import com.google.android.cameraview.view.FocusMarkerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.edit.EditManager
import com.teldatro.utils.BitmapUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.lib_utils.compress.CompressManager
import com.teldatro.lib_utils.compress.CompressUtil
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraClickActivity : CameraBaseActivity() {

    /**
     * Filled from the playing video once LoopVideoView reports playback, then used to rescale the
     * playback view to the screen width.
     */
    private var videoHeight = 0
    private var videoWidth = 0
    /**
     * Duration handed to recordEnd; sent back in the video result event and divided by 1000 to
     * give the FFmpeg task its duration.
     */
    private var videoTime: Long = 0
    var mIvBack: ImageView? = null                        // 返回按钮
    var mSwitchView: ImageView? = null                    // 切换摄像
    var mImgFlash: ImageView? = null                      // 切换闪光灯
    var mPhoto: ImageView? = null                         // 展示拍照图片
    var mCaptureLayout: CaptureTwoLayout? = null          // 拍照录制按钮
    /**
     * Written by the RotateSensorUtil callback and by setDisplayOrientation, whichever ran last;
     * setPhoto reads it to rotate landscape frames.
     */
    private var mDisplayOrientation = 0
    /**
     * Display rotation from CameraUtils.getDisplayRotation; prepareMediaRecorder gives the front
     * camera a separate orientation table when this is 270.
     */
    private var mDisplayRotation = 0
    var mLoopVideoView: LoopVideoView? = null              //视频播放
    var mVideoLayout: FrameLayout? = null                 //视频播放layout
    /**
     * Holds the captured photo. setPhoto may replace it with a snapshot of the watermark layout,
     * image editing reloads it, and onBackAction and onDestroy recycle it.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Created or reset in prepareMediaRecorder and set back to null by releaseMediaRecorder, so a
     * null value means no recorder is active.
     */
    private var mMediaRecorder: MediaRecorder? = null
    /**
     * Output file of the current recording. clearRecorderFile deletes it and nulls the field, and
     * mergeImage or a video edit result can swap in a new file.
     */
    internal var mRecorderVideoPath: String? = null
    var mFocusMarkerView: FocusMarkerView? = null            //聚焦
    var mCameraView: CameraView? = null
    /**
     * Null until confirm or edit builds a save path; completePictureConfirm sets it to an empty
     * string after storing it in burst mode, and onBackAction sets it back to null.
     */
    private var mPhotoPath: String? = null
    var mActionGroup: RadioGroup? = null
    /**
     * Holds a CameraView.FACING_* value set by the switch button; setPhoto, prepareMediaRecorder
     * and setDisplayOrientation branch on it.
     */
    private var cameraId = 0
    /**
     * Last angle the switch icon was animated to; rotationAnimation compares it with angle and
     * skips the animation while they are equal.
     */
    private var rotation = 0
    /**
     * Latest accelerometer angle from ScreenUtils.getSensorAngle; prepareMediaRecorder also
     * derives the orientation hint from it.
     */
    private var angle = 0
    private var sensorUtil: RotateSensorUtil? = null
    /**
     * Camera1 handle taken from CameraView when the camera opens; the recorder unlocks and relocks
     * it, and isCameraAvailable probes its parameters.
     */
    private var mCamera: Camera? = null
    /**
     * Set true only by onCameraOpened and cleared on error, close and onPause; gesture handling is
     * skipped while it is false.
     */
    private var isCameraOpened = false
    private var mCameraPreviewSize: Size? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    internal var lastTime = 0L

    //常用水印
    var rlWaterPic: RelativeLayout? = null
    var ivShotedPic: ImageView? = null
    var tvName: TextView? = null
    var tvTime: TextView? = null
    var tvShopNme: TextView? = null
    var tvAddress: TextView? = null
    var tvChooseVideo: TextView? = null
    var tvWaterMark: TextView? = null  //水印变量字样
    var rlVideo: RelativeLayout? = null
    var tvVideoTime: TextView? = null
    var tvVideoShopNme: TextView? = null
    var tvVideoName: TextView? = null
    var tvVideoWaterMark: TextView? = null
    var tvOpticalZoom: TextView? = null // 光学变焦文本
    var mTakePhoto: RadioButton? = null
    var mTakeVideo: RadioButton? = null
    private var screenWidth = 0
    private var screenHeight = 0

    private var mSensorManager: SensorManager? = null
    /**
     * Capture state: 1000 after a reset, 1001 once setPhoto has produced a photo, 1002 when
     * recording starts or ends. edit, confirm and onNavigationClick branch on these values.
     */
    private var mVideoType = 1000
    /**
     * Flash mode copied from mConfiguration.flashModel when it is non-zero; the flash toggle
     * applies it while on, otherwise it keeps its starting value 0.
     */
    private var CAMERQA_FLASH_MODLE = 0

    /**
     * String of digit flags from the intent: "1" shows the time, "2" the shop name, "3" the name
     * and "4" the watermark label. A null or empty value shows the plain photo view.
     */
    private var isWaterMarkState: String? = ""
    /**
     * Same digit flags for video; a non-empty value makes recordEnd run post-processing, and
     * mergeImage picks the watermark text from it.
     */
    private var isVideoWaterMarkState: String? = ""
    private var showName: String? = null//照片名字
    private var deptName: String? = null//厂店名字
    private var mAddress: String? = null//厂店地址

    internal val TIMEOUT = 1000L
    internal val VIDEO_PATH = "VIDEO_PATH"

    var isFlashOn = false // 跟踪闪光灯状态
    
    /**
     * Burst mode keeps the screen open after each confirm and appends the photo path to
     * picPathList instead of finishing.
     */
    private var isBurstPhotoMode = false  // 连拍模式标志位
    private var maxPicCount = 1 // 默认最大1张
    /**
     * Paths confirmed in burst mode; takePictures refuses new shots once its size reaches
     * maxPicCount, and the back and return handlers post it as pathList.
     */
    private var picPathList = mutableListOf<String>() // 保存路径列表
    /**
     * When false, onBackAction leaves the photo and video tabs invisible after a reset.
     */
    var isTakePhotoOrVideo = true //是否拍照或者视频

    /**
     * Intent flag that decides whether confirmed media is also copied into the DCIM folder by
     * saveToLocalAlbum.
     */
    var isOpenMediaSave = false; //是否保存本地相册，默认是false
    /**
     * Created once in initViews and re-created by mergeImage if still null; it performs the
     * MediaCodec watermark path.
     */
    private var compressUtils: CompressUtil? = null // 视频压缩工具
    /**
     * Reads every launch option from the intent extras; missing extras leave the watermark states
     * null, burst mode off, the limit at 1 and photo/video tabs enabled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isWaterMarkState = intent.getStringExtra("WATER_MARK_STATE")
        isVideoWaterMarkState =
            intent.getStringExtra("VIDEO_WATER_MARK_STATE")
        showName = intent.getStringExtra("SHOW_NAME")
        deptName = intent.getStringExtra("DEPT_NAME")
        mAddress = intent.getStringExtra("SHOP_ADDRESS")
        isBurstPhotoMode = intent.getBooleanExtra("BURST_PHOTO_MODE", false)
        maxPicCount = intent.getIntExtra("LIMIT_NUM", 1)
        isTakePhotoOrVideo = intent.getBooleanExtra("PHOTO_VIDEO", true)
        isOpenMediaSave = intent.getBooleanExtra("OPEN_MEDIA_SAVE", false)
        KLog.i(
            TAG,
            "WaterMarkState:$isWaterMarkState,VideoWaterMarkState:$isVideoWaterMarkState,showName:$showName,deptName:$deptName,mAddress:$mAddress,isBurstPhotoMode:$isBurstPhotoMode,maxPicCount:$maxPicCount,isTakePhotoOrVideo:$isTakePhotoOrVideo,isOpenMediaSave:$isOpenMediaSave"
        )
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_camera_stupid
    }

    /**
     * Sets window flags, binds every view, applies mConfiguration to the capture controls and
     * prepares the compressor. The photo capture hook is installed here through the preview
     * callback.
     */
    override fun initViews() {
        // Lets the window lay out across the whole display instead of inside the screen
        // decorations.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val attributes = window.attributes
        attributes.flags = attributes.flags or 0x00000400
        window.attributes = attributes

        try {
            // 通过反射调用隐藏方法 addExtraFlags，方法不存在时忽略
            val addExtraFlag = Window::class.java.getMethod(
                "addExtraFlags", *(arrayOf<Class<*>>(
                    Int::class.javaPrimitiveType!!
                ))
            )
            addExtraFlag.invoke(window, 0x00000700)
        } catch (oe: Exception) {
        }

        // Maps the device angle to a display orientation: 0 gives 90, 90 gives 0, 180 gives -90
        // and 270 gives -180; any other angle leaves the last value in place.
        sensorUtil = RotateSensorUtil(this, object : RotateSensorUtil.RotateCallback {
            override fun rotate(angle: Int) {
                when (angle) {
                    0 -> {
                        mDisplayOrientation = 90
                    }

                    90 -> {
                        mDisplayOrientation = 0
                    }

                    180 -> {
                        mDisplayOrientation = -90
                    }

                    270 -> {
                        mDisplayOrientation = -180
                    }
                }
            }
        })
        val ps = Point()
        // getRealSize reports the full display size; screenWidth and screenHeight later size the
        // playback view, the reloaded bitmap and the recorder aspect ratio.
        windowManager.defaultDisplay.getRealSize(ps)
        screenWidth = ps.x
        screenHeight = ps.y

        mCameraView = findViewById(R.id.record_camera_view)
        mIvBack = findViewById(R.id.iv_back)
        mCaptureLayout = findViewById(R.id.record_capture_layout)
        mSwitchView = findViewById(R.id.record_test_front)
        mImgFlash = findViewById(R.id.img_flash)
        mPhoto = findViewById(R.id.record_camera_photo)
        mLoopVideoView = findViewById(R.id.record_loop_video_view)
        mVideoLayout = findViewById(R.id.record_loop_video_view_layout)
        mActionGroup = findViewById(R.id.record_take_group)
        mTakePhoto = findViewById(R.id.record_take_photo)
        mTakeVideo = findViewById(R.id.record_take_video)
        mFocusMarkerView = findViewById(R.id.record_before_view)
        //常用水印
        rlWaterPic = findViewById(R.id.ay_water_camera_rl_waterpic)
        ivShotedPic = findViewById(R.id.ay_water_camera_iv_shotedpic)
        tvTime = findViewById(R.id.tv_time)
        tvShopNme = findViewById(R.id.tv_shopname)
        tvName = findViewById(R.id.tv_name)
        tvAddress = findViewById(R.id.tv_address)
        tvChooseVideo = findViewById(R.id.tv_choose_video)
        tvWaterMark = findViewById(R.id.tv_water_mark)
        rlVideo = findViewById(R.id.rl_video)
        tvVideoTime = findViewById(R.id.tv_video_time)
        tvVideoShopNme = findViewById(R.id.tv_video_shopname)
        tvVideoName = findViewById(R.id.tv_video_name)
        tvVideoWaterMark = findViewById(R.id.tv_video_water_mark)
        tvOpticalZoom = findViewById(R.id.tv_optical_zoom)
        // Both photo and video watermark labels get the same background drawable built from the
        // same string resource.
        tvWaterMark?.background = CameraWaterMarkBg(
            this,
            getString(R.string.use_enterprises_self_examination_correction1),
            (-15).toInt(),
            14,
            Color.argb(38, 255, 255, 255), Typeface.DEFAULT_BOLD
        )
        tvVideoWaterMark?.background = CameraWaterMarkBg(
            this,
            getString(R.string.use_enterprises_self_examination_correction1),
            (-15).toInt(),
            14,
            Color.argb(38, 255, 255, 255), Typeface.DEFAULT_BOLD
        )

        // Each preview frame arrives here, but only the first frame after isTakePhoto is raised is
        // used; clearing the flag first keeps later frames from overwriting the photo.
        mCameraView?.setPreviewCallback { data, camera ->
            if (isTakePhoto) {
                isTakePhoto = false
                val previewSize = camera.parameters.previewSize
                setPhoto(data, previewSize.width, previewSize.height)
            }
        }
        mCameraView?.addCallback(mCallback)
        // Without a configuration only the single-camera check runs, so every other control keeps
        // its layout defaults.
        if (mConfiguration != null) {
            if (mConfiguration!!.isHasSwitchCamera) {
                mSwitchView?.visibility = View.VISIBLE
            } else {
                mSwitchView?.visibility = View.GONE
            }
            // A device with one camera facing hides the switch even when the configuration allows
            // switching.
            if (mCameraView?.cameraFacingNum == 1) {
                mSwitchView?.visibility = View.GONE
            }
            // A flashModel of 0 hides the flash button; any other value is remembered as the mode
            // to use while the flash is on.
            if (mConfiguration!!.flashModel != 0) {
                mImgFlash?.visibility = View.VISIBLE
                CAMERQA_FLASH_MODLE = mConfiguration!!.flashModel
            } else {
                mImgFlash?.visibility = View.GONE
            }
            // With both photo and video allowed the tabs stay visible and start on photo; with one
            // mode the tabs are hidden and the capture button is locked to that mode.
            if (mConfiguration!!.isTakePhoto && mConfiguration!!.isTakeVideo) {
                mTakePhoto?.setTextColor(resources.getColor(R.color.orange_radio))
                mTakeVideo?.setTextColor(resources.getColor(R.color.white))
                mCaptureLayout?.setButtonFeatures(
                    CaptureTwoLayout.BUTTON_STATE_ONLY_CAPTURE
                )
            } else if (mConfiguration!!.isTakePhoto) {
                mActionGroup?.visibility = View.GONE
                mCaptureLayout?.setButtonFeatures(
                    CaptureTwoLayout.BUTTON_STATE_ONLY_CAPTURE
                )
            } else {
                mActionGroup?.visibility = View.GONE
                mCaptureLayout?.setButtonFeatures(
                    CaptureTwoLayout.BUTTON_STATE_ONLY_RECORDER
                )
            }
            mCaptureLayout?.setNeedEdit(mConfiguration!!.isNeedEdit)
            // Durations are passed on only when positive, so 0 or negative keeps
            // CaptureTwoLayout's own limits.
            if (mConfiguration!!.takeVideoTime > 0) {
                mCaptureLayout?.setMaxDuration(
                    mConfiguration!!.takeVideoTime
                )
            }
            if (mConfiguration!!.minVideoTime > 0) {
                mCaptureLayout?.setMinDuration(
                    mConfiguration!!.minVideoTime
                )
            }
        } else {
            if (mCameraView?.cameraFacingNum == 1) {
                mSwitchView?.visibility = View.GONE
            }
        }
        // The choose-video button shows only when a configuration exists and asks for it; a null
        // configuration compares unequal to true.
        mCaptureLayout?.setChooseVideoVisible(
            mConfiguration?.isNeedChooseVideo == true
        )
        // The compressor and CompressManager are set up once here so mergeImage can usually reuse
        // them.
        if (compressUtils == null) {
            compressUtils = CompressUtil(applicationContext)
            CompressManager.getInstance().initialize(applicationContext)
        }

        addActivity(this)
    }

    private fun addActivity(activity: CameraClickActivity) {
        KLog.d("BaseAppManager", activity.javaClass.simpleName)
    }

    /**
     * Wires every listener on the screen. Results leave through RxBus as CameraVideoResultEvent
     * with code 1001 for photos, 1002 for video and 1009 for a plain exit.
     */
    override fun addEvents() {
        mIvBack?.setOnClickListener { v ->
            if (mCaptureLayout?.isPreview() == true) {
                if (isBurstPhotoMode) {
                    // Burst mode posts every confirmed path in pathList with code 1001; single
                    // mode posts the current mPhotoPath with code 1009.
                    RxBus.getDefault()
                        .post(CameraVideoResultEvent(mPhotoPath, "", 0, 1001).apply {
                            pathList = picPathList
                        })
                } else {
                    RxBus.getDefault()
                        .post(
                            CameraVideoResultEvent(
                                mPhotoPath,
                                "",
                                0,
                                1009
                            )
                        )
                }
                finish()
            } else {
                // 返回时显示光学变焦文本并重置为1x
                tvOpticalZoom?.visibility = View.VISIBLE
                tvOpticalZoom?.text = "1.0x"
                onBackAction()
            }
        }
        // 光学变焦点击事件
        tvOpticalZoom?.setOnClickListener { v ->
            val currentText = tvOpticalZoom?.text.toString()
            if (currentText == "1.0x") {
                // 切换到2.0x
                tvOpticalZoom?.text = "2.0x"
                // Maps a 2x preset onto the zoom scale used by handleZoom: with maxOpticalZoom 5
                // and mMaxZoom 90 this sets 90 / 4 = 22.5. If maxOpticalZoom is 1 the quotient is
                // infinite and coerceIn clamps it to mMaxZoom.
                mCameraView!!.setCameraZoom((1f / (maxOpticalZoom - 1f) * mMaxZoom).coerceIn(0f, mMaxZoom))
            } else {
                // 切换回1.0x
                tvOpticalZoom?.text = "1.0x"
                mCameraView!!.setCameraZoom(0f)
            }
        }
        // 手势监听器,处理单指对焦和双指缩放
        mFocusMarkerView!!.setOnTouchListener { v, event ->
            if (event.pointerCount == 1) {
                // 单指触摸显示对焦点
                if (event.action == MotionEvent.ACTION_UP) {
                    // The marker is drawn only when the finger lifts, at the lift position.
                    mFocusMarkerView!!.focus(event.x, event.y)
                }
                // 添加安全检查
                if (mCameraView != null && isCameraAvailable()) {
                    safeDispatchCameraTouchEvent(event)
                }
            } else {
                // 双指触摸之前添加安全检查
                if (mCameraView != null && isCameraAvailable()) {
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_POINTER_DOWN -> {
                            // Stores the starting pinch distance so the first move has something
                            // to compare against.
                            oldDist = getDistance(
                                event.getX(0), event.getY(0),
                                event.getX(1), event.getY(1)
                            )
                        }

                        // Each move event changes zoom by at most one step; equal distances change
                        // nothing. oldDist is then updated so the next move compares against this
                        // one.
                        MotionEvent.ACTION_MOVE -> {
                            val newDist = getDistance(
                                event.getX(0), event.getY(0),
                                event.getX(1), event.getY(1)
                            )

                            // 根据手指距离变化判断放大还是缩小
                            if (newDist > oldDist) {
                                // 手指分开,放大
                                safeHandleZoom(true)
                            } else if (newDist < oldDist) {
                                // 手指捏合,缩小
                                safeHandleZoom(false)
                            }

                            oldDist = newDist
                        }
                    }
                }
            }
            true
        }
        // Handles the capture button: photo capture, the recording lifecycle, zoom from the button
        // and recording errors.
        mCaptureLayout!!.setCaptureListener(object : CaptureListener {
            override fun takePictures() {
                // 连拍模式下的数量检查
                if (isBurstPhotoMode) {
                    // In burst mode, once picPathList holds maxPicCount paths, a message is shown
                    // and no picture is taken.
                    if (picPathList.size >= maxPicCount) {
                        mCaptureLayout?.setTextWithAnimation(getString(R.string.take_photo_limit))
                        return
                    }
                }
                try {
                    // Hides the switch, flash and tabs so they cannot be used while the captured
                    // photo is shown; onBackAction shows them again.
                    mSwitchView!!.visibility = View.GONE
                    mImgFlash?.visibility = View.GONE // 隐藏闪光灯按钮
                    mActionGroup!!.visibility = View.INVISIBLE
                    // The flag must be set before takePicture so the preview callback turns the
                    // next frame into the photo. onPictureTaken only calls super, so the photo
                    // shown comes from the preview frame.
                    isTakePhoto = true
                    mCameraView!!.takePicture()
                    mCaptureLayout!!.resetCaptureLayout()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Prepares the recorder synchronously and starts it on the UI thread; if prepare
            // fails, the recorder is released and the button is left as it is.
            override fun recordStart() {
                mSwitchView!!.visibility = View.GONE
                mActionGroup!!.visibility = View.INVISIBLE
                val prepareState = prepareMediaRecorder()
                if (!prepareState) {
                    releaseMediaRecorder()
                    return
                }
                // mVideoType becomes 1002 before start, so even a failed start is treated as video
                // until the delayed cleanup and a later reset.
                runOnUiThread {
                    try {
                        mVideoType = 1002
                        if (mMediaRecorder != null) {
                            mMediaRecorder!!.start()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (mCaptureLayout != null) {
                            mCaptureLayout!!.setTextWithAnimation(getString(R.string.record_video_size_error))
                        }
                        // After a failed start the error text is shown, then after 500 ms the
                        // recorder is stopped, released, its file deleted and the button reset.
                        mHandler!!.postDelayed({
                            try {
                                if (mMediaRecorder != null) {
                                    try {
                                        mMediaRecorder!!.stop()
                                    } catch (stopEx: Exception) {
                                        stopEx.printStackTrace()
                                    }
                                    releaseMediaRecorder()
                                }
                                clearRecorderFile()
                                mCaptureLayout!!.resetCaptureLayout()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }, 500)
                    }
                }
            }

            // A recording shorter than the minimum is dropped: mVideoType returns to 1000, the
            // switch returns when allowed, and the stop, release and file deletion run as a posted
            // task.
            override fun recordShort(time: Long) {
                mVideoType = 1000
                mCaptureLayout!!.setTextWithAnimation(getString(R.string.record_video_too_short))
                if (mCameraView!!.cameraFacingNum > 1 && mConfiguration!!.isHasSwitchCamera) {
                    mSwitchView!!.visibility = View.VISIBLE
                }
                mHandler!!.postDelayed({
                    try {
                        if (mMediaRecorder != null) {
                            try {
                                mMediaRecorder!!.stop()
                            } catch (stopEx: Exception) {
                                stopEx.printStackTrace()
                            }
                            releaseMediaRecorder()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        clearRecorderFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 0)
            }

            // Stops and releases the recorder, then if a file path remains, stops the camera
            // preview and loops the new file in the playback view.
            override fun recordEnd(time: Long) {
                mVideoType = 1002
                if (mCaptureLayout != null) {
                    mCaptureLayout!!.resetCaptureLayout()
                }
                try {
                    if (mMediaRecorder != null) {
                        mMediaRecorder!!.stop()
                        releaseMediaRecorder()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (mLoopVideoView != null && !CameraUtils.isBlank(mRecorderVideoPath)) {
                    if (mCameraView != null) {
                        // The live preview is stopped while the recorded clip plays; onBackAction
                        // starts it again.
                        mCameraView!!.stop()
                    }
                    videoTime = time
                    mVideoLayout!!.visibility = View.VISIBLE
                    if (mLoopVideoView != null) {
                        mLoopVideoView!!.setVideoPath(mRecorderVideoPath)
                    }
                    // Post-processing runs only when a video watermark state was passed; it is
                    // launched on the main dispatcher after playback has been set up.
                    if (!TextUtils.isEmpty(isVideoWaterMarkState)) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            this@CameraClickActivity.recordEnd()
                        }
                    }
                }
            }

            // Zoom requested by the capture button goes straight to the camera as a level, without
            // updating the zoom label.
            override fun recordZoom(zoom: Float) {
                if (mCameraView != null) {
                    mCameraView!!.setCameraZoom(zoom)
                }
            }

            // Restores the switch and tabs, stops and releases any recorder and deletes the
            // partial file.
            override fun recordError() {
                mVideoType = 1000
                if (mCaptureLayout != null) {
                    mCaptureLayout!!.setTextWithAnimation(getString(R.string.record_video_error))
                }
                if (mCameraView!!.cameraFacingNum > 1 && mConfiguration!!.isHasSwitchCamera) {
                    mSwitchView!!.visibility = View.VISIBLE
                }
                mActionGroup!!.visibility = View.VISIBLE
                if (mMediaRecorder != null) {
                    mMediaRecorder!!.stop()
                    releaseMediaRecorder()
                }
                clearRecorderFile()
            }
        })

        // Handles the buttons shown after a capture: cancel, edit, confirm and choose video.
        mCaptureLayout!!.setTypeListener(object : TypeListener {
            override fun cancel() {
                // 返回时显示光学变焦文本并重置为1x
                tvOpticalZoom?.visibility = View.VISIBLE
                tvOpticalZoom?.text = "1.0x"
                onBackAction()
            }

            // For a photo, saves mBitmap first because the image editor works on a file; for a
            // video, opens EditVideoActivity on the recorded path.
            override fun edit() {
                if (mVideoType == 1001) {
                    if (mBitmap != null) {
                        // The save path is built and the bitmap written on an io thread;
                        // openImageEdit then runs on the main thread with mPhotoPath pointing at
                        // the written file.
                        Flowable.create(
                            { emitter: FlowableEmitter<String> ->
                                mPhotoPath = CameraBitmapUtils.buildImagePath(
                                    this@CameraClickActivity,
                                    mConfiguration
                                )
                                emitter.onNext((mPhotoPath)!!)
                            }, BackpressureStrategy.BUFFER
                        )
                            .subscribeOn(Schedulers.io())
                            .doOnNext { path: String? ->
                                CameraBitmapUtils.saveBitmap(mPhotoPath, mBitmap!!)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { path: String? -> openImageEdit() }
                    } else {
                        // A photo state without a bitmap shows the error text and returns to live
                        // capture.
                        if (mCaptureLayout != null) {
                            mCaptureLayout!!.setTextWithAnimation(getString(R.string.record_video_error))
                        }
                        onBackAction()
                    }
                } else if (mVideoType == 1002) {
                    val intent = Intent(
                        this@CameraClickActivity,
                        EditVideoActivity::class.java
                    )
                    intent.putExtra("TAG_PATH", mRecorderVideoPath)
                    intent.putExtra(
                        "EXTRA_CONFIGURATION",
                        mConfiguration
                    )
                    // Request code 1001 is matched in onActivityResult to pick up the edited video
                    // path.
                    startActivityForResult(
                        intent,
                        1001
                    )
                }
            }

            // Delivers the captured media. A photo path that already exists (after editing) is
            // used as is; otherwise the bitmap is written first. A video is posted with its
            // duration.
            override fun confirm() {
                Log.i(
                    TAG,
                    "confirm!mVideoType:$mVideoType,isUpDateMedia:${mConfiguration!!.isOpenMediaSave}，mPhotoPath：$mPhotoPath")
                if (mVideoType == 1001) {
                    // A path set by edit means the file is already on disk, so only the optional
                    // album copy runs before completing.
                    if (!TextUtils.isEmpty(mPhotoPath)) {
                        saveToLocalAlbumIfNeeded(mPhotoPath.orEmpty(), mBitmap) {
                            completePictureConfirm()
                        }
                    } else {
                        Log.i(TAG, "mPhotoPath is null,mBitmap:$mBitmap")
                        if (mBitmap != null) {
                            // No saved file yet: the path is built and the bitmap written on an io
                            // thread, then the album copy runs there too when enabled.
                            Flowable.create({ emitter: FlowableEmitter<String> ->
                                mPhotoPath = CameraBitmapUtils.buildImagePath(this@CameraClickActivity, mConfiguration)
                                emitter.onNext((mPhotoPath)!!)
                            }, BackpressureStrategy.BUFFER)
                                .subscribeOn(Schedulers.io())
                                .doOnNext { path ->
                                    CameraBitmapUtils.saveBitmap(mPhotoPath, mBitmap!!)
                                    if (isOpenMediaSave) {
                                        saveToLocalAlbum(mPhotoPath ?: "", mBitmap!!)
                                    }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        Log.i(TAG, "mPhotoPath:$mPhotoPath")
                                        completePictureConfirm()
                                    },
                                    {
                                        Log.e(TAG, "save picture failed", it)
                                        completePictureConfirm()
                                    })
                        } else {
                            // With neither a path nor a bitmap there is nothing to deliver, so the
                            // screen closes without posting a result.
                            finish()
                        }
                    }
                } else if (mVideoType == 1002) {
                    // A blank video path closes the screen without a result; otherwise the
                    // optional album copy runs before the 1002 event is posted.
                    if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                        saveToLocalAlbumIfNeeded(mRecorderVideoPath.orEmpty(), null) {
                            RxBus.getDefault()
                                .post(
                                    CameraVideoResultEvent(
                                        "",
                                        mRecorderVideoPath,
                                        videoTime,
                                        1002
                                    )
                                )
                            finish()
                        }
                    } else {
                        finish()
                    }
                }
            }

            // Opens the gallery picker through GalleryManager; ChooseVideoCallback receives this
            // activity and handles the chosen item.
            override fun chooseVideo() {
                GalleryManager.openGalleryAllMuti(
                    1, 1,
                    1002,
                    100, ChooseVideoCallback(this@CameraClickActivity)
                )
            }
        })
        // Same exit as the back button in preview: burst mode posts the collected paths, otherwise
        // the current path with code 1009.
        mCaptureLayout!!.setReturnListener(object : ReturnListener {
            override fun onReturn() {
                if (isBurstPhotoMode) {
                    RxBus.getDefault()
                        .post(CameraVideoResultEvent(mPhotoPath, "", 0, 1001).apply {
                            pathList = picPathList
                        })
                } else {
                    RxBus.getDefault()
                        .post(
                            CameraVideoResultEvent(
                                mPhotoPath,
                                "",
                                0,
                                1009
                            )
                        )
                }
                finish()
            }
        })
        // cameraId is kept in step with the facing so setPhoto, setDisplayOrientation and
        // prepareMediaRecorder see the active camera.
        mSwitchView!!.setOnClickListener { v: View? ->
            try {
                if (mCameraView != null) {
                    if (mCameraView!!.cameraFacing == CameraView.FACING_FRONT) { // 切换为后置
                        cameraId = CameraView.FACING_BACK
                        mCameraView!!.cameraFacing = CameraView.FACING_BACK
                    } else { // 切换为自拍
                        cameraId = CameraView.FACING_FRONT
                        mCameraView!!.cameraFacing = CameraView.FACING_FRONT
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**flash mode */
        mImgFlash!!.setOnClickListener { v: View? ->
            // 切换闪光灯状态
            isFlashOn = !isFlashOn
            // 更新闪光灯按钮图标
            mImgFlash!!.setImageResource(
                if (isFlashOn) R.drawable.flash_on else R.drawable.flash_off
            )
            // 设置相机闪光灯模式
            mCameraView!!.flash = if (isFlashOn) CAMERQA_FLASH_MODLE else CameraView.FLASH_OFF
            // 保存闪光灯状态
            EasyDataStore.putData(this, "camera_flash_state", isFlashOn)
        }
        // 视频准备完成后循环播放
        mLoopVideoView!!.setOnPreparedListener {
            if (mLoopVideoView != null) {
                mLoopVideoView!!.isLooping = true
                mLoopVideoView!!.start()
            }
        }
        
        // 监听视频状态变化
        mLoopVideoView!!.setOnPlayStateListener(object : LoopVideoView.OnPlayStateListener {
            override fun onStateChanged(isPlaying: Boolean) {
                if (isPlaying) { // 视频开始播放后再获取视频宽高
                    videoWidth = mLoopVideoView!!.videoWidth
                    videoHeight = mLoopVideoView!!.videoHeight
                    CameraLogUtil.d("videoWidth = ${videoWidth}videoHeight = $videoHeight")
                    // 根据视频比例重新计算布局大小
                    val videoRatio = videoWidth.toFloat() / videoHeight
                    // 获取原有布局参数
                    var layoutParams: ViewGroup.LayoutParams = mLoopVideoView!!.layoutParams
                    // 设置新宽度为屏幕宽度
                    layoutParams.width = screenWidth
                    // 根据比例计算新高度
                    layoutParams.height = (layoutParams.width / videoRatio).toInt()
                    // 将更新后的布局参数应用到 VideoView
                    mLoopVideoView!!.layoutParams = layoutParams
                }
            }
        })
        
        // Switching tabs recolours the labels and sets the capture button to photo-only or
        // recorder-only.
        mActionGroup!!.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.record_take_photo) {
                mTakePhoto!!.setTextColor(resources.getColor(R.color.orange_radio))
                mTakeVideo!!.setTextColor(resources.getColor(R.color.white))
                mCaptureLayout!!.setButtonFeatures(CaptureTwoLayout.BUTTON_STATE_ONLY_CAPTURE)
            } else if (checkedId == R.id.record_take_video) {
                mTakePhoto!!.setTextColor(resources.getColor(R.color.white))
                mTakeVideo!!.setTextColor(resources.getColor(R.color.orange_radio))
                mCaptureLayout!!.setButtonFeatures(CaptureTwoLayout.BUTTON_STATE_ONLY_RECORDER)
            }
        }
    }

    /**
     * Copies media into the DCIM folder by replacing the video base folder prefix in its path with
     * the DCIM path. A path outside that folder keeps its value, so a video is then not copied.
     */
    private fun saveToLocalAlbum(localPath: String, mp: Bitmap?) {
        val videoDir =
            CameraUtils.getBaseVideoFolder(this@CameraClickActivity, mConfiguration)
        // For example "<base>/a.mp4" becomes "<external storage>/DCIM/a.mp4"; the replacement is
        // case-sensitive.
        val movePath = localPath.replace(
            videoDir.orEmpty(),
            Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DCIM + "/",
            false
        )
        Log.i(TAG, "saveToLocalAlbum# move pic from $localPath to $movePath")
        // For videos mp is null, so the file is copied to movePath before updateMedia runs on it.
        if (mp != null) {
            CameraBitmapUtils.saveBitmap(movePath, mp)
        } else if (movePath != localPath) {
            File(localPath).copyTo(File(movePath), true)
        }
        // CameraUtils.updateMedia is called on the destination path after every copy or write.
        CameraUtils.updateMedia(this@CameraClickActivity, movePath)
    }

    /**
     * Runs onComplete exactly once: at once when the album copy is off or the path is empty,
     * otherwise on the main thread after the io copy, whether it succeeds or fails.
     */
    private fun saveToLocalAlbumIfNeeded(
        localPath: String?,
        mp: Bitmap?,
        onComplete: () -> Unit
    ) {
        if (!isOpenMediaSave || TextUtils.isEmpty(localPath)) {
            onComplete()
            return
        }
        Flowable.fromCallable {
            saveToLocalAlbum(localPath!!, mp)
            true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onComplete() },
                {
                    Log.e(TAG, "saveToLocalAlbum failed: $localPath", it)
                    onComplete()
                }
            )
    }

    /**
     * Burst mode stores the path, clears it and returns to live capture for the next shot; single
     * mode posts the path with code 1001 and finishes.
     */
    private fun completePictureConfirm() {
        if (isBurstPhotoMode) {
            // A null path is stored as an empty string, so the list never holds null.
            picPathList.add(mPhotoPath ?: "")
            mPhotoPath = ""
            this@CameraClickActivity.onBackAction()
            return
        }
        RxBus.getDefault()
            .post(
                CameraVideoResultEvent(
                    mPhotoPath,
                    "",
                    0,
                    1001
                )
            )
        finish()
    }

    /**
     * Opens the image editor with the same path as input and output. On success the edited file is
     * reloaded at half screen size into whichever photo view matches the watermark mode; cancel
     * keeps the captured state.
     */
    private fun openImageEdit() {
        EditManager.startEditManager(
            this, mPhotoPath, mPhotoPath,
            object : EditManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    path: String,
                    length: Long,
                    width: Int,
                    height: Int
                ) {
                    try {
                        mPhotoPath = path
                        if (mBitmap != null) {
                            // The old bitmap is recycled before loading the edited file, so
                            // mBitmap now mirrors the file on disk.
                            mBitmap!!.recycle()
                            mBitmap = null
                        }
                        mBitmap = BitmapUtils.getBitmapFromFile(
                            mPhotoPath,
                            screenWidth / 2,
                            screenHeight / 2
                        )
                        if (TextUtils.isEmpty(isWaterMarkState)) {
                            mPhoto!!.setImageBitmap(mBitmap)

                        } else {
                            ivShotedPic!!.setImageBitmap(mBitmap)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onHandlerCancle() {}
            })
    }

    /**
     * In the initial state the base class decides; while recording or reviewing video the
     * navigation is consumed with no action; with a photo shown it returns to live capture.
     */
    override fun onNavigationClick(): Boolean {
        when (mVideoType) {
            1000 -> return super.onNavigationClick()
            1002 -> return true
            1001 -> onBackAction()
            else -> return true
        }
        return true
    }

    /**
     * Requests permissions on every resume and starts the camera only after they are granted; a
     * denial shows a toast and closes the screen.
     */
    override fun onResume() {
        super.onResume()
        var permissionList: Array<String>
        // From API 33 the split media read permissions replace the external storage pair; the
        // camera permission is requested in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            )
        } else {
            permissionList = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        RxPermissions(this).request(
            *permissionList
        ).subscribe { granted ->
            if (granted) {
                // The saved flash state is loaded and shown before the camera starts;
                // onCameraOpened applies it to the hardware.
                if (mCameraView != null) {
                    // 初始化闪光灯状态
                    isFlashOn =
                        EasyDataStore.getData(this@CameraClickActivity, "camera_flash_state", false)
                    // 设置闪光灯按钮的图标
                    mImgFlash?.setImageResource(
                        if (isFlashOn) R.drawable.flash_on else R.drawable.flash_off
                    )
                    mCameraView!!.start()
                }
                // A clip under review resumes only if its view is visible and not already playing.
                if (mLoopVideoView != null &&
                    mLoopVideoView!!.visibility == View.VISIBLE &&
                    !mLoopVideoView!!.isPlaying
                ) {
                    mLoopVideoView!!.start()
                }
                // The accelerometer listener is registered only after permission is granted and is
                // removed again in onPause.
                registerSensorManager(this@CameraClickActivity)
            } else {
                Toast.makeText(
                    this,
                    R.string.no_permission_pls_try_again,
                    Toast.LENGTH_LONG
                )
                    .show()
                finish()
            }
        }
    }

    /**
     * Marks the camera closed first so touch and zoom stop using it, then stops the camera, pauses
     * any visible clip and removes the sensor listener.
     */
    override fun onPause() {
        isCameraOpened = false
        if (mCameraView != null) {
            mCameraView!!.stop()
        }
        if (mLoopVideoView != null && mLoopVideoView!!.visibility == View.VISIBLE
            && mLoopVideoView!!.isPlaying
        ) {
            mLoopVideoView!!.pause()
        }
        unregisterSensorManager(this)
        super.onPause()
    }

    /**
     * Releases RenderScript and the rotation sensor, unregisters from EventBus and recycles the
     * captured bitmap.
     */
    override fun onDestroy() {
        super.onDestroy()
        RenderScriptUtils.getInstance(this)!!.resetRenderScript()
        sensorUtil!!.unregisterSensor()
        // 解除注册
        EventBus.getDefault().unregister(this)
        if (mBitmap != null) {
            mBitmap!!.recycle()
            mBitmap = null
        }
    }

    /**
     * Handles the result of EditVideoActivity (request 1001) only when it succeeded and returned
     * data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (data != null) {
                var videoPathExtra = data.getStringExtra("TAG_PATH")
                // Playback is replaced only when the edited path is non-blank and differs from the
                // current file; the previous file is left on disk.
                if (mLoopVideoView != null && !CameraUtils.isBlank(videoPathExtra) &&
                    videoPathExtra != mRecorderVideoPath
                ) {
                    mRecorderVideoPath = videoPathExtra
                    if (mLoopVideoView!!.isPlaying) {
                        mLoopVideoView!!.stop()
                    }
                    mLoopVideoView!!.setVideoPath(mRecorderVideoPath)
                    mLoopVideoView!!.start()
                }
            }
        }
    }


    /**
     * 恢复所有状态，继续拍摄/录像
     */
    private fun onBackAction() {
        // Shared reset used by back, cancel, burst confirm and photo navigation: clears the
        // capture state, restarts the camera and restores the controls.
        mVideoType = 1000
        mPhotoPath = null
        try {
            if (mCameraView != null) {
                // The camera was stopped when a recording ended, so it is started again here.
                mCameraView!!.start()
            }
            if (mLoopVideoView != null) {
                mLoopVideoView!!.stop()
            }
            mVideoLayout?.visibility = View.GONE
            // The captured bitmap is recycled and dropped, so a later confirm has nothing to save
            // until a new photo is taken.
            if (mBitmap != null) {
                mBitmap!!.recycle()
                mBitmap = null
            }
            // Hides whichever photo view setPhoto showed, chosen by the same watermark test.
            if (TextUtils.isEmpty(isWaterMarkState)) {
                mPhoto!!.visibility = View.GONE
            } else {
                rlWaterPic!!.visibility = View.GONE
            }
            // The switch returns only when more than one camera facing exists and the
            // configuration allows switching.
            if (mCameraView!!.cameraFacingNum > 1 && mConfiguration!!.isHasSwitchCamera) {
                mSwitchView!!.visibility = View.VISIBLE
            }
            // 返回时恢复闪光灯按钮显示
            if (mConfiguration == null || mConfiguration!!.flashModel != CameraView.FLASH_OFF) {
                // The flash button returns when there is no configuration or its flash model is
                // not FLASH_OFF.
                mImgFlash?.visibility =
                    View.VISIBLE
            }
            mActionGroup!!.visibility =
                if (!isTakePhotoOrVideo) View.INVISIBLE else View.VISIBLE
            mCaptureLayout!!.resetCaptureLayout()
            // Zoom is reset to 0 to match the "1.0x" label the callers set before calling this.
            mCameraView!!.setCameraZoom(0f)
            // Any recorded file that was not confirmed is deleted here, so leaving the review
            // discards the clip.
            clearRecorderFile()
        } catch (e: Exception) {
            // All steps share one try, so an exception in an early step skips the remaining resets
            // and only logs the message.
            CameraLogUtil.e(e.message)
        }
    }

    /**
     * 使用 CameraManager 获取相机的最大变焦能力
     * @param cameraId 相机ID
     * @return 最大变焦倍数，获取不到时为1.0f
     */
    private fun getMaxOpticalZoom(cameraId: String): Float {
        // Reads the largest digital zoom reported for the given camera id through the camera2
        // CameraManager.
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(cameraId)
        // 获取最大数字变焦倍数，这里我们假设它代表了光学变焦能力
        val maxOpticalZoom =
            characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
        // When the characteristic is missing the result is 1.0, which the 2x preset and the zoom
        // label treat as no zoom range.
        return maxOpticalZoom ?: 1.0f // 如果获取不到，则默认为无变焦能力，即1.0f
    }

    private fun getMaxOpticalZoom(camera: Camera?): Float {
        // 获取相机参数
        val parameters = camera?.parameters
        // 检查参数是否为空以及是否支持缩放功能
        if (parameters != null && !parameters.isZoomSupported) {
            // 如果相机不支持缩放，则默认缩放级别为1.0f
            return 1.0f
        }
        // 从参数中获取最大缩放级别
        val maxZoom = parameters?.maxZoom
        // 将缩放级别除以100，然后加1，得到缩放比例
        val maxOpticalZoom = (maxZoom?.toFloat()?.div(100) ?: 0.0f) + 1
        // 返回计算后的最大缩放级别
        return maxOpticalZoom
    }

    /**
     * Largest zoom factor read when the camera opens; handleZoom and the 2x preset scale between 1
     * and this value.
     */
    private var maxOpticalZoom = 1f //最大变焦倍数
    /**
     * Largest CameraView zoom level; 90 is used until the camera opens and whenever it reports 0
     * or less.
     */
    private var mMaxZoom = 90f
    /**
     * Distance between two fingers at the previous pinch event.
     */
    private var oldDist = 1f
    /**
     * Tracks the camera lifecycle. Opening caches the Camera1 handle, zoom limits and preview size
     * and restores the flash; error and close only clear isCameraOpened.
     */
    private val mCallback: CameraView.Callback = object : CameraView.Callback() {
        override fun onCameraError(cameraView: CameraView) {
            isCameraOpened = false
        }

        override fun onCameraOpened(cameraView: CameraView) {
            isCameraOpened = true
            // Recomputes the display orientation for the current cameraId, so a switch of camera
            // facing updates mDisplayOrientation once the camera reopens.
            setDisplayOrientation()
            // This handle is what prepareMediaRecorder unlocks and releaseMediaRecorder relocks.
            mCamera = cameraView.cameraForCamera1
            mMaxZoom = cameraView.maxZoomLevel
            // 如果 mMaxZoom 大于 0，则使用它，否则默认为 90
            mMaxZoom = if (mMaxZoom > 0) mMaxZoom else 90f
            // cameraId holds a CameraView facing value, which is passed as the camera2 id string.
            maxOpticalZoom = getMaxOpticalZoom(cameraId.toString())
            //获取相机打开后的实际预览尺寸
            mCameraPreviewSize = mCameraView!!.currentPreviewSize
            // 读取保存的闪光灯状态
            isFlashOn =
                EasyDataStore.getData(this@CameraClickActivity, "camera_flash_state", false)
            // The icon shows the saved state at once, while the hardware flash mode is applied 300
            // ms later.
            mImgFlash?.setImageResource(if (isFlashOn) R.drawable.flash_on else R.drawable.flash_off)
            // 相机打开后设置闪光灯状态
            if (isFlashOn) {
                // 延迟300ms设置闪光灯模式
                mHandler?.postDelayed({
                    // 闪光灯模式3映射为2
                    val flashMode =
                        if (CAMERQA_FLASH_MODLE == 3) 2 else CAMERQA_FLASH_MODLE
                    // Mode 3 from the configuration is applied here as 2; the toggle button
                    // applies CAMERQA_FLASH_MODLE unchanged.
                    mCameraView?.flash = flashMode
                }, 300)
            } else {
                mHandler?.postDelayed({
                    mCameraView?.flash = CameraView.FLASH_OFF
                }, 300)
            }
        }

        override fun onCameraClosed(cameraView: CameraView) {
            isCameraOpened = false
        }

        // The photo is not taken from this data; setPhoto builds it from a preview frame.
        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)
        }
    }

    /**
     * Updates the text to show the current optical zoom level.
     *
     * @param currentZoom The current zoom level.
     */
    private fun updateZoomText(currentZoom: Float) {
        // Values below 1 show "1x"; otherwise one decimal is shown, so 2.0 becomes "2.0x".
        tvOpticalZoom?.text = if (currentZoom >= 1f) {
            String.format("%.1fx", currentZoom)
        } else {
            "1x"
        }
    }

    /**
     * Straight-line distance between the two points, computed in double and returned as float.
     */
    private fun getDistance(pSx: Float, pSy: Float, pDx: Float, pDy: Float): Float {
        val x = pSx - pDx
        val y = pSy - pDy
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Moves the zoom level by one unit per pinch event, then converts the level into a zoom factor
     * for the label.
     */
    private fun handleZoom(isZoomIn: Boolean) {
        var currentZoom = mCameraView!!.cameraZoomLevel
        // Check if we're attempting to zoom in and have not reached the max zoom level
        if (isZoomIn) {
            if (currentZoom < mMaxZoom) {
                // The bound is checked before stepping, so a level of 89.5 with mMaxZoom 90
                // becomes 90.5 and is passed to setCameraZoom as is.
                currentZoom += 1.0f // Increase zoom by 1, adjust as necessary
            }
        } else // Check if we're attempting to zoom out and have not reached the min zoom level
            if (currentZoom > 0) {
                currentZoom -= 1.0f // Decrease zoom by 1, adjust as necessary
            }
        // Set the new zoom level, this function should handle the necessary checks
        mCameraView!!.setCameraZoom(currentZoom)
        Log.d(TAG, "handleZoom: $currentZoom")
        // 更新变焦文本
        var calculateCurrentZoom = 1f + (currentZoom / mMaxZoom) * (maxOpticalZoom - 1f)
        // Maps level to factor linearly: level 45 with mMaxZoom 90 and maxOpticalZoom 5 gives 1 +
        // 0.5 * 4 = 3.0, shown as "3.0x".
        updateZoomText(calculateCurrentZoom)
    }

    /**
     * 检查相机是否可用
     * @return 相机是否可用
     */
    private fun isCameraAvailable(): Boolean {
        // Returns false when the camera is not open, the activity is finishing or destroyed, or no
        // Camera1 handle exists; otherwise reads the parameters and treats any exception as
        // unavailable.
        return try {
            // 检查相机状态
            if (!isCameraOpened || isFinishing || isDestroyed) {
                return false
            }
            
            // 检查相机对象
            mCamera?.let { camera ->
                // 尝试访问相机参数来检查相机是否可用
                camera.parameters
                // Reading parameters throws on a released camera, so reaching this line means the
                // handle still works.
                true
            } ?: false
        } catch (e: Exception) {
            Log.w(TAG, "Camera is not available: ${e.message}")
            false
        }
    }

    /**
     * 安全的相机触摸事件处理
     * @param event 触摸事件
     */
    private fun safeDispatchCameraTouchEvent(event: MotionEvent) {
        // Forwards the touch to CameraView; a RuntimeException from the camera is logged and the
        // touch is dropped.
        try {
            mCameraView?.dispatchTouchEvent(event)
        } catch (e: RuntimeException) {
            Log.w(TAG, "Ignore camera touch event due to camera state: ${e.message}")
        }
    }

    /**
     * 安全的缩放处理
     * @param isZoomIn 是否为放大操作
     */
    private fun safeHandleZoom(isZoomIn: Boolean) {
        // Runs handleZoom and logs instead of propagating any RuntimeException from the camera.
        try {
            handleZoom(isZoomIn)
        } catch (e: RuntimeException) {
            Log.w(TAG, "Ignore zoom due to camera state: ${e.message}")
        }
    }

    /**
     * Burns a watermark image into the recorded video and, on success, replaces mRecorderVideoPath
     * with the output. MediaCodec compression or an FFmpeg overlay is used depending on
     * TestingConfig; both update the progress dialog and close it when done.
     */
    internal fun mergeImage(videoPath: String) {
        KLog.i(TAG, "mergeImage path:$videoPath ~")
        var cmds: Array<String?>? = null
        var time: String? = null
        var showNameWM: String? = null
        var deptNameWM: String? = null
        var isShowAddressWM = false
        // Each digit in the video watermark state enables one item: "3" the name, "1" the current
        // date and time, "2" the shop name and "4" the address. For example "13" gives the name
        // and time only.
        if (!TextUtils.isEmpty(isVideoWaterMarkState)) {
            // 根据水印状态添加相应的水印信息
            showNameWM =
                if (isVideoWaterMarkState!!.contains("3")) showName else null
            time = if (isVideoWaterMarkState!!.contains("1")) TimeUtil.getYMD() + " " + TimeUtil
                .getHHmmss() else null
            deptNameWM = if (isVideoWaterMarkState!!.contains("2")) deptName else null
            isShowAddressWM =
                isVideoWaterMarkState!!.contains("4")
        }

        var mergeVideoPath = ""
        // The watermark image is built first; its returned path is the overlay input for both
        // encoders.
        val waterMarkPath = WaterMarkUtils.createWaterMark(
            applicationContext,
            videoPath, deptNameWM, time, null,
            showNameWM, isShowAddressWM
        )
        // The output path is built with argument 1, while prepareMediaRecorder builds the
        // recording path with 0.
        mergeVideoPath =
            CameraBitmapUtils.buildVideoPath(applicationContext, mConfiguration, 1)
        if (TestingConfig.isCompressMediaCodec()) {
            if (compressUtils == null) {
                compressUtils = CompressUtil(applicationContext)
                CompressManager.getInstance().initialize(applicationContext)
            }
            // The compressor reads videoPath, overlays waterMarkPath and writes mergeVideoPath,
            // reporting through the callback.
            compressUtils?.let { compressor ->
                compressor.compress(videoPath, true, waterMarkPath,
                    object : CompressCallback {
                        // The callback is not assumed to run on the main thread, so the dialog and
                        // view changes are posted to it.
                        override fun onCompressSuccess(mergeVideo: String?) {
                            KLog.i(TAG, "onComplete()~VideoPath#$mRecorderVideoPath")
                            // 确保所有UI操作在主线程执行
                            runOnUiThread {
                                closeDialog()
                                // Edit-only configurations keep the recorded path and only copy
                                // the output to the album when enabled; otherwise the output
                                // replaces the recorded file.
                                if (mConfiguration != null && mConfiguration!!.isEditOnly) {
                                    if (isOpenMediaSave) {
                                        saveToLocalAlbumIfNeeded(mergeVideo.orEmpty(), null) {
                                        }
                                    }
                                } else {
                                    // 更新视频路径和UI
                                    if (mLoopVideoView != null &&
                                        !CameraUtils.isBlank(mergeVideo) &&
                                        mergeVideo != mRecorderVideoPath
                                    ) {
                                        // 先删除原始文件
                                        val oldFile = File(mRecorderVideoPath ?: "")
                                        // The original recording is deleted before the path
                                        // switches, so mRecorderVideoPath always names the file
                                        // that exists afterwards.
                                        if (oldFile.exists()) {
                                            oldFile.delete()
                                        }
                                        // 更新视频路径
                                        mRecorderVideoPath = mergeVideo
                                        // 安全地停止当前播放
                                        if (mLoopVideoView?.isPlaying == true) {
                                            mLoopVideoView?.stop()
                                        }
                                        // 验证文件存在后再设置
                                        val newFile = File(mRecorderVideoPath ?: "")
                                        // Playback restarts only if the output file exists;
                                        // otherwise the error is logged and the view stays
                                        // stopped.
                                        if (newFile.exists()) {
                                            mLoopVideoView?.setVideoPath(mRecorderVideoPath)
                                            mLoopVideoView?.start()
                                        } else {
                                            KLog.e(TAG,"Merged video file not found: $mRecorderVideoPath")
                                        }
                                    }
                                }
                            }
                        }

                        override fun onCompressFailed(imagePath: String?, error: String?) {
                            closeDialog()
                            KLog.i(TAG, "onFailure()~$error")
                        }

                        // Progress is shown truncated to an integer and only once it reaches 1, so
                        // a value of 42.7 shows "42%".
                        override fun onCompressProgress(progress: Float) {
                            KLog.i(TAG, "onProgress()#$progress,currentProgress:${progress.toInt()}~")
                            if (progress.toInt() > 0) {
                                changeDialogMessage(
                                    getString(R.string.add_video_water_mark) + " " + progress.toInt() + "% "
                                )
                            }
                        }
                    }, mergeVideoPath
                )
            }
        } else {
            // Integer division of the duration, so 12500 becomes 12.
            val duration = videoTime / 1000
            // Builds the FFmpeg arguments to overlay the watermark image onto the video and write
            // mergeVideoPath.
            cmds = FFWdzUtil.buildMp4OverLay2(videoPath, waterMarkPath, mergeVideoPath)
            KLog.d(TAG, "MP4===>转码加水印 cmds: ${cmds.joinToString()}")
            FFmpegUtil.getInstance()?.enQueueTask(cmds, duration, object :
                FFmpegUtil.Callback {
                override fun onStart() {
                    KLog.i(TAG, "onStart()")
                }

                override fun onFailure() {
                    KLog.i(TAG, "onFailure()")
                    closeDialog()
                }

                // Same replacement as the compressor branch, except that playback is not restarted
                // on the new file.
                override fun onComplete() {
                    KLog.i(TAG, "onComplete()~VideoPath#$mRecorderVideoPath")
                    // 确保所有UI操作在主线程执行
                    runOnUiThread {
                        closeDialog()
                        if (mConfiguration != null && mConfiguration!!.isEditOnly) {
                            if (isOpenMediaSave) {
                                saveToLocalAlbumIfNeeded(mergeVideoPath, null) {
                                }
                            }
                        } else {
                            // 更新视频路径
                            if (mLoopVideoView != null &&
                                !CameraUtils.isBlank(mergeVideoPath) &&
                                mergeVideoPath != mRecorderVideoPath
                            ) {
                                // 先删除原始文件
                                val oldFile = File(mRecorderVideoPath ?: "")
                                if (oldFile.exists()) {
                                    oldFile.delete()
                                }
                                // 更新视频路径
                                mRecorderVideoPath = mergeVideoPath
                            }
                        }
                    }
                }

                override fun onProgress(progress: Float) {
                    KLog.i(
                        TAG,
                        "onProgress()#$progress,currentProgress:${(100 * progress).toInt()}~"
                    )
                    // FFmpeg progress is scaled by 100 before display, so 0.42 shows "42%"; values
                    // below 0.01 are not shown.
                    if ((100 * progress).toInt() > 0) {
                        changeDialogMessage(
                            getString(R.string.add_video_water_mark) + " " + (100 * progress).toInt() + "% "
                        )
                    }
                }
            })
        }
    }

    override fun handlerMessage(msg: Message) {}

    /**
     * Derives the camera display orientation from the current display rotation and cameraId.
     */
    private fun setDisplayOrientation() {
        mDisplayRotation = CameraUtils.getDisplayRotation(this)
        mDisplayOrientation =
            CameraUtils.getDisplayOrientation(mDisplayRotation, cameraId)
    }

    /**
     * Configures and prepares the MediaRecorder on the Camera1 device and the recording path.
     * Returns false after releasing the recorder and deleting the file if prepare fails.
     */
    private fun prepareMediaRecorder(): Boolean {
        if (mMediaRecorder == null) {
            mMediaRecorder = MediaRecorder()
        } else {
            mMediaRecorder!!.reset()
        }
        // A Camera1 device must be unlocked before MediaRecorder can use it; releaseMediaRecorder
        // locks it again.
        mCamera!!.unlock()
        mCameraView!!.setMediaRecorder(mMediaRecorder!!)
        mMediaRecorder!!.setVideoSource(MediaRecorder.VideoSource.CAMERA)
        mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
        // Devices flagged by SpecialDeviceUtil record at 400000 bps and others at 2000000; if
        // setting the rate throws, 1600000 is used instead.
        try {
            if (SpecialDeviceUtil.isSpecialDevice()) {
                mMediaRecorder!!.setVideoEncodingBitRate(400000)
            } else {
                mMediaRecorder!!.setVideoEncodingBitRate(2000000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mMediaRecorder!!.setVideoEncodingBitRate(1600000)
        }

        // The output format is set after the sources and before the encoders, the order
        // MediaRecorder requires.
        mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mMediaRecorder!!.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        // The hint starts from the sensor angle plus 90: angle 0 gives 90, angle 270 gives 0.
        var rotation1 = (angle + 90) % 360
        // The front camera swaps 90 and 270, so angle 180 (value 270) records with hint 90; with
        // display rotation 270 it uses its own table, where 0 gives 180, 270 stays 270 and all
        // others give 90.
        if (cameraId == CameraView.FACING_FRONT) {
            if (mDisplayRotation == 270) {
                when (rotation1) {
                    0 -> mMediaRecorder!!.setOrientationHint(180)
                    270 -> mMediaRecorder!!.setOrientationHint(270)
                    else -> mMediaRecorder!!.setOrientationHint(90)
                }
            } else if (rotation1 == 90) {
                mMediaRecorder!!.setOrientationHint(270)
            } else if (rotation1 == 270) {
                mMediaRecorder!!.setOrientationHint(90)
            } else {
                mMediaRecorder!!.setOrientationHint(rotation1)
            }
        } else {
            mMediaRecorder!!.setOrientationHint(rotation1)
            Log.i(TAG, "set angle : $rotation1")
        }
        // Picks the recording size from the supported sizes using 600 and the screen's
        // height-to-width ratio, for example 2400 / 1080 = 2.22.
        val supportedVideoSize = mCameraView!!.supportedVideoSize
        val videoSize = screenHeight / screenWidth.toFloat()
        val previewSize = ParamChangeUtil.getPreviewSize(supportedVideoSize, 600, videoSize)
        mMediaRecorder!!.setVideoSize(
            previewSize.width,
            previewSize.height
        )
        // Any file already at the built path is deleted so the recording starts from an empty
        // file.
        mRecorderVideoPath = CameraBitmapUtils.buildVideoPath(
            this, mConfiguration,
            0
        )
        val file = File(mRecorderVideoPath!!)
        if (file.exists()) {
            file.delete()
        }
        mMediaRecorder!!.setOutputFile(mRecorderVideoPath)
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
     * Resets and releases the recorder, nulls the field and relocks the camera; with no recorder
     * it does nothing, so a second call is harmless.
     */
    private fun releaseMediaRecorder() {
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder!!.reset()
                mMediaRecorder!!.release()
                mMediaRecorder = null
                // The recorder field is already null when this runs, so if locking throws the
                // recorder is still counted as released.
                mCamera!!.lock()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes the recording if its path is not blank and clears the path; a blank path is left as
     * it is.
     */
    private fun clearRecorderFile() {
        try {
            if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                val file = File(mRecorderVideoPath!!)
                if (file.exists()) {
                    file.delete()
                }
                mRecorderVideoPath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*拍照的资源*/
    private var isTakePhoto = false

    /**
     * Turns a preview frame into the displayed photo and sets mVideoType to 1001. With a watermark
     * state it fills the watermark layout and then replaces mBitmap with a snapshot of that
     * layout.
     */
    private fun setPhoto(data: ByteArray, width: Int, height: Int) {
        try {
            mVideoType = 1001
            // The frame is converted from NV21 data through RenderScriptUtils, with the current
            // mBitmap passed along.
            mBitmap = RenderScriptUtils.getInstance(this)!!
                .NV21ToRGB(data, mBitmap, width, height)
            if (mBitmap != null) {
                var mOrientation = mDisplayOrientation
                // Only frames wider than tall are rotated, by the current display orientation.
                if (mBitmap!!.width > mBitmap!!.height) {
                    // For the front camera the angle is negated when it is not a multiple of 180,
                    // so 90 becomes -90.
                    if (cameraId == CameraView.FACING_FRONT && mOrientation % 180 != 0) {
                        mOrientation = -mOrientation
                    }
                    mBitmap = CameraUtils.rotate(mBitmap, mOrientation.toFloat())
                }
                // Front camera photos are then flipped with scale arguments -1 and 1.
                if (cameraId == CameraView.FACING_FRONT) {
                    mBitmap = CameraBitmapUtils.turnCurrentLayer(mBitmap!!, -1f, 1f)
                }
                // The zoom label is hidden while a photo is shown; back and cancel show it again
                // as "1.0x".
                tvOpticalZoom?.visibility = View.GONE
                if (TextUtils.isEmpty(isWaterMarkState)) {
                    mPhoto!!.setImageBitmap(mBitmap)
                    mPhoto!!.visibility = View.VISIBLE
                    mCaptureLayout!!.startAlphaAnimation() //动画
                    mCaptureLayout!!.startTypeBtnAnimator(true)
                } else {
                    // Each digit in the photo watermark state shows one label; digits that are
                    // absent leave their labels as they were.
                    rlWaterPic!!.visibility = View.VISIBLE
                    if (isWaterMarkState!!.contains("1")) {
                        tvTime?.visibility = View.VISIBLE
                    }
                    if (isWaterMarkState!!.contains("2")) {
                        tvShopNme?.visibility = View.VISIBLE
                    }
                    if (isWaterMarkState!!.contains("3")) {
                        tvName?.visibility = View.VISIBLE
                    }
                    if (isWaterMarkState!!.contains("4")) {
                        tvWaterMark?.visibility = View.VISIBLE
                    }
                    ivShotedPic?.setImageBitmap(mBitmap)
                    tvTime?.text = TimeUtil.getYMD() + " " + TimeUtil.getHHmmss()
                    tvShopNme?.text = deptName
                    tvName?.text = showName
                    // The address line appears only when an address was passed and it is
                    // non-empty.
                    if (mAddress != null && !(mAddress!!.isEmpty())) {
                        tvAddress?.visibility = View.VISIBLE
                        tvAddress?.text = mAddress
                    }
                    // Posted so the snapshot runs after setPhoto returns, once the labels above
                    // have their text and visibility. The result replaces mBitmap, so confirm and
                    // edit save the watermarked layout.
                    mHandler?.postDelayed({
                        mBitmap = BitmapUtils.getViewBitmap(rlWaterPic!!)
                        mCaptureLayout!!.startAlphaAnimation() //动画
                        mCaptureLayout!!.startTypeBtnAnimator(true)
                    }, 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the accelerometer listener at normal rate, creating the SensorManager on first
     * use.
     */
    fun registerSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            mSensorManager!!.registerListener(
                sensorEventListener,
                mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * Removes the accelerometer listener, fetching the SensorManager first if none is cached.
     */
    fun unregisterSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        mSensorManager?.unregisterListener(sensorEventListener)
    }

    /**
     * Rotates the camera switch icon toward the new device angle over 500 ms and records that
     * angle in rotation.
     */
    private fun rotationAnimation() {
        mSwitchView?.let {
            if (rotation != angle) { //方向一致不执行动画
                var fromDegrees = 0
                var toDegrees = 0
                // The start and end angles come from the old and new angles: from 0 to 90 animates
                // 0 to -90, and from 180 to 270 animates 180 to 90. Unlisted pairs keep 0 as the
                // value, so 0 to 180 animates 0 to 0.
                when (rotation) {
                    0 -> {
                        when (angle) {
                            90 -> {
                                toDegrees = -90
                            }

                            270 -> {
                                toDegrees = 90
                            }
                        }
                    }

                    90 -> {
                        fromDegrees = -90
                        if (angle == 180) {
                            toDegrees = -180
                        }
                    }

                    180 -> {
                        fromDegrees = 180
                        when (angle) {
                            90 -> {
                                toDegrees = 270
                            }

                            270 -> {
                                toDegrees = 90
                            }
                        }
                    }

                    270 -> {
                        fromDegrees = 90
                        if (angle == 180) {
                            toDegrees = 180
                        }
                    }
                }

                //第一个参数，表示要执行动画的UI.
                val objectAnimator =
                    ObjectAnimator.ofFloat(
                        it,
                        "rotation",
                        fromDegrees.toFloat(),
                        toDegrees.toFloat()
                    )
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(objectAnimator)
                animatorSet.duration = 500
                animatorSet.start()
                rotation = angle
            }
        }
    }

    /**
     * Converts accelerometer readings into a device angle and triggers the icon animation on each
     * reading.
     */
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
                return
            }
            val AccelerometerValues = event.values
            // Only the x and y axes are passed to ScreenUtils.getSensorAngle.
            angle = ScreenUtils.getSensorAngle(
                AccelerometerValues[0], AccelerometerValues[1]
            )
            rotationAnimation()
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * A configuration change can change the display rotation, so the display orientation is
     * recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setDisplayOrientation()
    }

    /**
     * Receives shop name updates on the main thread; later watermarks in setPhoto and mergeImage
     * use the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEvent(event: SendShopNameEvent) {
        deptName = event.shopName
    }

    /**
     * The result event is posted after the base handling, carrying the current photo path with
     * exit code 1009.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        RxBus.getDefault().post(
            CameraVideoResultEvent(mPhotoPath, "", 0, 1009)
        )
    }

    companion object {
        const val RELEASE_VIDEO: String = "/lib_short_video/ReleaseVideoActivity"
        private const val TAG = "CameraClickActivity"

        /**
         * 最大文件大小（100MB）
         */
        private const val MAX_FILE_SIZE: Int = 100 * 1024 * 1024
    }
}
