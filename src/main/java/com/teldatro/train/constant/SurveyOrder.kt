package com.teldatro.train.constant

/**
 * 问卷筛选
 */
object SurveyOrder {
    /**
     * 默认
     */
    const val DEFAULT_ORDER = 0
    /**
     * 开始时间从上到下
     */
    const val START_TIME_ASC = 1

    /**
     * 开始时间从下到上
     */
    const val START_TIME_DESC = 2

    /**
     * 结束时间从上到下
     */
    const val END_TIME_ASC = 3

    /**
     * 结束时间从下到上
     */
    const val END_TIME_DESC = 4
}
