package com.oblaria.okhttplib.okhttp

/**
 * Told the outcome of an [OkDataRequest]: the parsed `data` of the answer, or why there is none
 * (the server's message and code, or the exception of a failed call). requestId is the id that
 * [OkDataRequest.dataRequest] returned.
 */
interface DataRequestListener<T> {
    fun onSuccess(data: T?, requestId: Int)

    fun onFailure(errorMessage: String?, exception: Exception?, requestId: Int, errorCode: Int)
}
