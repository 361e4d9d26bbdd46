/*
 * Shows one person's sales summary for the current year: a head image, the name, the current
 * month's target and reached amounts, month and year rankings with rise or decline icons, and a
 * line chart of monthly values. The caller must call setUserCode and setUserName before initialize
 * runs, because initialize sends the code with the detail request and setUi shows the stored name.
 * initialize binds the views, records the current year and month, configures the chart, and then
 * asks the presenter for the person's yearly sales detail. setUi and updateChartData are the view
 * callbacks that fill the header and the chart, and the chart's marker shows both series' values
 * for a tapped month.
 */
package com.teldatro.crm.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmPersonView
import com.teldatro.crm.presenter.CrmPersonPresenter
import com.teldatro.model.ungroup.CrmPersonSalesDetailBean
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils
import java.util.Calendar

class CrmPersonFragment : BaseMvpFragment<ICrmPersonView, CrmPersonPresenter>(), ICrmPersonView {


    private lateinit var monthReachTv: TextView
    private lateinit var monthTargetTv: TextView
    private lateinit var monthRankingTv: TextView
    private lateinit var yearRankingTv: TextView
    private lateinit var nameTv: TextView
    private lateinit var headIv: ImageView
    private lateinit var personLineChart: LineChart
    /**
     * These are cached by initChart and stay null until it runs; updateChartData dereferences
     * xAxis with !!, so the chart must be configured before any data arrives.
     */
    private var xAxis: XAxis? = null                // x轴
    private var leftYAxis: YAxis? = null            // 左侧Y轴
    private var rightYaxis: YAxis? = null           // 右侧Y轴
    private var legend: Legend? = null              // 图例
    private var limitLine: LimitLine? = null
    /**
     * Taken once when the fragment is created. initialize derives year and a 1-based month from
     * it: Calendar.MONTH is 0-based, so March gives 2 + 1 = 3.
     */
    private var calendar: Calendar = Calendar.getInstance()
    private var year = 0
    private var month = 0
    /**
     * Both default to empty. The code is sent with the detail request in initialize, so an empty
     * value is sent if setUserCode was not called first.
     */
    private var userCode=""
    private var userName=""

    override fun createPresenter(): CrmPersonPresenter {
        return CrmPersonPresenter()
    }

    fun setUserCode(userCode:String){
        this.userCode=userCode
    }

    fun setUserName(userName:String){
        this.userName=userName
    }
    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_crm_person
    }

    /**
     * Views are bound before initChart because it uses the lateinit personLineChart, which would
     * throw if it had not been assigned yet.
     */
    override fun initialize() {

        addEvents()

        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1

        initChart()

        presenter?.initialize()
        presenter?.getPersonSalesDetail(requireActivity(),this, userCode, year.toString() + "")

    }

    /**
     * This only looks up views from rootView and registers no listeners.
     */
    private fun addEvents() {
        personLineChart = rootView.findViewById(R.id.linechart_crm_person)
        headIv = rootView.findViewById(R.id.iv_crm_person_head)
        nameTv = rootView.findViewById(R.id.tv_crm_person_name)
        monthReachTv = rootView.findViewById(R.id.tv_crm_person_month_reach)
        monthTargetTv = rootView.findViewById(R.id.tv_crm_person_month_target)
        monthRankingTv = rootView.findViewById(R.id.tv_crm_person_month_ranking)
        yearRankingTv = rootView.findViewById(R.id.tv_crm_person_year_ranking)

    }

    /**
     * Finds where the current month sits in the categories by comparing text. For example, month 3
     * matches the category "3". If several entries match, the last one is kept.
     */
    override fun setUi(crmPersonSalesDetailBean: CrmPersonSalesDetailBean?) {

        var index=-1;
        for(i in crmPersonSalesDetailBean!!.month_data.categories.indices){
            if (crmPersonSalesDetailBean.month_data.categories[i]==""+month){
                index=i
            }
        }

        GlideUtils.createCircle(activity,crmPersonSalesDetailBean.head_url,R.drawable.my_face,headIv)
        nameTv.text=userName


        // series[0] is read as the target and series[1] as the reached amount, both at the month's
        // index. Each value is turned into a float, has its redundant zeros removed, is formatted
        // to 2 places, and gets the unit string appended. Any failure, including no matching month
        // (index -1 throws on list access), falls to the catch, which shows zero in both fields.
        try {
            monthTargetTv.text=StringUtils.formatENotationString(StringUtils.deleteRedundancyZero(""+crmPersonSalesDetailBean.month_data.series[0].data[index].toFloat())?.toFloat(),2)+mActivity.getString(R.string.crm_ten_thouand)
            monthReachTv.text=StringUtils.formatENotationString(StringUtils.deleteRedundancyZero(""+crmPersonSalesDetailBean.month_data.series[1].data[index].toFloat())?.toFloat(),2)+mActivity.getString(R.string.crm_ten_thouand)

            if(index==-1){
                monthReachTv.text="0"+mActivity.getString(R.string.crm_ten_thouand)
                monthTargetTv.text="0"+mActivity.getString(R.string.crm_ten_thouand)
            }
        }catch (e:Exception){
            e.printStackTrace()
            monthReachTv.text="0"+mActivity.getString(R.string.crm_ten_thouand)
            monthTargetTv.text="0"+mActivity.getString(R.string.crm_ten_thouand)
        }



        // A ranking type of -1 puts the decline icon on the right of the text and 1 puts the rise
        // icon there. Any other value leaves the drawable as it was.
        monthRankingTv.text= "" + crmPersonSalesDetailBean.month_ranking
        yearRankingTv.text= "" + crmPersonSalesDetailBean.year_ranking

        if (crmPersonSalesDetailBean.month_ranking_type == -1) {
            monthRankingTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.crm_person_decline, 0)
        }
        if (crmPersonSalesDetailBean.month_ranking_type == 1) {
            monthRankingTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.crm_person_rise, 0)
        }
        if (crmPersonSalesDetailBean.year_ranking_type == -1) {
            yearRankingTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.crm_person_decline, 0)
        }
        if (crmPersonSalesDetailBean.year_ranking_type == 1) {
            yearRankingTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.crm_person_rise, 0)
        }
    }

    /**
     * The marker gets both entry lists so that a tap can show reach and target together. Forcing
     * the label count to the number of reach entries spaces exactly one label per data point.
     * notifyDataSetChanged recalculates the bounds of the new data before invalidate redraws the
     * chart.
     */
    override fun updateChartData(lineData: LineData?, reachEntryList: List<Entry>?, targetEntrList: List<Entry>?) {
        val view: MarkerView = MonthMarkerView(activity, R.layout.flow_markview_v2, reachEntryList, targetEntrList)
        xAxis!!.setLabelCount(reachEntryList!!.size, true)
        view.setChartView(personLineChart)
        personLineChart.marker = view

        // set data
        personLineChart.data = lineData
        personLineChart.notifyDataSetChanged()
        personLineChart.invalidate()   //刷新Chart

    }



    /**
     * setDrawBorders is called twice in this method; the later false is the one that takes effect.
     * Touch stays enabled so the marker can appear, while drag and scale are off, which keeps the
     * whole year in view.
     */
    private fun initChart() {
        // 背景颜色
        personLineChart.setDrawGridBackground(false)
        // 显示边框
        personLineChart.setDrawBorders(true)
        // 禁止拖曳
        personLineChart.setDragEnabled(false)
        // 设置是否可以触摸
        personLineChart.setTouchEnabled(true)
        // 添加动画（时间毫秒）
        personLineChart.animateY(2500)
        // X轴动画
        personLineChart.animateX(1500)
        // 不可X轴缩放
        personLineChart.setScaleXEnabled(false)
        // 不可Y轴缩放
        personLineChart.setScaleYEnabled(false)
        // 不显示边框
        personLineChart.setDrawBorders(false)
        // 设置描述
        val description = Description()
        // An empty description text hides the library's default chart description.
        description.text = ""
        description.textSize = 12f
        description.setPosition(0f, 0f)
        personLineChart.description = description
        xAxis = personLineChart.xAxis
        leftYAxis = personLineChart.axisLeft
        rightYaxis = personLineChart.axisRight

        // x 轴样式设置
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 stops the axis from producing fractional month steps, which
        // MonthAxisValueFormatter would otherwise round into duplicate labels.
        xAxis?.granularity = 1f // minimum axis-step (interval) is 1

        // y轴样式设置
        leftYAxis?.setDrawAxisLine(false)
        rightYaxis?.setDrawAxisLine(false)
        // Only the left axis shows values, with dashed grid lines drawn as 10-pixel dashes and
        // 10-pixel gaps.
        rightYaxis?.isEnabled = false
        xAxis?.setDrawGridLines(false)
        xAxis?.valueFormatter = MonthAxisValueFormatter(activity)
        leftYAxis?.enableGridDashedLine(10f, 10f, 0f)

        // 折线图例 标签 设置
        legend = personLineChart.legend
        legend?.form = Legend.LegendForm.LINE
        legend?.textSize = 12f
        // 显示位置 底部居中
        legend?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend?.orientation = Legend.LegendOrientation.HORIZONTAL
        // The legend sits below the plot area, so it never covers the lines.
        legend?.setDrawInside(false)

    }


    /**
     * These view and base-class hooks have no behaviour here: no toasts are shown, fetchData does
     * nothing, and forceFetchData reports false.
     */
    override fun showToast(msg: String?) {

    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {
    }


    /**
     * context is read with !!, so this formatter must be created while the fragment still has an
     * activity.
     */
    inner class MonthAxisValueFormatter(var context: Context?) : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {

            // The float is printed as a whole number, so 3f shows as "3" followed by the month text.
            return Math.round(value).toString() + context!!.getString(R.string.crm_month)
        }

    }

    /**
     * Shows the reach and target values for the highlighted month. It relies on the two lists
     * being aligned, so that the same index refers to the same month in both.
     */
    inner class MonthMarkerView(mContext: Context?, layoutResource: Int, reachEntryList: List<Entry?>?, targetEntrList: List<Entry?>?) : MarkerView(mContext, layoutResource) {
        private val mContext: Context? = mContext
        private var reachTv: TextView? = null
        private var targetTv: TextView? = null
        private val reachEntryList: List<Entry?>?
        private val targetEntrList: List<Entry?>?
        private var reachNumTv: TextView? = null
        private var targetNumTv: TextView? = null
        private val mOffset2: MPPointF = MPPointF()


        init {
            this.reachEntryList = reachEntryList
            this.targetEntrList = targetEntrList
            initView()
        }

        fun initView() {
            targetTv = findViewById(R.id.tv_homev2_markview_flow)
            targetTv?.apply {
                text = getString(R.string.crm_month_target) + ":"
            }
            reachTv = findViewById(R.id.tv_homev2_markview_sale)
            reachTv?.apply {
                text = getString(R.string.crm_month_rearch) + ":"
            }
            targetNumTv = findViewById<View>(R.id.homev2_markview_tv_flow) as TextView
            reachNumTv = findViewById<View>(R.id.homev2_markview_tv_sale) as TextView
        }

        /**
         * Matches the highlighted entry to a position in reachEntryList by its x value, keeping
         * the last match. It then reads both lists at that position, so a tap on either line shows
         * the values for the same month.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // 根据选中点的 x 坐标找到对应的数据下标
            var mIndex = -1
            for (index in reachEntryList!!.indices) {
                if ((e.x == reachEntryList[index]!!.x)) {
                    mIndex = index
                }
            }
            reachNumTv!!.text = StringUtils.formatENotationString(StringUtils.deleteRedundancyZero("" + reachEntryList[mIndex]!!.y)?.toFloat(),2)+getString(R.string.crm_ten_thouand)
            targetNumTv!!.text = StringUtils.formatENotationString(StringUtils.deleteRedundancyZero("" + targetEntrList!![mIndex]!!.y)?.toFloat(),2)+ getString(R.string.crm_ten_thouand)
            // 重新布局
            super.refreshContent(e, highlight)
        }

        /**
         * This centres the marker horizontally above the point. For example, a 200×80 marker gives
         * an offset of (-100, -80).
         */
        override fun getOffset(): MPPointF? {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())

        }
    }
}
