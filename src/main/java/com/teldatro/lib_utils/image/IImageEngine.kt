package com.teldatro.lib_utils.image

import android.content.Context
import android.widget.ImageView

/**
 * 图片加载引擎接口，使用策略模式让底层框架可替换。
 * 实现类可以基于任何底层框架，例如 Glide 或 Coil。
 */
interface IImageEngine {

    /**
     * 加载图片到 ImageView。
     *
     * @param context 上下文
     * @param url     图片URL（可以是 String 或 Uri）
     * @param imageView 目标ImageView
     * @param options 加载选项，例如占位图、错误图等
     */
    fun load(context: Context?, url: Any?, imageView: ImageView?, options: ImageOptions?)

    /**
     * 以 Bitmap 形式下载图片
     */
    fun download(context: Context?, url: Any?, callback: ImageDownloadCallback?)

    /**
     * 以 File 形式下载图片，并返回其本地路径。
     */
    fun downloadToFile(context: Context?, url: Any?, callback: ImageFileDownloadCallback?)

    /**
     * 预加载图片到缓存中，但不显示。
     */
    fun preload(context: Context?, url: Any?)

    /**
     * 取消为 ImageView 加载图片的请求
     */
    fun cancel(context: Context?, imageView: ImageView?)

    /**
     * 暂停请求
     * 在页面滚动等场景下主动暂停（注意：Glide 会根据 Activity/Fragment 生命周期自动处理暂停/恢复）
     */
    fun pauseRequests(context: Context?)

    /**
     * 恢复请求
     * 在需要恢复之前被主动暂停的请求时调用
     */
    fun resumeRequests(context: Context?)

    /**
     * 清除内存缓存
     * 通常会在系统内存不足的回调中被调用。
     */
    fun clearMemory(context: Context?)

    /**
     * 清除磁盘缓存
     */
    fun clearDiskCache(context: Context?)
}
