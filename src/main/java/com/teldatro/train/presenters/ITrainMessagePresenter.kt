/*
 * Presenter for a training-message screen: it loads the user's messages for a category through
 * LiveApi and reports the list or an error to the attached view. It also marks one message via a
 * direct POST to service/updateMessage.action. Both requests are asynchronous, and results reach
 * the view only through their callbacks.
 */
package com.teldatro.train.presenters

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.TrainUserMessageBean
import com.teldatro.train.iview.ITrainMessageView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils

class ITrainMessagePresenter : BaseMvpPresenter<ITrainMessageView>() {

    //培训得信息
    fun getUserMessageByTrainingPage(httpCycleContext: HttpCycleContext?, category: String) {
        LiveApi.getInstance().getUserMessageByTrainingPage(
            LiveParamSet.getUserMessageByTrainingPage(
                httpCycleContext,
                category
            ),
            object : OnResponseCallback2<List<TrainUserMessageBean>>() {
                override fun onSuccess(collectListBean: List<TrainUserMessageBean>?) {
                    super.onSuccess(collectListBean)
                    // A null body on success becomes an empty list, so the view always receives a
                    // list.
                    view?.getUserMessageSuccess(collectListBean ?: emptyList())
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Server-reported errors and transport failures both end here, so the view
                    // cannot tell them apart.
                    view?.getUserMessageError()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getUserMessageError()
                }
            })
    }

    fun updateMessage(httpCycleContext: HttpCycleContext?, id: String?) {
        // A null or blank id returns without sending a request or notifying the view.
        if (StringUtils.isBlank(id)) {
            return
        }
        val params = OkHttpRequestParams(httpCycleContext)
        // The id is sent as the form body parameter msgId.
        params.addBodyParameter("msgId", id)
        OkHttpApiManager.Builder().setParams(params)
            .setUrl("service/updateMessage.action")
            .setCallback(object : OnResponseCallback<Any>() {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        // The view is used without a safe call here, and any exception is caught
                        // and printed so it does not escape the callback.
                        view.updateMessageSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Errors are passed only to the base callback, and the view is never told the
                // update failed.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }).build().start()

    }

    override fun initialize() {

    }

}
