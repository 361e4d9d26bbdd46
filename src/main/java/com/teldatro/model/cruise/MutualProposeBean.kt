/*
 * Holds one mutual proposal row: department, creation time, and optional remaining-time text, end
 * time and coordinates.
 */
package com.teldatro.model.cruise

data class MutualProposeBean(
    val id: String,
    val deptId: String,
    val deptName: String,
    val createTime: String,
    val remainingTimeDesc: String?,
    val endTime: String?, // 有效截止时间
    val latitude: String?,
    val longitude: String?
)
