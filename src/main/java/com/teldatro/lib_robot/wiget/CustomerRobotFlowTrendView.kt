/*
 * Draws a trend chart with per-slot bars on the left axis and a smoothed line on the right axis,
 * both keyed by category index, and shows a marker on tap. initialize, run from init, sets up axis
 * styling and zoom behaviour once and creates the shared CombinedData. setData must therefore come
 * after it; it rebuilds both datasets, the x-axis labels and the marker from a TrendEchartData on
 * every call. The inner marker reads the same categories and first series, and uses the chart's
 * size to keep itself on screen.
 */
package com.teldatro.lib_robot.wiget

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
import com.teldatro.lib_robot.databinding.ViewCustomerRobotFlowTrendBinding
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.model.TrendEchartData
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.DensityUtils
import com.socks.library.KLog

class CustomerRobotFlowTrendView(val context: Context) :
    BaseCustomView<ViewCustomerRobotFlowTrendBinding>(context) {

    /**
     * Created once in initialize and refilled by each setData call, so the chart shows only the
     * last bar and line sets passed in.
     */
    private lateinit var combinedData: CombinedData

    init {
        initialize()
    }
    override fun initialize() {
        binding.combinedChart.legend.isEnabled = false
        val axisLeft = binding.combinedChart.axisLeft
        //设置Y轴坐标点在左边显示
        axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        //设置网格线
        axisLeft.enableGridDashedLine(10f, 0f, 0f)
        axisLeft.setDrawGridLines(true)
        //最小值
        axisLeft.axisMinimum = 0f
        axisLeft.setDrawAxisLine(false)
        //设置Y轴的刻度数
        axisLeft.setLabelCount(5, true)
        axisLeft.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
        val axisRight = binding.combinedChart.axisRight
        //设置网格线
        axisRight.setDrawGridLines(true)
        axisRight.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axisRight.enableGridDashedLine(10f, 0f, 0f)
        axisRight.axisMinimum = 0f
        axisRight.setDrawAxisLine(false)
        axisRight.setLabelCount(5, true)
        axisRight.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
        // Bars come before the line in this order so the line is painted over them.
        binding.combinedChart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.BUBBLE,
            CombinedChart.DrawOrder.CANDLE,
            CombinedChart.DrawOrder.LINE,
            CombinedChart.DrawOrder.SCATTER
        )
        //y轴不可缩放
        binding.combinedChart.setScaleYEnabled(false)
        //手指拖动缩放关闭
        binding.combinedChart.setPinchZoom(false)
        //双击放大关闭
        binding.combinedChart.setDoubleTapToZoomEnabled(false)
        binding.combinedChart.description.isEnabled = false
        binding.combinedChart.setDrawGridBackground(false)
        //点击是否可高亮
        binding.combinedChart.setHighlightPerTapEnabled(true)
        binding.combinedChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {

            }

            override fun onNothingSelected() {

            }
        })
        //一个CombinedData对象，用于显示混合的线、条形和/或散射的数据(多种图表显示在一个图中) 需要哪种数据集 就add哪种数据集 最后chart.setData()
        combinedData = CombinedData()
        binding.ivDetail.setOnClickListener{
            val bundle = Bundle().apply {
                putInt("WEBVIEW_TYPE", 28)
            }
            OvoRouter.build("/lib_base_webview/UpLoadWebActivity").with(bundle).navigation()
        }
    }

    /**
     * Null data leaves the chart unchanged. Otherwise series must be non-null with at least two
     * lists, the first drawn as bars and the second as the line. categories must be at least as
     * long as each list, since every entry reads its label at the same index. timeType 2 gives
     * time-of-day labels; any other value gives date labels.
     */
    fun setData(data: TrendEchartData?, timeType: Int) {
        data?.let {
            //横向坐标设置
            val xAxis: XAxis = binding.combinedChart.xAxis
            //设置X轴的显示位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //设置X轴显示的线
            xAxis.setDrawAxisLine(true)
            //设置竖直网格线是否显示
            xAxis.setDrawGridLines(false)
            xAxis.textColor = ContextCompat.getColor(context, R.color.text_333333)
            //设置X轴标签的最小间隔
            xAxis.granularity = it.categories.size - 1f
            //设置x坐标值转换
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    var time = ""
                    // Labels are cut at fixed positions: characters 11 to 15 for timeType 2,
                    // otherwise characters 5 to 9 with dashes turned into slashes. Indexes past
                    // the categories get an empty label.
                    if (index < it.categories.size) {
                        time = if (timeType == 2) {
                            it.categories[index].substring(11, 16)
                        } else {
                            it.categories[index].substring(5, 10).replace("-", "/")
                        }
                    }
                    return time
                }
            }

            val barList = arrayListOf<BarEntry>()
            var index = 0
            // Null values are plotted as 0 rather than skipped, so each entry's x stays equal to
            // its category index.
            it.series!![0].forEach { value ->
                if (value == null) {
                    barList.add(BarEntry(index.toFloat(), 0f, it.categories[index]))
                } else {
                    barList.add(BarEntry(index.toFloat(), value.toFloat(), it.categories[index]))
                }
                index++
            }
            // create a dataset and giving it a type
            val set1 = BarDataSet(barList, context.getString(R.string.index_flow))
            set1.color = Color.argb(128, 32, 139, 238)
            set1.axisDependency = YAxis.AxisDependency.LEFT
            // This local shadows the data parameter, so data.entryCount below is the bar count.
            val data = BarData(set1)
            data.barWidth = 0.5f
            data.setDrawValues(false)
            // Bars cannot be highlighted, so a tap only selects a line entry, and the marker's
            // entry y is always a line value.
            set1.isHighlightEnabled = false
            set1.setDrawIcons(true)


            val lineList = arrayListOf<Entry>()
            index = 0
            it.series!![1].forEach { value ->
                if (value == null) {
                    lineList.add(BarEntry(index.toFloat(), 0f, it.categories[index]))
                } else {
                    lineList.add(BarEntry(index.toFloat(), value.toFloat(), it.categories[index]))
                }
                index++
            }
            val lineData = LineDataSet(lineList, context.getString(R.string.str_enter_shop_rate))
            lineData.axisDependency = YAxis.AxisDependency.RIGHT
            //线模式为圆滑曲线（默认折线）
            lineData.mode = LineDataSet.Mode.CUBIC_BEZIER;
            lineData.lineWidth = DensityUtils.dp2px(context, 1).toFloat()
            lineData.color = Color.argb(255, 28, 187, 97)
            lineData.setValueTextSize(8f)
            lineData.setDrawIcons(false)
            lineData.setDrawValues(false)
            lineData.setDrawCircles(false)
            val lineChartData = LineData(lineData)
            // Half a slot of padding on each side keeps the first and last bars, 0.5 wide and
            // centred on their x, fully inside the axis: with 7 bars the range is -0.5 to 6.5.
            binding.combinedChart.xAxis.axisMinimum = -0.5f
            binding.combinedChart.xAxis.axisMaximum = data.entryCount - 0.5f
            // The bar and line data replace the contents of the shared combinedData on each call.
            combinedData.setData(data)
            combinedData.setData(lineChartData)
            binding.combinedChart.data = combinedData
            val marker =
                CustomMarkerView(this.context, R.layout.marker_view, it, timeType)
            binding.combinedChart.marker = marker
            binding.combinedChart.invalidate()
        }
    }


    /**
     * Declared inner so it can read binding for the chart's width and height when placing itself.
     */
    inner class CustomMarkerView(
        context: Context, layoutResource: Int,
        private val data: TrendEchartData,
        private val timeType: Int
    ) : MarkerView(context, layoutResource) {

        private val tvTime: TextView = findViewById(R.id.tv_time)
        private val tvCustomerFlow: TextView = findViewById(R.id.tv_customer_flow)
        private val tvEnterRate: TextView = findViewById(R.id.tv_enter_rate)

        override fun refreshContent(entry: Entry?, highlight: Highlight?) {
            entry?.let {
                val index = it.x.toInt()
                var time = ""
                // When the index is outside categories, the labels keep whatever they showed
                // before.
                if (index < data.categories.size) {
                    time = if (timeType == 2) {
                        data.categories[index].substring(11, 16)
                    } else {
                        data.categories[index].substring(5, 10).replace("-", "/")
                    }
                    // The flow value is taken from the first series at the same index; null or
                    // missing becomes 0, and toInt truncates, so 12.9 shows as 12.
                    val customerFlow = data.series?.get(0)?.getOrNull(index)?.let { list ->
                        data.series?.get(0)?.get(index)?.toInt() ?: 0
                    } ?: 0
                    // The y here is the line value, since only the line set is highlightable; it
                    // is truncated and shown with a percent sign, so 37.6 reads "37%".
                    val rate= it.y.toInt()
                    tvTime.text = "$time"
                    tvCustomerFlow.text = "$customerFlow"
                    tvEnterRate.text = "$rate%"
                }
            }
            // Called after the labels are set, so the marker is measured and laid out with the new
            // text.
            super.refreshContent(entry, highlight)
        }
        /**
         * Offsets the marker from the touched point, keeping 20 px clear of the right and bottom
         * edges. If it would cross the right margin it sits 5 px left of the point, otherwise 5 px
         * right; if it would cross the bottom margin it sits fully above the point, otherwise it
         * is centred vertically. With a 1000 px chart and a 300 px marker, a tap at x 750 gives
         * 1050 > 980, so the marker spans x 445 to 745.
         */
        override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
            KLog.d("CustomerFlowTrendView", "posY=$posY")
            val width = binding.combinedChart.width
            val height = binding.combinedChart.height
            if (posX + this.width > width - 20){
                if (posY + this.height > height  - 20){
                    return MPPointF(-this.width - 5f, -this.height.toFloat())
                }else{
                    return MPPointF((-this.width).toFloat() - 5f, -this.height.toFloat() / 2)
                }
            }else{
                if (posY + this.height > height  - 20){
                    return MPPointF(5f, -this.height.toFloat())
                }else{
                    return MPPointF(5f, -this.height.toFloat() / 2)
                }
            }
        }
    }

    override fun dealClickAction(v: View) {}

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {}

    override fun provideLayoutResourceID(): Int {
        return -1
    }
}
