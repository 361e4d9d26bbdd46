/*
 * Asks the user to confirm starting another round for one or more TrainTaskGroups and passes all
 * their ids to CallBack.confirm. The type constant picks the wording: multiple-stage uses the
 * group count, while global and single-stage use the first group's rounds and turns, with generic
 * texts when rounds is null. onCreate reads groupList[0], so an empty list throws
 * IndexOutOfBoundsException.
 */
package com.teldatro.train.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.teldatro.model.train.TrainTaskGroup
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogStudyAgainNoticeBinding
import com.teldatro.utils.CommonUtils

class NoticeStudyAgainDialog(var mActivity: Activity, private val groupList: List<TrainTaskGroup>, var callback: CallBack?,var type:String) : Dialog(mActivity) {

    private val binding = DialogStudyAgainNoticeBinding.inflate(LayoutInflater.from(mActivity))

    companion object{
        const val TYPE_GLOBAL_DIALOG = "TYPE_GLOBAL_DIALOG"
        const val TYPE_SINGLE_STAGE_DIALOG = "TYPE_SINGLE_STAGE_DIALOG"
        const val TYPE_MULTIPLE_STAGE_DIALOG = "TYPE_MULTIPLE_STAGE_DIALOG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty showContent keeps the layout's default title.
        if (!TextUtils.isEmpty(groupList[0].showContent)){
            binding.tvNoticeTitle.text = groupList[0].showContent
        }
        if (type == TYPE_MULTIPLE_STAGE_DIALOG){
            binding.tvNoticeContent.text = String.format(mActivity.getString(R.string.train_str_multiple_stage_dialog_tips),groupList.size)
            binding.tvStudyAgainStartConfirm.text = String.format(mActivity.getString(R.string.train_study_again_stage_str),groupList.size)
        }else{
            // The run branch below runs only when rounds is null, because this let block returns
            // Unit. The count shown is rounds - (turns - 1): rounds 3 and turns 2 give 2, while
            // the button shows turns and rounds as they are. A type other than the three constants
            // sets neither text.
            groupList[0].rounds?.let {
                if (type == TYPE_GLOBAL_DIALOG) {
                    binding.tvNoticeContent.text = String.format(mActivity.getString(R.string.train_str_global_dialog_tips), it - (groupList[0].turns- 1))
                    binding.tvStudyAgainStartConfirm.text = String.format(mActivity.getString(R.string.train_study_again_str), groupList[0].turns,it)

                } else if (type == TYPE_SINGLE_STAGE_DIALOG) {
                    binding.tvNoticeContent.text = String.format(mActivity.getString(R.string.train_str_single_stage_dialog_tips), it - (groupList[0].turns - 1))
                    binding.tvStudyAgainStartConfirm.text = String.format(mActivity.getString(R.string.train_study_again_str), groupList[0].turns,it)
                }
            }?:run {
                if (type == TYPE_GLOBAL_DIALOG) {
                    binding.tvNoticeContent.text = mActivity.getString(R.string.train_str_global_common_dialog_tips)
                    binding.tvStudyAgainStartConfirm.text = mActivity.getString(R.string.train_study_again_str_common)
                } else if (type == TYPE_SINGLE_STAGE_DIALOG) {
                    binding.tvNoticeContent.text = mActivity.getString(R.string.train_str_single_stage_common_dialog_tips)
                    binding.tvStudyAgainStartConfirm.text = mActivity.getString(R.string.train_study_again_str_common)
                }
            }
        }

        binding.tvStudyAgainStartConfirm.setOnClickListener {
            // Clicks within 1000 ms of the previous one are ignored, so confirm is not sent twice.
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener;
            }
            // Every group's id is passed in list order; with a null callback the dialog only
            // closes.
            val idList = mutableListOf<Int>()
            groupList.forEach { group ->
                idList.add(group.id)
            }
            callback?.confirm(idList)
            dismiss()
        }
        binding.tvStudyAgainStartCancel.setOnClickListener {
            dismiss()
        }
        binding.root.background.alpha = 0
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
    }

    /**
     * Receiver for the confirmed ids; the dialog dismisses itself right after calling confirm.
     */
    interface CallBack {
        /**
         * 根据groupId 开始新的轮次
         */
        fun confirm(groupIds: List<Int>)
    }
}
