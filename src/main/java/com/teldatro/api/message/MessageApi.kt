/*
 * Wraps the message-config endpoints on the inherited httpRequestLoader, passing caller-built
 * params and the callback through to a DataManager.MessageConfig endpoint. The two reads use the
 * GET form helper and name the model class to parse into. The update uses the POST form helper and
 * returns a String. A single instance is created lazily through the companion.
 */
package com.teldatro.api.message

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.model.conversation.SingleMsgConfig
import com.teldatro.model.message.MessageConfigBean

/**
 * Message-config requests. Unlike LabelApi, callbacks here are non-null.
 */
class MessageApi : BaseApi() {

    companion object {
        @get:JvmName("instanceValue")
        val instance: MessageApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageApi()
        }
        @JvmStatic
        fun getInstance(): MessageApi = instance
    }

    /**
     * The element class MessageConfigBean is passed while the callback receives a List of it.
     */
    fun getMessageCofig(params: OkHttpRequestParams?, callback: OnResponseCallback<List<MessageConfigBean>>) {
        httpRequestLoader.getFormParseRequest(
                DataManager.MessageConfig.GET_USER_MESSAGE_CONFIG,
                params,
                MessageConfigBean::class.java,
                callback)
    }

    fun updateMessageCofig(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest(
                DataManager.MessageConfig.UPDATE_USER_MESSAGE_CONFIG,
                params,
                callback)
    }

    fun getSingleMessageConfig(params: OkHttpRequestParams?, callback: OnResponseCallback<SingleMsgConfig>) {
        httpRequestLoader.getFormParseRequest(
                DataManager.MessageConfig.GET_SINGLE_MESSAGE_CONFIG,
                params,
                SingleMsgConfig::class.java,
                callback)
    }
}
