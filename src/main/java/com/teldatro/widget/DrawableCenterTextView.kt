/*
 * A TextView that shifts its drawing so that a left compound drawable and its text are centred
 * horizontally together.
 */
package com.teldatro.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DrawableCenterTextView : AppCompatTextView {
    /**
     * A null context throws NullPointerException through !!.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?) : super(context!!)

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val drawableLeft = drawables[0]
        if (drawableLeft != null) {
            // For example, width 300, text 100, drawable 24 and padding 8 give w = 132, so the
            // canvas shifts by 84. Without a left drawable, the text is drawn unshifted.
            val w = paint.measureText(text.toString()) + drawableLeft.intrinsicWidth + compoundDrawablePadding
            canvas.translate((width - w) / 2, 0f)
        }
        super.onDraw(canvas)
    }
}
