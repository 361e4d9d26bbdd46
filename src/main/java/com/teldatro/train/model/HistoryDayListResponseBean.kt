package com.teldatro.train.model

import java.io.Serializable

/**
 * 历史课程-某天学习数量接口 data 对应模型
 */
data class HistoryDayListResponseBean(
    var pageNumber: Int = 1,
    var pageSize: Int = 20,
    var totalCount: Int = 0,
    var pageCount: Int = 0,
    var content: MutableList<StudyHistoryBean>? = null
) : Serializable
