/*
 * Wraps CropCircleTransformation as a Glide Transformation using Glide's bitmap pool. It has no
 * parameters, so every instance counts as the same transformation for caching.
 */
package com.teldatro.image.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.teldatro.utils.glide.CropCircleTransformation
import java.security.MessageDigest

/**
 * 裁剪圆形图片转换
 */
class GlideCropCircleTransformation(context: Context) : Transformation<Bitmap> {

    private val mPool: BitmapPool = Glide.get(context).bitmapPool
    private val mAdapter = CropCircleTransformation(GlideBitmapPool(mPool))

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        // A null result from the adapter makes obtain return null, so the input resource is kept.
        return BitmapResource.obtain(mAdapter.transform(resource.get()), mPool) ?: resource
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is a fixed string because the output depends on no settings.
        messageDigest.update("GlideCropCircleTransformation".toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        // Any two instances are equal, and the constant hashCode below keeps that consistent.
        return other is GlideCropCircleTransformation
    }

    override fun hashCode(): Int {
        return "GlideCropCircleTransformation".hashCode()
    }
}
