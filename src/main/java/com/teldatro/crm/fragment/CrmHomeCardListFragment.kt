/*
 * Builds a scrollable CRM home dashboard of cards, and the value of `type` decides which cards
 * appear: type 1 shows the work report and attention-clue list, while any other value shows
 * product sales, today's clues and today's customers. initView wires the click handlers and
 * dialogs, then refreshData sends one request per card to the presenter. The presenter answers
 * through the ICrmHomeCardListView callbacks, which fill the views and cache full responses for
 * the "fold" dialogs. The state shared between requests and callbacks is type, timeType, the two
 * sort key/direction pairs and pageNub/pageSize. calculate turns measured card heights into scroll
 * offsets that scrollToPosition uses to jump to a card by index.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.teldatro.crm.R
import com.teldatro.crm.activity.ClueActivity
import com.teldatro.crm.activity.ClueDetailActivity
import com.teldatro.crm.activity.CrmCustomerDetailActivity
import com.teldatro.crm.adapter.CrmHomeAttentionClueListAdapter
import com.teldatro.crm.adapter.PointIndicatorListAdapter
import com.teldatro.crm.adapter.TodayClueAdapter
import com.teldatro.crm.adapter.TodayCustomerAdapter
import com.teldatro.crm.databinding.FragmentCrmHomeCardListBinding
import com.teldatro.crm.dialog.ClueDetailDialog
import com.teldatro.crm.dialog.ProductSaleDataDialog
import com.teldatro.crm.iview.ICrmHomeCardListView
import com.teldatro.crm.listener.ICrmMessageClickListener
import com.teldatro.crm.presenter.CrmHomeCardListPresenter
import com.teldatro.crm.widgets.TodayClueDialog
import com.teldatro.crm.widgets.TodayCustomerDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.ClueDetailDataModel
import com.teldatro.model.crm.CrmAttentionClueData
import com.teldatro.model.crm.CrmHomeOverdueBillData
import com.teldatro.model.crm.CrmHomePageData
import com.teldatro.model.crm.CrmProductSaleData
import com.teldatro.model.crm.CrmSaleSummaryData
import com.teldatro.model.crm.CrmTargetListData
import com.teldatro.model.crm.ProductSaleRecords
import com.teldatro.model.crm.TodayClueModel
import com.teldatro.model.crm.TodayCustomerModel
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.tabview.TableGroupLayout
import com.teldatro.widget.tabview.adapter.TableGroupContentAdapter
import com.teldatro.widget.tabview.base.ITableContent
import com.teldatro.widget.tabview.base.ITableHeader
import com.teldatro.widget.tabview.entity.TableGroupContentEntity
import com.teldatro.widget.tabview.entity.TableGroupHeaderEntity
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The no-argument constructor leaves type at 1 (the personal layout), so a fragment recreated by
 * the system without arguments shows that layout.
 */
class CrmHomeCardListFragment() : BaseRefreshMvpFragment<ICrmHomeCardListView, CrmHomeCardListPresenter>(),
        ICrmHomeCardListView {
    /**
     * This is a lateinit property: any access before provideViewBindingView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCrmHomeCardListBinding

    /**
     * Created in initView, and loadMoreData compares its list size with totalSize, so it must
     * exist before any load-more.
     */
    private lateinit var mAttentionClueAdapter: CrmHomeAttentionClueListAdapter
    /**
     * Type 1 selects one layout and any other value selects the other. Most requests send `if
     * (type == 0) 1 else 0`, so type 0 sends 1 and every other type sends 0. The receivable web
     * page uses a separate mapping: "1" for type 1 and "2" otherwise.
     */
    private var type = 1
    /**
     * Holds 1 to 5, set by the real-time, yesterday, week, month and year buttons in that order.
     * It starts at 1 to match tvRealTime, and it is sent to getSaleSummary and to the sales web
     * pages.
     */
    private var timeType = 1
    /**
     * Index of the selected target page, kept in step with the pager by onPageSelected.
     */
    internal var curTab = 0
    private var currentScrollPosition = 0
    /**
     * Vertical scroll positions of the cards, filled by calculate. Type 1 uses offsets 1 to 5 and
     * other types use 1 to 8.
     */
    private var sectionOffset1 = 0
    private var sectionOffset2 = 0
    private var sectionOffset3 = 0
    private var sectionOffset4 = 0
    private var sectionOffset5 = 0
    private var sectionOffset6 = 0
    private var sectionOffset7 = 0
    private var sectionOffset8 = 0

    /**
     * Set through setScrollCallBack.
     */
    private var mScrollCallBack: ScrollCallback? = null

    // 关注线索
    private var pageNub = 1
    /**
     * Page size for the attention-clue list. The other lists request pageSize + 5 = 10 rows, so
     * they can show 5 rows and still tell whether more than 5 exist, which is what reveals their
     * fold button.
     */
    private var pageSize = 5
    /**
     * Server total for attention clues, taken from clueData.total. loadMoreData stops paging once
     * the adapter holds this many rows.
     */
    private var totalSize = 0

    // 新版CRM
    private var sortType = 2
    /**
     * sortType 2 means descending and 1 means ascending, as the log in the header click handler
     * shows. sortName is the product-sale API field key, one of productName, highestPrice,
     * highExpiry, price, lowestPrice, lowExpiry or totalCount.
     */
    private var sortName = "totalCount"
    /**
     * Same direction encoding as sortType, applied to the clue-detail table.
     */
    private var clueDetailSortType = 2
    /**
     * Holds a `value` from the clue-detail dictList, which identifies the sorted column. It starts
     * at "0".
     */
    private var clueDetailSortName = "0"
    /**
     * The four dialogs are created once in initView and reused. Each show is guarded by isAdded so
     * that a second tap cannot add the same dialog twice.
     */
    private lateinit var productSaleDataDialog: ProductSaleDataDialog
    private lateinit var clueDetailDialog: ClueDetailDialog
    private lateinit var todayClueDialog: TodayClueDialog
    private lateinit var todayCustomerDialog: TodayCustomerDialog
    /**
     * Full responses cached by the callbacks. They stay null until the first response arrives, and
     * the fold dialogs read them.
     */
    private var productSaleDataRecords: List<ProductSaleRecords>? = null
    private var clueDetailData: ClueDetailDataModel? = null
    private var todayClueData: TodayClueModel? = null
    private var todayCustomerData: TodayCustomerModel? = null
    /**
     * Target pages built by onGetCrmTargetData and cleared on each rebuild, so the display toggle
     * only reaches the current pages.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Whether target amounts are shown. ivDisplay flips it and pushes it to every target page.
     */
    private var showSaleData = true

    /**
     * Listener registered through setScrollCallBack. Its scrollToPosition takes a card index.
     */
    interface ScrollCallback {
        fun scrollToPosition(position: Int)
    }

    fun setScrollCallBack(mCallBack: ScrollCallback) {
        mScrollCallBack = mCallBack
    }

    /**
     * Sets the layout and request mode. See the type field for how values map to requests.
     */
    constructor(type: Int) : this() {
        this.type = type
    }

    /**
     * Must run before initView, because every view access goes through binding.
     */
    override fun provideViewBindingView(): View {
        binding = FragmentCrmHomeCardListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): CrmHomeCardListPresenter {
        return CrmHomeCardListPresenter()
    }

    /**
     * Wires every card's click handlers and creates the dialogs. It then calls refreshData to
     * start loading and calculate to compute scroll offsets from the current heights.
     */
    override fun initView() {
        binding.ivOverTimeHelp.setOnClickListener {
            val mSweetAlertDialog = SweetAlertDialog(mActivity)
            mSweetAlertDialog.setTitleText(getString(R.string.crm_arrearage_overdue_rule))
            mSweetAlertDialog.setContentText(getString(R.string.crm_arrearage_overdue_rule_detail))
            mSweetAlertDialog.show()
        }
        val clickListener = object : ICrmMessageClickListener {
            override fun onItemClick(position: Int) {
            }
        }
        // The item click listener passed here does nothing, so taps on attention-clue rows have no
        // effect in this fragment.
        mAttentionClueAdapter = CrmHomeAttentionClueListAdapter(mActivity, clickListener)
        // Passes the type as a string: "1" for type 1 and "2" for every other type.
        binding.ivAccountsReceivableMore.setOnClickListener {
            // 应收账款
            WebViewIntentUtils.startNewWebView(2034, "", (if (type != 1) 2 else 1).toString())
        }
        binding.ivFunnelMore.setOnClickListener {
            // Launched through the host activity, so result code 800 is delivered to the
            // activity's onActivityResult, not to this fragment's.
            activity?.startActivityForResult(Intent(mActivity, ClueActivity::class.java), 800)// 销售漏斗
        }
        binding.ivTargetManageMore.setOnClickListener {
            // 目标管理
            WebViewIntentUtils.startWebView(
                mActivity, 37, -1, -1
            )
        }
        binding.tvWorkReportMore.setOnClickListener {
            // 工作汇报
            WebViewIntentUtils.startWebView(
                mActivity, 54, -1, -1
            )
        }
        // 目标管理中的金额是否隐藏
        binding.ivDisplay.setOnClickListener {
            // Clicks within 500 ms of the previous one are ignored, so a double tap cannot flip
            // the flag back immediately.
            if (CommonUtils.isFastRepeatClick(500)) {
                return@setOnClickListener
            }
            showSaleData = !showSaleData
            // Personal and team target pages both receive the new flag. Only a visible page
            // redraws at once; the others just get updateData.
            for (fragment in fragments) {
                if (fragment is CrmPersonalTargetListFragment) {
                    fragment.updateData(showSaleData)
                    if (fragment.isVisible) {
                        fragment.displayInfo()
                    }
                }
                if (fragment is CrmTeamTargetListFragment) {
                    fragment.updateData(showSaleData)
                    if (fragment.isVisible) {
                        fragment.displayInfo()
                    }
                }
            }
            // The eye icon follows the new flag.
            binding.ivDisplay.setImageResource(
                if (showSaleData) {
                    R.drawable.ico_display_black
                } else {
                    R.drawable.ico_not_display_black
                }
            )
        }
        // 时间筛选
        val tvList = arrayOf(
            binding.tvRealTime,
            binding.tvYesterday,
            binding.tvThisWeek,
            binding.tvThisMonth,
            binding.tvThisYear
        )
        // Each time button sets timeType first, because setTimeStyle immediately refetches the
        // sales summary with timeType.
        binding.tvRealTime.setOnClickListener {
            timeType = 1
            setTimeStyle(tvList, 0)
        }
        binding.tvYesterday.setOnClickListener {
            timeType = 2
            setTimeStyle(tvList, 1)
        }
        binding.tvThisWeek.setOnClickListener {
            timeType = 3
            setTimeStyle(tvList, 2)
        }
        binding.tvThisMonth.setOnClickListener {
            timeType = 4
            setTimeStyle(tvList, 3)
        }
        binding.tvThisYear.setOnClickListener {
            timeType = 5
            setTimeStyle(tvList, 4)
        }
        // Contract amount and contract payment open the same web page, and both pass type and the
        // current timeType.
        binding.llContractAmount.setOnClickListener {
            // 销售数据合同金额
            WebViewIntentUtils.startWebView(
                mActivity, 218, type, timeType
            )
        }
        binding.llContractPayment.setOnClickListener {
            // 销售数据合同回款
            WebViewIntentUtils.startWebView(
                mActivity, 218, type, timeType
            )
        }
        // Linked payment and estimated gross margin share a second page. These two tiles are
        // hidden (INVISIBLE) outside type 1 by refreshData.
        binding.llGxhk.setOnClickListener {
            // 销售数据关联回款
            WebViewIntentUtils.startWebView(
                mActivity, 220, type, timeType
            )
        }
        binding.llYgml.setOnClickListener {
            // 销售数据预估毛利
            WebViewIntentUtils.startWebView(
                mActivity, 220, type, timeType
            )
        }

        // 商品动销数据
        productSaleDataDialog = ProductSaleDataDialog(mActivity, this)
        // The dialog opens even when no data has arrived yet. It is only filled when
        // productSaleDataRecords is non-null, and it receives the current sortName so it can mark
        // the sorted column.
        binding.llProductSaleDataFold.setOnClickListener {
            if (!productSaleDataDialog.isAdded) {
                productSaleDataDialog.setCancelable(false)
                productSaleDataDialog.show(childFragmentManager, "PRODUCT_SALE_DATA_DIALOG")
                productSaleDataRecords?.let {
                    productSaleDataDialog.setData(it, sortName)
                }
            }
        }
        // Receives the same type mapping (type 0 sends 1, others send 0) and the current
        // clue-detail sort key.
        clueDetailDialog = ClueDetailDialog(mActivity, this)
        binding.llClueDetailFold.setOnClickListener {
            if (!clueDetailDialog.isAdded) {
                clueDetailDialog.setCancelable(false)
                clueDetailDialog.show(childFragmentManager, "CLUE_DETAIL_DIALOG")
                clueDetailData?.let {
                    clueDetailDialog.setData(it, if (type == 0) 1 else 0, clueDetailSortName)
                }
            }
        }
        // 今日线索
        todayClueDialog = TodayClueDialog(mActivity, this)
        // The fold only opens when more than 5 clues are cached, matching the 5-row preview on the
        // card. With 5 or fewer rows, or no data, a tap does nothing.
        binding.llTodayClueFold.setOnClickListener {
            val dataModel = todayClueData
            dataModel?.let {
                if (it.records.size > 5) {
                    if (!todayClueDialog.isAdded) {
                        todayClueDialog.setCancelable(false)
                        todayClueDialog.show(childFragmentManager, "TODAY_CLUE_DIALOG")
                        todayClueData?.let {
                            todayClueDialog.setData(it, if (type == 0) 1 else 0)
                        }
                    }
                }
            }
        }
        // 今日客户
        todayCustomerDialog = TodayCustomerDialog(mActivity, this)
        // Same rule as the today-clue fold: the dialog opens only when more than 5 customers are
        // cached.
        binding.llTodayCustomerFold.setOnClickListener {
            val dataModel = todayCustomerData
            dataModel?.let {
                if (it.records.size > 5) {
                    if (!todayCustomerDialog.isAdded) {
                        todayCustomerDialog.setCancelable(false)
                        todayCustomerDialog.show(childFragmentManager, "TODAY_CUSTOMER_DIALOG")
                        todayCustomerData?.let {
                            todayCustomerDialog.setData(it, if (type == 0) 1 else 0)
                        }
                    }
                }
            }
        }
        // refreshData only sends requests, so calculate here reads heights as they are at this
        // moment, before any response has filled the cards.
        refreshData()
        calculate()
    }

    /**
     * Highlights tvList[i] in orange with a bordered background and resets every other button to
     * grey on white. For example, i = 2 highlights tvThisWeek. It then refetches the sales summary
     * for the new timeType.
     */
    private fun setTimeStyle(tvList: Array<TextView>, i: Int) {
        var index = 0
        tvList.forEach {
            if (index == i) {
                it.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
                it.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_ff9900)
            } else {
                it.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                it.setBackgroundResource(R.color.white)
            }
            index++
        }
        presenter?.getSaleSummary(this, if (type == 0) 1 else 0, timeType)
    }

    /**
     * Each offset equals the previous one plus a 12 dp gap plus the height of the card before it,
     * following a fixed card order for each layout. For example, with llSaleSummary 400 px tall
     * and 12 dp = 36 px, sectionOffset2 = 0 + 36 + 400 = 436. Heights are read as measured now, so
     * a card that has not been laid out counts as 0.
     */
    private fun calculate() {
        if (type == 1) {
            sectionOffset1 = 0
            sectionOffset2 = sectionOffset1 + DensityUtils.dp2px(mActivity, 12) + binding.llSaleSummary.height
            sectionOffset3 = sectionOffset2 + DensityUtils.dp2px(mActivity, 12) + binding.llAccountsReceivable.height
            sectionOffset4 = sectionOffset3 + DensityUtils.dp2px(mActivity, 12) + binding.llSaleFunnel.height
            sectionOffset5 = sectionOffset4 + DensityUtils.dp2px(mActivity, 12) + binding.llTargetManage.height
        } else {
            sectionOffset1 = 0
            sectionOffset2 = sectionOffset1 + DensityUtils.dp2px(mActivity, 12) + binding.llSaleSummary.height
            sectionOffset3 = sectionOffset2 + DensityUtils.dp2px(mActivity, 12) + binding.llProductSaleData.height
            sectionOffset4 = sectionOffset3 + DensityUtils.dp2px(mActivity, 12) + binding.llTodayClue.height
            sectionOffset5 = sectionOffset4 + DensityUtils.dp2px(mActivity, 12) + binding.llTodayCustomer.height
            sectionOffset6 = sectionOffset5 + DensityUtils.dp2px(mActivity, 12) + binding.llAccountsReceivable.height
            sectionOffset7 = sectionOffset6 + DensityUtils.dp2px(mActivity, 12) + binding.llSaleFunnel.height
            sectionOffset8 = sectionOffset7 + DensityUtils.dp2px(mActivity, 12) + binding.llTargetManage.height
        }
        // Only the first five offsets are logged, even in the eight-offset layout.
        KLog.d(
                "CrmHomeCardListFragment",
                "type=$type, ll1:$sectionOffset1; ll2:$sectionOffset2; ll3:$sectionOffset3; ll4:$sectionOffset4; ll5:$sectionOffset5"
        )

    }

    /**
     * Resets paging to page 1 and shows or hides cards according to type. It then requests the
     * type-specific cards, then the cards common to both layouts, and finally stamps the refresh
     * time. Responses arrive later through the onGet callbacks.
     */
    fun refreshData() {
        pageNub = 1
        if (type == 1) {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            binding.tvNearly30Days.visibility = View.INVISIBLE
            // 获取销售漏斗
            presenter?.getCrmHomeCluingFunnel(this, 1)
            // 获取首页基本信息
            presenter?.getCrmHomePageData(this)
            // 获取待关注线索列表
            presenter?.getAttentionCluesList(this, pageNub, pageSize, true)
            // Cards that only exist in the other layout are removed with GONE, so they take no
            // space.
            binding.llProductSaleData.visibility = View.GONE
            binding.llTodayClue.visibility = View.GONE
            binding.llTodayCustomer.visibility = View.GONE
            binding.llGxhk.visibility = View.VISIBLE
            binding.llYgml.visibility = View.VISIBLE
        } else {
            // 获取销售漏斗
            presenter?.getCrmHomeCluingFunnel(this, 2)
            // Load-more only pages the attention-clue list, which this layout hides.
            binding.smartRefreshLayout.setEnableLoadMore(false)
            binding.llWorkReport.visibility = View.GONE
            binding.llAttentionClue.visibility = View.GONE
            // 获取商品动销数据
            presenter?.getProductSaleData(this, sortName, sortType, pageNub, pageSize + 5)
            // 获取今日线索
            presenter?.getTodayClue(this, if (type == 0) 1 else 0, pageNub, pageSize + 5)
            // 获取今日客户
            presenter?.getTodayCustomer(this, if (type == 0) 1 else 0, pageNub, pageSize + 5)
            // The product, clue and customer cards request 10 rows so they can detect whether more
            // than 5 exist.
            binding.llProductSaleData.visibility = View.VISIBLE
            binding.llTodayClue.visibility = View.VISIBLE
            binding.llTodayCustomer.visibility = View.VISIBLE
            // INVISIBLE keeps these two tiles' space in the sales row while hiding them.
            binding.llGxhk.visibility = View.INVISIBLE
            binding.llYgml.visibility = View.INVISIBLE

        }
        // 获取销售数据
        presenter?.getSaleSummary(this, if (type == 0) 1 else 0, timeType)
        // 获取目标管理数据
        presenter?.getCrmTargetBoardData(this, type)
        // 获取逾期账款数据
        presenter?.getCrmHomeCountOverdueBillData(this, if (type == 0) 1 else 0)
        // 客户漏斗
        presenter?.getClueDetail(this, clueDetailSortName, clueDetailSortType, if (type == 0) 1 else 0, pageNub, pageSize + 5)
        // 刷新时间
        val dateStr = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
        // Shows the time the requests were sent, in yyyy.MM.dd HH:mm:ss format, not the time the
        // responses arrived.
        binding.tvRefreshTime.text = getString(
                R.string.problem_data_manage_update_time,
                dateStr
        )
    }

    /**
     * 加载更多关注的线索
     */
    override fun loadMoreData() {
        // Once the loaded rows reach the server total, this shows a toast and ends the load-more
        // animation. For example, with a total of 12 and a page size of 5, pages 1 and 2 give 10
        // rows, page 3 adds 2, and the next pull stops here.
        if (mAttentionClueAdapter.list.size >= totalSize) {
            ToastUtil.showToast(mActivity, getString(R.string.no_more))
            mSmartRefreshLayout.finishLoadMore()
            return
        }
        // The page number advances before the request is sent, and onGetAttentionClueData appends
        // the result when isRefresh is false.
        pageNub++
        presenter?.getAttentionCluesList(this, pageNub, pageSize, false)
    }

    /**
     * Labels the funnel from the "cluing_stage" dictionary. Values 1, 2, 3 and 5 fill four labels
     * as "name:count", and any other value is ignored. A null response or an empty dictionary
     * leaves the labels as they were.
     */
    override fun onGetCrmHomeFunnelData(funnelData: CrmHomePageData?) {
        funnelData?.let {
            val list = DictUtils.getChildrenBean("cluing_stage")
            if (!ListUtils.isEmpty(list)) {
                list.forEach {
                    when (it.value) {
                        "1" -> {
                            binding.tvColdCall.text = "${it.dname}:${funnelData.phoneCluing}"
                        }
                        "2" -> {
                            binding.tvPreliminaryApproach.text = "${it.dname}:${funnelData.contactCluing}"
                        }
                        "3" -> {
                            binding.tvOpportunityConfirm.text = "${it.dname}:${funnelData.confirmCluing}"
                        }
                        "5" -> {
                            // Stage value "5" is paired with winCluing on the tvNegotiate label.
                            binding.tvNegotiate.text = "${it.dname}:${funnelData.winCluing}"
                        }
                        else -> {
                        }
                    }
                }

            }
        }

    }

    /**
     * Ends both the refresh and load-more animations whether or not data came back. A null
     * response, or a null workRecordModel, leaves the previous counts showing.
     */
    override fun onGetCrmHomePageData(homeData: CrmHomePageData?) {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        homeData?.let {
            it.workRecordModel?.let { workRecord ->
                binding.tvNewClue.text =
                        getSpanStrText(getString(R.string.crm_count, workRecord.addCluing))
                binding.tvFollowClue.text =
                        getSpanStrText(getString(R.string.crm_count, workRecord.pushCluing))
                binding.tvFollowCustomer.text =
                        getSpanStrText(getString(R.string.crm_count, workRecord.traceCustomer))
                binding.tvNewContract.text =
                        getSpanStrText(getString(R.string.crm_count, workRecord.addContract))
            }
        }
    }

    /**
     * Gives the last character of the string an absolute size of 12 dp and leaves the rest at the
     * view's size. For "8个", the span covers index 1 to 2. The string must be non-empty, because
     * an empty one gives a start index of -1.
     */
    private fun getSpanStrText(firstString: String): SpannableString {
        val spanString = SpannableString(firstString)
        val span2Size = DeviceUtils.dp2px(mActivity, 12)
        spanString.setSpan(
                AbsoluteSizeSpan(span2Size),
                firstString.length - 1,
                spanString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanString
    }

    /**
     * A null response hides the card, and an empty records list hides it and shows the empty
     * state. Otherwise, a refresh replaces the adapter's list and a load-more appends to it.
     * totalSize is updated on every non-null response.
     */
    override fun onGetAttentionClueData(clueData: CrmAttentionClueData?, isRefresh: Boolean) {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        if (clueData == null) {
            binding.llAttentionClue.visibility = View.GONE
        } else {
            binding.llAttentionClue.visibility = View.VISIBLE
            totalSize = clueData.total
            if (!ListUtils.isEmpty(clueData.records)) {
                mStateView.showContent()
                if (isRefresh) {
                    // The layout manager and adapter are attached again on each refresh, and
                    // refreshList then replaces the whole list.
                    binding.rcyAttentionClue.layoutManager = LinearLayoutManager(mActivity)
                    binding.rcyAttentionClue.adapter = mAttentionClueAdapter
                    mAttentionClueAdapter.refreshList(clueData.records)
                } else {
                    // records is non-empty here, having passed the ListUtils.isEmpty check above.
                    mAttentionClueAdapter.list.addAll(clueData.records!!)
                    mAttentionClueAdapter.notifyDataSetChanged()
                }
            } else {
                mStateView.showEmpty()
                binding.llAttentionClue.visibility = View.GONE
            }
        }
    }

    /**
     * Builds one pager page per target item: personal pages for type 1 and team pages otherwise.
     * Each page gets an indicator dot, and the first page starts selected. A null or empty list
     * hides the pager and indicator and shows the no-target text.
     */
    override fun onGetCrmTargetData(targetData: List<CrmTargetListData>?) {
        if (!ListUtils.isEmpty(targetData)) {
            binding.rcyIndicator.visibility = View.VISIBLE
            binding.vpTargetList.visibility = View.VISIBLE
            binding.tvNoTarget.visibility = View.GONE

            val titles: MutableList<String> = ArrayList()// 存储界面数据
            val tabStatus: MutableList<Boolean> = ArrayList()// 存储指示器当前状态
            // Old pages are dropped so that fragments matches the new adapter one to one.
            fragments.clear()
            targetData!!.forEach {
                val targetFragment: BaseMvpBindingFragment<*, *, *> = if (type == 1) {
                    CrmPersonalTargetListFragment(it.manageModels)
                } else {
                    CrmTeamTargetListFragment(it.manageModels)
                }
                fragments.add(targetFragment)
                // The titles are placeholders, since page titles are not shown and the indicator
                // dots mark the pages instead.
                titles.add("1")
                tabStatus.add(false)
            }
            // tabStatus has at least one item here because the list was checked as non-empty.
            tabStatus[0] = true
            // 指示器设置
            val indicatorAdapter = PointIndicatorListAdapter(mActivity)
            binding.rcyIndicator.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            binding.rcyIndicator.adapter = indicatorAdapter
            indicatorAdapter.list = tabStatus
            // 列表
            val height = DeviceUtils.dp2px(mActivity, 180)
            val layoutParams = binding.vpTargetList.layoutParams
            layoutParams.height = height
            binding.vpTargetList.adapter = TabPagerAdapter(childFragmentManager, fragments, titles.toTypedArray())
            // A new listener is added on each call, and every listener rewrites the tabStatus and
            // indicator it captured.
            binding.vpTargetList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // 同步指示器选中状态
                    curTab = position
                    // Marks only the selected dot. Selecting page 2 of 4 gives [false, false,
                    // true, false].
                    for (index in tabStatus.indices) {
                        tabStatus[index] = index == position
                    }
                    indicatorAdapter.notifyDataSetChanged()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } else {
            binding.rcyIndicator.visibility = View.GONE
            binding.vpTargetList.visibility = View.GONE
            binding.tvNoTarget.visibility = View.VISIBLE
        }
    }

    /**
     * Both amounts are formatted to two decimals and inserted into a shared format string. For
     * example, 1234.5 becomes "1234.50". A null response leaves the old values.
     */
    override fun onGetCrmHomeCountOverdueBillData(homeData: CrmHomeOverdueBillData?) {
        homeData?.let {
            val decimalFormat = DecimalFormat("0.00")
            binding.tvTotalContractArrearage.text =
                    getString(R.string.crm_ten_str_thousand, decimalFormat.format(it.arrearsAmount).toString())
            binding.tvTotalOverTime.text =
                    getString(R.string.crm_ten_str_thousand, decimalFormat.format(it.overdueMoney).toString())
        }
    }

    /**
     * Appends a unit to each figure. A null repaymentAmount or grossMargin is shown as "0" plus
     * the unit instead of "null".
     */
    override fun onGetSaleSummary(data: CrmSaleSummaryData?) {
        data?.let {
            binding.tvNeedRenew.text = "${it.contractAmount}${getString(R.string.million)}"
            binding.tvContractRefund.text = "${it.paymentAmount}${getString(R.string.million)}"
            binding.tvAddClue.text = "${it.cluingCount}${getString(R.string.unit)}"
            binding.tvKhAdded.text = "${it.customerCount}${getString(R.string.unit)}"
            if (it.repaymentAmount != null) {
                binding.tvGxhk.text = "${it.repaymentAmount}${getString(R.string.million)}"
            } else {
                binding.tvGxhk.text = "0${getString(R.string.million)}"
            }
            if (it.grossMargin != null) {
                binding.tvYgml.text = "${it.grossMargin}${getString(R.string.million)}"
            } else {
                binding.tvYgml.text = "0${getString(R.string.million)}"
            }
        }
    }

    /**
     * Caches all records for the fold dialog and draws at most the first 5 rows in the table. Each
     * header's sort mark is 0 when that column is the current sortName and sortType is 2, 1 when
     * it is the current column and sortType is 1, and -1 otherwise. For example, totalCount with
     * sortType 2 marks only the last column as 0.
     */
    override fun onGetProductSaleData(data: CrmProductSaleData?) {
        productSaleDataRecords = data?.records
        val list = data?.records
        if (!list.isNullOrEmpty()) {
            binding.tabGroupLayout.visibility = View.VISIBLE
            binding.llProductSaleDataFold.visibility = View.VISIBLE
            binding.productSaleDataStateView.showContent()
            // subList is a view of the first 5 records. The fold button appears only when more
            // than 5 came back.
            val subList = if (list.size > 5) list.subList(0, 5) else list
            val headerDataList: MutableList<ITableHeader> = ArrayList()
            val contentDataList: MutableList<ITableContent> = ArrayList()
            // 表头
            headerDataList.add(TableGroupHeaderEntity(
                    getString(R.string.str_highest_transaction_price),
                    true,
                    if (sortName == "highestPrice") if (sortType == 2) 0 else 1 else -1)
            )
            headerDataList.add(TableGroupHeaderEntity(
                    getString(R.string.str_high_price_exception),
                    true,
                    if (sortName == "highExpiry") if (sortType == 2) 0 else 1 else -1)
            )
            headerDataList.add(TableGroupHeaderEntity(
                    getString(R.string.str_publish_price),
                    true,
                    if (sortName == "price") if (sortType == 2) 0 else 1 else -1)
            )
            headerDataList.add(TableGroupHeaderEntity(
                    getString(R.string.str_lowest_transaction_price),
                    true,
                    if (sortName == "lowestPrice") if (sortType == 2) 0 else 1 else -1)
            )
            headerDataList.add(TableGroupHeaderEntity(
                    getString(R.string.str_low_price_exception),
                    true,
                    if (sortName == "lowExpiry") if (sortType == 2) 0 else 1 else -1)
            )
            headerDataList.add(TableGroupHeaderEntity(
                    getString(R.string.operating_index_sales_count),
                    true,
                    if (sortName == "totalCount") if (sortType == 2) 0 else 1 else -1)
            )

            // Each row has six cells in the same order as the headers. The two exception ratios
            // are multiplied by 100 and given a "%" suffix, and every cell is tagged with the
            // product name.
            for (record in subList) {
                val rowDataList: MutableList<ITableContent> = ArrayList()
                val tableContent = TableGroupContentEntity()
                val contentEntity1 = TableGroupContentEntity(record.productName, record.highestPrice.toString())
                val contentEntity2 =
                        TableGroupContentEntity(record.productName, "${record.highExpiry * 100}%")
                val contentEntity3 = TableGroupContentEntity(record.productName, record.price.toString())
                val contentEntity4 = TableGroupContentEntity(record.productName, record.lowestPrice.toString())
                val contentEntity5 = TableGroupContentEntity(record.productName, "${record.lowExpiry * 100}%")
                val contentEntity6 = TableGroupContentEntity(record.productName, record.totalCount.toString())
                rowDataList.add(contentEntity1)
                rowDataList.add(contentEntity2)
                rowDataList.add(contentEntity3)
                rowDataList.add(contentEntity4)
                rowDataList.add(contentEntity5)
                rowDataList.add(contentEntity6)
                // The product name is used as the row's title cell.
                tableContent.setRowDataList(rowDataList, record.productName)
                contentDataList.add(tableContent)
            }
            headerDataList.forEach { header ->
                KLog.d(
                        "CrmHomeCardListFragment",
                        header.headerTitle,
                        header.sortType(),
                )
            }
            binding.tabGroupLayout.setHeaderData(headerDataList, mActivity)
            binding.tabGroupLayout.headerTitle = getString(R.string.crm_goods_name)

            binding.tabGroupLayout.headerTitleTextSize = 15
            binding.tabGroupLayout.setHeaderTitleTextColor(
                    ContextCompat.getColor(mActivity, R.color.color_FF333333)
            )
            val contentAdapter = TableGroupContentAdapter()
            binding.tabGroupLayout.contentAdapter = contentAdapter
            binding.tabGroupLayout.refreshContentData(contentDataList)
            // On a header tap, the tapped direction is mapped to sortType (0 to 2, 1 to 1,
            // anything else keeps the current value). The header's title is then mapped back to an
            // API field by comparing it with the localized strings, and the product data is
            // refetched. The next onGetProductSaleData redraws the headers with the new marks.
            binding.tabGroupLayout.setOnTableClickListener(object : TableGroupLayout.OnTableClickListener {
                override fun onHeaderItemClick(index: Int, sortType: Int) {
                    when (sortType) {
                        0 -> {
                            this@CrmHomeCardListFragment.sortType = 2
                        }
                        1 -> {
                            this@CrmHomeCardListFragment.sortType = 1
                        }
                        else -> {
                        }
                    }
                    // sortName briefly holds the display title. If the title matches none of the
                    // strings below, that title is what gets sent as the sort key.
                    sortName = headerDataList[index].headerTitle
                    KLog.d(
                            "CrmHomeCardListFragment",
                            "名字:$sortName, 排序类型:${if (this@CrmHomeCardListFragment.sortType == 2) "降序" else "升序"}"
                    )
                    when (headerDataList[index].headerTitle) {
                        getString(R.string.crm_goods_name) -> {
                            sortName = "productName"
                        }
                        getString(R.string.str_highest_transaction_price) -> {
                            sortName = "highestPrice"
                        }
                        getString(R.string.str_high_price_exception) -> {
                            sortName = "highExpiry"
                        }
                        getString(R.string.str_publish_price) -> {
                            sortName = "price"
                        }
                        getString(R.string.str_lowest_transaction_price) -> {
                            sortName = "lowestPrice"
                        }
                        getString(R.string.str_low_price_exception) -> {
                            sortName = "lowExpiry"
                        }
                        getString(R.string.operating_index_sales_count) -> {
                            sortName = "totalCount"
                        }
                        else -> {}
                    }
                    // Requests 10 rows again so the 5-row preview and fold rule still apply.
                    presenter?.getProductSaleData(this@CrmHomeCardListFragment, sortName, this@CrmHomeCardListFragment.sortType, pageNub, pageSize + 5)
                }
                override fun onHeaderTitleClick() {
                }
            })
            if (list.size > 5) {
                binding.llProductSaleDataFold.visibility = View.VISIBLE
            } else {
                binding.llProductSaleDataFold.visibility = View.GONE
            }
        } else {
            // An empty or null list hides the table and fold and shows the empty state.
            // productSaleDataRecords was already set to that value above.
            binding.tabGroupLayout.visibility = View.GONE
            binding.llProductSaleDataFold.visibility = View.GONE
            binding.productSaleDataStateView.showEmpty()
        }
    }

    /**
     * Caches the response for the fold dialog and shows at most 5 clues through a new adapter on
     * each call. Tapping a clue opens ClueDetailActivity with its id passed as an Int under
     * "cluingId".
     */
    override fun onGetTodayClue(data: TodayClueModel?) {
        todayClueData = data
        val records = data?.records
        if (!records.isNullOrEmpty()) {
            binding.rvTodayClue.visibility = View.VISIBLE
            binding.llTodayClueTitle.visibility = View.VISIBLE
            binding.todayClueStateView.showContent()
            val layoutManager = LinearLayoutManager(mActivity)
            val mAdapter = TodayClueAdapter { clue ->
                val intent = Intent(mActivity, ClueDetailActivity::class.java)
                // toInt() truncates the id, so an id beyond Int range would not come through as
                // the same number.
                intent.putExtra("cluingId", clue.id.toInt())
                startActivity(intent)
            }
            binding.rvTodayClue.layoutManager = layoutManager
            binding.rvTodayClue.adapter = mAdapter
            // More than 5 records reveals the fold button, which opens the full list in
            // TodayClueDialog.
            val subList = if (records.size > 5) records.subList(0, 5) else records
            if (records.size > 5) {
                binding.llTodayClueFold.visibility = View.VISIBLE
            } else {
                binding.llTodayClueFold.visibility = View.GONE
            }
            mAdapter.submitList(subList)
        } else {
            binding.rvTodayClue.visibility = View.GONE
            binding.llTodayClueTitle.visibility = View.GONE
            binding.todayClueStateView.showEmpty()
        }
    }

    /**
     * Works like onGetTodayClue: it caches the response and shows up to 5 customers. A tap opens
     * CrmCustomerDetailActivity with the id as an Int under "INTENT_CRM_INT_CUSTOMER_ID".
     */
    override fun onGetTodayCustomer(data: TodayCustomerModel?) {
        todayCustomerData = data
        val records = data?.records
        if (!records.isNullOrEmpty()) {
            binding.rvTodayCustomer.visibility = View.VISIBLE
            binding.llTodayCustomerTitle.visibility = View.VISIBLE
            binding.todayCustomerStateView.showContent()
            val layoutManager = LinearLayoutManager(mActivity)
            val mAdapter = TodayCustomerAdapter { customer ->
                val intent = Intent(mActivity, CrmCustomerDetailActivity::class.java)
                intent.putExtra("INTENT_CRM_INT_CUSTOMER_ID", customer.id.toInt())
                startActivity(intent)
            }
            binding.rvTodayCustomer.layoutManager = layoutManager
            binding.rvTodayCustomer.adapter = mAdapter
            // More than 5 records reveals the fold button for TodayCustomerDialog.
            val subList = if (records.size > 5) records.subList(0, 5) else records
            if (records.size > 5) {
                binding.llTodayCustomerFold.visibility = View.VISIBLE
            } else {
                binding.llTodayCustomerFold.visibility = View.GONE
            }
            mAdapter.submitList(subList)
        } else {
            binding.rvTodayCustomer.visibility = View.GONE
            binding.llTodayCustomerTitle.visibility = View.GONE
            binding.todayCustomerStateView.showEmpty()
        }
    }

    /**
     * Columns come from dictList, one header per entry. Each row's countList supplies its cells in
     * that same order, so the two lists must line up. Up to 5 rows are shown, each titled with the
     * username. A response with no records shows the empty state.
     */
    override fun onGetClueDetail(clueDetail: ClueDetailDataModel?) {
        clueDetailData = clueDetail
        val records = clueDetail?.data?.records
        if (clueDetail != null && !records.isNullOrEmpty()) {
            binding.tabGroupLayoutClueDetail.visibility = View.VISIBLE
            binding.llClueDetailFold.visibility = View.VISIBLE
            binding.clueDetailStateView.showContent()
            val subList = if (records.size > 5) records.subList(0, 5) else records
            val headerDataList: MutableList<ITableHeader> = ArrayList()
            val contentDataList: MutableList<ITableContent> = ArrayList()
            // 表头
            clueDetail.dictList.forEach { model ->
                headerDataList.add(TableGroupHeaderEntity(
                        model.dname,
                        true,
                        if (clueDetailSortName == model.value) if (clueDetailSortType == 2) 0 else 1 else -1)
                )
            }

            for (record in subList) {
                val rowDataList: MutableList<ITableContent> = ArrayList()
                val tableContent = TableGroupContentEntity()
                record.countList?.forEach {
                    val contentEntity =
                            TableGroupContentEntity(record.username, it?.toString() ?: "0")
                    rowDataList.add(contentEntity)
                }
                tableContent.setRowDataList(rowDataList, record.username)
                contentDataList.add(tableContent)
            }
            binding.tabGroupLayoutClueDetail.setHeaderData(headerDataList, mActivity)
            binding.tabGroupLayoutClueDetail.headerTitle = getString(R.string.crm_contract_head)

            binding.tabGroupLayoutClueDetail.headerTitleTextSize = 15
            binding.tabGroupLayoutClueDetail.setHeaderTitleTextColor(
                    ContextCompat.getColor(mActivity, R.color.color_FF333333)
            )
            val contentAdapter = TableGroupContentAdapter()
            binding.tabGroupLayoutClueDetail.contentAdapter = contentAdapter
            binding.tabGroupLayoutClueDetail.refreshContentData(contentDataList)
            binding.tabGroupLayoutClueDetail.setOnTableClickListener(object : TableGroupLayout.OnTableClickListener {
                override fun onHeaderItemClick(index: Int, sortType: Int) {
                    when (sortType) {
                        0 -> {
                            this@CrmHomeCardListFragment.clueDetailSortType = 2
                        }
                        1 -> {
                            this@CrmHomeCardListFragment.clueDetailSortType = 1
                        }
                        else -> {
                        }
                    }
                    // The sort key is the dictionary value of the tapped column, not its display
                    // name.
                    clueDetailSortName = clueDetail.dictList[index].value

                    // `if (type != 0) 0 else 1` gives the same mapping as `if (type == 0) 1 else
                    // 0` used elsewhere. It requests 10 rows again.
                    presenter.getClueDetail(this@CrmHomeCardListFragment, this@CrmHomeCardListFragment.clueDetailSortName, this@CrmHomeCardListFragment.clueDetailSortType, if (this@CrmHomeCardListFragment.type != 0) 0 else 1, this@CrmHomeCardListFragment.pageNub, this@CrmHomeCardListFragment.pageSize + 5)
                }

                override fun onHeaderTitleClick() {
                }
            })
            if (records.size > 5) {
                binding.llClueDetailFold.visibility = View.VISIBLE
            } else {
                binding.llClueDetailFold.visibility = View.GONE
            }
        } else {
            binding.tabGroupLayoutClueDetail.visibility = View.GONE
            binding.llClueDetailFold.visibility = View.GONE
            binding.clueDetailStateView.showEmpty()
        }
    }

    override fun fetchData() {
    }

    override fun onRetry() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Recomputes the offsets from the current heights and then scrolls the NestedScrollView so
     * that position n lands at sectionOffset(n + 1). Type 1 accepts 0 to 4 and other types accept
     * 0 to 7; any other index does nothing. For example, position 3 in the non-1 layout scrolls to
     * sectionOffset4, past the summary, product sale and today-clue cards in calculate's order.
     */
    fun scrollToPosition(position: Int) {
        calculate()
        if (type == 1) {
            when (position) {
                0 -> {
                    binding.nsv.scrollTo(0, 0)
                }
                1 -> {
                    binding.nsv.scrollTo(0, sectionOffset2)
                }
                2 -> {
                    binding.nsv.scrollTo(0, sectionOffset3)
                }
                3 -> {
                    binding.nsv.scrollTo(0, sectionOffset4)
                }
                4 -> {
                    binding.nsv.scrollTo(0, sectionOffset5)
                }
            }
        } else {
            when (position) {
                0 -> {
                    binding.nsv.scrollTo(0, 0)
                }
                1 -> {
                    binding.nsv.scrollTo(0, sectionOffset2)
                }
                2 -> {
                    binding.nsv.scrollTo(0, sectionOffset3)
                }
                3 -> {
                    binding.nsv.scrollTo(0, sectionOffset4)
                }
                4 -> {
                    binding.nsv.scrollTo(0, sectionOffset5)
                }
                5 -> {
                    binding.nsv.scrollTo(0, sectionOffset6)
                }
                6 -> {
                    binding.nsv.scrollTo(0, sectionOffset7)
                }
                7 -> {
                    binding.nsv.scrollTo(0, sectionOffset8)
                }
            }
        }

    }

    override fun requestDataRefresh() {
    }

    override fun dealClickAction(v: View) {
    }
}
