package com.teldatro.libtask.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskChild
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskRelationModel
import com.teldatro.model.calendar.TaskRemindTime
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.SelectStartEndTimeView
import com.teldatro.widget.TimePeriodPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 任务创建 - Activity
 */
class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView?, TaskCreatePresenter?, ActivityTaskCreateBinding?>(), ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {


    /**
     * 编辑任务和复制任务的特殊处理
     */
    private fun initModifyTaskViews() {
        if (isModify) {
            binding.tvTitle.text = getString(R.string.lib_task_btn_edit)
        } else if (isForward) {
            binding.tvTitle.text = getString(R.string.lib_task_task_forward_task)
        }
        binding.etName.setText(taskDetailVo!!.taskName)
        // Rich mode needs both a non-empty richRemark and openRichTextRemark == 1. In every other
        // case the plain remark is used, and its length feeds the 5000-character counter.
        isRichMode = !StringUtils.isEmpty(taskDetailVo!!.richRemark) && taskConfiguration!!.openRichTextRemark == 1
        changeTextEditMode()
        if (isRichMode) {
            richTextSource = taskDetailVo!!.richRemark //备注
            setRichText()
        } else {
            binding.etContent.setText(taskDetailVo!!.remark) //备注
            binding.tvLimit.setText(getString(R.string.lib_task_str_limit_length_5000, taskDetailVo!!.remark.length))
        }
        // Precedence is executorSelectType 7 → 2, then a non-empty executorsFilters → 1, otherwise
        // 0. The result indexes storeModeRangeTypeArray, which starts empty, so that array must
        // already hold at least three entries.
        run { selectedRangeModeType = if (taskDetailVo!!.executorSelectType != null && taskDetailVo!!.executorSelectType == 7) 2 else if (taskDetailVo!!.executorsFilters != null && taskDetailVo!!.executorsFilters.isNotEmpty()) 1 else 0 }
        binding.taskCreateExecuteStoreRangeMode.setContent(
            storeModeRangeTypeArray!![selectedRangeModeType]
        )
        //截取时间信息
        if (isDraft) {
            // Drafts are always reopened as one-off tasks, whatever their period flag says.
            selectedTaskType = 0
            //草稿
            //提前把服务器时间转为系统时间，然后正常处理
            if (taskDetailVo!!.startTime != null && taskDetailVo!!.endTime != null) {
                lStartDate = simpleDateFormat!!.format(taskDetailVo!!.startTime.toLong())
                lEndDate = simpleDateFormat!!.format(taskDetailVo!!.endTime.toLong())
                startTimeStr = sdf24!!.format(taskDetailVo!!.startTime.toLong())
                endTimeStr = sdf24!!.format(taskDetailVo!!.endTime.toLong())
                startDateTimeStamp = taskDetailVo!!.startTime.toLong()
                endDateTimeStamp = taskDetailVo!!.endTime.toLong()

                //开始时间改为当前时间，结束时间早于开始时间则顺延7天
                startTimeStr = TimeUtil.getYMD4()
                // For a draft, only the start moves to the current time; the saved end is kept.
                // ":00" adds seconds to the minute-precision string before it is parsed.
                // lStartDate still holds the saved start date.
                startDateTimeStamp = TimeUtil.dateToStamp("$startTimeStr:00")
                binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(
                    this@TaskCreateActivity, "$startTimeStr:00", "$endTimeStr:00"
                )
                if (startDateTimeStamp > endDateTimeStamp) {
                    // 7 * 86400 * 1000L = 604,800,000 ms, which is seven days. The multiplication
                    // is done in Long because of the 1000L factor. For example, a start of
                    // 1,700,000,000,000 gives an end of 1,700,604,800,000.
                    endDateTimeStamp = startDateTimeStamp + 7 * 86400 * 1000L
                    endTimeStr = sdf24!!.format(endDateTimeStamp)
                    binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(
                        this@TaskCreateActivity, "$startTimeStr:00", "$endTimeStr:00"
                    )
                }
                binding.taskCreateStartTime.text = wrapText(startTimeStr)
                binding.taskCreateEndTime.text = wrapText(endTimeStr)
            } else {
                // A draft missing either time falls back to initSelectDate(30); copies below use
                // initSelectDate(7).
                initSelectDate(
                    30
                )
            }
            initLooper()
        } else {
            if (isCopy) {
                initSelectDate(
                    7
                )
            } else {
                // When editing or forwarding, the saved start and end are used unchanged. Unlike
                // drafts, an end in the past is not pushed forward.
                lStartDate = simpleDateFormat!!.format(taskDetailVo!!.startTime.toLong())
                lEndDate = simpleDateFormat!!.format(taskDetailVo!!.endTime.toLong())
                startTimeStr = sdf24!!.format(taskDetailVo!!.startTime.toLong())
                endTimeStr = sdf24!!.format(taskDetailVo!!.endTime.toLong())
                startDateTimeStamp = taskDetailVo!!.startTime.toLong()
                endDateTimeStamp = taskDetailVo!!.endTime.toLong()
            }
            selectedTaskType = if (taskDetailVo!!.isPeriod != null && taskDetailVo!!.isPeriod == 1) 1 else 0
            binding.taskCreateLooperLayout.setContent(missionType!![selectedTaskType])
            if (selectedTaskType == 1) {
                // A periodic task sets isCreateTemplate, and that makes the relation step below
                // read templateRelations instead of taskRelations.
                isCreateTemplate = true
            }
            when (selectedTaskType) {
                0 -> {
                    binding.taskCreateLooperMissionLayout.visibility = View.GONE
                    binding.taskCreateStartTime.text = wrapText(startTimeStr)
                    binding.taskCreateEndTime.text = wrapText(endTimeStr)
                    binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(
                        this@TaskCreateActivity, "$startTimeStr:00", "$endTimeStr:00"
                    )
                }
                1 -> {
                    // Splits the cron string on single spaces and reads fields 3 and 5, so it
                    // needs at least six fields. In the six-field Quartz layout, field 5 is
                    // day-of-week (type 0) and field 3 is day-of-month (type 1). If both are set,
                    // day-of-month wins because it is checked second. If neither is set,
                    // selectedDateType and selectedDateIds keep their earlier values, which
                    // default to "1,2,3,4,5,6,7".
                    val cron = taskDetailVo!!.cron.split(" ").toTypedArray()
                    if (cron[5] != "*") {
                        selectedDateType = 0
                        selectedDateIds = cron[5]
                    }
                    if (cron[3] != "*") {
                        selectedDateType = 1
                        selectedDateIds = cron[3]
                    }
                    binding.taskCreateLooperMissionLayout.visibility = View.VISIBLE
                    binding.taskCreateLooperPeriodLayout.setContent(
                        loopTitle!![selectedDateType]
                    )
                    binding.taskCreateLooperLayout.setContent(
                        missionType!![selectedTaskType]
                    )
                    timePeriodPicker = TimePeriodPicker(
                        this, this, selectedDateIds, selectedDateType, true
                    )
                    bottomSheetDialog = BottomSheetDialog(
                        this
                    )
                    bottomSheetDialog!!.setContentView(timePeriodPicker!!)
                    bottomSheetDialog?.setCanceledOnTouchOutside(false)
                    // Drops the last three characters (the seconds), so "08:30:00" becomes
                    // "08:30". The stored time must have at least three characters.
                    lStartTime = taskDetailVo!!.dayStartTime.substring(
                        0, taskDetailVo!!.dayStartTime.length - 3
                    )
                    lEndTime = taskDetailVo!!.dayEndTime.substring(
                        0, taskDetailVo!!.dayEndTime.length - 3
                    )
                    if (selectStartEndTimeView == null) {
                        selectStartEndTimeView = SelectStartEndTimeView(this)
                    }
                    selectStartEndTimeView?.setLayoutTime(lStartTime, lEndTime)
                    binding.taskCreateExecutorPeriodLayout.setContent("$lStartTime-$lEndTime")
                    // Periodic tasks restart from today when updatedTaskDefaultClose is set,
                    // otherwise from tomorrow. The end date always comes from periodEndTime.
                    lStartDate = if (updatedTaskDefaultClose) {
                        simpleDateFormat!!.format(
                            Calendar.getInstance().timeInMillis
                        )
                    } else { //创建默认+1
                        val currentTime = Calendar.getInstance()
                        currentTime.add(Calendar.DAY_OF_MONTH, +1)
                        simpleDateFormat!!.format(currentTime.timeInMillis)
                    }
                    lEndDate = simpleDateFormat!!.format(taskDetailVo!!.periodEndTime.toLong())
                    binding.taskCreateStartTime.text = wrapText(lStartDate)
                    binding.taskCreateEndTime.text = wrapText(lEndDate)
                    // Measures from 00:00:00 on the start day to 24:00:00 on the end day, so both
                    // boundary days count in full.
                    binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(
                        this@TaskCreateActivity, "$lStartDate 00:00:00", "$lEndDate 24:00:00"
                    )
                }
                else -> {
                }
            }
        }
        // taskType 1 hides the checker, role-limit and check-time rows.
        if (taskDetailVo!!.taskType != null && taskDetailVo!!.taskType == 1) {
            binding.taskCreateCheckerLayout.visibility = View.GONE
            binding.llLimitRoleLayout.visibility = View.GONE
            binding.llLimitCheckTime.visibility = View.GONE
        }
        setSelectedPersons()
        // With no execute modes available, every executor and store selector row is hidden.
        if (allExecuteModeList.isEmpty()) {
            binding.taskCreateExecuteMode.visibility = View.GONE
            binding.taskCreateExecutorLayout.visibility = View.GONE
            binding.taskCreateExecuteStore.visibility = View.GONE
            binding.taskCreateRoleLayout.visibility = View.GONE
            binding.taskCreateMemberLayout.visibility = View.GONE
            binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
        }
        //执行角色
        if (taskDetailVo?.inspectorFilters != null && taskDetailVo?.inspectorFilters!!.isNotEmpty()) {
            if (!ListUtils.isEmpty(taskDetailVo!!.inspectorFilters)) {
                val list = taskDetailVo!!.inspectorFilters
                val entityList = mutableListOf<TaskSelectValueItemEntity>()
                for (entity in list) {
                    val taskSelectValueItemEntity =
                        TaskSelectValueItemEntity((entity.objectId ?: 0), entity.objectName)
                    taskSelectValueItemEntity.isChecked = true
                    entityList.add(taskSelectValueItemEntity)
                }
                // A non-empty inspector list means only specific roles are allowed, so "all roles"
                // is switched off. A null objectId is stored as 0.
                selectCheckAllRole = false
                curSelectCheckRoleList.clear()
                curSelectCheckRoleList.addAll(entityList)
                binding.tvLimitOrNotRoleName.visibility = View.INVISIBLE
                binding.llLimitRole.visibility = View.VISIBLE
                val sb = listToString(entityList, "、")
                binding.tvLimitRole.text = sb
            } else {
                this.setSelectCheckAllRoleUI()
            }
        }
        //处理标签
        if (taskDetailVo?.allTaskLabel != null && taskDetailVo?.allTaskLabel!!.isNotEmpty()) {
            if (!StringUtils.isBlank(taskDetailVo!!.lableId)) {
                val lableId = taskDetailVo!!.lableId
                val lableIdLists = lableId.split(",").toTypedArray()
                val builder = StringBuilder()
                taskLabelList = taskDetailVo!!.allTaskLabel
                selectLabelList.clear()
                for (idStr in lableIdLists) {
                    for (taskLabelModel in taskDetailVo!!.allTaskLabel) {
                        // lableId is a comma-separated list. Blank pieces, such as the one after a
                        // trailing comma, are skipped. A non-numeric piece makes toInt throw. The
                        // break adds each id at most once even if allTaskLabel repeats it, but an
                        // id repeated in lableId is added once per repetition.
                        if (!StringUtils.isBlank(idStr) && idStr.toInt() == taskLabelModel.id) {
                            builder.append(taskLabelModel.labelName).append(",")
                            selectLabelList.add(
                                TaskSelectValueItemEntity(
                                    0, taskLabelModel.labelName
                                )
                            )
                            break
                        }
                    }
                }
                // Removes the trailing comma, so "A,B," becomes "A,B". If no id matched, the label
                // row is hidden.
                if (builder.isNotEmpty()) {
                    binding.taskCreateLabel.setContent(
                        builder.subSequence(
                            0, builder.length - 1
                        ).toString()
                    )
                    binding.taskCreateLabel.visibility = View.VISIBLE
                } else {
                    binding.taskCreateLabel.visibility = View.GONE
                }
            } else {
                binding.taskCreateLabel.visibility = View.GONE
            }
        }
        //处理重要程度
        when (taskDetailVo!!.importance) {
            0 -> {
                mCurrentImportance = 0
                binding.taskCreateImportance.setContentWithIcon(
                    this, R.string.lib_task_task_create_imporance_normal, R.drawable.rw_ico_normal, R.color.text_333333
                )
            }
            1 -> {
                mCurrentImportance = 1
                binding.taskCreateImportance.setContentWithIcon(
                    this, R.string.lib_task_task_create_imporance_middle, R.drawable.rw_ico_important, R.color.text_333333
                )
            }
            2 -> {
                mCurrentImportance = 2
                binding.taskCreateImportance.setContentWithIcon(
                    this, R.string.lib_task_task_create_imporance_high, R.drawable.rw_ico_veryimportant, R.color.text_333333
                )
            }
        }
        initImportanceView()

        //表单
        // taskExtendInfo有值代表是表单任务
        if (taskDetailVo?.taskExtendInfo != null) {
            binding.taskCreateForm.visibility = View.VISIBLE
            if (VersionUtil.getInstance(
                    this@TaskCreateActivity
                )?.isBigCaring == true
            ) {
                //大关爱隐藏掉
                binding.ivAddForm.visibility = View.GONE
            } else {
                binding.ivAddForm.visibility = View.VISIBLE
            }
            // Form tasks and execution details are exclusive. With a form, the detail list is
            // cleared and hidden. Without one, -1 and empty strings mark "no form".
            selectedFormId = taskDetailVo?.taskExtendInfo?.formId ?: -1
            selectedFormVersion = taskDetailVo?.taskExtendInfo?.formVersion ?: ""
            selectedFormName = taskDetailVo?.taskExtendInfo?.formName ?: ""
            binding.taskCreateForm.setContent(selectedFormName)
            setDefaultFormList()
            binding.taskExecutionDetail.visibility = View.GONE
            binding.taskExecutionDetail.setContent("")
            mExecutionDetailList.clear()
            binding.taskQuestionnaire.visibility = View.GONE
        } else {
            binding.taskCreateForm.visibility = View.GONE
            binding.ivAddForm.visibility = View.GONE
            selectedFormId = -1
            selectedFormVersion = ""
            selectedFormName = ""
            binding.taskExecutionDetail.visibility = View.VISIBLE
            // This reads questionLinkUrlList as it stands before this method adds the thirdPartyId
            // link further down.
            binding.taskQuestionnaire.visibility = if (!ListUtils.isEmpty(questionLinkUrlList)) View.VISIBLE
                else View.GONE
        }
        setConfigData()

        //提醒
        if (taskDetailVo!!.taskNotifies != null) {
            if (taskDetailVo!!.taskNotifies.isNotEmpty()) {
                val details = mContext.resources.getStringArray(R.array.task_remind_time_list).toList()
                for (tasks in taskDetailVo!!.taskNotifies) {
                    val notifyType = tasks.notifyType
                    // notifyType values 1–3 map to the first three entries of
                    // task_remind_time_list, so that array needs at least three items. Types 4 and
                    // 5 show the absolute notifyTime. Any other type falls back to the first
                    // entry.
                    var taskName: String = when (notifyType) {
                        1 -> details[0]
                        2 -> details[1]
                        3 -> details[2]
                        4, 5 -> sdfShow!!.format(Date(tasks.notifyTime.toLong()))
                        else -> details[0]
                    }
                    remindTimeList.add(
                        TaskRemindTime(taskName, true, notifyType)
                    )
                }
            }
        }
        //附件
        initImageSize()
        val taskAttach = taskDetailVo!!.taskAttach
        if (taskAttach != null && taskAttach.isNotEmpty()) {
            val picList = mutableListOf<PicBo>()
            for (tasks in taskDetailVo!!.taskAttach) {
                val picBo = PicBo(tasks)
                picBo.path = tasks.url
                // For drafts, only pictures and videos from taskAttach reach the grid; draft files
                // are taken from attachments below instead. For other tasks, media goes to
                // netPicBos and everything else to netAttachBos, which is shown below with path
                // "NET_RESOURCE" and its url.
                if (isDraft) {
                    picBo.url = tasks.url
                    if (tasks.isVideo == 1 || tasks.isPicture == 1) {
                        picList.add(picBo)
                    }
                } else {
                    picBo.isFromNet = true
                    if (tasks.isVideo == 1 || tasks.isPicture == 1) {
                        netPicBos.add(picBo)
                    } else {
                        netAttachBos.add(picBo)
                    }
                }
            }
            if (isDraft) {
                setModifyOrDraftGridView(picList)
            } else {
                setModifyOrDraftGridView(netPicBos)
            }
        } else {
            initGridView()
        }

        //草稿附件
        if (isDraft) {
            if (!ListUtils.isEmpty(taskDetailVo!!.attachments)) {
                for (attachment in taskDetailVo!!.attachments) {
                    val attaType = MimeUtils.getAttrType(attachment.attachNames)
                    val handoverBookAttachmentBo = HandoverBookAttachmentBo()
                    handoverBookAttachmentBo.setPath(attachment.attachmentUrls)
                    handoverBookAttachmentBo.setAttaType(attaType)
                    handoverBookAttachmentBo.setName(attachment.attachNames)
                    handoverBookAttachmentBo.setType("1")
                    showAttach(handoverBookAttachmentBo)
                }
            }
        } else {
            //非草稿，把netAttachBos中的数据传给showAttach
            if (netAttachBos.isNotEmpty()) {
                for (picBo in netAttachBos) {
                    val attaType = MimeUtils.getAttrType(picBo.fileName)
                    val handoverBookAttachmentBo = HandoverBookAttachmentBo()
                    handoverBookAttachmentBo.setPath("NET_RESOURCE")
                    handoverBookAttachmentBo.setAttaType(attaType)
                    handoverBookAttachmentBo.setName(picBo.fileName)
                    handoverBookAttachmentBo.setType("1")
                    handoverBookAttachmentBo.url = picBo.url
                    showAttach(handoverBookAttachmentBo)
                }
            }
        }

        //子任务
        if (!ListUtils.isEmpty(taskDetailVo!!.subTaskDetail)) {
            for (detail in taskDetailVo!!.subTaskDetail) {
                val task = TaskChild()
                task.taskName = detail.taskName
                task.remark = detail.remark
                task.startTime = detail.startTime
                task.endTime = detail.endTime
                task.isAtAll = detail.isAtAll
                val details = detail.taskUsersList
                val realUsers = mutableListOf<User>()
                for (vo in details) {
                    val user = User()
                    user.id = vo.userId
                    user.showName = vo.userName
                    user.shortName = vo.shortName
                    realUsers.add(user)
                }
                task.executorsUser = realUsers
                childTaskList.add(task)
            }
        }

        //链接任务
        if (!ListUtils.isEmpty(taskDetailVo!!.taskUrls)) {
            linkUrlList.addAll(taskDetailVo!!.taskUrls)
            setLinkUrlList()
        } else {
            binding.taskCreateLink.visibility = View.GONE
        }

        //问卷链接
        if (!StringUtils.isEmpty(taskDetailVo!!.thirdPartyId)) {
            if (taskDetailVo!!.thirdPartyType != null && taskDetailVo!!.thirdPartyType == 2) {
                questionLinkUrlList.add(taskDetailVo!!.thirdPartyId)
                setQuestionnaireLinkUrlList()
            }
        }

        //关联任务
        relationTaskList.clear()
        val taskRelations = if (isCreateTemplate) {
            taskDetailVo!!.templateRelations
        } else {
            taskDetailVo!!.taskRelations
        }
        if (!ListUtils.isEmpty(taskRelations)) {
            relationTaskList.addAll(taskRelations)
        }
        setRelationTaskUi()

        //执行明细
        showExecuteDetailLayout(taskDetailVo!!.taskType != null && taskDetailVo!!.taskType == 0)
        if (!ListUtils.isEmpty(taskDetailVo!!.executionDetails)) {
            for (info in taskDetailVo!!.executionDetails) {
                //将之前本地图片数据清除
                info.localPics.clear()
                if (!ListUtils.isEmpty(info.urlList)) {
                    for (url in info.urlList) {
                        val picBo = PicBo()
                        picBo.url = url
                        // Draft pictures are not marked as coming from the network; pictures from
                        // saved tasks are.
                        picBo.isFromNet = !isDraft
                        picBo.type = if (MimeUtils.getAttrType(url) == "image") 90 else 99
                        info.localPics.add(picBo)
                    }
                }
            }
            mExecutionDetailList.clear()
            mExecutionDetailList.addAll(taskDetailVo!!.executionDetails)
            // Only updated when there are execution details; otherwise the current value is kept.
            enableDetailComment = taskDetailVo!!.enableDetailComment
        }
        setExecutionDetail()

        //编辑任务的时候隐藏掉检查人布局
        if (isModify) {
            // Editing never shows the inspector row, even though the other task fields are filled
            // in above.
            binding.taskPublishInspectorLayout.visibility = View.GONE
        }
    }

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var enableDetailComment = false
    private var endDateTimeStamp: Long = 0
    private var endTimeStr: String? = null
    private var isCopy = false
    private var isCreateTemplate = false
    private var isDraft = false
    private var isForward = false
    private var isModify = false
    private var isRichMode = false
    private var lEndDate: String? = null
    private var lStartDate: String? = null
    private var mCurrentImportance = 0
    private var selectStartEndTimeView: SelectStartEndTimeView? = null
    private var selectedDateType = 0
    private var selectedRangeModeType = 0
    private var selectedTaskType = 0
    private var startDateTimeStamp: Long = 0
    private var startTimeStr: String? = null
    private var taskDetailVo: TaskDetailVo? = null
    private var timePeriodPicker: TimePeriodPicker? = null
    private var updatedTaskDefaultClose = false
    /**
     * Date-only format for lStartDate and lEndDate; sdf24 keeps minutes and sdfShow formats
     * absolute reminder times.
     */
    private val simpleDateFormat = SimpleDateFormat(
        DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault()
    )
    private val sdfShow = SimpleDateFormat(
        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_CN.value, Locale.getDefault()
    )
    private val sdf24 = SimpleDateFormat(
        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM.value, Locale.getDefault()
    )
    private var missionType: Array<String> = arrayOf()
    private var loopTitle: Array<String> = arrayOf()
    private var storeModeRangeTypeArray: Array<String> = arrayOf()
    /**
     * By default all seven days are selected and the period covers the whole day.
     */
    private var selectedDateIds = "1,2,3,4,5,6,7"
    private var lStartTime = "00:00"
    private var lEndTime = "23:59"
    private var remindTimeList: MutableList<TaskRemindTime> = ArrayList()
    private var childTaskList: MutableList<TaskChild> = ArrayList()
    private var linkUrlList: MutableList<String> = ArrayList()
    private var questionLinkUrlList: MutableList<String> = ArrayList()
    private val relationTaskList: MutableList<TaskRelationModel> = ArrayList()
    private var taskLabelList: MutableList<TaskLabelModel> = ArrayList()
    private var selectLabelList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    private var allExecuteModeList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    
    private var curSelectCheckRoleList = mutableListOf<TaskSelectValueItemEntity>()
    /**
     * 是否全选
     */
    private var selectCheckAllRole = true

    private val netPicBos: MutableList<PicBo> = ArrayList()
    private val netAttachBos: MutableList<PicBo> = ArrayList()
    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()
    private var taskConfiguration = TaskConfiguration()
    private var richTextSource = ""
    private var selectedFormId = -1
    private var selectedFormVersion = ""
    private var selectedFormName = ""


}
