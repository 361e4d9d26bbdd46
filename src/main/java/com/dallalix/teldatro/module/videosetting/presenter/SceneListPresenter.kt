/*
 * Runs three department-scene requests and forwards each result to an IShopSceneView: store info
 * for a department, the department's scene configuration, and saving one scene. getStoreInfo and
 * saveScene use typed OnResponseCallbacks tied to the activity. getDepSceneConfigs takes the raw
 * reply string and parses it itself. Almost every view call is wrapped in try/catch so that an
 * exception from the view is printed rather than thrown back into the network callback. The
 * presenter holds no fields, so the three calls are independent and need no order.
 */
package com.dallalix.teldatro.module.videosetting.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.videosetting.iview.IShopSceneView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.videosetting.VideoSettingApi
import com.teldatro.api.videosetting.VideoSettingParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONArray
import org.json.JSONObject

class SceneListPresenter : BaseMvpPresenter<IShopSceneView>() {

    override fun initialize() {

    }

    /**
     * The request parameters are built from depId by VideoSettingParamsSet.deviceId. The callback
     * is given the activity and the device_info_loading string resource. A null shopStatus is
     * passed to the view unchanged.
     */
    fun getStoreInfo(activity: Activity?, httpCycleContext: HttpCycleContext?, depId: String?) {
        VideoSettingApi.getInstance().getStoreInfo(
            VideoSettingParamsSet.deviceId(httpCycleContext, depId),
            object : OnResponseCallback<ShopStatus>(activity, R.string.device_info_loading) {
                override fun onSuccess(shopStatus: ShopStatus?) {
                    super.onSuccess(shopStatus)
                    try {
                        view?.getStoreInfoSuccess(shopStatus)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getStoreInfoError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getStoreInfoError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Parameters come from VideoSettingParamsSet.getNvrDeviceList with depId. Only the first
     * element of the "data" array is read, and its "scene" field is parsed as a scene list. For
     * {"isError":false,"data":[{"scene":"[...]"},{...}]}, only the first entry's scenes reach the
     * view.
     */
    fun getDepSceneConfigs(httpCycleContext: HttpCycleContext?, depId: String?) {
        VideoSettingApi.getInstance().getDepSceneConfigs(
            VideoSettingParamsSet.getNvrDeviceList(httpCycleContext, depId),
            object : StringHttpRequestCallback() {

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The reply is parsed again at each use. This parse and the one on the next
                    // line sit outside the try, so only failures in the array and scene parsing
                    // are caught below.
                    if (!JSONObject(data).optBoolean("isError")) {
                        // optString yields "" when "data" is missing, and JSONArray("") then
                        // throws. The exception is caught and printed, and the view gets no
                        // callback.
                        val string = JSONObject(data).optString("data")
                        try {
                            val jsonArray = JSONArray(string)
                            // jsonArray[0] throws on an empty array. It is caught the same way, so
                            // an empty "data" array yields neither success nor error.
                            val sceneConfigs = GsonUtils.fromJson<List<ShopSceneModel>>(
                                JSONObject(
                                    jsonArray[0].toString()
                                ).optString("scene"),
                                object : TypeToken<List<ShopSceneModel>>() {}.type
                            )
                            // An empty scene list triggers no callback at all, so the view hears
                            // nothing in that case.
                            if (!ListUtils.isEmpty(sceneConfigs)) {
                                view?.getDepSceneConfigsSuccess(sceneConfigs!!)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // When "isError" is true, the server's message is sent to the error
                        // callback, without a try wrapper.
                        val message = JSONObject(data).optString("message")
                        view?.getDepSceneConfigsError(message)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getDepSceneConfigsError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getDepSceneConfigsError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Passes every argument straight to VideoSettingParamsSet.saveScene. The server's reply is
     * parsed as the saved ShopSceneModel and given to the view.
     */
    fun saveScene(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        sceneId: String?,
        depId: String?,
        sceneModel: Int?,
        deviceId: String?,
        isDisabled: Int
    ) {
        VideoSettingApi.getInstance().saveScene(
            VideoSettingParamsSet.saveScene(httpCycleContext, sceneId, depId, sceneModel, deviceId, isDisabled),
            object : OnResponseCallback<ShopSceneModel>(activity) {
                override fun onSuccess(shopSceneModel: ShopSceneModel?) {
                    super.onSuccess(shopSceneModel)
                    try {
                        view?.saveSceneSuccess(shopSceneModel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.saveSceneError(resultCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.saveSceneError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

}
