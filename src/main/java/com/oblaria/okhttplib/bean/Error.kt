package com.oblaria.okhttplib.bean

/**
 * A failed request's error code and message, as handed to
 * BaseHttpRequestCallback.onFailure(error).
 */
class Error(var code: Int, var msg: String?)
