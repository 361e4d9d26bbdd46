/*
 * Banner image loader that passes each path to the project image loader, showing the same drawable
 * while an image loads and when loading fails.
 */
package com.teldatro.loader

import android.content.Context
import android.widget.ImageView
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.image.ImageOptions
import com.youth.banner.loader.ImageLoader

class GlideImageDefaultLoader : ImageLoader() {

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {

        // The full package name is needed because the banner library's ImageLoader is imported
        // under the same simple name.
        com.teldatro.lib_utils.image.ImageLoader.load(
            context,
            path,
            imageView,
            ImageOptions.Builder()
                .placeholder(R.drawable.sign_zhuapai)
                .error(R.drawable.sign_zhuapai)
                .build()
        )
    }
}
