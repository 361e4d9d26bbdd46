/*
 * Rounds a bitmap's corners, leaving a margin, inside Glide's transformation pipeline. The drawing
 * is done by RoundedCornersTransformation, working through a wrapper around Glide's bitmap pool.
 * transform wraps its output back into a pooled resource. The disk cache key, equals and hashCode
 * all depend on the same three settings: radius, margin and cornerType.
 */
package com.teldatro.image.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.teldatro.utils.glide.RoundedCornersTransformation
import java.security.MessageDigest

/**
 * @Description: 圆角转换 ： 带margin
 */
internal class GlideRoundedCornersTransformation @JvmOverloads constructor(context: Context, private val radius: Int, private val margin: Int,
                                                 private val cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) : Transformation<Bitmap> {
    /**
     * Taken from the Glide singleton once, at construction, and shared by the adapter and by
     * transform's result wrapper.
     */
    private val mPool: BitmapPool = Glide.get(context).bitmapPool
    private val mAdapter: RoundedCornersTransformation = RoundedCornersTransformation(GlideBitmapPool(mPool), radius, margin, cornerType)

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        // outWidth and outHeight are not used, and when obtain yields null the untouched input
        // resource is returned.
        return BitmapResource.obtain(mAdapter.transform(resource.get()), mPool) ?: resource
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Built from exactly the fields equals compares, so differing settings never share cached
        // output.
        messageDigest.update("GlideRoundedCornersTransformation(radius=$radius, margin=$margin, cornerType=$cornerType)".toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlideRoundedCornersTransformation) return false

        return radius == other.radius && margin == other.margin && cornerType == other.cornerType
    }

    override fun hashCode(): Int {
        // Example: radius 10 and margin 2 give 31*10+2=312, then 31*312 plus the cornerType hash.
        var result = radius
        result = 31 * result + margin
        result = 31 * result + cornerType.hashCode()
        return result
    }
}
