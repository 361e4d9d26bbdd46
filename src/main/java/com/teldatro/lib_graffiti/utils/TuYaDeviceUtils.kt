/*
 * Sets up the Tuya IoT SDK and signs a user in through it. deviceInit picks one of three
 * client-credential and host combinations: the test backend, the flagged variant on the US host,
 * or otherwise the CN host. deviceLogin then logs in asynchronously, parses the returned token
 * into a static field on DeviceHomeActivity and hands it to the SDK's token manager.
 */
package com.teldatro.lib_graffiti.utils

import android.app.Activity
import android.content.Context

import com.teldatro.api.data.DataManager
import com.teldatro.utils.VersionUtil
import com.tuya.iotapp.componet.TuyaIoTSDK
import com.tuya.iotapp.network.interceptor.token.AccessTokenManager
import com.tuya.iotapp.jsonparser.api.JsonParser
import com.tuya.iotapp.network.interceptor.token.bean.TokenBean
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.user.api.TYUserManager
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.activity.DeviceHomeActivity
import com.teldatro.utils.ToastUtil

object TuYaDeviceUtils {


    fun deviceInit(mActivity: Activity) {
        // A null DataManager or base URL compares unequal, so control falls through to the next
        // branch.
        if(DataManager.getInstance()?.baseUrl.equals(DataManager.ALY_TEST_URL)) {
            TuyaIoTSDK.builder()
                .init(mActivity.application, "YOUR_TUYA_TEST_CLIENT_ID", "YOUR_TUYA_TEST_CLIENT_SECRET")
                .hostConfig("https://openapi.tuyacn.com")
                .debug(false)
                .build()
        } else if(VersionUtil.getInstance(mActivity)!!.isOpretail) {
            // `!!` throws if VersionUtil.getInstance returns null.
            TuyaIoTSDK.builder()
                .init(mActivity.application, "YOUR_TUYA_US_CLIENT_ID", "YOUR_TUYA_US_CLIENT_SECRET")
                .hostConfig("https://openapi.tuyaus.com")
                .debug(false)
                .build()
        } else {
            TuyaIoTSDK.builder()
                .init(mActivity.application, "YOUR_TUYA_CN_CLIENT_ID", "YOUR_TUYA_CN_CLIENT_SECRET")
                .hostConfig("https://openapi.tuyacn.com")
                .debug(false)
                .build()
        }
    }

    /**
     * Returns at once; the outcome only arrives in the listener callbacks.
     */
    fun deviceLogin(context:Context, userName: String,password:String) {
            TYUserManager.userBusiness
                .login(userName, password, object : ResultListener<BizResponse> {
                    override fun onFailure(errorCode: String, errorMsg: String) {
                        // On failure, it shows a localized prefix plus the server message, and
                        // nothing is stored.
                        ToastUtil.showToast(
                            context,
                            "${context.getText(R.string.tuya_login_failed)}:${errorMsg}"
                        )
                    }

                    override fun onSuccess(bizResult: BizResponse?) {
                        // Keys are converted from underscore to camel case before parsing. A null
                        // result becomes the text "null".
                        val tYJsonParser = JsonParser.convertUnderLineToHump(bizResult?.result.toString())
                        // The token goes into a static field, so every reader of
                        // DeviceHomeActivity.mTokenBean sees the latest login.
                        DeviceHomeActivity.mTokenBean = JsonParser.parseAny(tYJsonParser, TokenBean::class.java)
                        if(DeviceHomeActivity.mTokenBean != null && DeviceHomeActivity.mTokenBean != null) {
                            // Only a successfully parsed token is stored. It is stored together
                            // with the response's t value.
                            AccessTokenManager.storeInfo(DeviceHomeActivity.mTokenBean!!,bizResult!!.t)
                        }
                    }
                })
        }
}
