/*
 * Draws a smoothed line chart of studyUsers per entry of the overview's studyOverviewViewList.
 * Each list index becomes one x position, and a value formatter maps that x value back to the
 * entry's date for the axis label. The init block inflates the layout and hands the list to
 * initLineChart. initLineChart configures the axes, legend and touch handling, then installs the
 * data built by generateLineData. The chart is static: touch, scaling and highlighting are turned
 * off, and the data is set only once.
 */
package com.teldatro.train.ui.report.widget.overview

import android.app.Activity
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.teldatro.model.train.Overview
import com.teldatro.model.train.TrainOverview
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutReportCenterOverviewLearnDataBinding

class ReportCenterOverviewLearnDataView(var activity: Activity, var wrap: TrainOverview) : LinearLayout(activity) {

    /**
     * Declared above init, because initialize needs it and Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    private val binding: LayoutReportCenterOverviewLearnDataBinding = LayoutReportCenterOverviewLearnDataBinding.inflate(
        LayoutInflater.from(context)
        , this
        , false
    )

    init {
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(-1, -2))

        initLineChart(wrap.studyOverviewViewList)
    }

    private fun initLineChart(chartDataList: List<Overview>) {
        binding.timeTrendLineChart.description.isEnabled = false
        binding.timeTrendLineChart.setBackgroundColor(Color.WHITE)
        binding.timeTrendLineChart.setDrawGridBackground(false)
        binding.timeTrendLineChart.setDrawBarShadow(false)
        binding.timeTrendLineChart.isHighlightFullBarEnabled = false

        binding.timeTrendLineChart.setScaleEnabled(false)
        // Clears any highlight. Because touch is also disabled below, the chart never shows a
        // selected point.
        binding.timeTrendLineChart.highlightValue(null)
        binding.timeTrendLineChart.setTouchEnabled(false)
        // Text the chart shows when it has no data to draw.
        binding.timeTrendLineChart.setNoDataText(activity.getString(R.string.train_flow_none))
        val legend = binding.timeTrendLineChart.legend
        legend.form = Legend.LegendForm.NONE
        legend.setWordWrapEnabled(false)
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(true)
        val leftAxis = binding.timeTrendLineChart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = ContextCompat.getColor(activity, R.color.color_FFE5E5E5)
        //left axis label is 4
        leftAxis.setLabelCount(4, true)
        //center axis labels
        leftAxis.setCenterAxisLabels(true)
        //set axis Line color
        leftAxis.axisLineColor = ContextCompat.getColor(activity, R.color.white)
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        //set axis width
        leftAxis.axisLineWidth = 1f
        // set X offset
        leftAxis.xOffset = 10f
        //set axis text
        leftAxis.textColor = ContextCompat.getColor(activity, R.color.color_FFB2B2B2)
        // Pins the value axis at zero, so user counts rise from a true baseline even when all
        // values are large.
        leftAxis.axisMinimum = 0f

        val rightAxis = binding.timeTrendLineChart.axisRight
        rightAxis.isEnabled = false
        val xAxis = binding.timeTrendLineChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Granularity 1 keeps axis labels on whole indexes, so each label maps to exactly one list
        // entry in the formatter.
        xAxis.granularity = 1f
        // A single entry gives a zero-width x range, so exactly two labels are forced at the axis
        // ends.
        if (chartDataList.size == 1) {
            xAxis.setLabelCount(2, true)
        }
        xAxis.textColor = ContextCompat.getColor(activity, R.color.color_FF7F7F7F)
        xAxis.textSize = 10f
        xAxis.axisLineColor = Color.TRANSPARENT
        val timeTrendTextFormat: ValueFormatter
        timeTrendTextFormat = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // x values are the list indexes. The modulo keeps any value that the axis asks for
                // inside the list bounds, so with 3 entries, 4 maps to entry 1.
                val currentPosition: Int = value.toInt() % chartDataList.size
                val list = chartDataList[currentPosition.toInt()].date.split("-")
                // Drops the first hyphen-separated part of the date, so "A-B-C" becomes "B-C". The
                // date must contain at least two hyphens.
                return list[1] + "-" + list[2]
            }
        }
        xAxis.valueFormatter = timeTrendTextFormat

        // CombinedData holds only line data here. No bar data is added, even though bar-related
        // chart settings are applied above.
        val data = CombinedData()
        val lineData = generateLineData(chartDataList)
        data.setData(lineData)

        binding.timeTrendLineChart.data = data
        binding.timeTrendLineChart.invalidate()
    }

    private fun generateLineData(chartDataList: List<Overview>): LineData {
        val d = LineData()
        val entries: MutableList<Entry> = ArrayList()
        for (index in chartDataList.indices) {
            // The index becomes x and the study user count becomes y, so entry order follows list
            // order.
            entries.add(Entry(index.toFloat(), chartDataList[index].studyUsers.toFloat()))
        }

        val set = LineDataSet(entries, "")
        set.color = ContextCompat.getColor(activity, R.color.color_1CBB61)
        set.lineWidth = 2f
        set.circleRadius = 2f
        set.circleColor = ContextCompat.getColor(activity, R.color.color_1CBB61)
        set.setDrawCircleHole(false)
        if (chartDataList.size > 1) {
            // With several points the line alone is drawn. A single point has no line, so its
            // circle is the only mark shown.
            set.setDrawCircles(false)
        } else {
            set.setDrawCircles(true)
        }

        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawValues(false)
        set.valueTextSize = 10f
        set.fillColor = ContextCompat.getColor(activity, R.color.white)
        set.setDrawFilled(false)
        d.addDataSet(set)
        return d
    }
}
