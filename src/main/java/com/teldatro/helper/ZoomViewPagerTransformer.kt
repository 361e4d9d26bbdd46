package com.teldatro.helper

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomViewPagerTransformer : ViewPager2.PageTransformer {
    private val minScale = 0.9f //缩小后的最小 scale
    private val minAlpha = 0.5f //缩小后的最小透明度
    private val defaultScale = 0.9f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        // Off-screen pages keep scale 0.9, the same as at position ±1, so a page coming back into
        // view doesn't jump in size.
        if (position < -1) { // [-Infinity,-1)
            // 当前页面滑出左侧可见区域，隐藏该页面
            view.scaleX = defaultScale
            view.scaleY = defaultScale
            view.alpha = 0.0f

        } else if (position <= 1) { // [-1,1].
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = max(minScale, 1 - abs(position));
            val vMargin = pageHeight * (1 - scaleFactor) / 2;
            val hMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.translationX = (hMargin - vMargin / 2)
            } else {
                view.translationX = (-hMargin + vMargin / 2)
            }

            // Scale the page down (between [minScale,1]).
            view.scaleX = scaleFactor;
            view.scaleY = scaleFactor;

            // Fade the page relative to its size.(between [minAlpha,1])
            view.alpha = (minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.scaleX = defaultScale
            view.scaleY = defaultScale
            view.alpha = 0.0f
        }
    }
}
