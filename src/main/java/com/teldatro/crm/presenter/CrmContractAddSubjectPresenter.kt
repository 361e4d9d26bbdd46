/*
 * Saves a customer's bank account details for a contract subject and tells the view whether the
 * server accepted them.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractAddSubjectView
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Crm合同添加主体Presenter
 */
class CrmContractAddSubjectPresenter : BaseMvpPresenter<ICrmContractAddSubjectView>() {




    override fun initialize() {

    }

    /**
     * 保存客户开户信息
     */
    fun saveCustomerBank(cycleContext: HttpCycleContext?, bankInfo: CrmCustomerBankInfo) {
        // bankInfo is handed whole to the parameter builder.
        CrmApi.getInstance().postSaveCustomerBank(CrmParamSet.postSaveCustomerBank(cycleContext,bankInfo), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The reply is parsed as JSON; isError true sends the result text to onError, and
                // false calls onSaveSuccess.
                val jsonObject = JSONObject.parseObject(data)
                val isError = jsonObject.getBoolean("isError")
                if (isError!!) {
                    view?.onError(jsonObject.getString("result"))
                } else {
                    view?.onSaveSuccess()
                }
            }

            // Unlike the other save calls in these presenters, a server-reported error here is
            // forwarded to the view with its message.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

}
