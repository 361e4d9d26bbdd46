package com.teldatro.libproblem.event

/**
 * 问题回复/整改提交成功填写新纪录时的刷新事件
 */
class ProblemSubmitSuccessEvent()
