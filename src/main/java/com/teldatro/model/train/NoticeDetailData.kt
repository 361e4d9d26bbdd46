package com.teldatro.model.train

/**
 * Describe:公告详情数据
 */
data class NoticeDetailData(var projectId: Int, var shiftId : Int)
