/*
 * Extends MPAndroidChart's LineChartRenderer and replaces how the value labels and icons of a line
 * chart are drawn. For each dataset that should draw values, drawValues transforms the entries in
 * the visible x range into screen points. It walks those points in pairs and draws a formatted
 * label above each point inside the viewport, plus the entry's icon if it has one. The one special
 * case matches the dataset label against the str_min_value string resource and pushes that
 * dataset's labels down, so the context is kept only for that lookup.
 */
package com.teldatro.lib_store_home.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.teldatro.lib_store_home.R

class CustomLineChartRenderer(
    lineDataProvider: LineDataProvider,
    chartAnimator: ChartAnimator,
    viewPortHandler: ViewPortHandler, val context: Context
) : LineChartRenderer(lineDataProvider, chartAnimator, viewPortHandler) {

    override fun drawValues(c: Canvas?) {
        if (isDrawingValuesAllowed(mChart)) {
            mChart.lineData.dataSets.let { dataSets ->
                for (i in dataSets.indices) {
                    val dataSet = dataSets[i]
                    // Datasets with values turned off, or with no entries, are skipped before any
                    // transform work.
                    if (!shouldDrawValues(dataSet) || dataSet.entryCount < 1) continue
                    applyValueTextStyle(dataSet)
                    val trans: Transformer = mChart.getTransformer(dataSet.axisDependency)
                    // The gap between point and label scales with the circle radius. For a radius
                    // of 4 the gap is (4 × 1.75) = 7 px. Without circles it is integer-halved to
                    // 3.
                    var valOffset: Int = (dataSet.circleRadius * 1.75f).toInt()
                    if (!dataSet.isDrawCirclesEnabled) {
                        valOffset /= 2
                    }
                    mXBounds.set(mChart, dataSet)
                    // The result holds x and y interleaved for entries mXBounds.min through
                    // mXBounds.max. Index j is an x value, j + 1 is its y, and j / 2 is the offset
                    // from mXBounds.min.
                    val positions: FloatArray =
                        trans.generateTransformedValuesLine(
                            dataSet,
                            mAnimator.phaseX,
                            mAnimator.phaseY,
                            mXBounds.min,
                            mXBounds.max
                        )
                    val formatter: ValueFormatter = dataSet.valueFormatter
                    // A pooled copy of the dataset's icon offset is converted from dp to pixels.
                    // It is returned to the pool after the dataset's loop.
                    val iconsOffset: MPPointF = MPPointF.getInstance(dataSet.iconsOffset)
                    iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
                    iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)
                    var j = 0
                    while (j < positions.size) {
                        val x = positions[j]
                        val y = positions[j + 1]

                        // The points come in x order, so the first point past the right edge ends
                        // this dataset. Points left of the viewport or outside it vertically are
                        // only skipped.
                        if (!mViewPortHandler.isInBoundsRight(x)) break
                        if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                            j += 2
                            continue
                        }
                        val entry: Entry =
                            dataSet.getEntryForIndex(mXBounds.min + j / 2)
                        // For a point at y = 200 with a gap of 7, a normal label is drawn at 193.
                        // A min-value label is drawn at 233.
                        if (dataSet.isDrawValuesEnabled) {
                            // values of the minimum-value line are drawn below the point
                            drawValue(
                                c,
                                formatter.getPointLabel(entry),
                                x,
                                y - valOffset + if (dataSet.label == context.getString(R.string.str_min_value)) 40f else 0f,
                                dataSet.getValueTextColor(j / 2)
                            )
                        }
                        if (entry.icon != null && dataSet.isDrawIconsEnabled) {
                            val icon: Drawable = entry.icon
                            Utils.drawImage(
                                c, icon, (x + iconsOffset.x).toInt(),
                                (y + iconsOffset.y).toInt(),
                                icon.intrinsicWidth, icon.intrinsicHeight
                            )
                        }
                        j += 2
                    }
                    // Returns the pooled offset so repeated redraws do not keep allocating points.
                    MPPointF.recycleInstance(iconsOffset)
                }
            }
        }
    }
}
