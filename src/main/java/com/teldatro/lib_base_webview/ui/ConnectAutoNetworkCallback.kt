/*
 * Watches for the requested Wi-Fi network; on success it binds the whole process to it and, after
 * a pause, notifies the activity.
 */
package com.teldatro.lib_base_webview.ui

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.lifecycleScope
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * description: 网络连接回调
 */
class ConnectAutoNetworkCallback(private val ssid: String, private val connectivityManager: ConnectivityManager, private val activity: UpLoadWebActivity): ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        KLog.i("UpLoadWebActivity", "$ssid 网络连接成功！~")
        // Binding routes this process's later sockets through that network.
        connectivityManager.bindProcessToNetwork(network)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Waits 3000 ms off the main thread, then switches to the UI thread for the activity
            // callback.
            delay(3000)
            activity.runOnUiThread {
                activity.callbackToCameraWifiInfo()
            }
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        KLog.i("UpLoadWebActivity", "$ssid 网络连接失败！~")
    }

}
