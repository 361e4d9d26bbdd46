/*
 * Animates ViewPager2 pages as they scroll. Pages within one page width of the centre shrink
 * slightly, fade, and slide toward the centre, while pages farther away are hidden at a fixed
 * scale.
 */
package com.teldatro.lib_robot.utils

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

class ZoomOutViewPagerTransformer : ViewPager2.PageTransformer {
    private val minScale: Float = 0.99f
    private val minAlpha: Float = 0.8f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        if (position < -1) {
            view.alpha = 0f
            view.scaleX = defaultScale
            view.scaleY = defaultScale
        } else if (position <= 1) {
            // The scale is 1 at position 0 and reaches its floor of 0.99 once |position| is 0.01,
            // so a page never shrinks by more than 1%.
            val scaleFactor = max(minScale, 1 - abs(position))
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            // Shifts the page toward the centre by the horizontal margin minus half the vertical
            // margin, with the sign mirrored for pages on the left and right.
            if (position < 0) {
                view.translationX = horzMargin - vertMargin / 2
            } else {
                view.translationX = -horzMargin + vertMargin / 2
            }
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            // Maps the scale linearly from 0.99..1 onto an alpha of 0.8..1. For example, position
            // 0.005 gives scale 0.995 and alpha 0.9.
            view.alpha = (minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha))
        } else {
            view.alpha = 0f
            view.scaleX = defaultScale
            view.scaleY = defaultScale
        }
    }

    private val defaultScale = 0.99f
}
