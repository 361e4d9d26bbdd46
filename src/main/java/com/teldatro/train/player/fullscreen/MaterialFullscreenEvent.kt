/*
 * Inputs to the fullscreen logic: zoom mode changes with the video orientation and media flags,
 * the forced landscape toggle, back presses, and configuration orientation changes.
 */
package com.teldatro.train.player.fullscreen

sealed interface MaterialFullscreenEvent {
    data class ZoomModeChanged(
        val fullScreenMode: Boolean,
        val videoScape: Boolean,
        val isMediaType: Boolean
    ) : MaterialFullscreenEvent

    data object ToggleForceLandscape : MaterialFullscreenEvent
    data object BackPressed : MaterialFullscreenEvent
    data class ConfigurationChanged(val configurationOrientation: Int) : MaterialFullscreenEvent
}
