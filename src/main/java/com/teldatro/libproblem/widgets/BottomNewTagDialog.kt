/*
 * Collects a tag name in a bottom sheet with an edit field, a length counter and a confirm button,
 * and passes a non-empty name to the listener. The constructor inflates the view binding, sets its
 * root as the sheet content, clears the sheet container's background, and then wires the events.
 * After each edit, emoji are stripped and the field is rewritten if anything was removed. The
 * counter text and colour are then updated against a limit of 20. showDialog and dismissDialog act
 * only when the sheet's current visibility calls for it.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogExceptionNewTagBinding
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ToastUtil

class BottomNewTagDialog(
    var activity: Activity,
    var onDialogClickListener: OnDialogClickListener?
) {
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var binding: DialogExceptionNewTagBinding? = null

    init {
        binding = DialogExceptionNewTagBinding.inflate(LayoutInflater.from(activity))
        mBottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetEdit)
        mBottomSheetDialog?.setContentView(binding!!.root)

        // design_bottom_sheet is the Material container around the content, so making it
        // transparent lets the inflated layout's own background show at the edges.
        val layout = mBottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        layout?.setBackgroundResource(android.R.color.transparent)

        init(mBottomSheetDialog)
    }

    fun getBinding(): DialogExceptionNewTagBinding? {
        return binding
    }

    /**
     * Listeners and the sheet content stay attached to the views of the binding built in the
     * constructor. The confirm and text-change handlers, however, read through this field, so they
     * would read the replacement binding.
     */
    fun setBinding(binding: DialogExceptionNewTagBinding?) {
        this.binding = binding
    }


    private fun init(view: BottomSheetDialog?) {
        addEvent()
    }

    fun addEvent() {
        binding?.confirmBtv?.setOnClickListener {
            val inputValue = binding?.tagNameEt?.text.toString()
            // Only an exactly empty string is rejected; a name made of spaces passes through to
            // the listener.
            if (TextUtils.isEmpty(inputValue)) {
                ToastUtil.showToast(activity, R.string.please_input_label_name)
                return@setOnClickListener
            }
            // The listener runs before the sheet is dismissed; with a null listener the sheet just
            // closes.
            onDialogClickListener?.onConfirmClick(inputValue)
            dismissDialog()
        }
        binding?.let {
            it.tagNameEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    binding?.let {
                        val inputValue = it.tagNameEt.text
                        if (inputValue != null) {
                            val filterStr = EmojiFilter.filterEmoji(inputValue.toString())
                            // The field is rewritten only when filtering changed something. The
                            // nested afterTextChanged call that follows sees already-filtered text
                            // and skips this branch, which keeps the rewrite from repeating.
                            if (inputValue.toString() != filterStr) {
                                it.tagNameEt.setText(filterStr)
                                it.tagNameEt.setSelection(filterStr.length)
                                it.nbSelectTv.text = "${filterStr.length}/20"
                            }
                            val length = filterStr.length
                            // The counter uses the filtered length; for example, typing five plain
                            // characters formats the resource string with 5.
                            val limitLength = String.format(
                                activity.getString(R.string.str_limit_length_20), length
                            )
                            it.nbSelectTv.text = limitLength
                            // This only changes colour and does not cut the text: 19 characters
                            // show grey and 20 or more show red.
                            if (length >= 20) {
                                it.nbSelectTv.setTextColor(
                                    ContextCompat.getColor(
                                        activity, R.color.color_FF1111
                                    )
                                )
                            } else {
                                it.nbSelectTv.setTextColor(
                                    ContextCompat.getColor(
                                        activity, R.color.black_30
                                    )
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    fun showDialog() {
        mBottomSheetDialog?.let {
            if (!it.isShowing) {
                mBottomSheetDialog?.show()
            }
        }
    }

    fun dismissDialog() {
        mBottomSheetDialog?.let {
            if (it.isShowing) {
                mBottomSheetDialog?.dismiss()
            }
        }
    }

    interface OnDialogClickListener {
        fun onConfirmClick(tagName: String)
    }
}
