/*
 * Shows a demo line chart that scrolls sideways and cannot be zoomed, with two flat series drawn
 * across 31 x positions labelled "0" to "30". onCreate runs initChart and then showDataOnChart,
 * and that order matters. initChart styles the chart and fills valueList. showDataOnChart then
 * installs axis formatters that index into valueList and builds one entry per label. With the
 * calls reversed, the list would be empty and every formatter lookup would go out of bounds.
 */
package com.teldatro.lib_graffiti.activity

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.teldatro.lib_graffiti.R

class DemoChartActivity : AppCompatActivity() {

    lateinit var combinedChart: CombinedChart

    /**
     * Holds the labels filled by initChart. Its size sets how many entries each series gets. Both
     * axis formatters use it as a lookup table, indexed by the truncated axis value.
     */
    var valueList :MutableList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo_chart)
        combinedChart = findViewById(R.id.cc_demo)
        combinedChart.setNoDataText(getString(R.string.no_data))

        initChart()
        showDataOnChart()
    }

    private fun initChart() {

        combinedChart.getDescription().setEnabled(true)

        val description = Description()
        description.setText("qwdqdqwdqwdqwdqwd")
        combinedChart.setDescription(description)

        combinedChart.setBackgroundColor(Color.WHITE)
        combinedChart.setDrawGridBackground(false)
        combinedChart.setDrawBarShadow(false)
        combinedChart.setHighlightFullBarEnabled(false)
        combinedChart.setDrawBorders(false)

        // 关闭缩放，允许拖动
        combinedChart.setPinchZoom(false)
        combinedChart.setDragEnabled(true)
        combinedChart.setScaleEnabled(false)

        val legend: Legend = combinedChart.getLegend()
        // 隐藏图例
        legend.setEnabled(false)

        // 右边Y轴
        combinedChart.getAxisRight().setDrawGridLines(false)
        combinedChart.getAxisRight().axisMinimum = 0f
        // Forces exactly 8 evenly spaced labels on the right axis, starting from the 0 minimum set
        // just above.
        combinedChart.getAxisRight().setLabelCount(8, true)

        // 下方X的坐标轴
        val xAxis: XAxis = combinedChart.getXAxis()
        // x轴分布位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // 两条线之间最小间隔
        xAxis.setGranularity(1f)
        xAxis.setLabelRotationAngle(-60F)
        // 不显示网格线
        xAxis.setDrawGridLines(false)

        // Produces the 31 labels "0" through "30", so each series later gets 31 points at x =
        // 0..30.
        for (index in 0 until 31){
            valueList.add(index.toString())
        }
    }

    private fun showDataOnChart() {
        setAxisXBottom()
        setAxisYLeft()

        val data = CombinedData()
        data.setData(getLineHighData())
        combinedChart.setData(data)
        combinedChart.invalidate()
        // These limits are applied after setData, once the x range from the data is known. Setting
        // both to 11 fixes the window at 11 x units, about 12 of the 31 points, and dragging
        // scrolls it.
        combinedChart.setVisibleXRangeMaximum(11f)
        combinedChart.setVisibleXRangeMinimum(11f)
    }

    private fun setAxisXBottom() {
        val xAxis = combinedChart.getXAxis()
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Truncates the axis value to an index, so x = 5.0 shows "5".
                return valueList[value.toInt()]
            }
        }


        // With 31 labels the else branch runs, requesting 30 labels without forcing even spacing.
        // Only a list of exactly 3 forces one label per entry.
        if (valueList.size == 3) xAxis.setLabelCount(valueList.size, true) else xAxis.setLabelCount(
            valueList.size - 1,
            false
        )
    }

    private fun setAxisYLeft() {

        // Forces 20 evenly spaced labels from the 0 minimum up to the axis maximum the chart
        // computes from the data.
        combinedChart.getAxisLeft().setLabelCount(20, true)
        combinedChart.getAxisLeft().axisMinimum = 0f
        combinedChart.getAxisLeft().valueFormatter = object : ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
               // Reads the left-axis value as an index into valueList and adds a percent sign, so
               // 4.8 truncates to index 4 and shows "4%".
               return valueList[value.toInt()] + "%"
            }
        }
    }

    /**
     * Builds two series with one entry per label, one fixed at y = 16 and one at y = 3. Both are
     * plotted against the left axis in the same colour, 2 px wide and without circles.
     */
    fun getLineHighData(): LineData {
        val color1 = ContextCompat.getColor(this, R.color.blue)
        val data = LineData()

        // first
        var list: MutableList<Entry> = ArrayList()
        for(index in 0 until valueList.size){
            list.add(Entry(index.toFloat(),16f))
        }

        var set = LineDataSet(list, "high")

        set.axisDependency = YAxis.AxisDependency.LEFT

        set.setColor(color1)
        set.setDrawCircles(false)
        set.lineWidth = 2f


        // second
        var list2: MutableList<Entry> = ArrayList()
        for(index in 0 until valueList.size){
            list2.add(Entry(index.toFloat(),3f))
        }

        var set2 = LineDataSet(list2, "high")

        set2.axisDependency = YAxis.AxisDependency.LEFT

        set2.color = color1
        set2.setDrawCircles(false)
        set2.lineWidth = 2f

        data.addDataSet(set)
        data.addDataSet(set2)
        // Turns off value text on every data set added so far, so no numbers are drawn above the
        // points.
        data.setDrawValues(false)


        return data
    }

}
