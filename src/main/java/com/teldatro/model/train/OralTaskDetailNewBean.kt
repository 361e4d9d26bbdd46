/*
 * Holds task details with an agent list and Long times, Serializable; userRecordId and
 * dialogueTipFlag are var, so they can change after creation.
 */
package com.teldatro.model.train

import java.io.Serializable

data class OralTaskDetailNewBean(
    val id: Int,
    val projectName: String,
    val introduce:String,
    val startTime:Long,
    val endTime: Long?,
    var userRecordId: Int?,//会话记录id
    val type: Int,
    var dialogueTipFlag: Boolean,
    val agentList: List<OralAgentBody>
    ) : Serializable
