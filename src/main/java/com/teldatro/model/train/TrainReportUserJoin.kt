/*
 * Immutable pair of release and join counts with their rates.
 */
package com.teldatro.model.train

data class TrainReportUserJoin(
    val releaseRate: Double,
    val joinNum: Int,
    val joinRate: Double,
    val releaseNum: Int
)
