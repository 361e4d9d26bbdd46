package com.oblaria.okhttplib.okhttp.callback

class FileDownloadCallback {
    fun onStart() {}

    fun onFailure() {}

    fun onDone() {}

    fun onProgress(progress: Int, networkSpeed: Long) {}
}
