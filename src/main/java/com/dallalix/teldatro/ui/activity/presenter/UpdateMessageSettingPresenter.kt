/*
 * Sends a changed message-notification setting to the server through MessageApi. Only errors are
 * surfaced to the IUpdateMessgaeSettingView; a successful update produces no view call.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.ui.activity.iview.IUpdateMessgaeSettingView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.message.MessageApi
import com.teldatro.api.message.MessageParamsSet
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class UpdateMessageSettingPresenter : BaseMvpPresenter<IUpdateMessgaeSettingView>(){
    override fun initialize() {
    }

    /**
     * Either flag may be null; both are forwarded as given to MessageParamsSet, together with the
     * context, the type id and a trailing null argument.
     */
    fun updateMessageConfig(httpCycleContext: HttpCycleContext,messageTypeId : Int ,noDisturbingFlag : Int? ,receiveMessageFlag : Int?){
        val params = MessageParamsSet.updateMessageConfig(httpCycleContext,messageTypeId,noDisturbingFlag,receiveMessageFlag,null)
        MessageApi.instance.updateMessageCofig(params,object : OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                //设置消息设置成功
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A null server message is replaced by an empty string before it reaches the view,
                // and the transport-failure path below does the same with msg.
                getView()?.getFailureMsg(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getFailureMsg(msg ?: "")
            }
        })
    }
}
