package com.teldatro.crm.event

import com.teldatro.model.crm.CrmFollowRecordCommentInfo

/**
 * crm评论或者点赞通知父界面更新数据
 */
class CrmUpdateCommentEvent(
    val crmFollowRecordCommentInfo: CrmFollowRecordCommentInfo,
    val position: Int,
    val isDelete: Boolean
)
