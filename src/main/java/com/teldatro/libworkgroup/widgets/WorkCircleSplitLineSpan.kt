/*
 * Draws the covered text as a light grey rounded card of fixed width, with grey italic text inside
 * it. getSize and draw both lay the text out with the same StaticLayout helper, so the height
 * reserved for the line matches the height drawn. The card is as wide as the screen minus the
 * caller's offset. Text that fits is centred; longer text wraps left-aligned.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ReplacementSpan

import com.teldatro.lib_utils.ScreenUtils

import kotlin.math.ceil

/**
 * 列表正文里的分割线占位，只负责测量和绘制。
 */
internal class WorkCircleSplitLineSpan(
    context: Context,
    horizontalOffsetDp: Float
) : ReplacementSpan() {

    /**
     * Sizes are converted from dp once, rounded to the nearest pixel.
     */
    private val minHeight = context.dp(32F)
    private val radius = context.dp(8F).toFloat()
    private val horizontalPadding = context.dp(8F)
    private val verticalPadding = context.dp(7F)
    private val widthSafeInset = context.dp(6F)
    /**
     * For example, at density 2 on a 1080px screen with offset 32dp, the width is 1080 - 64 =
     * 1016px, with a floor of 160dp.
     */
    private val maxSpanWidth = (ScreenUtils.getScreenWidth(context) - context.dp(horizontalOffsetDp))
        .coerceAtLeast(context.dp(160F))

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val height = getTotalHeight(paint, text, start, end)
        fm?.let {
            // A negative ascent equal to the height and zero descent make the line as tall as the
            // card, with the baseline at its bottom.
            it.ascent = -height
            it.descent = 0
            it.top = it.ascent
            it.bottom = 0
        }
        // The width does not depend on the text, so short content still gets a full-width card.
        return maxSpanWidth
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val contentWidth = getContentWidth(paint, text, start, end)
        val currentWidth = maxSpanWidth

        val textLayout = buildTextLayout(paint, text, start, end, currentWidth, contentWidth > currentWidth)
        // For example, at density 2 a single 20px line gives 20 + 14 * 2 = 48, which is below the
        // 64px minimum, so the card is 64px tall.
        val currentHeight = (textLayout.height + verticalPadding * 2).coerceAtLeast(minHeight)
        val centerY = (top + bottom) / 2F
        val rect = RectF(
            x,
            centerY - currentHeight / 2F,
            x + currentWidth,
            centerY + currentHeight / 2F
        )

        // Filling with a copy keeps the fill colour out of the paint passed in.
        canvas.drawRoundRect(rect, radius, radius, Paint(paint).apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#F7F7F7")
        })

        canvas.save()
        // Shifts to the left padding and centres the text vertically; restore keeps later drawing
        // unaffected.
        canvas.translate(x + horizontalPadding, centerY - textLayout.height / 2F)
        textLayout.draw(canvas)
        canvas.restore()
    }

    /**
     * 统一计算 span 的总高度。
     */
    private fun getTotalHeight(paint: Paint, text: CharSequence?, start: Int, end: Int): Int {
        val contentWidth = getContentWidth(paint, text, start, end)
        val currentWidth = maxSpanWidth
        val textLayout = buildTextLayout(paint, text, start, end, currentWidth, contentWidth > currentWidth)
        return (textLayout.height + verticalPadding * 2).coerceAtLeast(minHeight)
    }

    /**
     * 测量内容所需宽度，用于判断是否超出 span 宽度。
     */
    private fun getContentWidth(paint: Paint, text: CharSequence?, start: Int, end: Int): Int {
        val content = text?.subSequence(start, end)?.toString().orEmpty()
        val contentWidth = ceil(buildTextPaint(paint).measureText(content).toDouble()).toFloat().toInt()
        // Both paddings and the inset are added to the measured text width. The result is only
        // compared with the card width to choose the alignment.
        return (contentWidth + horizontalPadding * 2 + widthSafeInset).coerceAtLeast(minHeight)
    }

    /**
     * 文本排版按当前 span 宽度重新 measure，这样多行时也能保持卡片宽度一致。
     */
    private fun buildTextLayout(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        spanWidth: Int,
        isLongContent: Boolean
    ): StaticLayout {
        val content = text?.subSequence(start, end)?.toString().orEmpty()
        val textPaint = buildTextPaint(paint)
        // Clamped to at least 1 so the builder always gets a positive width.
        val layoutWidth = (spanWidth - horizontalPadding * 2).coerceAtLeast(1)

        return StaticLayout.Builder.obtain(content, 0, content.length, textPaint, layoutWidth)
            .setAlignment(if (isLongContent) Layout.Alignment.ALIGN_NORMAL else Layout.Alignment.ALIGN_CENTER)
            .setIncludePad(false)
            .build()
    }

    private fun buildTextPaint(paint: Paint) = TextPaint(paint).apply {
        isAntiAlias = true
        color = Color.parseColor("#999999")
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
    }

    private fun Context.dp(value: Float): Int {
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }
}
