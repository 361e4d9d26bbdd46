/*
 * Loads three sets of data for one customer's detail view: the property consultation dictionary,
 * the purchase intention dictionary and the list of return-visit and reception records. Each
 * method builds parameters with RealPropertyParamSet and sends them through the RealPropertyApi
 * instance. Each reports through a callback that calls the base handler first, then the view. The
 * presenter keeps no state between the three requests, so nothing here orders them, and each
 * success arrives through its own view method.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.ICustomerDetailView
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.model.realproperty.ReturnVisitAndReceptionRecordModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ICustomerDetailPresenter : BaseMvpPresenter<ICustomerDetailView>() {
    override fun initialize() {}

    //重点 获取房产咨询信息
    fun getCustomerInfoDetail(context: HttpCycleContext, personId: Int, moduleId: Int) {
        val mUserApi = RealPropertyApi.getInstance()
        // The getOtherRecord builder carries only the person and module ids; the same builder
        // feeds getPurchaseIntention and IAddReturnVisitRecordPresenter, and the requests differ
        // by the RealPropertyApi method called.
        val param = RealPropertyParamSet.getOtherRecord(context, personId, moduleId)
        mUserApi.getCustomerInfoDetail(param, object : OnResponseCallback2<List<RealPropertyDictionaryModel>>() {
            override fun onSuccess(list: List<RealPropertyDictionaryModel>?) {
                super.onSuccess(list)
                // A null list becomes an empty list before it reaches the view.
                view.getCustomerInfoDetailSuccess(list ?: emptyList())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getCustomerInfoDetailError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getCustomerInfoDetailError()
            }
        })
    }

    //获取购房意向
    fun getPurchaseIntention(context: HttpCycleContext, personId: Int, moduleId: Int) {
        val mUserApi = RealPropertyApi.getInstance()
        val param = RealPropertyParamSet.getOtherRecord(context, personId, moduleId)
        mUserApi.getPurchaseIntention(param, object : OnResponseCallback2<List<RealPropertyDictionaryModel>>() {
            override fun onSuccess(list: List<RealPropertyDictionaryModel>?) {
                super.onSuccess(list)
                view.getPurchaseIntentionSuccess(list ?: emptyList())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getCustomerInfoDetailError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getCustomerInfoDetailError()
            }
        })
    }

    //重点 获取回访及接待记录列表
    fun getReturnVisitAndReceptionRecord(context: HttpCycleContext, personId: Int) {
        val mUserApi = RealPropertyApi.getInstance()
        // This request needs only the person id, with no module id.
        val param = RealPropertyParamSet.getReturnVisitAndReceptionRecord(context, personId)
        mUserApi.getReturnVisitAndReceptionRecord(param, object : OnResponseCallback2<List<ReturnVisitAndReceptionRecordModel>>() {
            override fun onSuccess(list: List<ReturnVisitAndReceptionRecordModel>?) {
                super.onSuccess(list)
                // As with the other two loads, a null list is replaced by an empty one.
                view.getReturnVisitAndReceptionRecordSuccess(list ?: emptyList())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getReturnVisitAndReceptionRecordError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getReturnVisitAndReceptionRecordError()
            }
        })
    }
}
