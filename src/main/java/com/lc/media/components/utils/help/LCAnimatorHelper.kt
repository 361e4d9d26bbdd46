/*
 * Starts one-shot animations for a play window that changes size or moves to a grid position; both
 * methods take their values from the view's edges and the given duration, start at once, and keep
 * no state between calls.
 */
package com.lc.media.components.utils.help

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

object LCAnimatorHelper {
    // srcPos: 0 左上, 1 右上, 2 左下, 其他 右下
    internal fun changeSizeAnimation(
        srcPos: Int,
        view: View,
        duration: Long,
        isMaximized: Boolean,
    ) {
        var scale: ScaleAnimation

        // srcPos 0 and 2 pivot on the left edge and any other value on the right; pivotY below
        // separates 0 and 1 from the rest in the same way.
        val pivotX: Float = if (srcPos == 0 || srcPos == 2) {
            view.left.toFloat()
        } else {
            view.right.toFloat()
        }

        val pivotY: Float = if (srcPos == 0 || srcPos == 1) {
            view.top.toFloat()
        } else {
            view.bottom.toFloat()
        }

        view.pivotX = pivotX
        view.pivotY = pivotY

        // Both axes end at scale 1, so a maximized view shrinks from twice its size and a restored
        // one grows from half its size.
        val scaleFromXY: Float = if (isMaximized) {
            // 窗口全屏
            2.0f
        } else {
            // 窗口恢复
            0.5f
        }
        val scaleToXY = 1.0f
        scale = ScaleAnimation(
            scaleFromXY,
            scaleToXY,
            scaleFromXY,
            scaleToXY,
            Animation.ABSOLUTE,
            pivotX,
            Animation.ABSOLUTE,
            pivotY
        )
        scale.duration = duration
        view.startAnimation(scale)
    }

    internal fun swapAnimation(
        srcPos: Int,
        view: View,
        width: Int,
        height: Int,
        duration: Long
    ) {
        var halfWidth = width / 2
        var halfHeight = height / 2
        when (srcPos) {
            0 -> {
                halfWidth = 0
                halfHeight = 0
            }
            1 -> {
                halfHeight = 0
            }

            2 -> {
                halfWidth = 0
            }

            else -> {}
        }
        // Moves from an offset of the view's left and top to the half-size offsets; srcPos 3 with
        // width 1000 and height 600 ends at (500, 300), and srcPos 0 ends at (0, 0).
        val translate = TranslateAnimation(view.left.toFloat(), halfWidth.toFloat(), view.top.toFloat(), halfHeight.toFloat())
        translate.duration = duration
        view.startAnimation(translate)
    }

}
