/*
 * Draws each bar's value label below the bar's bottom edge, and can also draw a small scaled icon
 * under each visible bar. It reads the per-data-set bar buffers that the base renderer has already
 * filled, four coordinates per bar. Bars outside the viewport are skipped, and the walk stops at
 * the first bar past the right edge.
 */
package com.teldatro.widget.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.teldatro.lib_common.R

class BarChartCustomRenderer(chart: BarDataProvider?,
                             animator: ChartAnimator?,
                             viewPortHandler: ViewPortHandler?,
                             private val bitmap: Bitmap?,
                             private val context: Context) :
        BarChartRenderer(chart, animator, viewPortHandler) {
    private var imageList: ArrayList<Bitmap>? = null
    override fun drawValues(c: Canvas) {
        val dataSets = mChart.barData.dataSets
        // Adds a fixed 22dp gap between the bar bottom and the label, converted to pixels.
        val offset = Utils.convertDpToPixel(22f)
        val dataSetCount = mChart.barData.dataSetCount
        for (i in 0 until dataSetCount) {
            val dataSet = dataSets[i]
            applyValueTextStyle(dataSet)
            // This is the full height of a digit plus the gap. The label goes this far below the
            // bar bottom, and the icon is centred at half that distance, so the icon sits between
            // the bar and its label.
            val halfTextHeight = Utils.calcTextHeight(mValuePaint, "8") + offset
            val buffer = mBarBuffers[i]
            var j = 0
            // Each bar takes four floats (left, top, right, bottom), so j steps by 4. Scaling by
            // phaseX limits drawing to the bars revealed so far during an x animation.
            while (j < buffer.buffer.size * mAnimator.phaseX) {
                val lextX = buffer.buffer[j]
                val rightX = buffer.buffer[j + 2]
                val topY = buffer.buffer[j + 1]
                val bottomY = buffer.buffer[j + 3]
                val x = (lextX + rightX) / 2.0f
                // Bars run left to right, so once one centre is past the right edge, none of the
                // later bars can be visible.
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break
                }
                if (!mViewPortHandler.isInBoundsY(topY) || !mViewPortHandler.isInBoundsLeft(x)) {
                    j += 4
                    continue
                }
                //当前柱子对应的数据下标
                val index = j / 4
                // For example, j = 8 gives index 2, the third entry of the data set.
                val entry = dataSet.getEntryForIndex(index)
                val value = entry.y
                // 数值大于 0 才绘制文字
                mValuePaint.textAlign = Paint.Align.CENTER
                // Zero or negative values get no label, but they still get the icon below.
                if (value > 0) {
                    drawValue(c, value.toString(), x,
                            bottomY + halfTextHeight, dataSet.getValueTextColor(index))
                }
                if (bitmap == null) {
                    j += 4
                    continue
                }
                bitmap?.apply {
                    val bitmapSrc = getScaledBitmap(this)
                    // The icon is centred on the bar horizontally. Its width is used for the
                    // vertical offset too, since the scaled icon is square.
                    c.drawBitmap(bitmapSrc, x - (bitmapSrc.width / 2.0f), bottomY + 0.5f * halfTextHeight - bitmapSrc.width / 2.0f, null)
                }

                j += 4
            }
        }
    }

    /**
     * Scales to a square whose side is the dp15 dimension in pixels, truncated to an integer, with
     * filtering on.
     */
    private fun getScaledBitmap(bitmap: Bitmap): Bitmap {

        return Bitmap.createScaledBitmap(bitmap, context.resources.getDimension(R.dimen.dp15).toInt(),
                context.resources.getDimension(R.dimen.dp15).toInt(), true)
    }


}
