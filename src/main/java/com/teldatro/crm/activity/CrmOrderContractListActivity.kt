/*
 * Shows a paged list of order contracts, filtered by a two-tab status bar, and opens a web view
 * for a tapped contract. The presenter sends each page to getList and each failure to
 * getErrorList. A refresh resets pageNo to 1 and a load-more increments it; both send the current
 * contractType with PAGE_SIZE. total, taken from the latest response's count, is compared with the
 * adapter's row count to decide whether load-more may fetch again. Selecting a tab rewrites
 * contractType and restarts the refresh.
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
import com.teldatro.crm.adapter.CrmOrderContractListAdapter
import com.teldatro.crm.iview.ICrmOrderContractListView
import com.teldatro.crm.presenter.CrmOrderContractListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmOrderContractData
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class CrmOrderContractListActivity :
    BaseRefreshMvpActivity<ICrmOrderContractListView, CrmOrderContractListPresenter>(),
    ICrmOrderContractListView {

    companion object {
        private const val PAGE_SIZE = 10
    }

    private lateinit var recyclerview: RecyclerView
    private var mAdapter: CrmOrderContractListAdapter? = null
    private lateinit var ivBack: ImageView
    /**
     * Server-side row count from the latest non-null response. It is zero until the first page
     * arrives, so a load-more attempted before then stops at once.
     */
    private var total: Int = 0
    /**
     * Sent as the status filter. It becomes 1 for the first tab and -1 for the second once a tab
     * is picked; an intent value other than 1 selects the second tab but is itself kept until the
     * user switches tabs.
     */
    private var contractType: Int = 1
    /**
     * One-based page index. A failure steps it back in getErrorList, so the next load-more asks
     * for the same page again.
     */
    private var pageNo: Int = 1
    private lateinit var commonTabLayout: CommonTabLayout

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_order_contract_list
    }

    override fun getIntentData(bundle: Bundle) {
        contractType =
            bundle.getInt("INTENT_KEY_INT_CRM_CONTRACT_STATUS", 1)
    }

    override fun createPresenter(): CrmOrderContractListPresenter {
        return CrmOrderContractListPresenter()
    }


    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {
        recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        ivBack = findViewById<ImageView>(R.id.iv_back)
        commonTabLayout = findViewById<CommonTabLayout>(R.id.ctl_status)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the caller sees RESULT_OK whenever this screen has been shown,
        // however it is left.
        setResult(RESULT_OK)
    }

    override fun initViews() {
        super.initViews()
        val linearLayoutManager = LinearLayoutManager(mContext)
        mAdapter = CrmOrderContractListAdapter(this, object : CrmOrderContractListAdapter.IClickListener {
            override fun onItemClick(contractId: Int) {
                WebViewIntentUtils.startWebView(this@CrmOrderContractListActivity, 60, -1, contractId)
            }
        })
        recyclerview.layoutManager = linearLayoutManager
        recyclerview.adapter = mAdapter
        setRefresh(true, REFRESH_DELAY)
        ivBack.setOnClickListener { v -> finish() }
        val tabList = ArrayList<String>()
        val mTabEntities = ArrayList<CustomTabEntity>()
        tabList.add(getString(R.string.crm_need_pay))
        tabList.add(getString(R.string.all))
        for (tab in tabList) {
            mTabEntities.add(TabEntity(tab))
        }
        commonTabLayout.setTabData(mTabEntities)
        // Only the exact value 1 maps to the first tab; every other value selects the second.
        if (contractType == 1) {
            commonTabLayout.currentTab = 0
        } else {
            commonTabLayout.currentTab = 1
        }
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    contractType = 1
                } else {
                    contractType = -1
                }
                // requestDataRefresh reads contractType, so it is updated before the refresh is
                // restarted.
                setRefresh(true)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mSmartRefreshLayout.setOnLoadMoreListener {
            val size = mAdapter?.list?.size ?: 0
            // Worked case: with a count of 23 and 20 rows shown, loadMoreData asks for page 3.
            // With 23 or more rows, the indicator is stopped and a toast is shown instead.
            if (size >= total) {
                setRefresh(false)
                ToastUtil.showToast(this, R.string.no_data_yet)
                return@setOnLoadMoreListener
            }
            loadMoreData()
        }
        // Called last, after the adapter, tabs and load-more listener are in place.
        presenter?.initialize()
    }

    override fun requestDataRefresh() {
        pageNo = 1
        presenter?.getOrderContractList(this, contractType, pageNo, PAGE_SIZE, true);
    }

    override fun loadMoreData() {
        pageNo++
        presenter?.getOrderContractList(this, contractType, pageNo, PAGE_SIZE, false);
    }

    /**
     * Stops the indicator in every case, and a null response changes nothing else, including
     * total. On refresh, an empty page shows the empty state and leaves the adapter's previous
     * rows untouched. On load-more, the page's data is assigned to the adapter's list and the
     * whole list is redrawn.
     */
    override fun getList(crmOrderContractData: CrmOrderContractData?, isRefresh: Boolean) {
        setRefresh(false)
        if (crmOrderContractData != null) {
            total = crmOrderContractData.count
            if (isRefresh) {
                if (ListUtils.isEmpty(crmOrderContractData.data)) {
                    mStateView.showEmpty()
                    return
                }
                mStateView.showContent()
                mAdapter?.refreshList(crmOrderContractData.data)
            } else {
                mAdapter?.list = crmOrderContractData.data
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onRetry() {
    }

    /**
     * A failed request keeps the adapter's rows, steps back a page that failed to load, and replaces
     * the state view message.
     */
    override fun getErrorList(errMsg: String?) {
        setRefresh(false)
        if (pageNo > 1) pageNo--
        mStateView.setEmptyWithMsg(R.string.internet_request_fail)
    }
}
