/*
 * Slides the cooperate tips layout left by its own width while fading it out, and sets it GONE
 * only after the animation ends.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.view.View
import android.view.animation.DecelerateInterpolator

fun CruiseShopChangeFragment.hideCooperateTips() {
    //动画效果 hide
    val cooperateTipsView = binding.cooperateTipsLayout
    cooperateTipsView.animate().translationX(-cooperateTipsView.width.toFloat()).alpha(0f)
        .setInterpolator(DecelerateInterpolator(2f)).withEndAction {
            binding.cooperateTipsLayout.visibility = View.GONE
        }.start()
}
