/*
 * Draws a pie chart of blacklist categories inside a member-report card, with a radio group that
 * switches between two chart modes. Setup binds the views, registers the mode handler and shows
 * the empty state. Changing the mode flips isTypeScale and asks the registered listener to fetch
 * data for that mode. Fetched results come back through update, which shows the content and
 * rebuilds the chart. isTypeScale is the state shared by the radio handler and loadNetData, and no
 * fetch happens until setNetListener has supplied a listener.
 */
package com.teldatro.blacklist.widget

import android.content.Context
import android.graphics.Color
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlacklistPieModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

/**
 * <pre>
 *     desc   : 黑名单分类分析视图饼图
 * </pre>
 */
class BlacklistTypeAnalyseView(context: Context) : BaseMemberReportNetTitleView<List<BlacklistPieModel>>(context) {
    /**
     * True while the scale button is the checked mode; it starts true and is the flag passed to
     * the listener on every fetch.
     */
    private var isTypeScale = true
    private var mNetListener: LoadNetDataListener? = null
    lateinit var mTypeSelectRg: RadioGroup
    lateinit var mTypePc: PieChart
    lateinit var mTypeScaleRb: RadioButton
    lateinit var mIdentityRatioRb: RadioButton

    init {
        // The lateinit view fields are assigned only inside initialize, so nothing may read them
        // before this call finishes.
        initialize()
    }

    override fun provideLayoutResourceID() = R.layout.view_blacklist_type_analyse

    override fun initialize() {
        setMarginTop(10)
        showTitle(false)
        mTypePc = root.findViewById(R.id.view_blacklist_type_pc)
        mTypeScaleRb = root.findViewById(R.id.view_blacklist_type_scale_rb)
        mIdentityRatioRb = root.findViewById(R.id.view_blacklist_identity_ratio_rb)
        mTypeSelectRg = root.findViewById(R.id.view_blacklist_type_select_rg)
        //添加点击监听
        addClickListeners()
        //监听切换
        mTypeSelectRg.setOnCheckedChangeListener { _, checkId ->
            isTypeScale = checkId == R.id.view_blacklist_type_scale_rb
            // Each mode switch triggers a fresh fetch; the chart only changes when update is later
            // called with the result.
            loadNetData()
        }
        // The card stays in the empty state until update first delivers data.
        showEmpty()
    }

    override fun update(datas: List<BlacklistPieModel>) {
        // Content is shown even for an empty list; initPieChart then returns early and the chart
        // keeps whatever data it had before.
        showContent()
        initPieChart(datas)
    }

    override fun loadNetData() {
        // With no listener set this does nothing, so no data is requested.
        mNetListener?.loadNetData(isTypeScale)
    }

    fun setNetListener(netListener: LoadNetDataListener?) {
        this.mNetListener = netListener
    }


    private fun initPieChart(datas: List<BlacklistPieModel>) {
        if (ListUtils.isEmpty(datas)) {
            return
        }
        val description = mTypePc.description
        description.isEnabled = false
        mTypePc.description = description
        mTypePc.invalidate()

        mTypePc.dragDecelerationFrictionCoef = 0.95f

        mTypePc.rotationAngle = 0f

        //不显示中心文字
        mTypePc.setDrawCenterText(false)

        // In percent mode the chart shows each slice as its share of the total, so the division by
        // 100 below does not change the labels.
        mTypePc.setUsePercentValues(true)
        mTypePc.setExtraOffsets(-3f, -3f, -3f, -3f)

        mTypePc.isRotationEnabled = true

        mTypePc.highlightValues(null)
        mTypePc.setDrawEntryLabels(true)
        val l = mTypePc.legend
        l.isEnabled = true

        //是否绘制PieChart内部中心是否绘制孔
        mTypePc.isDrawHoleEnabled = true
        mTypePc.holeColor = Color.parseColor("#303030")
        mTypePc.setTransparentCircleColor(Color.WHITE)
        mTypePc.setEntryLabelColor(ContextCompat.getColor(mContext, R.color.white))
        mTypePc.setEntryLabelTextSize(14f)
        //环形的半径
        mTypePc.setHoleRadius(25F)
        mTypePc.setTransparentCircleRadius(0f)
        mTypePc.setHighlightPerTapEnabled(true)
        mTypePc.setTranslationX(10f)
        // This call replaces the offsets set earlier, so only these values apply.
        mTypePc.setExtraOffsets(26f, 10f, 26f, 10f)

        val entries = mutableListOf<PieEntry>()
        datas.forEach { blacklistPieModel ->
            var value = 0f
            // For "12.5%" the value becomes 12.5 / 100 = 0.125, and "0" keeps 0. An unparsable
            // string is logged and leaves 0, yet the slice is still added.
            val valueString = blacklistPieModel.peopleNumberRate.replace("%", "")
            try {
                if ("0" != valueString) {
                    value = valueString.toFloat() / 100
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The slice label is the category, and totalPeopleNumber rides along as the entry's
            // data object.
            entries.add(PieEntry(value, blacklistPieModel.blackListType, blacklistPieModel.totalPeopleNumber))
        }

        val dataSets = PieDataSet(entries, "")
        dataSets.setDrawIcons(false)
        dataSets.setDrawValues(true)

        //扇形间隙
        dataSets.sliceSpace = 3f
        dataSets.iconsOffset = MPPointF(0f, 40f)
        dataSets.selectionShift = 5f
        dataSets.valueLinePart1OffsetPercentage = 30f
        //饼图边缘向外延伸部分的长度
        dataSets.valueLinePart1Length = 0.5f
        dataSets.valueLinePart2Length = 0.5f
        dataSets.isValueLineVariableLength = false
        dataSets.valueLineWidth = 1f
        dataSets.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSets.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSets.valueLineColor = ContextCompat.getColor(mContext, R.color.white)

        // There are eleven colours, and the data set reuses them by index when there are more
        // slices than colours.
        val colors: ArrayList<Int> = ArrayList()
        colors.add(ColorTemplate.rgb("FCEA43"))
        colors.add(ColorTemplate.rgb("F09D43"))
        colors.add(ColorTemplate.rgb("DA3C29"))
        colors.add(ColorTemplate.rgb("CC1B61"))
        colors.add(ColorTemplate.rgb("992359"))
        colors.add(ColorTemplate.rgb("642767"))
        colors.add(ColorTemplate.rgb("3453A4"))
        colors.add(ColorTemplate.rgb("036AC9"))
        colors.add(ColorTemplate.rgb("44706B"))
        colors.add(ColorTemplate.rgb("326D44"))
        colors.add(ColorTemplate.rgb("AAAF4F"))


        val legends = mTypePc.legend
        legends.textColor = ContextCompat.getColor(mContext, R.color.white)
        legends.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legends.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legends.orientation = Legend.LegendOrientation.HORIZONTAL
        legends.setWordWrapEnabled(true)
        legends.setDrawInside(false)
        legends.xEntrySpace = 5f
        legends.yEntrySpace = 0f
        legends.yOffset = 8f


        dataSets.colors = colors

        val data = PieData(dataSets)
        // Appends a percent sign to each percent value drawn on the slices.
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(10f)
        data.setValueTextColor(ContextCompat.getColor(mContext, R.color.white))
        // Assigning new data replaces the previous chart contents, and invalidate redraws the
        // chart with them.
        mTypePc.data = data
        mTypePc.invalidate()
    }

    override fun getThisChildObject() = this

    override fun onDestroy() {

    }

    /**
     * The owner implements this to load data for the requested mode, and the result reaches the
     * chart only through update.
     */
    interface LoadNetDataListener {
        fun loadNetData(isTypeScale: Boolean)
    }
}
