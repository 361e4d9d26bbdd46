/*
 * Requests one page of customers matching a set of search filters and hands the resulting records
 * to the attached list view. getCustomerManagerList forwards every filter and paging value
 * unchanged to the parameter builder. The callback then parses the raw JSON reply the same way as
 * the detail presenter. An error-flagged envelope or an empty data field yields the service-error
 * message; otherwise the records list of the data object is delivered.
 */
package com.teldatro.lib_customer_manager.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.customermanager.CustomerManageApi
import com.teldatro.api.customermanager.CustomerManageParamsSet
import com.teldatro.lib_customer_manager.R
import com.teldatro.lib_customer_manager.iview.ICustomerManagerView
import com.teldatro.model.customermanager.CustomerManageModel
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ICustomerManagePresenter : BaseMvpPresenter<ICustomerManagerView>() {
    override fun initialize() {

    }

    /**
     * Filters go to the parameter builder in this fixed positional order. Ranges arrive as paired
     * start/end or min/max values, and pageNumber with pageSize are forwarded for paging.
     */
    fun getCustomerManagerList(httpCycleContext: HttpCycleContext, keyWord: String,
                               province: Int,
                               city: Int,
                               area: Int,
                               registerTimeStart: String,
                               registerTimeEnd: String,
                               lastPayTimeStart: String,
                               lastPayTimeEnd: String,
                               lastLoginTimeStart: String,
                               lastLoginTimeEnd: String,
                               totalSuccessPayPriceMin: Int,
                               totalSuccessPayPriceMax: Int,
                               payCountMin: Int,
                               payCountMax: Int,
                               customerPriceMin: Int,
                               customerPriceMax: Int,
                               customerType: Int,
                               pageNumber: Int,
                               pageSize: Int) {

        CustomerManageApi.getInstance().getCustomerManagerList(
                CustomerManageParamsSet.getCustomerManagerListParams(httpCycleContext, keyWord, province, city, area,
                        registerTimeStart, registerTimeEnd, lastPayTimeStart, lastPayTimeEnd, lastLoginTimeStart,
                        lastLoginTimeEnd, totalSuccessPayPriceMin, totalSuccessPayPriceMax, payCountMin, payCountMax,
                        customerPriceMin, customerPriceMax, customerType, pageNumber, pageSize), object : OnResponseCallback2<String>() {
            override fun onSuccess(baseModel: String?) {
                super.onSuccess(baseModel)
                try {
                    val saleResponse = GsonUtils.fromJson<SaleResponse<*>>(baseModel,
                            object : TypeToken<SaleResponse<*>>() {
                            }.type)
                    // When the envelope's error flag is set, the view gets the generic
                    // service-error string and any message in the reply is discarded.
                    if (saleResponse != null && saleResponse.isError) {
                        view?.getCustomerManageError(context.getString(R.string.service_error))
                    } else if (!TextUtils.isEmpty(JSONObject(baseModel).optString("data"))) {
                        val mCustomerManageModel = GsonUtils.fromJson(JSONObject(baseModel).optString("data"), CustomerManageModel::class.java)
                        // If records is null in the parsed model, the !! throws, and the catch
                        // below reports the exception text instead of a list.
                        view?.getCustomerManageSuccess(mCustomerManageModel.records!!)
                    } else {
                        view?.getCustomerManageError(context.getString(R.string.service_error))
                    }
                } catch (e: Exception) {
                    view?.getCustomerManageError(e.toString())
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Unlike the detail presenter, a null message is not replaced: toString() on a
                // null String? yields the text "null", and that text reaches the view.
                view?.getCustomerManageError(errorMessage.toString())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Transport failures work the same way: msg is stringified as it is, and errorCode
                // is not passed to the view.
                view?.getCustomerManageError(msg.toString())
            }
        })
    }
}
