/*
 * Shows store-count statistics as a combined line-and-bar chart, an expandable list of periods
 * and, optionally, five overall totals. initViews builds the time dialog and list adapter, then
 * asks the presenter for monthly data with an empty month (the current year) and, when no group id
 * is set, for the summary. The presenter answers through the StoreAmountReportView callbacks. The
 * month callback draws the chart, fills the adapter and expands the first row by requesting its
 * first page of daily rows, which the day callback appends into that row's wrap. Each row's
 * pageNumber and wrap are the paging state shared between the click handler and the day callback.
 */
package com.dallalix.teldatro.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityStoreAmountReportBinding
import com.dallalix.teldatro.ui.activity.iview.StoreAmountReportView
import com.dallalix.teldatro.ui.activity.presenter.StoreAmountReportPresenter
import com.dallalix.teldatro.ui.adapter.StoreAmountParentAdapter
import com.dallalix.teldatro.widgets.StoreAmountTips
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.StoreAmountModel
import com.teldatro.model.StoreAmountReportModel
import com.teldatro.model.StoreAmountReportWarp
import com.teldatro.model.StoreAmountSummaryModel
import com.teldatro.train.ui.mine.widget.CreditTimeSelectDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

/**
 * 店铺数量统计
 */
class StoreAmountReportActivity : BaseMvpActivity<StoreAmountReportView, StoreAmountReportPresenter>(),
    StoreAmountReportView {

    /**
     * Set once in initViews. It is read later by both month and day callbacks, which use its item
     * positions as the link between a request and its response.
     */
    private var adapter: StoreAmountParentAdapter? = null
    private lateinit var binding: ActivityStoreAmountReportBinding
    /**
     * Built in initViews with the value month has at that moment, which is the empty string. Shown
     * from the llSortName click.
     */
    private var timeSelectDialog: CreditTimeSelectDialog? = null
    private var tipsPop: StoreAmountTips? = null
    /**
     * Empty means the current year. Otherwise it holds the string the time dialog returned, passed
     * unchanged to getDepartmentStatisticsByMonth.
     */
    private var month: String = ""
    private var type: Int = 1//1：今年， 2：指定月份

    override fun addContentView() {
        binding = ActivityStoreAmountReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // Admins and other users see different captions above the same chart.
        if (LoginUtils.isAdmin(this)) {
            binding.tvStoreAmountTag.text = getString(R.string.store_amount_tag)
        } else {
            binding.tvStoreAmountTag.text = getString(R.string.root_store_amount_tag)
        }
        binding.lcStoreAmount.setNoDataText(getString(R.string.flow_none))
        tipsPop = StoreAmountTips(this)
        // On confirm, an empty selection switches back to the current-year label and type 1. Any
        // other value becomes the label and sets type 2. The month request is then repeated either
        // way.
        timeSelectDialog = CreditTimeSelectDialog(this, month, object : CreditTimeSelectDialog.OnDialogClickListener {
            override fun onConfirmClick(selectTimeStr: String) {
                month = selectTimeStr
                if (!TextUtils.isEmpty(month)) {
                    type = 2
                    binding.tvSortTime.text = selectTimeStr
                } else {
                    type = 1
                    binding.tvSortTime.text = getString(R.string.credit_this_year)
                }
                presenter.getDepartmentStatisticsByMonth(month)
                // The loading dialog opened here is closed only at the start of the
                // getDepartmentStatisticsByMonth callback.
                startDialog(resources.getString(R.string.dialog_cruise_presentation_later))
            }
        })
        adapter = StoreAmountParentAdapter(this, object : StoreAmountParentAdapter.OnItemClickListener {
            // Rows without a changeYearMonth never request day data. The pre-increment writes the
            // next page number into the model before the call, so page 1 is requested first and
            // each later click asks for the following page of 60. The row's position travels with
            // the request and comes back in the day callback.
            override fun onItemClick(task: StoreAmountModel, position: Int) {
                task.changeYearMonth?.let {
                    presenter.getDepartmentStatisticsByDay(
                        it,
                        60, ++task.pageNumber, position
                    )
                }
            }

        })
        binding.rvStoreAmountList.layoutManager = LinearLayoutManager(this)
        binding.rvStoreAmountList.adapter = adapter
        // The empty month means the presenter is asked for the current year.
        presenter.getDepartmentStatisticsByMonth(month)
        // The totals block and its summary request exist only for users without a group id. For
        // others the block stays hidden and getDepartmentStatisticsSummary is never triggered from
        // here.
        if (LoginUtils.isNoGroupId()) {
            binding.llFourTypeTotalNumberStores.visibility = View.VISIBLE
            presenter.getDepartmentStatisticsSummary()
        } else {
            binding.llFourTypeTotalNumberStores.visibility = View.GONE
        }
        startDialog(resources.getString(R.string.dialog_cruise_presentation_later))
    }

    override fun createPresenter() = StoreAmountReportPresenter()

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llTotalNumberStores.setOnClickListener {
        }
        binding.llSortName.setOnClickListener() {
            timeSelectDialog?.showDialog()
        }
        binding.llTotalNumberStoresTips.setOnClickListener {
            ToastUtil.showCenterToast(this, getString(R.string.str_total_number_stores_tips))
        }
        binding.llTotalNumberValidStoresTips.setOnClickListener {
            ToastUtil.showCenterToast(this, getString(R.string.str_total_number_valid_stores_tips))
        }
        binding.llTotalNumberExpiredStoresTips.setOnClickListener {
            ToastUtil.showCenterToast(this, getString(R.string.str_total_number_expired_stores_tips))
        }
        binding.llTotalNumberClosedStoresTips.setOnClickListener {
            ToastUtil.showCenterToast(this, getString(R.string.str_total_number_closed_stores_tips))
        }
        binding.llTotalNumberExpiringStoresTips.setOnClickListener {
            ToastUtil.showCenterToast(this, getString(R.string.str_total_number_expiring_stores_tips))
        }
    }

    override fun dealClickAction(v: View) {
    }

    /**
     * The branch is chosen by whether mList has items, not by isSuccess. A null or empty list
     * clears the adapter, hides the chart and shows the empty layout.
     */
    override fun getDepartmentStatisticsByMonth(isSuccess: Boolean, mList: List<StoreAmountModel>?, isMonthData: Boolean) {
        closeDialog()
        if (!ListUtils.isEmpty(mList)) {
            // Only the chart uses this null-free copy. It keeps the server order, so chart index i
            // matches validDataList[i].
            val validDataList = mList?.filter {
                it.changeYearMonth != null // 过滤掉日期为 null 的元素
            } ?: mutableListOf<StoreAmountModel>()
            initLineChart(validDataList, isMonthData)
            // Day-level data collapses into one list row for the whole month. Yearly data gives
            // one row per month.
            if (isMonthData) {
                if (!ListUtils.isEmpty(mList)) {
                    // This local shadows the month field and takes the first seven characters of
                    // the first item's date, the YYYY-MM prefix.
                    val month = mList!![0].changeYearMonth?.substring(0, 7) ?: "" // 获取月份 YYYY-MM
                    var totalDep = 0
                    var addCount = 0
                    var changeCount = 0
                    var deleteCount = 0
                    var closeCount = 0
                    val dayStoreAmountList = ArrayList<StoreAmountReportModel>()
                    // The sums run over the whole of mList, including items whose date is null.
                    // For example, two days with totalDep 10 and 12 produce a row with totalDep
                    // 22.
                    mList.forEach {
                        totalDep += it.totalDep
                        addCount += it.addCount
                        changeCount += it.changeCount
                        closeCount += it.closeCount
                        deleteCount += it.deleteCount
                    }
                    // The row starts at page 0 with an empty wrap, so the expand step below
                    // requests page 1 and the day callback appends into this list.
                    val list = arrayListOf(
                        StoreAmountModel(
                            totalDep = totalDep,
                            addCount = addCount,
                            changeCount = changeCount,
                            closeCount = closeCount,
                            deleteCount = deleteCount,
                            changeYearMonth = month,
                            pageNumber = 0,
                            pageSize = 60,
                            wrap = StoreAmountReportWarp(dayStoreAmountList, 0)
                        )
                    )
                    adapter?.refreshList(list)
                }
            } else {
                // Unlike the chart, the list shows the months in the reverse of the order the
                // server sent.
                val list: List<StoreAmountModel> = mList
                    ?.filter { it.changeYearMonth != null } // 过滤掉空值
                    ?.asReversed() // 逆转列表
                    ?: emptyList() // 如果为空则使用空列表
                adapter?.refreshList(list)
            }
            // 默认展开第一个并加载
            val first = adapter?.mList?.get(0)
            first?.apply {
                changeYearMonth?.let {
                    first.isExpand = true
                    presenter.getDepartmentStatisticsByDay(it, 60, ++first.pageNumber, 0) // 展开后加载数据
                }
            }
            binding.lcStoreAmount.visibility = View.VISIBLE
            binding.svStoreAmountEmpty.showContent()
        } else {
            adapter?.refreshList(emptyList())
            binding.lcStoreAmount.visibility = View.GONE
            binding.svStoreAmountEmpty.setEmptyResource(R.layout.view_no_store_amount_data)
            binding.svStoreAmountEmpty.showEmpty()
        }
    }

    /**
     * Failed calls and null payloads leave the row unchanged. Otherwise the rows are appended
     * after those already loaded, so pages accumulate in request order. The row affected is
     * whichever item sits at position when the response arrives.
     */
    override fun getDepartmentStatisticsByDay(isSuccess: Boolean, warp: StoreAmountReportWarp?, position: Int) {
        if (isSuccess && warp != null) {
            val mutableList = warp.data
            mutableList?.let {
                val existingWrap = adapter?.getItem(position)?.wrap
                // A row without a wrap gets an empty one first, so that the addAll and total
                // writes below have a target.
                if (existingWrap == null) {
                    adapter?.getItem(position)?.wrap = StoreAmountReportWarp()
                }
                adapter?.getItem(position)?.wrap?.data?.addAll(it)
                adapter?.getItem(position)?.wrap?.total = warp.total
                // Only the one row is rebound, so the other rows keep their expand state and
                // scroll position.
                adapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * With an empty list it returns before touching the chart, which then keeps whatever it showed
     * before.
     */
    private fun initLineChart(chartDataList: List<StoreAmountModel>, isMonthData: Boolean) {
        if (chartDataList.isEmpty()) return

        // Removing the old marker and data first lets each month response rebuild the chart from
        // scratch.
        binding.lcStoreAmount.setMarker(null)
        binding.lcStoreAmount.clear()
        // 2. 基本设置
        binding.lcStoreAmount.description.isEnabled = false
        binding.lcStoreAmount.setBackgroundColor(Color.WHITE)
        binding.lcStoreAmount.setDrawGridBackground(false)
        binding.lcStoreAmount.setDrawBarShadow(false)
        binding.lcStoreAmount.setHighlightFullBarEnabled(false)
        // 3. 交互设置（单击+手势操作）
        binding.lcStoreAmount.setTouchEnabled(true) // 总开关，开启所有交互
        binding.lcStoreAmount.setDragEnabled(true) // 单击后拖动
        binding.lcStoreAmount.setScaleEnabled(false)// 关闭整体缩放
        binding.lcStoreAmount.setScaleXEnabled(true) // 仅开启 X 轴缩放
        binding.lcStoreAmount.setDoubleTapToZoomEnabled(false) // 禁用双击缩放
        binding.lcStoreAmount.setNoDataText(getString(R.string.flow_none))
        val legend = binding.lcStoreAmount.legend
        legend.form = Legend.LegendForm.NONE
        legend.setWordWrapEnabled(false)
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(true)
        // 4. 坐标轴配置
        val maxTotalDep = chartDataList.maxOfOrNull { it.totalDep }?.toFloat() ?: 1f // 无数据时默认为 1
        // The axis runs to twice the largest total, leaving the top half free. A maximum of 35
        // gives an axis from 0 to 70.
        val safeMaxTotalYAxis = maxTotalDep * 2
        // 左Y轴（总门店数）
        val leftAxis = binding.lcStoreAmount.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = ContextCompat.getColor(this, R.color.color_FFE5E5E5)
        leftAxis.axisLineColor = ContextCompat.getColor(this, R.color.white)
        leftAxis.axisLineWidth = 1f
        leftAxis.xOffset = 10f
        leftAxis.textColor = ContextCompat.getColor(this, R.color.color_FFB2B2B2)
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = safeMaxTotalYAxis
        // The step follows the size of the data: 100 above 100, 10 above 10, and 1 otherwise.
        val granularityY = when {
            maxTotalDep > 100 -> 100f
            maxTotalDep > 10 -> 10f
            else -> 1f
        }
        leftAxis.granularity = granularityY
        // Small maxima get one label per whole number, capped at 6. A maximum of 3 gives 4 labels.
        // Because the count is forced, labels are spread evenly from 0 to the axis maximum.
        val labelCount = if (maxTotalDep > 10) {
            6
        } else {
            (maxTotalDep.toInt() + 1).coerceAtMost(6)
        }
        leftAxis.setLabelCount(labelCount, true)
        // Forced label counts can land between whole numbers. A maximum of 12 gives an axis to 24
        // and steps of 4.8, so 9.6 is shown as 10.
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Each label shows its own value rounded to the nearest whole number.
                val adjustedValue = Math.round(value)
                return adjustedValue.toString()
            }
        }
        // 关闭右Y轴
        binding.lcStoreAmount.axisRight.isEnabled = false

        // X轴（日期）
        val xAxis = binding.lcStoreAmount.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(this, R.color.color_FF7F7F7F)
        xAxis.textSize = 10f
        xAxis.axisLineColor = Color.TRANSPARENT
        val labelCount2 = chartDataList.size
        // Entries sit at whole indices 0 to n-1. The half-unit margins keep the first and last
        // bars fully inside the chart.
        xAxis.axisMinimum = -0.5f // 预留左侧空间
        xAxis.axisMaximum = chartDataList.size - 0.5f // 预留右侧空间
        // This asks for one label per data point. The unforced count lets the library place them
        // on the step of 1.
        xAxis.setLabelCount(labelCount2, false)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The float position is truncated to a list index. Positions outside the data, or
                // items with an empty date, get an empty label.
                val index = value.toInt()
                return if (index in chartDataList.indices && !chartDataList[index].changeYearMonth.isNullOrEmpty()) {
                    val date = chartDataList[index].changeYearMonth?.split("-")
                    // Day data is split on "-" and shows month/day without leading zeros, so month
                    // part 03 and day part 05 give 3/5. Yearly data shows the month number,
                    // followed by the localized month word only for CJK languages.
                    if (isMonthData) {
                        "${date!![1].toInt()}/${date[2].toInt()}"
                    } else {
                        if (LanguageUtils.isCJK(this@StoreAmountReportActivity)) {
                            "${date!![1].toInt()}${getString(R.string.month)}"
                        } else {
                            "${date!![1].toInt()}"
                        }
                    }
                } else {
                    ""
                }
            }
        }

        // 5. 设置标记
        val mv1 = MarkerView(this, R.layout.item_store_amount_chart_mark)
        val tvDate = mv1.findViewById<TextView>(R.id.tv_mark_date)
        val tvTotalStores = mv1.findViewById<TextView>(R.id.tv_total_store_count)
        val tvNewStores = mv1.findViewById<TextView>(R.id.tv_add_new_count)
        val tvStatusChange = mv1.findViewById<TextView>(R.id.tv_status_change_count)
        val tvShopClose = mv1.findViewById<TextView>(R.id.tv_shop_close_count)
        val tvDeleteStores = mv1.findViewById<TextView>(R.id.tv_delete_count)
        // The offset moves the marker left by 1.4 of its measured width and up by 1.2 of its
        // height, relative to the selected point.
        mv1.setOffset(-mv1.measuredWidth * 1.4f, -mv1.measuredHeight * 1.2f)
        binding.lcStoreAmount.setMarker(mv1)
        // Selecting a point rewrites the marker's text views from the list item at that entry's x
        // index. The date label always adds the localized month word for yearly data, even when
        // the axis label does not.
        binding.lcStoreAmount.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let {
                    val index = e.x.toInt()
                    if (index in chartDataList.indices) {
                        val changeYearMonth = chartDataList[index].changeYearMonth
                        changeYearMonth?.let {
                            val date = changeYearMonth.split("-")
                            tvDate.text = if (isMonthData) {
                                "${date[1].toInt()}/${date[2].toInt()}"
                            } else {
                                "${date[1].toInt()}${getString(R.string.month)}"
                            }
                            tvTotalStores.text = "${chartDataList[index].totalDep}"
                            tvNewStores.text = "${chartDataList[index].addCount}"
                            tvStatusChange.text = "${chartDataList[index].changeCount}"
                            tvShopClose.text = "${chartDataList[index].closeCount}"
                            tvDeleteStores.text = "${chartDataList[index].deleteCount}"
                        }
                    }
                }
            }

            override fun onNothingSelected() {

            }

        })
        //6.填充折线图数据
        val combinedData = CombinedData()
        // Both data sets use the same index as x. The line traces totalDep, and the bars show
        // addCount at the same positions.
        combinedData.setData(generateLineData(chartDataList))
        combinedData.setData(generateBarData(chartDataList))
        binding.lcStoreAmount.data = combinedData
        // 7. 设置视图范围（避免数据被压缩）
        if (chartDataList.size >= 8) binding.lcStoreAmount.setVisibleXRangeMaximum(7f) // 初始显示7个点
        binding.lcStoreAmount.invalidate()
    }

    // 生成折线数据（总门店数）
    private fun generateLineData(chartDataList: List<StoreAmountModel>): LineData {
        val lineData = LineData()

        // 总门店数据
        val totalStoreEntries = ArrayList<Entry>()
        for (i in chartDataList.indices) {
            // Point i is the i-th list item, which is what lets the axis formatter and marker look
            // dates and counts up by index.
            totalStoreEntries.add(Entry(i.toFloat(), chartDataList[i].totalDep.toFloat()))
        }
        val totalStoreSet = LineDataSet(totalStoreEntries, "")
        totalStoreSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        totalStoreSet.setDrawHighlightIndicators(false)
        totalStoreSet.color = ContextCompat.getColor(this, R.color.color_208BEE)
        totalStoreSet.lineWidth = 2f
        totalStoreSet.circleRadius = 3f
        totalStoreSet.setCircleHoleColor(ContextCompat.getColor(this, R.color.white))
        totalStoreSet.circleHoleRadius = 2f
        totalStoreSet.valueTextSize = 10f
        totalStoreSet.fillColor = ContextCompat.getColor(this, R.color.white)
        totalStoreSet.setCircleColor(ContextCompat.getColor(this, R.color.color_208BEE))
        totalStoreSet.disableDashedLine()
        totalStoreSet.setDrawCircleHole(true)
        totalStoreSet.setDrawCircles(true)
        totalStoreSet.setDrawValues(false)
        totalStoreSet.setDrawFilled(false)
        lineData.addDataSet(totalStoreSet)
        return lineData
    }

    private fun generateBarData(chartDataList: List<StoreAmountModel>): BarData {
        val barDataSet = ArrayList<BarEntry>()
        for (i in chartDataList.indices) {
            barDataSet.add(BarEntry(i.toFloat(), chartDataList[i].addCount.toFloat()))
        }
        val barSet = BarDataSet(barDataSet, "")
        barSet.color = ContextCompat.getColor(this, R.color.color_ff9900)
        barSet.setValueTextSize(10f)
        barSet.setDrawValues(true)
        barSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString() // 显示为整数
            }
        }
        val data = BarData(barSet)
        // The width is in x-axis units, so each bar fills 0.4 of the one-unit slot between
        // neighbouring points.
        data.barWidth = 0.4f // 设置宽度（数值越小越窄）
        return data
    }

    /**
     * On success, the five totals are copied as numbers. On failure or null data, every field
     * shows the same default placeholder string instead.
     */
    override fun getDepartmentStatisticsSummary(isSuccess: Boolean, data: StoreAmountSummaryModel?) {
        if (isSuccess && data != null) {
            binding.tvTotalNumberStores.text = "${data.totalDepartments}"
            binding.tvTotalNumberValidStores.text = "${data.validDepartments}"
            binding.tvTotalNumberExpiringStores.text = "${data.expiringWithinTheMonthNum}"
            binding.tvTotalNumberExpiredStores.text = "${data.expireDepartments}"
            binding.tvTotalNumberClosedStores.text = "${data.closeDepartments}"
        } else {
            binding.tvTotalNumberStores.text = "${getString(R.string.store_home_default_num)}"
            binding.tvTotalNumberValidStores.text = "${getString(R.string.store_home_default_num)}"
            binding.tvTotalNumberExpiringStores.text = "${getString(R.string.store_home_default_num)}"
            binding.tvTotalNumberExpiredStores.text = "${getString(R.string.store_home_default_num)}"
            binding.tvTotalNumberClosedStores.text = "${getString(R.string.store_home_default_num)}"
        }
    }
}
