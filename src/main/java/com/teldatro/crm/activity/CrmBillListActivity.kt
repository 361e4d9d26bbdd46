/*
 * Shows a paged list of CRM bills, filtered by status tabs, with data supplied by a presenter that
 * calls back into getList or getErrorList. Choosing a tab sets billStatus: the first three tabs
 * use their index and the fourth ("all") uses -1. It then calls setRefresh(true).
 * requestDataRefresh asks for page 1, and loadMoreData asks for pageNo + 1. pageNo advances only
 * when a load-more page arrives. Each response's count is kept in total, which stops further
 * load-more once the adapter holds that many items.
 */
package com.teldatro.crm.activity

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmBillListAdapter
import com.teldatro.crm.iview.ICrmBillListView
import com.teldatro.crm.presenter.CrmBillListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmOrderContractData
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class CrmBillListActivity : BaseRefreshMvpActivity<ICrmBillListView, CrmBillListPresenter>(), ICrmBillListView {
    private lateinit var commonTabLayout: CommonTabLayout
    private lateinit var ivBack: ImageView
    private lateinit var recyclerview: RecyclerView

    private var mAdapter: CrmBillListAdapter? = null
    /**
     * Last page loaded successfully. If a load-more fails, pageNo is unchanged, so the next
     * attempt asks for the same page again.
     */
    private var pageNo = 1
    /**
     * Server-reported item count from the most recent response. It stays 0 until the first
     * response arrives.
     */
    private var total = 0
    /**
     * Status sent to the presenter: 0 to 2 match the first three tabs, and -1 means all. Its first
     * value comes from the intent, defaulting to 0.
     */
    private var billStatus = 0
    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_bill_list
    }

    override fun getIntentData(bundle: Bundle) {
        billStatus = bundle.getInt("INTENT_KEY_INT_CRM_BILL_STATUS", 0)
    }

    override fun createPresenter(): CrmBillListPresenter {
        return CrmBillListPresenter()
    }

    override fun onRetry() {

    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the caller receives RESULT_OK when this screen finishes.
        setResult(RESULT_OK)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun addEvents() {
        recyclerview = findViewById(R.id.recyclerview)
        ivBack = findViewById(R.id.iv_back)
        commonTabLayout = findViewById(R.id.ctl_status)
    }

    override fun initViews() {
        super.initViews()
        val manager = LinearLayoutManager(mContext)
        mAdapter = CrmBillListAdapter(this, object : CrmBillListAdapter.IClickListener {
            override fun onItemClick(billId: Int) {
                WebViewIntentUtils.startWebView(this@CrmBillListActivity, 59, -1, billId)
            }

        })
        recyclerview.layoutManager = manager
        recyclerview.adapter = mAdapter
        setRefresh(true, REFRESH_DELAY)
        ivBack.setOnClickListener { finish() }
        val titles = ArrayList<String>()
        val mTabEntities = ArrayList<CustomTabEntity>()
        titles.add(getString(R.string.crm_need_confirm))
        titles.add(getString(R.string.crm_need_pay))
        titles.add(getString(R.string.crm_settled))
        titles.add(getString(R.string.all))
        for (str in titles) {
            mTabEntities.add(TabEntity(str))
        }
        commonTabLayout.setTabData(mTabEntities)
        // A status of -1 or lower selects the "all" tab (index 3) but leaves billStatus as it is.
        // For example, -1 stays -1, matching what the tab listener would set.
        if (billStatus > -1) {
            commonTabLayout.currentTab = billStatus
        } else {
            commonTabLayout.currentTab = 3
        }
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The last tab ("all") requests every status
                if (position == 3) {
                    billStatus = -1
                } else {
                    billStatus = position
                }
                setRefresh(true)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mSmartRefreshLayout.setOnLoadMoreListener {
            // Example: with total 23, holding 20 items triggers loadMoreData, while holding 23
            // ends loading and shows a toast.
            val positionListSize: Int = mAdapter?.list?.size ?: 0
            if (positionListSize >= total) {
                setRefresh(false)
                ToastUtil.showToast(this@CrmBillListActivity, R.string.no_data_yet)
            } else {
                loadMoreData()
            }
        }
        presenter?.initialize()
    }

    override fun requestDataRefresh() {
        pageNo = 1
        presenter?.getBillList(this@CrmBillListActivity, billStatus, pageNo, PAGE_SIZE, true)
    }

    override fun loadMoreData() {
        presenter?.getBillList(this@CrmBillListActivity, billStatus, pageNo + 1, PAGE_SIZE, false)
    }

    override fun dealClickAction(v: View) {

    }


    /**
     * On a refresh, an empty page shows the empty state and a non-empty page replaces the
     * adapter's list. On a load-more, pageNo is incremented and the page data is passed to the
     * adapter's list setter before the adapter is notified.
     */
    override fun getList(crmData: CrmOrderContractData?, isRefresh: Boolean) {
        setRefresh(false)
        // A null response only stops the refresh indicator, keeping total, pageNo and the list as
        // they were.
        if (crmData != null) {
            total = crmData.count
            if (isRefresh) {
                if (ListUtils.isEmpty(crmData.data)) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                    if (mAdapter != null) {
                        mAdapter?.refreshList(crmData.data)
                    }
                }
            } else {
                pageNo++
                if (mAdapter != null) {
                    mAdapter!!.list = crmData.data
                }
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getErrorList(errMsg: String?) {
        setRefresh(false)
        // Every failure shows the same fixed message; errMsg is not displayed.
        mStateView.setEmptyWithMsg(R.string.internet_request_fail)
    }

    companion object {
        /**
         * Items requested per page, for both refresh and load-more.
         */
        private const val PAGE_SIZE = 10
    }
}
