/*
 * Carries read-only fields for a child task: check counts, check type, start time, optional end
 * time and two status codes.
 */
package com.teldatro.model.robot

data class RobotTaskChildItemInfoListModel(
    val taskId: Int,
    val robotTaskChildId: Int,
    val needCheckNum: Int,
    val checkedNum: Int,
    val checkType: String,
    val showCheckType: String?,
    val startTime: String,
    val endTime: String?,
    val status: Int,
    val robotChildTaskStatus: Int,
    val robotTaskChildCode: String,
)
