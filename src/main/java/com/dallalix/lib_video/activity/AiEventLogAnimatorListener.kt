/*
 * Starts VideoActivity's event timer only after the animation it listens to has ended.
 */
package com.dallalix.lib_video.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AiEventLogAnimatorListener(private val activity: VideoActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.startEventTimer()
    }
}
