package com.teldatro.lib_utils.image

import android.widget.ImageView

/**
 * ImageView 扩展函数库
 * 提供便捷的图片加载方法
 */

/**
 * 加载图片到 ImageView
 * @param url 图片 URL
 * @param options 加载选项
 */
fun ImageView.loadImage(url: Any?, options: ImageOptions? = null) {
    ImageLoader.load(this.context, url, this, options)
}

/**
 * 加载图片到 ImageView(使用 Builder)
 * @param url 图片 URL
 * @param optionsBuilder 加载选项构建器
 */
fun ImageView.loadImage(url: Any?, optionsBuilder: ImageOptions.Builder.() -> Unit) {
    // A fresh Builder for each call, so settings from one load never carry over to another.
    val options = ImageOptions.Builder().apply(optionsBuilder).build()
    ImageLoader.load(this.context, url, this, options)
}

/**
 * 加载圆形图片
 * @param url 图片 URL
 * @param placeholderResId 占位图资源
 */
fun ImageView.loadCircleImage(url: Any?, placeholderResId: Int = 0) {
    val options = ImageOptions.Builder()
        .circle()
        .apply {
            // 0 means none. The same resource doubles as the error image, so a failed load shows
            // the placeholder.
            if (placeholderResId != 0) {
                placeholder(placeholderResId)
                error(placeholderResId)
            }
        }
        .build()
    ImageLoader.load(this.context, url, this, options)
}

/**
 * 加载圆角图片
 * @param url 图片 URL
 * @param radius 圆角半径
 * @param cornerType 圆角类型
 * @param placeholderResId 占位图资源
 */
fun ImageView.loadRoundImage(
    url: Any?,
    radius: Int,
    cornerType: ImageOptions.CornerType = ImageOptions.CornerType.ALL,
    placeholderResId: Int = 0
) {
    val options = ImageOptions.Builder()
        .round(radius, cornerType)
        .apply {
            // Same rule as loadCircleImage: a nonzero id serves as both the placeholder and the
            // error image.
            if (placeholderResId != 0) {
                placeholder(placeholderResId)
                error(placeholderResId)
            }
        }
        .build()
    ImageLoader.load(this.context, url, this, options)
}
