/*
 * Describes one platform HTTP request and hands it to OkHttpPlatformRequest. Builder collects the
 * settings through chained setters, build copies them into a PlatformApiManager, and start passes
 * every field to OkHttpPlatformRequest.execute, which does the actual request. Parameters are
 * signed and sorted by OkHttpParamsHelper at the moment they are set on the Builder, not at build
 * or start.
 */
package com.oblaria.okhttplib.okhttp.platform

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpPlatformRequest
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

@Deprecated("已经弃用，准备删除 3.9.0.1\n  modified by jdoe 2020/11/12 .\n  Created by asmith on 2017/10/16.")
class PlatformApiManager(val okHttpMethod: OkHttpMethod, val url: String?,
                              val params: OkHttpRequestParams?, private val timeout: Long, val parseString: String?,
                              val isCancel: Boolean, val dataClass: Class<*>?,
                              var isShowOnStart: Boolean, var isShowOnFailure: Boolean, val callback: BaseHttpRequestCallback<Any?>?) {

    fun start() {
        // The constructor's values are passed in execute's own argument order, which differs from
        // the constructor's; a new field must be placed correctly in both.
        OkHttpPlatformRequest.execute(okHttpMethod, parseString, isCancel, isShowOnStart, isShowOnFailure, dataClass, url, params, timeout, callback)
    }

    /**
     * Platform http request builder
     */
    class Builder {
        // 默认执行post请求
        private var okHttpMethod = OkHttpMethod.POST
        // 是否显示请求开始加载对话框
        private var showOnStart = false
        // 是否显示请求失败吐司提示
        private var showOnFailure = false
        // 是否取消加载对话框
        private var isCancel = true
        // 超时时间 可以根据实际需要进行设置
        private var timeout: Long = 0
        // 请求地址
        private var method: String? = null
        // 请求参数
        private var params: OkHttpRequestParams? = null
        // 返回自定义实体类
        private var dataClass: Class<*>? = null
        // 返回自定义json字符串
        private var parseString: String? = null
        // 请求回调
        private var callback: BaseHttpRequestCallback<Any?>? = null

        fun setOkHttpMethod(method: OkHttpMethod): Builder {
            this.okHttpMethod = method
            return this
        }

        fun setParseString(parseString: String?): Builder {
            this.parseString = parseString
            return this
        }

        fun setCancel(cancel: Boolean): Builder {
            this.isCancel = cancel
            return this
        }

        /**
         * If this is never called, the timeout stays 0 and is passed to execute unchanged.
         */
        fun setTimeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }

        /**
         * This value becomes the manager's url. Call it before setParams, which reads it when
         * adding the base parameters.
         */
        fun setMethod(method: String?): Builder {
            this.method = method
            return this
        }

        /**
         * Base parameters are added for whatever address is set at this moment, and then the whole
         * set is signed and sorted. If setMethod is called afterwards, the parameters still
         * reflect the earlier value, which is null by default.
         */
        fun setParams(params: OkHttpRequestParams?): Builder {
            OkHttpParamsHelper.addBaseOkHttpParams(params, method)
            this.params = OkHttpParamsHelper.sortSign(params)
            return this
        }

        /**
         * This signs and sorts the same way as setParams but skips the base parameters, so the
         * address does not need to be set first.
         */
        fun setSingleParams(params: OkHttpRequestParams?): Builder {
            this.params = OkHttpParamsHelper.sortSign(params)
            return this
        }

        fun setDataClass(dataClass: Class<*>?): Builder {
            this.dataClass = dataClass
            return this
        }

        /**
         * This can only switch the flag on; the same Builder has no way to turn it off again.
         */
        fun setShowOnStart(): Builder {
            showOnStart = true
            return this
        }

        fun setShowOnFailure(): Builder {
            showOnFailure = true
            return this
        }

        fun setCallback(callback: BaseHttpRequestCallback<Any?>?): Builder {
            this.callback = callback
            return this
        }

        /**
         * Nothing is checked here: an unset address, parameters or callback goes through as null,
         * with POST, cancelable true and both prompts off by default.
         */
        fun build(): PlatformApiManager {
            return PlatformApiManager(okHttpMethod, method, params, timeout, parseString, isCancel, dataClass, showOnStart, showOnFailure, callback)
        }
    }
}
