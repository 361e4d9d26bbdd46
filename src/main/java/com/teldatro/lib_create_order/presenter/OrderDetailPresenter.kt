/*
 * Drives the order detail screen: it loads one order, stops its service with a total and deletes a
 * service kind, reporting each result to IOrderDetailView. The detail load uses
 * OnResponseCallback2, which delivers a parsed CreateOrderDetailBean. Stop and delete use string
 * callbacks and decide success themselves from the reply's "isError" flag. View calls are guarded
 * by view? and try/catch, so exceptions are printed rather than thrown. Stopping reports every
 * failure path to the view, but deleting reports only success.
 */
package com.teldatro.lib_create_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.smartworkshop.ElectronicApi
import com.teldatro.api.smartworkshop.ElectronicParamsSet
import com.teldatro.lib_create_order.iview.IOrderDetailView
import com.teldatro.model.smartworkshop.CreateOrderDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils

import org.json.JSONObject

class OrderDetailPresenter: BaseMvpPresenter<IOrderDetailView>() {
    /**
     * Loads the detail of order orderId. A null bean throws at !! and is caught, leaving the view
     * without a callback.
     */
    fun getCreateOrderDetail(httpCycleContext: HttpCycleContext?, orderId: Int){
        val params: OkHttpRequestParams = ElectronicParamsSet.getCreateOrderDetail(httpCycleContext,orderId)
        ElectronicApi.getInstance().requestOrderDetail(params, object : OnResponseCallback2<CreateOrderDetailBean>() {

            override fun onSuccess(bean: CreateOrderDetailBean?) {
                super.onSuccess(bean)
                try {
                    view?.getCreateOrderSuccess(bean!!)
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
     * Stops the service on order orderId, sending total with the request through
     * ElectronicParamsSet.
     */
    fun getStopService(httpCycleContext: HttpCycleContext?, orderId: Int,total: Double){
        val params: OkHttpRequestParams = ElectronicParamsSet.getStopService(httpCycleContext,orderId,total)
        ElectronicApi.getInstance().requestStopService(params, object : OnResponseStringCallback() {

            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // Success needs a non-blank reply whose "isError" is false or absent. A blank
                // reply, or isError true, reports StopServiceFailed to the view.
                if(!StringUtils.isBlank(t)){
                    // Text that is not JSON throws and is caught, so that reply gives no view
                    // call.
                    try {
                        val optBoolean = JSONObject(t).optBoolean("isError")
                        if(!optBoolean){
                            view?.getStopServiceSuccess()
                        }else{
                            view?.StopServiceFailed(null)
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }else{
                    try {
                        view?.StopServiceFailed(null)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
            // Server and transport errors pass their message to StopServiceFailed, whereas the
            // branches above pass null.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.StopServiceFailed(errorMessage)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.StopServiceFailed(msg)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * Deletes the service kind with this id. The view has only getDeleteServiceSuccess for this
     * request.
     */
    fun getDeleteServiceKind(httpCycleContext: HttpCycleContext?, id: Int){
        val params: OkHttpRequestParams = ElectronicParamsSet.deleteServiceKind(httpCycleContext,id)
        ElectronicApi.getInstance().requestDeleteServiceKind(params, object : OnResponseStringCallback() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // Example: {"isError":false} and {} both call getDeleteServiceSuccess, since a
                // missing flag reads as false. {"isError":true}, a blank reply or text that is not
                // JSON produce no view call.
                if(!StringUtils.isBlank(t)){
                    try {
                        val optBoolean = JSONObject(t).optBoolean("isError")
                        if(!optBoolean){
                            view?.getDeleteServiceSuccess()
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }

            // Server errors and transport failures are not reported to the view, so it cannot tell
            // a failed delete from one still pending.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * No setup is needed, because each request is started by its own method.
     */
    override fun initialize() {

    }

}
