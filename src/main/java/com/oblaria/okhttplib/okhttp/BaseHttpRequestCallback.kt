package com.oblaria.okhttplib.okhttp

import com.oblaria.okhttplib.okhttp.platform.Stat
import java.lang.reflect.Type

/**
 * HTTP request callback
 *
 * @param <T> Data object class
 */
open class BaseHttpRequestCallback<T> {
    /**
     * Resolved in init from javaClass, so it reflects the runtime subclass, not
     * BaseHttpRequestCallback itself. Each new callback instance repeats the lookup.
     */
    @JvmField
    var baseRequestType: Type? = null
    /**
     * Not assigned in this class; stays null until a caller sets it.
     */
    @JvmField
    var baseDataType: Type? = null

    /**
     * This runs before any subclass initializer, so subclass fields are not yet set when the type
     * is resolved.
     */
    init {
        baseRequestType = ClassTypeReflect.getModelClazz(javaClass)
    }

    /**
     * Request started
     */
    open fun onStart() {

    }

    /**
     * @param progress    Progress
     * @param networkSpeed Network speed
     * @param done  Whether finished
     */
    open fun onProgress(progress: Int,
                        networkSpeed: Long, done: Boolean) {

    }

    /**
     * @param data Data object
     */
    open fun onSuccess(data: T?) {

    }

    /**
     * @param data  Data object
     * @param stat  Request status
     */
    open fun onSuccess(data: T?, stat: Stat?) {

    }

    /**
     * @param data  Data object Collection
     * @param total  Data total
     */
    open fun onSuccess(data: T?, total: Int?) {

    }

    /**
     * @param data  Data object Collection
     * @param stat  Request status
     * @param total  Data total
     */
    open fun onSuccess(data: T?, stat: Stat?, total: Int?) {

    }

    /**
     * Request succeeded with an error result
     * @param resultCode    Result message from backend
     * @param errorMessage  Result message from frontend
     */
    open fun onSuccessError(resultCode: String?, errorMessage: String?) {

    }

    /**
     * Request succeeded with an error result
     * @param stat  Request status
     */
    open fun onSuccessError(stat: Stat?) {

    }

    /**
     * Request failed
     * @param errorCode Request errorCode
     * @param msg   ErrorMessage
     */
    open fun onFailure(errorCode: Int, msg: String?) {
        onFailure(com.oblaria.okhttplib.bean.Error(errorCode, msg))
    }

    /**
     * Request failed, the code and message as one [com.oblaria.okhttplib.bean.Error]
     */
    open fun onFailure(error: com.oblaria.okhttplib.bean.Error?) {

    }

    /**
     * Request finished
     */
    open fun onFinish() {

    }


}
