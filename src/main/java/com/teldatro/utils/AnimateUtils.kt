/*
 * Helpers for view animation: a slide toggle, a round outline and a circular reveal. animateReveal
 * runs a 300 ms circle from the top-right corner, growing when showOrHide is true and shrinking
 * otherwise. It passes showOrHide to the optional IAnimateCallback at the start and the end.
 */
package com.teldatro.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Outline
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

object AnimateUtils {

    fun hideOrShowView(view: View) {
        val isGone: Boolean = view.visibility == View.GONE
        // A gone view slides back to its resting place, and a visible one slides up by its own
        // height.
        view.animate().translationY(if (isGone) 0f else -view.height.toFloat())
                .setInterpolator(DecelerateInterpolator(2f))
                .start()
        view.visibility = if (isGone) View.VISIBLE else View.GONE

    }

    /**
     * 设置圆的外轮廓
     */
    @JvmStatic
    fun setEvaluation(imageView: ImageView) {
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The oval fills the view's current width and height, read each time the outline
                // is computed.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
    }


    /**
     * 圆形展开/收起动画
     */
    fun animateReveal(viewRoot: View, showOrHide: Boolean, callback: IAnimateCallback?) {
        // The circle is centered at the top-right corner (width, 0). Example: a 300x400 view gives
        // radius 500.
        val maxRadius = Math.hypot(viewRoot.width.toDouble(), viewRoot.height.toDouble())
        // The hypotenuse reaches the far bottom-left corner, so the full radius covers the whole
        // view.
        val anim: Animator = if (showOrHide) {
            ViewAnimationUtils.createCircularReveal(viewRoot, viewRoot.width, 0, 0f, maxRadius.toFloat())
        } else {
            ViewAnimationUtils.createCircularReveal(viewRoot, viewRoot.width, 0, maxRadius.toFloat(), 0f)
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (callback != null) {
                    callback.onAnimationEnd(showOrHide)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (callback != null) {
                    callback.onAnimationStart(showOrHide)
                }
            }
        })
        anim.duration = 300
        anim.start()

    }

    /**
     * Both methods get the showOrHide passed to animateReveal, so one listener can serve both
     * directions.
     */
    interface IAnimateCallback {
        fun onAnimationEnd(showOrHide: Boolean)
        fun onAnimationStart(showOrHide: Boolean)
    }
}
