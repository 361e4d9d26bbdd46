/*
 * Fetches a page of messages and marks a single message read, passing each outcome to the attached
 * view. getWDZTrialList sends its request through MysteryShoppingApi and parses the JSON body into
 * MysteryShoppingMsgModel. updateMessage posts msgId to a fixed path through OkHttpApiManager.
 * Each callback calls the superclass handler first and then forwards to the view.
 */
package com.teldatro.mysteryshopping.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.mysteryshopping.MysteryShoppingApi
import com.teldatro.api.mysteryshopping.MysteryShoppingParamsSet
import com.teldatro.model.mysteryshopping.MysteryShoppingMsgModel
import com.teldatro.mysteryshopping.iview.IMysteryMessageShoppingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils

class IMessageMysteryShoppingPresenter : BaseMvpPresenter<IMysteryMessageShoppingView>() {

    override fun initialize() {

    }

    fun getWDZTrialList(httpCycleContext: HttpCycleContext, pageNum: Int, pageSize: Int){
        MysteryShoppingApi.getInstance()?.getWDZMessageTrialList(
            MysteryShoppingParamsSet.getMessageWDZTrialList(httpCycleContext, pageNum ,pageSize), object : OnResponseStringCallback(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // A null or empty body counts as a failure and reports an empty message
                    // instead of being parsed.
                    if(data.isNullOrEmpty()){
                        view?.getWDZTrialListError("")
                    }else{
                        val result = GsonUtils.fromJson(data, MysteryShoppingMsgModel::class.java)
                        view?.getWDZTrialListSuccess(result)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // toString turns a null message into the text "null" before it reaches the
                    // view.
                    view?.getWDZTrialListError(errorMessage.toString())
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getWDZTrialListError(msg.toString())
                }
            })
    }

    /**
     * @desc 设置消息为已读
     */
    fun updateMessage(httpCycleContext: HttpCycleContext?, id: String?) {
        // A blank id sends no request and triggers no view callback.
        if (StringUtils.isBlank(id)) {
            return
        }
        // The id is sent as the body parameter msgId.
        val params = OkHttpRequestParams(httpCycleContext).apply {
            addBodyParameter("msgId", id)
        }

        // build() assembles the request from the params, path and callback, and start() sends it,
        // with results arriving in the callback below.
        OkHttpApiManager.Builder().setParams(params).setUrl("teldatro-organize/message/updateMessage").setCallback(object :
            OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                // Exceptions thrown while notifying the view are caught and printed, so they do
                // not escape the response callback.
                try {
                    view.updateMessageSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.updateMessageError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.updateMessageError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).build().start()

    }

}
