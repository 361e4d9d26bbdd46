package com.teldatro.model.train

/**
 * Only thumbUrl may be null; readHour and credit hold fractions, while certificateCount is whole.
 */
data class LearnTimeRankingBean (
    val organizeName: String,
    val readHour: Double,
    val certificateCount: Int,
    val showName: String,
    val thumbUrl: String?,
    val credit: Double)
