/*
 * Holds a mutual proposal's details; duration and limit counts arrive as nullable strings rather
 * than numbers.
 */
package com.teldatro.model.cruise

data class MutualProposeDetailBean(
    val id: String,
    val creatorId: String,
    val creatorName: String,
    val createTime: String,
    val deptId: String,
    val deptName: String,
    val durationHours: String?,
    val limitTimes: String?,
    val status: String
)
