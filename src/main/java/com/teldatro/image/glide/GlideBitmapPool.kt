/*
 * Adapts Glide's BitmapPool to IBitmapPool, so the shared transformations can borrow and return
 * bitmaps from Glide's pool.
 */
package com.teldatro.image.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.teldatro.lib_utils.image.IBitmapPool

/**
 * Glide的BitmapPool实现
 */
class GlideBitmapPool(
    private val pool: BitmapPool
) : IBitmapPool {

    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        return pool.get(width, height, config)
    }

    override fun put(bitmap: Bitmap?): Boolean {
        // Glide's put returns nothing, so true is reported every time.
        pool.put(bitmap)
        return true
    }
}
