package com.teldatro.lib_utils.image

import android.widget.ImageView

/**
 * 加载图片到 ImageView(不以扩展方式调用的写法)
 * @param imageView 目标 ImageView
 * @param url 图片 URL
 * @param cb 加载选项构建器
 */
fun loadImage(imageView: ImageView, url: Any?, cb: ImageOptions.Builder.() -> Unit = {}) {
    imageView.loadImage(url, cb)
}
