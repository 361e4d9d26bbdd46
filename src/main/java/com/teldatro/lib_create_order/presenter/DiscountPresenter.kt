/*
 * Loads the discount list and the service kinds for a department and saves a set of chosen
 * services, reporting each outcome to IDiscountView. The two loads go through ElectronicApi with
 * typed callbacks that deliver parsed objects. The save posts straight to a relative workshop path
 * with OkHttpRequest and reads the raw string reply itself. Every view call is guarded by view?
 * and by try/catch, so a null payload or a throwing view is printed and the view gets no callback.
 */
package com.teldatro.lib_create_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.smartworkshop.ElectronicApi
import com.teldatro.api.smartworkshop.ElectronicParamsSet
import com.teldatro.lib_create_order.iview.IDiscountView
import com.teldatro.model.smartworkshop.DiscountBean
import com.teldatro.model.smartworkshop.GetOrderResultBean
import com.teldatro.model.smartworkshop.ServiceKindDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.StringUtils

import org.json.JSONObject

class DiscountPresenter: BaseMvpPresenter<IDiscountView>() {

    /**
     * Fetches discounts for depId and passes on only the records list of the returned
     * DiscountBean.
     */
    fun getDiscountResult(httpCycleContext: HttpCycleContext?,depId: Int){
        val params: OkHttpRequestParams = ElectronicParamsSet.getDiscount(httpCycleContext,depId)
        ElectronicApi.getInstance().requestDiscount(params, object : OnResponseCallback<DiscountBean>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(bean: DiscountBean?) {
                super.onSuccess(bean)
                try {
                    // A null bean throws here and is caught, so the view hears nothing for that
                    // reply.
                    val records = bean!!.records
                    view?.getDiscountSuccess(records)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getFailed(errorMessage)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getFailed(msg)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * Fetches every service kind of the department. Server and transport errors both reach
     * getServiceKindFailed with their message.
     */
    fun getServerKindName(httpCycleContext: HttpCycleContext?,depId: Int){
        val params: OkHttpRequestParams = ElectronicParamsSet.getAllServiceKindName(httpCycleContext,depId)
        ElectronicApi.getInstance().requestAllServiceKind(params, object : OnResponseCallback<List<ServiceKindDetailBean>>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(bean: List<ServiceKindDetailBean>?) {
                super.onSuccess(bean)
                try {
                    // A null list likewise throws at !! and leaves the view without a callback.
                    view?.getServiceKindSuccess(bean!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getServiceKindFailed(errorMessage)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getServiceKindFailed(msg)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * Saves the chosen services by sending them all in one form field rather than one request per
     * bean.
     */
    fun getAddService(httpCycleContext: HttpCycleContext?,beans: List<GetOrderResultBean>,) {
        val params: OkHttpRequestParams = OkHttpRequestParams()
        // The field "list" holds the beans as a JSON array, so two beans give a single "list"
        // value holding a two-element array.
        params.addBodyParameter("list",JsonUtil.objectToJson(beans));
        OkHttpRequest.post("shopweb-smart-workshop/workshop-order/saveServer", params, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                // A blank reply calls neither getAddServiceSuccess nor getAddServiceFailed. A reply
                // whose "isError" is true reports failure, as do the two handlers below.
                if(!StringUtils.isBlank(string)){
                    try {
                        // optBoolean treats a missing "isError" as false, so a reply of {} counts
                        // as success. Text that is not JSON throws and is caught without a view
                        // call.
                        val boolean = JSONObject(string).optBoolean("isError")
                        if(!boolean){
                            view?.getAddServiceSuccess()
                        }else{
                            view?.getAddServiceFailed(null)
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }

            // Server errors pass their message on, unlike the isError branch above, which passes
            // null.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getAddServiceFailed(errorMessage)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getAddServiceFailed(msg)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * No setup is needed before the request methods are called.
     */
    override fun initialize() {

    }

}
