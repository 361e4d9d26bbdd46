/*
 * Defines the two events a fullscreen UI can send, each tagged with an owner id; the sealed
 * interface makes `when` checks exhaustive.
 */
package com.teldatro.train.player.fullscreen

sealed interface MaterialFullscreenUiEvent {
    data class ToggleForceLandscape(
        val ownerId: Int,
    ) : MaterialFullscreenUiEvent

    data class ZoomModeChanged(
        val ownerId: Int,
        val fullScreenMode: Boolean,
        val videoScape: Boolean,
        val isMediaType: Boolean,
    ) : MaterialFullscreenUiEvent
}
