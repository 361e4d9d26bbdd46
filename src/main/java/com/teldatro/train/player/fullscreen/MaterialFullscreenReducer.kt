/*
 * Pure transition function that maps the current state and one event to the next state plus the
 * effects to perform, without touching the platform itself. Requested orientation is tracked as
 * ActivityInfo constants, while incoming configuration changes use Configuration constants. Every
 * branch returns either no effect or exactly one. offlineEntry is read here but never changed, so
 * it stays as the initial state set it. forcedLandscape is set only by a toggle and is cleared by
 * a toggle, a portrait configuration change or a zoom change.
 */
package com.teldatro.train.player.fullscreen

import android.content.pm.ActivityInfo
import android.content.res.Configuration

object MaterialFullscreenReducer {

    /**
     * There is no else branch, so adding an event subtype stops this from compiling until a
     * handler exists.
     */
    fun reduce(current: MaterialFullscreenState, event: MaterialFullscreenEvent): MaterialFullscreenResult {
        return when (event) {
            is MaterialFullscreenEvent.ZoomModeChanged -> handleZoomModeChanged(current, event)
            is MaterialFullscreenEvent.ConfigurationChanged -> handleConfigurationChanged(current, event)
            MaterialFullscreenEvent.ToggleForceLandscape -> handleToggleForceLandscape(current)
            MaterialFullscreenEvent.BackPressed -> handleBackPressed(current)
        }
    }

    private fun handleZoomModeChanged(
        current: MaterialFullscreenState,
        event: MaterialFullscreenEvent.ZoomModeChanged
    ): MaterialFullscreenResult {
        // The three zoom flags are overwritten from the event on every path, including the early
        // return below.
        val nextState = current.copy(
            isZoomed = event.fullScreenMode,
            videoLandscape = event.videoScape,
            isMediaType = event.isMediaType
        )

        // When entered offline, leaving fullscreen only records the flags and emits nothing, so
        // orientation and UI stay as they are.
        if (nextState.offlineEntry && !event.fullScreenMode) {
            return MaterialFullscreenResult(nextState, emptyList())
        }

        return when {
            // Example: fullScreenMode=true with videoScape=true records and requests landscape.
            // With videoScape=false, orientation stays portrait and only the landscape layout is
            // rendered.
            event.fullScreenMode -> {
                if (event.videoScape) {
                    MaterialFullscreenResult(
                        state = nextState.copy(activityOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
                        effects = listOf(MaterialFullscreenEffect.RequestLandscapeOrientation)
                    )
                } else {
                    MaterialFullscreenResult(
                        state = nextState,
                        effects = listOf(MaterialFullscreenEffect.RenderLandscapeUi)
                    )
                }
            }

            // Leaving fullscreen with a landscape video rotates back to portrait and drops any
            // forced-landscape flag.
            event.videoScape -> {
                MaterialFullscreenResult(
                    state = nextState.copy(
                        activityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                        forcedLandscape = false
                    ),
                    effects = listOf(MaterialFullscreenEffect.RequestPortraitOrientation)
                )
            }

            // This is reached only when fullScreenMode and videoScape are both false.
            nextState.forcedLandscape -> {
                MaterialFullscreenResult(
                    state = nextState.copy(
                        activityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                        forcedLandscape = false
                    ),
                    effects = listOf(MaterialFullscreenEffect.RequestPortraitOrientation)
                )
            }

            else -> {
                // Nothing is rotated or forced, so the portrait layout is rendered directly.
                MaterialFullscreenResult(
                    state = nextState,
                    effects = listOf(MaterialFullscreenEffect.RenderPortraitUi(keepFullScreenLayout = false))
                )
            }
        }
    }

    private fun handleConfigurationChanged(
        current: MaterialFullscreenState,
        event: MaterialFullscreenEvent.ConfigurationChanged
    ): MaterialFullscreenResult {
        // Any value other than landscape or portrait returns the current state unchanged with no
        // effects.
        return when (event.configurationOrientation) {
            // isZoomed is left as it was; only the recorded orientation and the layout change.
            Configuration.ORIENTATION_LANDSCAPE -> {
                MaterialFullscreenResult(
                    state = current.copy(activityOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
                    effects = listOf(MaterialFullscreenEffect.RenderLandscapeUi)
                )
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // This is captured before the copy clears the flag. Example: if forcedLandscape
                // was true, the result has isZoomed=true and RenderPortraitUi(true), so the
                // fullscreen layout survives the rotation. If it was false, isZoomed becomes
                // false.
                val wasForcedLandscape = current.forcedLandscape
                MaterialFullscreenResult(
                    state = current.copy(
                        activityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                        isZoomed = wasForcedLandscape,
                        forcedLandscape = false
                    ),
                    effects = listOf(
                        MaterialFullscreenEffect.RenderPortraitUi(
                            keepFullScreenLayout = wasForcedLandscape
                        )
                    )
                )
            }

            else -> MaterialFullscreenResult(current, emptyList())
        }
    }

    /**
     * This flips forcedLandscape and requests the matching orientation. isZoomed is not changed
     * here.
     */
    private fun handleToggleForceLandscape(current: MaterialFullscreenState): MaterialFullscreenResult {
        return if (!current.forcedLandscape) {
            MaterialFullscreenResult(
                state = current.copy(
                    activityOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    forcedLandscape = true
                ),
                effects = listOf(MaterialFullscreenEffect.RequestLandscapeOrientation)
            )
        } else {
            MaterialFullscreenResult(
                state = current.copy(
                    activityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    forcedLandscape = false
                ),
                effects = listOf(MaterialFullscreenEffect.RequestPortraitOrientation)
            )
        }
    }

    private fun handleBackPressed(current: MaterialFullscreenState): MaterialFullscreenResult {
        // Branch order decides priority: an offline entry exits the page whatever the orientation
        // or zoom.
        return when {
            current.offlineEntry -> {
                MaterialFullscreenResult(
                    state = current,
                    effects = listOf(MaterialFullscreenEffect.ExitPage(offlineEntry = true))
                )
            }

            // forcedLandscape stays true here. If a portrait configuration change follows, that
            // handler clears it and sets isZoomed=true, keeping the fullscreen layout.
            current.forcedLandscape -> {
                MaterialFullscreenResult(
                    state = current.copy(activityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
                    effects = listOf(MaterialFullscreenEffect.RequestPortraitOrientation)
                )
            }

            // A landscape video is rotated back. Otherwise the orientation field stays landscape
            // and only the zoom and layout are reset.
            current.activityOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                if (current.videoLandscape) {
                    MaterialFullscreenResult(
                        state = current.copy(activityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
                        effects = listOf(MaterialFullscreenEffect.RequestPortraitOrientation)
                    )
                } else {
                    MaterialFullscreenResult(
                        state = current.copy(
                            isZoomed = false
                        ),
                        effects = listOf(
                            MaterialFullscreenEffect.RenderPortraitUi(keepFullScreenLayout = false)
                        )
                    )
                }
            }

            // Zoomed in portrait: fullscreen is left without any rotation request.
            current.isZoomed -> {
                MaterialFullscreenResult(
                    state = current.copy(
                        isZoomed = false
                    ),
                    effects = listOf(
                        MaterialFullscreenEffect.RenderPortraitUi(keepFullScreenLayout = false)
                    )
                )
            }

            else -> {
                // There is no fullscreen or rotation left to undo, so back leaves the page.
                MaterialFullscreenResult(
                    state = current,
                    effects = listOf(MaterialFullscreenEffect.ExitPage(offlineEntry = false))
                )
            }
        }
    }
}
