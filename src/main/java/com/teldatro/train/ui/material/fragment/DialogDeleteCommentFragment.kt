/*
 * Asks the user to confirm deleting one comment in a bottom sheet that closes on an outside tap.
 * The confirm view passes the stored commentId to the listener and then dismisses. The cancel view
 * only dismisses. If the callback is null, confirming behaves like cancelling.
 */
package com.teldatro.train.ui.material.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogDeleteTargetCommentBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

/**
 * commentId and callback arrive through the constructor, not the arguments Bundle.
 */
class DialogDeleteCommentFragment(private var commentId: Int, var callback: OnConfirmClickListener?) :
    BottomSheetDialogFragment() {

    private lateinit var binding: DialogDeleteTargetCommentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return FixHeightBottomSheetDialog(requireContext()).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own inflater and without the container, so the layout's
        // root parameters are not resolved against a parent.
        binding = DialogDeleteTargetCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The listener runs before dismiss(), so it receives the id while the fragment is
            // still attached.
            tvTargetSystemPhoto.setOnClickListener {
                callback?.onConfirm(commentId)
                dismiss()
            }
            tvBatchDeleteCancel.setOnClickListener {
                dismiss()
            }
        }

    }

    interface OnConfirmClickListener {
        fun onConfirm(id: Int)
    }
}
