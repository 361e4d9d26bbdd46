/*
 * No-op download hooks for start, failure, completion and progress with speed.
 */
package com.oblaria.okhttplib.okhttp.callback

open class FileDownloadCallback {
    open fun onStart() {}

    open fun onFailure() {}

    open fun onDone() {}

    open fun onProgress(progress: Int, networkSpeed: Long) {}
}
