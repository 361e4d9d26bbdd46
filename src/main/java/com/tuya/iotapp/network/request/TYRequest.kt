package com.tuya.iotapp.network.request

import com.tuya.iotapp.network.api.TYNetworkManager

/**
 * One IoT cloud request: method, API path, JSON body and query parameters. sessionRequire false
 * marks the requests sent with the access token (see TYRequestImpl.buildOKHttpRequest).
 */
class TYRequest @JvmOverloads constructor(
    private val method: String,
    private val path: String,
    val body: Any?,
    val params: Map<String, Any?>?,
    val sessionRequire: Boolean = true
) {

    fun getMethod(): String = method

    fun getPath(): String = path

    /** The region host with the query parameters; the path is set on it by the caller. */
    fun getRequestURL(): String {
        val host = TYNetworkManager.regionHost.trimEnd('/')
        val query = params?.entries?.filter { it.value != null }
            ?.joinToString("&") { java.net.URLEncoder.encode(it.key, "UTF-8") + "=" + java.net.URLEncoder.encode(it.value.toString(), "UTF-8") }
        return if (query.isNullOrEmpty()) "$host/" else "$host/?$query"
    }
}
