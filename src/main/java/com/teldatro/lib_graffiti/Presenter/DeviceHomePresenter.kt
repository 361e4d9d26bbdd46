/*
 * Drives the device home screen. It logs in through TYUserManager and stores the parsed token,
 * resolves an asset id from a deptId, and loads the device list with gateway and child counts via
 * DeviceRepository. getDeviceList is guarded by an AtomicBoolean in-flight flag plus a one-second
 * throttle, so repeated calls cannot start overlapping loads. The login token is kept in the
 * static DeviceHomeActivity.mTokenBean, which is shared with that activity. destroy releases the
 * repository after the base teardown.
 */
package com.teldatro.lib_graffiti.Presenter

import android.content.Context

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.IDeviceHomeView
import com.teldatro.lib_graffiti.activity.DeviceHomeActivity
import com.teldatro.lib_graffiti.model.api.ApiHelper
import com.teldatro.lib_graffiti.model.network.IotDeviceResponse
import com.teldatro.lib_graffiti.model.repository.DeviceRepository
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.tuya.iotapp.jsonparser.api.JsonParser
import com.tuya.iotapp.network.interceptor.token.AccessTokenManager
import com.tuya.iotapp.network.interceptor.token.bean.TokenBean
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.user.api.TYUserManager

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

class DeviceHomePresenter : BaseMvpPresenter<IDeviceHomeView>() {
    override fun initialize() {}
    
    /**
     * This repository is owned by the presenter and released in destroy.
     */
    private val deviceRepository = DeviceRepository()
    
    /**
     * The flag is true while a device list request is in flight, and it is cleared only inside the
     * repository callback.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * Holds the time in milliseconds of the last getDeviceList call that passed the throttle. Its
     * starting value of 0 lets the first call through.
     */
    private var lastClickTime: Long = 0

    /**
     * 涂鸦设备登录
     */
    fun deviceLogin(context: Context, userName: String, password: String) {
        
        TYUserManager.userBusiness.login(
            userName, password,
            object :
                ResultListener<BizResponse> {
                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    view?.deviceLoginFailed(errorMsg ?: "")
                }

                override fun onSuccess(bizResult: BizResponse?) {
                    val jsonString = JsonParser.convertUnderLineToHump(bizResult?.result.toString())
                    // The parsed token is written to the static DeviceHomeActivity.mTokenBean, so
                    // it is visible beyond this presenter. It is handed to AccessTokenManager
                    // together with bizResult.t only when parsing produced a non-null bean.
                    DeviceHomeActivity.mTokenBean = JsonParser.parseAny(jsonString,TokenBean::class.java)
                    if (DeviceHomeActivity.mTokenBean != null) {
                        if (DeviceHomeActivity.mTokenBean != null) {
                            AccessTokenManager.storeInfo(DeviceHomeActivity.mTokenBean!!, bizResult!!.t)
                        }
                    }
                    // The view is told that login succeeded whether or not a token was parsed.
                    view?.deviceLoginSuccess(true)
                }
            }
        )
    }
    
    /**
     * 根据注册id(deptId)获取网关id(aid)
     */
    fun getAssertIdByDeptId(deptId: Int?) {
        val params = OkHttpRequestParams()
        // A null deptId sends no request and triggers no view callback.
        if (deptId != null) {
            params.addBodyParameter("deptId", deptId)
            OkHttpRequest.get("/teldatro-tuya/asset/getAssertIdByDeptId", params ,object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val json = JSONObject(s)
                    val isError = json.optBoolean("isError")

                    // On success the view receives the data field as a string. optString yields an
                    // empty string when data is absent.
                    if (!isError) {
                        val message = JSONObject(s).optString("data")
                        getView()?.getAssertIdByDeptIdSuccess(message)
                    }
                }
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg);
                    getView()?.getAssertIdByDeptIdFailed(msg ?: "")
                }
            })
        }
    }

    /**
     * 获取设备列表
     */
    fun getDeviceList(deptId: Int) {
        // This early exit runs while a load is in progress, before the throttle timestamp is
        // touched.
        if (isLoading.get()) {
            return
        }

        val currentTime = System.currentTimeMillis()
        // Calls within 1000 ms of the last accepted one are dropped. For example, an accepted call
        // at 5000 ms followed by one at 5600 ms gives 600 < 1000, so the second call returns
        // without loading.
        if (currentTime - lastClickTime < 1000) {
            return
        }
        lastClickTime = currentTime
        
        // compareAndSet claims the loading flag atomically. Of two callers that both pass the
        // checks above, only one proceeds.
        if (!isLoading.compareAndSet(false, true)) {
            return
        }

        // The flag is cleared before the view is called, so a view callback may request another
        // load. The same list and counts go to both success callbacks.
        deviceRepository.getDeviceListWithGatewayChildren(deptId) { success, deviceList, gwCount, dcCount, errorMessage ->
            isLoading.set(false)
            if (success && deviceList != null) {
                view?.getDeviceListSuccess(deviceList, gwCount, dcCount)
                view?.updateFinalDeviceList(deviceList, gwCount, dcCount)
            } else {
                view?.getDeviceListFailed(errorMessage ?: "获取设备列表失败")
            }
        }
    }

    /**
     * 获取网关子设备列表预览接口
     */
    fun getWgChildListPre(deviceStatusId: Int, callback: (IotDeviceResponse?, String?) -> Unit) {
        // The second argument is fixed at 1. The caller's callback receives the raw response and
        // error directly, bypassing the view.
        ApiHelper.getWgChildListPre(deviceStatusId, 1, callback)
    }

    /**
     * super.destroy runs before the repository is released.
     */
    override fun destroy() {
        super.destroy()
        deviceRepository.release()
    }
}
