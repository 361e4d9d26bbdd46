/*
 * Request callback whose init sets the inherited baseDataType to the memberless BaseDataObject2
 * class.
 */
package com.oblaria.okhttplib.okhttp.callback

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.model.BaseDataObject2

open class DataHttpRequestCallback2<T> : BaseHttpRequestCallback<T>()  {
    init {
        baseDataType = BaseDataObject2::class.java
    }
}
