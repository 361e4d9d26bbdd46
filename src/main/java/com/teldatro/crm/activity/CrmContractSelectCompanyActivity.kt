/*
 * Lets the user pick one group from a list that comes entirely from the launching intent, and
 * returns it as the activity result. getIntentData takes the group list from the customer, or for
 * type "2" from the child matching the passed agent. initViews shows that list in the adapter, and
 * the adapter's selection callback re-runs setConfirmBtn so the confirm button is enabled only
 * while a row is selected. Confirming copies the first selected group into the result intent and
 * finishes.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractCompanySelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectCompanyBinding
import com.teldatro.crm.iview.ICrmContractSelectAgentView
import com.teldatro.crm.presenter.CrmContractSelectAgentPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmAgentInfo
import com.teldatro.model.crm.CrmCustomerInfo
import com.teldatro.model.crm.CrmGroupInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

import java.io.Serializable

class CrmContractSelectCompanyActivity :
    BaseMvpBindingActivity<ICrmContractSelectAgentView, CrmContractSelectAgentPresenter, ActivityCrmContractSelectCompanyBinding>(),
    ICrmContractSelectAgentView {
    private lateinit var mAdatper: ContractCompanySelectAdapter
    /**
     * Groups to show. It stays an empty list when getIntentData finds no source, which makes
     * initViews show the empty state.
     */
    private var mDataList: List<CrmGroupInfo> = mutableListOf()

    var customerId = 0

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            val selectList: MutableList<CrmGroupInfo> = mutableListOf()
            for (m in mAdatper.list) {
                if (m.selected){
                    selectList.add(m)
                }
            }
            val intent = Intent()
            // Only the first selected group in adapter order is returned, even if several are
            // selected. setConfirmBtn enables the button only when at least one row is selected.
            intent.putExtra("INTENT_KEY_OBJECT_GROUP", selectList[0] as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
        // No paging or pull-to-refresh is needed, because every row is already in the intent.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(false)

    }

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.crm_order_company_name)

        mAdatper = ContractCompanySelectAdapter(this, object :
            ContractCompanySelectAdapter.IClickListener {
            override fun onItemClick(addressId: Int) {

            }

            override fun onItemSelect() {
                setConfirmBtn()
            }

        })
        binding.recycleview.adapter = mAdatper
        binding.recycleview.layoutManager = LinearLayoutManager(this)


        // getIntentData must already have filled mDataList before this runs, since nothing loads
        // it later.
        if (ListUtils.isEmpty(mDataList)) {
            binding.stateview.showEmpty()
        } else {
            binding.stateview.showContent()
            mAdatper.refreshList(mDataList)
        }
        setConfirmBtn()
    }

    /**
     * Scans the adapter rows and stops at the first selected one. With none selected, the button
     * gets the light background and is disabled. This runs after every selection change and once
     * after the initial fill.
     */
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

    override fun createPresenter(): CrmContractSelectAgentPresenter {
        return CrmContractSelectAgentPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        val crmCustomerInfo = bundle?.getSerializable("INTENT_CRM_OBJECT_CUSTOMER_INFO") as CrmCustomerInfo
        // Customer type "2": the groups come from the matching child agent
        if (crmCustomerInfo.customerType == "2"){
            val agentInfo = bundle?.getSerializable("INTENT_CRM_OBJECT_AGENT_INFO") as CrmAgentInfo
            // Looks for the child whose id equals the agent's id. If none matches, mDataList keeps
            // its previous value, for example the initial empty list.
            for (m in crmCustomerInfo.children) {
                if (m.id == agentInfo.id){
                    mDataList = m.groupModels
                    break
                }
            }
        } else {
            mDataList = crmCustomerInfo.groupModels
        }
    }

    override fun dealClickAction(v: View) {
    }
}
