/*
 * Side effects the fullscreen logic asks the host to carry out: orientation requests, landscape or
 * portrait rendering, and leaving the page.
 */
package com.teldatro.train.player.fullscreen

sealed interface MaterialFullscreenEffect {
    data object RequestPortraitOrientation : MaterialFullscreenEffect
    data object RequestLandscapeOrientation : MaterialFullscreenEffect
    data object RenderLandscapeUi : MaterialFullscreenEffect

    data class RenderPortraitUi(val keepFullScreenLayout: Boolean) : MaterialFullscreenEffect
    data class ExitPage(val offlineEntry: Boolean) : MaterialFullscreenEffect
}
