package com.teldatro.lib_certificates.utils

import android.animation.LayoutTransition
import android.animation.ObjectAnimator

/**
 * Animations of the certificate form.
 */
object AnimationHelp {

    /** Form fields fade in as they are added and fade out as they are removed. */
    @JvmStatic
    fun addViewAnimator(): LayoutTransition {
        val transition = LayoutTransition()
        transition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(null, "alpha", 0f, 1f))
        transition.setAnimator(LayoutTransition.DISAPPEARING, ObjectAnimator.ofFloat(null, "alpha", 1f, 0f))
        transition.setDuration(200)
        return transition
    }
}
