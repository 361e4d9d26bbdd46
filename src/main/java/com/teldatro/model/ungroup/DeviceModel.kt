package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * Every field has a default, so a bare instance has zero ids and an empty name.
 */
class DeviceModel : Serializable {

    /**
     * 所属部门[深圳:区域]ID
     */
    var depId: Int = 0
    /**
     * 终端设备的唯一标识
     */
    var deviceId: Int = 0
    /**
     * 终端设备名称
     */
    var deviceName: String = ""
    /**
     * 设备是否配置AI检测
     */
    var aiConfigured: Boolean = false
    /**
     * 设备高级分类	，
     * 1 云摄像机，2 NVR，3 DVR，4 云主机
     */
    var thirdpartType: Int = 0
}
