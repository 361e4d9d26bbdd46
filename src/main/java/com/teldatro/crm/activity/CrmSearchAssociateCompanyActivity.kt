/*
 * Lets the user search companies by name and return one to the calling screen. A search runs on
 * the keyboard's search action, or immediately after setup when the intent carries
 * INTENT_KEY_COMPANY_NAME. It opens a wait dialog and sends the box's text to the presenter. The
 * presenter replies through getSearchBusinessListData or error, and each closes the dialog.
 * Picking a row sets RESULT_OK with the company name, credit code and id, then finishes.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ClueSelectBusinessAdapter
import com.teldatro.crm.databinding.ActivityCrmSearchAssociateCompanyBinding
import com.teldatro.crm.iview.ICrmSearchAssociateCompanyView
import com.teldatro.crm.presenter.CrmSearchAssociateCompanyPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmBusinessInfo
import com.teldatro.model.crm.CrmSearchBusinessListData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class CrmSearchAssociateCompanyActivity : BaseMvpBindingActivity<ICrmSearchAssociateCompanyView, CrmSearchAssociateCompanyPresenter, ActivityCrmSearchAssociateCompanyBinding>(), ICrmSearchAssociateCompanyView {


    companion object {
        const val INTENT_KEY_COMPANY_BUSINESS_ID = "INTENT_KEY_COMPANY_BUSINESS_ID"
        const val INTENT_KEY_COMPANY_NAME = "INTENT_KEY_COMPANY_NAME"
    }

    /**
     * Holds the search text exactly as typed, with no trimming.
     */
    private var word: String? = ""
    /**
     * Prefill name from the intent; empty when the intent doesn't supply one.
     */
    private var companyName: String = ""
    private var mAdapter: ClueSelectBusinessAdapter? = null

    override fun dealClickAction(v: View?) {

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchContent()
            }
        }
    }

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.company_name)
        binding.crmSearchEdittext.setXEditTextHit(getString(R.string.crm_pls_input, getString(R.string.company_name)))
        // Row taps reach the callback set on the next line, which returns the chosen company.
        mAdapter = ClueSelectBusinessAdapter(this)
        mAdapter?.setItemCallback(object : ClueSelectBusinessAdapter.IClickCallback {
            override fun itemClick(info: CrmBusinessInfo) {
                // Name and credit code go under literal keys, so the caller must read exactly
                // these strings, while the id uses INTENT_KEY_COMPANY_BUSINESS_ID.
                setResult(RESULT_OK, Intent()
                        .putExtra("INTENT_KEY_RESULT_SELECT_NAME", info.customerName)
                        .putExtra("INTENT_KEY_RESULT_TAXPAYER", info.creditCode)
                        .putExtra(INTENT_KEY_COMPANY_BUSINESS_ID, info.id))
                finish()
            }
        })
        binding.recycleview.setLayoutManager(LinearLayoutManager(this))
        binding.recycleview.setAdapter(mAdapter)

        // Relies on getIntentData having filled companyName before initViews; an empty name leaves
        // the screen waiting for the user to search.
        if (companyName.isNotEmpty()){
            binding.crmSearchEdittext.setXEditTextContent(companyName)
            searchContent()
        }

    }

    override fun createPresenter(): CrmSearchAssociateCompanyPresenter {
        return CrmSearchAssociateCompanyPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        companyName = bundle?.getString(INTENT_KEY_COMPANY_NAME) ?: ""
    }

    override fun getSearchBusinessListData(data: CrmSearchBusinessListData?) {
        closeDialog()
        // A null result is handled separately before its records are read
        if (data==null){
            ToastUtil.showToast(this, getString(R.string.task_query_data_fail))
            binding.stateview.showEmpty()
            return
        }
        // A result whose records are empty gets the same toast and empty state as a null result.
        if (!ListUtils.isEmpty(data.records)) {
            binding.stateview.showContent()
            mAdapter?.refreshList(data.records)
        } else {
            ToastUtil.showToast(this, getString(R.string.task_query_data_fail))
            binding.stateview.showEmpty()
        }
    }

    override fun error(msg: String?) {
        closeDialog()
        // The state view is left unchanged, so rows from an earlier search stay visible after a
        // failure.
        ToastUtil.showToast(this, msg)
    }


    private fun searchContent() {
        startDialog(getString(R.string.waitting_tips))
        // Sent untrimmed, so leading or trailing spaces become part of the query.
        word = binding.crmSearchEdittext.xEditTextContent
        presenter?.getCrmSearchBusinessListData(this, word)
    }


}
