/*
 * Shows a paged, filterable list of customer records, with a right-side drawer that holds the
 * filter form. requestDataRefresh resets to page 1 and loadMoreData moves to the next page, and
 * both send every stored filter field plus the page number to the presenter. The presenter answers
 * through getCustomerManageSuccess or getCustomerManageError. Success stores the page in mList and
 * posts a handler message. handlerLocalMessage then merges that page into mDataList and pushes the
 * whole list to the adapter. Committing the filter form overwrites the stored criteria, closes the
 * drawer and refreshes.
 */
package com.teldatro.lib_customer_manager.ui

import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_customer_manager.R
import com.teldatro.lib_customer_manager.adapter.CustomerManagerAdapter
import com.teldatro.lib_customer_manager.iview.ICustomerManagerView
import com.teldatro.lib_customer_manager.presenter.ICustomerManagePresenter
import com.teldatro.lib_customer_manager.wiget.CustomerManageFilterView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.customermanager.Records
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil

class CustomerManagerActivity : BaseRefreshMvpActivity<ICustomerManagerView, ICustomerManagePresenter>(), ICustomerManagerView {

    private lateinit var tvTotalCustomer: TextView
    private lateinit var tvTotalVip: TextView
    private lateinit var btnBatchProcess: Button
    private lateinit var llFilterView: LinearLayout
    private lateinit var drawerLayout: androidx.drawerlayout.widget.DrawerLayout
    private lateinit var adapter: CustomerManagerAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var llBottom: LinearLayout

    /**
     * Filter criteria sent on every request; the -1 region values and the 0 bounds go out as they
     * are until the filter drawer commits new values.
     */
    private var mKeyWord: String = ""
    private var mProvince: Int = -1
    private var mCity: Int = -1
    private var mArea: Int = -1
    private var mCustomerType: Int = 0
    private var mRegisterTimeStart: String = ""
    private var mRegisterTimeEnd: String = ""
    private var mLastPayTimeStart: String = ""
    private var mLastPayTimeEnd: String = ""
    private var mLastLoginTimeStart: String = ""
    private var mLastLoginTimeEnd: String = ""
    private var mTotalSuccessPayPriceMin: Int = 0
    private var mTotalSuccessPayPriceMax: Int = 0
    private var mCustomerPriceMin: Int = 0
    private var mCustomerPriceMax: Int = 0
    private var mPayCountMin: Int = 0
    private var mPayCountMax: Int = 0

    /**
     * Latest page from the presenter; it is assigned only in getCustomerManageSuccess, which is
     * the only place that posts the messages that read it.
     */
    private lateinit var mList: List<Records>

    /**
     * One-based page index: reset to 1 on refresh, raised before a load-more request, and stepped
     * back when a request fails.
     */
    private var pageNumber: Int = 1

    /**
     * Every row shown so far across pages; it is the list handed to the adapter.
     */
    private val mDataList: MutableList<Records> = mutableListOf()

    companion object {
        // Message codes that tell a first-page result, which replaces the list, from a later page,
        // which is appended.
        private const val TAG_REFRESH_COMPLETE = 0x1003
        private const val TAG_LOAD_COMPLETE = 0x1004
        private const val PAGE_SIZE = 50
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_customer_manager
    }

    override fun createPresenter(): ICustomerManagePresenter {
        return ICustomerManagePresenter()
    }

    override fun addEvents() {

    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.str_customer_manager))
        tvTotalCustomer = findViewById(R.id.tv_total_customer)
        tvTotalVip = findViewById(R.id.tv_total_vip)
        btnBatchProcess = findViewById(R.id.btn_batch_process)
        llFilterView = findViewById(R.id.ll_filter_view)
        drawerLayout = findViewById(R.id.drawer_layout)
        recyclerView = findViewById(R.id.recyclerview)
        llBottom = findViewById(R.id.ll_bottom)
        setSomeOnClickListeners(btnBatchProcess)
        // The user id is unwrapped with !!, so the adapter must pass a non-null id for the detail
        // screen to open.
        adapter = CustomerManagerAdapter(this, object : CustomerManagerAdapter.OnClickListener {
            override fun onItemClick(userId: Int?) {
                val bundle = Bundle().apply {
                    putInt("USER_ID", userId!!)
                }
                readyGo(CustomerManagerDetailActivity::class.java,bundle)
            }

            override fun onSendCouponClick() {
            }
        })
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter

        initDrawerView()
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)

        // Closing the drawer by swipe hides a keyboard that a filter field left open; the
        // isSoftShowing check keeps the toggle from opening it instead.
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {
                if (KeyboardUtils.isSoftShowing(this@CustomerManagerActivity)) {
                    KeyboardUtils.toggleInputMethods(this@CustomerManagerActivity)
                }
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
    }

    private fun initDrawerView() {
        // On commit, all seventeen criteria replace the stored fields before the refresh, so the
        // next getData sends the new filter starting from page 1.
        val binding = CustomerManageFilterView(this, object : CustomerManageFilterView.PressCommitListener {
            override fun pressCommit(
                customerType: Int,
                keyWord: String,
                province: Int,
                city: Int,
                area: Int,
                registerTimeStart: String,
                registerTimeEnd: String,
                lastPayTimeStart: String,
                lastPayTimeEnd: String,
                lastLoginTimeStart: String,
                lastLoginTimeEnd: String,
                totalSuccessPayPriceMin: Int,
                totalSuccessPayPriceMax: Int,
                payCountMin: Int,
                payCountMax: Int,
                customerPriceMin: Int,
                customerPriceMax: Int
            ) {
                mCustomerType = customerType
                mKeyWord = keyWord
                mProvince = province
                mCity = city
                mArea = area
                mRegisterTimeStart = registerTimeStart
                mRegisterTimeEnd = registerTimeEnd
                mLastPayTimeStart = lastPayTimeStart
                mLastPayTimeEnd = lastPayTimeEnd
                mLastLoginTimeStart = lastLoginTimeStart
                mLastLoginTimeEnd = lastLoginTimeEnd
                mTotalSuccessPayPriceMin = totalSuccessPayPriceMin
                mTotalSuccessPayPriceMax = totalSuccessPayPriceMax
                mPayCountMin = payCountMin
                mPayCountMax = payCountMax
                mCustomerPriceMin = customerPriceMin
                mCustomerPriceMax = customerPriceMax

                toggleRightSliding()
                setRefresh(true)
            }
        })
        // The filter form fills the drawer container; marking the container clickable makes it
        // consume touches, so taps on empty drawer space don't reach the list behind it.
        llFilterView.addView(binding.root, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ))
        llFilterView.isClickable = true
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // getData reads pageNumber, so the reset must come first.
        pageNumber = 1
        getData()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is raised before the request; getCustomerManageError lowers it again if the
        // request fails.
        pageNumber++
        getData()
    }

    private fun getData() {
        // The presenter takes these arguments by position, so this order must match its parameter
        // list.
        presenter.getCustomerManagerList(
            this, mKeyWord, mProvince, mCity, mArea, mRegisterTimeStart,
            mRegisterTimeEnd, mLastPayTimeStart, mLastPayTimeEnd,
            mLastLoginTimeStart, mLastLoginTimeEnd, mTotalSuccessPayPriceMin,
            mTotalSuccessPayPriceMax, mPayCountMin, mPayCountMax, mCustomerPriceMin,
            mCustomerPriceMax, mCustomerType, pageNumber, PAGE_SIZE
        )
    }

    override fun dealClickAction(v: View?) {
        when (v) {
            btnBatchProcess -> {

            }
            else -> {

            }
        }
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * Both menu items drop their titles so that only the search and filter icons show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_two, menu)
        val userInfoItem1 = menu.findItem(R.id.action_commit1)
        userInfoItem1.title = ""
        userInfoItem1.setIcon(R.drawable.ico_search_black)
        val userInfoItem = menu.findItem(R.id.action_commit)
        userInfoItem.title = ""
        userInfoItem.setIcon(R.drawable.ic_filter_black)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The search item opens the separate search screen, and the filter item opens or closes the
     * drawer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_commit1 -> {
                readyGo(CustomerManagerSearchActivity::class.java)
            }
            item.itemId == R.id.action_commit -> {
                toggleRightSliding()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the end drawer if it is closed; otherwise it closes it and hides any showing keyboard,
     * using the same guard as the drawer listener.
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
     * The current pageNumber decides how the result is merged: page 1 posts the refresh code
     * (replace), and page 3, for example, posts the load code (append). The handler performs the
     * merge.
     */
    override fun getCustomerManageSuccess(model: MutableList<Records>) {
        setRefresh(false)
        if (model != null) {
            mList = model
        }
        mHandler.sendEmptyMessage(if (pageNumber == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
        llBottom.visibility= View.VISIBLE
    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        when (message?.what) {
            // Replaces the rows with the first page. When the adapter ends up empty, it shows the
            // empty state and hides the bottom bar. Otherwise the totals come from the first
            // record; totalUserNum 120 and memberNum 15 read as "120/" and "15".
            TAG_REFRESH_COMPLETE -> {
                initSection(mList, true)
                adapter.refreshList(mDataList)
                enableRefresh(true, true)
                if (adapter.itemCount == 0) {
                    mStateView.setEmptyWithMsg(R.string.flow_none, R.drawable.ic_wj_img_nodata)
                    llBottom.visibility= View.GONE
                } else {
                    mStateView.showContent()
                    tvTotalCustomer.text = "${mList[0].totalUserNum}/"
                    tvTotalVip.text = "${mList[0].memberNum}"
                }
            }
            // Appends the later page without an empty check, so an empty page leaves the current
            // rows and totals as they were.
            TAG_LOAD_COMPLETE -> {
                initSection(mList, false)
                adapter.refreshList(mDataList)
                enableRefresh(true, true)
            }
            else -> {}
        }
    }

    /**
     * With isClear true the list is rebuilt from listData; with false listData is appended. A null
     * or empty listData adds nothing, so a refresh with no data leaves mDataList empty.
     */
    private fun initSection(listData: List<Records>?, isClear: Boolean) {
        if (isClear) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData!!)
        }
    }

    /**
     * Steps the page back so the next load-more asks for the same page again; for example, a
     * failure on page 3 sets it to 2, and the retry requests 3. A failure on page 1 leaves it at
     * 1. Each failure shows the empty state, a toast with the message and hides the bottom bar.
     */
    override fun getCustomerManageError(string: String?) {
        if (pageNumber > 1) {
            pageNumber--
        }
        setRefresh(false)
        enableRefresh(true, true)
        mStateView.setEmptyWithMsg(R.string.flow_none, R.drawable.ic_wj_img_nodata)
        ToastUtil.showToast(this, string)
        llBottom.visibility= View.GONE
    }

    override fun onRetry() {

    }
}
