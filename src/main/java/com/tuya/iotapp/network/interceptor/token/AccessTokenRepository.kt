package com.tuya.iotapp.network.interceptor.token

import com.tuya.iotapp.common.kv.KvManager
import com.tuya.iotapp.jsonparser.api.JsonParser
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.iotapp.network.interceptor.token.bean.TokenBean
import com.tuya.iotapp.network.request.TYRequest
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener

/**
 * Keeps the IoT cloud's access token (in KvManager) and renews it with the refresh token.
 */
class AccessTokenRepository {

    private val KEY_TOKEN = "iot_token_info"
    private val KEY_LOGIN_TIME = "iot_token_login_time"
    private val REFRESH_API = "/v1.0/iot-03/users/token/%s"

    val tokenBean: TokenBean?
        get() = KvManager.getString(KEY_TOKEN)?.takeIf { it.isNotEmpty() }
            ?.let { JsonParser.parseAny(it, TokenBean::class.java) }

    val uid: String
        get() = tokenBean?.uid ?: ""

    val accessToken: String
        get() = tokenBean?.accessToken ?: ""

    /** True when the token's lifetime (seconds from sign-in) has run out. */
    fun isExpired(): Boolean {
        val bean = tokenBean ?: return true
        val loginTime = KvManager.getString(KEY_LOGIN_TIME)?.toLongOrNull() ?: 0L
        return System.currentTimeMillis() >= loginTime + bean.expireTime * 1000
    }

    fun storeInfo(tokenBean: TokenBean, loginTime: Long) {
        KvManager.set(KEY_TOKEN, JsonParser.toJsonString(tokenBean))
        KvManager.set(KEY_LOGIN_TIME, loginTime.toString())
    }

    fun clearInfo() {
        KvManager.remove(KEY_TOKEN)
        KvManager.remove(KEY_LOGIN_TIME)
    }

    fun refreshToken() {
        val refresh = tokenBean?.refreshToken
        if (refresh.isNullOrEmpty()) {
            AccessTokenManager.invalid()
            return
        }
        TYNetworkManager.newRequest(TYRequest("GET", String.format(REFRESH_API, refresh), null, null, false))
            .asyncRequest(object : ResultListener<BizResponse> {
                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    AccessTokenManager.invalid()
                }

                override fun onSuccess(bizResult: BizResponse?) {
                    val json = bizResult?.result?.toString()
                    if (json.isNullOrEmpty()) {
                        AccessTokenManager.invalid()
                        return
                    }
                    val bean = JsonParser.parseAny(JsonParser.convertUnderLineToHump(json), TokenBean::class.java)
                    storeInfo(bean, bizResult.t)
                }
            })
    }
}
