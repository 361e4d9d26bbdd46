/*
 * Zip progress callbacks: start with the total, one per file, then the archive or the error.
 */
package com.teldatro.utils.log

import java.io.File

/**
 * 压缩进度回调接口
 */
interface ProgressNotifier {
    fun onStart(totalItems: Int)
    fun onProgress(processedItems: Int, totalItems: Int)
    fun onComplete(zipFile: File)
    fun onError(throwable: Throwable)
}
