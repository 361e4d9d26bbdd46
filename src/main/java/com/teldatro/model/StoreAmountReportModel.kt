package com.teldatro.model

/**
 * Unlike totalNumber, both department counts are nullable, so readers must handle null.
 */
data class StoreAmountReportModel(
    var changeTime: String,//变量日期
    var description: String,//描述
    var totalNumber: Int,//所有部门数
    var totalDepNum: Int?,//当前加的部门数
    var currentDepNum: Int?,//当前部门数

    var groupName: String? = "", // 地区的名字
    var closeContent: String? = ""// 关停的时候 的备注
)
