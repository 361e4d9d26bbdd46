/*
 * Loads one page of message categories for the list screen and marks chosen messages as read on
 * the server. Only a successful page load reaches the view. Errors on either request stop at the
 * base callback, and the read request gives the view no result at all.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmMessageListView
import com.teldatro.model.crm.CrmMessageData
import com.teldatro.model.crm.CrmMessageTypeInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmMessageListPresenter: BaseMvpPresenter<ICrmMessageListView>() {
    override fun initialize() {

    }


    /*
   消息分类列表数据
    */
    fun getMessageList(cycleContext: HttpCycleContext?, pageNum: Int, pageSize: Int, isRefresh: Boolean) {
        val messageListSet = CrmParamSet.getMessageList(cycleContext, pageNum, pageSize, "")

        CrmApi.getInstance().getMessageList(messageListSet, object : OnResponseCallback<CrmMessageData?>() {
            override fun onSuccess(data: CrmMessageData?) {
                super.onSuccess(data)
                view?.run {
                    // isRefresh is echoed back as given, since the callback has no other way to
                    // know which kind of load started it.
                    onGetMessageList(data, isRefresh)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                // No view call happens on error, so the view keeps whatever state it had before
                // the request.
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

            }

        })
    }

    /*
    点击用户消息列表item变成已读方法
     */
    fun postReadMessage(cycleContext: HttpCycleContext?, messageList: List<CrmMessageTypeInfo>) {
        // The whole list is handed to CrmParamSet in one call, so a single request covers every
        // message in it.
        val readMessageSet = CrmParamSet.postReadMessage(cycleContext, messageList, "")

        CrmApi.getInstance().postReadMessage(readMessageSet, object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)

            }
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })
    }
}
