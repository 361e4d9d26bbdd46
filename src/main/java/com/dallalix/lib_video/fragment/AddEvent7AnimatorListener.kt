/*
 * When its animation ends, this listener finishes the time ruler's scaling on the fragment and
 * then resets the ruler status to 0.
 */
package com.dallalix.lib_video.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AddEvent7AnimatorListener(private val fragment: VideoEventFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.timeRuler.finishScale()
        fragment.binding.timeRuler.setStatus(0)
    }
}
