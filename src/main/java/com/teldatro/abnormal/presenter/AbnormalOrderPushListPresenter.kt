/*
 * Fetches one page of unread push messages and delivers them to IAbnormalOrderPushListView. The
 * request parameters come from AbnormalParamsSet.getPushList. The callback then either hands the
 * parsed list to getUnReadList or calls getOrderListError with a message. Unlike the order list,
 * the messages sit in a nested data field, and a null parse result reaches the view unchanged.
 */
package com.teldatro.abnormal.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.abnormal.R
import com.teldatro.abnormal.iView.IAbnormalOrderPushListView
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.abnormal.AbnormalApi
import com.teldatro.api.abnormal.AbnormalParamsSet
import com.teldatro.model.ungroup.AbnormalUnreadMsg
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class AbnormalOrderPushListPresenter:BaseMvpPresenter<IAbnormalOrderPushListView>() {
    override fun initialize() {

    }

    /**
     * pageNum and pageSize are forwarded as given, with no bounds check here.
     */
    fun getPushList(
        httpCycleContext: HttpCycleContext,
        pageNum:Int,
        pageSize:Int
    ){
        val parms = AbnormalParamsSet.getPushList(
            httpCycleContext,
            pageNum, pageSize
        )
        AbnormalApi.instance
            .getPushList(parms, object : OnResponseCallback2<String>() {
                override fun onSuccess(content: String?) {
                    super.onSuccess(content)
                    try {
                        val jsonObject = JSONObject(content)
                        // A missing isError key reads as false and takes the success path.
                        if (!jsonObject.optBoolean("isError")) {
                            val data = jsonObject.optString("data")
                            // Reads data inside data: a body like
                            // {"isError":false,"data":{"data":[...]}} yields the inner array as a
                            // string. A non-object outer data makes JSONObject throw, and the
                            // catch reports flow_none.
                            val listJson = JSONObject(data).optString("data")
                            val listType = object : TypeToken<List<AbnormalUnreadMsg>>() {

                            }.type

                            // The result is typed nullable and goes to getUnReadList with no
                            // empty-list fallback, so the view has to accept null.
                            val abnormalList:List<AbnormalUnreadMsg>? =
                                GsonUtils.fromJson(listJson,listType)
                            view?.getUnReadList(abnormalList)
                        } else {
                            // The error side reuses getOrderListError, both for the isError flag
                            // and for parse failures below.
                            view?.getOrderListError(context.getString(R.string.flow_none))
                        }
                    } catch (e: Exception) {
                        view?.getOrderListError(context.getString(R.string.flow_none))
                    }

                }

                // Passes the server's message through unchanged; it may be null.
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
            })
    }
}
