/*
 * Decides whether the device should be treated as offline or on a weak connection. The public
 * entry first asks NetUtils whether any network is available, then classifies by the type string
 * NetUtils reports. 2G and 3G are weak outright, Wi-Fi is weak on low signal or low link
 * bandwidth, and any other type is judged by bandwidth alone. Each call queries system services
 * afresh and keeps no state.
 */
package com.teldatro.train.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

import com.teldatro.framework.network.NetUtils

object WeakNetworkUtils {

    /**
     * 视为弱网的 Wi-Fi RSSI 阈值：dBm 越接近 0 信号越强；小于等于该值视为较弱。
     */
    private const val WEAK_WIFI_RSSI_DBM = -80

    /**
     * 推断下行带宽（kbps）不高于此值时视为弱网。
     */
    private const val WEAK_DOWNSTREAM_BANDWIDTH_KBPS = 150

    /**
     * 推断上行带宽（kbps）不高于此值时视为弱网。
     */
    private const val WEAK_UPSTREAM_BANDWIDTH_KBPS = 50

    private const val INVALID_WIFI_RSSI_DBM = -127

    /**
     * Returns true before any weakness check when no network is available, so the checks below
     * only run on a connection NetUtils reports as usable.
     */
    fun isOfflineOrWeakNetwork(context: Context): Boolean {
        if (!NetUtils.isNetworkAvailable(context)) {
            return true
        }
        return isWeakNetwork(context)
    }

    private fun isWeakNetwork(context: Context): Boolean {
        val type = NetUtils.getNetworkState(context)
        // For Wi-Fi either failing check is enough. Any other string drops to the same bandwidth
        // check that follows the when block.
        when (type) {
            "2G", "3G" -> return true
            "WIFI" -> {
                if (isWeakWifi(context)) {
                    return true
                }
                if (isLowBandwidthNetwork(context)) {
                    return true
                }
                return false
            }
        }
        return isLowBandwidthNetwork(context)
    }

    private fun isWeakWifi(context: Context): Boolean {
        val wifiManager = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return false
        @Suppress("DEPRECATION")
        val wifiInfo = wifiManager.connectionInfo
        if (wifiInfo == null) {
            return false
        }
        val rssi = wifiInfo.rssi
        // The sentinel reading counts as not weak, rather than as the weakest possible signal.
        if (rssi == INVALID_WIFI_RSSI_DBM) {
            return false
        }
        // The boundary is inclusive: -80 dBm is weak, -79 dBm is not.
        return rssi <= WEAK_WIFI_RSSI_DBM
    }

    @Suppress("DEPRECATION")
    private fun isLowBandwidthNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        val down = caps.linkDownstreamBandwidthKbps
        val up = caps.linkUpstreamBandwidthKbps
        // 0 表示带宽未知，不计入
        val knownLow = down in 1..WEAK_DOWNSTREAM_BANDWIDTH_KBPS
        val uplinkKnownLow = up in 1..WEAK_UPSTREAM_BANDWIDTH_KBPS
        // Only links that report internet capability can be flagged by bandwidth.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                (knownLow || uplinkKnownLow)
    }
}
