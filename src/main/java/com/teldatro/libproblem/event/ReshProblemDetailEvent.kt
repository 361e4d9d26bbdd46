package com.teldatro.libproblem.event

/**
 * 刷新详情页面
 */
class ReshProblemDetailEvent()
