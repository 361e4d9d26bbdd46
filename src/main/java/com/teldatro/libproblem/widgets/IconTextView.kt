/*
 * Draws a text view with an optional icon placed after the end of its last line; the icon comes
 * from the icon attribute or from setIcon(). The drawable gets its intrinsic size as bounds at the
 * origin, so onDraw() only translates the canvas to place it. Text on exactly one line is drawn
 * without the icon.
 */
package com.teldatro.libproblem.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teldatro.libproblem.R

class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var iconDrawable: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
        val iconResId = typedArray.getResourceId(R.styleable.IconTextView_icon, 0)
        // A resource id of 0 means the attribute is absent, so no icon is kept.
        if (iconResId != 0) {
            iconDrawable = resources.getDrawable(iconResId, context.theme)
            iconDrawable?.setBounds(0, 0, iconDrawable!!.intrinsicWidth, iconDrawable!!.intrinsicHeight)
        }
        typedArray.recycle()
    }

    fun setIcon(iconResId: Int) {
        iconDrawable = resources.getDrawable(iconResId, context.theme)
        iconDrawable?.setBounds(0, 0, iconDrawable!!.intrinsicWidth, iconDrawable!!.intrinsicHeight)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (lineCount!=1 && iconDrawable != null) {
            // 绘制 TextView 的内容
            super.onDraw(canvas)

            // 获取最后一行文本的宽度
            val lineCount = layout.lineCount
            if (lineCount > 0) {
                val lastLineWidth = layout.getLineWidth(lineCount - 1)

                // 计算图标的绘制位置，紧跟最后一行文本之后并与底部对齐
                val iconMarginEnd = compoundDrawablePadding
                val iconStartX = lastLineWidth + iconMarginEnd
                val iconStartY = (height - (iconDrawable?.intrinsicHeight ?: 0))

                // 设置图标的绘制偏移量
                canvas.translate(iconStartX.toFloat(), iconStartY.toFloat())

                // 绘制图标
                iconDrawable?.draw(canvas)
            }
        } else {
            // 如果没有换行或没有图标，则直接绘制 TextView 的内容
            super.onDraw(canvas)
        }
    }
}
