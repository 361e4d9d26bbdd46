/*
 * Wraps BorderRoundTransformation as a Glide Transformation backed by Glide's bitmap pool. The
 * five shape parameters are passed once to the adapter and also feed equals, hashCode and the disk
 * cache key. Because all three use the same values, two instances with equal settings share cache
 * entries.
 */
package com.teldatro.image.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.teldatro.utils.glide.BorderRoundTransformation
import java.security.MessageDigest

/**
 * 边框圆角图片转换
 */
class GlideBorderRoundTransformation(
    context: Context,
    private val radius: Int,
    private val margin: Int,
    private val borderWidth: Int,
    private val borderColor: Int,
    private val position: Int
) : Transformation<Bitmap> {

    private val mPool: BitmapPool = Glide.get(context).bitmapPool
    /**
     * Built once per instance; every transform call reuses these settings.
     */
    private val mAdapter = BorderRoundTransformation(GlideBitmapPool(mPool), radius, margin, borderWidth,
        borderColor, position)

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        // If the adapter yields null, obtain returns null and the original resource is kept.
        return BitmapResource.obtain(mAdapter.transform(resource.get()), mPool) ?: resource
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // All five parameters appear in the key, matching equals; a parameter left out would let
        // different borders share a cached image.
        val data = "GlideBorderRoundTransformation(radius=$radius, margin=$margin, borderWidth=$borderWidth, borderColor=$borderColor, position=$position)".toByteArray()
        messageDigest.update(data)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlideBorderRoundTransformation) return false

        return radius == other.radius &&
                margin == other.margin &&
                borderWidth == other.borderWidth &&
                borderColor == other.borderColor &&
                position == other.position
    }

    /**
     * Example: radius 2, margin 0, borderWidth 1, borderColor 0 and position 0 give 2, 62, 1923,
     * 59613 and then 1848003. A negative ARGB color or Int overflow only wraps, which hashing
     * tolerates.
     */
    override fun hashCode(): Int {
        var result = radius
        result = 31 * result + margin
        result = 31 * result + borderWidth
        result = 31 * result + borderColor
        result = 31 * result + position
        return result
    }
}
