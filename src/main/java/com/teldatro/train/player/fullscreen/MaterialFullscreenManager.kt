/*
 * Turns orientation callbacks, back presses and a shared UI event flow into fullscreen events,
 * runs them through the coordinator, and carries out the resulting effects on the host's Ui. Each
 * dispatch first writes the coordinator's state into MaterialFullscreenStateStore under ownerId,
 * then replays the returned effects in order. The store entry is written at construction and on
 * every dispatch. dispose deletes it, but any later dispatch would add it back. Flow events are
 * handled only when they carry this manager's ownerId.
 */
package com.teldatro.train.player.fullscreen

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MaterialFullscreenManager(
    private val ownerId: Int,
    initialState: MaterialFullscreenState,
    private val ui: Ui
) {
    /**
     * Holds the current state between calls; dispatch reads coordinator.state only after the
     * coordinator's own dispatch has returned.
     */
    private val coordinator = MaterialFullscreenCoordinator(initialState)

    init {
        // Seeds the store so observers see an entry before the first event arrives.
        MaterialFullscreenStateStore.update(ownerId, initialState)
    }

    fun onConfigurationChanged(configurationOrientation: Int) {
        dispatch(MaterialFullscreenEvent.ConfigurationChanged(configurationOrientation))
    }

    fun onBackPressed() {
        dispatch(MaterialFullscreenEvent.BackPressed)
    }

    fun observeEvents(scope: CoroutineScope, events: Flow<MaterialFullscreenUiEvent>) {
        // The returned Job is not kept, so this collection runs until the given scope is
        // cancelled.
        scope.launch {
            events.collect { event ->
                try {
                    when (event) {
                        is MaterialFullscreenUiEvent.ZoomModeChanged -> {
                            // return@collect skips only this event; later events from the flow are
                            // still collected.
                            if (event.ownerId != ownerId) return@collect
                            dispatch(
                                MaterialFullscreenEvent.ZoomModeChanged(
                                    event.fullScreenMode,
                                    event.videoScape,
                                    event.isMediaType
                                )
                            )
                        }
                        is MaterialFullscreenUiEvent.ToggleForceLandscape -> {
                            if (event.ownerId != ownerId) return@collect
                            dispatch(MaterialFullscreenEvent.ToggleForceLandscape)
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation must reach the coroutine machinery.
                    throw e
                } catch (e: Throwable) {
                    // Other failures are printed and swallowed, so one failing event does not end
                    // the collection of the ones after it.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The state is published before the effects run, so a Ui callback that reads the store sees
     * the post-event state.
     */
    internal fun dispatch(event: MaterialFullscreenEvent) {
        val effects = coordinator.dispatch(event)
        MaterialFullscreenStateStore.update(ownerId, coordinator.state)
        applyEffects(effects)
    }

    fun dispose() {
        // Removes only the store entry. The coroutine started by observeEvents is left to its
        // scope.
        MaterialFullscreenStateStore.remove(ownerId)
    }

    private fun applyEffects(effects: List<MaterialFullscreenEffect>) {
        // Effects are applied synchronously, in list order, on the caller's thread.
        effects.forEach { effect ->
            when (effect) {
                MaterialFullscreenEffect.RequestPortraitOrientation -> {
                    ui.requestPortraitOrientation()
                }
                MaterialFullscreenEffect.RequestLandscapeOrientation -> {
                    ui.requestLandscapeOrientation()
                }
                is MaterialFullscreenEffect.RenderPortraitUi -> {
                    ui.renderPortraitUi(effect.keepFullScreenLayout)
                }
                MaterialFullscreenEffect.RenderLandscapeUi -> {
                    ui.renderLandscapeUi()
                }
                is MaterialFullscreenEffect.ExitPage -> {
                    ui.exitPage(effect.offlineEntry)
                }
            }
        }
    }

    /**
     * Host-side actions, one per effect kind. The Ui implementation is called back from dispatch.
     */
    interface Ui {
        fun requestPortraitOrientation()
        fun requestLandscapeOrientation()
        fun renderPortraitUi(keepFullScreenLayout: Boolean)
        fun renderLandscapeUi()
        fun exitPage(offlineEntry: Boolean)
    }
}
