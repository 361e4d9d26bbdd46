/*
 * Receives upload outcomes: success with an index, in-progress states, and failures with a reason.
 */
package com.teldatro.oss

import android.os.Bundle

interface UploadCallback {

    fun onSuccess(state: String, bundle: Bundle?, index: Int)

    //上传中的进度文件
    fun getUpLoadState(state: String, bundle: Bundle?)

    //上传失败
    fun onFail(state: String, reason: String)
}
