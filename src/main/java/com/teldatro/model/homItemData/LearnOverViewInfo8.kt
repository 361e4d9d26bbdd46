package com.teldatro.model.homItemData

/**
 * 员工学习情况
 */
data class LearnOverViewInfo8(
    var organizeName: String? = null,
    var showName: String? = null,
    var staffImageUrl: String? = null,
    var studyTime: String? = null,
    var userId: Int? = null,
    var viewTime: Int? = null
)
