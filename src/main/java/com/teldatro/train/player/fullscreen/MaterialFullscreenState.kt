/*
 * Immutable flag snapshot, changed only through copy. activityOrientation holds an ActivityInfo
 * orientation constant and defaults to portrait.
 */
package com.teldatro.train.player.fullscreen

import android.content.pm.ActivityInfo

data class MaterialFullscreenState(
    val activityOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
    val isZoomed: Boolean = false,
    val videoLandscape: Boolean = false,
    val isMediaType: Boolean = false,
    val forcedLandscape: Boolean = false,
    val offlineEntry: Boolean = false
)
