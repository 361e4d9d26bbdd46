/*
 * Shows one brand ranking list for the trade and ordering given to its constructor. The list is
 * requested once in initialize while a waiting dialog is up. The presenter answers through getList
 * or onError, and both close that dialog first.
 */
package com.teldatro.crm.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmBrandTopListAdapter
import com.teldatro.crm.databinding.FragmentCrmBrandListBinding
import com.teldatro.crm.iview.ICrmBrandListView
import com.teldatro.crm.presenter.CrmBrandListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmBrandListData
import com.teldatro.model.crm.CrmBrandListInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.ToastUtil

@Suppress("OverridingDeprecatedMember")
class CrmBrandListFragment() : BaseMvpBindingFragment<ICrmBrandListView, CrmBrandListPresenter, FragmentCrmBrandListBinding>(), ICrmBrandListView {

    /**
     * The no-argument constructor leaves both at 0; only the secondary constructor sets them.
     */
    private var trade = 0
    private var orderByType = 0

    constructor(trade: Int, orderByType: Int) : this() {
        this.trade = trade
        this.orderByType = orderByType
    }

    override fun initialize() {
        startDialog(getString(R.string.waiting))
        presenter?.getBrandList(this, trade, "", -1, orderByType, -1, 8, 1, "", "")
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CrmBrandListPresenter {
        return CrmBrandListPresenter()
    }

    override fun getList(crmBrandListData: CrmBrandListData?) {
        closeDialog()
        // Null or empty records return right after closing the dialog, so no adapter is attached.
        if (null == crmBrandListData || ListUtils.isEmpty(crmBrandListData.records))
            return
        val adapter = CrmBrandTopListAdapter(mActivity, orderByType)
        binding.rcyList.adapter = adapter
        binding.rcyList.layoutManager = LinearLayoutManager(mActivity)
        val adapterList = ArrayList<CrmBrandListInfo>()
        // A blank CrmBrandListInfo goes at position 0 ahead of the records, so the adapter gets
        // one more item than was returned; 5 records give 6 entries.
        adapterList.add(CrmBrandListInfo())
        adapterList.addAll(crmBrandListData.records!!.toList())
        adapter.refreshList(adapterList)
    }

    override fun onError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(mActivity, msg)
    }

    override fun dealClickAction(v: View) {

    }
}
