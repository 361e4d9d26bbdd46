/*
 * Logs a user in by hashing the password with SHA-256, putting the username and hash into a
 * parameter bean and sending them as a POST to the login path through the network manager. The
 * listener receives the result of the asynchronous request.
 */
package com.tuya.iotapp.user.business

import com.tuya.iotapp.common.utils.SHA256Util
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.iotapp.network.request.TYRequest
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.user.api.IUser
import com.tuya.iotapp.user.param.LoginParamBean

class UserBusiness : IUser {

    // user api
    private val USER_LOGIN_API = "/v1.0/iot-03/users/login"


    override fun login(
        userName: String,
        password: String,
        listener: ResultListener<BizResponse>
    ) {
        // The lowercased hash, not the plain password, is what gets sent.
        val passwordSha256 = SHA256Util.sha256(password)?.lowercase()
        val loginParamBean = LoginParamBean(userName, passwordSha256!!)
        val request = TYRequest(
            "POST",
            USER_LOGIN_API,
            loginParamBean,
            null,
            false
        )

        TYNetworkManager.newRequest(request)
            .asyncRequest(listener)
    }
}
