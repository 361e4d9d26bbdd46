/*
 * Shows enter-shop counts as a bar chart inside a titled card, with a right-hand title label that
 * opens a single-choice dropdown dialog. initialize binds the child views, builds the dialog from
 * a string-array resource and starts in the loading state. showLoad, showContent and showEmpty
 * switch visibility between the state view, the chart container and the empty-text label. When a
 * dialog item is picked, the right title shows its name and the listener gets its id. update
 * styles the axes and then fills the chart through setBarChartData.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.MemberDetailsSelectListener
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.widget.StateView
import com.teldatro.widget.chart.formatter.PercentValueFormatter
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

class MemberShipCustomerEnterShopTimeView(activity: Activity, private val mListener: MemberDetailsSelectListener?) : BaseCustomView<ViewBinding>(activity) {
    private var mDialog: DialogSingleDownView? = null
    lateinit var mFirstTitleTv: TextView
    lateinit var mRightTitleTv: TextView
    lateinit var mEnterShopBc: BarChart
    lateinit var mContentFl: FrameLayout
    lateinit var mStateSv: StateView
    lateinit var mNullTv: TextView

    /**
     * mDialog's "= null" initializer is declared above this block, so it runs first and doesn't
     * overwrite the dialog that initPop assigns during initialize.
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_ship_customer_enter_shop_time
    }

    override fun initialize() {
        mFirstTitleTv = root.findViewById(R.id.view_member_ship_customer_first_title_tv)
        mRightTitleTv = root.findViewById(R.id.view_member_ship_customer_right_title_tv)
        mEnterShopBc = root.findViewById(R.id.view_member_ship_customer_enter_shop_time_bc)
        mContentFl = root.findViewById(R.id.view_member_ship_customer_enter_shop_content_fl)
        mStateSv = root.findViewById(R.id.view_member_ship_customer_enter_shop_state_sv)
        mNullTv = root.findViewById(R.id.view_member_ship_customer_enter_shop_null_tv)
        mFirstTitleTv.text = mContext.getString(R.string.member_ship_customer_enter_shop_time_title)
        mRightTitleTv.text = mContext.getString(R.string.member_ship_customer_enter_shop_time_right)
        initPop()
        // Toggles the dialog; it depends on initPop having run just above, since mDialog!! throws
        // while it is still null.
        mRightTitleTv.setOnClickListener {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            } else {
                mDialog!!.show()
            }
        }
        mContentFl.visibility = View.GONE
        mStateSv.showLoading()
    }
    fun showLoad() {
        mContentFl.visibility = View.GONE
        mNullTv.visibility = View.GONE
        mStateSv.showLoading()
    }

    fun showContent() {
        mContentFl.visibility = View.VISIBLE
        mNullTv.visibility = View.GONE
        mStateSv.showContent()
    }

    /**
     * The state view is switched to content so its loading indicator goes away, while the chart
     * container stays hidden and only the empty text shows.
     */
    fun showEmpty() {
        mContentFl.visibility = View.GONE
        mStateSv.showContent()
        mNullTv.visibility = View.VISIBLE
    }


    private fun initPop() {
        val list = ArrayList<MemberShipSearchModel>()
        // Each entry is "name,id"
        for (s in mActivity.resources.getStringArray(R.array.member_ship_details_select_default)) {
            // An entry without a comma throws at ss[1], and a non-numeric id throws
            // NumberFormatException; "A,3" becomes id 3 with name "A", unselected.
            val ss = s.split(",").toTypedArray()
            val parseInt = Integer.valueOf(ss[1])
            list.add(MemberShipSearchModel(parseInt, ss[0], false))
        }
        mDialog = DialogSingleDownView(mActivity,
                object : SingleDialogInterface {
                    override fun selectItem(model: com.teldatro.model.ungroup.MemberShipSearchModel?) {
                        // With a null listener a pick does nothing, not even update the title; a
                        // null model from the dialog would throw at model!!.
                        if(mListener != null){
                            mRightTitleTv.text = model!!.name
                            mListener.selectItem(model.id)
                        }
                    }
                })
        mDialog!!.updateData(list)
        // initPop doesn't change the title text itself; it keeps the string set in initialize
        // until the user picks an item.
        mDialog!!.setDefaultId(12)
    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    fun update(xyStatisticalChartVo: XYStatisticalChartVo){
        initBarChart(xyStatisticalChartVo,mEnterShopBc, mActivity)
    }

    override fun onDestory() {

    }
    private fun initBarChart(xyStatisticalChartVo: XYStatisticalChartVo, barChart: BarChart, context: Context) {


        val xAxis = barChart.xAxis

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.setDrawGridLines(true)
        xAxis.setDrawAxisLine(true)
        xAxis.setCenterAxisLabels(false)
        xAxis.setLabelRotationAngle(30f)
        xAxis.textColor = Color.BLACK
        xAxis.axisLineColor = Color.BLACK
        // The formatter gets the same point list the bars are built from, so the bar at x index i
        // gets its label from point i.
        xAxis.valueFormatter = PercentValueFormatter(xyStatisticalChartVo.getxYStatistical())

        val leftAxis = barChart.axisLeft
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setDrawGridLines(false)
        // Bars start from zero, and spaceTop leaves 35 percent headroom above the tallest bar for
        // its value label.
        leftAxis.axisMinimum = 0f
        leftAxis.spaceTop = 35f

        val description = barChart.description
        // The text is set but the description is disabled just below, so it is never drawn.
        description?.text = context.getString(R.string.membership_home_current_no_data)
        barChart.description = description

        barChart.description.isEnabled = false

        barChart.legend.isEnabled = false

        barChart.invalidate()

        barChart.axisRight.enableGridDashedLine(10f, 10f, 0f)
        barChart.axisRight.setDrawGridLines(false)
        barChart.axisRight.axisMinimum = 0f
        barChart.axisRight.isEnabled = false

        //禁止拖动
        barChart.isDragEnabled = false
        barChart.setDragXEnabled(false)
        barChart.setDragYEnabled(false)

        //禁止Y轴缩放
        barChart.setScaleYEnabled(false)
        barChart.setScaleXEnabled(false)
        barChart.setPinchZoom(false)

        //不可选中
        barChart.isFocusable = false

        //禁止双击
        barChart.isDoubleTapToZoomEnabled = false

        // Data is attached after all the styling, and the invalidate that follows redraws with it.
        setBarChartData(xyStatisticalChartVo, context, barChart, 7)


        barChart.invalidate()
    }

    companion object {
        fun setBarChartData(xyStatisticalChartVo: XYStatisticalChartVo, context: Context?, barChart: BarChart?, groupSize: Int): BarChart {
            val yValues = ArrayList<BarEntry>()

            // Point i becomes a bar centred at x = i whose height is its y, with y also kept as
            // the entry's data object.
            for (i in xyStatisticalChartVo.getxYStatistical().indices) {
                yValues.add(BarEntry(i.toFloat(), xyStatisticalChartVo.getxYStatistical()[i].y.toFloat(), xyStatisticalChartVo.getxYStatistical()[i].y))
            }

            val barDataSet = BarDataSet(yValues, xyStatisticalChartVo.getyName())
            barDataSet.color = Color.argb(255, 254, 68, 57)

            barDataSet.valueTextSize = 12f
            barDataSet.valueFormatter = object: ValueFormatter(){
                override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                    // Prints the entry's float y, so a count of 3 is drawn as "3.0".
                    return entry?.y.toString()
                }
            }
            val data = BarData(barDataSet)
            data.barWidth = 0.4f
            data.isHighlightEnabled = true
            // barChart must be non-null despite its nullable type, or this throws.
            barChart!!.data = data

            val xAxis = barChart.xAxis
            // Bar 0 is centred at x = 0, so with width 0.4 the axis starts at -0.2 to keep its
            // left half from being clipped.
            xAxis.axisMinimum = -data.barWidth / 2f
            // Each call replays a 1500 ms grow animation on both axes.
            barChart.animateXY(1500, 1500)

            return barChart

        }
    }
}
