/*
 * Runs a camera screen that freezes one preview frame, uploads it, and overlays the recognised
 * goods on the frozen image. Tapping the recognition button clears mBitmap, calls takePicture and
 * starts the scan animation. Frames from the preview callback go to setPhoto, which stops the
 * preview, converts the NV21 data to a bitmap, rotates it by mDisplayOrientation, saves it as a
 * JPEG and uploads it. On upload event type 3 the presenter receives the remote URL and answers
 * through goodsRecognitionSuccess or goodsRecognitionFail, which either draw rings and labels or
 * restore the live preview. onResume starts the camera and registers the sensor listener; onPause
 * undoes both.
 */
package com.teldatro.lib_goods_train.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.oblaria.cameraview.ffmpeg.RenderScriptUtils
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.util.RotateSensorUtil
import com.oblaria.cameraview.util.ScreenUtils
import com.google.android.cameraview.AspectRatio
import com.google.android.cameraview.CameraView
import com.google.android.cameraview.Size
import com.teldatro.common.Constants
import com.teldatro.lib_goods_train.R
import com.teldatro.lib_goods_train.databinding.ActivityCameraMultiRecognitionBinding
import com.teldatro.lib_goods_train.iview.IGoodsRecognitionView
import com.teldatro.lib_goods_train.presenter.GoodsRecognitionPresenter
import com.teldatro.lib_goods_train.utils.GcdUtils
import com.teldatro.lib_goods_train.widget.DoubleRingView
import com.teldatro.model.goodstrain.GoodsRecognitionBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BorderTextView
import com.socks.library.KLog

import java.io.File

class CameraMultiRecognitionActivity :
    BaseMvpBindingActivity<IGoodsRecognitionView, GoodsRecognitionPresenter, ActivityCameraMultiRecognitionBinding>(),
    IGoodsRecognitionView {
    var cameraId: Int = Camera.CameraInfo.CAMERA_FACING_BACK
    var sensorUtil: RotateSensorUtil? = null
    /**
     * Written by setDisplayOrientation and overwritten by the rotate callback, so whichever ran
     * last decides the rotation setPhoto applies.
     */
    var mDisplayRotation: Int = 0
    var mDisplayOrientation: Int = 0
    /**
     * Holds the converted frame; goodsRecognitionSuccess divides by its width, so it must be
     * non-null before that callback runs.
     */
    var mBitmap: Bitmap? = null
    var mCamera: Camera? = null
    /**
     * Replaced by the camera's reported maximum in onCameraOpened, falling back to 90 when that
     * maximum is zero or negative.
     */
    var mMaxZoom = 90f

    /**
     * Render类型
     */
    var mVideoType: Int = 1000

    /**
     * Path of the most recently saved capture, rebuilt with a fresh timestamp on every setPhoto
     * call.
     */
    private var picPath: String = ""

    var mCameraPreviewSize: Size? = null
    private var mSensorManager: SensorManager? = null


    /**
     * Parallel lists: index i of doubleRingViews pairs with index i of btvTextViews because both
     * are appended in the same loop iteration.
     */
    val doubleRingViews: MutableList<DoubleRingView> = ArrayList()
    val btvTextViews: MutableList<BorderTextView> = ArrayList()

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)


        // Each mapped value equals 90 minus the reported angle; for example, 270 gives -180. Any
        // angle other than these four leaves the previous orientation unchanged.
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

        val callback = mCallback
        binding.recordCameraView.addCallback(callback)
        // 0 = 关闭闪光灯
        binding.recordCameraView.flash = 0
    }

    override fun createPresenter(): GoodsRecognitionPresenter {
        return GoodsRecognitionPresenter()
    }


    /**
     * Restarts the preview after super, so a resumed screen always shows the live camera.
     */
    override fun onResume() {
        super.onResume()

        binding.recordCameraView.start()

        registerSensorManager(this)
    }

    /**
     * Stops the camera and sensor before super.onPause so both are released while the activity is
     * still valid.
     */
    override fun onPause() {
        binding.recordCameraView.stop()

        unregisterSensorManager(this)

        super.onPause()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The preview size is read from the camera parameters at delivery time, so the NV21 buffer
        // is decoded with the dimensions it was produced with.
        binding.recordCameraView.setPreviewCallback { data, camera ->
            val size: Camera.Size = camera.parameters.previewSize

            //拍照
            setPhoto(data!!, size.width, size.height)
        }
        // 闪光灯在 0（关闭）与 2（常亮）之间切换
        binding.ivFlashLight.setOnClickListener {
            // A flash mode other than 0 or 2 matches neither branch, so a tap then changes
            // nothing.
            if (binding.recordCameraView.flash == 2) {
                binding.recordCameraView.flash = 0
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@CameraMultiRecognitionActivity, R.drawable.sgd_close
                        )
                    )
                }
            } else if (binding.recordCameraView.flash == 0) {
                binding.recordCameraView.flash = 2
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@CameraMultiRecognitionActivity, R.drawable.sgd_open
                        )
                    )
                }
            }
        }
        // Clearing mBitmap first means the next conversion does not receive the previous capture.
        binding.ivRecognition.setOnClickListener {
            mBitmap = null

            showPhotoRecognition(false)
        }
        binding.btnBack.setOnClickListener {
            showPhotoRecognition(true)
        }
    }

    /**
     * Derives the orientation from the current display rotation and the camera facing stored in
     * cameraId.
     */
    fun setDisplayOrientation() {
        mDisplayRotation = CameraUtils.getDisplayRotation(this)
        mDisplayOrientation = CameraUtils.getDisplayOrientation(mDisplayRotation, cameraId)
    }

    val mCallback: CameraView.Callback = object : CameraView.Callback() {
        override fun onCameraClosed(cameraView: CameraView) {
        }

        // Runs on every camera open, so each resume recomputes orientation, zoom limit, preview
        // size and aspect ratio.
        override fun onCameraOpened(cameraView: CameraView) {
            setDisplayOrientation()

            mCamera = cameraView.cameraForCamera1
            mMaxZoom = cameraView.maxZoomLevel
            mMaxZoom = if (mMaxZoom > 0) mMaxZoom else 90f
            mCameraPreviewSize = binding.recordCameraView.currentPreviewSize
            // The greatest common divisor is only logged; the ratio choice below does not use it.
            val gcd = GcdUtils.gcd(
                ScreenUtils.getScreenWidth(this@CameraMultiRecognitionActivity),
                ScreenUtils.getScreenHeight(this@CameraMultiRecognitionActivity)
            )
            KLog.d("ScreenRatio", "最大公因数: $gcd")

            // A screen longer than 16:9 gets 20:9. For example, 1080x2400 gets 20:9, while a
            // 16:9 screen such as 1080x1920 keeps 16:9.
            val screenWidth = ScreenUtils.getScreenWidth(this@CameraMultiRecognitionActivity)
            val screenHeight = ScreenUtils.getScreenHeight(this@CameraMultiRecognitionActivity)
            // Cross-multiplying compares the two ratios without floating-point division, and
            // toLong keeps the products out of Int overflow.
            if (maxOf(screenWidth, screenHeight).toLong() * 9 > minOf(screenWidth, screenHeight).toLong() * 16) {
                binding.recordCameraView.setAspectRatio(
                    AspectRatio.of(
                        20, 9
                    )
                )
            } else {
                binding.recordCameraView.setAspectRatio(
                    AspectRatio.of(
                        16, 9
                    )
                )
            }
        }

        // Only the superclass is called; the captured image reaches setPhoto through the preview
        // callback, not through this method.
        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)

        }

        override fun onCameraError(cameraView: CameraView) {
        }
    }

    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(
            sensor: Sensor, accuracy: Int
        ) {}

        override fun onSensorChanged(event: SensorEvent) {
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.type) {
                return
            }
            val sensorValues = event.values
        }

    }

    /**
     * Stopping the preview first freezes the screen on the captured frame;
     * showPhotoRecognition(true) restarts it later.
     */
    fun setPhoto(data: ByteArray, width: Int, height: Int) {
        binding.recordCameraView.stop()

        try {
            //YUV数据转RGB
            mVideoType = 1001
            mBitmap = RenderScriptUtils.getInstance(this)!!.NV21ToRGB(
                data, mBitmap, width, height
            )

            //判断bitmap图片不为空的情况
            if (mBitmap != null) {
                val displayOrientation = mDisplayOrientation
                // Only landscape bitmaps are rotated. With the front camera and an orientation of
                // 90 the angle is negated to -90; with the back camera it stays 90.
                if (mBitmap!!.width > mBitmap!!.height) {
                    mBitmap = if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                        && displayOrientation % 180 != 0) {
                        CameraUtils.rotate(mBitmap, -displayOrientation.toFloat())
                    } else {
                        CameraUtils.rotate(mBitmap, displayOrientation.toFloat())
                    }
                }

                //生成图片保存路径
                picPath = Constants.Path.IMAGE_CAHCE_DIR + LoginUtils.getCachedUserId() + "/" +
                        System.currentTimeMillis() + ".jpg"

                mBitmap?.let {
                    CameraBitmapUtils.saveBitmap(picPath, it)
                }

                // Upload runs only when conversion produced a bitmap; a null result leaves the
                // preview stopped and the scan animation running.
                uploadOssImage(picPath)
            }

        } catch (e: Exception) {
            // Conversion, save and upload errors are printed and the live preview is restored.
            e.printStackTrace()
            runOnUiThread { showPhotoRecognition(true) }
        }
    }

    /**
     * 上传图片至OSS
     */
    fun uploadOssImage(mPhotoPath: String) {
        // The list gets one entry only when the file exists and is non-empty; otherwise an empty
        // list is still submitted.
        val mPicList: MutableList<OssFileModel> = java.util.ArrayList<OssFileModel>()
        val fileConvert = File(mPhotoPath)
        if (fileConvert.exists()) {
            if (fileConvert.length() > 0) {
                val fileModel = OssFileModel()
                fileModel.url = mPhotoPath
                fileModel.isOriginal = true
                fileModel.type = 0
                mPicList.add(fileModel)
            }
        }

        //图片超过2MB时进行压缩
        val zoom = fileConvert.length() > 2097152L
        // 2097152 is 2 × 1024 × 1024 bytes. A missing file reports length 0, so it is never marked
        // for compression.
        OssManager.with(this, false).setPicList(mPicList).setBusinessCode("teldatro-ai")
            .setCompressImage(zoom)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(event: OssManagerEvent) {
                    // The default bus is cleared on every event, before the type is checked.
                    RxBus.getDefault().clear()

                    // Only type 3 triggers recognition; the local JPEG is deleted first because
                    // the uploaded copy is used from here on.
                    if (event.type == 3) {
                        if (!TextUtils.isEmpty(mPhotoPath)) {
                            val file = File(mPhotoPath)
                            file.delete()
                        }

                        val picList = event.picList

                        // The URL of the first returned entry is passed; it is null when that
                        // entry is null or the list itself is null.
                        getPresenter().goodsRecognition(
                            this@CameraMultiRecognitionActivity,
                            if (picList?.get(0) != null) picList[0].url else null,
                            "000000011700000000000", "20250612001"
                        )
                    }
                }
            }).start()
    }


    /**
     * 添加Sensor监听
     */
    fun registerSensorManager(context: Context) {
        // The SensorManager is fetched lazily once and reused by both register and unregister.
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        mSensorManager?.let {
            it.registerListener(
                sensorEventListener, it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * 取消Sensor监听
     */
    fun unregisterSensorManager(context: Context) {
        // Fetching the manager here too lets unregister work even if register never ran.
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        mSensorManager?.let {
            it.unregisterListener(sensorEventListener)
        }
    }

    override fun onClick(view: View?) {}

    override fun dealClickAction(actionFlag: View?) {}

    override fun getIntentData(bundle: Bundle?) {}

    @SuppressLint("ResourceAsColor")
    override fun goodsRecognitionSuccess(list: List<GoodsRecognitionBean>) {
        // The scan animation stops whether or not anything was recognised.
        binding.scanView.stopScanAnimation()
        if (list.isNotEmpty()) {
            val context = this@CameraMultiRecognitionActivity
            val screenWidth = ScreenUtils.getScreenWidth(context)
            // Maps bitmap pixels to screen pixels. For example, a 1080-pixel-wide screen and a
            // 720-pixel-wide bitmap give 1.5, so a box with left edge 100 lands at 150.
            val scaleFactor =
                screenWidth.toFloat() / mBitmap!!.width


            // Old overlays and both lists are reset together so the parallel indexes stay aligned
            // with the new result.
            binding.flResult.removeAllViews()
            doubleRingViews.clear()
            btvTextViews.clear()
            // 添加多个圆圈
            for (goodsBean in list) {
                val location = goodsBean.location
                // Entries without a location get no ring or label and are skipped.
                if (location != null) {
                    // 转换坐标（动态比例）
                    val scaledLeft = (location.left * scaleFactor).toInt()
                    val scaledTop = (location.top * scaleFactor).toInt()
                    val scaledWidth = (location.width * scaleFactor).toInt()
                    val scaledHeight = (location.height * scaleFactor).toInt()

                    // 创建圆圈视图
                    val circle = DoubleRingView(context)
                    // The ring takes the scaled box's own width and height, so it fills the
                    // detected box exactly.
                    val circleSize = scaledWidth
                    val circleParams = FrameLayout.LayoutParams(
                        circleSize, scaledHeight
                    )
                    circleParams.leftMargin = scaledLeft
                    circleParams.topMargin = scaledTop
                    binding.flResult.addView(circle, circleParams)

                    // 文本大小
                    val textSize = 13f

                    // 创建文本视图
                    val bt = BorderTextView(context).apply {
                        text = goodsBean.name ?: ""
                        this.setTextSize(textSize)

                        this.setTextColor(ContextCompat.getColor(context, R.color.white))
                        setContentColor(ContextCompat.getColor(context, R.color.color_FF000000))
                        // These calls override the colours set just above, leaving every label
                        // translucent at alpha 102 of 255.
                        this.setTextColor(Color.argb(102, 255, 255, 255))
                        this.setContentColor(Color.argb(102, 0, 0, 0))
                        setCornerRadius(15)
                        setPadding(24, 8, 24, 8)

                        // 设置关联的圆圈视图
                        circle.setAssociatedTextView(this)
                    }

                    // 测量文本大小
                    bt.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // Measuring with UNSPECIFIED gives the label's natural size, which is needed
                    // to centre it before layout.
                    val textWidth = bt.measuredWidth
                    val textHeight = bt.measuredHeight

                    // 计算文本位置
                    val textParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // Centres the label horizontally on the box.
                    textParams.leftMargin = scaledLeft + scaledWidth / 2 - textWidth / 2
                    // Places the label's bottom 40 pixels above the box's vertical centre. For
                    // example, top 300, height 200 and label height 50 give a top margin of 310.
                    textParams.topMargin = scaledTop + scaledHeight / 2 - textHeight - 40
                    binding.flResult.addView(bt, textParams)

                    // 将视图添加到列表中
                    doubleRingViews.add(circle)
                    btvTextViews.add(bt)

                    circle.setOriginalScaledValues(scaledTop, scaledHeight)
                }
            }

            // The list can be empty even when the result list was not, if every entry lacked a
            // location.
            if (doubleRingViews.isNotEmpty()) {
                // 1. 获取最后一个元素
                val lastCircle = doubleRingViews.last()
                val lastTextView = btvTextViews.last()

                // 2. 设置最后一个元素的准备识别动画
                lastCircle.startInfiniteAnimation()
                // Only the last label is given the opaque resource colours back, marking it as the
                // animated one.
                lastTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
                lastTextView.setContentColor(ContextCompat.getColor(context, R.color.color_FF000000))
                lastCircle.setTextLengthLimit(false)
            }

            // The panels are swapped even when no overlay was drawn.
            binding.cslPhoto.visibility = View.GONE
            binding.cslBack.visibility = View.VISIBLE
        } else {
            // An empty result restores the live preview before the toast appears.
            showPhotoRecognition(true)

            ToastUtil.showToast(this, R.string.fail_identified_goods)
        }
    }

    override fun goodsRecognitionFail(msg: String?) {
        // A failure also returns to the live preview, so the user can retry at once.
        showPhotoRecognition(true)

        ToastUtil.showToast(this, msg)
    }

    /**
     * true returns to live preview mode; false starts a capture with the scanning state shown.
     */
    fun showPhotoRecognition(isShow: Boolean) {
        if (isShow) {
            binding.flResult.removeAllViews()
            binding.recordCameraView.start()

            binding.cslBack.visibility = View.GONE
            binding.cslPhoto.visibility = View.VISIBLE
            binding.scanView.stopScanAnimation()
            binding.tvRecognition.text = getString(R.string.photo_recognition)
            binding.ivRecognition.visibility = View.VISIBLE
        } else {
            // takePicture starts the capture; the frame itself arrives through the preview
            // callback set in addEvents.
            binding.recordCameraView.takePicture()

            binding.scanView.startScanAnimation()
            binding.tvRecognition.text = getString(R.string.identification_in_progress)
            binding.ivRecognition.visibility = View.GONE
        }
    }
}
