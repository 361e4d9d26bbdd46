package com.teldatro.lib_graffiti.Adapter

// 设备条目数据类
data class DeviceEntry(val name: String, val mac: String)
