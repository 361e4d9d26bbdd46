/*
 * Describes one module inside a level scheme: cover, name, start and end times kept as strings,
 * learner count and task completion figures.
 */
package com.teldatro.model.train

import java.io.Serializable

/**
 * Must stay Serializable because the Serializable LevelSchemeModel holds a list of these.
 */
data class LevelSchemeModuleVo(
    val moduleId: Int,
    val coverUrl: String,
    val moduleName: String,
    val startTime: String,
    val endTime: String,
    val totalLearnTime: Int,
    val userNum: Int,
    val taskFinishNum: Int,
    val taskNum: Int,
    val taskFinishRate: Double,
    val important: Int,
    val cycle: Int,
    val mode: Int
):Serializable
