/*
 * Owns one android.hardware.Camera at a time, together with its settings. Callers first call init,
 * which opens the camera and applies the picture size, the preview size and the focus mode. They
 * then call setCameraDisplayOrientation and startPreview. doTakePicture decodes the JPEG into a
 * bitmap for the CameraPictureListener. changeCamera releases the current camera and opens the
 * other of ids 0 and 1. The isPreviewing flag is set by setParams and cleared during a capture or
 * a stop, and it gates doTakePicture so that only one capture is in flight at a time.
 */
package com.dallalix.teldatro.module.watercamera.camera.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import com.socks.library.KLog
import java.io.IOException

/**
 * 类描述：相机的管理类，可以设置参数等
 */
class CameraManager {

    companion object {
        /**
         * Returns the supported preview size whose width/height ratio is closest to previewRate.
         * Because >= is used, a later size wins a tie. For example, with previewRate 1.777,
         * 1920x1080 (ratio 1.7778, distance 0.0008) beats 640x480 (ratio 1.333, distance 0.444).
         * It returns null when no listed size has nonzero sides.
         */
        fun screen(camera: Camera, previewRate: Float): Camera.Size? {
            var minDistance = 100.0
            var cameraResolution: Camera.Size? = null
            for (size in camera.getParameters().getSupportedPreviewSizes()) {
                if (size != null && size.height != 0 && size.width != 0) {
                    val curDistance = size.width.toDouble() / size.height.toDouble() - previewRate
                    if (minDistance >= Math.abs(curDistance)) {
                        minDistance = Math.abs(curDistance)
                        cameraResolution = size
                    }
                }
                KLog.d(TAG, "SIZE:" + size?.width + "x" + size.height)
            }
            KLog.d(TAG, "最优SIZE:" + cameraResolution?.width + "x" + cameraResolution?.height)
            return cameraResolution
        }

        private const val TAG = "CameraManager"
    }

    /**
     * Null whenever no camera is open.
     */
    private var mCamera: Camera? = null
    /**
     * Becomes true once setParams has configured a camera. It is false while a capture is in
     * flight and after doStopCamera. A doTakePicture call made while it is false does nothing.
     */
    private var isPreviewing: Boolean = false
    /**
     * Holds the id of the open camera. init keeps it when given a negative id, and changeCamera
     * toggles it.
     */
    private var mCameraId: Int = 0

    private var mParams: Camera.Parameters? = null

    private var mPictureListener: CameraPictureListener? = null

    private val cameraInfo = Camera.CameraInfo()

    fun openCamera(activity: Activity?, cameraId: Int) {
        mCamera = Camera.open(cameraId)
        Camera.getCameraInfo(cameraId, cameraInfo)
    }

    fun startPreview() {
        if (mCamera != null) {
            mCamera!!.startPreview()
        }
    }

    fun stopPreview() {
        if (mCamera != null) {
            mCamera!!.stopPreview()
        }
    }

    /**
     * The preview callback is cleared before stopping and releasing, so no frame is delivered to a
     * released camera. A second call does nothing because mCamera is already null.
     */
    fun doStopCamera() {

        if (null != mCamera) {
            mCamera!!.setPreviewCallback(null)
            mCamera!!.stopPreview()
            isPreviewing = false
            mCamera!!.release()
            mCamera = null
        }
    }

    fun doTakePicture() {
        if (isPreviewing) {
            if (mCamera != null) {
                // Clearing the flag before takePicture means that repeated calls made before the
                // JPEG callback arrives are dropped.
                isPreviewing = false
                mCamera!!.takePicture(null, null, Camera.PictureCallback { data, camera ->
                    if (mPictureListener != null) {
                        var bitmap: Bitmap? = null
                        if (data != null) {
                            mCamera?.stopPreview()
                            // The bytes are decoded as a JPEG, since setParams sets the picture
                            // format to PixelFormat.JPEG.
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                        }

                        mPictureListener?.onPictureTaken(bitmap, mCameraId)
                        // The preview must be restarted because takePicture leaves it stopped.
                        // Setting the flag again is what allows the next doTakePicture call to
                        // proceed.
                        mCamera?.startPreview()
                        isPreviewing = true
                    }
                })
            }
        }
    }


    interface CameraPictureListener {
        fun onPictureTaken(data: Bitmap?, cameraId: Int)
        fun onShutter()
    }

    /**
     * activity：未使用
     * previewRate：预览比
     * cameraId：使用哪个摄像头，小于0时沿用当前摄像头
     */
    fun init(activity: Activity?, previewRate: Float, cameraId: Int) {

        // For example, after a switch to camera 1, init(..., -1) reopens camera 1, while init(...,
        // 0) opens camera 0.
        mCameraId = if (cameraId < 0) mCameraId else cameraId

        openCamera(activity, mCameraId)

        if (mCamera != null) {
            mParams = mCamera?.getParameters()
            setParams(mParams, previewRate)
        }
    }

    /**
     * 给相机设置参数
     * @param params
     * @param previewRate
     */
    private fun setParams(params: Camera.Parameters?, previewRate: Float) {
        if (mCamera == null) {
            Log.e(TAG, "setParams: mCamera is null")
            return
        }

        var parameters = mCamera?.getParameters()

        parameters?.setPictureFormat(PixelFormat.JPEG)

        //设置PreviewSize和PictureSize
        var pictureSize: Camera.Size? = null

        CamParaUtil.getInstance()?.printSupportPictureSize(parameters)
        CamParaUtil.getInstance()?.printSupportPreviewSize(parameters)

        // CamParaUtil picks both sizes from the supported lists using previewRate. If it returns
        // null, the following !! throws a NullPointerException.
        pictureSize = CamParaUtil.getInstance()?.getPropPictureSize(parameters?.supportedPictureSizes!!, previewRate, 800)
        parameters?.setPictureSize(pictureSize!!.width, pictureSize.height)

        val previewSize = CamParaUtil.getInstance()?.getPropPreviewSize(parameters?.supportedPreviewSizes!!, previewRate, 800)
        parameters?.setPreviewSize(previewSize!!.width, previewSize.height)

        CamParaUtil.getInstance()?.printSupportFocusMode(parameters)
        // 支持时使用 FOCUS_MODE_CONTINUOUS_VIDEO
        val focusModes = parameters?.getSupportedFocusModes()
        // Continuous-video focus is chosen only when the device lists it. Otherwise the focus mode
        // the camera already has stays in place.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters?.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
        }


        // All settings are applied in one setParameters call. The parameters are then read back,
        // so the log shows the preview size the camera actually kept.
        mCamera?.setParameters(parameters)

        parameters = mCamera?.getParameters()
        val width = parameters?.getPreviewSize()?.width
        val height = parameters?.getPreviewSize()?.height
        KLog.i(TAG, "最终设置:PreviewSize--With = " + width + "Height = " + height)

        // Marks the camera as ready for capture, even though preview only starts later in
        // startPreview.
        isPreviewing = true
    }

    /**
     * 根据屏幕旋转设置预览方向
     * @param activity
     */
    fun setCameraDisplayOrientation(activity: Activity) {
        val info = Camera.CameraInfo()
        android.hardware.Camera.getCameraInfo(mCameraId, info)
        val rotation = activity.getWindowManager().getDefaultDisplay().getRotation()
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        // Example for a back camera mounted at 90 with the display at ROTATION_90: (90 - 90 + 360)
        // % 360 = 0. Example for a front camera at 270 with the display at ROTATION_0: (270 + 0) %
        // 360 = 270, then (360 - 270) % 360 = 90.
        var result = 0
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else {
            // back-facing
            result = (info.orientation - degrees + 360) % 360
        }
        mCamera?.setDisplayOrientation(result)
    }

    fun zoomOut() {
        val params = mCamera?.getParameters()
        // Throws if no camera is open. The zoom rises by one and stops at getMaxZoom().
        if (params!!.isZoomSupported()) {
            val curZoomValue = params!!.zoom + 1
            val maxZoom = params!!.getMaxZoom()
            if (curZoomValue <= maxZoom) {
                params!!.setZoom(curZoomValue)
                mCamera?.setParameters(params)
            }
        }
    }

    /**
     * Lowers the zoom index by one and stops at 0. params!! throws when no camera is open.
     */
    fun zoomIn() {
        val params = mCamera?.getParameters()
        if (params!!.isZoomSupported()) {
            val curZoomValue = params!!.zoom - 1
            if (curZoomValue >= 0) {
                params.setZoom(curZoomValue)
                mCamera?.setParameters(params)
            }
        }
    }

    fun getmPictureListener(): CameraPictureListener? {
        return mPictureListener
    }

    fun setmPictureListener(mPictureListener: CameraPictureListener?) {
        this.mPictureListener = mPictureListener
    }

    fun getmCamera(): Camera? {
        return mCamera
    }

    fun setmCamera(mCamera: Camera?) {
        this.mCamera = mCamera
    }

    /**
     * Releases the current camera and then opens id 1 if the current id is 0, or id 0 if it is 1
     * or any other value. For example, 1 becomes 0 and 2 becomes 0. The caller must then set the
     * preview display and the orientation and call startPreview, as WaterCameraUtils.changeCamera
     * does.
     */
    @Throws(IOException::class)
    fun changeCamera(previewRate: Float) {
        //关闭前一个Camera的连接
        mCamera?.stopPreview()
        mCamera?.release()
        mCamera = null

        if (mCameraId == 0) {
            mCameraId = 1
            mCamera = Camera.open(mCameraId)
            Camera.getCameraInfo(mCameraId, cameraInfo)
        } else if (mCameraId == 1) {
            mCameraId = 0
            mCamera = Camera.open(mCameraId)
            Camera.getCameraInfo(mCameraId, cameraInfo)
        } else {
            mCameraId = 0
            mCamera = Camera.open(mCameraId)
            Camera.getCameraInfo(mCameraId, cameraInfo)
        }

        //初始化参数设置
        if (mCamera != null) {
            mParams = mCamera?.getParameters()
            setParams(mParams, previewRate)
        }
    }

}
