package com.teldatro.libtask.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.libtask.widget.CheckCutOffDialog
import com.teldatro.libtask.widget.TaskFormDialog
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskExpireNotifyBean
import com.teldatro.model.calendar.TaskExpireUnInspectedNotifyBean
import com.teldatro.model.calendar.TaskFormModel
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskMessageBeforeDeadlineNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageUnInspectorNotifyTimeBean
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.ungroup.User
import com.teldatro.shopreport.activity.ShopReportEditWebActivity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.dialog.CalendarAndTimeSelectDialog
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen for creating or editing a task. It collects times, forms, links, reminders and
 * configuration, passes them to child screens as extras or JSON, and reads their results by
 * request code (201, 48, 1003 to 1006).
 */
class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(), ITaskCreateView,
    TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {

    // 任务类型
    private var mTaskType = 0

    /**
     * Parses with the default locale, so the resulting timestamps are local time.
     */
    private val sdf24: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM.value, Locale.getDefault())


    /**
     * Cached roles; while empty, the role layout triggers a fetch.
     */
    private val allRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()

    private var taskConfiguration  = TaskConfiguration()
    // ====================================配置项原始值====================================
    // 是否允许驳回
    private var enableReject = 0
    // 是否允许不适用
    private var enableInapplicable = 0
    // 不适用时是否必填备注
    private var enableInapplicableComment = 0
    // 是否禁止评论
    private var disableComment = 0
    // 是否禁止拖动播放进度条
    private var prohibitDragProgressBar = 0

    // 是否限制排名前N可得金币
    private var goldTopLimit = 0
    // 排名前N可得金币
    private var goldTopNum = 1
    // 是否对执行人可见
    private var executorVisible = 0
    // 店铺签到距离
    private var storeExecuteDistance:String? = null
    // 店铺签到限制位置网页端
    private var storeExecuteLimitWeb = 1

    // 是否是部门任务模式
    private var isDeptMode = false
    // 是否是关联内容
    private var isAssociateMode = false

    // ======================================================================================
    // 驳回时最少图片张数
    private var atLeastPicCount = 1
    // 附件上传限制数量
    private var attachMaxLimit = 100

    // 被驳回多少次后不能再重新执行
    private var cannotSubmitAfterRejection = 0
    // 驳回次数默认为1次
    private var rejectTimes = 1
    // 强提醒类型
    private var strongReminderType = 0

    // 任务开始时间通知时间
    private var transStartNotifyTimeList: MutableList<TaskMessageNotifyTimeBean> = mutableListOf()
    // 截止前提醒时间列表
    private var transBeforeDeadlineNotifyTimeList: MutableList<TaskMessageBeforeDeadlineNotifyTimeBean> = mutableListOf()
    // 开始后提醒时间列表
    private var transAfterStartNotifyTimeList: MutableList<TaskMessageBeforeDeadlineNotifyTimeBean> = mutableListOf()
    // 执行人截止提醒时间
    private var transNotifyTimeList: MutableList<TaskMessageNotifyTimeBean> = mutableListOf()
    // 未检查提醒时间
    private var transUnInspectorNotifyTimeList: MutableList<TaskMessageUnInspectorNotifyTimeBean> = mutableListOf()

    // 抄送时间
    private var transCcList: MutableList<TaskMessageUnInspectorNotifyTimeBean> = mutableListOf()

    // 过期未完成提醒
    private var expireNotifyBean = TaskExpireNotifyBean()
    // 过期未检查提醒
    private var expireUnInspectedNotifyBean = TaskExpireUnInspectedNotifyBean()


    private var popupWindow: CommonPopupWindow? = null

    private var llLabel: LinearLayout? = null

    private var llImportance: LinearLayout? = null

    private var llLink: LinearLayout? = null

    private var llQuestionnaire: LinearLayout? = null

    private var llAttachment: LinearLayout? = null

    private var llRelationTask: LinearLayout? = null


    private lateinit var startTimeDialog: CalendarAndTimeSelectDialog
    private lateinit var endTimeDialog: CalendarAndTimeSelectDialog
    private var startTimeYear = 0
    private var startTimeMonth = 0
    private var startTimeDay = 0
    private var startTimeHour = 0
    private var startTimeMinute = 0
    private var endTimeYear = 0
    private var endTimeMonth = 0
    private var endTimeDay = 0
    private var endTimeHour = 0
    private var endTimeMinute = 0

    /**
     * 0 means not chosen yet. The time layouts reopen their dialog at the stored value only when
     * this is positive.
     */
    private var startDateTimeStamp: Long = 0
    private var endDateTimeStamp: Long = 0
    /**
     * Zero-padded "year-month-day hour:minute", as built in the dialog confirm. ":00" is appended
     * before the duration is computed.
     */
    private var startTimeStr: String? = null
    private var endTimeStr: String? = null


    // 抄送人集合
    private val ccPerson: MutableList<User> = mutableListOf()

    // 自定义配置
    private lateinit var checkCutOffDialog: CheckCutOffDialog
    // 校验参数

    private var checkCutOffType = 0
    // 指定时间数值

    private var checkCutOffTimeNum = 1
    // 指定时间单位

    private var checkCutOffTimeUnit = 3
    // 指定后是否可校验
    private var checkCutOffAudit = 1

    /**
     * Tells showDialog whether the start or the end time is being edited.
     */
    private var isStart = true
    private var isModify = false
    private var linkUrlList: MutableList<String> = mutableListOf()
    private var questionLinkUrlList: MutableList<String> = mutableListOf()

    private var taskDetailVo: TaskDetailVo? = null

    private var selectedTaskType = 0
    private var isFromShopReport = false

    private lateinit var taskFormDialog: TaskFormDialog

    private var isDraft = false
    private var isCopy = false


    private var isRichMode: Boolean = false

    /**
     * Cached labels; while empty, the label item triggers a fetch.
     */
    private var taskLabelList: MutableList<TaskLabelModel> = mutableListOf()

    // 文本与文字混合数据
    private var richTextSource: String = ""


    private var taskFormList: MutableList<TaskFormModel>? = null
    // 已选择的表单

    private var selectedFormId: Int = -1

    /**
     * 任务描述是否必填
     */
    private var taskDescriptionRequired = 0


    private var inspectionDescriptionRequired = 0


    private var enableDetailComment = false

    private var requireUploadAttachment: String = "0"

    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()

    private var overdueExecutionTime = 0

    /**
     * 各项事件监听
     */
    override fun addEvents() {
        setColor()

        binding.ivBack.setOnClickListener {
            // Back finishes only when checkNeedDraft returns false; otherwise the activity stays.
            if (!checkNeedDraft()) {
                ActivityCompat.finishAfterTransition(this)
            }
        }

        binding.ivAddOrClearRichText.setOnClickListener {
            // A 600 ms debounce keeps a double tap from opening the editor twice.
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@setOnClickListener
            }
            // Outside rich mode this opens the editor with "boolean" false, while a tap on the web
            // view opens it with true. Both use request code 201. In rich mode the same button
            // leaves rich mode instead.
            if (!isRichMode) {
                val bundle = Bundle()
                bundle.putBoolean("boolean", false)
                bundle.putBoolean("INTENT_KEY_BOOLEAN_FROM_TASK", true)
                bundle.putString("data", richTextSource)
                readyGoForResult(ShopReportEditWebActivity::class.java, 201, bundle)
            } else {
                isRichMode = false
                changeTextEditMode()
            }
        }

        // Only ACTION_UP opens the editor. Returning false lets the web view keep handling
        // touches, but a debounced up is consumed with true instead.
        binding.webRichText.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                if (CommonUtils.isFastRepeatClick(600L)) {
                    return@setOnTouchListener true
                }
                val bundle = Bundle()
                bundle.putBoolean("boolean", true)
                bundle.putBoolean("INTENT_KEY_BOOLEAN_FROM_TASK", true)
                bundle.putString("data", richTextSource)
                readyGoForResult(ShopReportEditWebActivity::class.java, 201, bundle)
            }
            return@setOnTouchListener false
        }



        // A null form list and an empty one both only show the no-form toast. taskCreateForm below
        // behaves the same way.
        binding.ivAddForm.setOnClickListener {
            taskFormList?.let {
                if (it.isNotEmpty()) {
                    // The isAdded check stops a second show while the dialog is up. setData
                    // follows show and passes the currently selected form id.
                    if (!taskFormDialog.isAdded) {
                        taskFormDialog.show(supportFragmentManager, "TaskFormDialog")
                        taskFormDialog.setData(taskFormList!!, selectedFormId)
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.lib_task_str_no_form_data))
                }
            } ?: run {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_no_form_data))
            }

        }

        binding.taskCreateForm.setOnClickListener {
            taskFormList?.let {
                if (it.isNotEmpty()) {
                    if (!taskFormDialog.isAdded) {
                        taskFormDialog.show(supportFragmentManager, "TaskFormDialog")
                        taskFormDialog.setData(taskFormList!!, selectedFormId)
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.lib_task_str_no_form_data))
                }
            } ?: run {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_no_form_data))
            }
        }

        binding.ivAddImg.setOnClickListener {
            binding.taskCreateGrid.showGetPicDialog(-1, -1)
        }

        // Child views are looked up inside the popup's own view. Each menu item closes the popup
        // after acting.
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(R.layout.pop_task_create_more_function)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener { view, layoutResId ->
                llAttachment = view?.findViewById(R.id.ll_attachment)
                llLabel = view?.findViewById(R.id.ll_label)
                llImportance = view?.findViewById(R.id.ll_importance)
                llLink = view?.findViewById(R.id.ll_link)
                llQuestionnaire = view?.findViewById(R.id.ll_questionnaire)

                llRelationTask = view?.findViewById(R.id.ll_relation_task)

                llAttachment?.setOnClickListener {
                    val requestStorageReason = getString(R.string.lib_task_request_access_file_storage_reason)
                    PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, requestStorageReason, "STORAGE",
                        object : PermissionUtil.PermissionRequestSuccessDialogListener {
                            override fun onRequestSuccess() {
                                binding.taskCreateAttachment.performClick()
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE)
                    // The popup is dismissed right away, whether or not the permission is granted.
                    // The attachment picker opens only from onRequestSuccess.
                    popupWindow?.dismiss()
                }

                llLabel?.setOnClickListener {
                    // When modifying, tasks with isStoreMode 1 or 2 keep their labels.
                    if (isModify) {
                        if (taskDetailVo?.isStoreMode != null && taskDetailVo!!.isStoreMode == 1) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
                            return@setOnClickListener
                        }
                        if (taskDetailVo?.isStoreMode != null && taskDetailVo!!.isStoreMode == 2) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
                            return@setOnClickListener
                        }
                    }

                    // Labels are fetched on first use. A null groupId is passed on as null.
                    if (ListUtils.isEmpty(taskLabelList)) {
                        presenter?.getTaskLabel(this, cachedUser.groupId?.toInt())
                    } else {
                        showSelectLabelDialog()
                    }
                    popupWindow?.dismiss()
                }

                llImportance?.setOnClickListener {
                    binding.taskCreateImportance.performClick()
                    popupWindow?.dismiss()

                }

                llLink?.setOnClickListener {
                    binding.taskCreateLink.performClick()
                    popupWindow?.dismiss()

                }

                llQuestionnaire?.setOnClickListener {
                    binding.taskQuestionnaire.performClick()
                    popupWindow?.dismiss()
                }

                llRelationTask?.setOnClickListener {
                    showRelationTaskDialog()
                    popupWindow?.dismiss()
                }
            }
            .setOutsideTouchable(true)
            .create()

        binding.ivAddFunction.setOnClickListener {
            showPopupMenu(binding.ivAddFunction)
        }
        startTimeDialog = CalendarAndTimeSelectDialog(7)

        startTimeDialog.updateTitle(getString(R.string.lib_task_start_time))
        startTimeDialog.setOnClick(object : CalendarAndTimeSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int, second: Int) {
                startTimeYear = year
                startTimeMonth = month
                startTimeDay = dayOfMonth
                startTimeHour = hourOfDay
                startTimeMinute = minute
                var yearStr: String = year.toString()
                if (year < 10) {
                    yearStr = "0$year"
                }
                var monthStr: String = month.toString()
                if (month < 10) {
                    monthStr = "0$month"
                }
                var dayStr: String = dayOfMonth.toString()
                if (dayOfMonth < 10) {
                    dayStr = "0$dayOfMonth"
                }
                var hourStr: String = hourOfDay.toString()
                if (hourOfDay < 10) {
                    hourStr = "0$hourOfDay"
                }
                var minuteStr: String = minute.toString()
                if (minute < 10) {
                    minuteStr = "0$minute"
                }
                // Elvis binds tighter than the comparison, so this reads (parsed time or 0) < now.
                // Only drafts are held to a start that is not in the past.
                if (isDraft && sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr:00")?.time ?: 0L < System.currentTimeMillis()) {
                    ToastUtil.showToast(this@TaskCreateActivity, getString(R.string.lib_task_str_start_time_can_not_greater_than_current_time))
                    return
                }
                // A start later than the current end is rejected, while an equal one is allowed.
                // This relies on endDateTimeStamp already holding the end: while it is still 0,
                // every parsed start compares as later.
                if (sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr")?.time ?: 0L > endDateTimeStamp) {
                    ToastUtil.showToast(this@TaskCreateActivity, getString(R.string.lib_task_task_create_starttime_not_later_than_endtime))
                    return
                }
                // The display drops the year and breaks the line. For example, month 3, day 7,
                // 9:05 gives "03-07 \n09:05".
                binding.taskCreateStartTime.text = "$monthStr-$dayStr \n$hourStr:$minuteStr"

                startDateTimeStamp = sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr")?.time ?: 0
                // Kept in step with startDateTimeStamp. The layout click handler splits this exact
                // "year-month-day hour:minute" text back into fields, so its separators must not
                // change.
                startTimeStr = "$yearStr-$monthStr-$dayStr $hourStr:$minuteStr"
                binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this@TaskCreateActivity, startTimeStr + ":00", endTimeStr + ":00")
                startTimeDialog.dismiss()
            }

            override fun cancel() {
                startTimeDialog.dismiss()
            }
        })
        // Not cancelable, so the dialog closes only through confirm or cancel. A confirm rejected
        // by the checks below returns before dismiss, which leaves the dialog open for another
        // pick.
        startTimeDialog.setCancelable(false)

        binding.taskCreateStartTimeLayout.setOnClickListener({
            if (!isFromShopReport) {
                if (isModify) {
                    // The start time may change only while the task status is exactly 0. A missing
                    // detail or a null status blocks it too.
                    if (taskDetailVo == null || taskDetailVo!!.taskStatus == null || taskDetailVo!!.taskStatus != 0) {
                        ToastUtil.showToast(this, getString(R.string.lib_task_task_cannot_modify_start_time))
                        return@setOnClickListener
                    }
                }

                // Type 0 picks times with the calendar dialog. Other types go through showDialog,
                // and isStart tells it which end is being edited.
                if (selectedTaskType == 0) {
                    startTimeDialog.show(supportFragmentManager, "START_CALENDER_TIME_DIALOG")
                    // Assumes startTimeStr is non-null and in the layout built at confirm whenever
                    // the timestamp is positive. The fields are split back out of it, so "09:05"
                    // gives hour 9 and minute 5, and setSelectTime then receives them unpadded as
                    // "9:5:59".
                    if (startDateTimeStamp > 0) {
                        startTimeYear = startTimeStr!!.split(" ")[0].split("-")[0].toInt()
                        startTimeMonth = startTimeStr!!.split(" ")[0].split("-")[1].toInt()
                        startTimeDay = startTimeStr!!.split(" ")[0].split("-")[2].toInt()

                        startTimeHour = startTimeStr!!.split(" ")[1].split(":")[0].toInt()
                        startTimeMinute = startTimeStr!!.split(" ")[1].split(":")[1].toInt()
                        startTimeDialog.setDefaultDay(startTimeYear, startTimeMonth, startTimeDay)
                        startTimeDialog.setSelectTime("$startTimeHour:$startTimeMinute:59", true)
                    }
                } else {
                    isStart = true
                    showDialog()
                }
            } else {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_cannot_modify_start_time))
            }

        })

        endTimeDialog= CalendarAndTimeSelectDialog(7)
        endTimeDialog.updateTitle(getString(R.string.lib_task_end_time))
        endTimeDialog.setOnClick(object : CalendarAndTimeSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int, second: Int) {
                endTimeYear = year
                endTimeMonth = month
                endTimeDay = dayOfMonth
                endTimeHour = hourOfDay
                endTimeMinute = minute
                var yearStr: String = year.toString()
                if (year < 10) {
                    yearStr = "0$year"
                }
                var monthStr: String = month.toString()
                if (month < 10) {
                    monthStr = "0$month"
                }
                var dayStr: String = dayOfMonth.toString()
                if (dayOfMonth < 10) {
                    dayStr = "0$dayOfMonth"
                }
                var hourStr: String = hourOfDay.toString()
                if (hourOfDay < 10) {
                    hourStr = "0$hourOfDay"
                }
                var minuteStr: String = minute.toString()
                if (minute < 10) {
                    minuteStr = "0$minute"
                }

                // A null parse result returns without a message and leaves the dialog open. An end
                // equal to the start is accepted; only a strictly earlier one is refused.
                val endTime = sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr")?.time ?: return
                if (endTime < startDateTimeStamp) {
                    ToastUtil.showToast(this@TaskCreateActivity, mContext?.getString(R.string.lib_task_task_create_start_greater))
                    return
                }
                binding.taskCreateEndTime.text = "$monthStr-$dayStr \n$hourStr:$minuteStr"
                endDateTimeStamp = sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr")?.time ?: 0
                endTimeStr = "$yearStr-$monthStr-$dayStr $hourStr:$minuteStr"
                binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this@TaskCreateActivity, startTimeStr + ":00", endTimeStr + ":00")
                endTimeDialog.dismiss()
            }

            override fun cancel() {
                endTimeDialog.dismiss()
            }
        })
        endTimeDialog.setCancelable(false)
        binding.taskCreateEndTimeLayout.setOnClickListener {
            if (selectedTaskType == 0) {
                endTimeDialog.show(supportFragmentManager, "END_CALENDER_TIME_DIALOG")
                // Same precondition as for the start: endTimeStr must be non-null and in the
                // confirm layout whenever endDateTimeStamp is positive.
                if (endDateTimeStamp > 0) {
                    endTimeYear = endTimeStr!!.split(" ")[0].split("-")[0].toInt()
                    endTimeMonth = endTimeStr!!.split(" ")[0].split("-")[1].toInt()
                    endTimeDay = endTimeStr!!.split(" ")[0].split("-")[2].toInt()
                    endTimeHour = endTimeStr!!.split(" ")[1].split(":")[0].toInt()
                    endTimeMinute = endTimeStr!!.split(" ")[1].split(":")[1].toInt()
                    endTimeDialog.setDefaultDay(endTimeYear, endTimeMonth, endTimeDay)
                    endTimeDialog.setSelectTime("$endTimeHour:$endTimeMinute:59", true)
                }
            } else {
                isStart = false
                showDialog()
            }
        }


        binding.llLimitRoleLayout.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }
            // Role limits are fixed once the task is being modified.
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
                return@setOnClickListener
            }

            // Roles load once. While allRoleList is empty, each tap shows a waiting dialog and
            // asks the presenter again.
            if (!ListUtils.isEmpty(allRoleList)) {
                showSelectRoleDialog(false)
            } else {
                startDialog(getString(R.string.lib_task_waiting))
                presenter?.getRoleList(this, false)
            }

        }

        binding.llLimitCheckTime.setOnClickListener {
            // Guards against showing the dialog twice. Content is set after show, from the current
            // cut-off fields.
            if (checkCutOffDialog.isAdded) {
                return@setOnClickListener
            }
            checkCutOffDialog.show(supportFragmentManager, "CheckCutOffDialog")
            checkCutOffDialog.setContent(checkCutOffType, checkCutOffTimeNum, checkCutOffTimeUnit, checkCutOffAudit)
        }

        binding.taskExecutionDetail.setOnClickListener {
            // Execution details are locked when modifying a task whose isDone is 1.
            if (isModify && (taskDetailVo != null && taskDetailVo!!.isDone == 1)) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, binding.taskExecutionDetail.title))
                return@setOnClickListener
            }


            val executionDetailIntent = Intent(this, TaskAddExecutionDetailActivity::class.java)
            val bundle = Bundle()
            // The cast holds because ArrayList implements Serializable.
            bundle.putSerializable("INTENT_TASK_EXECUTION_DETAIL_DATA", mExecutionDetailList as Serializable)
            bundle.putBoolean("INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT", enableDetailComment)
            bundle.putInt("INTENT_INT_PIC_VIDEO_MUST_UPLOAD", taskConfiguration.isConfigure)
            bundle.putString("INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON", JSON.toJSONString(taskConfiguration))
            bundle.putString("INTENT_KEY_STRING_TASK_START_TIME", startTimeStr)
            bundle.putString("INTENT_KEY_STRING_TASK_END_TIME", endTimeStr)
            executionDetailIntent.putExtras(bundle)
            startActivityForResult(executionDetailIntent, 48)

        }
        binding.taskCreateRemindTime.setOnClickListener {
            val intent = Intent(this@TaskCreateActivity, TaskRemindConfigActivity::class.java)

            intent.putExtra("INTENT_KEY_BOOLEAN_IS_MODIFY", isModify)

            intent.putExtra("INTENT_KEY_BOOLEAN_IS_READ_TASK", mTaskType == 1)
            intent.putExtra("INTENT_KEY_INT_SELECTED_TASK_TYPE", selectedTaskType)

            // An empty list is sent as "" rather than "[]", so the receiver must read an empty
            // string as no entries. The lists below follow the same rule.
            if (!ListUtils.isEmpty(transStartNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON", JSON.toJSONString(transStartNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON", "")
            }

            // 开始后提醒
            if (!ListUtils.isEmpty(transAfterStartNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON", JSON.toJSONString(transAfterStartNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON", "")
            }

            if (!ListUtils.isEmpty(transBeforeDeadlineNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON", JSON.toJSONString(transBeforeDeadlineNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON", "")
            }

            if (!ListUtils.isEmpty(transNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_NOTIFY_TIME_LIST_JSON", JSON.toJSONString(transNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_NOTIFY_TIME_LIST_JSON", "")
            }
            if (!ListUtils.isEmpty(transUnInspectorNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON", JSON.toJSONString(transUnInspectorNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON", "")
            }

            if (!ListUtils.isEmpty(transCcList)) {
                intent.putExtra("INTENT_KEY_STRING_EXECUTE_TIME_LIST_JSON", JSON.toJSONString(transCcList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_EXECUTE_TIME_LIST_JSON", "")
            }


            //过期未完成提醒
            intent.putExtra("INTENT_KEY_STRING_EXPIRE_NOTIFY_OBJECT_JSON", JSON.toJSONString(expireNotifyBean))
            //过期未检查通知
            intent.putExtra("INTENT_KEY_STRING_UNINSPECTED_NOTIFY_OBJECT_JSON", JSON.toJSONString(expireUnInspectedNotifyBean))
            // These come from taskDetailVo, not from the picked times, so they are null when there
            // is no detail. The execution detail screen gets startTimeStr and endTimeStr instead.
            intent.putExtra("INTENT_KEY_STRING_TASK_START_TIME", taskDetailVo?.startTime)
            intent.putExtra("INTENT_KEY_STRING_TASK_END_TIME", taskDetailVo?.endTime)

            intent.putExtra("INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON", JSON.toJSONString(taskConfiguration))
            intent.putExtra("INTENT_KEY_INT_OVERDUE_INSPECTION_TYPE", checkCutOffAudit)
            startActivityForResult(intent, 1006)
        }


        binding.taskOtherConfig.setOnClickListener {
            val intentConfig = Intent(this@TaskCreateActivity, TaskConfigActivity::class.java)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_isConfigure", taskConfiguration.isConfigure)
            intentConfig.putExtra("INTENT_KEY_INT_TASK_DESC_REQUIRE", taskDescriptionRequired)
            intentConfig.putExtra("INTENT_KEY_INT_INSPECTION_DESC_REQUIRE", inspectionDescriptionRequired)
            intentConfig.putExtra("INTENT_KEY_INT_ISCONFIGURE_COUNT", atLeastPicCount)
            intentConfig.putExtra("INTENT_KEY_INT_ATTACH_MAX_LIMIT_COUNT", attachMaxLimit)
            intentConfig.putExtra("INTENT_KEY_INT_CANNOT_OVERDUE_EXECUTION", taskConfiguration.cannotOverdueExecution)
            intentConfig.putExtra("INTENT_KEY_INT_OVERDUE_EXECUTION_TIME", overdueExecutionTime)
            intentConfig.putExtra("INTENT_KEY_INT_OVERDUE_TASKDEFAULTCLOSE", taskConfiguration.overdueTaskDefaultClose)

            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_MODIFY", isModify)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_DRAFT", isDraft)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_COPY", isCopy)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_HAS_DETAILS", !mExecutionDetailList.isEmpty())
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_READ_TASK", mTaskType == 1)
            intentConfig.putExtra("INTENT_KEY_INT_SELECTED_TASK_TYPE", selectedTaskType)

            intentConfig.putExtra("INTENT_KEY_INT_CANNOT_EXECUTE_AGAIN", cannotSubmitAfterRejection)
            intentConfig.putExtra("INTENT_KEY_INT_REJECT_EXECUTION_TIMES", rejectTimes)
            intentConfig.putExtra("INTENT_KEY_INT_STRONG_REMIND_TYPE", strongReminderType)


            intentConfig.putExtra("INTENT_KEY_INT_ENABLE_INAPPLICABLE", enableInapplicable)
            intentConfig.putExtra("INTENT_KEY_INT_ENABLE_INAPPLICABLE_COMMENT", enableInapplicableComment)
            intentConfig.putExtra("INTENT_KEY_INT_ENABLE_REJECT", enableReject)

            intentConfig.putExtra("INTENT_KEY_STRING_TASK_START_TIME", taskDetailVo?.startTime)
            intentConfig.putExtra("INTENT_KEY_STRING_TASK_END_TIME", taskDetailVo?.endTime)
            intentConfig.putExtra("INTENT_KEY_INT_OPEN_STRONG_REMINDER", taskConfiguration.openStrongReminder)
            intentConfig.putExtra("INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON", JSON.toJSONString(taskConfiguration))

            intentConfig.putExtra("INTENT_KEY_INT_CONFIG_TYPE", 2)
            intentConfig.putExtra("INTENT_KEY_STRING_ATTACH_REQUIRE_UPLOAD_FORMAT", requireUploadAttachment)
            // True exactly when a form is selected, with -1 meaning none. The value is a Boolean.
            intentConfig.putExtra("INTENT_KEY_STRING_IS_FORM_TASK", selectedFormId != -1)
            intentConfig.putExtra("INTENT_KEY_INT_DISABLE_COMMENT", disableComment)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_DISABLE_VIDEO_PROGRESS_BAR_OPERATION", prohibitDragProgressBar)
            intentConfig.putExtra("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N", goldTopLimit)
            intentConfig.putExtra("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N_COIN", goldTopNum)

            intentConfig.putExtra("INTENT_KEY_INT_EXECUTOR_IS_VISIBLE", executorVisible)
            intentConfig.putExtra("INTENT_KEY_STRING_STORE_RANGE_DISTANCE", storeExecuteDistance)
            intentConfig.putExtra("INTENT_KEY_INT_STORE_RANGE_LIMIT_WEB", storeExecuteLimitWeb)
            intentConfig.putExtra("INTENT_KEY_INT_IS_STORE_MODE", isDeptMode)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_ASSOCIATE_MODE", isAssociateMode)


            startActivityForResult(intentConfig, 1004)

        }


        binding.taskCreateLink.setOnClickListener({
            val addLinkIntent = Intent(this@TaskCreateActivity, TaskAddLinkActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("INTENT_TASK_LINK_DATA", linkUrlList as Serializable)
            bundle.putString("INTENT_STRING_TITLE", binding.taskCreateLink.title)
            addLinkIntent.putExtras(bundle)
            startActivityForResult(addLinkIntent, 1003)
        })

        binding.taskQuestionnaire.setOnClickListener {
            if (isModify) {
                // In store mode 1 or 2, the questionnaire is locked once any department has
                // submitQuestionnaireStatus 2. Otherwise, any user with status 2 locks it.
                if (taskDetailVo != null && taskDetailVo!!.isStoreMode != null && taskDetailVo!!.isStoreMode == 1) {
                    for (deptInfo in taskDetailVo?.departmentDetail!!) {
                        if (deptInfo.submitQuestionnaireStatus == 2) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, getString(R.string.lib_task_questionnaire_code)))
                            return@setOnClickListener
                        }
                    }
                } else if (taskDetailVo != null && taskDetailVo!!.isStoreMode != null && taskDetailVo!!.isStoreMode == 2) {
                    for (deptInfo in taskDetailVo?.departmentDetail!!) {
                        if (deptInfo.submitQuestionnaireStatus == 2) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, getString(R.string.lib_task_questionnaire_code)))
                            return@setOnClickListener
                        }
                    }
                } else {
                    for (taskUsersVo in taskDetailVo?.taskUsersList!!) {
                        if (taskUsersVo.submitQuestionnaireStatus != null && taskUsersVo.submitQuestionnaireStatus == 2) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, getString(R.string.lib_task_questionnaire_code)))
                            return@setOnClickListener
                        }
                    }
                }

            }

            val addLinkIntent = Intent(this@TaskCreateActivity, TaskAddLinkActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("INTENT_TASK_LINK_DATA", questionLinkUrlList as Serializable)
            // At most one questionnaire link.
            bundle.putInt("INTENT_TASK_LINK_MAX_COUNT", 1)
            bundle.putString("INTENT_STRING_TITLE", binding.taskQuestionnaire.title)
            addLinkIntent.putExtras(bundle)
            startActivityForResult(addLinkIntent, 1005)
        }

        binding.llTaskCheckType.setOnClickListener {
            // mTaskType 1 is also what is sent as the read-task flag, and for it the check type
            // cannot be toggled.
            if (mTaskType == 1) {
                return@setOnClickListener
            }
            showOrHideCheck()
        }
        binding.llTaskCc.setOnClickListener {
            // Hiding the cc section also clears the chosen cc persons and resets the shown
            // content, so reopening it starts empty.
            if (this.binding.taskCreateCcPersonLayout.visibility == View.VISIBLE) {
                setCCPersonShow(false)
                this.binding.taskCreateCcPersonLayout.setContent(getString(R.string.lib_task_str_empty))
                this.ccPerson.clear()
                return@setOnClickListener
            }
            setCCPersonShow(true)

        }

        binding.taskCreateSubmit.setOnClickListener {
            submitTask(true)
        }
    }

    companion object

}
