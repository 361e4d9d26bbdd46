/*
 * Logs a user in to the customer server for a token, pages through message history, and sends chat
 * messages over the event bus. Both network methods pick a base URL from the DataManager server
 * flag, send through OkHttpRequest and report to the attached ICustomerView from the response
 * callbacks. Responses are JSON with an isError flag, with the payload in data or error text in
 * message.
 */
package com.teldatro.im.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.im.event.CustomerMsgEvent
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.im.ICustomerView

import org.greenrobot.eventbus.EventBus

class CustomerPresenter : BaseMvpPresenter<ICustomerView>() {

    private var isGetingMessage = false

    fun getToken(userId: String) {
        // A missing DataManager instance makes the comparison false, so it falls back to the
        // second base URL, as a false flag does.
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://support.example/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        val bodyObject = JSONObject()
        bodyObject.put("userId", userId)

        parameters.applicationJson(bodyObject)
        OkHttpRequest.post("${userURL}customer-server/users/login", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        // A blank body skips every branch, so the view gets no getTokenResult call
                        // at all.
                        if (!StringUtils.isBlank(response)) {
                            try {
                                // optBoolean returns false when isError is absent, so a response
                                // without that key is handled as a success.
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                                if (!isError) {
                                    val token = org.json.JSONObject(response).optString("data")
                                    // The first argument is the error flag: false here, with the
                                    // token taken as the string value of data.
                                    view?.getTokenResult(false, token)
                                } else {
                                    val message = org.json.JSONObject(response).optString("message")
                                    view?.getTokenResult(true, message)
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                                // Malformed JSON is reported as an error carrying the exception
                                // message.
                                view?.getTokenResult(true, exception.message)
                            }
                        }
                    }

                    // Both this and onFailure report an error to the view with the text they
                    // received; the result or error code is dropped.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getTokenResult(true, errorMessage)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.getTokenResult(true, msg)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                })
    }

    /**
     * Requests one page of message history for userId, with page and limit passed as request
     * parameters.
     */
    fun getMsgRecord(userId: String, page: Int, limit: Int) {
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://support.example/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        parameters.addBodyParameter("page", page)
        parameters.addBodyParameter("limit", limit)
        parameters.addBodyParameter("userId", userId)

        OkHttpRequest.get("${userURL}customer-server/messages/history", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        if (!StringUtils.isBlank(response)) {
                            try {
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                                if (!isError) {
                                    val data = org.json.JSONObject(response).optString("data")
                                    // data holds a JSON object as text; its records array is
                                    // parsed into IMMessage objects by fastjson.
                                    val list = JSON.parseArray(org.json.JSONObject(data).optString("records"), IMMessage::class.java)

                                    // Here the first argument means success, the reverse of
                                    // getTokenResult's flag.
                                    view?.getRecordResult(true, list)
                                } else {
                                    // Every failure path hands the view an empty list rather than
                                    // null, together with false.
                                    view?.getRecordResult(false, ArrayList<IMMessage>())
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                                view?.getRecordResult(false, ArrayList<IMMessage>())
                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getRecordResult(false, ArrayList<IMMessage>())
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.getRecordResult(false, ArrayList<IMMessage>())
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                })
    }

    /**
     * No network call here: the message is posted as a CustomerMsgEvent for EventBus subscribers,
     * and the view is then told of success at once, before any delivery result.
     */
    fun sendMessage(message: ChatMessage, isTry: Boolean) {
        EventBus.getDefault().post(CustomerMsgEvent(message))
        try {
            view?.onSendMessageSuccess(message.message, isTry)
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * No setup is needed; all work starts from the public request methods.
     */
    override fun initialize() {

    }
}
