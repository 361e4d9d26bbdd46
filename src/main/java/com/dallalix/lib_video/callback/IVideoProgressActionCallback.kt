/*
 * Reports download steps to a host: playing a file, success or failure of getting the download
 * link, progress, cancel, and moving to background.
 */
package com.dallalix.lib_video.callback

import com.teldatro.model.video.VideoDownLoadResult

interface IVideoProgressActionCallback {

    fun onPlayVideo(filePath: String?)

    /**
     * 获取下载链接成功
     */
    fun onGetUrlSuccess(data: VideoDownLoadResult?)

    /**
     * 获取下载链接失败
     */
    fun onGetUrlError(code: String?, msg: String?)

    /**
     * 通知下载进度
     */
    fun onDownLoadProcess(process: Int)

    /**
     * 取消下载
     */
    fun cancelDownload()

    /**
     * 后台下载
     */
    fun downloadBackground()

}
