package com.tuya.iotapp.network.api

import android.app.Application
import com.tuya.iotapp.network.request.ITYRequest
import com.tuya.iotapp.network.request.TYRequest
import com.tuya.iotapp.network.request.TYRequestImpl

/**
 * Entry of the IoT cloud requests: the region host and client credentials set at start, the
 * headers every request carries.
 */
object TYNetworkManager {

    var application: Application? = null
    var clientId: String = ""
    var clientSecret: String = ""
    var regionHost: String = ""

    val requestHeader: MutableMap<String, String> = LinkedHashMap()

    @JvmStatic
    fun initialize(application: Application, clientId: String, clientSecret: String, regionHost: String) {
        this.application = application
        this.clientId = clientId
        this.clientSecret = clientSecret
        this.regionHost = regionHost
        requestHeader["client_id"] = clientId
    }

    @JvmStatic
    fun newRequest(request: TYRequest): ITYRequest {
        return TYRequestImpl(request)
    }
}
