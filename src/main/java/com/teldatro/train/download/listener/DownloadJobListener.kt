package com.teldatro.train.download.listener

import com.teldatro.train.download.bean.DownloadInfo

/**
 * Each callback receives the whole DownloadInfo, unlike DownloadListener, which passes only the
 * key.
 */
interface DownloadJobListener {


    /**
     * 创建时回调
     * @param info
     */
    fun onCreated(info: DownloadInfo)

    /**
     * 文件开始下载时回调
     * @param info
     */
    fun onStarted(info: DownloadInfo)


    /**
     * 下载中进度更新
     * @param info
     */
    fun onRefresh(info: DownloadInfo)

    /**
     * 下载成功
     * @param info
     */
    fun onCompleted(info: DownloadInfo)
}
