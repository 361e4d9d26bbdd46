/*
 * Pairs a device's id and name with its list of ExecutionTime entries.
 */
package com.teldatro.model.CheckCenter

data class CheckExecutionTimeBean(
        val deviceId: Int,
        val deviceName: String,
        val executionTimeList: List<ExecutionTime>
)
