/*
 * Immutable row for one deferral audit entry, pairing ids and codes such as status with their
 * display names, plus an operate flag.
 */
package com.teldatro.model.problem

data class ProblemDeferAuditBean(
    val id: Int,
    val pictureUrl: String?,
    val createTime: String?,
    val creatorId: Int,
    val creatorName: String?,
    val deptId: Int,
    val deptName: String?,
    val itemId: Int,
    val itemName: String?,
    val problemId: Int,
    val sourceType: Int,
    val sourceTypeName: String,
    val status: Int,
    val statusName: String,
    val operate: Boolean,
    val type: Int,
)
