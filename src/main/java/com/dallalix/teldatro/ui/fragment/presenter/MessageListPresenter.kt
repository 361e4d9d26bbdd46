/*
 * Fetches conversation messages and marks them read. It passes parameters built by
 * ConversationParamsSet to the shared ConversationApi instance and reports the results to the
 * attached IMessageListView. Both requests send every error, whether a result error or a transport
 * failure, to the same getFailureMsg callback with only the message text.
 */
package com.dallalix.teldatro.ui.fragment.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.ui.fragment.iview.IMessageListView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.conversation.ConversationParamsSet
import com.teldatro.api.pending.ConversationApi
import com.teldatro.model.conversation.SecondMessage
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MessageListPresenter : BaseMvpPresenter<IMessageListView>() {
    override fun initialize() {
    }

    /**
     * Loads one page of messages for msgCode. unreadFlag, pageNum and pageSize pass through
     * unchanged, and the SecondMessage result, possibly null, goes to getMsgSuccess.
     */
    fun getMessageList(httpCycleContext: HttpCycleContext, msgCode: String?, unreadFlag: Int, pageNum: Int, pageSize: Int) {
        ConversationApi.getInstance().getMsgList(ConversationParamsSet.getMsgList(httpCycleContext, msgCode, unreadFlag, pageNum, pageSize), object : OnResponseCallback<SecondMessage>() {
            override fun onSuccess(secondMessage: SecondMessage?) {
                super.onSuccess(secondMessage)
                view?.getMsgSuccess(secondMessage)

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailureMsg(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailureMsg(msg)
            }
        })
    }


    /**
     * 一键已读
     */

    fun readAllMsg(httpCycleContext: HttpCycleContext, allReadFlag: Int?, msgCodeList: List<String>?, msgIdList: List<String>?) {
        // allReadFlag and both id lists may be null and are handed to the parameter builder as
        // given. The response string is not read: any success leads to readMsgSuccess.
        ConversationApi.getInstance().readAllMsg(ConversationParamsSet.readAllMsg(httpCycleContext, allReadFlag, msgCodeList, msgIdList), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                view?.readMsgSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailureMsg(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailureMsg(msg)
            }
        })
    }


}
