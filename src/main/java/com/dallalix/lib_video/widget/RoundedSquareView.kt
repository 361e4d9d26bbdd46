/*
 * Draws a filled rounded rectangle with a border, a white plus mark and a caption beneath it, and
 * reports a touch inside that rectangle. Position, size, colour and corner radius are public
 * properties whose setters redraw the view at once. onDraw reuses one Paint, switching its style,
 * colour and stroke width for each part. onTouchEvent tests only the first touch-down point
 * against the same rectangle the drawing uses.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.teldatro.utils.DensityUtils

class RoundedSquareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Rectangle geometry is in view pixels; squareX/squareY are the top-left corner and
     * mHorLength/mVerLength the width and height.
     */
    var squareX: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var squareY: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var mHorLength: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var mVerLength: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var squareColor: Int = 0
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Held as Long because the ARGB literal does not fit a signed Int; toInt() in onDraw turns it
     * back into the same 32-bit colour.
     */
    var borderColor: Long = 0xFF00F4FF
    private var mEventX = 0f
    private var mEventY = 0f

    private val rectF = RectF()

    init {
        paint.style = Paint.Style.FILL
        paint.color = squareColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the square
        paint.style = Paint.Style.FILL
        paint.color = squareColor
        // The same rectF feeds the fill, the border and the hit test, so drawn shape and touch
        // area match.
        rectF.set(squareX, squareY, squareX + mHorLength, squareY + mVerLength)
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

        // Draw the border
        paint.style = Paint.Style.STROKE
        paint.color = borderColor.toInt()
        paint.strokeWidth = 4f
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

        // Draw the cross
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.strokeWidth = 10f
        val centerX = squareX + mHorLength / 2
        val centerY = squareY + mVerLength / 2
        val crossLength = DensityUtils.dp2px(context, 15).toFloat()

        // The horizontal stroke sits crossLength above the centre and the vertical stroke spans
        // from 2×crossLength above the centre down to it, so they cross at their midpoints, one
        // crossLength above the centre: with crossLength 30, the plus is centred 30 px above
        // centerY.
        canvas.drawLine(centerX - crossLength, centerY - crossLength, centerX + crossLength, centerY - crossLength, paint)
        canvas.drawLine(centerX, centerY - crossLength - crossLength, centerX, centerY - crossLength + crossLength, paint)

        // Draw the text below the cross
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 2f
        paint.textSize = DensityUtils.sp2px(context, 13).toFloat()
        paint.textAlign = Paint.Align.CENTER
        val textOffset = DensityUtils.dp2px(context, 8).toFloat()
        // The baseline is crossLength plus 8 dp below the centre, so the caption lies under the
        // plus mark.
        canvas.drawText(context.getString(R.string.click_select_check_item), centerX, centerY + crossLength + textOffset, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mEventX = event.x
        mEventY = event.y

        if (event.action == MotionEvent.ACTION_DOWN) {
            // Edges count as inside; only ACTION_DOWN is tested, so a drag that starts outside and
            // moves in never fires the listener.
            if (mEventX >= squareX && mEventX <= squareX + mHorLength &&
                mEventY >= squareY && mEventY <= squareY + mVerLength
            ) {
                onRectClickListener?.onRectClick()
            }
        }

        // The return value is left to View's default handling, so the listener does not consume
        // the event.
        return super.onTouchEvent(event)
    }

    var onRectClickListener: OnRectClickListener? = null

    interface OnRectClickListener {
        fun onRectClick()
    }
}
