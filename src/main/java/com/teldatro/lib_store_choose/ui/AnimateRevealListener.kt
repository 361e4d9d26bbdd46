/*
 * Reacts to the start of an animation by showing the activity's filter fragment; the end callback
 * adds nothing to the base class.
 */
package com.teldatro.lib_store_choose.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimateRevealListener(
    private val showOrHide: Boolean,
    private val activity: com.teldatro.lib_store_choose.ui.StoreChooseActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // A false flag lets the start pass with no action.
        if (showOrHide) {
            activity.showFragment(activity.filterFragment)
        }
    }
}
