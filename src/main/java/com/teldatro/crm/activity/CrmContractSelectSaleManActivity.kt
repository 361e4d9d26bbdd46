/*
 * Lets the user pick a person in charge from a paged, searchable list loaded through the
 * presenter, and returns that person's usercode and username. The first load, a search and a
 * pull-to-refresh all ask for page 1 with isRefresh true, while load-more asks for pageNo + 1 with
 * isRefresh false. The presenter answers through getPrincipalList or onError, and both close the
 * loading dialog and stop the refresh animation. pageNo moves forward only when a load-more
 * response arrives, and total from the latest response decides when load-more stops.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractSaleManSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmContractSelectSaleManView
import com.teldatro.crm.presenter.CrmContractSelectSaleManPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmSaleManListData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @Description 选择负责人
 */
class CrmContractSelectSaleManActivity  : BaseMvpBindingActivity<ICrmContractSelectSaleManView, CrmContractSelectSaleManPresenter, ActivityCrmContractSelectAddressBinding>(), ICrmContractSelectSaleManView {

    private lateinit var mAdatper: ContractSaleManSelectAdapter

    /**
     * Total record count from the latest response, compared against the adapter's list size to
     * stop load-more.
     */
    var total: Int = 0
    /**
     * Last page loaded; a failed load-more leaves it unchanged, so the next attempt asks for the
     * same page again.
     */
    var pageNo: Int = 1
    var pageSize: Int = 10
    /**
     * Reused by refresh and load-more until the next search replaces it.
     */
    var searchWord: String = ""//搜索词

    override fun addEvents() {

        binding.ivBack.setOnClickListener { finish() }

        binding.tvConfirm.setOnClickListener {
            val result = mAdatper.list.filter { it.selected }

            val intent = Intent()
            // Code and name of the first selected item in list order.
            intent.putExtra("saleManCode",result[0].usercode)
            intent.putExtra("saleManName",result[0].username)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.smartRefreshLayout.setOnRefreshListener { presenter?.getPrincipalList(this, pageNo, pageSize, searchWord, true) }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With total 23 and 20 items in the adapter, this asks for page pageNo + 1 = 3;
                // once the adapter holds 23 or more, it only shows the no-more toast and ends the
                // animation.
                if (mAdatper.list.size >= total) {
                    ToastUtil.showToast(this@CrmContractSelectSaleManActivity, getString(R.string.no_more))
                    setRefresh(false)
                } else {
                    presenter?.getPrincipalList(this@CrmContractSelectSaleManActivity, pageNo + 1, pageSize, searchWord, false)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Paging restarts from the first page so later load-more requests follow on from
                // it.
                pageNo = 1
                presenter?.getPrincipalList(this@CrmContractSelectSaleManActivity, pageNo, pageSize, searchWord, true)
            }
        })

        binding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                searchWord = binding.crmSearchEdittext.xEditTextContent
                pageNo = 1
                // Closed in getPrincipalList or onError.
                startDialog(getString(R.string.edit_video_waiting))
                presenter?.getPrincipalList(this, pageNo, pageSize, searchWord, true)
            }
        }
    }

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.title_choose_group_members)
        // INVISIBLE keeps the view's layout space, unlike GONE.
        binding.tvAddNew.visibility = View.INVISIBLE
        mAdatper = ContractSaleManSelectAdapter(this, object : ContractSaleManSelectAdapter.IClickListener {
            override fun onItemSelect() {
                setConfirmBtn()
            }

            override fun onItemClick(addressId: Int) {

            }
        } )
        binding.recycleview.adapter = mAdatper
        binding.recycleview.layoutManager = LinearLayoutManager(this)
        startDialog(getString(R.string.edit_video_waiting))
        presenter?.getPrincipalList(this, pageNo, pageSize, searchWord, true)
    }

    private fun setConfirmBtn() {
        for (info in mAdatper.list) {
            if (info.selected) {
                binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
                binding.tvConfirm.isEnabled = true
                return
            }
        }
        binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
        binding.tvConfirm.isEnabled = false
    }


    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): CrmContractSelectSaleManPresenter {
        return CrmContractSelectSaleManPresenter()
    }

    /**
     * isRefresh tells a page-1 reload apart from a load-more page. For example, after page 1 a
     * load-more asks for page 2, and when it arrives pageNo becomes 2.
     */
    override fun getPrincipalList(recordData: CrmSaleManListData?, isRefresh: Boolean) {
        // This runs before the null check, so the dialog and animation stop even when recordData
        // is null.
        closeDialog()
        setRefresh(false)
        if(recordData != null){
            total = recordData.total
            if (!isRefresh) pageNo++

            if (ListUtils.isEmpty(recordData.records)) {
                // Only a refresh clears the old rows; an empty load-more page leaves them in the
                // adapter.
                if (isRefresh) mAdatper.refreshList(emptyList())
                binding.stateview.showEmpty()
            } else {
                binding.stateview.showContent()
                if (isRefresh) {
                    mAdatper.refreshList(recordData.records)
                } else {
                    // A load-more page goes through setList and then a full notifyDataSetChanged,
                    // while a refresh uses refreshList.
                    mAdatper.setList(recordData.records)
                    mAdatper.notifyDataSetChanged()
                }
            }
            // Re-checked because the rows changed and a previously selected row may no longer be
            // there.
            setConfirmBtn()
        }
    }

    /**
     * pageNo, total and the list are left as they were, so the user can retry.
     */
    override fun onError(msg: String?) {
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }

    /**
     * No extras are read; every row comes from the presenter.
     */
    override fun getIntentData(extras: Bundle?) {
    }
}
