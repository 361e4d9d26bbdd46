/*
 * Lets the user request a deadline extension for a problem by choosing a new date and time and
 * entering a reason. The due date, the creation time, the problem id and the reviewer come from
 * intent extras in initViews. The allowed range for the new date runs from the due date with
 * offset 1 to the creation time with offset 30. A date picker accepts only values inside that
 * range, and the save button is enabled only when both the date and the remark are filled in.
 * Saving calls the presenter, and the presenter's callbacks either close the screen or show an
 * error toast.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ActivityProblemDelayApplyBinding
import com.teldatro.libproblem.iview.IProblemDelayApplyView
import com.teldatro.libproblem.presenter.ProblemDelayApplyPresenter
import com.teldatro.model.problem.DelayChecker
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils.DateStyle
import com.teldatro.utils.DateChangeUtils.getLatestTimeString
import com.teldatro.utils.DateChangeUtils.transForMills
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.text.SimpleDateFormat
import java.util.Date

class ProblemDelayApplyActivity : BaseMvpBindingActivity<IProblemDelayApplyView, ProblemDelayApplyPresenter, ActivityProblemDelayApplyBinding>(), IProblemDelayApplyView {
    var delayChecker: DelayChecker? = null
    var dueDate: String? = ""//截止日期
    var actualCreateTime: String? = ""//问题创建时间
    var message: String? = null//msg
    var startTime: String? = ""//延期时间的开始时间
    var endTime: String? = ""//延期时间的结束时间
    var userIds: String? = ""//审核人员id
    var problemId: String? = ""//问题id
    var createTime: String? = ""
    var ymdDialog: SweetYMDHMDialog? = null
    override fun initViews() {
        title = getString(R.string.delay_apply)
        dueDate = intent.getStringExtra("tab_message");
        problemId = intent.getStringExtra("id")
        createTime = intent.getStringExtra("data");
        actualCreateTime = intent.getStringExtra("datatype");
        // When the serializable extra is missing, delayChecker stays null, which leaves the
        // reviewer label and userIds null.
        intent.getSerializableExtra("data")?.let {
            delayChecker = it as DelayChecker
        }
        binding.tvAudit.text = delayChecker?.name
        // Reviewer ids are joined with commas, so the ids a and b become "a,b".
        userIds = delayChecker?.checkerId?.joinToString(",")
        //设置截止日期
        dueDate?.let {
            binding.tvDueDate.text = dueDate
        }
        // dueDate is split on a space. The date part goes through getLatestTimeString with offset
        // 1, and the time part is added back after a space. A value without a space throws
        // IndexOutOfBoundsException at get(1).
        startTime = dueDate?.split(" ")?.get(0)?.let {
            getLatestTimeString(DateStyle.YYYY_MM_DD, it, 1) + " " + dueDate?.split(" ")?.get(1)
        }
        // endTime is built the same way from the creation time with offset 30, so the upper bound
        // depends on when the problem was created rather than on the due date.
        endTime = actualCreateTime?.split(" ")?.get(0)?.let {
            getLatestTimeString(DateStyle.YYYY_MM_DD, it, 30) + " " + actualCreateTime?.split(" ")?.get(1)
        }
    }

    override fun createPresenter(): ProblemDelayApplyPresenter {
        return ProblemDelayApplyPresenter();
    }


    override fun addEvents() {

        // Runs on every remark change. isAbleClick reads etRemark directly, so it can run before
        // message is updated. The counter shows the length of the emoji-filtered text, which can
        // differ from the raw input.
        RxTextView.afterTextChangeEvents(binding.etRemark).subscribe {
            isAbleClick()
            message = it.editable()?.let { it1 -> EmojiFilter.convertToMsg(it1) }
            binding.tvDescribeNum.text = String.format(getString(R.string.cruise_shop_edit_text_num), message?.length)
        }

        binding.tvChangeDate.setOnClickListener {
            showDatePopWindow(startTime)
        }
        binding.btvSave.setOnClickListener {
            // Both fields are checked again on each tap instead of relying only on the clickable
            // flag that isAbleClick sets.
            if (!isAbleClick()) return@setOnClickListener
            // The date sent is the label's text, which only the picker sets, after the range
            // check.
            presenter.createProblemExtend(this@ProblemDelayApplyActivity, this, problemId, userIds, message
                    , binding.tvChangeDate.text.toString())
        }
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * The button is enabled, with the yellow colour, only when both the chosen date and the remark
     * are non-empty; otherwise it is disabled and dimmed. The method returns the resulting state.
     */
    fun isAbleClick(): Boolean {
        return if (TextUtils.isEmpty(binding.tvChangeDate.text) || TextUtils.isEmpty(binding.etRemark.text)) {
            binding.btvSave.isClickable = false
            binding.btvSave.setContentColor(ContextCompat.getColor(this, R.color.color_66ff9900))
            false
        } else {
            binding.btvSave.isClickable = true
            binding.btvSave.setContentColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
            true
        }
    }

    fun showDatePopWindow(time: String?) {
        // The dialog is created once. The preset time from startTime is applied only at creation,
        // and later openings reuse the dialog's own state.
        if (ymdDialog == null) {
            ymdDialog = SweetYMDHMDialog(this@ProblemDelayApplyActivity, object : MonthSelectView.CallBack {
                override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                    try {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The Date constructor takes years counted from 1900 and 0-based months,
                        // so a picked month of 1 becomes 0, which is January.
                        val dates = simpleDateFormat.format(Date(year - 1900, month - 1, date, hour, min, second));
                        // An out-of-range choice shows a toast and leaves the label unchanged. The
                        // dialog is dismissed in both cases, but an exception thrown before
                        // dismiss leaves it open.
                        if (isOutRangeTime(dates)) {
                            ToastUtil.showToast(this@ProblemDelayApplyActivity, getString(R.string.delaytime_out_scope));
                        } else {
                            binding.tvChangeDate.text = dates
                            isAbleClick();
                        }
                        ymdDialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun cancel() {
                    ymdDialog!!.dismiss()
                }
            }, 4)
            if (!TextUtils.isEmpty(time))
                ymdDialog?.setPointTimeMills(transForMills(time))
        }
        ymdDialog!!.show()
    }

    /**
     * 判断选择的时间是否在合适的范围内
     */
    fun isOutRangeTime(time: String): Boolean {
        // Both bounds are inclusive: a time equal to startTime or endTime counts as inside the
        // range.
        return if (transForMills(time) < transForMills(startTime)) {
            true
        } else {
            transForMills(time) > transForMills(endTime)
        }
    }

    override fun createExtendSuccess() {
        finish()
    }

    override fun onFailure(msg: String?) {
        // The CHECKER_ERROR code is mapped to its localized message, and any other message is
        // shown exactly as received.
        when (msg) {
            "CHECKER_ERROR" -> ToastUtil.showToast(this@ProblemDelayApplyActivity,
                getString(R.string.reviewer_cannot_applicant_please_reselect));
            else -> ToastUtil.showToast(this@ProblemDelayApplyActivity, msg);
        }
    }
}
