/*
 * Lists a customer's brands, filtered by an optional keyword, and returns the brand the user picks
 * to the caller. The customer id comes from the intent. The first load starts in initViews with an
 * empty keyword, and later loads come from keyboard search, pull-to-refresh, or a RESULT_OK from
 * REQUEST_CODE_ADD_NEW_BRAND. Each load passes customerId and the current keyWord to the
 * presenter, which answers through getCustomerBrandList or onError. Adapter selection changes call
 * setConfirmBtn, and the confirm click returns the first selected brand under "brandInfo".
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractBrandSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectAddressBinding
import com.teldatro.crm.iview.ICrmContractSelectBrandView
import com.teldatro.crm.presenter.CrmContractSelectBrandPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmCustomerBrandInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmContractSelectBrandActivity
    : BaseMvpBindingActivity<ICrmContractSelectBrandView
        , CrmContractSelectBrandPresenter
        , ActivityCrmContractSelectAddressBinding>(), ICrmContractSelectBrandView {

    var customerId: Int = 0
    // Keeps the last searched text, so refreshes and reloads after an add repeat the same filter
    // instead of resetting it.
    var keyWord: String = ""

    private lateinit var mAdapter: ContractBrandSelectAdapter

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.crm_pls_select, getString(R.string.scancode_brand))
        // Only the keyboard search action starts a query. The typed text is saved into keyWord
        // first, so later refreshes reuse it.
        binding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = binding.crmSearchEdittext.xEditTextContent
                startDialog(getString(R.string.edit_video_waiting))
                presenter?.getCustomerBrandList(this, customerId, keyWord)
            }
        }

        mAdapter = ContractBrandSelectAdapter(this, object : ContractBrandSelectAdapter.IClickListener {
            override fun onItemClick(brandId: Int) {
            }

            override fun onItemSelect() {
                setConfirmBtn()
            }
        })

        binding.recycleview.adapter = mAdapter
        binding.recycleview.layoutManager = LinearLayoutManager(this)

        startDialog(getString(R.string.edit_video_waiting))
        // First load with the empty keyWord. It needs customerId, which getIntentData must have
        // set before this runs.
        presenter?.getCustomerBrandList(this, customerId, keyWord)
    }

    // Enables the confirm button as soon as one selected brand is found; an empty list or no
    // selection leaves it disabled with the light background.
    private fun setConfirmBtn() {
        for (info in mAdapter.list) {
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
        binding.tvAddNew.visibility = View.INVISIBLE
        binding.tvAddNew.setOnClickListener {
        }
        binding.tvConfirm.setOnClickListener {

            val list = mutableListOf<CrmCustomerBrandInfo>()
            for (info in mAdapter.list) {
                if (info.selected) {
                    list.add(info)
                }
            }

            val intent = Intent()
            // Reachable only while the button is enabled, which means setConfirmBtn saw a selected
            // item, so list[0] exists. Only the first selected brand is sent back.
            intent.putExtra("brandInfo", list[0])
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            presenter?.getCustomerBrandList(this, customerId, keyWord)
        }

        binding.smartRefreshLayout.setEnableLoadMore(false)

        // Refresh repeats the last query with the stored keyWord. onLoadMore does nothing because
        // load-more is disabled above.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter?.getCustomerBrandList(this@CrmContractSelectBrandActivity, customerId, keyWord)
            }
        })
    }

    override fun createPresenter(): CrmContractSelectBrandPresenter = CrmContractSelectBrandPresenter()

    override fun getIntentData(bundle: Bundle?) {
        customerId = bundle?.getInt("INTENT_CRM_INT_CUSTOMER_ID", 0) ?: 0
    }

    // Called by the presenter with the query result. It closes the dialog opened for searches and
    // the initial load, and stops any pull-to-refresh animation before it updates the list.
    override fun getCustomerBrandList(brandList: List<CrmCustomerBrandInfo>?) {
        closeDialog()
        setRefresh(false)

        // A null or empty result shows the empty state and clears the previous adapter items.
        if (ListUtils.isEmpty(brandList)) {
            binding.stateview.showEmpty()
            mAdapter.refreshList(mutableListOf<CrmCustomerBrandInfo>())
        } else {
            binding.stateview.showContent()
            mAdapter.refreshList(brandList)
        }
        setConfirmBtn()
    }

    // Leaves the current list and keyword as they are, so a later refresh retries the same query.
    override fun onError(msg: String?) {
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to REQUEST_CODE_ADD_NEW_BRAND reloads the list. It reuses
        // keyWord, so the current filter stays in effect.
        if (RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_ADD_NEW_BRAND) {
                presenter?.getCustomerBrandList(this, customerId, keyWord)
            }
        }
    }

    companion object {
        const val REQUEST_CODE_ADD_NEW_BRAND = 100
    }
}
