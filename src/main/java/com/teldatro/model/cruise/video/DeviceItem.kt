package com.teldatro.model.cruise.video

/**
 * Holds one device's name, thumbnail URL, share flags and end times; only deviceId is nullable.
 */
class DeviceItem {
    var name: String = ""
    var deviceId: String? = "0"
    var platEndTime: String = ""
    var depEndTime: String = ""
    var platShareFlag: Int = 0
    var depShareFlag: Int = 0
    var thumbUrl :String = ""
}
