package com.teldatro.libtask.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskChild
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskExpireNotifyBean
import com.teldatro.model.calendar.TaskExpireUnInspectedNotifyBean
import com.teldatro.model.calendar.TaskMessageBeforeDeadlineNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageUnInspectorNotifyTimeBean
import com.teldatro.model.calendar.TaskRemindTime
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.util.ArrayList

/**
 * Screen for creating a task or template. Each setting is chosen on another screen and comes back
 * through onActivityResult, which stores it in these fields and redraws the matching section.
 */
class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(), 
    ITaskCreateView,
    TimePeriodCallback,
    View.OnTouchListener,
    CreateTaskImportanceView.OnImportanceItemClickListener {

    private var disableComment = 0

    //巡检描述是否必填
    private var inspectionDescriptionRequired = 0

    private var cannotSubmitAfterRejection = 0

    /**
     * Starting values here match the fallbacks used when reading the configuration result, so a
     * missing extra restores the default.
     */
    private var atLeastPicCount = 1
    private var attachMaxLimit = 100
    private var overdueExecutionTime = 0

    private var requireUploadAttachment = "0"

    private var taskConfiguration = TaskConfiguration()

    private var rejectTimes = 1
    private var strongReminderType = 0
    private var enableInapplicable = 0
    private var enableInapplicableComment = 0
    private var enableReject = 0
    private var remindTimeList = mutableListOf<TaskRemindTime>()
    private var childTaskList = mutableListOf<TaskChild>()
    private var mTaskType = 0
    private var linkUrlList = mutableListOf<String>()
    private var questionLinkUrlList = mutableListOf<String>()
    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()
    private var executorVisible = 0
    private var storeExecuteLimitWeb = 1
    private var storeExecuteDistance: String? = null
    private var prohibitDragProgressBar = 0
    private var goldTopLimit = 0
    private var goldTopNum = 1
    private var transStartNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transBeforeDeadlineNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transAfterStartNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transUnInspectorNotifyTimeList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    private var transCcList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    private var expireNotifyBean: TaskExpireNotifyBean = TaskExpireNotifyBean()
    private var expireUnInspectedNotifyBean: TaskExpireUnInspectedNotifyBean = TaskExpireUnInspectedNotifyBean()

    private var isRichMode = false
    private var isCreateTemplate = false
    private var taskDescriptionRequired = 0
    private var enableDetailComment = false
    private var richTextSource = ""
    /** 有检查截止时间 */
    private var checkCutOffType = 0
    /**
     * With these defaults the cut-off reads as one day, since unit 3 is shown as days.
     */
    private var checkCutOffTimeNum = 1
    private var checkCutOffTimeUnit = 3

    /**
     * Only 1, 2 and 3 have a label in checkCutOffShow; any other value shows blank text.
     */
    private var checkCutOffAudit = 1

    private fun checkCutOffShow() {
        // A type other than 0 or 1 leaves the cut-off text as it was.
        when (checkCutOffType) {
            0 -> {
                binding!!.tvCheckCutoff.text =  getString(R.string.lib_task_str_task_end_time)
            }
            1 -> {
                if(isCreateTemplate){
                    // Example: num 2 with unit 2 shows the "end after" text, then 2, then the hour
                    // word. A unit outside 1..3 appends nothing after the number.
                    binding!!.tvCheckCutoff.text =  getString(R.string.lib_task_str_task_end_after) + checkCutOffTimeNum + when(checkCutOffTimeUnit){
                        1-> getString(R.string.lib_task_minute)
                        2-> getString(R.string.lib_task_hour_str)
                        3-> getString(R.string.lib_task_day)
                        else -> ""
                    }
                }else{
                    binding!!.tvCheckCutoff.text =  getString(R.string.lib_task_str_task_end_after) + checkCutOffTimeNum + when(checkCutOffTimeUnit){
                        1-> getString(R.string.lib_task_minute)
                        2-> getString(R.string.lib_task_hour_str)
                        3-> getString(R.string.lib_task_day)
                        else -> ""
                    }
                }
            }
        }

        binding!!.tvEndOf.text = when(checkCutOffAudit){
            1 -> getString(R.string.lib_task_str_audit_can)
            2 -> getString(R.string.lib_task_str_audit_not)
            3 -> getString(R.string.lib_task_str_audit_auto)
            else -> ""
        }
        // Choosing option 3 throws away any un-inspected expiry notification set earlier and
        // redraws the reminder section with a fresh default bean.
        if(checkCutOffAudit == 3){
            expireUnInspectedNotifyBean = TaskExpireUnInspectedNotifyBean()
            setConfigRemindData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so every setting keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // picked file
                34 -> {
                    if (data != null) {
                        try {
                            val uri = data.data
                            // A result with no URI gives a null path, which falls through to the
                            // "file deleted" toast below.
                            val path = if (uri != null) FileUtils.getPathFromUri(this, uri) else null
                            if (!StringUtils.isEmpty(path)) {
                                configFile(path!!)
                            } else {
                                ToastUtil.showToast(this, getString(R.string.lib_task_handover_file_has_delete))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast(this, getString(R.string.lib_task_data_error))
                        }
                    }
                }
                // remind times
                40 -> {
                    // Cleared first so a result without data leaves no reminder times. A result
                    // with data replaces the field with the returned list instead of filling it.
                    remindTimeList.clear()
                    if (data != null)
                        remindTimeList = data.extras?.getSerializable("INTENT_TASK_REMIND_TIEM_DATA") as MutableList<TaskRemindTime>
                }
                // child tasks
                41 -> {
                    childTaskList.clear()
                    if (data != null) {
                        childTaskList = data.extras?.getSerializable("INTENT_TASK_CHILD_DATA") as MutableList<TaskChild>
                    }
                }

                // task configuration
                1004 -> {
                    if (data != null) {
                        // Each missing extra falls back to its default, not to the current value.
                        // Example: omitting the attachment limit key resets attachMaxLimit to 100.
                        taskConfiguration.isConfigure = data.extras?.getInt("INTENT_KEY_BOOLEAN_isConfigure", 0) ?: 0
                        taskDescriptionRequired = data.extras?.getInt("INTENT_KEY_INT_TASK_DESC_REQUIRE", 0) ?: 0
                        inspectionDescriptionRequired = data.extras?.getInt("INTENT_KEY_INT_INSPECTION_DESC_REQUIRE", 0) ?: 0
                        atLeastPicCount = data.extras?.getInt("INTENT_KEY_INT_ISCONFIGURE_COUNT", 1) ?: 1
                        attachMaxLimit = data.extras?.getInt("INTENT_KEY_INT_ATTACH_MAX_LIMIT_COUNT", 100) ?: 100
                        taskConfiguration.setCannotOverdueExecution(data.extras?.getInt("INTENT_KEY_INT_CANNOT_OVERDUE_EXECUTION", 0) ?: 0)
                        overdueExecutionTime = data.extras?.getInt("INTENT_KEY_INT_OVERDUE_EXECUTION_TIME", 0) ?: 0
                        taskConfiguration.setOverdueTaskDefaultClose(data.extras?.getInt("INTENT_KEY_INT_OVERDUE_TASKDEFAULTCLOSE", 0) ?: 0)
                        cannotSubmitAfterRejection = data.extras?.getInt("INTENT_KEY_INT_CANNOT_EXECUTE_AGAIN", 0) ?: 0
                        rejectTimes = data.extras?.getInt("INTENT_KEY_INT_REJECT_EXECUTION_TIMES", 1) ?: 1
                        strongReminderType = data.extras?.getInt("INTENT_KEY_INT_STRONG_REMIND_TYPE", 0) ?: 0
                        enableInapplicable = data.extras?.getInt("INTENT_KEY_INT_ENABLE_INAPPLICABLE", 0) ?: 0
                        enableInapplicableComment = data.extras?.getInt("INTENT_KEY_INT_ENABLE_INAPPLICABLE_COMMENT", 0) ?: 0
                        enableReject = data.extras?.getInt("INTENT_KEY_INT_ENABLE_REJECT", 0) ?: 0
                        // Key ends with the cached user id, so each signed-in user keeps a
                        // separate value.
                        EasyDataStore.putData(this, "PREF_KEY_INT_TASK_CANNOT_SUBMIT_AGAIN" + LoginUtils.getCachedUserId(), cannotSubmitAfterRejection) //保存一个全局
                        // The boolean extra becomes task type 1 when true and 0 when false or
                        // absent.
                        mTaskType = if (data.extras?.getBoolean("INTENT_KEY_BOOLEAN_IS_READ_TASK", false) == true) 1 else 0
                        requireUploadAttachment = data.extras?.getString("INTENT_KEY_STRING_ATTACH_REQUIRE_UPLOAD_FORMAT", "0") ?: "0"
                        disableComment = data.extras?.getInt("INTENT_KEY_INT_DISABLE_COMMENT", 0) ?: 0
                        executorVisible = data.extras?.getInt("INTENT_KEY_INT_EXECUTOR_IS_VISIBLE", 0) ?: 0
                        // No default here, so a missing key leaves storeExecuteDistance null.
                        storeExecuteDistance = data.extras?.getString("INTENT_KEY_STRING_STORE_RANGE_DISTANCE")
                        storeExecuteLimitWeb = data.extras?.getInt("INTENT_KEY_INT_STORE_RANGE_LIMIT_WEB", 1) ?: 1
                        prohibitDragProgressBar = data.extras?.getInt("INTENT_KEY_BOOLEAN_DISABLE_VIDEO_PROGRESS_BAR_OPERATION", 0) ?: 0
                        goldTopLimit = data.extras?.getInt("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N", 0) ?: 0
                        goldTopNum = data.extras?.getInt("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N_COIN", 1) ?: 1
                        // Called after mTaskType is set so the type UI reflects the returned
                        // value.
                        setTaskTypeUI()
                    }
                    // Runs even without result data. When configuration is off, every execution
                    // detail goes back to attachLimit 1 and attachMaxLimit 100.
                    if (taskConfiguration.isConfigure == 0 && !ListUtils.isEmpty(mExecutionDetailList)) {
                        for (info in mExecutionDetailList) {
                            info.attachLimit = 1
                            info.attachMaxLimit = 100
                        }
                    }
                    // Redraws the configuration section even when no data came back.
                    setConfigData()
                }
                // execution details
                48 -> {
                    mExecutionDetailList.clear()
                    if (data != null) {
                        mExecutionDetailList = data.extras?.getSerializable("INTENT_TASK_EXECUTION_DETAIL_DATA") as ArrayList<TaskExecuteInfo>
                        enableDetailComment = data.extras?.getBoolean("INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT", false) ?: false
                        setExecutionDetail()
                        // An empty detail list also switches both inapplicable options off before
                        // the configuration section is redrawn.
                        if (ListUtils.isEmpty(mExecutionDetailList)) {
                            enableInapplicable = 0
                            enableInapplicableComment = 0
                        }
                        setConfigData()
                        setConfigRemindData()
                    }
                }
                // reminder settings
                1006 -> {
                    if (data != null) {
                        val startNotifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON")
                        // Each list is replaced by a newly parsed list when its JSON is present,
                        // and cleared when the JSON is missing or empty.
                        if (!StringUtils.isEmpty(startNotifyTimeJson)) {
                            transStartNotifyTimeList = JSON.parseArray(startNotifyTimeJson, TaskMessageNotifyTimeBean::class.java)
                        } else {
                            transStartNotifyTimeList.clear()
                        }
                        val afterStartNotifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON")
                        if (!StringUtils.isEmpty(afterStartNotifyTimeJson)) {
                            transAfterStartNotifyTimeList = JSON.parseArray(afterStartNotifyTimeJson, TaskMessageBeforeDeadlineNotifyTimeBean::class.java)
                        } else {
                            transAfterStartNotifyTimeList.clear()
                        }
                        val beforeDeadlineNotifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON")
                        if (!StringUtils.isEmpty(beforeDeadlineNotifyTimeJson)) {
                            transBeforeDeadlineNotifyTimeList = JSON.parseArray(beforeDeadlineNotifyTimeJson, TaskMessageBeforeDeadlineNotifyTimeBean::class.java)
                        } else {
                            transBeforeDeadlineNotifyTimeList.clear()
                        }
                        val notifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_NOTIFY_TIME_LIST_JSON")
                        if (!StringUtils.isEmpty(notifyTimeJson)) {
                            transNotifyTimeList = JSON.parseArray(notifyTimeJson, TaskMessageNotifyTimeBean::class.java)
                        } else {
                            transNotifyTimeList.clear()
                        }

                        val unInspectorNotifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON")
                        if (!StringUtils.isEmpty(unInspectorNotifyTimeJson)) {
                            transUnInspectorNotifyTimeList = JSON.parseArray(unInspectorNotifyTimeJson, TaskMessageUnInspectorNotifyTimeBean::class.java)
                        } else {
                            transUnInspectorNotifyTimeList.clear()
                        }
                        val ccListJson = data.getStringExtra("INTENT_KEY_STRING_EXECUTE_TIME_LIST_JSON")
                        if (!StringUtils.isEmpty(ccListJson)) {
                            transCcList = JSON.parseArray(ccListJson, TaskMessageUnInspectorNotifyTimeBean::class.java)
                        } else {
                            transCcList.clear()
                        }
                        val expireNotifyBeanJson = data.extras?.getString("INTENT_KEY_STRING_EXPIRE_NOTIFY_OBJECT_JSON", "")
                        // Unlike the lists above, an empty or missing JSON keeps the previous
                        // expire bean instead of resetting it.
                        if (!StringUtils.isEmpty(expireNotifyBeanJson)) {
                            expireNotifyBean = JSON.parseObject(expireNotifyBeanJson, TaskExpireNotifyBean::class.java)
                        }
                        val expireUnInspectedNotifyBeanJson = data.extras?.getString("INTENT_KEY_STRING_UNINSPECTED_NOTIFY_OBJECT_JSON", "")
                        if (!StringUtils.isEmpty(expireUnInspectedNotifyBeanJson)) {
                            expireUnInspectedNotifyBean = JSON.parseObject(expireUnInspectedNotifyBeanJson, TaskExpireUnInspectedNotifyBean::class.java)
                        }
                    }
                    // Redraws reminders even when the result carried no data.
                    setConfigRemindData()
                }
                // task links
                1003 -> {
                    linkUrlList.clear()
                    if (data != null) {
                        // Task links and questionnaire links use the same extra key; only the
                        // request code, 1003 or 1005, tells them apart.
                        linkUrlList = data.extras?.getSerializable("INTENT_TASK_LINK_DATA") as MutableList<String>
                        setLinkUrlList()
                    }
                }
                // questionnaire links
                1005 -> {
                    questionLinkUrlList.clear()
                    if (data != null) {
                        questionLinkUrlList = data.extras?.getSerializable("INTENT_TASK_LINK_DATA") as MutableList<String>
                        setQuestionnaireLinkUrlList()
                    }
                }
                // rich text editor
                201 ->{
                    if (data != null) {
                        // A missing extra becomes an empty string, which still overwrites any
                        // earlier rich text.
                        richTextSource = data.getStringExtra("data") ?: ""
                        Log.e("ToolbarActivity", "body.html: " + StringUtils.getBodyContentFromHtml(richTextSource))
                        // Rich mode is only switched on here, never off. An empty result leaves
                        // the current edit mode as it was.
                        if(!StringUtils.isEmpty(richTextSource)){
                            isRichMode = true
                            changeTextEditMode()
                            setRichText()
                        }
                    }
                }
            }
        }
    }
}
