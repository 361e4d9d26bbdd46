/*
 * Wraps BlurTransformation as a Glide Transformation that draws bitmaps from Glide's shared pool.
 * equals, hashCode and the disk cache key all derive from radius and sampling, so Glide caches and
 * matches requests by those two values.
 */
package com.teldatro.image.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.teldatro.utils.glide.BlurTransformation
import java.security.MessageDigest

/**
 * 模糊图片转换
 */
class GlideBlurTransformation @JvmOverloads constructor(
    context: Context,
    private val radius: Int = 25,
    private val sampling: Int = 1
) : Transformation<Bitmap> {

    private val mPool: BitmapPool = Glide.get(context).bitmapPool
    /**
     * The adapter is built once per instance; outWidth and outHeight are not passed to it.
     */
    private val mAdapter = BlurTransformation(context, GlideBitmapPool(mPool), radius, sampling)

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        // BitmapResource.obtain gives null for a null bitmap, in which case the untouched input is
        // returned.
        return BitmapResource.obtain(mAdapter.transform(resource.get()), mPool) ?: resource
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Changing this string changes the cache key, so earlier disk entries for the same
        // settings would miss.
        messageDigest.update("GlideBlurTransformation(radius=$radius, sampling=$sampling)".toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlideBlurTransformation) return false

        return radius == other.radius && sampling == other.sampling
    }

    /**
     * For the defaults, radius 25 and sampling 1 give 31 * 25 + 1 = 776.
     */
    override fun hashCode(): Int {
        var result = radius
        result = 31 * result + sampling
        return result
    }
}
