/*
 * Shows a searchable, filterable customer list that loads page by page. Typing in the search box
 * is debounced through mHandler, and committing the right-hand filter drawer copies every
 * criterion into the query fields; both paths then start a refresh. getData sends those fields,
 * pageNumber and PAGE_SIZE to the presenter. getCustomerManageSuccess stores the returned page in
 * mList and posts a message, and handlerLocalMessage then merges that page into mDataList and
 * hands it to the adapter. pageNumber is shared state: it is reset on refresh, incremented on
 * load-more and rolled back on error, and it decides whether a result replaces the list or is
 * appended to it.
 */
package com.teldatro.lib_customer_manager.ui

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_customer_manager.R
import com.teldatro.lib_customer_manager.adapter.CustomerManagerAdapter
import com.teldatro.lib_customer_manager.iview.ICustomerManagerView
import com.teldatro.lib_customer_manager.presenter.ICustomerManagePresenter
import com.teldatro.lib_customer_manager.wiget.CustomerManageFilterView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.customermanager.Records
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil

class CustomerManagerSearchActivity : BaseRefreshMvpActivity<ICustomerManagerView, ICustomerManagePresenter>(), ICustomerManagerView {

    private lateinit var btnBatchProcess: Button
    private lateinit var llFilterView: LinearLayout
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var etSearch: EditText
    private lateinit var ivClear: ImageView

    private lateinit var tvTotalCustomer: TextView
    private lateinit var tvTotalVip: TextView

    private lateinit var adapter: CustomerManagerAdapter

    // 查询
    private var mKeyWord: String = ""
    /**
     * These query fields are sent as they stand on every request; until a filter is committed, the
     * numeric ones stay at 0 and the region ones stay at -1.
     */
    private var mCustomerType: Int = 0
    private var mTotalSuccessPayPriceMin: Int = 0
    private var mTotalSuccessPayPriceMax: Int = 0
    private var mPayCountMin: Int = 0
    private var mPayCountMax: Int = 0
    private var mCustomerPriceMin: Int = 0
    private var mCustomerPriceMax: Int = 0
    private var mProvince: Int = -1
    private var mCity: Int = -1
    private var mArea: Int = -1

    private var mRegisterTimeStart: String = "" // 成为客户起始时间
    private var mRegisterTimeEnd: String = "" // 成为客户结束时间
    private var mLastPayTimeStart: String = "" // 最后支付起始时间
    private var mLastPayTimeEnd: String = "" // 最后支付结束时间
    private var mLastLoginTimeStart: String = ""// 最后登录起始时间
    private var mLastLoginTimeEnd: String = ""// 最后登录结束时间

    /**
     * Holds only the most recent page received. handlerLocalMessage reads it, and the messages
     * that read it are posted only after it has been assigned.
     */
    private lateinit var mList: List<Records>

    /**
     * Page numbers start at 1. getCustomerManageSuccess compares this value with 1 to choose
     * between replacing the list and appending to it.
     */
    private var pageNumber = 1
    /**
     * Holds every page loaded since the last refresh; the adapter is always refreshed from this
     * list.
     */
    private val mDataList = mutableListOf<Records>()

    override fun provideContentViewId(): Int = R.layout.activity_customer_manager_search

    override fun createPresenter(): ICustomerManagePresenter = ICustomerManagePresenter()

    override fun initViews() {
        super.initViews()
        setTitle("")
        tvTotalCustomer=findViewById(R.id.tv_total_customer)
        tvTotalVip=findViewById(R.id.tv_total_vip)
        btnBatchProcess = findViewById(R.id.btn_batch_process)
        llFilterView = findViewById(R.id.ll_filter_view)
        drawerLayout = findViewById(R.id.drawer_layout)
        recyclerView = findViewById(R.id.recyclerview)
        etSearch = findViewById(R.id.et_search)
        ivClear = findViewById(R.id.iv_clear)

        setSomeOnClickListeners(btnBatchProcess, ivClear)

        // The double-bang throws if the base class has not set up mToolbar by this point.
        mToolbar!!.setNavigationIcon(R.drawable.ico_back_black2)

        adapter = CustomerManagerAdapter(this, object : CustomerManagerAdapter.OnClickListener{
            override fun onSendCouponClick() {

            }

            override fun onItemClick(userId: Int?) {
                val bundle = Bundle()
                // Throws if the adapter reports a null user id.
                bundle.putInt("USER_ID", userId!!)
                readyGo(CustomerManagerDetailActivity::class.java, bundle)
            }

        })

        val manager = LinearLayoutManager(this)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        initDrawerView()

        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)

        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                // Closing the drawer by swiping also hides an open keyboard, matching what
                // toggleRightSliding does when it closes the drawer.
                if (KeyboardUtils.isSoftShowing(this@CustomerManagerSearchActivity)) {
                    KeyboardUtils.toggleInputMethods(this@CustomerManagerSearchActivity)
                }
            }

            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerStateChanged(newState: Int) {

            }

        })

        // Debounce search input: reload one second after typing stops
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Together with beforeTextChanged, this debounces input. Each edit first removes
                // the pending message, then schedules a new one. Typing "a" and "b" 300 ms apart
                // therefore gives a single load, 1000 ms after "b".
                mHandler.sendEmptyMessageDelayed(WHAT_DELAY_LOAD, 1000)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mHandler.removeMessages(WHAT_DELAY_LOAD)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun initDrawerView() {
        val view = CustomerManageFilterView(this, object : CustomerManageFilterView.PressCommitListener {
            override fun pressCommit(customerType: Int, keyWord: String, province: Int, city: Int, area: Int, registerTimeStart: String,
                                     registerTimeEnd: String, lastPayTimeStart: String, lastPayTimeEnd: String, lastLoginTimeStart: String,
                                     lastLoginTimeEnd: String, totalSuccessPayPriceMin: Int, totalSuccessPayPriceMax: Int,
                                     payCountMin: Int, payCountMax: Int, customerPriceMin: Int, customerPriceMax: Int) {
                // All criteria are overwritten on each commit, including mKeyWord. The text shown
                // in etSearch is not changed.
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

                // The drawer is open when its commit is pressed, so this toggle closes it before
                // the refresh starts.
                toggleRightSliding()
                setRefresh(true)
            }

        })

        // The filter view fills the drawer container. Marking the container clickable makes it
        // consume taps, so they do not reach the views behind it.
        llFilterView.addView(view.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        llFilterView.isClickable = true
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // A refresh always starts again from the first page. The result then replaces mDataList.
        pageNumber = 1
        getData()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page number is advanced before the request is sent. getCustomerManageError undoes
        // this step if the request fails.
        pageNumber++
        getData()
    }

    private fun getData() {
        // The arguments are positional and must follow the presenter's parameter order.
        // customerType is sent near the end, not first as in pressCommit.
        presenter.getCustomerManagerList(this, mKeyWord, mProvince, mCity, mArea, mRegisterTimeStart, mRegisterTimeEnd, mLastPayTimeStart,
                mLastPayTimeEnd, mLastLoginTimeStart, mLastLoginTimeEnd, mTotalSuccessPayPriceMin, mTotalSuccessPayPriceMax, mPayCountMin, mPayCountMax,
                mCustomerPriceMin, mCustomerPriceMax, mCustomerType, pageNumber, PAGE_SIZE)
    }

    override fun dealClickAction(v: View?) {
        when (v) {
            btnBatchProcess -> {

            }
            ivClear -> {
                // Setting the text fires the TextWatcher, so a reload with an empty keyword
                // follows one second later.
                etSearch.setText("")
                mKeyWord = ""
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val item = menu.findItem(R.id.action_commit)
        // The menu item shows only the filter icon, with no title.
        item.title = ""
        item.setIcon(R.drawable.ic_filter_black)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            toggleRightSliding()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun toggleRightSliding() {
        // END is the right-hand drawer in a left-to-right layout. The keyboard is hidden only when
        // this call closes the drawer.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.toggleInputMethods(this)
            }
        } else {
            drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    override fun onRetry() {

    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun getCustomerManageSuccess(model: MutableList<Records>) {
        setRefresh(false)
        model?.let {
            mList = model
        }
        // The result is handled through the handler. For example, when pageNumber is 1 the
        // refresh-complete branch runs, and when it is 3 the page is appended.
        mHandler.sendEmptyMessage(if (pageNumber == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        when (message?.what) {
            TAG_REFRESH_COMPLETE -> {
                // The first page replaces the list. If the list is still empty after that, the
                // empty state is shown.
                initSection(mList, true)
                adapter.refreshList(mDataList)
                enableRefresh(true, true)
                if (adapter.itemCount == 0) {
                    mStateView.setEmptyWithMsg(R.string.flow_none, R.drawable.ic_wj_img_nodata)
                } else {
                    mStateView.showContent()
                }
            }
            TAG_LOAD_COMPLETE -> {
                // A later page is appended. The empty state is not checked, so the rows already
                // loaded stay visible.
                initSection(mList, false)
                adapter.refreshList(mDataList)
                enableRefresh(true, true)
            }
            WHAT_DELAY_LOAD -> {
                // The keyword is read when the delayed message fires, so the query uses the final
                // text.
                mKeyWord = etSearch.text.toString()
                setRefresh(true)
            }
        }
    }

    /**
     * When isClear is true, earlier pages are dropped. An empty page adds nothing, so mDataList
     * then stays empty or unchanged.
     */
    private fun initSection(listData: List<Records>, isClear: Boolean) {
        if (isClear) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData)
        }
    }

    override fun getCustomerManageError(string: String?) {
        if (pageNumber > 1) {
            // The counter is rolled back so that the next load-more asks for the same page again.
            // Page 1 is never decremented.
            pageNumber--
        }
        setRefresh(false)
        enableRefresh(true, true)
        // On any error the empty state is shown, even if earlier pages are already displayed, and
        // the message received is shown in a toast.
        mStateView.setEmptyWithMsg(R.string.flow_none, R.drawable.ic_wj_img_nodata)
        ToastUtil.showToast(this, string)
    }

    companion object {

        /**
         * These codes and WHAT_DELAY_LOAD share one handler, so their values must differ from each
         * other.
         */
        private const val TAG_REFRESH_COMPLETE = 4099
        private const val TAG_LOAD_COMPLETE = 4100

        const val WHAT_DELAY_LOAD = 0x0064
        /**
         * Each request asks the presenter for this many records.
         */
        private const val PAGE_SIZE = 50
    }
}
