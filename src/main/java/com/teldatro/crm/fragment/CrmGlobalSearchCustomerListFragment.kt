/*
 * Shows one category of global customer search results as a paged list inside a pull-to-refresh
 * layout, without fetching anything itself. Pull and load-more gestures go to the host through the
 * callback with this fragment's type, page number and page size. The host answers through
 * updateData, which stops the spinners, records the total and fills the adapter. The two-argument
 * constructor must be used, because callBack is lateinit and is read on every gesture.
 */
package com.teldatro.crm.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmGlobalSearchCustomerListAdapter
import com.teldatro.crm.databinding.FragmentSmartRefreshRcyListBinding
import com.teldatro.crm.iview.ICrmGlobalSearchClueListView
import com.teldatro.crm.listener.CrmGlobalSearchFragmentCallBack
import com.teldatro.crm.presenter.CrmGlobalSearchClueListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmGlobalSearchCustomerInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmGlobalSearchCustomerListFragment() : BaseMvpBindingFragment<ICrmGlobalSearchClueListView, CrmGlobalSearchClueListPresenter, FragmentSmartRefreshRcyListBinding>() {

    private var type: String = ""
    private var mDataList: MutableList<CrmGlobalSearchCustomerInfo> = mutableListOf()
    /**
     * One-based page counter: a refresh resets it to 1 and each accepted load-more advances it by
     * one.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 10
    private lateinit var callBack: CrmGlobalSearchFragmentCallBack
    private lateinit var mAdapter: CrmGlobalSearchCustomerListAdapter
    /**
     * The total hit count from the last updateData call; load-more stops once the adapter holds
     * this many rows.
     */
    private var total = 0
    constructor(type: String, callBack: CrmGlobalSearchFragmentCallBack) : this() {
        this.type = type
        this.callBack = callBack
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): CrmGlobalSearchClueListPresenter {
        return CrmGlobalSearchClueListPresenter()
    }


    override fun initialize() {
        mAdapter = CrmGlobalSearchCustomerListAdapter(mActivity)
        binding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        binding.recycleview.adapter = mAdapter
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With total 25 and 20 rows shown, 20 < 25, so the next page is requested; at 25
                // rows the request is skipped and the no-more toast appears.
                if (mAdapter.list.size>=total) {
                    binding.smartRefreshLayout.finishLoadMore()
                    ToastUtil.showToast(mActivity, getString(R.string.no_more))
                    return
                }
                // The counter advances before the callback, so the host receives the number of the
                // page it should load next.
                pageNo ++
                callBack.onRefreshOrLoadMore(type, pageNo, pageSize, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                callBack.onRefreshOrLoadMore(type, pageNo, pageSize, true)
            }
        })
    }


    /**
     * The host calls this with one page of results; isRefresh chooses between replacing the rows
     * and appending them.
     */
    fun updateData(list: List<CrmGlobalSearchCustomerInfo>?, total: Int, isRefresh: Boolean) {
        // Both spinners are stopped first, so they end even when the page comes back empty.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        this.total = total
        // A null or empty list leaves mDataList and the adapter untouched; it shows the empty
        // state only on a refresh or while no rows are shown.
        if (ListUtils.isEmpty(list)) {
            if (isRefresh || mDataList.isEmpty()) binding.stateview.showEmpty()
            return
        }
        binding.stateview.showContent()
        if (isRefresh) {
            mDataList.clear()
            mDataList.addAll(list!!)
            mAdapter.refreshList(list)
        } else {
            mDataList.addAll(list!!)
            mAdapter.list = list
            mAdapter.notifyDataSetChanged()
        }
    }

}
