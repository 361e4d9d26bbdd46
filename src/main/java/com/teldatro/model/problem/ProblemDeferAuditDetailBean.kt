/*
 * Immutable record tying a problem id to a creator, department, item, reason, pictures, and an old
 * and new end time, with numeric status, type and source codes each paired with a display name.
 */
package com.teldatro.model.problem

import com.teldatro.model.ungroup.PictureInfo

/**
 * All times are kept as unparsed strings; only endTime, newEndTime, itemName, reason, remarks and
 * problemActualCreateTime may be null.
 */
data class ProblemDeferAuditDetailBean(
    val commitTime: String,
    val createTime: String,
    val creatorId: Int,
    val creatorName: String,
    val deptId: Int,
    val deptName: String,
    val endTime: String?,
    val extendNo: String,
    val id: Int,
    val itemId: Int,
    val itemName: String?,
    val newEndTime: String?,
    val operate: Boolean,
    val pictures: List<PictureInfo>,
    val problemId: Int,
    val reason: String?,
    val remarks: String?,
    val sourceType: Int,
    val sourceTypeName: String,
    val status: Int,
    val statusName: String,
    val type: Int,
    val typeName: String,
    val problemActualCreateTime: String?,
)
