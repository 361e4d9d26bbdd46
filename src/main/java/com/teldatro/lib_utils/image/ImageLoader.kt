package com.teldatro.lib_utils.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView

/**
 * 一个外观类，用于统一管理和提供图片加载功能。
 */
object ImageLoader {

    private const val TAG = "ImageLoader"

    /**
     * This is the single global engine. While it is unset, load, download, downloadToFile and
     * preload log an error and return without calling back. The other operations silently do
     * nothing.
     */
    private var engine: IImageEngine? = null

    /**
     * 默认占位图资源ID
     */
    private var defaultPlaceholderResId: Int = 0

    /**
     * 默认错误图资源ID
     */
    private var defaultErrorResId: Int = 0

    /**
     * 设置图片加载引擎。
     *
     * @param imageEngine 一个实现 IImageEngine 接口的实例。
     */
    @JvmStatic
    fun setEngine(imageEngine: IImageEngine) {
        // This replaces any earlier engine. Every later call, including calls through the helpers
        // below, goes to the new one.
        engine = imageEngine
    }

    /**
     * 获取当前使用的图片加载引擎。
     *
     * @return 当前的 IImageEngine 实例。
     */
    @JvmStatic
    fun getEngine(): IImageEngine? {
        return engine
    }

    /**
     * 设置全局默认占位图资源ID。
     */
    @JvmStatic
    fun setDefaultPlaceholder(resId: Int) {
        // 0 means "no default". Android never assigns 0 as a resource ID, so every helper skips
        // this value when it is 0.
        defaultPlaceholderResId = resId
    }

    /**
     * 获取全局默认占位图资源ID。
     */
    @JvmStatic
    fun getDefaultPlaceholder(): Int {
        return defaultPlaceholderResId
    }

    /**
     * 设置全局默认错误图资源ID。
     */
    @JvmStatic
    fun setDefaultError(resId: Int) {
        defaultErrorResId = resId
    }

    /**
     * 获取全局默认错误图资源ID。
     */
    @JvmStatic
    fun getDefaultError(): Int {
        return defaultErrorResId
    }

    /**
     * 加载图片，自动使用全局默认占位图和错误图（如果已设置）。
     *
     * @param context 上下文。
     * @param url     图片URL或Uri。
     * @param imageView 目标ImageView。
     */
    @JvmStatic
    fun load(context: Context?, url: Any?, imageView: ImageView?) {
        val builder = ImageOptions.Builder()
        // Only defaults that have been set are applied. Otherwise the options carry no placeholder
        // or error image.
        if (defaultPlaceholderResId != 0) {
            builder.placeholder(defaultPlaceholderResId)
        }
        if (defaultErrorResId != 0) {
            builder.error(defaultErrorResId)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载圆形图片，自动使用全局默认占位图和错误图（如果已设置）。
     *
     * @param context 上下文。
     * @param url     图片URL或Uri。
     * @param imageView 目标ImageView。
     */
    @JvmStatic
    fun loadCircle(context: Context?, url: Any?, imageView: ImageView?) {
        val builder = ImageOptions.Builder().circle()
        if (defaultPlaceholderResId != 0) {
            builder.placeholder(defaultPlaceholderResId)
        }
        if (defaultErrorResId != 0) {
            builder.error(defaultErrorResId)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载圆形图片（使用同一张图作为占位图和错误图）。
     *
     * @param context 上下文。
     * @param url     图片URL或Uri。
     * @param imageView 目标ImageView。
     * @param placeholder 统一使用的占位图资源ID。
     */
    @JvmStatic
    fun loadCircle(context: Context?, url: Any?, imageView: ImageView?, placeholder: Int) {
        val builder = ImageOptions.Builder().circle()
        if (placeholder != 0) {
            // The same resource is shown while loading and on failure. Passing 0 leaves both
            // unset.
            builder.placeholder(placeholder).error(placeholder)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载圆角图片，自动使用全局默认占位图和错误图（如果已设置）。
     *
     * @param context     上下文。
     * @param url         图片URL或Uri。
     * @param imageView   目标ImageView。
     * @param radius      圆角半径（像素）。
     */
    @JvmStatic
    fun loadRound(context: Context?, url: Any?, imageView: ImageView?, radius: Int) {
        // The radius is in pixels and applies to all four corners.
        val builder = ImageOptions.Builder().round(radius, ImageOptions.CornerType.ALL)
        if (defaultPlaceholderResId != 0) {
            builder.placeholder(defaultPlaceholderResId)
        }
        if (defaultErrorResId != 0) {
            builder.error(defaultErrorResId)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载圆角图片。
     *
     * @param context     上下文。
     * @param url         图片URL或Uri。
     * @param imageView   目标ImageView。
     * @param radius      圆角半径（像素）。
     * @param placeholder 统一使用的占位图资源ID。
     */
    @JvmStatic
    fun loadRound(context: Context?, url: Any?, imageView: ImageView?, radius: Int, placeholder: Int) {
        val builder = ImageOptions.Builder().round(radius, ImageOptions.CornerType.ALL)
        if (placeholder != 0) {
            builder.placeholder(placeholder).error(placeholder)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载图片的核心入口。
     *
     * @param context 上下文。
     * @param url     图片URL或Uri。
     * @param imageView 目标ImageView。
     * @param options   加载选项。
     */
    @JvmStatic
    fun load(context: Context?, url: Any?, imageView: ImageView?, options: ImageOptions?) {
        // The property is copied to a local first. Kotlin cannot smart-cast a mutable property,
        // and the check and the call must see the same engine.
        val currentEngine = engine
        if (currentEngine == null) {
            // No callback exists on this path, so the caller only sees this log line.
            Log.e(TAG, "ImageEngine is not initialized! Please register an engine at application startup.")
            return
        }
        currentEngine.load(context, url, imageView, options)
    }

    /**
     * 以 Bitmap 形式下载图片。
     *
     * @param context  上下文。
     * @param url      图片URL或Uri。
     * @param callback 下载结果回调。
     */
    @JvmStatic
    fun download(context: Context?, url: Any?, callback: ImageDownloadCallback?) {
        val currentEngine = engine
        if (currentEngine == null) {
            Log.e(TAG, "ImageEngine is not initialized!")
            return
        }
        // If the engine is missing, the callback is never invoked, neither onSuccess nor onError.
        currentEngine.download(context, url, callback)
    }

    /**
     * 以 File 形式下载图片。
     *
     * @param context  上下文。
     * @param url      图片URL或Uri。
     * @param callback 下载结果回调。
     */
    @JvmStatic
    fun downloadToFile(context: Context?, url: Any?, callback: ImageFileDownloadCallback?) {
        val currentEngine = engine
        if (currentEngine == null) {
            Log.e(TAG, "ImageEngine is not initialized!")
            return
        }
        currentEngine.downloadToFile(context, url, callback)
    }

    /**
     * 预加载图片到缓存中，以便后续快速加载。
     *
     * @param context 上下文。
     * @param url     图片URL或Uri。
     */
    @JvmStatic
    fun preload(context: Context?, url: Any?) {
        val currentEngine = engine
        if (currentEngine == null) {
            Log.e(TAG, "ImageEngine is not initialized!")
            return
        }
        currentEngine.preload(context, url)
    }

    /**
     * 取消指定 Context 和 ImageView 的加载请求。
     *
     * @param context 上下文。
     * @param imageView 目标ImageView。
     */
    @JvmStatic
    fun cancel(context: Context?, imageView: ImageView?) {
        val currentEngine = engine
        // With no engine this is a silent no-op, unlike load, which logs.
        currentEngine?.cancel(context, imageView)
    }

    /**
     * 暂停请求，例如在页面滚动时调用以避免不必要的加载。
     *
     * @param context 上下文。
     */
    @JvmStatic
    fun pauseRequests(context: Context?) {
        val currentEngine = engine
        currentEngine?.pauseRequests(context)
    }

    /**
     * 恢复请求。
     *
     * @param context 上下文。
     */
    @JvmStatic
    fun resumeRequests(context: Context?) {
        val currentEngine = engine
        currentEngine?.resumeRequests(context)
    }

    /**
     * 清除指定上下文的内存缓存。
     *
     * @param context 上下文。
     */
    @JvmStatic
    fun clearMemory(context: Context?) {
        val currentEngine = engine
        currentEngine?.clearMemory(context)
    }

    /**
     * 清除指定上下文的磁盘缓存。
     *
     * @param context 上下文。
     */
    @JvmStatic
    fun clearDiskCache(context: Context?) {
        val currentEngine = engine
        currentEngine?.clearDiskCache(context)
    }

    /**
     * 快速加载图片，使用同一资源ID作为占位图和错误图。
     *
     * @param context   上下文。
     * @param url       图片URL或Uri。
     * @param imageView 目标ImageView。
     * @param placeholder 统一使用的占位图资源ID。
     */
    @JvmStatic
    fun load(context: Context?, url: Any?, imageView: ImageView?, placeholder: Int) {
        // This overload and the next differ only in argument order. Swapping placeholder and
        // imageView selects the other one, with the same result.
        val builder = ImageOptions.Builder()
        if (placeholder != 0) {
            builder.placeholder(placeholder)
                   .error(placeholder)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 快速加载图片，使用同一资源ID作为占位图和错误图。
     *
     * @param context   上下文。
     * @param url       图片URL或Uri。
     * @param placeholder 统一使用的占位图资源ID。
     * @param imageView 目标ImageView。
     */
    @JvmStatic
    fun load(context: Context?, url: Any?, placeholder: Int, imageView: ImageView?) {
        val builder = ImageOptions.Builder()
        if (placeholder != 0) {
            builder.placeholder(placeholder)
                   .error(placeholder)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 快速加载图片，分别指定占位图和错误图。
     *
     * @param context     上下文。
     * @param url         图片URL或Uri。
     * @param placeholder 占位图资源ID。
     * @param error       错误图资源ID。
     * @param imageView   目标ImageView。
     */
    @JvmStatic
    fun load(context: Context?, url: Any?, placeholder: Int, error: Int, imageView: ImageView?) {
        // Placeholder and error are independent. Either one is skipped when it is 0.
        val builder = ImageOptions.Builder()
        if (placeholder != 0) {
            builder.placeholder(placeholder)
        }
        if (error != 0) {
            builder.error(error)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载图片并监听生命周期回调。
     *
     * @param context   上下文。
     * @param url       图片URL或Uri。
     * @param imageView 目标ImageView。
     * @param callback  生命周期回调（可选）。
     */
    @JvmStatic
    fun load(context: Context?, url: Any?, imageView: ImageView?, callback: ImageCallback?) {
        val builder = ImageOptions.Builder()
        if (defaultPlaceholderResId != 0) {
            builder.placeholder(defaultPlaceholderResId)
        }
        if (defaultErrorResId != 0) {
            builder.error(defaultErrorResId)
        }
        // A null callback just leaves it out. The global defaults are still applied.
        if (callback != null) {
            builder.callback(callback)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载圆角图片并跳过缓存。
     *
     * @param context 上下文。
     * @param url     图片URL或Uri。
     * @param imageView 目标ImageView。
     */
    @JvmStatic
    fun loadRoundWithNoMemory(context: Context?, url: Any?, imageView: ImageView?) {
        // The radius is fixed at 15 pixels. What skipCache bypasses is up to the engine.
        val builder = ImageOptions.Builder()
            .skipCache(true)
            .round(15, ImageOptions.CornerType.ALL)
        if (defaultPlaceholderResId != 0) {
            builder.placeholder(defaultPlaceholderResId)
        }
        if (defaultErrorResId != 0) {
            builder.error(defaultErrorResId)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载圆角居中内切模式图片。
     * 使用 fitCenter 居中内切。
     *
     * @param context 上下文。
     * @param url     图片URL或Uri。
     * @param imageView 目标ImageView。
     */
    @JvmStatic
    fun loadRoundCenterInSide(context: Context?, url: Any?, imageView: ImageView?) {
        // fitCenter keeps the whole image visible inside the view, and the fixed 15-pixel rounding
        // is applied to the result.
        val builder = ImageOptions.Builder()
            .fitCenter()
            .round(15, ImageOptions.CornerType.ALL)
        if (defaultPlaceholderResId != 0) {
            builder.placeholder(defaultPlaceholderResId)
        }
        if (defaultErrorResId != 0) {
            builder.error(defaultErrorResId)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载圆角图片，使用自定义的默认图（支持Drawable类型）。
     *
     * @param context 上下文。
     * @param url     图片URL或Uri。
     * @param imageView 目标ImageView。
     * @param defaultRes 默认图资源（Drawable）。
     */
    @JvmStatic
    fun loadRoundWithDefaultImg(context: Context?, url: Any?, imageView: ImageView?, defaultRes: Drawable?) {
        // The radius is fixed at 5 pixels. A null defaultRes leaves both the placeholder and the
        // error image unset, and the global defaults are not used.
        val builder = ImageOptions.Builder()
            .round(5, ImageOptions.CornerType.ALL)
        if (defaultRes != null) {
            builder.placeholder(defaultRes)
                   .error(defaultRes)
        }
        load(context, url, imageView, builder.build())
    }

    /**
     * 加载缩略图模式。
     * 先以 0.1 倍缩略图快速显示，再加载原图替换。
     *
     * @param context   上下文。
     * @param url       图片URL或Uri。
     * @param imageView 目标ImageView。
     */
    @JvmStatic
    fun loadThumbnail(context: Context?, url: Any?, imageView: ImageView?) {
        // The 0.1f thumbnail multiplier is passed to the engine as is; how it scales the preview
        // is up to the engine.
        val builder = ImageOptions.Builder()
            .centerCrop()
            .thumbnail(0.1f)
        if (defaultPlaceholderResId != 0) {
            builder.placeholder(defaultPlaceholderResId)
        }
        if (defaultErrorResId != 0) {
            builder.error(defaultErrorResId)
        }
        load(context, url, imageView, builder.build())
    }
}
