package com.teldatro.lib_base_webview.utils

/**
 * 下载文件类型
 */
object DownloadFileType {
    /**
     * PDF文件
     */
    val PDF = "pdf"

    /**
     * 文档文件doc
     */
    val DOC = "doc"

    /**
     * 图片
     */
    val PIC = "pic"

    /**
     * 视频文件mp4
     */
    val MP4 = "mp4"
}
