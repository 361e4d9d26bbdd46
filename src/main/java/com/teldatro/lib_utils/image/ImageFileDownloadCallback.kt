/*
 * Callback for file downloads; only onError has a default empty body.
 */
package com.teldatro.lib_utils.image

import java.io.File

interface ImageFileDownloadCallback {
    /** 下载成功，返回文件 */
    fun onSuccess(file: File?)

    /** 下载失败，返回错误信息（可能为 null） */
    fun onError(e: Exception?) {}
}
