/*
 * Declares a POST API for the iot.control.DevicePasswordGet action whose reply parses into a
 * username and password, plus a request body of device, product and channel ids.
 */
package com.lorreno.lcsdk.rest

import com.lc.btl.lf.bean.DataInfo
import com.lc.lib.http.http.LCApi
import com.lc.stl.http.IApi

object DevPasswordAPI {
    val devPasswordApi: IApi = LCApi.POST(
        "iot.control.DevicePasswordGet",
        DevPasswordResponse::class.java
    ) as IApi
    data class DevPasswordRequest(
        val deviceId: String,
        val productId: String,
        val channelId: String
    ): DataInfo()
    data class DevPasswordResponse(
        val deviceUsername: String,
        val devicePassword: String
    ): DataInfo()
}
