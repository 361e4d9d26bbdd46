/*
 * Shows a bottom sheet where the user types a reason for returning a lead, with a live character
 * counter and cancel and confirm buttons. onCreateView inflates the layout, and onViewCreated then
 * looks up the views. The reason text goes to the ICallBack registered through setOnItemClick.
 * Confirm does not dismiss the sheet itself.
 */
package com.teldatro.crm.widgets

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.crm.R
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * crm 线索退回弹窗
 */
class CrmClueReturnDialog(val mContext: Context) : BottomSheetDialogFragment() {

    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvLimit: TextView
    private lateinit var etReason: EditText
    /**
     * Lateinit, so setOnItemClick must run before the confirm button is tapped, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mCallBack: ICallBack

    fun setOnItemClick(callBack: ICallBack){
        this.mCallBack = callBack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_clue_return, container, false)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied in onCreate, before the dialog is built, so the bottom sheet picks
        // up BottomSheetDialogTheme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvCancel = view.findViewById(R.id.tv_close)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        tvLimit = view.findViewById(R.id.tv_limit)
        etReason = view.findViewById(R.id.et_reason)

        tvCancel.setOnClickListener { v -> dismiss() }

        // The counter starts at 0 against MAX_COUNT and is rewritten after each edit, e.g. typing
        // 12 characters shows 12/150.
        tvLimit.text = "0/${MAX_COUNT}"
        etReason.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                tvLimit.text = "${s?.length}/${MAX_COUNT}"
            }
        })

        tvConfirm.setOnClickListener {
            // When StringUtils.isEmpty reports the reason empty, a toast is shown through the
            // constructor's mContext and the callback is not called.
            if (StringUtils.isEmpty(etReason.text.toString())){
                ToastUtil.showToast(mContext, R.string.str_tip_clue_return_content)
                return@setOnClickListener
            }
            mCallBack.onConfirm(etReason.text.toString())
        }

    }

    interface ICallBack {
        fun onConfirm(reason: String);
    }

    companion object {
        const val MAX_COUNT = 150
    }
}
