package com.oblaria.okhttplib.okhttp.model

/**
 * The reply envelope that DataHttpRequestCallback stands for: result is the result code, desc
 * (or message) the text shown on failure, isError true for a failed request, and data the payload
 * that is parsed into the callback's type (under the request's parseKey, "data" by default).
 */
class BaseDataObject {
    var result: String? = null
    var message: String? = null
    var desc: String? = null
    var isError: Boolean = false
    var data: Any? = null
}
