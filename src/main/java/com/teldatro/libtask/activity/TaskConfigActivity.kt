/*
 * Lets the user edit a task's advanced settings on one screen and returns them to the caller as an
 * activity result. getIntentData unpacks the settings from the launching bundle into 0/1 int flags
 * and strings, and parses a TaskConfiguration from JSON with fastjson. initViews pushes that state
 * into the switches, rows and picker dialogs. addEvents wires listeners that write each change
 * back into the same fields. initViews runs again whenever the task type changes between execute
 * and read, so it rebuilds its lists and dialogs instead of appending, and resets settings a read
 * task cannot use. taskConfiguration is lateinit, so getIntentData must run before initViews, and
 * both back paths end in setDataAndFinish.
 */
package com.teldatro.libtask.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.alibaba.fastjson.JSON
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivtiyTaskConfigBinding
import com.teldatro.libtask.fragment.TaskSelectPicCountNewFragment
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskConfigView
import com.teldatro.libtask.presenter.TaskConfigPresenter
import com.teldatro.libtask.widget.StoreLimitRangeDialog
import com.teldatro.libtask.widget.TaskCoinGetConfigLimitsDialog
import com.teldatro.libtask.widget.TaskRejectTimesDialog
import com.teldatro.libtask.widget.TaskSupportFormatsDialog
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.calendar.TaskSupportFormatsItemEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class TaskConfigActivity : BaseMvpBindingActivity<ITaskConfigView, TaskConfigPresenter, ActivtiyTaskConfigBinding>(), ITaskConfigView {

    // 是否必须上传
    private var isConfigure = 0

    // 是否必填巡店描述
    private var taskDescRequire = 0

    // 是否必填巡检描述
    private var inspectionDescRequire = 0

    // 任务图片数量范围
    private var atLeastPicCount = 1
    /**
     * Upper photo/video count paired with atLeastPicCount; whenever the count row is hidden, both
     * fall back to 1 and 100, which setTaskPicAtLeastCount shows as "1 - 100".
     */
    private var attachMaxLimit = 100

    private var isDraft = false
    private var isCopy = false

    // 是否为修改任务
    private var isModify = false

    // 禁止提交逾期任务
    private var cannotOverdueExecution = 0

    // 逾期可提交时长
    private var overdueExecutionTime = 0

    // 仅可提交1次
    private var cannotExecuteAgain = 0

    // 驳回重新执行次数
    private var rejectExecutionTimes = 1

    /**
     * Strong reminder removal mode: 0 while the reminder switch is off, otherwise the id of the
     * chosen entry in allStrongRemindTypeList, 1 or 2, where 2 is offered only for execute tasks.
     */
    private var strongReminderType = 0
    private var overdueTaskDefaultClose = 0
    /**
     * Kept as passed in only when hasDetails is true; otherwise addEvents sets it and
     * enableInapplicableComment to 0, so the result reports both as off.
     */
    private var enableInapplicable = 0
    private var enableInapplicableComment = 0
    private var enableReject = 0

    // 禁止评论
    private var disableComment = 0

    // 执行人是否可见
    private var executorVisible = 0

    // 禁止拖拽视频进度条
    private var disableVideoProgress = 0

    // 任务完成人数排名 0-不显示 1-显示
    private var goldTopLimit = 0
    // 任务金币获取人数限制前N
    private var goldTopNum = 1

    // 强提醒开关
    private var openStrongReminder = 0

    // 是否包含非适用题目
    private var hasDetails = false

    // 是否需要上传附件
    private var requireUploadAttachment = "0"

    /**
     * When true, initViews hides the photo/video, count, attachment and description rows after the
     * other visibility rules have run, so this flag wins over them.
     */
    private var isFormTask = false

    /**
     * Like isStoreMode, this selects the store wording for the coin texts and the coin dialog; it
     * also blocks changing the task type.
     */
    private var isAssociateMode = false
    /**
     * Besides selecting the store wording, only this flag shows the in-store range row.
     */
    private var isStoreMode = false

    private var selectedTaskType = 0

    /**
     * Written only by the task type picker, 0 for execute and 1 for read, in step with isReadTask.
     */
    internal var mTaskType = 0

    /**
     * These dialogs are built in initViews (storeLimitRangeDialog in showSupportFormatsView), so
     * the click listeners from addEvents need initViews to have run before the user taps.
     */
    private lateinit var supportFormatsDialog: TaskSupportFormatsDialog

    private lateinit var taskRejectTimesDialog: TaskRejectTimesDialog

    private lateinit var taskCoinGetConfigLimitsDialog: TaskCoinGetConfigLimitsDialog

    private lateinit var storeLimitRangeDialog: StoreLimitRangeDialog

    /**
     * Five checkable format entries for the format dialog; setSupportFormatsList only appends, so
     * each rebuild clears this list first.
     */
    private var supportFormatsList: MutableList<TaskSupportFormatsItemEntity> = mutableListOf()

    private var selectTaskTypeDialog: TaskValueSelectFragment? = null

    /**
     * Hour options 1 to 48 for the overdue window; selectLabelList holds the single entry
     * currently chosen.
     */
    private val allDataList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var selectLabelList: MutableList<TaskSelectValueItemEntity> = mutableListOf()

    /**
     * Removal options for the strong reminder, rebuilt by initViews: id 1 for every task type, id
     * 2 only when the task is not a read task.
     */
    private val allStrongRemindTypeList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var selectStrongRemindTypeList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var strongRemindTypeFragment: TaskValueSelectFragment? = null

    /**
     * Task type options, id 0 for execute and 1 for read; the selected list starts with the entry
     * matching isReadTask.
     */
    private var taskTypeList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var selectedTaskTypeList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    internal var isReadTask = false

    /**
     * "0" means the submit range limit is off; any other value is a distance shown as text and
     * sent back as a string, and turning the limit on while "0" is stored replaces it with "100".
     */
    private var storeExecuteDistance = "0"
    /**
     * 1 labels the range with the personal mobile hint; any other value uses the infinite label.
     */
    private var storeExecuteLimitWeb = 1

    private lateinit var taskSelectPicCountNewFragment: TaskSelectPicCountNewFragment
    private lateinit var taskConfiguration: TaskConfiguration

    // 逾期可提交时长选择
    private lateinit var modeSelectFragment: TaskValueSelectFragment

    override fun dealClickAction(v: View?) {
    }

    /**
     * Renders requireUploadAttachment, a comma-separated list of format codes 1 to 5, as labels.
     * For "1,4" the loop yields the word and pdf labels joined by one comma; unknown codes such as
     * "0" add nothing, so "0" gives empty text.
     */
    private fun showSupportFormatsView() {
        var tmpString = ""
        for (key in requireUploadAttachment.split(",")) {
            when (key) {
                "1" -> {
                    tmpString += "${getString(R.string.lib_task_str_word)},"
                }
                "2" -> {
                    tmpString += "${getString(R.string.lib_task_str_excel)},"
                }
                "3" -> {
                    tmpString += "${getString(R.string.lib_task_str_ppt)},"
                }
                "4" -> {
                    tmpString += "${getString(R.string.lib_task_str_pdf)},"
                }
                "5" -> {
                    tmpString += "${getString(R.string.lib_task_str_zip)},"
                }
                else -> {
                }
            }
        }

        // Each label is appended with a trailing comma, so the last one is cut off here.
        if (tmpString.endsWith(",")) {
            tmpString = tmpString.substring(0, tmpString.length - 1)
        }

        binding.tvSupportFormats.text = tmpString

        // The range dialog is created anew on each call, so the in-store range row opens whichever
        // instance was built last; its confirm callback stores the limit and distance and
        // refreshes the row text.
        storeLimitRangeDialog = StoreLimitRangeDialog(this, {
            storeLimitRangeDialog.dismiss()
        }) { limitWeb, distance ->
            storeLimitRangeDialog.dismiss()
            storeExecuteDistance = distance
            storeExecuteLimitWeb = limitWeb
            // Example: limitWeb 1 and distance "200" show "200" with the personal mobile hint,
            // while limitWeb 0 shows the infinite label instead.
            val person = if (limitWeb == 1) getString(R.string.lib_task_personal_mobile_hint) else getString(R.string.lib_task_infinite)
            binding.tvInStoreLimit.text = getString(R.string.lib_task_str_in_store_range_unit, distance, person)
        }
        // Back presses and outside touches do not close this dialog; both of its callbacks here
        // dismiss it.
        storeLimitRangeDialog.isCancelable = false
    }

    override fun createPresenter(): TaskConfigPresenter {
        return TaskConfigPresenter()
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    /**
     * Copies the fields into the widgets and builds the picker dialogs. It is run again after each
     * task type change, so lists are cleared before filling and settings a read task cannot use
     * are reset. Once addEvents has registered listeners, each isChecked assignment here that
     * changes a switch also fires its listener, which updates fields and rows too.
     */
    override fun initViews() {
        binding.tvTitle.text = getString(R.string.lib_task_train_set_more)

        binding.llTaskType.visibility = View.VISIBLE

        binding.llRequireUploadAttachment.visibility = View.VISIBLE
        binding.llSwitchPicVideoMustUpload.visibility = if (isReadTask) View.GONE else View.VISIBLE
        // A read task has no attachment requirement, so switching to read also discards the chosen
        // formats by storing "0".
        if (isReadTask) {
            binding.llRequireUploadAttachment.visibility = View.GONE
            requireUploadAttachment = "0"
        } else {
            binding.llRequireUploadAttachment.visibility = View.VISIBLE
        }

        binding.btnSwitchPicVideoMustUpload.isChecked = isConfigure == 1
        binding.btnSwitchDescMustRequire.isChecked = taskDescRequire == 1
        binding.btnSwitchInspectionDescMustRequire.isChecked = inspectionDescRequire == 1

        // The count row needs the upload switch on, no detail items and an execute task; otherwise
        // the range returns to 1 to 100, so a hidden row cannot leave an old range in the result.
        if (isConfigure == 1 && !hasDetails && !isReadTask) {
            binding.llPicVideoUploadCount.visibility = View.VISIBLE
        } else {
            binding.llPicVideoUploadCount.visibility = View.GONE
            atLeastPicCount = 1
            attachMaxLimit = 100
        }
        // Runs in both branches so the count texts match the range, reset or not.
        setTaskPicAtLeastCount(atLeastPicCount, attachMaxLimit)

        binding.btnSwitchForbidExpiredExecute.isChecked = cannotOverdueExecution == 1
        binding.btnSwitchExpiredTaskAutoStop.isChecked = overdueTaskDefaultClose == 1
        // For a read task the row is hidden but the switch keeps its state, and the reject-times
        // row below follows that switch state.
        if (isReadTask) binding.llRefuseCannotSubmitAgain.visibility = View.GONE else {
            binding.llRefuseCannotSubmitAgain.visibility = View.VISIBLE
            binding.btnSwitchRefusedCannotSubmitAgain.isChecked = cannotExecuteAgain == 1
        }

        if (binding.btnSwitchRefusedCannotSubmitAgain.isChecked) {
            binding.llRejectTimes.visibility = View.VISIBLE
            binding.tvRejectTimes.text = getString(R.string.lib_task_cruise_dep_count, rejectExecutionTimes)
        } else binding.llRejectTimes.visibility = View.GONE

        // initViews runs again on task type change, so rebuild the lists instead of appending
        allDataList.clear()
        selectLabelList.clear()
        // 48 hour entries with ids 1 to 48, whose names start with the number;
        // showSelectLabelDialog parses that number back.
        for (i in 1..48) {
            allDataList.add(TaskSelectValueItemEntity(i, "$i ${getString(R.string.lib_task_task_within_hour)}"))
        }

        // The overdue window applies only when overdue execution is forbidden and the task is an
        // execute task.
        if (cannotOverdueExecution == 1 && !isReadTask) {
            binding.llExpiredCanExecute.visibility = View.VISIBLE
            if (overdueExecutionTime > 0) {
                binding.btnSwitchExpiredCanExecute.isChecked = true
                binding.llExpiredTimeLimit.visibility = View.VISIBLE
                // A stored window such as 5 becomes the single selected entry "5 <hour text>",
                // built here with id 0 from the stored number.
                selectLabelList.add(TaskSelectValueItemEntity(0, "$overdueExecutionTime ${getString(R.string.lib_task_task_within_hour)}"))
                binding.tvHourLimit.text = selectLabelList[0].name
            } else {
                binding.btnSwitchExpiredCanExecute.isChecked = false
                binding.llExpiredTimeLimit.visibility = View.GONE
                selectLabelList.add(allDataList[0])
                binding.tvHourLimit.text = selectLabelList[0].name
                // Without a stored window, the first option (1 hour) is preselected and the field
                // set to match; setDataAndFinish still sends 0 while the window switch is off.
                overdueExecutionTime = 1
            }

        } else {
            binding.llExpiredCanExecute.visibility = View.GONE
            binding.llExpiredTimeLimit.visibility = View.GONE
            selectLabelList.add(allDataList[0])
            binding.tvHourLimit.text = selectLabelList[0].name
            overdueExecutionTime = 1
        }

        // With strong reminders not opened, both rows are hidden and the option lists are left as
        // they were.
        if (openStrongReminder == 0) {
            binding.llForceRemind.visibility = View.GONE
            binding.llForceRemindType.visibility = View.GONE
        } else {
            allStrongRemindTypeList.clear()
            selectStrongRemindTypeList.clear()
            allStrongRemindTypeList.add(TaskSelectValueItemEntity(1, getString(R.string.lib_task_task_check_task_to_remove)))
            if (!isReadTask) {
                allStrongRemindTypeList.add(TaskSelectValueItemEntity(2, getString(R.string.lib_task_task_commit_task_to_remove)))
            }

            // With the switch off, the first option is still preselected, so turning the switch on
            // later picks type 1.
            if (strongReminderType == 0) {
                binding.btnSwitchForceRemind.isChecked = false
                selectStrongRemindTypeList.add(allStrongRemindTypeList[0])
            } else {
                binding.btnSwitchForceRemind.isChecked = true
                binding.llForceRemindType.visibility = View.VISIBLE
                if (strongReminderType == 1) {
                    binding.tvRemoveRemindType.text = allStrongRemindTypeList[0].name
                    selectStrongRemindTypeList.add(allStrongRemindTypeList[0])
                } else {
                    // A read task offers only option 1, so a stored type 2 is shown, selected and
                    // kept as option 1.
                    if (isReadTask) {
                        strongReminderType = 1
                        binding.tvRemoveRemindType.text = allStrongRemindTypeList[0].name
                        selectStrongRemindTypeList.add(allStrongRemindTypeList[0])
                    } else {
                        binding.tvRemoveRemindType.text = allStrongRemindTypeList[1].name
                        selectStrongRemindTypeList.add(allStrongRemindTypeList[1])
                    }
                }
            }
        }

        // The reason switch is synced only when not-applicable is on; otherwise it keeps its
        // current state.
        binding.btnNotSuitable.isChecked = enableInapplicable == 1
        if (enableInapplicable == 1) {
            binding.btnSwitchNotSuitableReason.isChecked = enableInapplicableComment == 1
        }

        if (isReadTask) binding.llReject.visibility = View.GONE else {
            binding.llReject.visibility = View.VISIBLE
            binding.btnReject.isChecked = enableReject == 1
        }

        binding.taskTypeLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        if (!isReadTask) binding.taskTypeLayout.setContent(getString(R.string.lib_task_exectue_task)) else binding.taskTypeLayout.setContent(getString(R.string.lib_task_read_task))
        // Any value other than "0" counts as attachments required.
        binding.btnRequireUploadAttachment.isChecked = requireUploadAttachment != "0"

        // Called after requireUploadAttachment may have been reset for a read task, so the format
        // text matches it.
        showSupportFormatsView()

        // Confirm rebuilds requireUploadAttachment from the checked entries in list order: doc and
        // pdf checked gives "1,4", and none checked leaves it empty.
        supportFormatsDialog = TaskSupportFormatsDialog(this, {
            supportFormatsDialog.dismiss()
        }) { list ->
            requireUploadAttachment = ""
            list.forEach {
                if (it.isChecked) {
                    requireUploadAttachment += it.index.toString() + ","
                }
            }
            if (requireUploadAttachment.endsWith(",")) {
                requireUploadAttachment = requireUploadAttachment.substring(0, requireUploadAttachment.length - 1)
            }
            showSupportFormatsView()

            // Clearing before setSupportFormatsList keeps five entries instead of adding five
            // more, and the new checks come from the string just built.
            supportFormatsList.clear()
            setSupportFormatsList()

            supportFormatsDialog.dismiss()
        }

        taskRejectTimesDialog = TaskRejectTimesDialog(this, {
            taskRejectTimesDialog.dismiss()
        }) {
            rejectExecutionTimes = it
            binding.tvRejectTimes.text = getString(R.string.lib_task_cruise_dep_count, rejectExecutionTimes)
            taskRejectTimesDialog.dismiss()
        }

        // The boolean selects the store wording in store or associate mode; on confirm, the chosen
        // N goes into goldTopNum and both coin texts.
        taskCoinGetConfigLimitsDialog = TaskCoinGetConfigLimitsDialog(this, isStoreMode || isAssociateMode, {
            taskCoinGetConfigLimitsDialog.dismiss()
        }) {
            goldTopNum = it

            binding.tvCoinGetLimit.text = goldTopNum.toString()
            if (!isStoreMode && !isAssociateMode) {
                binding.tvGoldLimitShow.text = getString(R.string.lib_task_task_gold_limit_show_member, goldTopNum)
            } else {
                binding.tvGoldLimitShow.text = getString(R.string.lib_task_task_gold_limit_show_store, goldTopNum)
            }
            taskCoinGetConfigLimitsDialog.dismiss()
        }

        /**
         * 表单任务
         */
        if (isFormTask) {
            binding.llSwitchPicVideoMustUpload.visibility = View.GONE
            binding.llPicVideoUploadCount.visibility = View.GONE
            binding.llRequireUploadAttachment.visibility = View.GONE
            binding.llSwitchDescMustRequire.visibility = View.GONE
        }

        /**
         * 禁止评论 动态
         */
        binding.btnForbidComment.isChecked = disableComment == 1

        /**
         * 执行人可见
         */
        if (taskConfiguration.isVisible == "1") {
            // When the configuration marks the task visible, executor visibility is forced on and
            // its switch locked, overriding the value passed in.
            executorVisible = 1
            binding.btnExecutorVisible.isEnabled = false
        }
        binding.btnExecutorVisible.isChecked = executorVisible == 1

        /**
         * 禁止拖拽视频进度条
         */
        binding.btnProgressDragEnable.isChecked = disableVideoProgress == 1

        /**
         * 任务完成人数排名
         */
        binding.btnCoinConfigAmount.isChecked = goldTopLimit == 1
        // The ranking switch can be changed only while not modifying an existing task.
        binding.btnCoinConfigAmount.isEnabled = !isModify

        if (!isStoreMode && !isAssociateMode) {
            binding.tvGoldLimitShow.text = getString(R.string.lib_task_task_gold_limit_show_member, goldTopNum)
        } else {
            binding.tvGoldLimitShow.text = getString(R.string.lib_task_task_gold_limit_show_store, goldTopNum)
        }

        if (!isStoreMode && !isAssociateMode) {
            binding.tvGoldShowModel.text = getString(R.string.lib_task_task_coin_get_config_select_member)
        } else {
            binding.tvGoldShowModel.text = getString(R.string.lib_task_task_coin_get_config_select_store)
        }

        // The whole coin section is shown only when the configuration's goldAddLimit is 1.
        if (taskConfiguration.goldAddLimit == 1) {
            binding.llCoinConfig.visibility = View.VISIBLE
        } else {
            binding.llCoinConfig.visibility = View.GONE
        }

        if (isStoreMode) {
            binding.llRangeLimit.visibility = View.VISIBLE
        } else {
            binding.llRangeLimit.visibility = View.GONE
        }

        // A distance other than "0" means the range limit was on, so the switch and the range text
        // are restored.
        if (storeExecuteDistance != "0") {
            binding.btnSubmitRangeLimit.isChecked = true
            val person = if (storeExecuteLimitWeb == 1) getString(R.string.lib_task_personal_mobile_hint) else getString(R.string.lib_task_infinite)
            binding.tvInStoreLimit.text = getString(R.string.lib_task_str_in_store_range_unit, storeExecuteDistance, person)
        } else {
            binding.btnSubmitRangeLimit.isChecked = false
        }
    }

    /**
     * Reads the launching bundle; each missing key falls back to its default, and a null bundle
     * gives the defaults throughout. setDataAndFinish reuses these key names for the result.
     */
    override fun getIntentData(data: Bundle?) {
        isConfigure = data?.getInt("INTENT_KEY_BOOLEAN_isConfigure", 0) ?: 0
        taskDescRequire = data?.getInt("INTENT_KEY_INT_TASK_DESC_REQUIRE", 0) ?: 0
        inspectionDescRequire = data?.getInt("INTENT_KEY_INT_INSPECTION_DESC_REQUIRE", 0) ?: 0
        atLeastPicCount = data?.getInt("INTENT_KEY_INT_ISCONFIGURE_COUNT", 1) ?: 1
        attachMaxLimit = data?.getInt("INTENT_KEY_INT_ATTACH_MAX_LIMIT_COUNT", 100) ?: 100
        cannotOverdueExecution = data?.getInt("INTENT_KEY_INT_CANNOT_OVERDUE_EXECUTION", 0) ?: 0
        overdueTaskDefaultClose = data?.getInt("INTENT_KEY_INT_OVERDUE_TASKDEFAULTCLOSE", 0) ?: 0
        overdueExecutionTime = data?.getInt("INTENT_KEY_INT_OVERDUE_EXECUTION_TIME", 0) ?: 0
        cannotExecuteAgain = data?.getInt("INTENT_KEY_INT_CANNOT_EXECUTE_AGAIN", 0) ?: 0
        strongReminderType = data?.getInt("INTENT_KEY_INT_STRONG_REMIND_TYPE", 0) ?: 0
        enableInapplicable = data?.getInt("INTENT_KEY_INT_ENABLE_INAPPLICABLE", 0) ?: 0
        enableInapplicableComment = data?.getInt("INTENT_KEY_INT_ENABLE_INAPPLICABLE_COMMENT", 0) ?: 0
        enableReject = data?.getInt("INTENT_KEY_INT_ENABLE_REJECT", 0) ?: 0
        openStrongReminder = data?.getInt("INTENT_KEY_INT_OPEN_STRONG_REMINDER", 0) ?: 0
        isModify = data?.getBoolean("INTENT_KEY_BOOLEAN_IS_MODIFY", false) ?: false
        isDraft = data?.getBoolean("INTENT_KEY_BOOLEAN_IS_DRAFT", false) ?: false
        isCopy = data?.getBoolean("INTENT_KEY_BOOLEAN_IS_COPY", false) ?: false
        hasDetails = data?.getBoolean("INTENT_KEY_BOOLEAN_HAS_DETAILS", false) ?: false
        isReadTask = data?.getBoolean("INTENT_KEY_BOOLEAN_IS_READ_TASK", false) ?: false

        selectedTaskType = data?.getInt("INTENT_KEY_INT_SELECTED_TASK_TYPE", 0) ?: 0

        val taskConfigurationStr = data?.getString("INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON", "") ?: ""
        requireUploadAttachment = data?.getString("INTENT_KEY_STRING_ATTACH_REQUIRE_UPLOAD_FORMAT", "") ?: ""

        isFormTask = data?.getBoolean("INTENT_KEY_STRING_IS_FORM_TASK") ?: false

        rejectExecutionTimes = data?.getInt("INTENT_KEY_INT_REJECT_EXECUTION_TIMES", 1) ?: 1
        disableComment = data?.getInt("INTENT_KEY_INT_DISABLE_COMMENT", 0) ?: 0
        executorVisible = data?.getInt("INTENT_KEY_INT_EXECUTOR_IS_VISIBLE", 0) ?: 0
        disableVideoProgress = data?.getInt("INTENT_KEY_BOOLEAN_DISABLE_VIDEO_PROGRESS_BAR_OPERATION", 0) ?: 0
        goldTopLimit = data?.getInt("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N", 0) ?: 0
        goldTopNum = data?.getInt("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N_COIN", 1) ?: 1

        // Unlike the other fields, a missing distance defaults to "100", which the restore step in
        // initViews treats as the range limit being on.
        storeExecuteDistance = data?.getString("INTENT_KEY_STRING_STORE_RANGE_DISTANCE") ?: "100"
        storeExecuteLimitWeb = data?.getInt("INTENT_KEY_INT_STORE_RANGE_LIMIT_WEB", 1) ?: 1

        isStoreMode = data?.getBoolean("INTENT_KEY_INT_IS_STORE_MODE", false) ?: false
        isAssociateMode = data?.getBoolean("INTENT_KEY_BOOLEAN_IS_ASSOCIATE_MODE", false) ?: false

        // Runs after requireUploadAttachment is read, so the format checks reflect the passed-in
        // value; the list is still empty at this point.
        setSupportFormatsList()
        // An empty or missing JSON string gives a default TaskConfiguration, so initViews can read
        // isVisible and goldAddLimit from it.
        taskConfiguration = if (!StringUtils.isEmpty(taskConfigurationStr)) {
            JSON.parseObject(taskConfigurationStr, TaskConfiguration::class.java)
        } else {
            TaskConfiguration()
        }

        // Cleared before filling; the entry matching isReadTask is marked checked and also becomes
        // the initial single selection.
        taskTypeList.clear()
        taskTypeList.add(TaskSelectValueItemEntity(0, getString(R.string.lib_task_exectue_task)).also { it.isChecked = !isReadTask })
        taskTypeList.add(TaskSelectValueItemEntity(1, getString(R.string.lib_task_read_task)).also { it.isChecked = isReadTask })

        if (!isReadTask) {
            selectedTaskTypeList.add(taskTypeList[0])
        } else {
            selectedTaskTypeList.add(taskTypeList[1])
        }
    }

    /**
     * Registers listeners that write each widget change back into its field; several switches are
     * disabled while modifying, and tapping their rows then shows a toast about the locked
     * setting.
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            setDataAndFinish()
        }

        binding.taskTypeLayout.setOnClickListener {
            // The task type is fixed when modifying or in associate mode; a toast explains and no
            // picker opens.
            if (isModify) {
                ToastUtil.showShortToast(this, getString(R.string.lib_task_task_cannot_modify_tasktype))
                return@setOnClickListener
            }

            if (isAssociateMode) {
                ToastUtil.showShortToast(this, getString(R.string.lib_task_task_associate_cannot_modify_task_type))
                return@setOnClickListener
            }

            // A new single-choice picker is built per tap from the current lists; on confirm the
            // type fields are set and initViews rebuilds the screen for the new type.
            selectTaskTypeDialog = TaskValueSelectFragment(taskTypeList, selectedTaskTypeList, null, "SINGLE", getString(R.string.lib_task_task_list_category), object : TaskValueSelectFragment.OnConfirmClickListener {
                override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                    binding.taskTypeLayout.setContent(chooseAllList[0].name)
                    if (chooseAllList[0].id == 0) {
                        mTaskType = 0
                        isReadTask = false
                    } else {
                        mTaskType = 1
                        isReadTask = true
                    }
                    initViews()
                }
            })
            selectTaskTypeDialog!!.show(supportFragmentManager, "select_task_type")
        }

        binding.btnSwitchPicVideoMustUpload.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Turning the switch off hides the count row, resets the range to 1 to 100 and
                // refreshes its texts.
                isConfigure = (if (isChecked) 1 else 0
                        )
                if (isConfigure == 1 && !hasDetails) {
                    binding.llPicVideoUploadCount.visibility = View.VISIBLE
                } else {
                    binding.llPicVideoUploadCount.visibility = View.GONE

                    atLeastPicCount = 1
                    attachMaxLimit = 100
                    setTaskPicAtLeastCount(atLeastPicCount, attachMaxLimit)

                }
            }
        })
        binding.btnSwitchDescMustRequire.setOnCheckedChangeListener { buttonView, isChecked ->
            taskDescRequire = if (isChecked) 1 else 0
        }

        binding.btnSwitchInspectionDescMustRequire.setOnCheckedChangeListener { buttonView, isChecked ->
            inspectionDescRequire = if (isChecked) 1 else 0
        }

        binding.llPicVideoUploadCount.setOnClickListener {
            showSelectPicCountDialog(atLeastPicCount, attachMaxLimit)
        }

        // While modifying, a tap on this row only shows a toast naming the locked setting.
        binding.llForbidExpiredExecute.setOnClickListener {
            if (isModify) {
                val editTaskCannotModify = getString(R.string.lib_task_task_can_not_modify, getString(R.string.lib_task_task_forbid_expired_execute))
                ToastUtil.showToast(this, editTaskCannotModify)
            }
        }
        binding.btnSwitchForbidExpiredExecute.isEnabled = !isModify
        binding.btnSwitchForbidExpiredExecute.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                cannotOverdueExecution = if (isChecked) 1 else 0
                // Turning this on shows the overdue-window switch for execute tasks, and the hour
                // row follows that switch; turning it off hides both.
                if (isChecked) {
                    if (!isReadTask) {
                        binding.llExpiredCanExecute.visibility = View.VISIBLE
                        if (binding.btnSwitchExpiredCanExecute.isChecked) {
                            binding.llExpiredTimeLimit.visibility = View.VISIBLE
                        } else {
                            binding.llExpiredTimeLimit.visibility = View.GONE
                        }
                    }
                } else {
                    binding.llExpiredCanExecute.visibility = View.GONE
                    binding.llExpiredTimeLimit.visibility = View.GONE
                }
            }
        })

        binding.llExpiredCanExecute.setOnClickListener {
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
            }
        }
        binding.btnSwitchExpiredCanExecute.isEnabled = !isModify
        binding.btnSwitchExpiredCanExecute.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    binding.llExpiredTimeLimit.visibility = View.VISIBLE
                } else {
                    binding.llExpiredTimeLimit.visibility = View.GONE
                }
            }
        })

        // Opens the hour picker unless the task is being modified.
        binding.llExpiredTimeLimit.setOnClickListener {
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
                return@setOnClickListener
            }

            showSelectLabelDialog()
        }

        binding.llExpiredTaskAutoStop.setOnClickListener {
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, getString(R.string.lib_task_task_expired_task_auto_stop)))
            }
        }
        binding.btnSwitchExpiredTaskAutoStop.isEnabled = !isModify
        binding.btnSwitchExpiredTaskAutoStop.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                overdueTaskDefaultClose = if (isChecked) 1 else 0
            }
        })

        binding.btnSwitchRefusedCannotSubmitAgain.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                cannotExecuteAgain = 1

                binding.llRejectTimes.visibility = View.VISIBLE

                // A reject count of 0 becomes 1 when the switch is turned on, so the row shows at
                // least 1.
                if (rejectExecutionTimes == 0) {
                    rejectExecutionTimes = 1
                }
                binding.tvRejectTimes.text = getString(R.string.lib_task_cruise_dep_count, rejectExecutionTimes)
            } else {
                cannotExecuteAgain = 0

                binding.llRejectTimes.visibility = View.GONE
            }
        }

        binding.llForceRemind.setOnClickListener {
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
            }
        }
        binding.btnSwitchForceRemind.isEnabled = !isModify
        binding.btnSwitchForceRemind.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Takes the option preselected by initViews: 1 unless a stored type 2 was kept for
                // an execute task.
                strongReminderType = selectStrongRemindTypeList[0].id

                binding.llForceRemindType.visibility = View.VISIBLE
                binding.tvRemoveRemindType.text = selectStrongRemindTypeList[0].name
            } else {
                strongReminderType = 0
                binding.llForceRemindType.visibility = View.GONE
            }
        }
        binding.llForceRemindType.setOnClickListener {
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
                return@setOnClickListener
            }
            showSelectStrongRemindTypeDialog()
        }

        // Without detail items, the not-applicable row is hidden and both flags are cleared,
        // overriding the values from the bundle.
        if (hasDetails) {
            binding.llNotSuitable.visibility = View.VISIBLE
        } else {
            binding.llNotSuitable.visibility = View.GONE
            enableInapplicable = 0
            enableInapplicableComment = 0
        }
        binding.llNotSuitable.setOnClickListener {
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
            }
        }

        binding.btnNotSuitable.isEnabled = !isModify
        binding.btnNotSuitable.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                enableInapplicable = 1
                binding.llNotSuitableReason.visibility = View.VISIBLE
            } else {
                enableInapplicable = 0
                binding.llNotSuitableReason.visibility = View.GONE
            }
        }

        // While modifying, the reason switch is locked unless not-applicable was already on.
        if (isModify && enableInapplicable != 1) {
            binding.btnSwitchNotSuitableReason.isEnabled = false
        }
        binding.btnSwitchNotSuitableReason.setOnCheckedChangeListener { buttonView, isChecked ->
            enableInapplicableComment = if (isChecked) 1 else 0
        }

        binding.btnReject.setOnClickListener {
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
            }
        }

        binding.btnReject.isEnabled = !isModify
        binding.btnReject.setOnCheckedChangeListener { buttonView, isChecked ->
            enableReject = if (isChecked) 1 else 0
        }

        binding.btnRequireUploadAttachment.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    binding.llSelectSupportFormats.visibility = View.VISIBLE

                    // Turning attachments on from "0" selects all five formats and rebuilds the
                    // dialog entries; an existing format list is left as it is.
                    if (requireUploadAttachment == "0") {
                        requireUploadAttachment = "1,2,3,4,5"
                        showSupportFormatsView()

                        supportFormatsList.clear()
                        setSupportFormatsList()
                    }
                } else {
                    binding.llSelectSupportFormats.visibility = View.GONE
                    // Off stores "0", the value that means no attachment requirement.
                    requireUploadAttachment = "0"
                }
            }
        })
        binding.llSelectSupportFormats.setOnClickListener {
            // The isAdded check keeps a quick second tap from showing the same dialog instance
            // twice; the list is handed over after show.
            if (!supportFormatsDialog.isAdded) {
                supportFormatsDialog.show(supportFragmentManager, "SUPPORT_FORMATS_DIALOG")

                supportFormatsDialog.setList(supportFormatsList)
            }
        }

        binding.tvRejectTimes.setOnClickListener {
            if (!taskRejectTimesDialog.isAdded) {
                taskRejectTimesDialog.show(supportFragmentManager, "TASK_REJECT_TIMES_DIALOG")

                taskRejectTimesDialog.setRejectExecutionTimes(rejectExecutionTimes)
            }
        }

        /**
         * 禁止评论 动态
         */
        binding.btnForbidComment.setOnCheckedChangeListener { _, isChecked ->
            disableComment = if (isChecked) 1 else 0
        }

        /**
         * 执行人可见
         */
        binding.btnExecutorVisible.setOnCheckedChangeListener { _, isChecked ->
            executorVisible = if (isChecked) 1 else 0
        }

        /**
         * 禁止拖拽视频进度条
         */
        binding.btnProgressDragEnable.setOnCheckedChangeListener { _, isChecked ->
            disableVideoProgress = if (isChecked) 1 else 0
        }

        /**
         * 任务完成人数排名
         */
        binding.btnCoinConfigAmount.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Ranking on shows the N selector and the N text with the current goldTopNum.
                goldTopLimit = 1

                binding.llCoinGetSelect.visibility = View.VISIBLE

                binding.tvGoldLimitShow.visibility = View.VISIBLE

                binding.tvCoinGetLimit.text = goldTopNum.toString()
                if (!isStoreMode && !isAssociateMode) {
                    binding.tvGoldLimitShow.text = getString(R.string.lib_task_task_gold_limit_show_member, goldTopNum)
                } else {
                    binding.tvGoldLimitShow.text = getString(R.string.lib_task_task_gold_limit_show_store, goldTopNum)
                }
            } else {
                goldTopLimit = 0
                // Turning ranking off also resets N to 1.
                goldTopNum = 1

                binding.llCoinGetSelect.visibility = View.GONE

                binding.tvGoldLimitShow.visibility = View.GONE
            }
        }

        // Changing N is blocked while modifying.
        binding.llCoinGetSelect.setOnClickListener {
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
                return@setOnClickListener
            }
            if (!taskCoinGetConfigLimitsDialog.isAdded) {
                taskCoinGetConfigLimitsDialog.show(supportFragmentManager, "TASK_COIN_GET")

                taskCoinGetConfigLimitsDialog.setCoinGetConfigLimits(goldTopNum)
            }
        }

        binding.btnSubmitRangeLimit.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.llInStoreRangeLimit.visibility = View.VISIBLE

                val person = if (storeExecuteLimitWeb == 1) getString(R.string.lib_task_personal_mobile_hint) else getString(R.string.lib_task_infinite)
                // Turning the limit on restores the text, using "100" when no distance is set;
                // turning it off resets the mode to 1 and the distance to "0", which the result
                // reports as off.
                if (storeExecuteDistance == "0") {
                    storeExecuteDistance = "100"
                }
                binding.tvInStoreLimit.text = getString(R.string.lib_task_str_in_store_range_unit, storeExecuteDistance, person)
            } else {
                binding.llInStoreRangeLimit.visibility = View.GONE
                storeExecuteLimitWeb = 1
                storeExecuteDistance = "0"
            }
        }
        binding.llInStoreRangeLimit.setOnClickListener {
            if (!storeLimitRangeDialog.isAdded) {
                storeLimitRangeDialog.show(supportFragmentManager, "STORE_LIMIT_RANGE_DIALOG")
                // Same "100" default as the switch, so the dialog is not seeded with distance "0".
                if (storeExecuteDistance == "0") {
                    storeExecuteDistance = "100"
                }
                storeLimitRangeDialog.setData(storeExecuteLimitWeb, storeExecuteDistance)
            }
        }
    }

    /**
     * Appends one entry per format code 1 to 5, checked when requireUploadAttachment contains that
     * digit; for example "2,5" checks xls and zip.
     */
    private fun setSupportFormatsList() {
        supportFormatsList.add(TaskSupportFormatsItemEntity(1, getString(R.string.lib_task_str_support_formats_doc), requireUploadAttachment.contains("1")))
        supportFormatsList.add(TaskSupportFormatsItemEntity(2, getString(R.string.lib_task_str_support_formats_xls), requireUploadAttachment.contains("2")))
        supportFormatsList.add(TaskSupportFormatsItemEntity(3, getString(R.string.lib_task_str_support_formats_ppt), requireUploadAttachment.contains("3")))
        supportFormatsList.add(TaskSupportFormatsItemEntity(4, getString(R.string.lib_task_str_support_formats_pdf), requireUploadAttachment.contains("4")))
        supportFormatsList.add(TaskSupportFormatsItemEntity(5, getString(R.string.lib_task_str_support_formats_zip), requireUploadAttachment.contains("5")))
    }

    /**
     * 选择执行任务要求上传图片数量dialog
     * @param atLeastCount 至少上传图片数量
     * @param atMostCount 至多上传图片数量
     */
    private fun showSelectPicCountDialog(atLeastCount: Int, atMostCount: Int) {
        // A new picker per tap, seeded with the current range; confirm stores both bounds and
        // refreshes the texts.
        taskSelectPicCountNewFragment = TaskSelectPicCountNewFragment(atLeastCount, atMostCount, object : TaskSelectPicCountNewFragment.OnConfirmClickListener {
            override fun onConfirm(atLeastCount: Int, atMostCount: Int) {
                this@TaskConfigActivity.atLeastPicCount = atLeastCount
                this@TaskConfigActivity.attachMaxLimit = atMostCount
                setTaskPicAtLeastCount(atLeastCount, atMostCount)
            }
        })
        taskSelectPicCountNewFragment.show(supportFragmentManager, "selectPicCount")
        // Set after show; back presses and outside touches then do not close the picker.
        taskSelectPicCountNewFragment.isCancelable = false
    }

    /**
     * 设置界面上图片 视频张数范围
     * @param mAtLeastCount 至少图片数量
     */
    private fun setTaskPicAtLeastCount(mAtLeastCount: Int, mAtMostCount: Int) {
        "$mAtLeastCount - $mAtMostCount".also { binding.tvCount.text = it }
        // A minimum of 0 selects the wording without a lower bound: 0 and 9 read as at most 9,
        // while 2 and 9 read as at least 2 and at most 9.
        if (mAtLeastCount > 0) {
            binding.tvPicCountRange.text = getString(R.string.lib_task_task_pic_count_at_least_number_at_most_number, mAtLeastCount, mAtMostCount)
        } else {
            binding.tvPicCountRange.text = getString(R.string.lib_task_task_pic_count_at_least_zero_at_most_number, mAtMostCount)
        }
    }

    /**
     * Back goes through setDataAndFinish, like the toolbar back icon, so leaving always returns a
     * result.
     */
    override fun onBackPressed() {
        onNavigationClick()
    }

    /**
     * Saves the settings and finishes; the return value is false in every case.
     */
    override fun onNavigationClick(): Boolean {
        setDataAndFinish()
        return false
    }

    /**
     * Packs the fields under the key names read by getIntentData and finishes with RESULT_OK, so
     * every exit counts as a confirmed change. Mode flags such as isModify and the configuration
     * JSON are not written back.
     */
    private fun setDataAndFinish() {
        val data = Intent()
        data.putExtra("INTENT_KEY_BOOLEAN_isConfigure", isConfigure)
        data.putExtra("INTENT_KEY_INT_TASK_DESC_REQUIRE", taskDescRequire)
        data.putExtra("INTENT_KEY_INT_INSPECTION_DESC_REQUIRE", inspectionDescRequire)
        data.putExtra("INTENT_KEY_INT_ISCONFIGURE_COUNT", atLeastPicCount)
        data.putExtra("INTENT_KEY_INT_ATTACH_MAX_LIMIT_COUNT", attachMaxLimit)
        data.putExtra("INTENT_KEY_INT_CANNOT_OVERDUE_EXECUTION", cannotOverdueExecution)
        data.putExtra("INTENT_KEY_INT_OVERDUE_TASKDEFAULTCLOSE", overdueTaskDefaultClose)
        // The overdue window is sent only when overdue execution is forbidden and the window
        // switch is on, for example 5 in that case and 0 otherwise, even though initViews leaves
        // the field at 1 or more.
        data.putExtra("INTENT_KEY_INT_OVERDUE_EXECUTION_TIME", if (binding.btnSwitchExpiredCanExecute.isChecked && cannotOverdueExecution == 1) overdueExecutionTime else 0)
        data.putExtra("INTENT_KEY_INT_CANNOT_EXECUTE_AGAIN", cannotExecuteAgain)
        // Reject times are sent as 0 whenever cannotExecuteAgain is 0.
        data.putExtra("INTENT_KEY_INT_REJECT_EXECUTION_TIMES", if (cannotExecuteAgain != 0) rejectExecutionTimes else 0)
        data.putExtra("INTENT_KEY_INT_STRONG_REMIND_TYPE", strongReminderType)
        data.putExtra("INTENT_KEY_INT_ENABLE_INAPPLICABLE", enableInapplicable)
        data.putExtra("INTENT_KEY_INT_ENABLE_INAPPLICABLE_COMMENT", enableInapplicableComment)
        data.putExtra("INTENT_KEY_INT_ENABLE_REJECT", enableReject)
        data.putExtra("INTENT_KEY_BOOLEAN_IS_READ_TASK", isReadTask)
        data.putExtra("INTENT_KEY_STRING_ATTACH_REQUIRE_UPLOAD_FORMAT", requireUploadAttachment)
        data.putExtra("INTENT_KEY_INT_DISABLE_COMMENT", disableComment)
        data.putExtra("INTENT_KEY_INT_EXECUTOR_IS_VISIBLE", executorVisible)
        data.putExtra("INTENT_KEY_STRING_STORE_RANGE_DISTANCE", storeExecuteDistance)
        data.putExtra("INTENT_KEY_INT_STORE_RANGE_LIMIT_WEB", storeExecuteLimitWeb)
        data.putExtra("INTENT_KEY_BOOLEAN_DISABLE_VIDEO_PROGRESS_BAR_OPERATION", disableVideoProgress)
        data.putExtra("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N", goldTopLimit)
        data.putExtra("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N_COIN", goldTopNum)
        //设置成功，带数据回退
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * 选择执行任务选择标签dialog
     */
    private fun showSelectLabelDialog() {
        // Built anew per tap over the shared hour lists; the list height is set to 200 dp.
        modeSelectFragment = TaskValueSelectFragment(allDataList, selectLabelList, null, "SINGLE", binding.tvHourLimitTitle.text.toString(), object : TaskValueSelectFragment.OnConfirmClickListener {
            override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                selectLabelList = chooseAllList.toMutableList()
                // Recovers the hour from the label: "5 <hour text>" minus the hour text, trimmed,
                // gives "5" and then 5. This depends on labels being built as number, space, hour
                // text.
                overdueExecutionTime = chooseAllList[0].name!!.replace(getString(R.string.lib_task_task_within_hour), "").trim().toInt()
                binding.tvHourLimit.text = chooseAllList[0].name
            }
        })
        modeSelectFragment.listHeight = DeviceUtils.dp2px(this, 200)
        modeSelectFragment.show(supportFragmentManager, "select_limit_time")
    }

    private fun showSelectStrongRemindTypeDialog() {
        // Created once and reused; later taps only show it again when it is not already added.
        if (strongRemindTypeFragment == null) {
            strongRemindTypeFragment = TaskValueSelectFragment(allStrongRemindTypeList, selectStrongRemindTypeList, null, "SINGLE", binding.tvRemoveRemindTip.text.toString(), object : TaskValueSelectFragment.OnConfirmClickListener {
                override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                    selectStrongRemindTypeList = chooseAllList.toMutableList()
                    binding.tvRemoveRemindType.text = chooseAllList[0].name
                    strongReminderType = chooseAllList[0].id
                }
            })
            strongRemindTypeFragment!!.listHeight = DeviceUtils.dp2px(this, 200)
        }

        if (!strongRemindTypeFragment!!.isAdded) {
            strongRemindTypeFragment!!.show(supportFragmentManager, "select_force_remind_type")
        }
    }
}
