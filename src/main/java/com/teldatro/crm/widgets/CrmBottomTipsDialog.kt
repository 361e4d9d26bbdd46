/*
 * Shows a bottom sheet with a caller-supplied title and one confirm button. Pressing the button
 * closes the sheet and then notifies the optional callback.
 */
package com.teldatro.crm.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.crm.R
import com.teldatro.crm.databinding.DialogCrmBottomTipsBinding

/**
 * 底部提示弹框
 */
class CrmBottomTipsDialog(
    private val title: String,
    private val callBack: ICallBack?
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogCrmBottomTipsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_crm_bottom_tips, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding happens here rather than in onCreateView, so binding can be used only from this
        // point on.
        binding = DialogCrmBottomTipsBinding.bind(view)

        binding.tvTitle.text=title
        binding.tvOk.setOnClickListener {
            // dismiss runs first, so onConfirm fires after the sheet starts closing; with a null
            // callback the button only closes it.
            dismiss()
            callBack?.onConfirm()
        }
    }

    interface ICallBack {
        fun onConfirm()

    }
}
