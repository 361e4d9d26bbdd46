/*
 * Clips a view to its own bounds with only the top two corners rounded by radius.
 */
package com.dallalix.teldatro.ui.fragment

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

class MinimalistDataFragmentOutlineProvider(private val radius: Float) :
    ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val rectF = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so the
        // bottom corners stay square.
        val floats = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        val clipPath = Path()
        clipPath.addRoundRect(rectF, floats, Path.Direction.CW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(clipPath)
        }
        // This call runs on every API level, including after setPath on API 30 and above.
        outline.setConvexPath(clipPath)
    }
}
