/*
 * Holds a task's scheduling and judgment settings as nullable, mutable fields that all default to
 * null, so callers set only what a task uses.
 */
package com.dallalix.lib_video.activity

import com.teldatro.model.ai.event.DetectTime
import java.io.Serializable

/**
 * Serializable, so DetectTime items in cvDayPeriod must also serialize.
 */
data class TaskConfigParams(
    var taskType: String? = null,
    var cvPeriodicType: String? = null,
    var cvWeekDay: List<Int>? = null,
    var cvDayPeriod: MutableList<DetectTime>? = null,
    var cvExecuteAt: MutableList<String>? = null,
    var confirmationId: String? = null,
    var cron: String? = null,
    var cronDescription: String? = null,
    var cvGapMinites: String? = null,
    var judgmentType: Int? = null
) : Serializable
