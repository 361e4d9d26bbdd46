/*
 * Draws the member age distribution as a donut pie chart inside a titled report card and reports
 * which slice the user taps. initialize binds the chart, sets the title and margin, and update
 * stores a non-empty PercentVo list and rebuilds the chart before showing content; an empty list
 * shows the empty state instead. initPieChart styles the chart, turns each PercentVo into a slice,
 * applies a 20-color palette, percent formatting and a bottom legend, then attaches the data and a
 * selection listener. A tapped slice's label goes to the IViewCallback given to setIViewCallback,
 * if one is set.
 */
package com.teldatro.lib_member_statement.widget

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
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
import com.teldatro.widget.BaseMemberReportNetTitleView

/**
 * 会员年龄分布统计
 */
class MemberCustomerAgeView(context: Context) : BaseMemberReportNetTitleView<List<PercentVo>>(context) {
    /**
     * Stays null until setIViewCallback is called; slice taps are ignored until then.
     */
    private var callback: IViewCallback? = null
    /**
     * Assigned in initialize, so initPieChart must not run before initialize or it throws.
     */
    lateinit var mAgePc: PieChart
    /**
     * Holds the last non-empty list passed to update, which initPieChart reads.
     */
    private var mData: List<PercentVo>? = null

    fun setIViewCallback(callback: IViewCallback) {
        this.callback = callback
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_customer_age
    }
    override fun getThisChildObject(): Any = this

    override fun initialize() {
        mAgePc = root.findViewById(R.id.view_member_ship_statement_age_pc)
        setTitleFl(R.string.member_ship_from_customer_age)
        setMarginTop(10)
        addClickListeners()
    }

    override fun update(data: List<PercentVo>) {
        // An empty list does not clear mData or rebuild the chart; only the empty state is shown.
        if(data.isNotEmpty()){
            mData = data
            initPieChart()
            showContent()
        }else{
            showEmpty()
        }
    }

    override fun loadNetData() {

    }

    private fun initPieChart() {
        if(mData == null) {
            showEmpty()
        }
        mAgePc.description.isEnabled = false
        //拖动减速摩擦系数
        mAgePc.dragDecelerationFrictionCoef = 0.95f
        //开始绘制时相对于x轴位移的角度
        mAgePc.rotationAngle = 0f

        // 不显示中心文本   true 则可以显示文本
        mAgePc.setDrawCenterText(false)
        //显示对应百分比
        mAgePc.setUsePercentValues(true)
        //设置偏移值
        mAgePc.setExtraOffsets(-3f, -3f, -3f, -3f)
        //设置是否可旋转
        mAgePc.isRotationEnabled = true
        //不突出显示某个值
        mAgePc.highlightValues(null)
        //设置是否可显示标签
        mAgePc.setDrawEntryLabels(true)
        //设置中空圆
        mAgePc.setDrawHoleEnabled(true)
        //设置是否显示文本
        mAgePc.setDrawSliceText(false)
        //设置中空圆是用什么颜色来绘制
        mAgePc.setHoleColor(Color.WHITE)
        //设置环装颜色
        mAgePc.setTransparentCircleColor(Color.WHITE)
        // This label color and size are replaced further down by black at 6f, and entry labels are
        // switched off before the data is attached.
        mAgePc.setEntryLabelColor(ContextCompat.getColor(mContext,R.color.black))
        mAgePc.setEntryLabelTextSize(14f)
        //设置中空圆的半径
        mAgePc.holeRadius = 25f
        //设置环形的半径
        mAgePc.transparentCircleRadius = 0f
        //设置是否可高亮点击
        mAgePc.setHighlightPerTapEnabled(true)
        //平移X
        mAgePc.translationX = 10f
        // 左,上,右,下
        mAgePc.setExtraOffsets(26f, 10f, 26f, 10f)

        //设置数据
        val entries = ArrayList<PieEntry>()
        for (data in mData!!) {
            // The value is the raw percent, the label is the PercentVo name and count rides along
            // as the entry's data; because percent values are on, each slice shows its share of
            // the total, so raw values 30 and 10 display as 75% and 25%.
            entries.add(PieEntry(data.percent.toFloat(), data.name, data.count))
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false) //是否显示图标
        dataSet.setDrawValues(true) //是否显示文字
        dataSet.sliceSpace = 5f
        //图标偏移
        dataSet.iconsOffset = MPPointF(0f, 70f)
        //点击时的偏移量
        dataSet.selectionShift = 5f
        //设置线
        dataSet.valueLinePart1OffsetPercentage = 55f
        // Both leader-line segments use the same fixed length, since variable length is turned off
        // below.
        dataSet.valueLinePart1Length = 0.8f
        dataSet.valueLinePart2Length = 0.8f
        dataSet.isValueLineVariableLength = false
        //设置线的粗细
        dataSet.valueLineWidth = 1f //线的宽度
        // Names and values are both drawn outside the ring on the leader lines set above.
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE //把文字移动到圈外
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        //设置线的颜色
        dataSet.valueLineColor = ContextCompat.getColor(mContext,R.color.black)
        //设置value字体颜色
        dataSet.valueTextColor = ContextCompat.getColor(mContext,R.color.black)

        //设置饼状图的颜色
        val colors = ArrayList<Int>()
        // Slices take these colors in order and wrap around to the first color when there are more
        // than 20 slices.
        colors.add(ColorTemplate.rgb("FFF0827B"))//红色
        colors.add(ColorTemplate.rgb("FFE85D9D"))//明红
        colors.add(ColorTemplate.rgb("FFCF8242"))//棕
        colors.add(ColorTemplate.rgb("FFDFB165"))//土棕
        colors.add(ColorTemplate.rgb("FFD2B044"))//明黄
        colors.add(ColorTemplate.rgb("FFB9D300"))//黄
        colors.add(ColorTemplate.rgb("FFA0935E"))//深黄
        colors.add(ColorTemplate.rgb("FF80ABA9"))//灰绿
        colors.add(ColorTemplate.rgb("FF00A481"))//墨绿
        colors.add(ColorTemplate.rgb("FF5A7E92"))
        colors.add(ColorTemplate.rgb("FF82A2D9"))//淡蓝
        colors.add(ColorTemplate.rgb("FF57B8C7"))//淡青
        colors.add(ColorTemplate.rgb("FFA69ABE"))
        colors.add(ColorTemplate.rgb("FFC783AF"))
        colors.add(ColorTemplate.rgb("FFC5B669"))
        colors.add(ColorTemplate.rgb("FF9ED8F0"))
        colors.add(ColorTemplate.rgb("FFE6ABBF"))
        colors.add(ColorTemplate.rgb("FF53B3E6"))
        colors.add(ColorTemplate.rgb("FFBAA0E7"))
        colors.add(ColorTemplate.rgb("FFF7B669"))//橙色
        dataSet.colors = colors

        // PercentFormatter adds a percent sign to the computed shares.
        val data = PieData(dataSet)
        //设置显示文字的格式
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(ContextCompat.getColor(mContext,R.color.black))
        // This overrides the earlier setting, so age names appear only in the legend and beside
        // values, not on the slices.
        mAgePc.setDrawEntryLabels(false)
        mAgePc.highlightValues(null)
        mAgePc.invalidate()

        //设置显示图例
        val l = mAgePc.legend
        // The legend lists one entry per slice, wraps onto new lines and sits centered below the
        // ring.
        l.textColor = ContextCompat.getColor(mContext,R.color.member_black)
        //显示位置
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM //中间靠下
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER //居中
        //显示方向
        l.orientation = Legend.LegendOrientation.HORIZONTAL //水平
        //是否绘制在图表里面
        l.setWordWrapEnabled(true)
        l.setDrawInside(false)
        l.xEntrySpace = 5f
        l.yEntrySpace = 0f
        l.yOffset = 8f
        mAgePc.notifyDataSetChanged()
        //自定义字体颜色
        mAgePc.setEntryLabelColor(Color.BLACK)
        //设置大小
        mAgePc.setEntryLabelTextSize(6f)
        //让饼显示颜色设置生效
        mAgePc.data = data

        // This redraw uses the data attached just above; the earlier invalidate and
        // notifyDataSetChanged run before any data is set.
        mAgePc.invalidate()

        // Each rebuild replaces the listener, so a chart has only one active listener at a time.
        mAgePc.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                val pieEntry = e as PieEntry
                if (null != callback) {
                    // The label is the PercentVo name given when the slice was built.
                    callback!!.onItemClick(pieEntry.label)
                }
            }
            override fun onNothingSelected() {

            }
        })
    }

    override fun onDestroy() {

    }

    /**
     * Implemented by the host to react when an age slice is tapped.
     */
    interface IViewCallback {
        fun onItemClick(name:String)
    }
}
