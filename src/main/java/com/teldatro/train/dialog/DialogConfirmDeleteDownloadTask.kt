/*
 * A bottom sheet asks the user to confirm deleting a number of download tasks and calls the
 * caller's listener when they confirm. The caller passes the count and listener to the
 * constructor. onCreate applies the sheet style, onCreateDialog supplies the dialog, onCreateView
 * inflates the layout, and onViewCreated fills in the title and wires up both buttons.
 */
package com.teldatro.train.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogWindowDeleteDownloadTaskConfrimBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class DialogConfirmDeleteDownloadTask(
    var deleteCount: Int,
    var callback: OnConfirmClickListener?,
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogWindowDeleteDownloadTaskConfrimBinding

    interface OnConfirmClickListener {
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Tapping outside closes the sheet without calling onConfirm, the same as the cancel
        // button.
        return FixHeightBottomSheetDialog(requireContext()).also {
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogWindowDeleteDownloadTaskConfrimBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // deleteCount is the only format argument for the localized title string.
        binding.tvTitle.text = String.format(getString(R.string.train_confirm_batch_delete_material), deleteCount)
        binding.tvConfirm.setOnClickListener {
            // The listener runs before dismiss. If callback is null, confirming just closes the
            // sheet.
            callback?.onConfirm()
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
