/*
 * Network side of a chat screen covering one-to-one and group conversations: login for a token,
 * user and group lookups, paged history, offline and top message cleanup, and sending through the
 * event bus. Every request picks one of two base URLs from the DataManager server flag and carries
 * source 2, and replies are JSON with an isError flag and a data payload. Results go to the
 * attached ImChatView; several methods override only onSuccess and just log failures, so the view
 * hears nothing when those fail.
 */
package com.teldatro.im.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.im.event.ImMsgEvent
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.GroupInfoBean
import com.teldatro.model.im.GroupUser
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.UserInfoBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.im.ImChatView

import org.greenrobot.eventbus.EventBus

class ImChatPresenter : BaseMvpPresenter<ImChatView>() {

    /**
     * Same login call as the customer presenter's, but with source 2 in the JSON body; the view
     * receives getTokenResult(false, token) on success and getTokenResult(true, text) on any
     * error.
     */
    fun getToken(userId: String) {
        // A missing DataManager instance or a false flag selects the second base URL.
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://203.0.113.11:18081/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        val bodyObject = JSONObject()
        bodyObject.put("userId", userId)
        bodyObject.put("source", 2)
        // applicationJson sends the body as JSON; the lookup methods below use addBodyParameter on
        // GET requests instead.
        parameters.applicationJson(bodyObject)
        OkHttpRequest.post("${userURL}customer-server/users/login", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        // A blank body ends the call with no view callback.
                        if (!StringUtils.isBlank(response)) {
                            try {
                                // A missing isError reads as false, so such a response is treated
                                // as a success and data is taken as the token.
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                                if (!isError) {
                                    val token = org.json.JSONObject(response).optString("data")
                                    // false is the error flag, so the token itself is the text of
                                    // data.
                                    view?.getTokenResult(false, token)
                                } else {
                                    val message = org.json.JSONObject(response).optString("message")
                                    view?.getTokenResult(true, message)
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                                view?.getTokenResult(true, exception.message)
                            }
                        }
                    }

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
     * Fetches one user's info by id. Only onSuccess is overridden, so errors and transport
     * failures produce no view callback here.
     */
    fun getUserInfo(userId: Int) {
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://203.0.113.11:18081/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        parameters.addBodyParameter("userId", userId)
        parameters.addBodyParameter("source", 2)
        OkHttpRequest.get("${userURL}customer-server/users/info", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        if (!StringUtils.isBlank(response)) {
                            try {
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                                if (!isError) {
                                    val data = org.json.JSONObject(response).optString("data")
                                    // A missing or blank data field skips the callback.
                                    if (!StringUtils.isBlank(data)) {
                                        // data is a JSON object as text, mapped to UserInfoBean
                                        // with Gson; a parse error is caught and only logged.
                                        val info = GsonUtils.fromJson(data, UserInfoBean::class.java)
                                        view?.getUserInfoSuccess(info)
                                    }
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }

                })
    }

    /**
     * Lists the members of a group; the data array is parsed by fastjson into GroupUser objects.
     * Like getUserInfo, it reports only success.
     */
    fun getGroupUser(groupId: Int) {
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://203.0.113.11:18081/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        parameters.addBodyParameter("groupId", groupId)
        parameters.addBodyParameter("source", 2)
        OkHttpRequest.get("${userURL}customer-server/groups/users", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        if (!StringUtils.isBlank(response)) {
                            try {
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                                if (!isError) {
                                    val data = org.json.JSONObject(response).optString("data")
                                    if (!StringUtils.isBlank(data)) {
                                        val info = JSON.parseArray(data, GroupUser::class.java)
                                        view?.getGroupUserResult(info)
                                    }
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }

                })
    }

    /**
     * Loads a group's details by id; isRecord is not sent to the server, only handed back
     * unchanged to getGroupInfoResult along with the parsed GroupInfoBean.
     */
    fun getGroupInfo(id: Int, isRecord: Boolean) {
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://203.0.113.11:18081/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        parameters.addBodyParameter("id", id)
        parameters.addBodyParameter("source", 2)
        OkHttpRequest.get("${userURL}customer-server/groups/info", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        if (!StringUtils.isBlank(response)) {
                            try {
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                                if (!isError) {
                                    val data = org.json.JSONObject(response).optString("data")
                                    if (!StringUtils.isBlank(data)) {
                                        val info = GsonUtils.fromJson(data, GroupInfoBean::class.java)
                                        view?.getGroupInfoResult(info, isRecord)
                                    }
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }

                })
    }

    /**
     * Fetches one page of history for a contact or a group. isGroup decides the key for
     * contactUserId: for example isGroup true with 42 sends groupId=42, while false sends
     * contactUserId=42.
     */
    fun getMsgRecord(userId: String, contactUserId: Int, page: Int, limit: Int, isGroup: Boolean) {
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://203.0.113.11:18081/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        parameters.addBodyParameter("source", 2)
        parameters.addBodyParameter("page", page)
        parameters.addBodyParameter("limit", limit)
        if (isGroup) {
            parameters.addBodyParameter("groupId", contactUserId)
        } else {
            parameters.addBodyParameter("contactUserId", contactUserId)
        }

        OkHttpRequest.get("${userURL}customer-server/messages/user/history", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        if (!StringUtils.isBlank(response)) {
                            try {
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                                if (!isError) {
                                    val data = org.json.JSONObject(response).optString("data")
                                    if (!StringUtils.isBlank(data)) {
                                        // The records array inside the data object is parsed into
                                        // IMMessage objects.
                                        val list = JSON.parseArray(org.json.JSONObject(data).optString("records"), IMMessage::class.java)

                                        // true marks success; errors go to getOnFailure instead of
                                        // this callback.
                                        view?.getRecordResult(true, list)
                                    } else {
                                        // A blank data field still counts as success but passes
                                        // null, so the view must accept a null list.
                                        view?.getRecordResult(true, null)
                                    }
                                } else {
                                    // Server-side errors pass the message field; transport and
                                    // parse failures below pass their own text the same way.
                                    view?.getOnFailure(org.json.JSONObject(response).optString("message"))
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                                view?.getOnFailure(exception.message)
                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getOnFailure(errorMessage)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.getOnFailure(msg)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Asks the server to delete offline messages for a contact or a group, putting the id under
     * groupId or contactUserId according to isGroup, in a JSON body.
     */
    fun delOfflineMsg(id: Int, isGroup: Boolean) {
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://203.0.113.11:18081/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        val bodyObject = JSONObject()
        if (isGroup) {
            bodyObject.put("groupId", id)
        } else {
            bodyObject.put("contactUserId", id)
        }
        bodyObject.put("source", 2)

        parameters.applicationJson(bodyObject)
        OkHttpRequest.post("${userURL}customer-server/messages/user/delOfflineMessage", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        if (!StringUtils.isBlank(response)) {
                            try {
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                                if (!isError) {
                                    // Only a reply whose isError is false or absent calls back;
                                    // every other outcome is just logged or ignored.
                                    view?.delOfflineMsgSuccess()
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }

                })
    }

    /**
     * Fetches a group's top messages and hands only the first one to the view's getTopMessage.
     */
    fun getTopMessage(groupId: Int) {
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://203.0.113.11:18081/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        parameters.addBodyParameter("source", 2)
        parameters.addBodyParameter("groupId", groupId)
        OkHttpRequest.get("${userURL}customer-server/messages/user/topMessage", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        if (!StringUtils.isBlank(response)) {
                            try {
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                                if (!isError) {
                                    val list = JSON.parseArray(org.json.JSONObject(response).optString("data"), IMMessage::class.java)
                                    // An empty or missing data array makes list[0] throw; the
                                    // catch logs it and the view receives nothing.
                                    view?.getTopMessage(list[0])
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }

                })
    }

    /**
     * Deletes a group's top message identified by mid, sent with groupId and source in a JSON
     * body; nothing is reported back to the view.
     */
    fun delTopMessage(groupId: Int, mid: Long) {
        val userURL = when {
            DataManager.getInstance()?.isFormServer() == true -> "https://203.0.113.11:18081/"
            else -> "https://203.0.113.10:18081/"
        }

        val parameters = OkHttpRequestParams()
        val bodyObject = JSONObject()
        bodyObject.put("groupId", groupId)
        bodyObject.put("source", 2)
        bodyObject.put("mid", mid)

        parameters.applicationJson(bodyObject)
        OkHttpRequest.post("${userURL}customer-server/messages/user/delTopMessage", parameters,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        if (!StringUtils.isBlank(response)) {
                            try {
                                val isError = org.json.JSONObject(response).optBoolean("isError")
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }

                })
    }

    @JvmOverloads
    fun sendMessage(message: ChatMessage, isTry: Boolean = false) {
        // Posts an ImMsgEvent for EventBus subscribers, then reports success to the view straight
        // away, before any delivery outcome is known.
        EventBus.getDefault().post(ImMsgEvent(message))
        try {
            view?.onSendMessageSuccess(message.message, isTry)
        } catch (exception: Exception) {
            // Exceptions thrown by the view callback are caught and logged, so they do not escape
            // to the caller.
            exception.printStackTrace()
        }
    }

    /**
     * No setup is needed; every request starts from the public methods above.
     */
    override fun initialize() {

    }
}
