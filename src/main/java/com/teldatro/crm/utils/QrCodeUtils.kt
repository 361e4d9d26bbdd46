/*
 * Renders a string as a QR code bitmap of the requested size with ZXing and shows it in the given
 * ImageView. An empty string returns without touching the view. An encoding failure is printed and
 * likewise leaves the view unchanged.
 */
package com.teldatro.crm.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.teldatro.gallery.toolsfinal.StringUtils
import java.util.Hashtable

object QrCodeUtils {
    /**
     * 生成二维码
     * @param url
     * * url 存放数字、字母、符号
     */
    fun createQRImage(url: String, imageView: ImageView, width: Int, height: Int) {
        if (StringUtils.isEmpty(url)) {
            return
        }
        val qrCodeWriter = QRCodeWriter()
        val hst = Hashtable<EncodeHintType, Any>()
        hst[EncodeHintType.CHARACTER_SET] = "utf-8"

        // MARGIN 0 removes the quiet-zone border that ZXing adds by default around the code.
        hst[EncodeHintType.MARGIN] = "0"
        try {
            val bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hst)
            val pixels = IntArray(width * height)
            // 按照二维码的算法 遍历生成二维码的每一个点
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row, so with width 200, x 3 and y 2 lands at
                        // index 403; set modules get one ARGB value and unset ones the other.
                        pixels[y * width + x] = -0x1000000
                    } else {
                        pixels[y * width + x] = -0x1
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            imageView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

    }
}
