/*
 * Loads subscription messages and subscription tasks, deletes a task and marks a message as read,
 * passing each outcome to the attached view. Each request is built by a params-set helper from the
 * caller's cycle context. An anonymous callback handles it, calling the superclass handler before
 * it reaches the view through a safe call. Errors from the message list go to getSubMsgFailure,
 * while the other three requests share getFailure, so the view can tell the two kinds apart.
 * Delete and read return plain strings, and delete checks the isError flag in the body itself.
 */
package com.teldatro.lib_report.presenter

import android.app.Activity

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.aireport.AiReportApi
import com.teldatro.api.aireport.AiReportParamsSet
import com.teldatro.lib_report.iview.IReportSubscriptionView
import com.teldatro.model.aireport.SubMsg
import com.teldatro.model.aireport.SubReport
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ReportSubscriptionPresenter:BaseMvpPresenter<IReportSubscriptionView>() {

    override fun initialize() {

    }

    /**
     * Every filter except paging is nullable and is passed through unchanged; pageNumber and
     * pageSize are required.
     */
    fun subMsg(cycleContext: HttpCycleContext?,subName: String?,frequencyType: Int?,startTime: String?,endTime: String?,isView: Int?,pageNumber: Int,pageSize: Int){
        AiReportApi.getInstance().subMsg(AiReportParamsSet.subMsg(cycleContext, subName, frequencyType, startTime, endTime, isView, pageNumber, pageSize),object : OnResponseCallback<SubMsg>(){
            override fun onSuccess(bean: SubMsg?) {
                super.onSuccess(bean)
                // Only the page's records go to the view; a null bean throws at the !!.
                view?.getSubMsgList(bean!!.records)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getSubMsgFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getSubMsgFailure(msg)
            }
        })
    }

    /**
     * Takes no filters beyond the cycle context and hands the records of the result to
     * getSubTaskList.
     */
    fun subTask(cycleContext: HttpCycleContext?){
        AiReportApi.getInstance().subTask(AiReportParamsSet.subTask(cycleContext),object : OnResponseCallback<SubReport>(){
            override fun onSuccess(bean: SubReport?) {
                super.onSuccess(bean)
                view?.getSubTaskList(bean!!.records)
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

    fun deleteSub(activity: Activity,cycleContext: HttpCycleContext?,subId:Int){
        // This is the only callback given the Activity; the other requests use the no-argument
        // constructor.
        AiReportApi.getInstance().deleteSubTask(AiReportParamsSet.deleteSubTask(cycleContext,subId),object : OnResponseCallback<String>(activity){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                val isError: Boolean = JSONObject.parseObject(s).getBoolean("isError")
                if (!isError) {
                    // Reports the subId the caller passed in, not a value read from the response.
                    view?.deleteSuccess(subId)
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

    /**
     * A success needs no view update, so only errors are forwarded, and they go through the shared
     * getFailure.
     */
    fun readSubMsg(cycleContext: HttpCycleContext?,id:Int){
        AiReportApi.getInstance().readSubMsg(AiReportParamsSet.readMsg(cycleContext,id),object : OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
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
