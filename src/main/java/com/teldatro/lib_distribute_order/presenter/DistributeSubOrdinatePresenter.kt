/*
 * Fetches first-level and second-level subordinate pages from the distribution-order API and hands
 * the result to the attached view. Each method builds request params from the cycle context and
 * page values, sends them, then parses the string body with Gson and org.json in its callback.
 * Both levels report through the same getSubordinateSuccess and getSubordinateFail, so the view
 * cannot tell which request a result came from, and overlapping calls are neither cancelled nor
 * ordered. Every view call is a safe call, so a result that arrives with no view attached is
 * dropped.
 */
package com.teldatro.lib_distribute_order.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.distributeorder.DistributeOrderApi
import com.teldatro.api.distributeorder.DistributeOrderParamsSet
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.view.DistributeSubOrdinateView
import com.teldatro.model.distributeorder.SubOrdinate
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * 分销下级
 */
class DistributeSubOrdinatePresenter : BaseMvpPresenter<DistributeSubOrdinateView>() {
    /**
     * 一级分销下级
     */
    fun getOrdinateOnePage(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int) {
        // pageNumber and pageSize go to the params builder unchanged, with no range check here.
        DistributeOrderApi.getInstance().getSubOrdinateOneList(
            DistributeOrderParamsSet
                .getSubOrdinateListOneParams(httpCycleContext, pageNumber, pageSize),
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        // The body is read as an untyped SaleResponse only to test its error flag;
                        // the payload itself is taken from the raw JSON below.
                        val response = GsonUtils.fromJson<SaleResponse<*>>(t, OrdinateOnePageResponseType().type)
                        if (null != response && response.isError) {
                            view?.getSubordinateFail(response.message)
                        } else {
                            // optString gives an empty string when "data" is absent, so such a
                            // response lands in the flow_none branch rather than throwing.
                            if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                                val data = JSONObject(t).optString("data")
                                // The list comes from the "records" field nested inside "data", so
                                // a body like {"data":{"records":[...]}} yields that array as
                                // List<SubOrdinate>.
                                val list = GsonUtils
                                    .fromJson<List<SubOrdinate>>(JSONObject(data).optString("records"), OrdinateOnePageDataType().type)
                                view?.getSubordinateSuccess(list)
                            } else {
                                view?.getSubordinateFail(context.getString(R.string.flow_none))
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse error in this block, including malformed JSON passed to the
                        // org.json constructors, reaches the user as the same flow_none message as
                        // an empty result.
                        view?.getSubordinateFail(context.getString(R.string.flow_none))
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // A null message becomes an empty string, so the view always receives a
                    // non-null argument.
                    view?.getSubordinateFail(errorMessage ?: "")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getSubordinateFail(msg ?: "")
                }
            })
    }

    /**
     * 二级分销下级
     */
    fun getOrdinateTwoPage(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int) {
        // Same flow as the first-level method, differing only in the API call, params builder and
        // type tokens, so a change to the parsing must be made in both.
        DistributeOrderApi.getInstance().getSubOrdinateTwoList(
            DistributeOrderParamsSet
                .getSubOrdinateListTwoParams(httpCycleContext, pageNumber, pageSize),
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        val response = GsonUtils.fromJson<SaleResponse<*>>(t, OrdinateTwoPageResponseType().type)
                        if (null != response && response.isError) {
                            view?.getSubordinateFail(response.message)
                        } else {
                            if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                                val data = JSONObject(t).optString("data")
                                val list = GsonUtils
                                    .fromJson<List<SubOrdinate>>(JSONObject(data).optString("records"), OrdinateTwoPageDataType().type)
                                view?.getSubordinateSuccess(list)
                            } else {
                                view?.getSubordinateFail(context.getString(R.string.flow_none))
                            }
                        }
                    } catch (e: Exception) {
                        view?.getSubordinateFail(context.getString(R.string.flow_none))
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getSubordinateFail(errorMessage ?: "")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getSubordinateFail(msg ?: "")
                }
            })
    }

    /**
     * No setup is needed because each request builds its own callback and no state is kept between
     * calls.
     */
    override fun initialize() {}
}
