/*
 * Serializable record of one to-do item, carrying its flags, tag data and timestamps as strings or
 * integer codes.
 */
package com.haibin.calendarview

import java.io.Serializable

/**
 * Only isSelect is mutable, so selection can be toggled in place, but it still counts in equals
 * and hashCode.
 */
data class PendingTodoMsgBean(
    val category: String?,
    val content: String?,
    val id: Int,
    val isExecutor: Int,
    val objectId: Long?,
    val objectType: String?,
    val objectIds: String?,
    val createTime: String,
    val endTime: String?,
    val details: String?,
    val subId: Int?,
    val status: Int,
    var isSelect: Boolean,
    val canDelete: Int,
    val canComplete: Int,
    val isRecommend: Int,
    val canDel: Int,
    val completeTime: String?,
    val title: String?,
    val approveFlag: Int,
    val tag: String?,
    val tagFlag: Boolean,
    val tagView: Boolean,
    val tagViewCount: Int,
    val linkUrl: String?,
    val tagIdIsVirtual: Boolean,
) : Serializable
