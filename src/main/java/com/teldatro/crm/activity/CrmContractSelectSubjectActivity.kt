/*
 * Lets the user pick a bank record for a customer and returns it to the caller as an activity
 * result. getIntentData sets customerId, and initViews builds the list and asks the presenter for
 * that customer's bank list. The presenter answers through getCustomerBankList or onError, and
 * both close the loading dialog and stop the refresh spinner. Each selection change in the adapter
 * re-runs setConfirmBtn, which keeps the confirm button in step with the selection. Adding a new
 * record opens another screen, and a successful return from it reloads the same list.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractSubjectSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmContractSelectSubjectView
import com.teldatro.crm.presenter.CrmContractSelectSubjectPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmContractSelectSubjectActivity : BaseMvpBindingActivity<ICrmContractSelectSubjectView, CrmContractSelectSubjectPresenter, ActivityCrmContractSelectAddressBinding>(), ICrmContractSelectSubjectView {

    companion object {
        /**
         * Ties the add-subject screen's result back to onActivityResult, which reloads the list
         * only for this code together with RESULT_OK.
         */
        const val REQUEST_CODE_ADD_NEW_SUBJECT = 100
    }

    private lateinit var mAdatper: ContractSubjectSelectAdapter;
    /**
     * Identifies the customer whose bank list is loaded, and is also passed to the add screen;
     * stays 0 when the intent carries no id.
     */
    var customerId = 0;

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAddNew.setOnClickListener {
            val intent = Intent(this, CrmContractAddSubjectActivity::class.java).apply {
                putExtra("INTENT_CRM_INT_CUSTOMER_ID", customerId)
            }
            startActivityForResult(intent, REQUEST_CODE_ADD_NEW_SUBJECT)
        }
        binding.tvConfirm.setOnClickListener {
            val selectList = arrayListOf<CrmCustomerBankInfo>()
            mAdatper.list.forEach {
                if (it.selected) selectList.add(it)
            }
            val intent = Intent()
            // Only the first selected row is returned. setConfirmBtn enables the button only when
            // at least one row is selected, so in that state the list here is non-empty.
            intent.putExtra("subjectInfo", selectList[0])
            setResult(Activity.RESULT_OK, intent)

            finish()
        }
        binding.smartRefreshLayout.setOnRefreshListener { presenter?.getCustomerBankList(this, customerId) }
        // Refreshing reloads the whole list and there is no paging, so load-more is switched off
        // and onLoadMore does nothing.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter?.getCustomerBankList(this@CrmContractSelectSubjectActivity, customerId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
    }

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.crm_pls_select, getString(R.string.crm_sign_owner))
        binding.crmSearchEdittext.visibility = View.GONE

        mAdatper = ContractSubjectSelectAdapter(this, object : ContractSubjectSelectAdapter.IClickListener {
            override fun onItemSelect() {
                setConfirmBtn()
            }

            override fun onItemClick(addressId: Int) {
            }
        })

        binding.recycleview.adapter = mAdatper
        binding.recycleview.layoutManager = LinearLayoutManager(this)

        startDialog(getString(R.string.edit_video_waiting))
        presenter?.getCustomerBankList(this,  customerId)
    }

    /**
     * Returns as soon as it finds any selected row. If none is found, including when the list is
     * empty, it falls through to the disabled background and state.
     */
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

    override fun createPresenter(): CrmContractSelectSubjectPresenter {
        return CrmContractSelectSubjectPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // getInt's default covers a missing key and the elvis covers a null bundle, so customerId
        // is 0 in both cases.
        customerId = bundle?.getInt("INTENT_CRM_INT_CUSTOMER_ID", 0)?:0
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getCustomerBankList(list: List<CrmCustomerBankInfo>?) {
        closeDialog()
        setRefresh(false)
        // A null or empty list shows the empty state and does not pass anything to the adapter, so
        // earlier rows stay in it; setConfirmBtn still runs against whatever the adapter holds.
        if (ListUtils.isEmpty(list)) {
            binding.stateview.showEmpty()
        } else {
            binding.stateview.showContent()
            mAdatper.refreshList(list)
        }

        setConfirmBtn()
    }

    override fun onError(msg: String?) {
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_NEW_SUBJECT) {
            presenter?.getCustomerBankList(this,  customerId)
        }
    }
}
