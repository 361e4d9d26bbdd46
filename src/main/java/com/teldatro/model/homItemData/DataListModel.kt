package com.teldatro.model.homItemData

/**
 * 品牌或门店数据信息实体类
 */
data class DataListModel(
        var organizeId: Int,
        var organizeName: String,
        var leaderName: String?,
        var taskDataList: List<TaskDataListModel>? = ArrayList(),
        var isSelected: Boolean = false,
        var showNum: Int = 0
)
