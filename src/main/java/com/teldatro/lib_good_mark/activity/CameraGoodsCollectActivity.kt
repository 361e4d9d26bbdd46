/*
 * Camera screen that collects goods photos for one recognition result, either shot through the
 * camera view or picked from the gallery, into a horizontal thumbnail strip. initViews reads the
 * goods position and the RecognizeResultBean from the intent and preloads any existing pictures
 * into CollectPicAdapter. A delivered preview frame goes through setPhoto, which converts it to a
 * bitmap, rotates it, crops it to the on-screen center frame, saves it as a JPEG and appends it to
 * the adapter. The adapter's list is the shared state: before leaving the screen it is copied into
 * resultBean.goods, and updateCollectPicNum reads it to update the counter and the confirm button.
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
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.cameraview.ffmpeg.RenderScriptUtils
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
import com.teldatro.lib_good_mark.adapter.CollectPicAdapter
import com.teldatro.lib_good_mark.databinding.ActivityCameraContinuousShotBinding
import com.teldatro.lib_good_mark.event.CollectPicEvent
import com.teldatro.lib_good_mark.event.CollectRemoveEvent
import com.teldatro.lib_good_mark.utils.DisplayUtils
import com.teldatro.model.goodsmark.GoodsPic
import com.teldatro.model.goodsmark.RecognizeResultBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CircleProgressDialog

import java.io.Serializable

import kotlin.math.roundToInt
import kotlin.math.sqrt

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraGoodsCollectActivity : ToolbarActivity() {
    lateinit var binding: ActivityCameraContinuousShotBinding
    override fun provideViewBindingView(): View {
        binding = ActivityCameraContinuousShotBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var mCollectAdapter: CollectPicAdapter
    override fun onClick(v: View?) {
    }

    var mCamera: Camera? = null
    var mBitmap: Bitmap? = null

    /**
     * Latest tilt angle worked out by ScreenUtils.getSensorAngle in the accelerometer listener.
     */
    private var angle // 当前的角度
            = 0
    /**
     * Rotation in degrees that setPhoto applies to the frame; CameraUtils sets it when the camera
     * opens, and the rotate-sensor callback overwrites it afterwards.
     */
    var mDisplayOrientation = 0
    var mDisplayRotation = 0
    var screenWidth // 屏幕宽度
            = 0
    var screenHeight // 屏幕高度
            = 0
    /**
     * The frame in screen pixels; the overlay draws it and setPhoto scales it into bitmap pixels
     * to pick the crop.
     */
    var mCenterRect: Rect? = null // 图片中间的框框
    var cameraId =
        CameraView.FACING_BACK
    var sensorUtil: RotateSensorUtil? = null
    var mCameraPreviewSize: Size? = null
    var mPhotoPath: String? = null
    var circleProgressDialog: CircleProgressDialog? = null

    /**
     * 商品的坐标点
     */
    var goodsPosition = 0

    /**
     * 商品的实体类
     */
    var resultBean: RecognizeResultBean? = null
    override fun initViews() {
        // Defaults to position 0 when the caller passes no "id" extra; a missing "data" extra
        // leaves resultBean null, and every later use checks for that.
        goodsPosition = intent.getIntExtra("id", 0)
        resultBean = intent.getSerializableExtra("data") as RecognizeResultBean?
        circleProgressDialog= CircleProgressDialog(this)
        // Maps the sensor direction to a preview rotation: 0 gives 90 (the portrait crop path in
        // setPhoto), 90 gives 0, 180 gives -90 and 270 gives -180; any other value leaves the last
        // rotation in place.
        sensorUtil = RotateSensorUtil(this, object : RotateSensorUtil.RotateCallback {

            override fun rotate(direction: Int) {
                when (direction) {
                    0 -> mDisplayOrientation = 90
                    90 -> mDisplayOrientation = 0
                    180 -> mDisplayOrientation = -90
                    270 -> mDisplayOrientation = -180
                }
            }
        })
        screenWidth = ScreenUtils.getScreenWidth(this)
        screenHeight = ScreenUtils.getScreenHeight(this)
        binding.recordCameraView.addCallback(mCallback)
        binding.recordCameraView.setFlash(CameraView.FLASH_OFF)

        // The overlay and the crop in setPhoto share this rect, so the saved image matches the
        // frame the user sees.
        mCenterRect = DisplayUtils.createCenterRect(this, Rect(20, 120, 20, 240))
        binding.overLayerView.setCenterRect(mCenterRect)
        //初始化
        binding.rvPic.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // When a thumbnail is clicked, the current list is first copied into resultBean so the
        // record screen gets the latest pictures, along with the clicked value as "id" and this
        // goods position as "extra_id".
        mCollectAdapter = CollectPicAdapter(this) { value ->
            if (resultBean != null) {
                resultBean!!.goods = mCollectAdapter.mList
            }
            //跳转
            val bundle = Bundle()
            bundle.putInt("id", value)
            bundle.putInt("extra_id", goodsPosition)
            bundle.putSerializable("data", resultBean as Serializable?)
            readyGo(CollectGoodsRecordActivity::class.java, bundle)
        }
        binding.rvPic.adapter = mCollectAdapter

        // Preloads only a non-null, non-empty goods list, so the counter and confirm button stay
        // hidden for a fresh collection.
        if (resultBean != null) {
            if (resultBean!!.goods != null && !resultBean!!.goods!!.isEmpty()) {
                //商品不为空  就设置上去
                mCollectAdapter.refreshList(if (resultBean != null) resultBean!!.goods else null)
                updateCollectPicNum()
            }
        }
    }

    /**
     * Upper bound for handleZoom; the value reported in onCameraOpened replaces it.
     */
    var mMaxZoom = 90f // 最大缩放级别
    /**
     * Finger distance from the last pinch event; each move is compared with it to choose the zoom
     * direction.
     */
    var oldDist = 1f
    var mVideoType = 0x3E8 // 视频类型  只拍照
    /**
     * Camera and accelerometer are started here and released in onPause, so both run only while
     * the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.recordCameraView.start()
        registerSensorManager(this)
    }

    override fun onPause() {
        binding.recordCameraView.stop()
        unregisterSensorManager(this)
        super.onPause()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivCancel.setOnClickListener { finish() }
        //确认  就是完成
        binding.ivConfirm.setOnClickListener {
            // The confirm button copies the adapter list into resultBean and posts it with
            // goodsPosition on EventBus before closing, which returns the collected pictures to
            // whichever subscriber listens for CollectPicEvent.
            if (resultBean != null) {
                resultBean!!.goods = mCollectAdapter.mList
            }
            EventBus.getDefault().post(
                CollectPicEvent(
                    goodsPosition,
                    resultBean
                )
            )
            finish()
        }
        binding.tvAlbum.setOnClickListener {
            // When the gallery returns, each picked photo's path becomes a GoodsPic, the list is
            // passed to the adapter's setList and the counter is refreshed; a picker failure
            // changes nothing.
            GalleryUtils.showGalleryMuti(
                20,
                true,
                5f,
                object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(
                        requestCode: Int,
                        isOriginal: Boolean,
                        resultList: List<PhotoInfo>
                    ) {
                        val goodPhotoList: MutableList<GoodsPic> = ArrayList<GoodsPic>()
                        for (photoinfo in resultList) {
                            // mPhotoPath ends up holding the path of the last photo in the result.
                            mPhotoPath = photoinfo.getPhotoPath()
                            goodPhotoList.add(GoodsPic(mPhotoPath))
                        }
                        mCollectAdapter.setList(goodPhotoList)
                        mCollectAdapter.notifyDataSetChanged()
                        updateCollectPicNum()
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    }
                })
        }
        // Each preview frame handed over here is passed with its preview size to setPhoto, which
        // turns it into a collected picture.
        binding.recordCameraView.setPreviewCallback { bs, camera ->
            val size = camera.parameters.previewSize
            setPhoto(bs!!, size.width, size.height)
        }
        // With one finger, a tap-up moves the focus to the touch point and every event is
        // forwarded to the camera view. With two fingers the gesture is read as a pinch zoom, and
        // the touch is always consumed.
        binding.recordBeforeView.setOnTouchListener { v, event ->
            if (event.pointerCount == 1) {
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.recordBeforeView.focus(event.x, event.y)
                }
                binding.recordCameraView?.dispatchTouchEvent(event)
            } else {
                // ACTION_MASK strips the pointer index, so a second finger landing matches
                // ACTION_POINTER_DOWN, which records the starting distance before any move is
                // compared.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> {
                        val newDist =
                            getDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                        // The zoom changes one step per move event, whatever the distance change:
                        // a gap growing from 200 to 230 px zooms in by 1, the same as one growing
                        // from 200 to 201.
                        if (newDist > oldDist) {
                            handleZoom(true)
                        } else if (newDist < oldDist) {
                            handleZoom(false)
                        }
                        oldDist = newDist
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        oldDist = getDistance(
                            event.getX(0),
                            event.getY(0),
                            event.getX(1),
                            event.getY(1)
                        )
                    }
                }
            }
            true
        }
        binding.ivTakePhoto.setOnClickListener {
            // Taps within 600 ms of the previous one are ignored, so a double tap cannot start two
            // captures.
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            binding.recordCameraView.takePicture()
        }

        binding.ivFlashLight.setOnClickListener {
            // Switches only between torch and off; any other flash mode leaves both the flash and
            // the icon unchanged.
            if (binding.recordCameraView.flash == CameraView.FLASH_TORCH) {
                binding.recordCameraView.setFlash(CameraView.FLASH_OFF)
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.sgd_close
                        )
                    )
                }
            } else if (binding.recordCameraView.flash == CameraView.FLASH_OFF) {
                binding.recordCameraView.setFlash(CameraView.FLASH_TORCH)
                runOnUiThread {
                    binding.ivFlashLight.setImageDrawable(
                        ContextCompat.getDrawable(this,
                            R.drawable.sgd_open)
                    )
                }
            }
        }
    }

    val mCallback: CameraView.Callback = object : CameraView.Callback() {
        // Runs each time the camera opens, so orientation, camera handle, zoom limit and preview
        // size are refreshed after every resume.
        override fun onCameraOpened(cameraView: CameraView) {
            setDisplayOrientation()
            mCamera = cameraView.cameraForCamera1
            mMaxZoom = cameraView.maxZoomLevel
            // A non-positive reported maximum falls back to 90 so that pinch zoom still has a
            // range.
            if (mMaxZoom > 0) {
                mMaxZoom = mMaxZoom
            } else {
                // 默认最大
                mMaxZoom = 90f
            }
            mCameraPreviewSize = binding.recordCameraView.currentPreviewSize
        }

        override fun onCameraClosed(cameraView: CameraView) {}
        override fun onCameraError(cameraView: CameraView) {}
        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)
        }
    }

    fun setDisplayOrientation() {
        // The camera's display orientation is worked out from the current screen rotation together
        // with which camera is in use.
        mDisplayRotation = CameraUtils.getDisplayRotation(this)
        mDisplayOrientation = CameraUtils.getDisplayOrientation(mDisplayRotation, cameraId)
    }

    /**
     * Converts one NV21 preview frame into a cropped, saved photo. Steps run in order: decode,
     * rotate, mirror for the front camera, crop to the center frame, then save on lifecycleScope
     * and add the result to the strip.
     */
    fun setPhoto(bytes: ByteArray, previewWidth: Int, previewHeight: Int) {
        // Preview is stopped first so that no further frames arrive while this one is processed;
        // it is restarted after saving or when an exception is caught.
        binding.recordCameraView.stop()
        try {
            mVideoType = 0x3E9
            val renderScriptUtils =
                RenderScriptUtils.getInstance(this)
            // With no RenderScript instance the bitmap is null, and the rest of the processing is
            // skipped.
            mBitmap = if (renderScriptUtils != null) {
                renderScriptUtils.NV21ToRGB(bytes, null, previewWidth, previewHeight)
            } else {
                null
            }
            if (mBitmap != null) {
                var rotation = mDisplayOrientation
                // The front camera on a rotation that is a multiple of 180 turns half a turn more:
                // 90 becomes 270, 270 becomes 90 because 450 exceeds 360, and 180 becomes 360.
                if (cameraId == CameraView.FACING_FRONT && mDisplayRotation % 180 == 0) {
                    rotation = if (rotation + 180 > 360) rotation - 180 else rotation + 180
                }
                // Only landscape-shaped frames are rotated; a frame already taller than wide keeps
                // its layout.
                if (mBitmap!!.width > mBitmap!!.height) {
                    mBitmap = CameraUtils.rotate(mBitmap, rotation)
                }
                if (cameraId == CameraView.FACING_FRONT) {
                    // Scaling x by -1 and y by 1 mirrors the front-camera image horizontally.
                    mBitmap = mBitmap?.let { CameraBitmapUtils.turnCurrentLayer(it, -1.0f, 1.0f) }
                }
                if (rotation == 90) {
                    // 竖屏
                    try {
                        // First trims the width to the screen's aspect ratio, then maps the rect
                        // by the ratio of bitmap to screen size. Example with a 1080x1920 bitmap
                        // on a 1080x2340 screen: the width becomes 1920*1080/2340 = 886 in integer
                        // math, and a rect left of 100 maps to 100*886/1080 = 82.
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            0,
                            0,
                            mBitmap!!.height * screenWidth / screenHeight,
                            mBitmap!!.height
                        )
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!, mCenterRect!!.left * mBitmap!!.width / screenWidth,
                            mCenterRect!!.top * mBitmap!!.height / screenHeight,
                            mCenterRect!!.width() * mBitmap!!.width / screenWidth,
                            mCenterRect!!.height() * mBitmap!!.height / screenHeight
                        )
                    } catch (e: Exception) {
                        // If either crop throws, this keeps the full width and trims the height to
                        // width*screenHeight/screenWidth with rounded float math instead. When the
                        // first crop succeeded and the second threw, this runs on the already
                        // trimmed bitmap.
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            0,
                            0,
                            mBitmap!!.width,
                            ((mBitmap!!.width * screenHeight).toFloat() / screenWidth).roundToInt()
                        )
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!, ((mCenterRect!!.left * mBitmap!!.width).toFloat() / screenWidth)
                                .roundToInt(),
                            ((mCenterRect!!.top * mBitmap!!.height).toFloat() / screenHeight)
                                .roundToInt(),
                            ((mCenterRect!!.width() * mBitmap!!.width).toFloat() / screenWidth)
                                .roundToInt(),
                            ((mCenterRect!!.height() * mBitmap!!.height).toFloat() / screenHeight)
                                .roundToInt()
                        )
                    }
                } else { // 横屏拍摄
                    // For landscape shots the rect's axes are swapped: its top is scaled against
                    // screenWidth to give x, and its left against screenHeight to give y.
                    if (mBitmap!!.width > mBitmap!!.height) {
                        mBitmap = BitmapUtils.cropImageNoRecycle(
                            mBitmap!!,
                            ((mCenterRect!!.top * mBitmap!!.height).toFloat() / screenWidth)
                                .roundToInt(),
                            ((mCenterRect!!.left * mBitmap!!.width).toFloat() / screenHeight)
                                .roundToInt(),
                            ((mCenterRect!!.width() * mBitmap!!.width).toFloat() / screenHeight)
                                .roundToInt(),
                            (mBitmap!!.height - (mCenterRect!!.left * 2 * mBitmap!!.width).toFloat() / screenHeight)
                                .roundToInt()
                        )
                    } else {
                        // A bitmap that is still portrait here is mapped through an area of
                        // width*screenWidth/screenHeight measured up from the bottom edge, so the
                        // rect's left and width are scaled by that length rather than by the
                        // bitmap height.
                        mBitmap = BitmapUtils.cropImage(
                            mBitmap!!,
                            ((mCenterRect!!.top * mBitmap!!.width).toFloat() / screenHeight)
                                .roundToInt(),
                            (mBitmap!!.height - (mBitmap!!.width * screenWidth).toFloat() / screenHeight + mCenterRect!!.left * ((mBitmap!!.width * screenWidth).toFloat() / screenHeight) / screenWidth)
                                .roundToInt(),
                            ((mCenterRect!!.height() * mBitmap!!.width).toFloat() / screenHeight)
                                .roundToInt(),
                            (mCenterRect!!.width() * ((mBitmap!!.width * screenWidth).toFloat() / screenHeight) / screenWidth)
                                .roundToInt()
                        )
                    }
                }
                // The bitmap is captured as a non-null local before the coroutine starts, so a
                // later frame reassigning mBitmap cannot change what is saved.
                mBitmap?.let { bitmap ->
                    lifecycleScope.launch {
                        mPhotoPath =
                            Constants.Path.IMAGE_CAHCE_DIR + "image_" + System.currentTimeMillis() + ".jpg"
                        CameraBitmapUtils.saveBitmap(mPhotoPath, bitmap)
                        if (mPhotoPath != null) {
                            CameraUtils.updateMedia(getApplicationContext(), mPhotoPath!!)
                        }
                        mCollectAdapter.inInsertedEnd(GoodsPic(mPhotoPath))
                        updateCollectPicNum()

                        // The scroll is posted so it runs after the RecyclerView has laid out the
                        // newly inserted item, bringing the newest thumbnail into view.
                        binding.rvPic.post(Runnable {
                            if (!mCollectAdapter.mList.isEmpty()) {
                                binding.rvPic.smoothScrollToPosition(mCollectAdapter.mList.size - 1)
                            }
                        })
                        binding.recordCameraView.start()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while converting or cropping drops this frame and restarts the preview
            // so capture can continue.
            e.printStackTrace()
            binding.recordCameraView.start()
        }
    }

    fun getDistance(pSx: Float, pSy: Float, pDx: Float, pDy: Float): Float {
        // Euclidean distance between two pointers, for example (0,0) and (3,4) gives 5.
        return sqrt((pSx - pDx) * (pSx - pDx) + (pSy - pDy) * (pSy - pDy))
    }

    /**
     * 焦距缩放
     *
     * @param isZoomIn
     */
    fun handleZoom(isZoomIn: Boolean) {
        val currentCameraZoomLevel: Float = binding.recordCameraView.cameraZoomLevel as Float
        var zoomLevel = currentCameraZoomLevel
        // Limits the level to the range from 0 to mMaxZoom in steps of 1: at 89 with a maximum of
        // 90 zooming in gives 90, and at 90 the level stays.
        if (isZoomIn && zoomLevel < mMaxZoom) {
            zoomLevel += 1f
        } else if (!isZoomIn && zoomLevel > 0) {
            zoomLevel -= 1f
        }
        binding.recordCameraView.setCameraZoom(zoomLevel)
    }

    //传感器变化
    private var mSensorManager: SensorManager? = null
    fun registerSensorManager(context: Context) {
        // The system service is fetched lazily and kept, so repeated resume calls reuse one
        // SensorManager.
        if (mSensorManager == null) {
            mSensorManager =
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            // Listens to the default accelerometer at normal rate, which feeds the angle field.
            mSensorManager!!.registerListener(
                sensorEventListener, mSensorManager
                    ?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * Removes the same listener object that registerSensorManager added, so every registration in
     * onResume is matched in onPause.
     */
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

    /**
     * 传感器监听事件, 用来处理横竖屏事件
     */
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // Only accelerometer events are used; the angle comes from the x and y components
            // alone.
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.type) {
                return
            }
            val values = event.values
            angle = ScreenUtils.getSensorAngle(values[0], values[1])
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * 更新拍摄的商品的数量
     */
    fun updateCollectPicNum() {
        // The confirm button appears only when at least 10 pictures are collected: 9 keeps it
        // hidden and 10 shows it. An empty list hides the counter as well.
        if (!mCollectAdapter.mList.isEmpty()) {
            binding.tvPicNum.visibility = View.VISIBLE
            binding.tvPicNum!!.text =
                getString(R.string.collect_pic_num, mCollectAdapter.mList.size)
            //至少10个才显示完成按钮
            if (mCollectAdapter.mList.size >= 10) {
                binding.ivConfirm.visibility = View.VISIBLE
            } else {
                binding.ivConfirm.visibility = View.GONE
            }
        } else {
            binding.tvPicNum.visibility = View.GONE
            binding.ivConfirm.visibility = View.GONE
        }
    }

    /**
     * 删除数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CollectRemoveEvent?) {
        // Removing a picture elsewhere removes the same position here, and the counter and confirm
        // button are recalculated so they still match the list.
        if (event != null) {
            mCollectAdapter.removeList(event.position)
            updateCollectPicNum()
        }
    }
}
