/*
 * Connects the pre-delivery detail view to the CRM API through two asynchronous requests. One
 * loads the detail for an order and passes the parsed bean to the view. The other submits an
 * examination result and reports either success or the server's message. Each callback calls the
 * superclass handler first and then reaches the view through the nullable view property, so a view
 * that has been detached gets nothing. Every error path ends in the view's onError with only the
 * message text.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.BaseCrmParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmPreDeliveryDetailView
import com.teldatro.model.crm.CrmPreDeliveryDetailInfo
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONException
import org.json.JSONObject

/**
 * 预交付详情
 */
class CrmPreDeliveryDetailPresenter : BaseMvpPresenter<ICrmPreDeliveryDetailView>() {
    /**
     * The base parameters are built with an empty string, and the orderId is handed to the API as
     * a separate trailing argument.
     */
    fun getPreDeliveryDetail(httpCycleContext: HttpCycleContext?, orderId: Int) {
        CrmApi.getInstance().getPreDeliveryDetail(
            BaseCrmParamsSet.getBaseParams(httpCycleContext, ""),
            object : OnResponseCallback<CrmPreDeliveryDetailInfo>() {
                override fun onSuccess(bean: CrmPreDeliveryDetailInfo?) {
                    super.onSuccess(bean)
                    // The bean is asserted non-null, so a success callback that carries a null
                    // bean throws here instead of reaching the view.
                    view?.getDetailSuccess(bean!!)
                }

                // The resultCode is dropped, so the view cannot tell this path apart from
                // onFailure, which also ends in onError.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onError(msg)
                }
            }, orderId
        )

    }

    override fun initialize() {}

    /**
     * Every argument is forwarded unchanged to CrmParamSet.preDeliveryCheckInfo, and the response
     * comes back as a raw string that is parsed below.
     */
    fun preDeliveryCheckInfo(context: HttpCycleContext,
                      id: Int,
                      agree: Int,
                      comment: String,
                      assign: String,
                      copyUserBeans: List<CopyUserBean>,
                      commentAttachmentList: List<OrderAttachmentBean>?,
                      node: Int
    ) {
        CrmApi.getInstance().postPreDeliveryExamine(
            CrmParamSet.preDeliveryCheckInfo(context, id, agree,
                comment,assign,copyUserBeans,commentAttachmentList,node),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {
                        // optBoolean returns false when "isError" is missing, so a JSON object
                        // without that key is treated as success. For example,
                        // {"isError":true,"result":"denied"} leads to onError("denied").
                        val jsonObject = JSONObject(s)
                        if (!jsonObject.optBoolean("isError")){
                            view?.examineSuccess()
                        }else {
                            // The string is parsed a second time instead of reusing jsonObject,
                            // which gives the same "result" value.
                            val string = JSONObject(s).optString("result")
                            view?.onError(string)
                        }

                    } catch (e: JSONException) {
                        // A body that is not a JSON object is only logged, and the view then
                        // receives neither examineSuccess nor onError.
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // The try catches exceptions thrown by the view's own handler, so they are
                    // printed rather than propagated out of the callback.
                    try {
                        view?.onError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.onError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )

    }
}
