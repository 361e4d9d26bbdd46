package com.teldatro.model.train

/**
 * 考核记录 待批阅数据bean
 */
data class  ApproveBean(var status: Int,
                         var userName: String,
                         var thumbUrl: String,
                         var userId: Int,
                         var startTime: Long
                        )
