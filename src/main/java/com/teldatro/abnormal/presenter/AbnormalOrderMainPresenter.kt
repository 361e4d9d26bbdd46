/*
 * Fetches one page of abnormal orders through AbnormalApi and hands the parsed records to the
 * attached AbnormalOrderNewMainView. The filter arguments go straight into
 * AbnormalParamsSet.getOrderListByPage, and the callback object picks the view method. A parsed
 * page goes to getOrderListSuccess. A server error flag, a result-code error, a transport failure
 * or any parse exception goes to getOrderListError. Every branch reads view with a null-safe call,
 * so nothing is delivered while view is null.
 */
package com.teldatro.abnormal.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.abnormal.R
import com.teldatro.abnormal.iView.AbnormalOrderNewMainView
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.abnormal.AbnormalApi
import com.teldatro.api.abnormal.AbnormalParamsSet
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class AbnormalOrderMainPresenter:BaseMvpPresenter<AbnormalOrderNewMainView>() {
    override fun initialize() {

    }

    /**
     * pageNumber and pageSize choose the page, while reasonList, ticketId and status go to the
     * parameter builder unchanged. This method applies no filtering of its own.
     */
    fun getCheckOrderList(
        httpCycleContext: HttpCycleContext,
        pageNumber: Int,
        pageSize: Int,
        depIds: List<String>,
        startTime:String,
        endTime:String,
        reasonList:MutableList<Int>,
        ticketId:String,
        status:String
    ){
        AbnormalApi.instance.getCheckOrderList(
            AbnormalParamsSet.getOrderListByPage(
                httpCycleContext,
                pageNumber,
                pageSize,
                depIds,
                startTime,
                endTime,
                reasonList, ticketId, status
            ), object : OnResponseCallback2<String>() {
                override fun onSuccess(content: String?) {
                    super.onSuccess(content)
                    try {
                        // The body is read as an object shaped
                        // {"isError":false,"data":{"records":[...]}}, and records is taken out as
                        // a string and parsed a second time.
                        val jsonObject = JSONObject(content)
                        // optBoolean gives false when isError is missing, so a body without that
                        // key is handled as a success.
                        if (!jsonObject.optBoolean("isError")) {
                            val data = jsonObject.optString("data")
                            // If data is absent or is not an object, the JSONObject constructor
                            // throws and the catch below reports flow_none.
                            val recordsJson = JSONObject(data).optString("records")
                            // TypeToken keeps the generic List<Abnormal> type, so Gson builds
                            // Abnormal elements instead of maps.
                            val listType = object : TypeToken<List<Abnormal>>() {

                            }.type
                            val abnormalList : List<Abnormal>? =
                                GsonUtils.fromJson(recordsJson,listType)

                            // A null parse result becomes an empty list, so on success the view
                            // always gets a non-null mutable list.
                            view?.getOrderListSuccess((abnormalList?:emptyList()).toMutableList())
                        } else {
                            view?.getOrderListError(context.getString(R.string.flow_none))
                        }
                    } catch (e: Exception) {
                        // This catch also covers exceptions thrown by the view's own success
                        // handler, and reports them with the same flow_none message.
                        view?.getOrderListError(context.getString(R.string.flow_none))
                    }

                }

                // The server's message is passed through as is and may be null.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getOrderListError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only msg reaches the view; errorCode is dropped.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getOrderListError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
