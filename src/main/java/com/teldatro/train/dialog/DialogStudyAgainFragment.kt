/*
 * Bottom-sheet fragment that asks the user to confirm studying a task group again. onCreate sets
 * the style, onCreateDialog supplies a fixed-height sheet, onCreateView inflates the binding, and
 * onViewCreated fills in the title and confirm text and wires the buttons. The texts depend on
 * whether group.rounds is set and on isGlobal. Confirm passes group.id to the callback and closes
 * the sheet, while cancel only closes it.
 */
package com.teldatro.train.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.model.train.TrainTaskGroup
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogWindowAgainConfrimBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

/**
 * 再次学习弹窗
 *
 * 用于展示再次学习的确认信息，支持不同的学习轮次提示，
 * 并提供确认和取消按钮。
 *
 * @param group 培训任务组
 * @param isGlobal 是否为全局模式
 * @param callback 确认回调接口
 */
class DialogStudyAgainFragment(
    var group: TrainTaskGroup,
    var isGlobal: Boolean,
    var callback: OnConfirmClickListener?
) : BottomSheetDialogFragment() {

    /**
     * The only callback is onConfirm, which receives the id of the group being confirmed.
     */
    interface OnConfirmClickListener {
        /**
         * 确认点击回调
         * @param groupId 任务组ID
         */
        fun onConfirm(groupId: Int)
    }

    /**
     * Set in onCreateView and read in onViewCreated, which runs after it.
     */
    private lateinit var binding: DialogWindowAgainConfrimBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Tapping outside the sheet cancels it.
        val dialog = FixHeightBottomSheetDialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWindowAgainConfrimBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null rounds selects the texts without a count. Otherwise the title shows a remaining
        // count.
        val rounds = group.rounds
        if (rounds != null){
            // The title count is rounds minus (turns - 1). For example, rounds 3 and turns 2 give
            // 3 - 1 = 2.
            val round = group.turns - 1
            if (isGlobal){
                binding.tvTitle.text = String.format(requireContext().getString(R.string.train_study_again_tip_global),rounds - round)
            }else{
                binding.tvTitle.text = String.format(requireContext().getString(R.string.train_change_to_relearn),rounds - round)
            }

            // The confirm text is formatted with turns first and rounds second.
            binding.tvStudyAgainStartConfirm.text = String.format(requireContext().getString(R.string.train_relearn_times),group.turns,group.rounds)
        }else{
            if (isGlobal){
                binding.tvTitle.text = String.format(requireContext().getString(R.string.train_study_again_tip_global_no_limit))
            }else{
                binding.tvTitle.text = String.format(requireContext().getString(R.string.train_change_to_relearn_no_limit))
            }

            binding.tvStudyAgainStartConfirm.text = requireContext().getString(R.string.train_relearn_times_no_limit)
        }

        // The callback fires before dismiss, and a null callback only closes the sheet.
        binding.tvStudyAgainStartConfirm.setOnClickListener {
            callback?.onConfirm(group.id)
            dismiss()
        }

        // Cancel closes the sheet without calling the callback.
        binding.tvStudyAgainStartCancel.setOnClickListener {
            dismiss()
        }

    }

}
