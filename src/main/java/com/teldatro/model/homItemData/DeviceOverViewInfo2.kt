package com.teldatro.model.homItemData

/**
 * 设备总览信息实体类
 */
data class DeviceOverViewInfo2(
        var online: Int? = null,
        var total: Int? = null
)
