/*
 * Decodes camera preview frames for barcodes on the thread this handler is bound to, and reports
 * each outcome to the scanning activity's handler. A decode message carries the raw frame, with
 * its width in arg1 and its height in arg2. The frame is turned a quarter turn, wrapped in the
 * camera manager's luminance source, binarized, and passed to one reused reader whose hints are
 * set once at construction. Success or failure is posted back as a message, and a quit message
 * stops this thread's looper.
 */
package com.teldatro.scan.decoding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.teldatro.scan.activity.ScanCodeActivity
import com.teldatro.scan.camera.CameraManager
import java.util.Hashtable

class DecodeHandler(private val activity: ScanCodeActivity, hints: Hashtable<DecodeHintType, Any>?) : Handler() {
    private val multiFormatReader = MultiFormatReader()

    init {
        this.multiFormatReader.setHints(hints)
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            // decode request
            110802 -> decode(message.obj as ByteArray, message.arg1, message.arg2)
            // quit request
            110808 -> Looper.myLooper()?.quit()
        }
    }

   private fun decode(data: ByteArray, width: Int, height: Int) {
        val start = System.currentTimeMillis()
        var rawResult: Result? = null

        // Rotate the frame 90 degrees clockwise for portrait scanning
        val rotatedData=ByteArray(data.size);
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Source pixel (x, y) lands at row x, column height-1-y of an image that is height
                // pixels wide. With width 4 and height 2, (0,0) goes to index 1 and (3,1) goes to
                // index 6, so the top-left corner moves to the top right.
                rotatedData[x * height + height -y - 1] = data[x + y * width];
            }
        }

        // Width and height are swapped after the rotation
        val source = CameraManager.get()!!.buildLuminanceSource(rotatedData, height, width)

        val bitmap = BinaryBitmap(HybridBinarizer(source))

        try {
            rawResult = multiFormatReader.decodeWithState(bitmap)
        } catch (e: ReaderException) {
            // continue
        } finally {
            // The reset runs whether decoding found a code or threw, so reader state from this
            // frame does not carry into the next one.
            multiFormatReader.reset()
        }

        if (rawResult != null) {
            // The logged time includes the rotation and binarization, not only the reader call.
            val end = System.currentTimeMillis()
            Log.d(TAG, "Found barcode (" + (end - start) + " ms):" + rawResult.toString())
            // decode succeeded
            val message = Message.obtain(activity.getHandler(), 110804, rawResult)
            val bundle = Bundle()
            bundle.putParcelable("barcode_bitmap", source.renderCroppedGreyscaleBitmap())
            message.data = bundle
            message.sendToTarget()
        } else {
            // decode failed
            val message = Message.obtain(activity.getHandler(), 110803)
            message.sendToTarget()
        }
    }

    companion object {
        private val TAG = "DecodeHandler"
    }
}
