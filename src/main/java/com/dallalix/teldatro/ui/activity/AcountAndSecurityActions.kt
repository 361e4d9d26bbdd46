package com.dallalix.teldatro.ui.activity

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.Constants
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * Clears the app's cache: the sandbox folder whose size the "clear cache" row shows, and the
 * cache directory. Runs on the caller's (IO) dispatcher; the toast is shown on the main thread.
 */
suspend fun clearCache(activity: AcountAndSecurityActivity) {
    StorageUtils.clearFolder(Constants.Path.SANDBOX_PATH)
    activity.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    withContext(Dispatchers.Main) {
        ToastUtil.showToast(activity, R.string.setting_clear_cache)
    }
}

/**
 * Uploads the compressed log zip as a file and, once the server names its url, records it with
 * [AcountAndSecurityActivity.saveToServer]. A failed upload shows the upload-failed toast.
 */
fun uploadLog(file: File, activity: AcountAndSecurityActivity) {
    val params = OkHttpRequestParams()
    params.addBodyParameter("token", LoginUtils.getCachedUser()?.token)
    params.addBodyParameter("upload", file)
    params.addBodyParameter("fileName", file.name)
    OkHttpRequest.post("service/uploadPicture.action", params, object : StringHttpRequestCallback() {
        override fun onSuccess(responseInfo: String?) {
            try {
                val jsonObject = JSONObject(responseInfo ?: "")
                val url = jsonObject.optJSONObject("data")?.optString("data")
                activity.saveToServer(file, url)
            } catch (e: Exception) {
                KLog.e("uploadLog", e.message)
                ToastUtil.showToast(activity, R.string.str_upload_log_failed)
            }
        }

        override fun onFailure(errorNo: Int, strMsg: String?) {
            ToastUtil.showToast(activity, R.string.str_upload_log_failed)
        }
    })
}
