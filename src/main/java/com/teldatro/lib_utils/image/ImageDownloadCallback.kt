package com.teldatro.lib_utils.image

import android.graphics.Bitmap

/**
 * Only onSuccess must be implemented. Failures are ignored unless onError is overridden.
 */
interface ImageDownloadCallback {
    /**
     * 成功。
     * @param bitmap 下载成功的图片（Bitmap）
     */
    fun onSuccess(bitmap: Bitmap?)

    /**
     * 失败。
     * @param e 异常信息
     */
    fun onError(e: Exception?) {}
}
