/*
 * Emits Unit immediately and then every 10 seconds, looping until the collecting coroutine is
 * cancelled during delay.
 */
package com.dallalix.lib_video.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WifiInfoUpdates : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        while (true) {
            collector.emit(Unit)
            delay(10000)
        }
    }
}
