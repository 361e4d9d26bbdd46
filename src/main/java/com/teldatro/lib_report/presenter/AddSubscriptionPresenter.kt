/*
 * Sends a request to save a subscription and a request for event labels, and passes each outcome
 * to the attached view. Each method builds its parameters through a params-set helper from the
 * caller's cycle context and hands over an anonymous callback. That callback calls the superclass
 * handler first and then the view through a safe call, so when no view is attached the result is
 * dropped. A rejection by the server, a result-code error and a transport failure all end in
 * getFailure.
 */
package com.teldatro.lib_report.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.aireport.AiReportApi
import com.teldatro.api.aireport.AiReportParamsSet
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.lib_report.iview.IAddSubscriptionView
import com.teldatro.model.ai.event.AiSubscriptionLabel
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.model.aireport.Dep
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class AddSubscriptionPresenter:BaseMvpPresenter<IAddSubscriptionView>() {

    override fun initialize() {


    }

    /**
     * The whole subscription goes out as one request; the nullable subId is passed through
     * unchanged, along with the departments and labels.
     */
    fun saveSub(cycleContext: HttpCycleContext?,subId:Int?,subName:String?,frequencyType:Int,switchStatus:Int,depList:List<Dep>,labelList:List<AiSubscriptionLabel>){
        AiReportApi.getInstance().saveSubTask(AiReportParamsSet.saveSubTask(cycleContext,subId,subName,frequencyType,switchStatus,depList,labelList),object : OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // Success depends on the isError flag in the body, not just on reaching onSuccess;
                // when the flag is true, the body is parsed again to read the message for the
                // view.
                val isError: Boolean = JSONObject.parseObject(s).getBoolean("isError")
                if (!isError) {
                    view?.saveSuccess()
                }else{
                    val msg = JSONObject.parseObject(s).getString("message")
                    view?.getFailure(msg)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure(msg)
            }
        })
    }

    fun getEventLabelList(cycleContext: HttpCycleContext?){
        VideoApi.getInstance().getEventLabel(VideoParamsSet.getEventLabel(cycleContext),object : OnResponseCallback<List<EventLabel>>(){
            override fun onSuccess(list: List<EventLabel>?) {
                super.onSuccess(list)
                // A null list here throws rather than reaching the view.
                getView()?.getEventLabelSuccess(list!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure(errorMessage)
            }


            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure(msg)
            }
        })
    }
}
