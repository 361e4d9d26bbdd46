package com.tuya.iotapp.network.interceptor.token.bean

/**
 * The IoT cloud's sign-in answer: the access token, the token that renews it, its lifetime in
 * seconds and the user id.
 */
data class TokenBean(
    var accessToken: String = "",
    var refreshToken: String = "",
    var expireTime: Long = 0,
    var uid: String = ""
)
