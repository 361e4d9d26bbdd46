/*
 * Banner image loader that center-crops each image and rounds all four corners, using the
 * constructor radius or, when that is null, a radius from DensityUtils.dip2px(context, 8f).
 */
package com.teldatro.loader

import android.content.Context
import android.widget.ImageView
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.utils.DensityUtils
import com.youth.banner.loader.ImageLoader

/**
 * Passed straight to round as the corner radius; null makes every call convert 8f with the given
 * context instead.
 */
class GlideImageLoader(val radius: Int? = null) : ImageLoader() {

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        com.teldatro.lib_utils.image.ImageLoader.load(
            context,
            path,
            imageView,
            ImageOptions.Builder().centerCrop().round(
                radius ?: DensityUtils.dip2px(context, 8f),
                ImageOptions.CornerType.ALL
            ).build()
        )
    }
}
