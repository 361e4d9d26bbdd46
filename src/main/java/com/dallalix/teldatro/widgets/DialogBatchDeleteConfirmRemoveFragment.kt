package com.dallalix.teldatro.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogBatchMessageRemoveConfrimBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class DialogBatchDeleteConfirmRemoveFragment(var taskMessageIds: MutableList<PendingTodoMsgBean>, var type: Int, var tabType: Int, var callback: OnConfirmClickListener?): BottomSheetDialogFragment() {

    private lateinit var binding: DialogBatchMessageRemoveConfrimBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE , R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses `FixHeightBottomSheetDialog` instead of the default dialog, and lets a touch
        // outside the sheet cancel it.
        val dialog = FixHeightBottomSheetDialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own `layoutInflater` and no parent, not the passed
        // `inflater`. `binding` must be set here before `onViewCreated` reads it.
        binding  = DialogBatchMessageRemoveConfrimBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when(type) {
            0 -> {
                // The extra message is appended to the format string only on tab 0, and the list
                // size is the only format argument in both cases.
                binding.tvBatchTitle.text = String.format(getString(R.string.todo_batch_delete) + (if (tabType == 0) getString(R.string.not_affect_continue_process) else "") , taskMessageIds.size)
                binding.tvBatchDeleteConfirm.text = getString(R.string.homev2_commom_remove)
                binding.tvBatchDeleteConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FFFF1111))
            }
            1 ->{
                binding.tvBatchTitle.text = String.format(getString(R.string.todo_batch_finish), taskMessageIds.size)
                binding.tvBatchDeleteConfirm.text = getString(R.string.finish)
                binding.tvBatchDeleteConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF333333))
            }
        }
        binding.tvBatchDeleteConfirm.setOnClickListener {
            // With a null callback, confirm only dismisses; otherwise the listener receives the
            // same mutable list this sheet was given.
            callback?.onConfirm(type, taskMessageIds)
            dismiss()
        }

        binding.tvBatchDeleteCancel.setOnClickListener {
            dismiss()
        }
    }

    interface OnConfirmClickListener{
        fun onConfirm(type: Int, taskMessageIds: MutableList<PendingTodoMsgBean>)
    }
}
