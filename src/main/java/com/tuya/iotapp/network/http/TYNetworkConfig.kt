package com.tuya.iotapp.network.http

import com.teldatro.api.data.DataManager
import com.tuya.iotapp.network.interceptor.token.AccessTokenInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The OkHttp client of the IoT cloud requests.
 */
object TYNetworkConfig {

    @JvmStatic
    val sOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            // Addresses written in the code go to the backend URL stored under BASE_URL_KEY, when one is stored.
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(DataManager.toBackend(chain.request().url.toString())).build()) }
            .addInterceptor(AccessTokenInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
