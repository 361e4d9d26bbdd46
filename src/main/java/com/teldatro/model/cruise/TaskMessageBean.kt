/*
 * Immutable task record: ids, type and flags are non-null Int, while times, summary and the single
 * evaluationIds string may be null.
 */
package com.teldatro.model.cruise

data class TaskMessageBean(
    val checkType: Int,
    val createTime: String?,
    val deptId: Int,
    val endTime: String?,
    val enterpriseId: Int,
    val evaluationIds: String?,
    val id: Int,
    val isApproval: Int,
    val isComplete: Int,
    val summary: String?,
    val userId: Int
)
