/*
 * Fetches robot inspection shortage data for one department and time range, and hands each result
 * to the attached ITaskRecordAnalysisView. Both methods send their request through the RobotApi
 * singleton and map the three callback outcomes onto one success method and one error method of
 * the view. The two requests are independent and keep no state.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.ITaskRecordAnalysisView
import com.teldatro.model.robot.OutOfDeskAnItemInfo
import com.teldatro.model.robot.OutOfDeskOverView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskRecordAnalysisPresenter : BaseMvpPresenter<ITaskRecordAnalysisView>() {

    /**
     * This is required by BaseMvpPresenter and is left empty because each request takes all its
     * inputs as arguments.
     */
    override fun initialize() {

    }


    /**
     * 云兔--巡检结果(缺货)--巡检缺货概要
     */
    fun getShortageSummary(context: HttpCycleContext, startTime: String, endTime: String, depId: Int) {
        // If getInstance returns null, the safe call skips the request, and the view gets neither
        // a success nor an error callback.
        val apiService = RobotApi.getInstance()
        apiService?.getShortageSummary(RobotParamsSet.getShortageSummary(context, startTime, endTime, depId), object : OnResponseCallback<OutOfDeskOverView>() {
            override fun onSuccess(data: OutOfDeskOverView?) {
                super.onSuccess(data)
                view?.getShortageSummarySuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // resultCode is discarded, so the view gets only the message and cannot tell this
                // case apart from onFailure, which calls the same method.
                view?.getShortageSummaryError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getShortageSummaryError(msg)
            }
        })
    }



    /**
     * 云兔--巡检结果--按货架显示缺货详情
     */
    fun getShortageShelfDetail(context: HttpCycleContext, startTime: String, endTime: String, depId: Int) {
        val apiService = RobotApi.getInstance()
        // The response is parsed as a list of shelf items, which may be null and is passed on
        // unchanged.
        apiService?.getShortageShelfDetail(RobotParamsSet.getShortageSummary(context, startTime, endTime, depId), object : OnResponseCallback<MutableList<OutOfDeskAnItemInfo>>() {
            override fun onSuccess(data: MutableList<OutOfDeskAnItemInfo>?) {
                super.onSuccess(data)
                view?.getShortageShelfDetailSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getShortageShelfDetailError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getShortageShelfDetailError(msg)
            }
        })
    }
}
