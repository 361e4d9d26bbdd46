package com.teldatro.libtask.widget

import android.view.View
import com.teldatro.libtask.databinding.DialogTaskCancelCheckConfirmBinding
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

/**
 * Asks whether a submitted task should be withdrawn from checking. Withdrawing reports through
 * callBack; both buttons close the sheet.
 */
class TaskCancelCheckConfirmDialog(private val callBack: ICallBack) : TeldatroBottomSheetNoTitleDialogFragment() {

    interface ICallBack {
        fun onCancelCheck()
    }

    private lateinit var viewBinding: DialogTaskCancelCheckConfirmBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogTaskCancelCheckConfirmBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        viewBinding.tvCancelCheck.setOnClickListener {
            callBack.onCancelCheck()
            dismiss()
        }
        viewBinding.tvCancel.setOnClickListener { dismiss() }
    }
}
