/*
 * Implements a custom camera screen that turns one captured frame into a photo of the framed area.
 * The photo is saved, uploaded, and sent for goods recognition; on success the activity opens
 * SubmitGoodsActivity. Preview frames from the CameraView go to setPhoto, which converts NV21 data
 * to a bitmap, corrects its rotation and mirroring, and crops it to the overlay's center
 * rectangle. The crop uses screen size and the orientation kept by the sensor and camera
 * callbacks. A photo chosen from the gallery skips the crop and goes straight to uploadOssImage.
 * The isFromAlbum flag tells onResume not to restart the camera while that picture is shown.
 */
package com.teldatro.lib_good_mark.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.ffmpeg.RenderScriptUtils
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.util.RotateSensorUtil
import com.oblaria.cameraview.util.ScreenUtils
import com.google.android.cameraview.CameraView
import com.google.android.cameraview.Size
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ActivityCameraMarkBinding
import com.teldatro.lib_good_mark.iview.ICameraView
import com.teldatro.lib_good_mark.presenter.CameraPresenter
import com.teldatro.lib_good_mark.utils.DisplayUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CircleProgressDialog
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * desc:    自定义相机
 */
class CameraMarkActivity : BaseMvpBindingActivity<ICameraView, CameraPresenter, ActivityCameraMarkBinding>(), ICameraView {
    override fun getIntentData(bundle: Bundle?) {}

    /**
     * Set when a gallery picture is shown so the next onResume leaves the camera stopped; onResume
     * clears it again.
     */
    var isFromAlbum = false
    /**
     * Read from the "tab_message" extra and passed on unchanged under the same key to
     * SubmitGoodsActivity.
     */
    var algoCode: String? = null
    /**
     * Must run before any frame is processed, because setPhoto reads screenWidth, screenHeight and
     * mCenterRect, which are set here.
     */
    override fun initViews() {
        algoCode = intent.getStringExtra("tab_message")
        circleProgressDialog = CircleProgressDialog(this)
        // Maps the device angle from RotateSensorUtil to mDisplayOrientation: 0→90, 90→0, 180→-90,
        // 270→-180. Any other angle keeps the previous value, and onCameraOpened overwrites the
        // value too.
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
                    else -> {}
                }
            }
        })
        screenWidth = ScreenUtils.getScreenWidth(this)
        screenHeight = ScreenUtils.getScreenHeight(this)
        binding.recordCameraView.addCallback(mCallback) // 添加Camera 状态监听器
        binding.recordCameraView.flash = 0
        // These four values go to DisplayUtils.createCenterRect. The resulting rect is both drawn
        // by the overlay and used as the crop area, so changing them moves the cropped region.
        val l = 20
        val t = 120
        val r = 20
        val b = 240
        mCenterRect = DisplayUtils.createCenterRect(
            this,
            Rect(l, t, r, b)
        )
        binding.overLayerView.setCenterRect(mCenterRect)
    }

    override fun createPresenter(): CameraPresenter = CameraPresenter()


    override fun dealClickAction(v: View?) {}

    /**
     * Returning from the gallery only resets isFromAlbum, so the chosen picture stays visible. Any
     * other resume restores the camera views and restarts the preview.
     */
    override fun onResume() {
        super.onResume()
        if (isFromAlbum) {
            isFromAlbum = false
        } else {
            binding.rlRoot.visibility = View.VISIBLE
            binding.overLayerView.visibility = View.VISIBLE
            binding.ivAlbumPhoto.visibility = View.GONE
            binding.recordCameraView.start()
        }
        // Registered on every resume and removed in onPause, so the listener is only active while
        // the screen is in the foreground.
        registerSensorManager(this)
    }

    override fun onPause() {
        binding.recordCameraView.stop()
        unregisterSensorManager(this)
        super.onPause()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Opens the gallery picker. On success the first returned photo replaces the preview and
        // is uploaded directly, without the crop that setPhoto applies.
        binding.tvAlbum.setOnClickListener {
            GalleryUtils.showGalleryMuti(1,true,5f,
                object : GalleryManager.OnHandlerResultCallback{
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        binding.recordCameraView.stop()
                        // Must be set before the picker closes and onResume runs, otherwise
                        // onResume would restart the camera and hide the chosen picture.
                        isFromAlbum = true
                        mPhotoPath = resultList[0].photoPath
                        binding.rlRoot.visibility = View.GONE
                        binding.overLayerView.visibility = View.GONE
                        binding.ivAlbumPhoto.visibility = View.VISIBLE
                        ImageLoader.load(binding.ivAlbumPhoto.context,Uri.fromFile(File(mPhotoPath)),binding.ivAlbumPhoto as ImageView?)
                        uploadOssImage(mPhotoPath)
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    }
                }
            )
        }
        // Every delivered preview frame goes to setPhoto with the current preview size. setPhoto
        // stops the camera first, so normally one frame is processed until the camera starts
        // again.
        binding.recordCameraView.setPreviewCallback { bytes, camera ->
            val size: Camera.Size = camera.parameters.previewSize
            setPhoto(bytes!!, size.width, size.height)
        }
        // A one-finger gesture is forwarded to the camera view, and lifting the finger also
        // focuses recordBeforeView at the touch point. With two or more fingers, the gap between
        // the first two pointers drives the zoom.
        binding.recordBeforeView.setOnTouchListener { v, event ->
            if (event.pointerCount == 1) {
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.recordBeforeView.focus(event.x, event.y)
                }
                binding.recordCameraView?.dispatchTouchEvent(event)
            } else {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        oldDist = getDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val newDist =
                            getDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                        // The zoom moves one step per move event, whatever the size of the
                        // distance change. oldDist is then updated so the next event compares
                        // against the latest gap.
                        if (newDist > oldDist) {
                            // 放大操作
                            handleZoom(true)
                        } else if (newDist < oldDist) {
                            // 缩小操作
                            handleZoom(false)
                        }
                        oldDist = newDist
                    }
                }
            }
            true
        }
        binding.ivTakePhoto.setOnClickListener {
            // isFastRepeatClick(1000) drops repeated taps so takePicture is not triggered twice.
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }
            binding.recordCameraView.takePicture()
        }
        binding.ivFlashLight.setOnClickListener {
            // The flash toggles only between the values 2 and 0, each with a matching icon. Any
            // other flash value leaves both the flash and the icon unchanged.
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
            } else if (binding.recordCameraView.flash == 0) {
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
        binding.tvLabelRecord.setOnClickListener {

        }
    }



    /**
     * Recomputes the orientation from the current display rotation and cameraId. This replaces
     * whatever the sensor callback last wrote to mDisplayOrientation.
     */
    fun setDisplayOrientation() {
        mDisplayRotation = CameraUtils.getDisplayRotation(this)
        mDisplayOrientation =
            CameraUtils.getDisplayOrientation(mDisplayRotation, cameraId)
    }

    var mCamera: Camera? = null
    var cameraId = 0
    var mCameraPreviewSize: Size? = null
    var sensorUtil: RotateSensorUtil? = null
    var mDisplayRotation = 0
    /**
     * Written by both the sensor callback and setDisplayOrientation. setPhoto reads it to pick the
     * rotation and the crop branch.
     */
    var mDisplayOrientation = 0
    var mBitmap: Bitmap? = null
    var circleProgressDialog: CircleProgressDialog? = null
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Screen-space rectangle. Its edges are scaled by bitmap size over screen size to get crop
     * coordinates in bitmap pixels.
     */
    var mCenterRect: Rect? = null
    /**
     * Holds either the picked gallery path or the cache path of the last saved capture;
     * uploadOssImage receives it in both cases.
     */
    var mPhotoPath: String? = null
    private var angle = 0
    private var mSensorManager: SensorManager? = null
    /**
     * 摄像头最大缩放级别
     */
    var mMaxZoom = 90f
    /**
     * 双指缩放时上一次的两指间距
     */
    var oldDist = 1f
    /**
     * setPhoto sets this to 1001; nothing else shown reads it.
     */
    var mVideoType = 1000
    /**
     * Stops the camera before converting, so no further preview frames reach this method while
     * this one is processed. Any exception below is printed and the camera is restarted, and
     * nothing is saved or uploaded.
     */
    fun setPhoto(data: ByteArray, width: Int, height: Int) {
        binding.recordCameraView.stop()
        try {
            mVideoType = 1001
            // Converts the raw NV21 preview bytes at the preview size into an RGB bitmap. If the
            // conversion yields null, nothing further happens and the camera stays stopped.
            mBitmap = RenderScriptUtils.getInstance(this)
                ?.NV21ToRGB(data, null, width, height)
            if (mBitmap != null) {
                var displayOrientation = mDisplayOrientation
                // For the front camera at display rotation 0 or 180, the orientation is turned by
                // half a turn. For example, 270 becomes 90 because 450 exceeds 360, and 90 becomes
                // 270.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT && mDisplayRotation % 180 == 0) {
                    if (displayOrientation + 180 > 360) {
                        displayOrientation -= 180
                    } else {
                        displayOrientation += 180
                    }
                }
                // Only a landscape bitmap is rotated; an already portrait bitmap keeps its pixels
                // as delivered.
                if (mBitmap!!.width > mBitmap!!.height) {
                    mBitmap = CameraUtils.rotate(
                        mBitmap,
                        displayOrientation
                    )
                }
                // Front-camera images are passed to turnCurrentLayer with -1f and 1f, applied
                // after the rotation.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mBitmap = if (mBitmap != null) CameraBitmapUtils.turnCurrentLayer(
                        mBitmap!!,
                        -1f,
                        1f
                    ) else null
                }
                // When the orientation is 90, the bitmap is first cut to the screen's aspect ratio
                // and then to the scaled center rect. A still-landscape bitmap uses swapped axes,
                // and any other bitmap uses the final branch.
                if (displayOrientation == 90) {
                    try {
                        // Keeps the full height and a width matching the screen ratio. For
                        // example, height 1440 on a 1080×2160 screen gives width 1440*1080/2160 =
                        // 720.
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            0,
                            0,
                            mBitmap!!.height * screenWidth / screenHeight,
                            mBitmap!!.height
                        )
                        // Scales the rect into the cropped bitmap. With width 720 and screenWidth
                        // 1080, a left edge of 60 becomes 60*720/1080 = 40; vertical values use
                        // height over screenHeight.
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            mCenterRect!!.left * mBitmap!!.width / screenWidth,
                            mCenterRect!!.top * mBitmap!!.height / screenHeight,
                            mCenterRect!!.width() * mBitmap!!.width / screenWidth,
                            mCenterRect!!.height() * mBitmap!!.height / screenHeight
                        )
                    } catch (e: Exception) {
                        // If the crop throws, this branch instead keeps the full width and cuts
                        // the height to width*screenHeight/screenWidth. It then crops the rect
                        // again, rounding each value rather than truncating it.
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!, 0, 0, mBitmap!!.width, Math.round(
                                (mBitmap!!.width * screenHeight).toFloat() / (screenWidth.toFloat())
                            )
                        )
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            Math.round((mCenterRect!!.left * mBitmap!!.width).toFloat() / screenWidth),
                            Math.round((mCenterRect!!.top * mBitmap!!.height).toFloat() / screenHeight),
                            Math.round((mCenterRect!!.width() * mBitmap!!.width).toFloat() / screenWidth),
                            Math.round((mCenterRect!!.height() * mBitmap!!.height).toFloat() / screenHeight)
                        )
                    }
                } else if (mBitmap!!.width > mBitmap!!.height) {
                    // 坐标反转
                    mBitmap = BitmapUtils.cropImageNoRecycle(
                        mBitmap!!,
                        Math.round((mCenterRect!!.top * mBitmap!!.height).toFloat() / screenWidth),
                        Math.round((mCenterRect!!.left * mBitmap!!.width).toFloat() / screenHeight),
                        Math.round((mCenterRect!!.width() * mBitmap!!.width).toFloat() / screenHeight),
                        Math.round(mBitmap!!.height - (mCenterRect!!.left * 2 * mBitmap!!.width).toFloat() / screenHeight)
                    )
                } else {
                    // Maps the screen rect onto a portrait bitmap. The screen is treated as
                    // width*screenWidth/screenHeight bitmap pixels wide, so x comes from the
                    // rect's top and y from its left edge offset within that span.
                    mBitmap = BitmapUtils.cropImage(
                        mBitmap!!,
                        Math.round((mCenterRect!!.top * mBitmap!!.width).toFloat() / screenHeight),
                        Math.round(
                            mBitmap!!.height - (mBitmap!!.width * screenWidth).toFloat() / screenHeight + mCenterRect!!.left * ((mBitmap!!.width * screenWidth)
                                .toFloat() / screenHeight) / screenWidth
                        ),
                        Math.round((mCenterRect!!.height() * mBitmap!!.width).toFloat() / screenHeight),
                        Math.round(mCenterRect!!.width()
                            .toFloat() * ((mBitmap!!.width * screenWidth).toFloat() / screenHeight) / screenWidth)
                    )
                }
                if (mBitmap != null) {
                    val finalMBitmap = mBitmap!!
                    // Saving, media-store update and upload run in a coroutine tied to the
                    // activity lifecycle. Each capture gets a new timestamped file name in the
                    // image cache directory.
                    lifecycleScope.launch {
                        mPhotoPath =
                            Constants.Path.IMAGE_CAHCE_DIR + "image_" + System.currentTimeMillis() + ".jpg"
                        CameraBitmapUtils.saveBitmap(mPhotoPath, finalMBitmap)
                        mPhotoPath?.let { CameraUtils.updateMedia(applicationContext, it) }
                        binding.recordCameraView.stop()
                        uploadOssImage(mPhotoPath)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.recordCameraView.start()
        }
    }

    /**
     * Euclidean distance between two points; for example, (0,0) and (3,4) give 5.
     */
    fun getDistance(pSx: Float, pSy: Float, pDx: Float, pDy: Float): Float {
        val x = pSx - pDx
        val y = pSy - pDy
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Moves the zoom level by 1 in the requested direction. It only steps up while below mMaxZoom
     * and only steps down while above 0.
     */
    fun handleZoom(isZoomIn: Boolean) {
        var zoom: Float = binding.recordCameraView.getCameraZoomLevel()
        if (isZoomIn) {
            if (zoom < mMaxZoom) zoom += 1f
        } else if (zoom > 0f) {
            zoom -= 1f
        }
        binding.recordCameraView.setCameraZoom(zoom)
    }
    /**
     * onCameraOpened refreshes the orientation, camera handle, zoom limit and preview size each
     * time the camera opens. onPictureTaken only defers to the base class, so captured frames
     * arrive through the preview callback instead.
     */
    val mCallback: CameraView.Callback = object : CameraView.Callback() {
        override fun onCameraOpened(cameraView: CameraView) {
            // 设置预览翻转角度
            setDisplayOrientation()
            mCamera = cameraView.getCameraForCamera1()
            mMaxZoom = cameraView.getMaxZoomLevel()
            // A non-positive maximum reported by the camera falls back to 90, so handleZoom always
            // has a positive upper bound.
            mMaxZoom = if (mMaxZoom > 0) mMaxZoom else 90f
            mCameraPreviewSize = binding.recordCameraView.getCurrentPreviewSize()
        }

        override fun onCameraClosed(cameraView: CameraView) {}
        override fun onCameraError(cameraView: CameraView) {}
        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)
        }
    }

    /**
     * Adds the file to the upload list only if it exists and is non-empty; otherwise an empty list
     * is still submitted.
     */
    fun uploadOssImage(mPhotoPath: String?) {
        val list: MutableList<OssFileModel> = ArrayList()
        val file = File(mPhotoPath)
        if (file.exists() && file.length() > 0) {
            val model = OssFileModel()
            model.url = mPhotoPath
            model.setOriginal(false)
            model.type = 0
            list.add(model)
        }
        // Compression is requested only for files over 1024*1024*2 = 2097152 bytes.
        OssManager.with(this)
            .setPicList(list)
            .setBusinessCode("teldatro-ai")
            .setCompressImage(file.length() > 1024 * 1024 * 2)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(event: OssManagerEvent) {
                    // Clears the default RxBus on every received event, before checking the event
                    // type.
                    RxBus.getDefault().clear()
                    // Only event type 3 starts recognition. It shows the annotating dialog and
                    // sends the URL of the first returned picture to the presenter.
                    if (event.type == 3) {
                        startDialog(getString(R.string.annotating))
                        presenter.recognizeGoods(this@CameraMarkActivity, event.picList?.get(0)?.url)
                    }
                }
            })
            .start()
    }

    /**
     * The SensorManager is fetched once and reused. The accelerometer listener is registered at
     * normal delay.
     */
    fun registerSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            mSensorManager!!.registerListener(
                sensorEventListener, mSensorManager?.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER
                ), SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * Fetches the manager as well if it was never created, so calling this first does not fail on
     * a null manager.
     */
    fun unregisterSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            mSensorManager!!.unregisterListener(sensorEventListener)
        }
    }

    /**
     * Ignores all sensors except the accelerometer and stores ScreenUtils.getSensorAngle of the x
     * and y values in angle.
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
     * Closes the progress dialog and opens SubmitGoodsActivity with three extras: the uploaded
     * picture URL under "data", the results under "list" and algoCode under "tab_message".
     */
    override fun recognizeSuccess(resultList: List<RecognizeResult>?, urlPic: String?) {
        closeDialog()
        readyGo(SubmitGoodsActivity::class.java, Bundle().apply {
            putString("data",urlPic)
            putSerializable("list",resultList as Serializable)
            putString("tab_message",algoCode)
        })
    }

    /**
     * Failures from the presenter are only shown as a toast.
     */
    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this,msg)
    }
}
