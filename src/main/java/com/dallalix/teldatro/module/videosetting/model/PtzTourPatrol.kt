package com.dallalix.teldatro.module.videosetting.model

import java.io.Serializable

/**
 * 动作列表
 */
data class PtzTourPatrol(
    var patrolId: Int = 0, var status: Int = 0, var start: String? = null, var end: String? = null,
    var patrolActions: List<PtzTourPatrolAction>? = null
) : Serializable
