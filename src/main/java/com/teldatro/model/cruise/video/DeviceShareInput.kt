package com.teldatro.model.cruise.video

/**
 * Pairs a group id and dep id with the DeviceItem list to share, which starts empty.
 */
class DeviceShareInput {
    var groupId = 0
    var depId = 0
    var deviceList: List<DeviceItem> = ArrayList()
}
