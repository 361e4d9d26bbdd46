/*
 * Draws a bar chart of visit counts for a time range chosen from a drop-down dialog, and asks a
 * listener to load data for that range. The constructor builds the title, shows the loading state
 * and creates the dialog from a "name,id" string array. Picking an entry updates the subtitle and
 * mSelectId and calls the listener directly with the new id. The results arrive through update,
 * which restyles the chart and replaces its data. The companion setBarChartData turns the x/y
 * points into one bar data set.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.model.membership.XYStatisticalVo
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.widget.chart.formatter.EntryYValueFormatter
import com.teldatro.widget.chart.formatter.PercentValueFormatter
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

class MemberShipEnterShopNumView(ctx: Context) : BaseCustomNetTitleView<XYStatisticalChartVo>(ctx) {

    /**
     * Range id used by loadNetData; it starts at 12, the same literal used for the dialog's
     * default selection in initPop.
     */
    private var mSelectId: Int = 12

    private var mListener: MemberShipCustomerListener? = null

    private var mDialog: DialogSingleDownView? = null

    lateinit var mShopTimeBc: BarChart

    init {
        // Only initialize is called here, because initialize itself shows the loading state and
        // builds the dialog before the subtitle click listener can be used.
        initialize()
    }

    override fun provideLayoutResourceID(): Int  = R.layout.view_member_ship_enter_shop_num

    override fun initialize() {
        mShopTimeBc = root.findViewById(R.id.view_member_ship_enter_shop_time_bc)
        setTitleFl(mContext.getString(R.string.member_ship_customer_enter_shop_num_title))
        setSubTitle(mContext.getString(R.string.member_ship_customer_enter_shop_time_right))
        setSubTitleDrwRight(ContextCompat.getDrawable(mContext, R.drawable.crm_down))
        showLoading()
        initPop()
        subTitleTv.setOnClickListener {
            // Unlike a toggle, a tap here only opens the dialog, and closing it is left to the
            // dialog.
            mDialog?.show()
        }
        setClickListener()
    }

    override fun update(data: XYStatisticalChartVo) {
        // Each update reapplies the axis and touch settings and then replaces the chart data, so
        // calling it again redraws the chart with the new points.
        initBarChart(data!!, mShopTimeBc, mContext)
    }

    override fun loadNetData() {
        mListener?.loadNetData(mSelectId)
    }

    override fun getThisChildObject(): Any = this

    override fun onDestroy() {

    }

    fun setListener(listener: MemberShipCustomerListener?) {
        mListener = listener
    }

    private fun initPop() {
        val defaultData: MutableList<MemberShipSearchModel> = mutableListOf()
        val customerArr = mContext.resources.getStringArray(R.array.member_ship_details_select_default)
        for (customer in customerArr) {
            // The first comma-separated field becomes the name and the second is parsed as the Int
            // id; an entry without a second numeric field throws while the view is built.
            val customerSplit = customer.split(",").toTypedArray()
            val model = MemberShipSearchModel(customerSplit[1].toInt(), customerSplit[0], false)
            defaultData.add(model)
        }
        mDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel?) {
                mListener?.run {
                    setSubTitle(model?.name)
                    // The id is stored before the listener call, so a later loadNetData() from the
                    // base view requests the same range.
                    mSelectId = model!!.id
                    loadNetData(mSelectId)
                }
            }

        })
        mDialog?.run {
            updateData(defaultData)
            // The literal 12 matches the initial mSelectId, so the preselected entry agrees with
            // the first load.
            setDefaultId(12)
        }
    }

    /**
     * 初始化BarChart图表
     */
    private fun initBarChart(xyStatisticalChartVo: XYStatisticalChartVo, barChart: BarChart, context: Context) {
        val xAxis = barChart.xAxis
        //设置x轴的显示位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //虚线的格网线
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        //开启绘制格网线
        xAxis.setDrawGridLines(true)
        //开启绘制轴线
        xAxis.setDrawAxisLine(true)
        //X轴标签与柱子对齐显示
        xAxis.setCenterAxisLabels(false)
        //绕x轴旋转的角度值
        xAxis.labelRotationAngle = 30f

        xAxis.textColor = Color.BLACK
        xAxis.axisLineColor = Color.BLACK

        //设置X轴值为字符串
        xAxis.valueFormatter = PercentValueFormatter(xyStatisticalChartVo.xYStatistical)


        //获取左侧的轴线
        val axisLeft = barChart.axisLeft
        //设置Y轴的数据显示在图表外(默认是在图表内侧)
        axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        //虚线的格网线
        axisLeft.enableGridDashedLine(10f, 10f, 0f)
        //不绘制格网线
        axisLeft.setDrawGridLines(false)
        //保证Y轴从0开始，不然会上移一点
        axisLeft.axisMinimum = 0f
        // Adds headroom above the tallest bar, given as a percentage of the axis range, so the
        // value labels drawn over the bars have room.
        axisLeft.spaceTop = 35f
        val desc = barChart.description
        if (desc != null) {
            desc.setText(context.getString(R.string.membership_home_current_no_data))
        }
        barChart.setDescription(desc)
        // The text is set but the description is then disabled, so no description text is drawn on
        // the chart.
        desc.isEnabled = false

        //隐藏图例
        val legend = barChart.legend
        legend.isEnabled = false

        barChart.invalidate()

        //隐藏右边的轴线
        val axisRight = barChart.axisRight
        //虚线的格网线
        axisRight.enableGridDashedLine(10f, 10f, 0f)
        //不绘制格网线
        axisRight.setDrawGridLines(false)
        //保证Y轴从0开始，不然会上移一点
        axisRight.axisMinimum = 0f
        // The right axis gets a zero minimum but is then hidden, so only the left axis shows
        // values.
        axisRight.isEnabled = false


        //禁止拖动
        barChart.setDragEnabled(false)
        //x轴左右滑动(false)
        barChart.setDragXEnabled(false)
        //y轴上下滑动(false)
        barChart.setDragYEnabled(false)
        //禁止缩放
        barChart.setScaleYEnabled(false)
        barChart.setScaleXEnabled(false)

        //禁止双指缩放
        barChart.setPinchZoom(false)
        // Along with the drag and scale switches above, this keeps the chart fixed: it cannot be
        // panned, zoomed or double-tapped.
        barChart.setFocusable(false)
        barChart.setDoubleTapToZoomEnabled(false)
        setBarChartData(xyStatisticalChartVo, context, barChart, 7)
        //刷新图表
        barChart.invalidate()
    }

    /**
     * 初始化数据集，添加数据集
     */
    companion object {
        /**
         * Builds one red bar data set from the points and assigns it to barChart, which must not
         * be null. The x axis starts half a bar width before zero so the first bar is not clipped,
         * and the chart animates in. The same chart is returned.
         */
        fun setBarChartData(xyStatisticalChartVo: XYStatisticalChartVo, context: Context?, barChart: BarChart?, groupSize: Int): BarChart {
            val yValues = ArrayList<BarEntry>()
            //通过循环添加条目
            for (i in 0 until xyStatisticalChartVo.xYStatistical.size) {
                val s = xyStatisticalChartVo.xYStatistical[i] as XYStatisticalVo
                // The list index becomes the x value and y becomes both the bar height and the
                // entry data: points with y values 5, 8 and 2 give bars at x 0, 1 and 2 with those
                // heights.
                yValues.add(BarEntry(i.toFloat(), s.y.toFloat(), s.y))
            }
            //设置数据集名称
            val barDataset = BarDataSet(yValues, xyStatisticalChartVo.yName)
            //设置柱状图的下方显示的值的字体大小
            barDataset.color = Color.argb(255, 254, 68, 57)
            barDataset.valueTextSize = 12f
            barDataset.valueFormatter = EntryYValueFormatter()
            val list = arrayOf<IBarDataSet>(barDataset)
            val barData = BarData(*list)
            //设置柱状图之间的数据间隔
            barData.barWidth = 0.4f
            //设置能够被选中
            barData.isHighlightEnabled = true
            //设置显示数据集
            barChart!!.data = barData
            val xAxis = barChart.xAxis
            //设置X轴从第一根柱子的左边缘开始
            xAxis.axisMinimum = -barData.barWidth / 2f
            // Both axes animate over 1500 ms, so the bars grow in on each update.
            barChart.animateXY(1500, 1500)
            return barChart
        }
    }

}
