/*
 * Holds one process-wide download manager that passes every call on to a DownloadEngine and, for
 * callers, defines the default download folder. initialize must run first, since it creates the
 * engine that all other methods use. Task creation, listener registration, queries and destroy all
 * forward straight to that engine.
 */
package com.teldatro.train.download

import android.content.Context
import android.os.Environment
import com.teldatro.common.Constants
import com.teldatro.train.download.bean.DownloadTask
import com.teldatro.train.download.listener.DownloadJobListener
import java.io.File
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class DownloadManager private constructor() {

    companion object {

        /**
         * SYNCHRONIZED lazy initialization builds exactly one instance, even if several threads
         * call getInstance for the first time at once.
         */
        private val sInstance: DownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DownloadManager() }

        @JvmStatic
        fun getInstance(): DownloadManager {
            return sInstance
        }

        /**
         * Joins the sandbox path and the standard Downloads folder name with the platform
         * separator.
         */
        val DOWNLOAD_QUEUE_PATH: String =
            Constants.Path.SANDBOX_PATH + File.separator + Environment.DIRECTORY_DOWNLOADS
    }

    /**
     * Assigned only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mEngine: DownloadEngine

    fun initialize(context: Context, masTask: Int) {
        // The engine is built and then initialized, in that order, and masTask is passed on
        // unchanged.
        mEngine = DownloadEngine(context, masTask)
        mEngine.initialize()
    }

    /**
     * 创建一个下载任务
     *
     * @param url  下载链接
     * @param name 下载文件名
     * @param path 下载存储路径
     * @return 下载构造器
     */
    fun newTask(url: String, name: String, path: String): DownloadTask.Builder {
        // The builder is bound to the engine held at this moment and comes pre-filled with url,
        // name and path.
        return DownloadTask.Builder(mEngine)
            .url(url)
            .name(name)
            .path(path)
    }

    /**
     * 添加 DownloadJob 回调监听器
     *
     * @param downloadJobListener DownloadJob 回调监听器
     */
    fun addDownloadJobListener(downloadJobListener: DownloadJobListener) {
        mEngine.addDownloadJobListener(downloadJobListener)
    }

    /**
     * 移除 DownloadJob 回调监听器
     *
     * @param downloadJobListener DownloadJob 回调监听器
     */
    fun removeDownloadJobListener(downloadJobListener: DownloadJobListener) {
        mEngine.removeDownloadJobListener(downloadJobListener)
    }

    /**
     * 获取所有下载任务
     *
     * @return 下载任务列表
     */
    fun getAllTasks(): List<DownloadTask> {
        return mEngine.getAllTasks()
    }

    /**
     * 检测是否存在指定文件
     *
     * @param path 文件路径
     * @return TRUE 文件存在，FALSE 文件不存在
     */
    fun hasAlreadyExist(path: String): Boolean {
        return mEngine.hasAlreadyExist(path)
    }

    /**
     * 获取下载中任务数量
     *
     * @return 正在下载中的任务数量
     */
    val downloadingCount: Int
        get() = mEngine.getDownloadingCount()

    /**
     * 释放资源
     */
    fun destroy() {
        mEngine.destroy()
    }
}
