package com.teldatro.libtask.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskRelationCreateAdapter
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.customview.CreateTaskLabelView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.libtask.widget.TaskRelationSelectDialog
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskRelationModel
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TaskCreateActivity :
    BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(),
    ITaskCreateView, TimePeriodCallback, View.OnTouchListener,
    CreateTaskImportanceView.OnImportanceItemClickListener {

    private var isModify = false
    private var isCopy = false
    private var isDraft = false

    companion object

    /**
     * These formatters are shared fields, and SimpleDateFormat is not thread-safe.
     */
    private val simpleDateFormat =
        SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
    private val sdf24 =
        SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM.value, Locale.getDefault())
    private var isFromShopReport = false
    private var isRichMode = false
    private var paperModel: ShopReportListModel? = null
    private var taskDetailVo: TaskDetailVo? = null
    private var llImportance: LinearLayout? = null
    private var mTaskType = 0

    private var lStartDate: String? = null
    private var lEndDate: String? = null
    private var startTimeStr: String? = null
    private var endTimeStr: String? = null
    private var startDateTimeStamp = 0L
    private var endDateTimeStamp = 0L
    private var selectMinDate = Date()

    private var llQuestionnaire: LinearLayout? = null
    private var selectedCheckType = 1
    /**
     * -1 means no form is selected.
     */
    private var selectedFormId = -1
    private var questionLinkUrlList = mutableListOf<String>()
    private var selectLabelList = mutableListOf<TaskSelectValueItemEntity>()
    private var taskConfiguration = TaskConfiguration()
    private var rejectTimes = 1

    private var relationCreateAdapter: TaskRelationCreateAdapter? = null
    private var relationTaskDialog: TaskRelationSelectDialog? = null
    private val relationTaskList = mutableListOf<TaskRelationModel>()
    private var cannotSubmitAfterRejection = 0

    // ========== called after the configuration request succeeds ==========
    private fun getConfigSuccessAndInit() {
        // 被驳回后能否继续提交
        cannotSubmitAfterRejection = if (!isModify && !isCopy && !isDraft) {
            // For a new task the limit comes from a per-user preference, since the key ends with
            // the cached user id. It defaults to 0. A modified, copied or draft task uses its own
            // stored value instead.
            EasyDataStore.getData(
                this,
                "PREF_KEY_INT_TASK_CANNOT_SUBMIT_AGAIN" + LoginUtils.getCachedUserId(),
                0
            ) as Int
        } else {
            taskDetailVo?.cannotSubmitAfterRejection ?: 0
        }

        // 驳回次数
        rejectTimes = if(isModify || isCopy || isDraft) {
            // Only an existing task supplies a reject limit, defaulting to 1 when absent. New
            // tasks always use 1.
            taskDetailVo?.taskExtendInfo?.regressesCountLimit ?: 1
        } else {
            1
        }

        if (taskConfiguration.openRichTextRemark == 1) {
            binding.ivAddOrClearRichText.visibility = View.VISIBLE
        }else {
            // INVISIBLE keeps the button's space so the row layout does not shift.
            binding.ivAddOrClearRichText.visibility = View.INVISIBLE
        }

        setConfigData()
        setConfigRemindData()

        // Without the TASK_CREATE_READING privilege the type is forced to 0. With it, only modify,
        // draft or copy take the type from the existing task.
        if (LoginUtils.isPrivileges("TASK_CREATE_READING")) {
            // 具有【任务查阅-创建任务权限】
            if (isModify || isDraft || isCopy) {
                mTaskType = taskDetailVo?.taskType ?: 0
            }
        } else {
            mTaskType = 0
        }

        binding.etContent.hint =
            getString(
                R.string.lib_task_task_create_content_with_pic_count_hint,
                50
            )
        binding.tvLimit.text =
            getString(R.string.lib_task_str_limit_length_5000, 0)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // While plain text holds content, the rich-text button is dimmed and disabled.
                // Clearing the text re-enables it. This applies only when rich remarks are enabled
                // and rich mode is off.
                if (taskConfiguration.openRichTextRemark == 1 && !isRichMode) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        binding.ivAddOrClearRichText.alpha = 0.3f
                        binding.ivAddOrClearRichText.isEnabled = false
                    } else {
                        binding.ivAddOrClearRichText.alpha = 1f
                        binding.ivAddOrClearRichText.isEnabled = true
                    }
                }

                val length = s?.length ?: 0
                binding.tvLimit.text =
                    getString(R.string.lib_task_str_limit_length_5000, length)
            }
        })

        setLinkUrlList()
        setQuestionnaireUi()

        setFormUI()
        // A new task has no detail, so this also hides the label view.
        if (taskDetailVo?.lableId.isNullOrEmpty()) {
            binding.taskCreateLabel.visibility = View.GONE
        }
        binding.taskCreateLabel.setOnDeleteCallback(object :
            CreateTaskLabelView.OnDeleteCallback {
            override fun onDelete(str: String) {
                // Rebuilds the selection from the label string left after a delete. Ids are set to
                // 0 because only names come back. The empty check matters because splitting ""
                // gives one blank entry, not an empty list.
                selectLabelList.clear()

                if (str.isNotEmpty()) {
                    str.split(",").forEach {
                        selectLabelList.add(
                            TaskSelectValueItemEntity(
                                0,
                                it
                            )
                        )
                    }
                    binding.taskCreateLabel.visibility = View.VISIBLE
                    binding.taskCreateLabel.setContent(str)
                } else {
                    binding.taskCreateLabel.visibility = View.GONE
                }
            }
        })

        // 限时检查时间：仅在开启限时检查时显示
        if (taskConfiguration.openTimeLimitInspection != 0) {
            if (taskDetailVo?.overdueInspectionType == 0) {
                binding.llLimitCheckTime.visibility = View.GONE
            } else {
                // 检查人选择类型为 0 时隐藏
                if (selectedCheckType != 0 && mTaskType != 1) {
                    binding.llLimitCheckTime.visibility = View.VISIBLE
                } else {
                    binding.llLimitCheckTime.visibility = View.GONE
                }
            }
        } else {
            binding.llLimitCheckTime.visibility = View.GONE
        }

        if (taskDetailVo != null) {
            if (isModify) {
                // When modifying, the earliest selectable date becomes the task's stored start
                // time, read as epoch millis. Copy and draft keep today.
                selectMinDate =
                    Date(taskDetailVo!!.startTime.toLong())
            }
            // A missing inspector select type counts as 1.
            selectedCheckType = taskDetailVo!!.inspectorSelectType
                ?: 1
            if (selectedCheckType == 0 || mTaskType == 1) {
                binding.llLimitRoleLayout.visibility = View.GONE
            }
            initModifyTaskViews()
        } else {
            paperModel =
                intent.getSerializableExtra("transit_data_spread") as? ShopReportListModel
            if (paperModel != null) {
                isFromShopReport = true
            }
            // 初始化开始与结束时间
            initSelectDate(30)
            // 初始化重要程度默认显示普通
            binding.taskCreateImportance.setContentWithIcon(
                this, R.string.lib_task_task_create_imporance_normal,
                R.drawable.rw_ico_normal,
                R.color.text_333333
            )
            // 初始化人员
            initUser()
            // 初始化循环设置
            initLooper()
            // 初始化重要程度
            initImportanceView()
            // 初始化图片尺寸
            initImageSize()
            // 初始化图片列表
            initGridView()
            if (isFromShopReport) {
                binding.etName.setText(
                    getString(
                        R.string.lib_task_task_spread_name,
                        paperModel?.title
                    )
                )
                binding.etContent.setText(getString(R.string.lib_task_task_spread_share_tips))
                binding.taskCreateGrid.visibility = View.GONE
                binding.taskCreateLooperLayout.visibility = View.GONE
                val todayDate = Date()
                startTimeStr = sdf24.format(todayDate)
                // A shop report prefill runs from now until three days later at the same minute.
                val endDate = DateChangeUtils.addDay(todayDate, 3)
                endTimeStr = if (endDate == null) null else sdf24.format(endDate)
                // The time strings stop at minutes, so ":00" adds the seconds field the distance
                // helper is given.
                val timeLength = DateChangeUtils.getDistanceTimeWithDay(
                    this@TaskCreateActivity,
                    "$startTimeStr:00",
                    "$endTimeStr:00"
                )
                binding.taskCreateTimeLength.text = timeLength
                binding.taskCreateStartTime.text = wrapText(startTimeStr!!)
                binding.taskCreateEndTime.text = wrapText(endTimeStr!!)
                binding.taskCreateCcPersonLayout.visibility = View.GONE
                binding.taskCreateImportance.visibility = View.GONE
                llImportance?.visibility = View.GONE
            }

            // The cc-person row is hidden for every new task, not only shop reports.
            binding.taskCreateCcPersonLayout.visibility = View.GONE
            if (taskConfiguration.openReminder == 0) {
                binding.taskCreateRemindTime.visibility = View.GONE
            } else {
                binding.taskCreateRemindTime.visibility = View.VISIBLE
            }
            // In this branch taskDetailVo is null, so this always resets to -1, meaning no form.
            selectedFormId = taskDetailVo?.taskExtendInfo?.formId ?: -1
        }
    }

    private fun setFormUI() {
        setQuestionnaireLinkUrlList()
        // A selected form replaces the questionnaire: the questionnaire is hidden and its links
        // are dropped.
        if (selectedFormId != -1) {
            binding.taskCreateForm.visibility = View.VISIBLE
            binding.taskQuestionnaire.visibility = View.GONE
            questionLinkUrlList.clear()
        } else {
            binding.taskCreateForm.visibility = View.GONE
        }
    }

    private fun setQuestionnaireUi() {
        // The questionnaire is shown only when satisfaction surveys are on, the task type is not 1
        // and the check type is 1. Otherwise its links are cleared so hidden links are not kept.
        if(taskConfiguration.openSatisfactionSurvey == 1 && mTaskType != 1 && selectedCheckType == 1) {
            binding.taskQuestionnaire.visibility = View.VISIBLE
            llQuestionnaire?.visibility = View.VISIBLE
            setQuestionnaireLinkUrlList()
        } else {
            binding.taskQuestionnaire.visibility = View.GONE
            llQuestionnaire?.visibility = View.GONE
            questionLinkUrlList.clear()
        }
    }

    private fun showRelationTaskDialog() {
        val dialog = TaskRelationSelectDialog()
        dialog.setSelectedRelations(relationTaskList)
        dialog.setOnConfirm { selectedRelations ->
            relationTaskList.clear()
            relationTaskList.addAll(selectedRelations)
            setRelationTaskUi()
        }
        relationTaskDialog = dialog
        dialog.show(supportFragmentManager, "TaskRelationSelectDialog")
        // An empty name requests the unfiltered list for the dialog just shown.
        requestRelationTaskList("")
    }

    private fun requestRelationTaskList(taskName: String) {
        val calendar = Calendar.getInstance()
        // Candidates are limited to tasks from one month ago onward, formatted as a date without
        // time.
        calendar.add(Calendar.MONTH, -1)
        val startTime = simpleDateFormat.format(calendar.time)
        // When modifying, the task itself is excluded so it cannot be related to itself.
        val excludeTaskId = if (isModify) taskDetailVo?.id else null
        presenter?.getAllTasks(
            this,
            taskName,
            excludeTaskId,
            startTime
        )
    }

    private fun setRelationTaskUi() {
        if (relationTaskList.isEmpty()) {
            binding.tvTaskRelationTitle.visibility = View.GONE
            binding.llTaskRelations.visibility = View.GONE
            return
        }
        ensureRelationCreateAdapter()
        binding.tvTaskRelationTitle.visibility = View.VISIBLE
        binding.llTaskRelations.visibility = View.VISIBLE
        relationCreateAdapter?.setData(relationTaskList)
    }

    private fun ensureRelationCreateAdapter() {
        if (relationCreateAdapter != null) {
            return
        }
        relationCreateAdapter = TaskRelationCreateAdapter { relation ->
            relationTaskList.removeAll { it.taskId == relation.taskId }
            setRelationTaskUi()
        }
        binding.llTaskRelations.layoutManager = LinearLayoutManager(this)
        binding.llTaskRelations.adapter = relationCreateAdapter
    }

    /**
     * 初始化开始与结束时间
     *
     * @param dayCount 结束日期距今天的天数
     */
    private fun initSelectDate(dayCount: Int) {
        val currentDate = Date()

        val startDate = DateChangeUtils.addDay(currentDate, 0)
        val endDate = DateChangeUtils.addDay(currentDate, dayCount)

        lStartDate = if (startDate == null) null else simpleDateFormat.format(startDate).toString()

        lEndDate = if (endDate == null) null else simpleDateFormat.format(endDate).toString()

        startTimeStr = sdf24.format(currentDate)

        // The end is the last minute of the end day. For example, dayCount 30 gives 23:59 on the
        // day thirty days from today.
        endTimeStr = "$lEndDate 23:59"
        // The timestamps come from minute-precision strings, so seconds are dropped. They fall
        // back to 0 when the string is null.
        startDateTimeStamp = startTimeStr?.let { sdf24.parse(it)?.time } ?: 0L

        endDateTimeStamp = endTimeStr?.let { sdf24.parse(it)?.time } ?: 0L
        val timeLength = DateChangeUtils.getDistanceTimeWithDay(
            this@TaskCreateActivity,
            "$startTimeStr:00",
            "$endTimeStr:00"
        )
        binding.taskCreateTimeLength.text = timeLength
        binding.taskCreateStartTime.text = wrapText(startTimeStr!!)
        binding.taskCreateEndTime.text = wrapText(endTimeStr!!)
    }

}
