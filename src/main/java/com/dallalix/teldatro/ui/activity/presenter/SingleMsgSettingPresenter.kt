/*
 * Presenter for the settings of one message type: it reads a single configuration by type code and
 * sends updated flags for a type id, working with the attached ISingleMsgSettingView. Both
 * requests go through the shared MessageApi instance with parameters built by MessageParamsSet.
 * Failures of either request reach the view through getFailureMsg, with null text replaced by an
 * empty string.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.ui.activity.iview.ISingleMsgSettingView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.message.MessageApi
import com.teldatro.api.message.MessageParamsSet
import com.teldatro.model.conversation.SingleMsgConfig
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class SingleMsgSettingPresenter : BaseMvpPresenter<ISingleMsgSettingView>() {
    override fun initialize() {
    }

    /**
     * All four values are nullable and are forwarded unchanged to
     * MessageParamsSet.updateMessageConfig.
     */
    fun updateMessageConfig(httpCycleContext: HttpCycleContext, messageTypeId:Int?, noDisturbingFlag:Int?, receiveMessageFlag:Int?,importanceFlag:Int?){
        MessageApi.getInstance().updateMessageCofig(MessageParamsSet.updateMessageConfig(httpCycleContext,messageTypeId, noDisturbingFlag, receiveMessageFlag,importanceFlag),object :OnResponseCallback<String>(){
            // A successful update makes no view call, so the view hears back only when the request
            // fails.
            override fun onSuccess(s: String?) {
                super.onSuccess(s)

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailureMsg(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailureMsg(msg ?: "")
            }

        })
    }

    fun getSingleMessageConfig(httpCycleContext: HttpCycleContext, msgTypeCode:String?){
        MessageApi.getInstance().getSingleMessageConfig(MessageParamsSet.getSingleMessageConfig(httpCycleContext, msgTypeCode),object :OnResponseCallback<SingleMsgConfig>(){
            override fun onSuccess(singleMsgConfig: SingleMsgConfig?) {
                super.onSuccess(singleMsgConfig)
                // The parsed config goes straight to the view and may be null.
                view?.getSingleMessageConfig(singleMsgConfig)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailureMsg(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailureMsg(msg ?: "")
            }

        })
    }
}
