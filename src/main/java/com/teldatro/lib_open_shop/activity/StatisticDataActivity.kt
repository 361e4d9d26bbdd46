/*
 * Shows shop-opening statistics: four counts for a chosen date range, a short list of open tasks,
 * a monthly line chart, and year and month target progress bars. initViews sets up the list and a
 * current-month default range, then asks the presenter for four loads; the StatisticView callbacks
 * below fill the views with whatever they receive. A filter view hosted in an end-side drawer
 * changes startTime and endTime, relabels the time filter and reloads only the counts. Each count
 * card opens ShopOpenMoreShopActivity with a DATA_TYPE code and the current range, so those clicks
 * depend on startTime and endTime staying in step with the filter.
 */
package com.teldatro.lib_open_shop.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.OpenTaskMoreAdapter
import com.teldatro.lib_open_shop.bean.AimBean
import com.teldatro.lib_open_shop.bean.ChartDataModel
import com.teldatro.lib_open_shop.bean.OpenTaskBean
import com.teldatro.lib_open_shop.bean.StatisticDataModel
import com.teldatro.lib_open_shop.databinding.ActivityStatisticAnalysisBinding
import com.teldatro.lib_open_shop.presenter.StatisticPresenter
import com.teldatro.lib_open_shop.view.StatisticView
import com.teldatro.lib_open_shop.widget.OpenShopStaticFlowDataFilterView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil

class StatisticDataActivity : BaseMvpActivity<StatisticView,StatisticPresenter>(),
    StatisticView {
    private lateinit var binding:ActivityStatisticAnalysisBinding
    private lateinit var adapter:OpenTaskMoreAdapter
    private lateinit var filterView:OpenShopStaticFlowDataFilterView
    /**
     * Empty until initViews sets them to the current month's first and last day; after that only
     * the filter callback changes them, and the four count-card clicks read them.
     */
    private var startTime = ""
    private var endTime = ""
    override fun getIntentData(bundle: Bundle?) {}

    override fun addContentView() {
        binding = ActivityStatisticAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener{ finish() }
        // Unlike the count cards, this entry always sends the current month's range, whatever the
        // filter currently shows.
        binding.flMoreData.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE",2)
            bundle.putString("START_TIME",TimeUtil.getCurrentMonthFirstDay())
            bundle.putString("END_TIME",TimeUtil.getCurrentMonthLastDay())
            IntentUtils.readyGo(this@StatisticDataActivity,ShopOpenMoreShopActivity::class.java,bundle)
        }
        // Each count card sends its own DATA_TYPE code (0 to 3) together with the active filter
        // range.
        binding.llContentPartPrepare.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE",0)
            bundle.putString("START_TIME",startTime)
            bundle.putString("END_TIME",endTime)
            IntentUtils.readyGo(this@StatisticDataActivity,ShopOpenMoreShopActivity::class.java,bundle)
        }
        binding.llContentPartAlreadyOpen.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE",1)
            bundle.putString("START_TIME",startTime)
            bundle.putString("END_TIME",endTime)
            IntentUtils.readyGo(this@StatisticDataActivity,ShopOpenMoreShopActivity::class.java,bundle)
        }
        binding.llContentPartNotOpenYet.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE",2)
            bundle.putString("START_TIME",startTime)
            bundle.putString("END_TIME",endTime)
            IntentUtils.readyGo(this@StatisticDataActivity,ShopOpenMoreShopActivity::class.java,bundle)
        }
        binding.llContentPartOverTimeOpen.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE",3)
            bundle.putString("START_TIME",startTime)
            bundle.putString("END_TIME",endTime)
            IntentUtils.readyGo(this@StatisticDataActivity,ShopOpenMoreShopActivity::class.java,bundle)
        }

        // While any part of the big header title is still on screen inside the scroll, the compact
        // toolbar name stays hidden; once the title scrolls fully out, the name is shown.
        binding.nsScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val bigTitleRect  = Rect()
            // getLocalVisibleRect overwrites this rect, so only its Boolean result decides the
            // visibility.
            binding.tvBigHeaderTitle.getHitRect(bigTitleRect)
            if (binding.tvBigHeaderTitle.getLocalVisibleRect(bigTitleRect)){
                binding.tvGlobalName.visibility = View.GONE
            }else{
                binding.tvGlobalName.visibility = View.VISIBLE
            }
        })


        binding.rlPlanProgressTitle.setOnClickListener {
            IntentUtils.readyGo(this,ShopOpenMonthTargetPlanActivity::class.java)
        }
        // Runs when a filter is chosen: it first toggles the drawer, which closes it because the
        // filter is shown inside it, then stores the new range, sets the label by type and reloads
        // the counts.
        filterView = OpenShopStaticFlowDataFilterView(this){startTimeState, endTimeState, type->
            toggleRightSliding()
            startTime = startTimeState
            endTime = endTimeState
            when(type){
                0 -> binding.tvTimeFilter.text = getString(R.string.all)
                1 -> {
                    val yearMonth = StringBuilder()
                    // Expects a year-month-day string; split[0] is the year and toInt drops a
                    // leading zero from the month, so "03" shows as 3. A string with fewer than
                    // two parts would throw here.
                    val split = startTimeState.split("-")
                    val format = String.format(getString(R.string.year_month), split[0], split[1].toInt().toString())
                    yearMonth.append(format)
                    binding.tvTimeFilter.text = yearMonth
                }
                2 ->{
                    val customDate = StringBuilder()
                    // Hyphens are removed from each date and the two are joined by one hyphen, so
                    // the label reads as the start digits, a hyphen, then the end digits.
                    customDate.append(startTimeState.replace("-",""))
                                .append("-")
                                .append(endTimeState.replace("-",""))
                    binding.tvTimeFilter.text = customDate
                }
            }
            // Type 0 still passes its range strings through; only the counts are reloaded, while
            // the list, chart and targets keep their first load.
            presenter.getStatisticData(startTimeState,endTimeState)
        }
        binding.llFilterView.addView(filterView.binding.root,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
        // Marking the host clickable makes taps on empty parts of the drawer panel land on it
        // instead of on the views beneath.
        binding.llFilterView.isClickable = true
        binding.tvTimeFilter.setOnClickListener {
            toggleRightSliding()
        }
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .titleBar(binding.rlTagHeader, false)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .init()
        adapter = OpenTaskMoreAdapter(this,object: OpenTaskMoreAdapter.CallBack{
            override fun taskClick(task: OpenTaskBean) {
                val bundle = Bundle()
                bundle.putString("TEMPLATE_ID",task.id)
                bundle.putString("TASK_NAME",task.depName)
                IntentUtils.readyGo(this@StatisticDataActivity,OpenShopTaskDetailActivity::class.java,bundle)
            }

        })
        adapter.setShowDivider(true)
        binding.rvPartOpenTaskShop.layoutManager = LinearLayoutManager(this)
        binding.rvPartOpenTaskShop.adapter = adapter

        // default show
        val yearMonth = StringBuilder()
        // The month number is passed without zero padding, which matches the label that the type 1
        // filter builds.
        val format = String.format(getString(R.string.year_month), TimeUtil.getCurrYearNumber().toString(), TimeUtil.getCurrMonthNumber().toString())
        yearMonth.append(format)
        binding.tvTimeFilter.text = yearMonth
        startTime = TimeUtil.getCurrentMonthFirstDay()
        endTime = TimeUtil.getCurrentMonthLastDay()
        // Four independent loads; each result arrives through its own callback below, in no order
        // this activity relies on.
        presenter.getStatisticData(startTime,endTime)
        presenter.getData()
        presenter.getChartData()
        presenter.getAmiData()
    }

    override fun getOpenList(openList: List<OpenTaskBean>) {
       // Shows at most five tasks. With seven, the first five are listed and the More entry
       // appears; with exactly five, all are listed and More is hidden.
       if(openList.size > 5){
           binding.flMoreData.visibility = View.VISIBLE
           adapter.refreshList(openList.subList(0,5))
       }else{
           binding.flMoreData.visibility = View.GONE
           adapter.refreshList(openList)
       }
    }

    override fun getStatisticData(data: StatisticDataModel?) {
       // A null model leaves the previously shown numbers unchanged.
       data?.let {
           binding.tvPrepareNum.text = it.preparingDepNum.toString()
           binding.tvOpenedNum.text = it.openDepNum.toString()
           binding.tvOpenNum.text = it.prepareOpenNum.toString()
           binding.tvOverdueNum.text = it.overdueNum.toString()
       }
    }

    override fun chartData(chartDataList: List<ChartDataModel>) {
       // An empty list leaves the chart untouched, so it keeps earlier data or its no-data text.
       if(!chartDataList.isNullOrEmpty()){
           initLineChart(chartDataList)
       }
    }

    override fun aimData(data: AimBean?) {
        data?.run {
            //Initialize display time
            val currentYear = TimeUtil.getCurrYearNumber().toString()
            val currentMonth = TimeUtil.getCurrMonthNumber()
            // Pads single-digit months, so month 3 becomes "03" and the label reads as the year, a
            // hyphen and "03".
            val monthValue: String? = if (currentMonth < 10) {
                "0$currentMonth"
            } else {
                "" + currentMonth
            }
            binding.tvYearStr.text = currentYear
            binding.tvMonthStr.text = "$currentYear-$monthValue"

            //init yearProgress
            binding.tvYearFinishCount.text = "$yearCount/$yearTarget"
            //The maximum value of progress bar is judged by target value or actual value
            when {
                // The bar maximum is the larger of count and target, so progress never exceeds it.
                // Count 12 against target 10 gives max 12 and a full bar; count 4 against target
                // 10 gives a bar 40% full.
                yearCount > yearTarget -> {
                    binding.barYearProgress.max = yearCount
                }
                else -> {
                    binding.barYearProgress.max = yearTarget
                }
            }
            binding.barYearProgress.progress = yearCount
            //init monthProgress
            binding.tvMonthFinish.text = "$monthCount/$monthTarget"
            // Same rule as the year bar, applied to the month values.
            when {
                monthCount > monthTarget -> {
                    binding.barMonthProgress.max = monthCount
                }
                else -> {
                    binding.barMonthProgress.max = monthTarget
                }
            }
            binding.barMonthProgress.progress = monthCount
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): StatisticPresenter {
        return StatisticPresenter()
    }
    /**
     * Configures the whole chart on every call and replaces its data, so repeated results do not
     * stack.
     */
    private fun initLineChart(chartDataList: List<ChartDataModel>){

        binding.prepareNumChart.description.isEnabled = false
        binding.prepareNumChart.setBackgroundColor(Color.WHITE)
        binding.prepareNumChart.setDrawGridBackground(false)
        binding.prepareNumChart.setDrawBarShadow(false)
        binding.prepareNumChart.isHighlightFullBarEnabled = false
        binding.prepareNumChart.setScaleEnabled(false)

        // Clears any highlight left from earlier data, so a stale marker is not drawn over the new
        // line.
        binding.prepareNumChart.highlightValue(null)
        //no-data text and marker
        binding.prepareNumChart.setNoDataText(getString(R.string.flow_none))
        binding.prepareNumChart.setNoDataTextColor(ContextCompat.getColor(this,R.color.main_text_yellow_color))
        val mv = MarkerView(this, R.layout.item_chart_mark)
        val tvMarkDate = mv.findViewById<TextView>(R.id.tv_mark_date)
        val tvMarkValue = mv.findViewById<TextView>(R.id.tv_mark_value)
        // Shifts the marker left by its own width and up by 1.2 times its height, so it sits above
        // and to the left of the touched point.
        mv.setOffset(-mv.measuredWidth.toFloat(), (-mv.measuredHeight * 1.2).toFloat())
        binding.prepareNumChart.marker = mv
        binding.prepareNumChart.setOnChartValueSelectedListener(object: OnChartValueSelectedListener{

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let {

                    // Entry x is the list index assigned in generateLineData, so it maps back to
                    // the source item. monthStr is expected to have the form year/month; a leading
                    // zero is dropped, so "07" shows as 7. A month part shorter than two
                    // characters that starts with "0" would throw here.
                    val split = chartDataList[it.x.toInt()].monthStr.split("/")
                    var monthStr = split[1]
                    val array = monthStr.toCharArray()
                    monthStr = if(array[0].toString() == "0"){
                        "" + array[1]
                    }else{
                        split[1]
                    }
                    tvMarkDate.text = split[0] +getString(R.string.year) + monthStr + getString(R.string.month)
                    tvMarkValue.text = chartDataList[it.x.toInt()].monthData.toString()
                }


            }

            override fun onNothingSelected() {
            }
        })

        val legend = binding.prepareNumChart.legend
        // The single data set has an empty label and no legend form, so the legend shows nothing
        // visible.
        legend.form = Legend.LegendForm.NONE
        legend.isWordWrapEnabled = true
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        val y_right = binding.prepareNumChart.axisRight
        y_right.setDrawGridLines(false)
        y_right.isEnabled = false
        // Both y axes are disabled, so values can only be read through the marker.
        val y_left = binding.prepareNumChart.axisLeft
        y_left.setDrawGridLines(false)
        y_left.isEnabled = false
        val x = binding.prepareNumChart.xAxis
        x.setDrawGridLines(true)
        x.enableGridDashedLine(10f, 10f, 0f)
        x.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps axis labels on whole indices, one per list item.
        x.granularity = 1f
        x.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The modulo wraps any axis position into a valid index, so with six items a value
                // of 7 reads item 1. The text after the last slash then loses a leading zero and
                // gets the month suffix.
                val mod = value % chartDataList.size
                val monthStr  = chartDataList[mod.toInt()].monthStr
                var str = monthStr.substring(monthStr.lastIndexOf("/") + 1)
                val array = str.toCharArray()
                str = if(array[0].toString() == "0"){
                    array[1].toString() + getString(R.string.month)
                }else{
                    str + getString(R.string.month)
                }
               return str
            }
        }
        // Only line data is set on the combined chart.
        var data = CombinedData()
            data.setData(this.generateLineData(chartDataList))
        binding.prepareNumChart.data = data
        binding.prepareNumChart.invalidate()
    }

    private fun generateLineData(chartDataList: List<ChartDataModel>): LineData {
        val d = LineData()
        val entries = ArrayList<Entry>()

        // x runs from 0 to size minus 1, which both the marker lookup and the axis formatter use
        // as list indices.
        for (index in 0 until chartDataList.size) {
            entries.add(Entry(index.toFloat(),chartDataList[index].monthData.toFloat()))
        }

        val set = LineDataSet(entries, "")
        set.color = ContextCompat.getColor(this,R.color.color_37CCF8)
        set.lineWidth = 4f
        set.circleRadius = 2f
        set.setDrawCircleHole(false)
        set.setCircleColor(ContextCompat.getColor(this, R.color.color_37CCF8))
        // Draws a smoothed curve with a filled area under it in a second color; point values are
        // not drawn as text.
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawValues(false)
        set.valueTextSize = 10f
        set.fillColor = ContextCompat.getColor(this, R.color.color_4AE4B9)
        set.setDrawFilled(true)
        d.addDataSet(set)
        return d
    }

    /**
     * Closes the end drawer if it is open and otherwise opens it; both the time label tap and the
     * filter callback go through here.
     */
    private fun toggleRightSliding(){
        if (binding.drawerLayoutFilter.isDrawerOpen(Gravity.END)) {
            binding.drawerLayoutFilter.closeDrawer(Gravity.END)
            return
        }
        binding.drawerLayoutFilter.openDrawer(Gravity.END)
    }
}
