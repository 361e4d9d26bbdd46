/*
 * Shows the contract templates for a contract type and billing type name, and returns the one the
 * user selects as an activity result. initViews passes the two strings set in getIntentData to the
 * presenter's template request, and empty strings are sent if they were never set. Results come
 * back through onGetTemplateList or onError, both of which close the loading dialog. When exactly
 * one template comes back, it is preselected. The confirm button follows the adapter's selection
 * through setConfirmBtn, and pressing it with nothing selected shows a prompt instead of
 * finishing.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractTemplateSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmContractSelectTemplateView
import com.teldatro.crm.model.CrmContractTemplateInfo
import com.teldatro.crm.presenter.CrmContractSelectTemplatePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class CrmContractSelectTemplateActivity : BaseMvpBindingActivity<ICrmContractSelectTemplateView, CrmContractSelectTemplatePresenter, ActivityCrmContractSelectAddressBinding>(), ICrmContractSelectTemplateView {

    private lateinit var mAdapter: ContractTemplateSelectAdapter;
    /**
     * Both filters start empty and fall back to empty strings when the extras or the bundle are
     * missing.
     */
    private var contractType: String = ""
    private var billingTypeName: String = ""

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener {
            val selectList = arrayListOf<CrmContractTemplateInfo>()
            mAdapter.list.forEach {
                if (it.selected) selectList.add(it)
            }

            // Guards the selectList[0] below: with nothing selected, the please-select prompt is
            // shown and the screen stays open.
            if (selectList.isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(R.string.str_crm_contract_template)))
                return@setOnClickListener
            }

            val intent = Intent()
            intent.putExtra("templateInfo", selectList[0])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        //模板选择不需要刷新
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
    }

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.crm_pls_select, getString(R.string.str_crm_contract_template))
        binding.crmSearchEdittext.visibility = View.GONE;
        // INVISIBLE hides the add-new button but, unlike GONE, still reserves its space in the
        // shared layout.
        binding.tvAddNew.visibility = View.INVISIBLE

        mAdapter = ContractTemplateSelectAdapter(this, object : ContractTemplateSelectAdapter.IClickListener {
            override fun onItemSelect() {
                setConfirmBtn()
            }
        })
        binding.recycleview.adapter = mAdapter;
        binding.recycleview.layoutManager = LinearLayoutManager(this)

        // Runs before any data is requested, so the button state matches the adapter's contents
        // from the start.
        setConfirmBtn()

        startDialog(getString(R.string.edit_video_waiting))
        presenter?.getTemplateList(this, contractType, billingTypeName)
    }

    private fun setConfirmBtn() {
        for (crmContractTemplateBean in mAdapter.list) {
            if (crmContractTemplateBean.selected) {
                binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
                binding.tvConfirm.isEnabled = true
                return
            }
        }

        binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
        binding.tvConfirm.isEnabled = false
    }

    override fun onGetTemplateList(list: MutableList<CrmContractTemplateInfo>) {
        closeDialog()
        setRefresh(false)
        if (ListUtils.isEmpty(list)) {
            binding.stateview.showEmpty()
        } else {
            binding.stateview.showContent()

            // For a list of size 1, that template is marked selected before the adapter receives
            // it, so setConfirmBtn below enables confirm without a tap. With two or more
            // templates, nothing is preselected.
            if (list.size == 1) {
                list[0].selected = true
            }

            mAdapter.refreshList(list)
        }

        setConfirmBtn()
    }

    /**
     * A failure closes the dialog and shows the message, but leaves the list and the button as
     * they were.
     */
    override fun onError(msg: String?) {
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }

    override fun createPresenter(): CrmContractSelectTemplatePresenter {
        return CrmContractSelectTemplatePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        contractType = bundle?.getString("INTENT_KEY_STRING_CRM_CONTRACT_TYPE","") ?: ""
        billingTypeName = bundle?.getString("INTENT_KEY_STRING_CRM_BILL_TYPE_NAME", "") ?: ""
    }

    override fun dealClickAction(v: View?) {
    }
}
