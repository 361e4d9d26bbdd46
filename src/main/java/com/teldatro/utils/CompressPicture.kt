package com.teldatro.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Reads pictures scaled down to a size.
 */
class CompressPicture {

    /**
     * The picture at path, decoded at the largest power-of-two reduction that still covers
     * width x height; null when the file is no picture.
     */
    fun compressWithBoundsPicture(path: String?, width: Int, height: Int): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        if (width > 0 && height > 0) {
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2
            }
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }
}
