/*
 * Requests the subordinate count summary from the distribution-order API and passes it to the
 * attached view as a SubOrdinateCount or as a failure message. The callback tests the error flag
 * of the untyped response, then parses the "data" object directly, unlike the paged lists, which
 * read a nested "records" array.
 */
package com.teldatro.lib_distribute_order.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.distributeorder.DistributeOrderApi
import com.teldatro.api.distributeorder.DistributeOrderParamsSet
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.view.SubOrdinateTypeView
import com.teldatro.model.distributeorder.SubOrdinateCount
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * 下级分润
 *
 */
class SubOrdinateTypePresenter : BaseMvpPresenter<SubOrdinateTypeView>() {
    /**
     * 获取下级分润数量
     */
    fun getDistributeOrderCount(httpCycleContext: HttpCycleContext) {
        DistributeOrderApi.getInstance().getSubOrdinateCount(
            DistributeOrderParamsSet.getSubOrdinateCountParams(httpCycleContext),
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        // The untyped SaleResponse serves only the isError test; if parsing
                        // returns null, the test is skipped and the code goes on to read "data".
                        val response = GsonUtils.fromJson<SaleResponse<*>>(t, DistributeOrderCountResponseType().type)
                        if (null != response && response.isError) {
                            view?.getCountFail(response.message)
                        } else {
                            // optString yields an empty string for a missing "data" key, which
                            // leads to the flow_none failure instead of an exception.
                            if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                                val data = GsonUtils
                                    .fromJson<SubOrdinateCount>(JSONObject(t).optString("data"), DistributeOrderCountDataType().type)
                                view?.getCountSuccess(data)
                            } else {
                                view?.getCountFail(context.getString(R.string.flow_none))
                            }
                        }
                    } catch (e: Exception) {
                        // Parse errors report the same flow_none message as an empty result, so
                        // the view sees no difference between the two.
                        view?.getCountFail(context.getString(R.string.flow_none))
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getCountFail(errorMessage ?: "")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Transport failures and server-flagged errors both reach getCountFail, with
                    // an empty string in place of a null message.
                    view?.getCountFail(msg ?: "")
                }
            })
    }

    /**
     * Nothing to set up, since each call creates its own callback and keeps no state.
     */
    override fun initialize() {}
}
