/*
 * Bottom sheet for typing a remark of at most 100 characters, with a live character count.
 * Lifecycle order matters: onCreate applies the sheet style, onViewCreated binds the views, and
 * onActivityCreated wires the buttons and text watcher. Cancel and non-blank confirm are forwarded
 * to the ICallBack set through setOnItemClick. That callback must be set before either button is
 * tapped, or the lateinit field throws.
 */
package com.teldatro.lib_display_comparison.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_display_comparison.R
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 *@description: 异常备注
 *
 **/
class InputView : BottomSheetDialogFragment() {
    private lateinit var mCallBack: ICallBack
    lateinit var mCancel: TextView
    lateinit var mConfirm: TextView
    lateinit var mInputEdit: EditText
    lateinit var mNumber: TextView
    /**
     * Upper bound on the remark length. It is used both to truncate the text and to place the
     * cursor.
     */
    private final val MAX_TEXT_LENGTH = 100
    fun setOnItemClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.item_input_view, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the bottom sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCancel = view.findViewById(R.id.item_custom_list_cancel_tv)
        mConfirm = view.findViewById(R.id.item_custom_list_confirm_tv)
        mInputEdit = view.findViewById(R.id.et_text)
        mNumber = view.findViewById(R.id.tv_number)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mCancel.setOnClickListener {
            mCallBack.onCancel()
        }
        mConfirm.setOnClickListener {
            // Blank input never reaches the callback and shows a hint toast instead. Non-blank
            // text is passed on exactly as typed, untrimmed.
            if (!StringUtils.isBlank(mInputEdit.text.toString())) {
                mCallBack.onConfirm(mInputEdit.text.toString())
            } else {

                ToastUtil.showToast(requireActivity(), R.string.input_reason)
            }

        }
        mInputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // If a paste makes the text 105 characters long, it is cut to the first 100, the
                // counter shows 100 and the cursor moves to the end.
                if (s.length > MAX_TEXT_LENGTH) {
                    ToastUtil.showToast(requireActivity(), getString(R.string.str_more_100))
                    mNumber.text = getString(R.string.str_limit_length, s.subSequence(0, MAX_TEXT_LENGTH).length)
                    // Replacing the text fires this watcher again. The new length is 100, so that
                    // pass takes the else branch and does not loop.
                    mInputEdit.text = Editable.Factory.getInstance().newEditable(
                        s.subSequence(0, MAX_TEXT_LENGTH))
                    mInputEdit.setSelection(MAX_TEXT_LENGTH)
                } else {
                    // Within the limit, the counter simply shows the current length, for example
                    // 42.
                    mNumber.text = getString(R.string.str_limit_length, s.length)
                }
            }

        })
    }

    interface ICallBack {
        fun onCancel()
        fun onConfirm(content: String)
    }
}
