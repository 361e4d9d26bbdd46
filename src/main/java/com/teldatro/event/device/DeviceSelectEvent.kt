package com.teldatro.event.device

/**
 *设备选择事件
 */
class DeviceSelectEvent(var deviceName: String, var deviceUrl: String?, var deviceId: String)
