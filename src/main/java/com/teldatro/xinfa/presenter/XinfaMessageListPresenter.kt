/*
 * Requests warning messages for a list screen, loads one warning's detail and marks a warning as
 * dealt with, then reports each result to an IXinfaMessageListView. Every public method builds its
 * request parameters with XinfaParamSet, sends them through the shared XinfaApi instance and
 * handles the answer in an anonymous OnResponseCallback. Each callback calls the superclass
 * handler first and then forwards to the view. Server-side errors (onSuccessError) and transport
 * failures (onFailure) both go to view.error with the supplied text. If the attached view is null
 * when a callback fires, the result is dropped.
 */
package com.teldatro.xinfa.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.xinfa.XinfaApi
import com.teldatro.api.xinfa.XinfaParamSet
import com.teldatro.model.xinfa.XinfaWarningInfo
import com.teldatro.model.xinfa.XinfaWarningInfoData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.xinfa.iview.IXinfaMessageListView

class XinfaMessageListPresenter : BaseMvpPresenter<IXinfaMessageListView>() {

    fun getWarningInfoList(context: HttpCycleContext?, deviceType: Int, startDate: String, endDate: String,
                           pageNum: Int, pageSize: Int, dealStatus: Int) {
        // If XinfaApi.getInstance() returns null, no request is sent and the view never receives a
        // success or an error callback.
        XinfaApi.getInstance()?.getWarningInfoList(XinfaParamSet.getWarningInfoList(context, deviceType, startDate,
                endDate, pageNum, pageSize, dealStatus), object : OnResponseCallback<XinfaWarningInfoData>() {
            override fun onSuccess(data: XinfaWarningInfoData?) {
                super.onSuccess(data)
                // The page is forwarded without a null check, so getWorkOrderListSuccess must
                // accept a null XinfaWarningInfoData.
                view?.getWorkOrderListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.error(msg)
            }
        })
    }

    fun getWarningInfoDetail(context: HttpCycleContext?, id: Int) {
        XinfaApi.getInstance()?.getWarningInfoDetail(XinfaParamSet.getWarningInfoDetail(context, id), object : OnResponseCallback<XinfaWarningInfo>() {
            override fun onSuccess(data: XinfaWarningInfo?) {
                super.onSuccess(data)
                // A null body counts as an error: the run block reports "error: no data", and its
                // return exits onSuccess only, so getWarningInfoDetail is reached only with a
                // non-null value.
                val warningInfoData = data
                        ?: run {
                            view?.error("error: no data")
                            return
                        }
                view?.getWarningInfoDetail(warningInfoData)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.error(msg)
            }
        })
    }

    /**
     * Sends the dealt-with request for the warning with the given id and signals dealSuccess only
     * when the server's JSON reply explicitly says it is not an error.
     */
    fun dealMessage(context: HttpCycleContext?, id: Int) {
        XinfaApi.getInstance()?.dealMessage(XinfaParamSet.dealMessage(context, id), object : OnResponseCallback<String>() {
            override fun onSuccess(jsonStr: String?) {
                super.onSuccess(jsonStr)
                // A null reply string is reported as "deal error" and stops here before any JSON
                // parsing.
                val data = jsonStr ?: run {
                    view?.error("deal error")
                    return
                }

                val jsonObject = JSON.parseObject(data)
                // The test is true unless isError is exactly false. {"isError":false} calls
                // dealSuccess, while {"isError":true,"message":"x"} and a reply with no isError
                // key both report "x" or null as the error. A parse result of null also takes the
                // error branch.
                if (jsonObject?.getBoolean("isError") != false) {
                    view?.error(jsonObject?.getString("message"))
                } else {
                    view?.dealSuccess()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.error(msg)
            }
        })
    }

    /**
     * No setup is needed, because every method builds its own request and callback on each call.
     */
    override fun initialize() {

    }
}
