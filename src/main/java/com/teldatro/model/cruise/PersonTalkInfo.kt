/*
 * Collects a person's comment, current-data, percentage-comparison, channel and sentiment lists
 * plus a bad-review total.
 */
package com.teldatro.model.cruise

/**
 * Every field defaults to null, so readers must null-check each one.
 */
data class PersonTalkInfo(
    var commentDetails: List<CommentDetail>? = null,
    var currentData: List<CurrentData>? = null,
    var currentDataPercentCompareTo: List<CurrentDataPercentCompareTo>? = null,
    var simpleChannalDatas: List<SimpleChannalData>? = null,
    var simpleSentimentDatas: List<SimpleSentimentData>? = null,
    var totalBadReviewAmount: Int? = null,
)
