/*
 * Reports a device status change. The tag should be one of the companion constants. The secondary
 * constructors fill in device, deviceName, or device together with shopId, and every field they
 * skip stays null or 0.
 */
package com.teldatro.event.device

import com.teldatro.model.ungroup.Device

/**
 * 设备状态改变事件
 */
class DeviceStatusChangedEvent(val tag: String) {

    var device: Device? = null
    var deviceName: String? = null

    /**
     * Stays 0 unless the three-argument constructor supplies a shop id.
     */
    var shopId = 0

    constructor(tag: String, device: Device?) : this(tag) {
        this.device = device
    }

    /**
     * A bare null as the second argument matches both two-argument constructors, so callers must
     * pass a typed value.
     */
    constructor(tag: String, deviceName: String?) : this(tag) {
        this.deviceName = deviceName
    }

    constructor(
        tag: String,
        device: Device?,
        shopId: Int,
    ) : this(tag) {
        this.device = device
        this.shopId = shopId
    }

    companion object {
        const val ADD = "ADD"
        const val DELETE = "DELETE"
        const val SHARE = "SHARE"
        const val UNSHARE = "UNSHARE"
        const val FAVORORNOT = "FAVORORNOT"
        const val CHANGE_INFO = "CHANGE_INFO"

        const val SETPASSWD = "SETPASSWD"
        const val DELPASSWD = "DELPASSWD"
    }
}
