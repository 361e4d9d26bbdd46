/*
 * Runs a camera screen that turns preview frames into goods recognition requests and lists the
 * results. While the screen is resumed, a repeating timer asks the camera for a picture every
 * RECOGNITION_INTERVAL milliseconds. Each frame from the preview callback is converted from NV21
 * to a Bitmap, turned upright, saved as a JPEG in the user's cache folder and uploaded through
 * OssManager. When the upload reports event type 3, the local file is deleted and the presenter is
 * asked to recognise the uploaded URL. A non-empty answer puts its first item at the top of the
 * list. onResume starts the camera, the timer and the accelerometer listener, and onPause stops
 * them in that order before calling super.
 */
package com.teldatro.lib_goods_train.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.teldatro.lib_goods_train.adapter.RecognitionResultAdapter
import com.teldatro.lib_goods_train.databinding.ActivityCameraRecognitionBinding
import com.teldatro.lib_goods_train.iview.IGoodsRecognitionView
import com.teldatro.lib_goods_train.presenter.GoodsRecognitionPresenter
import com.teldatro.lib_goods_train.utils.GcdUtils
import com.teldatro.model.goodstrain.GoodsRecognitionBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StatusBarUtils
import com.socks.library.KLog
import java.io.File

/**
 * Implements IGoodsRecognitionView, so the presenter from createPresenter reports back through
 * goodsRecognitionSuccess and goodsRecognitionFail.
 */
class CameraRecognitionActivity : BaseMvpBindingActivity<IGoodsRecognitionView?, GoodsRecognitionPresenter, ActivityCameraRecognitionBinding>(),
    IGoodsRecognitionView {

    /**
     * Reports device rotation to the callback in initViews, which rewrites mDisplayOrientation.
     */
    var sensorUtil: RotateSensorUtil? = null
    /**
     * Degrees used by setPhoto to turn landscape frames upright. It is first set from CameraUtils
     * when the camera opens, then overwritten by each rotation callback.
     */
    var mDisplayOrientation = 0
    var cameraId = 0
    var mCamera: Camera? = null
    var mBitmap: Bitmap? = null
    var mDisplayRotation = 0

    /**
     * Fallback zoom limit, kept whenever the camera reports zero or less.
     */
    var mMaxZoom = 90f
    var mCameraPreviewSize: Size? = null

    var mVideoType: Int = 1000
    private lateinit var mAdapter: RecognitionResultAdapter

    private var mSensorManager: SensorManager? = null

    private var takePictureTimer: CountDownTimer? = null
    /**
     * A private immutable copy of the last frame handled in setPhoto, owned by this activity. It
     * is recycled before it is replaced and in onDestroy.
     */
    private var lastBitmap: Bitmap? = null
    /**
     * Time in milliseconds at which setPhoto last finished a frame. shouldProcessImage measures
     * the throttle gap from it.
     */
    private var lastRecognitionTime: Long = 0L
    /**
     * Serves both as the timer period in startTakePictureTimer and as the minimum gap in
     * shouldProcessImage.
     */
    private val RECOGNITION_INTERVAL: Long = 5000L
    /**
     * Fraction of matching pixels, out of 4096, at or below which a frame counts as changed.
     */
    private val SIMILARITY_THRESHOLD = 0.90f

    protected override fun initViews() {
        //沉浸式状态栏
        StatusBarUtils.setStatusBarColor(this@CameraRecognitionActivity, Color.TRANSPARENT)
        // Posting defers the animation to the view's message queue, so it runs after initViews has
        // returned.
        binding.scanView.post {
            binding.scanView.startScanAnimation()
        }

        sensorUtil = RotateSensorUtil(
            this@CameraRecognitionActivity,
            object : RotateSensorUtil.RotateCallback {
                override fun rotate(rotateDegree: Int) {
                    // Maps the device rotation to a frame rotation: 0 gives 90, 90 gives 0, 180
                    // gives -90 and 270 gives -180. Any other value leaves the previous
                    // orientation in place.
                    when (rotateDegree) {
                        0 -> mDisplayOrientation = 90
                        90 -> mDisplayOrientation = 0
                        180 -> mDisplayOrientation = -90
                        270 -> mDisplayOrientation = -180
                        else -> {}
                    }
                }
            }
        )

        binding.recordCameraView.addCallback(mCallback)
        // Starts with flash value 0, which is one of the two states the flash button toggles
        // between.
        binding.recordCameraView.flash = 0

        mAdapter = RecognitionResultAdapter(this@CameraRecognitionActivity)
        binding.rvGoods.layoutManager = LinearLayoutManager(this@CameraRecognitionActivity)
        binding.rvGoods.adapter = mAdapter
    }

    val mCallback: CameraView.Callback = object : CameraView.Callback() {
        override fun onCameraOpened(cameraView: CameraView) {
            // Orientation is computed before the camera object and preview size are read, so
            // frames arriving afterwards already have a rotation.
            setDisplayOrientation()
            mCamera = cameraView.getCameraForCamera1()
            mMaxZoom = cameraView.getMaxZoomLevel()
            mMaxZoom = if (mMaxZoom > 0) mMaxZoom else 90f
            mCameraPreviewSize = binding.recordCameraView.currentPreviewSize
            // 屏幕宽高的最大公因数决定预览比例
            val gcd = GcdUtils.gcd(
                ScreenUtils.getScreenWidth(this@CameraRecognitionActivity),
                ScreenUtils.getScreenHeight(this@CameraRecognitionActivity)
            )
            // The common divisor is only logged; the aspect ratio chosen below does not use it.
            KLog.d("ScreenRatio", "最大公因数: $gcd")
            // A screen longer than 16:9 selects 20:9. For example, 1080 x 2340 gets 20:9, while
            // a 16:9 screen such as 1080 x 1920 keeps 16:9.
            val screenWidth = ScreenUtils.getScreenWidth(this@CameraRecognitionActivity)
            val screenHeight = ScreenUtils.getScreenHeight(this@CameraRecognitionActivity)
            // Compares long side to short side against 16:9 by cross-multiplying as Long, with no
            // division and no Int overflow.
            if (maxOf(screenWidth, screenHeight).toLong() * 9 > minOf(screenWidth, screenHeight).toLong() * 16) {
                binding.recordCameraView.setAspectRatio(AspectRatio.of(20, 9))
            } else {
                binding.recordCameraView.setAspectRatio(AspectRatio.of(16, 9))
            }
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)
        }

        override fun onCameraClosed(cameraView: CameraView) {}
        override fun onCameraError(cameraView: CameraView) {}
    }


    fun setDisplayOrientation() {
        mDisplayRotation = CameraUtils.getDisplayRotation(this@CameraRecognitionActivity)
        mDisplayOrientation =
            CameraUtils.getDisplayOrientation(mDisplayRotation, cameraId)
    }

    /**
     * Decodes one NV21 frame of the given preview size and sends it for upload. Afterwards it
     * keeps an immutable copy in lastBitmap and records the time for shouldProcessImage.
     */
    fun setPhoto(data: ByteArray, width: Int, height: Int) {
        try {
            mVideoType = 1001
            mBitmap = RenderScriptUtils.getInstance(this@CameraRecognitionActivity)!!
                .NV21ToRGB(data, mBitmap, width, height)
            if (mBitmap != null) {
                val degree = mDisplayOrientation
                // Only landscape frames are rotated; a frame that is already taller than wide is
                // saved as it is.
                if (mBitmap!!.width > mBitmap!!.height) {
                    // A front camera at 90 or -90 degrees rotates the other way. For example,
                    // orientation 90 turns a back-camera frame by 90 and a front-camera frame by
                    // -90.
                    mBitmap = if (cameraId == CameraView.FACING_FRONT && degree % 180 != 0) {
                        CameraUtils.rotate(mBitmap, -degree.toFloat())
                    } else {
                        CameraUtils.rotate(mBitmap, degree.toFloat())
                    }
                }
                // Builds a unique cache name from the cached user id and the current milliseconds.
                // User id 42 at millis 1000 gives the cache dir followed by 42/1000.jpg.
                picPath = Constants.Path.IMAGE_CAHCE_DIR + LoginUtils.getCachedUserId() + "/" +
                        System.currentTimeMillis() +
                        ".jpg"
                if (mBitmap != null) {
                    CameraBitmapUtils.saveBitmap(picPath, mBitmap!!)
                }
                // The upload is started even if the save was skipped; uploadOssImage then sends an
                // empty list, because the file does not exist.
                uploadOssImage(picPath)

                // 保存本次图像，用于之后的相似度比较
                if (lastBitmap != null) {
                    lastBitmap!!.recycle()
                }
                // Replaces lastBitmap with the copy only after recycling the old one, so at most
                // one comparison bitmap is held.
                lastBitmap = mBitmap!!.copy(mBitmap?.config ?: Bitmap.Config.ARGB_8888, false)
                lastRecognitionTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            // Any failure is only printed, and lastRecognitionTime then keeps its earlier value.
            e.printStackTrace()
        }
    }

    private var picPath: String = ""
    /**
     * Wraps the file at mPhotoPath in an OssFileModel, but only if it exists and is non-empty. It
     * then starts the upload and handles its events on the subscriber.
     */
    fun uploadOssImage(mPhotoPath: String?) {
        val mOssList = ArrayList<OssFileModel>()
        val file2 = File(mPhotoPath)
        if (file2.exists()) {
            if (file2.length() > 0) {
                val mOss = OssFileModel()
                mOss.url = mPhotoPath
                mOss.isOriginal = true
                mOss.type = 0
                mOssList.add(mOss)
            }
        }

        OssManager.with(this@CameraRecognitionActivity, false) //是否为私有bucket
            .setPicList(mOssList)
            .setBusinessCode("teldatro-ai")
            //小于2M的不压缩
            .setCompressImage(if (file2.length() <= 1024 * 1024 * 2) false else true)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(ossManagerEvent: OssManagerEvent) {
                    // The default RxBus is cleared on every event, before the type is checked.
                    RxBus.getDefault().clear()
                    // Only type 3 deletes the local file and starts recognition; other event types
                    // do nothing more here.
                    if (ossManagerEvent.type == 3) {
                        if (!TextUtils.isEmpty(mPhotoPath)) {
                            File(mPhotoPath).delete()
                        }
                        val mediaPic: List<OssFileModel>? = ossManagerEvent.picList
                        // Drops this activity's reference to the frame, so the next setPhoto call
                        // passes null to NV21ToRGB.
                        mBitmap = null

                        // Sends the URL of the first uploaded entry; if picList is null, a null
                        // URL is passed on.
                        presenter.goodsRecognition(
                            this@CameraRecognitionActivity,
                            mediaPic?.get(0)?.url,
                            "000000011700000000000",
                            "20250612001"
                        )
                    }
                }
            })
            .start()
    }

    /**
     * Looks up the SensorManager on first use and registers the accelerometer listener at normal
     * delay.
     */
    fun registerSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        if (null != mSensorManager) {
            mSensorManager!!.registerListener(
                sensorEventListener, mSensorManager!!.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER
                ), SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * Does the same lazy lookup, so it works even if registerSensorManager never ran.
     */
    fun unregisterSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        }
        if (null != mSensorManager) {
            mSensorManager!!.unregisterListener(sensorEventListener)
        }
    }

    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // Events from any sensor other than the accelerometer return at once.
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.type) {
                return
            }
            val values = event.values
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    override fun createPresenter(): GoodsRecognitionPresenter {
        return GoodsRecognitionPresenter()
    }

    protected override fun getIntentData(bundle: Bundle) {
    }

    protected override fun dealClickAction(view: View) {
    }

    override fun onClick(v: View) {
    }

    /**
     * Starts the camera before the timer, so ticks can find it opened once it is ready.
     */
    override fun onResume() {
        super.onResume()
        binding.recordCameraView.start()
        startTakePictureTimer()
        registerSensorManager(this)
    }

    override fun onPause() {
        // Stops the camera, the timer and the sensor before super.onPause, so no picture is
        // requested after pausing.
        binding.recordCameraView.stop()
        stopTakePictureTimer()
        unregisterSensorManager(this)
        super.onPause()

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        // Reads the size from the camera parameters for each frame, so NV21 decoding uses the real
        // preview dimensions.
        binding.recordCameraView.setPreviewCallback { data, camera ->
            val size = camera.parameters.previewSize
            setPhoto(data!!, size.width, size.height)
        }
        binding.ivFlashLight.setOnClickListener(View.OnClickListener { v: View? ->
            if (binding.recordCameraView.getFlash() == 2) { //是否开闪关灯
                binding.recordCameraView.setFlash(0)
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@CameraRecognitionActivity,
                            R.drawable.sgd_close
                        )
                    )
                }
            } else if (binding.recordCameraView.getFlash() == 0) { //是否开闪关灯
                binding.recordCameraView.setFlash(2)
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@CameraRecognitionActivity,
                            R.drawable.sgd_open
                        )
                    )
                }
            }
        })
    }

    /**
     * Cancels any running timer first, so at most one timer requests pictures at a time.
     */
    private fun startTakePictureTimer() {
        stopTakePictureTimer()
        // A duration of Long.MAX_VALUE means onFinish is in practice never reached; onTick fires
        // every RECOGNITION_INTERVAL milliseconds.
        takePictureTimer = object : CountDownTimer(Long.MAX_VALUE, RECOGNITION_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks while the camera is not open yet request nothing.
                if (binding.recordCameraView.isCameraOpened) {
                    binding.recordCameraView.takePicture()
                }
            }
            
            override fun onFinish() {
                // 定时器结束后重新启动
                startTakePictureTimer()
            }
        }.start()
    }

    /**
     * Cancels the timer and clears the field, so calling this twice, or before any start, is
     * harmless.
     */
    private fun stopTakePictureTimer() {
        if (takePictureTimer != null) {
            takePictureTimer!!.cancel()
        }
        takePictureTimer = null
    }
    
    /**
     * Returns false within RECOGNITION_INTERVAL of the last handled frame, and true when there is
     * no usable previous frame. Otherwise it returns true only when the frames differ enough. For
     * example, 3800 matching pixels of 4096 gives about 0.928, which returns false, while 3500
     * gives about 0.854, which returns true.
     */
    private fun shouldProcessImage(currentBitmap: Bitmap): Boolean {
        // 检查时间间隔
        if (System.currentTimeMillis() - lastRecognitionTime < RECOGNITION_INTERVAL) {
            return false
        }
        
        // 第一次处理或者没有上一张图像，直接处理
        if (lastBitmap == null || lastBitmap!!.isRecycled) {
            return true
        }
        
        // 计算图像相似度
        val similarity = calculateImageSimilarity(lastBitmap!!, currentBitmap)
        
        // 如果相似度低于阈值，说明图像变化较大，需要处理
        return similarity <= SIMILARITY_THRESHOLD
    }
    
    /**
     * Scales both bitmaps to 64x64 without filtering, which also ignores any difference in aspect
     * ratio. It then counts pixel pairs whose summed red, green and blue differences are under 30.
     * The result is that count divided by 4096, from 0 to 1.
     */
    private fun calculateImageSimilarity(bitmap1: Bitmap, bitmap2: Bitmap): Float {
        try {
            // 缩缩小图像到64x64进行快速比较
            val scaledBitmap1 = Bitmap.createScaledBitmap(bitmap1, 64, 64, false)
            val scaledBitmap2 = Bitmap.createScaledBitmap(bitmap2, 64, 64, false)
            
            var similarPixels = 0
            val totalPixels = 64 * 64
            
            for (x in 0 until 64) {
                for (y in 0 until 64) {
                    val pixel1 = scaledBitmap1.getPixel(x, y)
                    val pixel2 = scaledBitmap2.getPixel(x, y)
                    
                    // 计算像素差异
                    val diff = Math.abs((pixel1 shr 16 and 0xFF) - (pixel2 shr 16 and 0xFF)) +
                              Math.abs((pixel1 shr 8 and 0xFF) - (pixel2 shr 8 and 0xFF)) +
                              Math.abs((pixel1 and 0xFF) - (pixel2 and 0xFF))
                    
                    if (diff < 30) { // 允许一定的像素差异
                        similarPixels++
                    }
                }
            }
            
            // 清理临时bitmap
            scaledBitmap1.recycle()
            scaledBitmap2.recycle()
            
            return similarPixels.toFloat() / totalPixels
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning 0 on failure makes shouldProcessImage treat the frame as changed.
            return 0f
        }
    }
    
    /**
     * Frees the comparison copy kept in lastBitmap before the activity is destroyed.
     */
    override fun onDestroy() {
        if (lastBitmap != null) {
            lastBitmap!!.recycle()
        }
        super.onDestroy()
    }

    /**
     * Hides both tips and inserts only the first result at position 0, then scrolls to the top so
     * the newest item shows. An empty list shows the failure tip instead.
     */
    override fun goodsRecognitionSuccess(list: List<GoodsRecognitionBean>) {
        if (list.isNotEmpty()) {
            binding.btvFailTip.visibility = View.GONE
            binding.btvTip.visibility = View.GONE
            mAdapter.mList.add(0, list[0])
            mAdapter.notifyDataSetChanged()
            binding.rvGoods.scrollToPosition(0)
        }else{
            binding.btvFailTip.visibility = View.VISIBLE
        }
    }

    override fun goodsRecognitionFail(info: String?) {

    }
}
