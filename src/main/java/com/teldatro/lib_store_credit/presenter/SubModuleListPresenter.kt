/*
 * Requests the sub-modules of one module for a department and reports them to SubModuleListView.
 * The request is built by CreditParamsSet and sent through the CreditApi singleton. Its JSON is
 * parsed with Gson into a CreditResponse that wraps a mutable list of SubModule.
 * SubModuleListFragment calls getSubModuleList from its refresh and receives the outcome.
 */
package com.teldatro.lib_store_credit.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.credit.CreditApi
import com.teldatro.api.credit.CreditParamsSet
import com.teldatro.lib_store_credit.view.SubModuleListView
import com.teldatro.model.credit.CreditResponse
import com.teldatro.model.credit.SubModule
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class SubModuleListPresenter : BaseMvpPresenter<SubModuleListView>() {


    /**
     * The arguments run department id then module id, the reverse of the fragment's newInstance,
     * which takes module id first.
     */
    fun getSubModuleList(httpCycleContext: HttpCycleContext,departmentId: String, moduleId : String) {

        val subModuleParams = CreditParamsSet.getSubModuleList(httpCycleContext,departmentId,moduleId)

        CreditApi.getInstance().getSubModule(subModuleParams, object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)

                val subModuleResponse: CreditResponse<MutableList<SubModule>>? = GsonUtils.fromJson(t, object : TypeToken<CreditResponse<MutableList<SubModule>>>() {}.type)

                if (subModuleResponse?.isError == true) {
                    view?.getSubModuleListFail(subModuleResponse.message)
                } else {
                    // A null response or null data becomes an empty list, so this branch still
                    // ends in a success call and the fragment shows its empty state.
                    view?. getSubModuleListSuccess(subModuleResponse?.data ?: ArrayList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getSubModuleListFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getSubModuleListFail(msg ?: "")
            }
        })
    }


    override fun initialize() {

    }

}
