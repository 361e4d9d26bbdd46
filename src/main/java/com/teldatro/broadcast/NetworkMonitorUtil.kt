/*
 * Watches Wi-Fi or cellular networks with internet capability through a ConnectivityManager
 * callback and reports connect and disconnect transitions to one listener. The isRegistered flag
 * makes repeated register or unregister calls do nothing. The lastConnected flag collapses
 * repeated onAvailable calls into a single onConnected. onLost only reports onDisconnected once
 * the active network no longer offers internet.
 */
package com.teldatro.broadcast

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitorUtil(context: Context) {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var listener: OnNetworkStateChangedListener? = null
    private var isRegistered = false
    /**
     * Starts false, so the first onAvailable after registering reports onConnected; it is set back
     * to false only by a confirmed loss.
     */
    private var lastConnected = false

    interface OnNetworkStateChangedListener {
        fun onConnected(isWiFi: Boolean)
        fun onDisconnected()
    }

    /**
     * Replaces any earlier listener. Events before a listener is set are dropped by the safe
     * calls, but lastConnected still changes, so that connect is not reported again later.
     */
    fun setOnNetworkStateChangedListener(listener: OnNetworkStateChangedListener) {
        this.listener = listener
    }

    // Network request for monitoring valid internet connections
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    // Network state callback
    private val networkCallback: NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Only notify if the state changed from disconnected to connected
            if (!lastConnected) {
                lastConnected = true
                // Wi-Fi is judged from this network's own capabilities. If cellular arrives first,
                // onConnected gets false, and a Wi-Fi network joining afterwards is not reported.
                val isWiFi = checkIsWiFi(network)
                listener?.onConnected(isWiFi)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Double-check that there's really no network available
            if (!isAnyNetworkAvailable()) {
                lastConnected = false
                listener?.onDisconnected()
            }
        }
    }

    /**
     * Start network monitoring
     */
    fun register() {
        if (!isRegistered) {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            isRegistered = true
        }
    }

    /**
     * Stop network monitoring
     */
    fun unregister() {
        if (isRegistered) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cleared in finally so that a failed unregister still allows a later register.
                isRegistered = false
            }
        }
    }

    /**
     * Check if the network is Wi-Fi
     */
    private fun checkIsWiFi(network: Network): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        )
    }

    /**
     * Check if any network is available
     */
    private fun isAnyNetworkAvailable(): Boolean {
        // Null capabilities, as for a missing active network, count as no internet.
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        )
    }
}
