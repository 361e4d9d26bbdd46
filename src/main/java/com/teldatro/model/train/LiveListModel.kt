/*
 * Holds one mutable record of seventeen properties, with generated equality, hashing, copy and
 * toString that cover all of them.
 */
package com.teldatro.model.train

/**
 * Only password may be null, and viewCount and watchCount default to 0 when a caller omits them.
 */
data class LiveListModel(
        var id: Int,
        var activityId: Long,
        var creatorName: String,
        var activityType: Int,
        var name: String,
        var liveTime: Long,
        var expectTime: String,
        var liveStatus: Int,
        var cover: String,
        var anchorName: String,
        var viewUrl: String,
        var staffImageUrl: String,
        var openPlayback: Int,
        var password: String?,
        var isAnchor: Int,
        var viewCount: Int = 0,
        var watchCount: Int = 0
)
