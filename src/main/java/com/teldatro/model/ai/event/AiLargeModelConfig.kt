/*
 * Serializable task scheduling settings: a task type, a periodic type, week days, day periods,
 * execution times, a confirmation ID and a gap value.
 */
package com.teldatro.model.ai.event

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an empty instance can be filled in field by
 * field.
 */
data class AiLargeModelConfig(
    var requestCode:Int? = null ,
    var taskType: String? = null,
    var cvPeriodicType: Int? = null,
    var cvWeekDay: MutableList<Int>? = null,
    var cvDayPeriod: MutableList<AiTaskConfigTime>? = null,
    var executeAt: MutableList<String>? = null,
    var confirmationId: String? = null,
    var cvGapMinites: String? = null
): Serializable
