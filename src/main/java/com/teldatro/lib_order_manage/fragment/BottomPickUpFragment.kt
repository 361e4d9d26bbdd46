/*
 * Shows a bottom-sheet confirmation with a caller-supplied title and confirm label, and reports an
 * id read from the fragment arguments. The caller sets the texts through setTitleContent and
 * setConfirmContent, and they are copied into the views once in onViewCreated. Confirm hands the
 * id to the constructor callback and closes the sheet, while cancel only closes it.
 */
package com.teldatro.lib_order_manage.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.constant.OrderManageConstants
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class BottomPickUpFragment(var callback: OnConfirmClickListener?) :
    BottomSheetDialogFragment() {
    private var id: String? = null
    private var tvTitle: TextView? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var titleText = ""
    private var confirmText = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the custom
        // bottom-sheet theme is not applied.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
        arguments?.let {
            id = it.getString(OrderManageConstants.ORDER_BEAD_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FixHeightBottomSheetDialog(requireContext()).also {
            // Tapping outside dismisses the sheet without calling the callback, the same as
            // cancel.
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(activity, R.layout.layout_bottom_pick_up, null).also {
            tvTitle = it.findViewById(R.id.tv_title)
            tvConfirm = it.findViewById(R.id.tv_confirm)
            tvCancel = it.findViewById(R.id.tv_cancel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The texts are read only at this point, so setters called after the view exists do not
        // change what is shown.
        tvConfirm?.text = confirmText
        tvTitle?.text = titleText
        tvConfirm?.setOnClickListener {
            // If no ORDER_BEAD_ID argument was given, id stays null and confirm just dismisses
            // without notifying the callback.
            id?.let {
                callback?.onConfirm(it)
            }
            dismiss()
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    fun setTitleContent(title: String) {
        titleText = title
    }

    fun setConfirmContent(confirm: String) {
        confirmText = confirm
    }

    interface OnConfirmClickListener {
        fun onConfirm(id: String)
    }

}
