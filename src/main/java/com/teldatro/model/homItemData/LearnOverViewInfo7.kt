package com.teldatro.model.homItemData

/**
 * 员工待学习的培训内容
 */
data class LearnOverViewInfo7(
    var studyNum: Int? = null,
    var trainingName: String? = null
)
