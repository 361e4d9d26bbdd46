package com.teldatro.model.calendar

import java.io.Serializable

/**
 * One reminder of a task in the remind-time picker: its shown text (a fixed label, or the picked
 * time for types 4 and 5), whether it is ticked, and its type (TaskRemindTimeSettingActivity's
 * REMIND_TIME_TYPE_*). Travels in the intent extra INTENT_TASK_REMIND_TIEM_DATA.
 */
class TaskRemindTime(var time: String, var select: Boolean, var type: Int) : Serializable
