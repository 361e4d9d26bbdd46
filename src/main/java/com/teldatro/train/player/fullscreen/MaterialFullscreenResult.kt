/*
 * Pairs the next state with the effects to carry out for it.
 */
package com.teldatro.train.player.fullscreen

data class MaterialFullscreenResult(
    val state: MaterialFullscreenState,
    val effects: List<MaterialFullscreenEffect>
)
