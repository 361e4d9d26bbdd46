/*
 * Requests the data a create-order screen needs and turns each reply into an ICreateOrderView
 * call. Every method builds its request with ElectronicParamsSet, sends it through the shared
 * ElectronicApi instance and handles the reply in an anonymous callback with three outcomes: a
 * parsed success, a server-reported error (onSuccessError) and a transport failure (onFailure).
 * View calls go through view?, so nothing is called when no view is attached. Each call is also
 * wrapped in try/catch, so a parsing or view exception is only printed. The request methods share
 * no state and can run in any order.
 */
package com.teldatro.lib_create_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.smartworkshop.ElectronicApi
import com.teldatro.api.smartworkshop.ElectronicParamsSet
import com.teldatro.lib_create_order.iview.ICreateOrderView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.UserBo
import com.teldatro.model.smartworkshop.ElectronicBean
import com.teldatro.model.smartworkshop.StationDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils

import org.json.JSONObject

class CreatePresenter: BaseMvpPresenter<ICreateOrderView>() {

    /**
     * Fetches work numbers for department depId. Server errors and transport failures both reach
     * getWorkNumberFailed, each with its own message.
     */
    fun getWorkNumber(httpCycleContext: HttpCycleContext?,depId: Int) {
        val params: OkHttpRequestParams = ElectronicParamsSet.getWorkNumber(httpCycleContext, depId)
        ElectronicApi.getInstance()
                .requestWorkNumber(params, object : OnResponseCallback<List<ElectronicBean>>() {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onSuccess(beanList: List<ElectronicBean>?) {
                        super.onSuccess(beanList)
                        try {
                            // A null list throws at !! and is caught below, so the view then gets
                            // neither success nor failure.
                            view?.getWorkNumber(beanList!!)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getWorkNumberFailed(errorMessage)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // Uses the same view call as a server error, but passes the transport
                            // message.
                            view?.getWorkNumberFailed(msg)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                })
    }
    /**
     * Creates an order from the plate, location, entry time and user, then reads the result out of
     * a doubly nested "data" field.
     */
    fun getCreateOrderResult(httpCycleContext: HttpCycleContext?, depId: Int,license: String?,locationId: Int,enterTime: String?,userId: String?){
        val params: OkHttpRequestParams = ElectronicParamsSet.getCreateOrder(httpCycleContext,depId,license,locationId, enterTime, userId)
        ElectronicApi.getInstance()
                .requestCreateOrder(params, object : OnResponseStringCallback() {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onSuccess(t: String?) {
                        super.onSuccess(t)
                        try {
                            // The reply wraps its payload twice. Example: with
                            // {"isError":true,"data":{"data":"some message"}}, data is the inner
                            // object's text and its "data" value "some message" goes to getFailed.
                            // With isError false, the inner value is parsed by Gson as a
                            // StationDetailBean.
                            val data = JSONObject(t).optString("data")
                            if(JSONObject(t).optBoolean("isError")){
                                try {
                                    val errorData = JSONObject(data).optString("data")
                                    view?.getFailed(errorData)
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                            }else{
                                val s = JSONObject(data).optString("data")
                                val bean = GsonUtils.fromJson<StationDetailBean>(s, StationDetailBean::class.java)
                                view?.getCreateResult(bean)
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // Passes the result code, not errorMessage, as the failure text.
                            view?.getFailed(resultCode)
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
    private val mUserBoList: MutableList<UserBo> =ArrayList<UserBo>()
    /**
     * Loads the department's service members. Every failure path calls getServiceFailed without a
     * message, so the view cannot tell a server error from a network one.
     */
    fun getServiceMember(httpCycleContext: HttpCycleContext?, depId: Int){
        val params: OkHttpRequestParams = ElectronicParamsSet.getServiceMember(httpCycleContext,depId)
        ElectronicApi.getInstance().requestServiceMember(params, object : OnResponseCallback<List<UserBo>>() {
            override fun onSuccess(userBoList: List<UserBo>?) {
                super.onSuccess(userBoList)
                // An empty list is reported to the view through getServiceFailed.
                if(!ListUtils.isEmpty(userBoList)){
                    try {
                        view?.getServiceMember(userBoList!!)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }else{
                    try {
                        view?.getServiceFailed()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getServiceFailed()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getServiceFailed()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * Asks the server to check a plate and hands the reply's boolean "data" field to the view as
     * isError.
     */
    fun getTestCarNumber(httpCycleContext: HttpCycleContext?, plate: String?){
        val params: OkHttpRequestParams = ElectronicParamsSet.testCarNumber(httpCycleContext,plate)
        ElectronicApi.getInstance().requestCarNumber(params, object : OnResponseStringCallback() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // A blank reply is dropped without a view call. optBoolean yields false when
                // "data" is missing, so a reply of {} reports isError false.
                if(!StringUtils.isBlank(t)){
                    try {
                        val data = JSONObject(t).optBoolean("data")
                        view?.getTestCarNumber(data)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }

            // Server errors and transport failures are not passed on, so the view hears of this
            // check only when a reply parses.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })

    }

    /**
     * No setup is needed, because all work starts from the request methods.
     */
    override fun initialize() {

    }



}
