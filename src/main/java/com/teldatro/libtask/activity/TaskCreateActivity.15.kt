package com.teldatro.libtask.activity

import android.view.View
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.AttachmentVo
import com.teldatro.model.calendar.StoreSelectModel
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskChild
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptRoleInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskExpireNotifyBean
import com.teldatro.model.calendar.TaskExpireUnInspectedNotifyBean
import com.teldatro.model.calendar.TaskExtendInfo
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskMessageBeforeDeadlineNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageUnInspectorNotifyTimeBean
import com.teldatro.model.calendar.TaskRelationModel
import com.teldatro.model.calendar.TaskRemindTime
import com.teldatro.model.calendar.TaskRemindTimeVo
import com.teldatro.model.calendar.TaskSelectUser
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.calendar.TaskStoreMemberFiltersModel
import com.teldatro.model.calendar.TaskStoreMemberModel
import com.teldatro.model.calendar.TaskTemplateExtend
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.ungroup.SimpleShopInfo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(), ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {
    private var cannotSubmitAfterRejection = 0
    private var checkCutOffType = 0
    private var disableComment = 0
    private var enableDetailComment = false
    private var enableInapplicable = 0
    private var enableInapplicableComment = 0
    private var enableReject = 0
    private var endTimeStr: String? = null
    private var executorVisible = 0
    private var goldTopLimit = 0
    private var inspectionDescriptionRequired = 0
    private var isAssociateMode = false
    private var isAtAllStore = false
    private var isCcPersonAtAll = false
    private var isCheckerAtAll = false
    private var isCreateTemplate = false
    private var isDeptMode = false
    private var isExecutorAtAll = false
    private var isForward = false
    private var isFromShopReport = false
    private var isModify = false
    private var isRichMode = false
    private var lEndDate: String? = null
    private var lStartDate: String? = null
    private var mCurrentImportance = 0
    private var mTaskType = 0
    private var overdueExecutionTime = 0
    private var paperModel: ShopReportListModel? = null
    private var prohibitDragProgressBar = 0
    private var selectedDateType = 0
    private var selectedRangeModeType = 0
    private var selectedTaskType = 0
    private var startTimeStr: String? = null
    private var storeExecuteDistance: String? = null
    private var strongReminderType = 0
    private var taskDescriptionRequired = 0
    private var taskDetailVo: TaskDetailVo? = null
    /**
     * sdfUpload formats times for upload, and sdfShow parses times as shown on screen.
     */
    private val sdfUpload = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault())
    private val sdfShow = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_CN.value, Locale.getDefault())
    /**
     * Comma list of period ids. The default selects all seven.
     */
    private var selectedDateIds = "1,2,3,4,5,6,7"
    private var selectedCheckType = 1
    private val executors = mutableListOf<User>()
    private val executeStoresIds = mutableListOf<Int>()
    private val executeStoresInfoList = mutableListOf<SimpleShopInfo>()
    private val checkers = mutableListOf<User>()
    private val ccPerson = mutableListOf<User>()
    /**
     * The default daily window covers the whole day.
     */
    private var lStartTime = "00:00"
    private var lEndTime = "23:59"
    private var remindTimeList = mutableListOf<TaskRemindTime>()
    private var childTaskList = mutableListOf<TaskChild>()
    private var linkUrlList = mutableListOf<String>()
    private var questionLinkUrlList = mutableListOf<String>()
    private val relationTaskList = mutableListOf<TaskRelationModel>()
    private var taskLabelList = mutableListOf<TaskLabelModel>()
    private var selectLabelList = mutableListOf<TaskSelectValueItemEntity>()
    var curSelectRoleList = mutableListOf<TaskSelectValueItemEntity>()
    var curSelectCheckRoleList = mutableListOf<TaskSelectValueItemEntity>()
    var selectAllRole = true
    var selectCheckAllRole = true
    private val actNetPicBos = mutableListOf<PicBo>()
    private val actNetAttachBos = mutableListOf<PicBo>()
    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()
    private var taskConfiguration = TaskConfiguration()
    private var atLeastPicCount = 1
    private var attachMaxLimit = 100
    private var rejectTimes = 1
    private var transStartNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transBeforeDeadlineNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transAfterStartNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transUnInspectorNotifyTimeList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    private var transCcList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    private var expireNotifyBean = TaskExpireNotifyBean()
    private var expireUnInspectedNotifyBean = TaskExpireUnInspectedNotifyBean()
    private var richTextSource = ""
    private var checkCutOffTimeNum = 1
    private var checkCutOffTimeUnit = 3
    private var checkCutOffAudit = 1
    private var requireUploadAttachment = "0"
    /**
     * -1 means no form is selected, as tested when building the upload data.
     */
    private var selectedFormId = -1
    private var selectedFormVersion = ""
    private var selectedFormName = ""
    private var storeExecuteLimitWeb = 1
    private var goldTopNum = 1
    private var storeMemberList = mutableListOf<StoreSelectModel>()

    // 上传数据
    private fun initUploadData(picBoList: List<OssFileModel>?): TaskVo {
        val taskVo = TaskVo().apply {
            creatorId = cachedUser.id
            enterpriseId = cachedUser.groupId?.toInt() ?: 0
            taskName = binding.etName.text.toString()
            // 处理质检人
            if (!StringUtils.isBlank(binding.taskCreateCheckerLayout.content)) {
                if (isCheckerAtAll) {
                    isAtAllz = 1
                } else {
                    inspectorIds = this@TaskCreateActivity.getInspectorIds()
                }
            }

            // 质检部门及岗位
            if (!curSelectCheckRoleList.isEmpty() && !selectCheckAllRole) {
                val list = mutableListOf<TaskDeptRoleInfo>()
                curSelectCheckRoleList.forEach {
                    list.add(TaskDeptRoleInfo().apply {
                        objectId = it.id
                        objectName = it.name ?: ""
                        objectType = 1
                    })
                }
                inspectorFilters = list
            }

            // 处理抄送人
            if (!StringUtils.isBlank(binding.taskCreateCcPersonLayout.content)) {
                if (isCcPersonAtAll) {
                    isAtAllc = 1
                } else {
                    ccpersonIds = getCcPersonIds()
                }
            }

            // 开启发布管理时的发布审核人
            if (taskConfiguration.publishManagement == 1 && !StringUtils.isBlank(binding.taskPublishInspectorLayout.content)) {
                publishInspectorIds = this@TaskCreateActivity.getPublishInspectorIds()
            }

            taskType = mTaskType

            // 处理表单是否开启
            if (selectedFormId == -1) {
                if (isCreateTemplate) {
                    if (taskDetailVo?.templateExtend != null) {
                       this@TaskCreateActivity.taskDetailVo?.templateExtend?.enableContentRequire = taskDescriptionRequired
                       this@TaskCreateActivity.taskDetailVo?.templateExtend?.enableInspectionContent = inspectionDescriptionRequired
                       this@TaskCreateActivity.taskDetailVo?.templateExtend?.enableInapplicableComment = enableInapplicableComment
                       templateExtend = this@TaskCreateActivity.taskDetailVo?.templateExtend
                    } else {
                        templateExtend = TaskTemplateExtend(
                           0,
                            null,
                            null,
                            null,
                            enableContentRequire = taskDescriptionRequired,
                            enableInspectionContent = inspectionDescriptionRequired,
                            enableInapplicableComment = enableInapplicableComment
                        )
                    }
                }else {
                    if (taskDetailVo?.taskExtendInfo != null) {
                       this@TaskCreateActivity.taskDetailVo?.taskExtendInfo?.enableContentRequire = taskDescriptionRequired
                       this@TaskCreateActivity.taskDetailVo?.taskExtendInfo?.enableInspectionContent = inspectionDescriptionRequired
                       this@TaskCreateActivity.taskDetailVo?.taskExtendInfo?.enableInapplicableComment = enableInapplicableComment
                       taskExtendInfo = this@TaskCreateActivity.taskDetailVo?.taskExtendInfo
                    } else {
                        taskExtendInfo = TaskExtendInfo(
                           0,
                            null,
                            null,
                            null,
                            enableContentRequire = taskDescriptionRequired,
                            enableInspectionContent = inspectionDescriptionRequired,
                            enableInapplicableComment = enableInapplicableComment
                        )
                    }
                }
            } else {
               if (isCreateTemplate) {
                  templateExtend = TaskTemplateExtend(
                       taskDetailVo?.templateExtend?.id ?: 0,
                       this@TaskCreateActivity.selectedFormId,
                       this@TaskCreateActivity.selectedFormVersion,
                       this@TaskCreateActivity.selectedFormName
                   )
               } else {
                  taskExtendInfo = TaskExtendInfo(
                       taskDetailVo?.taskExtendInfo?.id ?: 0,
                       this@TaskCreateActivity.selectedFormId,
                       this@TaskCreateActivity.selectedFormVersion,
                       this@TaskCreateActivity.selectedFormName
                   )
               }
            }

            if (selectedTaskType == 1) {//周期任务
                isPeriod = 1
                periodType = selectedDateType
                periodContent = selectedDateIds
                // Pads the daily window to whole seconds, so the default 00:00–23:59 becomes
                // 00:00:00–23:59:59 and the last minute is included.
                dayStartTime = "$lStartTime:00"
                dayEndTime = "$lEndTime:59"
                startTime = lStartDate.toString()
                endTime = lEndDate.toString()
            } else {
                isPeriod = 0
                // The start and end strings have no seconds. :00 and :59 make the end minute
                // inclusive.
                startTime = "$startTimeStr:00"
                endTime = "$endTimeStr:59"
            }

            if (!selectLabelList.isEmpty()) {
                val builder = StringBuilder()
                selectLabelList.forEach { selectModel ->
                    for (labelModel in taskLabelList) {
                        if (labelModel.labelName == selectModel.name) {
                            builder.append(labelModel.id).append(",")
                            break
                        }
                    }
                }
                // Drops the trailing comma, so labels whose ids are 3 and 7 give "3,7". Labels are
                // matched by name, and only the first label with that name counts.
                lableId = builder.subSequence(0, builder.length - 1).toString()
            }

            if (isRichMode) {
                richRemark = StringUtils.getBodyContentFromHtml(richTextSource)
                remark = StringUtils.getTextContentFromHtml(richTextSource)
            } else {
                richRemark = ""
                remark = if (!StringUtils.isBlank(binding.etContent.text.toString())) {
                    binding.etContent.text.toString()
                } else {
                    ""
                }
            }

            val taskAttachList = mutableListOf<TaskAttach>()
            val attachmentVoList = mutableListOf<AttachmentVo>()

            val uploadStepInfoList = mutableListOf<TaskExecuteInfo>()
            mExecutionDetailList.forEachIndexed { index, taskExecuteInfo ->
                val uploadStepInfo = TaskExecuteInfo().also {
                    it.id = taskExecuteInfo.id
                    // sort is the position in the list, so the order on screen is the order sent.
                    it.sort = index
                    it.remark = taskExecuteInfo.remark
                    it.richRemark = taskExecuteInfo.richRemark
                    it.tag = taskExecuteInfo.tag
                    it.attachLimit = taskExecuteInfo.attachLimit
                    it.attachMaxLimit = taskExecuteInfo.attachMaxLimit
                    it.notifyType = taskExecuteInfo.notifyType
                    it.pointInTimes = taskExecuteInfo.pointInTimes
                    it.appointNotifyTimes = taskExecuteInfo.appointNotifyTimes
                    it.needReturnContent = taskExecuteInfo.needReturnContent
                }

                // Only pictures already on the server keep their url here. Newly uploaded ones
                // reach their step through picBoList by tag.
                if (taskExecuteInfo.localPics.isNotEmpty()) {
                    taskExecuteInfo.localPics.forEach {
                        if (it.isFromNet) {
                            uploadStepInfo.urlList.add(it.url)
                        }
                    }
                }

                uploadStepInfoList.add(uploadStepInfo)
            }

            if (!ListUtils.isEmpty(picBoList)) {
                picBoList!!.forEach { picBo ->
                    if(StringUtils.isEmpty(picBo.extra2)) {
                        // Type 4 files go to the attachment list with all spaces removed from the
                        // name. Every other type goes to taskAttach.
                        if (picBo.type != 4) {
                            taskAttachList.add(TaskAttach(picBo))
                        } else {
                            val fileName = picBo.extra.replace(" ", "")
                            attachmentVoList.add(AttachmentVo(fileName, picBo.url))
                        }
                    } else {
                        // A file with extra2 belongs to a step and goes to every step whose tag
                        // equals extra2. Files without extra2 are task-level.
                        uploadStepInfoList.forEach { step ->
                            if (step.tag == picBo.extra2) {
                                step.urlList.add(picBo.url)
                            }
                        }
                    }
                }
            }

            // When editing, original steps whose id no longer appears in the current list are
            // appended with deleted = 1 and their old content. New steps have a null id and never
            // match.
            if (isModify) {
                if (!ListUtils.isEmpty(taskDetailVo!!.executionDetails)) {
                    val deleteStepInfoList = mutableListOf<TaskExecuteInfo>()
                    taskDetailVo!!.executionDetails.forEach {
                        var isDeleted = true
                        uploadStepInfoList.forEach { stepInfo ->
                            if (stepInfo.id != null) {
                                if (stepInfo.id == it.id) {
                                    isDeleted = false
                                    // return@forEach only ends this inner lambda call, so the scan
                                    // carries on; isDeleted stays false once any current step has
                                    // the same id.
                                    return@forEach
                                }
                            }
                        }

                        if (isDeleted) {
                            deleteStepInfoList.add(TaskExecuteInfo().also { step ->
                                step.id = it.id
                                step.deleted = 1
                                step.remark = it.remark
                                step.richRemark = it.richRemark
                                step.urlList = it.urlList
                            })
                        }
                    }
                    uploadStepInfoList.addAll(deleteStepInfoList)
                }
            }

            if (actNetPicBos.isNotEmpty()) { //判断是否是从网络拿下来的附件
                actNetPicBos.forEach {
                    taskAttachList.add(TaskAttach(it))
                }
            }

            if (actNetAttachBos.isNotEmpty()) { //判断是否是从网络拿下来的附件
                actNetAttachBos.forEach {
                    attachmentVoList.add(AttachmentVo(it.fileName, it.url))
                }
            }

            if (taskAttachList.isNotEmpty()) {
                taskAttach = taskAttachList
            }

            if (attachmentVoList.isNotEmpty()) {
                attachments = attachmentVoList
            }

            // Set to 1 only if some step is not deleted. The list may hold nothing but deletions,
            // and then 0 is sent along with them.
            if (!ListUtils.isEmpty(uploadStepInfoList)) {
                isExecutionDetail = 0
                uploadStepInfoList.forEach {
                    if (it.deleted == 0) {
                        isExecutionDetail = 1
                        return@forEach
                    }
                }
                enableDetailComment = this@TaskCreateActivity.enableDetailComment
                executionDetails = arrayListOf()
                executionDetails.addAll(uploadStepInfoList)
            } else {
                isExecutionDetail = 0
            }

            // When steps exist, the task-level limits reset to 0..100 because each step carries
            // its own. Without steps, the task uses the screen's limits and inapplicable is off.
            if (!ListUtils.isEmpty(mExecutionDetailList)) {
                attachLimit = 0
                attachMaxLimit = 100
                enableInapplicable = this@TaskCreateActivity.enableInapplicable
            } else {
                attachLimit = atLeastPicCount
                attachMaxLimit = this@TaskCreateActivity.attachMaxLimit
                enableInapplicable = 0
            }

            // Chosen executors or "all" take precedence over department and associate mode. Store
            // mode is 2 for associate mode and 1 for department mode.
            if (this@TaskCreateActivity.executors.isEmpty() && !isExecutorAtAll) { //没有选择执行人，判断是否为部门操作
                if (isDeptMode || isAssociateMode) {
                    isStoreMode = if (isAssociateMode) 2 else 1
                    taskDeps = executeStoresIds
                    if (selectedRangeModeType == 1) {
                        // Filters are sent only when some roles are picked and "all roles" is off.
                        // Otherwise an empty filter list is sent.
                        if (!curSelectRoleList.isEmpty() && !selectAllRole) {
                            val selectFilters = mutableListOf<TaskDeptRoleInfo>()
                            curSelectRoleList.forEach role@{
                                // Gives the lookup below an empty list to scan when the loaded
                                // detail has no executor filters.
                                if (taskDetailVo?.executorsFilters == null) {
                                    taskDetailVo?.executorsFilters = ArrayList()
                                }
                                taskDetailVo?.executorsFilters?.forEach { filter ->
                                    if (filter.objectId == it.id) {
                                        selectFilters.add(TaskDeptRoleInfo().apply {
                                            // Carries over the id of the existing filter with this
                                            // objectId, so a kept role is sent with its old id and
                                            // a new role with none.
                                            id = taskDetailVo?.executorsFilters?.find { model ->
                                                model.objectId == it.id
                                            }?.id
                                            objectId = it.id
                                            objectName = it.name ?: ""
                                            objectType = 1
                                        })
                                        // Jumps to the next role once a match is added, so the
                                        // fallback add below runs only for roles with no existing
                                        // filter. No role is added twice.
                                        return@role
                                    }
                                }
                                selectFilters.add(TaskDeptRoleInfo().apply {
                                    objectId = it.id
                                    objectName = it.name ?: ""
                                    objectType = 1
                                })
                            }
                            executorsFilters = selectFilters
                            executorSelectType = 4
                        } else {
                            executorsFilters = arrayListOf()
                            executorSelectType = 4
                        }
                        // 全部门店@
                        if (isAtAllStore) {
                            groupId = cachedUser.groupId?.toInt() ?: 0
                        }
                    } else if (selectedRangeModeType == 2) {
                        executorSelectType = 7
                        // Range mode 2 sends, per store, the ids of the selected members only. A
                        // store with none selected gets an empty list.
                        selectDepExecutors = storeMemberList.map { TaskStoreMemberModel().apply {
                            objectId = it.storeId
                            executors = it.storeMembers.filter { model->model.isSelected }.map { it.id }
                        } }
                    } else {
                        executorSelectType = 4
                    }
                }
            } else {
                if (isExecutorAtAll) {
                    isAtAll = 1
                } else {
                    executors = this@TaskCreateActivity.getExecutorIds()
                }
            }

            // Only 0, 1 and 2 are copied. Any other value leaves importance at the TaskVo default.
            when (mCurrentImportance) {
                0 -> importance = 0
                1 -> importance = 1
                2 -> importance = 2
            }

            if (remindTimeList.isNotEmpty()) {
                val uploadTimeList = mutableListOf<TaskRemindTimeVo>()
                remindTimeList.forEach {
                    try {
                        // Only types 4 and 5 carry a time, converted from the display format to
                        // the upload format. A time that fails to parse drops that reminder, and
                        // the rest are still sent.
                        if (it.type == 4 || it.type == 5) {
                            val date = sdfShow.parse(it.time)
                            val formatTime = date?.let { t -> sdfUpload.format(t) }
                            uploadTimeList.add(TaskRemindTimeVo(formatTime, it.type))
                        } else {
                            uploadTimeList.add(TaskRemindTimeVo("", it.type))
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                taskNotifies = uploadTimeList
            }

            if (isFromShopReport) {
                // paperModel must be set whenever isFromShopReport is true.
                storeReportId = paperModel!!.paperId
                isStoreReport = 1
            }

            if (isModify) {
                // A periodic task being edited is sent as updateTaskId, and a one-off task as
                // taskId.
                if (taskDetailVo?.isPeriod != null && taskDetailVo?.isPeriod == 1) {
                    updateTaskId = taskDetailVo?.id
                } else {
                    taskId = taskDetailVo?.id
                }
            }

            // Child tasks are edited in place and take creatorId, enterpriseId, isPeriod,
            // importance and inspectors from the parent. This block must stay after those parent
            // fields are set above.
            if (childTaskList.isNotEmpty()) {
                childTaskList.forEach {
                    if (it.isAtAll != null && it.isAtAll == 1) {
                        it.executorsUser?.clear()
                    } else {
                        it.executors = it.executorsUser.mapNotNull { model -> model.id }
                    }
                    it.creatorId = creatorId
                    it.enterpriseId = enterpriseId
                    it.isPeriod = isPeriod
                    it.importance = importance
                    // 处理质检人
                    if (!StringUtils.isBlank(binding.taskCreateCheckerLayout.content)) {
                        if (isCheckerAtAll) {
                            it.isAtAllz = 1
                        } else {
                            it.inspectorIds = inspectorIds
                        }
                    }
                }
                subTasks = childTaskList
            }

            if (linkUrlList.isNotEmpty()) {
                taskUrls = linkUrlList
            }

            // Only the first question link is used, and only if it is not empty.
            if (questionLinkUrlList.isNotEmpty() && !StringUtils.isEmpty(questionLinkUrlList[0])) {
                thirdPartyId = questionLinkUrlList[0]
                thirdPartyType = 2
            }

            if (isForward) {
                sourceTaskId = taskDetailVo?.id
                sourceStartTime = sdfUpload.format(taskDetailVo?.startTime?.toLong())
                sourceEndTime = sdfUpload.format(taskDetailVo?.endTime?.toLong())
            }

            if (isCreateTemplate) {
                if (taskDetailVo?.isPeriod != null && taskDetailVo?.isPeriod == 1) {
                    sourceTaskId = taskDetailVo?.id
                }
                if (isDeptMode) {
                    taskDeps = executeStoresIds
                    selectExecutors = executeStoresInfoList.map {
                        TaskSelectUser().apply {
                            objectId = it.id
                            objectName = it.name
                            // openStatus 2 is kept as state 2. Null or any other value becomes 1.
                            state = if (it.openStatus != null && it.openStatus == 2) 2 else 1
                            taskRoleType = 1
                        } }
                    when {
                        isAssociateMode -> executorSelectType = 4
                        selectedRangeModeType == 1 || selectedRangeModeType == 0 -> {
                            executorSelectType = 4
                        }
                        selectedRangeModeType == 2 -> {
                            executorSelectType = 7
                            selectDepExecutors = storeMemberList.map { TaskStoreMemberModel().apply {
                                objectId = it.storeId
                                objectName = it.storeName
                                executorsFilters = it.storeMembers.filter {model->model.isSelected }.map { TaskStoreMemberFiltersModel().apply {
                                    objectId = it.id
                                    objectName = it.name
                                } }
                            } }
                        }
                    }
                } else {
                    executorSelectType = 1
                    selectExecutors = this@TaskCreateActivity.executors.map { TaskSelectUser().apply {
                        objectId = it.id
                        objectName = it.showName
                        taskRoleType = 1
                    } }
                }
                selectInspectors = checkers.map { TaskSelectUser().apply {
                    objectId = it.id
                    objectName = it.showName
                    taskRoleType = 2
                } }
                ccSelectType = 1
                selectCcpersons = ccPerson.map { TaskSelectUser().apply {
                    objectId = it.id
                    objectName = it.showName
                    taskRoleType = 3
                } }
                // Overdue inspection type is 0 whenever time-limited inspection is off in
                // configuration.
                if (taskConfiguration.openTimeLimitInspection == 0) {
                    overdueInspectionType = 0
                } else {
                    overdueInspectionType = checkCutOffAudit
                }
                timeLimitInspectionDuration = checkCutOffTimeNum
                timeLimitInspectionType = checkCutOffType
            } else {
                if (taskConfiguration.openTimeLimitInspection == 0) {
                    overdueInspectionType = 0
                } else {
                    overdueInspectionType = checkCutOffAudit
                }
                // Cut-off type 0 makes the inspection deadline the task end itself.
                timeLimitInspectionTime = if (checkCutOffType == 0) {
                    "$endTimeStr:59"
                } else {
                    // Unit 1 is minutes, 2 is hours, anything else is days. For example, 2 days is
                    // 2 * 60 * 60 * 1000 * 24 = 172,800,000 ms, added to the end time at second
                    // :59.
                    val timeInterval = when (checkCutOffTimeUnit) {
                        1 -> checkCutOffTimeNum * 60 * 1000
                        2 -> checkCutOffTimeNum * 60 * 60 * 1000
                        else -> checkCutOffTimeNum * 60 * 60 * 1000 * 24
                    }
                    TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.getTime("yyyy-MM-dd HH:mm:ss", "$endTimeStr:59") + timeInterval)
                }
            }
            inspectorSelectType = selectedCheckType
            isConfigure = taskConfiguration.isConfigure
            cannotOverdueExecution = taskConfiguration.cannotOverdueExecution
            overdueTaskDefaultClose = taskConfiguration.overdueTaskDefaultClose
            cannotSubmitAfterRejection = this@TaskCreateActivity.cannotSubmitAfterRejection
            if (isCreateTemplate) {
                // Guarantees an extend object for the limits below. limitType = 1 is set only when
                // it has to be created here.
                if (templateExtend == null) {
                    templateExtend = TaskTemplateExtend(taskDetailVo?.templateExtend?.id
                        ?: 0, null, null, null, limitType = 1)
                }
                templateExtend.regressesCountLimit = this@TaskCreateActivity.rejectTimes
                templateExtend.cannotSubmitAfterRejection = this@TaskCreateActivity.cannotSubmitAfterRejection
                templateExtend.disableComment = this@TaskCreateActivity.disableComment
                templateExtend.enableInspectionContent = this@TaskCreateActivity.inspectionDescriptionRequired
                templateExtend.prohibitDragProgressBar = this@TaskCreateActivity.prohibitDragProgressBar
                templateExtend.goldTopLimit = this@TaskCreateActivity.goldTopLimit
                templateExtend.goldTopNum = this@TaskCreateActivity.goldTopNum
                templateExtend.visible = this@TaskCreateActivity.executorVisible
                // Distance is sent only in department mode. storeExecuteDistance must hold an
                // integer string.
                if (isDeptMode && null != this@TaskCreateActivity.storeExecuteDistance){
                    templateExtend.storeExecuteDistance = this@TaskCreateActivity.storeExecuteDistance!!.toInt()
                    templateExtend.storeExecuteLimitWeb = this@TaskCreateActivity.storeExecuteLimitWeb
                }
            } else {
                if (taskExtendInfo == null) {
                    taskExtendInfo = TaskExtendInfo(taskDetailVo?.taskExtendInfo?.id ?: 0, null, null, null, limitType = 1)
                }
                taskExtendInfo.regressesCountLimit = this@TaskCreateActivity.rejectTimes
                taskExtendInfo.cannotSubmitAfterRejection = this@TaskCreateActivity.cannotSubmitAfterRejection
                taskExtendInfo.disableComment = this@TaskCreateActivity.disableComment
                taskExtendInfo.enableInspectionContent = this@TaskCreateActivity.inspectionDescriptionRequired
                taskExtendInfo.visible = this@TaskCreateActivity.executorVisible
                taskExtendInfo.prohibitDragProgressBar = this@TaskCreateActivity.prohibitDragProgressBar
                taskExtendInfo.goldTopLimit = this@TaskCreateActivity.goldTopLimit
                taskExtendInfo.goldTopNum = this@TaskCreateActivity.goldTopNum
                if (isDeptMode && null != this@TaskCreateActivity.storeExecuteDistance){
                    taskExtendInfo.storeExecuteDistance = this@TaskCreateActivity.storeExecuteDistance!!.toInt()
                    taskExtendInfo.storeExecuteLimitWeb = this@TaskCreateActivity.storeExecuteLimitWeb
                }
            }

            overdueExecutionTime = this@TaskCreateActivity.overdueExecutionTime
            strongReminderType = this@TaskCreateActivity.strongReminderType

            // 计划开始时间
            if (!ListUtils.isEmpty(transStartNotifyTimeList) && selectedTaskType == 0) {
                transStartNotifyTimeList.forEach {
                    // Flips positive start notify types to negative, mutating the list in place.
                    // The > 0 check keeps a second call from flipping them back, so repeated
                    // submits send the same signs.
                    if (it.notifyType > 0) it.notifyType = -it.notifyType
                }
                startOfNotifies = transStartNotifyTimeList.toList()
            }

           // 开始后
            if (!ListUtils.isEmpty(transAfterStartNotifyTimeList) && selectedTaskType == 0) {
                afterStartNotifies = transAfterStartNotifyTimeList.toList()
            }

            // 截止前
            if (!ListUtils.isEmpty(transBeforeDeadlineNotifyTimeList) && selectedTaskType == 0) {
                appointorNotifies = transBeforeDeadlineNotifyTimeList.toList()
            }

            // 提醒
            if (!ListUtils.isEmpty(transNotifyTimeList)) {
                notifies = transNotifyTimeList.toList()
            }

            // 质检提醒
            if (!ListUtils.isEmpty(transUnInspectorNotifyTimeList)) {
                inspectorNotifies = transUnInspectorNotifyTimeList.toList()
            }

            // 抄送提醒
            if (!ListUtils.isEmpty(transCcList)) {
                ccNotifies = transCcList.toList()
            }

            // 未执行提醒
            expireNotify = expireNotifyBean

            // 未质检提醒
            expireUnInspectedNotify = expireUnInspectedNotifyBean

            enableReject = this@TaskCreateActivity.enableReject

            // When configuration is off, this overrides every attachment limit set earlier, on the
            // task and on each step, with 0..100. It must run after executionDetails is filled.
            if (isConfigure == 0) {
                attachLimit = 0
                attachMaxLimit = 100
                if (!ListUtils.isEmpty(executionDetails)) {
                    executionDetails.forEach {
                        it.attachLimit = 0
                        it.attachMaxLimit = 100
                    }
                }
            }

            attachmentLimit = requireUploadAttachment

            //taskRelations
            if (relationTaskList.isNotEmpty()) {
                if (isCreateTemplate) {
                    templateRelations = relationTaskList
                } else {
                    taskRelations = relationTaskList
                }
            }
        }
        return taskVo
    }
}
