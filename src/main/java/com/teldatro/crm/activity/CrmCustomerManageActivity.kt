/*
 * Shows a paged, searchable and filterable list of CRM customers. initViews builds the filter
 * dialog and the list adapter and starts the first auto-refresh. addEvents wires the back, search
 * and filter controls and the refresh layout, whose listener asks the presenter for a page using
 * the shared page number, search word and three filter fields. The presenter answers through
 * getCustomerDataList, which stores the total and fills or extends the adapter, or through
 * onError. Picking an industry leaves for ClueDictSelectActivity and returns through
 * onActivityResult, which passes the choice back to the dialog.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmCustomerManageListAdapter
import com.teldatro.crm.databinding.ActivityCrmCustomerManageBinding
import com.teldatro.crm.dialog.CrmCustomerFilterDialog
import com.teldatro.crm.iview.ICrmCustomerManageView
import com.teldatro.crm.presenter.CrmCustomerManagePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmCustomerListData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmCustomerManageActivity:BaseMvpBindingActivity<ICrmCustomerManageView,CrmCustomerManagePresenter,ActivityCrmCustomerManageBinding>(),ICrmCustomerManageView {

    private lateinit var mAdaper:CrmCustomerManageListAdapter
    /**
     * Page numbers start at 1. onRefresh resets this to 1, and onLoadMore increments it before
     * each request.
     */
    var pageNo:Int=1
    var pageSize:Int=10
    /**
     * Total reported by the last response, 0 until one arrives; onLoadMore compares it with the
     * adapter's list size to decide whether another page exists.
     */
    var mTotal:Int=0
    /**
     * These four values are sent with every page request and stay empty strings until set. They
     * change only on a search action or a dialog confirm, and each of those triggers an
     * auto-refresh, so new criteria always restart from page 1.
     */
    var searchWord:String=""
    var mIndustry:String=""
    var mCustomerTypes:String=""
    var mCooperationStatus:String=""
    private lateinit var filterDialog:CrmCustomerFilterDialog
    companion object {
        /**
         * Ties the industry pick started from the filter dialog to the branch in onActivityResult.
         */
        private val INDUSTRY_REQUEST_CODE = 100
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): CrmCustomerManagePresenter {
        return CrmCustomerManagePresenter()
    }

    override fun initViews() {
        filterDialog= CrmCustomerFilterDialog(this@CrmCustomerManageActivity,object :CrmCustomerFilterDialog.CrmFilterCallback{
            override fun selectIndustry() {
                val dictBundle = Bundle()
                dictBundle.putInt("type", 1)
                dictBundle.putBoolean("mode", false)
                readyGoForResult(
                    ClueDictSelectActivity::class.java,
                    INDUSTRY_REQUEST_CODE,
                    dictBundle
                )
            }

            override fun onConfirmClick(
                industry: String,
                customerType: String,
                cooperationStats: String
            ) {
                mIndustry=industry
                mCustomerTypes=customerType
                mCooperationStatus=cooperationStats
                // autoRefresh goes through onRefresh, so the new filters are applied from page 1
                // rather than appended to the current pages.
                binding.smartRefreshLayout.autoRefresh()
                filterDialog.dismissDialog()
            }

        })

        mAdaper= CrmCustomerManageListAdapter(this@CrmCustomerManageActivity,object :CrmCustomerManageListAdapter.IClickListener{
            override fun onItemClick(customerId: Int) {
             val intent= Intent(this@CrmCustomerManageActivity, CrmCustomerDetailActivity::class.java)
                // The detail screen receives only the customer id, under this extra key.
                intent.putExtra("INTENT_CRM_INT_CUSTOMER_ID", customerId)
                startActivity(intent)
            }

        })
        binding.recyclerview.setAdapter(mAdaper)
        binding.recyclerview.setLayoutManager(LinearLayoutManager(this@CrmCustomerManageActivity))
        binding.smartRefreshLayout.autoRefresh()

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query is read only on the IME search action, so typing alone does not reload
                // the list.
                searchWord = binding.crmSearchEdittext.getXEditTextContent()
                KeyboardUtils.hideSoftKeyBoard(this@CrmCustomerManageActivity,binding.crmSearchEdittext )
                binding.smartRefreshLayout.autoRefresh()
            }
        }

        binding.ivFilter.setOnClickListener {
            filterDialog.showDialog()
        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With pageSize 10 and mTotal 25, the list grows to 10, 20 and then 25; at 25 >=
                // 25 the toast shows and no request is sent.
                if (mAdaper.mList.size >= mTotal) {
                    ToastUtil.showToast(this@CrmCustomerManageActivity, getString(R.string.no_more))
                    // Returning before pageNo++ keeps the page number from moving past the last
                    // page.
                    setRefresh(false)
                    return
                }
                pageNo++
                presenter?.getCustomerList(this@CrmCustomerManageActivity,pageNo,pageSize,searchWord,mIndustry,mCustomerTypes,mCooperationStatus,false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo=1
                presenter?.getCustomerList(this@CrmCustomerManageActivity,pageNo,pageSize,searchWord,mIndustry,mCustomerTypes,mCooperationStatus,true)
            }

        })
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getCustomerDataList(
        crmCustomerListData: CrmCustomerListData?,
        isRefresh: Boolean
    ) {
        // This runs before any check, so it also happens when the response is null or has no
        // records.
        setRefresh(false)
        if(crmCustomerListData!=null){
            // The total is stored even when records are empty, so the load-more check uses the
            // latest count.
            mTotal=crmCustomerListData.total
            // Empty records show the empty state and return early without touching the adapter.
            if(ListUtils.isEmpty(crmCustomerListData.records)){
                binding.stateview.showEmpty()
                return
            }else {
                binding.stateview.showContent()
            }
            // A refresh replaces the list through refreshList; a load-more goes through setList
            // and then an explicit full notifyDataSetChanged.
            if(isRefresh){
                mAdaper.refreshList(crmCustomerListData.records)
            }else{
                mAdaper.setList(crmCustomerListData.records)
                mAdaper.notifyDataSetChanged()
            }
        }
    }

    override fun onError(msg: String?) {
        ToastUtil.showToast(this,msg)
    }

    //CrmCustomerFilterDialog 选择行业
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or another request code leaves the dialog's industry unchanged.
        if (resultCode == RESULT_OK && requestCode == INDUSTRY_REQUEST_CODE) {
            // If the "nameId" extra is missing, getIntExtra gives -1, so the dialog receives the
            // string "-1" as the id.
            val idStr = data!!.getIntExtra("nameId", -1).toString()
            val nameStr = data.getStringExtra("name") ?: ""
            filterDialog.updateIndustry(nameStr, idStr)
        }
    }
}
