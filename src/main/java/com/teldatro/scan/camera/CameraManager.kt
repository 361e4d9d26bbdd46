package com.teldatro.scan.camera

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.os.Handler
import android.view.SurfaceHolder
import android.view.WindowManager
import java.io.IOException

/**
 * The back camera of the scan screen: opens it on the preview surface, hands single preview frames
 * and focus results to the decoding handler, and gives the scan frame (the centre square of the
 * screen) that frames are cropped to. Portrait: frames are rotated before decoding, so the frame
 * rectangle is given in the rotated (screen) orientation.
 */
class CameraManager private constructor(private val context: Context) {

    private var camera: Camera? = null
    private var framingRect: Rect? = null
    private var initialized = false
    private var previewing = false
    private var previewSize: Camera.Size? = null
    private var previewHandler: Handler? = null
    private var previewMessage = 0
    private var autoFocusHandler: Handler? = null
    private var autoFocusMessage = 0

    private val previewCallback = Camera.PreviewCallback { data, cam ->
        val handler = previewHandler
        val size = previewSize ?: cam?.parameters?.previewSize
        if (handler != null && size != null) {
            handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget()
            previewHandler = null
        }
    }

    private val autoFocusCallback = Camera.AutoFocusCallback { success, _ ->
        val handler = autoFocusHandler
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS)
            autoFocusHandler = null
        }
    }

    @Throws(IOException::class)
    fun openDriver(holder: SurfaceHolder) {
        if (camera == null) {
            val opened = Camera.open() ?: throw IOException("No camera")
            try {
                opened.setPreviewDisplay(holder)
            } catch (e: IOException) {
                opened.release()
                throw e
            }
            if (!initialized) {
                initialized = true
                previewSize = opened.parameters?.previewSize
            }
            opened.setDisplayOrientation(90)
            camera = opened
        }
    }

    fun closeDriver() {
        camera?.let {
            it.release()
            camera = null
            previewing = false
        }
    }

    fun startPreview() {
        val cam = camera
        if (cam != null && !previewing) {
            cam.startPreview()
            previewing = true
        }
    }

    fun stopPreview() {
        val cam = camera
        if (cam != null && previewing) {
            cam.setPreviewCallback(null)
            cam.stopPreview()
            previewHandler = null
            autoFocusHandler = null
            previewing = false
        }
    }

    /** One preview frame goes to handler as message what (arg1 width, arg2 height, obj the data). */
    fun requestPreviewFrame(handler: Handler, what: Int) {
        val cam = camera
        if (cam != null && previewing) {
            previewHandler = handler
            previewMessage = what
            cam.setOneShotPreviewCallback(previewCallback)
        }
    }

    /** Focuses once; the result goes to handler as message what, a little later. */
    fun requestAutoFocus(handler: Handler, what: Int) {
        val cam = camera
        if (cam != null && previewing) {
            autoFocusHandler = handler
            autoFocusMessage = what
            try {
                cam.autoFocus(autoFocusCallback)
            } catch (e: RuntimeException) {
                autoFocusHandler = null
            }
        }
    }

    /** The scan frame on screen: a centred square of 5/8 of the screen width. */
    fun getFramingRect(): Rect {
        framingRect?.let { return it }
        val screen = screenResolution()
        val side = screen.x * 5 / 8
        val leftOffset = (screen.x - side) / 2
        val topOffset = (screen.y - side) / 3
        val rect = Rect(leftOffset, topOffset, leftOffset + side, topOffset + side)
        framingRect = rect
        return rect
    }

    /** The rotated frame (width x height) cropped to the scan frame, scaled from screen to frame. */
    fun buildLuminanceSource(data: ByteArray, width: Int, height: Int): PlanarYUVLuminanceSource {
        val screen = screenResolution()
        val rect = Rect(getFramingRect())
        rect.left = rect.left * width / screen.x
        rect.right = rect.right * width / screen.x
        rect.top = rect.top * height / screen.y
        rect.bottom = rect.bottom * height / screen.y
        rect.intersect(0, 0, width, height)
        return PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height())
    }

    private fun screenResolution(): Point {
        val point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getSize(point)
        if (point.x <= 0 || point.y <= 0) {
            point.set(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        }
        return point
    }

    companion object {
        private const val AUTO_FOCUS_INTERVAL_MS = 1500L
        private var cameraManager: CameraManager? = null

        @JvmStatic
        fun init(context: Context) {
            if (cameraManager == null) {
                cameraManager = CameraManager(context.applicationContext ?: context)
            }
        }

        @JvmStatic
        fun get(): CameraManager? = cameraManager
    }
}
