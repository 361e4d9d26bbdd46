/*
 * Sends HTTP requests to the platform URL held by OkHttpManager through an OkHttpTask. The public
 * post and execute methods apply one millisecond timeout to the read, connect and write limits of
 * the manager's client builder. They then pass everything to executeRequest, which resolves the
 * URL, fills defaults and configures the task before starting it.
 */
package com.oblaria.okhttplib.okhttp

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

@Deprecated("已废弃. 3.9.01")
object OkHttpPlatformRequest {
    /**
     * 发送POST类型请求，超时时间30000毫秒
     *
     * @param parseString 解析字段
     * @param isCancel    是否取消上一次请求
     * @param tagUrl      请求对应的tag
     * @param params      请求参数
     * @param callback    请求回调
     */
    fun post(parseString: String?, isCancel: Boolean, showOnStart: Boolean, showOnFailure: Boolean, dataClass: Class<*>?,
             tagUrl: String?, params: OkHttpRequestParams?, callback: BaseHttpRequestCallback<Any?>?) {
        // Uses a fixed 30000 ms, so this call matches the overload below with a timeout of 30000.
        post(parseString, isCancel, showOnStart, showOnFailure, dataClass, tagUrl, params, 30000L, callback)
    }

    /**
     * 发送POST类型请求
     *
     * @param parseString 解析字段
     * @param isCancel    是否取消上一次请求
     * @param tagUrl      请求对应的tag
     * @param params      请求参数
     * @param timeout     超时时间，毫秒为单位
     * @param callback    请求回调
     */
    fun post(parseString: String?, isCancel: Boolean, showOnStart: Boolean, showOnFailure: Boolean, dataClass: Class<*>?,
             tagUrl: String?, params: OkHttpRequestParams?, timeout: Long, callback: BaseHttpRequestCallback<Any?>?) {
        // The !! throws a NullPointerException when OkHttpManager has no instance or its builder
        // is null, before any callback runs.
        val builder: OkHttpClient.Builder = OkHttpManager.getInstance()?.okHttpClientBuilder!!
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
        executeRequest(parseString, isCancel, showOnStart, showOnFailure, dataClass, OkHttpMethod.POST, tagUrl, params, builder, callback)
    }

    fun execute(method: OkHttpMethod, parseString: String?, isCancel: Boolean, showOnStart: Boolean, showOnFailure: Boolean,
                dataClass: Class<*>?, tagUrl: String?, params: OkHttpRequestParams?, timeout: Long,
                callback: BaseHttpRequestCallback<Any?>?) {
        val builder: OkHttpClient.Builder = OkHttpManager.getInstance()?.okHttpClientBuilder!!
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
        executeRequest(parseString, isCancel, showOnStart, showOnFailure, dataClass, method, tagUrl, params, builder, callback)
    }

    private fun executeRequest(parseString: String?, isCancel: Boolean, showOnStart: Boolean, showOnFailure: Boolean,
                               dataClass: Class<*>?, method: OkHttpMethod?, tagUrl: String?, params: OkHttpRequestParams?,
                               builder: OkHttpClient.Builder?, callback: BaseHttpRequestCallback<Any?>?) {
        // A null manager or a null platformUrl both end here: the callback gets code 1001 and no
        // task is created, while an empty non-null string passes on.
        val url: String = OkHttpManager.getInstance()?.platformUrl?:let {
            callback?.onFailure(1001, "url is empty !")
            return
        }
        // A null method falls back to POST and a null builder to the manager's builder.
        val task = OkHttpTask(isCancel, method ?: OkHttpMethod.POST, url, params, builder
                ?: OkHttpManager.getInstance()?.okHttpClientBuilder, callback as BaseHttpRequestCallback<Any>?)
        task.setParseKey(parseString)
        task.setDataClass(dataClass, showOnFailure)
        // toInt keeps only the low 32 bits of the nanosecond clock, so the tag can be negative.
        task.setCurrentTag(System.nanoTime().toInt())
        // Parse key, data class and tag are all set before execute starts the task.
        task.execute(showOnStart, tagUrl)
    }
}
