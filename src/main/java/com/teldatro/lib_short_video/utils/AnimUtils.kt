/*
 * Factory helpers that build configured Android view animations without starting them, so the
 * caller attaches each returned object to a view. Scale and rotation pivot on the view's own
 * center. Scale, translate and fade take a start offset, which lets several animations be started
 * together but begin one after another.
 */
package com.teldatro.lib_short_video.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

@Suppress("unused")
object AnimUtils {

    /**
     * Scales both axes by the same factor, so from 0.5 to 1.0 grows the view from half to full
     * size around its center; the decelerate interpolator slows the change toward the end.
     */
    @JvmStatic
    fun scaleAnim(time: Long, from: Float, to: Float, offsetTime: Long): ScaleAnimation {
        val scaleAnimation = ScaleAnimation(
                from, to, from, to,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.startOffset = offsetTime
        scaleAnimation.interpolator = DecelerateInterpolator()
        scaleAnimation.duration = time
        return scaleAnimation
    }

    @JvmStatic
    fun rotateAnim(time: Long, fromDegrees: Int, toDegrees: Float): RotateAnimation {
        val rotateAnimation = RotateAnimation(fromDegrees.toFloat(), toDegrees, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = time
        return rotateAnimation
    }

    @JvmStatic
    fun translationAnim(time: Long, fromX: Float, toX: Float, fromY: Float, toY: Float, offsetTime: Long): TranslateAnimation {
        val translationAnimation = TranslateAnimation(fromX, toX, fromY, toY)
        translationAnimation.duration = time
        translationAnimation.interpolator = DecelerateInterpolator()
        translationAnimation.startOffset = offsetTime
        return translationAnimation
    }

    @JvmStatic
    fun alphaAnim(fromAlpha: Float, toAlpha: Float, duration: Long, offsetTime: Long): AlphaAnimation {
        val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        alphaAnimation.duration = duration
        alphaAnimation.startOffset = offsetTime
        return alphaAnimation
    }
}
