/*
 * Shows a bottom sheet with a text field and keeps the latest text in message after every edit.
 * The send button dismisses the sheet and then passes message to callback. Dismissing by any path
 * first closes the soft keyboard if it is showing.
 */
package com.teldatro.lib_problem_audit.widget

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.DialogBottomSendDescribeBinding
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.KeyboardUtils

class BottomSendDescribeDialog(private val mActivity: Activity,private val callback: (String?) -> Unit): BottomSheetDialog(mActivity, R.style.Translucent_NoTitle) {

    /**
     * Starts as an empty string, so sending without typing passes an empty string. It becomes null
     * only when an edit event carries no editable.
     */
    var message: String? = ""
    var binding: DialogBottomSendDescribeBinding

    init {
        binding = DialogBottomSendDescribeBinding.inflate(LayoutInflater.from(mActivity))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        initDialog()
        addEvent()


    }


    override fun dismiss() {
        if (KeyboardUtils.isSoftShowing(mActivity)) {
            KeyboardUtils.toggleInputMethods(mActivity)
        }
        super.dismiss()
    }

    fun initDialog(){
        RxTextView.afterTextChangeEvents(binding.edtDesc)
            .subscribe {
                message = it.editable()?.let { editable -> EmojiFilter.convertToMsg(editable) }
            }
    }

    fun addEvent(){
        binding.tvCancle.setOnClickListener {
            dismiss()
        }

        binding.tvSend.setOnClickListener {
            // Dismiss runs before the callback, so the keyboard is already closed when the caller
            // receives the text.
            dismiss()
            callback(message)
        }
    }
}
