/*
 * Kotlin extensions on nullable View that fade a view in or out with AlphaAnimation and do nothing
 * when the receiver is null. Fading in makes the view VISIBLE first, then animates alpha from 0 to
 * 1. The two fade-outs animate from 1 to 0 and switch to INVISIBLE or GONE only in onAnimationEnd,
 * so the view keeps its layout space until the fade finishes. fillAfter keeps the final alpha
 * applied afterwards.
 */
package com.teldatro.camrea.secend.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * 设为可见并渐显
 */
 fun View?.visibleAlphaAnimation(duration: Long = 0L) {
    this?.run {
        visibility = View.VISIBLE
    }

    this?.run {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = duration
        // With the default duration of 0, the animation jumps straight to its end state.
        alphaAnimation.fillAfter = true

        startAnimation(alphaAnimation)
    }
}

fun View?.invisibleAlphaAnimation(duration: Long = 0L) {
    this?.run {
        // Visibility becomes INVISIBLE once the fade ends.
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.INVISIBLE
            }
        })

        startAnimation(alphaAnimation)
    }
}

fun View?.goneAlphaAnimation(duration: Long = 0L) {
    this?.run {
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
            }
        })

        startAnimation(alphaAnimation)
    }
}
