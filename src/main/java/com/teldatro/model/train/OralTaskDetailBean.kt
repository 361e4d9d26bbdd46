/*
 * Holds one oral task's details, with its role list and pass score, as a Serializable record; only
 * userRecordId is var, so it can be set after creation.
 */
package com.teldatro.model.train

import java.io.Serializable

data class OralTaskDetailBean(
    val id: Int,
    val projectName: String,
    val examChance: Int,
    val finishNumber: Int,
    val talkScene: String,
    val trainingRole: String,
    var userRecordId: Int?,//会话记录id
    val endTime: String?,
    val status: Int,
    val roleList: List<OralTaskRole>,
    val passScore: Int,
    val bizUserId: String,
    val bizTaskId: String,
    val bizType: String,
    val bizInteract: String,

    ) : Serializable
