package com.teldatro.model.intelligent

/**
 * A smart device bound to a shop (getShopDevices): deviceId, the device's id on the IoT platform,
 * matched against the platform's device list to show only the shop's devices.
 */
class ShopDeviceModel {
    var deviceId: String? = null
}
