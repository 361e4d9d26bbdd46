/*
 * When an animation ends, calls finishScale on the fragment's time ruler, then sets the ruler's
 * status to 0.
 */
package com.dallalix.lib_video.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AddEvent6AnimatorListener(private val fragment: VideoEventFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.timeRuler.finishScale()
        fragment.binding.timeRuler.setStatus(0)
    }
}
