package com.teldatro.retrofits

/**
 * Request callback; onResponse may get null, onError carries code and message.
 */
interface RResponse<T> {

    /**
     *@params: response 请求的数据
     *@response: void
     */
    fun onResponse(response: T?)

    /**
     *@params:  errorCode
     *@params:  errorMsg
     *@response: void
     */
    fun onError(errorCode: Int, errorMsg: String?)
}
