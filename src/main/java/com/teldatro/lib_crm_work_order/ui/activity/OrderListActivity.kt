/*
 * Shows a paged list of work orders, with tabs that pick an order-state filter and a side popup
 * that adds order number, applicant and time filters. A tab change, a filter submit or an
 * OrderListEvent updates the filter fields and calls requestDataRefresh, which asks the presenter
 * for page 1; loadMoreData asks for the next page. The presenter answers through getStores or
 * onError. getStores parks the page in mList and posts a handler message chosen from `no`, and
 * handlerLocalMessage then merges the page into mDataList and hands that list to the adapter.
 * Because `no` is read when the reply arrives, it decides whether rows are replaced or appended.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.OrderInfoAdapter
import com.teldatro.lib_crm_work_order.event.OrderListEvent
import com.teldatro.lib_crm_work_order.presenter.OrderInfoListPresenter
import com.teldatro.lib_crm_work_order.view.IOrderInfoListView
import com.teldatro.lib_crm_work_order.wiget.FilterOrderView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crmworkorder.OrderBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.StateView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListActivity : BaseMvpActivity<IOrderInfoListView, OrderInfoListPresenter>(), IOrderInfoListView {

    private var mState: StateView? = null
    private var recycler: RecyclerView? = null
    private var adapter: OrderInfoAdapter? = null
    private var mTabLayout: CommonTabLayout? = null

    private lateinit var titles: Array<String>
    private val tabs = ArrayList<CustomTabEntity>()

    private var popupWindow: CommonPopupWindow? = null
    private var filterView: FilterOrderView? = null


    /**
     * Holds the latest page only between getStores and the handler message that merges it.
     */
    private var mList: List<OrderBean>? = null

    /**
     * Sent to the presenter as is; several states are joined by a comma, as in "2,3".
     */
    private var orderState = ""
    private var sourceType = 0

    /**
     * 1：我的工单，2：待审核工单
     */
    private var pageType = 1
    /**
     * One-based page number; a reply that arrives while this is 1 replaces the list instead of
     * appending.
     */
    private var no = 1
    private val limit = 15
    /**
     * Stays empty except on the last tab of each mode, where it holds the cached user's name.
     */
    private var userCode = ""


    /**
     * Filled only by the filter popup's submit, so these values persist across tab switches.
     */
    private var orderNo = ""
    private var proposerName = ""
    private var startTime = ""
    private var endTime = ""


    /**
     * All rows loaded so far across pages; this list is what the adapter receives.
     */
    private val mDataList = mutableListOf<OrderBean>()


    override fun createPresenter() = OrderInfoListPresenter()

    override fun provideContentViewId() = R.layout.activity_order_list

    override fun addEvents() {
        mTabLayout = findViewById(R.id.order_tab_layout)
        recycler = findViewById(R.id.recyclerview)
        mState = findViewById(R.id.stateview)
    }

    /**
     * Resetting the page to 1 is what makes getStores treat the reply as a replacement.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        no = 1
        presenter!!.getOrderInfo(
            this, orderState, pageType, no, limit, userCode, orderNo, proposerName, startTime, endTime
        )
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is advanced before the request; onError steps it back if the request fails.
        no++
        presenter!!.getOrderInfo(
            this, orderState, pageType, no, limit, userCode, orderNo, proposerName, startTime, endTime
        )
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun initViews() {
        // A type of 0 shows the user's own orders with state "1" and pageType 1; a type of 1 shows
        // orders pending review with state "0" and pageType 2.
        sourceType = intent.getIntExtra("type", 0)

        if (sourceType == 0) {
            setTitle(getString(R.string.my_work_order))
            titles = resources.getStringArray(R.array.order_list_title_1)
            orderState = "1"
        } else if (sourceType == 1) {
            setTitle(getString(R.string.order_pending))
            titles = resources.getStringArray(R.array.order_list_title)
            pageType = 2
            orderState = "0"
        }

        // Tab order matters, because refreshOrder maps each tab's position to a state filter.
        for (title: String in titles)
            tabs.add(TabEntity(title))

        mTabLayout!!.setTabData(tabs)

        mTabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                refreshOrder(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        adapter = OrderInfoAdapter(this, object : OrderInfoAdapter.OrderInfoCallback {
            override fun onItemClick(bean: OrderBean) {
                val bundle = Bundle()
                bundle.putInt("id", bean.id)
                bundle.putInt("type", sourceType)
                bundle.putString("INTENT_STRING_ORDER_STATE", bean.orderState)

                // An orderType of 1 opens the order detail page; every other type goes to a
                // quality-testing page.
                if ((bean.orderType.toInt()) == 1) {
                    OvoRouter.build("/lib_crm_work_order/OrderDetailsActivity").with(
                        bundle
                    ).navigation()
                } else {
                    // Only an order in state "3", viewed in my-orders mode, opens the
                    // quality-testing screen with a flag to load the detail; the return skips the
                    // detail screen.
                    if (bean.orderState == "3") {
                        if (sourceType == 0) {
                            bundle.putBoolean("INTENT_BOOLEAN_NEED_REQUEST_DETAIL", true)
                            OvoRouter.build("/lib_crm_work_order/WOrderQualityTestingActivity")
                                .with(bundle).navigation()
                            return
                        }
                    }
                    OvoRouter.build("/lib_crm_work_order/OrderQualityTestingDetailsActivity")
                        .with(bundle).navigation()
                }
            }
        })

        recycler!!.layoutManager = LinearLayoutManager(this)
        recycler!!.adapter = adapter


        // The first load uses the state chosen above, which matches tab 0 of each mode.
        requestDataRefresh()
        startDialog(getString(R.string.dialog_load_message))

        enableRefresh(true, true)

        initFilterPopupWindow()
    }

    /**
     * Maps a tab position to a state and user filter, then reloads page 1 while keeping the popup
     * filters. Mode 0 has three cases and mode 1 has four. For example, sourceType 1 with position
     * 2 sends "2,3". The last tab clears the state and filters by the cached user name; if no user
     * is cached, the null-safe call plus toString gives the text "null".
     */
    fun refreshOrder(position: Int) {
        startDialog(getString(R.string.dialog_load_message))

        if (sourceType == 0) {
            when (position) {
                0 -> {
                    orderState = "1"
                    userCode = ""
                    requestDataRefresh()
                }
                1 -> {
                    orderState = "2,3"
                    userCode = ""
                    requestDataRefresh()

                }
                2 -> {
                    orderState = ""
                    userCode = LoginUtils.getCachedUser()?.userName.toString()
                    requestDataRefresh()
                }
            }
        }

        if (sourceType == 1) {
            when (position) {
                0 -> {
                    orderState = "0"
                    userCode = ""
                    requestDataRefresh()
                }
                1 -> {
                    orderState = "1"
                    userCode = ""
                    requestDataRefresh()
                }
                2 -> {
                    orderState = "2,3"
                    userCode = ""
                    requestDataRefresh()
                }
                3 -> {
                    orderState = ""
                    userCode = LoginUtils.getCachedUser()?.userName.toString()
                    requestDataRefresh()
                }
            }
        }
    }

    /**
     * The message is chosen by the page number current at reply time. For example, after two
     * load-mores `no` is 3, so 4098 is sent and the rows are appended.
     */
    override fun getStores(orderBeans: List<OrderBean>?) {
        setRefresh(false)
        closeDialog()
        mList = orderBeans
        // 4097：刷新，4098：加载更多
        mHandler.sendEmptyMessage(if (no == 1) 4097 else 4098)
    }

    /**
     * Message 4097 replaces the rows and switches the state view to empty or content. Message 4098
     * only appends, so the state view is left as it was.
     */
    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        when (message!!.what) {
            4097 -> {
                initSection(mList, true)
                adapter!!.refreshList(mDataList)
                enableRefresh(true, true)
                if (adapter!!.itemCount == 0) mState!!.showEmpty()
                else mState!!.showContent()
            }
            4098 -> {
                initSection(mList, false)
                adapter!!.refreshList(mDataList)
                enableRefresh(true, true)
            }
        }
    }

    /**
     * A null or empty page adds nothing, so after a refresh (isClear true) the list ends up empty.
     */
    private fun initSection(listData: List<OrderBean>?, isClear: Boolean) {
        if (isClear)
            mDataList.clear()

        if (!ListUtils.isEmpty(listData))
            mDataList.addAll(listData!!)
    }

    override fun onError(msg: String) {
        closeDialog()
        setRefresh(false)
        // A failed load-more gives back its page so the next attempt requests it again.
        if (no > 1) no--
        ToastUtil.showToast(this, msg)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        menu.findItem(R.id.action_setting).setIcon(R.drawable.tpzx_sx)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_setting -> {
                // Taps that come within 600 ms of the previous one are ignored.
                if (CommonUtils.isFastRepeatClick(600L)) return true
                showPopView()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The popup is built once. The order-name field is always hidden, and the applicant field is
     * also hidden in my-orders mode (sourceType 0).
     */
    private fun initFilterPopupWindow() {
        filterView = FilterOrderView(
            this,
            this,
            object : FilterOrderView.FilterOrderCallback {
                override fun onPopDismiss() {
                    popupWindow!!.dismiss()
                }

                // mOrderName is not stored. The other four values replace the popup filters, and
                // page 1 is reloaded with the current tab's state.
                override fun onSubmit(
                    mOrderNo: String,
                    mProposerName: String,
                    mStartTime: String,
                    mEndTime: String,
                    mOrderName: String
                ) {
                    popupWindow!!.dismiss()
                    orderNo = mOrderNo
                    proposerName = mProposerName
                    startTime = mStartTime
                    endTime = mEndTime
                    startDialog(getString(R.string.dialog_load_message))
                    requestDataRefresh()
                }

            })
        filterView!!.hideOrderName()
        if (sourceType == 0) {
            filterView!!.hideApplicant()
        }
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(filterView)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.AnimRightin)
            .setOutsideTouchable(true)
            .create()
    }

    private fun showPopView() {
        // Opens anchored below the tab layout.
        popupWindow!!.showAsDropDown(mTabLayout)
    }


    override fun dealClickAction(v: View) {
    }


    /**
     * Any non-null event shows the refresh indicator and reloads page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderListEvent?) {
        event?.let {
            setRefresh(true)
            requestDataRefresh()
        }
    }
}
