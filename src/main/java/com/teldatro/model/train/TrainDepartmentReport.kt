/*
 * Carries department training totals, counts and times, alongside their per-user averages.
 */
package com.teldatro.model.train

data class TrainDepartmentReport(
    val trainCount: Int,
    val trainUserCount: Int,
    val userAvgCount: Double,
    val userTime: Double,
    val userAvgTime: Double,
)
