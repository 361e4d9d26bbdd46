/*
 * A bottom sheet for choosing a training account. Call setData before the sheet is shown, because
 * initContentView submits whatever list is stored at that moment. The adapter gets the
 * selectedUserCode passed in. Tapping an item passes that account to callback and then closes the
 * sheet.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.TrainAccountSelectAdapter
import com.teldatro.crm.databinding.DialogTrainAccountSelectBinding
import com.teldatro.model.crm.CrmTrainingAccountUserInfo
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleWhiteDialogFragment

class TrainAccountSelectDialog(
	private val activity: Activity,
	private val selectedUserCode: String,
	private val callback: (CrmTrainingAccountUserInfo) -> Unit,
) : TeldatroBottomSheetNoTitleWhiteDialogFragment() {
	/**
	 * Empty by default, so if setData is never called the sheet shows an empty list.
	 */
	private var dataList = emptyList<CrmTrainingAccountUserInfo>()
	private lateinit var viewBinding: DialogTrainAccountSelectBinding

	override fun getViewBindingView(): View {
		viewBinding = DialogTrainAccountSelectBinding.inflate(layoutInflater)
		return viewBinding.root
	}

	override fun initContentView() {
		// Removes a trailing full-width colon from the label if it has one. Otherwise the text is
		// left unchanged.
		viewBinding.tvTitle.text = activity.getString(R.string.crm_training_account).removeSuffix("\uff1a")

		viewBinding.ivClose.setOnClickListener {
			dismiss()
		}

		// callback runs before dismiss, so the caller gets the chosen account while the sheet is
		// still open.
		val adapter = TrainAccountSelectAdapter(selectedUserCode, callback = {
			callback(it)
			dismiss()
		})
		viewBinding.recyclerview.layoutManager = LinearLayoutManager(activity)
		viewBinding.recyclerview.adapter = adapter

		adapter.submitList(dataList)
	}

	fun setData(list: List<CrmTrainingAccountUserInfo>) {
		dataList = list
	}
}
