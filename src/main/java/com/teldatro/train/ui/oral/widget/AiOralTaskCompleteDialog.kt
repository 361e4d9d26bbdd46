/*
 * Shows a non-cancellable completion dialog on a transparent background, with a title that says
 * whether an exam or a practice has finished. Its single button calls onWatch and then closes the
 * dialog. The title is set only inside showDialog, just before showing, so each call must pass the
 * mode again.
 */
package com.teldatro.train.ui.oral.widget

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogOralCompleteBinding

class AiOralTaskCompleteDialog(var activity: Activity, private val callback: CallBack?) :
    LinearLayout(activity) {

    private val binding = DialogOralCompleteBinding.inflate(activity.layoutInflater)
    private val dialog = Dialog(activity)

    init {
        dialog.window?.setLayout(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Back press and outside touches are disabled, so the report button or a dismissDialog
        // call closes the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity, R.drawable.transparent
            )
        )
        dialog.setContentView(binding.root)
        binding.tvWatchReport.setOnClickListener {
            callback?.onWatch()
            dismissDialog()
        }
    }

    /**
     * 显示Dialog
     */
    fun showDialog(isExam: Int) {
        // Only the value 1 selects the exam wording; any other value, such as 0 or 2, puts the
        // practice wording into the same tip string.
        if (isExam == 1) {
            binding.tvTitle.text = activity.getString(
                R.string.train_ai_oral_complete_tip,
                activity.getString(R.string.train_study_exam)
            )
        } else {
            binding.tvTitle.text = activity.getString(
                R.string.train_ai_oral_complete_tip,
                activity.getString(R.string.train_study_practice)
            )
        }
        dialog.show()
    }

    /**
     * 隐藏Dialog
     */
    fun dismissDialog() {
        dialog.dismiss()
    }

    interface CallBack {

        /**
         * 查看报告
         */
        fun onWatch()
    }
}
