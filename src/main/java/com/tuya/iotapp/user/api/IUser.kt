/*
 * Defines login, whose outcome goes to the listener rather than being returned.
 */
package com.tuya.iotapp.user.api

import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener

interface IUser {

    fun login(userName: String, password: String, listener: ResultListener<BizResponse>)

}
