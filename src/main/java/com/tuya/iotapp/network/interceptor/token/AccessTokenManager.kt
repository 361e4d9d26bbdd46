/*
 * Process-wide singleton that hands token refresh, uid lookup and storing or clearing login info
 * to one AccessTokenRepository, and passes invalidation on to an optional listener.
 */
package com.tuya.iotapp.network.interceptor.token

import com.tuya.iotapp.network.interceptor.token.bean.TokenBean

object AccessTokenManager {

    /**
     * Public and mutable, so callers can swap the repository; every delegating method uses the
     * current instance.
     */
    var accessTokenRepository: AccessTokenRepository

    private lateinit var accessTokenListener: AccessTokenListener

    init {
        accessTokenRepository = AccessTokenRepository()
    }

    fun refreshToken() {
        accessTokenRepository.refreshToken()
    }

    fun getUid(): String {
        return accessTokenRepository.uid
    }

    fun storeInfo(tokenBean: TokenBean, loginTime: Long) {
        accessTokenRepository.storeInfo(tokenBean, loginTime)
    }

    fun clearInfo() {
        accessTokenRepository.clearInfo()
    }

    fun setAccessTokenListener(listener: AccessTokenListener) {
        this.accessTokenListener = listener
    }

    fun invalid() {
        // Until setAccessTokenListener is called, invalid() does nothing instead of throwing on
        // the uninitialized lateinit field.
        if (this::accessTokenListener.isInitialized) {
            accessTokenListener.invalid()
        }
    }
}
