/*
 * Creates and edits custom events through the CruiseShopApi singleton, with request parameters
 * built by CruiseShopParamsSet. Each call returns a raw string, and success is decided by that
 * string's isError flag. A success calls a method-specific view callback (addSuccess or
 * updateEventSuccess). A body flagged as an error, a server-side error and a transport failure all
 * end in onFailure with a message.
 */
package com.dallalix.lib_video.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.iview.IVideoAddEventView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class VideoAddEventPresenter : BaseMvpPresenter<IVideoAddEventView>() {
    override fun initialize() {}

    /**
     * 添加自定义事件
     */
    fun addEvent(httpCycleContext: HttpCycleContext?, name: String?,
                 description: String?, deptId: String?, deviceId: String?, playTime: String?) {
        // A new event carries its name, description, deptId, deviceId and playTime, and the
        // callback is created without an activity.
        CruiseShopApi.getInstance().addCustomEvent(CruiseShopParamsSet.addCustomEvent(httpCycleContext, name, description, deptId, deviceId, playTime),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        // A missing isError flag reads as false, so the add counts as a success;
                        // when the flag is true the text comes from the message field, for example
                        // {"isError":true,"message":"M"} gives onFailure("M").
                        if (!JSONObject(s).optBoolean("isError")) {
                            view.addSuccess()
                        }else{
                            val message = JSONObject(s).optString("message")
                            view.onFailure(message)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view.onFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view.onFailure(msg)
                    }
                })
    }


    /**
     * 修改自定义事件
     */
    fun updateEvent(httpCycleContext: HttpCycleContext?, id: Int, name: String?, description: String?) {
        // The event to edit is identified by id, and only its name and description are sent, so
        // deptId, deviceId and playTime are not part of an update.
        CruiseShopApi.getInstance().updateCustomEvent(CruiseShopParamsSet.updateCustomEvent(httpCycleContext, id, name
                , description), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                if (!JSONObject(s).optBoolean("isError")) {
                    view?.updateEventSuccess()
                }else{
                    val message = JSONObject(s).optString("message")
                    view?.onFailure(message)
                }
            }

            // Server-side errors and transport failures share the single onFailure callback, so
            // the view cannot tell them apart.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }
        })
    }


}
