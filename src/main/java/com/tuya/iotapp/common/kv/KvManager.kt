package com.tuya.iotapp.common.kv

import android.content.Context
import android.content.SharedPreferences
import com.teldatro.api.data.AppDataAttach
import com.tuya.iotapp.network.api.TYNetworkManager

/**
 * Key-value store of the IoT cloud layer (asset id, token), kept in the app's SharedPreferences.
 */
object KvManager {

    private const val PREFS = "tuya_iot_kv"

    private fun prefs(): SharedPreferences? =
        (TYNetworkManager.application ?: AppDataAttach.sApplication)?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun set(key: String, value: String?) {
        prefs()?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun getString(key: String): String? = prefs()?.getString(key, null)

    @JvmStatic
    fun remove(key: String) {
        prefs()?.edit()?.remove(key)?.apply()
    }
}
