/*
 * Draws a horizontal bar chart of one of four count series from an XY4StatisticalChartVo, and four
 * radio buttons pick the series. The state shared across the class is mData and mType. update
 * stores the data, reverses its list and draws it with the current mType. A button click records
 * the new type and redraws, but only if data is already loaded. Tapping a bar turns its x position
 * into a label string, which is sent to the IViewCallback.
 */
package com.teldatro.lib_member_statement.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.teldatro.lib_member_statement.R
import com.teldatro.model.membership.XY4StatisticalChartVo
import com.teldatro.widget.BaseMemberReportNetTitleView

@SuppressLint("ViewConstructor")
class MemberNumberOfStoresView : BaseMemberReportNetTitleView<XY4StatisticalChartVo>{

    /**
     * Receives the label of a tapped bar; while it is null, bar taps are ignored.
     */
    private var callback: IViewCallback? = null
    /**
     * Set only by update when the list is non-empty. initX4HBarChart2 dereferences it with !!, so
     * no drawing may happen before it is set.
     */
    private var mData: XY4StatisticalChartVo? = null

    /**横向条形图*/
    lateinit var mStoresHbc:HorizontalBarChart

    /**总数*/
    lateinit var mTotalRb: RadioButton

    /**新用户*/
    lateinit var mNewUserRb:RadioButton

    /**活客*/
    lateinit var mHotUserRb:RadioButton

    /**Vip*/
    lateinit var mVipUserRb: RadioButton

    /**
     * Last label sent to the callback. A tap on a bar outside the mapped range resends this
     * previous label.
     */
    private var times:String? = null

    /**当前选中的数据类型：0 总数，1 新用户，2 活客，3 Vip*/
    private var mType = 0

    /**
     * initialize runs right after the base constructor: it looks up the chart and buttons from
     * root, sets the title and wires the click listeners.
     */
    constructor(context: Context):super(context){
        initialize()
    }

    fun setIViewCallback(callback: IViewCallback?){
        this.callback = callback
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_number_of_stores
    }

    override fun initialize() {
        mStoresHbc = root.findViewById<HorizontalBarChart>(R.id.view_member_number_or_stores_stores_hbc)
        mTotalRb= root.findViewById<RadioButton>(R.id.view_member_number_or_stores_total_rb)
        mNewUserRb =   root.findViewById<RadioButton>(R.id.view_member_number_or_stores_new_user_rb)
        mHotUserRb = root.findViewById<RadioButton>(R.id.view_member_number_or_stores_hot_user_rb)
        mVipUserRb = root.findViewById<RadioButton>(R.id.view_member_number_or_stores_vip_user_rb)

        setTitleFl(R.string.member_ship_from_customer_number_of_stores)
        setMarginTop(10)


        addClickListeners()

        // Each button gets its own listener instance, and all of them branch on the clicked view's
        // id.
        mTotalRb.setOnClickListener(CheckedChangeListener())
        mNewUserRb.setOnClickListener(CheckedChangeListener())
        mHotUserRb.setOnClickListener(CheckedChangeListener())
        mVipUserRb.setOnClickListener(CheckedChangeListener())

    }


    /**
     * Works in two passes over the id. The first records the chosen type even when no data is
     * loaded, so the next update draws that series. The second redraws only when mData is present.
     */
    private inner class CheckedChangeListener : View.OnClickListener {
        override fun onClick(v: View) {
            val id = v.id
            when(id){
                R.id.view_member_number_or_stores_total_rb -> mType = 0
                R.id.view_member_number_or_stores_new_user_rb -> mType = 1
                R.id.view_member_number_or_stores_hot_user_rb -> mType = 2
                R.id.view_member_number_or_stores_vip_user_rb -> mType = 3
            }
            // Shows the error state instead of drawing, because initX4HBarChart2 would throw on
            // mData!!.
            if(mData == null){
                showError()
                return
            }
            when(id){
                R.id.view_member_number_or_stores_total_rb ->{
                    initX4HBarChart2(0)
                }
                R.id.view_member_number_or_stores_new_user_rb ->{
                    initX4HBarChart2(1)
                }
                R.id.view_member_number_or_stores_hot_user_rb ->{
                    initX4HBarChart2(2)
                }
                R.id.view_member_number_or_stores_vip_user_rb ->{
                    initX4HBarChart2(3)
                }
            }

        }
    }

    override fun update(data: XY4StatisticalChartVo) {

        // A null or empty list shows the empty state and leaves any earlier mData and chart
        // untouched.
        if(data.xY4Statistical != null && data.xY4Statistical.size>0){
            showContent()
            mData = data
            // Reverses the list in place, so the caller's list changes too. Bar i then shows item
            // count-1-i of the order received.
            data.xY4Statistical.reverse()
            initX4HBarChart2(mType)
        }else{
            showEmpty()
        }
    }


    override fun getThisChildObject(): Any = this

    override fun loadNetData() {

    }

    override fun onDestroy() {

    }


    /**
     * Maps an axis value back to a list item. Bars sit at x = i*10, so a value of 20 gives index 2
     * and that item's x text. Indexes out of range return an empty label.
     */
    class MyXFormatter(private val mValues:List<XY4StatisticalChartVo.XY4Statistical> ) : ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            val index = (value/10 ).toInt()
            return if ((index) < 0 ||  (index ) >= (mValues.size )) "" else mValues[(index )].x
        }
    }


    /**
     * Reconfigures legend, axes and zoom on every call, then rebinds the series chosen by type. It
     * needs mData to be non-null.
     */
    fun initX4HBarChart2(type:Int){

        /**图例表示与各种样式设定*/
        mStoresHbc.legend.run {
            this.textSize = 10f
            this.form = Legend.LegendForm.SQUARE
            this.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            this.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            this.orientation = Legend.LegendOrientation.HORIZONTAL
            this.setDrawInside(false)
            this.formSize = 8f
            this.xEntrySpace = 4f
            this.isEnabled = false
        }

        mStoresHbc.description.isEnabled = false

        mStoresHbc.run {
            this.setDrawBarShadow(true)
            this.setDrawValueAboveBar(false)
            this.setPinchZoom(false)
            this.setDoubleTapToZoomEnabled(false)
            this.setScaleXEnabled(false)
            this.setScaleYEnabled(false)
            this.setDrawGridBackground(false)
            // This later call overrides the false set a few lines above, so values are drawn above
            // the bars.
            this.setDrawValueAboveBar(true)
        }

        mStoresHbc.xAxis.run {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            valueFormatter = MyXFormatter(mData!!.xY4Statistical)
            setDrawGridLines(false)
            setDrawAxisLine(true)
            // A granularity of 10 matches the bar spacing, so each label lines up with exactly one
            // bar.
            granularity = 10f
        }


        // The left axis is hidden and the right one keeps a dashed grid. Both start at 0, so every
        // bar grows from zero.
        mStoresHbc.axisLeft.run {
            axisMinimum = 0f
            isEnabled = false
        }

        mStoresHbc.axisRight.run {
            setDrawAxisLine(true)
            setDrawGridLines(true)
            enableGridDashedLine(10f, 10f, 0f)
            axisMinimum = 0f
        }
        mStoresHbc.setFitBars(true)

        // Data must be bound before invalidate so the redraw uses the new series.
        bindData(mStoresHbc,mData!!.xY4Statistical,mContext,type)

        mStoresHbc.invalidate()


        // Registered again on every redraw; each call to the setter replaces the listener set
        // before.
        mStoresHbc.setOnChartValueSelectedListener(object :OnChartValueSelectedListener{
            override fun onValueSelected(e: Entry, h: Highlight) {
                val e1 = e as BarEntry
                 callback?.let{
                     // bars are spaced 10 apart; the data was reversed, so bar 0 is the highest count
                     val num = e1.x.toInt() / 10
                     // For example, x = 40 gives num 4 and "1次", while x = 0 gives ">=5次". Any num
                     // above 4 keeps the previous times.
                     times = when (num) {
                            4 -> "1次"
                            3 -> "2次"
                            2 -> "3次"
                            1 -> "4次"
                            0 -> ">=5次"
                            else -> times
                        }
                     // The callback fires only when times is non-null, so a first tap outside the
                     // mapped range sends nothing.
                     times?.let { t -> it.onItemClick(t) }
                 }
            }

            override fun onNothingSelected() {
            }

        })

    }

    interface IViewCallback{
        fun onItemClick(name:String)
    }


    companion object{
         /**
          * Builds one data set: entry i sits at x = i*10. Types 0 to 3 take the value from y4, y,
          * y2 and y3 in turn. Any other type adds no entries.
          */
         private fun bindData(barChart: HorizontalBarChart, list:List<XY4StatisticalChartVo.XY4Statistical>, context: Context,type:Int) {

            val values1: ArrayList<BarEntry> = ArrayList()
            val count = list.size

            for (i in 0 until count) {
                 when(type){
                     0 ->{
                         values1.add(BarEntry(i.toFloat()*10, list[i].y4.toFloat()))
                     }
                     1 ->{
                         values1.add(BarEntry(i.toFloat()*10, list[i].y.toFloat()))
                     }
                     2 ->{
                         values1.add(BarEntry(i.toFloat()*10, list[i].y2.toFloat()))
                     }
                     3 ->{
                         values1.add(BarEntry(i.toFloat()*10, list[i].y3.toFloat()))
                     }
                 }

            }


            val set1: BarDataSet = BarDataSet(values1,"")
            set1.valueFormatter = object : ValueFormatter(){
                override fun getFormattedValue(value: Float): String {
                    // Bar values are shown as whole numbers; toInt drops any fraction.
                    return value.toInt().toString()
                }
            }
            set1.valueTextSize = 12f
            set1.setDrawIcons(false)

            set1.barShadowColor = ContextCompat.getColor(context,R.color.member_gary)
            set1.setDrawValues(true)
            var list = arrayListOf<Int>()
            // Colors go by bar index. The first three bars each get their own color, and every
            // later bar shares the fourth.
            repeat(count){
                when(it){
                    0->{
                        list.add(ColorTemplate.rgb("F0C78A"))
                    }
                    1->{
                        list.add(ColorTemplate.rgb("ECAA4A"))
                    }
                    2->{
                        list.add(ColorTemplate.rgb("F08924"))
                    }
                    else->{
                        list.add(ColorTemplate.rgb("EE770D"))
                    }
                }
            }

            set1.setColors(list)

            val data = BarData(set1)
            // A width of 3 against a spacing of 10 leaves gaps between the bars.
            data.barWidth = 3f

            barChart.data = data
        }
    }
}
