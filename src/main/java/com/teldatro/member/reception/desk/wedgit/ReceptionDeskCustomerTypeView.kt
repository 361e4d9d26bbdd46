/*
 * Shows how a list of up to three groups splits, as a ring-shaped pie chart plus three rows of
 * percent and count, and reports taps on a row with that group's name and person ids. The init
 * block runs initialize, which binds the views, sets up the legend and shows the empty state. Each
 * update copies the incoming list into mPercentVos, fills or resets the rows and rebuilds the
 * chart from that list. The click listener reads the same list by position, so rows, slices and
 * clicks share one ordering.
 */
package com.teldatro.member.reception.desk.wedgit

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.helper.HackPieChart
import com.teldatro.model.membership.PercentVo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

class ReceptionDeskCustomerTypeView(context: Context) : BaseMemberReportNetTitleView<List<PercentVo>>(
    context
) {

    lateinit var mCustomerTv: TextView
    lateinit var mCustomerNumberTv: TextView
    lateinit var mEmployeeTv: TextView
    lateinit var mEmployeeNumberTv: TextView
    lateinit var mOtherTv: TextView
    lateinit var mOtherNumberTv: TextView

    lateinit var mPieChartPc: HackPieChart

    lateinit var mCustomer : TextView

    lateinit var mEmployee : TextView

    lateinit var mOther : TextView

    /**
     * These are color resource IDs, not color values, and setColors(colors, mContext) resolves
     * them. Slices take them by index, so the first three entries get these three colors in order.
     */
    private val colors = intArrayOf( R.color.color_F09711, R.color.color_FF35AA4F,  R.color.color_9B9B9B)

    /**
     * Holds the view's own copy of the last list passed to update. It is cleared and refilled each
     * time, so later changes to the caller's list do not reach the chart or the click handling.
     */
    private val mPercentVos = mutableListOf<PercentVo>()


    override fun provideLayoutResourceID(): Int {
        return  R.layout.view_reception_desk_customer_type
    }

    /**
     * Ends with showEmpty, so the view stays empty until the first update that carries data.
     */
    override fun initialize() {
        mCustomerTv = root.findViewById(R.id.view_desk_customer_type_customer_tv)
        mCustomerNumberTv = root.findViewById(R.id.view_desk_customer_type_customer_number_tv)
        mEmployeeTv = root.findViewById(R.id.view_desk_customer_type_employee_tv)
        mEmployeeNumberTv = root.findViewById(R.id.view_desk_customer_type_employee_number_tv)
        mOtherTv = root.findViewById(R.id.view_desk_customer_type_other_tv)
        mOtherNumberTv = root.findViewById(R.id.view_desk_customer_type_other_number_tv)
        mPieChartPc = root.findViewById(R.id.view_desk_customer_type_pie_chart_pc)
        mCustomer = root.findViewById(R.id.view_desk_customer_type_customer)
        mEmployee = root.findViewById(R.id.view_desk_customer_type_employee)
        mOther = root.findViewById(R.id.view_desk_customer_type_other)
        super.showTitle(false)
        super.setMargin(15,15,15,0)
        super.setBackgroundColor(Color.TRANSPARENT)
        addClickListeners()
        initLegend()
        showEmpty()
    }

    /**
     * The chart is rebuilt on both branches, so an empty list removes the old slices and sets the
     * center total to 0.
     */
    override fun update(data: List<PercentVo>) {
        mPercentVos.clear()
        mPercentVos.addAll(data)
        if(ListUtils.isEmpty(data)){
            showEmpty()
            resetTextNullData()
        }else{
            showContent()
            setTextData()
        }
        initPieChart()
    }

    /**
     * Maps list position to row: index 0 fills the customer row, 1 the employee row and 2 the
     * other row. Entries past index 2 get no row but still become slices. Because the rows are
     * reset first, a two-item list leaves the third row at 0 and 0%. Listeners are attached only
     * to rows that receive an entry.
     */
    private fun setTextData(){
        resetTextNullData()
        for(i in mPercentVos.indices){
            if(i == 0){
                mCustomerTv.text = mContext.getString(R.string.member_ship_from_number, mPercentVos[i].percent)
                mCustomerNumberTv.text = mPercentVos[i].count.toString()
                mCustomerTv.setOnClickListener(listener)
                mCustomer.setOnClickListener(listener)
                mCustomerNumberTv.setOnClickListener(listener)
            }else if(i == 1){
                mEmployeeTv.text = mContext.getString(R.string.member_ship_from_number, mPercentVos[i].percent)
                mEmployeeNumberTv.text = mPercentVos[i].count.toString()
                mEmployee.setOnClickListener(listener)
                mEmployeeTv.setOnClickListener(listener)
                mEmployeeNumberTv.setOnClickListener(listener)
            }else if(i == 2){
                mOtherTv.text = mContext.getString(R.string.member_ship_from_number, mPercentVos[i].percent)
                mOtherNumberTv.text = mPercentVos[i].count.toString()
                mOther.setOnClickListener(listener)
                mOtherTv.setOnClickListener(listener)
                mOtherNumberTv.setOnClickListener(listener)
            }
        }
    }

    /**
     * Listeners attached by an earlier update stay in place. After an empty update they find no
     * entry and do nothing.
     */
    private fun resetTextNullData(){
        mCustomerNumberTv.text = "0"
        mEmployeeNumberTv.text = "0"
        mOtherNumberTv.text = "0"
        mCustomerTv.text = "0%"
        mEmployeeTv.text = "0%"
        mOtherTv.text = "0%"
    }

    private fun initPieChart(){
        initPieParams()
        setPieData()
    }

    /**
     * Runs on every update, so the center text always shows the current total. The hole takes 75
     * percent of the radius, leaving a thin ring. Rotation is off, so the slices stay at angle 0.
     */
    private fun initPieParams(){
        val description = mPieChartPc.description
        description.isEnabled = false
        // Adds 5 dp of space above and below the pie and none at the sides.
        mPieChartPc.setExtraOffsets(0.toFloat(), 5.toFloat(), 0.toFloat(), 5.toFloat())

        mPieChartPc.dragDecelerationFrictionCoef = 0.95f
        mPieChartPc.centerText = getCenterText(mPercentVos)
        mPieChartPc.isDrawHoleEnabled = true
        mPieChartPc.setHoleColor(Color.WHITE)
        mPieChartPc.setTransparentCircleColor(Color.WHITE)
        mPieChartPc.setTransparentCircleAlpha(110)
        mPieChartPc.holeRadius = 75f
        mPieChartPc.setDrawCenterText(true)
        mPieChartPc.rotationAngle = 0f
        mPieChartPc.isRotationEnabled = false
        mPieChartPc.isHighlightPerTapEnabled = true

        // Shifts the whole chart view 10 pixels right of its laid-out position.
        mPieChartPc.translationX = 10f
    }

    private fun initLegend(){
        mPieChartPc.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        mPieChartPc.legend.yEntrySpace = 13f
        mPieChartPc.legend.xOffset = mContext.resources.getDimensionPixelOffset(R.dimen.dp10).toFloat()
        mPieChartPc.legend.form = Legend.LegendForm.CIRCLE
        mPieChartPc.legend.textSize = 14f
        mPieChartPc.legend.textColor = ContextCompat.getColor(mContext, R.color.store_home_col_black_80)
    }

    /**
     * Each entry uses its percent as the slice size, its name as the label and its count as the
     * entry's data object. For percents 50, 30 and 20, the slices take one half, three tenths and
     * one fifth of the ring. Values and labels are not drawn and the legend is switched off, so
     * the numbers appear only in the rows.
     */
    private fun setPieData(){
        val entries: ArrayList<PieEntry> = ArrayList()
        for (data: PercentVo in mPercentVos) {
            entries.add(PieEntry(data.percent.toFloat(), data.name, data.count))
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        dataSet.sliceSpace = 1f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f

        dataSet.setColors(colors, mContext)

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        data.setDrawValues(false)
        mPieChartPc.data = data
        mPieChartPc.setDrawEntryLabels(false)
        // Clears any highlighted slice, so a selection does not carry over to the new data.
        mPieChartPc.highlightValues(null)
        mPieChartPc.legend.isEnabled = false
        mPieChartPc.invalidate()
    }

    /**
     * Sums every count (for example 3, 5 and 2 give 10) and formats the total into the tip string.
     * The first and last characters keep normal size in the dark color. Everything between them is
     * 1.7 times larger, black and bold. The span ranges need a label of at least two characters.
     */
    private fun getCenterText(data: List<PercentVo>): SpannableString {
        var temp = 0
        for (percentVo in data) {
            temp += percentVo.count
        }
        val label: CharSequence = mContext.getString(R.string.str_desk_customer_type_tip, temp)
        val centerText = SpannableString(label)

        val endIndex = centerText.length

        centerText.setSpan(RelativeSizeSpan(1.0f), 0, 1, 0)
        centerText.setSpan(RelativeSizeSpan(1.0f), endIndex - 1, endIndex, 0)
        centerText.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_text_dark_color)),0, 1, 0)
        centerText.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_text_dark_color)),endIndex - 1, endIndex, 0)
        centerText.setSpan(RelativeSizeSpan(1.7f), 1, endIndex - 1, 0)
        centerText.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_text_black_color)), 1, endIndex - 1, 0)
        centerText.setSpan(StyleSpan(Typeface.BOLD), 1, endIndex - 1, 0)
        return centerText
    }

    override fun onDestroy() {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * Each row has three tappable views that map to the same list index. getOrNull skips the click
     * when the list is shorter than that index, and personIds is passed in its toString form.
     */
    private val listener = View.OnClickListener{
        when(it.id){

            R.id.view_desk_customer_type_customer,
            R.id.view_desk_customer_type_customer_tv,
            R.id.view_desk_customer_type_customer_number_tv -> {
                mPercentVos.getOrNull(0)?.let { vo -> mListener?.itemClick(vo.name, vo.personIds.toString()) }
            }
            R.id.view_desk_customer_type_employee,
            R.id.view_desk_customer_type_employee_tv,
            R.id.view_desk_customer_type_employee_number_tv -> {
                mPercentVos.getOrNull(1)?.let { vo -> mListener?.itemClick(vo.name, vo.personIds.toString()) }
            }  R.id.view_desk_customer_type_other,
            R.id.view_desk_customer_type_other_tv,
            R.id.view_desk_customer_type_other_number_tv -> {
                mPercentVos.getOrNull(2)?.let { vo -> mListener?.itemClick(vo.name, vo.personIds.toString()) }
            }
        }
    }

    // Runs after the fields above are set, so the views exist before first use
    init {
        initialize()
    }

}
