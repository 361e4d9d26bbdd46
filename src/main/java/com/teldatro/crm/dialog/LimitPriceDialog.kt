/*
 * A bottom sheet that shows a list of contract goods. setData must be called before
 * initContentView runs, because the list is only passed to the adapter then. The close button
 * calls cancel and does not dismiss the sheet itself.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.adapter.ContractGoodsItemAdapter
import com.teldatro.crm.databinding.DialogLimitPriceBinding
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleWhiteDialogFragment

class LimitPriceDialog(val activity:Activity, val cancel: () -> Unit={}):TeldatroBottomSheetNoTitleWhiteDialogFragment() {
	// Null until setData stores a list.
	private var dataList:List<CrmContractGoodsInfo>?=null
	private lateinit var viewBinding: DialogLimitPriceBinding
	override fun getViewBindingView(): View {
		viewBinding = DialogLimitPriceBinding.inflate(layoutInflater)
		return viewBinding.root
	}

	override fun initContentView() {
		val adapter = ContractGoodsItemAdapter()
		val mLinearLayoutManager = LinearLayoutManager(activity)
		viewBinding.recyclerview.layoutManager = mLinearLayoutManager
		viewBinding.recyclerview.adapter = adapter

		// If the list is null or empty, nothing is submitted and the list stays blank.
		if(!dataList.isNullOrEmpty()){
			adapter.submitList(dataList)
		}

		this.viewBinding.ivClose.setOnClickListener {
			cancel.invoke()
		}
	}

	// Only stores the list. Calling it after initContentView does not update the list on screen.
	fun setData(list:List<CrmContractGoodsInfo>){
		this.dataList = list
	}
}
