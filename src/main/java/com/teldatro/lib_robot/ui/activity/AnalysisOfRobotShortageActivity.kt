/*
 * Shows a store's robot out-of-stock analysis: three summary counters, a shelf table, a top-goods
 * table and one shared line chart that shows either shelf or goods series. initViews registers a
 * LiveData observer on the period tab. Each emission works out a date range and asks the presenter
 * for the summary, the shelf detail and the top 10 goods. The 7-day goods trend, the daily shelf
 * stats and the shelf list are requested once. Presenter callbacks store their results in fields,
 * and the chart is redrawn from those fields whenever currentShowType selects it.
 */
package com.teldatro.lib_robot.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityAnalysisOfRobotShortageBinding
import com.teldatro.lib_robot.databinding.ItemOutOfDeskChartLabelBinding
import com.teldatro.lib_robot.databinding.ItemShowOutOfDeskDetailBinding
import com.teldatro.lib_robot.iview.IAnalysisOfRobotShortageView
import com.teldatro.lib_robot.presenter.AnalysisOfRobotShortagePresenter
import com.teldatro.lib_robot.utils.OnShowShelfPicListener
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.utils.setOnSlowClickListener
import com.teldatro.lib_robot.utils.setPercentStringAndColor
import com.teldatro.lib_robot.wiget.ChooseOutOfDeskShelfDialog
import com.teldatro.lib_robot.wiget.ShowOutOfDeskShelfDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.problem.LocationBean
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.robot.OutOfDeskAnItemInfo
import com.teldatro.model.robot.OutOfDeskLinChartItemInfo
import com.teldatro.model.robot.OutOfDeskObstacleItemInfo
import com.teldatro.model.robot.OutOfDeskOverView
import com.teldatro.model.robot.ShelfManagerPostInfo
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.model.robot.TopGoodsChartInfo
import com.teldatro.model.robot.TopGoodsInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import java.text.DecimalFormat
import java.util.Date

class AnalysisOfRobotShortageActivity : BaseMvpBindingActivity<IAnalysisOfRobotShortageView, AnalysisOfRobotShortagePresenter, ActivityAnalysisOfRobotShortageBinding>(),
    IAnalysisOfRobotShortageView, OnShowShelfPicListener {

    // 当前选中的货架下标，0：全部
    private var chooseIndex = 0

    /**
     * Chooses what the shared lineChart shows: 0 draws shelf series from
     * listOutOfDeskLinChartItemInfo, 1 draws goods series from listTopGoods. Data callbacks redraw
     * only when their own type is current, so switching tabs redraws from cached data.
     */
    private var currentShowType = 0 // 0：货架长图表  1：商品长图表

    /**
     * Created by getLatestLogByDepIdSuccess and null until a shelf row is first tapped. showPic
     * dismisses this instance and onNavigationClick shows it again, so the same dialog is reused
     * when returning from the photo overlay.
     */
    var dialog : ShowOutOfDeskShelfDialog? = null

    /**
     * Set by getShortageSummarySuccess to the server result, or to a default-constructed
     * OutOfDeskOverView when the result is null.
     */
    private var mOutOfDeskOverView: OutOfDeskOverView? = null

    // 门店id
    private var depId = -200

    /**
     * Read from the launch extras and passed unchanged to the shelf-management screen opened from
     * the toolbar menu.
     */
    private var shopName: String = ""

    /**
     * Period tab: 0 today, 1 yesterday, 2 last 7 days, 3 last 30 days. Because it starts at 0, the
     * observer registered in initViews fires once the activity starts, which loads today's data
     * without a click.
     */
    private val mutableLiveDataType = MutableLiveData(0)

    /**
     * Shelf picker choices; getScannedShelvesSuccess always puts a synthetic 'all' entry at index
     * 0, so chooseIndex 0 means no shelf filter.
     */
    private val listObstacleInfo: MutableList<OutOfDeskObstacleItemInfo> = mutableListOf()

    /**
     * Daily stat rows from the latest postShortageDailyStat response; currentShowShelfChart groups
     * them into chart series.
     */
    private var listOutOfDeskLinChartItemInfo: MutableList<OutOfDeskLinChartItemInfo> = mutableListOf()

    // 步骤：拿到所有的日期放进去 -> 拿到每个日期的数据 -> 遍历查监测缺货的数据，如果当前日期没有数据则取0
    var listTopGoods: MutableSet<TopGoodsInfo> = mutableSetOf()

    // 获取今天到上6天的日期
    private var listDate: MutableList<String> = mutableListOf()

    companion object{
        // Series palette. The series at position i uses listColor[i % listColor.size], so with
        // these 10 colors the series at index 10 reuses the first color and the one at index 11
        // reuses the second.
        val listColor = listOf(
            "#9A79ED",
            "#1580E3",
            "#1ABDF3",
            "#4DF3EF",
            "#95BEFC",
            "#81EDAD",
            "#F8CFF1",
            "#FAE071",
            "#F189D1",
            "#FFB443"
        )
    }

    /**
     * Both tab clicks only change currentShowType and redraw from data already fetched; no
     * presenter request is made here.
     */
    override fun addEvents() {
        binding.tvShelf.setOnClickListener {
            currentShowType = 0
            refreshView()
        }
        binding.tvGoods.setOnClickListener {
            currentShowType = 1
            refreshView()
        }
    }

    /**
     * Gives the active tab the dark text and rounded white background, resets the other tab, then
     * draws the chart for that type. Values other than 0 or 1 change nothing.
     */
    private fun refreshView() {
        when(currentShowType){
            0 ->{
                binding.tvShelf.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                binding.tvShelf.setBackgroundResource(R.drawable.bg_radius_4_fff)
                binding.tvGoods.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
                binding.tvGoods.background = null
                currentShowShelfChart()
            }
            1 ->{
                binding.tvGoods.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                binding.tvGoods.setBackgroundResource(R.drawable.bg_radius_4_fff)
                binding.tvShelf.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
                binding.tvShelf.background = null
                currentShowGoodsChart()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_right, menu)
        // The null check means the icon is set only when menu_right contains action_commit.
        val skuShelfItem = menu.findItem(R.id.action_commit)
        if (skuShelfItem != null) {
            skuShelfItem.setIcon(R.mipmap.ico_robot_go_to_sku_shelf)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens shelf management through the router with the store id and name, then finishes this
     * activity, so backing out of that screen does not return here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {

            val bundle = Bundle()
            bundle.putInt("DEP_ID", depId)
            bundle.putString("SHOP_NAME", shopName)
            bundle.putString("ROBOT_TASK_COME_FROM", "ROBOT_TASK_COME_FROM")
            OvoRouter.build("/lib_robot/ShelfManagementActivity").with(bundle).navigation()

            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets up the toolbar, the period tabs and the first requests. The observer is registered
     * before any click can post a value, and the three one-off requests below run whatever tab is
     * selected.
     */
    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()

        title = getString(R.string.robot_out_of_stock_analysis)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)


        // Runs on every period change. It clears all four tab backgrounds, highlights the chosen
        // tab, derives the date range, sets the comparison captions and requests the three
        // period-dependent data sets.
        mutableLiveDataType.observe(this){
            binding.tvRobotToday.background = null
            binding.tvRobotYesterday.background = null
            binding.tvRobotSevenDay.background = null
            binding.tvRobotInMonth.background = null

            // Each branch returns a start/end pair of date strings, each computed from the current
            // time. A value outside 0..3 yields empty strings, so the requests then carry only the
            // time suffixes.
            val (startDateText, endDateText) = when (it) {
                0 -> {
                    // Today uses the same date for start and end, giving one full day once the
                    // time suffixes are added.
                    val date = DateChangeUtils.getDate(Date(System.currentTimeMillis()))
                    binding.tvRobotToday.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_8_white)
                    date to DateChangeUtils.getDate(Date(System.currentTimeMillis()))
                }
                1 -> {
                    val date = DateChangeUtils.getDateYesterday(Date(System.currentTimeMillis()))
                    binding.tvRobotYesterday.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_8_white)
                    date to DateChangeUtils.getDateYesterday(Date(System.currentTimeMillis()))
                }
                2 -> {
                    // Going back 6 days and ending today gives a 7-day window that includes both
                    // ends; for a day D the request range is 'D-6 00:00:00' to 'D 23:59:59'.
                    val date = DateChangeUtils.getDate(DateChangeUtils.addDay(Date(System.currentTimeMillis()), -6))
                    binding.tvRobotSevenDay.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_8_white)
                    date to DateChangeUtils.getDate(Date(System.currentTimeMillis()))
                }
                3 -> {
                    // Going back 29 days and ending today gives a 30-day window.
                    val date = DateChangeUtils.getDate(DateChangeUtils.addDay(Date(System.currentTimeMillis()), -29))
                    binding.tvRobotInMonth.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_8_white)
                    date to DateChangeUtils.getDate(Date(System.currentTimeMillis()))
                }
                else -> {
                    "" to ""
                }
            }

            // Captions follow the same tab value, but this reads mutableLiveDataType.value instead
            // of the emitted value.
            when(mutableLiveDataType.value){
                0 -> {
                    binding.tvComparison1.text = getString(R.string.robot_out_of_stock_analysis_tips)
                    binding.tvComparison2.text = getString(R.string.robot_out_of_stock_analysis_tips)
                    binding.tvComparison3.text = getString(R.string.robot_out_of_stock_analysis_tips)
                }
                1 -> {
                    binding.tvComparison1.text = getString(R.string.robot_out_of_stock_analysis_tips_2)
                    binding.tvComparison2.text = getString(R.string.robot_out_of_stock_analysis_tips_2)
                    binding.tvComparison3.text = getString(R.string.robot_out_of_stock_analysis_tips_2)
                }
                2 -> {
                    binding.tvComparison1.text = getString(R.string.robot_out_of_stock_analysis_tips_3)
                    binding.tvComparison2.text = getString(R.string.robot_out_of_stock_analysis_tips_3)
                    binding.tvComparison3.text = getString(R.string.robot_out_of_stock_analysis_tips_3)
                }
                3 -> {
                    binding.tvComparison1.text = getString(R.string.robot_out_of_stock_analysis_tips_4)
                    binding.tvComparison2.text = getString(R.string.robot_out_of_stock_analysis_tips_4)
                    binding.tvComparison3.text = getString(R.string.robot_out_of_stock_analysis_tips_4)
                }
                else -> {

                }
            }

            // All three requests share one range padded to whole days; the top-goods request asks
            // for 10 items, passed as a string.
            presenter.getShortageSummary(this, "$startDateText 00:00:00", "$endDateText 23:59:59", depId)
            presenter.getShortageShelfDetail(this, "$startDateText 00:00:00", "$endDateText 23:59:59", depId)
            presenter.getLackGoodsTopX(this, depId, "$startDateText 00:00:00", "$endDateText 23:59:59", "10")
        }
        // Clicks post the tab value rather than loading directly, so every reload goes through the
        // single observer. LiveData dispatches a posted value even when it equals the current one,
        // so tapping the active tab reloads.
        binding.tvRobotToday.setOnSlowClickListener { mutableLiveDataType.postValue(0) }
        binding.tvRobotYesterday.setOnSlowClickListener { mutableLiveDataType.postValue(1) }
        binding.tvRobotSevenDay.setOnSlowClickListener { mutableLiveDataType.postValue(2) }
        binding.tvRobotInMonth.setOnSlowClickListener { mutableLiveDataType.postValue(3) }

        // The goods trend always covers today and the six days before it, whatever tab is
        // selected. getLackGoodsTrendSuccess builds exactly 7 date slots for this same window.
        val startDateTop = DateChangeUtils.getDate(DateChangeUtils.addDay(Date(System.currentTimeMillis()), -6))
        val endDateTop = DateChangeUtils.getDate(Date(System.currentTimeMillis()))
        presenter.getLackGoodsTrend(this, depId, "$startDateTop 00:00:00", "$endDateTop 23:59:59")

        //展示折线图
        presenter.postShortageDailyStat(this, depId, null)

        // 获取货架列表
        presenter.getScannedShelves(this, depId)

    }

    override fun createPresenter(): AnalysisOfRobotShortagePresenter {
        return AnalysisOfRobotShortagePresenter()
    }

    /**
     * With no bundle, the id falls back to -200 and the name to an empty string. If the bundle
     * exists but lacks DEP_ID, Bundle.getInt returns 0, not the fallback.
     */
    override fun getIntentData(bundle: Bundle?) {
        depId = bundle?.getInt("DEP_ID") ?: -200
        shopName = bundle?.getString("SHOP_NAME") ?: ""
    }

    override fun getShortageSummarySuccess(data: OutOfDeskOverView?) {
        // A null response is stored as a default object, while the counters below show 0 for any
        // null field.
        mOutOfDeskOverView = data ?: OutOfDeskOverView()
        binding.tvCount1.text = (data?.inspectionCount ?: 0).toString()
        binding.tvCount2.text = (data?.shortageShelfCount ?: 0).toString()
        binding.tvCount3.text = (data?.shortageCount ?: 0).toString()

        // Current and previous-period values go to setPercentStringAndColor for the change
        // indicator; missing values are passed on as null.
        binding.tvPercent1.setPercentStringAndColor(data?.inspectionCount?.toFloat(), data?.previousPeriod?.inspectionCount?.toFloat())
        binding.tvPercent2.setPercentStringAndColor(data?.shortageShelfCount?.toFloat(), data?.previousPeriod?.shortageShelfCount?.toFloat())
        binding.tvPercent3.setPercentStringAndColor(data?.shortageCount?.toFloat(), data?.previousPeriod?.shortageCount?.toFloat())

    }

    /**
     * Every error callback here shows a toast with the message mapped by ServerResponseUtil; a
     * null message shows nothing.
     */
    override fun getShortageSummaryError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    /**
     * Rebuilds the shelf table on every response. Old rows are removed first so that repeated
     * period changes do not stack rows, and a null or empty list shows the empty placeholder
     * instead.
     */
    override fun getShortageShelfDetailSuccess(data: List<OutOfDeskAnItemInfo>?) {
        // 清除所有之前添加的视图
        binding.linTypeDataContent.removeAllViews()
        if (!data.isNullOrEmpty()) {
            binding.lineNoTableData.visibility = View.GONE
            for (item in data) {
                // 使用viewbinding引入循环的item视图
                val inflate = ItemShowOutOfDeskDetailBinding.inflate(
                    LayoutInflater.from(this),
                    binding.linTypeDataContent,
                    false
                )
                // Tapping a row requests that shelf's latest log. Missing ids fall back to -200,
                // hasShortage true is sent as 2 and false or null as 1, and null record ids become
                // an empty list. The result arrives in getLatestLogByDepIdSuccess.
                inflate.root.setOnClickListener {
                    presenter.getLatestLogByDepId(this, ShelfManagerPostInfo(obstacleId = item.obstacleId ?: -200,plane = item.plane ?: -200, depId = depId, hasShortage = if (item.hasShortage == true) 2 else 1, shortageRecordIds = item.shortageRecordIds ?: mutableListOf()))
                }
                // 填充数据到视图
                // 名称
                inflate.tvOutOfDeskItemName.text = item.obstacleName
                // 位置
                inflate.tvOutOfDeskItemLocation.text = item.planeName ?: ""
                // 缺货态势
                inflate.tvOutOfDeskItemAttitude.text = if (item.hasShortage == true) getString(R.string.robot_map_out_of_stock) else getString(R.string.normal)
                // 缺货态势的颜色
                inflate.tvOutOfDeskItemAttitude.setTextColor(
                    if (item.hasShortage == true) ContextCompat.getColor(
                        this,
                        R.color.color_FF1111
                    ) else ContextCompat.getColor(this, R.color.color_31AA65)
                )
                // 缺货态势的背景颜色
                inflate.tvOutOfDeskItemAttitude.background =
                    if (item.hasShortage == true) ContextCompat.getDrawable(
                        this,
                        R.drawable.bg_ff1111_6_radius_4
                    ) else ContextCompat.getDrawable(this, R.drawable.bg_green_6_radius_4)
                // 巡检次数
                inflate.tvOutOfDeskItemCountCheck.text =
                    "${item.inspectionCount}${getString(R.string.time)}"
                // 缺货次数
                inflate.tvOutOfDeskItemCountOut.text =
                    "${item.shortageCount}${getString(R.string.time)}"
                // 缺货次数的颜色
                inflate.tvOutOfDeskItemCountOut.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if ((item.shortageCount ?: 0) > 0) R.color.color_ff9900 else R.color.text_333333
                    )
                )

                // 将视图添加到容器中
                binding.linTypeDataContent.addView(inflate.root)
            }
        } else {
            // The container was already cleared above, so only the placeholder remains visible.
            binding.lineNoTableData.visibility = View.VISIBLE
        }
    }

    override fun getShortageShelfDetailError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    /**
     * Caches the daily rows and redraws only when the shelf tab is active. Otherwise the cached
     * rows are used the next time the shelf tab is chosen.
     */
    override fun postShortageDailyStatSuccess(data: MutableList<OutOfDeskLinChartItemInfo>?) {
        // toMutableList copies the response list, so the cache is a separate list object.
        listOutOfDeskLinChartItemInfo = data?.toMutableList() ?: mutableListOf()
        if(currentShowType == 0){
            currentShowShelfChart()
        }
    }

    /**
     * Groups the cached rows into series. With the 'all' entry selected (chooseIndex 0), each
     * obstacleId becomes one series drawn by drawShelfChart. With a single shelf selected, the
     * rows are grouped by plane and drawn by drawShelfPlanChart. Null keys fall back to -200, so
     * rows without an id share one series.
     */
    private fun currentShowShelfChart(){
        // 展示长图表
        if(chooseIndex == 0){
            // mutableMapOf keeps insertion order, so series order and colors follow the first
            // appearance of each id. For example, rows with ids 5, 7, 5 give two series, with 5
            // first and holding two points.
            val mutableMapOf = mutableMapOf<Int, MutableList<OutOfDeskLinChartItemInfo>>()
            listOutOfDeskLinChartItemInfo.forEach { info ->
                val obstacleId = info.obstacleId
                if(mutableMapOf.containsKey(obstacleId ?: -200)){
                    mutableMapOf[obstacleId ?: -200]?.add(info)
                }else{
                    mutableMapOf[obstacleId?:-200] = mutableListOf(info)
                }
            }

            drawShelfChart(binding.lineChart, mutableMapOf)
        }else{
            // 展示区域的长图表
            val mutableMapOf = mutableMapOf<Int, MutableList<OutOfDeskLinChartItemInfo>>()
            listOutOfDeskLinChartItemInfo.forEach { info ->
                val plane = info.plane
                if(mutableMapOf.containsKey(plane ?: -200)){
                    mutableMapOf[plane ?: -200]?.add(info)
                }else{
                    mutableMapOf[plane?:-200] = mutableListOf(info)
                }
            }

            drawShelfPlanChart(binding.lineChart, mutableMapOf)
        }
    }

    /**
     * Draws one smoothed line per plane group and rebuilds the legend row; an empty map hides the
     * chart and shows the no-data placeholder. A point's x is its index within its own group, and
     * the x labels come from the first group's dates, so groups are expected to list the same
     * dates in the same order.
     */
    private fun drawShelfPlanChart(combinedChart: CombinedChart, list: Map<Int, List<OutOfDeskLinChartItemInfo>>) {
        if (list.isEmpty()) {
            combinedChart.visibility = View.GONE
            binding.lineNoChartData.visibility = View.VISIBLE
            return
        }
        combinedChart.visibility = View.VISIBLE
        binding.lineNoChartData.visibility = View.GONE

        // A new marker and selection listener are created on every redraw and replace the chart's
        // previous ones.
        val mv = MarkerView(this, R.layout.item_out_of_desk_info_dialog)
        mv.chartView = combinedChart
        // Starting line handed to the selection listener. It is disabled and never added to the
        // axis, so nothing is drawn until a point is selected.
        val xLine = LimitLine(0f, "")
        xLine.lineColor = Color.RED
        xLine.lineWidth = 1f
        xLine.enableDashedLine(10f, 5f, 0f)
        xLine.isEnabled = false
        // Removes any selection line left by an earlier drawing, since all three chart types share
        // this chart view.
        combinedChart.xAxis.removeAllLimitLines()
        val desc = Description()
        desc.text = ""
        combinedChart.description = desc
        //combochart没有数据是展示的文字
        combinedChart.setNoDataText("")
        combinedChart.setNoDataTextColor(Color.BLUE)
        //无网格背景划线
        combinedChart.setDrawGridBackground(false)
        combinedChart.setDrawBorders(false)
        //隐藏图例
        combinedChart.legend.isEnabled = false
        //图表不可缩放
        combinedChart.setScaleEnabled(false)
        //图表不可拖拽
        combinedChart.isDragEnabled = false
        combinedChart.setPinchZoom(false)
        combinedChart.setTouchEnabled(true)
        // Touch stays on while scaling and dragging are off, so a tap only selects a point and
        // draws the dashed line.
        combinedChart.setOnChartValueSelectedListener(ShelfPlanChartValueSelectedListener(combinedChart, xLine, mv,list,this))
        combinedChart.marker = mv

        // 折线图数据
        val lineData = CombinedData()
        val dataSetsLine: MutableList<ILineDataSet> = ArrayList()
        // The legend container is cleared before one label per series is added, so switching chart
        // types does not keep old labels.
        binding.lineIndicatorChart.removeAllViews()
        // Map order sets each series' index, and that index picks both its palette color and its
        // legend position.
        list.entries.forEachIndexed { index, entry ->
            val goods = entry.value

            // Null shortage counts are plotted as 0.
            val listEntry = goods.mapIndexed { index, info ->
                Entry(index.toFloat(), info.shortageCount?.toFloat()?:0f)
            }
            val itemOutOfDeskChartLabelBinding = ItemOutOfDeskChartLabelBinding.inflate(layoutInflater)
            // The legend chip and its line use the same palette index, which is how a label is
            // matched to its line.
            itemOutOfDeskChartLabelBinding.cardLabelColor.setCardBackgroundColor(Color.parseColor(listColor[index % listColor.size]))
            // Index 0 always exists because each group is created holding its first row.
            itemOutOfDeskChartLabelBinding.tvLabelName.text = entry.value[0].planeName ?: ""
            binding.lineIndicatorChart.addView(itemOutOfDeskChartLabelBinding.root)

            val dl = LineDataSet(listEntry, "")
            dl.color = Color.parseColor(listColor[index % listColor.size])
            dl.lineWidth = 3f   // 设置线宽
            dl.mode = LineDataSet.Mode.HORIZONTAL_BEZIER   // 设置折线是平滑的
            dl.cubicIntensity = 0.5f  // 设置平滑程度
            dl.setDrawFilled(true) // 设置开启折线图填充
            dl.setDrawCircles(false) // 不画圆点
            dl.highlightLineWidth = 2f
            dl.setHighlightEnabled(true)
            dl.setHighLightColor(ContextCompat.getColor(this, R.color.transparent))
            // Text size 0 keeps the per-point value labels from showing.
            dl.valueTextSize = 0f
            dl.axisDependency = YAxis.AxisDependency.LEFT
            // Formats whole numbers with grouping; in a comma-grouping locale, 1234.6 becomes
            // '1,235' under DecimalFormat's default half-even rounding.
            val decimalFormat = DecimalFormat("###,###,##0")
            dl.valueFormatter = ShelfPlanValueFormatter(decimalFormat)
            dl.fillDrawable = ContextCompat.getDrawable(this, R.drawable.transparent)
            dataSetsLine.add(dl)
        }
        // All line sets go into one LineData inside the CombinedData; the chart is repainted by
        // the invalidate call at the end.
        lineData.setData(LineData(dataSetsLine))
        combinedChart.data = lineData

        // MPAndroidChart x轴的自定义
        val date = list.entries.toList().getOrNull(0)?.value?.map {
            // Each row date is reformatted to the MM_DD style, and a null date is passed in as an
            // empty input.
            DateChangeUtils.StringToString(it.date?:"", DateChangeUtils.DateStyle.MM_DD)
        }?: mutableListOf()
        val lineXAxis: XAxis = combinedChart.xAxis
        lineXAxis.isEnabled = true
        lineXAxis.setDrawAxisLine(true)
        lineXAxis.setDrawGridLines(false)
        lineXAxis.setDrawLabels(true)
        lineXAxis.isGranularityEnabled = true
        lineXAxis.granularity = 1f  // 设置最小间隔，防止当放大时，出现重复值
        lineXAxis.axisMinimum = -0.35f // 头的位置
        // With 7 labels the visible x range runs from -0.35 to 6.4, so the first and last points
        // sit inside the axis rather than on its edges.
        lineXAxis.axisMaximum = date.size - 0.6f
        // Asks for one label per date (7 for a 7-day list); false lets the library space them
        // instead of forcing that exact count.
        lineXAxis.setLabelCount(date.size, false) // 有多少个 X 轴点，就显示多少
        lineXAxis.position = XAxisPosition.BOTTOM
        lineXAxis.textColor = resources.getColor(R.color.color_FF33333)
        // Maps each x position to its date label; positions outside the list print an empty label.
        lineXAxis.valueFormatter = ShelfPlanXAxisFormatter(date)
        lineXAxis.setAvoidFirstLastClipping(true)
        lineXAxis.labelRotationAngle = 0f


        val lineYAxisLeft: YAxis = combinedChart.axisLeft
        lineYAxisLeft.textColor = resources.getColor(R.color.mss_gray)
        lineYAxisLeft.zeroLineColor = resources.getColor(R.color.color_FFE5E5E5)
        lineYAxisLeft.gridColor = resources.getColor(R.color.color_FFE5E5E5)
        // Shortage counts are not negative, so the axis starts at 0. Granularity 1 keeps the label
        // step at no less than one count.
        lineYAxisLeft.axisMinimum = 0f // 这里0代表最小值是从零开始的
        lineYAxisLeft.granularity = 1f
         lineYAxisLeft.yOffset = -7f
        lineYAxisLeft.valueFormatter = ShelfPlanYAxisFormatter()
        lineYAxisLeft.setDrawZeroLine(false)
        lineYAxisLeft.setDrawAxisLine(false)
        // Forcing exactly 5 evenly spaced labels can put them on fractional values, which the
        // integer formatter truncates; for example, 2.5 shows as '2'.
        lineYAxisLeft.setLabelCount(5, true);// 这里要五个数字（因为是左右的线）加一起展示
        lineYAxisLeft.setPosition(YAxisLabelPosition.INSIDE_CHART)

        val axisRight: YAxis = combinedChart.axisRight
        // Only the left axis is used, since every data set depends on AxisDependency.LEFT.
        axisRight.isEnabled = false

        combinedChart.invalidate()
    }

    /**
     * Same drawing as drawShelfPlanChart, but each series is one obstacleId group and its legend
     * shows the obstacleName of the group's first row. The same rule holds: x is a row's index
     * within its group, and labels come from the first group's dates.
     */
    private fun drawShelfChart(combinedChart: CombinedChart, list: Map<Int, List<OutOfDeskLinChartItemInfo>>) {
        if (list.isEmpty()) {
            combinedChart.visibility = View.GONE
            binding.lineNoChartData.visibility = View.VISIBLE
            return
        }
        combinedChart.visibility = View.VISIBLE
        binding.lineNoChartData.visibility = View.GONE

        val mv = MarkerView(this, R.layout.item_out_of_desk_info_dialog)
        mv.chartView = combinedChart
        val xLine = LimitLine(0f, "")
        xLine.lineColor = Color.RED
        xLine.lineWidth = 1f
        xLine.enableDashedLine(10f, 5f, 0f)
        xLine.isEnabled = false

        combinedChart.xAxis.removeAllLimitLines()
        val desc = Description()
        desc.text = ""
        combinedChart.description = desc
        //combochart没有数据是展示的文字
        combinedChart.setNoDataText("")
        combinedChart.setNoDataTextColor(Color.BLUE)
        //无网格背景划线
        combinedChart.setDrawGridBackground(false)
        combinedChart.setDrawBorders(false)
        //隐藏图例
        combinedChart.legend.isEnabled = false
        //图表不可缩放
        combinedChart.setScaleEnabled(false)
        //图表不可拖拽
        combinedChart.isDragEnabled = false
        combinedChart.setPinchZoom(false)
        combinedChart.setTouchEnabled(true)
        combinedChart.setOnChartValueSelectedListener(ShelfChartValueSelectedListener(combinedChart, xLine, mv,list,this))
        combinedChart.marker = mv

        // 折线图数据
        val lineData = CombinedData()
        val dataSetsLine: MutableList<ILineDataSet> = ArrayList()
        binding.lineIndicatorChart.removeAllViews()
        list.entries.forEachIndexed { index, entry ->
            val goods = entry.value

            val listEntry = goods.mapIndexed { index, info ->
                Entry(index.toFloat(), info.shortageCount?.toFloat()?:0f)
            }
            val itemOutOfDeskChartLabelBinding = ItemOutOfDeskChartLabelBinding.inflate(layoutInflater)
            itemOutOfDeskChartLabelBinding.cardLabelColor.setCardBackgroundColor(Color.parseColor(listColor[index % listColor.size]))
            // Unlike the plane chart, the name is assigned without an empty-string fallback.
            itemOutOfDeskChartLabelBinding.tvLabelName.text = entry.value[0].obstacleName
            binding.lineIndicatorChart.addView(itemOutOfDeskChartLabelBinding.root)

            val dl = LineDataSet(listEntry, "")
            dl.color = Color.parseColor(listColor[index % listColor.size])
            dl.lineWidth = 3f   // 设置线宽
            dl.mode = LineDataSet.Mode.HORIZONTAL_BEZIER   // 设置折线是平滑的
            dl.cubicIntensity = 0.5f  // 设置平滑程度
            dl.setDrawFilled(true) // 设置开启折线图填充
            dl.setDrawCircles(false) // 不画圆点
            dl.highlightLineWidth = 2f
            dl.setHighlightEnabled(true)
            dl.setHighLightColor(ContextCompat.getColor(this, R.color.transparent))
            dl.valueTextSize = 0f
            dl.axisDependency = YAxis.AxisDependency.LEFT
            val decimalFormat = DecimalFormat("###,###,##0")
            dl.valueFormatter = ShelfValueFormatter(decimalFormat)
            dl.fillDrawable = ContextCompat.getDrawable(this, R.drawable.transparent)
            dataSetsLine.add(dl)
        }
        lineData.setData(LineData(dataSetsLine))
        combinedChart.data = lineData

        // MPAndroidChart x轴的自定义
        val date = list.entries.toList().getOrNull(0)?.value?.map {
            DateChangeUtils.StringToString(it.date?:"", DateChangeUtils.DateStyle.MM_DD)
        }?: mutableListOf()
        val lineXAxis: XAxis = combinedChart.xAxis
        lineXAxis.isEnabled = true
        lineXAxis.setDrawAxisLine(true)
        lineXAxis.setDrawGridLines(false)
        lineXAxis.setDrawLabels(true)
        lineXAxis.isGranularityEnabled = true
        lineXAxis.granularity = 1f  // 设置最小间隔，防止当放大时，出现重复值
        lineXAxis.axisMinimum = -0.35f // 头的位置
        lineXAxis.axisMaximum = date.size - 0.6f
        lineXAxis.setLabelCount(date.size, false) // 有多少个 X 轴点，就显示多少
        lineXAxis.position = XAxisPosition.BOTTOM
        lineXAxis.textColor = resources.getColor(R.color.color_FF33333)
        lineXAxis.valueFormatter = ShelfXAxisFormatter(date)
        lineXAxis.setAvoidFirstLastClipping(true)
        lineXAxis.labelRotationAngle = 0f


        val lineYAxisLeft: YAxis = combinedChart.axisLeft
        lineYAxisLeft.textColor = resources.getColor(R.color.mss_gray)
        lineYAxisLeft.zeroLineColor = resources.getColor(R.color.color_FFE5E5E5)
        lineYAxisLeft.gridColor = resources.getColor(R.color.color_FFE5E5E5)
        lineYAxisLeft.axisMinimum = 0f // 这里0代表最小值是从零开始的
        lineYAxisLeft.granularity = 1f
         lineYAxisLeft.yOffset = -7f
        lineYAxisLeft.valueFormatter = ShelfYAxisFormatter()
        lineYAxisLeft.setDrawZeroLine(false)
        lineYAxisLeft.setDrawAxisLine(false)
        lineYAxisLeft.setLabelCount(5, true);// 这里要五个数字（因为是左右的线）加一起展示
        lineYAxisLeft.setPosition(YAxisLabelPosition.INSIDE_CHART)

        val axisRight: YAxis = combinedChart.axisRight
        axisRight.isEnabled = false

        combinedChart.invalidate()
    }

    override fun postShortageDailyStatError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    /**
     * Rebuilds the picker list with the 'all' entry first and the server list after it, resets the
     * selection to 'all' and installs the click handler that opens the picker. A null list leaves
     * only the 'all' entry.
     */
    override fun getScannedShelvesSuccess(data: MutableList<OutOfDeskObstacleItemInfo>?) {
        listObstacleInfo.clear()
        listObstacleInfo.add(OutOfDeskObstacleItemInfo(obstacleId = -200, obstacleName = getString(R.string.all)))
        listObstacleInfo.addAll(data ?: emptyList())
        // Resetting to 0 keeps chooseIndex a valid index into the rebuilt list; the chart itself
        // is not redrawn here.
        chooseIndex = 0
        binding.tvChooseTitle.text = listObstacleInfo[chooseIndex].obstacleName
        // The list and the current selection are copied into a new dialog on each click, so the
        // picker always opens on the latest state.
        binding.tvChooseTitle.setOnClickListener {
            ChooseOutOfDeskShelfDialog(
                this,
                getString(R.string.robot_choose_shelf)
            ).apply {
                // 如果需要显示默认选中的选项
                dateList = this@AnalysisOfRobotShortageActivity.listObstacleInfo
                chooseIndex = this@AnalysisOfRobotShortageActivity.chooseIndex
                // On a pick, stores the index, updates the title and re-requests daily stats.
                // Index 0 sends null (no filter); any other index sends a one-item list with that
                // shelf's obstacleId, or -200 if it is null. The reply reaches
                // postShortageDailyStatSuccess, where chooseIndex decides between shelf and plane
                // grouping.
                onResult = { chooseIndexLocal ->
                    // 记录当前选中的货架
                    this@AnalysisOfRobotShortageActivity.chooseIndex = chooseIndexLocal
                    this@AnalysisOfRobotShortageActivity.binding.tvChooseTitle.text = this@AnalysisOfRobotShortageActivity.listObstacleInfo[chooseIndexLocal].obstacleName
                    val listObstacleId = if(chooseIndexLocal == 0) null else mutableListOf(this@AnalysisOfRobotShortageActivity.listObstacleInfo[chooseIndexLocal].obstacleId?:-200)
                    this@AnalysisOfRobotShortageActivity.presenter.postShortageDailyStat(this@AnalysisOfRobotShortageActivity, this@AnalysisOfRobotShortageActivity.depId, listObstacleId)
                }
            }.builder().show()
        }
    }

    /**
     * Toolbar back: when the photo overlay is open, it hides the overlay and re-shows the goods
     * dialog that showPic dismissed; otherwise it finishes the activity. Both paths return false.
     */
    override fun onNavigationClick(): Boolean {

        if (binding.draggableZoomableFrameLayout.visibility == View.VISIBLE) {
            dialog?.show()
            binding.draggableZoomableFrameLayout.visibility = View.GONE
            return false
        }
        finish()
        return false
    }

    override fun getScannedShelvesError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    /**
     * Makes a new goods dialog for each tapped shelf row and keeps it in dialog, so that showPic
     * and onNavigationClick can hide and re-show it.
     */
    override fun getLatestLogByDepIdSuccess(data: MutableList<SkuGoodInfo>) {
        dialog = ShowOutOfDeskShelfDialog(this)
        dialog!!.builder(data)
        dialog!!.show()
    }

    override fun getLatestLogByDepIdFail(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    /**
     * Rebuilds the top-goods table with the shelf-row layout, hiding the shortage-state column
     * that only shelf rows fill; a lack count above 0 is shown in orange.
     */
    override fun getLackGoodsTopXSuccess(data: MutableList<TopGoodsInfo>) {
        binding.linTypeDataContentTop.removeAllViews()
        if (data.isEmpty()) {
            binding.lineNoTableDataTop.visibility = View.VISIBLE
        } else {
            binding.lineNoTableDataTop.visibility = View.GONE

            for (item in data) {
                // 使用viewbinding引入循环的item视图
                val inflate = ItemShowOutOfDeskDetailBinding.inflate(
                    LayoutInflater.from(this),
                    binding.linTypeDataContentTop,
                    false
                )
                inflate.linOutOfDeskItemAttitude.visibility = View.GONE
                // 填充数据到视图
                // 名称
                inflate.tvOutOfDeskItemName.text = item.objName
                // 位置
                inflate.tvOutOfDeskItemLocation.text = item.planeName ?: ""

                // 巡检次数
                inflate.tvOutOfDeskItemCountCheck.text =
                    "${item.inspectionCount}${getString(R.string.time)}"
                // 缺货次数
                inflate.tvOutOfDeskItemCountOut.text =
                    "${item.lackCount}${getString(R.string.time)}"
                // 缺货次数的颜色
                inflate.tvOutOfDeskItemCountOut.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if ((item.lackCount ?: 0) > 0) R.color.color_ff9900 else R.color.text_333333
                    )
                )

                // 将视图添加到容器中
                binding.linTypeDataContentTop.addView(inflate.root)
            }
        }
    }

    override fun getLackGoodsTopXError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    /**
     * Turns the 7-day trend into one count list per product. It first collects distinct products
     * by objId, then builds 7 date strings from oldest to today. For each date slot it appends
     * exactly one value per product: that day's lackCount, or 0 when the day or the product is
     * missing.
     */
    override fun getLackGoodsTrendSuccess(data: MutableList<TopGoodsChartInfo>?) {
        // A fresh set on each response means products from an earlier response are not kept.
        listTopGoods = mutableSetOf()
        // 按 objId 去重，同一商品只保留一条
        val tempMultiList = mutableMapOf<String, TopGoodsInfo>()
        // Products from every day go into one map, so a product that appears on several days
        // becomes a single series; entries with a null objId all share one key.
        data?.forEach {
            it.goodsList?.forEach {
                tempMultiList[it.objId ?: ""] = it
            }
        }

        // The set is filled in the map's insertion order, which becomes the series and color
        // order.
        listTopGoods.addAll(tempMultiList.values.toList())

        // 获取今天到上6天的日期
        listDate = mutableListOf()
        for (i in 0 until 7) {
            // Offsets 0..6 give today back to six days ago. The list is reversed next, so index 0
            // is the oldest day and index 6 is today, matching the goods chart's x positions.
            listDate.add(DateChangeUtils.getDate(DateChangeUtils.addDay(Date(System.currentTimeMillis()), -i))!!)
        }

        listDate.reverse()
        // 如果在某一天的商品数据为空，则加0
        listDate.forEach { date ->
            var isFind = false
            // Example: with trend entries only for the 3rd and 6th dates, each product gets its
            // lackCount at indices 2 and 5 and 0 at the other five, because unmatched dates fall
            // through to the isFind branch.
            data?.forEach {
                if (it.date == date) {
                    listTopGoods.forEach { top ->
                        var isFindInner = false
                        it.goodsList?.forEach { topChart ->
                            if (topChart.objId == top.objId) {
                                // Appends to the product's existing appDateLackCount, or starts a
                                // list when it is null, and writes it back to the product object.
                                var isCanGet = top.appDateLackCount ?: mutableListOf()
                                isCanGet.add(topChart.lackCount ?: 0)
                                top.appDateLackCount = isCanGet
                                isFindInner = true
                            }
                        }
                        // A product missing from a day that does exist in the response still gets
                        // a 0, so its list stays aligned with listDate.
                        if (!isFindInner) {
                            val isCanGet = top.appDateLackCount ?: mutableListOf()
                            isCanGet.add(0)
                            top.appDateLackCount = isCanGet
                        }
                    }
                    isFind = true
                }

            }

            // A date with no matching response entry adds 0 for every product.
            if (!isFind) {
                listTopGoods.forEach {
                    val isCanGet = it.appDateLackCount ?: mutableListOf()
                    isCanGet.add(0)
                    it.appDateLackCount = isCanGet
                }
            }
        }

        // Redraws at once only on the goods tab; otherwise the prepared lists wait for the tab
        // switch.
        if (currentShowType == 1) {
            currentShowGoodsChart()
        }
    }

    private fun currentShowGoodsChart() {
        drawGoodsChart(binding.lineChart)
    }

    /**
     * Draws one line per product in listTopGoods, with x being the index in appDateLackCount; this
     * lines up with listDate because the trend callback appends one value per date. An empty set
     * shows the no-data placeholder.
     */
    private fun drawGoodsChart(combinedChart: CombinedChart) {
        Log.e("drawGoodsChart", "listTopGoods: $listTopGoods")
        if (listTopGoods.isEmpty()) {
            combinedChart.visibility = View.GONE
            binding.lineNoChartData.visibility = View.VISIBLE
            return
        }
        combinedChart.visibility = View.VISIBLE
        binding.lineNoChartData.visibility = View.GONE

        val mv = MarkerView(this, R.layout.item_out_of_desk_info_dialog)
        mv.chartView = combinedChart
        val xLine = LimitLine(0f, "")
        xLine.lineColor = Color.RED
        xLine.lineWidth = 1f
        xLine.enableDashedLine(10f, 5f, 0f)
        xLine.isEnabled = false

        combinedChart.xAxis.removeAllLimitLines()
        val desc = Description()
        desc.text = ""
        combinedChart.description = desc
        //combochart没有数据是展示的文字
        combinedChart.setNoDataText("")
        combinedChart.setNoDataTextColor(Color.BLUE)
        //无网格背景划线
        combinedChart.setDrawGridBackground(false)
        combinedChart.setDrawBorders(false)
        //隐藏图例
        combinedChart.legend.isEnabled = false
        //图表不可缩放
        combinedChart.setScaleEnabled(false)
        //图表不可拖拽
        combinedChart.isDragEnabled = false
        combinedChart.setPinchZoom(false)
        combinedChart.setTouchEnabled(true)
        // Like the shelf listeners, this one only moves the dashed line to the selected x.
        combinedChart.setOnChartValueSelectedListener(GoodsChartValueSelectedListener(combinedChart, xLine, mv,this))
        combinedChart.marker = mv

        // 折线图数据
        val lineData = CombinedData()
        val dataSetsLine: MutableList<ILineDataSet> = ArrayList()
        binding.lineIndicatorChart.removeAllViews()
        // The set's iteration order fixes each product's color and legend position.
        listTopGoods.forEachIndexed { index, topGoodsInfo ->
            val listEntry = topGoodsInfo.appDateLackCount?.mapIndexed { index, it ->
                Entry(index.toFloat(), it.toFloat())
            }
            val itemOutOfDeskChartLabelBinding =
                ItemOutOfDeskChartLabelBinding.inflate(layoutInflater)
            itemOutOfDeskChartLabelBinding.cardLabelColor.setCardBackgroundColor(Color.parseColor(listColor[index % listColor.size]))
            itemOutOfDeskChartLabelBinding.tvLabelName.text = topGoodsInfo.objName
            binding.lineIndicatorChart.addView(itemOutOfDeskChartLabelBinding.root)

            val dl = LineDataSet(listEntry, "")
            dl.color = Color.parseColor(listColor[index % listColor.size])
            dl.lineWidth = 3f   // 设置线宽
            dl.mode = LineDataSet.Mode.HORIZONTAL_BEZIER   // 设置折线是平滑的
            dl.cubicIntensity = 0.5f  // 设置平滑程度
            dl.setDrawFilled(true) // 设置开启折线图填充
            dl.setDrawCircles(false) // 不画圆点
            dl.highlightLineWidth = 2f
            dl.setHighlightEnabled(true)
            dl.setHighLightColor(ContextCompat.getColor(this, R.color.transparent))
            dl.valueTextSize = 0f
            dl.axisDependency = YAxis.AxisDependency.LEFT
            val decimalFormat = DecimalFormat("###,###,##0")
            dl.valueFormatter = GoodsValueFormatter(decimalFormat)
            dl.fillDrawable = ContextCompat.getDrawable(this, R.drawable.transparent)
            dataSetsLine.add(dl)
        }
        lineData.setData(LineData(dataSetsLine))
        combinedChart.data = lineData

        // MPAndroidChart x轴的自定义
        val date = listDate.map {
            DateChangeUtils.StringToString(it, DateChangeUtils.DateStyle.MM_DD)
        }
        // Labels come from listDate rather than from the response, so the goods chart has 7 labels
        // even when the response covers fewer days.
        val lineXAxis: XAxis = combinedChart.xAxis
        lineXAxis.isEnabled = true
        lineXAxis.setDrawAxisLine(true)
        lineXAxis.setDrawGridLines(false)
        lineXAxis.setDrawLabels(true)
        lineXAxis.isGranularityEnabled = true
        lineXAxis.granularity = 1f  // 设置最小间隔，防止当放大时，出现重复值
        lineXAxis.axisMinimum = -0.35f // 头的位置
        // With 7 dates this gives an axis maximum of 6.4.
        lineXAxis.axisMaximum = date.size - 0.6f
        lineXAxis.setLabelCount(date.size, false) // 有多少个 X 轴点，就显示多少
        lineXAxis.position = XAxisPosition.BOTTOM
        lineXAxis.textColor = resources.getColor(R.color.color_FF33333)
        lineXAxis.valueFormatter = GoodsXAxisFormatter(date)
        lineXAxis.setAvoidFirstLastClipping(true)
        lineXAxis.labelRotationAngle = 0f


        val lineYAxisLeft: YAxis = combinedChart.axisLeft
        lineYAxisLeft.textColor = resources.getColor(R.color.mss_gray)
        lineYAxisLeft.zeroLineColor = resources.getColor(R.color.color_FFE5E5E5)
        lineYAxisLeft.gridColor = resources.getColor(R.color.color_FFE5E5E5)
        lineYAxisLeft.axisMinimum = 0f // 这里0代表最小值是从零开始的
        lineYAxisLeft.granularity = 1f
         lineYAxisLeft.yOffset = -7f
        lineYAxisLeft.valueFormatter = GoodsYAxisFormatter()
        lineYAxisLeft.setDrawZeroLine(false)
        lineYAxisLeft.setDrawAxisLine(false)
        lineYAxisLeft.setLabelCount(5, true);// 这里要五个数字（因为是左右的线）加一起展示
        lineYAxisLeft.setPosition(YAxisLabelPosition.INSIDE_CHART)

        val axisRight: YAxis = combinedChart.axisRight
        axisRight.isEnabled = false

        combinedChart.invalidate()
    }

    override fun getLackGoodsTrendError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }


    /**
     * Opens the shelf photo overlay. It hides the goods dialog, sets the red box style, converts
     * each mergeResult box from left/top/right/bottom to left/top/width/height and loads the image
     * URL. For example, left 10, top 20, right 110, bottom 70 becomes width 100 and height 50.
     * Missing edges count as 0, and a null mergeResult gives no boxes.
     */
    override fun showPic(data: SkuGoodInfo) {
        try {
            dialog?.dismiss()
            binding.tagImageView.run {
                this.setRectColor(Color.RED)
                this.setRectStrokeWidth(5F)
                this.setLocations(data.mergeResult?.map { location ->
                    ResultsBean().apply {
                        this.location = LocationBean().apply {
                            this.left = location.left?.toInt() ?: 0
                            this.top = location.top?.toInt() ?: 0
                            this.height = (location.bottom?.toInt() ?: 0) - (location.top?.toInt() ?: 0)
                            this.width = (location.right?.toInt() ?: 0) - (location.left?.toInt() ?: 0)
                        }
                        this.status = 0
                    }
                }?.toMutableList() ?: mutableListOf())
                binding.tagImageView.setImageUrl(data.imageUrl ?: "")

            }
            // The overlay becomes visible only after the boxes and image are set; if any step
            // throws, the exception is caught and the overlay stays hidden.
            binding.draggableZoomableFrameLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    override fun dealClickAction(v: View?) {

    }

}

// 选中折线上的点时，在对应位置画一条竖直虚线
private open class LimitLineValueSelectedListener(
    private val chart: CombinedChart,
    private var xLine: LimitLine
) : OnChartValueSelectedListener {
    /**
     * Each selection removes the previous line before adding one at the entry's x, so the axis
     * carries at most one dashed line; a null entry places it at x 0. xLine is reassigned so that
     * the next call removes the line that was actually added.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        chart.xAxis.removeLimitLine(xLine)
        xLine = LimitLine(e?.x ?: 0f, "")
        xLine.lineColor = Color.RED
        xLine.lineWidth = 1f
        xLine.enableDashedLine(10f, 5f, 0f)
        chart.xAxis.addLimitLine(xLine)
        chart.invalidate()
    }

    /**
     * Clearing the selection removes the current line and repaints.
     */
    override fun onNothingSelected() {
        chart.xAxis.removeLimitLine(xLine)
        chart.invalidate()
    }
}

/**
 * Adds only constructor fields to the base listener; selecting a point draws the inherited dashed
 * line.
 */
private class ShelfPlanChartValueSelectedListener(
    chart: CombinedChart,
    xLine: LimitLine,
    private val markerView: MarkerView,
    private val list: Map<Int, List<OutOfDeskLinChartItemInfo>>,
    private val activity: AnalysisOfRobotShortageActivity
) : LimitLineValueSelectedListener(chart, xLine)

private class ShelfChartValueSelectedListener(
    chart: CombinedChart,
    xLine: LimitLine,
    private val markerView: MarkerView,
    private val list: Map<Int, List<OutOfDeskLinChartItemInfo>>,
    private val activity: AnalysisOfRobotShortageActivity
) : LimitLineValueSelectedListener(chart, xLine)

private class GoodsChartValueSelectedListener(
    chart: CombinedChart,
    xLine: LimitLine,
    private val markerView: MarkerView,
    private val activity: AnalysisOfRobotShortageActivity
) : LimitLineValueSelectedListener(chart, xLine)

// 折线上数值的格式化
private open class DecimalValueFormatter(private val decimalFormat: DecimalFormat) : ValueFormatter() {
    /**
     * Converts the float to double and formats it with the shared DecimalFormat.
     */
    override fun getFormattedValue(value: Float): String = decimalFormat.format(value.toDouble())
}

private class ShelfPlanValueFormatter(decimalFormat: DecimalFormat) : DecimalValueFormatter(decimalFormat)

private class ShelfValueFormatter(decimalFormat: DecimalFormat) : DecimalValueFormatter(decimalFormat)

private class GoodsValueFormatter(decimalFormat: DecimalFormat) : DecimalValueFormatter(decimalFormat)

// x 轴按下标显示日期
private open class DateXAxisFormatter(private val dates: List<String?>) : ValueFormatter() {
    /**
     * Truncates the axis position to an index: 3.0 and 3.9 both show dates[3], and -0.35 becomes
     * index 0. Indexes past the end, or null entries, print an empty label.
     */
    override fun getFormattedValue(value: Float): String = dates.getOrNull(value.toInt()) ?: ""
}

private class ShelfPlanXAxisFormatter(dates: List<String?>) : DateXAxisFormatter(dates)

private class ShelfXAxisFormatter(dates: List<String?>) : DateXAxisFormatter(dates)

private class GoodsXAxisFormatter(dates: List<String?>) : DateXAxisFormatter(dates)

// y 轴显示整数
private open class IntYAxisFormatter : ValueFormatter() {
    /**
     * Truncates toward zero, so 2.8 shows as '2' and 4.0 as '4'.
     */
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}

private class ShelfPlanYAxisFormatter : IntYAxisFormatter()

private class ShelfYAxisFormatter : IntYAxisFormatter()

private class GoodsYAxisFormatter : IntYAxisFormatter()
