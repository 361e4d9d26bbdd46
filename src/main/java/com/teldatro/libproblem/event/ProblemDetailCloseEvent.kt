package com.teldatro.libproblem.event

/**
 * 关闭问题详情页事件
 */
class ProblemDetailCloseEvent()
