/*
 * Connects a SurfaceView to a CameraManager so that a caller can preview, focus, zoom, switch
 * cameras and take photos. When SurfaceHolderManager reports that the surface was created or
 * destroyed, the open camera is stopped and released. When it reports a surface change, a camera
 * is opened, configured, pointed at the holder, oriented and started. Captured bitmaps are rotated
 * according to the camera id and handed to the DoTakePictureListener. Touching the surface
 * requests autofocus.
 */
package com.dallalix.teldatro.module.watercamera.camera

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import android.view.SurfaceView
import com.dallalix.teldatro.module.watercamera.camera.camera.CameraManager
import com.teldatro.utils.BitmapUtils
import com.dallalix.teldatro.module.watercamera.camera.sufaceholder.SurfaceHolderManager
import java.io.IOException

/**
 * 类描述：负责照相
 */
class WaterCameraUtils(activity: Activity, surfaceView: SurfaceView?, previewRate: Float, cameraId: Int, doTakePicture: DoTakePictureListener) {

    companion object {
        private const val TAG = "WaterCameraUtils"
    }

    /**
     * Holds the width-to-height ratio that the preview aims for. changeCamera reuses it so the new
     * camera is configured with the same ratio.
     */
    private var mPreviewRate: Float = 0.toFloat()
    private val mActivity: Activity
    private val doTakePicListener: DoTakePictureListener?

    private val cameraManager = CameraManager()

    private lateinit var surfaceHolderManager: SurfaceHolderManager

    init {
        mActivity = activity
        doTakePicListener = doTakePicture
        mPreviewRate = previewRate

        surfaceHolderManager = SurfaceHolderManager(surfaceView, object : SurfaceHolderManager.SurfaceLifeListener {
            override fun surfaceCreated() {
                // Stopping here means that surfaceChanged always opens its camera when no earlier
                // camera is still held by this manager.
                cameraManager.doStopCamera()
            }


            override fun surfaceChanged() {

                try {
                    // Every surface change reopens the constructor's cameraId. Only a negative id
                    // keeps the camera that an earlier changeCamera selected.
                    cameraManager.init(activity, previewRate, cameraId)
                    cameraManager.getmCamera()!!.setPreviewDisplay(surfaceHolderManager.getmSurfaceHolder())
                    // The preview display and the orientation are both set before startPreview, so
                    // the first frames already appear on the holder with the right rotation.
                    cameraManager.setCameraDisplayOrientation(mActivity)
                    cameraManager.startPreview()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            override fun surfaceDestroyed() {
                cameraManager.doStopCamera()
            }
        })

        cameraManager.setmPictureListener(object : CameraManager.CameraPictureListener {
            override fun onShutter() {

            }

            // cameraId is the manager's current id at the moment of capture, so after changeCamera
            // it can differ from the constructor's id.
            override fun onPictureTaken(data: Bitmap?, cameraId: Int) {
                if (data != null) {
                    // 后置摄像头旋转90度，前置摄像头旋转270度并镜像翻转
                    val resultMap = if (cameraId == 0) {
                        BitmapUtils.getRotateBitmap(data, 90f, false)
                    } else {
                        BitmapUtils.getRotateBitmap(data, 270f, true)
                    }

                    if (doTakePicListener != null) {
                        doTakePicture.doTakePicTure(resultMap, null)
                    }

                }
            }
        })

        // Returning true consumes every touch event, so each event, not only a tap, requests
        // autofocus, and the view's own click handling never receives the event.
        surfaceView!!.setOnTouchListener { v, event ->
            if (cameraManager.getmCamera() != null) {
                cameraManager.getmCamera()!!.autoFocus { success, _ ->
                    Log.d(TAG, "onAutoFocus: 自动聚焦 可能对OnClick事件，造成影响$success")
                }
            }
            true
        }


    }

    fun doTakePicture() {
        cameraManager.doTakePicture()
    }

    fun zoomOut() {
        cameraManager.zoomOut()
    }

    fun zoomIn() {
        cameraManager.zoomIn()
    }

    fun changeCamera() {
        try {
            // This runs the same sequence as surfaceChanged once the manager has switched ids. If
            // setPreviewDisplay throws, the new camera stays open but no preview is started.
            cameraManager.changeCamera(mPreviewRate)
            cameraManager.getmCamera()!!.setPreviewDisplay(surfaceHolderManager.getmSurfaceHolder())//通过surfaceview显示取景画面
            cameraManager.setCameraDisplayOrientation(mActivity)
            cameraManager.startPreview()
        } catch (e: IOException) {
            // 切换失败时忽略
        }

    }


    /**
     * The listener receives the rotated bitmap. This class always passes null as picPath.
     */
    interface DoTakePictureListener {
        fun doTakePicTure(bitmap: Bitmap?, picPath: String?)
    }
}
