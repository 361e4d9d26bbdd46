/*
 * Shows a bottom sheet offering edit, delete and cancel for a business card, and passes edit and
 * delete taps to the ICallBack given to the constructor.
 */
package com.teldatro.crm.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.crm.R
import com.teldatro.crm.databinding.DialogManageCardBinding

/**
 *  名片管理弹窗
 */
class CrmManageCardDialog(val callBack: ICallBack)
    : BottomSheetDialogFragment() {

    private lateinit var binding: DialogManageCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_manage_card, container, false)
        // The binding is created here and read in onViewCreated, which runs after onCreateView.
        binding = DialogManageCardBinding.bind(view)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate means the dialog is built with BottomSheetDialogTheme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvEdit.setOnClickListener {
            // Edit and delete only call the callback and leave the sheet open. Only cancel
            // dismisses it.
            callBack.onEdit()
        }

        binding.tvDelete.setOnClickListener {
            callBack.onDelete()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface ICallBack {
        fun onEdit();
        fun onDelete();
    }
}
