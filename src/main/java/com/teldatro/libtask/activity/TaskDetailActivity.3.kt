package com.teldatro.libtask.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkBean
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskImportanceModel
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.TimePeriodPicker
import com.teldatro.widget.WaterMarkBg
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityTaskDetailBinding>(),
        ITaskDetailView, TaskExecutorInterface, OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface, TimePeriodCallback, TaskDeptExecutorInterface {

    private lateinit var bottomSheetDialog: BottomSheetDialog

    private val mImportanceData: MutableList<TaskImportanceModel> = ArrayList()

    private fun initData() {
        // The watermark is drawn only when the cached watermark configuration has an entry for key
        // 71. Otherwise flBg keeps its existing foreground.
        val bean: WaterMarkBean? = WaterMarkUtils.getChildrenBean(71, AppDataAttach.getCacheWatermark())
        if (bean != null) {
            // whiteTransparency is a percentage scaled to an alpha byte. The default 6 gives
            // 6*255/100 = 15 by integer division, and 100 gives 255.
            val talpha: Int = WaterMarkUtils.getChildrenBean(71, AppDataAttach.getCacheWatermark())?.whiteTransparency ?: 6
            //黑色透明
            val textColor = talpha * 255 / 100
            var group_task = WaterMarkUtils.getMarkName(WaterMarkUtils.getChildrenBean(71, AppDataAttach.getCacheWatermark()),LoginUtils.getCachedUser()?.groupName,LoginUtils.getCachedUser()?.userName,LoginUtils.getCachedUser()?.showName,LoginUtils.getCachedUser()?.tel)
            binding.flBg.setForeground( //可以设置为透明色，是任何颜色都可以的
                WaterMarkBg(this, group_task, -15, 14, Color.argb(textColor, 0, 0, 0), Typeface.DEFAULT_BOLD)
            )
        }
        binding.taskDetailName.text = taskDetailVo.taskName
        // The creator is shown as "me" when creatorId matches the cached user's id.
        if (taskDetailVo.creatorId == LoginUtils.getCachedUser()?.id) {
            binding.taskDetailCreatorName.text = getString(R.string.lib_task_summary_me)
        } else {
            binding.taskDetailCreatorName.text = taskDetailVo.creatorName
        }
        // Rich HTML takes precedence over the plain remark. The fold bar is hidden because the web
        // view is never truncated.
        if (taskDetailVo.richRemark != null && taskDetailVo.richRemark.length != 0) {
            binding.llContentFold.visibility = View.GONE
            binding.webRichText.loadDataWithBaseURL(null, taskDetailVo.richRemark, "text/html; charset=UTF-8", null, null)
            binding.taskDetailContent.visibility = View.GONE
            binding.webRichText.visibility = View.VISIBLE
        } else {
            if (taskDetailVo.remark != null && taskDetailVo.remark.length != 0) {
                binding.taskDetailContent.text = taskDetailVo.remark
                binding.taskDetailContent.visibility = View.VISIBLE
                binding.webRichText.visibility = View.GONE
                // Spaces and line breaks are not counted toward the 500-character fold limit, so
                // long text that is mostly blank lines is not folded.
                if (taskDetailVo.remark.replace(" ", "").replace("\n", "").length > 500) {
                    binding.llContentFold.visibility = View.VISIBLE
                    try {
                        // setLines(15) followed by getLineEnd(14) takes the end offset of the
                        // fifteenth line. Layout is null until the view has been measured, so the
                        // call can throw; the empty catch then leaves the full remark showing.
                        binding.taskDetailContent.setLines(15)
                        val indexEndOfLine = binding.taskDetailContent.layout.getLineEnd(14)
                        val content: CharSequence = binding.taskDetailContent.text as CharSequence
                        // The text is cut one character before the fifteenth line's end, which
                        // drops its last character, often the line break, and then an ellipsis is
                        // appended.
                        val s = content.subSequence(0, indexEndOfLine - 1)
                        binding.taskDetailContent.text = "$s…"
                    } catch (e: Exception) {
                    }
                } else {
                    binding.llContentFold.visibility = View.GONE
                }
            } else {
                binding.taskDetailContent.visibility = View.GONE
                binding.webRichText.visibility = View.GONE
                binding.llContentFold.visibility = View.GONE
            }
        }
        // startTime and endTime are required. The !! throws if either is null.
        binding.tvDatePeriodStart.text = getSimpleDateString(taskDetailVo.startTime!!.toLong(), taskDetailVo.endTime!!.toLong(), taskDetailVo.startTime!!.toLong())
        binding.tvDatePeriodEnd.text = getSimpleDateString(taskDetailVo.startTime!!.toLong(), taskDetailVo.endTime!!.toLong(), taskDetailVo.endTime!!.toLong())
        val currentTime = System.currentTimeMillis()
        // Overdue is tested first, then not started, then in progress. An overdue task never gets
        // the grey not-started styling.
        if (currentTime > taskDetailVo.endTime!!.toLong()) {
            //超时 显示多余时间
            if (currentTime > taskDetailVo.endTime!!.toLong()) {
                val overTimeMillis = currentTime - taskDetailVo.endTime!!.toLong()
                val overTime: String = formatDuring(overTimeMillis)
                if (overTime.length > 0) {
                    binding.tvTaskDetailDuration.text = getString(R.string.lib_task_str_over_end, overTime)
                }
            }
            binding.llDateLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_red_r4)
            binding.tvDatePeriodStart.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
            binding.tvDatePeriodEnd.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
            binding.ivPeriodArrow.setImageResource(R.drawable.ic_right_arrow_ff1111)
            binding.tvTaskDetailDuration.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
            binding.tvTimeLong.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))

            binding.progressBar.visibility = View.GONE
        } else if (currentTime < taskDetailVo.startTime!!.toLong()) {
            //未开始
            val remainingTimeMillis = taskDetailVo.endTime!!.toLong() - currentTime
            // Like the in-progress branch, this measures the remaining time to endTime rather than
            // to startTime.
            val remaining = formatDuring(remainingTimeMillis)
            if (remaining.length > 0) {
                binding.tvTaskDetailDuration.text = getString(R.string.lib_task_str_remaining_end, remaining)
            }
            binding.llDateLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_8_f7f7f7)
            binding.tvDatePeriodStart.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.tvDatePeriodEnd.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.ivPeriodArrow.setImageResource(R.drawable.ic_right_arrow_black)
            binding.tvTaskDetailDuration.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.tvTimeLong.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))

            binding.progressBar.visibility = View.GONE
        } else {
            //进行中 显示剩余时间

            val remainingTimeMillis = taskDetailVo.endTime!!.toLong() - currentTime
            val remaining: String = formatDuring(remainingTimeMillis)
            if (remaining.length > 0) {
                binding.tvTaskDetailDuration.text = getString(R.string.lib_task_str_remaining_end, remaining)
            }

            binding.progressBar.visibility = View.VISIBLE
            binding.tvDatePeriodStart.setTextColor(ContextCompat.getColor(this,R.color.ff208BEE))
            binding.tvDatePeriodEnd.setTextColor(ContextCompat.getColor(this,R.color.ff208BEE))
            binding.ivPeriodArrow.setImageResource(R.drawable.ic_right_arrow_208bee)
            binding.tvTaskDetailDuration.setTextColor(ContextCompat.getColor(this,R.color.ff208BEE))
            binding.tvTimeLong.setTextColor(ContextCompat.getColor(this,R.color.ff208BEE))

            binding.progressBar.max = 100
            binding.progressBar.progress = 0

        }

        // This runs after the time branches and overrides their duration text, colors and progress
        // bar. Moving it above them would let overdue or in-progress styling show on a finished
        // task.
        if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 3) {
            //已完成
            binding.tvTaskDetailDuration.text = getString(R.string.lib_task_task_is_finished)
            binding.llDateLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_8_f7f7f7)
            binding.tvDatePeriodStart.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.tvDatePeriodEnd.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.ivPeriodArrow.setImageResource(R.drawable.ic_right_arrow_black)
            binding.tvTaskDetailDuration.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.tvTimeLong.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))

            binding.progressBar.visibility = View.GONE
        }
        // Total duration is endTime minus startTime. An empty result from formatDuring hides the
        // row.
        val timeLongStr: String = formatDuring((taskDetailVo.endTime!!.toLong() - taskDetailVo.startTime!!.toLong()))
        if (StringUtils.isEmpty(timeLongStr)) {
            binding.tvTimeLong.visibility = View.GONE
        } else {
            binding.tvTimeLong.visibility = View.VISIBLE
            binding.tvTimeLong.text = getString(R.string.lib_task_last_time_unit, timeLongStr)
        }

        //获取创建日期显示样式
        var dateStyle: DateChangeUtils.DateStyle = DateChangeUtils.DateStyle.MM_DD_HH_MM
        // The year is shown only when the task was created in an earlier calendar year than now.
        if (DateChangeUtils.getYear(taskDetailVo.createTime) < DateChangeUtils.getYear(Date())) dateStyle = DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM
        // Type 1 keeps the tag text defined in the layout, and type 2 replaces it.
        if (taskDetailVo.taskType == 1) {
            //报表任务 只读
            binding.tvReadTaskTag.visibility = View.VISIBLE
        } else if (taskDetailVo.taskType == 2) {
            //智能任务 只读
            binding.tvReadTaskTag.text = getString(R.string.lib_task_task_intelligence)
            binding.tvReadTaskTag.visibility = View.VISIBLE
        } else {
            //普通任务 可执行
            binding.tvReadTaskTag.visibility = View.GONE
        }
        binding.taskDetailCreateTime.text = getString(R.string.lib_task_task_detail_create_time, SimpleDateFormat(dateStyle.value, Locale.getDefault()).format(taskDetailVo.createTime))

        //抄送人列表

        if (taskDetailVo.ccpersonList != null && taskDetailVo.ccpersonList.size >= 1) {
            val stringBuilder = StringBuilder()
            for ((index, ccPersonBean) in taskDetailVo.ccpersonList.withIndex()) {
                if (index > 10) break
                stringBuilder.append(ccPersonBean.userName).append(",")
            }
            if (!StringUtils.isEmpty(taskDetailVo.ccpersonList[0].userPicture)) {
                binding.ivCcPersonIcon.visibility = View.VISIBLE
                binding.ctvCcPersonIcon.visibility = View.GONE
                ImageLoader.loadCircle(mContext, taskDetailVo.ccpersonList[0].userPicture, binding.ivCcPersonIcon, R.drawable.my_face)
            } else {
                binding.ivCcPersonIcon.visibility = View.GONE
                binding.ctvCcPersonIcon.visibility = View.VISIBLE
                binding.ctvCcPersonIcon.text = if (!StringUtils.isEmpty(taskDetailVo.ccpersonList[0].shortName)) taskDetailVo.ccpersonList[0].shortName else taskDetailVo.ccpersonList[0].userName
                // The fallback avatar color is chosen by ColorEnum from StringUtils.getLastInt of
                // the userId, or from 1 when userId is null.
                binding.ctvCcPersonIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(if (taskDetailVo.ccpersonList[0].userId == null) 1 else StringUtils.getLastInt(taskDetailVo.ccpersonList[0].userId.toString()))))
            }
            // The icon always shows the first cc person. The label shows "me" instead of the first
            // name whenever the current user appears anywhere in the list, together with the total
            // count.
            if (taskDetailVo.ccpersonList.size > 1) {
                binding.ivCcPersonMore.visibility = View.VISIBLE
                if (taskDetailVo.ccpersonList.any { (it.userId == AppDataAttach.getUser()?.id) }) {
                    binding.tvTaskCcPerson.text = getString(R.string.lib_task_str_more_person_unit, getString(R.string.lib_task_summary_me), taskDetailVo.ccpersonList.size)
                } else {
                    binding.tvTaskCcPerson.text = getString(R.string.lib_task_str_more_person_unit, taskDetailVo.ccpersonList[0].userName, taskDetailVo.ccpersonList.size)
                }
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
                // shift.
                binding.ivCcPersonMore.visibility = View.INVISIBLE
                if (taskDetailVo.ccpersonList.any { (it.userId == AppDataAttach.getUser()?.id) }) {
                    binding.tvTaskCcPerson.text = getString(R.string.lib_task_summary_me)
                } else {
                    binding.tvTaskCcPerson.text = taskDetailVo.ccpersonList[0].userName
                }
            }

        } else {
            binding.llCcPerson.visibility = View.GONE
        }

        initImportanceData()
        // importance is used directly as an index into mImportanceData. It must be non-null and
        // smaller than the list size, and initImportanceData must run first.
        val importanceModel = mImportanceData[taskDetailVo.importance!!]
        //优先级
        binding.tvTaskPriority.setText(importanceModel.textId)
        binding.tvTaskPriority.setTextColor(ContextCompat.getColor(this, (importanceModel.textColorId)))
        binding.tvTaskPriority.setCompoundDrawablesWithIntrinsicBounds(importanceModel.resId, 0, 0, 0)
        binding.tvTaskPriority.setCompoundDrawablePadding(DensityUtils.dp2px(this, 8))

        val taskResourceArray = resources.getStringArray(R.array.task_type)

        if (taskDetailVo.isPeriod == 1) {
            //周期性任务
            binding.itemTaskResource.contentStrOnlyShow = taskResourceArray[1]

            val cronArray = taskDetailVo.cron.split(" ")


            if (cronArray.size >= 6) {

                //周期规则{秒-1} {分-2} {时-3} {日-4} {月-5} {周-6}
                var periodStartTime = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD2.value, Locale.getDefault()).format(Date(taskDetailVo.periodStartTime!!.toLong()))
                var periodEndTime = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD2.value, Locale.getDefault()).format(Date(taskDetailVo.periodEndTime!!.toLong()))

                var mVerticalMode = 0
                var mSelectDate = ""
                // Day-of-month (field 3) takes precedence over day-of-week (field 5). Mode 1 uses
                // the month day, and mode 0 uses the weekday, or an empty selection when both are
                // "*".
                if (cronArray[5] != "*") {
                    mSelectDate = cronArray[5]
                }
                if (cronArray[3] != "*") {
                    mVerticalMode = 1
                    mSelectDate = cronArray[3]
                }
                // bottomSheetDialog is assigned only for periodic tasks whose cron has at least
                // six space-separated fields. Reading it in any other case throws
                // UninitializedPropertyAccessException.
                bottomSheetDialog = BottomSheetDialog(this)
                val timePeriodPicker = TimePeriodPicker(this, this, mSelectDate, mVerticalMode)
                bottomSheetDialog.setContentView(timePeriodPicker)
                bottomSheetDialog.setCanceledOnTouchOutside(false)

            }

        } else {
            //非周期性
            binding.itemTaskResource.contentStrOnlyShow = taskResourceArray[0]
        }

        //模版任务显示
        if (taskDetailVo.templateId != null) {
            // A template task overrides the resource label chosen above, so this must stay after
            // the periodic check.
            binding.itemTaskResource.contentStrOnlyShow = getString(R.string.lib_task_model_task)
        }

        if (taskDetailVo.taskType == 1) {
            binding.tvExecuteOrReadType.text = getString(R.string.lib_task_shop_report_helper_read)
        } else {
            binding.tvExecuteOrReadType.text = getString(R.string.lib_task_task_execute)
        }

        if (!StringUtils.isBlank(taskDetailVo.lableId)) {
            // Labels are requested from the presenter and filled in later. The label rows are
            // hidden only when lableId is blank.
            presenter?.getTaskLabel(this, cachedUser.groupId?.toInt())
        } else {
            binding.itemTaskLabel.visibility = View.GONE
            binding.llLabelLayout.visibility = View.GONE
        }
        // disableComment overrides the TASK_COMMENT privilege. The comment button shows only when
        // comments are allowed and the user holds that privilege.
        if (taskDetailVo.taskExtendInfo.disableComment == 1) { //禁止评论
            binding.rlSendCommitBtn.visibility = View.GONE
        } else {
            if (LoginUtils.isPrivileges("TASK_COMMENT")) {
                binding.rlSendCommitBtn.visibility = View.VISIBLE
            } else {
                binding.rlSendCommitBtn.visibility = View.GONE
            }
        }
    }

}
