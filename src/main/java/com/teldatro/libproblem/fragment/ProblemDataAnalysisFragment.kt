/*
 * Shows a problem-statistics dashboard: two ring charts with legend lists, store summary counts,
 * several rank lists and a combined bar and line chart over time. initialize wires the two tab
 * bars, the list adapters and a scroll listener, then sends nine presenter requests built from
 * mStartTime and mEndTime (widened to whole-day bounds) and filterList. The presenter answers
 * through the IProblemDataAnalysisView callbacks further down, and each callback fills one section
 * on its own, in whatever order results arrive. filterData and refreshData send the same nine
 * requests after replacing the filters or the dates. isTabClick, scrollToTop and getRelativeTop
 * keep the selected tab and the scroll position in step.
 */
package com.teldatro.libproblem.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemDataDetailsActivity
import com.teldatro.libproblem.adapter.CircularChartAdapter
import com.teldatro.libproblem.adapter.ProblemOrderRankAdapter
import com.teldatro.libproblem.adapter.ShopRankAdapter
import com.teldatro.libproblem.adapter.UserRankAdapter
import com.teldatro.libproblem.databinding.FragmentDataAnalysisBinding
import com.teldatro.libproblem.iview.IProblemDataAnalysisView
import com.teldatro.libproblem.presenter.ProblemDataAnalysisPresenter
import com.teldatro.libproblem.widgets.BottomChartDialog
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problem.ProblemCheckItem
import com.teldatro.model.problem.ProblemDataAnalysis
import com.teldatro.model.problem.ProblemDataAnalysisItem
import com.teldatro.model.problem.ProblemDataSource
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.ProblemOverRect
import com.teldatro.model.problem.ProblemReformConsumeRank
import com.teldatro.model.problem.ProblemShopRank
import com.teldatro.model.problem.ProblemShopSummaryBean
import com.teldatro.model.problem.ProblemUserItem
import com.teldatro.model.problem.ProblemUserReformConsumeRank
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import java.io.Serializable

/**
 * 问题数据分析fragment
 */
class ProblemDataAnalysisFragment : BaseMvpFragment<IProblemDataAnalysisView, ProblemDataAnalysisPresenter>(),
    IProblemDataAnalysisView, CommonPopupWindow.ViewInterface {

    /**
     * Factory for the fragment; the dates and filters are written straight into fields, not into
     * an arguments Bundle, and initialize reads them from those fields.
     */
    companion object {
        private const val TAG = "ProblemDataAnalysisFragment"
        /**
         * The dates should be day-only strings, because every request appends a time; a value D is
         * sent as "D 00:00:00" for the start and "D 23:59:59" for the end, so the range covers
         * both whole days.
         */
        fun getInstance(
            mStartTime: String?,
            mEndTime: String?,
            filterList: List<ProblemFilterResult>
        ): ProblemDataAnalysisFragment {
            val fragment = ProblemDataAnalysisFragment()
            fragment.mStartTime = mStartTime
            fragment.mEndTime = mEndTime
            fragment.filterList = filterList
            return fragment
        }
    }

    /**
     * Assigned only in onCreateView, and only on the first inflation; later calls reuse rootView
     * and keep this binding.
     */
    private lateinit var binding: FragmentDataAnalysisBinding

    /**
     * Loaded from the data_analysis string array in initialize, with one tab per entry; the scroll
     * and scrollToTop code only handles tab indices 0 to 3.
     */
    lateinit var titles: Array<String>
    /**
     * The same list feeds both tab bars, so an index means the same section in the in-page bar and
     * in the sticky bar.
     */
    val mTabs = ArrayList<CustomTabEntity>()

    // 传递过来的值
    private var mStartTime: String? = null
    /**
     * The end day; it is replaced by refreshData and passed on as "extra_id" by the click handlers
     * in addEvents.
     */
    private var mEndTime: String? = null
    /**
     * Replaced by filterData. When it is non-empty, the click handlers read index 0 for a template
     * and index 1 for a contact, so a non-empty list must have at least two entries.
     */
    var filterList: List<ProblemFilterResult> = ArrayList()
    lateinit var overviewAdapter: CircularChartAdapter
    lateinit var sourceAdapter: CircularChartAdapter
    /**
     * Fed by getCheckItemRank, which turns each check item into a ProblemShopRank row for this
     * adapter.
     */
    lateinit var checkItemAdapter: ShopRankAdapter

    /**
     * Rebuilt on every showPopupWindow call; the previous instance is simply replaced.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * The three lists below are reused between responses; each fill method clears its list before
     * adding rows and then hands it to the matching adapter.
     */
    private val dataOverviewList: MutableList<ProblemDataAnalysisItem> = ArrayList()
    private val dataSourceList: MutableList<ProblemDataAnalysisItem> = ArrayList()
    private val popWindowList: MutableList<ProblemDataAnalysisItem> = ArrayList()
    /**
     * Set by getChildView when the popup layout is inflated and null before then, which is why
     * setPopPieChart reaches it only through safe calls.
     */
    private var popChart: PieChart? = null
    /**
     * Assigned in getChildView; showPopupWindow uses it right after building the popup, so
     * getChildView must already have run by that point.
     */
    lateinit var popWindowAdapter: CircularChartAdapter
    /**
     * The last store summary received; the unfinished-store click reads its unfinishedDept list,
     * and before any summary arrives that click sends no "list" entry.
     */
    private var shopSummary: ProblemShopSummaryBean? = null
    lateinit var rectificationNumOrdersAdapter: ProblemOrderRankAdapter
    lateinit var rectificationTimeRankAdapter: ProblemOrderRankAdapter
    lateinit var userOverduePersonnelIssuesRankAdapter: UserRankAdapter
    /**
     * Each rank list has its own adapter because each one is refreshed by a different callback.
     */
    lateinit var userReformConsumeRankAdapter: UserRankAdapter

    /**
     * True from a tab tap until 500 ms after the scroll it starts; while true, the scroll listener
     * leaves tab selection alone so the tapped tab is not overwritten during the programmatic
     * scroll.
     */
    private var isTabClick = false

    /**
     * Created first in initialize; the click lambdas for rank rows read it only when a row is
     * tapped.
     */
    private lateinit var bottomChartDialog: BottomChartDialog

    /**
     * Inflates the binding only when the base class has no rootView yet, so a returning view keeps
     * its old binding and content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (null == rootView) {
            binding = FragmentDataAnalysisBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * No lazy fetch takes place here; data is requested from initialize, filterData and
     * refreshData.
     */
    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * A new presenter for this fragment; every call from this file passes the fragment itself as
     * the view to answer.
     */
    override fun createPresenter(): ProblemDataAnalysisPresenter {
        return ProblemDataAnalysisPresenter()
    }

    /**
     * Order matters: addEvents attaches listeners through binding, and the tab data and adapters
     * must be in place before the requests at the end return and call refreshList.
     */
    override fun initialize() {
        bottomChartDialog = BottomChartDialog(mActivity)
        addEvents()
        titles = mActivity.resources.getStringArray(R.array.data_analysis)
        for (item in titles) {
            mTabs.add(TabEntity(item))
        }
        // Both tab bars get identical entries, so the index-based syncing in addEvents and in the
        // scroll listener lines up.
        binding.ctlTabLayout.setTabData(mTabs)
        binding.ctlTabLayoutSticky.setTabData(mTabs)
        /* 数据概览 */
        // 布局类型
        binding.rvOverview.layoutManager = LinearLayoutManager(mActivity)
        // 初始化 adapter
        overviewAdapter = CircularChartAdapter(mActivity)
        binding.rvOverview.adapter = overviewAdapter
        /* 来源分布 */
        // 布局类型
        binding.rvSource.layoutManager = LinearLayoutManager(mActivity)
        // 初始化 adapter
        sourceAdapter = CircularChartAdapter(mActivity)
        binding.rvSource.adapter = sourceAdapter
        /* 整改单数排名 */
        binding.rvRectificationNumOrders.layoutManager = LinearLayoutManager(mActivity)
        // The clicked rank row is copied into a ProblemUserItem with nullable counts defaulted to
        // 0, so the dialog always receives numeric counts. The shop name is the dialog's title.
        rectificationNumOrdersAdapter = ProblemOrderRankAdapter(mActivity) { bean, view ->
            // 点击条目后在底部弹窗中展示该门店的问题分布
            val bean = ProblemUserItem(
                showName = bean.deptName,
                reformHour = bean.reformHour,
                num = bean.num,
                toRectificationNum = bean.toRectificationNum ?: 0,
                toAppealNum = bean.toAppealNum ?: 0,
                toApprovalNum = bean.toApprovalNum ?: 0,
                toRecheckNum = bean.toRecheckNum ?: 0,
                expiredNum = bean.expiredNum ?: 0,
                completedNum = bean.completedNum ?: 0,
                otherNum = bean.otherNum ?: 0
            )
            // Only this path passes true as the second argument; the overdue-person rank below
            // calls the one-argument form with the item as it arrives.
            bottomChartDialog.updateData(bean, true)
        }
        binding.rvRectificationNumOrders.adapter = rectificationNumOrdersAdapter
        /* 问题整改平均时长排名 */
        binding.rvRectificationTimeRank.layoutManager = LinearLayoutManager(mActivity)
        // Tapping rows in this list does nothing.
        rectificationTimeRankAdapter = ProblemOrderRankAdapter(mActivity) { bean, view ->
        }
        binding.rvRectificationTimeRank.adapter = rectificationTimeRankAdapter
        /* 问题整改人员平均时长排名 */
        binding.rvUserRectificationTimeRank.layoutManager = LinearLayoutManager(mActivity)
        // Tapping rows in this list does nothing as well.
        userReformConsumeRankAdapter = UserRankAdapter(mActivity) { bean, view ->
        }
        binding.rvUserRectificationTimeRank.adapter = userReformConsumeRankAdapter
        /* 逾期人员问题排名 */
        binding.rvOverduePersonnelIssuesRank.layoutManager = LinearLayoutManager(mActivity)
        // The tapped ProblemUserItem goes to the dialog unchanged, unlike the count-rank path
        // above, which first builds a new item.
        userOverduePersonnelIssuesRankAdapter = UserRankAdapter(mActivity) { bean, view ->
            bottomChartDialog.updateData(bean)
        }
        binding.rvOverduePersonnelIssuesRank.adapter = userOverduePersonnelIssuesRankAdapter
        /* 巡点检项排名 */
        binding.rvInspectionItemsRank.layoutManager = LinearLayoutManager(mActivity)
        // This list has no click handler.
        checkItemAdapter = ShopRankAdapter(mActivity)
        binding.rvInspectionItemsRank.adapter = checkItemAdapter
        // 监听滚动
        binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            // 控制悬浮 tab 的显示/隐藏
            val originalTabTop = binding.llTab.top
            if (scrollY >= originalTabTop) {
                // Visibility is written only when it actually changes, which avoids extra layout
                // work on every scroll event.
                if (binding.llTabSticky.visibility != View.VISIBLE) {
                    binding.llTabSticky.visibility = View.VISIBLE
                }
            } else {
                if (binding.llTabSticky.visibility != View.GONE) {
                    binding.llTabSticky.visibility = View.GONE
                }
            }
            // 只有非点击触发的滚动才需要同步选中状态
            if (!isTabClick) {
                // Thresholds are checked from the lowest section upward, so the deepest section
                // already passed wins; scrolling above all of them falls back to tab 0.
                var newTabIndex = 0 // 默认选中第一个 Tab
                // 动态计算各模块的 top 值
                val rectificationTimeRankTop =
                    getRelativeTop(binding.viewRectificationTimeRank, binding.nestedScrollView) - binding.llTabSticky.height
                val overduePersonnelIssuesRankTop =
                    getRelativeTop(binding.viewOverduePersonnelIssuesRank, binding.nestedScrollView) - binding.llTabSticky.height
                val inspectionItemsRankTop =
                    getRelativeTop(binding.viewInspectionItemsRank, binding.nestedScrollView) - binding.llTabSticky.height

                if (scrollY >= inspectionItemsRankTop) {
                    newTabIndex = 3
                } else if (scrollY >= overduePersonnelIssuesRankTop) {
                    newTabIndex = 2
                } else if (scrollY >= rectificationTimeRankTop) {
                    newTabIndex = 1
                }
                // 设置两个 TabLayout 的选中状态
                if (binding.ctlTabLayout.currentTab != newTabIndex) {
                    binding.ctlTabLayout.setCurrentTab(newTabIndex)
                    binding.ctlTabLayoutSticky.setCurrentTab(newTabIndex)
                }
            }
        }
        /**
         * 请求数据
         */
        // 数据总览
        getPresenter().getDataOverview(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 门店概览
        getPresenter().getShopSummary(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 来源分布
        getPresenter().getDataSource(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 整改单数排名
        getPresenter().getDataRectRankNum(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 复查门店平均时长排名
        getPresenter().getReformConsumeRank(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 整改人员平均时长排名
        getPresenter().getUserReformConsumeRank(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 逾期人员问题排名
        getPresenter().getUserRectNumRank(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 巡点检项排名
        getPresenter().getCheckItemRank(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 48小时超时整改
        getPresenter().getDataOver48hRect(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
    }


    /**
     * Keeps the current dates, replaces the filters and reissues all nine requests; each section
     * redraws when its own response arrives, and no order among them is guaranteed.
     */
    fun filterData(allList: List<ProblemFilterResult>) {
        filterList = allList
        // 数据总览
        getPresenter().getDataOverview(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 门店概览
        getPresenter().getShopSummary(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 来源分布
        getPresenter().getDataSource(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 整改单数排名
        getPresenter().getDataRectRankNum(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 复查门店平均时长排名
        getPresenter().getReformConsumeRank(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 整改人员平均时长排名
        getPresenter().getUserReformConsumeRank(this, "$mStartTime 00:00:00", "$mEndTime 23:59:59", filterList)
        // 逾期人员问题排名
        getPresenter().getUserRectNumRank(this, "$mStartTime 00:00:00", "$mEndTime 23:59:59", filterList)
        // 巡点检项排名
        getPresenter().getCheckItemRank(this, "$mStartTime 00:00:00", "$mEndTime 23:59:59", filterList)
        // 48小时超时整改
        getPresenter().getDataOver48hRect(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
    }

    /**
     * Wires both tab bars, which mirror each other's selection, and the click handlers that open
     * detail screens carrying the current date range and filters.
     */
    fun addEvents() {
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Keeps the sticky bar on the same index as the tapped in-page bar before the
                // scroll starts.
                binding.ctlTabLayoutSticky.currentTab = position // 同步悬浮 Tab
                // Set before scrollToTop so the scroll events it causes do not re-select tabs on
                // the way to the target.
                isTabClick = true
                scrollToTop(position)
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.ctlTabLayoutSticky.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The same logic in reverse: a tap on the sticky bar updates the in-page bar
                // first.
                binding.ctlTabLayout.currentTab = position // 同步原始位置 Tab
                isTabClick = true
                scrollToTop(position)
            }

            override fun onTabReselect(position: Int) {}
        })
        // Opens the detail screen with "id" as the start day and "extra_id" as the end day; no
        // "type" is added here, unlike the other detail links.
        binding.tvOverviewDetails.setOnClickListener { view ->
            val bundle = Bundle().apply {
                putString("id", mStartTime)
                putString("extra_id", mEndTime)
                if (filterList.isNotEmpty()) {
                    // The template from entry 0 and the contact from entry 1 are cast to
                    // Serializable so the Bundle can carry them.
                    putSerializable("data", filterList[0].tempate as Serializable)
                    putSerializable("datatype", filterList[1].contact as Serializable)
                }
            }
            IntentUtils.readyGo(mActivity, ProblemDataDetailsActivity::class.java, bundle)
        }
        // 整改单数总排名跳转
        binding.tvRectificationNumRankMore.setOnClickListener { view ->
            val bundle = Bundle().apply {
                putString("id", mStartTime)
                putString("extra_id", mEndTime)
                // The detail screen gets "type" 1 here, and also from the store-coverage and
                // unfinished-store clicks.
                putInt("type", 1)
                if (filterList.isNotEmpty()) {
                    putSerializable("data", filterList[0].tempate as Serializable)
                    putSerializable("datatype", filterList[1].contact as Serializable)
                }
            }
            IntentUtils.readyGo(mActivity, ProblemDataDetailsActivity::class.java, bundle)
        }
        // 问题逾期整改门店总排名跳转
        binding.tvOverduePersonnelIssuesRankMore.setOnClickListener { view ->
            val bundle = Bundle().apply {
                putString("id", mStartTime)
                putString("extra_id", mEndTime)
                // "type" 2 is shared with the unfinished-user click below.
                putInt("type", 2)
                if (filterList.isNotEmpty()) {
                    putSerializable("data", filterList[0].tempate as Serializable)
                    putSerializable("datatype", filterList[1].contact as Serializable)
                }
            }
            IntentUtils.readyGo(mActivity, ProblemDataDetailsActivity::class.java, bundle)
        }
        // 进入问题明细列表
        binding.cslOverviewSum.setOnClickListener { view ->
            val bundle = Bundle().apply {
                // Forwards the number currently shown in tvOverviewSumNum, which is the four-state
                // sum set in getDataOverview, or whatever the layout shows before the first
                // response.
                putString("pic_num", binding.tvOverviewSumNum.text.toString())
                putString("id", mStartTime)
                putString("extra_id", mEndTime)
                // A fixed string passed on as is; its contents are read by the receiving screen.
                putString("data", "5,3,-3,-5")
                if (filterList.isNotEmpty()) {
                    putSerializable("template_id", filterList[0].tempate?.id)
                    putString("datatype", filterList[1].contact?.id)
                }
            }
            OvoRouter.build("/libproblem/DataDetailListActivity").with(bundle).navigation()
        }
        // 点击已问题已整改提示
        binding.tvOverviewSum.setOnClickListener { view ->
            ToastUtil.showToast(mActivity, R.string.todo_problem_sum_tips)
        }
        binding.ivOverviewSum.setOnClickListener { view ->
            ToastUtil.showToast(mActivity, R.string.todo_problem_sum_tips)
        }
        // 巡点检项排名排名跳转
        binding.tvInspectionItemsRankMore.setOnClickListener { view ->
            val bundle = Bundle().apply {
                putString("id", mStartTime)
                putString("extra_id", mEndTime)
                // "type" 3 is used only by this inspection-item link.
                putInt("type", 3)
                if (filterList.isNotEmpty()) {
                    putSerializable("data", filterList[0].tempate as Serializable)
                    putSerializable("datatype", filterList[1].contact as Serializable)
                }
            }
            IntentUtils.readyGo(mActivity, ProblemDataDetailsActivity::class.java, bundle)
        }
        // 门店覆盖率跳转
        binding.cslCoverStores.setOnClickListener { view ->
            val bundle = Bundle().apply {
                putString("id", mStartTime)
                putString("extra_id", mEndTime)
                putInt("type", 1)
                if (filterList.isNotEmpty()) {
                    putSerializable("data", filterList[0].tempate as Serializable)
                    putSerializable("datatype", filterList[1].contact as Serializable)
                }
            }
            IntentUtils.readyGo(mActivity, ProblemDataDetailsActivity::class.java, bundle)
        }
        // 未完成问题门店跳转
        binding.cslUnfinishStore.setOnClickListener { view ->
            val bundle = Bundle().apply {
                putString("id", mStartTime)
                putString("extra_id", mEndTime)
                putInt("type", 1)
                // Uses the cached summary; when it is null or has no unfinished departments, the
                // "list" key is left out of the Bundle.
                val list = shopSummary?.unfinishedDept ?: ArrayList()
                if (list.isNotEmpty()) {
                    putSerializable("list", list as Serializable)
                }
                if (filterList.isNotEmpty()) {
                    putSerializable("data", filterList[0].tempate as Serializable)
                    putSerializable("datatype", filterList[1].contact as Serializable)
                }
            }
            IntentUtils.readyGo(mActivity, ProblemDataDetailsActivity::class.java, bundle)
        }
        // 未完成问题人员跳转
        binding.cslUnfinishUser.setOnClickListener { view ->
            val bundle = Bundle().apply {
                putString("id", mStartTime)
                putString("extra_id", mEndTime)
                putInt("type", 2)
                if (filterList.isNotEmpty()) {
                    putSerializable("data", filterList[0].tempate as Serializable)
                    putSerializable("datatype", filterList[1].contact as Serializable)
                }
            }
            IntentUtils.readyGo(mActivity, ProblemDataDetailsActivity::class.java, bundle)
        }
    }

    /**
     * Turns the cached summary's unfinished departments into tagged ids; a department with id 12
     * becomes "S_12", and a null summary or null list gives an empty result.
     */
    fun getUnfinishStoreList(shopSummary: ProblemShopSummaryBean?): List<String> {
        val list = ArrayList<String>()
        shopSummary?.unfinishedDept?.forEach {
            list.add("S_${it.id}")
        }
        return list
    }

    /**
     * Stores the new dates first, so that later click handlers and filterData use them too, then
     * reissues all nine requests with the current filterList.
     */
    fun refreshData(mStartTime: String?, mEndTime: String?) {
        this.mStartTime = mStartTime
        this.mEndTime = mEndTime
        getPresenter().getDataOverview(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 门店概览
        getPresenter().getShopSummary(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 来源分布
        getPresenter().getDataSource(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 整改单数排名
        getPresenter().getDataRectRankNum(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 复查门店平均时长排名
        getPresenter().getReformConsumeRank(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 整改人员平均时长排名
        getPresenter().getUserReformConsumeRank(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 逾期人员问题排名
        getPresenter().getUserRectNumRank(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 巡点检项排名
        getPresenter().getCheckItemRank(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
        // 48小时超时整改
        getPresenter().getDataOver48hRect(
            this,
            "$mStartTime 00:00:00",
            "$mEndTime 23:59:59",
            filterList
        )
    }

    /**
     * 滚动到 tab 对应的模块位置
     */
    fun scrollToTop(position: Int) {
        // Unknown positions keep targetY at 0 and scroll to the very top.
        var targetY = 0
        when (position) {
            0 -> {
                // 数据概览
                targetY = binding.llTab.top
            }

            1 -> {
                // 问题整改平均时长排名（使用动态方法）
                targetY = getRelativeTop(binding.viewRectificationTimeRank, binding.nestedScrollView) - binding.llTabSticky.height
            }

            2 -> {
                // 问题逾期人员
                targetY = getRelativeTop(binding.viewOverduePersonnelIssuesRank, binding.nestedScrollView) - binding.llTabSticky.height
            }

            3 -> {
                // 巡点检项排名
                targetY = getRelativeTop(binding.viewInspectionItemsRank, binding.nestedScrollView) - binding.llTabSticky.height
            }
        }
        // Posted so the scroll runs after any pending layout pass, when the computed offsets are
        // current.
        binding.nestedScrollView.post({
            binding.nestedScrollView.smoothScrollTo(0, targetY)
        })

        // Clears the tap flag after 500 ms; scroll events after that moment sync the tabs from the
        // position again.
        binding.nestedScrollView.postDelayed({
            isTabClick = false
        }, 500)
    }

    /**
     * 数据总览圆环图
     */
    private fun setOverviewPieChart(bean: ProblemDataAnalysis) {
        // Seven slices in a fixed order; the colors list below is matched to them by index, so
        // adding or moving a slice needs the same change to colors.
        val entries = ArrayList<PieEntry>()
        // 添加数据到扇形图
        entries.add(PieEntry(bean.toAppealNum.toFloat(), mActivity.getString(R.string.homev2_problem_unresolve_revert)))
        entries.add(PieEntry(bean.toRectificationNum.toFloat(), mActivity.getString(R.string.pending_rectification)))
        entries.add(PieEntry(bean.toApprovalNum.toFloat(), mActivity.getString(R.string.approve_wait)))
        entries.add(PieEntry(bean.toRecheckNum.toFloat(), mActivity.getString(R.string.to_be_reviewed)))
        entries.add(PieEntry(bean.completedNum.toFloat(), mActivity.getString(R.string.complete_already)))
        entries.add(PieEntry(bean.expiredNum.toFloat(), mActivity.getString(R.string.problem_overdue)))
        // The "other" slice is whatever totalNum leaves after the six named counts. Example: total
        // 100, with 5, 10, 3, 2, 60 and 8 in the six named states, gives 12.
        entries.add(
            PieEntry(
                (bean.totalNum -
                        bean.toAppealNum -
                        bean.toRectificationNum -
                        bean.toApprovalNum -
                        bean.toRecheckNum -
                        bean.completedNum -
                        bean.expiredNum).toFloat(), mActivity.getString(R.string.other)
            )
        )

        // With the legend turned off below, this label is not drawn.
        val dataSet = PieDataSet(entries, "数据总览")
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FFFF5600))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FFFFC307))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF12D1AD))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF539EF3))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF6D7B97))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF7FD14D))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF48AEC9))
        dataSet.setColors(colors)
        dataSet.setDrawValues(false) // 隐藏数据值
        dataSet.sliceSpace = 1f // 设置切片之间的间隔

        val pieData = PieData(dataSet)
        // Would print slice values as whole numbers, but value drawing is turned off on the data
        // set.
        pieData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        })

        binding.overviewPieChart.setData(pieData)
        binding.overviewPieChart.description.isEnabled = false // 不显示描述
        binding.overviewPieChart.legend.isEnabled = false // 不显示图例
        binding.overviewPieChart.setDrawEntryLabels(false) // 隐藏标签
        binding.overviewPieChart.setDrawHoleEnabled(true) // 显示中心空白
        // The hole radius is a percent of the chart radius, so 85 draws a thin ring around a large
        // center text area.
        binding.overviewPieChart.setHoleRadius(85f) // 设置中心空白的大小
        binding.overviewPieChart.setTransparentCircleRadius(52f) // 设置中心半透明圆的大小
        binding.overviewPieChart.setHoleColor(ContextCompat.getColor(mActivity, R.color.white))
        binding.overviewPieChart.setDrawCenterText(true) // 显示中心文本
        binding.overviewPieChart.setCenterText(
            getTotalText(
                "${bean.totalNum}",
                mActivity.getString(R.string.in_total)
            )
        )
        binding.overviewPieChart.setCenterTextSize(18f) // 设置中心文本的大小
        binding.overviewPieChart.setCenterTextColor(ContextCompat.getColor(mActivity, R.color.black))
        // Tapping a slice swaps the center text to that slice's label and its whole-number value;
        // tapping empty space brings back the total.
        binding.overviewPieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight?) {
                // 当用户点击某个扇形块时更新中心文本
                if (e is PieEntry) {
                    val pieEntry = e
                    // 更新中心文本
                    val centerText: String = pieEntry.label
                    val totalText = "${pieEntry.value.toInt()}"
                    // 设置中心文本内容
                    binding.overviewPieChart.setCenterText(getTotalText(totalText, centerText))
                }
            }

            override fun onNothingSelected() {
                // 当用户点击空白区域时重置中心文本为初始状态
                binding.overviewPieChart.setCenterText(getTotalText("${bean.totalNum}", mActivity.getString(R.string.in_total)))
            }
        })
        binding.overviewPieChart.invalidate() // 刷新图表
    }

    /**
     * 数据总览圆环图 pop 弹窗
     */
    private fun setPopPieChart(bean: ProblemUserItem, isNumOrder: Boolean) {
        // With isNumOrder false, the completed and other slices are left out, giving five slices;
        // the matching colors are left out at the same positions so each remaining slice keeps the
        // color it has in the overview ring.
        val entries = ArrayList<PieEntry>()
        // 添加数据到扇形图
        entries.add(PieEntry(bean.toAppealNum.toFloat(), mActivity.getString(R.string.homev2_problem_unresolve_revert)))
        entries.add(PieEntry(bean.toRectificationNum.toFloat(), mActivity.getString(R.string.pending_rectification)))
        entries.add(PieEntry(bean.toApprovalNum.toFloat(), mActivity.getString(R.string.approve_wait)))
        entries.add(PieEntry(bean.toRecheckNum.toFloat(), mActivity.getString(R.string.to_be_reviewed)))
        if (isNumOrder) {
            entries.add(PieEntry(bean.completedNum.toFloat(), mActivity.getString(R.string.complete_already)))
        }
        entries.add(PieEntry(bean.expiredNum.toFloat(), mActivity.getString(R.string.problem_overdue)))
        if (isNumOrder) {
            entries.add(PieEntry(bean.otherNum.toFloat(), mActivity.getString(R.string.other)))
        }

        val dataSet = PieDataSet(entries, "数据总览")
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FFFF5600))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FFFFC307))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF12D1AD))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF539EF3))
        if (isNumOrder) {
            colors.add(ContextCompat.getColor(mActivity, R.color.color_FF6D7B97))
        }
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF7FD14D))
        if (isNumOrder) {
            colors.add(ContextCompat.getColor(mActivity, R.color.color_FF48AEC9))
        }
        dataSet.setColors(colors)
        dataSet.setDrawValues(false) // 隐藏数据值
        dataSet.sliceSpace = 1f // 设置切片之间的间隔

        val pieData = PieData(dataSet)
        pieData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        })

        // Every call goes through popChart?, so nothing is drawn if getChildView has not found a
        // pie_chart view.
        popChart?.data = pieData
        popChart?.description?.isEnabled = false // 不显示描述
        popChart?.legend?.isEnabled = false // 不显示图例
        popChart?.setDrawEntryLabels(false) // 隐藏标签
        popChart?.setDrawHoleEnabled(true) // 显示中心空白
        popChart?.setHoleRadius(85f) // 设置中心空白的大小
        popChart?.setTransparentCircleRadius(52f) // 设置中心半透明圆的大小
        popChart?.setHoleColor(ContextCompat.getColor(mActivity, R.color.white))
        popChart?.setDrawCenterText(true) // 显示中心文本
        // The center total comes from getTotalNum, which sums all seven counts of the item.
        popChart?.setCenterText(getTotalText("${getTotalNum(bean)}", mActivity.getString(R.string.in_total)))
        popChart?.setCenterTextSize(18f) // 设置中心文本的大小
        popChart?.setCenterTextColor(ContextCompat.getColor(mActivity, R.color.black))
        popChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight?) {
                // 当用户点击某个扇形块时更新中心文本
                if (e is PieEntry && null != popChart) {
                    // The cast only restates the type already checked in the condition above.
                    val pieEntry = e as PieEntry
                    // 更新中心文本
                    val centerText: String = pieEntry.label
                    val totalText = "${pieEntry.value.toInt()}"
                    // 设置中心文本内容
                    popChart?.setCenterText(getTotalText(totalText, centerText))
                }
            }

            override fun onNothingSelected() {
                // 当用户点击空白区域时重置中心文本为初始状态
                if (null != popChart) {
                    popChart?.setCenterText(getTotalText("${getTotalNum(bean)}", mActivity.getString(R.string.in_total)))
                }
            }
        })
        popChart?.invalidate() // 刷新图表
    }

    /**
     * Sums all seven status counts. Example: 4, 2, 1, 0, 3, 10 and 5 gives 25.
     */
    fun getTotalNum(bean: ProblemUserItem): Int {
        return bean.toRectificationNum +
                bean.toAppealNum +
                bean.toApprovalNum +
                bean.toRecheckNum +
                bean.expiredNum +
                bean.completedNum +
                bean.otherNum
    }

    /**
     * 来源分布饼状图
     */
    private fun setSourcePieChart(bean: ProblemDataSource) {
        // Six source slices; the colors list below leaves out the green used for overdue in the
        // status rings, so "other" gets the same color as "other" in the overview ring.
        val entries = ArrayList<PieEntry>()
        // 添加数据到扇形图
        entries.add(PieEntry(bean.siteInspectionNum.toFloat(), mActivity.getString(R.string.btn_manage_xianxun)))
        entries.add(PieEntry(bean.remoteInspectionNum.toFloat(), mActivity.getString(R.string.btn_manage_xianxun_video)))
        entries.add(PieEntry(bean.storeSelfCheckNum.toFloat(), mActivity.getString(R.string.stores_introspection)))
        entries.add(PieEntry(bean.pointInspectionTaskNum.toFloat(), mActivity.getString(R.string.sence_sence_task)))
        entries.add(PieEntry(bean.handCreateNum.toFloat(), mActivity.getString(R.string.manually_create)))
        entries.add(PieEntry(bean.otherNum.toFloat(), mActivity.getString(R.string.other)))

        val dataSet = PieDataSet(entries, "来源分布")
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FFFF5600))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FFFFC307))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF12D1AD))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF539EF3))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF6D7B97))
        colors.add(ContextCompat.getColor(mActivity, R.color.color_FF48AEC9))
        dataSet.setColors(colors)
        dataSet.setDrawValues(false) // 隐藏数据值
        dataSet.sliceSpace = 1f // 设置切片之间的间隔

        val pieData = PieData(dataSet)
        pieData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        })

        binding.sourcePieChart.setData(pieData)
        binding.sourcePieChart.description.isEnabled = false // 不显示描述
        binding.sourcePieChart.legend.isEnabled = false // 不显示图例
        binding.sourcePieChart.setDrawEntryLabels(false) // 隐藏标签
        binding.sourcePieChart.setDrawHoleEnabled(true) // 显示中心空白
        binding.sourcePieChart.setHoleRadius(85f) // 设置中心空白的大小
        binding.sourcePieChart.setTransparentCircleRadius(52f) // 设置中心半透明圆的大小
        binding.sourcePieChart.setHoleColor(ContextCompat.getColor(mActivity, R.color.white))
        binding.sourcePieChart.setDrawCenterText(true) // 显示中心文本
        // The center total is the sum of the six source counts, not a total field from the
        // response.
        binding.sourcePieChart.setCenterText(
            getTotalText(
                "${bean.siteInspectionNum +
                        bean.remoteInspectionNum +
                        bean.storeSelfCheckNum +
                        bean.pointInspectionTaskNum +
                        bean.handCreateNum +
                        bean.otherNum}",
                mActivity.getString(R.string.in_total)
            )
        )
        binding.sourcePieChart.setCenterTextSize(18f) // 设置中心文本的大小
        binding.sourcePieChart.setCenterTextColor(ContextCompat.getColor(mActivity, R.color.black))
        binding.sourcePieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight?) {
                // 当用户点击某个扇形块时更新中心文本
                if (e is PieEntry) {
                    val pieEntry = e
                    // 更新中心文本
                    val centerText: String = pieEntry.label
                    val totalText = "${pieEntry.value.toInt()}"
                    // 设置中心文本内容
                    binding.sourcePieChart.setCenterText(getTotalText(totalText, centerText))
                }
            }

            // The same six-way sum is built again here, from the bean captured when the chart was
            // set up.
            override fun onNothingSelected() {
                // 当用户点击空白区域时重置中心文本为初始状态
                binding.sourcePieChart.setCenterText(
                    getTotalText(
                        "${bean.siteInspectionNum +
                                bean.remoteInspectionNum +
                                bean.storeSelfCheckNum +
                                bean.pointInspectionTaskNum +
                                bean.handCreateNum +
                                bean.otherNum}",
                        mActivity.getString(R.string.in_total)
                    )
                )
            }
        })
        binding.sourcePieChart.invalidate() // 刷新图表
    }

    /**
     * 计算 子视图child 到 父视图parent 的绝对 top 值
     */
    private fun getRelativeTop(child: View, parent: ViewGroup): Int {
        // Adds up the top of the child and of each ancestor until parent is reached. Example: a
        // child at 40 inside a block at 900 inside the scroll content at 0 gives 940. If parent is
        // not an ancestor, the loop runs to the root.
        var top = child.top
        var currentView = child.parent as? ViewGroup
        while (currentView != null && currentView != parent) {
            top += currentView.top
            currentView = currentView.parent as? ViewGroup
        }
        return top
    }

    /**
     * Fills the overview ring, the headline numbers and the legend list from one response.
     */
    override fun getDataOverview(bean: ProblemDataAnalysis) {
        setOverviewPieChart(bean)
        // The headline number adds only the four pending states (appeal, rectification, approval,
        // recheck); completed, overdue and other are not included.
        binding.tvOverviewSumNum.text = "${bean.toAppealNum + bean.toRectificationNum + bean.toApprovalNum + bean.toRecheckNum}"
        // The rate fields are shown as they arrive, with only a percent sign appended.
        binding.tvOverviewExpiredRate.text = "${bean.expiredNumRate}%"
        binding.tvOverviewRectificationRate.text = "${bean.toRectificationRate}%"
        binding.tvOverviewCompletionRate.text = "${bean.completedRate}%"

        // The rows below follow the same order as the pie entries in setOverviewPieChart, with
        // "other" worked out the same way.
        dataOverviewList.clear()
        val toAppealNum = ProblemDataAnalysisItem()
        // 待申诉
        toAppealNum.name = mActivity.getString(R.string.homev2_problem_unresolve_revert)
        toAppealNum.num = bean.toAppealNum
        dataOverviewList.add(toAppealNum)
        // 待整改
        val pendingRectification = ProblemDataAnalysisItem()
        pendingRectification.name = mActivity.getString(R.string.pending_rectification)
        pendingRectification.num = bean.toRectificationNum
        dataOverviewList.add(pendingRectification)
        // 待审批
        val waitApprove = ProblemDataAnalysisItem()
        waitApprove.name = mActivity.getString(R.string.approve_wait)
        waitApprove.num = bean.toApprovalNum
        dataOverviewList.add(waitApprove)
        // 待复查
        val toRecheck = ProblemDataAnalysisItem()
        toRecheck.name = mActivity.getString(R.string.to_be_reviewed)
        toRecheck.num = bean.toRecheckNum
        dataOverviewList.add(toRecheck)
        // 已整改
        val completedNum = ProblemDataAnalysisItem()
        completedNum.name = mActivity.getString(R.string.complete_already)
        completedNum.num = bean.completedNum
        dataOverviewList.add(completedNum)
        // 整改逾期
        val expiredNum = ProblemDataAnalysisItem()
        expiredNum.name = mActivity.getString(R.string.problem_overdue)
        expiredNum.num = bean.expiredNum
        dataOverviewList.add(expiredNum)
        // 其他
        val otherNum = ProblemDataAnalysisItem()
        otherNum.name = mActivity.getString(R.string.other)
        otherNum.num = (bean.totalNum -
                bean.toAppealNum -
                bean.toRectificationNum -
                bean.toApprovalNum -
                bean.toRecheckNum -
                bean.completedNum -
                bean.expiredNum)
        dataOverviewList.add(otherNum)

        // The adapter receives the same reused list object on every response.
        overviewAdapter.refreshList(dataOverviewList)
    }

    /**
     * Caches the summary for the unfinished-store click and shows its three counts.
     */
    override fun getShopSummary(bean: ProblemShopSummaryBean) {
        shopSummary = bean
        binding.tvCoverStores.text = "${bean.deptNum}"
        binding.tvUnfinishStore.text = "${bean.unfinishedDeptNum}"
        binding.tvUnfinishUser.text = "${bean.unfinishedUserNum}"
    }

    /**
     * Rows follow the order of the source pie entries, so the list and the ring line up.
     */
    override fun getDataSource(bean: ProblemDataSource) {
        setSourcePieChart(bean)

        dataSourceList.clear()
        // 线下巡检
        val siteInspectionNum = ProblemDataAnalysisItem()
        siteInspectionNum.name = mActivity.getString(R.string.btn_manage_xianxun)
        siteInspectionNum.num = bean.siteInspectionNum
        dataSourceList.add(siteInspectionNum)
        // 远程巡检
        val remoteInspectionNum = ProblemDataAnalysisItem()
        remoteInspectionNum.name = mActivity.getString(R.string.btn_manage_xianxun_video)
        remoteInspectionNum.num = bean.remoteInspectionNum
        dataSourceList.add(remoteInspectionNum)
        // 门店自检
        val storeSelfCheckNum = ProblemDataAnalysisItem()
        storeSelfCheckNum.name = mActivity.getString(R.string.stores_introspection)
        storeSelfCheckNum.num = bean.storeSelfCheckNum
        dataSourceList.add(storeSelfCheckNum)
        // 点检任务
        val pointInspectionTaskNum = ProblemDataAnalysisItem()
        pointInspectionTaskNum.name = mActivity.getString(R.string.sence_sence_task)
        pointInspectionTaskNum.num = bean.pointInspectionTaskNum
        dataSourceList.add(pointInspectionTaskNum)
        // 手工创建
        val handCreateNum = ProblemDataAnalysisItem()
        handCreateNum.name = mActivity.getString(R.string.manually_create)
        handCreateNum.num = bean.handCreateNum
        dataSourceList.add(handCreateNum)
        // 其他
        val otherNum = ProblemDataAnalysisItem()
        otherNum.name = mActivity.getString(R.string.other)
        otherNum.num = bean.otherNum
        dataSourceList.add(otherNum)

        sourceAdapter.refreshList(dataSourceList)
    }

    /**
     * An empty response hides the list and shows the no-data placeholder; otherwise the list comes
     * back and is refreshed.
     */
    override fun getDataRectRankNum(list: List<ProblemShopRank>) {
        if (list.isNullOrEmpty()) {
            binding.rvRectificationNumOrders.visibility = View.GONE
            binding.llRectificationNumOrdersNoData.visibility = View.VISIBLE
        } else {
            binding.rvRectificationNumOrders.visibility = View.VISIBLE
            binding.llRectificationNumOrdersNoData.visibility = View.GONE
            rectificationNumOrdersAdapter.refreshList(list)
        }
    }

    /**
     * Builds the summary sentence from a string resource and colors both inserted values. Example:
     * an average of 12.5 hours, with 3 of 10 stores above it, inserts "12.5h" and "3/10".
     */
    override fun getReformConsumeRank(bean: ProblemReformConsumeRank) {
        val avgTimestr = "${bean.averageReformHour}h"
        val rateStr = "${bean.exceedAverageDeptNum}/${bean.deptNum}"

        val content =
            getString(
                R.string.statistics_average_time_spent_on_rectification,
                avgTimestr,
                rateStr
            )
        val spannableString = SpannableStringBuilder(content)
        val numColor = ContextCompat.getColor(mActivity, R.color.pop_cruise_select_yes) // 数字颜色
        // indexOf finds only the first match; a value missing from the formatted text gets no
        // span.
        var startIndex = content.indexOf(avgTimestr)
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(numColor),
                startIndex,
                startIndex + avgTimestr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        startIndex = content.indexOf(rateStr)
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(numColor),
                startIndex,
                startIndex + rateStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.btvRectificationTimeRank.text = spannableString
        // The top-five list drives visibility the same way as the other rank lists.
        if (bean.top5DeptRecords.isNullOrEmpty()) {
            binding.rvRectificationTimeRank.visibility = View.GONE
            binding.llRectificationTimeRankNoData.visibility = View.VISIBLE
        } else {
            binding.rvRectificationTimeRank.visibility = View.VISIBLE
            binding.llRectificationTimeRankNoData.visibility = View.GONE
            rectificationTimeRankAdapter.refreshList(bean.top5DeptRecords)

        }
    }

    /**
     * Styles the chart; getDataOverRect calls it on every response, before setChartData.
     */
    fun setupCombinedChart(combinedChart: CombinedChart) {
        combinedChart.description.isEnabled = false
        combinedChart.setDrawGridBackground(false)
        combinedChart.setDrawBorders(false)
        combinedChart.legend.isEnabled = true

        // Scaling and pinch zoom are off, while dragging stays on, so when there are more than
        // seven points the chart pans instead of zooming.
        combinedChart.setScaleEnabled(false) // 禁用缩放
        combinedChart.isDragEnabled = true
        combinedChart.setPinchZoom(false)
        combinedChart.setTouchEnabled(true)

        // 禁用缩放事件
        combinedChart.setDoubleTapToZoomEnabled(false)
        // 设置绘制顺序为柱状图在折线图下方
        combinedChart.setDrawOrder(
            arrayOf(
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE
            )
        )
        // X轴配置
        val xAxis = combinedChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.textColor = ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F)
        // A granularity of 1 keeps axis labels on whole indexes, which are the only values the
        // formatter in setChartData maps to dates.
        xAxis.granularity = 1f

        // Y轴配置（虚线网格）
        val leftAxis = combinedChart.axisLeft
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.setDrawGridLines(true)
        leftAxis.enableGridDashedLine(10f, 10f, 0f) // 虚线样式
        leftAxis.gridColor = ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5)
        // The Y axis starts at 0 because both series are counts.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawAxisLine(false) // 隐藏Y轴线
        leftAxis.textColor = ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F)
        // 禁用右侧Y轴
        combinedChart.axisRight.isEnabled = false
        // The offset of minus half the width and minus the full height puts the marker centered on
        // the point and just above it.
        val mv = object : MarkerView(mActivity, R.layout.problem_data_analysis_marker_view) {
            // 标记显示在选中点的正上方
            override fun getOffset(): MPPointF {
                return MPPointF(-(width / 2f), -height.toFloat())
            }
        }
        mv.setChartView(combinedChart)
        combinedChart.marker = mv
    }

    /**
     * Uses each list index as the X value, so entry i of the bars, the line and the dates describe
     * the same record.
     */
    fun setChartData(
        combinedChart: CombinedChart,
        dates: MutableList<String>,
        barValues: MutableList<Float>,
        lineValues: MutableList<Float>
    ) {
        // 设置自定义X轴格式化器
        combinedChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Non-integer values are truncated, and indexes outside the list give an empty
                // label.
                return dates.getOrNull(value.toInt()) ?: ""
            }
        }
        // 设置柱状图数据
        val barEntries = ArrayList<BarEntry>()
        for (i in 0 until barValues.size) {
            barEntries.add(BarEntry(i.toFloat(), barValues[i]))
        }
        val barDataSet = BarDataSet(barEntries, getString(R.string.completed_number))
        barDataSet.color = ContextCompat.getColor(mActivity, R.color.pop_cruise_select_yes)
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT
        barDataSet.setDrawValues(false)

        val barData = BarData(barDataSet)
        // 设置柱状图宽度
        val barWidth = 0.2f
        // Bar width is in X units, so each bar takes a fifth of the space between neighbouring
        // dates.
        barData.barWidth = barWidth

        // 设置折线图数据
        val lineEntries = ArrayList<Entry>()
        for (i in 0 until lineValues.size) {
            lineEntries.add(Entry(i.toFloat(), lineValues[i]))
        }
        val lineDataSet = LineDataSet(lineEntries, getString(R.string.completion_time_exceeding_48_hours))
        lineDataSet.color = ContextCompat.getColor(mActivity, R.color.color_FF2FB851)
        lineDataSet.setCircleColor(ContextCompat.getColor(mActivity, R.color.color_FF2FB851))
        lineDataSet.setCircleHoleColor(ContextCompat.getColor(mActivity, R.color.white))
        lineDataSet.setDrawCircleHole(true)
        lineDataSet.isHighlightEnabled = true
        lineDataSet.lineWidth = 1.4f
        lineDataSet.circleRadius = 4f
        lineDataSet.circleHoleRadius = 3f

        lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        lineDataSet.setDrawValues(false)
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        val lineData = LineData(lineDataSet)

        // 组合数据
        val combinedData = CombinedData()
        combinedData.setData(barData)
        combinedData.setData(lineData)
        // 固定 X 轴范围，两端各留半格
        combinedChart.xAxis.axisMinimum = -0.5f
        combinedChart.xAxis.axisMaximum = dates.size - 1 + 0.5f
        // 设置数据
        combinedChart.setData(combinedData)
        // 最多同时显示 7 个数据
        val visibleRange = 7f
        combinedChart.setVisibleXRangeMaximum(visibleRange)
        combinedChart.setVisibleXRangeMinimum(1f)

        combinedChart.invalidate()

    }

    /**
     * Works like getReformConsumeRank but with per-user counts and its own string resource; an
     * empty top-five list shows the no-data placeholder.
     */
    override fun getUserReformConsumeRank(bean: ProblemUserReformConsumeRank) {
        val avgTimestr = "${bean.averageReformHour}h"
        val rateStr = "${bean.exceedAverageUserNum}/${bean.userNum}"
        val content =
            getString(
                R.string.user_statistics_average_time_spent_on_rectification,
                avgTimestr,
                rateStr
            )
        val spannableString = SpannableStringBuilder(content)
        val numColor = ContextCompat.getColor(mActivity, R.color.pop_cruise_select_yes) // 数字颜色
        var startIndex = content.indexOf(avgTimestr)
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(numColor),
                startIndex,
                startIndex + avgTimestr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        startIndex = content.indexOf(rateStr)
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(numColor),
                startIndex,
                startIndex + rateStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.btvUserRectificationTimeRank.text = spannableString

        if (bean.top5UserRecords.isEmpty()) {
            binding.rvUserRectificationTimeRank.visibility = View.GONE
            binding.llUserRectificationTimeRankNoData.visibility = View.VISIBLE
        } else {
            binding.rvUserRectificationTimeRank.visibility = View.VISIBLE
            binding.llUserRectificationTimeRankNoData.visibility = View.GONE
            userReformConsumeRankAdapter.refreshList(bean.top5UserRecords)
        }
    }

    /**
     * 获取带样式的字符串
     */
    fun getTotalText(number: String, context: String): SpannableStringBuilder {
        val text = "\n" + context
        val newText = number + text
        val spannableStringBuilder = SpannableStringBuilder(newText)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, number.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(DeviceUtils.sp2px(mActivity, 24f), true),
            0,
            number.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(DeviceUtils.sp2px(mActivity, 12f), true),
            number.length,
            newText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * Builds a new popup each time and fills its list and ring; the isNumOrder checks here match
     * those in setPopPieChart, so rows and slices line up.
     */
    fun showPopupWindow(bean: ProblemUserItem, view: View, isNumOrder: Boolean = false) {
        popupWindow = CommonPopupWindow.Builder(mActivity)
            .setView(R.layout.pop_window_chart)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()
        if (null != popupWindow) {
            // Moves the popup up from its usual drop-down spot by the anchor height plus the
            // popup's reported height, so it opens above the anchor instead of below it.
            val yOffset = -(view.height + popupWindow!!.height)
            popupWindow!!.showAsDropDown(view, 0, yOffset)
        }
        popWindowList.clear()
        // 待申诉
        val toAppealNum = ProblemDataAnalysisItem()
        toAppealNum.name = mActivity.getString(R.string.homev2_problem_unresolve_revert)
        toAppealNum.num = bean.toAppealNum
        popWindowList.add(toAppealNum)
        // 待整改
        val toRectificationNum = ProblemDataAnalysisItem()
        toRectificationNum.name = mActivity.getString(R.string.pending_rectification)
        toRectificationNum.num = bean.toRectificationNum
        popWindowList.add(toRectificationNum)
        // 待审批
        val toApprovalNum = ProblemDataAnalysisItem()
        toApprovalNum.name = mActivity.getString(R.string.approve_wait)
        toApprovalNum.num = bean.toApprovalNum
        popWindowList.add(toApprovalNum)
        // 待复查
        val toRecheckNum = ProblemDataAnalysisItem()
        toRecheckNum.name = mActivity.getString(R.string.to_be_reviewed)
        toRecheckNum.num = bean.toRecheckNum
        popWindowList.add(toRecheckNum)
        // 已整改
        if (isNumOrder) {
            val completedNum = ProblemDataAnalysisItem()
            completedNum.name = mActivity.getString(R.string.complete_already)
            completedNum.num = bean.completedNum
            popWindowList.add(completedNum)
        }
        // 整改逾期
        val expiredNum = ProblemDataAnalysisItem()
        expiredNum.name = mActivity.getString(R.string.problem_overdue)
        expiredNum.num = bean.expiredNum
        popWindowList.add(expiredNum)
        // 其他
        if (isNumOrder) {
            val otherNum = ProblemDataAnalysisItem()
            otherNum.name = mActivity.getString(R.string.other)
            otherNum.num = bean.otherNum
            popWindowList.add(otherNum)
        }

        // Refreshes the adapter that getChildView created for this popup's list.
        popWindowAdapter.refreshList(popWindowList)
        setPopPieChart(bean, isNumOrder)
    }

    /**
     * Shows the overdue-person ranking, or its placeholder when the list is empty.
     */
    override fun getUserRectNumRank(list: List<ProblemUserItem>) {
        if (list.isEmpty()) {
            binding.rvOverduePersonnelIssuesRank.visibility = View.GONE
            binding.llOverduePersonnelIssuesRankNoData.visibility = View.VISIBLE
        } else {
            binding.rvOverduePersonnelIssuesRank.visibility = View.VISIBLE
            binding.llOverduePersonnelIssuesRankNoData.visibility = View.GONE
            userOverduePersonnelIssuesRankAdapter.refreshList(list)
        }
    }

    /**
     * Turns check items into shop-rank rows: the item name fills deptName and the count is stored
     * as a string, because that is the shape ShopRankAdapter displays.
     */
    override fun getCheckItemRank(list: List<ProblemCheckItem>) {
        val newList = ArrayList<ProblemShopRank>()
        list.forEach {
            val item = ProblemShopRank()
            item.deptName = it.itemName
            item.num = "${it.num}"
            item.completedNum = it.completedNum
            newList.add(item)
        }
        if (newList.isEmpty()) {
            binding.rvInspectionItemsRank.visibility = View.GONE
            binding.llInspectionItemsRankNoData.visibility = View.VISIBLE
        } else {
            binding.rvInspectionItemsRank.visibility = View.VISIBLE
            binding.llInspectionItemsRankNoData.visibility = View.GONE
            // The cast to a nullable element type matches the list type the adapter's refreshList
            // takes.
            checkItemAdapter.refreshList((newList as List<ProblemShopRank?>))
        }
    }

    /**
     * Shows the completed total and the over-48-hour rate, falling back to "0" for null values,
     * then rebuilds the chart from the records.
     */
    override fun getDataOverRect(bean: ProblemOverRect) {
        binding.tvCompletedNum.text = bean.total ?: "0"
        binding.tvProportion.text = "${bean.exceed2DaysRate ?: "0"}%"
        // The placeholder replaces the chart only when total is exactly the string "0".
        if (bean.total == "0") {
            binding.llNoData.visibility = View.VISIBLE
            binding.combinedChart.visibility = View.GONE
        } else {
            binding.llNoData.visibility = View.GONE
            binding.combinedChart.visibility = View.VISIBLE
        }
        // 设置图表样式
        val combinedChart = binding.combinedChart
        setupCombinedChart(combinedChart)
        // 日期标签
        val dateLabels: MutableList<String> = bean.records?.map { it.completeTime }?.toMutableList() ?: mutableListOf<String>()
        // 柱状图数据
        val barValues: MutableList<Float> = bean.records?.map { it.num.toFloat() }?.toMutableList() ?: mutableListOf<Float>()
        // 折线图数据
        val lineValues: MutableList<Float> = bean.records?.map { it.exceed2DaysNum.toFloat() }?.toMutableList() ?: mutableListOf<Float>()
        setChartData(combinedChart, dateLabels, barValues, lineValues)
    }

    /**
     * Every failed request is shown as a toast with the message it passes in.
     */
    override fun onFailure(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    override fun getChildView(view: View?, layoutResId: Int) {
        // Called with the inflated popup layout; it picks up the chart and list and creates a
        // fresh adapter for each popup.
        popChart = view?.findViewById<View>(R.id.pie_chart) as PieChart?
        val rvView = view?.findViewById<View>(R.id.rv_view) as RecyclerView?
        // 初始化 adapter
        popWindowAdapter = CircularChartAdapter(mActivity)
        rvView?.layoutManager = LinearLayoutManager(mActivity)
        rvView?.adapter = popWindowAdapter
    }

    /**
     * The popup has no click actions, so this does nothing.
     */
    override fun dealClickAction(view: View?) {

    }

}
