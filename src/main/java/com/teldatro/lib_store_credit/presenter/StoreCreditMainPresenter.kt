/*
 * Fetches each module's score for a store and passes the list to StoreCreditMainView, or passes a
 * message to its fail callback. Parameters come from CreditParamsSet, and the request goes through
 * the CreditApi singleton. The JSON reply is parsed with Gson into a CreditResponse that wraps a
 * mutable list of ModuleScore.
 */
package com.teldatro.lib_store_credit.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.credit.CreditApi
import com.teldatro.api.credit.CreditParamsSet
import com.teldatro.lib_store_credit.view.StoreCreditMainView
import com.teldatro.model.credit.CreditResponse
import com.teldatro.model.credit.ModuleScore
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class StoreCreditMainPresenter : BaseMvpPresenter<StoreCreditMainView>() {


    fun getModuleScoreList(httpCycleContext: HttpCycleContext, storeName: String) {

        val moduleScoreParams = CreditParamsSet.getModuleScoreList(httpCycleContext, storeName)

        CreditApi.getInstance().getModuleScore(moduleScoreParams, object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)

                val scoreResponse: CreditResponse<MutableList<ModuleScore>>? = GsonUtils.fromJson(t, object : TypeToken<CreditResponse<MutableList<ModuleScore>>>() {}.type)

                if (scoreResponse?.isError == true) {
                    view?.getModuleScoreListFail(scoreResponse.message)
                } else {
                    // A null parse result or null data triggers neither callback, unlike
                    // SubModuleListPresenter, which substitutes an empty list.
                    scoreResponse?.data?.run {
                        view?.getModuleScoreListSuccess(this)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The server-error path and the transport-failure path both report through the
                // same fail callback, with null text turned into an empty string.
                view?.getModuleScoreListFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getModuleScoreListFail(msg ?: "")
            }
        })

    }


    override fun initialize() {

    }


}
