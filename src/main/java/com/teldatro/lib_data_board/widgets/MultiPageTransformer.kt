/*
 * Shrinks and fades ViewPager2 pages as they leave the center, and hides pages more than one
 * position away.
 */
package com.teldatro.lib_data_board.widgets

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class MultiPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val vpWidth = page.width
        val vpHeight = page.height
        when {
            position < -1 -> page.alpha = 0F
            position <= 1 -> {
                // Scale falls with distance but stops at 0.85, so position 0.1 gives 0.9 and
                // position 0.5 gives 0.85.
                val scaleFactor = Math.max(DEFAULT_MIN_SCALE, (1 - Math.abs(position)))
                val vertMargin = vpHeight * (1 - scaleFactor) / 2
                val horzMargin = vpWidth * (1 - scaleFactor) / 2
                if (position < 0) {
                    // Pulls the shrunken page back toward the center. For width 1000, height 500
                    // and scale 0.9, horzMargin is 50 and vertMargin is 25, so translationX is
                    // 37.5 here and -37.5 on the right.
                    page.translationX = horzMargin - vertMargin / 2
                } else {
                    page.translationX = -horzMargin + vertMargin / 2
                }

                page.scaleX = scaleFactor
                page.scaleY = scaleFactor

                // The expression reduces to scaleFactor itself, so alpha runs from 1 at the center
                // down to 0.85.
                page.alpha = (DEFAULT_MIN_SCALE + ((scaleFactor - DEFAULT_MIN_SCALE) / (1 - DEFAULT_MIN_SCALE)) * (1 - DEFAULT_MIN_SCALE))
            }
            else -> page.alpha = 0F
        }
    }

    companion object {

        const val DEFAULT_MIN_SCALE = 0.85F
    }
}
