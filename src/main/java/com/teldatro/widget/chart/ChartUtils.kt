/*
 * Builds and styles MPAndroidChart line, bar, horizontal bar, combined and pie charts from
 * membership statistics objects, using functions on the companion object so callers need no
 * instance. Most entry points first set up axes, legend, description and touch behaviour on a
 * chart view the caller supplies, then pass to a data function that turns the statistics list into
 * entries, datasets and colours and assigns them to the chart. The line and grouped bar data
 * functions reuse the chart's existing datasets when present and only replace their values, so
 * styling arguments take effect on the first call only. The grouped bar layouts share the
 * companion's bar width and spacing constants, which are chosen so that one group fills exactly
 * one x unit.
 */
package com.teldatro.widget.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.teldatro.lib_common.R
import com.teldatro.model.membership.PercentVo
import com.teldatro.model.membership.PieChartVo
import com.teldatro.model.membership.XY2StatisticalChartVo
import com.teldatro.model.membership.XY4StatisticalChartVo
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.utils.TLog
import com.teldatro.widget.chart.formatter.EntryYValueFormatter
import com.teldatro.widget.chart.formatter.PercentValueFormatter
import com.teldatro.widget.chart.formatter.TwoDateValueFormatter

import java.text.DecimalFormat

/**
 * The chart functions live in the companion object and are called as ChartUtils.initXxx; besides
 * mFormat, the only other member is the nested MyXFormatter used by the horizontal bar overload of
 * initBarChart.
 */
class ChartUtils {
    private var mFormat: DecimalFormat? = null

    companion object {
        /**
         * 性别说明
         */
        private val GENDER_COLORS = intArrayOf(
            Color.rgb(15, 130, 235),
            Color.rgb(254, 68, 57),
            Color.rgb(251, 180, 11)
        )

        /**
         * Written only by caculateScale, as the ratio of the largest y2 to the largest y in an
         * XY2StatisticalChartVo.
         */
        private var multiple = 0.0
        /**
         * Milliseconds passed to animateXY for both axes by setBarChartData and
         * setTwoBarChartData.
         */
        private const val animateDuration = 1500

        /**
         * Styles a single-line chart and fills it through setLineChartData; the whole body sits in
         * a try, so any exception, including the one raised when xYStatistical is empty, is logged
         * under the CHART tag instead of reaching the caller. ySymbol is appended to both the y
         * axis labels and the point values after truncation, so with ySymbol "%" a y of 12.8 is
         * shown as 12%.
         */
        fun initLineChart(xyStatisticalChartVo: XYStatisticalChartVo, lineChart: LineChart, context: Context, lineColor: Int, ySymbol: String) {
            try {
                // 最后一个值和上一个点的值相等解决LineChart 当数据过少时，最上/右轴标签显示不全的问题。
                xyStatisticalChartVo.xYStatistical.add(xyStatisticalChartVo.xYStatistical.get(xyStatisticalChartVo.xYStatistical.size - 1))
                lineChart.setDrawGridBackground(false)
                // Puts a string resource into the chart description; the null check only guards
                // the library getter's result.
                var description = lineChart.getDescription()
                if (description != null) {
                    description.setText(context.getString(R.string.membership_home_current_no_data))
                }

                lineChart.setDescription(description)
                // Redraws after the description change; the invalidate at the end of the try
                // redraws again once data and legend are in place.
                lineChart.invalidate()

                // enable touch gestures
                lineChart.setTouchEnabled(true)
                // enable scaling and dragging
                lineChart.setDragEnabled(true)
                lineChart.setScaleEnabled(true) //设置可缩放
                // if disabled, scaling can be done on x- and y-axis separately
                lineChart.setPinchZoom(true) //如果禁用缩放可以使用x和y轴分开执行。

                //Y轴
                val yLine = LimitLine(10f, xyStatisticalChartVo.yName)
                yLine.setLineWidth(4f)
                yLine.enableDashedLine(10f, 10f, 0f)
                yLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                yLine.textSize = 10f

                //X轴
                val xAxis = lineChart.getXAxis()
                xAxis.enableGridDashedLine(10f, 10f, 0f)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.labelRotationAngle = 30f
                // The formatter receives the list after the extra element was appended, so it sees
                // the same indices as the entries that setLineChartData builds from that list.
                xAxis.valueFormatter = PercentValueFormatter(xyStatisticalChartVo.xYStatistical)

                val upper_limit = LimitLine(150f, "Upper Limit")
                upper_limit.lineWidth = 4f
                upper_limit.enableDashedLine(10f, 10f, 0f)
                upper_limit.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                upper_limit.textSize = 10f


                val leftAxis = lineChart.getAxisLeft()
                val rightAxis = lineChart.getAxisRight()
                rightAxis.isEnabled = false
                // Clears limit lines left by an earlier call on the same chart; none is added back
                // to this axis here.
                leftAxis.removeAllLimitLines()
                leftAxis.enableGridDashedLine(10f, 10f, 0f)
                leftAxis.setDrawZeroLine(false)
                // Pins the y axis at zero, so negative y values fall below the visible range.
                leftAxis.axisMinimum = 0f
                leftAxis.setDrawLimitLinesBehindData(true)
                //Y轴坐标添加符号
                leftAxis.valueFormatter = object : ValueFormatter() {
                    // toInt truncates toward zero before ySymbol is appended: 3.9 becomes 3 and
                    // -0.5 becomes 0.
                    override fun getFormattedValue(value: Float): String {
                        return value.toInt().toString() + ySymbol
                    }
                }
                // Data is assigned before animateX so the animation plays over the new entries; on
                // a chart that already holds line data only the values of its first dataset
                // change.
                setLineChartData(lineChart, context, xyStatisticalChartVo, lineColor, ySymbol)
                // 2500 ms, longer than the animateDuration used by the bar charts.
                lineChart.animateX(2500) //时间毫秒
                val l = lineChart.getLegend()
                l.form = Legend.LegendForm.LINE
                // Extra vertical offset of 15 keeps the legend clear of the rotated x axis labels.
                l.yOffset = 15f
                lineChart.invalidate()
            } catch (e: Exception) {
                TLog.e("CHART", e.toString())
            }

        }

        /**
         * Styles a two-line chart with the right axis turned on and fills it through
         * setTwoLineChartData. Unlike initLineChart there is no try block, so an exception from
         * the data step reaches the caller, and the list is not extended with a trailing copy or
         * given an x axis formatter.
         */
        fun initTwoLineChart(xy2StatisticalChartVo: XY2StatisticalChartVo, lineChart: LineChart, context: Context) {
            lineChart.setDrawGridBackground(false)
            var description = lineChart.getDescription()
            if (description != null) {
                description.setText(context.getString(R.string.membership_home_current_no_data))
            }

            lineChart.setDescription(description)
            lineChart.invalidate()

            // enable touch gestures
            lineChart.setTouchEnabled(true)

            // enable scaling and dragging
            lineChart.setDragEnabled(true)
            lineChart.setScaleEnabled(true) //设置可缩放

            // if disabled, scaling can be done on x- and y-axis separately
            lineChart.setPinchZoom(true) //如果禁用缩放可以使用x和y轴分开执行。

            //Y轴
            val yLine = LimitLine(10f, "Index 10")
            yLine.setLineWidth(4f)
            yLine.enableDashedLine(10f, 10f, 0f)
            yLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            yLine.textSize = 10f

            //X轴
            val xAxis = lineChart.getXAxis()
            xAxis.enableGridDashedLine(10f, 10f, 0f)


            val upper_limit = LimitLine(150f, "Upper Limit")
            upper_limit.lineWidth = 4f
            upper_limit.enableDashedLine(10f, 10f, 0f)
            upper_limit.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            upper_limit.textSize = 10f

            val lower_limit = LimitLine(-30f, "Lower Limit")
            lower_limit.lineWidth = 4f
            lower_limit.enableDashedLine(10f, 10f, 0f)
            lower_limit.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            lower_limit.textSize = 10f

            val leftAxis = lineChart.getAxisLeft()
            // Same clean-up as in initLineChart: limit lines from an earlier call on this chart
            // are dropped.
            leftAxis.removeAllLimitLines()
            leftAxis.axisMinimum = 0f
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setDrawZeroLine(false)
            leftAxis.setDrawLimitLinesBehindData(true)

            val rightAxis = lineChart.getAxisRight()
            // A minimum width of 0 lets the right axis shrink to its label width instead of
            // reserving extra space.
            rightAxis.minWidth = 0F
            rightAxis.isEnabled = true
            // Data goes in before animateX so the animation runs over both new lines.
            setTwoLineChartData(lineChart, context, xy2StatisticalChartVo)
            lineChart.animateX(2500) //时间毫秒

            val l = lineChart.getLegend()
            l.form = Legend.LegendForm.LINE

            lineChart.invalidate()
        }

        /**
         * 单线折线图的数据填充方法
         */
        private fun setLineChartData(
                lineChart: LineChart, context: Context,
                xyStatisticalChartVo: XYStatisticalChartVo,
                lineColor: Int, ySymbol: String
        ) {

            // One entry per statistic, with x equal to the list index, so x runs 0 to n-1 and
            // lines up with the index-based axis formatter set in initLineChart. A star drawable
            // is attached to each entry, but new datasets are built with icons off.
            val values: ArrayList<Entry> = ArrayList()

            for (i in xyStatisticalChartVo.xYStatistical.indices) {
                val y = xyStatisticalChartVo.xYStatistical.get(i).y
                val value = y.toFloat()
                val icon = context.resources.getDrawable(R.drawable.star)
                values.add(Entry(i.toFloat(), value, icon))
            }
            val set1: LineDataSet

            // Reuse path: when the chart already holds line data, only the first dataset's values
            // are replaced and the chart recomputes its ranges; the colour, label, ySymbol
            // formatter and fill from the first call remain, so a new lineColor or ySymbol on a
            // later call has no effect.
            if (lineChart.data != null &&
                    (lineChart.data as LineData).dataSetCount > 0) {
                set1 = (lineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
                set1.setValues(values)
                (lineChart.data as LineData).notifyDataChanged()
                lineChart.notifyDataSetChanged()
            } else {
                // create a dataset and give it a type
                set1 = LineDataSet(values, xyStatisticalChartVo.yName)
                set1.setDrawIcons(false)

                // draw dashed line
                set1.enableDashedLine(10f, 5f, 0f)

                // draw selection line as dashed
                set1.enableDashedHighlightLine(10f, 5f, 0f)

                // lines and points
                set1.color = lineColor
                // Line and circles both take lineColor, so the legend form and data points match.
                set1.setCircleColor(lineColor)

                // line thickness and point size
                set1.lineWidth = 1f
                set1.circleRadius = 3f

                // draw points as solid circles
                set1.setDrawCircleHole(false)

                // customize legend entry
                set1.formLineWidth = 1f
                set1.setValueTextSize(9f)

                // Same truncating formatter as the y axis, so value labels and axis labels read
                // alike.
                set1.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return value.toInt().toString() + ySymbol
                    }
                }
                set1.formSize = 15f

                // set the filled area
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    val drawable = ContextCompat.getDrawable(context, R.drawable.fade_red)
                    // API 18 and above gets the fade_red drawable as fill; older versions get a
                    // plain black fill colour instead.
                    set1.fillDrawable = drawable
                } else {
                    set1.fillColor = Color.BLACK
                }
                // A single-element list spread into LineData's vararg constructor.
                var dataSets: ArrayList<LineDataSet> = ArrayList()
                dataSets.add(set1) // add the data sets
                // create a data object with the data sets
                val data = LineData(*dataSets.toTypedArray())


                // set data
                lineChart.setData(data)
            }
        }


        /**
         * 双线折线图的数据填充方法
         */
        private fun setTwoLineChartData(lineChart: LineChart, context: Context, xy2StatisticalChartVo: XY2StatisticalChartVo) {
            // Two entry lists over the same indices, one from y and one from y2, so both lines
            // share x positions 0 to n-1.
            var values: ArrayList<Entry> = ArrayList()
            var values2: ArrayList<Entry> = ArrayList()

            for (i in 0 until xy2StatisticalChartVo.xY2Statistical.size) {
                var y = xy2StatisticalChartVo.xY2Statistical.get(i).y
                var `val` = y.toFloat()
                var icon = context.resources.getDrawable(R.drawable.star)
                values.add(Entry(i.toFloat(), `val`, icon))
            }

            for (i in 0 until xy2StatisticalChartVo.xY2Statistical.size) {
                var y2 = xy2StatisticalChartVo.xY2Statistical.get(i).y2
                var `val` = y2.toFloat()
                var icon = context.resources.getDrawable(R.drawable.star)
                values2.add(Entry(i.toFloat(), `val`, icon))
            }

            var set1: LineDataSet
            var set2: LineDataSet

            // Reuse path expects the existing data to hold at least two datasets, because index 1
            // is fetched and cast to LineDataSet; only values change and the styling from the
            // first call is kept.
            if (lineChart.data != null && (lineChart.data as LineData).dataSetCount > 0) {

                set1 = (lineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
                set1.setValues(values)
                set2 = (lineChart.data as LineData).getDataSetByIndex(1) as LineDataSet
                set2.setValues(values2)
                (lineChart.data as LineData).notifyDataChanged()
                lineChart.notifyDataSetChanged()

            } else {
                // create a dataset and give it a type
                set1 = LineDataSet(values, xy2StatisticalChartVo.yName)
                set1.setDrawIcons(false)

                // draw dashed line
                set1.enableDashedLine(10f, 5f, 0f)

                // black lines and points
                set1.color = Color.BLACK
                set1.setCircleColor(Color.BLACK)

                // line thickness and point size
                set1.lineWidth = 1f
                set1.circleRadius = 3f

                // draw points as solid circles
                set1.setDrawCircleHole(false)

                // customize legend entry
                set1.formLineWidth = 1f
                // The dashed form effect makes the legend entry's line, drawn in LINE form by
                // initTwoLineChart, match the dashed data line.
                set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
                set1.setValueTextSize(9f)
                set1.formSize = 15f

                // draw selection line as dashed
                set1.enableDashedHighlightLine(10f, 5f, 0f)
                // set the filled area
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    val drawable = ContextCompat.getDrawable(context, R.drawable.fade_red)
                    set1.fillDrawable = drawable
                } else {
                    set1.fillColor = Color.BLACK
                }

                // create a dataset and give it a type
                set2 = LineDataSet(values2, xy2StatisticalChartVo.y2Name)
                set2.setDrawIcons(false)

                // draw dashed line
                set2.enableDashedLine(10f, 5f, 0f)

                // black lines and points
                set2.color = Color.BLACK
                set2.setCircleColor(Color.BLACK)

                // line thickness and point size
                set2.lineWidth = 1f
                set2.circleRadius = 3f

                // draw points as solid circles
                set2.setDrawCircleHole(false)

                // customize legend entry
                set2.formLineWidth = 1f
                set2.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
                set2.setValueTextSize(9f)
                set2.formSize = 15f

                // draw selection line as dashed
                set2.enableDashedHighlightLine(10f, 5f, 0f)
                // set the filled area
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    val drawable = ContextCompat.getDrawable(context, R.drawable.fade_red)
                    set2.fillDrawable = drawable
                } else {
                    set2.fillColor = Color.BLACK
                }

                // The order added here is the order both lines appear in the legend: y first, then
                // y2.
                var dataSets: ArrayList<LineDataSet> = ArrayList()
                dataSets.add(set1) // add the data sets
                dataSets.add(set2) // add the data sets
                // create a data object with the data sets
                val data = LineData(*dataSets.toTypedArray())

                // set data
                lineChart.setData(data)
            }
        }


        /**
         * 不显示数值的饼图数据填充方法
         */
        fun setPieChartDataWithoutInfo(pieChartVo: PieChartVo, holeStyle: Boolean, pieChart: PieChart, multiColor: Boolean) {

            // Each PercentVo becomes one slice: percent is the slice value, name its label, and
            // count is attached as the entry's data object.
            var entries = ArrayList<PieEntry>()
            pieChartVo.percentVoList.forEach {
                entries.add(PieEntry(it.percent, it.name, it.count))
            }

            var dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)
            // Slice values are not drawn, which is what separates this function from
            // setPieChartData.
            dataSet.setDrawValues(false)

            // sliceSpace puts a gap of 3 between slices and selectionShift pushes a tapped slice
            // outward by 5.
            dataSet.sliceSpace = 3f
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 5f

            // add a lot of colors
            var colors = ArrayList<Int>()

            // The library picks slice i's colour as colors[i mod size]; with multiColor false the
            // list is the three gender colours plus holo blue, so slice 4 takes the first gender
            // colour again.
            if (multiColor) {
                for (c in ColorTemplate.JOYFUL_COLORS)
                    colors.add(c)
                for (c in ColorTemplate.PASTEL_COLORS)
                    colors.add(c)
            } else {
                for (c in GENDER_COLORS)
                    colors.add(c)
            }

            // Appended last in both branches, so it is the colour used right before the list
            // wraps.
            colors.add(ColorTemplate.getHoloBlue())

            dataSet.colors = colors

            // New PieData replaces any previous slices; clearing highlights next keeps no slice
            // from earlier data marked as selected.
            pieChart.data = PieData(dataSet)

            // undo all highlights
            pieChart.highlightValues(null)

            pieChart.invalidate()
        }


        /**
         * 初始化饼图
         */
        fun initPieChartWithoutInfo(pieChartVo: PieChartVo, pieChart: PieChart, holeStyle: Boolean, context: Context, multiColor: Boolean, chartEventListener: ChartEventListener?) {
            // Puts a string resource into the description; the null check only guards the library
            // getter.
            var description = pieChart.description
            if (description != null) {
                description.text = context.getString(R.string.membership_home_current_no_data)
            }

            pieChart.description = description
            pieChart.invalidate()
            pieChart.setDragDecelerationFrictionCoef(0.95f)
            // Starts as a full pie with no hole; the holeStyle branch below turns it into a ring
            // with a 50 percent hole, and transparentCircleRadius 61 only shows in that ring mode
            // as a translucent band just outside the hole.
            pieChart.isDrawHoleEnabled = false //禁用饼状图是否显示为环形.
            pieChart.holeRadius = 0f
            pieChart.transparentCircleRadius = 61f

            // 初始旋转角度
            pieChart.setRotationAngle(0f)
            pieChart.setDrawEntryLabels(false) //是否显示饼图块上的文字：

            pieChart.setDrawCenterText(false)

            // Percent mode stays off, so slices keep their raw percent values; they are not drawn
            // anyway because setPieChartDataWithoutInfo turns values off.
            pieChart.setUsePercentValues(false)  //显示的数据是否转换为百分比格式.

            // Negative extra offsets shrink the default padding around the pie by 3 on each side,
            // letting it draw slightly larger.
            pieChart.setExtraOffsets(-3f, -3f, -3f, -3f)

            // enable rotation of the pieChart by touch
            pieChart.isRotationEnabled = true

            pieChart.isHighlightPerTapEnabled = true

            // Ring mode: a hole of 50 percent of the radius with a white translucent circle at
            // alpha 110 around it, and centre text turned on.
            if (holeStyle) {
                //环形饼图
                pieChart.setTransparentCircleColor(Color.WHITE)
                pieChart.setTransparentCircleAlpha(110)
                pieChart.holeRadius = 50f
                pieChart.setDrawCenterText(true)
                pieChart.isDrawHoleEnabled = true
            }

            // add a selection listener
            pieChart.setOnChartValueSelectedListener(PieChartWithoutInfoSelectionListener(chartEventListener, pieChartVo))

            // Data is set after the listener and before animateY, so the animation plays the new
            // slices.
            setPieChartDataWithoutInfo(pieChartVo, holeStyle, pieChart, multiColor)

            pieChart.animateY(1400, Easing.EaseInOutQuad)

            val l = pieChart.legend
            // Legend below the pie, centred, wrapping onto more lines when the slice names do not
            // fit on one.
            l.textColor = context.resources.getColor(R.color.member_black)
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.isWordWrapEnabled = true
            l.xEntrySpace = 3f // 设置图例实体之间延X轴的间距（setOrientation = HORIZONTAL有效）
            l.yEntrySpace = 0f // 设置图例实体之间延Y轴的间距（setOrientation = VERTICAL 有效）
            // With the longer multi-colour legend, it is shifted 10 to the left; the gender legend
            // keeps its default x offset.
            if (multiColor) {
                l.xOffset = -10f // 设置比例块X轴偏移量
            }
            l.yOffset = 10f // 设置比例块Y轴偏移量
            // Forces the chart to recompute with the new data and the legend changes made after
            // setting it.
            pieChart.notifyDataSetChanged()
        }

        /**
         * Ring-style pie with value lines drawn outside the slices and no legend, filled by
         * setPieChartDataWithLine; percent mode is on, so each slice value becomes its share of
         * the total before the % formatter runs.
         */
        fun initPieChartWorkCircle(pieChartVo: PieChartVo,
                                   pieChart: PieChart,
                                   holeStyle: Boolean,
                                   context: Context,
                                   chartEventListener: ChartEventListener?) {
            var description = pieChart.description
            if (description != null) {
                description.text = context.getString(R.string.membership_home_current_no_data)
            }

            pieChart.description = description
            pieChart.invalidate()
            pieChart.setDragDecelerationFrictionCoef(0.95f)
            pieChart.isDrawHoleEnabled = false //禁用饼状图是否显示为环形.
            pieChart.holeRadius = 0f
            pieChart.transparentCircleRadius = 60f

            // 初始旋转角度
            pieChart.setRotationAngle(0f)
            pieChart.setDrawEntryLabels(false) //是否显示饼图块上的文字：

            pieChart.setDrawCenterText(false)

            // With percent values on, slices of 1, 1 and 2 are shown as 25%, 25% and 50%.
            pieChart.setUsePercentValues(true)  //显示的数据是否转换为百分比格式.

            // Extra space of 10 above and below gives the outside value labels room.
            pieChart.setExtraOffsets(0f, 10f, 0f, 10f)

            // enable rotation of the pieChart by touch
            pieChart.isRotationEnabled = true

            pieChart.isHighlightPerTapEnabled = true

            if (holeStyle) {
                //环形饼图
                pieChart.setHoleColor(Color.WHITE)
                pieChart.setTransparentCircleColor(Color.WHITE)
                pieChart.setTransparentCircleAlpha(110)
                // In ring mode the hole takes 60 percent of the radius and the centre text is
                // turned on.
                pieChart.holeRadius = 60f
                pieChart.setDrawCenterText(true)
                pieChart.isDrawHoleEnabled = true
            }

            // add a selection listener
            pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // Both handlers are empty and replace any listener set earlier on this chart, so a
                // tap highlights its slice and nothing else happens.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })

            setPieChartDataWithLine(pieChartVo, pieChart, context)

            pieChart.animateY(1400, Easing.EaseInOutQuad)

            val l = pieChart.legend
            // The legend is turned off; slices are identified only by their outside value labels.
            l.isEnabled = false
            pieChart.notifyDataSetChanged()
        }

        /**
         * Fills a pie with outside value lines and a % formatter; it expects percent mode from
         * initPieChartWorkCircle for the numbers to be shares of the total.
         */
        fun setPieChartDataWithLine(pieChartVo: PieChartVo, pieChart: PieChart, context: Context) {
            val entries = ArrayList<PieEntry>()
            pieChartVo.percentVoList.forEach {
                // Same slice mapping as the other pie functions: percent as value, name as label,
                // count as entry data.
                entries.add(PieEntry(it.percent.toFloat(), it.name, it.count))
            }
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 3f
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 5f

            //设置饼图显示线
            dataSet.valueLinePart1OffsetPercentage = (80f)
            dataSet.valueLinePart1Length = (0.4f)
            dataSet.valueLinePart2Length = (1.4f)
            // Both the x label and the y value go outside the slice, at the end of the value line.
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            dataSet.isUsingSliceColorAsValueLineColor = (true)

            //设置饼图显示值
            dataSet.valueTextSize = 13f
            dataSet.valueFormatter = object : ValueFormatter() {
                // Truncates before appending %: with percent mode on, a share of 33.6 is shown as
                // 33%; without percent mode the raw slice value would get the % sign instead.
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString() + "%"
                }
            }
            // createFromAsset throws if the font is missing from assets, and a new Typeface is
            // loaded on every call.
            dataSet.valueTypeface = Typeface.createFromAsset(context.assets, "font/sz_teldatro_regular.otf")
            var colors = ArrayList<Int>()

            // Colours come from a string array resource parsed with Color.parseColor, which throws
            // IllegalArgumentException on a malformed entry; with more slices than colours they
            // repeat by index.
            var workColors = context.resources.getStringArray(R.array.work_circle_pie_chart)
            for (color in workColors) {
                colors.add(Color.parseColor(color))
            }

            dataSet.colors = colors

            val data = PieData(dataSet)

            pieChart.data = data

            // undo all highlights
            pieChart.highlightValues(null)
            pieChart.invalidate()

        }




        /**
         * Ring pie with black outside value lines and percentage labels, configured and filled in
         * one function instead of through a data function; every call builds fresh data instead of
         * reusing an existing dataset.
         */
        fun initPieChartCustomerTypeReport(
                pieChartVo: PieChartVo,
                pieChart: PieChart,
                holeStyle: Boolean,
                context: Context,
                multiColor: Boolean,
                chartEventListener: ChartEventListener?) {
            val description = pieChart.description
            // The description is hidden rather than given text as in the other pie functions.
            description.isEnabled = false
            pieChart.description = description
            pieChart.invalidate()
            pieChart.setDragDecelerationFrictionCoef(0.95f)
            // 初始旋转角度
            pieChart.rotationAngle = 0f
            pieChart.setDrawCenterText(false)

            pieChart.setUsePercentValues(true)  //显示的数据是否转换为百分比格式.

            // Replaced by the second setExtraOffsets call below; the last call wins.
            pieChart.setExtraOffsets(-3f, -3f, -3f, -3f)

            // enable rotation of the pieChart by touch
            pieChart.isRotationEnabled = true
            pieChart.highlightValues(null)
            pieChart.setDrawEntryLabels(true)

            // Legend off; slice names are not drawn either once setDrawSliceText below runs.
            pieChart.legend.isEnabled = false
            pieChart.isDrawHoleEnabled = true
            // setDrawSliceText is the library's older name for the flag setDrawEntryLabels sets,
            // so this false overrides the true set two lines above.
            pieChart.setDrawSliceText(false)
            pieChart.setHoleColor(Color.WHITE)
            pieChart.setTransparentCircleColor(Color.WHITE)
            pieChart.setEntryLabelColor(context.resources.getColor(R.color.black))
            pieChart.setEntryLabelTextSize(14f)
            // A small hole of 25 percent with no translucent ring around it, since
            // transparentCircleRadius is 0.
            pieChart.holeRadius = 25f
            pieChart.transparentCircleRadius = 0f
            pieChart.isHighlightPerTapEnabled = true

            // Shifts the whole view 10 pixels right after layout, independent of the chart's own
            // offsets.
            pieChart.translationX = 10f

            // Wide side offsets of 26 leave room for the value lines and labels outside the
            // slices.
            pieChart.setExtraOffsets(26f, 10f, 26f, 10f)

            pieChart.setOnChartValueSelectedListener(PieChartCustomerTypeSelectionListener(chartEventListener, pieChartVo))

            val entries = ArrayList<PieEntry>()
            pieChartVo.percentVoList.forEach {
                entries.add(PieEntry(it.percent, it.name, it.count))
            }

            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)
            dataSet.setDrawValues(true)

            dataSet.sliceSpace = 3f
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 5f

            //设置饼图显示线
            dataSet.valueLinePart1OffsetPercentage = (30f)
            dataSet.valueLinePart1Length = (0.5f)
            dataSet.valueLinePart2Length = (0.5f)
            dataSet.isValueLineVariableLength = (false)
            dataSet.valueLineWidth = (1f)
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            dataSet.valueLineColor = (context.resources.getColor(R.color.black))
            dataSet.valueTextColor = (context.resources.getColor(R.color.black))

            var colors = ArrayList<Int>()
            // Only the first three slices get an explicit colour; with four or more slices the
            // library wraps by index, so slice 3 reuses slice 0's colour.
            for (i in 0 until pieChartVo.percentVoList.size) {
                when (i) {
                    0 -> colors.add(ColorTemplate.rgb("387BE3"))
                    1 -> colors.add(ColorTemplate.rgb("E2862B"))
                    2 -> colors.add(ColorTemplate.rgb("91C458"))
                }
            }
            dataSet.colors = colors

            val data = PieData(dataSet)
            // Setters on PieData apply to every dataset it holds, here the single one; with
            // percent mode on, PercentFormatter adds a % sign to the computed share.
            val pFormatter = PercentFormatter()
            data.setValueFormatter(pFormatter)
            data.setValueTextSize(10f)
            data.setValueTextColor(Color.BLACK)

            pieChart.data = data

            pieChart.invalidate()

        }


        /**
         * 初始化饼图
         */
        fun initPieChart(pieChartVo: PieChartVo, pieChart: PieChart, holeStyle: Boolean, context: Context, multiColor: Boolean, chartEventListener: ChartEventListener, hasAnimation: Boolean) {
            // Percent mode is switched on first, so the PercentFormatter in setPieChartData shows
            // each slice's share of the total.
            pieChart.setUsePercentValues(true)
            var description = pieChart.description
            if (description != null) {
                description.text = context.getString(R.string.membership_home_current_no_data)
            }

            pieChart.description = description
            pieChart.invalidate()
            pieChart.setDragDecelerationFrictionCoef(0.95f)
            pieChart.isDrawHoleEnabled = false //禁用饼状图是否显示为环形.
            pieChart.holeRadius = 0f
            pieChart.transparentCircleRadius = 61f

            // 初始旋转角度
            pieChart.setRotationAngle(0f)

            pieChart.setExtraOffsets(-3f, -3f, -3f, -3f)

            // enable rotation of the pieChart by touch
            pieChart.isRotationEnabled = true

            pieChart.isHighlightPerTapEnabled = true

            // Same ring settings as initPieChartWithoutInfo: hole 50, white translucent circle at
            // alpha 110, centre text on.
            if (holeStyle) {
                //环形饼图
                pieChart.setTransparentCircleColor(Color.WHITE)
                pieChart.setTransparentCircleAlpha(110)
                pieChart.holeRadius = 50f
                pieChart.setDrawCenterText(true)
                pieChart.isDrawHoleEnabled = true
            }

            // add a selection listener
            pieChart.setOnChartValueSelectedListener(PieChartSelectionListener(chartEventListener, pieChartVo))

            // Data is set after the selection listener, so the listener is already in place for
            // the first tap on the new slices.
            setPieChartData(pieChartVo, holeStyle, pieChart, multiColor)

            // Without animation the slices appear fully drawn at once, which suits redraws of a
            // chart already on screen.
            if (hasAnimation) {
                pieChart.animateY(1400, Easing.EaseInOutQuad)
            }

            val l = pieChart.legend
            l.textColor = context.resources.getColor(R.color.member_black)
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.isWordWrapEnabled = true
            l.xEntrySpace = 3f // 设置图例实体之间延X轴的间距（setOrientation = HORIZONTAL有效）
            l.yEntrySpace = 0f // 设置图例实体之间延Y轴的间距（setOrientation = VERTICAL 有效）
            if (multiColor) {
                l.xOffset = -10f // 设置比例块X轴偏移量
            }
            l.yOffset = 10f // 设置比例块Y轴偏移量

            pieChart.notifyDataSetChanged()

            // Entry label colour and size are set after notifyDataSetChanged; they are read when
            // the chart next draws.
            pieChart.setEntryLabelColor(Color.BLACK)
            pieChart.setEntryLabelTextSize(10F)
        }

        /**
         * 饼图的数据填充方法
         */
        private fun setPieChartData(pieChartVo: PieChartVo, holeStyle: Boolean, pieChart: PieChart, multiColor: Boolean) {

            // Same slice mapping as setPieChartDataWithoutInfo; here the values are drawn and
            // formatted as percentages.
            var entries = ArrayList<PieEntry>()
            pieChartVo.percentVoList.forEach {
                entries.add(PieEntry(it.percent, it.name, it.count))
            }

            var dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 3f
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 5f

            // add a lot of colors
            var colors = ArrayList<Int>()

            // Colour choice as in setPieChartDataWithoutInfo: two library palettes back to back,
            // or the gender colours, then holo blue at the end.
            if (multiColor) {
                for (c in ColorTemplate.JOYFUL_COLORS)
                    colors.add(c)
                for (c in ColorTemplate.PASTEL_COLORS)
                    colors.add(c)
            } else {
                for (c in GENDER_COLORS)
                    colors.add(c)
            }

            colors.add(ColorTemplate.getHoloBlue())

            dataSet.colors = colors

            // Data-level formatter, size and colour apply to the one dataset; with percent mode
            // from initPieChart a slice of 3 out of 12 is shown as 25%.
            val data = PieData(dataSet)
            val pFormatter = PercentFormatter()
            data.setValueFormatter(pFormatter)
            data.setValueTextSize(11f)
            data.setValueTextColor(Color.BLACK)
            pieChart.data = data

            // undo all highlights
            pieChart.highlightValues(null)

            pieChart.invalidate()

        }

        /**
         * 性别说明
         */
        fun getGENDER_COLORS(): IntArray {
            // Returns the same array instance, not a copy, so writing into it changes the colours
            // used by every later pie call with multiColor false.
            return GENDER_COLORS
        }


        /**
         * Styles a single-dataset vertical bar chart with x labels rotated 30 degrees and zooming
         * mostly off, then fills it through setBarChartData, passing groupSize along.
         */
        fun initBarChart(
                xyStatisticalChartVo: XYStatisticalChartVo,
                barChart: BarChart,
                context: Context,
                groupSize: Int
        ) {
            val xAxis = barChart.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 10f, 0f)
            xAxis.setDrawGridLines(true)
            xAxis.setDrawAxisLine(true)
            // Labels are centred between axis positions instead of under each x value.
            xAxis.setCenterAxisLabels(true)
            xAxis.labelRotationAngle = 30f
            xAxis.textColor = Color.BLACK
            xAxis.axisLineColor = Color.BLACK

            // The formatter receives the same list whose indices become the entries' x values in
            // setBarChartData.
            xAxis.valueFormatter = PercentValueFormatter(xyStatisticalChartVo.xYStatistical)


            val leftAxis = barChart.getAxisLeft()
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setDrawGridLines(false)
            leftAxis.axisMinimum = 0f
            // spaceTop 35 keeps 35 percent of the axis range as headroom above the tallest bar,
            // room for the value labels.
            leftAxis.spaceTop = 35f

            var description = barChart.description
            if (description != null) {
                description.text = context.getString(R.string.membership_home_current_no_data)
            }

            // The description gets a string resource, as in the line and pie charts.
            barChart.description = description
            barChart.invalidate()

            val rightAxis = barChart.getAxisRight()
            rightAxis.enableGridDashedLine(10f, 10f, 0f)
            rightAxis.setDrawGridLines(false)
            rightAxis.axisMinimum = 0f
            // Grid and minimum are set on the right axis but it is then disabled, so only the left
            // axis is drawn.
            rightAxis.isEnabled = false

            //禁用图表缩放和移动
            barChart.setScaleYEnabled(false) //设置是否可缩放
            // With pinch zoom off the axes scale separately, and X scaling is not switched off
            // here, so horizontal zoom stays available.
            barChart.setPinchZoom(false)//X与Y轴一起缩放设置
            barChart.setDoubleTapToZoomEnabled(false) //是否可双击放大，当禁用缩放时此处也自动被禁用。


            // Data is assigned after all axis settings, and setBarChartData starts its own
            // animation.
            setBarChartData(xyStatisticalChartVo, context, barChart, groupSize)

            barChart.invalidate()

        }


        /**
         * 设置数据及样式
         */
        fun setBarChartData(xyStatisticalChartVo: XYStatisticalChartVo, context: Context, barChart: BarChart, groupSize: Int): BarChart {


            // Assigned once below; this function always builds a new dataset and has no reuse
            // path.
            val set: BarDataSet
            // 赋值
            val yVals = ArrayList<BarEntry>()
            // Each entry's x is its list index and the raw y is attached as entry data; the bar
            // height is the same y converted to float.
            for (i in 0 until xyStatisticalChartVo.xYStatistical.size) {
                val `val` = xyStatisticalChartVo.xYStatistical.get(i).y
                yVals.add(BarEntry(i.toFloat(), `val`.toFloat(), xyStatisticalChartVo.xYStatistical.get(i).y))
            }


            set = BarDataSet(yVals, xyStatisticalChartVo.yName)
            // Fully opaque (alpha 255) fixed colour for the single series.
            set.color = Color.argb(255, 254, 68, 57)


            set.setValueTextSize(12f)
            // Value labels are produced by EntryYValueFormatter.
            set.valueFormatter = EntryYValueFormatter()


            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set)

            // A new BarData replaces whatever the chart held, so earlier datasets are dropped on
            // every call.
            val data = BarData(*dataSets.toTypedArray())
            // Each bar is 0.4 of the 1.0 spacing between x values, leaving 0.6 free between
            // neighbours.
            data.setBarWidth(barWidth)
            data.isHighlightEnabled = true
            barChart.data = data

            // The x axis starts at 0, the x of the first entry.
            barChart.xAxis.axisMinimum = 0f

            // The chart is returned so callers can keep configuring it after the animation starts.
            barChart.animateXY(animateDuration, animateDuration)

            return barChart
        }


        /**
         * Copies y and y2 into two arrays, sorts each ascending, and stores the ratio of their
         * last, largest elements in multiple: largest values 4 and 10 give 2.5. An empty list
         * throws on index -1, and a largest y of 0 gives Infinity or NaN, because double division
         * does not throw.
         */
        private fun caculateScale(xy2StatisticalChartVo: XY2StatisticalChartVo) {

            var a = DoubleArray(xy2StatisticalChartVo.xY2Statistical.size)
            var b = DoubleArray(xy2StatisticalChartVo.xY2Statistical.size)
            for (i in 0 until xy2StatisticalChartVo.xY2Statistical.size) {
                a[i] = xy2StatisticalChartVo.xY2Statistical.get(i).y.toDouble()
                b[i] = xy2StatisticalChartVo.xY2Statistical.get(i).y2.toDouble()
            }
            insertSort(a)
            insertSort(b)
            multiple = b[b.size - 1] / a[a.size - 1]
        }

        /**
         * Sorts in place, ascending, by insertion: each a[i] is held in temp while larger values
         * to its left move one slot right. For [3, 1, 2]: i=1 moves 3 right and puts 1 at 0,
         * giving [1, 3, 2]; i=2 moves 3 right, stops at 1 and puts 2 at index 1, giving [1, 2, 3].
         * Equal values never pass each other, and arrays of length 0 or 1 are left untouched.
         */
        fun insertSort(a: DoubleArray) {
            val len = a.size
            for (i in 1 until len) {
                val temp = a[i]
                // 与有序序列的哪一个数进行比较，默认为有序序列的最后一个数
                var j = i - 1
                // 只要temp比有序数组中该数小，就一直前移，给temp让出位置
                // 若a[j]比temp还要大
                if (temp < a[j]) {
                    // 有序数组数向后移动一位
                    a[j + 1] = a[j]
                    // 有序序列向前移动一个位置
                    j--
                    while (j >= 0) {
                        // Keeps shifting while temp is smaller; the first element not larger than
                        // temp ends the scan, so the left part stays sorted.
                        if (temp < a[j]) {
                            a[j + 1] = a[j]
                            j--
                        } else {
                            break
                        }
                    }
                    // temp比有序序列中值小的值都大，因此将temp插入到当前指向a[j]的后一个位置
                    a[j + 1] = temp
                }
            }
        }


        /**
         * With two datasets these give a group width of 2 × (0.4 + 0.06) + 0.08 = 1.0, so each
         * group fills exactly one x unit and group i spans i to i + 1 after groupBars starting at
         * 0.
         */
        private const val groupSpace = 0.08f
        private const val barSpace = 0.06f
        private const val barWidth = 0.4f


        /**
         * Sets up legend and axes for a grouped two-bar chart labelled by TwoDateValueFormatter,
         * then leaves data, grouping and the redraw to setTwoBarChartDataF.
         */
        fun setTwoBarChart(mChart: BarChart, xy2StatisticalChartVo: XY2StatisticalChartVo, context: Context) {

            mChart.setPinchZoom(false)

            mChart.setDrawBarShadow(false)
            mChart.setDrawGridBackground(false)

            val l = mChart.legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.yEntrySpace = 0f
            l.textSize = 12f
            l.form = Legend.LegendForm.LINE
            l.yOffset = 15f

            val xAxis = mChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Granularity 1 with centred labels gives one label per group, placed in the middle of
            // that group's unit.
            xAxis.granularity = 1f
            xAxis.setCenterAxisLabels(true)
            xAxis.labelRotationAngle = 30f

            xAxis.valueFormatter = TwoDateValueFormatter(xy2StatisticalChartVo.xY2Statistical)

            val leftAxis = mChart.getAxisLeft()
            // Library formatter that shortens large numbers, for example 1500 to 1.5k, and appends
            // the people string as a suffix.
            leftAxis.valueFormatter = LargeValueFormatter(context.getText(R.string.people).toString())
            leftAxis.setDrawGridLines(false)
            leftAxis.spaceTop = 35f
            // The y axis starts at zero, so bars grow up from the axis line.
            leftAxis.axisMinimum = 0f // this replaces setStartAtZero(true)

            val rightAxis = mChart.getAxisRight()
            rightAxis.isEnabled = false

            setTwoBarChartDataF(mChart, xy2StatisticalChartVo, context)

        }

        /**
         * 设置数据及样式
         */
        private fun setTwoBarChartDataF(mChart: BarChart, xy2StatisticalChartVo: XY2StatisticalChartVo, context: Context) {
            // One group per statistic; also used to size the x axis below.
            val groupCount = xy2StatisticalChartVo.xY2Statistical.size

            var values1 = ArrayList<BarEntry>()
            var values2 = ArrayList<BarEntry>()

            // Both entries of an item start at the same x; groupBars later moves them side by
            // side.
            for (i in 0 until groupCount) {
                val x = i.toFloat()
                val y = xy2StatisticalChartVo.xY2Statistical.get(i).y
                var `val` = y.toFloat()
                values1.add(BarEntry(x, `val`))
                val y2 = xy2StatisticalChartVo.xY2Statistical.get(i).y2
                `val` = y2.toFloat()
                values2.add(BarEntry(x, `val`))
            }

            var set1: BarDataSet
            var set2: BarDataSet

            // Reuse path expects two datasets already in the chart, because index 1 is cast to
            // BarDataSet; only their values are replaced and the colours and labels from the first
            // call stay.
            if (mChart.data != null && (mChart.data as BarData).dataSetCount > 0) {

                set1 = (mChart.data as BarData).getDataSetByIndex(0) as BarDataSet
                set2 = (mChart.data as BarData).getDataSetByIndex(1) as BarDataSet

                set1.values = values1
                set2.values = values2

                (mChart.data as BarData).notifyDataChanged()
                mChart.notifyDataSetChanged()

            } else {
                // create 2 datasets with different types
                set1 = BarDataSet(values1, xy2StatisticalChartVo.yName)
                set1.color = Color.rgb(104, 241, 175)
                set2 = BarDataSet(values2, xy2StatisticalChartVo.y2Name)
                set2.color = Color.rgb(164, 228, 251)

                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                dataSets.add(set2)

                val data = BarData(*dataSets.toTypedArray())
                // The data-level formatter covers both datasets: numbers shortened by
                // LargeValueFormatter with the people suffix.
                data.setValueFormatter(LargeValueFormatter(context.getText(R.string.people).toString()))
                mChart.data = data
            }

            // specify the width each bar should have
            mChart.getBarData().setBarWidth(barWidth)

            // restrict the x-axis range
            mChart.getXAxis().axisMinimum = 0f

            // barData.getGroupWith(...) is a helper that calculates the width each group needs based on the provided parameters
            mChart.getXAxis().axisMaximum = mChart.getBarData().getGroupWidth(ChartUtils.groupSpace, ChartUtils.barSpace) * groupCount + 0f
            // Grouping must run after the bar width is set, because groupBars rewrites each
            // entry's x using that width; the two bars of item i then sit side by side from x = i,
            // and with 7 items the axis maximum set above is 7.0.
            mChart.groupBars(0f, groupSpace, barSpace)
            // Redraws with grouping and axis range in place.
            mChart.invalidate()
        }

        /**
         * 初始化双线图标
         */
        fun initTwoBarChart(xy2StatisticalChartVo: XY2StatisticalChartVo, barChart: BarChart, context: Context, groupSize: Int) {
            // Same x axis setup as initBarChart, plus granularity 1 so labels fall one per group.
            val xAxis = barChart.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 10f, 0f)
            xAxis.granularity = 1f
            xAxis.setDrawGridLines(true)
            xAxis.setDrawAxisLine(true)
            xAxis.setCenterAxisLabels(true)
            xAxis.labelRotationAngle = 30f
            xAxis.textColor = Color.BLACK
            xAxis.axisLineColor = Color.BLACK

            // TwoDateValueFormatter receives the same list that setTwoBarChartData turns into
            // groups.
            xAxis.valueFormatter = TwoDateValueFormatter(xy2StatisticalChartVo.xY2Statistical)

            val leftAxis = barChart.getAxisLeft()
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setDrawGridLines(false)
            leftAxis.axisMinimum = 0f
            leftAxis.spaceTop = 35f

            val description = barChart.description
            if (description != null) {
                description.text = context.getString(R.string.membership_home_current_no_data)
            }

            barChart.description = description
            barChart.invalidate()

            val rightAxis = barChart.getAxisRight()
            rightAxis.enableGridDashedLine(10f, 10f, 0f)
            rightAxis.setDrawGridLines(false)
            rightAxis.axisMinimum = 0f

            rightAxis.isEnabled = false

            // Unlike initBarChart, Y scaling, pinch zoom and double-tap zoom are all on, so users
            // can zoom into the grouped bars.
            barChart.setScaleYEnabled(true)
            barChart.setPinchZoom(true)
            barChart.setDoubleTapToZoomEnabled(true)

            // Legend entries use the LINE form, offset 15 below the chart.
            val l = barChart.getLegend()
            l.form = Legend.LegendForm.LINE
            l.yOffset = 15f

            // Data, grouping and animation all happen in setTwoBarChartData; groupSize sets the x
            // axis length there.
            setTwoBarChartData(xy2StatisticalChartVo, context, barChart, groupSize)

            barChart.invalidate()


        }

        /**
         * 设置双数据图表的值
         */
        fun setTwoBarChartData(xy2StatisticalChartVo: XY2StatisticalChartVo, context: Context, barChart: BarChart, groupSize: Int): BarChart {

            // Both series are rebuilt on every call; there is no reuse path, unlike
            // setTwoBarChartDataF.
            var yVals1 = ArrayList<BarEntry>()
            var yVals2 = ArrayList<BarEntry>()

            // Entry i of each series sits at x = i with its raw value attached as entry data;
            // groupBars later spreads the pair apart.
            for (i in 0 until xy2StatisticalChartVo.xY2Statistical.size) {
                val valy: Float = i.toFloat()
                var `val` = xy2StatisticalChartVo.xY2Statistical.get(i).y
                var `val1` = `val`.toFloat()
                yVals1.add(BarEntry(valy, `val1`.toFloat(), xy2StatisticalChartVo.xY2Statistical.get(i).y))

                `val` = xy2StatisticalChartVo.xY2Statistical.get(i).y2
                `val1` = `val`.toFloat()
                yVals2.add(BarEntry(valy, `val1`.toFloat(), xy2StatisticalChartVo.xY2Statistical.get(i).y2))
            }


            val set1: BarDataSet
            val set2: BarDataSet
            set1 = BarDataSet(yVals1, xy2StatisticalChartVo.yName)
            set1.setColor(Color.argb(255, 254, 68, 57))
            set1.setValueTextSize(12f)
            // Both per-set formatters are replaced when data.setValueFormatter runs below, because
            // the BarData setter applies to every dataset it holds.
            set1.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            }

            set2 = BarDataSet(yVals2, xy2StatisticalChartVo.y2Name)

            // set2 is measured against the right axis range, computed from the data bound to it,
            // while the right axis itself stays hidden.
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT)
            set2.setColor(Color.argb(255, 4, 186, 254))
            // Taps never highlight the second series.
            set2.setHighlightEnabled(false)
            set2.setValueTextSize(12f)
            set2.setValueFormatter(EntryYValueFormatter())

            val data = BarData(set1, set2)
            // LargeValueFormatter without a suffix, so 2500 is shown as 2.5k on both series.
            data.setValueFormatter(LargeValueFormatter())

            data.setBarWidth(barWidth)
            data.isHighlightEnabled = true
            barChart.data = data

            // The axis ends at groupSize × 1.0, for example 5.0 when groupSize is 5; groups past
            // groupSize fall outside the axis, so groupSize is expected to match the list size.
            barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(ChartUtils.groupSpace, ChartUtils.barSpace) * groupSize + 0f)
            // Runs after the width is set and the data assigned, as groupBars needs both.
            barChart.groupBars(0f, groupSpace, barSpace)
            barChart.animateXY(animateDuration, animateDuration + 0)

            return barChart
        }


        /**
         * Same axis, description and zoom setup as initBarChart, followed by the same
         * setBarChartData call.
         */
        fun initWorkCircleRepChart(xyStatisticalChartVo: XYStatisticalChartVo, barChart: BarChart, context: Context, groupSize: Int) {
            val xAxis = barChart.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 10f, 0f)
            xAxis.setDrawGridLines(true)
            xAxis.setDrawAxisLine(true)
            xAxis.setCenterAxisLabels(true)
            xAxis.labelRotationAngle = 30f
            xAxis.textColor = Color.BLACK
            xAxis.axisLineColor = Color.BLACK

            xAxis.valueFormatter = PercentValueFormatter(xyStatisticalChartVo.xYStatistical)


            val leftAxis = barChart.getAxisLeft()
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setDrawGridLines(false)
            leftAxis.axisMinimum = 0f
            leftAxis.spaceTop = 35f

            var description = barChart.description
            if (description != null) {
                description.text = context.getString(R.string.membership_home_current_no_data)
            }

            barChart.description = description
            barChart.invalidate()

            val rightAxis = barChart.getAxisRight()
            rightAxis.enableGridDashedLine(10f, 10f, 0f)
            rightAxis.setDrawGridLines(false)
            rightAxis.axisMinimum = 0f
            rightAxis.isEnabled = false

            //禁用图表缩放和移动
            barChart.setScaleYEnabled(false) //设置是否可缩放
            barChart.setPinchZoom(false)//X与Y轴一起缩放设置
            barChart.setDoubleTapToZoomEnabled(false) //是否可双击放大，当禁用缩放时此处也自动被禁用。


            setBarChartData(xyStatisticalChartVo, context, barChart, groupSize)

            barChart.invalidate()
        }


        /**
         * Draws counts from percentVos as bars in a combined chart with all axes hidden: x is the
         * list index, the bar height is count, and the whole PercentVo is attached as entry data.
         */
        fun initLineMemberShipGender(percentVos: List<PercentVo>, genderCc: CombinedChart, context: Context) {

            // 赋值
            val yVals = ArrayList<BarEntry>()
            for (i in 0 until percentVos.size) {
                val `val` = percentVos.get(i).count
                yVals.add(BarEntry(i.toFloat(), `val`.toFloat(), percentVos.get(i)))
            }

            val gender = ArrayList<Int>()
            percentVos.forEach {
                if (it.name == context.getString(R.string.member_from_customer_boy)) {
                    gender.add(ColorTemplate.rgb("0085D0"))
                }
                if (it.name == context.getString(R.string.member_from_customer_girl)) {
                    gender.add(ColorTemplate.rgb("FD7676"))
                }
            }


            val set = BarDataSet(yVals, "")

            set.setValueTextSize(12f)
            set.setDrawIcons(false)
            set.setDrawValues(false)
            // A 30-wide border is drawn around each bar.
            set.setBarBorderWidth(30F)
            // Colour 0 is fully transparent, so a highlighted bar shows no visible overlay even
            // though highlighting stays enabled.
            set.highLightColor = 0


            val data = BarData(set)
            // Each bar takes 0.35 of the one-unit spacing between indices.
            data.setBarWidth(0.35f)
            data.isHighlightEnabled = true

            val combinedData = CombinedData()
            // The combined data holds only bar data, so the other layers in the draw order have
            // nothing to draw.
            combinedData.setData(data)

            genderCc.data = combinedData
            // BAR comes first, so bars are painted beneath any other layer.
            genderCc.drawOrder = arrayOf(
                    CombinedChart.DrawOrder.BAR,
                    CombinedChart.DrawOrder.BUBBLE,
                    CombinedChart.DrawOrder.CANDLE,
                    CombinedChart.DrawOrder.LINE,
                    CombinedChart.DrawOrder.SCATTER)

            val rightAxis = genderCc.getAxisRight()
            rightAxis.enableGridDashedLine(10f, 20f, 0f)
            rightAxis.setDrawGridLines(false)
            rightAxis.axisMinimum = 0f

            rightAxis.isEnabled = false

            genderCc.setScaleYEnabled(false)
            genderCc.setScaleXEnabled(false)
            genderCc.setPinchZoom(false)
            genderCc.setDoubleTapToZoomEnabled(false)
            // The x range -0.5 to 6.5 holds seven unit slots centred on x 0 to 6, so up to seven
            // bars fit; with width 0.35 the first bar spans -0.175 to 0.175.
            genderCc.xAxis.axisMinimum = -0.5f
            genderCc.xAxis.axisMaximum = 6.5f
            genderCc.xAxis.spaceMin = 20f
            // Legend styling first, then both remaining axes are switched off; the right axis was
            // already disabled above.
            setLegnd(genderCc, context)
            setNotXY(genderCc)
            genderCc.invalidate()
        }

        /**
         * Turns off the left y axis and the x axis, grid and line included; with the right axis
         * disabled by the caller, no axis is drawn.
         */
        private fun setNotXY(barLineChartBase: BarLineChartBase<*>) {
            val leftAxis = barLineChartBase.getAxisLeft()
            leftAxis.setDrawGridLines(false)
            leftAxis.isEnabled = false
            leftAxis.setDrawAxisLine(false)

            val xAxis = barLineChartBase.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.isEnabled = false
            xAxis.setDrawAxisLine(false)

        }

        /**
         * Shared legend style: below the chart, centred, wrapping, with circle forms and 8 between
         * entries.
         */
        private fun setLegnd(chart: Chart<*>, context: Context) {
            val l = chart.legend

            l.textColor = context.resources.getColor(R.color.member_black)
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.HORIZONTAL

            l.isWordWrapEnabled = true
            l.setDrawInside(false)

            l.xEntrySpace = 8f
            l.yEntrySpace = 0f
            l.yOffset = 10f
            l.textSize = 10f
            l.form = Legend.LegendForm.CIRCLE

        }

        /**
         * 设置横向表格样式，即调用一些省略api
         */
        fun initX4HBarChart(barChart: HorizontalBarChart, chartVo: XY4StatisticalChartVo, context: Context) {

            // Bar shadows off and values drawn above the bar ends.
            barChart.setDrawBarShadow(false)
            barChart.setDrawValueAboveBar(true)
            // 关闭描述表格
            barChart.getDescription().setEnabled(false)
            // 最多显示60个数值
            barChart.setMaxVisibleValueCount(60)

            barChart.setPinchZoom(false)
            barChart.setDoubleTapToZoomEnabled(false)
            barChart.setScaleXEnabled(false)
            barChart.setScaleYEnabled(false)
            // 图标背景颜色
            barChart.setDrawGridBackground(false)

            val xy4Statisticals = chartVo.xY4Statistical
            // Filled with 0 to n-1, but only its size is read, as the index bound in the formatter
            // below.
            val instance = FloatArray(xy4Statisticals.size)
            for (i in 0 until xy4Statisticals.size) {
                instance.set(i, i.toFloat())
            }

            // X轴label显示对应项的x值
            val xAxisFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // toInt truncates toward zero, so any value between -1 and 1 exclusive maps to
                    // item 0; a null x gives an empty label.
                    val index = value.toInt()
                    return if (index >= 0 && index < instance.size) chartVo.xY4Statistical[index].x ?: "" else ""
                }
            }

            val xAxis = barChart.xAxis
            xAxis.enableGridDashedLine(10f, 10f, 0f)
            xAxis.position = XAxis.XAxisPosition.BOTTOM    // 设置X轴格式位置, 顶部OR底部两个选择
            xAxis.valueFormatter = xAxisFormatter              // 格式化X轴的label
            xAxis.textColor = context.resources.getColor(R.color.main_text_black_color)
            xAxis.setDrawAxisLine(true)
            xAxis.setDrawGridLines(false)
            // 显示X轴的字
            xAxis.setDrawLabels(true)
            // Centred labels with granularity 1 put one label per unit, between axis positions.
            xAxis.setCenterAxisLabels(true)
            xAxis.setTextSize(10F)
            xAxis.granularity = 1f

            val leftAxis = barChart.axisLeft

            leftAxis.setDrawAxisLine(false)// 是否绘制Y轴

            leftAxis.setDrawZeroLine(false) // draw a zero line

            // The left axis is disabled, so its label, line and grid settings below are not drawn.
            leftAxis.isEnabled = false

            // 设置Y轴显示的值
            leftAxis.setDrawLabels(false)

            leftAxis.setDrawAxisLine(true)
            leftAxis.setDrawGridLines(true)
            leftAxis.axisMinimum = 0f



            // The right axis carries the dashed grid and starts at zero; on a horizontal bar chart
            // it runs along the value direction.
            val rightAxis = barChart.axisRight
            rightAxis.setDrawAxisLine(true)
            rightAxis.setDrawGridLines(true)
            rightAxis.enableGridDashedLine(10f, 10f, 0f)

            rightAxis.axisMinimum = 0f // this replaces setStartAtZero(true)

            val dataList = chartVo.xY4Statistical
            // Data is set after axis setup; setFitBars and the animation then work on the new
            // entries.
            setData(dataList, barChart, context)

            //bar进行居中显示
            barChart.setFitBars(true)
            // 动画显示时间
            barChart.animateY(2500)


        }

        /**
         * Adds entries from the last index down to 0, so three items give x values 2, 1, 0 in that
         * order. Colours are matched to positions in this list, so the item with the highest index
         * gets the first colour, and every position from the fourth on gets the last colour.
         */
        private fun setData(xy4Statistical: List<XY4StatisticalChartVo.XY4Statistical>, barChart: HorizontalBarChart, context: Context) {
            val values = ArrayList<BarEntry>()

            for (i in xy4Statistical.size - 1 downTo 0) {
                values.add(BarEntry(i.toFloat(), xy4Statistical.get(i).y.toFloat()))
            }

            val set1: BarDataSet = BarDataSet(values, "")
            set1.setDrawIcons(false)
            set1.formLineWidth = 0.7f

            set1.colors = ArrayList<Int>().apply {
                for (i in xy4Statistical.indices) {
                    when (i) {
                        0 -> add(ColorTemplate.rgb("F0C78A"))
                        1 -> add(ColorTemplate.rgb("ECAA4A"))
                        2 -> add(ColorTemplate.rgb("F08924"))
                        else -> add(ColorTemplate.rgb("EE770D"))
                    }
                }
            }
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)

            // BarData built from the list of datasets; value size 10, bar width 0.4 of each unit.
            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.barWidth = 0.4f
            barChart.data = data
        }


        /**
         * type picks which value is plotted, as mapped in bindData; the work is done by the
         * private initBarChart overload.
         */
        fun initX4HBarChart2(barChart: HorizontalBarChart, chartVo: XY4StatisticalChartVo, context: Context, type: Int) {
            val dataList = chartVo.xY4Statistical
            initBarChart(barChart, dataList, context, type)
        }

        /**
         * Sets size, square forms and bottom-right placement, then disables the legend, so these
         * settings only show if a caller enables it again; the description is turned off as well.
         */
        private fun initLenged(horizontalBarChart: HorizontalBarChart) {
            //显示底部title
            val legend = horizontalBarChart.legend
            horizontalBarChart.description.isEnabled = false
            legend.textSize = 10f
            //强制forLp类型 变为sqare类型
            legend.form = Legend.LegendForm.SQUARE

            //设置Lp位置 右下
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            //横向图例
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.setDrawInside(false)
            legend.formSize = 8f
            //图例的间隔
            legend.xEntrySpace = 4f
            legend.isEnabled = false
        }


        /**
         * Overload told apart from the public initBarChart by its HorizontalBarChart and list
         * parameters. bindData spaces entries 10 apart, which is why the x granularity is 10 and
         * MyXFormatter divides by 10.
         */
        private fun initBarChart(horizontalBarChart: HorizontalBarChart, chartVo: List<XY4StatisticalChartVo.XY4Statistical>, context: Context, type: Int) {
            //显示底部title
            initLenged(horizontalBarChart)

            horizontalBarChart.setDrawBarShadow(true)
            // Set to true again a few lines down; the last call wins, so values are drawn above
            // the bars.
            horizontalBarChart.setDrawValueAboveBar(false)

            horizontalBarChart.setPinchZoom(false)
            horizontalBarChart.setDoubleTapToZoomEnabled(false)

            horizontalBarChart.setScaleXEnabled(false)
            horizontalBarChart.setScaleYEnabled(false)

            horizontalBarChart.setDrawGridBackground(false)
            //是否可显示
            horizontalBarChart.setDrawValueAboveBar(true)

            val xAxis: XAxis = horizontalBarChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = MyXFormatter(chartVo)
            //关闭x轴上的线段
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            // One label every 10 units, one per item given bindData's spacing of 10.
            xAxis.granularity = 10f

            //左边
            val leftAxis: YAxis = horizontalBarChart.axisLeft
            leftAxis.axisMinimum = 0f // this replaces setStartAtZero(true)
            leftAxis.isEnabled = false
            //右边
            val rightAxis: YAxis = horizontalBarChart.axisRight
            // The right axis carries the dashed value grid and starts at zero; the left axis is
            // disabled.
            rightAxis.setDrawAxisLine(true)

            rightAxis.setDrawGridLines(true)
            rightAxis.enableGridDashedLine(10f, 10f, 0f)



            rightAxis.axisMinimum = 0f // this replaces setStartAtZero(true)

            // setFitBars pads the x range by half a bar width on each side so the outer bars are
            // not cut off.
            horizontalBarChart.setFitBars(true)

            // Data is bound before invalidate so the first draw already has the bars.
            bindData(horizontalBarChart, chartVo, context, type)
            horizontalBarChart.invalidate()
        }

        /**
         * type 0 plots y4, 1 plots y, 2 plots y2 and 3 plots y3; any other type adds no entries
         * and leaves an empty dataset. Entry x is i × 10, so item 3 sits at 30.
         */
        private fun bindData(barChart: HorizontalBarChart, list: List<XY4StatisticalChartVo.XY4Statistical>, context: Context, type: Int) {
            val values = ArrayList<BarEntry>()
            for (i in 0 until list.size) {
                when (type) {
                    0 -> {
                        values.add(BarEntry(i * 10f, list[i].y4.toFloat()))
                    }
                    1 -> {
                        values.add(BarEntry(i * 10f, list[i].y.toFloat()))
                    }
                    2 -> {
                        values.add(BarEntry(i * 10f, list[i].y2.toFloat()))
                    }
                    3 -> {
                        values.add(BarEntry(i * 10f, list[i].y3.toFloat()))
                    }
                }

            }
            val set1: BarDataSet = BarDataSet(values, "")

            set1.valueTextSize = 12f

            set1.setDrawIcons(false)
            // Shadow colour for the full-length shadow bars that initBarChart turns on.
            set1.barShadowColor = context.resources.getColor(R.color.member_gary)

            set1.setDrawValues(true)

            /**
             * 设置颜色
             */
            set1.colors = ArrayList<Int>().apply {
                // Colours follow list index: the first three items get their own colours and every
                // item from index 3 on shares the last one.
                for (i in list.indices) {
                    when (i) {
                        0 -> add(ColorTemplate.rgb("F0C78A"))
                        1 -> add(ColorTemplate.rgb("ECAA4A"))
                        2 -> add(ColorTemplate.rgb("F08924"))
                        else -> add(ColorTemplate.rgb("EE770D"))
                    }
                }
            }

            val data = BarData(set1)
            // A width of 3 within each 10-unit slot makes bars 30 percent of the spacing.
            data.barWidth = 3f
            // Highlighting is off for the whole data, so taps select nothing.
            data.isHighlightEnabled = false

            barChart.data = data
        }


        /**
         * Ring pie of age groups whose centre text starts with the first group and switches to
         * whichever slice is tapped. An empty percentVos throws IndexOutOfBoundsException at
         * percentVos[0], before the hole and data are set.
         */
        fun initCustomrAgeDistribute(agePc: PieChart, percentVos: List<PercentVo>, context: Context) {
            agePc.setUsePercentValues(true)
            agePc.getDescription().setEnabled(false)
            agePc.setExtraOffsets(0f, 5f, 0f, 5f)

            agePc.setDragDecelerationFrictionCoef(0.95f)

            // Centre text starts with the first age group's percent and name.
            agePc.setCenterText(getCenterText(percentVos[0], context));

            /**
             * 饼图是否显示为环形
             */
            agePc.setDrawHoleEnabled(true)

            agePc.setHoleColor(Color.WHITE)

            agePc.setTransparentCircleColor(Color.WHITE)
            agePc.setTransparentCircleAlpha(110)

            // A 65 percent hole leaves room for the two-line centre text.
            agePc.holeRadius = 65f

            agePc.setDrawCenterText(true)

            agePc.rotationAngle = 0f
            // Rotation is off and tap highlighting on, so taps select slices and drive the centre
            // text.
            agePc.isRotationEnabled = false
            agePc.isHighlightPerTapEnabled = true
            // Shifts the view 10 pixels right after layout.
            agePc.translationX = 10f

            val values: ArrayList<PieEntry> = ArrayList()

            for (i in 0 until percentVos.size) {
                val vo = percentVos[i]
                // Same slice mapping as elsewhere, so slice i corresponds to percentVos[i].
                values.add(PieEntry(vo.percent.toFloat(), vo.name, vo.count))
            }


            val dataSet: PieDataSet = PieDataSet(values, "")
            dataSet.setDrawIcons(false)
            dataSet.setDrawValues(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            /**
             * 被选择时候的距离
             */
            dataSet.selectionShift = 5f


            // Six fixed colours; a seventh group wraps back to the first colour.
            val colors = ArrayList<Int>()
            colors.add(ColorTemplate.rgb("91D4AD"))
            colors.add(ColorTemplate.rgb("397EE9"))
            colors.add(ColorTemplate.rgb("E9B335"))
            colors.add(ColorTemplate.rgb("96B430"))
            colors.add(ColorTemplate.rgb("5D2CE7"))
            colors.add(ColorTemplate.rgb("F1797B"))

            dataSet.colors = colors

            val data = PieData(dataSet)

            val pFormatter = PercentFormatter()
            data.setValueFormatter(pFormatter)
            data.setValueTextSize(11f)
            // Value styling is set although the dataset has values turned off, so no percentages
            // appear on the slices; entry labels are turned off below too, leaving the legend and
            // centre text to name the groups.
            data.setValueTextColor(Color.WHITE)
            agePc.data = data

            // 不在饼状图展示label
            agePc.setDrawEntryLabels(false)

            agePc.highlightValues(null)



            agePc.invalidate()

            val l = agePc.legend


            l.textColor = context.resources.getColor(R.color.member_black)
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.HORIZONTAL

            l.isWordWrapEnabled = true
            l.setDrawInside(false)

            l.xEntrySpace = 5f
            l.yEntrySpace = 0f
            l.yOffset = 8f
            // Recomputes legend and layout after the legend changes.
            agePc.notifyDataSetChanged()
            agePc.setEntryLabelColor(Color.BLACK)
            agePc.setEntryLabelTextSize(6F)

            // 选中时中间显示对应年龄段的占比
            agePc.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // Without a highlight there is no index to read, so the centre text stays as
                    // it was.
                    if (h == null) {
                        return
                    }
                    // For a pie chart the highlight's x is the slice index, which equals the
                    // PercentVo index since entries were added in list order: tapping slice 2
                    // shows percentVos[2]; the range check stops an out-of-range index from
                    // throwing.
                    val index = h.x.toInt()
                    if (index >= 0 && index < percentVos.size) {
                        agePc.setCenterText(getCenterText(percentVos[index], context))
                    }
                }

                // Deselecting keeps the last centre text instead of going back to the first group.
                override fun onNothingSelected() {
                }
            })
        }


        /**
         * Builds two lines, the percent followed by % and then the name: percent 40 and name X
         * give 40% over X, with a float percent printed with its decimal, such as 40.0%.
         * trimIndent removes the shared indent and the blank first and last lines of the raw
         * string. The 1.2 size span and the main text colour cover the whole string.
         */
        internal fun getCenterText(percentVo: PercentVo, context: Context): SpannableString {
            val s = """
                 ${percentVo.percent}%
                 ${percentVo.name}
                 """.trimIndent()
            val spannableString = SpannableString(s)
            spannableString.setSpan(RelativeSizeSpan(1.2f), 0, s.length, 0)
            spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.main_text_black_color)), 0, s.length, 0)
            spannableString.setSpan(RelativeSizeSpan(1f), s.length, spannableString.length, 0)
            spannableString.setSpan(StyleSpan(Typeface.NORMAL), s.length, spannableString.length, 0)
            spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.store_home_col_black_80)), s.length, spannableString.length, 0)
            return spannableString
        }

        /**
         * Grouped chart of four series per item, in order y4, y, y2 and y3. A series whose flag is
         * false still gets an entry of 0 at every x, so each group keeps four bar slots and the
         * bars do not move when flags change.
         */
        fun initCustomerTimeReportChar(chartVo: List<XY4StatisticalChartVo.XY4Statistical>, barChart: BarChart, total: Boolean, newUser: Boolean, hotUser: Boolean, vip: Boolean) {
            val xy4Statistical1 = ArrayList<BarEntry>()
            val xy4Statistical2 = ArrayList<BarEntry>()
            val xy4Statistical3 = ArrayList<BarEntry>()
            val xy4Statistical4 = ArrayList<BarEntry>()

            for (i in 0 until chartVo.size) {
                if (total) {
                    val y4 = chartVo[i].y4
                    xy4Statistical1.add(BarEntry(i.toFloat(), y4.toFloat()))
                } else {
                    xy4Statistical1.add(BarEntry(i.toFloat(), 0f))
                }

                if (newUser) {
                    val y = chartVo[i].y
                    xy4Statistical2.add(BarEntry(i.toFloat(), y.toFloat()))
                } else {
                    xy4Statistical2.add(BarEntry(i.toFloat(), 0f))
                }

                if (hotUser) {
                    val y2 = chartVo[i].y2
                    xy4Statistical3.add(BarEntry(i.toFloat(), y2.toFloat()))
                } else {
                    xy4Statistical3.add(BarEntry(i.toFloat(), 0f))
                }

                if (vip) {
                    val y3 = chartVo[i].y3
                    xy4Statistical4.add(BarEntry(i.toFloat(), y3.toFloat()))
                } else {
                    xy4Statistical4.add(BarEntry(i.toFloat(), 0f))
                }

            }
            val totalSet = BarDataSet(xy4Statistical1, "")

            // Each series has a fixed colour; with the legend disabled below, the form size and
            // width only matter if it is turned on again.
            totalSet.color = ColorTemplate.rgb("7F42FF")

            totalSet.formLineWidth = 1f
            totalSet.formSize = 15f


            val newSet = BarDataSet(xy4Statistical2, "")
            newSet.color = ColorTemplate.rgb("99D65C")
            newSet.formLineWidth = 1f
            newSet.formSize = 15f

            val hotSet = BarDataSet(xy4Statistical3, "")
            hotSet.color = ColorTemplate.rgb("FF9900")
            hotSet.formLineWidth = 1f
            hotSet.formSize = 15f

            val vipSet = BarDataSet(xy4Statistical4, "")
            vipSet.color = ColorTemplate.rgb("2998FF")
            vipSet.formLineWidth = 1f
            vipSet.formSize = 15f

            val sets = ArrayList<IBarDataSet>()
            sets.add(totalSet)
            sets.add(newSet)
            sets.add(hotSet)
            sets.add(vipSet)

            // All four datasets go into one BarData so they can be grouped together.
            val data = BarData(sets)

            // Overwritten by the 0.15 width below before grouping.
            data.barWidth = 1f

            barChart.setPinchZoom(false)
            barChart.setDrawBarShadow(false)
            // 背景颜色
            barChart.setBackgroundColor(Color.WHITE)
            barChart.setDrawGridBackground(false)
            // With full-bar highlighting off, a tap highlights the single bar under it rather than
            // the whole group.
            barChart.isHighlightFullBarEnabled = false

            // 边框线
            barChart.setDrawBorders(false)

            barChart.setDragEnabled(true)
            barChart.setDragXEnabled(true)
            // Dragging only along x, matching scaling enabled for x and disabled for y below.
            barChart.setDragYEnabled(false)
            // 禁用双击
            barChart.setDoubleTapToZoomEnabled(false)

            barChart.setScaleEnabled(true)
            barChart.setScaleXEnabled(true)
            barChart.setScaleYEnabled(false)

            // The y range is recomputed for the visible x range while scrolling or zooming.
            barChart.isAutoScaleMinMaxEnabled = true

            /**
             * 关闭底部说明
             */
            barChart.legend.isEnabled = false
            barChart.description.isEnabled = false

            val leftAxis: YAxis = barChart.axisLeft
            leftAxis.setDrawGridLines(true)
            leftAxis.spaceTop = 35f
            leftAxis.axisMinimum = 0f
            leftAxis.setDrawAxisLine(false)

            val rightAxis: YAxis = barChart.axisRight
            rightAxis.isEnabled = false
            rightAxis.setDrawAxisLine(false)
            rightAxis.setDrawGridLines(false)

            val xAxis: XAxis = barChart.xAxis
            xAxis.axisMinimum = 0f
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            // Groups start at 0.5 and are each 1.0 wide, so group i covers 0.5 + i to 1.5 + i and
            // the last ends at size + 0.5, the axis maximum; axisMinimum 0 leaves half a unit
            // before the first group.
            xAxis.axisMaximum = 0.5f + chartVo.size
            xAxis.valueFormatter = object : ValueFormatter() {
                // Maps an axis value back to an item by truncating to Int; outside 0 until size
                // the label is empty, and a null x throws NullPointerException through !!.
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return if (value.toInt() >= 0 && value.toInt() < chartVo.size) {
                        chartVo[value.toInt()].x!!
                    } else {
                        ""
                    }

                }
            }



            // The value named barSpace is passed as groupBars' group-space argument and span as
            // its per-bar space: 4 × (0.15 + 0.025) + 0.30 = 1.0 per group.
            val barSpace = 0.30f // x4 DataSet

            val span = 0.025f

            data.barWidth = 0.15F
            // Grouping works on the BarData itself, before the chart has it; it rewrites each
            // entry's x so the four bars of item i sit side by side within one unit starting at
            // 0.5 + i.
            data.groupBars(0.5f, barSpace, span)

            // Assigning data after grouping means the chart computes its ranges from the moved x
            // values.
            barChart.data = data
            barChart.invalidate()
        }
    }

    /**
     * Maps an axis value back to an item index by dividing by 10, matching bindData's x = i × 10:
     * 30 gives index 3 and 25 gives 2. Since toInt truncates toward zero, every value from -9.9 to
     * 9.9 gives index 0. A null x throws NullPointerException through !!.
     */
    class MyXFormatter(private val mValues: List<XY4StatisticalChartVo.XY4Statistical>) : ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index: Int = (value / 10).toInt()
            return if (index >= 0 && index < mValues.size) mValues[index].x!! else ""
        }
    }
}
