/*
 * Shows a contract's goods with their prices. The list is filled only from outside, through
 * updateList, because refresh and load-more are switched off in initialize. Tapping a row points
 * the single history price dialog at that product and customer, then shows the dialog unless it is
 * already added.
 */
package com.teldatro.crm.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.crm.adapter.ContractDevicePriceListAdapter
import com.teldatro.crm.databinding.FragmentContractDevicePriceListBinding
import com.teldatro.crm.dialog.HistoryPriceDialog
import com.teldatro.crm.iview.ICrmContractDevicePriceListView
import com.teldatro.crm.presenter.CrmContractDevicePriceListPresenter
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment

/**
 * httpCycleContext comes through the constructor and is handed to the history price dialog; the
 * fragment Android recreates through the no-argument constructor hands its own instead.
 */
class CrmContractDevicePriceListFragment(val httpCycleContext: HttpCycleContext? = null) : BaseMvpBindingFragment<ICrmContractDevicePriceListView, CrmContractDevicePriceListPresenter, FragmentContractDevicePriceListBinding>(), ICrmContractDevicePriceListView {
    /**
     * Created once in initialize and reused for every row tap.
     */
    private var dialog: HistoryPriceDialog? = null

    override fun initialize() {
        binding?.smartRefreshLayout?.setEnableLoadMore(false)
        binding?.smartRefreshLayout?.setEnableRefresh(false)
        // The dialog gets the constructor's httpCycleContext, or this fragment when that is null.
        dialog = HistoryPriceDialog(mActivity,httpCycleContext ?: this).apply { setCancelable(false) }
    }


    override fun dealClickAction(v: View?) {
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean = false

    override fun createPresenter(): CrmContractDevicePriceListPresenter {
        return CrmContractDevicePriceListPresenter()
    }

    /**
     * Call only after initialize; before it the dialog is null and row taps do nothing. Each call
     * builds a new adapter. A null or empty list only shows the empty state and leaves the old
     * adapter in place.
     */
    fun updateList(dataList: MutableList<CrmContractGoodsInfo>?,totalPrice:String,customerId:Int) {
        if(!dataList.isNullOrEmpty()) {
            val devicePriceAdapter = ContractDevicePriceListAdapter(mActivity,totalPrice) {
                dialog?.run {
                    setDefault(it.productId,customerId)
                    // Stops a second tap from showing a dialog that is already added; the product
                    // and customer are still updated.
                    if(!isAdded) {
                        show(this@CrmContractDevicePriceListFragment.childFragmentManager, "HISTORY_PRICE_DIALOG")
                    }

                }
            }
            binding?.stateview?.showContent()
            binding?.recycleview?.adapter = devicePriceAdapter
            binding?.recycleview?.layoutManager = LinearLayoutManager(mActivity)
            devicePriceAdapter.setList(dataList)
        }else{
            binding?.stateview?.showEmpty()
        }
    }
}
