/*
 * Fetches one page of customers for IRealPropertyOtherView through
 * RealPropertyParamSet.getAllCustomer and RealPropertyApi.getAllCustomer, the same path used by
 * the all and inner customer presenters. The resulting list, or an error message, goes to the
 * attached view. The filter, sort and paging values decide what this screen shows, since the
 * request-building code matches the other two presenters.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IRealPropertyOtherView
import com.teldatro.model.realproperty.RealPropertyAllCustomerListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 全部外部
 */
class IRealPropertyOtherPresenter: BaseMvpPresenter<IRealPropertyOtherView>() {
    override fun initialize() {

    }
    /**
     * Every argument is forwarded in declaration order to the parameter builder, so the two
     * parameter lists must stay aligned when a filter changes. Time bounds and belongsTo are
     * passed as raw strings.
     */
    fun getAllCustomerList(context: HttpCycleContext, regType: Int, searchStr: String, visitStartTime: String, visitEndTime: String,  visitProject: String, visitTimes: Int, dealStartTime: String, dealEndTime: String, dealQuantity: Int, belongsTo:String, sort: Int, pageNum: Int, pageSize: Int) {
        val params = RealPropertyParamSet.getAllCustomer(context, regType, searchStr, visitStartTime, visitEndTime, visitProject, visitTimes, dealStartTime, dealEndTime, dealQuantity, belongsTo,sort, pageNum, pageSize)

        RealPropertyApi.getInstance().getAllCustomer(params, object : OnResponseCallback2<RealPropertyAllCustomerListModel>() {
            override fun onSuccess(realPropertyAllCustomerListModel: RealPropertyAllCustomerListModel?) {
                super.onSuccess(realPropertyAllCustomerListModel)
                // Only the list inside the model is passed on, and a null model throws a
                // NullPointerException here.
                view.getAllCustomerSuccess(realPropertyAllCustomerListModel!!.list)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // errorCode is dropped, and a null message becomes an empty string for the view.
                view.getAllCustomerError(msg ?: "")
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // resultCode is dropped, so the view sees this failure exactly as it sees
                // onFailure, as a message string.
                view.getAllCustomerError(errorMessage ?: "")
            }
        })
    }
}
