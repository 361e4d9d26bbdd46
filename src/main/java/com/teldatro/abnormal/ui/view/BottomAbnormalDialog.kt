/*
 * Presents a list of AbnormalCheckBean entries in a bottom sheet built once in the constructor,
 * lets the user change each entry's status, and passes the list back on confirm. Item taps arrive
 * from AbnormalDialogAdapter, write the new status into the stored list and redraw it. setList
 * must be called before any tap or confirm, because the stored list is lateinit and reading it
 * earlier throws.
 */
package com.teldatro.abnormal.ui.view

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.abnormal.R
import com.teldatro.abnormal.adapter.AbnormalDialogAdapter
import com.teldatro.abnormal.databinding.DialogBottomAbnormalBinding
import com.teldatro.model.ungroup.AbnormalCheckBean

//违规类别dialog
class BottomAbnormalDialog(private val mActivity: Activity, private val mListener: OnDialogClickListener?) {
    private lateinit var binding: DialogBottomAbnormalBinding
    private lateinit var bsdl: BottomSheetDialog
    private lateinit var problemAppealBeanList: List<AbnormalCheckBean>
    private lateinit var problemDialoglAdapter: AbnormalDialogAdapter


    init {
        initDialog()
    }

    interface OnDialogClickListener {

        fun onConfirmClick(beans: List<AbnormalCheckBean>)
    }

    private fun initDialog() {
        binding = DialogBottomAbnormalBinding.inflate(LayoutInflater.from(mActivity));
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        problemDialoglAdapter = AbnormalDialogAdapter(
            mActivity,
            object : AbnormalDialogAdapter.AbnormalDialogCallback {
                override fun onItemClick(position: Int, status: Int) {
                    // The bean is changed in place, and setList keeps the caller's list reference
                    // without copying it, so the new status reaches the caller's objects even when
                    // the sheet is closed with cancel.
                    problemAppealBeanList[position].status = status
                    problemDialoglAdapter.refreshList(problemAppealBeanList)
                }
            })
        binding.recycleCategory.setLayoutManager(LinearLayoutManager(mActivity))
        binding.recycleCategory.setAdapter(problemDialoglAdapter)
        binding.tvCancel.setOnClickListener { dismissDialog() }
        binding.tvConfirm.setOnClickListener {
            // The sheet is closed first, then the listener receives the same list object, carrying
            // every status set by item taps.
            dismissDialog()
            mListener?.onConfirmClick(problemAppealBeanList)
        }
    }

    fun setList(problemAppealBeanList: List<AbnormalCheckBean>) {
        this.problemAppealBeanList = problemAppealBeanList
        problemDialoglAdapter.refreshList(problemAppealBeanList)
    }

    fun showDialog() {
        // Repeated calls while the sheet is visible do nothing.
        if (!bsdl.isShowing)
            bsdl.show()
    }

    private fun dismissDialog() {
        if (bsdl.isShowing)
            bsdl.dismiss()
    }


}
