/*
 * Shows a store's business-indicator dashboard, where a date range and a business-hours switch
 * drive a set of panel views filled from presenter callbacks. Every refresh first asks the
 * presenter for the enterprise's indicator list using the cached user, and either outcome leads to
 * showNext. showNext fires four data requests for the current shop and range, then rebuilds the
 * panel column. The panels to show, and their order, come from the menu entries passed to
 * setChildren, so those must be set before a refresh for any panel to appear. Each success
 * callback pushes data into its panels, and each error callback feeds them empty or zero values.
 * startDate, endDate, timeType and isBusinessTime are shared state, all read when showNext builds
 * its requests.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.haibin.calendarview.Calendar
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.BusinessIndicatorsDataView
import com.teldatro.lib_store_home.model.BusinessIndicatorsDataModel
import com.teldatro.lib_store_home.model.GroupDistribution
import com.teldatro.lib_store_home.model.GuestUnitPriceModel
import com.teldatro.lib_store_home.model.HotSellModel
import com.teldatro.lib_store_home.model.IndicatorDataDetail
import com.teldatro.lib_store_home.model.StatisticModel
import com.teldatro.lib_store_home.presenter.BusinessIndicatorsDataPresenter
import com.teldatro.lib_store_home.ui.wiget.BusinessIndicatorsNew2View
import com.teldatro.lib_store_home.ui.wiget.BusinessIndicatorsNewView
import com.teldatro.lib_store_home.ui.wiget.BusyTimeView
import com.teldatro.lib_store_home.ui.wiget.CustomerAnalysisView
import com.teldatro.lib_store_home.ui.wiget.CustomerAttributeView
import com.teldatro.lib_store_home.ui.wiget.CustomerFlowTrendView
import com.teldatro.lib_store_home.ui.wiget.CustomerFlowView
import com.teldatro.lib_store_home.ui.wiget.GuestUnitPriceView
import com.teldatro.lib_store_home.ui.wiget.HotSaleProductsView
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog

class BusinessIndicatorsFragment : BaseMvpFragment<BusinessIndicatorsDataView?, BusinessIndicatorsDataPresenter?>, BusinessIndicatorsDataView {
    private lateinit var businessIndicatorsNewView: BusinessIndicatorsNewView
    private lateinit var businessIndicatorsNew2View: BusinessIndicatorsNew2View
    private lateinit var customerFlowTrendView: CustomerFlowTrendView
    private lateinit var customerAnalysisView: CustomerAnalysisView
    private lateinit var guestUnitPriceView: GuestUnitPriceView
    private lateinit var customerAttributesView: CustomerAttributeView
    private lateinit var busyTimeView: BusyTimeView
    private lateinit var customerFlowView: CustomerFlowView
    private lateinit var hotSaleProductsView: HotSaleProductsView
    private lateinit var dialog: TeldaTroCalendarRangeMonthDialog
    /**
     * Range bounds as day strings. showNext appends 00:00:00 and 23:59:59 to them for the
     * indicator request and passes them bare to the other three requests.
     */
    private var startDate = ""
    private var endDate = ""
    // 2 = today, 3 = this week, 4 = this month, 5 = custom range
    private var timeType = 2
    /**
     * Shop whose id keys every request and most panels; the no-argument constructor leaves it as a
     * fresh FavorShop.
     */
    private var favorShop: FavorShop = FavorShop()
    /**
     * Sent to the indicator request as 1 while the business-time checkbox is ticked and 0
     * otherwise.
     */
    private var isBusinessTime = 0
    /**
     * Menu entries deciding which panels showNext adds and in what order. It stays empty until
     * setChildren runs, and while empty the content column shows nothing.
     */
    private var currentChildren: List<MenuConfigModel> = emptyList()

    constructor()

    constructor(favorShop: FavorShop) {
        this.favorShop = favorShop
    }

    override fun createPresenter(): BusinessIndicatorsDataPresenter {
        return BusinessIndicatorsDataPresenter()
    }

    private lateinit var binding: com.teldatro.lib_store_home.databinding.FragmentBusinessIndicatorsBinding

    /**
     * Inflates the binding only on the first call. Later calls return the stored rootView, so
     * binding keeps pointing at that first inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = com.teldatro.lib_store_home.databinding.FragmentBusinessIndicatorsBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Builds every panel against the host activity and current shop, sets the starting range from
     * timeType, and triggers the first load. It then wires the period tabs, the range dialog and
     * the business-time checkbox. The panels must exist before refreshData, since the callbacks
     * write into them.
     */
    override fun initialize() {
        businessIndicatorsNewView = BusinessIndicatorsNewView(requireActivity(), favorShop.id)
        businessIndicatorsNew2View = BusinessIndicatorsNew2View(requireActivity(), favorShop.id)
        hotSaleProductsView = HotSaleProductsView(requireActivity())
        customerFlowView = CustomerFlowView(requireActivity(), favorShop.id)
        busyTimeView = BusyTimeView(requireActivity())
        customerAttributesView = CustomerAttributeView(requireActivity())
        customerFlowTrendView = CustomerFlowTrendView(requireActivity())
        customerAnalysisView = CustomerAnalysisView(requireActivity(), favorShop.id)
        guestUnitPriceView = GuestUnitPriceView(requireActivity(), favorShop)

        // Both bounds start at today; with the default timeType of 2, the when below leaves the
        // range as today only.
        startDate = TimeUtil.getYMD2()
        endDate = TimeUtil.getYMD2()


        // Only the cases 2 to 4 adjust the start; 5 or any other value keeps today as the start.
        when (timeType) {
            2 -> {
                startDate = TimeUtil.getYMD2()
            }
            3 -> {
                startDate = TimeUtil.getWeekFirstDay()
            }
            4 -> {
                startDate = TimeUtil.getOneMonthAgo(TimeUtil.getYMD2())
            }
        }

        refreshData()

        setSomeOnClickListeners(binding.tvToday, binding.tvThisWeek, binding.tvThisMonth, binding.tvThisCustom, binding.tvTime)

        dialog = TeldaTroCalendarRangeMonthDialog()
        dialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack {
            // Formats the picked days as year-month-day, padding a month or day below 10 with a
            // zero, so month 3 and day 7 give "-03-07" while 11 and 12 stay "-11-12". A pick with
            // a null end is treated as a single day, with end equal to start.
            override fun confirm(mCalendarStart: Calendar, mCalendarEnd: Calendar?) {
                var mCalendarEnd = mCalendarEnd
                if (mCalendarEnd == null) {
                    mCalendarEnd = mCalendarStart
                }
                val start = "" + mCalendarStart.year + "-" + (if (mCalendarStart.month < 10) "0" + mCalendarStart.month else mCalendarStart.month) + "-" + (if (mCalendarStart.day < 10) "0" + mCalendarStart.day else mCalendarStart.day)
                val end = "" + mCalendarEnd.year + "-" + (if (mCalendarEnd.month < 10) "0" + mCalendarEnd.month else mCalendarEnd.month) + "-" + (if (mCalendarEnd.day < 10) "0" + mCalendarEnd.day else mCalendarEnd.day)
                // A range wider than 30 days by getIntervalDays shows a toast, keeps the dialog
                // open and leaves the old range in place. Otherwise the new bounds are stored,
                // shown in tvTime and reloaded.
                if (DateChangeUtils.getIntervalDays(start, end) > 30) {
                    // 日期范围不能大于30天
                    ToastUtil.showToast(mActivity, getString(R.string.task_interval_can_not_larger_than_30_days))
                } else {
                    startDate = start
                    endDate = end
                    binding.tvTime.setText(startDate + " - " + endDate)
                    dialog.dismiss()
                    refreshData()
                }
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        // Toggling the checkbox reloads at once with the same range and timeType.
        binding.cbBusinessTime.setOnCheckedChangeListener { _, isChecked ->
            isBusinessTime = if (isChecked) {
                1
            } else {
                0
            }
            refreshData()
        }
    }

    /**
     * Each tab highlights itself, dims the other three, sets a range ending today with the
     * matching timeType, then reloads. Only the custom tab makes tvTime visible, and only a tap on
     * tvTime opens the range dialog.
     */
    override fun dealClickAction(v: View?) {
        if (v === binding.tvToday) {
            binding.tvToday.setBackgroundResource(R.drawable.bg_radius_4_fff)
            binding.tvThisWeek.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            binding.tvThisMonth.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            binding.tvThisCustom.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            startDate = TimeUtil.getYMD2()
            endDate = TimeUtil.getYMD2()
            timeType = 2
            binding.tvTime.setVisibility(View.GONE)
            refreshData()
        } else if (v === binding.tvThisWeek) {
            binding.tvToday.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            binding.tvThisWeek.setBackgroundResource(R.drawable.bg_radius_4_fff)
            binding.tvThisMonth.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            binding.tvThisCustom.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            startDate = TimeUtil.getWeekFirstDay()
            endDate = TimeUtil.getYMD2()
            timeType = 3
            binding.tvTime.setVisibility(View.GONE)
            refreshData()
        } else if (v === binding.tvThisMonth) {
            binding.tvToday.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            binding.tvThisWeek.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            binding.tvThisMonth.setBackgroundResource(R.drawable.bg_radius_4_fff)
            binding.tvThisCustom.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            startDate = TimeUtil.getCurrentMonthFirstDay()
            endDate = TimeUtil.getYMD2()
            timeType = 4
            binding.tvTime.setVisibility(View.GONE)
            refreshData()
        } else if (v === binding.tvThisCustom) {
            binding.tvToday.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            binding.tvThisWeek.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            binding.tvThisMonth.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            binding.tvThisCustom.setBackgroundResource(R.drawable.bg_radius_4_fff)
            // The custom tab starts from a preset week ending today, which also seeds the dialog's
            // preselected range.
            startDate = TimeUtil.getOneWeekAgo()
            endDate = TimeUtil.getYMD2()
            timeType = 5
            binding.tvTime.setVisibility(View.VISIBLE)
            // Splits the strings by fixed positions: 0 to 4 hold the year, 5 to 7 the month and 8
            // to 10 the day. This relies on the dashed year-month-day layout; a string shorter
            // than ten characters, or with non-digits there, throws.
            val year: Int = startDate.substring(0, 4).toInt()
            val month: Int = startDate.substring(5, 7).toInt()
            val day: Int = startDate.substring(8, 10).toInt()
            val year1: Int = endDate.substring(0, 4).toInt()
            val month1: Int = endDate.substring(5, 7).toInt()
            val day1: Int = endDate.substring(8, 10).toInt()
            dialog.setCalendarRange(year, month, day, year1, month1, day1)
            binding.tvTime.setText(startDate.replace("-", "/") + " - " + endDate.replace("-", "/"))
            refreshData()
        } else if (v === binding.tvTime) { // 选择时间范围
            dialog.show(parentFragmentManager, "TELDATRO_CALENDAR_RANGE_MONTH_DIALOG")
        }
    }

    /**
     * Set from the enterprise indicator list before showNext picks one of the two business-result
     * panels. It is false until the first answer, and an error leaves it at its last value.
     */
    private var haveGuidePrice = false
    /**
     * Does nothing without a cached user, so no panel is built or loaded in that case.
     */
    fun refreshData() {
        val user: User? = LoginUtils.getCachedUser()
        if (user != null) {
            presenter!!.getEnterpriseIndicators(this, user.enterpriseId)
        }
    }

    fun setChildren(children: List<MenuConfigModel>){
        currentChildren = children
    }
    /**
     * One LayoutParams instance shared by every panel added to the content column.
     */
    private val viewParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT
    )
    /**
     * The presence of 38 in the list selects businessIndicatorsNewView over
     * businessIndicatorsNew2View for the business-result slot.
     */
    override fun getEnterpriseIndicatorsSuccess(list: List<Int>) {
        haveGuidePrice = list.contains(38)
        showNext()
    }

    /**
     * The requests go out before the column is rebuilt. Their answers land in the panels whatever
     * their place in the column, so a hidden panel still receives data.
     */
    private fun showNext() {
        presenter!!.getBusinessIndicatorsData(this, favorShop.id, "$startDate 00:00:00", "$endDate 23:59:59", timeType, 0, 24, isBusinessTime)
        presenter!!.getOrderStatistics(this, favorShop.id, startDate, endDate)
        presenter!!.getHotSellingProducts(this, favorShop.id, startDate, endDate)
        presenter!!.getUnitPriceRanking(this, favorShop.id, startDate, endDate)

        // Clearing first detaches the panels placed by the previous pass, since each panel root is
        // reused and Android throws when adding a view that still has a parent.
        binding.llContent.removeAllViews()
        // Panels appear in menu order. Entries with isHidden equal to 1 are skipped and any other
        // value shows the panel; unknown module names add nothing.
        currentChildren.forEach {
            when(it.moduleName){
                "PASSENGER_FLOW" -> {
                    if (it.isHidden != 1) {
                        binding.llContent.addView(customerAnalysisView.root, viewParams)
                    }
                }
                "PASSENGER_FLOW_TREND" ->{
                    if (it.isHidden != 1) {
                        binding.llContent.addView(customerFlowTrendView.root, viewParams)
                    }
                }
                "BUSINESS_RESULT" ->{
                    if (it.isHidden != 1) {
                        if (haveGuidePrice) {
                            binding.llContent.addView(businessIndicatorsNewView.root, viewParams)
                        }else{
                            binding.llContent.addView(businessIndicatorsNew2View.root, viewParams)
                        }
                    }
                }
                "BEST_SELLERS" ->{
                    if (it.isHidden != 1) {
                        binding.llContent.addView(hotSaleProductsView.root, viewParams)
                    }
                }
                "PEAK_HOUR" -> {
                    if (it.isHidden != 1) {
                        binding.llContent.addView(busyTimeView.root, viewParams)
                    }
                }
                "CUSTOMER_ATTRIBUTE" -> {
                    if (it.isHidden !=1){
                        binding.llContent.addView(customerAttributesView.root, viewParams)
                    }
                }
                "PER_CUSTOMER_TRANSACTION" -> {
                    if (it.isHidden != 1) {
                        binding.llContent.addView(guestUnitPriceView.root, viewParams)
                    }
                }
            }
        }

    }

    /**
     * On failure haveGuidePrice keeps its last value, and loading continues exactly as on success.
     */
    override fun getEnterpriseIndicatorsError(msg: String?) {
        showNext()
    }

    /**
     * With a null or empty detail list nothing is updated, so the panels keep what they showed
     * before. Both business-result views get the data, whichever one is attached.
     */
    override fun getBusinessIndicatorsDataResultSuccess(model: BusinessIndicatorsDataModel) {
        if (!model.indicatorDataDetails.isNullOrEmpty()) {
            businessIndicatorsNewView.setData(model.indicatorDataDetails.toMutableList(), model.saleRank, model.customerPriceRank, model.guidePricePriceRank, timeType, model.saleGoalDetailVo)
            businessIndicatorsNew2View.setData(model.indicatorDataDetails, model.saleRank, model.customerPriceRank, model.guidePricePriceRank, timeType, model.saleGoalDetailVo)
            customerFlowView.setData(model.indicatorDataDetails.toMutableList())
            busyTimeView.setData(model)
            customerAttributesView.setData(model.groupDistribution)
            customerAttributesView.setStayTimesData(model.stayTimeIntervals)
            customerFlowTrendView.setData(model.trendEchartData, timeType)
            customerAnalysisView.setData(model.indicatorDataDetails)
        }
    }

    /**
     * Resets the panels to empty lists, zero ranks and a null goal, so figures from an earlier
     * range are not left showing. The trend panel gets the fixed type 2 instead of timeType.
     */
    override fun getBusinessIndicatorsDataResultError(msg: String) {
        businessIndicatorsNewView.setData(mutableListOf<IndicatorDataDetail>(), 0, 0, 0, timeType, null)
        businessIndicatorsNew2View.setData(listOf<IndicatorDataDetail>(), 0, 0, 0, timeType, null)
        customerFlowView.setData(mutableListOf<IndicatorDataDetail>())
        busyTimeView.setData(BusinessIndicatorsDataModel(null, null, 0, null, null, 0, 
            GroupDistribution(listOf(), listOf()), listOf(), 0, 0, 0, null))
        customerAttributesView.setData(GroupDistribution(listOf(), listOf()))
        customerAttributesView.setStayTimesData(listOf())
        customerFlowTrendView.setData(null, 2)
        customerAnalysisView.setData(mutableListOf<IndicatorDataDetail>())
    }

    /**
     * All-zero statistics go to both business-result views, matching the reset done on an
     * indicator error.
     */
    override fun getOrderStatisticsError(msg: String) {
        businessIndicatorsNewView.setStatisticsData(StatisticModel(0, 0f, 0f, 0f))
        businessIndicatorsNew2View.setStatisticsData(StatisticModel(0, 0f, 0f, 0f))
    }

    override fun getOrderStatisticsSuccess(model: StatisticModel) {
        businessIndicatorsNewView.setStatisticsData(model)
        businessIndicatorsNew2View.setStatisticsData(model)
    }

    /**
     * The list is copied into a mutable list because setData takes one.
     */
    override fun getHotSellSuccess(list: List<HotSellModel>) {
        hotSaleProductsView.setData(list.toMutableList())
    }

    override fun getHotSellError(msg: String) {
        hotSaleProductsView.setData(mutableListOf<HotSellModel>())
    }

    override fun getUnitPriceRankingSuccess(list: List<GuestUnitPriceModel>) {
        // The ranking only reaches the screen if a PER_CUSTOMER_TRANSACTION entry placed this
        // panel in the column.
        guestUnitPriceView.setData(list.toMutableList())
    }

    override fun getUnitPriceRankingError(msg: String) {
        guestUnitPriceView.setData(mutableListOf<GuestUnitPriceModel>())
    }

    companion object {
        val TAG: String = BusinessIndicatorsFragment::class.java.simpleName
    }
}
