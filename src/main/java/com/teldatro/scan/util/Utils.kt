/*
 * Decodes a QR code from the image at a file path and returns the decoder's result, or an empty
 * string on failure.
 */
package com.teldatro.scan.util

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

object Utils {
    private const val TAG = "Utils"

    fun scanningImage(path: String?): String? {
        KLog.i(TAG, "scanningImage($path)")
        // A null or blank path skips decoding and gives an empty string.
        if (StringUtils.isBlank(path)) {
            return ""
        }
        return try {
            QRCodeDecoder.syncDecodeQRCode(path)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
