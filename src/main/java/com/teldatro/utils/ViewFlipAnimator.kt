package com.teldatro.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

object ViewFlipAnimator {

    /**
     * Creates a 3D flip effect on two Views, one replacing the other.
     *
     * @param viewToHide The View that is currently visible and will be hidden.
     * @param viewToShow The View that is hidden and will be revealed.
     * @param duration The duration of each half of the flip animation.
     */
    fun flip(viewToHide: View, viewToShow: View, duration: Long) {

        // Ensure the views are in a parent layout
        if (viewToHide.parent == null || viewToShow.parent == null) {
            throw IllegalArgumentException("Views must be attached to a parent layout.")
        }

        // Set the camera distance to create a 3D perspective effect
        val scale = viewToHide.resources.displayMetrics.density
        val cameraDistance = 8000 * scale
        viewToHide.cameraDistance = cameraDistance
        viewToShow.cameraDistance = cameraDistance

        // Set initial states
        viewToShow.visibility = View.GONE
        viewToShow.rotationY = -90f
        viewToShow.alpha = 0f

        // Define the animators for the hidden view (flipping out)
        val hideRotation = ObjectAnimator.ofFloat(viewToHide, View.ROTATION_Y, 0f, 90f).apply {
            this.duration = duration
            interpolator = AccelerateInterpolator()
        }
        val hideAlpha = ObjectAnimator.ofFloat(viewToHide, View.ALPHA, 1f, 0.1f).apply {
            this.duration = duration
        }

        // Define the animators for the shown view (flipping in)
        val showRotation = ObjectAnimator.ofFloat(viewToShow, View.ROTATION_Y, -90f, 0f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
        }
        val showAlpha = ObjectAnimator.ofFloat(viewToShow, View.ALPHA, 0.1f, 1f).apply {
            this.duration = duration
        }

        hideRotation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                viewToHide.visibility = View.GONE
                viewToShow.visibility = View.VISIBLE
            }
        })

        // Combine rotation and alpha animations for each view
        val hideSet = AnimatorSet().apply {
            playTogether(hideRotation, hideAlpha)
        }
        val showSet = AnimatorSet().apply {
            playTogether(showRotation, showAlpha)
        }

        // Play the full flip animation sequence
        val fullFlipSet = AnimatorSet().apply {
            // Play hide animation first, then the show animation
            playSequentially(hideSet, showSet)
        }
        fullFlipSet.start()
    }
}
