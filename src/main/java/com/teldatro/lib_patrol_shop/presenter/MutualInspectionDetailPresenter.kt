package com.teldatro.lib_patrol_shop.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.IMutualInspectionDetailView
import com.teldatro.model.cruise.MutualProposeDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * One mutual inspection proposal: its detail, and the granted party's decision on it
 * (1 agree, 2 reject).
 */
class MutualInspectionDetailPresenter : BaseMvpPresenter<IMutualInspectionDetailView>() {
    override fun initialize() {}

    fun mutualProposeDetail(cycleContext: HttpCycleContext?, id: Int) {
        CruiseShopApi.getInstance().mutualProposeDetail(
            OkHttpRequestParams(cycleContext).apply { addBodyParameter("id", id) },
            object : OnResponseCallback<MutualProposeDetailBean>() {
                override fun onSuccess(bean: MutualProposeDetailBean?) {
                    if (bean != null) {
                        view?.mutualProposeDetail(bean)
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    view?.getFailure(errorMsg)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })
    }

    fun mutualPropose(activity: Activity?, cycleContext: HttpCycleContext?, ids: List<Int>, type: Int) {
        CruiseShopApi.getInstance().mutualGrant(
            CruiseShopParamsSet.mutualPropose(cycleContext, ids, type),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    view?.mutualProposeSuccess()
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    view?.mutualProposeFailure(errorMsg)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.mutualProposeFailure(msg)
                }
            })
    }
}
