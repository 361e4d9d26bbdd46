/*
 * Fetches pages of abnormal orders for an attached list view and turns each response into a
 * callback on that view. Both public methods build the same request parameters from the filter
 * arguments and send them through different AbnormalApi calls. They handle responses the same way:
 * a success body is unwrapped through two nested "data" levels to its "warningPosTicket" array,
 * which becomes a list of Abnormal. A body flagged isError, or one that cannot be parsed, ends in
 * getOrderListError with a fixed string resource, while server-side and transport errors pass
 * their own message through. The presenter keeps no paging state; callers supply the page number
 * and size.
 */
package com.teldatro.abnormal.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.abnormal.R
import com.teldatro.abnormal.iView.IAbnormalOrderNewAllListView
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.abnormal.AbnormalApi
import com.teldatro.api.abnormal.AbnormalParamsSet
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class AbnormalOrderAllListPresenter : BaseMvpPresenter<IAbnormalOrderNewAllListView>() {
    /**
     * Nothing to set up; each request carries all of its state in its arguments.
     */
    override fun initialize() {

    }

    /**
     * 获取订单列表
     */
    fun getOrderList(httpCycleContext: HttpCycleContext,
                     depIds: List<String>,
                     startDate: String,
                     endDate: String,
                     examineStatus: String,
                     reviewStatus: Int,
                     reasonList: List<Int>,
                     ticketId: String,
                     pageNumber: Int,
                     pageSize: Int) {
        val params: OkHttpRequestParams = AbnormalParamsSet.getOrderListByPage(httpCycleContext,
                depIds,
                startDate,
                endDate,
                examineStatus,
                reviewStatus,
                reasonList,
                ticketId,
                pageNumber,
                pageSize)

        AbnormalApi.instance.getOrderList(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                try {
                    // optBoolean yields false when isError is absent, so a body without the flag
                    // is handled as a success.
                    if (!JSONObject(data).optBoolean("isError")) {
                        // This local shadows the parameter: from here on, data is the text of the
                        // outer "data" field, and the next line reads a second "data" inside it,
                        // giving the path data.data.warningPosTicket.
                        val data = JSONObject(data).optString("data")
                        val details = JSONObject(data).optString("data")
                        val warningPosTicket = JSONObject(details).optString("warningPosTicket")
                        // optString on a nested array returns its JSON text, which GsonUtils
                        // parses with the List<Abnormal> type captured by the TypeToken subclass.
                        val orderList: List<Abnormal>? = GsonUtils.fromJson(warningPosTicket, OrderListAbnormalListType().type)
                        view?.getOrderListSuccess(orderList)
                    } else {
                        // A flagged error reports the fixed flow_none string, not any message from
                        // the body.
                        view?.getOrderListError(context.getString(R.string.flow_none))
                    }
                } catch (e: Exception) {
                    // Any level that is not a JSON object makes a JSONObject constructor throw,
                    // and that also ends here with the same fixed message.
                    view?.getOrderListError(context.getString(R.string.flow_none))
                }
            }


            // Called with a server result code and message; the message, possibly null, goes to
            // the view unchanged.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // An exception thrown by the view callback is only printed, so it does not escape
                // into the HTTP callback.
                try {
                    view?.getOrderListError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Transport-level failure: msg is forwarded as is and may be null.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getOrderListError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * 获取点检订单列表
     */
    fun getCheckOrderList(httpCycleContext: HttpCycleContext,
                          depIds: List<String>,
                          startDate: String,
                          endDate: String,
                          examineStatus: String,
                          reviewStatus: Int,
                          reasonList: List<Int>,
                          ticketId: String,
                          pageNumber: Int,
                          pageSize: Int) {

        // Same filters and builder as getOrderList; only the API call and the TypeToken class
        // differ, and results arrive through the same view callbacks, so the view cannot tell
        // which of the two methods answered.
        val params: OkHttpRequestParams = AbnormalParamsSet.getOrderListByPage(httpCycleContext,
                depIds,
                startDate,
                endDate,
                examineStatus,
                reviewStatus,
                reasonList,
                ticketId,
                pageNumber,
                pageSize)
        AbnormalApi.instance.getCheckOrderList(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        // Same unwrapping path as in getOrderList: data.data.warningPosTicket.
                        val data = JSONObject(data).optString("data")
                        val details = JSONObject(data).optString("data")
                        val warningPosTicket = JSONObject(details).optString("warningPosTicket")
                        val orderList: List<Abnormal>? = GsonUtils.fromJson(warningPosTicket, CheckOrderListAbnormalListType().type)
                        view?.getOrderListSuccess(orderList)
                    } else {
                        view?.getOrderListError(context.getString(R.string.flow_none))
                    }
                } catch (e: Exception) {
                    view?.getOrderListError(context.getString(R.string.flow_none))
                }
            }


            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getOrderListError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getOrderListError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
