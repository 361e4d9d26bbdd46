/*
 * Request callback whose init sets the inherited baseDataType to the Stat class.
 */
package com.oblaria.okhttplib.okhttp.callback

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat

open class DataPlatformCallback<T> : BaseHttpRequestCallback<T>()  {
    init {
        baseDataType = Stat::class.java
    }
}
