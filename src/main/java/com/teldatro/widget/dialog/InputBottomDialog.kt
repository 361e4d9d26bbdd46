/*
 * Shows a bottom sheet with one text field, a clear icon, and cancel and confirm buttons, and
 * hands the entered text to the OnConfirmInterface callback. The constructor inflates the binding,
 * sets it as the content view and then runs initDialog, so the views are wired before any public
 * setter can run. A TextWatcher keeps the clear icon and the confirm button in step with whether
 * the trimmed text is empty. Cancel and confirm both end in the overridden dismiss, which closes
 * the soft keyboard first.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogBottomInputBinding
import com.teldatro.utils.DecimalDigitsInputFilter
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StringUtils

class InputBottomDialog constructor(
    val activity: Activity,
    val title: String?,
    val hint: String?,
    var content: String?,
    val inputType: Int?,
    val call: OnConfirmInterface
) :
    BottomSheetDialog(activity, R.style.BottomSheetEdit) {

    /**
     * Set once in init and never cleared, so the safe calls below always find it after
     * construction.
     */
    private var binding: DialogBottomInputBinding? = null

    init {

        binding = DialogBottomInputBinding.inflate(LayoutInflater.from(activity)).also {
            setContentView(it.root)
        }

        setCanceledOnTouchOutside(true)

        initDialog()
    }

    private fun initDialog() {

        if (!StringUtils.isBlank(title)) binding?.tvTitle?.text = title
        if (!StringUtils.isBlank(hint)) binding?.etInput?.hint = hint
        // The text is set before the watcher is added, so the watcher does not run for it; the
        // check at the end of initDialog sets the first button state instead.
        if (!StringUtils.isBlank(content)) binding?.etInput?.setText(content)

        if (inputType != null) {
            binding?.etInput?.setInputType(inputType)
            // Decimal input is limited to two fraction digits
            if (inputType == 8194) {
                binding?.etInput?.setFilters(arrayOf(DecimalDigitsInputFilter(2)))
            }
        }

        // Works on trimmed text: "  " hides the clear icon and disables confirm at 0.3 alpha,
        // while "a " shows the icon and enables confirm at full alpha.
        binding?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.trim().isNotEmpty()) {

                    binding?.ivClear?.setVisibility(View.VISIBLE)

                    binding?.btnSure?.setEnabled(true)
                    binding?.btnSure?.setAlpha(1f)

                } else {

                    binding?.ivClear?.setVisibility(View.GONE)

                    // 关键代码：禁用按钮
                    binding?.btnSure?.setEnabled(false)
                    binding?.btnSure?.setAlpha(0.3f)
                }
            }
        })

        // Clearing the field fires the watcher, which then hides this icon and disables confirm.
        binding?.ivClear?.setOnClickListener { binding?.etInput?.setText("") }

        binding?.btnCancel?.setOnClickListener { dismiss() }

        binding?.btnSure?.setOnClickListener {

            // The text is passed untrimmed, and the dialog closes right after the callback
            // returns.
            call.confirmClick(binding?.etInput?.text.toString())

            dismiss()
        }

        // 关键代码：禁用按钮
        if (StringUtils.isBlank(binding?.etInput?.text?.toString())) {
            binding?.btnSure?.setEnabled(false)
            binding?.btnSure?.setAlpha(0.3f)
        }
    }

    override fun dismiss() {
        // The toggle runs only while the keyboard is showing, so dismissing never opens it.
        if (KeyboardUtils.isSoftShowing(activity)) {
            KeyboardUtils.toggleInputMethods(activity)
        }
        super.dismiss()
    }

    fun setDefaultContent(subTitle: String?) {
        // Text equal to the R.string.no_set resource is treated as a placeholder and not copied
        // into the field; any other text fires the watcher like a user edit.
        if (!subTitle.equals(activity.getString(R.string.no_set))) binding?.etInput?.setText(subTitle)
    }

    fun setMinLines(minLines: Int) {
        binding?.etInput?.setMinLines(minLines)
        // Start gravity keeps the text at the top-left once the field is several lines tall.
        binding?.etInput?.gravity = Gravity.START
    }

    fun setMaxEms(maxEms: Int) {
        // setFilters replaces the whole filter array, so this length limit, counted in characters,
        // takes the place of any filter set in initDialog.
        binding?.etInput?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxEms)))
    }

    interface OnConfirmInterface {
        fun confirmClick(text: String)
    }
}
