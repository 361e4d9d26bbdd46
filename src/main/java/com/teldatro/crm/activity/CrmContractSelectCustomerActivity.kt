/*
 * Shows a searchable, paged list of CRM customers, lets the user pick one, and returns it to the
 * caller as the "customerInfo" extra with RESULT_OK. initViews builds the adapter and asks for the
 * first page. The presenter answers through getCustomerDataList or onError, and both close the
 * waiting dialog and stop the refresh animation. The fields total, pageNo and searchWord are state
 * shared by the request handlers: refresh and search reset pageNo to 1, while pageNo moves forward
 * only after a load-more page arrives. The confirm button follows whether any adapter item is
 * selected.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractCustomerSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmContractSelectCustomerView
import com.teldatro.crm.presenter.CrmContractSelectCustomerPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmCustomerInfo
import com.teldatro.model.crm.CrmCustomerListData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmContractSelectCustomerActivity : BaseMvpBindingActivity<ICrmContractSelectCustomerView, CrmContractSelectCustomerPresenter, ActivityCrmContractSelectAddressBinding>(), ICrmContractSelectCustomerView {

    private val viewBinding get() = binding

    private lateinit var mAdatper: ContractCustomerSelectAdapter
    /**
     * Record count reported by the latest response; onLoadMore compares the adapter's item count
     * with it to decide whether any page is left.
     */
    var total: Int = 0
    var pageNo : Int = 1 //当前页码
    var pageSize : Int = 10 //每页显示记录数
    var searchWord: String = ""

    override fun initViews() {
        viewBinding.tvTitle.text = getString(R.string.crm_first_party_name)
        viewBinding.tvAddNew.visibility = View.INVISIBLE
        // Each selection change in the adapter recomputes whether the confirm button can be
        // pressed.
        mAdatper = ContractCustomerSelectAdapter(this,object : ContractCustomerSelectAdapter.IClickListener{
            override fun onItemSelect() {
                setConfirmBtn()
            }

            override fun onItemClick(addressId: Int) {

            }
        })
        viewBinding.recycleview.adapter = mAdatper
        viewBinding.recycleview.layoutManager = LinearLayoutManager(this)

        // The dialog stays up until getCustomerDataList or onError closes it.
        startDialog(getString(R.string.edit_video_waiting))
        presenter?.getCustomerList(this,pageNo,pageSize,searchWord,true)
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.tvConfirm.setOnClickListener {
            val list = mutableListOf<CrmCustomerInfo>()
            // Collects the selected rows, but only the first one is passed back, so the result is
            // a single customer.
            for (customerInfo in mAdatper.list) {
                if (customerInfo.selected) {
                    list.add(customerInfo)
                }
            }
            val intent = Intent()
            intent.putExtra("customerInfo", list[0])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        viewBinding.smartRefreshLayout.setOnRefreshListener {
            presenter?.getCustomerList(this,pageNo,pageSize,searchWord,true)
        }

        viewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object  : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // No request is made once the adapter already holds total items; a toast says so
                // and the footer animation is stopped.
                if (mAdatper.list.size >= total) {
                    ToastUtil.showToast(this@CrmContractSelectCustomerActivity,getString(R.string.no_more))
                    setRefresh(false)
                    return
                }
                // Asks for the next page without changing pageNo. getCustomerDataList increments
                // it only when that page arrives, so after a failed load-more the same page is
                // asked for again.
                presenter?.getCustomerList(this@CrmContractSelectCustomerActivity,pageNo + 1,pageSize,searchWord,false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always starts again from page 1 and keeps the current search word.
                pageNo = 1
                presenter?.getCustomerList(this@CrmContractSelectCustomerActivity,pageNo,pageSize,searchWord,true)
            }
        })

        viewBinding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search word is kept so that later refreshes and load-more requests use the
                // same filter.
                searchWord = viewBinding.crmSearchEdittext.xEditTextContent
                pageNo = 1
                startDialog(getString(R.string.edit_video_waiting))
                presenter?.getCustomerList(this@CrmContractSelectCustomerActivity,pageNo,pageSize,searchWord,true)
            }
        }

    }

    /**
     * Enables confirm with the solid background when any item is selected; otherwise it is
     * disabled and shown with the light background.
     */
    private fun setConfirmBtn() {
        var flag = false
        for (customerInfo in mAdatper.list) {
            if (customerInfo.selected) {
                flag = true;
                break
            }
        }
        if (flag) {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
            viewBinding.tvConfirm.isEnabled = true
        } else {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
            viewBinding.tvConfirm.isEnabled = false
        }
    }

    override fun createPresenter(): CrmContractSelectCustomerPresenter {
        return CrmContractSelectCustomerPresenter()
    }

    /**
     * isRefresh is true for data that replaces the list (first load, refresh, search) and false
     * for a load-more reply.
     */
    override fun getCustomerDataList(recordData: CrmCustomerListData?, isRefresh: Boolean) {
        closeDialog()
        setRefresh(false)
        recordData?.let {
            total = it.total
            // Only load-more replies advance pageNo. For example, with page 1 shown, load-more
            // asks for page 2, and pageNo becomes 2 when that page arrives.
            if (!isRefresh) pageNo++
            if (ListUtils.isEmpty(it.records)) {
                // An empty page shows the empty state; an empty first page also clears the
                // adapter's previous items.
                if (isRefresh) mAdatper.refreshList(emptyList())
                viewBinding.stateview.showEmpty()
            } else {
                viewBinding.stateview.showContent()
                if (isRefresh) {
                    mAdatper.refreshList(it.records)
                } else {
                    mAdatper.list = it.records
                    mAdatper.notifyDataSetChanged()
                }

            }
            // The list contents changed, so the confirm state is recomputed from the new selection
            // flags.
            setConfirmBtn()
        }

    }

    /**
     * A failure leaves pageNo and the shown list as they were.
     */
    override fun onError(msg: String?) {
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(this,msg)
    }

    override fun dealClickAction(v: View?) {

    }
}
