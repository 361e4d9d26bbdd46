package com.teldatro.crm.event

import com.teldatro.model.crm.CrmFollowRecordCommentInfo

/**
 * crm客户详情评论或者点赞通知父界面更新数据
 */
class CrmUpdateCommentNewEvent(
    val crmFollowRecordCommentInfo: CrmFollowRecordCommentInfo,
    val position: Int,
    val isDelete: Boolean
)
