/*
 * Bottom-sheet dialog that asks to confirm a deletion: sure runs the callback, which defaults to
 * doing nothing, and then dismisses, while cancel only dismisses.
 */
package com.teldatro.lib_robot.wiget

import android.view.View
import com.teldatro.lib_robot.databinding.DialogDeleteTaskBinding
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment

class DeleteTaskDialog(val callback: () -> Unit = {}) : TeldaTroBottomSheetBlackDialogFragment() {
    private lateinit var viewBinding: DialogDeleteTaskBinding
    private var mTitle = ""
    override fun getViewBindingView(): View {
        viewBinding = DialogDeleteTaskBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    // The base title and subtitle hooks return empty strings; the shown title comes from mTitle
    // instead.
    override fun setTitle(): String {
        return ""
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun onCancelClick() {
    }

    override fun onSureClick() {

    }

    override fun setSureBtnInVisible(): Boolean {
        return true
    }

    override fun setCancelBtnInVisible(): Boolean {
        return true
    }

    override fun initContentView() {
        viewBinding.tvSure.setOnClickListener {
            callback.invoke()
            dismiss()
        }
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The title from setCustomTitle is applied here, so it only shows if it was set before the
        // content view is initialised.
        setTitle(mTitle)
    }

    fun setCustomTitle(title: String){
        mTitle = title
    }
}
