package com.teldatro.widget.ai

/**
 * Holds one engine entry as parsed from the fetched JSON list.
 */
data class EngineBean(
    var showName: String,
    var id: Int,
    var avatar: String,
    var greeting: String,
    var appType: Int,
    var sessionId: String
)
