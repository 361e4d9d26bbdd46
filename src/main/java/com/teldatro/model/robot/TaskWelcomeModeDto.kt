/*
 * Carries one welcome-mode task setup: camera pan, tilt and zoom, an x, y, z position, map version
 * and detection areas.
 */
package com.teldatro.model.robot

import java.util.ArrayList

/**
 * Every property has a default, so no-argument construction works.
 */
data class TaskWelcomeModeDto(
        var detectAreaInfos: MutableList<DetectAreaInfo>? = ArrayList(),
        var img: String? = "",
        var pointName: String? = "迎宾点位",
        var posPan: Double? = 0.0,
        var posTilt: Double? = 0.0,
        var posZoom: Double? = 0.0,
        var mapVersion: String? = "",
        var taskId: Int? = 0,
        var taskWelcomeModeId: Int? = 0,
        var x: Float? = 0.0f,
        var y: Float? = 0.0f,
        var z: Float? = 0.0f
)
