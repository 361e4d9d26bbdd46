/*
 * Shows a bottom sheet with reset, delete and cancel actions. Reset and delete report RESET (1) or
 * DELETE (2) to the callback and then dismiss, while cancel only dismisses. The callback is a
 * constructor property and may be null, in which case the actions just close the sheet.
 */
package com.teldatro.franchisee.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.DialogClueBinFunctionBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class DialogChooseClueFunctionFragment(
    var callback: OnConfirmClickListener? = null
): BottomSheetDialogFragment() {



    private lateinit var binding:DialogClueBinFunctionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Uses FixHeightBottomSheetDialog instead of the default bottom sheet dialog, and a touch
     * outside cancels it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = FixHeightBottomSheetDialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding=DialogClueBinFunctionBinding.inflate(layoutInflater)
        return binding.root
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            tvReset.setOnClickListener {
                // The callback runs before dismiss, so the listener acts while the sheet is still
                // attached.
                callback?.onConfirm(RESET)
                dismiss()
            }
            tvDelete.setOnClickListener {
                callback?.onConfirm(DELETE)
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }


    interface OnConfirmClickListener{
        fun onConfirm(type:Int)
    }

    companion object{
        const val RESET = 1
        const val DELETE = 2
    }
}
