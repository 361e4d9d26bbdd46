package com.teldatro.libtask.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskCommentVo
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CommonPopupWindow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityTaskDetailBinding>(), ITaskDetailView,
    TaskExecutorInterface, OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface, TimePeriodCallback,
    TaskDeptExecutorInterface {

    /**
     * This is set in onGetTask; reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taskDetailVo: TaskDetailVo
    internal var popupWindow: CommonPopupWindow? = null
    private var needUploadPicOrVideo = false//是否需要上传图片/视频
    private var isAiMode = false //是否是AI模式

    private var currentStartTime: String = ""
    internal var currentTaskId: Int = 0 // 当前展示的任务id
    private var currentEndTime: String = ""
    internal var afterFinishQuestionnaire: Boolean = false //是否完成问卷
    private var cannotOverdueExecution: Boolean = false //逾期不可执行
    private var cannotExecuteAgain: Boolean = false //驳回后不能再执行
    private var canNotExecuteTimes: Int = 1 //驳回次数上限
    private var needNotSuitable: Boolean = false //是否需要开启不适用功能
    private var enableRealtimeShooting: Boolean? = null //是否需要开启实时拍摄
    private lateinit var bottomSheetDialog: BottomSheetDialog

    private var shouldFilterStoreVisibility: Boolean = false // 门店可见范围过滤标记

    private val statusList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private val selectedStatusList: MutableList<TaskSelectValueItemEntity> = mutableListOf()

    override fun onCancelSelect() {
        bottomSheetDialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    val isPeriod = data?.getBooleanExtra("INTENT_TASK_IS_PERIOD_TASK", false) ?: false
                    // A periodic task result closes this screen instead of reloading it.
                    if (isPeriod) {
                        finish()
                        return
                    }
                    // Missing extras give 0 or empty strings, which makes loadTaskData return
                    // without a request.
                    currentTaskId = data?.getIntExtra("INTENT_TASK_ID", 0) ?: 0
                    currentStartTime = data?.getStringExtra("INTENT_TASK_START_TIME") ?: ""
                    currentEndTime = data?.getStringExtra("INTENT_TASK_END_TIME") ?: ""
                    loadTaskData()
                }
                1001, 2 -> loadTaskData()
                21 -> {
                    val taskCommentVo = data?.extras?.getSerializable("data") as TaskCommentVo
                    // The new comment is shown at once from local data before the full reload
                    // replaces it.
                    taskDetailVo.taskCommentList.add(taskCommentVo)
                    showComment(true)

                    loadTaskData()
                }
            }
        } else if (resultCode == 2) {
            when (requestCode) {
                1002 -> loadTaskData()
            }
        }
    }

    override fun initViews() {
        enableSlide(true)
        currentTaskId = intent.getIntExtra("INTENT_TASK_ID", 0)
        currentStartTime = intent.getStringExtra("INTENT_TASK_START_TIME") ?: ""
        currentEndTime = intent.getStringExtra("INTENT_TASK_END_TIME") ?: ""
        statusList.add(TaskSelectValueItemEntity(-2, getString(R.string.lib_task_xinfa_all_status)))
        statusList.add(TaskSelectValueItemEntity(0, getString(R.string.lib_task_task_status_waitting)))
        statusList.add(TaskSelectValueItemEntity(1, getString(R.string.lib_task_task_status_executing)))
        statusList.add(TaskSelectValueItemEntity(2, getString(R.string.lib_task_task_status_inspecting)))
        statusList.add(TaskSelectValueItemEntity(-1, getString(R.string.lib_task_task_refuse)))
        statusList.add(TaskSelectValueItemEntity(3, getString(R.string.lib_task_task_status_finished)))
        statusList.add(TaskSelectValueItemEntity(4, getString(R.string.lib_task_task_status_reject)))
        // The default status selection is the first entry, "all" (-2).
        selectedStatusList.add(statusList[0])
        getConfig()
    }

    override fun onResume() {
        super.onResume()
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
        // The flag is cleared before reloading so a single questionnaire completion triggers one
        // reload.
        if (afterFinishQuestionnaire) {
            afterFinishQuestionnaire = false
            loadTaskData()
        }
    }

    /**
     * 加载任务数据
     */
    private fun loadTaskData() {
        // Nothing is requested unless the id is non-zero and both times are non-empty. In that
        // case no wait dialog is shown and the detail stays as it was.
        if (currentTaskId == 0 || currentStartTime.isNullOrEmpty() || currentEndTime.isNullOrEmpty()) {
            return
        }
        val messageId = intent.getStringExtra("id")
        binding.llDetail.visibility = View.GONE
        startDialog(resources.getString(R.string.lib_task_please_wait))

        if (!StringUtils.isBlank(messageId)) {
            presenter?.updateMessage(this, messageId)
        }

        presenter?.getTaskDetail(this, currentStartTime, currentEndTime, currentTaskId)
    }

    private fun getSimpleDateString(startTime: Long, endTime: Long, showTime: Long): String {
        // The pattern depends on the start and end span, so the same instant can be shown at
        // different precisions.
        val dateStyle = DateChangeUtils.getSimpleDateFormat(startTime, endTime)
        val simpleDateString = dateStyle.value
        val sdf = SimpleDateFormat(simpleDateString, Locale.getDefault())
        return sdf.format(Date(showTime))
    }

    private fun getDateString(mills: String): String {
        var simpleDateString = DateChangeUtils.DateStyle.MM_DD_HH_MM.value
        val sdf = SimpleDateFormat(simpleDateString, Locale.getDefault())
        // mills must be a decimal number string, or toLong throws NumberFormatException.
        return sdf.format(Date(mills.toLong()))
    }

    private fun formatDuring(mss: Long): String {
        // Seconds are dropped and zero parts are left out. For example, 90,061,000 ms gives 1 day
        // 1 hour 1 minute, and anything under 60,000 ms gives an empty string.
        val days = mss / (1000 * 60 * 60 * 24)
        val hours = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minutes = mss % (1000 * 60 * 60) / (1000 * 60)
        val sb = StringBuilder()
        if (days > 0) {
            sb.append(days).append(getString(R.string.lib_task_day))
        }
        if (hours > 0) {
            sb.append(hours).append(getString(R.string.lib_task_hour_str))
        }
        if (minutes > 0) {
            sb.append(minutes).append(getString(R.string.lib_task_minute2))
        }
        return sb.toString()
    }

    fun isAdmin(): Boolean {
        // Any stored value other than "-1" counts as admin. A missing key reads as "-1".
        val role = EasyDataStore.getData(mContext,"SUPER_MANAGER_USER","-1")
        return role != "-1"
    }

    override fun onQueryError(msg: String?) {
        closeDialog()
        // Only "TASK_NOT_EXIST" and "403" close the screen. Any other error keeps it open with a
        // generic toast.
        if (!StringUtils.isBlank(msg) && msg.equals("TASK_NOT_EXIST")) {
            CommonUtils.showToast(this, resources.getString(R.string.lib_task_taks_not_exist))
            finish()
        } else if (msg.equals("403")) {
            CommonUtils.showToast(this, resources.getString(R.string.lib_task_task_forbidden_access))
            finish()
        } else {
            CommonUtils.showToast(this, resources.getString(R.string.lib_task_get_data_exception))
        }
    }

    override fun onGetTask(taskDetailVo: TaskDetailVo) {

        // A zero attachment limit counts as unset and becomes 100, so later checks never work with
        // a limit of zero.
        taskDetailVo.attachMaxLimit = if (taskDetailVo.attachMaxLimit == 0) 100 else taskDetailVo.attachMaxLimit
        this.taskDetailVo = taskDetailVo
        binding.ivMore.visibility = View.VISIBLE
        isAiMode = taskDetailVo.enableAI //是否是AI模式
        enableRealtimeShooting = taskDetailVo.enableRealtimeShooting //是否需要开启实时拍摄
        cannotOverdueExecution = taskDetailVo.cannotOverdueExecution == 1 //逾期不可执行
        needUploadPicOrVideo = taskDetailVo.isConfigure == 1 //是否需要上传图片/视频
        cannotExecuteAgain = taskDetailVo.cannotSubmitAfterRejection == 1 //驳回后不可再提交
        // When resubmission after rejection is off, the limit is fixed at 1. Otherwise it comes
        // from the extend info, with 1 when that count is null. If the extend info itself is null,
        // the previous value stays, which is 1 or the value from an earlier load.
        if (cannotExecuteAgain) {
            canNotExecuteTimes = 1
        } else {
            if (taskDetailVo.taskExtendInfo != null) {
                canNotExecuteTimes = taskDetailVo.taskExtendInfo.regressesCountLimit ?: 1
            }
        }
        needNotSuitable = taskDetailVo.enableInapplicable == 1

        closeDialog()
        binding.llDetail.visibility = View.VISIBLE
        binding.llBottomCommitExecute.visibility =
            if (taskDetailVo.taskStatusIsClosed == 1) View.GONE else View.VISIBLE
        initData()
        showImages()
        showAttachFile()
        showLinkUrls()
        showRelationTasks()
        showMoreDetail()
        // Dispatchers.Main posts this rather than running it inline, so comments are drawn after
        // onGetTask returns. The job is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            showComment(true)
        }
        //设置查看进度按钮是否可点击
        val taskDetailUserBeanList = taskDetailVo.taskUsersList
        if (taskDetailUserBeanList.isNotEmpty()) {
            for (taskDetailUserBean in taskDetailVo.taskUsersList) {
                // Users still waiting (status 0), or any user when the task type is 1, cannot be
                // opened.
                taskDetailUserBean.setForbidJump(taskDetailUserBean.taskStatus == 0 || taskDetailVo.taskType == 1); // 待执行 或者 任务类型为1时不能点击
            }
        }
        // 是否需要按门店可见范围做权限过滤
        shouldFilterStoreVisibility = shouldFilterStoreVisibility(taskDetailVo)
        // With filtering on, the executor layout and detailNext are not called here; only the
        // department path request is made.
        if (shouldFilterStoreVisibility) {
            presenter?.getUserDepPathByUserId()
        } else {
            initExecutorLayout()
            detailNext()
        }
        updateSession()
    }

    override fun onGetDeptUserInfo(taskDetailVo: TaskDetailVo?, deptInfo: TaskDeptInfo) {
        closeDialog()
        if (taskDetailVo != null) {
            deptInfo.questionnaireUrl = taskDetailVo.questionnaireUrl
            if (!ListUtils.isEmpty(taskDetailVo.inspectorIds)) {
                val inspectorIds = taskDetailVo.inspectorIds
                // The inspector flag is only ever set to true here, never cleared.
                if (inspectorIds?.contains(cachedUser.id) == true) {
                    deptInfo.isInspector = true
                }
            }
        }
        showSelectUserDialog(deptInfo)
    }

    /**
     * 门店模式下，当前用户既不是管理员、创建人、巡检人、抄送人，也没有全部数据权限时，需要按门店可见范围过滤
     */
    private fun shouldFilterStoreVisibility(taskDetailVo: TaskDetailVo): Boolean {
        // Only store modes 1 and 2 are filtered, and only when there are departments to filter.
        if (taskDetailVo.isStoreMode != 1 && taskDetailVo.isStoreMode != 2) return false
        if (ListUtils.isEmpty(taskDetailVo.departmentDetail)) return false
        val meIsCreator = taskDetailVo.creatorId == cachedUser.id
        val meIsInspector = taskDetailVo.inspectorList.any { it.userId == cachedUser.id }
        val meIsCC = taskDetailVo.ccpersonList.any { it.userId == cachedUser.id }
        val allDataVisible = LoginUtils.isPrivileges("TASK_ALL_DATA_VISIBLE")
        // Being admin, inspector, CC, creator or holding TASK_ALL_DATA_VISIBLE is enough on its
        // own to skip filtering.
        return !isAdmin() && !meIsInspector && !meIsCC && !meIsCreator && !allDataVisible
    }

    /**
     * 应用门店可见范围过滤：只保留用户可见的门店部门
     */
    private fun applyStoreDepartmentVisibilityFilter(visibleDepIds: Set<Int>) {
        val departmentDetail = taskDetailVo.departmentDetail
        // This removes entries in place from taskDetailVo's own list. The iterator avoids
        // ConcurrentModificationException, and an empty set removes every department.
        val iterator = departmentDetail.iterator()
        while (iterator.hasNext()) {
            val department = iterator.next()
            if (!visibleDepIds.contains(department.depId)) iterator.remove()
        }
    }

}
