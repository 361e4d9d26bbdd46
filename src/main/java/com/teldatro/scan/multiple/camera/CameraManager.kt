package com.teldatro.scan.multiple.camera

import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceHolder
import com.teldatro.scan.multiple.model.ShotEvent
import org.greenrobot.eventbus.EventBus

/**
 * The back camera of the multi-code scan view: opens and releases it, shows the preview on the
 * view's surface, hands single preview frames to the decoder and, for a photo, posts the next
 * frame as a ShotEvent.
 */
class CameraManager {

    private var camera: Camera? = null
    private var previewing = false

    val isOpen: Boolean
        get() = camera != null

    /**
     * Opens the camera; false when the device has none or another app holds it.
     */
    fun open(): Boolean {
        if (camera != null) {
            return true
        }
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        camera?.let {
            try {
                val parameters = it.parameters
                parameters.previewFormat = ImageFormat.NV21
                it.parameters = parameters
            } catch (e: RuntimeException) {
                // the camera keeps its own preview format
            }
        }
        return camera != null
    }

    fun startPreview(holder: SurfaceHolder) {
        val cam = camera ?: return
        if (previewing) {
            return
        }
        try {
            cam.setPreviewDisplay(holder)
            cam.setDisplayOrientation(90)
            cam.startPreview()
            previewing = true
        } catch (e: Exception) {
            previewing = false
        }
    }

    fun stopPreview() {
        val cam = camera ?: return
        cam.setOneShotPreviewCallback(null)
        if (previewing) {
            try {
                cam.stopPreview()
            } catch (e: RuntimeException) {
                // already stopped
            }
            previewing = false
        }
    }

    fun close() {
        stopPreview()
        camera?.release()
        camera = null
    }

    /**
     * Hands the next preview frame (NV21, with its width and height) to the callback.
     */
    fun requestPreviewFrame(callback: (data: ByteArray, width: Int, height: Int) -> Unit) {
        val cam = camera ?: return
        cam.setOneShotPreviewCallback { data, c ->
            val size = try {
                c.parameters.previewSize
            } catch (e: RuntimeException) {
                null
            }
            if (data != null && size != null) {
                callback(data, size.width, size.height)
            }
        }
    }

    /**
     * Takes a photo from the preview: with shot true the next frame is posted as a ShotEvent.
     */
    fun taskPicture(shot: Boolean) {
        if (!shot) {
            return
        }
        requestPreviewFrame { data, width, height ->
            EventBus.getDefault().post(ShotEvent(data, width, height))
        }
    }
}
