/*
 * Presenter that fetches the user's message configuration list and hands it, or an error message,
 * to the attached IReceviceMessgaeSettingView. The list is passed through unchanged and may be
 * null. No state is kept between requests.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.ui.activity.iview.IReceviceMessgaeSettingView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.message.MessageApi
import com.teldatro.api.message.MessageParamsSet
import com.teldatro.model.message.MessageConfigBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ReceviceMessageSettingPresenter : BaseMvpPresenter<IReceviceMessgaeSettingView>() {
    override fun initialize() {
    }

    fun getUserMessageConfig(httpCycleContext: HttpCycleContext) {
        MessageApi.getInstance().getMessageCofig(MessageParamsSet.getMessageConfig(httpCycleContext), object : OnResponseCallback<List<MessageConfigBean>>() {
            override fun onSuccess(list: List<MessageConfigBean>?) {
                super.onSuccess(list)
                view?.getMessageConfig(list)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A null message becomes an empty string, so the view always receives a non-null
                // String. The transport failure below follows the same rule.
                view?.getFailureMsg(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailureMsg(msg ?: "")
            }


        })
    }
}
