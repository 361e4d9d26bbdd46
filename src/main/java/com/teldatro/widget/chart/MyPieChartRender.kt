/*
 * Draws the pie chart's value text, entry labels, value lines and icons, but only for the entry
 * whose index within its data set equals highLightSetIndex. It overrides drawValues of the
 * charting library's pie renderer and follows the same steps for each entry. The renderer first
 * finds the angle through the middle of the slice. It then either draws a two-segment polyline
 * with text beyond it for OUTSIDE_SLICE positions, or centers the text at labelRadius for
 * INSIDE_SLICE positions. A running xIndex spans all data sets to read the chart's flat angle
 * arrays, while j restarts in each data set. The canvas state and two pooled points are saved or
 * obtained at the start and released at the end.
 */
package com.teldatro.widget.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Align
import android.graphics.drawable.Drawable

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * highLightSetIndex is a public var compared with each entry's position inside its own data set,
 * so 0 selects the first slice of every set. A value outside 0 until entryCount means no text is
 * drawn at all.
 */
class MyPieChartRender(chart: PieChart,  animator: ChartAnimator,
                       viewPortHandler: ViewPortHandler,
                       var highLightSetIndex:Int
):PieChartRenderer(chart,animator,viewPortHandler) {
    /**
     * Anti-aliased white text, 13dp, centered. Outside-slice labels switch the inherited entry
     * label paint to LEFT or RIGHT before drawing.
     */
    @get:JvmName("getmEntryLabelsPaint")
    @set:JvmName("setmEntryLabelsPaint")
    var mEntryLabelsPaint:Paint
    /**
     * Assigns the property, which is declared without an initializer. convertDpToPixel scales 13dp
     * by screen density, for example to 39 px at density 3.
     */
    init {
       mEntryLabelsPaint=Paint(Paint.ANTI_ALIAS_FLAG)
        mEntryLabelsPaint.color= Color.WHITE
        mEntryLabelsPaint.textAlign = Paint.Align.CENTER
        mEntryLabelsPaint.textSize = Utils.convertDpToPixel(13f)
    }

    override fun drawValues(c: Canvas) {



        // center is a pooled MPPointF and is handed back by recycleInstance once every data set is
        // drawn.
        val center: MPPointF = mChart.getCenterCircleBox()
        var r = mChart.getRadius()
        var rotationAngle = mChart.getRotationAngle()
        val drawAngles: FloatArray = mChart.getDrawAngles()
        val absoluteAngles: FloatArray = mChart.getAbsoluteAngles()
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        val holeRadiusPercent = mChart.holeRadius / 100f
        // Without a hole, labels sit at 0.64 × r: for r = 200 the offset is 72 and labelRadius is
        // 128. With a hole, the offset is half the ring width. For r = 200 and a 50% hole, the
        // offset is 50 and labelRadius is 150, which is the middle of the 100 to 200 ring.
        var labelRadiusOffset = r / 10f * 3.6f
        if (mChart.isDrawHoleEnabled) {
            labelRadiusOffset = (r - r * holeRadiusPercent) / 2f
        }
        val labelRadius = r - labelRadiusOffset
        val data: PieData = mChart.data
        val dataSets: List<IPieDataSet> = data.dataSets
        val yValueSum = data.yValueSum
        val drawEntryLabels = mChart.isDrawEntryLabelsEnabled
        var angle: Float
        // Indexes drawAngles and absoluteAngles, which run across all data sets. It advances for
        // every entry that is visited, including entries that are not drawn.
        var xIndex = 0
        // Paired with the restore at the end of the method.
        c.save()
        val offset = Utils.convertDpToPixel(5f)

        for (i in dataSets.indices) {
            val dataSet = dataSets[i]
            val drawValues = dataSet.isDrawValuesEnabled
            // A data set that shows neither values nor entry labels is skipped whole.
            if (!drawValues && !drawEntryLabels) continue
            val xValuePosition = dataSet.xValuePosition
            val yValuePosition = dataSet.yValuePosition
            applyValueTextStyle(dataSet)

            // Measured after applyValueTextStyle, so it uses this data set's text size. It is the
            // step used to stack the label below the value.
            val textHeight = Utils.calcTextHeight(mValuePaint, "Q") + Utils.convertDpToPixel(4f)
            val formatter: IValueFormatter = dataSet.valueFormatter
            val entryCount = dataSet.entryCount
            mValueLinePaint.color = dataSet.valueLineColor
            mValueLinePaint.strokeWidth = Utils.convertDpToPixel(dataSet.valueLineWidth)
            val sliceSpace = getSliceSpace(dataSet)
            // A pooled copy of the data set's icon offset, converted to pixels and recycled after
            // this set's entries.
            val iconsOffset: MPPointF = MPPointF.getInstance(dataSet.iconsOffset)
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)
            for (j in 0 until entryCount) {
                val entry: PieEntry =dataSet.getEntryForIndex(j)
                // absoluteAngles holds cumulative slice ends, so the previous entry's end is where
                // this slice starts.
                angle = if (xIndex == 0) {
                    0f
                } else {
                    absoluteAngles[xIndex - 1] * phaseX
                }
                // Mid-slice angle: the slice gap is turned into degrees of arc at labelRadius and
                // half of it is removed. For example, with rotation 270, a first slice of 90°, no
                // gap and both phases at 1, the result is 270 + 45 = 315.
                angle = (rotationAngle + (angle + (drawAngles[xIndex] - sliceSpace / (0.0174532925f * labelRadius) / 2f) / 2f) * phaseY)
                // The text is this value passed through the data set's value formatter.
                val value = if (mChart.isUsePercentValuesEnabled) {
                    entry.y / yValueSum * 100f
                } else {
                    entry.y
                }
                val innerRadius = r * holeRadiusPercent
                // 0.0174532925 converts degrees to radians. Together with the sine on the next
                // line, it gives the unit direction of the slice bisector.
                val sliceXBase = Math.cos((angle * 0.0174532925f).toDouble()).toFloat()
                val sliceYBase = Math.sin((angle * 0.0174532925f).toDouble()).toFloat()
                // Label and value placement are chosen independently from the data set's x and y
                // value positions. Each can be outside, inside, or not drawn.
                val drawXOutside = drawEntryLabels && xValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE
                val drawYOutside = drawValues && yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE
                val drawXInside = drawEntryLabels && xValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE
                val drawYInside = drawValues && yValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE
                // only the highlighted entry gets its value and label drawn
                if(j==highLightSetIndex){
                    if (drawXOutside || drawYOutside) {
                        val valueLineLength1 = dataSet.valueLinePart1Length
                        val valueLineLength2 = dataSet.valueLinePart2Length
                        // Converts the percentage to a fraction. The first line segment then
                        // starts this far along the ring, or along the radius when there is no
                        // hole.
                        val valueLinePart1OffsetPercentage = dataSet.valueLinePart1OffsetPercentage / 100f
                        var line1Radius: Float
                        if (mChart.isDrawHoleEnabled) {
                            // For example, with r = 200, an inner radius of 100 and 75%,
                            // line1Radius is 175. Without a hole it would be 150.
                            line1Radius = (r - innerRadius) * valueLinePart1OffsetPercentage + innerRadius
                        } else {
                            line1Radius = r * valueLinePart1OffsetPercentage
                        }
                        val polyline2Length: Float
                        // The horizontal segment's length, labelRadius × valueLinePart2Length.
                        // With variable length it shrinks with |sin|, so slices at 3 and 9
                        // o'clock get short segments.
                        polyline2Length = if (dataSet.isValueLineVariableLength) {
                            val labelPoint = labelRadius * valueLineLength2 * Math.abs(
                                Math.sin(
                                    (angle * 0.0174532925f).toDouble()
                                )
                            ).toFloat()
                            labelPoint
                        } else {
                            val lp=labelRadius * valueLineLength2
                            lp
                        }

                        val line1X = line1Radius * sliceXBase + center.x
                        val line1Y = line1Radius * sliceYBase + center.y
                        // The bend point lies past the label radius by valueLinePart1Length. With
                        // labelRadius 150 and 0.3, it lies 195 px from the center.
                        val line2x = labelRadius * (1 + valueLineLength1) * sliceXBase + center.x
                        val line2y = labelRadius * (1 + valueLineLength1) * sliceYBase + center.y
                        val pt3x: Float
                        // text starts a few dp beyond the end of the value line
                        val textX: Float

                        // Angles from 90 to 270 point to the left half of the canvas, where the
                        // segment runs left and the text is right-aligned. At 315 the slice is on
                        // the right, so the text is left-aligned.
                        pt3x = if (angle % 360.0 >= 90.0 && angle % 360.0 <= 270.0) {
                            mValuePaint.textAlign = Align.RIGHT
                            if (drawXOutside) {
                                paintEntryLabels.textAlign = Align.RIGHT
                            }
                            textX = line2x - polyline2Length - offset
                            line2x - polyline2Length
                        } else {
                            mValuePaint.textAlign = Align.LEFT
                            if (drawXOutside) {
                                paintEntryLabels.textAlign = Align.LEFT
                            }
                            textX = line2x + polyline2Length + offset
                            line2x + polyline2Length
                        }
                        // With COLOR_NONE the polyline is skipped, but the text is still drawn at
                        // the same place.
                        if (dataSet.valueLineColor != ColorTemplate.COLOR_NONE) {
                            c.drawLine(line1X, line1Y, line2x, line2y, mValueLinePaint)
                            c.drawLine(line2x, line2y, pt3x, line2y, mValueLinePaint)
                        }

                        // When both are shown, the value sits on the line and the label sits one
                        // textHeight below it. When only one is shown, it is shifted down by half
                        // of textHeight.
                        if (drawXOutside && drawYOutside) {
                            drawValue(c, formatter.getFormattedValue(value, entry, i, mViewPortHandler), textX, line2y, dataSet.getValueTextColor(j))
                            // The label is drawn only when it is non-null and j is below the
                            // chart's total entry count.
                            if (j < data.entryCount && entry.label != null) {
                                drawEntryLabel(c, entry.label, textX, line2y + textHeight)
                            }
                        } else if (drawXOutside) {

                            if (j < data.entryCount && entry.label != null) {
                                drawEntryLabel(c, entry.label, textX, line2y + textHeight / 2f)
                            }
                        } else if (drawYOutside) {
                            drawValue(c, formatter.getFormattedValue(value, entry, i, mViewPortHandler), textX, line2y + textHeight / 2f, dataSet.getValueTextColor(j))
                        }
                    }

                    // Inside text is centered on the slice bisector at labelRadius.
                    if (drawXInside && drawYInside) {
                        val x = labelRadius * sliceXBase + center.x
                        val y = labelRadius * sliceYBase + center.y
                        mValuePaint.textAlign = Align.CENTER
                        drawValue(c, formatter.getFormattedValue(value, entry, i, mViewPortHandler), x, y, dataSet.getValueTextColor(j))
                        if (j < data.entryCount && entry.label != null) {
                            drawEntryLabel(c, entry.label, x, y + textHeight)
                        }
                    } else if (drawXInside) {
                        mValuePaint.textAlign = Align.CENTER
                        if (j < data.entryCount && entry.label != null) {
                            drawEntryLabel(
                                c,
                                entry.label,
                                labelRadius * sliceXBase + center.x,
                                labelRadius * sliceYBase + center.y + textHeight / 2f
                            )
                        }
                    } else if (drawYInside) {
                        mValuePaint.textAlign = Align.CENTER
                        drawValue(
                            c, formatter.getFormattedValue(value, entry, i, mViewPortHandler),
                            labelRadius * sliceXBase + center.x,
                            labelRadius * sliceYBase + center.y + textHeight / 2f,
                            dataSet.getValueTextColor(j)
                        )
                    }


                    // The icon's center lies on the bisector, at labelRadius extended by
                    // iconsOffset.y, and iconsOffset.x is added to its y coordinate.
                    if (entry.icon != null && dataSet.isDrawIconsEnabled) {
                        val icon: Drawable = entry.icon
                        Utils.drawImage(
                            c, icon,
                            ((labelRadius + iconsOffset.y) * sliceXBase + center.x).toInt(),
                            ((labelRadius + iconsOffset.y) * sliceYBase + center.y + iconsOffset.x).toInt(),
                            icon.intrinsicWidth, icon.intrinsicHeight
                        )
                    }
                }
                xIndex++

            }
            MPPointF.recycleInstance(iconsOffset)
        }
        MPPointF.recycleInstance(center)
        c.restore()

    }
}
