/*
 * Fetches one customer's detail and reports the outcome to the attached detail view. getDetail
 * builds request parameters from the lifecycle context and user id, then the callback parses the
 * raw JSON reply. A reply flagged as an error, or one with an empty data field, becomes the
 * service-error message. Otherwise the data object is mapped to the detail model and delivered. If
 * no view is attached, nothing is reported.
 */
package com.teldatro.lib_customer_manager.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.customermanager.CustomerManageApi
import com.teldatro.api.customermanager.CustomerManageParamsSet
import com.teldatro.lib_customer_manager.R
import com.teldatro.lib_customer_manager.iview.ICustomerManageDetailView
import com.teldatro.model.customermanager.CustomerManageDetailModel
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ICustomerManageDetailPresenter : BaseMvpPresenter<ICustomerManageDetailView>() {

    override fun initialize() {

    }

    /**
     * userId must be non-null, because the !! throws NullPointerException before any request is
     * built.
     */
    fun getDetail(httpCycleContext: HttpCycleContext, userId: Int?) {
        CustomerManageApi.getInstance().getCustomerManagerDetail(
                CustomerManageParamsSet.getCustomerManagerDetailParams(httpCycleContext, userId!!), object : OnResponseCallback2<String>() {
            override fun onSuccess(baseModel: String?) {
                super.onSuccess(baseModel)
                try {
                    val saleResponse = GsonUtils.fromJson<SaleResponse<*>>(baseModel,
                            object : TypeToken<SaleResponse<*>>() {
                            }.type)
                    // The body is first read as a generic envelope only to check its error flag.
                    // The data payload is then taken separately from the raw JSON.
                    if (saleResponse != null && saleResponse.isError) {
                        view?.getCustomerManageDetailError(context.getString(R.string.service_error))
                    } else if (!TextUtils.isEmpty(JSONObject(baseModel).optString("data"))) {
                        val mCustomerManageDetailModel = GsonUtils.fromJson(JSONObject(baseModel).optString("data"), CustomerManageDetailModel::class.java)
                        view?.getCustomerManageDetailSuccess(mCustomerManageDetailModel)
                    } else {
                        view?.getCustomerManageDetailError(context.getString(R.string.service_error))
                    }
                } catch (e: Exception) {
                    // Parse failures end up here, and the exception's own text, not the
                    // service-error string, is passed to the view.
                    view?.getCustomerManageDetailError(e.toString())
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A missing server message falls back to the localized service-error string.
                view?.getCustomerManageDetailError(errorMessage ?: context.getString(R.string.service_error))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCustomerManageDetailError(msg ?: context.getString(R.string.service_error))
            }
        })
    }
}
