package com.teldatro.libtask.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.teldatro.libtask.databinding.DialogTaskConfirmReadBinding

/**
 * Shows the task's read notice (content) with one confirm button. Confirming reports through
 * listener and closes the dialog.
 */
class TaskConfirmReadDialog(
    private val content: String,
    private val listener: OnConfirmListener
) : DialogFragment() {

    interface OnConfirmListener {
        fun onConfirm()
    }

    private var binding: DialogTaskConfirmReadBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTaskConfirmReadBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvContent?.text = content
        binding?.tvConfirm?.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
