/*
 * Listens for Wi-Fi state and connectivity broadcasts, logs them, and turns connectivity changes
 * into NetWorkChangEvent posts on the default EventBus. A connected and available Wi-Fi or mobile
 * network posts true, and any other state posts false, whatever the network type.
 */
package com.teldatro.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.util.Log
import com.teldatro.event.net.NetWorkChangEvent
import org.greenrobot.eventbus.EventBus

class NetWorkChangReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The Wi-Fi state extra is only logged and posts no event; it reads as 0 when the extra is
        // missing.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
            Log.e("yaoao", "wifiState:$wifiState")
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            val info: NetworkInfo? = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO)
            if (info != null) {
                if (NetworkInfo.State.CONNECTED == info.state && info.isAvailable) {
                    // A connected network of any other type falls through without logging or
                    // posting.
                    if (info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_MOBILE) {
                        Log.i("yaoao", getConnectionType(info.type) + "连上")
                        EventBus.getDefault().post(NetWorkChangEvent(true))
                    }
                } else {
                    // Disconnected or unavailable states post false even for types other than
                    // Wi-Fi or mobile, whose label is then the empty string.
                    Log.i("yaoao", getConnectionType(info.type) + "断开")
                    EventBus.getDefault().post(NetWorkChangEvent(false))
                }
            }
        }
    }

    private fun getConnectionType(type: Int): String {
        var connType = ""
        when (type) {
            ConnectivityManager.TYPE_MOBILE -> connType = "3G网络数据"
            ConnectivityManager.TYPE_WIFI -> connType = "WIFI网络"
        }
        return connType
    }
}
