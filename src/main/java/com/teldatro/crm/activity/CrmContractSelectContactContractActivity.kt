/*
 * Shows a paged, searchable list of a customer's contracts for multi-selection and sends the
 * chosen ones back through EventBus. initViews and the search box start page-1 loads through the
 * presenter, pull-to-refresh restarts at page 1, and load-more asks for pageNo + 1. The presenter
 * answers through getContractDataList or onError, and both close the waiting dialog and the
 * refresh indicator. pageNo, total and searchWord are shared between these paths, so a later
 * load-more keeps the current search filter and page position. Confirming posts the selected
 * contracts with their comma-joined numbers, then finishes with RESULT_OK.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractContactSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.event.ContractSelectContactContractListEvent
import com.teldatro.crm.iview.ICrmContractSelectContractView
import com.teldatro.crm.presenter.CrmContractSelectContractPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmContactContractListData
import com.teldatro.model.crm.CrmContractBaseInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus

class CrmContractSelectContactContractActivity :
    BaseMvpBindingActivity<ICrmContractSelectContractView, CrmContractSelectContractPresenter, ActivityCrmContractSelectAddressBinding>(),
    ICrmContractSelectContractView {


    private lateinit var mAdatper: ContractContactSelectAdapter
    var customerId = 0
    /**
     * Total count reported by the last successful response. Load-more stops once the adapter holds
     * this many rows.
     */
    var total = 0
    /**
     * Last page merged into the list. It advances only in getContractDataList for a load-more,
     * never when the request is sent.
     */
    var pageNo = 1
    var pageSize = 10
    var searchWord = ""

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvConfirm.setOnClickListener {
            val list: MutableList<CrmContractBaseInfo> = mutableListOf()
            for (contractBaseInfo in mAdatper.list) {
                if (contractBaseInfo.selected){
                    // The event carries new objects holding only the contract number and, as
                    // destroyContractId, the row's id. No other fields of the row are passed on.
                    val dc = CrmContractBaseInfo()
                    dc.contractNo = contractBaseInfo.contractNo
                    dc.destroyContractId = contractBaseInfo.id
                    list.add(dc)
                }
            }
            val sbl = StringBuilder()
            for (crmContractBaseInfo in list) {
                sbl.append(crmContractBaseInfo.contractNo).append(",")
            }
            val intent = Intent()
            EventBus.getDefault()
                .post(ContractSelectContactContractListEvent(list, sbl.substring(0, sbl.lastIndex)))
            // The result intent has no extras, so the caller gets the selection only through the
            // event posted above.
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            presenter?.getContactContractList(
                this, pageNo, pageSize,
                customerId, searchWord, true
            )
        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // End of data is judged by row count: 20 rows shown with total 20 gives the toast
                // and sends no request.
                if (mAdatper.list.size>=total){
                    ToastUtil.showToast(
                        this@CrmContractSelectContactContractActivity,
                        getString(R.string.no_more)
                    )
                    setRefresh(false)
                } else {
                    // The next page is requested; pageNo moves forward only once it arrives.
                    presenter?.getContactContractList(
                        this@CrmContractSelectContactContractActivity, pageNo + 1, pageSize,
                        customerId, searchWord, false
                    )
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts at page 1 and sets isRefresh, so the response replaces the
                // rows instead of being added to them.
                pageNo = 1
                presenter?.getContactContractList(
                    this@CrmContractSelectContactContractActivity, pageNo, pageSize,
                    customerId, searchWord, true
                )
            }

        })

        binding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->
            // 3 is the IME search action
            if (actionId == 3) {
                // Kept in searchWord so that later refresh and load-more requests use the same
                // filter.
                searchWord = binding.crmSearchEdittext.xEditTextContent
                pageNo = 1
                startDialog(getString(R.string.edit_video_waiting))
                presenter?.getContactContractList(
                    this, pageNo, pageSize,
                    customerId, searchWord, true
                )
            }
        }

    }

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.crm_pls_select, getString(R.string.crm_ht))
        // INVISIBLE hides the add-new control but keeps its space in the layout.
        binding.tvAddNew.visibility = View.INVISIBLE

        mAdatper = ContractContactSelectAdapter(this, object :
            ContractContactSelectAdapter.IClickListener {
            override fun onItemClick(addressId: Int) {

            }

            override fun onItemSelect() {
                setConfirmBtn()
            }

        })
        binding.recycleview.adapter = mAdatper
        binding.recycleview.layoutManager = LinearLayoutManager(this)

        // The first load uses customerId, so getIntentData has to run before this. Either
        // presenter callback closes the dialog.
        startDialog(getString(R.string.edit_video_waiting))
        presenter?.getContactContractList(
            this, pageNo, pageSize,
            customerId, searchWord, true
        )


    }

    private fun setConfirmBtn() {
        var isSelected = false
        for (m in mAdatper.list) {
            if (m.selected){
                isSelected = true
                break
            }
        }
        if (isSelected) {
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
            binding.tvConfirm.isEnabled = true
        } else {
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
            binding.tvConfirm.isEnabled = false
        }
    }

    override fun createPresenter(): CrmContractSelectContractPresenter {
        return CrmContractSelectContractPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle or key leaves customerId at 0.
        customerId = bundle?.getInt("INTENT_CRM_INT_CUSTOMER_ID", 0) ?: 0
    }

    override fun dealClickAction(v: View) {
    }

    override fun getContractDataList(
        crmContactContractListData: CrmContactContractListData?,
        isRefresh: Boolean
    ) {
        // Runs for every response, null included, so the dialog and refresh indicator stop even
        // when no data arrives.
        closeDialog()
        setRefresh(false)
        if (crmContactContractListData != null) {
            total =  crmContactContractListData.count
            if (!isRefresh) {
                // Moves pageNo to the page just fetched, for example from 1 to 2 after the pageNo
                // + 1 request in onLoadMore.
                pageNo++
            }
            if (ListUtils.isEmpty(crmContactContractListData.data)) {
                // On a refresh with no rows, the adapter is emptied so rows from a previous search
                // do not remain on screen.
                if (isRefresh) mAdatper.refreshList(emptyList())
                binding.stateview.showEmpty()
            } else {
                binding.stateview.showContent()
                if (isRefresh){
                    mAdatper.refreshList(crmContactContractListData.data)
                } else {
                    mAdatper.setList(crmContactContractListData.data)
                    mAdatper.notifyDataSetChanged()
                }
            }
            // The rows changed, so the confirm button state is recomputed from the new selection
            // flags.
            setConfirmBtn()
        }

    }


    /**
     * pageNo is left as it was, so a repeated load-more asks for the same page again.
     */
    override fun onError(msg: String) {
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }
}
