/*
 * Sets a text view's height from an estimated line count rather than from the measured text
 * layout. Width comes from the display width of the hosting Activity, or from fixViewWidth. The
 * parent's horizontal padding and the view's own padding are subtracted from it. Text width
 * divided by that space, plus the line-break count, gives the number of lines.
 */
package com.teldatro.train.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

@SuppressLint("AppCompatCustomView")
class CustomTextView : androidx.appcompat.widget.AppCompatTextView {
    private var mWidth:Float = 0F

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs, 0)

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int) :
        super(context!!, attrs, defStyleAttr) {
        // The context must be an Activity because of the cast; mWidth starts as the full display
        // width in pixels.
        val dm = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
        mWidth = dm.widthPixels.toFloat()
    }

    /**
     * Overrides the display width used in the line estimate.
     */
    public fun fixViewWidth(width:Float){
        mWidth = width
    }

     /**
      * Height is replaced with estimated lines times font line height, plus vertical compound
      * padding and 5 extra pixels.
      */
     override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (layout != null) {
            val height = (Math.ceil(
                getMaxLineHeight(text.toString()).toDouble()
            ).toInt() + (compoundPaddingTop + compoundPaddingBottom + 5))
            setMeasuredDimension(measuredWidth, height)
        }
    }

    private fun getMaxLineHeight(str: String): Float {
        // The parent must be a LinearLayout because of the cast.
        val text_width =
            mWidth - (parent as LinearLayout).paddingLeft
            .toFloat() - (parent as LinearLayout).paddingRight
            .toFloat() - paddingLeft.toFloat() - paddingRight.toFloat()
        var line = Math.ceil((paint.measureText(str) / text_width).toDouble())
            .toInt()

        // Example: text 900 px wide and 400 px of space gives ceil(2.25) = 3 lines. One line break
        // adds split's count of 2, for 5 in total.
        if (str.contains("\n")) {
            line += str.split("\n").size
        }
        return line * (paint.fontMetrics.descent - paint.fontMetrics.ascent)
    }
}
