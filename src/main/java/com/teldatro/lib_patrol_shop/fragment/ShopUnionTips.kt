/*
 * Slides the cooperate tips layout left by its own current width while fading it out. Once the
 * animation finishes, the layout is set to GONE so it stops taking space.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.view.View
import android.view.animation.DecelerateInterpolator

internal fun CruiseShopNewFragment.shopUnionTips() {
    // 执行向左滑动并消失的动画
    binding.cooperateTipsLayout.animate()
        .translationX(-binding.cooperateTipsLayout.width.toFloat()) // 向左移动自身宽度
        .alpha(0f) // 逐渐透明直到完全消失
        .setInterpolator(DecelerateInterpolator(2.0f)) // 设置动画插值器
        .withEndAction {
            // 将视图设置为GONE，不再占用空间
            binding.cooperateTipsLayout.visibility = View.GONE
        }
        .start()
}
