/*
 * Turns a camera preview frame or an album image into a goods-recognition request. On start the
 * presenter loads abilities, and only those with deployType 1 are listed; the selected row
 * supplies the algorithm code and version. A frame given to setPhoto is converted, rotated,
 * cropped to the overlay's center rectangle and saved to the image cache. An album image is
 * uploaded as picked. Both go through uploadOssImage, and event type 3 triggers presenter
 * recognition, after which recognizeSuccess opens RecognizeResultActivity. The accelerometer
 * listener is registered in onResume and removed in onPause.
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

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.teldatro.lib_good_mark.adapter.GoodsAbilityAdapter
import com.teldatro.lib_good_mark.databinding.ActivityCameraMarkRecognizeBinding
import com.teldatro.lib_good_mark.iview.ICameraV2View
import com.teldatro.lib_good_mark.presenter.CameraV2Presenter
import com.teldatro.lib_good_mark.utils.DisplayUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodsmark.AbilityBean
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.MyLinearSmoothScroller
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CircleProgressDialog

import java.io.File
import java.io.Serializable

import kotlin.math.roundToInt
import kotlin.math.sqrt

import kotlinx.coroutines.launch

/**
 * Implements ICameraV2View so the presenter reports abilities, recognition results and failures
 * back through getAbilitySuccess, recognizeSuccess and getFailure.
 */
class CameraMarkRecognizeActivity :
    BaseMvpBindingActivity<ICameraV2View, CameraV2Presenter, ActivityCameraMarkRecognizeBinding>(),
    ICameraV2View {

    var mCamera: Camera? = null
    /**
     * Created in initViews; uploadOssImage and recognizeSuccess read its current selection, so it
     * must exist before either runs.
     */
    lateinit var mAbilityAdapter: GoodsAbilityAdapter

    /**
     * 拍照或相册选择的图片路径
     */
    var mPhotoPath: String? = null
    var screenWidth = 0
    var screenHeight = 0
    var mBitmap: Bitmap? = null
    var cameraId = 0
    /**
     * Degrees used to rotate a landscape frame in setPhoto; set from the display rotation when the
     * camera opens, then overwritten by the rotation callback.
     */
    var mDisplayOrientation = 0
    var mDisplayRotation = 0
    private var angle = 0
    private var mSensorManager: SensorManager? = null
    /**
     * Set when an album image is picked so the following onResume leaves the camera stopped and
     * the picked image visible; that resume clears it again.
     */
    var isFromAlbum = false
    /**
     * Upper bound for pinch zoom steps in handleZoom; replaced by the camera's maxZoomLevel on
     * open, falling back to 90 when that value is not positive.
     */
    var mMaxZoom = 90f
    /**
     * Finger distance at the previous pinch event; each move compares against it and then stores
     * the new distance.
     */
    var oldDist = 1f
    /**
     * Starts at 1000 and is set to 1001 whenever setPhoto processes a frame.
     */
    var mVideoType = 1000
    var mCameraPreviewSize: Size? = null
    /**
     * Overlay rectangle in screen pixels; setPhoto scales it into bitmap coordinates using
     * screenWidth and screenHeight, so it must be set before any frame is processed.
     */
    var mCenterRect: Rect? = null
    var circleProgressDialog: CircleProgressDialog? = null
    var sensorUtil: RotateSensorUtil? = null
    override fun initViews() {
        circleProgressDialog = CircleProgressDialog(this)
        // Maps device angle to image rotation: 0 gives 90, 90 gives 0, 180 gives -90, 270 gives
        // -180; any other angle keeps the previous value.
        sensorUtil = RotateSensorUtil(this, object : RotateSensorUtil.RotateCallback {
            override fun rotate(angle: Int) {
                when (angle) {
                    0 -> mDisplayOrientation = 90
                    90 -> mDisplayOrientation = 0
                    180 -> mDisplayOrientation = -90
                    270 -> mDisplayOrientation = -180
                    else -> {
                    }
                }
            }
        })
        screenWidth = ScreenUtils.getScreenWidth(this)
        screenHeight = ScreenUtils.getScreenHeight(this)
        binding.recordCameraView.addCallback(mCallback)
        binding.recordCameraView.setFlash(0)
        // Built from these margins by DisplayUtils and shared with the overlay view, so the drawn
        // frame and the crop region in setPhoto come from the same rectangle.
        mCenterRect =
            DisplayUtils.createCenterRect(this, Rect(20, 120, 20, 240))
        binding.overLayerView.setCenterRect(mCenterRect)
        binding.rvAbilitySet.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The callback receives the tapped position, scrolls it into view, marks it selected and
        // redraws all rows; uploadOssImage later reads the algorithm code and version of this
        // selection.
        mAbilityAdapter = GoodsAbilityAdapter(this) { t ->
            val smoothScroller = MyLinearSmoothScroller(this)
            smoothScroller.targetPosition = t as Int
            binding.rvAbilitySet.layoutManager!!.startSmoothScroll(smoothScroller)
            mAbilityAdapter.selectPosition = t
            mAbilityAdapter.notifyDataSetChanged()
        }
        binding.rvAbilitySet.adapter = mAbilityAdapter
        // The result arrives in getAbilitySuccess or getFailure.
        presenter.goodsAbility(this, 1, 2147483647)
    }

    override fun createPresenter(): CameraV2Presenter {
        return CameraV2Presenter()
    }

    override fun onResume() {
        super.onResume()
        // After an album pick the activity resumes with isFromAlbum set, so the camera is not
        // restarted and the picked image stays on screen; the flag is reset so the next resume
        // starts the preview again.
        if (!isFromAlbum) {
            binding.rlRoot.visibility = View.VISIBLE
            binding.overLayerView.visibility = View.VISIBLE
            binding.ivAlbumPhoto.visibility = View.GONE
            binding.recordCameraView.start()
        } else {
            isFromAlbum = false
        }
        // Paired with the unregister in onPause so the accelerometer listener is active only while
        // the activity is in the foreground.
        registerSensorManager(this)
    }

    override fun onPause() {
        // The preview is stopped and the sensor listener removed before the superclass pause runs.
        binding.recordCameraView.stop()
        unregisterSensorManager(this)
        super.onPause()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvAlbum.setOnClickListener {
            // On success only the first picked photo is used: the camera is stopped, and the file
            // is shown and uploaded as is, without the cropping applied to camera frames.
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
                        binding.recordCameraView.stop()
                        isFromAlbum = true
                        mPhotoPath = resultList[0].photoPath
                        binding.rlRoot.visibility = View.GONE
                        binding.overLayerView.visibility = View.GONE
                        binding.ivAlbumPhoto.visibility = View.VISIBLE
                        ImageLoader.load(
                            binding.ivAlbumPhoto.context,
                            Uri.fromFile(File(mPhotoPath)),
                            binding.ivAlbumPhoto
                        )
                        uploadOssImage(mPhotoPath)
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
                })
        }
        // Each frame handed to this callback goes to setPhoto together with the camera's current
        // preview size; setPhoto treats the bytes as NV21.
        binding.recordCameraView.setPreviewCallback { data, camera ->
            val size = camera.parameters.previewSize
            setPhoto(data!!, size.width, size.height)
        }
        // With one finger, lifting it focuses at the touch point, and every event is forwarded to
        // the camera view. With two or more fingers, the distance between the first two pointers
        // drives zoom. Returning true consumes all events.
        binding.recordBeforeView.setOnTouchListener { v, event ->
            if (event.pointerCount == 1) {
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.recordBeforeView.focus(event.x, event.y)
                }
                binding.recordCameraView?.dispatchTouchEvent(event)
            } else {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_POINTER_DOWN -> oldDist = getDistance(
                        event.getX(0),
                        event.getY(0),
                        event.getX(1),
                        event.getY(1)
                    )
                    MotionEvent.ACTION_MOVE -> {
                        val newDist = getDistance(
                            event.getX(0),
                            event.getY(0),
                            event.getX(1),
                            event.getY(1)
                        )
                        // Each move event changes zoom by exactly one step, whatever the size of
                        // the distance change; equal distances leave zoom unchanged.
                        if (newDist > oldDist) {
                            handleZoom(true)
                        } else if (newDist < oldDist) {
                            handleZoom(false)
                        }
                        oldDist = newDist
                    }
                    else -> {

                    }
                }
            }
            true
        }
        binding.ivTakePhoto.setOnClickListener(View.OnClickListener {
            // Taps that CommonUtils.isFastRepeatClick(1000) reports are ignored, so one tap
            // requests one picture.
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@OnClickListener
            }
            binding.recordCameraView.takePicture()
        })
        // Toggles only between flash modes 0 and 2 and swaps the icon to match; any other mode
        // leaves both unchanged.
        binding.ivFlashLight.setOnClickListener {
            if (binding.recordCameraView.getFlash() == 2) {
                binding.recordCameraView.setFlash(0)
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.sgd_close)
                    )
                }
            } else if (binding.recordCameraView.getFlash() == 0) {
                binding.recordCameraView.setFlash(2)
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.sgd_open)
                    )
                }
            }
        }
        binding.tvLabelRecord.setOnClickListener {
            readyGo(GoodsAbilityActivity::class.java)
        }
    }

    override fun getIntentData(bundle: Bundle?) {}

    override fun dealClickAction(v: View?) {}

    /**
     * 设置排列方向和角度
     */
    fun setDisplayOrientation() {
        // Orientation is derived through CameraUtils from the current display rotation and
        // cameraId.
        mDisplayRotation = CameraUtils.getDisplayRotation(this)
        mDisplayOrientation = CameraUtils.getDisplayOrientation(mDisplayRotation, cameraId)
    }

    val mCallback: CameraView.Callback = object : CameraView.Callback() {
        override fun onCameraOpened(cameraView: CameraView) {
            // Recomputes orientation and caches the camera, its zoom limit and preview size each
            // time the camera opens, since frame capture and the album flow stop and restart it.
            setDisplayOrientation()
            mCamera = cameraView.getCameraForCamera1()
            mMaxZoom = cameraView.maxZoomLevel
            mMaxZoom = if (mMaxZoom > 0) mMaxZoom else 90f
            mCameraPreviewSize = binding.recordCameraView.currentPreviewSize
        }

        override fun onCameraClosed(cameraView: CameraView) {}

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)
        }

        override fun onCameraError(cameraView: CameraView) {}
    }

    fun setPhoto(data: ByteArray, width: Int, height: Int) {
        // Stopping first halts the preview while this frame is processed.
        binding.recordCameraView.stop()
        try {
            mVideoType = 1001
            mBitmap = RenderScriptUtils.getInstance(this)
                ?.NV21ToRGB(data, null, width, height)
            if (mBitmap != null) {
                // For camera id 1 with display rotation 0 or 180, the angle is turned by 180
                // unless that passes 360: 90 becomes 270, 270 becomes 90 since 450 exceeds 360,
                // and 180 becomes 360.
                var tempDegress = mDisplayOrientation
                if (cameraId == 1) {
                    // 前置时 摄像头需要旋转180度, 录制时才是平铺, 正常.
                    if (mDisplayRotation % 180 == 0) {
                        tempDegress = if (tempDegress + 180 > 360) tempDegress - 180 else tempDegress + 180
                    }
                }
                // Only landscape bitmaps are rotated; portrait frames keep their orientation.
                if (mBitmap!!.width > mBitmap!!.height) {
                    // 旋转图片
                    mBitmap = CameraUtils.rotate(mBitmap, tempDegress)
                }
                // Front camera frames are also passed through turnCurrentLayer with -1f and 1f.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mBitmap = mBitmap?.let { CameraBitmapUtils.turnCurrentLayer(it, -1f, 1f) }
                }
                // At 90 degrees the frame is first cut to the screen's aspect ratio, then to the
                // center rectangle scaled per axis. Example: a 1080x1920 bitmap on a 1080x2340
                // screen keeps width 1920*1080/2340 = 886 by integer division, and a rect left of
                // 40 becomes 886*40/1080 = 32.
                if (tempDegress == 90) {
                    try {
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            0,
                            0,
                            mBitmap!!.height * screenWidth / screenHeight,
                            mBitmap!!.height
                        )
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            mBitmap!!.width * mCenterRect!!.left / screenWidth,
                            mBitmap!!.height * mCenterRect!!.top / screenHeight,
                            mBitmap!!.width * mCenterRect!!.width() / screenWidth,
                            mBitmap!!.height * mCenterRect!!.height() / screenHeight
                        )
                    } catch (e: Exception) {
                        // If either crop throws, the fallback keeps full width and derives height
                        // from the screen ratio instead. For example, width 1080 on a 1080x2340
                        // screen gives 2340. It then scales the rectangle with float division and
                        // rounding.
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            0,
                            0,
                            mBitmap!!.width,
                            ((mBitmap!!.width * screenHeight).toFloat() / screenWidth).roundToInt()
                        )
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            ((mBitmap!!.width * mCenterRect!!.left).toFloat() / screenWidth).roundToInt(),
                            ((mBitmap!!.height * mCenterRect!!.top).toFloat() / screenHeight).roundToInt(),
                            ((mBitmap!!.width * mCenterRect!!.width()).toFloat() / screenWidth).roundToInt(),
                            ((mBitmap!!.height * mCenterRect!!.height()).toFloat() / screenHeight).roundToInt()
                        )
                    }
                } else {
                    // Unrotated landscape bitmaps swap screen axes: the rect's top, scaled by
                    // bitmap height over screen width, becomes the x offset, and its left, scaled
                    // by bitmap width over screen height, becomes the y offset; the crop height
                    // leaves that scaled left margin at both ends.
                    if (mBitmap!!.width > mBitmap!!.height) {
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            ((mBitmap!!.height * mCenterRect!!.top).toFloat() / screenWidth).roundToInt(),
                            (((mBitmap!!.width * mCenterRect!!.left)).toFloat() / screenHeight).roundToInt(),
                            (((mBitmap!!.width * mCenterRect!!.width()).toFloat()) / screenHeight).roundToInt(),
                            (mBitmap!!.height.toFloat() - ((mBitmap!!.width * 2 * mCenterRect!!.left).toFloat() / screenHeight)).roundToInt()
                        )
                    } else {
                        // The screen width mapped onto the bitmap's vertical axis is s =
                        // width*screenWidth/screenHeight, measured up from the bottom. Example:
                        // 1080x1920 bitmap, 1080x2340 screen, rect left 40 gives s = 498.46 and y
                        // = 1920 - 498.46 + 40*498.46/1080 = 1440; x is top*1080/2340.
                        mBitmap = BitmapUtils.cropImage(
                            mBitmap!!,
                            (((mBitmap!!.width * mCenterRect!!.top).toFloat()) / screenHeight).roundToInt(),
                            (mBitmap!!.height.toFloat() - ((mBitmap!!.width * screenWidth).toFloat() / screenHeight) + (mCenterRect!!.left.toFloat() * (((mBitmap!!.width * screenWidth).toFloat() / screenHeight)) / screenWidth)).roundToInt(),
                            (((mBitmap!!.width * mCenterRect!!.height()).toFloat()) / screenHeight).roundToInt(),
                            (mCenterRect!!.width().toFloat() * (((mBitmap!!.width * screenWidth).toFloat() / screenHeight)) / screenWidth).roundToInt()
                        )
                    }
                }
                // Saving and uploading run in a coroutine on lifecycleScope, tied to the
                // activity's lifecycle; exceptions thrown inside it do not reach the catch below.
                mBitmap?.let { bitmap ->
                    lifecycleScope.launch {
                        // A timestamped name keeps each capture in its own cache file, and
                        // mPhotoPath now points at the cropped image.
                        mPhotoPath =
                            Constants.Path.IMAGE_CAHCE_DIR + "image_" + System.currentTimeMillis() + ".jpg"
                        CameraBitmapUtils.saveBitmap(mPhotoPath, bitmap)
                        mPhotoPath?.let { photoPath ->
                            CameraUtils.updateMedia(applicationContext, photoPath)
                        }
                        binding.recordCameraView.stop()
                        uploadOssImage(mPhotoPath)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure before the coroutine is launched, such as in conversion or cropping,
            // restarts the preview so another frame can be taken.
            e.printStackTrace()
            binding.recordCameraView.start()
        }
    }

    /**
     * Straight-line distance between two points; for example (0,0) and (3,4) give 5.
     */
    fun getDistance(pSx: Float, pSy: Float, pDx: Float, pDy: Float): Float {
        val x = pSx - pDx
        val y = pSy - pDy
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Moves zoom one step, held between 0 and mMaxZoom; at either limit the current level is
     * applied again unchanged.
     */
    fun handleZoom(isZoomIn: Boolean) {
        var zoomLevel = binding.recordCameraView.getCameraZoomLevel()
        if (isZoomIn) {
            if (zoomLevel < mMaxZoom) zoomLevel++
        } else if (zoomLevel > 0) {
            zoomLevel--
        }
        binding.recordCameraView.setCameraZoom(zoomLevel)
    }

    /**
     * 上传照片OSS
     */
    fun uploadOssImage(mPhotoPath: String?) {
        // A missing or empty file leaves the list empty; the list is still handed to OssManager.
        val picList = ArrayList<OssFileModel>()
        val file = File(mPhotoPath)
        if (file.exists() && file.length() > 0) {
            val model = OssFileModel()
            model.url = mPhotoPath
            model.isOriginal = false
            model.type = 0
            picList.add(model)
        }
        // Compression is requested for files over 2*1024*1024 = 2097152 bytes; start() begins the
        // upload only after the subscriber is attached.
        OssManager.with(this)
            .setPicList(picList)
            .setBusinessCode("teldatro-ai")
            .setCompressImage(file.length() > 2 * 1024 * 1024) // 超过2M压缩
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(event: OssManagerEvent) {
                    // Every event clears the default RxBus before it is checked. Only type 3 goes
                    // on to recognition, using the first returned URL and the currently selected
                    // algorithm code and version. It also shows a progress dialog that
                    // recognizeSuccess closes.
                    RxBus.getDefault().clear()
                    if (event.type == 3) {
                        startDialog(getString(R.string.identification_in_progress))
                        presenter.recognizeGoodsV2(
                            this@CameraMarkRecognizeActivity,
                            event.picList?.get(0)?.url,
                            mAbilityAdapter.getSelectAlgoCode(),
                            mAbilityAdapter.getSelectVersion()
                        )
                    }
                }
            }).start()
    }

    fun registerSensorManager(context: Context) {
        // The SensorManager is looked up once and cached for both register and unregister.
        if (mSensorManager == null) {
            mSensorManager =
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            if (mSensorManager != null) {
                // Listens to the default accelerometer at normal delay; the listener below turns
                // its readings into angle.
                mSensorManager!!.registerListener(
                    sensorEventListener,
                    mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

    fun unregisterSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager =
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            if (mSensorManager != null) {
                mSensorManager!!.unregisterListener(sensorEventListener)
            }
        }
    }

    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            // Events from other sensors are ignored; only values[0] and values[1] feed
            // ScreenUtils.getSensorAngle.
            if (Sensor.TYPE_ACCELEROMETER != sensorEvent.sensor.type) {
                return
            }
            val sensorValues = sensorEvent.values
            angle = ScreenUtils.getSensorAngle(sensorValues[0], sensorValues[1])
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    override fun recognizeSuccess(resultList: List<RecognizeResult>?, urlPic: String?) {
        // Closes the dialog opened after upload and passes the image URL under "data", the results
        // under "list" and the selected algorithm code under "tab_message" to
        // RecognizeResultActivity.
        closeDialog()
        val bundle = Bundle()
        bundle.putString("data", urlPic)
        bundle.putSerializable("list", resultList as Serializable)
        bundle.putSerializable("tab_message", mAbilityAdapter.getSelectAlgoCode())
        readyGo(RecognizeResultActivity::class.java, bundle)
    }

    override fun getAbilitySuccess(list: List<AbilityBean>) {
        // Only abilities with deployType 1 are offered; the filtered list replaces the adapter
        // contents.
        val dataList = list.filter {
            it.deployType == 1
        }
        mAbilityAdapter.refreshList(dataList)
    }

    override fun getFailure(msg: String?) {
        // Presenter failures are shown as a toast with the given message.
        ToastUtil.showToast(this, msg)
    }
}
