/*
 * Caps a LinearLayout's measured height at maxHeight when maxHeight is positive; otherwise it
 * measures as a normal LinearLayout.
 */
package com.teldatro.widget.certificate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MaxHeightLinearLayout : LinearLayout{
    var maxHeight = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // A positive maxHeight replaces the parent's height spec with AT_MOST maxHeight, so the
        // layout can be shorter but never taller. A value of -1 or 0 leaves the parent's spec
        // untouched.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
