package com.teldatro.libtask.activity

import android.view.View
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.libtask.widget.CheckCutOffDialog
import com.teldatro.libtask.widget.TaskFormDialog
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskExpireNotifyBean
import com.teldatro.model.calendar.TaskExpireUnInspectedNotifyBean
import com.teldatro.model.calendar.TaskFormModel
import com.teldatro.model.calendar.TaskMessageBeforeDeadlineNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageUnInspectorNotifyTimeBean
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(),
    ITaskCreateView, TimePeriodCallback,
    View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {

    companion object {
        const val INTENT_TASK_MODIFY_BOOLEAN = "INTENT_TASK_MODIFY_BOOLEAN"
        const val INTENT_TASK_FORWARD_BOOLEAN = "INTENT_TASK_FORWARD_BOOLEAN"
        const val INTENT_TASK_COPY_BOOLEAN = "INTENT_TASK_COPY_BOOLEAN"
        const val INTENT_TASK_ID = "INTENT_TASK_ID"

        private const val CUT_OFF_TYPE_FINISH = 0
        private const val CUT_OFF_TYPE_INORDER = 1

        private const val DEFAULT_VALUE_CUT_OFF = 1

        const val UNIT_DAY = 1
    }

    private var transNotifyTimeList: List<TaskMessageNotifyTimeBean>? = ArrayList()
    private var transUnInspectorNotifyTimeList: List<TaskMessageUnInspectorNotifyTimeBean>? = ArrayList()
    private var transCcList: List<TaskMessageUnInspectorNotifyTimeBean>? = ArrayList()
    private var transBeforeDeadlineNotifyTimeList: List<TaskMessageBeforeDeadlineNotifyTimeBean>? = ArrayList()
    private var transStartNotifyTimeList: List<TaskMessageNotifyTimeBean>? = ArrayList()
    private var transAfterStartNotifyTimeList: List<TaskMessageBeforeDeadlineNotifyTimeBean>? = ArrayList()
    private var expireNotifyBean: TaskExpireNotifyBean? = TaskExpireNotifyBean()
    private var expireUnInspectedNotifyBean: TaskExpireUnInspectedNotifyBean? = TaskExpireUnInspectedNotifyBean()

    private var isModify = false
    private var isForward = false
    private var isCopy = false
    private var isDraft = false
    private var isCreateTemplate = false

    private var taskDetailVo: TaskDetailVo? = null
    private var strongReminderType: Int = 0
    private var enableInapplicable: Int = 0
    private var enableInapplicableComment: Int = 0

    private var disableComment: Int = 0
    private var executorVisible: Int = 0

    private var overdueExecutionTime: Int = 0
    private var enableReject: Int = 0
    private var goldTopLimit = 0
    private var prohibitDragProgressBar = 0
    private var taskFormList: List<TaskFormModel>? = null

    //任务 说明是否必填
    private var taskDescriptionRequired = 0

    //巡检 说明是否必填
    private var inspectionDescriptionRequired = 0

    //门店执行 限制在门店执行 1：是 0：否
    private var storeExecuteLimitWeb: Int = 1

    private lateinit var checkCutOffDialog: CheckCutOffDialog
    private lateinit var taskFormDialog: TaskFormDialog

    private lateinit var userMode: TaskSelectValueItemEntity
    private lateinit var storeMode: TaskSelectValueItemEntity
    private lateinit var associateMode: TaskSelectValueItemEntity

    /** 存储选择的执行模式的Type */
    private var selectedRangeModeType: Int = 0

    /** 门店执行模式、执行范围类型 */
    private var storeModeRangeTypeArray = arrayOf<String>()

    /** 是否选择了部门模式 */
    private var isDeptMode: Boolean = false

    /** 巡查-截止时间 */
    private var checkCutOffType = CUT_OFF_TYPE_FINISH
    private var checkCutOffTimeNum = DEFAULT_VALUE_CUT_OFF
    private var checkCutOffTimeUnit = 3
    private var checkCutOffAudit: Int = 1

    /** 表单模式*/
    private var selectedFormId: Int = -1
    private var selectedFormVersion = ""
    private var selectedFormName = ""

    /**元问卷链接列表*/
    private var questionLinkUrlList = mutableListOf<String>()

    /** 图片、视频水印开关 */
    private var needAlbumPicWaterMark = false
    private var needAlbumVideoWaterMark = false
    private var needShootPicWaterMark = false
    private var needShootVideoWaterMark = false

    //设置模式所有数据集合
    private var allExecuteModeList = mutableListOf<TaskSelectValueItemEntity>()
    private var selectExecuteModeList = mutableListOf<TaskSelectValueItemEntity>()

    private var mExecutionDetailList : ArrayList<TaskExecuteInfo> = arrayListOf()

    private var storeExecuteDistance :String? = null

    /** 任务进入门槛*/
    private var goldTopNum :Int = 1


    // 根据打开方式（编辑、再来一单、复制或草稿）初始化页面数据和弹框，并请求配置和表单列表
    private fun setDefault() {

        val intent = intent
        val id = intent.getIntExtra(INTENT_TASK_ID, 0)
        val task = TaskDataHolder.get(id)

        // Modify wins over forward, and forward wins over copy. A stored draft under "task_" plus
        // the user id is loaded only when none of the three flags is set and the stored string is
        // not empty.
        if (intent.getBooleanExtra(INTENT_TASK_MODIFY_BOOLEAN, false)) {
            isModify = true
            taskDetailVo = task?.taskDetailVo
        } else if (intent.getBooleanExtra(INTENT_TASK_FORWARD_BOOLEAN, false)) {
            isForward = true
            taskDetailVo = task?.taskDetailVo
        } else if (intent.getBooleanExtra(INTENT_TASK_COPY_BOOLEAN, false)) {
            isCopy = true
            taskDetailVo = task?.taskDetailVo
        } else {
            if (!StringUtils.isEmpty(EasyDataStore.getData(this, "task_" + cachedUser.id, ""))) {
                isDraft = true
                taskDetailVo = GsonUtils.fromJson<TaskDetailVo>(
                    EasyDataStore.getData(
                        this,
                        "task_" + cachedUser.id,
                        ""
                    ), TaskDetailVo::class.java
                )
            }
        }
        // Template creation reads templateExtend instead of taskExtendInfo; a missing value means
        // not required (0).
        taskDescriptionRequired =
            if (isCreateTemplate) {
                taskDetailVo?.templateExtend?.enableContentRequire ?:0
            } else {
                taskDetailVo?.taskExtendInfo?.enableContentRequire ?: 0
            }
        inspectionDescriptionRequired =
            if (isCreateTemplate) {
                taskDetailVo?.templateExtend?.enableInspectionContent?:0
            } else {
                taskDetailVo?.taskExtendInfo?.enableInspectionContent ?: 0
            }
        overdueExecutionTime = taskDetailVo?.overdueExecutionTime ?: 0
        // Either a missing taskDetailVo or a missing list yields an empty list, so these fields
        // are non-null after this point.
        transNotifyTimeList = taskDetailVo?.let {
            it.notifies
        } ?: run {
            ArrayList()
        }
        transUnInspectorNotifyTimeList = taskDetailVo?.inspectorNotifies ?: run {
            ArrayList()
        }
        transCcList = taskDetailVo?.let {
            it.ccNotifies
        } ?: run {
            ArrayList()
        }

        // 任务开始时提醒执行人：notifyType 可能为负值，取绝对值
        if (!ListUtils.isEmpty(taskDetailVo?.startOfNotifies)) {
            taskDetailVo?.startOfNotifies?.forEach {
                it.notifyType = Math.abs(it.notifyType)
            }
        }
        transStartNotifyTimeList = taskDetailVo?.let {
            it.startOfNotifies
        } ?: run {
            ArrayList()
        }

        transAfterStartNotifyTimeList = taskDetailVo?.let {
            it.afterStartNotifies
        } ?: run {
            ArrayList()
        }
        transBeforeDeadlineNotifyTimeList = taskDetailVo?.let {
            it.appointorNotifies
        } ?: run {
            ArrayList()
        }
        expireNotifyBean = taskDetailVo?.let {
            it.expireNotify
        } ?: run { TaskExpireNotifyBean() }

        expireUnInspectedNotifyBean = taskDetailVo?.let {
            it.expireUnInspectedNotify
        } ?: run { TaskExpireUnInspectedNotifyBean() }

        strongReminderType = taskDetailVo?.strongReminderType ?: 0
        enableInapplicable = taskDetailVo?.enableInapplicable ?: 0 //是否允许不适用
        enableInapplicableComment = taskDetailVo?.taskExtendInfo?.enableInapplicableComment ?: 0 //使用不适用是否需要提交批注
        disableComment = taskDetailVo?.taskExtendInfo?.disableComment ?: 0 //批注开关
        executorVisible = taskDetailVo?.taskExtendInfo?.visible ?: 0 //对执行人和巡检人是否可见
        enableReject = taskDetailVo?.enableReject ?: 0
        prohibitDragProgressBar = taskDetailVo?.taskExtendInfo?.prohibitDragProgressBar ?: 0

        goldTopLimit = taskDetailVo?.taskExtendInfo?.goldTopLimit ?: 0

        // Unlike the other switches, the entry threshold defaults to 1, not 0.
        goldTopNum = taskDetailVo?.taskExtendInfo?.goldTopNum ?: 1


        userMode = TaskSelectValueItemEntity(
            0,
            getString(R.string.lib_task_task_user_execute)
        )
        storeMode = TaskSelectValueItemEntity(
            1,
            getString(R.string.lib_task_task_store_execute)
        )

        associateMode = TaskSelectValueItemEntity(
            2,
            getString(R.string.lib_task_task_associate_execute)
        )
        if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
            allExecuteModeList.add(userMode)
        }

        if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
            allExecuteModeList.add(storeMode)
        }

        // The associate mode is added without a privilege check, so the list is never empty and
        // firstOrNull below always finds a name.
        allExecuteModeList.add(associateMode)

        // With a single mode there is nothing to choose, so the mode is fixed here and the
        // matching layouts are shown or hidden up front.
        if (allExecuteModeList.size == 1) {
            when (allExecuteModeList[0].id) {
                0 -> {
                    isDeptMode = false
                    selectExecuteModeList.add(userMode)
                    binding.taskCreateExecuteMode.setContent(userMode.name)
                    binding.taskCreateExecutorLayout.setVisibility(View.VISIBLE)
                    binding.taskCreateRoleLayout.setVisibility(View.GONE)
                    binding.taskCreateMemberLayout.setVisibility(View.GONE)
                    //自己执行不显示
                    binding.taskCreateExecuteStore.setVisibility(View.GONE)
                    binding.taskCreateExecuteStoreRangeMode.setVisibility(View.GONE)
                }
                1 -> {
                    isDeptMode = true
                    selectExecuteModeList.add(storeMode)
                    binding.taskCreateExecuteMode.setContent(storeMode.name)
                    binding.taskCreateExecutorLayout.setVisibility(View.GONE)
                    //根据当前选中的执行范围类型，并显示出对应的执行范围布局
                    if (selectedRangeModeType == 0) {
                        binding.taskCreateRoleLayout.setVisibility(View.GONE)
                        binding.taskCreateMemberLayout.setVisibility(View.GONE)
                    } else if (selectedRangeModeType == 1) {
                        binding.taskCreateRoleLayout.setVisibility(View.VISIBLE)
                    } else {
                        binding.taskCreateMemberLayout.setVisibility(View.VISIBLE)
                    }
                    binding.taskCreateExecuteStore.setVisibility(View.VISIBLE)
                    binding.taskCreateExecuteStoreRangeMode.setVisibility(View.VISIBLE)
                }
                2 -> {
                    isDeptMode = true
                    selectExecuteModeList.add(storeMode)
                    binding.taskCreateExecuteMode.setContent(storeMode.name)
                    binding.taskCreateExecutorLayout.setVisibility(View.GONE)
                    binding.taskCreateRoleLayout.setVisibility(View.GONE)
                    binding.taskCreateExecuteStore.setVisibility(View.VISIBLE)
                    binding.taskCreateExecuteStoreRangeMode.setVisibility(View.GONE)
                }
            }
        } else {
            binding.taskCreateExecuteMode.setContent(allExecuteModeList.firstOrNull()?.name ?: "")
        }

        // A missing value defaults to 1, which limits execution to the store.
        storeExecuteLimitWeb = taskDetailVo?.taskExtendInfo?.storeExecuteLimitWeb ?: 1

        // A missing distance becomes the string "0", so this field is never null after this point.
        storeExecuteDistance = (taskDetailVo?.taskExtendInfo?.storeExecuteDistance ?: 0).toString()

        //图片水印
        needShootPicWaterMark = CompanyConfigUtils.isOpenPicMark(false, mContext)
        needAlbumPicWaterMark = CompanyConfigUtils.isOpenPicMark(true, mContext)
        //视频水印
        needShootVideoWaterMark = CruiseConfigUtils.isOpenVideoMark(false, mContext)
        needAlbumVideoWaterMark = CruiseConfigUtils.isOpenVideoMark(true, mContext)
        val isDingmingPicMark: Boolean = CompanyConfigUtils.getOpenPicMarkDepartment(this)
        val isDingmingMark: Boolean = isDingmingPicMark || CruiseConfigUtils.getOpenVideoMarkDepartment(this)
        //后台同时开启 图片水印开关和拍摄开关
        if ((needShootPicWaterMark || needAlbumPicWaterMark || needShootVideoWaterMark || needAlbumVideoWaterMark) && isDingmingMark) {
            //清空盯名门店名称缓存
            EasyDataStore.putData(this, "PREF_KEY_STRING_CURRENT_SHOPNAME", "")
            LocationUtils.checkLocationService(this)
        }
        // The dialog result is stored first and the summary is refreshed before the dialog closes.
        checkCutOffDialog = CheckCutOffDialog(this) { type, num, unit, audit ->
            this.checkCutOffType = type
            this.checkCutOffTimeNum = num
            this.checkCutOffTimeUnit = unit
            this.checkCutOffAudit = audit
            checkCutOffShow()
            checkCutOffDialog.dismiss()
        }
        // The dialog cannot be dismissed by back or outside taps; it closes only through its
        // callback.
        checkCutOffDialog.setCancelable(false)

        val overdueInspectionType = taskDetailVo?.overdueInspectionType
        // A null overdueInspectionType also passes this check, so with no task data the block
        // still runs: both times are null, the type falls to CUT_OFF_TYPE_FINISH and
        // checkCutOffAudit keeps its default of 1.
        if (overdueInspectionType != 0) {
            val inspectionTime = taskDetailVo?.timeLimitInspectionTime
            val endtime = taskDetailVo?.endTime
            checkCutOffType =
                if (inspectionTime == endtime) CUT_OFF_TYPE_FINISH else CUT_OFF_TYPE_INORDER
            // Templates store the duration and unit directly, so there is no timestamp difference
            // to take; a missing duration becomes 0 and a missing unit becomes UNIT_DAY.
            if (isCreateTemplate){
                checkCutOffTimeNum = taskDetailVo?.timeLimitInspectionDuration?:0
                checkCutOffTimeUnit = taskDetailVo?.timeLimitInspectionType?: UNIT_DAY
            }else{
                if (inspectionTime != null && endtime!= null){
                    // Only an inspection time later than the end time keeps the in-order type with
                    // a positive duration; an equal or earlier time falls back to
                    // CUT_OFF_TYPE_FINISH.
                    if (inspectionTime.toLong() > endtime.toLong()) {
                        // The difference is read as "<count>-<unit>"; for example "2-1" sets the
                        // count to 2 and the unit to 1, the same value as UNIT_DAY.
                        val inspection = TimeUtil.stampDiff((inspectionTime.toLong() - endtime.toLong()))
                        val inspections = inspection.split("-")
                        checkCutOffTimeNum = inspections[0].toInt()
                        checkCutOffTimeUnit = inspections[1].toInt()
                    }else{
                        checkCutOffType = CUT_OFF_TYPE_FINISH
                    }
                }else{
                    checkCutOffType = CUT_OFF_TYPE_FINISH
                }
            }

            // The audit value is copied from overdueInspectionType, so the same field both enables
            // this block and sets the audit choice.
            taskDetailVo?.overdueInspectionType?.let {
                checkCutOffAudit = it
            }
            checkCutOffShow()
        }
        // The loading dialog opens before the configuration request starts.
        startDialog(getString(R.string.lib_task_dialog_load_message))

        // 获取配置项
        presenter?.getConfig(this)

        binding.taskCreateExecuteStoreRangeMode.setContent(storeModeRangeTypeArray[selectedRangeModeType])

        taskFormDialog = TaskFormDialog(
            this,
            { taskProcessFormModel, taskFormList ->
                this@TaskCreateActivity.taskFormList = taskFormList
                // A chosen form excludes both fixed execution details and questionnaire links, so
                // the details are cleared and the questionnaire row is hidden.
                if (taskProcessFormModel.isChecked) {
                    selectedFormId = taskProcessFormModel.id
                    selectedFormVersion = taskProcessFormModel.versions
                    selectedFormName = taskProcessFormModel.formName
                    binding.taskCreateForm.setContent(taskProcessFormModel.formName)
                    //任务表单流程和固定执行明细相斥
                    binding.taskExecutionDetail.setVisibility(View.GONE)
                    binding.taskExecutionDetail.setContent("")
                    mExecutionDetailList.clear()
                    //表单和元问卷不相容，表单优先
                    binding.taskQuestionnaire.setVisibility(View.GONE)
                } else {
                    // Here -1 and empty strings mean that no form is selected.
                    selectedFormId = -1
                    selectedFormVersion = ""
                    selectedFormName = ""
                    binding.taskCreateForm.setContent("")
                    binding.taskExecutionDetail.setVisibility(View.VISIBLE)
                    // When questionnaire links exist, they take the form's place and the form
                    // entry is hidden.
                    if (questionLinkUrlList.isNotEmpty()) {
                        binding.taskQuestionnaire.setVisibility(View.VISIBLE)
                        binding.taskCreateForm.setVisibility(View.GONE)
                        binding.ivAddForm.setVisibility(View.GONE)
                    } else {
                        binding.taskQuestionnaire.setVisibility(View.GONE)
                    }
                }
                // The UI is refreshed only after every selection field above has been updated.
                setFormUI()
                setConfigData()
                taskFormDialog.dismiss()
            }, {
                taskFormDialog.dismiss()
            }
        )
        // This dialog also closes only through its confirm or cancel callbacks.
        taskFormDialog.setCancelable(false)
        // The form list is requested only after taskFormDialog has been assigned.
        presenter?.getTaskFormList(this)
    }
}
