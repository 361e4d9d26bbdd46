/*
 * Fetches the order counts for distribution orders and reports them to a DistributeOrderTypeView,
 * either as a DistributeOrderNum or as a failure message. The reply is first read as a
 * SaleResponse to catch a server error flag. Otherwise the "data" object is parsed directly,
 * without the "records" nesting used by the paged requests. An empty "data" and any exception both
 * show flow_none, and a null error or failure message becomes an empty string.
 */
package com.teldatro.lib_distribute_order.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.distributeorder.DistributeOrderApi
import com.teldatro.api.distributeorder.DistributeOrderParamsSet
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.view.DistributeOrderTypeView
import com.teldatro.model.distributeorder.DistributeOrderNum
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class DistributeOrderTypePresenter : BaseMvpPresenter<DistributeOrderTypeView>() {
    override fun initialize() {

    }
    /**
     * Needs only the HttpCycleContext for its parameters, because this request has no filters or
     * paging.
     */
    public fun getDistributeOrderCount(httpCycleContext: HttpCycleContext) {
        DistributeOrderApi.getInstance().getDistributeOrderCount(DistributeOrderParamsSet.getDistributeOrderCountParams(httpCycleContext), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t, object : TypeToken<SaleResponse<*>>() {}.type)
                    if (response != null && response.isError) {
                        if (view != null) view!!.getDistributeOrderCountFail(response.message)
                    } else if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                        // The parsed count object is passed on even if Gson returns null for it,
                        // since the check above only catches an empty "data" string.
                        val distributeOrderNum = GsonUtils.fromJson<DistributeOrderNum>(JSONObject(t).optString("data"), object : TypeToken<DistributeOrderNum?>() {}.type)
                        if (view != null) view!!.getDistributeOrderCountSuccess(distributeOrderNum)
                    } else {
                        if (view != null) {
                            view!!.getDistributeOrderCountFail(context.getString(R.string.flow_none))
                        }
                    }
                } catch (e: Exception) {
                    // A body that cannot be parsed, or a "data" value not shaped like
                    // DistributeOrderNum, ends here with flow_none.
                    if (view != null) {
                        view!!.getDistributeOrderCountFail(context.getString(R.string.flow_none))
                    }
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (view != null) view!!.getDistributeOrderCountFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The errorCode is not forwarded, so only the message reaches the view.
                if (view != null) view!!.getDistributeOrderCountFail(msg ?: "")
            }
        })
    }
}
