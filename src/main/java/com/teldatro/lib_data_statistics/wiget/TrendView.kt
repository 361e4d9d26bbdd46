/*
 * Shows a smoothed, filled line chart of a time series and lets the user switch between a sales
 * mode and an order-quantity mode. A tab click restyles both tabs, stores the mode in curTrendType
 * and notifies the CallBack. The typed update call shows the content for a non-empty list and
 * rebuilds the chart through initChart. initChart stamps each item with the stored mode, plots one
 * point per list index and picks x-axis labels from the length of the first item's time string.
 * root, mContext and the title helpers come from the base class.
 */
package com.teldatro.lib_data_statistics.wiget

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.teldatro.lib_data_statistics.R
import com.teldatro.model.datastatistics.VoList

class TrendView(private val activity: Activity, private val callBack: CallBack) : BaseDataStatisticView<Any>(activity) {
    private lateinit var lineChart: LineChart
    /**
     * Only initChart reads this, so a tab click affects the stamped mode only from the next update
     * call onward.
     */
    private var curTrendType = 1/*1是销量，2是订单量*/
    private lateinit var tvSale: TextView
    private lateinit var tvOrderQuantity: TextView
    private lateinit var markerView: CustomMarkerView  //markerView是放置在线上的view

    init {
        initialize()
    }

    /**
     * The untyped value from the base class is cast to a list of VoList and passed to the typed
     * overload below; any other type throws ClassCastException.
     */
    override fun update(o: Any) {
        update(o as MutableList<VoList>)
    }


    override fun provideLayoutResourceID(): Int {
        return R.layout.view_trend
    }

    override fun initialize() {
        setTitle(activity.getString(R.string.str_trend))
        setSelectTypeTvVisible(View.GONE)
        setSubTitleTvVisible(View.GONE)
        tvSale = root.findViewById(R.id.tv_sales)
        tvOrderQuantity = root.findViewById(R.id.tv_order_quantity)
        lineChart = root.findViewById(R.id.lineChart)
        // The two listeners mirror each other: the callback runs first, then the clicked tab gets
        // dark text on a white rounded background and the other tab gets grey text on a
        // transparent background.
        tvSale.setOnClickListener {
            callBack.onSalesClick()
            tvSale.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
            tvSale.setBackgroundResource(R.drawable.bg_radius_6_white)
            tvOrderQuantity.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F))
            tvOrderQuantity.setBackgroundResource(R.drawable.transparent)
            curTrendType = 1
        }
        tvOrderQuantity.setOnClickListener {
            callBack.onOrderClick()
            tvOrderQuantity.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
            tvOrderQuantity.setBackgroundResource(R.drawable.bg_radius_6_white)
            tvSale.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F))
            tvSale.setBackgroundResource(R.drawable.transparent)
            curTrendType = 2
        }
    }


    /**
     * Reconfigures the chart and replaces its data on every call; it reads data[0], so it needs a
     * non-empty list, which update ensures.
     */
    private fun initChart(data: MutableList<VoList>) {
        lineChart.description.apply {
            isEnabled = false
        } //右下角水印
        lineChart?.legend?.apply {
            isEnabled = false
        }
        lineChart.setDrawBorders(false)    //禁止绘制线表边框，如果禁用，在xml的线表属性中指定的边框无效
        lineChart.borderColor = ContextCompat.getColor(mContext, R.color.color_ff9900)

        lineChart.borderWidth = 1f

        lineChart.isTouchEnabled = true    //启用线表触控响应

        lineChart.dragDecelerationFrictionCoef = 0.9f    //设置线表拖动的滞后效果
        lineChart.isDragEnabled = true    //设置线表可拖动
        lineChart.setScaleEnabled(true)    //设置可缩放
        lineChart.scaleX = 1F
        lineChart.isDoubleTapToZoomEnabled = false  //双击是否放大
        lineChart.isDrawGridBackground = false  //是否显示表格颜色
        lineChart.isHighlightPerDragEnabled = true    //拖拽时高亮
        lineChart.setPinchZoom(false)    //若设置為true，则图表在x轴和y轴上的缩放是耦合的，也就是说，在x轴和y轴上保持缩放比例。如果假设x轴和y轴的缩放手势是分开的，则设置false，默认值：false
        lineChart.isScaleYEnabled = false  //为false 即不允许Y方向拉伸
        lineChart.animateX(500)

        lineChart.noDataText = activity.getString(R.string.str_no_data_now)  //没有数据的时候显示
        val xAxis = lineChart?.xAxis
        xAxis?.textSize = 8f
        xAxis?.position = XAxis.XAxisPosition.BOTTOM_INSIDE  //x轴显示在下面
        xAxis?.setDrawGridLines(false)
        xAxis?.setDrawAxisLine(true)    //设置绘制轴线
        xAxis?.setDrawLabels(true)    //设置是否绘制标签
        xAxis?.textColor = Color.BLACK
        xAxis?.axisLineColor = Color.parseColor("#FBA155")
        xAxis?.position = XAxis.XAxisPosition.BOTTOM //将X轴移动至底部
        xAxis?.granularity = 1f
        lineChart?.axisRight?.isEnabled = false //设置没有右侧Y轴
        lineChart?.axisLeft?.isEnabled = false //设置没有左侧Y轴
        // The left axis is hidden but still sets the vertical range, so the fill starts at zero
        // rather than at the lowest value.
        lineChart.axisLeft.axisMinimum = 0f  //设置左侧Y轴 最小值

        val values = ArrayList<Entry>()
        val size = data.size

        for (i in 0 until size) {
            //以下标为x，数值为y，并附带原始数据
            if (curTrendType == 1) {
                data[i].trendType = 1
            } else {
                data[i].trendType = 2
            }
            // Each point uses its list index as x and the item's value as y, and keeps the VoList
            // as its payload; the chart passes that entry to the marker when the point is
            // highlighted.
            values.add(Entry(i.toFloat(), data[i].data.toFloat(), data[i]))
        }


        // 创建一个数据集,并给它一个类型
        val set1 = LineDataSet(values, "")
        //不绘制数值
        set1.setDrawValues(false)
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER//平滑曲线
        set1.color = Color.parseColor("#FF9900")
        set1.lineWidth = 2f
        set1.setDrawCircles(false)   //是否绘制拐点
        set1.setDrawFilled(true)  // 启用面积填充
        //设置折线图填充
        set1.fillColor = Color.parseColor("#FBA155")

        // 按时间字符串长度选择x轴标签格式
        when (data[0].time.length) {
            // A 10-character time such as yyyy-MM-dd loses its first five characters, leaving
            // MM-dd.
            10 -> {
                val list = arrayListOf<String>()
                for (i in data.indices) {
                    list.add(data[i].time.substring(5))
                }
                // The formatter maps x value i to list[i], which matches the index used as x for
                // each entry.
                xAxis?.valueFormatter = IndexAxisValueFormatter(list)
            }
            // A 19-character time such as yyyy-MM-dd HH:mm:ss keeps characters 11 to 15, giving
            // HH:mm.
            19 -> {
                val list = arrayListOf<String>()
                for (i in data.indices) {
                    list.add(data[i].time.substring(11, 16))
                }
                xAxis?.valueFormatter = IndexAxisValueFormatter(list)
            }
            // A 7-character time such as yyyy-MM is used unchanged.
            7 -> {
                val list = arrayListOf<String>()
                for (j in data.indices) {
                    list.add(data[j].time)
                }
                xAxis?.valueFormatter = IndexAxisValueFormatter(list)
            }
            else -> {
                // Any other length gets an empty label list, so no x labels are shown.
                xAxis?.valueFormatter = IndexAxisValueFormatter(arrayListOf<String>())
            }
        }

        // A new marker is created on each rebuild and linked to the chart so it can stay inside
        // the chart's bounds.
        markerView = CustomMarkerView(mContext, R.layout.markerview_data)
        markerView.chartView = lineChart // For bounds control
        lineChart.marker = markerView

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets
        val lineData = LineData(*dataSets.toTypedArray())

        // set data
        lineChart.data = lineData
        // Forces a redraw so the new data and settings appear at once.
        lineChart.invalidate()
    }


    /**
     * An empty list leaves the chart and content state as they were.
     */
    fun update(data: MutableList<VoList>) {
        if (data.isNotEmpty()) {
            this.showContent()
            initChart(data)
        }
    }

    override fun onDestroy() {

    }


    /**
     * The base class gets this view itself as its child object.
     */
    override fun getThisChildObject(): Any {
        return this
    }




    /**
     * Each method is called from its tab's click listener before that tab's styling and mode
     * change.
     */
    interface CallBack {
        fun onSalesClick()
        fun onOrderClick()
    }

}
