/*
 * Collects image loading settings into an immutable ImageOptions. Because its constructor is
 * private, it can only be created through the nested Builder. The Builder keeps one mutable field
 * per option, each with a default. Each setter overwrites its fields and returns the same Builder
 * through apply, so calls chain, and build copies the current values into a new ImageOptions. A
 * Builder can be reused, and later build calls carry over every earlier setting.
 */
package com.teldatro.lib_utils.image

import android.graphics.drawable.Drawable

/**
 * 图片加载选项
 * 封装常用的图片加载配置
 */
class ImageOptions private constructor(
    val placeholderResId: Int,              // 占位图资源
    val placeholderDrawable: Drawable?,     // 占位图 Drawable
    val errorResId: Int,                    // 错误图资源
    val errorDrawable: Drawable?,           // 错误图 Drawable
    val isCircle: Boolean,                  // 是否圆形
    val roundRadius: Int,                   // 圆角半径
    val cornerType: CornerType,             // 圆角类型
    val isSkipCache: Boolean,               // 是否跳过缓存
    val overrideWidth: Int,                 // 重写宽度
    val overrideHeight: Int,                // 重写高度
    val scaleType: ScaleType,               // 缩放类型
    val thumbnail: Float,                   // 缩略图比例
    val blurRadius: Int,                    // 模糊半径
    val borderWidth: Int,                   // 边框宽度
    val borderColor: Int,                   // 边框颜色
    val borderPosition: Int,                // 边框位置
    val isDontAnimate: Boolean,             // 禁用动画
    val cacheStrategy: CacheStrategy,       // 缓存策略
    val callback: ImageCallback?,           // 加载回调
    val drawableCallback: ImageDrawableCallback? = null,
    val requestAssociation: ImageRequestAssociation? = null
) {

    /**
     * 构建器
     */
    class Builder {
        /**
         * Each default here is what build passes for an option whose setter was never called:
         * resource ids are 0, and drawables and callbacks are null.
         */
        private var placeholderResId: Int = 0
        private var placeholderDrawable: Drawable? = null
        private var errorResId: Int = 0
        private var errorDrawable: Drawable? = null
        private var isCircle: Boolean = false
        private var roundRadius: Int = 0
        private var cornerType: CornerType = CornerType.ALL
        /**
         * isSkipCache is kept apart from cacheStrategy, so the built options can carry
         * skipCache(true) together with any strategy.
         */
        private var isSkipCache: Boolean = false
        /**
         * Width and height start at -1 and are only changed, together, by overrideSize.
         */
        private var overrideWidth: Int = -1
        private var overrideHeight: Int = -1
        private var scaleType: ScaleType = ScaleType.NONE
        /**
         * Stays 0f unless thumbnail is called, and the fraction is stored as given, with no range
         * check.
         */
        private var thumbnail: Float = 0f
        private var blurRadius: Int = 0
        private var borderWidth: Int = 0
        private var borderColor: Int = 0
        private var borderPosition: Int = 0
        private var isDontAnimate: Boolean = false
        private var cacheStrategy: CacheStrategy = CacheStrategy.DEFAULT
        private var callback: ImageCallback? = null
        private var drawableCallback: ImageDrawableCallback? = null
        private var requestAssociation: ImageRequestAssociation? = null

        /**
         * 占位图
         */
        fun placeholder(resId: Int) = apply { this.placeholderResId = resId }

        /**
         * 占位图 Drawable
         */
        fun placeholder(drawable: Drawable?) = apply { this.placeholderDrawable = drawable }

        /**
         * 错误图
         */
        fun error(resId: Int) = apply { this.errorResId = resId }

        /**
         * 错误图 Drawable
         */
        fun error(drawable: Drawable?) = apply { this.errorDrawable = drawable }

        /**
         * 圆形
         */
        fun circle() = apply { this.isCircle = true }

        /**
         * 圆角
         */
        fun round(radius: Int, cornerType: CornerType = CornerType.ALL) = apply {
            // Setting a radius does not clear isCircle, so after circle() and round(8) both reach
            // the built options. A second round call replaces both fields, e.g. round(8, TOP) then
            // round(4) leaves radius 4 with ALL.
            this.roundRadius = radius
            this.cornerType = cornerType
        }

        /**
         * 跳过缓存
         */
        fun skipCache(skip: Boolean) = apply { this.isSkipCache = skip }

        /**
         * 重写尺寸
         */
        fun overrideSize(width: Int, height: Int) = apply {
            // Values are stored without checking, including 0 or negatives.
            this.overrideWidth = width
            this.overrideHeight = height
        }

        /**
         * 居中裁剪
         */
        fun centerCrop() = apply { this.scaleType = ScaleType.CENTER_CROP }

        /**
         * 适应中心
         */
        fun fitCenter() = apply { this.scaleType = ScaleType.FIT_CENTER }

        /**
         * 缩略图
         */
        fun thumbnail(fraction: Float) = apply { this.thumbnail = fraction }

        /**
         * 模糊
         */
        fun blur(radius: Int) = apply { this.blurRadius = radius }

        /**
         * 边框
         */
        fun border(width: Int, color: Int, position: Int = 0) = apply {
            // position defaults to 0, so calling border again without it resets an earlier
            // position to 0.
            this.borderWidth = width
            this.borderColor = color
            this.borderPosition = position
        }

        /**
         * 禁用动画
         */
        fun dontAnimate() = apply { this.isDontAnimate = true }

        /**
         * 缓存策略
         */
        fun cacheStrategy(strategy: CacheStrategy) = apply { this.cacheStrategy = strategy }

        /**
         * 加载回调
         */
        fun callback(callback: ImageCallback?) = apply { this.callback = callback }

        /**
         * Drawable 加载回调
         */
        fun drawableCallback(callback: ImageDrawableCallback?) = apply {
            this.drawableCallback = callback
        }

        /**
         * 请求关联对象
         */
        fun requestAssociation(association: ImageRequestAssociation?) = apply {
            this.requestAssociation = association
        }

        /**
         * 构建ImageOptions
         */
        fun build(): ImageOptions {
            // Arguments are passed by position and must follow the constructor's order. Several
            // neighbouring parameters are Int, so swapping two of them, such as overrideWidth and
            // overrideHeight, would still compile but set the wrong options.
            return ImageOptions(
                placeholderResId,
                placeholderDrawable,
                errorResId,
                errorDrawable,
                isCircle,
                roundRadius,
                cornerType,
                isSkipCache,
                overrideWidth,
                overrideHeight,
                scaleType,
                thumbnail,
                blurRadius,
                borderWidth,
                borderColor,
                borderPosition,
                isDontAnimate,
                cacheStrategy,
                callback,
                drawableCallback,
                requestAssociation
            )
        }
    }

    /**
     * 圆角类型
     */
    enum class CornerType {
        /**
         * Besides single corners, TOP, BOTTOM, LEFT and RIGHT name the pair of corners along one
         * side.
         */
        ALL,        // 四个角
        TOP_LEFT,   // 左上角
        TOP_RIGHT,  // 右上角
        BOTTOM_LEFT, // 左下角
        BOTTOM_RIGHT, // 右下角
        TOP,        // 上方
        BOTTOM,     // 下方
        LEFT,       // 左方
        RIGHT       // 右方
    }

    /**
     * 缩放类型
     */
    enum class ScaleType {
        /**
         * NONE, the Builder default, is replaced only by centerCrop or fitCenter, and whichever is
         * called last wins.
         */
        NONE,           // 不处理
        CENTER_CROP,    // 居中裁剪
        FIT_CENTER      // 适应中心
    }

    /**
     * 缓存策略
     */
    enum class CacheStrategy {
        DEFAULT,        // 默认
        ALL,           // 缓存原图和转换后的图片
        NONE,          // 不缓存
        SOURCE,        // 只缓存原图
        RESULT         // 只缓存转换后的图片
    }
}
