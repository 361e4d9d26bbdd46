package com.teldatro.model.homItemData

/**
 * 设备总览信息实体类
 */
data class DeviceOverViewInfo1(
        var deviceOnline: Int? = null,
        var deviceTotal: Int? = null,
        var shopOnline: Int? = null,
        var shopTotal: Int? = null,
        var videoOnline: Int? = null,
        var videoTotal: Int? = null
)
