/*
 * Shows a customer's follow-up records as a paged list built on the Paging library. initialize
 * builds the adapter, whose callbacks send deletions to the presenter and open
 * EditSaleCommunicationActivity for edits, then collects the presenter's PagingData flow for
 * customerId into that adapter. A successful delete and refreshData both refresh the adapter so
 * the pager reloads. An edit sends whatever contact list setContactList last stored.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.activity.CrmCustomerDetailActivity
import com.teldatro.crm.activity.EditSaleCommunicationActivity
import com.teldatro.crm.adapter.CrmCustomerTraceLogAdapter
import com.teldatro.crm.databinding.FragmentCustomerTraceLogBinding
import com.teldatro.crm.iview.ICrmCustomerTraceLogView
import com.teldatro.crm.presenter.CrmCustomerTraceLogPresenter
import com.teldatro.model.crm.CrmCustomerTraceLogInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CrmCustomerTraceLogFragment() : BaseMvpBindingFragment<ICrmCustomerTraceLogView, CrmCustomerTraceLogPresenter, FragmentCustomerTraceLogBinding>(), ICrmCustomerTraceLogView {

    /**
     * Set in initialize; deleteTraceLogSuccess and refreshData use it, so they must not run before
     * initialize.
     */
    internal lateinit var mAdapter: CrmCustomerTraceLogAdapter

    private var customerId: Int = 0
    private var contactList: MutableList<CrmLinkManInfo>? = null
    
    /**
     * 标记数据流是否已经初始化，避免重复初始化
     */
    private var isDataFlowInitialized = false

    constructor(customerId: Int) : this() {
        this.customerId = customerId
    }

    override fun initialize() {
        KLog.d("CrmCustomerTraceLog", "Fragment: initialize() 被调用")
        // 创建Adapter时传入OperteCallBack
        mAdapter = CrmCustomerTraceLogAdapter(mActivity, object : CrmCustomerTraceLogAdapter.OperteCallBack {
            override fun onDelete(item: CrmCustomerTraceLogInfo, position: Int) {
                presenter?.deleteTraceLog(this@CrmCustomerTraceLogFragment, item.id, position)

            }

            override fun onEdit(item: CrmCustomerTraceLogInfo, position: Int) {
                val intent = Intent(mActivity, EditSaleCommunicationActivity::class.java).apply {
                    putExtra("id", customerId)
                    putExtra("type", 0)
                    putExtra("contact_json", JsonUtil.objectToJson(contactList))
                    putExtra("trace_json", JsonUtil.objectToJson(item))
                    putExtra(
                        "INTENT_KEY_STR_CUSTOMER_NAME",
                        (mActivity as CrmCustomerDetailActivity).customerName
                    )
                }
                // The edit screen's result comes back under request code 101.
                startActivityForResult(intent, 101)
            }
        })
        binding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        binding.recycleview.adapter = mAdapter
        
        // 只在首次初始化时订阅数据流
        if (!isDataFlowInitialized) {
            KLog.d("CrmCustomerTraceLog", "Fragment: 首次初始化数据流")
            isDataFlowInitialized = true
            lifecycleScope.launch {
                // Collection runs only while the fragment is at least STARTED. It is cancelled on
                // stop and launched again on the next start, with a fresh call to
                // getPagingDataFlow.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    KLog.d("CrmCustomerTraceLog", "Fragment: 开始收集PagingData流")
                    // collectLatest cancels the previous submitData when a newer PagingData
                    // arrives.
                    getPagingDataFlow().collectLatest { pagingData ->
                        KLog.d("CrmCustomerTraceLog", "Fragment: 收到新的PagingData")
                        mAdapter.submitData(pagingData)
                    }
                }
            }
        } else {
            KLog.d("CrmCustomerTraceLog", "Fragment: 数据流已初始化，跳过重复初始化")
        }
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CrmCustomerTraceLogPresenter = CrmCustomerTraceLogPresenter()

    override fun getPagingDataFlow(): Flow<PagingData<CrmCustomerTraceLogInfo>> {
        // The !! throws NullPointerException when no presenter is attached.
        return presenter!!.getPagingDataFlow(this, customerId)
    }

    override fun deleteTraceLogSuccess(logId: Int) {
        // refresh reloads every page from the source instead of removing the one row, so logId is
        // not used here.
        mAdapter.refresh()
        ToastUtil.showToast(mActivity, getString(com.teldatro.crm.R.string.delete_success))
    }

    override fun error(error: String?) {
        ToastUtil.showToast(mActivity, error)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun fetchData() {
    }
    
    /**
     * 刷新跟进记录列表
     */
    fun refreshData() {
        // Waits 1000 ms on mHandler before reloading and scrolling back to the first row.
        mHandler.postDelayed({
            mAdapter.refresh()
            binding.recycleview.smoothScrollToPosition(0)
        }, 1000)
    }


    fun setContactList(mContactList: MutableList<CrmLinkManInfo>) {
        // Keeps a reference to the caller's list rather than a copy, so later changes to it show
        // up in the next edit's contact JSON.
        this.contactList = mContactList
    }
}
