/*
 * Draws one line of text centred in the view, with a down-arrow bitmap at the right edge. It
 * switches between showing the full text and cutting the text with an ellipsis to fit the padded
 * width. changeExpend() and setText() change state and invalidate, and onDraw() builds the shown
 * string from the current state on each pass.
 */
package com.teldatro.libproblem.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.teldatro.libproblem.R

/**
 * @description：自定义TextView 未完善
 *
 */
@Deprecated( message = "未完善 暂不使用")
class ExpendTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {


    private var text = "这是一个测试文本这是一个测试文本这是一个测试文本这是一个测试文本这是一个测试文本这是一个测试文本这是一个测试文本这是一个测试文本这是一个测试文本这是一个测试文本"

    private var state = 0 //0表示展开 1表示收起

    private var paintText : TextPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        color = Color.parseColor("#333333")
    }


    fun changeExpend() {
        state = state xor 1
        invalidate()//使得onDraw被调用
    }

    fun setText(text : String){
        this.text = text
        invalidate()
    }

    fun initColorPaint(textPaint : TextPaint){
        // The new paint is only used on the next redraw, because this method does not invalidate.
        paintText = textPaint
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textShow = if (state == 0) {
            text
        } else {
            val maxTextWidth = width - paddingLeft - paddingRight
            // Example: width 300 with padding 10 on each side gives 280; if the ellipsis measures
            // 12, breakText counts how many leading characters fit in 268, and the ellipsis
            // follows them.
            if (paintText.measureText(text) > maxTextWidth) {
                val ellipsizeText = "..."
                val ellipsizeWidth = paintText.measureText(ellipsizeText)
                var availableWidth = maxTextWidth - ellipsizeWidth
                val charCount = paintText.breakText(text, true, availableWidth, null)
                text.substring(0, charCount) + ellipsizeText
            } else {
                text
            }
        }

        val xPos = width / 2f
        // Ascent is negative, so this places the baseline where the glyphs sit vertically centred:
        // height 40, ascent -13 and descent 3 give 20 + 5 = 25.
        val yPos = height / 2f - (paintText.descent() + paintText.ascent()) / 2
        canvas.drawText(textShow, xPos, yPos, paintText)

        val bmp: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_clue_select_arrow_down)
        val left = (width - paddingRight - bmp.width)
        val top = (yPos - bmp.height / 2).toInt()
        val destRect = Rect(left,top,left + bmp.width, top + bmp.height)
        canvas.drawBitmap(bmp, null, destRect,null)

    }

}
