package com.teldatro.libproblem.event

/**
 * 问题结果事件
 */
class ProblemResultEvent(var problemId: Int)
