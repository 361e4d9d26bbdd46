package com.teldatro.libtask.activity

import android.app.AlertDialog
import android.content.res.TypedArray
import android.view.View
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskMessageBeforeDeadlineNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageNotifyTimeBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * This screen creates, modifies or copies a task. Every submit path runs the privilege and
 * reminder checks before any dialog appears.
 */
class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(),
        ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {
    /**
     * 日期格式
     */
    private val simpleDateFormat: SimpleDateFormat =
            SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())

    /**
     * 任务模式
     */
    private var missionType: Array<String> = arrayOf()

    /**
     * 周期类型
     */
    private var loopTitle: Array<String> = arrayOf()

    /**
     * 门店模式范围类型
     */
    private var storeModeRangeTypeArray: Array<String> = arrayOf()

    /**
     * 附件类型
     */
    private var attachmentTypes: List<String> = ArrayList()

    /**
     * 任务开始提示时间集合
     */
    private var transStartNotifyTimeList: List<TaskMessageNotifyTimeBean> = ArrayList()

    /**
     * 任务开始后提示时间集合
     */
    private var transAfterStartNotifyTimeList: List<TaskMessageBeforeDeadlineNotifyTimeBean> = ArrayList()

    /**
     * 是否是修改
     */
    private var isModify = false

    /**
     * 是否来自草稿
     */
    private var isDraft = false

    /**
     * 是否正在上传
     */
    internal var isUploading = false

    /**
     * 开始日期
     */
    private var lStartDate: String? = null

    /**
     * 开始时间
     */
    private var startTimeStr: String? = null

    /**
     * 结束时间
     */
    private var endTimeStr: String? = null

    /**
     * 是否是拷贝的任务
     */
    private var isCopy = false

    /**
     * 开始时间
     */
    private var startDateTimeStamp: Long = 0

    /**
     * 结束时间
     */
    private var endDateTimeStamp: Long = 0

    private var attachmentImageResources: TypedArray? = null

    private fun submitTask(isSubmit: Boolean) {
        // The user needs at least one of the two create privileges. Without either, nothing is
        // validated or sent.
        if (!LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")
                && !LoginUtils.isPrivileges("TASK_CREATE_STORE")
        ) {
            ToastUtil.showToast(this, getString(R.string.lib_task_task_pls_get_person_or_store_mode_privilege))
            return
        }

        //获取开始时间提示时间偏移毫秒数
        if (!ListUtils.isEmpty(transStartNotifyTimeList)) {
            for (transModel in transStartNotifyTimeList) {
                // 1: 分钟, 2: 小时, 3: 天
                val offsetMillis = when (transModel.notifyType) {
                    1 -> transModel.duration * 60 * 1000L
                    2 -> transModel.duration * 3600 * 1000L
                    3 -> transModel.duration * 86400 * 1000L
                    else -> 0L
                }

                // The reminder time is start minus offset and must still lie in the future. For
                // example, 30 minutes before a 10:00 start gives 09:30. The first reminder that
                // has already passed stops the whole submit.
                if (startDateTimeStamp - offsetMillis < System.currentTimeMillis()) {
                    ToastUtil.showToast(this, getString(R.string.lib_task_task_notify_time_is_overtime_pls_set_again))
                    return
                }
            }
        }

        //检查任务开始后提示时间是否合理
        if (!checkAfterStartNotifyTime()) {
            ToastUtil.showToast(this, getString(R.string.lib_task_task_notify_time_error_pls_set_again))
            return
        }

        if (isModify) {
            var modifyEffectTips: String = getString(R.string.lib_task_task_modify_confirm_tips)
            val currentDate = simpleDateFormat.format(Date())
            // Calendar.add rolls over month and year ends when computing tomorrow.
            val tomorrow = Calendar.getInstance().apply { this.add(Calendar.DAY_OF_MONTH, 1) }
            val tomorrowDate = simpleDateFormat.format(tomorrow.timeInMillis)

            // Only a start date of today or tomorrow gets its own wording. Other dates keep the
            // generic confirm text. Both sides are compared as strings in the same
            // simpleDateFormat pattern.
            when (lStartDate) {
                currentDate -> modifyEffectTips = getString(
                        R.string.lib_task_task_modify_task_effect_confirm_tips,
                        getString(R.string.lib_task_now)
                )

                tomorrowDate -> modifyEffectTips = getString(
                        R.string.lib_task_task_modify_task_effect_confirm_tips,
                        getString(R.string.lib_task_tomorrow)
                )
            }

            AlertDialog.Builder(mContext)
                    .setMessage(modifyEffectTips).setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.confirm) { dialog, _ ->
                        dialog.dismiss()
                        startDialogCantDismiss(getString(R.string.lib_task_dialog_wait_message))
                        // isUploading is checked again inside the confirm handler, so a second
                        // confirm cannot start another create. The wait dialog opens first and is
                        // closed on every path that does not create.
                        if (!isUploading && validateUploadData()) {
                            createTask(isSubmit)
                        } else {
                            closeDialog()
                        }
                    }.show()
        } else {
            if (isCopy) {
                val messageTips =
                        getString(
                                R.string.lib_task_task_copy_task_confirm_date_tips,
                                startTimeStr?.substring(0, 10),
                                endTimeStr?.substring(0, 10)
                        )

                AlertDialog.Builder(mContext)
                        .setMessage(messageTips).setCancelable(true)
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(R.string.confirm) { dialog, _ ->
                            dialog.dismiss()
                            startDialogCantDismiss(getString(R.string.lib_task_dialog_wait_message))
                            if (!isUploading && validateUploadData()) {
                                createTask(isSubmit)
                            } else {
                                closeDialog()
                            }
                        }.show()
            } else {
                startDialogCantDismiss(getString(R.string.lib_task_dialog_wait_message))
                if (!isUploading && validateUploadData()) {
                    createTask(isSubmit)
                } else {
                    closeDialog()
                }
            }
        }
    }

    /**
     * 检查任务开始后提示时间是否早于截止时间
     */
    private fun checkAfterStartNotifyTime(): Boolean {
        // With no after-start reminders, there is nothing to check against the deadline, so the
        // check passes.
        if (ListUtils.isEmpty(transAfterStartNotifyTimeList)) {
            return true
        }

        // The task window is end minus start in milliseconds. If end is not after start, the check
        // fails, but only when after-start reminders exist.
        val diffMillis = endDateTimeStamp - startDateTimeStamp
        if (diffMillis <= 0L) {
            return false
        }

        for (transModel in transAfterStartNotifyTimeList) {
            // Each after-start offset must be strictly shorter than the window. An offset equal to
            // the window is rejected.
            if (getAfterStartNotifyOffsetMillis(transModel.duration, transModel.notifyType) >= diffMillis) {
                return false
            }
        }
        return true
    }

    override fun initViews() {
        enableSlide(true)
        missionType = resources.getStringArray(R.array.task_type_new)
        loopTitle = resources.getStringArray(R.array.time_period_title)
        storeModeRangeTypeArray = resources.getStringArray(R.array.task_store_mode_range_mode)
        attachmentTypes =
                listOf(*resources.getStringArray(R.array.task_attachment_type_list))
        attachmentImageResources =
                resources.obtainTypedArray(R.array.task_attachment_type_image_list)

        // A draft loads its stored detail instead of the defaults. A missing draft id arrives as
        // -1.
        isDraft = intent.getBooleanExtra("INTENT_TASK_FROM_DRAFT_LIST", false)
        if (isDraft) {
            presenter?.getDraftDetail(this, intent.getIntExtra("INTENT_TASK_DRAFT_ID", -1))
        } else {
            setDefault()
        }
    }
}
