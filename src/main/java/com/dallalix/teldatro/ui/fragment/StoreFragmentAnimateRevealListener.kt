/*
 * Animator listener that shows filterFragment through storeFragment when an animation starts, and
 * only when showOrHide is true.
 */
package com.dallalix.teldatro.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.teldatro.ui.base.BaseChangeFragment

class StoreFragmentAnimateRevealListener(private val showOrHide: Boolean, private val storeFragment: StoreFragment, private val filterFragment: BaseChangeFragment) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Showing the fragment at the start keeps it visible for the whole reveal; a run with
        // showOrHide false changes nothing here.
        if (showOrHide) {
            storeFragment.showFragment(filterFragment)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

    }
}
