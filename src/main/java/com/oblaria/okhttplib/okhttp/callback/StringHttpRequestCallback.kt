package com.oblaria.okhttplib.okhttp.callback

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback

class StringHttpRequestCallback : BaseHttpRequestCallback<String>() {
    init {
        baseRequestType = String::class.java
    }
}
