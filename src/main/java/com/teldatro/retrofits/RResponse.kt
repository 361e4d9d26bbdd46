package com.teldatro.retrofits

/**
 * Request callback; onResponse may get null, onError carries code and message.
 */
abstract class RResponse<T> {

    /**
     *@params: response 请求的数据
     *@response: void
     */
    abstract fun onResponse(response: T?)

    /**
     *@params:  errorCode
     *@params:  errorMsg
     *@response: void
     */
    abstract fun onError(errorCode: Int, errorMsg: String?)
}
