package com.teldatro.model.homItemData

/**
 * 设备总览信息实体类
 */
data class DeviceOverViewInfo(
        var deviceOverViewInfo1: DeviceOverViewInfo1 = DeviceOverViewInfo1(),
        var deviceOverViewInfo2: DeviceOverViewInfo2 = DeviceOverViewInfo2(),
        var deviceOverViewInfo3: DeviceOverViewInfo2 = DeviceOverViewInfo2(),
        var deviceOverViewInfo4: DeviceOverViewInfo2 = DeviceOverViewInfo2()
)
