/*
 * Requests one page of attachment history for a department and hands the result to the attached
 * IAppendixHistoryView. Parameters are built by CruiseShopParamsSet and sent through the
 * CruiseShopApi singleton. Records go to getAppendixSuccess and both error kinds go to
 * getAppendixFailure; every view call uses view?., so a response arriving when no view is attached
 * is dropped.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.IAppendixHistoryView
import com.teldatro.model.cruise.AppendixHistoryBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class AppendixHistoryPresenter : BaseMvpPresenter<IAppendixHistoryView>() {

    override fun initialize() {

    }

    /**
     * 获取拜访记录的附表
     */
    fun getAppendixHistory(activity: Activity?, cycleContext: HttpCycleContext,
                           depId: String?, myselfSubmit: Int, whichAppendixType: Int,
                           pageNumber: Int, pageSize: Int) {

        CruiseShopApi.getInstance().getAppendixHistory(
                CruiseShopParamsSet.getAppendixHistory(cycleContext, depId, myselfSubmit, whichAppendixType, pageNumber, pageSize),
                object : OnResponseCallback<AppendixHistoryBean>() {
                    override fun onSuccess(historyBean: AppendixHistoryBean?) {
                        super.onSuccess(historyBean)
                        // Requires both the bean and its records list to be non-null; the !!
                        // operators throw otherwise.
                        view?.getAppendixSuccess(historyBean!!.records!!)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Server-reported errors and transport failures both end in
                        // getAppendixFailure with only the message text; result and error codes
                        // are not forwarded.
                        view?.getAppendixFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getAppendixFailure(msg)
                    }
                })
    }

}
