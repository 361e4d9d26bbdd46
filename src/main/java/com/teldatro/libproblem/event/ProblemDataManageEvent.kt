package com.teldatro.libproblem.event

/**
 * 数据管理刷新事件
 */
class ProblemDataManageEvent()
