/*
 * Line chart renderer that replaces MPAndroidChart's value-label drawing. It keeps the stock flow:
 * for each data set it transforms the visible entries to screen points, skips points outside the
 * viewport, then draws each label and icon. The one difference is that labels of a data set whose
 * label is "low" are pushed 40 pixels down.
 */
package com.teldatro.lib_graffiti.utils

import android.graphics.Canvas

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomLineChartRenderer(
    lineDataProvider: LineDataProvider,
    chartAnimator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : LineChartRenderer(lineDataProvider, chartAnimator, viewPortHandler) {


    override fun drawValues(c: Canvas) {
        // This uses the library's visible-value limit check, so a chart that is zoomed out past it
        // draws no labels.
        if (!isDrawingValuesAllowed(mChart as ChartInterface)) return
        val dataSets = mChart.lineData.dataSets
        val lineDataSets = dataSets
        for (i in dataSets.indices) {
            val dataSet = lineDataSets[i]
            val lineDataSet = (dataSet as IDataSet<Entry>)
            // Data sets with value drawing off, or with no entries, are skipped.
            if (!shouldDrawValues(lineDataSet) || dataSet.entryCount < 1) continue
            applyValueTextStyle(lineDataSet)
            val trans = mChart.getTransformer(dataSet.axisDependency)
            // Labels sit this far above the point. With a radius of 4 the offset is 7 px; it is
            // halved (integer division) to 3 px when circles are hidden.
            var valOffset = (dataSet.circleRadius * 1.75f).toInt()
            if (!dataSet.isDrawCirclesEnabled) {
                valOffset /= 2
            }
            // Computes the visible entry index range min..max for this data set, taking the
            // animation phase into account.
            mXBounds.set(mChart as BarLineScatterCandleBubbleDataProvider, dataSet as IBarLineScatterCandleBubbleDataSet<*>)
            // Returns a flat array laid out as x0, y0, x1, y1…; pair j/2 belongs to entry j/2 +
            // min.
            val positions = trans.generateTransformedValuesLine(
                dataSet, mAnimator.phaseX, mAnimator.phaseY,
                mXBounds.min, mXBounds.max
            )
            val formatter = dataSet.valueFormatter
            // Takes a pooled point, converts it from dp to px, and must return it to the pool
            // after the loop.
            val iconsOffset = MPPointF.getInstance(dataSet.iconsOffset)
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)
            var j = 0
            while (j < positions.size) {
                val x = positions[j]
                val y = positions[j + 1]
                // Positions rise with x, so the first point past the right edge ends the loop.
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break
                }
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                    j += 2
                    continue
                }
                // Example: with min = 5 and j = 4, the entry index is 7.
                val entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min)
                if (dataSet.isDrawValuesEnabled) {
                    // Screen y grows downward. With an offset of 7, a "low" label lands at y + 33,
                    // which is below the point instead of above it.
                    drawValue(
                        c,
                        formatter.getPointLabel(entry),
                        x,
                        y - valOffset + if (dataSet.label == "low") 40f else 0f,
                        dataSet.getValueTextColor(j / 2)
                    )
                }
                if (entry.icon != null && dataSet.isDrawIconsEnabled) {
                    val icon = entry.icon
                    Utils.drawImage(
                        c, icon, (x + iconsOffset.x).toInt(), (
                                y + iconsOffset.y).toInt(), icon.intrinsicWidth, icon.intrinsicHeight
                    )
                }
                j += 2
            }
            MPPointF.recycleInstance(iconsOffset)
        }
    }

}
