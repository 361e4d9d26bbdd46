/*
 * Loads the list of receptions that can be merged and sends a merge request, passing each outcome
 * to the attached IVisitMergeView. Both methods follow one path: build the request params with
 * RealPropertyParamSet, call the RealPropertyApi singleton, and answer through an anonymous
 * OnResponseCallback. Each callback override calls super first and then the view. A business error
 * (onSuccessError) and a transport failure (onFailure) lead to the same view error method, so the
 * view cannot tell them apart.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IVisitMergeView
import com.teldatro.model.realproperty.RealEstateMergeListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IVisitMergePresenter : BaseMvpPresenter<IVisitMergeView>() {

    override fun initialize() {

    }

    /**
     * 接待列表合并客户列表接口
     */
    fun getMergeCustomerList(context: HttpCycleContext, time: String, depId: Int, personId: Int) {
        val requestParams = RealPropertyParamSet.getMergeCustomerList(context, time, depId, personId)
        RealPropertyApi.getInstance().getMergeCustomerList(requestParams, object : OnResponseCallback<RealEstateMergeListModel>() {
            override fun onSuccess(realEstateMergeListModel: RealEstateMergeListModel?) {
                super.onSuccess(realEstateMergeListModel)
                // getMergeListSuccess takes a non-null model, and the !! throws
                // NullPointerException if onSuccess is given null.
                view.getMergeListSuccess(realEstateMergeListModel!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A null server message becomes an empty string, so the view always receives a
                // String.
                view.getMergeListError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The numeric errorCode is dropped here, and only the message text reaches the
                // view.
                view.getMergeListError(msg ?: "")
            }
        })
    }

    /**
     * 请求见房合并接待到会员
     */
    fun mergeCustomer(context: HttpCycleContext, personId: Int, ids: String) {
        // ids is passed through as one string, so the caller decides how several ids are joined.
        val requestParams = RealPropertyParamSet.mergeCustomer(context, personId, ids)
        // The response body is typed Any? and never read, because only reaching onSuccess matters.
        RealPropertyApi.getInstance().mergeCustomer(requestParams, object : OnResponseCallback<Any?>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                view.mergeSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.mergeError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The same mergeError path as the business error above, fed with the transport
                // message.
                view.mergeError(msg ?: "")
            }
        })
    }


}
