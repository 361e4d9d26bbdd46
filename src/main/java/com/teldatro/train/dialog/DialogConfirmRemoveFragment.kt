/*
 * A bottom sheet asks the user to confirm removing one plan task. It holds the task and its list
 * position. On confirm, it passes the task's id, type and shift id plus the position to the
 * listener, then closes. Cancel or a tap outside closes it with no callback.
 */
package com.teldatro.train.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.model.train.PlanTask
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogWindowRemoveConfrimBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class DialogConfirmRemoveFragment(
    var task: PlanTask,
    var position: Int,
    var callback: OnConfirmClickListener?,
) : BottomSheetDialogFragment(){

    private lateinit var binding: DialogWindowRemoveConfrimBinding

    interface OnConfirmClickListener {
        /**
         * The three task values are passed as separate ints, so the receiver does not need the
         * PlanTask itself.
         */
        fun onConfirm(mTaskId: Int, taskType: Int, shiftId: Int, position: Int)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FixHeightBottomSheetDialog(requireContext()).also {
            it.setCanceledOnTouchOutside(true)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogWindowRemoveConfrimBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvStudyAgainStartConfirm.setOnClickListener {
            // task and position are vars and are read at click time. Any change the caller makes
            // before the tap is what gets reported. If callback is null, only dismiss happens.
            callback?.onConfirm(task.id, task.taskType, task.shiftId, position)
            dismiss()
        }

        binding.tvStudyAgainStartCancel.setOnClickListener {
            dismiss()
        }

    }

}
