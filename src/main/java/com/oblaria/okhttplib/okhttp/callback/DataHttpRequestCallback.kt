/*
 * Request callback whose init sets the inherited baseDataType to BaseDataObject; a subclass init
 * runs afterwards and can replace it.
 */
package com.oblaria.okhttplib.okhttp.callback

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.model.BaseDataObject

open class DataHttpRequestCallback<T> : BaseHttpRequestCallback<T>()  {
    init {
        baseDataType = BaseDataObject::class.java
    }
}
