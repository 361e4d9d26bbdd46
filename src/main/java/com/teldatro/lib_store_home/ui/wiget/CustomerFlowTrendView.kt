/*
 * Draws a combined bar and line chart from a TrendEchartData. The first series becomes bars on the
 * left Y axis, the second becomes a smooth line on the right Y axis, and the categories supply the
 * X labels. initialize runs once from init and sets up the axes, draw order and detail click.
 * After that, each setData call rebuilds both datasets into the shared combinedData and attaches a
 * fresh marker. The inner marker shows the time, the first-series value and the highlighted value
 * as a percent, and moves itself away from the chart's right and bottom edges.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ViewCustomerFlowTrendBinding
import com.teldatro.lib_store_home.model.TrendEchartData
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.DensityUtils
import com.socks.library.KLog

class CustomerFlowTrendView(val context: Context): BaseCustomView<ViewCustomerFlowTrendBinding>(context) {

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    /**
     * Created once in initialize and reused. Each setData call replaces its bar and line data
     * before handing it back to the chart.
     */
    private lateinit var combinedData: CombinedData

    init {
        initialize()
    }

    /**
     * Called from init, so combinedData and the chart settings exist before any setData call. Both
     * Y axes start at zero and force five evenly spaced labels.
     */
    override fun initialize() {
        binding.combinedChart.apply {
            legend.isEnabled = false
            axisLeft.apply {
                position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                // A gap length of zero means the "dashed" grid lines are drawn as continuous
                // lines.
                enableGridDashedLine(10f, 0f, 0f)
                setDrawGridLines(true)
                axisMinimum = 0f
                setDrawAxisLine(false)
                setLabelCount(5, true)
                textColor = ContextCompat.getColor(this@CustomerFlowTrendView.context, R.color.text_333333)
            }
            axisRight.apply {
                setDrawGridLines(true)
                position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                enableGridDashedLine(10f, 0f, 0f)
                //自定义坐标轴的最小值，Y轴默认会根据展示的数据自适应
                axisMinimum = 0f
                setDrawAxisLine(false)
                setLabelCount(5, true)
                textColor = ContextCompat.getColor(this@CustomerFlowTrendView.context, R.color.text_333333)
            }
            // BAR comes before LINE, so the line is painted on top of the bars.
            drawOrder = arrayOf(
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.BUBBLE,
                CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER
            )
            //禁用Y轴缩放
            isScaleYEnabled = false
            isPinchZoom = false
            isDoubleTapToZoomEnabled = false
            description.isEnabled = false
            isDrawGridBackground = false
            setHighlightPerTapEnabled(true)
        }
        binding.combinedChart.setOnChartValueSelectedListener(object :OnChartValueSelectedListener{
            override fun onValueSelected(e: Entry?, h: Highlight?) {
            }

            override fun onNothingSelected() {

            }

        })
        combinedData = CombinedData()
        // Opens the web activity with WEBVIEW_TYPE 28. The route does not depend on any chart
        // data.
        binding.ivDetail.setOnClickListener {
            OvoRouter.build("/lib_base_webview/UpLoadWebActivity")
                .with(Bundle().apply {
                    putInt("WEBVIEW_TYPE", 28)
                })
                .navigation()
        }
    }

    /**
     * A null data or a null series list leaves the chart as it was. Otherwise series must hold at
     * least two lists, and categories must be at least as long as each of them, because
     * categories[index] is read for every entry.
     */
    fun setData(data:TrendEchartData?,timeType:Int){
        data?.let {
            if (it.series == null) return@let
            binding.combinedChart.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(true)
                setDrawGridLines(false)
                textColor = ContextCompat.getColor(context, R.color.text_333333)
                granularity = (data.categories.size - 1).toFloat()
                valueFormatter = object :ValueFormatter(){
                    override fun getFormattedValue(value: Float): String? {
                        // toInt truncates toward zero, so the axis start of -0.5 maps to index 0.
                        // Indexes at or past the category count get an empty label.
                        val index = value.toInt()
                        if (index < data.categories.size){
                            return if (timeType == 2){
                                // When timeType is 2, characters 11 to 15 of the category string
                                // are shown. Otherwise characters 5 to 9 are shown, with dashes
                                // turned into slashes. The strings must be at least 16 or 10
                                // characters long respectively.
                                data.categories[index].toString().substring(11, 16)
                            }else{
                                data.categories[index].toString().substring(5, 10).replace("-","/")
                            }
                        }else{
                            return ""
                        }
                    }

                }
            }

            //初始化柱状图数据
            val barValues = arrayListOf<BarEntry>()
            // Null values become zero-height bars. Each entry carries its category as its data
            // object.
            it.series?.get(0)!!.forEachIndexed { index, float ->
                barValues.add(BarEntry(index.toFloat(), float ?: 0f, data.categories[index]))
            }

            val barDataSet = BarDataSet(barValues, "${context.getString(R.string.index_flow)}")
            barDataSet.apply {
                // An alpha of 128 makes the bars about half transparent, so grid lines show
                // through.
                color = Color.argb(128,32,139,238)
                axisDependency = YAxis.AxisDependency.LEFT
            }
            val barData = BarData(barDataSet)
            // Each bar takes half of one X unit, leaving equal gaps between neighbours.
            barData.barWidth = 0.5f
            barData.setDrawValues(false)
            // With bar highlighting off, taps highlight line entries, so the marker's entry comes
            // from the second series.
            barDataSet.isHighlightEnabled = false
            barDataSet.setDrawIcons(true)

            //初始化折线图数据
            val lineValues = arrayListOf<Entry>()
            // Null values become 0. The entries are BarEntry objects, which the line dataset
            // accepts as plain Entry values.
            it.series!![1].forEachIndexed { index, i ->
                lineValues.add(BarEntry(index.toFloat(), i ?: 0f, data.categories[index]))
            }
            val lineDataSet = LineDataSet(lineValues, context.getString(R.string.str_enter_shop_rate))
            lineDataSet.apply {

                // The line is tied to the right axis, so its scale is independent of the bar
                // values on the left.
                axisDependency = YAxis.AxisDependency.RIGHT
                mode = LineDataSet.Mode.CUBIC_BEZIER
                lineWidth = DensityUtils.dp2px(context, 1).toFloat()
                color = Color.argb(255, 28, 187, 97)
                valueTextSize = 8f
                setDrawIcons(false)
                setDrawValues(false)
                setDrawCircles(false)
            }

            val lineData = LineData(lineDataSet)
            // The range runs from -0.5 to count minus 0.5. With 7 bars it spans -0.5 to 6.5, so
            // the first and last half-width bars sit fully inside the chart.
            binding.combinedChart.xAxis.axisMinimum = -0.5F
            binding.combinedChart.xAxis.axisMaximum = barData.entryCount - 0.5f

            combinedData.setData(barData)
            combinedData.setData(lineData)
            binding.combinedChart.data = combinedData
            // A new marker is built on every call so it captures this call's data and timeType.
            binding.combinedChart.marker = CustomMarkerView(context, R.layout.marker_view, data, timeType)
            binding.combinedChart.invalidate()
        }
    }
    inner class CustomMarkerView(context: Context, layoutResource: Int, private val data: TrendEchartData, private val timeType: Int) :
        MarkerView(context, layoutResource) {

         private val tvTime: TextView = findViewById(R.id.tv_time)
         private val tvCustomerFlow: TextView = findViewById(R.id.tv_customer_flow)
         private val tvEnterRate: TextView = findViewById(R.id.tv_enter_rate)

        /**
         * Both the time label and the first-series value are looked up by the entry's truncated x.
         * The percent is the entry's own y, truncated, so 12.7 is shown as "12%". A missing
         * first-series value is shown as 0.
         */
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            //设置内容
           e?.let {
                val index = e.x.toInt()
                if (index < data.categories.size){
                    val time = if (timeType == 2){
                        data.categories[index].toString().substring(11, 16)
                    }else{
                        data.categories[index].toString().substring(5, 10).replace("-","/")
                    }
                    val customerFlow= if (data.series?.get(0)?.getOrNull(index) == null) 0 else data.series!![0][index]?.toInt()
                    val enterRate=it.y.toInt()
                    tvTime.text=time
                    tvCustomerFlow.text=customerFlow.toString()
                    tvEnterRate.text = "$enterRate%"
                }
            }
            // The super call runs after the text is set, so the marker is laid out with the new
            // content.
            super.refreshContent(e, highlight)
        }

        /**
         * If the marker would pass within 20 px of the chart's right edge, it is placed 5 px to
         * the left of the point. Otherwise it goes 5 px to the right. If it would pass within 20
         * px of the bottom, its bottom edge aligns with the point; otherwise it is centred on the
         * point vertically. For example, on a 400 px wide chart with a 100 px marker at posX 300,
         * 400 is greater than 380, so the x offset is -105.
         */
        override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
            KLog.d("CustomerFlowTrendView","posY=${posY}")
            val chartWidth = binding.combinedChart.width
            val chartHeight = binding.combinedChart.height
            return if (posX + width > (chartWidth - 20)){
                if ((posY + height) > (chartHeight - 20)){
                    MPPointF(-width.toFloat() - 5,-height.toFloat())
                }else{
                    MPPointF(-width.toFloat() - 5,-height / 2f)
                }
            }else{
                if ((posY + height) > (chartHeight - 20)){
                    MPPointF(5f,-height.toFloat())
                }else{
                    MPPointF(5f,-height / 2f)
                }
            }
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onDestory() {
    }
}
