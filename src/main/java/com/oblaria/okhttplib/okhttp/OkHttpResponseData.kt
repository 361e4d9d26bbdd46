package com.oblaria.okhttplib.okhttp

import okhttp3.Headers
import okhttp3.Response

/**
 * What OkHttpTask learns about one call before it is handed to the callback on the main thread.
 */
class OkHttpResponseData {
    var isResponseNull: Boolean = true
    var isTimeout: Boolean = false
    var isSocketException: Boolean = false
    var isSuccess: Boolean = false
    var code: Int = 0
    var message: String? = null
    var response: String? = null
    var headers: Headers? = null
    var httpResponse: Response? = null
}
