/*
 * Draws a filled dot centred below a line of text, as a line background span. The radius and
 * colour are fixed at construction and default to 3 and to the paint's current colour.
 * drawBackground swaps the paint colour only for the dot.
 */
package com.teldatro.widget.calendar.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * 绘画在Item上的点
 */
class DotSpan : LineBackgroundSpan {

    private val radius: Float

    private val color: Int

    constructor() {
        this.radius = DEFAULT_RADIUS
        this.color = 0
    }

    constructor(color: Int) {
        this.radius = DEFAULT_RADIUS
        this.color = color
    }

    constructor(radius: Float) {
        this.radius = radius
        this.color = 0
    }

    constructor(radius: Float, color: Int) {
        this.radius = radius
        this.color = color
    }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        charSequence: CharSequence,
        start: Int,
        end: Int,
        lineNum: Int
    ) {
        //Save colour in order to roll back it
        val oldColor = paint.color
        // A colour of 0 means the dot keeps the paint's own colour.
        if (color != 0) {
            paint.color = color
        }

        // Example: left 0, right 41, bottom 50 and radius 3 give a centre of (20, 53) by integer
        // division, so the top of the dot touches the bottom edge of the line.
        canvas.drawCircle(
            ((left + right) / 2).toFloat(),
            (bottom + radius),
            radius,
            paint
        )

        paint.color = oldColor
    }

    companion object {
        const val DEFAULT_RADIUS = 3f
    }
}
