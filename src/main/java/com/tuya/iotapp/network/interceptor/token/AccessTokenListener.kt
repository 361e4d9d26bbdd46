package com.tuya.iotapp.network.interceptor.token

/**
 * Told when the stored access token can no longer be used (sign in again).
 */
interface AccessTokenListener {
    fun invalid()
}
