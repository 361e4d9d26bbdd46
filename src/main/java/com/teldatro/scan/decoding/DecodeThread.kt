package com.teldatro.scan.decoding

import android.os.Handler
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.teldatro.scan.activity.ScanCodeActivity
import java.util.Hashtable
import java.util.Vector
import java.util.concurrent.CountDownLatch

/**
 * The thread that decodes preview frames: its DecodeHandler runs on it. By default QR codes and
 * the usual product and industrial bar codes are read.
 */
class DecodeThread(
    private val activity: ScanCodeActivity,
    decodeFormats: Vector<BarcodeFormat>?,
    characterSet: String?
) : Thread() {

    private val hints = Hashtable<DecodeHintType, Any>(3)
    private val handlerInitLatch = CountDownLatch(1)
    private var handler: Handler? = null

    init {
        val formats = if (decodeFormats == null || decodeFormats.isEmpty()) {
            Vector(listOf(
                BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
                BarcodeFormat.CODABAR
            ))
        } else {
            decodeFormats
        }
        hints[DecodeHintType.POSSIBLE_FORMATS] = formats
        if (characterSet != null) {
            hints[DecodeHintType.CHARACTER_SET] = characterSet
        }
    }

    fun getHandler(): Handler {
        try {
            handlerInitLatch.await()
        } catch (ie: InterruptedException) {
            // continue
        }
        return handler!!
    }

    override fun run() {
        Looper.prepare()
        handler = DecodeHandler(activity, hints)
        handlerInitLatch.countDown()
        Looper.loop()
    }
}
