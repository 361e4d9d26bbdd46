/*
 * Callback for String results; init sets the inherited baseRequestType to String.
 */
package com.oblaria.okhttplib.okhttp.callback

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback

open class StringHttpRequestCallback : BaseHttpRequestCallback<String>() {
    init {
        baseRequestType = String::class.java
    }
}
