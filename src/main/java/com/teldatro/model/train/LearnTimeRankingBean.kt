package com.teldatro.model.train

/**
 * Only thumbUrl may be null; readHour and credit hold fractions, while certificateCount is whole.
 * videoTime (hours watched) and ranking (place among the organisation's learners) are what the
 * course home shows; an empty bean (all defaults) stands for a failed request.
 */
data class LearnTimeRankingBean (
    val organizeName: String = "",
    val readHour: Double = 0.0,
    val certificateCount: Int = 0,
    val showName: String = "",
    val thumbUrl: String? = null,
    val credit: Double = 0.0,
    val videoTime: Int = 0,
    val ranking: Int = 0)
