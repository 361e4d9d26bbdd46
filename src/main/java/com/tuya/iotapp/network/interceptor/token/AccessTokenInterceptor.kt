package com.tuya.iotapp.network.interceptor.token

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the stored access token on the IoT cloud requests tagged ACCESS_TAG.
 */
class AccessTokenInterceptor : Interceptor {

    companion object {
        const val ACCESS_TAG = "access_token"
        const val HEADER_TOKEN = "access_token"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.tag(String::class.java) == ACCESS_TAG) {
            val token = AccessTokenManager.accessTokenRepository.accessToken
            if (token.isNotEmpty()) {
                return chain.proceed(request.newBuilder().header(HEADER_TOKEN, token).build())
            }
        }
        return chain.proceed(request)
    }
}
