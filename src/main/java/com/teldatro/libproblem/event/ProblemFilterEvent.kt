package com.teldatro.libproblem.event

/**
 * 问题列表筛选完成后刷新
 */
class ProblemFilterEvent()
