package com.teldatro.model.homItemData

/**
 * 组织 - 培训情况- 培训内容列表
 */
data class LearnOverViewInfo4(
    var trainingNum: Int? = null,
    var trainingStudyTime: String? = null,
    var trainingUserNum: Int? = null
)
