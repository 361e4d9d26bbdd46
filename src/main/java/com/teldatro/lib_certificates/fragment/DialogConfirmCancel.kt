/*
 * A bottom sheet that asks the user to confirm a cancel: tapping confirm notifies the optional
 * listener and then closes the sheet, and tapping cancel only closes it. onCreate sets the style
 * before the dialog is built, and onCreateDialog supplies a FixHeightBottomSheetDialog that also
 * closes on an outside touch. The view binding is inflated in onCreateView and its click handlers
 * are set in onViewCreated.
 */
package com.teldatro.lib_certificates.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.DialogWindowCancelTaskConfrimBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

/**
 * The callback defaults to null, so a sheet built without one, or given null through setCallback,
 * only closes itself on confirm.
 */
class DialogConfirmCancel(private var callback: OnConfirmClickListener? = null) : BottomSheetDialogFragment() {
    interface OnConfirmClickListener {
        fun onConfirm()
    }

    fun getCallback(): OnConfirmClickListener? {
        return callback
    }

    fun setCallback(callback: OnConfirmClickListener?) {
        this.callback = callback
    }

    /**
     * It is set in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogWindowCancelTaskConfrimBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = FixHeightBottomSheetDialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWindowCancelTaskConfrimBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvConfirm.setOnClickListener {
            // The listener runs before dismiss, while the fragment is still showing.
            callback?.onConfirm()
            this.dismiss()

        }
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
    }
}
