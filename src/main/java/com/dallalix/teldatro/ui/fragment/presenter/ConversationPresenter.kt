/*
 * Sends conversation and message requests and reports the results to the attached
 * IConversationView through `view`. The session list, session deletion, group detail and user info
 * requests build a full URL on one of two hosts, chosen by a DataManager flag. They send source 2
 * and parse the raw response string by hand, looking at its "isError" flag and its "data" field.
 * The message-group calls hand both parameter building and the request itself to
 * ConversationParamsSet and ConversationApi, and get typed callbacks back. Every view call is a
 * safe call, so when `view` is null the outcome is dropped.
 */
package com.dallalix.teldatro.ui.fragment.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.ui.fragment.iview.IConversationView
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.conversation.ConversationParamsSet
import com.teldatro.api.customerservice.CustomerServiceApi
import com.teldatro.api.data.DataManager
import com.teldatro.api.pending.ConversationApi
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.conversation.MsgGroupVo
import com.teldatro.model.conversation.SecretaryMessageEntity
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.SessionBean
import com.teldatro.model.im.SessionGroupInfoBean
import com.teldatro.model.im.UserInfoBean
import com.teldatro.result.GetMessageResult
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import org.json.JSONObject

/**
 * @Description: 会话界面的逻辑处理
 */
class ConversationPresenter : BaseMvpPresenter<IConversationView>() {

    companion object {

        private const val TAG = "ConversationPresenter"
    }

    private val RETRY_COUNT = 5
    private val getConversationMethodCount = 5

    override fun resume() {
        super.resume()
    }

    /**
     * 删除消息
     */
    fun doDeleteMessagesRequest(cycleContext: HttpCycleContext?, entity: SecretaryMessageEntity) {
        // Builds the ids as JSON array text by hand. For ids 3 and 7 the loop gives "[3,7," and
        // the trim below gives "[3,7]". An empty list gives "[]".
        val builder = StringBuilder()
        builder.append("[")
        for (obj in entity.list) {
            builder.append("${obj.id},")
        }
        // Removes the trailing comma so that parseArray accepts the text. When the list is empty
        // the builder holds only "[", so nothing is removed.
        if (builder.endsWith(",")) {
            builder.deleteCharAt(builder.length - 1)
        }
        builder.append("]")
        val params = OkHttpRequestParams(cycleContext)
        // The parsed array is sent as the JSON request body.
        params.applicationJsonArray(JSONArray.parseArray(builder.toString()))
        // The path is relative, unlike the session endpoints below that build a full host URL.
        // Each override only calls super, so the view hears nothing about this deletion.
        OkHttpRequest.post("teldatro-organize/message/deleteMessages", params, object : BaseHttpRequestCallback<GetMessageResult>() {

            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(result: GetMessageResult?) {
                super.onSuccess(result)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 批量更新消息
     */
    fun doUpdateMsgBatchRequest(params: OkHttpRequestParams) {
        // The callback is null, so the outcome of the batch update never reaches the view.
        CustomerServiceApi.getInstance().doUpdateMessageBatch(params, null)
    }

    override fun destroy() {
        super.destroy()
    }

    override fun initialize() {

    }

    /**
     *
     * 获得会话列表
     */
    fun getSessionList(page: Int, limit: Int, mid: String?) {
        // The check `== true` sends both a missing DataManager instance and a false flag to the
        // second host. The same host choice is repeated in the next three request methods.
        val baseUrl = if (DataManager.getInstance()?.isFormServer == true) {
            "https://203.0.113.10:18081/"
        } else {
            "https://203.0.113.11:18081/"
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("page", page)
        params.addBodyParameter("limit", limit)
        params.addBodyParameter("source", 2)
        // The maxMid parameter is added only when mid is non-blank. A null or blank mid sends the
        // request without it.
        if (!StringUtils.isBlank(mid)) {
            params.addBodyParameter("maxMid", mid)
        }
        OkHttpRequest.get("${baseUrl}customer-server/messages/user/sessionList", params, object : StringHttpRequestCallback() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A null or blank body skips all handling, so the view gets neither a result nor a
                // failure.
                if (!StringUtils.isBlank(data)) {
                    try {
                        // optBoolean returns false when the key is absent, so a response without
                        // "isError" takes the success path.
                        if (!JSONObject(data).optBoolean("isError")) {
                            val ret = JSONObject(data).optString("data")
                            // The records array sits inside the "data" object, which comes back as
                            // a string and is parsed a second time before fastjson maps each
                            // record to a SessionBean.
                            val list: List<SessionBean>? = JSON.parseArray(JSONObject(ret).optString("records"), SessionBean::class.java)
                            // A successful response with no records also reports getFailure, so
                            // the view cannot tell an empty page from an error.
                            if (!ListUtils.isEmpty(list)) {
                                view?.getSessionResult(list!!)
                            } else {
                                view?.getFailure()
                            }
                        } else {
                            view?.getFailure()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        view?.getFailure()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getFailure()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getFailure()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 删除会话
     */
    fun deleteSession(id: Int, isGroup: Boolean) {
        val baseUrl = if (DataManager.getInstance()?.isFormServer == true) {
            "https://203.0.113.10:18081/"
        } else {
            "https://203.0.113.11:18081/"
        }
        // The body carries groupId for a group session or contactUserId for a one-to-one session,
        // never both, plus source 2.
        val json = com.alibaba.fastjson.JSONObject()
        if (isGroup) {
            json["groupId"] = id
        } else {
            json["contactUserId"] = id
        }
        json["source"] = 2
        val params = OkHttpRequestParams()
        params.applicationJson(json)
        OkHttpRequest.post("${baseUrl}customer-server/messages/user/delSession", params, object : StringHttpRequestCallback() {

            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                if (!StringUtils.isBlank(string)) {
                    try {
                        // Only a response without a true "isError" calls deleteSuccess. An error
                        // flag, a parse exception or a transport failure leaves the view uncalled.
                        if (!JSONObject(string).optBoolean("isError")) {
                            view?.deleteSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Fetches a group's detail by id and hands it to the view together with the given message.
     * When imMessage is null, nothing is reported even on success.
     */
    fun getGroupInfo(id: Int, imMessage: IMMessage?) {
        val baseUrl = if (DataManager.getInstance()?.isFormServer == true) {
            "https://203.0.113.10:18081/"
        } else {
            "https://203.0.113.11:18081/"
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", id)
        params.addBodyParameter("source", 2)
        OkHttpRequest.get(baseUrl + "customer-server/groups/detail", params, object : StringHttpRequestCallback() {

            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                if (!StringUtils.isBlank(string)) {
                    try {
                        // A true "isError", a blank "data" or a parse exception all end silently,
                        // with no failure sent to the view.
                        if (!JSONObject(string).optBoolean("isError")) {
                            val data = JSONObject(string).optString("data")
                            if (!StringUtils.isBlank(data)) {
                                // Gson maps the "data" object onto SessionGroupInfoBean.
                                val sessionGroupInfoBean = GsonUtils.fromJson(data, SessionGroupInfoBean::class.java)
                                imMessage?.let {
                                    view?.getGroupInfoResult(sessionGroupInfoBean, it)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Fetches one user's info and passes it to the view paired with the given message. It follows
     * the same silent-on-error rules as getGroupInfo.
     */
    fun getUserInfo(userId: Int, iMMessage: IMMessage?) {
        val baseUrl = if (DataManager.getInstance()?.isFormServer == true) {
            "https://203.0.113.10:18081/"
        } else {
            "https://203.0.113.11:18081/"
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("source", 2)
        OkHttpRequest.get(baseUrl + "customer-server/users/info", params, object : StringHttpRequestCallback() {

            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                if (!StringUtils.isBlank(string)) {
                    try {
                        if (!JSONObject(string).optBoolean("isError")) {
                            val data = JSONObject(string).optString("data")
                            if (!StringUtils.isBlank(data)) {
                                // Gson maps the "data" object onto UserInfoBean. The result
                                // reaches the view only when iMMessage is non-null.
                                val userInfoBean = GsonUtils.fromJson(data, UserInfoBean::class.java)
                                iMMessage?.let {
                                    view?.getUserInfoSuccess(userInfoBean, it)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * *****************************************
     * 我的消息
     * *****************************************
     */
    fun getMsgGroupList(httpCycleContext: HttpCycleContext, msgGroupRootCode: String?, tabInt: Int) {
        // The request parameters, including the root code and tab number, are built by
        // ConversationParamsSet. The typed callback receives a MsgGroupVo that has already been
        // parsed.
        ConversationApi.getInstance().getMsgGroupList(ConversationParamsSet.getMsgGroupList(httpCycleContext, msgGroupRootCode, tabInt), object : OnResponseCallback<MsgGroupVo>() {

            override fun onSuccess(o: MsgGroupVo?) {
                super.onSuccess(o)
                view?.getMsgGroupListSuccess(o!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A server-side error and a transport failure both reach the view as the same
                // getFailure call.
                view?.getFailure()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure()
            }
        })
    }

    /**
     * 根据消息分组编号设置全部已阅读
     */
    fun readAllMsg(httpCycleContext: HttpCycleContext, allReadFlag: Int?, msgCodeList: List<String>?, msgIdList: List<String>?) {
        // Marks messages read, using the flag and the code and id lists as ConversationParamsSet
        // packs them.
        ConversationApi.getInstance().readAllMsg(ConversationParamsSet.readAllMsg(httpCycleContext, allReadFlag, msgCodeList, msgIdList), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                // Success does not notify the view. Only the two error callbacks do.
                super.onSuccess(s)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure()
            }
        })
    }

    /**
     * Deletes all messages of one message group.
     */
    fun deleteAllMsg(httpCycleContext: HttpCycleContext, msgGroupCode: String?) {
        ConversationApi.getInstance().deleteAllMsg(ConversationParamsSet.deleteAllMsg(httpCycleContext, msgGroupCode), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // Success calls the same deleteSuccess as deleteSession, so the view cannot tell
                // which deletion finished.
                view?.deleteSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure()
            }
        })
    }
}
