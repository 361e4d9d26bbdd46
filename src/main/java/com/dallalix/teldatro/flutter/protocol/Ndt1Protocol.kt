package com.dallalix.teldatro.flutter.protocol

/**
 * NDT1 局域网搜索协议的取值转换
 */
object Ndt1Protocol {

    /** 6 字节 MAC -> "AA:BB:CC:DD:EE:FF" */
    fun formatMacAddress(mac: ByteArray): String = mac.joinToString(":") { "%02X".format(it) }

    /** 网络字节序（首段在最高字节）的 IPv4 -> 点分字符串 */
    fun intToIpNetworkOrder(ip: Int): String =
        listOf(24, 16, 8, 0).joinToString(".") { ((ip ushr it) and 0xFF).toString() }

    /** 协议未带类型字符串时，以板卡 ID 表示设备类型 */
    fun getDeviceTypeFromId(brdId: Int): String = "0x%08X".format(brdId)
}
