/*
 * Process-wide broadcast of fullscreen UI events to all current collectors.
 */
package com.teldatro.train.player.fullscreen

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object MaterialFullscreenEventBus {
    /**
     * With no replay, late subscribers miss earlier events; up to 32 events are buffered, and the
     * oldest is dropped when the buffer is full.
     */
    private val _events = MutableSharedFlow<MaterialFullscreenUiEvent>(
        replay = 0,
        extraBufferCapacity = 32,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<MaterialFullscreenUiEvent> = _events.asSharedFlow()

    fun emit(event: MaterialFullscreenUiEvent) {
        // Under DROP_OLDEST this never suspends, and an event emitted with no subscribers is
        // discarded.
        _events.tryEmit(event)
    }
}
