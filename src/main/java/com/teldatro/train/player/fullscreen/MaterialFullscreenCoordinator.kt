/*
 * Passes each event, together with the current state, to the reducer, keeps the returned state,
 * and returns the effects for the caller to carry out.
 */
package com.teldatro.train.player.fullscreen

class MaterialFullscreenCoordinator(initialState: MaterialFullscreenState) {
    var state: MaterialFullscreenState = initialState
        private set

    fun dispatch(event: MaterialFullscreenEvent): List<MaterialFullscreenEffect> {
        val result = MaterialFullscreenReducer.reduce(state, event)
        state = result.state
        return result.effects
    }
}
