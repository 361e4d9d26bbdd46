/*
 * Animator listener that sets the activity's tip layout to GONE, so it takes no space once the
 * attached animation ends.
 */
package com.dallalix.lib_video.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CslTipHideListener(private val activity: VideoActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding?.cslTip?.visibility = View.GONE
    }
}
