package com.teldatro.scan.decoding

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.teldatro.scan.activity.ScanCodeActivity
import com.teldatro.scan.camera.CameraManager
import java.util.Vector

/**
 * The scan screen's state machine, on the main thread: starts the preview and the decode thread,
 * asks for frames until one decodes, keeps the camera focusing, and hands a result to the screen.
 */
class CaptureActivityHandler(
    private val activity: ScanCodeActivity,
    decodeFormats: Vector<BarcodeFormat>?,
    characterSet: String?
) : Handler(Looper.getMainLooper()) {

    private enum class State { PREVIEW, SUCCESS, DONE }

    private val decodeThread = DecodeThread(activity, decodeFormats, characterSet)
    private var state: State

    init {
        decodeThread.start()
        state = State.SUCCESS
        CameraManager.get()?.startPreview()
        restartPreviewAndDecode()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            AUTO_FOCUS -> {
                // Keeps focusing while the preview runs.
                if (state == State.PREVIEW) {
                    CameraManager.get()?.requestAutoFocus(this, AUTO_FOCUS)
                }
            }
            RESTART_PREVIEW -> restartPreviewAndDecode()
            DECODE_SUCCEEDED -> {
                state = State.SUCCESS
                val barcode = message.data?.getParcelable<Bitmap>("barcode_bitmap")
                activity.handleDecode(message.obj as Result, barcode)
            }
            DECODE_FAILED -> {
                // Try the next frame.
                state = State.PREVIEW
                CameraManager.get()?.requestPreviewFrame(decodeThread.getHandler(), DECODE)
            }
        }
    }

    /** Stops the preview and the decode thread; no message reaches the screen afterwards. */
    fun quitSynchronously() {
        state = State.DONE
        CameraManager.get()?.stopPreview()
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget()
        try {
            decodeThread.join()
        } catch (e: InterruptedException) {
            // continue
        }
        removeMessages(DECODE_SUCCEEDED)
        removeMessages(DECODE_FAILED)
    }

    private fun restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW
            CameraManager.get()?.requestPreviewFrame(decodeThread.getHandler(), DECODE)
            CameraManager.get()?.requestAutoFocus(this, AUTO_FOCUS)
            activity.drawViewfinder()
        }
    }

    companion object {
        // The message codes DecodeHandler uses.
        const val AUTO_FOCUS = 110801
        const val DECODE = 110802
        const val DECODE_FAILED = 110803
        const val DECODE_SUCCEEDED = 110804
        const val RESTART_PREVIEW = 110805
        const val QUIT = 110808
    }
}
