package com.teldatro.libtask.activity

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.VersionUtil

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(), ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {
    private var endTimeStr: String? = null
    private var startTimeStr: String? = null
    private var isCheckerAtAll = false
    private var selectedTaskType = 0
    private var selectedDateType: Int = 0
    private var lStartDate: String? = null
    private var lEndDate: String? = null
    private var overdueExecutionTime = 0//逾期允许提交 0 否 1是
    private var cannotSubmitAfterRejection = 0//驳回后不允许提交 0 否 1是
    private var strongReminderType = 0//强提醒方式：1 手机通知，2短信通知，3 两者都通知
    private var enableReject = 0//是否开启了可退回
    private var isCreateTemplate: Boolean = false
    private var mTaskType = 0
    private var llQuestionnaire: LinearLayout? = null
    private var loopTitle = arrayOf<String>()
    private var missionType = arrayOf<String>()
    /**
     * 1 means checking is on, 0 off, matching the toggle in showOrHideCheck.
     */
    private var selectedCheckType = 1
    private val checkers: MutableList<User> = ArrayList()
    /**
     * The default execution period covers the whole day.
     */
    private var lStartTime = "00:00"
    private var lEndTime = "23:59"
    private var questionLinkUrlList: MutableList<String> = ArrayList()
    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()
    private var taskConfiguration = TaskConfiguration()
    /**
     * -1 means no form is selected; the version and name are then empty.
     */
    private var selectedFormId = -1
    private var selectedFormVersion = ""
    private var selectedFormName = ""

    private var taskTypeSelectFragment: TaskValueSelectFragment? = null
    private fun showSelectTaskSourceDialog() {
        val allValueItemList = mutableListOf<TaskSelectValueItemEntity>()
        val selectValueItemList = mutableListOf<TaskSelectValueItemEntity>()
        allValueItemList.add(TaskSelectValueItemEntity(0, getString(R.string.lib_task_common_task)))
        // The template option is offered only with this privilege; the ordinary task option is
        // always listed.
        if (LoginUtils.isPrivileges("TASK_RECURRING_TEMPLATE_MANAGE_ADD")) {
            allValueItemList.add(TaskSelectValueItemEntity(1, getString(R.string.lib_task_model_task)))
        }
        // The preselected item mirrors the current task type.
        if (selectedTaskType == 0) {
            selectValueItemList.add(TaskSelectValueItemEntity(0, getString(R.string.lib_task_common_task)))
        } else {
            selectValueItemList.add(TaskSelectValueItemEntity(1, getString(R.string.lib_task_model_task)))
        }
        taskTypeSelectFragment = TaskValueSelectFragment(allValueItemList, selectValueItemList, null, "SINGLE",
            binding.taskCreateLooperLayout.title ?: "", object : TaskValueSelectFragment.OnConfirmClickListener {
                override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                    // Single mode is expected to return exactly one entry; only the first is read.
                    val localSelectTypeId = chooseAllList[0].id
                    selectedTaskType = localSelectTypeId
                    // The chosen id indexes missionType directly, so ids 0 and 1 must match the
                    // array order.
                    binding.taskCreateLooperLayout.setContent(missionType[selectedTaskType])
                    when (localSelectTypeId) {
                        0 -> {
                            isCreateTemplate = false
                            binding.taskCreateLooperMissionLayout.visibility = View.GONE
                            binding.taskCreateStartTime.text = wrapText(startTimeStr)
                            binding.taskCreateEndTime.text = wrapText(endTimeStr)
                            // Ordinary task times lack seconds, so ":00" is appended to give a
                            // full time string.
                            binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this@TaskCreateActivity, "$startTimeStr:00", "$endTimeStr:00")
                        }

                        1 -> {
                            isCreateTemplate = true
                            // selectedDateType indexes loopTitle, so it must stay within that
                            // array.
                            binding.taskCreateLooperPeriodLayout.setContent(loopTitle[selectedDateType])
                            binding.taskCreateExecutorPeriodLayout.setContent("$lStartTime-$lEndTime")
                            binding.taskCreateLooperMissionLayout.visibility = View.VISIBLE
                            binding.taskCreateStartTime.text = wrapText(lStartDate)
                            binding.taskCreateEndTime.text = wrapText(lEndDate)
                            // Template dates carry no time, so the span runs from the start of the
                            // first day to 24:00 of the last. Equal start and end dates count as
                            // one whole day.
                            binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this@TaskCreateActivity, "$lStartDate 00:00:00", "$lEndDate 24:00:00")
                        }
                    }
                }
            })
        if (!taskTypeSelectFragment!!.isAdded) {
            taskTypeSelectFragment?.show(supportFragmentManager, "selectType")
        }
    }

    /**
     * 切换任务类型UI
     */
    private fun setTaskTypeUI() {
        // Types 0 and 3 share the checking layout, type 1 turns checking, forms and questionnaires
        // off, and any other type only refreshes the questionnaire and related-task rows.
        when(mTaskType){
            0, 3 -> {
                showExecuteDetailLayout(true)
                binding.taskCreateCheckerLayout.visibility = View.VISIBLE
                binding.llLimitCheckTime.visibility = View.VISIBLE
                binding.llLimitRoleLayout.visibility = View.VISIBLE
                binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_14ff9900)
                binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_ff9900)
                binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this,R.color.color_ff9900))
                // Execution detail entries and a selected form are mutually exclusive. When
                // entries exist, the form selection is cleared back to -1 and empty strings.
                if(mExecutionDetailList.isNotEmpty()){
                    binding.taskExecutionDetail.visibility = View.VISIBLE
                    binding.ivAddForm.visibility = View.GONE
                    binding.taskCreateForm.visibility = View.GONE
                    selectedFormId = -1
                    selectedFormVersion = ""
                    selectedFormName = ""
                    if(questionLinkUrlList.isNotEmpty()){
                        binding.taskQuestionnaire.visibility = View.VISIBLE
                    }else{
                        binding.taskQuestionnaire.visibility = View.GONE
                    }
                }else{
                    // A null VersionUtil instance counts as not big-caring, so the add-form button
                    // shows.
                    if (VersionUtil.getInstance(this)?.isBigCaring() == true){
                        binding.ivAddForm.visibility = View.GONE
                    }else{
                        binding.ivAddForm.visibility = View.VISIBLE
                    }
                    // The form row's shown text stands for a chosen form; if it is set, the detail
                    // entries are dropped instead.
                    if (!binding.taskCreateForm.getContent().isNullOrEmpty()) {
                        binding.taskCreateForm.visibility = View.VISIBLE
                        binding.taskExecutionDetail.visibility = View.GONE
                        binding.taskExecutionDetail.setContent("")
                        mExecutionDetailList.clear()
                    }else{
                        binding.taskCreateForm.visibility = View.GONE
                        binding.taskExecutionDetail.visibility = View.VISIBLE
                    }
                    binding.taskQuestionnaire.visibility = View.GONE
                }
                setConfigData()
                setQuestionnaireUi()
                setRelationTaskUi()
            }
            1 -> {
                // Type 1 clears these flags before setConfigData and setConfigRemindData run, so
                // both render the reset values rather than stale ones.
                taskConfiguration.isConfigure = 0
                overdueExecutionTime = 0
                cannotSubmitAfterRejection = 0
                enableReject = 0
                // Only value 2 (SMS only) is changed, to 1 (phone notification); 3 keeps both
                // channels. This runs before setConfigRemindData so the reminder UI shows the
                // result.
                if (strongReminderType == 2) strongReminderType = 1
                showExecuteDetailLayout(false)
                setExecutionDetail()
                setConfigData()
                setConfigRemindData()
                binding.llLimitRoleLayout.visibility = View.GONE
                binding.taskCreateCheckerLayout.visibility = View.GONE
                binding.llLimitCheckTime.visibility = View.GONE
                setSelectCheckAllRoleUI()
                checkers.clear()
                isCheckerAtAll = false
                binding.taskCreateCheckerLayout.setContent("")
                binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
                binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_b2b2b2)
                binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
                binding.ivAddForm.visibility = View.GONE
                binding.taskCreateForm.visibility = View.GONE
                selectedFormId = -1
                selectedFormVersion = ""
                selectedFormName = ""
                binding.taskQuestionnaire.visibility = View.GONE
                llQuestionnaire?.visibility = View.GONE
                questionLinkUrlList.clear()
                setQuestionnaireUi()
                setRelationTaskUi()
            }
            else -> {
                setQuestionnaireUi()
                setRelationTaskUi()
            }
        }

    }

    /**
     * 抽检 === 所有人检查 === 切换
     */
    private fun showOrHideCheck() {
        // The toggle follows the checker row's visibility, not selectedCheckType. A visible row
        // means checking is on and is switched off here.
        if (binding.taskCreateCheckerLayout.visibility == View.VISIBLE) {
            selectedCheckType = 0
            checkers.clear()
            isCheckerAtAll = false
            binding.llLimitRoleLayout.visibility = View.GONE
            binding.taskCreateCheckerLayout.visibility = View.GONE
            binding.llLimitCheckTime.visibility = View.GONE
            setSelectCheckAllRoleUI()
            setQuestionnaireUi()
            binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_b2b2b2)
            binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
        } else {
            selectedCheckType = 1
            binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_14ff9900)
            binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_ff9900)
            binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this,R.color.color_ff9900))
            // Type 1 marks checking as on but keeps the checker rows hidden and the checker list
            // empty.
            if (mTaskType == 1){
                binding.llLimitRoleLayout.visibility = View.GONE
                binding.llLimitCheckTime.visibility = View.GONE
                binding.taskCreateCheckerLayout.visibility = View.GONE
                setSelectCheckAllRoleUI()
                checkers.clear()
                isCheckerAtAll = false
                binding.taskCreateCheckerLayout.setContent("")
            }else{
                binding.taskCreateCheckerLayout.visibility = View.VISIBLE
                binding.llLimitCheckTime.visibility = View.VISIBLE
                // Turning checking back on starts with empty checker text; the list was cleared
                // when it was turned off.
                binding.taskCreateCheckerLayout.setContent("")
                binding.llLimitRoleLayout.visibility = View.VISIBLE
            }

            setQuestionnaireUi()
        }
    }

    private fun showSelectCheckTypeDialog() {
        // Only a value of 1 limits the checker choice; any other value leaves it open.
        val limitRange: Boolean = taskConfiguration.limitSelectionRange == 1
        presenter?.getChecker(checkers, isCheckerAtAll, this, limitRange)
    }

}
