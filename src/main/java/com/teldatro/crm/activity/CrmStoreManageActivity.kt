/*
 * Shows the group's stores as a pull-to-refresh, load-more list that can be filtered by a search
 * word, and opens a store's detail screen when a row is tapped. Every fetch goes through the
 * presenter's getStoreList, and the answer comes back through getDeptDataList or onError. pageNo,
 * mTotal and searchWord are shared by the refresh listener, the search action and those callbacks:
 * refresh and search restart at page 1, load-more advances the page, and a failure moves it back.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmStoreManageListAdapter
import com.teldatro.crm.databinding.ActivityCrmStoreManageBinding
import com.teldatro.crm.iview.ICrmStoreManageView
import com.teldatro.crm.presenter.CrmStoreManagePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmStoreInfo
import com.teldatro.model.crm.CrmStoreListData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmStoreManageActivity: BaseMvpBindingActivity<ICrmStoreManageView, CrmStoreManagePresenter, ActivityCrmStoreManageBinding>(),
    ICrmStoreManageView {

    private lateinit var mAdapter: CrmStoreManageListAdapter

    /**
     * Total row count from the last successful response; load-more stops once the adapter holds
     * this many rows.
     */
    var mTotal = 0
    var pageNo = 1
    var pageSize = 10
    /**
     * Kept until the next search action, so later refreshes and load-more pages use the same
     * filter.
     */
    var searchWord = ""

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.crmSearchEdittext.setOnXEditEditorActionListener {
            // Only the keyboard's search action starts a query; autoRefresh fires onRefresh, which
            // restarts at page 1 with the new word.
            if (it == EditorInfo.IME_ACTION_SEARCH){
                searchWord = binding.crmSearchEdittext.xEditTextContent
                KeyboardUtils.hideSoftKeyBoard(this, binding.crmSearchEdittext)
                binding.smartRefreshLayout.autoRefresh()
            }
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, with 10 rows shown and a total of 10, no further page is requested
                // and the footer is released.
                if (mAdapter.mList.size >= mTotal){
                    ToastUtil.showToast(this@CrmStoreManageActivity, getString(R.string.no_more))
                    setRefresh(false)
                    return
                }
                // Advanced before the request; onError steps it back if the request fails.
                pageNo++
                presenter?.getStoreList(
                    this@CrmStoreManageActivity,
                    pageNo,
                    pageSize,
                    cachedUser.groupId?.toInt() ?: 0,
                    searchWord,
                    "",
                    false
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                // The final true flag comes back as isRefresh in getDeptDataList, marking the
                // result as a new first page.
                presenter?.getStoreList(
                    this@CrmStoreManageActivity,
                    pageNo,
                    pageSize,
                    cachedUser.groupId?.toInt() ?: 0,
                    searchWord,
                    "",
                    true
                )
            }

        })
    }

    override fun initViews() {
        mAdapter = CrmStoreManageListAdapter(this, object: CrmStoreManageListAdapter.IClickListener{
            override fun onItemClick(customerId: Int, storeInfo: CrmStoreInfo) {
                startActivity(Intent(this@CrmStoreManageActivity, CrmStoreDetailActivity::class.java).apply {
                    putExtra("INTENT_CRM_INT_STORE_ID", customerId)
                    putExtra("INTENT_CRM_OBJECT_STORE_INFO", storeInfo)
                })
            }

        })
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        // The first page is loaded by triggering the refresh listener, so it follows the same path
        // as a pull-to-refresh.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun createPresenter(): CrmStoreManagePresenter {
        return CrmStoreManagePresenter()
    }


    override fun getIntentData(bundle: Bundle?) {

    }

    override fun getDeptDataList(crmStoreListData: CrmStoreListData?, isRefresh:Boolean) {
        setRefresh(false)
        crmStoreListData?.let {
            mTotal = it.total
            if (ListUtils.isEmpty(it.rows)){
                // An empty later page leaves the list and state view as they are; only an empty
                // first page shows the empty state.
                if (isRefresh){
                    binding.stateview.showEmpty()
                }
                return
            }
            binding.stateview.showContent()
            if (isRefresh){
                mAdapter.refreshList(it.rows)
            }else{
                mAdapter.list = it.rows
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onError(msg: String?) {
        setRefresh(false)
        // After a refresh pageNo is already 1, so only a failed load-more page is rolled back, and
        // the next load-more asks for the same page again.
        if (pageNo > 1) {
            pageNo--
        }
        ToastUtil.showToast(this, msg)
    }

    override fun dealClickAction(v: View?) {
    }
}
