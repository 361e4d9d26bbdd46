/*
 * Shows one customer's contracts in a RecyclerView inside a refresh layout with an empty-state
 * view. Setup only wires the list and starts in the empty state. Pages arrive through
 * getContractList, which ends any running refresh or load-more animation and then picks an error
 * toast, the empty state or the content, replacing or extending the list by its flag.
 */
package com.teldatro.crm.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmCutomerContractListAdapter
import com.teldatro.crm.databinding.FragmentCustomerContractBinding
import com.teldatro.crm.iview.ICrmCustomerContractView
import com.teldatro.crm.presenter.CrmCustomerContractPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmCustomerContractInfo
import com.teldatro.model.crm.CrmCustomerContractListData
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.ToastUtil

class CrmCustomerContractFragment() : BaseMvpBindingFragment<ICrmCustomerContractView, CrmCustomerContractPresenter, FragmentCustomerContractBinding>(), ICrmCustomerContractView {

    private lateinit var mAdapter: CrmCutomerContractListAdapter
    private var total: Int = 0
    private val mDataList: MutableList<CrmCustomerContractInfo> = mutableListOf()
    private var pageNo = 1
    private var pageSize = 10
    private var customerId: Int = 0

    /**
     * Stores the customer whose contracts are listed; the no-argument constructor leaves it at 0.
     */
    constructor(customerId: Int) : this() {
        this.customerId = customerId
    }

    override fun initialize() {
        mAdapter = CrmCutomerContractListAdapter(mActivity)
        binding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        binding.recycleview.adapter = mAdapter
        // The empty state stays until a non-empty page arrives.
        binding.stateview.setEmptyWithMsg(R.string.crm_temporarily_disable)
        binding.stateview.showEmpty()
    }

    override fun createPresenter(): CrmCustomerContractPresenter {

        return CrmCustomerContractPresenter()
    }

    override fun dealClickAction(view: View) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun getContractList(contractListData: CrmCustomerContractListData?, isRefresh: Boolean) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        // A null response means the request gave nothing back, so a toast is shown and the list is
        // left unchanged.
        if (contractListData != null) {
            total = contractListData.total
            // An empty page switches to the empty state before any list change, whether refreshing
            // or loading more.
            if (ListUtils.isEmpty(contractListData.data)) {
                binding.stateview.showEmpty()
                return
            }
            binding.stateview.showContent()
            if (isRefresh) {
                // A refresh replaces the kept items: 3 items, then a refresh with 2, leaves 2.
                mDataList.clear()
                mDataList.addAll(contractListData.data ?: arrayListOf())
                mAdapter.refreshList(contractListData.data)
            } else {
                // Loading more appends, so mDataList holds every item received since the last
                // refresh.
                mDataList.addAll(contractListData.data ?: arrayListOf())
                mAdapter.list = contractListData.data ?: arrayListOf()
                mAdapter.notifyDataSetChanged()
            }
        } else {
            ToastUtil.showToast(mActivity, getString(R.string.service_error))
        }
    }
}
