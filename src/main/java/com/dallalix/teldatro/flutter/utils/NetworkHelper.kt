package com.dallalix.teldatro.flutter.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.socks.library.KLog
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 网络工具：本机网络状态、IPv4 地址与 MAC，供局域网设备搜索使用
 */
object NetworkHelper {

    private const val TAG = "NetworkHelper"

    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    fun isNetworkAvailable(context: Context): Boolean = capabilities(context) != null

    fun checkNetworkConnectivity(context: Context): Map<String, Any> {
        val caps = capabilities(context)
        return mapOf(
            "isConnected" to (caps != null),
            "isWifi" to (caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true),
            "isEthernet" to (caps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true),
            "hasInternet" to (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
        )
    }

    fun getCurrentNetworkInfo(context: Context): Map<String, Any> =
        checkNetworkConnectivity(context) + ("ipAddress" to getLocalIpAddress(context))

    fun printNetworkDiagnostics(context: Context) {
        KLog.d(TAG, "网络诊断: ${getCurrentNetworkInfo(context)}")
    }

    /** 第一个非回环 IPv4 地址，没有时为空串 */
    fun getLocalIpAddress(context: Context): String {
        return interfaces().flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress ?: ""
    }

    /** 本机 MAC（6 字节）；系统不给出时为全 0 */
    fun getLocalMacAddress(): ByteArray {
        return interfaces().firstNotNullOfOrNull { it.hardwareAddress?.takeIf { mac -> mac.size == 6 } }
            ?: ByteArray(6)
    }

    /** "a.b.c.d" -> a 在最高字节（网络字节序） */
    fun ipStringToNetworkInt(ip: String): Int {
        return ip.split(".").fold(0) { acc, part -> (acc shl 8) or (part.trim().toInt() and 0xFF) }
    }

    private fun interfaces(): List<NetworkInterface> = try {
        NetworkInterface.getNetworkInterfaces()?.toList()?.filter { it.isUp && !it.isLoopback } ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}
