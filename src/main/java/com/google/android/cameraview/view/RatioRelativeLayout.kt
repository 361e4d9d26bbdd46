/*
 * Sizes a RelativeLayout to the largest 3:4 width-to-height box that fits the offered sizes, then
 * passes both sides as exact specs to the normal measure.
 */
package com.google.android.cameraview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

class RatioRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    // 测量的时候都是按照 MeasureSpec.EXACTLY 重新测量
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Width limits when width/height ≤ 3/4: 1080×2000 gives 4320 ≤ 6000, so height becomes
        // 1440; 1080×1200 fails, so width becomes 900.
        if (width * 4 <= height * 3) {
            height = width * 4 / 3
        } else {
            width = height * 3 / 4
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
