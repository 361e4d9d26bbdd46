/*
 * Fetches the closed-deal list filtered by a name-or-phone query and hands it to the view, or
 * tells the view the fetch failed. The request is built with RealPropertyParamSet and sent through
 * the RealPropertyApi instance. The callback runs the base handler before calling the view, and
 * both a server error result and a transport failure end in the same argument-less error method.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IClosedDealView
import com.teldatro.model.realproperty.RealPropertyClosedDealListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IClosedDealPresenter : BaseMvpPresenter<IClosedDealView>() {
    override fun initialize() {}

    //拉取成交列表 传查询参数nameOrPhone
    fun getClosedDealList(context: HttpCycleContext, nameOrPhone: String) {
        val mUserApi = RealPropertyApi.getInstance()
        val param = RealPropertyParamSet.getClosedDealList(context, nameOrPhone)
        mUserApi.getClosedDealList(param, object : OnResponseCallback2<List<RealPropertyClosedDealListModel>>() {
            override fun onSuccess(t: List<RealPropertyClosedDealListModel>?) {
                super.onSuccess(t)
                // A null body is passed on as an empty list.
                view.getClosedDealListSuccess(t ?: emptyList())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getClosedDealListError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getClosedDealListError()
            }
        })
    }
}
