package com.teldatro.model.train

/**
 * 待批阅人数统计等数据
 */
data class ApproveCount(var total: Int,
                        var yetAuditNum: Int,
                        var alreadyAuditNum: Int)
