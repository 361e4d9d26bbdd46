/*
 * Shows a paged list of past prices for one product and customer pair in a fixed-height bottom
 * sheet. Call setDefault before the sheet is shown. Until then, both ids stay -1 and go into the
 * request as -1. initContentView turns off pull-to-refresh and fetches page 1. Each load-more
 * gesture increments pageNum and fetches again. The callback replaces or extends mRecords, passes
 * the result to the adapter and scrolls to the end.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.adapter.HistoryPriceAdapter
import com.teldatro.crm.databinding.DialogHistoryPriceDataBinding
import com.teldatro.model.crm.HistoryPriceData
import com.teldatro.model.crm.HistoryPriceModel
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

class HistoryPriceDialog(val activity: Activity, val httpCycleContext: HttpCycleContext) : TeldatroBottomSheetNoTitleDialogFragment() {
	private lateinit var viewBinding: DialogHistoryPriceDataBinding
	private lateinit var adapter: HistoryPriceAdapter
	/**
	 * -1 until setDefault overwrites it.
	 */
	private var productId = -1
	private var customerId = -1
	private var pageSize = 10
	private var pageNum = 1
	/**
	 * The records loaded so far across pages, with earlier pages first.
	 */
	private var mRecords:List<HistoryPriceModel>?=null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.setOnShowListener {
			val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
			// Expanded sheet takes 90% of the screen height
			val height = Resources.getSystem().displayMetrics.heightPixels * 0.9
			// For example, on a screen 2000 px tall the sheet is set to 1800 px.
			bottomSheet.layoutParams.height = height.toInt()
			bottomSheet.requestLayout()
			// The sheet opens fully expanded, cannot be dragged and skips the collapsed state, so
			// it can't be half shown.
			BottomSheetBehavior.from(bottomSheet!!).apply {
				state = BottomSheetBehavior.STATE_EXPANDED
				isDraggable = false
				skipCollapsed = true
			}
		}
		return dialog
	}

	override fun getViewBindingView(): View {
		viewBinding = DialogHistoryPriceDataBinding.inflate(layoutInflater)
		return viewBinding.root
	}

	override fun initContentView() {
		val linearLayoutManager = LinearLayoutManager(activity)
		adapter = HistoryPriceAdapter()
		viewBinding.rvHistoryPrice.layoutManager = linearLayoutManager
		viewBinding.rvHistoryPrice.adapter = adapter

		this.viewBinding.ivClose.setOnClickListener {
			// Resetting to 1 means the next fetch asks for the first page, so the list is replaced
			// rather than extended.
			if(pageNum>1){
				pageNum = 1
			}
			this.dismiss()
		}
		this.viewBinding.smartRefreshLayout.setEnableRefresh(false)
		getHistoryPriceData()
		viewBinding.smartRefreshLayout.setOnLoadMoreListener {
			pageNum++
			getHistoryPriceData()
		}
	}

	fun setDefault(productId: Int, customerId: Int) {
		this.productId = productId
		this.customerId = customerId
	}

	/**
	 * Sends productId, customerId, pageNum and a page size of 10. Success, a server-side error and
	 * a network failure all call finishLoadMore, so the spinner always stops.
	 */
	fun getHistoryPriceData() {
		CrmApi.getInstance().getHistoryPriceData(
			CrmParamSet.getHistoryPriceData(
				httpCycleContext, productId, customerId, pageNum, pageSize
			), object : OnResponseCallback<HistoryPriceData>() {
				override fun onSuccess(data: HistoryPriceData?) {
					super.onSuccess(data)
					viewBinding.smartRefreshLayout.finishLoadMore()
					// A null payload changes nothing apart from stopping the spinner.
					if (data != null) {
						if (pageNum == 1) {
							mRecords = data.records
							setNewData(mRecords!!)
						} else {
							// For example, pages 1 and 2 return 10 records each, so mRecords holds
							// 20. If page 3 comes back empty, a toast appears and load-more is
							// turned off, so no page 4 is requested.
							if (data.records.isEmpty()) {
								ToastUtil.showToast(this@HistoryPriceDialog.activity,this@HistoryPriceDialog.activity.getString(com.teldatro.crm.R.string.x_recycler_more_not))
								this@HistoryPriceDialog.viewBinding.smartRefreshLayout.setEnableLoadMore(false)
							}else{
								// Builds a new list from the earlier records followed by this
								// page's records.
								mRecords = mRecords?.let { it + data.records }
								setNewData(mRecords!!)
							}
						}
					}
				}

				override fun onSuccessError(stat: Stat?) {
					super.onSuccessError(stat)
					viewBinding.smartRefreshLayout.finishLoadMore()
				}

				override fun onFailure(errorCode: Int, msg: String?) {
					super.onFailure(errorCode, msg)
					viewBinding.smartRefreshLayout.finishLoadMore()
				}
			})
	}

	private fun setNewData(it: List<HistoryPriceModel>) {
		adapter.submitList(it)
		// The 400 ms delay gives the submitted list time to reach currentList before its size is
		// read. With 20 records, the scroll goes to index 19.
		viewBinding.rvHistoryPrice.postDelayed({
			viewBinding.rvHistoryPrice.scrollToPosition(adapter.currentList.size - 1)
		}, 400)


	}
}
