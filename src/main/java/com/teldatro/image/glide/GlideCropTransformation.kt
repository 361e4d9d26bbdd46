/*
 * Wraps CropTransformation as a Glide Transformation backed by Glide's bitmap pool, cropping by
 * width, height and crop type. These three values drive equals, hashCode and the disk cache key.
 * @JvmOverloads lets Java callers omit trailing arguments, which then default to 0, 0 and CENTER.
 */
package com.teldatro.image.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.teldatro.utils.glide.CropTransformation
import java.security.MessageDigest

class GlideCropTransformation @JvmOverloads constructor(
    context: Context,
    private val width: Int = 0,
    private val height: Int = 0,
    private val cropType: CropTransformation.CropType = CropTransformation.CropType.CENTER
) : Transformation<Bitmap> {

    private val mPool: BitmapPool = Glide.get(context).bitmapPool
    private val mAdapter: CropTransformation = CropTransformation(GlideBitmapPool(mPool), width, height, cropType)

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        // A null bitmap from the adapter gives a null obtain result, so the input is returned
        // unchanged.
        return BitmapResource.obtain(mAdapter.transform(resource.get()), mPool) ?: resource
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // cropType appears in the key through its enum name, so the key stays stable across runs.
        messageDigest.update("GlideCropTransformation(width=$width, height=$height, cropType=$cropType)".toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlideCropTransformation) return false

        return width == other.width &&
                height == other.height &&
                cropType == other.cropType
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        // Enum hashCode is identity based and can differ between processes. That is fine for this
        // in-memory hash, while the disk key above relies on the name.
        result = 31 * result + cropType.hashCode()
        return result
    }
}
