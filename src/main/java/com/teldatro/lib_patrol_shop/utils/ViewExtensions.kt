/*
 * Delays a first tap by the system double-tap timeout before running the single-click callback; a
 * second tap inside that window cancels the pending check and runs the double-click callback
 * instead.
 */
package com.teldatro.lib_patrol_shop.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration

/**
 * Simple double-tap detection extension for View
 */
fun View.setOnClickListeners(
    onSingleClick: (View) -> Unit,
    onDoubleClick: (View) -> Unit
) {
    var clickCount = 0
    val doubleTapDelay = ViewConfiguration.getDoubleTapTimeout().toLong()
    val handler = Handler(Looper.getMainLooper())
    
    this.setOnClickListener { view ->
        clickCount++
        if (clickCount == 1) {
            handler.postDelayed({
                if (clickCount == 1) {
                    onSingleClick(view)
                }
                clickCount = 0
            }, doubleTapDelay)
        } else if (clickCount == 2) {
            // Drops the pending single-click check, so the first tap of a double tap never also
            // fires as a single click.
            handler.removeCallbacksAndMessages(null)
            onDoubleClick(view)
            clickCount = 0
        }
    }
}
