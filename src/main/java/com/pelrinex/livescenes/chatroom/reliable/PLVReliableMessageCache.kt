/*
 * Deduplicates reliable chat message events by their reliable id within a sliding 30-second
 * window. Each call to cache first purges entries older than 30 seconds, then records the id with
 * the current time. It returns true only for an id not already held, so callers can skip repeats.
 */
package com.pelrinex.livescenes.chatroom.reliable

import com.pelrinex.socket.event.chat.IPLVReliableMessageEvent

import net.torlevo.android.common.libs.lang.Duration

class PLVReliableMessageCache {

    private val reliableMessages = mutableMapOf<String, ReliableMessageCacheItem>()

    @Synchronized
    fun cache(message: IPLVReliableMessageEvent): Boolean {
        // Purging before the lookup lets an id seen more than 30 seconds ago be accepted again.
        dropOutdatedMessages()

        // A message without a reliable id is never cached and is reported as not new.
        val reliableId = message.reliableMsgId ?: return false
        if (reliableMessages.containsKey(reliableId)) {
            return false
        }

        reliableMessages[reliableId] = ReliableMessageCacheItem(reliableId, System.currentTimeMillis())
        return true
    }

    /**
     * This relies on the caller's lock and is only called from cache.
     */
    private fun dropOutdatedMessages() {
        val outdated = reliableMessages.values.filter {
            // For example, an entry stamped at 1000 ms is dropped once the current time passes
            // 31000 ms.
            it.timestamp < System.currentTimeMillis() - Duration.seconds(30).toMillis()
        }
        outdated.forEach {
            reliableMessages.remove(it.reliableId)
        }
    }
}
