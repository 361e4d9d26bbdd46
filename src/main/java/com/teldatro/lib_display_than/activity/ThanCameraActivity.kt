/*
 * Runs a camera screen that captures one preview frame, or takes one album image, and lets the
 * user drag a four-corner polygon over it. It then uploads the image and sends the polygon to a
 * recognition request. Capture goes from the shutter button through the preview callback into
 * setPhoto, while the album path goes through setPhotoFromAlbum; both size mPhoto with the same
 * three-case rule and then call resetPolygonView, which seeds the polygon from
 * getContourEdgePoints. Confirm saves mBitmap, starts an upload and locks the polygon;
 * onEventMainThread then receives the OssUploadEvent, maps the polygon back to bitmap pixels and
 * picks one of three requests from the intent extras. screenWidth, verticeCorner and mBitmap are
 * the shared state that keeps screen and bitmap coordinates in step, so screenWidth must be read
 * in initViews before any photo is shown.
 */
package com.teldatro.lib_display_than.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.CameraBaseActivity
import com.oblaria.cameraview.ffmpeg.RenderScriptUtils
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraLogUtil
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.util.RotateSensorUtil
import com.oblaria.cameraview.util.ScreenUtils
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.android.cameraview.CameraView
import com.google.android.cameraview.Size
import com.google.android.cameraview.view.FocusMarkerView
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.event.displaycomparison.DisplayRefreshEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_display_than.R
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.BorderTextView
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.polygonview.NewDragPolygonView
import java.io.File
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity lifecycle owns the camera preview and the accelerometer listener, while EventBus
 * registration lasts from onCreate to onDestroy so upload results arriving in between reach
 * onEventMainThread.
 */
class ThanCameraActivity : CameraBaseActivity() {
    lateinit var mCameraView: CameraView
    lateinit var ivBack: ImageView
    lateinit var mFocusMarkerView: FocusMarkerView
    lateinit var tvCancel: TextView
    lateinit var tvPhotoAlbum: TextView
    lateinit var ivTakePhoto: ImageView
    lateinit var mPhoto: ImageView
    lateinit var mTip: TextView
    lateinit var dtResetFlagBox: TextView
    lateinit var dtConfirm: BorderTextView
    lateinit var ivFlashLight: ImageView

    lateinit var polygonView: NewDragPolygonView
    /**
     * Read from the "boolean" extra; selects the standard-recognition request and titles instead
     * of the comparison ones.
     */
    private var isStandard = false
    /**
     * Exhibit id from the "id" extra, sent to detectComparisonExhibit; stays -1 when the extra is
     * absent.
     */
    private var standardId = -1
    /**
     * Any value other than -1 routes the upload result to postRestartTakePhoto, ahead of both
     * other requests.
     */
    private var mProblemShelfId = -1;
    /**
     * From the STANDARD_RATE extra, forwarded as qualifiedTarget only in the problem-shelf
     * request.
     */
    private var mQualifiedTarget = -1;
    private var mTitle: String? = ""

    /**
     * Shown while the photo is saved and uploaded; hidden by onEventMainThread, by the
     * unavailable-upload branch or by onDestroy.
     */
    private var circleProgressDialog: CircleProgressDialog? = null

    lateinit var rlPhotoOperation: RelativeLayout
    lateinit var rlTakePhoto: RelativeLayout
    lateinit var tvTitle: TextView

    /**
     * Uploaded image URL, set from a successful OssUploadEvent before any request is sent.
     */
    private var mImageUrl: String? = null
    /**
     * Margin in pixels between polygonView's edge and the photo's edge: seed points are shifted by
     * it, the view is laid out 2 * verticeCorner larger, and it is subtracted again when points
     * are converted back.
     */
    private val verticeCorner = 24

    override fun provideContentViewId(): Int {
        return R.layout.activity_than_camera
    }

    override fun initViews() {
        findViewById()
        circleProgressDialog = CircleProgressDialog(this@ThanCameraActivity)
        // Extras default to -1 or an empty title, so an intent without extras gives the comparison
        // flow with exhibit id -1.
        if (intent.extras != null) {
            isStandard = intent.extras!!.getBoolean("boolean")
            standardId = intent.extras!!.getInt("id", -1)
            mProblemShelfId = intent.extras!!.getInt("DISPLAY_TASK_ID", -1)
            mQualifiedTarget = intent.extras!!.getInt("STANDARD_RATE", -1)
            mTitle = intent.extras!!.getString("DISPLAY_TASK_TITLE", "")
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val attributes = window.attributes
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attributes
        // getMethod throws when Window has no addExtraFlags method, and the empty catch lets such
        // devices keep only the standard flags set above.
        try {
            val method = Window::class.java.getMethod(
                "addExtraFlags", Integer.TYPE
            )
            // 部分机型的扩展窗口标记
            method.invoke(
                window,
                1792
            )
        } catch (e: Exception) {
        }
        // Maps the sensor angle onto mDisplayOrientation, lowering it by 90 for each 90 degrees
        // turned: 0 gives 90, 180 gives -90; any other angle keeps the previous value, which
        // setPhoto later reads.
        this.sensorUtil = RotateSensorUtil(this, object : RotateSensorUtil.RotateCallback {
            override fun rotate(angle: Int) {
                when (angle) {
                    0 -> mDisplayOrientation = 90
                    90 -> mDisplayOrientation = 0
                    180 -> mDisplayOrientation = -90
                    270 -> mDisplayOrientation = -180
                    else -> {}
                }
            }
        })
        // getRealSize includes the system bar areas, matching the fullscreen flags; screenWidth
        // drives every display-size formula in the class.
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        screenWidth = point.x
        screenHeight = point.y
        //初始化Camera 1
        mCameraView.addCallback(mCallback)
        // Starts at flash value 0, the state the flash button pairs with the sgd_close icon.
        mCameraView.flash = 0
        this.initPolygonView()
        if (isStandard) {
            tvTitle.text = getString(R.string.add_standard_pic)
        } else {
            tvTitle.text = getString(R.string.than)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription covers the whole
        // activity, including while the camera is paused.
        EventBus.getDefault().register(this)
    }

    /**
     * 初始化PolygonView
     */
    private fun initPolygonView() {
        polygonView.pointStrokeWidthMultiplier = 8f
        polygonView.setDragEnabled(true)
        polygonView.fillPressedColor = ContextCompat.getColor(this, R.color.transparent)
        polygonView.fillNormalColor = ContextCompat.getColor(this, R.color.transparent)
        polygonView.fillSelectedColor = ContextCompat.getColor(this, R.color.transparent)
        polygonView.pointNormalColor = ContextCompat.getColor(this, R.color.white)
        polygonView.pointPressedColor = ContextCompat.getColor(this, R.color.white)
        polygonView.pointSelectedColor = ContextCompat.getColor(this, R.color.white)
        polygonView.lineSelectedColor = ContextCompat.getColor(this, R.color.white)
        polygonView.lineNormalColor = ContextCompat.getColor(this, R.color.white)
        polygonView.linePressedColor = ContextCompat.getColor(this, R.color.white)
        // Keeps vertices inside polygonView, whose bounds resetPolygonView sets to the photo plus
        // verticeCorner on each side.
        polygonView.isAllowDragOutView = false
        polygonView.setAllowableOffsets(100.0f)
        polygonView.setVerticesCircular(true, verticeCorner)
        polygonView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_50))
        // The callbacks do nothing; the polygon is read only once, in onEventMainThread.
        polygonView.setOnChangeListener(object : NewDragPolygonView.OnChangeListener {
            override fun onChanged(actPoint: Int, isTrackingTouch: Boolean) {
            }

            override fun onStopTrackingTouch(pointIndex: Int) {
            }

            override fun onStartTrackingTouch(pointIndex: Int) {
            }

        })
    }

    private fun findViewById() {
        mCameraView = findViewById(R.id.record_camera_view)
        ivBack = findViewById(R.id.iv_back)
        mFocusMarkerView = findViewById(R.id.record_before_view)
        tvCancel = findViewById(R.id.tv_cancel)
        tvPhotoAlbum = findViewById(R.id.tv_photo_album)
        ivTakePhoto = findViewById(R.id.iv_take_photo)
        mPhoto = findViewById(R.id.record_camera_photo)
        mTip = findViewById(R.id.tv_tip)
        dtResetFlagBox = findViewById(R.id.dt_reset_flag_box)
        dtConfirm = findViewById(R.id.dt_confirm)
        ivFlashLight = findViewById(R.id.iv_flash_light)
        polygonView = findViewById(R.id.polygonView)
        rlTakePhoto = findViewById(R.id.rl_take_photo)
        rlPhotoOperation = findViewById(R.id.rl_photo_operation)
        tvTitle = findViewById(R.id.tv_title)
    }

    override fun addEvents() {
        ivBack.setOnClickListener { finish() }
        tvCancel.setOnClickListener { finish() }
        // The photo comes from the preview stream: the shutter click sets isTakePhoto, and the
        // next preview frame is converted by setPhoto as NV21 data at the current preview size.
        // Clearing the flag first means only one frame is handled even though the callback keeps
        // firing.
        mCameraView.setPreviewCallback { bs, camera ->
            if (isTakePhoto) {
                isTakePhoto = false
                val parameters = camera.parameters
                val previewSize = parameters.previewSize
                tvTitle.text = getString(R.string.ai_display_identify_area)
                setPhoto(bs, previewSize.width, previewSize.height)
            }
        }
        // Returns true for every event so this view receives the whole gesture; one finger is
        // forwarded to mCameraView and focuses on release, two fingers pinch-zoom.
        mFocusMarkerView.setOnTouchListener { v, event ->
            if (event.pointerCount == 1) {
                // 处理单指触摸
                // 单指抬起时对焦
                if (event.action == MotionEvent.ACTION_UP) {
                    mFocusMarkerView.focus(event.x, event.y)
                }
                if (mCameraView != null) {
                    mCameraView.dispatchTouchEvent(event)
                }
            } else {
                // 处理多指触摸（这里只处理双指）
                when (event.action and MotionEvent.ACTION_MASK) {
                    // Records the starting finger distance so the first ACTION_MOVE has a
                    // baseline.
                    MotionEvent.ACTION_POINTER_DOWN -> oldDist = getDistance(
                        event.getX(0), event.getY(0), event.getX(1), event.getY(1)
                    )

                    MotionEvent.ACTION_MOVE -> {
                        // 处理两指缩放
                        val newDist = getDistance(
                            event.getX(0), event.getY(0), event.getX(1), event.getY(1)
                        )
                        // Each move event changes zoom by one step in the direction of the
                        // distance change, e.g. 100 to 120 pixels zooms in one step; equal
                        // distances leave zoom as it is. oldDist is then updated so the next
                        // comparison is relative to this event.
                        if (newDist > oldDist) {
                            // 手指分开，向外缩放
                            handleZoom(true)
                        } else if (newDist < oldDist) {
                            // 手指合并，向内缩放
                            handleZoom(false)
                        }
                        oldDist = newDist
                    }
                }
            }

            true
        }
        // Switches to the operation panel at once; the captured bitmap appears only after the
        // preview callback has run setPhoto, which hides mFocusMarkerView again.
        ivTakePhoto.setOnClickListener {
            mCameraView.takePicture()
            isTakePhoto = true
            rlTakePhoto.visibility = View.GONE
            rlPhotoOperation.visibility = View.VISIBLE
            mCameraView.visibility = View.GONE
            mFocusMarkerView.visibility = View.VISIBLE
            runOnUiThread { mTip.text = getString(R.string.str_square_tip) }
        }
        // When mBitmap is null, finish is called and the let block below is skipped.
        dtConfirm.setOnClickListener {
            if (mBitmap == null) {
                finish()
            }
            mBitmap?.let { bitmap ->
                lifecycleScope.launch {
                    mPhotoPath =
                        CameraBitmapUtils.buildImagePath(this@ThanCameraActivity, mConfiguration)
                    CameraBitmapUtils.saveBitmap(mPhotoPath, bitmap)
                    if (mPhotoPath != null) {
                        CameraUtils.updateMedia(applicationContext, mPhotoPath)
                    }
                    withContext(Dispatchers.Main) {
                        if (!circleProgressDialog!!.isShowing) {
                            DialogUtil.controlDialogShow(circleProgressDialog, this@ThanCameraActivity, true)
                        }
                        circleProgressDialog!!.setTitle(getString(R.string.upload_image_start))
                        // A path that already starts with http skips the upload and posts a
                        // successful OssUploadEvent directly, so onEventMainThread takes the same
                        // route as after a real upload.
                        if (StringUtils.isBlank(mPhotoPath) == false && mPhotoPath != null && mPhotoPath!!.startsWith("http")
                        ) {
                            EventBus.getDefault().post(OssUploadEvent(true, mPhotoPath))
                        } else {
                            if (OssCreateManager.getInstance().isAvailable) {
                                OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                                    "thumb",
                                    mPhotoPath,
                                    "teldatro-ai",
                                    if (LoginUtils.getCachedUser() != null) LoginUtils.getCachedUser()!!.groupId else null,
                                    false,
                                    false,
                                    null
                                )
                            } else {
                                // When the upload service is not available it is initialised for a
                                // later attempt, the user is told and the dialog hidden; returning
                                // here leaves the polygon editable and the panel visible, so
                                // confirm can be pressed again.
                                OssCreateManager.getInstance().initOss(applicationContext)
                                CommonUtils.showToast(
                                    applicationContext,
                                    resources.getString(R.string.upload_video_fail)
                                )
                                DialogUtil.controlDialogShow(circleProgressDialog, this@ThanCameraActivity, false)
                                return@withContext
                            }
                        }
                        // Locks the polygon once the upload has started, because onEventMainThread
                        // reads its vertices when the result arrives.
                        polygonView.setDragEnabled(false)
                        rlPhotoOperation.visibility = View.GONE
                        if (isStandard) {
                            tvTitle.text = getString(R.string.ai_identify)
                        } else {
                            tvTitle.text = getString(R.string.ai_identify_than)
                        }
                        delay(3000)
                    }
                }
            }
        }
        // Restores the four default corners for the bitmap currently in mPhoto.
        dtResetFlagBox.setOnClickListener { resetPolygonView() }
        // Toggles between flash values 2 and 0 and swaps the icon to match; any other value is
        // left unchanged.
        ivFlashLight.setOnClickListener {
            if (mCameraView.flash == 2) {
                mCameraView.flash = 0
                runOnUiThread {
                    ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@ThanCameraActivity,
                            R.drawable.sgd_close
                        )
                    )
                }
            } else if (mCameraView.flash == 0) {
                mCameraView.flash = 2
                runOnUiThread {
                    ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@ThanCameraActivity,
                            R.drawable.sgd_open
                        )
                    )
                }
            }
        }
        // Opens the gallery picker for one image and hands the first result's path to
        // setPhotoFromAlbum; on failure nothing changes.
        tvPhotoAlbum.setOnClickListener {
            GalleryUtils.showGalleryMuti(
                1,
                true,
                5f,
                object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(
                        requestCode: Int,
                        isOriginal: Boolean,
                        resultList: List<PhotoInfo>
                    ) {
                        setTitle(R.string.ai_display_identify_area)
                        setPhotoFromAlbum(resultList[0].photoPath)
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                    }
                })
        }
    }

    /**
     * Camera 1
     */
    private val mCallback: CameraView.Callback = object : CameraView.Callback() {
        // Refreshes rotation and orientation for the opened camera and records its zoom range,
        // using 90 as the upper bound when the camera reports no positive maximum.
        override fun onCameraOpened(cameraView: CameraView) {
            setDisplayOrientation()
            mCamera = cameraView.cameraForCamera1
            mMaxZoom = cameraView.maxZoomLevel
            mMaxZoom = if (mMaxZoom > 0) mMaxZoom else 90f
            mCameraPreviewSize = mCameraView.currentPreviewSize

        }

        override fun onCameraClosed(cameraView: CameraView) {

        }


        // Only defers to the base class; the displayed photo comes from the preview callback
        // instead.
        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)
        }

        override fun onCameraError(cameraView: CameraView) {

        }
    }

    /**
     * Steps the zoom level by one and keeps it within 0 to mMaxZoom; at a bound the unchanged
     * level is still passed to setCameraZoom.
     */
    private fun handleZoom(isZoomIn: Boolean) {
        var zoomLevel = mCameraView.cameraZoomLevel
        if (isZoomIn) {
            if (zoomLevel < mMaxZoom) {
                zoomLevel++
            }
        } else if (zoomLevel > 0) {
            zoomLevel--
        }
        mCameraView.setCameraZoom(zoomLevel)
    }

    /**
     * Euclidean distance between two touch points, e.g. (0,0) and (30,40) gives 50.
     */
    private fun getDistance(x: Float, y: Float, x1: Float, y1: Float): Float {
        val x12 = x - x1
        val y12 = y - y1
        return sqrt((x12 * x12 + y12 * y12).toDouble()).toFloat()
    }

    private var screenWidth = 0
    private var screenHeight = 0
    private var mCameraPreviewSize: Size? = null
    /**
     * Written both by setDisplayOrientation when the camera opens and by the rotation callback,
     * whichever runs last; setPhoto reads it.
     */
    private var mDisplayOrientation = 0
    private var mDisplayRotation = 0
    private var mCamera: Camera? = null
    private var mVideoType = 1000
    private var mRecorderVideoPath: String? = null
    private var mMaxZoom = 90f
    /**
     * Last two-finger distance, seeded by ACTION_POINTER_DOWN and updated on every pinch move.
     */
    private var oldDist = 1f
    private var mPhotoPath: String? = null
    /**
     * Updates angle from the accelerometer's x and y values; events from other sensor types are
     * ignored.
     */
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.type) {
                return
            }
            val values = event.values
            angle = ScreenUtils.getSensorAngle(values[0], values[1])
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }
    }
    /**
     * The current photo, shared by setPhoto, setPhotoFromAlbum, the confirm handler and
     * onEventMainThread; recycled in onDestroy.
     */
    private var mBitmap: Bitmap? = null
    private var angle = 0
    /**
     * Never reassigned in this class, so the front-camera branches in setPhoto do not run.
     */
    private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
    private val mPointList: List<String> = ArrayList()

    /**
     * Delivered on the main thread. On success it converts the polygon vertices from polygonView
     * coordinates into bitmap pixels and sends them with the image URL; on failure it hides the
     * dialog and shows the event's message, or a fallback string when that is null or empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        if (event.isSuccess) {
            DialogUtil.controlDialogShow(circleProgressDialog, this, false)
            mImageUrl = event.url
            // Only the first polygon is used; resetPolygonView clears the view and adds exactly
            // one.
            val polygon = polygonView.polygons[0]
            val sb = StringBuilder()
            val length: Int = polygon.points.size
            // Builds [[x0,y0],[x1,y1],[x2,y2],[x3,y3]]: the outer opening bracket comes at index 0
            // and the closing one at index 3, so the text is a complete nested array only for
            // exactly four vertices, the count getContourEdgePoints seeds.
            for (i in 0 until length) {
                if (i == 0) {
                    sb.append("[")
                }
                val temp = if (i == 3) {
                    "]]"
                } else {
                    "],"
                }
                // Each branch undoes the display scaling for that bitmap shape: subtract
                // verticeCorner, then multiply by bitmap width over displayed width. For a
                // 1440-wide portrait bitmap on a 1080 screen the photo is shown 864 wide, so x =
                // 456 gives (456 - 24) * 1440 * 5 / 4320 = 720, half the bitmap as 432 is half the
                // display.
                if (mBitmap!!.width <= mBitmap!!.height) {
                    if (mBitmap!!.width >= screenWidth) {
                        val x =
                            ((polygon.points[i].x - verticeCorner) * mBitmap!!.width * 5 / (screenWidth * 4)).toInt()
                        val y =
                            ((polygon.points[i].y - verticeCorner) * mBitmap!!.width * 5 / (screenWidth * 4)).toInt()
                        sb.append("[$x,$y$temp")
                    } else {
                        // Narrow portrait bitmaps are shown at their own pixel size, so only the
                        // margin is removed.
                        sb.append(
                            "[" + (polygon.points[i].x
                                .toInt() - verticeCorner) + "," + (polygon.points[i].y
                                .toInt() - verticeCorner) + temp
                        )
                    }
                } else {
                    // Landscape bitmaps are shown at 7/8 of the screen width, so the factor is
                    // width * 8 / (screenWidth * 7).
                    val x =
                        ((polygon.points[i].x - verticeCorner) * mBitmap!!.width * 8 / (screenWidth * 7)).toInt()
                    val y =
                        ((polygon.points[i].y - verticeCorner) * mBitmap!!.width * 8 / (screenWidth * 7)).toInt()
                    sb.append("[$x,$y$temp")
                }
            }
            // A problem-shelf task takes precedence over isStandard; only the other two requests
            // receive the converted vertex string.
            if (mProblemShelfId != -1) {
                postRestartTakePhoto(mProblemShelfId, mQualifiedTarget, mImageUrl!!, mPointList)
            } else {
                if (isStandard) {
                    detectExhibitStandard(mImageUrl, sb.toString())
                } else {
                    detectComparisonExhibit(standardId, mImageUrl, sb.toString())
                }
            }
        } else {
            DialogUtil.controlDialogShow(circleProgressDialog, this, false)
            CommonUtils.showToast(
                this,
                if (event.errorMsg != null && event.errorMsg!!.isNotEmpty()) event.errorMsg else getString(
                    com.teldatro.lib_common.R.string.upload_video_fail
                )
            )
        }
    }

    /**
     * 去除字符串中的双引号
     */
    fun stringReplace(str: String): String {
        // Removes every double-quote character, so a quoted word comes back without its quotes.
        return str.replace("\"", "")
    }

    /**
     * 问题货架重新拍照
     */
    private fun postRestartTakePhoto(
        problemShelfId: Int,
        qualifiedTarget: Int,
        uploadPicUrl: String,
        vertices: List<String>
    ) {
        // The JSON text is concatenated and then parsed with fastjson into the request body; the
        // two ids are sent as quoted strings and vertices as the Gson serialisation of the list.
        val params = OkHttpRequestParams()
        params.applicationJson(
            JSONObject.parseObject(
                "{problemShelfId:\"" + problemShelfId +
                        "\",qualifiedTarget:\"" + qualifiedTarget +
                        "\",uploadPicUrl:\"" + uploadPicUrl +
                        "\",vertices:" + GsonUtils.toJson(vertices) + "}"
            )
        )
        // The absolute URL is built from NewAddressUtils.getNewServerUrl(1), unlike the two detect
        // requests, which pass only a path.
        OkHttpRequest.post(
            NewAddressUtils.getNewServerUrl(1) + "/api/aicheck/medicine/app/problemShelf/rePhoto",
            params,
            object : OnResponseStringCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // A body that fails to parse is only printed, leaving the screen open without
                    // a toast.
                    try {
                        val isError = org.json.JSONObject(result).optBoolean("isError")
                        // On success the task list is told to refresh through DisplayRefreshEvent
                        // before this screen closes.
                        if (!isError) {
                            EventBus.getDefault().post(DisplayRefreshEvent())
                            finish()
                        } else ToastUtil.showToast(this@ThanCameraActivity, R.string.task_upload_image_failed)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@ThanCameraActivity, R.string.task_upload_image_failed)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@ThanCameraActivity, R.string.task_upload_image_failed)
                }
            })
    }


    /**
     * 标准陈列识别
     */
    private fun detectExhibitStandard(
        exhibitUrl: String?,
        vertices: String
    ) {
        // Sends the image URL and the converted vertex string as body parameters.
        val params = OkHttpRequestParams()
        params.addBodyParameter("exhibitUrl", exhibitUrl)
        params.addBodyParameter("validArea", vertices)
        OkHttpRequest.post(
            "/api/aicheck/aiExhibit/v1/detectExhibitStandard",
            params,
            object : OnResponseStringCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val isError = org.json.JSONObject(result).optBoolean("isError")
                        // A success passes the response's data text on as jsonstr; an isError
                        // response opens the failure screen with the image URL under "data".
                        if (!isError) {
                            val data = org.json.JSONObject(result)
                                .optString("data")
                            finish()
                            val bundle = Bundle()
                            bundle.putString("jsonstr", data)
                            IntentUtils.readyGo(this@ThanCameraActivity, ThanStandardResultActivity::class.java, bundle)
                        } else {
                            finish()
                            val bundle = Bundle()
                            bundle.putString("data", exhibitUrl)
                            IntentUtils.readyGo(this@ThanCameraActivity, RecognitionResultFailureActivity::class.java, bundle)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@ThanCameraActivity, R.string.task_upload_image_failed)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@ThanCameraActivity, R.string.task_upload_image_failed)
                }
            })
    }

    /**
     * 陈列比对识别
     */
    private fun detectComparisonExhibit(
        exhibitId: Int,
        picUrl: String?,
        vertices: String
    ) {
        val params = OkHttpRequestParams()
        // exhibitId is standardId, -1 when the intent carried no id.
        params.addBodyParameter("exhibitId", exhibitId)
        params.addBodyParameter("picUrl", picUrl)
        params.addBodyParameter("vertices", vertices)
        OkHttpRequest.post(
            "/api/aicheck/aiExhibit/v1/detectComparisonExhibit",
            params,
            object : OnResponseStringCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val isError = org.json.JSONObject(result).optBoolean("isError")
                        // The result field is read up front so an isError response can be shown to
                        // the user as a toast.
                        val message = org.json.JSONObject(result).optString("result")
                        if (!isError) {
                            val data = org.json.JSONObject(result)
                                .optString("data")
                            val exhibitLogId = org.json.JSONObject(data).optInt("exhibitLogId")
                            val detectStatus = org.json.JSONObject(data).optInt("detectStatus")
                            val bundle = Bundle()
                            // A detectStatus of 0 forwards the exhibit id, picture URL and full
                            // data text; any other status forwards boolean true and exhibitLogId
                            // as id, so ThanResultActivity receives different extras in the two
                            // cases.
                            if (detectStatus == 0) {
                                bundle.putInt("id", exhibitId)
                                bundle.putString("picture", picUrl)
                                bundle.putString("jsonstr", data)
                                IntentUtils.readyGo(this@ThanCameraActivity, ThanResultActivity::class.java, bundle)
                            } else {
                                bundle.putBoolean("boolean", true)
                                bundle.putInt("id", exhibitLogId)
                                IntentUtils.readyGo(this@ThanCameraActivity, ThanResultActivity::class.java, bundle)
                            }
                            // The screen closes only after a successful response; errors keep it
                            // open.
                            finish()
                        } else ToastUtil.showToast(this@ThanCameraActivity, message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@ThanCameraActivity, R.string.task_upload_image_failed)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@ThanCameraActivity, R.string.task_upload_image_failed)
                }
            })
    }

    /**
     *轮廓
     */
    private fun getContourEdgePoints(tempBitmap: Bitmap): List<PointF> {
        // Returns the displayed photo's corners in polygonView coordinates, clockwise from
        // top-left, each shifted by verticeCorner. For a 4000 x 3000 bitmap on a 1080-wide screen
        // the width is 1080 / 8 * 7 = 945 and the height 3000 * 1080 * 7 / 32000 = 708 after
        // integer division, giving corners from (24,24) to (969,732).
        val pointFList: MutableList<PointF> = ArrayList()
        // The three cases match the sizes set by setPhoto, setPhotoFromAlbum and resetPolygonView;
        // changing one formula without the others moves the polygon off the photo.
        if (tempBitmap.width > tempBitmap.height) {
            pointFList.add(PointF(verticeCorner.toFloat(), verticeCorner.toFloat()))
            pointFList.add(PointF((screenWidth / 8 * 7 + verticeCorner).toFloat(), verticeCorner.toFloat()))
            pointFList.add(
                PointF(
                    (screenWidth / 8 * 7 + verticeCorner).toFloat(),
                    (tempBitmap.height * screenWidth * 7 / (tempBitmap.width * 8) + verticeCorner).toFloat()
                )
            )
            pointFList.add(
                PointF(
                    verticeCorner.toFloat(),
                    (tempBitmap.height * screenWidth * 7 / tempBitmap.width / 8 + verticeCorner).toFloat()
                )
            )
        } else {
            if (tempBitmap.width >= screenWidth) {
                pointFList.add(PointF(verticeCorner.toFloat(), verticeCorner.toFloat()))
                pointFList.add(PointF((screenWidth / 5 * 4 + verticeCorner).toFloat(), verticeCorner.toFloat()))
                pointFList.add(
                    PointF(
                        (screenWidth / 5 * 4 + verticeCorner).toFloat(),
                        (tempBitmap.height * screenWidth * 4 / (tempBitmap.width * 5) + verticeCorner).toFloat()
                    )
                )
                pointFList.add(
                    PointF(
                        verticeCorner.toFloat(),
                        (tempBitmap.height * screenWidth * 4 / tempBitmap.width / 5 + verticeCorner).toFloat()
                    )
                )
            } else {
                // Portrait bitmaps narrower than the screen are outlined at their own pixel size.
                pointFList.add(PointF(verticeCorner.toFloat(), verticeCorner.toFloat()))
                pointFList.add(PointF((tempBitmap.width + verticeCorner).toFloat(), verticeCorner.toFloat()))
                pointFList.add(
                    PointF(
                        (tempBitmap.width + verticeCorner).toFloat(),
                        (tempBitmap.height + verticeCorner).toFloat()
                    )
                )
                pointFList.add(PointF(verticeCorner.toFloat(), (tempBitmap.height + verticeCorner).toFloat()))
            }
        }
        return pointFList
    }

    override fun onNavigationClick(): Boolean {
        return false
    }

    /**
     * Camera preview and accelerometer listener start here and stop in onPause, so neither runs
     * while the activity is in the background.
     */
    override fun onResume() {
        super.onResume()
        mCameraView.start()
        registerSensorManager(this)
    }

    override fun onPause() {
        mCameraView.stop()
        unregisterSensorManager(this)
        super.onPause()
    }

    /**
     * Hides the dialog before super.onDestroy, then releases the RenderScript helper used for the
     * NV21 conversion, the rotation sensor and the EventBus subscription.
     */
    override fun onDestroy() {
        if (circleProgressDialog != null) {
            DialogUtil.controlDialogShow(circleProgressDialog, this, false)
        }
        super.onDestroy()
        val renderScript = RenderScriptUtils.getInstance(this)
        if (renderScript != null) {
            renderScript.resetRenderScript()
        }
        if (sensorUtil != null) {
            sensorUtil!!.unregisterSensor()
        }
        EventBus.getDefault().unregister(this)
        // mBitmap is recycled after the subscription is gone, so no later OssUploadEvent can read
        // it.
        if (mBitmap != null) {
            mBitmap!!.recycle()
            mBitmap = null
        }
    }

    /**
     * Returns to live preview: restarts the camera, drops the bitmap, resets zoom to 0 and deletes
     * any recorded file; any exception is logged rather than thrown.
     */
    private fun onBackAction() {
        mVideoType = 1000
        try {
            mCameraView.start()
            if (mBitmap != null) {
                mBitmap!!.recycle()
                mBitmap = null
            }
            mCameraView.setCameraZoom(0f)
            clearRecorderFile()
        } catch (e: Exception) {
            CameraLogUtil.e(e.message)
        }
    }


    private fun setDisplayOrientation() {
        // Orientation is derived from the current display rotation and cameraId; the rotation is
        // kept for the front-camera check in setPhoto.
        mDisplayRotation = CameraUtils.getDisplayRotation(this)
        mDisplayOrientation = CameraUtils.getDisplayOrientation(mDisplayRotation, cameraId)
    }

    private fun clearRecorderFile() {
        try {
            // Deletes the file at mRecorderVideoPath when one is set and clears the path; a blank
            // path does nothing.
            if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                val videoFile = File(mRecorderVideoPath)
                if (videoFile.exists()) {
                    videoFile.delete()
                }
                mRecorderVideoPath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set by the shutter button and cleared by the preview callback, so one tap handles one frame.
     */
    private var isTakePhoto = false

    /**
     * 处理图片
     */
    private fun setPhoto(data: ByteArray, width: Int, height: Int) {
        try {
            mVideoType = 1001
            // Converts the NV21 preview bytes to a bitmap; a missing RenderScript instance leaves
            // mBitmap null and skips the rest.
            mBitmap = RenderScriptUtils.getInstance(this)
                ?.NV21ToRGB(data, mBitmap, width, height)
            if (mBitmap != null) {
                var displayOrientation = mDisplayOrientation
                // With the front camera at display rotation 0 or 180, the orientation is turned by
                // half a turn: 90 becomes 270, while 270 becomes 90 because 450 exceeds 360.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT && mDisplayRotation % 180 == 0) {
                    if (displayOrientation + 180 > 360) {
                        displayOrientation -= 180
                    } else {
                        displayOrientation += 180
                    }
                }
                // Only landscape frames are rotated; a frame that is already portrait keeps its
                // orientation.
                if (mBitmap!!.width > mBitmap!!.height) {
                    mBitmap = CameraUtils.rotate(mBitmap, displayOrientation)
                }
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mBitmap = if (mBitmap != null) CameraBitmapUtils.turnCurrentLayer(
                        mBitmap!!,
                        -1f,
                        1f
                    ) else null
                }
                // Display size follows the same three cases as resetPolygonView: landscape at 7/8
                // of the screen width, wide portrait at 4/5, narrower portrait at its own height.
                // For example, a 1440 x 1920 bitmap on a 1080 screen gives 864 x 1152.
                val params: FrameLayout.LayoutParams
                if (mBitmap!!.width > mBitmap!!.height) {
                    val width1 = screenWidth / 8 * 7
                    val height1 = mBitmap!!.height * screenWidth * 7 / (mBitmap!!.width * 8)
                    params = FrameLayout.LayoutParams(width1, height1)
                } else {
                    if (mBitmap!!.width >= screenWidth) {
                        val width1 = screenWidth / 5 * 4
                        val height1 = mBitmap!!.height * screenWidth * 4 / (mBitmap!!.width * 5)
                        params = FrameLayout.LayoutParams(width1, height1)
                    } else {
                        params =
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBitmap!!.height)
                    }
                }
                params.gravity = Gravity.CENTER
                mPhoto.layoutParams = params
                mPhoto.setImageBitmap(mBitmap)
                mPhoto.visibility = View.VISIBLE
                mFocusMarkerView.visibility = View.GONE
                // Must follow setImageBitmap, because resetPolygonView reads the bitmap back from
                // mPhoto's drawable.
                resetPolygonView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从相册进来
     */
    fun setPhotoFromAlbum(filePath: String) {
        // Switches to the same editing layout the shutter button uses before the picked image is
        // laid out.
        rlTakePhoto.visibility = View.GONE
        rlPhotoOperation.visibility = View.VISIBLE
        mCameraView.visibility = View.GONE
        mFocusMarkerView.visibility = View.VISIBLE
        // Replaces mBitmap with the picked file loaded through BitmapUtils.reSizeImage, without
        // the rotation or mirroring setPhoto applies.
        mBitmap = BitmapUtils.reSizeImage(filePath)

        val params: FrameLayout.LayoutParams
        if (mBitmap!!.width > mBitmap!!.height) {
            val width1 = screenWidth / 8 * 7
            val height1 = mBitmap!!.height * screenWidth * 7 / (mBitmap!!.width * 8)
            params = FrameLayout.LayoutParams(width1, height1)
        } else {
            if (mBitmap!!.width >= screenWidth) {
                val width1 = screenWidth / 5 * 4
                val height1 = mBitmap!!.height * screenWidth * 4 / (mBitmap!!.width * 5)
                params = FrameLayout.LayoutParams(width1, height1)
            } else {
                params =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBitmap!!.height)
            }
        }
        params.gravity = Gravity.CENTER
        mPhoto.layoutParams = params
        mPhoto.setImageBitmap(mBitmap)
        mPhoto.visibility = View.VISIBLE
        mFocusMarkerView.visibility = View.GONE
        resetPolygonView()
    }

    /**
     * 重力感应器
     */
    private var sensorUtil: RotateSensorUtil? = null
    private var mSensorManager: SensorManager? = null
    /**
     * Fetches the SensorManager once and registers the accelerometer listener at the normal rate;
     * onResume calls it and onPause undoes it.
     */
    fun registerSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        mSensorManager?.registerListener(
            sensorEventListener,
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * Also fetches the manager lazily, so unregistering works even when registration never ran.
     */
    fun unregisterSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        mSensorManager?.unregisterListener(sensorEventListener)
    }

    /**
     * Rebuilds the single editable polygon for the current mPhoto bitmap. It clears the view,
     * gives polygonView the displayed photo size and adds the four seed corners. It then lays the
     * view out 2 * verticeCorner larger and centred like mPhoto, so the seed points land on the
     * photo's corners.
     */
    fun resetPolygonView() {
        // Expects mPhoto to hold a BitmapDrawable, which setImageBitmap in setPhoto and
        // setPhotoFromAlbum provides.
        val bitmap = (mPhoto.drawable as BitmapDrawable).bitmap
        val initialPoints = this.getContourEdgePoints(bitmap)
        polygonView.clearPolygon()
        val broaden = if (bitmap.width > bitmap.height) {
            screenWidth / 8 * 7
        } else {
            if (bitmap.width >= screenWidth) screenWidth / 5 * 4 else bitmap.width
        }.toFloat()
        val high = if (bitmap.width > bitmap.height) {
            bitmap.height * screenWidth * 7 / (bitmap.width * 8)
        } else {
            if (bitmap.width >= screenWidth) bitmap.height * screenWidth * 4 / (bitmap.width * 5) else bitmap.height
        }.toFloat()
        polygonView.setWidthAndHeight(floatArrayOf(broaden, high))
        polygonView.addPolygon(initialPoints)
        polygonView.visibility = View.VISIBLE
        val params: FrameLayout.LayoutParams
        // Same three cases as getContourEdgePoints; a 1440 x 1920 bitmap on a 1080 screen gives
        // (864 + 48) x (1152 + 48), that is 912 x 1200.
        if (bitmap.width <= bitmap.height) {
            if (bitmap.width >= screenWidth) {
                params = FrameLayout.LayoutParams(
                    screenWidth / 5 * 4 + 2 * verticeCorner,
                    bitmap.height * screenWidth * 4 / (bitmap.width * 5) + 2 * verticeCorner
                )
            } else {
                params = FrameLayout.LayoutParams(
                    bitmap.width + 2 * verticeCorner,
                    bitmap.height + 2 * verticeCorner
                )
            }
        } else {
            params = FrameLayout.LayoutParams(
                screenWidth / 8 * 7 + 2 * verticeCorner,
                bitmap.height * screenWidth * 7 / (bitmap.width * 8) + 2 * verticeCorner
            )
        }
        params.gravity = Gravity.CENTER
        polygonView.layoutParams = params
    }
    override fun handlerMessage(msg: Message) {
    }

}
