package com.teldatro.lib_utils.compress

/** Hears the result of CompressUtil.compress: the output path, or the input path with an error. */
interface CompressCallback {
    fun onCompressSuccess(imagePath: String?)

    fun onCompressFailed(imagePath: String?, error: String?)

    /** Percent done, 0..100 (videos only). */
    fun onCompressProgress(progress: Float)
}
