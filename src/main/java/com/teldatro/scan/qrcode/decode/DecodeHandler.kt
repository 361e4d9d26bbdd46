/*
 * Runs on the looper of the thread that creates it: each decode message carries a camera preview
 * frame, which is rotated, cropped to the activity's scan rectangle and passed to ZBar. The
 * outcome goes back to the activity's handler as decode_succeeded, with the result as the message
 * object, or as decode_failed. After a quit message stops the looper, the running flag turns any
 * message still queued into a no-op.
 */
package com.teldatro.scan.qrcode.decode

import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.dtr.zbar.build.ZBarDecoder
import com.teldatro.scan.R
import com.teldatro.scan.qrcode.CaptureActivity

class DecodeHandler(private val activity: CaptureActivity) : Handler() {

    private var running = true

    override fun handleMessage(message: Message) {
        if (!running) {
            return
        }
        val what = message.what
        if (what == R.id.decode) {
            decode(message.obj as ByteArray, message.arg1, message.arg2)
        } else if (what == R.id.quit) {
            running = false
            Looper.myLooper().quit()
        }
    }

    private fun decode(data: ByteArray, width: Int, height: Int) {
        val previewSize: Camera.Size? = activity.getCameraManager()?.previewSize
        // rotate the preview frame 90 degrees clockwise
        val sourceData: ByteArray = ByteArray(data.size).let { rawResult ->
            val it = previewSize!!
            // Only the first width*height bytes of the copy are written, and any bytes past that
            // stay zero; with width 4 and height 2, the source byte at row 0, column 0 lands at
            // index 0*2+2-0-1 = 1.
            for (x in 0 until it.height) {
                for (y in 0 until it.width) {
                    rawResult[y * it.height + it.height - x - 1] = data[x * it.width + y]
                }
            }
            rawResult
        }
        // Swaps the fields of the Size object in place so the decoder is given the width and
        // height of the rotated frame.
        previewSize!!.apply {
            val tmp = this.width
            this.width = this.height
            this.height = tmp
        }
        activity.getCropRect()!!.apply {
            val rawResult = ZBarDecoder().decodeCrop(
                    sourceData,
                    previewSize.width,
                    previewSize.height,
                    left,
                    top,
                    width(),
                    height())
            if (rawResult != null) {
                if (activity.getHandler() != null) {
                    val message = Message()
                    message.obj = rawResult
                    message.what = R.id.decode_succeeded
                    activity.getHandler()?.sendMessage(message)
                }
            } else {
                if (activity.getHandler() != null) {
                    activity.getHandler()?.sendEmptyMessage(R.id.decode_failed)
                }
            }
        }
    }
}
