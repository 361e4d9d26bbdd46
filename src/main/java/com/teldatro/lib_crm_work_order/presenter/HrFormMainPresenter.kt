/*
 * Fetches the dynamic form types defined for one application and passes them to IHrFormMainView.
 * The typed callback delivers a list of DynamicFormTypeInfo directly, and a null list becomes the
 * message "error". Server or transport failures reach the view through onError, with null text
 * replaced by an empty string.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IHrFormMainView
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class HrFormMainPresenter : BaseMvpPresenter<IHrFormMainView>() {
    fun getAppFormInfoList(context: HttpCycleContext, applicationId: Int) {
        CrmWorkOrderApi.getInstance().getAppFormInfoList(CrmWorkOrderParamSet.getAppFormInfoList(context, applicationId), object : OnResponseCallback<List<DynamicFormTypeInfo?>?>() {
            override fun onSuccess(data: List<DynamicFormTypeInfo?>?) {
                super.onSuccess(data)
                if (null == data) {
                    getView()?.onError("error")
                } else {
                    // filterNotNull builds a new list without null entries, which lets the view
                    // take a non-null element type.
                    getView()?.getFormTypes(data.filterNotNull())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The try block keeps an exception thrown by the view from propagating into the
                // network callback.
                try {
                    getView()?.onError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    getView()?.onError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {}
}
