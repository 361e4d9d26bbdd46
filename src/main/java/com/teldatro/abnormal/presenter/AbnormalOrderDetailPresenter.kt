/*
 * Requests an abnormal order's detail, or its AI detail, through AbnormalApi and passes either the
 * parsed Abnormal or an error message to the attached view. It also sends a read-status update by
 * message id and a state update for a list of check beans, and reports each success to the view.
 * AbnormalParamsSet builds every request from the HttpCycleContext and the caller's ids. If
 * AbnormalApi.instance is null, no request is sent; if the view is null, its callback is skipped.
 */
package com.teldatro.abnormal.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.abnormal.R
import com.teldatro.abnormal.iView.IAbnormalOrderDetailListView
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.abnormal.AbnormalApi
import com.teldatro.api.abnormal.AbnormalParamsSet
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.model.ungroup.AbnormalCheckBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * 获取订单详情
 */
class AbnormalOrderDetailPresenter : BaseMvpPresenter<IAbnormalOrderDetailListView>() {
    override fun initialize() {
    }

    /**
     * 获取详情列表
     */
    fun getOrderDetail(httpCycleContext: HttpCycleContext, ticketId: String, depId: Int) {
        // A response takes one of three paths: onSuccess parses the body, onSuccessError forwards
        // the server's message, and onFailure forwards the transport message. Each path ends in
        // getOrderDetailSuccess or getOrderDetailError.
        AbnormalApi.instance?.getOrderDetail(AbnormalParamsSet.getDetailListByPage(httpCycleContext, ticketId, depId), object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // A body with isError set to true is reported with the generic flow_none
                    // string, not with any server text.
                    val isError = JSONObject(data).optBoolean("isError")
                    if (isError) {
                        view?.getOrderDetailError(context.getString(R.string.flow_none))
                        return
                    }
                    // The data field is read as a string and then parsed by Gson as a nullable
                    // Abnormal. Whatever Gson yields is passed to getOrderDetailSuccess.
                    val json = JSONObject(data).optString("data")
                    val abnormal: Abnormal? = GsonUtils.fromJson(
                        json, object : TypeToken<Abnormal?>() {}.type
                    )
                    view?.getOrderDetailSuccess(abnormal)
                } catch (e: Exception) {
                    view?.getOrderDetailError(context.getString(R.string.flow_none))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // The try guards only the view callback. An exception thrown there is printed
                    // and not propagated.
                    view?.getOrderDetailError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getOrderDetailError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * 获取Ai订单详情
     */
    fun getAiOrderDetail(httpCycleContext: HttpCycleContext, ticketId: String, depId: Int) {
        // Uses the same parameters and response handling as getOrderDetail; only the AbnormalApi
        // endpoint differs.
        AbnormalApi.instance?.getAiOrderDetail(AbnormalParamsSet.getDetailListByPage(httpCycleContext, ticketId, depId), object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val isError = JSONObject(data).optBoolean("isError")
                    if (isError) {
                        view?.getOrderDetailError(context.getString(R.string.flow_none))
                        return
                    }
                    val json = JSONObject(data).optString("data")
                    val abnormal: Abnormal? = GsonUtils.fromJson(
                        json, object : TypeToken<Abnormal?>() {}.type
                    )
                    view?.getOrderDetailSuccess(abnormal)
                } catch (e: Exception) {
                    view?.getOrderDetailError(context.getString(R.string.flow_none))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getOrderDetailError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getOrderDetailError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    fun getUpdateStatus(
        httpCycleContext: HttpCycleContext, messageId: Int
    ) {
        val params = AbnormalParamsSet.getUpdateStatus(httpCycleContext, messageId)
        // Only onSuccess is overridden. It calls getReadState without reading the response body.
        AbnormalApi.instance?.getUpdateStatus(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    view?.getReadState()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 更新状态
     */
    fun updateState(
        httpCycleContext: HttpCycleContext,
        beans: List<AbnormalCheckBean>,
        ticketId: String,
        depId: Int
    ) {
        // All check beans go out in a single request together with ticketId and depId.
        val params = AbnormalParamsSet.updateState(
            httpCycleContext, beans, ticketId, depId
        )
        // On success the view's updateState is called; the response body is not inspected.
        AbnormalApi.instance?.updateState(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    view?.updateState()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
