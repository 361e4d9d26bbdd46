/*
 * Pairs a reliable message id with the millisecond time it was cached.
 */
package com.pelrinex.livescenes.chatroom.reliable

internal data class ReliableMessageCacheItem(
    val reliableId: String,
    val timestamp: Long
)
