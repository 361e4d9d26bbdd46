/*
 * Requests one page of colleague consultants for a department and status, and passes the resulting
 * list or an error message to the attached IMyColleagueWorkStatusManagerView. RealPropertyParamSet
 * builds the request, the RealPropertyApi singleton sends it, and the anonymous
 * OnResponseCallback2 routes each of its three outcomes to one view method.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IMyColleagueWorkStatusManagerView
import com.teldatro.model.realproperty.DistributeConsultantListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 同事工作状态管理 Presenter
 */
class IMyColleagueWorkStatusManagerPresenter: BaseMvpPresenter<IMyColleagueWorkStatusManagerView>() {
    override fun initialize() {

    }

    /**
     * 获得同事列表
     */
    fun getDistributeConsultantList(cycleContext: HttpCycleContext ,depId: Int, pageNum: Int, pageSize: Int, status: Int) {
        // depId, pageNum, pageSize and status are forwarded unchanged, with no defaults or range
        // checks here.
        val params = RealPropertyParamSet.getDistributeConsultantList(cycleContext, depId, pageNum, pageSize, status)
        RealPropertyApi.getInstance().getDistributeConsultantList(params, object : OnResponseCallback2<DistributeConsultantListModel>() {


            override fun onSuccess(distributeConsultantListModel: DistributeConsultantListModel?) {
                super.onSuccess(distributeConsultantListModel)
                // Only the model's list reaches the view, and a null model throws a
                // NullPointerException here before the view is called.
                view.getDistributeConsultantListSuccess(distributeConsultantListModel!!.list)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // errorCode is dropped, and a null message is sent as an empty string so the view
                // always receives a non-null String.
                view.getDistributeConsultantListError(msg ?: "")
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // resultCode is dropped and a null errorMessage becomes an empty string, so both
                // error paths reach the same view method in the same shape.
                view.getDistributeConsultantListError(errorMessage ?: "")
            }
        })
    }
}
