/*
 * Paints a white rounded card behind each block of grid rows made of single-span items, with extra
 * space above its first row and below its last. onDraw picks the leftmost cell of each such row
 * and asks hasLastLine and hasNextLine whether it is the first, a middle, the last or the only
 * row. It then gets the matching corners from generateDrawable and stretches them across the row.
 * getItemOffsets runs the same two checks to reserve the mOutSize gap that the card draws into,
 * and both callbacks cast the layout manager to GridLayoutManager.
 */
package com.teldatro.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.utils.DensityUtils

/**
 * 为占一个span的item所在的行绘制白色圆角背景，
 * 并在首行上方、末行下方留出间距
 */

class AiInsuranceAllToolsItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * 12dp corner radius in pixels, computed once.
     */
    private val mCornerRadius  = DensityUtils.dp2px(12f).toFloat()

    /**
     * 8dp in pixels, used both as the item offset and as the card's extra height above its first
     * row and below its last.
     */
    private val mOutSize  = DensityUtils.dp2px(8f)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val childAt = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(childAt)


            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanSize = spanSizeLookup.getSpanSize(childAdapterPosition)
            val spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, spanCount)

            // Only the leftmost single-span cell draws, so each row gets exactly one background.
            if (spanSize == 1 && spanIndex == 0) {
                // 只处理 iTem占Span == 1 并且 位于某一行最左边的item背景
                val hasNextLine = hasNextLine(spanSizeLookup, childAdapterPosition, spanCount)
                val hasLastLine = hasLastLine(spanSizeLookup, childAdapterPosition, spanCount)

                val background = generateDrawable(
                    if (hasLastLine) {
                        // 有 上一行
                        if (hasNextLine) {
                            // 有下一行  中间item 不要圆角
                            2
                        } else {
                            // 没有下一行    最后一行item 要下面两个 圆角
                            3
                        }
                    } else {
                        // 没有 上一行
                        if (hasNextLine) {
                            // 有下一行  第一行item 只要 上面两个 圆角
                            1
                        } else {
                            // 没有下一行  有且只有一行 四个圆角都要
                            0
                        }
                    }
                )

                val left = childAt.left
                // 没有上一行则向上多绘制mOutSize个像素
                val top = if (hasLastLine) childAt.top else childAt.top - mOutSize
                // The width assumes equal cells: with 4 spans and 200px cells the card runs 800px
                // right from the first cell's left edge.
                val right = childAt.left + childAt.width * spanCount
                // 没有下一行则向下多绘制mOutSize个像素
                val bottom = childAt.bottom + if (hasNextLine) 0 else mOutSize

                background.setBounds(left, top, right, bottom)

                // Drawn in onDraw, the card lies beneath the item views.
                background.draw(c)
            }
        }
    }

    /**
     * 计算这个item之前的span个item是否都占一个span（即是否有上一行）
     */
    private fun hasLastLine(spansize: GridLayoutManager.SpanSizeLookup, pos: Int, span: Int): Boolean {
        // Looks back exactly span positions and needs each to exist and take one span: with span
        // 4, pos 4 checks 3, 2, 1 and 0 and gives true, while pos 2 fails at pos - 3.
        for (i in 1..span) {
            if (pos - i < 0 || 1 != spansize.getSpanSize(pos - i)) {
                return false
            }
            if (span == i) {
                return true
            }
        }
        return true
    }

    /**
     * 计算这个item之后是否还有占一个span的下一行
     */
    private fun hasNextLine(spansize: GridLayoutManager.SpanSizeLookup, pos: Int, span: Int): Boolean {
        // Returns at the first later item in another span group, true only if that item takes one
        // span: with span 4 and pos 0, positions 1 to 3 share group 0 and pos 4 decides. If no
        // such item lies within span, it returns true. Any exception while asking about pos + i
        // counts as no next row.
        val currentGroupIndex = spansize.getSpanGroupIndex(pos, span)
        for (i in 1..span) {
            try {
                if (spansize.getSpanGroupIndex(pos + i, span) != currentGroupIndex) {
                    return 1 == spansize.getSpanSize(pos + i)
                }
            } catch (e: Exception) {
                return false
            }

            if (span == i) {
                return true
            }
        }
        return true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spansize = layoutManager.spanSizeLookup;
        // 只有 spansize == 1 的item 需要处理上下间距
        if (spansize.getSpanSize(childAdapterPosition) == 1) {
            val span = layoutManager.spanCount
            val hasLastLine = hasLastLine(spansize, childAdapterPosition, span)
            val hasNextLine = hasNextLine(spansize, childAdapterPosition, span)

            if (!hasLastLine) outRect.top = mOutSize
            if (!hasNextLine) outRect.bottom = mOutSize
        }
    }

    /**
     * 构造圆角背景图片
     *
     * @param type 0 全圆角 1 上圆角 2 无圆角 3 下圆角
     */
    private fun generateDrawable(type: Int): GradientDrawable {
        val drawable = GradientDrawable()
        // Radii pair up as top-left, top-right, bottom-right, bottom-left; any type other than 0
        // to 3 falls back to bottom corners like 3.
        val radius: FloatArray? = when (type) {
            0 -> {
                floatArrayOf(
                    mCornerRadius, mCornerRadius,
                    mCornerRadius, mCornerRadius,
                    mCornerRadius, mCornerRadius,
                    mCornerRadius, mCornerRadius
                )
            }
            1 -> {
                floatArrayOf(
                    mCornerRadius, mCornerRadius,
                    mCornerRadius, mCornerRadius,
                    0f, 0f,
                    0f, 0f
                )
            }
            3 -> {
                floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    mCornerRadius, mCornerRadius,
                    mCornerRadius, mCornerRadius
                )
            }
            2 -> {
                floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    0f, 0f,
                    0f, 0f
                )
            }
            else -> floatArrayOf(
                0f, 0f,
                0f, 0f,
                mCornerRadius, mCornerRadius,
                mCornerRadius, mCornerRadius
            )
        }
        drawable.cornerRadii = radius
        drawable.setColor(Color.WHITE)
        return drawable
    }
}
