/*
 * Captures one shelf photo from the live camera preview, lets the user drag a four-vertex box over
 * it, uploads the image and submits the box. Tapping capture sets isTakePhoto, the next preview
 * frame goes through setPhoto, which rotates it, sizes the ImageView and seeds the polygon from
 * getContourEdgePoints. Confirm saves the bitmap and uploads it, and the OssUploadEvent subscriber
 * converts the vertices back to image pixels and calls either postRestartTakePhoto or
 * submitShelfTask. The same three sizing cases (landscape, wide portrait, narrow portrait) and the
 * verticeCorner padding appear in setPhoto, dtResetFlagBox, getContourEdgePoints and the event
 * handler, and must stay in step.
 */
package com.teldatro.lib_display_comparison.activity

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
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.teldatro.api.displaycomparison.DisPlayComparisonApi
import com.teldatro.api.displaycomparison.DisPlayComparisonParamsSet
import com.teldatro.event.displaycomparison.DisplayRePhotoEvent
import com.teldatro.event.displaycomparison.DisplayTakePhotoEvent
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.widget.ImageViewDialog
import com.teldatro.model.displaytask.SubmitShelfVO
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.DrawableText
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.polygonview.NewDragPolygonView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File
import kotlin.math.sqrt

/**
 * Which of the two submission paths runs after a successful upload is fixed by the extras read in
 * initViews, chiefly isRestartTake.
 */
class TaskCameraActivity : CameraBaseActivity() {


    /**
     * Raised by the capture button and lowered by the first preview frame that sees it, so exactly
     * one frame becomes the photo; the restart button also lowers it.
     */
    private var isTakePhoto = false
    /**
     * From the DISPALY_RESTART_TAKE extra, false when absent; true sends the result through
     * postRestartTakePhoto instead of submitShelfTask.
     */
    var isRestartTake = false
    /**
     * Captured image after rotation; null before a capture and after restart, and in that state
     * the confirm button just finishes the activity. Its pixel size, not the view's, drives vertex
     * conversion.
     */
    private var mBitmap: Bitmap? = null
    private lateinit var mDialog: ImageViewDialog
    /**
     * Url from the successful upload event, sent in both submission paths and in
     * DisplayTakePhotoEvent.
     */
    var mImageUrl: String? = null
    /**
     * Local file built on confirm; a value starting with http is treated as already on the server
     * and skips the upload.
     */
    var mPhotoPath: String? = null
    /**
     * Only read and reset by clearRecorderFile.
     */
    private var mRecorderVideoPath: String? = null
    var mTitle: String? = null
    var submitShelfVO: SubmitShelfVO? = null


    var circleProgressDialog: CircleProgressDialog? = null

    lateinit var mCameraView: CameraView
    lateinit var ivBack: ImageView
    lateinit var mFocusMarkerView: FocusMarkerView
    private var mStandardUrl: String? = null //样例图
    /**
     * From DISPLAY_TASK_ID; sent as problemShelfId on rephoto and handed on to
     * DisplayResultActivity.
     */
    private var mProblemShelfId = -1
    /**
     * From STANDARD_RATE; used only in the rephoto request body.
     */
    private var mQualifiedTarget = -1
    lateinit var tvItemTaskName: TextView
    lateinit var tvLookStyle: TextView
    lateinit var ivTakePhoto: ImageView
    lateinit var mPhoto: ImageView
    lateinit var mTip: TextView

    /**
     * Latest accelerometer angle from ScreenUtils.getSensorAngle, written by sensorEventListener.
     */
    private var angle = 0

    /**
     * Real display size including system bars (getRealSize); only the width feeds the image and
     * polygon scaling below.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    lateinit var mLayout: LinearLayout
    private var mSensorManager: SensorManager? = null

    lateinit var dtRestartTakePhoto: DrawableText
    lateinit var dtResetFlagBox: DrawableText
    lateinit var dtConfirm: DrawableText

    lateinit var ivFlashLight: ImageView

    lateinit var polygonView: NewDragPolygonView

    /**
     * Padding in pixels added on every side of polygonView and the radius of its vertex circles,
     * so a handle centred on an image corner is not clipped; it is subtracted again when vertices
     * are converted back.
     */
    private val verticeCorner = 24

    /**
     * From CHECKER_ID; Bundle.getInt without a default gives 0 for a missing key, so -1 remains
     * only when there are no extras at all.
     */
    private var problemId = -1
    private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK//摄像头的id

    private var rotation = 0 //默认手机方向为0度

    var mMaterialDialog: MaterialLoadingDialog? = null

    private var mCamera: Camera? = null
    private var sensorUtil: RotateSensorUtil? = null
    /**
     * Set to 1001 when setPhoto builds a photo and back to 1000 in onBackAction; nothing in this
     * class reads it.
     */
    private var mVideoType = 1000
    /**
     * Written both by setDisplayOrientation when the camera opens and by the RotateSensorUtil
     * callback, whichever ran last; setPhoto uses it as the rotation angle.
     */
    private var mDisplayOrientation = 0
    private var mDisplayRotation = 0

    /**
     * Replaced by the camera's own maximum in onCameraOpened when that is positive.
     */
    private var mMaxZoom = 90f//默认最大缩放比例
    /**
     * Finger distance at the previous multi-touch event; each move compares against it and then
     * overwrites it, so zoom follows the direction of change, not its size.
     */
    private var oldDist = 1f //默认双指距离
    private var mCameraPreviewSize: Size? = null //摄像头显示的尺寸
    /**
     * Vertices as "(x,y)" strings in bitmap pixel coordinates, in the order of the polygon's
     * points; filled by the upload handler.
     */
    var mPointList: MutableList<String> = ArrayList()

    /**
     * From DISPALY_BEATCH; forwarded to both submissions and to the result screen.
     */
    var beatchNum: String? = ""


    /**
     * Registered on mCameraView in initViews.
     */
    private val mCallback: CameraView.Callback = object : CameraView.Callback() {
        override fun onCameraOpened(cameraView: CameraView) {
            //屏幕方向变化
            setDisplayOrientation();
            mCamera = cameraView.cameraForCamera1 //获取camera1
            mMaxZoom = cameraView.getMaxZoomLevel()//获取最大缩放
            // Example: a camera reporting 0 or a negative max zoom leaves the limit at 90.
            mMaxZoom = if (mMaxZoom > 0) mMaxZoom else 90f
            mCameraPreviewSize = mCameraView.currentPreviewSize //获取当前显示的尺寸
        }

        override fun onCameraClosed(cameraView: CameraView) {}
        override fun onCameraError(cameraView: CameraView) {}
        // Only delegates; the photo shown to the user is built from a preview frame in the preview
        // callback, not from these bytes.
        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data);
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_task_camera
    }

    /**
     * Reads task extras, sets full-screen window flags, wires the rotate sensor, camera callback
     * and sample dialog, then prepares the polygon view.
     */
    override fun initViews() {
        findViewById()
        circleProgressDialog = CircleProgressDialog(this)
        val bundle: Bundle?
        if (intent.extras != null) {
            bundle = intent.extras
            mStandardUrl = bundle?.getString("STANDARD_URL", "")
            mProblemShelfId = bundle?.getInt("DISPLAY_TASK_ID", -1) ?: -1
            mQualifiedTarget = bundle?.getInt("STANDARD_RATE", -1) ?: -1
            mTitle = bundle?.getString("DISPLAY_TASK_TITLE", "")
            problemId = bundle?.getInt("CHECKER_ID") ?: -1
            (bundle?.getSerializable("DISPALY_SHELFVO") as SubmitShelfVO?)?.let {
                this.submitShelfVO = it
            }
            isRestartTake = bundle?.getBoolean("DISPALY_RESTART_TAKE") ?: false
            beatchNum = bundle?.getString("DISPALY_BEATCH")
        }

        //隐藏虚拟按键和状态栏
        this.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        var lp = this.window.attributes
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN

        this.window.attributes = lp
        // Reflective call on Window; any exception, such as the method not existing, is swallowed
        // so setup continues.
        try {
            val method = Window::class.java.getMethod(
                    "addExtraFlags",
                    Int::class.javaPrimitiveType
            )
            method.invoke(
                    this.window, 0x700
            )
        } catch (e: Exception) {
        }
        // Maps the device rotation to the angle setPhoto rotates by, e.g. 0 gives 90 and 90 gives
        // 0; any value other than 0, 90, 180 or 270 leaves mDisplayOrientation unchanged.
        sensorUtil = RotateSensorUtil(this, RotateSensorUtil.RotateCallback{
            when (it) {
                0 -> {
                    mDisplayOrientation = 90;
                }
                90 -> {
                    mDisplayOrientation = 0;
                }
                180 -> {
                    mDisplayOrientation = -90;
                }
                270 -> {
                    mDisplayOrientation = -180;
                }
            }
        })
        val size = Point()
        windowManager.defaultDisplay.getRealSize(size)
        screenWidth = size.x
        screenHeight = size.y
        mCameraView.addCallback(mCallback)
        // Flash starts at 0, the value the flash button treats as off.
        mCameraView.setFlash(0)
        mDialog = ImageViewDialog(this)
        // Shown later from tvLookStyle; mStandardUrl is only set when the intent has extras.
        mDialog.setData(this.mStandardUrl!!)
        initPolygonView()

        tvItemTaskName.text = mTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * The polygon is drawn with transparent fill in every state so the photo shows through, and
     * white points and lines; dragging is on but kept inside the view, and the change listener
     * does nothing.
     */
    private fun initPolygonView() {
        polygonView.setPointStrokeWidthMultiplier(8f)
        polygonView.setDragEnabled(true)
        polygonView.setFillPressedColor(ContextCompat.getColor(this, R.color.transparent))
        polygonView.setFillNormalColor(ContextCompat.getColor(this, R.color.transparent))
        polygonView.setFillSelectedColor(ContextCompat.getColor(this, R.color.transparent))
        polygonView.setPointNormalColor(ContextCompat.getColor(this, R.color.white))
        polygonView.setPointPressedColor(ContextCompat.getColor(this, R.color.white))
        polygonView.setPointSelectedColor(ContextCompat.getColor(this, R.color.white))
        polygonView.setLineSelectedColor(ContextCompat.getColor(this, R.color.white))
        polygonView.setLineNormalColor(ContextCompat.getColor(this, R.color.white))
        polygonView.setLinePressedColor(ContextCompat.getColor(this, R.color.white))
        polygonView.setAllowDragOutView(false)
        polygonView.setAllowableOffsets(100F)
        // Same value as the padding used when sizing the view, so vertex circles fit in the
        // margin.
        polygonView.setVerticesCircular(true, verticeCorner)
        polygonView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_50))
        polygonView.setOnChangeListener(object : NewDragPolygonView.OnChangeListener {
            override fun onChanged(position: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(position: Int) {

            }

            override fun onStopTrackingTouch(position: Int) {

            }
        })

    }

    private fun findViewById() {
        mCameraView = findViewById(R.id.record_camera_view)
        ivBack = findViewById(R.id.iv_back)
        mFocusMarkerView = findViewById(R.id.record_before_view)
        tvItemTaskName = findViewById(R.id.tv_item_task_name)
        tvLookStyle = findViewById(R.id.tv_look_style)
        ivTakePhoto = findViewById(R.id.iv_take_photo)
        mPhoto = findViewById(R.id.record_camera_photo)
        mTip = findViewById(R.id.tv_tip)
        mLayout = findViewById(R.id.ll_take_photo_layout)
        dtRestartTakePhoto = findViewById(R.id.dt_restart_take_photo)
        dtResetFlagBox = findViewById(R.id.dt_reset_flag_box)
        dtConfirm = findViewById(R.id.dt_confirm)
        ivFlashLight = findViewById(R.id.iv_flash_light)
        polygonView = findViewById(R.id.polygonView)
    }

    override fun addEvents() {
        ivBack.setOnClickListener { finish() }
        // Runs per preview frame; only acts while isTakePhoto is set, reading the current preview
        // size so setPhoto can interpret the raw bytes.
        mCameraView.setPreviewCallback(object : Camera.PreviewCallback {

            override fun onPreviewFrame(bs: ByteArray?, camera: Camera) {
                if (isTakePhoto) {
                    isTakePhoto = false
                    val cameraSize = camera.parameters.previewSize //获取预览大小
                    setPhoto(bs!!, cameraSize.width, cameraSize.height)
                }

            }
        })
        // One pointer means tap-to-focus plus forwarding to the camera view; two or more pointers
        // mean pinch zoom.
        mFocusMarkerView.setOnTouchListener { _, event ->
            //通过指针的个数来区别是点击对焦还是双指放大
            if (event.pointerCount == 1) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        //点击获取焦点，画出四角
                        mFocusMarkerView.focus(event.x, event.y)
                    }
                    else -> {
                    }
                }
                // Every single-pointer event, not only ACTION_UP, is forwarded to the camera view.
                if (mCameraView != null) {
                    mCameraView!!.dispatchTouchEvent(event)
                }
            } else when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_POINTER_DOWN -> {//非主要点按下
                    // Example: fingers 300 px apart then a move to 310 px gives one zoom-in step
                    // and stores 310.
                    oldDist = getDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                }
                MotionEvent.ACTION_MOVE -> {//获取当前的距离
                    val newDist = getDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    if (newDist > oldDist) {
                        // One step of 1 per move event, whatever the distance change.
                        handleZoom(true)
                    } else if (newDist < oldDist) {
                        handleZoom(false)
                    }
                    oldDist = newDist
                }
            }
            // Returning true consumes every touch on the focus view.
            true
        }

        // Hides the preview and its controls at once and shows the focus view; the photo layout
        // only appears once setPhoto has processed the next preview frame.
        ivTakePhoto.setOnClickListener { view ->
            mCameraView.takePicture()
            isTakePhoto = true
            tvLookStyle.visibility = View.GONE
            tvItemTaskName.visibility = View.GONE
            ivTakePhoto.visibility = View.GONE
            mCameraView.visibility = View.GONE
            mFocusMarkerView.visibility = View.VISIBLE
            runOnUiThread {
                mTip.text = getString(R.string.str_square_tip)
            }
        }

        // Returns to live preview: drops the photo, hides the photo, buttons and polygon, and
        // restores the capture controls and tip text.
        dtRestartTakePhoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mBitmap = null
                mLayout.visibility = View.GONE
                isTakePhoto = false
                tvLookStyle.visibility = View.VISIBLE
                tvItemTaskName.visibility = View.VISIBLE
                ivTakePhoto.visibility = View.VISIBLE
                mPhoto.visibility = View.GONE
                mCameraView.visibility = View.VISIBLE
                polygonView.visibility = View.GONE
                runOnUiThread {
                    mTip.text = getString(R.string.take_photo_tip)
                }
            }
        })

        // With no photo this finishes the activity; otherwise it saves the bitmap, refreshes
        // media, shows progress and starts the upload, whose result arrives in onEventMainThread.
        dtConfirm.setOnClickListener(View.OnClickListener {

            mBitmap?.let {
                lifecycleScope.launch {
                    // mConfiguration comes from CameraBaseActivity and decides where the image
                    // file is placed.
                    mPhotoPath = CameraBitmapUtils.buildImagePath(this@TaskCameraActivity, mConfiguration)
                    mBitmap?.let { bm ->
                        CameraBitmapUtils.saveBitmap(mPhotoPath, bm)
                    }
                    //更新文件
                    mPhotoPath?.let { storagePath ->
                        CameraUtils.updateMedia(applicationContext, storagePath)
                    }
                    //正式发布需要上传OSS
                    withContext(Dispatchers.Main) {
                        if (!circleProgressDialog!!.isShowing) {
                            DialogUtil.controlDialogShow(circleProgressDialog, this@TaskCameraActivity, true)
                        }
                        circleProgressDialog!!.setTitle(resources.getString(R.string.upload_image_start))
                        // A path already pointing at a server skips the upload by posting a
                        // success event directly, which the subscriber below handles like a real
                        // upload.
                        if (!StringUtils.isBlank(mPhotoPath) && mPhotoPath!!.startsWith("http")) {
                            // 说明是服务器图片路径，不需要上传OSS了
                            EventBus.getDefault().post(OssUploadEvent(true, mPhotoPath))
                            return@withContext
                        }
                        if (OssCreateManager.getInstance().isAvailable) {
                            OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                                "thumb",
                                mPhotoPath, "teldatro-ai", LoginUtils.getCachedUser()?.groupId, false, false
                            )
                        } else {
                            // When the uploader is unavailable it is initialised for next time, a
                            // failure toast is shown and progress hidden; the user has to press
                            // confirm again.
                            OssCreateManager.getInstance().initOss(applicationContext)
                            CommonUtils.showToast(
                                applicationContext,
                                resources.getString(R.string.upload_video_fail)
                            )
                            DialogUtil.controlDialogShow(circleProgressDialog, this@TaskCameraActivity, false)
                        }
                    }
                }
            }?:finish()
        })

        // Discards user edits and rebuilds the default rectangle from the bitmap currently shown
        // in mPhoto, using the same sizing as setPhoto.
        dtResetFlagBox.setOnClickListener {
            val bitmap = (mPhoto.drawable as BitmapDrawable).bitmap
            val points = getContourEdgePoints(bitmap)
            polygonView.clearPolygon()
            val bottomPoint = FloatArray(2)
            // Example on a 1080 px wide screen with an 864x1536 displayed bitmap: bitmap wider
            // than screen fails (864 < 1080), so the else branch gives 864 by 1536.
            bottomPoint[0] =
                if (bitmap.width > bitmap.height) (screenWidth / 8 * 7).toFloat() else if (bitmap.width >= screenWidth) (screenWidth / 5 * 4).toFloat() else bitmap.width.toFloat()
            bottomPoint[1] =
                if (bitmap.width > bitmap.height) (bitmap.height * screenWidth * 7 / (bitmap.width * 8)).toFloat() else if (bitmap.width >= screenWidth) (bitmap.height * screenWidth * 4 / (bitmap.width * 5)).toFloat() else bitmap.height.toFloat()
            polygonView.setWidthAndHeight(bottomPoint)
            polygonView.addPolygon(points)
            polygonView.visibility = View.VISIBLE

            // The view is 2 × verticeCorner larger than the image in each direction and centred
            // like the image, so the image corner sits at (verticeCorner, verticeCorner) inside
            // it.
            val params: FrameLayout.LayoutParams
            if (bitmap.width <= bitmap.height) {
                if (bitmap.width >= screenWidth) {
                    params = FrameLayout.LayoutParams(
                        screenWidth / 5 * 4 + verticeCorner * 2,
                        (bitmap.height * screenWidth * 4 / (bitmap.width * 5) + verticeCorner * 2)
                    )
                } else {
                    params = FrameLayout.LayoutParams(bitmap.width + verticeCorner * 2, bitmap.height + verticeCorner * 2)
                }
            } else {
                params = FrameLayout.LayoutParams(
                    screenWidth / 8 * 7 + verticeCorner * 2,
                    (bitmap.height * screenWidth * 7 / (bitmap.width * 8) + verticeCorner * 2)
                )
            }
            params.gravity = Gravity.CENTER
            polygonView.layoutParams = params
        }

        ivFlashLight.setOnClickListener(View.OnClickListener {
            // Toggles between 2 and 0 and swaps the icon; any other flash value leaves both
            // unchanged.
            if (mCameraView.getFlash() == 2) { //原先是打开的状态,需要关闭闪光灯
                mCameraView.setFlash(0)
                runOnUiThread {
                    ivFlashLight.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.sgd_close))
                }
            } else if (mCameraView.getFlash() == 0) {//原先是关闭的状态,需要打开闪光灯
                mCameraView.setFlash(2)
                runOnUiThread {
                    ivFlashLight.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.sgd_open))
                }
            }
        })

        tvLookStyle.setOnClickListener {
            // Shows the sample-image dialog after 300 ms through the base class handler; nothing
            // happens if mHandler is null.
            mHandler?.postDelayed({
                mDialog.show()
            }, 300)

        }
    }

    /**
     * Returns the four corners of the displayed image clockwise from top-left in polygon view
     * coordinates, each shifted by verticeCorner for the padding; the three cases match the
     * ImageView sizes chosen in setPhoto.
     */
    private fun getContourEdgePoints(tempBitmap: Bitmap): List<PointF> {
        val pointFs: MutableList<PointF> = ArrayList()
        when {
            // Landscape: image shown at 7/8 of screen width. Example with screenWidth 1080 and a
            // 1920x1080 bitmap: width 135 × 7 = 945, height 1080 × 1080 × 7 / 15360 = 531, giving
            // corners (24,24), (969,24), (969,555), (24,555).
            tempBitmap.width > tempBitmap.height -> {
                pointFs.add(PointF(verticeCorner.toFloat(), verticeCorner.toFloat()))
                pointFs.add(
                    PointF(
                        (screenWidth / 8 * 7).toFloat() + verticeCorner,
                        verticeCorner.toFloat()
                    )
                )
                pointFs.add(
                    PointF(
                        (screenWidth / 8 * 7).toFloat() + verticeCorner,
                        (tempBitmap.height * screenWidth * 7 / (tempBitmap.width * 8)).toFloat() + verticeCorner
                    )
                )
                // Dividing by width then by 8 gives the same integer as dividing by width × 8 for
                // positive values, so both bottom corners share one y.
                pointFs.add(
                    PointF(
                        verticeCorner.toFloat(),
                        (tempBitmap.height * screenWidth * 7 / tempBitmap.width / 8).toFloat() + verticeCorner
                    )
                )
                return pointFs
            }
            // Portrait at least as wide as the screen: shown at 4/5 of screen width. Example with
            // screenWidth 1080 and 1080x1920: 216 × 4 = 864 wide, 1536 high, bottom-right
            // (888,1560).
            tempBitmap.width >= screenWidth -> {
                pointFs.add(PointF(verticeCorner.toFloat(), verticeCorner.toFloat()))
                pointFs.add(
                    PointF(
                        (screenWidth / 5 * 4).toFloat() + verticeCorner,
                        verticeCorner.toFloat()
                    )
                )
                pointFs.add(
                    PointF(
                        (screenWidth / 5 * 4).toFloat() + verticeCorner,
                        (tempBitmap.height * screenWidth * 4 / (tempBitmap.width * 5)).toFloat() + verticeCorner
                    )
                )
                pointFs.add(
                    PointF(
                        verticeCorner.toFloat(),
                        (tempBitmap.height * screenWidth * 4 / tempBitmap.width / 5).toFloat() + verticeCorner
                    )
                )
                return pointFs
            }
            else -> {
                pointFs.add(PointF(verticeCorner.toFloat(), verticeCorner.toFloat()))
                pointFs.add(
                    PointF(
                        tempBitmap.width.toFloat() + verticeCorner,
                        verticeCorner.toFloat()
                    )
                )
                pointFs.add(
                    PointF(
                        tempBitmap.width.toFloat() + verticeCorner,
                        tempBitmap.height.toFloat() + verticeCorner
                    )
                )
                pointFs.add(
                    PointF(
                        verticeCorner.toFloat(),
                        tempBitmap.height.toFloat() + verticeCorner
                    )
                )
                return pointFs
            }
        }
    }

    /**
     * 处理缩放
     *
     * @param isZoomIn
     */
    private fun handleZoom(isZoomIn: Boolean) {
        // Steps by 1 within 0..mMaxZoom; e.g. with max 90, 89 goes to 90 and 90 stays at 90, while
        // zooming out at 0 does nothing.
        var zoom: Float = mCameraView!!.getCameraZoomLevel()
        if (isZoomIn) {
            if (zoom < mMaxZoom) zoom += 1f
        } else if (zoom > 0) {
            zoom -= 1f
        }
        mCameraView!!.setCameraZoom(zoom)
    }

    /**
     * 测量二点间距离
     *
     * @param pSx 第1点X坐标
     * @param pSy 第1点Y坐标
     * @param pDx 第2点X坐标
     * @param pDy 第2点Y坐标
     * @return 距离（单位：像素）
     */
    private fun getDistance(pSx: Float, pSy: Float, pDx: Float, pDy: Float): Float {
        // Euclidean distance, e.g. points (0,0) and (3,4) give 5.
        val x: Float = pSx - pDx
        val y: Float = pSy - pDy
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * OSS上传结果：成功后把框选顶点换算为原图坐标并提交
     *
     * @param event 事件
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        // Runs on the main thread for any OssUploadEvent, whether from the upload service or the
        // http shortcut on confirm.
        if (event.isSuccess) {
            DialogUtil.controlDialogShow(circleProgressDialog, this@TaskCameraActivity, false)
            this.mImageUrl = event.url
            // Only the first polygon is read; getContourEdgePoints always adds four points.
            val polygon = polygonView.polygons[0]

            (0 until polygon.points.size).map {
                val bitmap = mBitmap!!
                // Inverts the display scaling of the case the bitmap fell into: subtract the
                // padding, then multiply by bitmap width over displayed width.
                if (bitmap.width <= bitmap.height) {
                    if (bitmap.width >= screenWidth) {
                        // Example with screenWidth 1080 and a 1080x1920 bitmap: vertex (888,1560)
                        // gives 864 × 1080 × 5 / 4320 = 1080 and 1536 × 5400 / 4320 = 1920, the
                        // bitmap's bottom-right.
                        mPointList.add(
                            "(" + ((polygon.points[it].x - verticeCorner) * mBitmap!!.width * 5 / (screenWidth * 4)).toInt() + ","
                                    + ((polygon.points[it].y - verticeCorner) * mBitmap!!.width * 5 / (screenWidth * 4)).toInt() + ")"
                        )
                    } else {
                        // Narrow images are shown at natural size, so only the padding is removed.
                        mPointList.add(
                            "(" + ((polygon.points[it].x - verticeCorner).toInt()) + ","
                                    + ((polygon.points[it].y - verticeCorner).toInt()) + ")"
                        )
                    }
                } else {
                    // Landscape example with screenWidth 1080 and a 1920x1080 bitmap: vertex x 969
                    // gives 945 × 1920 × 8 / 7560 = 1920.
                    mPointList.add(
                        "(" + ((polygon.points[it].x - verticeCorner) * mBitmap!!.width* 8 / (screenWidth * 7)).toInt() + ","
                                + ((polygon.points[it].y - verticeCorner) * mBitmap!!.width * 8 / (screenWidth * 7)).toInt() + ")"
                    )
                }
            }
            // Both paths show the loading dialog first; each submission callback dismisses it
            // after its delayed navigation.
            if(isRestartTake){
                startDialog(getString(R.string.edit_video_waiting))
                postRestartTakePhoto(mProblemShelfId, mQualifiedTarget, mImageUrl!!, mPointList,beatchNum)
            }else {
                submitShelfVO?.let { it.uploadPicUrl = mImageUrl }
                submitShelfVO?.let { it.vertices = mPointList }
                startDialog(getString(R.string.edit_video_waiting))
                submitShelfTask(problemId, submitShelfVO,beatchNum)
            }

        } else {
            // A failed upload hides progress and toasts the event's message, or a default text
            // when it is null or empty.
            DialogUtil.controlDialogShow(circleProgressDialog, this@TaskCameraActivity, false)
            CommonUtils.showToast(
                    this@TaskCameraActivity, if (event.errorMsg.isNullOrEmpty()) {
                getString(com.teldatro.lib_common.R.string.upload_video_fail)
            } else {
                event.errorMsg
            }
            )
        }
    }

    /**
     * Sends a rephoto request as a JSON body; success navigates to the task detail screen and
     * posts DisplayRePhotoEvent, while any failure leaves the user here with a toast.
     */
    private fun postRestartTakePhoto(
            problemShelfId: Int,
            qualifiedTarget: Int,
            uploadPicUrl: String,
            vertices: List<String>,
            beatchNum: String?
    ) {

        val json = JSONObject()
        json["problemShelfId"] = problemShelfId.toString()
        json["qualifiedTarget"] = qualifiedTarget.toString()
        json["uploadPicUrl"] = uploadPicUrl
        json["vertices"] = vertices
        // A null batch number is sent as the text null, since Kotlin's toString on a null
        // reference returns that.
        json["currentBatchNumber"] = beatchNum.toString()

        val params = OkHttpRequestParams()
        params.applicationJson(json)
        // Server base comes from NewAddressUtils for index 1, with the rephoto path appended.
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(1) + "/api/" +
                "aicheck/medicine/app/problemShelf/rePhoto", params,
                object : OnResponseStringCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            val jsonObject = org.json.JSONObject(result)
                            // optBoolean yields false when isError is missing, so a body without
                            // that key counts as success.
                            if (!jsonObject.optBoolean("isError")) {

                                // After a 2 s pause, the detail screen is opened, the event
                                // posted, the dialog dismissed and this activity finished, in that
                                // order.
                                lifecycleScope.launch(Dispatchers.Default) {
                                    delay(2000)
                                    IntentUtils.readyGo(this@TaskCameraActivity, DisPlayTaskDetailActivity::class.java)
                                    EventBus.getDefault().post(DisplayRePhotoEvent(problemShelfId))
                                    mMaterialDialog?.dismiss()
                                    finish()
                                }
                            } else {
                                ToastUtil.showToast(
                                        this@TaskCameraActivity,
                                        R.string.task_upload_image_failed
                                )
                            }
                        } catch (e: Exception) {
                            // Unparsable responses are only printed; no toast is shown and the
                            // loading dialog stays up.
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        ToastUtil.showToast(
                                this@TaskCameraActivity,
                                R.string.task_upload_image_failed
                        )
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(
                                this@TaskCameraActivity,
                                R.string.task_upload_image_failed
                        )
                    }

                })
    }

    /**
     * 子任务提交
     */
    fun submitShelfTask(problemId: Int, submitShelfVO: SubmitShelfVO?, beatchNum: String?) {
        // Submits the shelf task built from submitShelfVO, which the upload handler has filled
        // with the image url and vertices.
        val params = DisPlayComparisonParamsSet.submitShelfTask(problemId, submitShelfVO, beatchNum)
        DisPlayComparisonApi.getInstance().postDisplayChildTaskList(
            params,
            object : OnResponseStringCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        // A blank body or one with isError true does nothing, leaving the loading
                        // dialog showing.
                        if (!StringUtils.isBlank(result)) {
                            val jsonObject = org.json.JSONObject(result)
                            if (!jsonObject.optBoolean("isError")) {
                                // After 2 s posts DisplayTakePhotoEvent with the url and vertices,
                                // then opens DisplayResultActivity and finishes.
                                lifecycleScope.launch(Dispatchers.Default) {
                                    delay(2000)
                                    EventBus.getDefault()
                                        .post(DisplayTakePhotoEvent(mImageUrl, mPointList))
                                    mMaterialDialog?.dismiss()
                                    // Same keys that initViews reads, so the result screen
                                    // receives the task context unchanged.
                                    val bundle = Bundle()
                                    bundle.putInt("CHECKER_ID", problemId)
                                    bundle.putString("DISPLAY_TASK_TITLE", mTitle)
                                    bundle.putInt("DISPLAY_TASK_ID", mProblemShelfId)
                                    bundle.putString("DISPALY_BEATCH", beatchNum)
                                    IntentUtils.readyGo(
                                        this@TaskCameraActivity,
                                        DisplayResultActivity::class.java,
                                        bundle
                                    )
                                    finish()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Both error callbacks only delegate to the base callback; no message is shown
                // here.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Camera preview and accelerometer run only while resumed; onPause undoes both.
     */
    override fun onResume() {
        super.onResume()
        mCameraView.start()
        registerSensorManager(this)
    }

    override fun onPause() {
        // Camera and sensor are stopped before super.onPause.
        mCameraView.stop()
        unregisterSensorManager(this)
        super.onPause()
    }

    /**
     * Hides progress, releases RenderScript and the rotate sensor, unregisters from EventBus
     * (registered in onCreate) and recycles the photo.
     */
    override fun onDestroy() {
        circleProgressDialog?.let {
            DialogUtil.controlDialogShow(it,this@TaskCameraActivity,false)
        }
        super.onDestroy()
        RenderScriptUtils.getInstance(this)?.resetRenderScript()
        sensorUtil?.unregisterSensor()
        EventBus.getDefault().unregister(this)
        if (mBitmap != null) {
            mBitmap!!.recycle()
            mBitmap = null
        }
    }

    /**
     * Resets to preview state: restarts the camera, recycles the photo, zooms out to 0 and deletes
     * any recorded file; errors are only logged.
     */
    private fun onBackAction() {
        mVideoType = 1000
        try {
            //重新开启视频预览
            mCameraView.start()
            //清空拍照的图片
            if (mBitmap != null) {
                mBitmap!!.recycle()
                mBitmap = null
            }
            mCameraView.setCameraZoom(0f)
            //清楚录像文件
            clearRecorderFile()
        } catch (e: Exception) {
            CameraLogUtil.e(e.message)
        }
    }

    /**
     * 代码修改摄像头的角度（主要处理的是屏幕旋转问题和拍摄视频视频旋转问题）
     */
    private fun setDisplayOrientation() {
        // Rotation of the display and camera id together give the orientation setPhoto rotates by;
        // cameraId stays the back camera in this class.
        mDisplayRotation = CameraUtils.getDisplayRotation(this)
        //计算出来的结果如果是180度或者是90度，表示横屏
        mDisplayOrientation = CameraUtils.getDisplayOrientation(
                mDisplayRotation,
                cameraId
        )
    }

    /**
     * 清空拍摄文件
     */
    private fun clearRecorderFile() {
        // Deletes the file only if the path is non-blank and it exists, then clears the path;
        // exceptions are printed.
        try {
            if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                val file = File(mRecorderVideoPath)
                if (file.exists()) {
                    //删除文件
                    file.delete()
                }
                mRecorderVideoPath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置拍照的图片
     *
     * @param data
     * @param width
     * @param height
     */
    private fun setPhoto(data: ByteArray, width: Int, height: Int) {
        // Converts a preview frame to a bitmap, rotates it for display, sizes and shows the
        // ImageView, then seeds the polygon once layout has run.
        try {
            mVideoType = 1001
            // Preview bytes and the preview size go to NV21ToRGB, with the previous bitmap passed
            // along; a null result skips the rest.
            mBitmap = RenderScriptUtils.getInstance(this)?.NV21ToRGB(data, mBitmap, width, height)
            mBitmap?.let {
                //需要根据手机的姿态获取到当前图片角度（目前就正常角度正常显示）
                var rotation = mDisplayOrientation
                // Front camera only, and only when the display rotation is 0 or 180: add 180, e.g.
                // 90 becomes 270, but 270 would give 450, which is over 360, so it becomes 90.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (mDisplayRotation % 180 == 0) {
                        val angle = rotation + 180
                        rotation = if (angle > 360) {
                            rotation - 180;
                        } else {
                            angle;
                        }
                    }
                }

                // Only landscape frames are rotated; a frame that is already portrait is kept as
                // is.
                if (it.width > mBitmap!!.height) {
                    mBitmap = CameraUtils.rotate(mBitmap, rotation);
                }
                // Applied only for the front camera, after rotation.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (mBitmap != null) {
                        mBitmap =
                                CameraBitmapUtils.turnCurrentLayer(mBitmap!!, -1f, 1f);
                    }
                }
                val params: FrameLayout.LayoutParams

                // Same three cases as getContourEdgePoints: landscape fills 7/8 of the screen
                // width, wide portrait 4/5, narrow portrait keeps its height.
                if (mBitmap!!.width > mBitmap!!.height) {
                    params = FrameLayout.LayoutParams(
                            screenWidth / 8 * 7,
                            (mBitmap!!.height * screenWidth * 7 / (mBitmap!!.width * 8))
                    )
                } else if (mBitmap!!.width >= screenWidth) {
                    params = FrameLayout.LayoutParams(
                            screenWidth / 5 * 4,
                            (mBitmap!!.height * screenWidth * 4 / (mBitmap!!.width * 5))
                    )
                } else {
                    // The narrow case uses full width and the bitmap's height, while the polygon
                    // is sized from the bitmap width itself.
                    params = FrameLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            mBitmap!!.height
                    )
                }

                params.gravity = Gravity.CENTER
                mPhoto!!.layoutParams = params
                mPhoto!!.setImageBitmap(mBitmap)
                mPhoto!!.visibility = View.VISIBLE
                mLayout!!.visibility = View.VISIBLE
                mFocusMarkerView!!.visibility = View.GONE
                // Posted so the polygon is set up after the ImageView has taken its new size; this
                // repeats the dtResetFlagBox logic.
                mPhoto!!.post {
                    val bitmap = (mPhoto.drawable as BitmapDrawable).bitmap
                    val points = getContourEdgePoints(bitmap)
                    polygonView.clearPolygon()
                    val bottomPoint = FloatArray(2)
                    bottomPoint[0] =
                        if (bitmap.width > bitmap.height) (screenWidth / 8 * 7).toFloat() else if (bitmap.width >= screenWidth) (screenWidth / 5 * 4).toFloat() else bitmap.width.toFloat()
                    bottomPoint[1] =
                        if (bitmap.width > bitmap.height) (bitmap.height * screenWidth * 7 / (bitmap.width * 8)).toFloat() else if (bitmap.width >= screenWidth) (bitmap.height * screenWidth * 4 / (bitmap.width * 5)).toFloat() else bitmap.height.toFloat()
                    polygonView.setWidthAndHeight(bottomPoint)
                    polygonView.addPolygon(points)
                    polygonView.visibility = View.VISIBLE

                    val params: FrameLayout.LayoutParams
                    if (bitmap.width <= bitmap.height) {
                        if (bitmap.width >= screenWidth) {
                            params = FrameLayout.LayoutParams(
                                screenWidth / 5 * 4 + verticeCorner * 2,
                                (bitmap.height * screenWidth * 4 / (bitmap.width * 5) + verticeCorner * 2)
                            )
                        } else {
                            params = FrameLayout.LayoutParams(bitmap.width + verticeCorner * 2, bitmap.height + verticeCorner * 2)
                        }
                    } else {
                        params = FrameLayout.LayoutParams(
                            screenWidth / 8 * 7 + verticeCorner * 2,
                            (bitmap.height * screenWidth * 7 / (bitmap.width * 8) + verticeCorner * 2)
                        )
                    }
                    params.gravity = Gravity.CENTER
                    polygonView.layoutParams = params
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps angle current from accelerometer x and y; events from other sensor types are ignored.
     */
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.type) {
                return
            }
            val values = event.values
            angle = ScreenUtils.getSensorAngle(values[0], values[1])
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * 注册重力感应器
     *
     * @param context 上下文
     */
    fun registerSensorManager(context: Context) {
        // Fetches the SensorManager once and reuses it; the accelerometer listener is registered
        // at normal delay.
        if (null == mSensorManager) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        if (null != mSensorManager && null != mSensorManager) {
            mSensorManager!!.registerListener(
                    sensorEventListener,
                    mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * 解绑感应器
     *
     * @param context 上下文
     */
    fun unregisterSensorManager(context: Context) {
        // The same listener object is removed, so register and unregister must pass the same
        // sensorEventListener.
        if (null == mSensorManager) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        if (null != mSensorManager && null != mSensorManager) {
            mSensorManager!!.unregisterListener(sensorEventListener)
        }
    }

    /**
     * 开始加载progressDialog
     *
     * @param message 信息
     */
    override fun startDialog(message: String?) {
        // Creates one cancelable loading dialog on first use and reuses it; cancelling it finishes
        // the activity.
        try {
            if (null == mMaterialDialog) {
                mMaterialDialog = MaterialLoadingDialog(this)
                mMaterialDialog!!.setCancelable(true)
            }
            if (mMaterialDialog != null) {
                val materialDialog = mMaterialDialog!!.setMessage(message)
                materialDialog?.setOnCancelListener { finish() }
            }
            MaterialLoadingDialog.controlDialogShow(mMaterialDialog, this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false for every navigation click.
     */
    override fun onNavigationClick(): Boolean {
        return false
    }

    /**
     * Messages to the base handler are ignored here.
     */
    override fun handlerMessage(msg: Message) {

    }
}
