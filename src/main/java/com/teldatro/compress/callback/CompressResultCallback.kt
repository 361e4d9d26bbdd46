/*
 * Per-file result and progress callback used by the compression utility.
 */
package com.teldatro.compress.callback

interface CompressResultCallback {
    fun onCompressSuccess(imagePath: String?)
    fun onCompressFailed(imagePath: String?, error: String?)
    fun onCompressProgress(progress : Float)
}
