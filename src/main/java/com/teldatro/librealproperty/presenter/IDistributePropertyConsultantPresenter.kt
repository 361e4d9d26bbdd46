/*
 * Loads a page of consultants who can be assigned, filtered by department and status, and then
 * assigns a customer to a chosen consultant. Both requests are built with RealPropertyParamSet and
 * sent through the RealPropertyApi instance. Each callback calls the base handler before notifying
 * the view. The list load passes the server message or transport message to the view on error,
 * while the assignment reports failure with no details.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IDistributePropertyConsultantView
import com.teldatro.model.realproperty.DistributeConsultantListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IDistributePropertyConsultantPresenter : BaseMvpPresenter<IDistributePropertyConsultantView>() {
    override fun initialize() {}

    //重点 拉取分配专员的数据
    fun getDistributeConsultantList(cycleContext: HttpCycleContext, depId: Int, pageNum: Int, pageSize: Int, status: Int) {
        val mUserApi = RealPropertyApi.getInstance()
        // pageNum and pageSize go straight into the request; this presenter keeps no page counter,
        // so the caller tracks which page to ask for next.
        val param = RealPropertyParamSet.getDistributeConsultantList(cycleContext, depId, pageNum, pageSize, status)
        mUserApi.getDistributeConsultantList(param, object : OnResponseCallback2<DistributeConsultantListModel>() {
            override fun onSuccess(distributeConsultantListModel: DistributeConsultantListModel?) {
                super.onSuccess(distributeConsultantListModel)
                // The response wraps the rows, and only its list field goes to the view.
                view.getDistributeConsultantListSuccess(distributeConsultantListModel!!.list)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getDistributeConsultantListError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getDistributeConsultantListError(msg ?: "")
            }
        })
    }

    //重点 确认分配专员
    fun distributeConsultant(context: HttpCycleContext, customerId: String, receivePersonIds: Int) {
        val mUserApi = RealPropertyApi.getInstance()
        // receivePersonIds is a single Int, so each call sends one consultant id along with the
        // customer id.
        val param = RealPropertyParamSet.distributeConsultant(context, customerId, receivePersonIds)
        mUserApi.distributeConsultant(param, object : OnResponseCallback<Any?>() {
            override fun onSuccess(t: Any?) {
                super.onSuccess(t)
                view.distributeConsultantSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.distributeConsultantError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.distributeConsultantError()
            }
        })
    }
}
