/*
 * Lists a contract's delivery addresses page by page, lets the user tick several of them, and
 * saves the ticked IDs to the contract in one batch. The contract ID comes from the launching
 * bundle. Every list request goes through the presenter with the receiver filter and a page
 * number, and the result returns through onGetDeliverAddressList. That method advances pageNo only
 * for load-more results, so the field always names the last page that actually arrived. A
 * successful save posts ContractSaveDeliverAddressSuccessEvent and closes the screen; receiving
 * that event from anywhere also closes it.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractDeliverAddressSelectListAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.event.ContractSaveDeliverAddressSuccessEvent
import com.teldatro.crm.iview.ICrmContractSelectAddressView
import com.teldatro.crm.presenter.CrmContractSelectAddressPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmDeliverAddressRecordData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CrmContractSelectAddressActivity : BaseMvpBindingActivity<ICrmContractSelectAddressView, CrmContractSelectAddressPresenter, ActivityCrmContractSelectAddressBinding>(), ICrmContractSelectAddressView {

    /**
     * Holds every loaded record with its selected flag; both the confirm action and the button
     * state read from it.
     */
    private lateinit var mAdatper: ContractDeliverAddressSelectListAdapter
    var contractId: Int = 0
    /**
     * Record count reported by the server, compared with the number of loaded rows to decide
     * whether load-more may ask again.
     */
    var total: Int = 0
    /**
     * Last page already loaded: load-more asks for pageNo + 1 and leaves the increment to the
     * response handler.
     */
    var pageNo: Int = 1
    var pageSize: Int = 10
    /**
     * Search filter sent with every list request; it stays empty until the user searches.
     */
    var receiver: String = ""

    override fun getIntentData(bundle: Bundle?) {
        contractId = bundle?.getInt("INTENT_KEY_INT_CRM_CONTRACT_ID")?: 0
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAddNew.setOnClickListener {
            // The contract ID is passed on as a string under a string key, though this screen
            // receives it as an int.
            startActivity(Intent(this@CrmContractSelectAddressActivity, CrmContractAddNewAddressActivity::class.java).putExtra("INTENT_KEY_STRING_CRM_CONTRACT_ID", contractId.toString()))
        }
        binding.tvConfirm.setOnClickListener {
            val select = ArrayList<Int>()
            // Collects the IDs of ticked rows across all loaded pages; setConfirmBtn keeps the
            // button disabled while none are ticked.
            for (info in mAdatper.list) {
                if (info.selected) {
                    select.add(info.id)
                }
            }
            // The dialog is closed by onSaveAddressSuccess or by onError.
            startDialog(getString(R.string.waitting_tips))
            presenter?.saveBatchDeliverAddress(this, contractId.toString(), select)
        }
        mAdatper = ContractDeliverAddressSelectListAdapter(this, object : ContractDeliverAddressSelectListAdapter.IClickListener {
            override fun onItemSelect() {
                setConfirmBtn()
            }

            override fun onItemClick(addressId: Int) {
            }

        })
        binding.recycleview.adapter = mAdatper
        binding.recycleview.layoutManager = LinearLayoutManager(this)
        binding.smartRefreshLayout.setOnRefreshListener {
            presenter?.getContractDeliverAddressHistoryList(this, contractId, receiver, pageNo, pageSize, true)
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // With total 23 and pageSize 10, pages 2 and 3 bring the count to 20 and then 23;
                // the next pull finds 23 >= 23 and shows the no-more toast instead of making a
                // request.
                if (mAdatper.list.size >= total) {
                    ToastUtil.showToast(this@CrmContractSelectAddressActivity, getString(R.string.no_more))
                    setRefresh(false)
                } else {
                    presenter?.getContractDeliverAddressHistoryList(this@CrmContractSelectAddressActivity, contractId, receiver, pageNo + 1, pageSize, false)
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // A refresh starts again from page 1 and replaces the list instead of appending to
                // it.
                pageNo = 1
                presenter?.getContractDeliverAddressHistoryList(this@CrmContractSelectAddressActivity, contractId, receiver, pageNo, pageSize, true)
            }
        })
        binding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search takes the entered text as the receiver filter and reloads from page 1,
                // so later load-more requests keep the same filter.
                receiver = binding.crmSearchEdittext.xEditTextContent
                pageNo = 1
                startDialog(getString(R.string.edit_video_waiting))
                presenter?.getContractDeliverAddressHistoryList(this, contractId, receiver, pageNo, pageSize, true)
            }
        }
        startDialog(getString(R.string.edit_video_waiting))
        presenter?.getContractDeliverAddressHistoryList(this, contractId, receiver, pageNo, pageSize, true)
    }

    private fun setConfirmBtn(){
        var selected = false
        // return@forEach only ends the current lambda call and does not stop the loop; the flag
        // still stays true once any row is ticked.
        mAdatper.list.forEach {
            if (it.selected){
                selected = true
                return@forEach
            }
        }
        if (selected) {
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
            binding.tvConfirm.isEnabled = true
        } else {
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
            binding.tvConfirm.isEnabled = false
        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): CrmContractSelectAddressPresenter {
        return CrmContractSelectAddressPresenter()
    }

    override fun onGetDeliverAddressList(recordData: CrmDeliverAddressRecordData?, isRefresh: Boolean) {
        closeDialog()
        setRefresh(false)
        recordData?.let {
            total = it.total
            // Because pageNo grows only here, a load-more that fails through onError leaves it
            // unchanged, and the same page is requested again next time.
            if (!isRefresh) pageNo++
            if (ListUtils.isEmpty(recordData.records)){
                // An empty load-more page keeps the rows already shown; only a refresh clears the
                // adapter.
                if (isRefresh) mAdatper.refreshList(emptyList())
                binding.stateview.showEmpty()
            } else {
                binding.stateview.showContent()
                if (isRefresh) {
                    mAdatper.refreshList(it.records)
                } else {
                    mAdatper.setList(it.records)
                    mAdatper.notifyDataSetChanged()
                }
            }
            // The button state is recalculated after each list change, because a refresh can
            // remove rows that were ticked.
            setConfirmBtn()
        }
    }

    override fun onSaveAddressSuccess() {
        closeDialog()
        // The event is posted before finishing so that any subscribed screen can react to the
        // saved addresses.
        EventBus.getDefault().post(ContractSaveDeliverAddressSuccessEvent())
        finish()
    }

    override fun onError(msg: String?) {
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }

    /**
     * Any ContractSaveDeliverAddressSuccessEvent delivered on the main thread closes this screen,
     * whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ContractSaveDeliverAddressSuccessEvent) {
        finish()
    }

}
