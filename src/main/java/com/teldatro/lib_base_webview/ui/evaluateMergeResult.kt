/*
 * Sends the collected cameraList to the page by calling the named JavaScript callback, then closes
 * the dialog once the script has run.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun evaluateMergeResult(activity: BaseWebViewActivity<*, *>, callBack: String) {
    // Without mWebView the function returns early, and closeDialog is never reached.
    val view = activity.mWebView ?: return
    // 在 IO 线程拼接回调脚本
    val jsonResult = withContext(Dispatchers.IO) {
        // For callBack "onFiles", the script reads "javascript:onFiles({files:[...]})", where the
        // array is the Gson JSON of cameraList.
        val result: String = "javascript:$callBack({files:${GsonUtils.toJson(activity.cameraList)}})"
        // 返回结果
        result
    }

    // 回到调用方线程，执行 UI 更新操作
    view.evaluateJavascript(jsonResult) {
        activity.closeDialog()
    }

}
