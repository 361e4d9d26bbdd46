package com.teldatro.model

/**
 * 组织列表数据
 */
data class GroupSearchInfo(
    var deps: List<StoreWithDeviceInfo>? = ArrayList(),
    var id: Int? = null,
    var name: String? = null,
    var icon: String? = null,
    var validateDate: String? = null,
    var shopCount: Int? = null,
    var shopCountLimit: Int? = null
)
