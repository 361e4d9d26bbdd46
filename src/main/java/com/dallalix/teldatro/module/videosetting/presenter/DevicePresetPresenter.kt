/*
 * Loads the scene (preset) list for one device and sends patrol-tour control commands, passing
 * results to an IDevicePresetView. getDevicePreset posts a device id as a form parameter and reads
 * the reply's "data" field into a list of ShopSceneModel. ptzTourCtrl builds a nested JSON body
 * from the command and an optional PtzTourPatrol, then posts it with an optional loading dialog.
 * Both methods report errors through the notify helpers at the bottom, and both treat a reply with
 * "isError" true like a transport failure. The presenter keeps no state of its own between calls;
 * each request carries everything it needs.
 */
package com.dallalix.teldatro.module.videosetting.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.module.videosetting.iview.IDevicePresetView
import com.dallalix.teldatro.module.videosetting.model.PtzTourCtrlResponse
import com.dallalix.teldatro.module.videosetting.model.PtzTourPatrol
import com.dallalix.teldatro.module.videosetting.model.PtzTourPatrolAction
import com.teldatro.api.OkHttpRequest
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.MaterialLoadingDialog
import org.json.JSONArray
import org.json.JSONObject

class DevicePresetPresenter : BaseMvpPresenter<IDevicePresetView>() {

    override fun initialize() {

    }

    fun getDevicePreset(deviceId: String?) {
        val params = OkHttpRequestParams()
        // A null or empty id is reported as an error with a null message, and no request is sent.
        if (deviceId.isNullOrEmpty()) {
            notifyGetDevicePresetError(null)
            return
        }
        params.addBodyParameter("deviceId", deviceId)

        OkHttpRequest.post(
            "shopweb-check/scene/getSceneListByDeviceId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // A null reply becomes "", which JSONObject rejects with an exception; the
                    // catch below then reports it as an error.
                    val res = result ?: ""
                    try {
                        val json = JSONObject(res)
                        // optBoolean yields false when the key is absent, so a reply without
                        // "isError" counts as success.
                        if (json.optBoolean("isError")) {
                            /* 失败 */
                            notifyGetDevicePresetError(json.optString("message"))
                        } else {
                            /* 成功 */
                            val dataValue = json.opt("data")
                            // "data" may be the array itself or an object wrapping it under
                            // "list". Anything else gives an empty array: {"data":{"list":[a,b]}}
                            // gives [a,b], and {"data":"x"} gives [].
                            val dataArray: JSONArray = when (dataValue) {
                                is JSONArray -> dataValue
                                is JSONObject -> dataValue.optJSONArray("list") ?: JSONArray()
                                else -> JSONArray()
                            }
                            // The anonymous TypeToken subclass keeps the generic
                            // List<ShopSceneModel> type at runtime so Gson can build the list
                            // elements.
                            val type = object : TypeToken<List<ShopSceneModel>>() {}.type
                            val list = Gson().fromJson<List<ShopSceneModel>>(dataArray.toString(), type)
                            val iView = view
                            // The null fallback means a non-null view receives a list even when
                            // Gson returns null.
                            iView?.getDevicePresetSuccess(list ?: arrayListOf())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Exceptions from parsing, and any exception thrown by the view's success
                        // callback, end up here and go to the error path.
                        notifyGetDevicePresetError(e.message)
                    }
                }

                // Server-reported errors and transport failures both go to the same error callback
                // as a bad reply, so the view handles one error path.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    notifyGetDevicePresetError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    notifyGetDevicePresetError(msg)
                }
            })
    }

    /**
     * Sends a patrol-tour command for a device. The patrolId argument is used only when
     * ptzTourPatrol or its patrolId yields null. The loading dialog exists only when an activity
     * is passed.
     */
    fun ptzTourCtrl(
        deviceId: String?, ptzTourPatrol: PtzTourPatrol?,
        cmd: String, patrolId: Int = 1,
        activity: Activity? = null
    ) {
        val req = JSONObject()
        req.put("cmd", cmd)
        // For cmd "G" the request holds only "cmd". Every other cmd also gets "patrolId" and
        // "patrolActions", which is an empty array when there is no patrol.
        if (cmd != "G") {
            req.put("patrolId", ptzTourPatrol?.patrolId ?: patrolId)
            req.put("patrolActions", buildPatrolActionsJson(ptzTourPatrol, cmd))
            // "start" and "end" are sent only for cmd "M", and only when they are non-empty.
            if (cmd == "M" && !ptzTourPatrol?.start.isNullOrEmpty()) {
                req.put("start", ptzTourPatrol?.start)
            }
            if (cmd == "M" && !ptzTourPatrol?.end.isNullOrEmpty()) {
                req.put("end", ptzTourPatrol?.end)
            }
        }
        // The body takes the shape {"deviceId": ..., "req": {...}}. For example, "1024" is sent as
        // 1024 and "cam-1" stays a string. A null deviceId puts a null value, which org.json
        // treats as removing the key.
        val jsonObject = JSONObject()
        // numeric ids are sent as numbers, anything else as the raw string
        jsonObject.put("deviceId", deviceId?.toLongOrNull() ?: deviceId)
        jsonObject.put("req", req)

        val params = OkHttpRequestParams()
        params.applicationStringJson(jsonObject.toString())
        // When activity is null the dialog is null, and the show and hide calls receive null.
        val dialog = activity?.let { MaterialLoadingDialog(it) }
        OkHttpRequest.post(
            "teldatro-device/devices/ptzTourCtrl",
            params,
            object : StringHttpRequestCallback() {
                override fun onStart() {
                    super.onStart()
                    // The dialog is shown on start and hidden in each terminal callback and again
                    // in onFinish, so it is hidden whichever callback runs last.
                    MaterialLoadingDialog.controlDialogShow(dialog, activity, true)
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    MaterialLoadingDialog.controlDialogShow(dialog, activity, false)
                    val res = result ?: ""
                    try {
                        val json = JSONObject(res)
                        if (json.optBoolean("isError")) {
                            notifyPtzTourCtrlError(json.optString("message"))
                        } else {
                            // The reply is parsed a second time into PtzTourCtrlResponse. Its data
                            // is passed on together with cmd, so the view can tell which command
                            // completed.
                            val data = GsonUtils.fromJson(result, PtzTourCtrlResponse::class.java)
                            view?.ptzTourCtrlSuccess(cmd, data?.data)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        notifyPtzTourCtrlError(e.message)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    MaterialLoadingDialog.controlDialogShow(dialog, activity, false)
                    notifyPtzTourCtrlError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    MaterialLoadingDialog.controlDialogShow(dialog, activity, false)
                    notifyPtzTourCtrlError(msg)
                }

                override fun onFinish() {
                    super.onFinish()
                    MaterialLoadingDialog.controlDialogShow(dialog, activity, false)
                }
            })
    }

    /**
     * Builds one object per action, carrying presetId and duration, and adds the name only when
     * cmd is not "M". A null patrol or a null action list gives [].
     */
    private fun buildPatrolActionsJson(patrol: PtzTourPatrol?, cmd: String): JSONArray {
        val array = JSONArray()
        patrol?.patrolActions?.forEach { action ->
            val item = JSONObject()
            item.put("presetId", action.presetId)
            item.put("duration", action.duration)
            if (cmd != "M") {
                item.put("name", action.name)
            }
            array.put(item)
        }
        return array
    }


    /**
     * The view call is wrapped so an exception thrown by the view is printed instead of escaping
     * into the HTTP callback or the catch block that called this helper.
     */
    private fun notifyPtzTourCtrlError(errorMsg: String?) {
        try {
            view?.ptzTourCtrlError(errorMsg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyGetDevicePresetError(errorMsg: String?) {
        try {
            view?.getDevicePresetError(errorMsg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
