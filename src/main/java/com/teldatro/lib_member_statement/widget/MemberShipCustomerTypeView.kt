/*
 * Shows customer-type counts as three tappable rows plus a pie chart of their shares, inside a
 * titled member-report card. The host passes a list of PercentVo to update. The first three
 * entries fill the VIP, regular-user and new-user labels in that order. The whole list is wrapped
 * in a PieChartVo and drawn by initPieChart. Tapping a row or a slice sends a name to the
 * registered IViewCallback. initialize must run before update, because update writes to the
 * lateinit views that initialize looks up. loadNetData is empty, so data reaches this view only
 * through update.
 */
package com.teldatro.lib_member_statement.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.teldatro.lib_member_statement.R
import com.teldatro.model.membership.PercentVo
import com.teldatro.model.membership.PieChartVo
import com.teldatro.widget.BaseMemberReportNetTitleView

class MemberShipCustomerTypeView(context : Context) : BaseMemberReportNetTitleView<List<PercentVo>>(context) {

    /**
     * Optional receiver for row and slice taps; while it is null, taps do nothing.
     */
    private var callback: IViewCallback? = null
    /**
     * Holds the data from the latest update; initPieChart returns early while it is still null.
     */
    private var mPieChartVo: PieChartVo? = null

    // 回调函数
    interface IViewCallback {
        /**
         * Receives a fixed string resource when a row is tapped, or the slice label
         * (PercentVo.name) when a pie slice is tapped.
         */
        fun onItemClick(name: String)
    }

    fun setIViewCallback(callback: IViewCallback?) {
        this.callback = callback
    }

    lateinit var mUserPc: PieChart;//饼图

    lateinit var mUserTv: TextView
    lateinit var mNewUserTv: TextView
    lateinit var mVipTv: TextView

    lateinit var mUserLl: LinearLayout
    lateinit var mNewUserLl: LinearLayout
    lateinit var mVipLl: LinearLayout

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_customer_type
    }

    override fun loadNetData() {
    }


    override fun initialize() {
        // 初始化布局
        mUserPc = getRoot().findViewById(R.id.view_member_ship_statement_user_pc) as PieChart
        mUserTv = getRoot().findViewById(R.id.view_member_ship_statement_user_tv) as TextView
        mNewUserTv = getRoot().findViewById(R.id.view_member_ship_statement_new_user_tv) as TextView
        mVipTv = getRoot().findViewById(R.id.view_member_ship_statement_vip_tv) as TextView
        mUserLl = getRoot().findViewById(R.id.view_member_ship_statement_user_ll) as LinearLayout
        mNewUserLl = getRoot().findViewById(R.id.view_member_ship_statement_new_user_ll) as LinearLayout
        mVipLl = getRoot().findViewById(R.id.view_member_ship_statement_vip_ll) as LinearLayout

        setTitleFl(R.string.member_ship_from_customer_type)
        setMarginTop(10)

        addClickListeners()

        // Each listener reads callback at click time, so a callback registered after initialize
        // still receives clicks.
        mUserLl.setOnClickListener {
            if(callback != null) {
                callback!!.onItemClick(mContext.resources.getString(R.string.member_from_customer_user))
            }
        }

        mNewUserLl.setOnClickListener {
            if(callback != null) {
                callback!!.onItemClick((mContext.resources.getString(R.string.member_from_customer_new_user)))
            }
        }

        mVipLl.setOnClickListener {
            if(callback != null) {
                callback!!.onItemClick((mContext.resources.getString(R.string.member_from_customer_vip)))
            }
        }
    }

    override fun update(data: List<PercentVo>){
        showContent()
        // Position decides the label: index 0 is VIP, 1 regular users and 2 new users. Entries
        // past index 2 update no label but still become slices. With fewer than three entries, the
        // remaining labels keep their previous text.
        for ((inx, percentVo) in data.withIndex()) {
            when (inx) {
                0 -> {
                    mVipTv.text = percentVo.count.toString()
                }
                1 -> {
                    mUserTv.text = percentVo.count.toString()
                }
                2 -> {
                    mNewUserTv.text = percentVo.count.toString()
                }
            }

        }

        // The chart is rebuilt from scratch on every update, with the card title string as the
        // PieChartVo name.
        mPieChartVo = PieChartVo(mContext.getString(R.string.member_ship_from_customer_type), data)
        initPieChart()
    }

    private fun initPieChart() {
        if(mPieChartVo == null) {
            return
        }
        val description = mUserPc.description
        description.isEnabled = false
        mUserPc.description = description
        mUserPc.invalidate()

        mUserPc.dragDecelerationFrictionCoef = 0.95f
        mUserPc.rotationAngle = 0f

        mUserPc.setDrawCenterText(false)
        // With percent values on, each slice shows its share of the total of the percent fields.
        // For example, inputs 10 and 30 display as 25% and 75%.
        mUserPc.setUsePercentValues(true)
        mUserPc.setExtraOffsets(-3f, -3f, -3f, -3f)

        // 是否可以旋转
        mUserPc.isRotationEnabled = true
        // Clears any slice highlighted from earlier data, so an old selection is not carried onto
        // new entries.
        mUserPc.highlightValues(null)
        mUserPc.setDrawEntryLabels(true)

        val l = mUserPc.legend
        l.isEnabled = false

        //饼图中间的圆环
        mUserPc.setDrawHoleEnabled(true)
        mUserPc.setDrawSliceText(false)
        //孔是白色
        mUserPc.setHoleColor(Color.WHITE)
        //转盘圈子的颜色
        mUserPc.setTransparentCircleColor(Color.WHITE)
        mUserPc.setEntryLabelColor(mContext.resources.getColor(R.color.black))
        mUserPc.setEntryLabelTextSize(14f)

        //中间孔的大小
        mUserPc.holeRadius = 25f
        //转盘边缘大小
        mUserPc.transparentCircleRadius = 0f

        //设置转盘可点击
        mUserPc.isHighlightPerTapEnabled = true
        // The chart is shifted 10 pixels right after layout.
        mUserPc.translationX = 10f

        mUserPc.setExtraOffsets(26f, 10f, 26f, 10f)

        val entries = ArrayList<PieEntry>()
        //分配饼图数据
        for (percentVo in mPieChartVo!!.percentVoList) {
            // Slice size comes from percent, its label from name, and count is stored as the
            // entry's data object.
            entries.add(PieEntry(percentVo.percent, percentVo.name, percentVo.count))
        }


        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(true)
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f


        dataSet.valueLinePart1OffsetPercentage = 30f
        dataSet.valueLinePart1Length = 0.5f
        dataSet.valueLinePart2Length = 0.5f
        dataSet.isValueLineVariableLength = false

        dataSet.valueLineWidth = 1f

        // Both the label and the value are drawn outside the slice, joined by a line shaped by the
        // valueLine settings above.
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE


        dataSet.valueLineColor = mContext.resources.getColor(R.color.black)
        dataSet.valueTextColor = mContext.resources.getColor(R.color.black)

        val colors = ArrayList<Int>()

        //分配饼图颜色
        for (inx in mPieChartVo!!.percentVoList.indices) {
            when (inx) {
                0 -> colors.add(ColorTemplate.rgb("387BE3"))
                1 -> colors.add(ColorTemplate.rgb("E2862B"))
                2 -> colors.add(ColorTemplate.rgb("91C458"))
            }
        }


        dataSet.colors = colors



        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(10f)
        data.setValueTextColor(Color.BLACK)
        mUserPc.data = data

        mUserPc.invalidate()

        mUserPc.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // The cast holds because this chart only receives PieEntry data. The label passed
                // on is the PercentVo name, which need not match the row strings.
                val entry = e as PieEntry
                if(callback != null) {
		            callback!!.onItemClick(entry.getLabel())
                }
            }

            // Deselecting a slice sends nothing to the callback.
            override fun onNothingSelected() {

            }
        })
    }

    override fun onDestroy() {

    }

    /**
     * Returns this view itself to the base class.
     */
    override fun getThisChildObject(): Any {
        return this
    }
}
