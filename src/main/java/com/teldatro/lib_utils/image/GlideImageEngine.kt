package com.teldatro.lib_utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * The image engine the app registers with [ImageLoader] at startup, on Glide.
 */
class GlideImageEngine : IImageEngine {

    override fun load(context: Context?, url: Any?, imageView: ImageView?, options: ImageOptions?) {
        val ctx = context ?: imageView?.context ?: return
        var builder = Glide.with(ctx).load(url)
        if (options != null) {
            builder = builder.apply(requestOptions(options))
            if (options.thumbnail > 0f) builder = builder.thumbnail(options.thumbnail)
            if (options.callback != null || options.drawableCallback != null) {
                options.callback?.onStart()
                options.drawableCallback?.onStart()
                builder = builder.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                              isFirstResource: Boolean): Boolean {
                        options.callback?.onError()
                        options.drawableCallback?.onError()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                                 dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        options.callback?.onSuccess((resource as? BitmapDrawable)?.bitmap)
                        options.drawableCallback?.onSuccess(resource)
                        return false
                    }
                })
            }
        }
        if (imageView != null) {
            options?.requestAssociation?.request = builder.into(imageView)
        } else {
            val target = builder.into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            options?.requestAssociation?.request = target
        }
    }

    private fun requestOptions(options: ImageOptions): RequestOptions {
        var ro = RequestOptions()
        if (options.placeholderResId != 0) ro = ro.placeholder(options.placeholderResId)
        if (options.placeholderDrawable != null) ro = ro.placeholder(options.placeholderDrawable)
        if (options.errorResId != 0) ro = ro.error(options.errorResId)
        if (options.errorDrawable != null) ro = ro.error(options.errorDrawable)
        if (options.overrideWidth > 0 && options.overrideHeight > 0) {
            ro = ro.override(options.overrideWidth, options.overrideHeight)
        }
        if (options.isDontAnimate) ro = ro.dontAnimate()
        if (options.isSkipCache) ro = ro.skipMemoryCache(true)
        ro = when (if (options.isSkipCache) ImageOptions.CacheStrategy.NONE else options.cacheStrategy) {
            ImageOptions.CacheStrategy.ALL -> ro.diskCacheStrategy(DiskCacheStrategy.ALL)
            ImageOptions.CacheStrategy.NONE -> ro.diskCacheStrategy(DiskCacheStrategy.NONE)
            ImageOptions.CacheStrategy.SOURCE -> ro.diskCacheStrategy(DiskCacheStrategy.DATA)
            ImageOptions.CacheStrategy.RESULT -> ro.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            ImageOptions.CacheStrategy.DEFAULT -> ro
        }
        val transforms = ArrayList<Transformation<Bitmap>>()
        when (options.scaleType) {
            ImageOptions.ScaleType.CENTER_CROP -> transforms.add(CenterCrop())
            ImageOptions.ScaleType.FIT_CENTER -> transforms.add(FitCenter())
            ImageOptions.ScaleType.NONE -> {}
        }
        if (options.isCircle) {
            transforms.add(CircleCrop())
        } else if (options.roundRadius > 0) {
            transforms.add(corners(options.roundRadius.toFloat(), options.cornerType))
        }
        if (transforms.isNotEmpty()) ro = ro.transform(*transforms.toTypedArray())
        return ro
    }

    private fun corners(r: Float, type: ImageOptions.CornerType): Transformation<Bitmap> = when (type) {
        ImageOptions.CornerType.ALL -> RoundedCorners(r.toInt())
        ImageOptions.CornerType.TOP_LEFT -> GranularRoundedCorners(r, 0f, 0f, 0f)
        ImageOptions.CornerType.TOP_RIGHT -> GranularRoundedCorners(0f, r, 0f, 0f)
        ImageOptions.CornerType.BOTTOM_RIGHT -> GranularRoundedCorners(0f, 0f, r, 0f)
        ImageOptions.CornerType.BOTTOM_LEFT -> GranularRoundedCorners(0f, 0f, 0f, r)
        ImageOptions.CornerType.TOP -> GranularRoundedCorners(r, r, 0f, 0f)
        ImageOptions.CornerType.BOTTOM -> GranularRoundedCorners(0f, 0f, r, r)
        ImageOptions.CornerType.LEFT -> GranularRoundedCorners(r, 0f, 0f, r)
        ImageOptions.CornerType.RIGHT -> GranularRoundedCorners(0f, r, r, 0f)
    }

    override fun download(context: Context?, url: Any?, callback: ImageDownloadCallback?) {
        val ctx = context ?: return
        Glide.with(ctx).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onError(Exception("image download failed: $url"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun downloadToFile(context: Context?, url: Any?, callback: ImageFileDownloadCallback?) {
        val ctx = context ?: return
        Glide.with(ctx).downloadOnly().load(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                callback?.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onError(Exception("image download failed: $url"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun preload(context: Context?, url: Any?) {
        val ctx = context ?: return
        Glide.with(ctx).load(url).preload()
    }

    override fun cancel(context: Context?, imageView: ImageView?) {
        val ctx = context ?: imageView?.context ?: return
        if (imageView != null) Glide.with(ctx).clear(imageView)
    }

    override fun pauseRequests(context: Context?) {
        context?.let { Glide.with(it).pauseRequests() }
    }

    override fun resumeRequests(context: Context?) {
        context?.let { Glide.with(it).resumeRequests() }
    }

    override fun clearMemory(context: Context?) {
        context?.let { Glide.get(it).clearMemory() }
    }

    /** Glide clears its disk cache only off the main thread. */
    override fun clearDiskCache(context: Context?) {
        val glide = Glide.get(context ?: return)
        Thread { glide.clearDiskCache() }.start()
    }
}
