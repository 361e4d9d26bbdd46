/*
 * Holds one task's rates, execute count and time span; only taskId is immutable.
 */
package com.teldatro.model.homItemData

data class TaskDataListModel(
    var checkRate: Int,
    var completionRate:Int,
    var executeNum:Int,
    var executeRate: Int,
    var taskName: String,
    val taskId: Int,var startTime: Long,var endTime:Long)
