/*
 * Callback typed to fastjson JSONObject, with inherited baseRequestType set to JSONObject's class.
 */
package com.oblaria.okhttplib.okhttp.callback

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback

open class JsonHttpRequestCallback : BaseHttpRequestCallback<JSONObject>() {
    init {
        baseRequestType = JSONObject::class.java
    }
}
