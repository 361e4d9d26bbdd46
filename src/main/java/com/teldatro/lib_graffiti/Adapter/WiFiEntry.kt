package com.teldatro.lib_graffiti.Adapter

/**
 * 数据类：WiFi条目
 * @param name WiFi名称
 * @param rssi 信号强度
 * @param security 安全类型
 */
data class WiFiEntry(val name: String, val rssi: Int, val security: Int)
