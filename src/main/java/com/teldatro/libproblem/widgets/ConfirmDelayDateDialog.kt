/*
 * Shows a bottom sheet that compares an existing due date with a newly chosen one and returns the
 * new date. The caller sets both lateinit callbacks and calls builder() before show(). Tapping the
 * new-date text asks the caller to pick a date through onOPenChooseDate; the caller then stores it
 * in chooseDate and calls refreshView(), and confirming hands it to onResult.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.content.Context
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogConfirmDateDelayBinding
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.BottomShowDialog

class ConfirmDelayDateDialog(private val context: Context ,private val oldDate : String) {

    private lateinit var dialog: BottomShowDialog
    private lateinit var binding: DialogConfirmDateDelayBinding
    lateinit var onOPenChooseDate: (String?) -> Unit
    var chooseDate : String? = null

    lateinit var onResult :(String)-> Unit
    fun builder(): ConfirmDelayDateDialog {

        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException here.
        binding = DialogConfirmDateDelayBinding.inflate((context as Activity).layoutInflater)

        binding.tvOriginalDueDate.text = oldDate
        binding.tvOriginalNewDueDate.text = chooseDate
        binding.tvOriginalNewDueDate.setOnClickListener {

            onOPenChooseDate.invoke(chooseDate)
        }
        binding.tvChangeDueDate.setOnClickListener {

            // Null or blank input only shows a toast, so the sheet stays open and onResult is not
            // called.
            if (chooseDate.isNullOrBlank()){
                ToastUtil.showToast(context,context.getString(R.string.str_choose_new_end_date))
                return@setOnClickListener
            }

            onResult.invoke(chooseDate.orEmpty())
            dismiss()
        }

        binding.imCloseDialog.setOnClickListener {
            dismiss()
        }
        dialog = BottomShowDialog(context , R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        return this

    }

    fun show(){
        refreshView()
        dialog.show()
    }
  fun dismiss(){
        dialog.dismiss()
    }

    fun refreshView(){
        binding.tvOriginalNewDueDate.text = chooseDate
    }

}
