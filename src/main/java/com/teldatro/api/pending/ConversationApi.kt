/*
 * Groups the conversation message calls: each method sends the given params to a path constant
 * from DataManager.Conversation through the inherited httpRequestLoader and reports to the
 * callback. Reads of a single group and of the unread total use GET, and every other call uses
 * POST. Calls that pass a model class have callbacks typed to that model; the rest are typed
 * String. One lazily created instance is shared through getInstance(), though the public
 * constructor still allows other instances.
 */
package com.teldatro.api.pending

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.model.conversation.MsgGroup
import com.teldatro.model.conversation.MsgGroupVo
import com.teldatro.model.conversation.SecondMessage

class ConversationApi : BaseApi() {
    companion object {
        @get:JvmName("instanceValue") private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ConversationApi() }
        @JvmStatic
        fun getInstance(): ConversationApi {
            return instance
        }
    }

    /**
     * 批量更改消息状态
     */
    fun changeAllMsgStauts(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>?
    ) {
        // The callback is nullable here, unlike the other calls in this class.
        httpRequestLoader.postFormParseRequest(
            DataManager.Conversation.CHANGE_MSG_STATUS, params, callback
        )
    }

    /**
     * 查询消息
     */
    fun getMsgGroup(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<MsgGroup>>
    ) {
        // The callback expects a list, while MsgGroup::class.java names the element type of that
        // list.
        httpRequestLoader.getFormParseRequest(
            DataManager.Conversation.GET_MSG_GROUP,
            params,
            MsgGroup::class.java,
            callback
        )
    }

    /**
     * 查询消息
     */
    fun getMsgGroupList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<MsgGroupVo>
    ) {
        httpRequestLoader.postFormParseRequest(
            DataManager.Conversation.GET_MSG_GROUP_LIST,
            params,
            MsgGroupVo::class.java,
            callback
        )
    }

    /**
     * 查询二级消息
     */
    fun getMsgList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<SecondMessage>
    ) {
        httpRequestLoader.postFormParseRequest(
            DataManager.Conversation.GET_MSG_LIST,
            params,
            SecondMessage::class.java,
            callback
        )
    }

    /**
     * 查询三级消息
     */
    fun getThreeMsgList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<SecondMessage>
    ) {
        // Uses the same SecondMessage model as getMsgList; only the path constant differs.
        httpRequestLoader.postFormParseRequest(
            DataManager.Conversation.GET_THREE_MSG_LIST,
            params,
            SecondMessage::class.java,
            callback
        )
    }

    /**
     * 一键已读消息
     */
    fun readAllMsg(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            DataManager.Conversation.READ_ALL_MSG, params, callback
        )
    }
    /**
     * 查询未读消息数量
     */
    fun getTotalUnreadMsg(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        // The count arrives typed as a String, so turning it into a number is up to the callback.
        httpRequestLoader.getFormParseRequest(
            DataManager.Conversation.GET_TOTAL_UNREAD_MSG, params, callback
        )
    }

    /**
     * 清空消息
     */
    fun deleteAllMsg(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            DataManager.Conversation.DELETE_ALL_MSG, params, callback
        )
    }

}
