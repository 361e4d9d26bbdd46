/*
 * Conversation entry with required content, conversationId and role; only contentDetail has a
 * default.
 */
package com.teldatro.model.im

data class Conversations(
    var content: String,
    var conversationId: String,
    var contentDetail: String = "",
    var role: String
)
