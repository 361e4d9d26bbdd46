package com.dallalix.teldatro.module.videosetting.model

import java.io.Serializable

/**
 * 云台巡航
 */
data class PtzTourPatrolAction(var presetId: Int = 0, var duration: Int = 0, var name: String? = null) : Serializable
