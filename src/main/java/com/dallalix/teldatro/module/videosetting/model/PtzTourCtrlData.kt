package com.dallalix.teldatro.module.videosetting.model

import java.io.Serializable

/**
 * 云台巡航反参
 */
data class PtzTourCtrlData(var result: Int = 0, var patrolList: List<PtzTourPatrol>? = null) : Serializable
