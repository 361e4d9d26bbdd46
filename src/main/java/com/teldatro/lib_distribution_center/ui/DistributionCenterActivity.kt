/*
 * Shows a distribution statistics screen: an overview panel of totals and comparison values, plus
 * a goods list and a distributor list, all fetched through the presenter for one shared time
 * filter. initViews binds the views, builds the filter drawer and both lists, then fires the three
 * requests and opens a wait dialog. The filter drawer's commit and each list's sort header write
 * into the activity's filter and sort fields and re-request data. The presenter replies through
 * the IDistributionCenterView callbacks, which close the dialog and fill the views.
 */
package com.teldatro.lib_distribution_center.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.bumptech.glide.Glide
import com.teldatro.lib_distribution_center.R
import com.teldatro.lib_distribution_center.adapter.DistributionDistributorListAdapter
import com.teldatro.lib_distribution_center.adapter.DistributionGoodsListAdapter
import com.teldatro.lib_distribution_center.iview.IDistributionCenterView
import com.teldatro.lib_distribution_center.presenter.IDistributionCenterPresenter
import com.teldatro.lib_distribution_center.wiget.DistributionCenterFilterView
import com.teldatro.lib_distribution_center.wiget.DistributionDistributorListView
import com.teldatro.lib_distribution_center.wiget.DistributionGoodsListView
import com.teldatro.model.distributioncenter.DistributionCenterOverViewModel
import com.teldatro.model.distributioncenter.DistributionDistributorModel
import com.teldatro.model.distributioncenter.DistributionGoodsModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.KeyboardUtils

class DistributionCenterActivity : BaseMvpActivity<IDistributionCenterView, IDistributionCenterPresenter>(), IDistributionCenterView {

    private lateinit var llFilterView: LinearLayout
    private lateinit var filterView: DistributionCenterFilterView
    /**
     * Time filter code sent with every request and read again when the overview reply arrives. It
     * starts as "1", which matches the subtitle set in initViews.
     */
    private var mTimeType: String = "1"
    /**
     * Start and end of the range. They stay empty until the filter drawer commits and are always
     * sent together with mTimeType.
     */
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * Sort key for the goods list. It is replaced by the goods list header callback.
     */
    private var mSortKey = "distribution"
    /**
     * Sort direction shared by the goods and distributor requests. Nothing in this class reassigns
     * it.
     */
    private var mSortLifting = "desc"
    /**
     * Sort key for the distributor list. It is kept apart from mSortKey so that each list sorts on
     * its own.
     */
    private var mDistributorSortKey = "distribution"
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var llContent1: LinearLayout
    private lateinit var llContent2: LinearLayout

    private lateinit var distributionGoodsListView: DistributionGoodsListView
    private lateinit var distributionDistributorListView: DistributionDistributorListView

    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var llDataVisible: LinearLayout
    private lateinit var tvAllTitle: TextView
    private lateinit var tvShopNum: TextView
    private lateinit var tvShopNumTitle: TextView
    private lateinit var tvUpdateTime: TextView
    private lateinit var tvDistributionOrderAmount: TextView
    private lateinit var ivDistributionOrderAmountTrend: ImageView
    private lateinit var tvDistributionOrderQuantity: TextView
    private lateinit var ivDistributionOrderQuantityTrend: ImageView
    private lateinit var tvActiveDistributor: TextView
    private lateinit var ivActiveDistributorTrend: ImageView
    private lateinit var tvYesterdayTitle: TextView
    private lateinit var tvYesterdayDistributionOrderAmount: TextView
    private lateinit var tvYesterdayTitle1: TextView
    private lateinit var tvYesterdayDistributionOrderQuantity: TextView
    private lateinit var tvYesterdayTitle2: TextView
    private lateinit var tvYesterdayActiveDistributor: TextView
    private lateinit var clReturnedCommissionAmount : ConstraintLayout
    private lateinit var tvReturnedCommissionAmount: TextView
    private lateinit var tvReturnedCommissionOrder: TextView
    private lateinit var tvDistributionGoodsQuantity: TextView
    private lateinit var tvDistributionQuantity: TextView
    private lateinit var tvExternalDistributorQuantity: TextView

    override fun provideContentViewId(): Int {
        return R.layout.activity_distribution_center
    }

    /**
     * Binds every view before initDrawerView runs, because the filter commit callback writes to
     * tvSubTitle and the filter view is added into llFilterView. Both list views are also built
     * before the first requests, so the success callbacks have a list to update.
     */
    override fun initViews() {
        title = ""
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        tvTitle.text = getString(R.string.str_distribution_center)
        tvSubTitle.text = getString(R.string.member_ship_today)
        tvAllTitle = findViewById(R.id.tv_all_title)
        tvShopNum = findViewById(R.id.tv_shop_num)
        tvShopNumTitle = findViewById(R.id.tv_shop_num_title)
        tvUpdateTime = findViewById(R.id.tv_update_time)
        tvDistributionOrderAmount = findViewById(R.id.tv_distribution_order_amount)
        ivDistributionOrderAmountTrend = findViewById(R.id.iv_distribution_order_amount_trend)
        tvYesterdayTitle = findViewById(R.id.tv_yesterday_title)
        tvYesterdayDistributionOrderAmount = findViewById(R.id.tv_yesterday_distribution_order_amount)
        tvDistributionOrderQuantity = findViewById(R.id.tv_distribution_order_quantity)
        ivDistributionOrderQuantityTrend = findViewById(R.id.iv_distribution_order_quantity_trend)
        tvYesterdayTitle1 = findViewById(R.id.tv_yesterday_title1)
        tvYesterdayDistributionOrderQuantity = findViewById(R.id.tv_yesterday_distribution_order_quantity)
        tvActiveDistributor = findViewById(R.id.tv_active_distributor)
        ivActiveDistributorTrend = findViewById(R.id.iv_active_distributor_trend)
        tvYesterdayTitle2 = findViewById(R.id.tv_yesterday_title2)
        tvYesterdayActiveDistributor = findViewById(R.id.tv_yesterday_active_distributor)
        tvReturnedCommissionAmount = findViewById(R.id.tv_returned_commission_amount)
        tvReturnedCommissionOrder = findViewById(R.id.tv_returned_commission_order)
        tvDistributionGoodsQuantity = findViewById(R.id.tv_distribution_goods_quantity)
        tvDistributionQuantity = findViewById(R.id.tv_distributor_quantity)
        tvExternalDistributorQuantity = findViewById(R.id.tv_external_distributor_quantity)
        drawerLayout = findViewById(R.id.drawer_layout_data_statistics)
        llFilterView = findViewById(R.id.ll_filter_view)
        llContent1 = findViewById(R.id.ll_content1)
        llContent2 = findViewById(R.id.ll_content2)
        clReturnedCommissionAmount = findViewById(R.id.cl_returned_commission_amount)
        llDataVisible = findViewById(R.id.ll_data_visible)
        initDrawerView()

        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {

            }

            // Hides the soft keyboard when the drawer closes by any means, such as a swipe, so
            // input from the filter view does not stay open over the content. The isSoftShowing
            // check limits the toggle to the case where the keyboard is reported as showing.
            override fun onDrawerClosed(drawerView: View) {
                if (KeyboardUtils.isSoftShowing(this@DistributionCenterActivity)) {
                    KeyboardUtils.toggleInputMethods(this@DistributionCenterActivity)
                }
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })

        //data list
        distributionGoodsListView = DistributionGoodsListView(this, DistributionGoodsListAdapter(this), object : DistributionGoodsListView.SetSortKeyCallBack {
            // Changing the goods sort reloads only the goods list with the new key. The time
            // filter and direction stay the same, and no wait dialog is opened.
            override fun onSortKeyClick(sortKey: String) {
                mSortKey = sortKey
                getDistributionGoodsData()
            }
        })

        distributionDistributorListView = DistributionDistributorListView(this, DistributionDistributorListAdapter(this), object : DistributionDistributorListView.SetSortKeyCallBack {
            // Same as the goods callback, but it writes mDistributorSortKey and reloads only the
            // distributor list.
            override fun onSortKeyClick(sortKey: String) {
                mDistributorSortKey = sortKey
                getDistributionDistributorData()
            }
        })

        llContent1.addView(distributionGoodsListView.root)
        llContent2.addView(distributionDistributorListView.root)
        // Three independent requests share one dialog. Each success or error callback calls
        // closeDialog, so the first reply to arrive closes it.
        getOverViewData()
        getDistributionGoodsData()
        getDistributionDistributorData()
        startDialog(getString(R.string.dialog_wait_message))
    }

    private fun getOverViewData() {
        // Overview requests carry only the time filter. Sort fields apply to the two lists alone.
        presenter.getOverViewData(this, mTimeType, mStartTime, mEndTime)
    }

    private fun getDistributionGoodsData() {
        presenter.getDistributionGoodsData(this, mTimeType, mStartTime, mEndTime, mSortKey, mSortLifting)
    }

    private fun getDistributionDistributorData() {
        presenter.getDistributionDistributorData(this, mTimeType, mStartTime, mEndTime, mDistributorSortKey, mSortLifting)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun createPresenter(): IDistributionCenterPresenter {
        return IDistributionCenterPresenter()
    }

    /**
     * Builds the filter drawer. On commit it stores the new filter, relabels the subtitle, closes
     * the drawer and reloads all three data sets.
     */
    private fun initDrawerView() {
        filterView = DistributionCenterFilterView(this, object : DistributionCenterFilterView.PressCommitListener {
            override fun pressCommit(type: String, startTime: String, endTime: String) {
                mTimeType = type
                mStartTime = startTime
                mEndTime = endTime
                // The subtitle is a string resource for types "1", "2" and "4". Type "3" is built
                // from the dates: each hyphen in the start and end strings becomes a slash, and
                // the two are joined by a single hyphen, so the only hyphen left marks the split
                // between start and end. Any other code leaves the subtitle unchanged.
                when(mTimeType) {
                    "1" -> tvSubTitle.text = getString(R.string.member_ship_today)
                    "2" -> tvSubTitle.text = getString(R.string.pop_cruise_calendar_this_month)
                    "3" -> tvSubTitle.text = mStartTime.replace("-","/") + "-" + mEndTime.replace("-","/")
                    "4" -> tvSubTitle.text = getString(R.string.all)
                }
                // Called while the drawer is open after a commit, so this closes it. It also hides
                // the keyboard if it is showing.
                toggleRightSliding()
                getOverViewData()
                getDistributionGoodsData()
                getDistributionDistributorData()
                startDialog(getString(R.string.dialog_wait_message))
            }
        })
        llFilterView.addView(filterView.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT))
        // A clickable container takes the touches that land on it, so taps inside the drawer don't
        // reach the content under it.
        llFilterView.isClickable = true
    }

    /**
     * Opens or closes the end-side drawer depending on its current state. It is used by both the
     * filter menu item and the filter commit.
     */
    private fun toggleRightSliding() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.toggleInputMethods(this)
            }
        } else {
            drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Replaces the titles of both menu items with icons. The filter item (action_commit) toggles
     * the drawer in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_two, menu)
        val helpItem = menu.findItem(R.id.action_commit1)
        helpItem.title = ""
        helpItem.setIcon(R.drawable.ic_help_black)
        val filterItem = menu.findItem(R.id.action_commit)
        filterItem.title = ""
        filterItem.setIcon(R.drawable.ic_filter_black)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit1 -> {
            }

            R.id.action_commit -> toggleRightSliding()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills the overview panel. The layout depends on mTimeType as it stands when the reply
     * arrives, not when the request was sent. Types "1" and "2" show comparison values and trend
     * icons, type "4" shows the extra totals block, and every type fills the three main figures at
     * the end, with "--" for null.
     */
    override fun getOverViewDataSuccess(overViewData: DistributionCenterOverViewModel) {
        closeDialog()
        tvShopNum.text = overViewData.storeNum.toString()
        tvUpdateTime.text = overViewData.dataUpdateTime?.replace("-","/")
        // Comparison rows, their titles and the trend icons exist only for types "1" and "2". For
        // other types they are set to GONE, so they take no space.
        if(mTimeType == "1" || mTimeType == "2") {
            ivDistributionOrderAmountTrend.visibility = View.VISIBLE
            ivDistributionOrderQuantityTrend.visibility = View.VISIBLE
            ivActiveDistributorTrend.visibility = View.VISIBLE
            tvYesterdayTitle.visibility = View.VISIBLE
            tvYesterdayTitle1.visibility = View.VISIBLE
            tvYesterdayTitle2.visibility = View.VISIBLE
            tvYesterdayDistributionOrderAmount.visibility = View.VISIBLE
            tvYesterdayDistributionOrderQuantity.visibility = View.VISIBLE
            tvYesterdayActiveDistributor.visibility = View.VISIBLE
            // Each comparison value shows "--" when the server sends null, so an old number is
            // never left in place.
            if(overViewData.lastDistribution!=null){
                tvYesterdayDistributionOrderAmount.text = overViewData.lastDistribution.toString()
            } else {
                tvYesterdayDistributionOrderAmount.text = "--"
            }

            if(overViewData.lastDistributionOrderNum!=null){
                tvYesterdayDistributionOrderQuantity.text = overViewData.lastDistributionOrderNum.toString()
            } else {
                tvYesterdayDistributionOrderQuantity.text = "--"
            }

            if(overViewData.lastActiveDistributor!=null){
                tvYesterdayActiveDistributor.text = overViewData.lastActiveDistributor.toString()
            } else {
                tvYesterdayActiveDistributor.text = "--"
            }

            // Trend icons are only shown when both the current and the previous value are known
            val distribution = overViewData.distribution
            val lastDistribution = overViewData.lastDistribution
            // With a current value of 120 and a previous value of 100, the difference of 20 gives
            // the up icon. With 80, the difference of -20 gives the down icon. Equal values clear
            // the image. If either value is null, the icon is not touched.
            if (distribution != null && lastDistribution != null) {
                when {
                    distribution - lastDistribution > 0 -> Glide.with(this).load(R.drawable.ic_data_trend_up).into(ivDistributionOrderAmountTrend)
                    distribution - lastDistribution < 0 -> Glide.with(this).load(R.drawable.ic_data_trend_down).into(ivDistributionOrderAmountTrend)
                    else -> Glide.with(this).clear(ivDistributionOrderAmountTrend)
                }
            }

            // Same up, down or clear rule as the order amount, applied to the order count.
            val distributionOrderNum = overViewData.distributionOrderNum
            val lastDistributionOrderNum = overViewData.lastDistributionOrderNum
            if (distributionOrderNum != null && lastDistributionOrderNum != null) {
                when {
                    distributionOrderNum - lastDistributionOrderNum > 0 -> Glide.with(this).load(R.drawable.ic_data_trend_up).into(ivDistributionOrderQuantityTrend)
                    distributionOrderNum - lastDistributionOrderNum < 0 -> Glide.with(this).load(R.drawable.ic_data_trend_down).into(ivDistributionOrderQuantityTrend)
                    else -> Glide.with(this).clear(ivDistributionOrderQuantityTrend)
                }
            }

            // Same up, down or clear rule, applied to the active distributor count.
            val activeDistributor = overViewData.activeDistributor
            val lastActiveDistributor = overViewData.lastActiveDistributor
            if (activeDistributor != null && lastActiveDistributor != null) {
                when {
                    activeDistributor - lastActiveDistributor > 0 -> Glide.with(this).load(R.drawable.ic_data_trend_up).into(ivActiveDistributorTrend)
                    activeDistributor - lastActiveDistributor < 0 -> Glide.with(this).load(R.drawable.ic_data_trend_down).into(ivActiveDistributorTrend)
                    else -> Glide.with(this).clear(ivActiveDistributorTrend)
                }
            }
        } else {
            ivDistributionOrderAmountTrend.visibility = View.GONE
            ivDistributionOrderQuantityTrend.visibility = View.GONE
            ivActiveDistributorTrend.visibility = View.GONE
            tvYesterdayTitle.visibility = View.GONE
            tvYesterdayTitle1.visibility = View.GONE
            tvYesterdayTitle2.visibility = View.GONE
            tvYesterdayDistributionOrderAmount.visibility = View.GONE
            tvYesterdayDistributionOrderQuantity.visibility = View.GONE
            tvYesterdayActiveDistributor.visibility = View.GONE
        }

        // Sets the comparison labels to match the period: one resource for type "1" and another
        // for type "2". Other types leave the labels as they were, and those labels are hidden by
        // the branch above.
        when(mTimeType) {
            "1" -> {
                tvYesterdayTitle.text = getString(R.string.str_yesterday_1)
                tvYesterdayTitle1.text = getString(R.string.str_yesterday_1)
                tvYesterdayTitle2.text = getString(R.string.str_yesterday_1)
            }
            "2" -> {
                tvYesterdayTitle.text = getString(R.string.str_last_month)
                tvYesterdayTitle1.text = getString(R.string.str_last_month)
                tvYesterdayTitle2.text = getString(R.string.str_last_month)
            }
        }

        // The block with commission and count totals appears only for type "4". If
        // distributorOverviewVo is null, each of its five fields shows "--" through the safe-call
        // checks.
        when(mTimeType) {
            "4" -> {
                llDataVisible.visibility = View.VISIBLE
                clReturnedCommissionAmount.visibility = View.VISIBLE
                if(overViewData.distributorOverviewVo?.returnedCommissionAmount!=null){
                    tvReturnedCommissionAmount.text = overViewData.distributorOverviewVo?.returnedCommissionAmount.toString()
                } else {
                    tvReturnedCommissionAmount.text = "--"
                }

                if(overViewData.distributorOverviewVo?.returnedCommissionOrder!=null){
                    tvReturnedCommissionOrder.text = overViewData.distributorOverviewVo?.returnedCommissionOrder.toString()
                } else {
                    tvReturnedCommissionOrder.text = "--"
                }
                if(overViewData.distributorOverviewVo?.distributorGoodsNum!=null){
                    tvDistributionGoodsQuantity.text = overViewData.distributorOverviewVo?.distributorGoodsNum.toString()
                } else {
                    tvDistributionGoodsQuantity.text = "--"
                }

                if(overViewData.distributorOverviewVo?.distributorNum!=null){
                    tvDistributionQuantity.text = overViewData.distributorOverviewVo?.distributorNum.toString()
                } else {
                    tvDistributionQuantity.text = "--"
                }

                if(overViewData.distributorOverviewVo?.externalDistributorNum!=null){
                    tvExternalDistributorQuantity.text = overViewData.distributorOverviewVo?.externalDistributorNum.toString()
                } else {
                    tvExternalDistributorQuantity.text = "--"
                }
            }
            else -> {
                llDataVisible.visibility = View.GONE
                // INVISIBLE, unlike the GONE used for llDataVisible, keeps the commission layout's
                // space in the layout while hiding it.
                clReturnedCommissionAmount.visibility = View.INVISIBLE
            }
        }

        // Shrinks the fractional part of the amount. If the text is "1234.5", the dot is at index
        // 4, so the span covers indices 4 to 6 (".5") at 0.7 of the size. Text with no dot is set
        // unstyled.
        if(overViewData.distribution != null) {
            val priceString = overViewData.distribution.toString()
            val sbPrice = SpannableString(priceString)
            val smallIndex = priceString.indexOf(".")
            if(smallIndex!=-1) {
                sbPrice.setSpan(RelativeSizeSpan(0.7f), smallIndex, sbPrice.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvDistributionOrderAmount.text = sbPrice
            }else {
                tvDistributionOrderAmount.text = priceString
            }
        }else {
            tvDistributionOrderAmount.text = "--"
        }

        // Main figures are filled for every time type and show "--" when null.
        if(overViewData.distributionOrderNum != null) {
            tvDistributionOrderQuantity.text = overViewData.distributionOrderNum.toString()
        }else {
            tvDistributionOrderQuantity.text = "--"
        }

        if(overViewData.activeDistributor != null) {
            tvActiveDistributor.text = overViewData.activeDistributor.toString()
        }else {
            tvActiveDistributor.text = "--"
        }
    }

    /**
     * The error message is ignored. The overview keeps what it showed before, and only the dialog
     * is closed.
     */
    override fun getOverViewDataError(string: String) {
        closeDialog()
    }

    /**
     * A null records list leaves the goods list showing its previous contents. A non-null list,
     * even an empty one, is passed to update.
     */
    override fun getDistributionGoodsDataSuccess(distributionGoodsModel: DistributionGoodsModel) {
        closeDialog()
        val records = distributionGoodsModel.records
        if(records!=null){
            distributionGoodsListView.update(records)
        }
    }

    /**
     * Goods errors only close the dialog. The list keeps its previous contents.
     */
    override fun getDistributionGoodsDataError(string: String) {
        closeDialog()
    }

    /**
     * Same as the goods success case: the distributor list is updated only when records is not
     * null.
     */
    override fun getDistributionDistributorDataSuccess(distributionDistributorModel: DistributionDistributorModel) {
        closeDialog()
        val records = distributionDistributorModel.records
        if(records!=null) {
            distributionDistributorListView.update(records)
        }
    }

    /**
     * Distributor errors only close the dialog. The list keeps its previous contents.
     */
    override fun getDistributionDistributorDataError(string: String) {
        closeDialog()
    }
}
