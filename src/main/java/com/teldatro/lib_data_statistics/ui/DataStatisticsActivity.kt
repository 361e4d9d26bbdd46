/*
 * Shows a statistics screen with four sections: an overview panel, a trend chart, a goods ranking
 * and a shop ranking. Each section is loaded through the presenter using one shared set of filter
 * fields: time type, start and end date, and store ids. initViews binds the views, builds the
 * three section views and fires all four requests behind a loading dialog. A section view's
 * callback changes only its own sort key or trend type and reloads only that section. Committing
 * the filter in the right-side drawer rewrites the shared fields and reloads every section, and
 * the results come back through the IDataStatisticView success and error callbacks.
 */
package com.teldatro.lib_data_statistics.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.teldatro.lib_data_statistics.R
import com.teldatro.lib_data_statistics.adapter.GoodsListAdapter
import com.teldatro.lib_data_statistics.adapter.ShopListAdapter
import com.teldatro.lib_data_statistics.iview.IDataStatisticView
import com.teldatro.lib_data_statistics.presenter.IDataStatisticPresenter
import com.teldatro.lib_data_statistics.wiget.DataStatisticsFilterView
import com.teldatro.lib_data_statistics.wiget.DataStatisticsHelpDialog
import com.teldatro.lib_data_statistics.wiget.GoodsListView
import com.teldatro.lib_data_statistics.wiget.ShopListView
import com.teldatro.lib_data_statistics.wiget.TrendView
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.datastatistics.Data
import com.teldatro.model.datastatistics.DataModel
import com.teldatro.model.datastatistics.DataStatisticsOverView
import com.teldatro.model.datastatistics.VoList
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

/**
 * Acts as both the MVP view the presenter reports to and the owner of the filter state that every
 * request reads, so each get*Data call sends whatever the fields hold at that moment.
 */
class DataStatisticsActivity : BaseMvpActivity<IDataStatisticView, IDataStatisticPresenter>(), IDataStatisticView {
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var tvAllTitle: TextView
    private lateinit var tvShopNum: TextView
    private lateinit var tvShopNumTitle: TextView
    private lateinit var tvUpdateTime: TextView
    private lateinit var tvSales: TextView
    private lateinit var tvYesterdayTitle: TextView
    private lateinit var tvYesterdaySales: TextView
    private lateinit var ivSalesTrend: ImageView
    private lateinit var tvPayOrder: TextView
    private lateinit var tvYesterdayTitle1: TextView
    private lateinit var tvYesterdayPayOrder: TextView
    private lateinit var ivPayOrderTrend: ImageView
    private lateinit var tvPaidUser: TextView
    private lateinit var tvYesterdayTitle2: TextView
    private lateinit var tvYesterdayPaidUser: TextView
    private lateinit var ivPaidUserTrend: ImageView
    private lateinit var tvRefundSuccess: TextView
    private lateinit var tvYesterdayTitle3: TextView
    private lateinit var tvYesterdayRefundSuccess: TextView
    private lateinit var ivRefundSuccessTrend: ImageView
    private lateinit var llContent: LinearLayout
    private lateinit var llContent1: LinearLayout
    private lateinit var llContent2: LinearLayout
    private lateinit var llFilterView: LinearLayout
    private lateinit var llDataVisible: LinearLayout
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var filterView: DataStatisticsFilterView
    private lateinit var trendView: TrendView
    private lateinit var goodsListView: GoodsListView
    private lateinit var shopListView: ShopListView
    private lateinit var tvOrderQuantity: TextView
    private lateinit var tvUserQuantity: TextView
    private lateinit var tvGoodsQuantity: TextView
    private lateinit var tvSKUQuantity: TextView

    /**
     * Starts as "today" to match the subtitle set in initViews; the other values handled here are
     * "all", "thisMonth" and "custom", which come from the filter drawer.
     */
    private var mTimeType = "today"
    /**
     * Empty until getTrendData or a filter commit fills it, so a request sent before either of
     * those carries an empty start date.
     */
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * Empty means no single store is chosen; a non-empty value changes the overview header and
     * suppresses the shop ranking.
     */
    private var mStoreIds = ""
    /**
     * Only filled from the shop picker's result and shown in the overview header in place of the
     * store count.
     */
    private var mStoreName = ""
    /**
     * Sent with every goods request; the goods list's sort callback replaces the key, while the
     * lifting flag keeps its initial value in this class.
     */
    private var mGoodsSortKey: Int = 2      //商品排序关键字
    private var mGoodsSortLifting: Int = 2  //商品升降序标识
    /**
     * Sent with every shop request; the shop list's sort callback replaces the key, while the
     * lifting flag keeps its initial value in this class.
     */
    private var mShopSortKey: Int = 3       //门店排序关键字
    private var mShopSortLifting: Int = 2   //门店升降序标识

    /**
     * Set to 1 by the sales tab and to 2 by the order tab of the trend view, and passed as the
     * trend type to the presenter.
     */
    private var mTrendType = 1

    override fun provideContentViewId(): Int = R.layout.activity_data_statistic

    override fun createPresenter(): IDataStatisticPresenter = IDataStatisticPresenter()

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        // Clears the toolbar's own title because the custom tvTitle/tvSubTitle pair shows the
        // heading instead.
        title = ""
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        tvTitle.text = getString(R.string.str_data_statistics)
        tvSubTitle.text = getString(R.string.member_ship_today)

        tvAllTitle = findViewById(R.id.tv_all_title)
        tvShopNum = findViewById(R.id.tv_shop_num)
        tvShopNumTitle = findViewById(R.id.tv_shop_num_title)
        tvUpdateTime = findViewById(R.id.tv_update_time)
        tvSales = findViewById(R.id.tv_sales)
        tvYesterdayTitle = findViewById(R.id.tv_yesterday_title)
        tvYesterdaySales = findViewById(R.id.tv_yesterday_sales)
        ivSalesTrend = findViewById(R.id.iv_sales_trend)
        tvPayOrder = findViewById(R.id.tv_pay_order)
        tvYesterdayTitle1 = findViewById(R.id.tv_yesterday_title1)
        tvYesterdayPayOrder = findViewById(R.id.tv_yesterday_pay_order)
        ivPayOrderTrend = findViewById(R.id.iv_pay_order_trend)
        tvPaidUser = findViewById(R.id.tv_paid_user)
        tvYesterdayTitle2 = findViewById(R.id.tv_yesterday_title2)
        tvYesterdayPaidUser = findViewById(R.id.tv_yesterday_paid_user)
        ivPaidUserTrend = findViewById(R.id.iv_paid_user_trend)
        tvRefundSuccess = findViewById(R.id.tv_refund_success)
        tvYesterdayTitle3 = findViewById(R.id.tv_yesterday_title3)
        tvYesterdayRefundSuccess = findViewById(R.id.tv_yesterday_refund_success)
        ivRefundSuccessTrend = findViewById(R.id.iv_refund_success_trend)
        llDataVisible = findViewById(R.id.ll_data_visible)
        tvOrderQuantity = findViewById(R.id.tv_order_quantity)
        tvUserQuantity = findViewById(R.id.tv_user_quantity)
        tvGoodsQuantity = findViewById(R.id.tv_goods_quantity)
        tvSKUQuantity = findViewById(R.id.tv_sku_quantity)

        //渲染抽屉类页面
        drawerLayout = findViewById(R.id.drawer_layout_data_statistics)
        llFilterView = findViewById(R.id.ll_filter_view)
        llContent = findViewById(R.id.ll_content)
        llContent1 = findViewById(R.id.ll_content1)
        llContent2 = findViewById(R.id.ll_content2)
        // The filter view must exist before any drawer interaction, because both the commit
        // handler and onActivityResult write into filterView.
        initDrawerView()
        // Hides the soft keyboard whenever the drawer closes, including by swipe, which bypasses
        // toggleRightSliding; toggleInputMethods flips the keyboard state, so it is only called
        // while the keyboard is showing.
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                if (KeyboardUtils.isSoftShowing(this@DataStatisticsActivity)) {
                    KeyboardUtils.toggleInputMethods(this@DataStatisticsActivity)
                }
            }

            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerStateChanged(newState: Int) {

            }

        })

        // Each tab only switches mTrendType and reloads the trend section; the other sections keep
        // their data.
        trendView = TrendView(this, object : TrendView.CallBack {
            //销售额趋势点击
            override fun onSalesClick() {
                mTrendType = 1
                getTrendData()
            }

            //订单数趋势点击
            override fun onOrderClick() {
                mTrendType = 2
                getTrendData()
            }

        })

        // A new sort key from the goods list reloads only the goods ranking with the current
        // filter.
        goodsListView = GoodsListView(this, GoodsListAdapter(this), object : GoodsListView.SetSortKeyCallBack {
            override fun onSortKeyClick(sortKey: Int) {
                mGoodsSortKey = sortKey
                getGoodsSalesData()
            }

        })

        shopListView = ShopListView(this, ShopListAdapter(this), object : ShopListView.SetSortKeyCallBack {
            override fun onSortKeyClick(sortKey: Int) {
                mShopSortKey = sortKey
                getShopSalesData()
            }
        })

        // The three section views are inflated in code and attached to the placeholder containers
        // of the layout.
        llContent.addView(trendView.root)
        llContent1.addView(goodsListView.root)
        llContent2.addView(shopListView.root)

        // Order matters: getTrendData also writes mStartTime and mEndTime for "today", so the
        // overview request here still sends the empty dates, while the goods and shop requests
        // after it send today's date.
        getOverViewData()
        getTrendData()
        getGoodsSalesData()
        getShopSalesData()
        //显示Dialog加载框
        startDialog(getString(R.string.dialog_wait_message))
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * The overview has no sort or trend parameters and depends only on the shared filter fields.
     */
    private fun getOverViewData() {
        presenter.getOverViewData(this, mTimeType, mStartTime, mEndTime, mStoreIds)
    }

    /**
     * For "today" both dates become today's date from TimeUtil, and for "thisMonth" they become
     * the first and last day of the current month; "all" and "custom" keep the dates the filter
     * supplied. The dates are stored in the shared fields, so every later request uses them too.
     */
    private fun getTrendData() {
        if (mTimeType == "today") {
            mStartTime = TimeUtil.getYMD2()
            mEndTime = TimeUtil.getYMD2()
        } else if (mTimeType == "thisMonth") {
            mStartTime = TimeUtil.getCurrentMonthFirstDay()
            mEndTime = TimeUtil.getCurrentMonthLastDay()
        }
        presenter.getTrendData(this, mTimeType, mStartTime, mEndTime, mStoreIds, mTrendType)
    }

    private fun getGoodsSalesData() {
        presenter.getGoodsSalesData(this, mTimeType, mStartTime, mEndTime, mStoreIds, mGoodsSortKey, mGoodsSortLifting)
    }

    private fun getShopSalesData() {
        presenter.getShopSalesData(this, mTimeType, mStartTime, mEndTime, mStoreIds, mShopSortKey, mShopSortLifting)
    }

    private fun initDrawerView() {
        // The commit handler is the only place the time type and store ids change, and it always
        // reloads the overview, trend and goods sections.
        filterView = DataStatisticsFilterView(this, object : DataStatisticsFilterView.PressCommitListener {
            override fun pressCommit(type: String, storeIds: String, startTime: String, endTime: String) {
                mTimeType = type
                mStoreIds = storeIds
                mStartTime = startTime
                mEndTime = endTime
                // The subtitle mirrors the chosen period; an unknown type leaves the previous
                // subtitle in place.
                when (mTimeType) {
                    "all" -> {
                        tvSubTitle.text = getString(R.string.all)
                    }
                    "today" -> {
                        tvSubTitle.text = getString(R.string.member_ship_today)
                    }
                    "thisMonth" -> {
                        tvSubTitle.text = getString(R.string.pop_cruise_calendar_this_month)
                    }
                    "custom" -> {
                        // A custom range is shown as both dates with dashes turned into slashes,
                        // joined by a single dash.
                        tvSubTitle.text = "${mStartTime.replace("-", "/")}-${mEndTime.replace("-", "/")}"
                    }
                    else -> {}
                }
                // The drawer is closed before the reload starts; the loading dialog is shown after
                // the requests are sent.
                toggleRightSliding()
                getOverViewData()
                getTrendData()
                getGoodsSalesData()
                // The shop ranking is only refreshed and shown when no store is selected; with a
                // store chosen, the section is hidden and keeps its old rows.
                if (mStoreIds.isEmpty()) {
                    getShopSalesData()
                    llContent2.visibility = View.VISIBLE
                } else {
                    llContent2.visibility = View.GONE
                }
                startDialog(getString(R.string.dialog_wait_message)) //显示Dialog加载框
            }

            override fun selectShop() {
                // The request code 1001 must match the check in onActivityResult, which routes the
                // picked shop back into the filter view.
                readyGoForResult(SelectShopActivity::class.java, 1001) //RequestCode
            }
        })
        llFilterView.addView(filterView.root, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Making the drawer container clickable lets it take touches on its empty areas instead of
        // passing them to the content beneath the drawer.
        llFilterView.isClickable = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carries a shop; any other result for 1001, such as leaving the
        // picker with back, clears the shop selection in the filter.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // The name is kept both here, for the overview header, and in the filter view,
                // while the id is handed only to the filter view and later arrives through
                // pressCommit as the store ids.
                mStoreName = data?.getStringExtra("SHOP_NAME").toString()
                val shopId = data?.getStringExtra("SHOP_ID")
                filterView.setSingleShopName(mStoreName, shopId!!)
            }
        } else {
            if (requestCode == 1001) {
                filterView.resetSelectShop()
            }
        }
    }

    /**
     * Reuses a two-item menu and turns both items into icon-only actions: action_commit1 opens
     * help and action_commit toggles the filter drawer.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_two, menu)
        val menuItem = menu.findItem(R.id.action_commit1)
        menuItem.title = ""
        menuItem.setIcon(R.drawable.ic_help_black)

        val menuItem1 = menu.findItem(R.id.action_commit)
        menuItem1.title = ""
        menuItem1.setIcon(R.drawable.ic_filter_black)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit1) {
            // Both dialog buttons only dismiss the help dialog.
            val dialog = DataStatisticsHelpDialog(this)
            dialog.setOnClick(object : DataStatisticsHelpDialog.CallBack {
                override fun confirm() {
                    dialog.dismiss()
                }

                override fun cancel() {
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, "DataStatisticsDialog")
        } else if (item.itemId == R.id.action_commit) {
            toggleRightSliding()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 切换右侧滑动
     */
    private fun toggleRightSliding() {
        // The filter lives in the END drawer, so opening, closing and state checks all use
        // GravityCompat.END; closing from here also hides the keyboard, the same as the drawer
        // listener.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.toggleInputMethods(this)
            }
        } else {
            drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    override fun getOverViewDataSuccess(overViewData: DataStatisticsOverView) {
        //选择了门店时展示门店名称，不再展示门店总数
        if (mStoreIds.isNotEmpty()) {
            tvShopNum.text = mStoreName
            tvAllTitle.visibility = View.GONE
            tvShopNumTitle.visibility = View.GONE
        } else {
            tvAllTitle.visibility = View.VISIBLE
            tvShopNumTitle.visibility = View.VISIBLE
            tvShopNum.text = overViewData.storeNum.toString()
        }
        //如果是单门店,不显示门店列表
        if (mStoreIds.isEmpty()) {
            val storeNum = overViewData.storeNum
            if (mTimeType == "all" && storeNum != null && storeNum == 1) {
                llContent2.visibility = View.GONE
            } else {
                llContent2.visibility = View.VISIBLE
            }
        }
        // The update time is shown with dashes replaced by slashes.
        tvUpdateTime.text = overViewData.dataUpdateTime.replace("-", "/")
        //销售额小数点后数字缩小
        val salesVolume = overViewData.salesVolume
        if (salesVolume != null) {
            val content = salesVolume.toString()
            val index = content.indexOf(".")
            if (index != -1) {
                val ss = SpannableString(content)
                val rss = RelativeSizeSpan(0.7f) //设置大小比例为0.7
                ss.setSpan(rss, index, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvSales.text = ss
            } else {
                tvSales.text = content
            }
        } else {
            tvSales.text = "--"
        }
        //昨日/本月
        if (mTimeType != "today" && mTimeType != "thisMonth") {
            tvYesterdayTitle.visibility = View.GONE
            tvYesterdayTitle1.visibility = View.GONE
            tvYesterdayTitle2.visibility = View.GONE
            tvYesterdayTitle3.visibility = View.GONE
            tvYesterdaySales.visibility = View.GONE
            tvYesterdayPayOrder.visibility = View.GONE
            tvYesterdayPaidUser.visibility = View.GONE
            tvYesterdayRefundSuccess.visibility = View.GONE
            ivSalesTrend.visibility = View.GONE
            ivPayOrderTrend.visibility = View.GONE
            ivPaidUserTrend.visibility = View.GONE
            ivRefundSuccessTrend.visibility = View.GONE
        } else {
            tvYesterdayTitle.visibility = View.VISIBLE
            tvYesterdayTitle1.visibility = View.VISIBLE
            tvYesterdayTitle2.visibility = View.VISIBLE
            tvYesterdayTitle3.visibility = View.VISIBLE
            tvYesterdaySales.visibility = View.VISIBLE
            tvYesterdayPayOrder.visibility = View.VISIBLE
            tvYesterdayPaidUser.visibility = View.VISIBLE
            tvYesterdayRefundSuccess.visibility = View.VISIBLE
            ivSalesTrend.visibility = View.VISIBLE
            ivPayOrderTrend.visibility = View.VISIBLE
            ivPaidUserTrend.visibility = View.VISIBLE
            ivRefundSuccessTrend.visibility = View.VISIBLE
        }
        // The same comparison label is written to all four cards: the yesterday string for "today"
        // and the last-month string for "thisMonth".
        if (mTimeType == "today") {
            tvYesterdayTitle.text = getString(R.string.str_yesterday_1)
            tvYesterdayTitle1.text = getString(R.string.str_yesterday_1)
            tvYesterdayTitle2.text = getString(R.string.str_yesterday_1)
            tvYesterdayTitle3.text = getString(R.string.str_yesterday_1)
        } else if (mTimeType == "thisMonth") {
            tvYesterdayTitle.text = getString(R.string.str_last_month)
            tvYesterdayTitle1.text = getString(R.string.str_last_month)
            tvYesterdayTitle2.text = getString(R.string.str_last_month)
            tvYesterdayTitle3.text = getString(R.string.str_last_month)
        }

        //开始展示数据，全量数据才展示
        if (mTimeType == "all") {
            llDataVisible.visibility = View.VISIBLE
            val currentCumulativeApp = overViewData.currentCumulativeApp
            currentCumulativeApp?.apply {
                tvOrderQuantity.text = this.orderNum.toString()
                tvUserQuantity.text = this.placeOrderUserNum.toString()
                tvGoodsQuantity.text = this.goodsNum.toString()
                tvSKUQuantity.text = this.goodsSkuNum.toString()
            }
        } else {
            llDataVisible.visibility = View.GONE
        }

        //昨日销售额
        if (overViewData.lastSalesVolume != null) {
            // Unlike the current figure, the previous sales value is shown as plain text without
            // the shrunken decimals.
            tvYesterdaySales.text = overViewData.lastSalesVolume.toString()
        } else {
            tvYesterdaySales.text = "--"
        }
        // Each arrow is cleared first and set only when both values exist and differ. The same
        // rule applies to the three arrows below.
        val nextSales = overViewData.lastSalesVolume
        val subSales = if (salesVolume != null && nextSales != null) salesVolume - nextSales else null
        ivSalesTrend.setImageDrawable(null)
        if (subSales != null) {
            // For 120 now and 150 before, the difference is -30 and the down arrow is loaded; 150
            // against 120 loads the up arrow.
            if (subSales > 0) {
                ivSalesTrend.loadImage(R.drawable.ic_data_trend_up)
            } else if (subSales < 0) {
                ivSalesTrend.loadImage(R.drawable.ic_data_trend_down)
            }
        }

        //支付订单数
        if (overViewData.paymentOrderNum != null) {
            // Paid orders use the same pattern as sales, a value or "--", but without decimal
            // shrinking.
            tvPayOrder.text = overViewData.paymentOrderNum.toString()
        } else {
            tvPayOrder.text = "--"
        }
        //昨日支付订单数
        if (overViewData.lastPaymentOrderNum != null) {
            tvYesterdayPayOrder.text = overViewData.lastPaymentOrderNum.toString()
        } else {
            tvYesterdayPayOrder.text = "--"
        }
        val order = overViewData.paymentOrderNum
        val nextOrder = overViewData.lastPaymentOrderNum
        ivPayOrderTrend.setImageDrawable(null)
        if (order != null && nextOrder != null) {
            // For 8 orders against 5 before, the difference is 3 and the arrow points up; equal
            // counts leave the image empty.
            val subOrder = order - nextOrder
            if (subOrder > 0) {
                ivPayOrderTrend.loadImage(R.drawable.ic_data_trend_up)
            } else if (subOrder < 0) {
                ivPayOrderTrend.loadImage(R.drawable.ic_data_trend_down)
            }
        }


        //支付用户数
        if (overViewData.singleUserNum != null) {
            // Paying users follow the same value-or-"--" rule as the order card.
            tvPaidUser.text = overViewData.singleUserNum.toString()
        } else {
            tvPaidUser.text = "--"
        }
        //昨日支付用户数
        if (overViewData.lastSingleUserNum != null) {
            tvYesterdayPaidUser.text = overViewData.lastSingleUserNum.toString()
        } else {
            tvYesterdayPaidUser.text = "--"
        }
        val user = overViewData.singleUserNum
        val nextUser = overViewData.lastSingleUserNum
        ivPaidUserTrend.setImageDrawable(null)
        if (user != null && nextUser != null) {
            // For 4 users against 9 before, the difference is -5, so the down arrow is shown.
            val subUser = user - nextUser
            if (subUser > 0) {
                ivPaidUserTrend.loadImage(R.drawable.ic_data_trend_up)
            } else if (subUser < 0) {
                ivPaidUserTrend.loadImage(R.drawable.ic_data_trend_down)
            }
        }
        //退款成功金额
        if (overViewData.successfulRefundAmount != null) {
            // The refund amount gets the same 70% decimal span as sales, from the dot to the end
            // of the text; for 56.78 the span covers ".78".
            val content = overViewData.successfulRefundAmount.toString()
            val index = content.indexOf(".")
            if (index != -1) {
                val ss = SpannableString(content)
                val rss = RelativeSizeSpan(0.7f) //设置大小比例为0.7
                ss.setSpan(rss, index, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvRefundSuccess.text = ss
            } else {
                tvRefundSuccess.text = content
            }
        } else {
            tvRefundSuccess.text = "--"
        }
        //昨日退款成功金额
        if (overViewData.lastSuccessfulRefundAmount != null) {
            // The previous refund amount is shown as plain text, like the previous sales value.
            tvYesterdayRefundSuccess.text = overViewData.lastSuccessfulRefundAmount.toString()
        } else {
            tvYesterdayRefundSuccess.text = "--"
        }
        val refund = overViewData.successfulRefundAmount
        val nextRefund = overViewData.lastSuccessfulRefundAmount
        ivRefundSuccessTrend.setImageDrawable(null)
        if (refund != null && nextRefund != null) {
            // A refund higher than in the previous period shows the up arrow, using the same rule
            // as the other three cards.
            val subRefund = refund - nextRefund
            if (subRefund > 0) {
                ivRefundSuccessTrend.loadImage(R.drawable.ic_data_trend_up)
            } else if (subRefund < 0) {
                ivRefundSuccessTrend.loadImage(R.drawable.ic_data_trend_down)
            }
        }
    }

    /**
     * All four requests share one loading dialog, and the first callback that closes it hides it
     * even while other sections are still loading; errors are only reported as a toast, and the
     * section keeps its earlier data.
     */
    override fun getOverViewDataError(errorMessage: String?) {
        closeDialog()
        ToastUtil.showToast(mContext, errorMessage)
    }

    override fun getGoodsSalesDataSuccess(data: MutableList<Data>) {
        closeDialog()
        // The goods rows replace the list's content through the section view; the sort key that
        // produced them is the one held in mGoodsSortKey.
        goodsListView.update(data)
    }

    override fun getGoodsSalesDataError(errorMessage: String) {
        closeDialog()
        ToastUtil.showToast(mContext, errorMessage)
    }

    override fun getShopSalesDataSuccess(data: MutableList<DataModel>) {
        closeDialog()
        // The shop rows are handed to the shop section even when that section's container is
        // hidden.
        shopListView.update(data)
    }

    override fun getShopSalesDataError(errorMessage: String) {
        closeDialog()
        ToastUtil.showToast(mContext, errorMessage)
    }

    override fun getTrendDataSuccess(dataTimeVoList: MutableList<VoList>) {
        closeDialog()
        // The points are for the trend type that was current when the request was sent, either
        // sales (1) or orders (2).
        trendView.update(dataTimeVoList)
    }

    override fun getTrendDataError(errorMessage: String) {
        closeDialog()
        ToastUtil.showToast(mContext, errorMessage)
    }
}
