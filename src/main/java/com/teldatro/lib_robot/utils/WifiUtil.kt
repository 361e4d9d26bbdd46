package com.teldatro.lib_robot.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

/**
 * Wi-Fi scanning through the system WifiManager. A started scan answers with the
 * SCAN_RESULTS_AVAILABLE_ACTION broadcast, after which getWifiList reads the results.
 */
class WifiUtil {

    private fun wifiManager(context: Context): WifiManager? =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

    /**
     * Returns false when there is no Wi-Fi service or the system refuses the scan (Wi-Fi off,
     * scan throttled or location permission missing).
     */
    fun startScan(context: Context): Boolean {
        val manager = wifiManager(context) ?: return false
        return try {
            @Suppress("DEPRECATION")
            manager.startScan()
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * The results of the latest scan, or null when they cannot be read (no Wi-Fi service or no
     * location permission).
     */
    @SuppressLint("MissingPermission")
    fun getWifiList(context: Context): List<ScanResult>? {
        val manager = wifiManager(context) ?: return null
        return try {
            manager.scanResults
        } catch (e: SecurityException) {
            null
        }
    }
}
