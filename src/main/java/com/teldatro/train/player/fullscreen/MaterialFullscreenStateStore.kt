/*
 * Process-wide map from ownerId to its latest fullscreen state, exposed read-only as a StateFlow.
 * Every write replaces the whole map with an edited copy instead of changing it in place, so
 * collectors receive a new value.
 */
package com.teldatro.train.player.fullscreen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object MaterialFullscreenStateStore {
    /**
     * StateFlow skips values equal to the current one, so writing an unchanged state emits
     * nothing.
     */
    private val _states = MutableStateFlow<Map<Int, MaterialFullscreenState>>(emptyMap())
    val states: StateFlow<Map<Int, MaterialFullscreenState>> = _states.asStateFlow()

    fun update(ownerId: Int, state: MaterialFullscreenState) {
        _states.value = _states.value.toMutableMap().apply {
            put(ownerId, state)
        }
    }

    /**
     * Returns null for an owner that was never registered or has been removed.
     */
    fun get(ownerId: Int): MaterialFullscreenState? {
        return _states.value[ownerId]
    }

    fun remove(ownerId: Int) {
        _states.value = _states.value.toMutableMap().apply {
            // Removing an absent id assigns an equal map, so no new value is emitted.
            remove(ownerId)
        }
    }
}
