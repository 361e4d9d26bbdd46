package com.teldatro.libproblem.event

/**
 * 关闭问题列表统计事件
 */
class CloseProblemListStatisticsEvent()
