/*
 * Fetches training messages for a category through LiveApi and updates a single message by id via
 * OkHttpApiManager, reporting to an ITrainMessageView. The fetch reports each outcome, but the
 * update notifies the view only on success.
 */
package com.teldatro.train.presenter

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
    override fun initialize() {

    }

    fun getUserMessageByTrainingPage(httpCycleContext: HttpCycleContext?,category:String){
        LiveApi.getInstance().getUserMessageByTrainingPage(LiveParamSet.getUserMessageByTrainingPage(httpCycleContext,category),
                object : OnResponseCallback2<List<TrainUserMessageBean>>(){
                    override fun onSuccess(data: List<TrainUserMessageBean>?) {
                        super.onSuccess(data)
                        // A null body becomes an empty list, so the view never receives null here.
                        view?.getUserMessageSuccess(data ?: emptyList())
                    }

                    // Server-reported errors and request failures both end in getUserMessageError.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getUserMessageError()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getUserMessageError()
                    }
                })
    }


    fun updateMessage(httpCycleContext: HttpCycleContext?, id: String?) {
        // A blank id returns before any request is built, and the view receives no callback.
        if (StringUtils.isBlank(id)) {
            return
        }
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("msgId", id)
        OkHttpApiManager.Builder()
                .setParams(params)
                .setUrl("service/updateMessage.action")
                .setCallback(object : OnResponseCallback<Any>() {
                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        try {
                            // Exceptions thrown by updateMessageSuccess are printed and swallowed.
                            view.updateMessageSuccess()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Both error paths only defer to the base callback, so a failed update leaves
                    // the view without any callback.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
                .build().start()
    }

}
