/*
 * Hides the activity's passenger panel; nothing happens while binding is null.
 */
package com.dallalix.lib_video.activity

import android.view.View

class PassengerTipHideJob(private val activity: VideoActivity) {
    fun hidePassengerPanel() {
        activity.binding?.cslPassenger?.visibility = View.GONE
    }
}
