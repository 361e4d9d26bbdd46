package com.lorreno.opensdk.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Facts about the Wi-Fi the phone is on: its gateway address (a device's soft AP, while the phone
 * is joined to it) and its name.
 */
public class NetWorkUtil {

    /**
     * The Wi-Fi gateway as dotted IPv4 text; "" without Wi-Fi.
     */
    @SuppressWarnings("deprecation")
    public static String getGatewayIp(Context context) {
        WifiManager wifi = context == null ? null
                : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        if (dhcp == null || dhcp.gateway == 0) {
            return "";
        }
        int ip = dhcp.gateway;
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    /**
     * The SSID of the current Wi-Fi without quotes; "" when not on Wi-Fi or the name is hidden.
     */
    @SuppressWarnings("deprecation")
    public static String getCurrentWifiName(Context context) {
        WifiManager wifi = context == null ? null
                : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
