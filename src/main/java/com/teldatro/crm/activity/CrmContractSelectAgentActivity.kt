/*
 * Shows a pick list of agents taken from the customer passed in the launching intent and returns
 * the one the user picks to the caller. getIntentData fills mDataList before initViews hands it to
 * ContractAgentSelectAdapter, so the two must run in that order. Each selection change in the
 * adapter calls setConfirmBtn, and the confirm click puts the first selected CrmAgentInfo under
 * "agentInfo" with RESULT_OK. No presenter call is made here, and pull-to-refresh and load-more
 * are both turned off.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractAgentSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmContractSelectAgentView
import com.teldatro.crm.presenter.CrmContractSelectAgentPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmAgentInfo
import com.teldatro.model.crm.CrmCustomerInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

class CrmContractSelectAgentActivity :
    BaseMvpBindingActivity<ICrmContractSelectAgentView, CrmContractSelectAgentPresenter, ActivityCrmContractSelectAddressBinding>(),
    ICrmContractSelectAgentView {

    /**
     * Stays empty unless getIntentData finds a matching customer type, so the screen then shows
     * its empty state.
     */
    private var mDataList: List<CrmAgentInfo> = mutableListOf()
    var customerId: Int = 0

    private lateinit var mAdatper: ContractAgentSelectAdapter

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.crm_agent_project_or_agent_middleman)
        binding.crmSearchEdittext.visibility = View.GONE
        binding.tvAddNew.visibility = View.INVISIBLE

        mAdatper = ContractAgentSelectAdapter(this, object : ContractAgentSelectAdapter.IClickListener {
            override fun onItemClick(AddressId: Int) {
            }

            override fun onItemSelect() {
                setConfirmBtn()
            }

        })
        binding.recycleview.adapter = mAdatper
        binding.recycleview.layoutManager = LinearLayoutManager(this)

        // Reads the list that getIntentData built, so an empty or unmatched customer shows the
        // empty view and leaves the adapter with no items.
        if (ListUtils.isEmpty(mDataList)) {
            binding.stateview.showEmpty()
        } else {
            binding.stateview.showContent()
            mAdatper.refreshList(mDataList)
        }
        setConfirmBtn()
    }

    /**
     * Scans the adapter list and returns on the first selected item. If nothing is selected,
     * including an empty list, it falls through and applies the light style and the disabled
     * state.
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

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvConfirm.setOnClickListener {

            val list = mutableListOf<CrmAgentInfo>()
            for (info in mAdatper.list) {
                if (info.selected) {
                    list.add(info)
                }
            }

            val intent = Intent()
            // The button is enabled only after setConfirmBtn finds a selected item, so list holds
            // at least one entry when this click can run. Only the first selected agent is
            // returned.
            intent.putExtra("agentInfo", list[0])
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun createPresenter(): CrmContractSelectAgentPresenter = CrmContractSelectAgentPresenter()

    override fun getIntentData(bundle: Bundle?) {
        // The bundle must carry a CrmCustomerInfo under this key, because the !! below throws when
        // it is missing.
        val customerInfo =
            bundle?.getSerializable("INTENT_CRM_OBJECT_CUSTOMER_INFO") as CrmCustomerInfo?

        if ("2" == customerInfo!!.customerType) {
            mDataList = customerInfo.children
        } else if ("5" == customerInfo.customerType) {
            customerInfo.fatherCustomer?.let {
                val list = mutableListOf<CrmAgentInfo>()
                list.add(it)
                mDataList = list
            }

        }
    }


    override fun dealClickAction(v: View?) {

    }
}
