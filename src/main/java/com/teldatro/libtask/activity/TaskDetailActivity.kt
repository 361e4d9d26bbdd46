package com.teldatro.libtask.activity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libtask.adapter.TaskDeptExecutorAdapter
import com.teldatro.libtask.adapter.TaskDeptExecutorNewAdapter
import com.teldatro.libtask.adapter.TaskDetailImageAdapter
import com.teldatro.libtask.adapter.TaskExecutorAdapter
import com.teldatro.libtask.adapter.TaskExecutorNewAdapter
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.libtask.widget.TaskTemplateDetailDialog
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskImportanceModel
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.CommonPopupWindow
import java.text.SimpleDateFormat
import java.util.Locale

class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter,ActivityTaskDetailBinding>(),
    ITaskDetailView,
    TaskExecutorInterface,
    OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface, TimePeriodCallback, TaskDeptExecutorInterface {

    /**
     * Returns a new presenter on every call.
     */
    override fun createPresenter(): TaskDetailPresenter {
        return TaskDetailPresenter()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var taskDetailVo: TaskDetailVo

    private var currentStartTime = ""
    private var currentEndTime = ""
    /**
     * These lists are val, so the list objects are never replaced and only their contents change;
     * any holder of a reference sees the updates.
     */
    val userList: MutableList<TaskUsersVo> = mutableListOf()
    val sortUserList: MutableList<TaskUsersVo> = mutableListOf()
    val sortUserListForDetail: MutableList<TaskUsersVo> = mutableListOf()
    val sortDeptList: MutableList<TaskDeptInfo> = mutableListOf()
    val sortDeptListForDetail: MutableList<TaskDeptInfo> = mutableListOf()
    private var ids: MutableList<Int>? = null

    // 当前点击部门
    var clickDeptInfo = TaskDeptInfo()

    var isInspector = false

    var isCcPerson = false

    var openUserForward = false

    var taskConfig = TaskConfiguration()

    var deptTaskStatus: Int = 0

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must only be used from one
     * thread. The pattern locale is fixed when the activity is created.
     */
    internal val dateFormat = SimpleDateFormat(
        DateChangeUtils.DateStyle.YYYY_MM_DD.value,
        Locale.getDefault()
    )

    internal val dateTimeFormat = SimpleDateFormat(
        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
        Locale.getDefault()
    )

    internal val dateDeleteFormat = SimpleDateFormat(
        DateChangeUtils.DateStyle.MM_DD.value,
        Locale.getDefault()
    )



    // 任务id
    internal var currentTaskId = 0


    companion object {
        const val IS_STORE_MODE: String = "IS_STORE_MODE"
        const val TASK_NAME: String = "TASK_NAME"

        const val SHOW_LEADER: String = "SHOW_LEADER"

        // 评论展示的最大数量
        private const val MAX_COMMENT = 5

        // 执行人最大显示数量
        private const val MAX_EXECUTOR = 5

        // 执行人最大显示数量
        private const val MAX_EXECUTOR_NEW = 15

        // 执行人状态，全部
        const val TASK_EXECUTOR_STATUS_ALL = -2

        // 执行人状态，拒绝执行
        const val TASK_EXECUTOR_STATUS_REFUSE = -1

        // 执行人角色，全部
        const val TASK_EXECUTOR_ROLE_ALL = -1

        // 去执行的请求码
        const val REQUEST_FOR_EXECUTE = 2
    }

    private var isStoreMode = false

    private var shouldFilterStoreVisibility = false

    private var isAiMode = false

    private var isExpired = false

    private var isMainExecutor = false

    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Nullable so that "not yet set" (null) stays distinct from an explicit false.
     */
    private var enableRealtimeShooting: Boolean? = null

    private var needUploadPicOrVideo = false

    private var cannotExecuteAgain = false

    private var cannotOverdueExecution = false

    private var needNotSuitable = false

    // 跳转到部门子任务列表的状态存储
    private var gotoExecuteDeptTaskStatus: Int = 0


    // 子任务列表进入问卷后回来刷新列表
    internal var afterFinishQuestionnaire = false

    internal var hasSelectRole = false

    // 重要程度数据
    private val mImportanceData: MutableList<TaskImportanceModel> = mutableListOf()

    private var canCheckEachOther = true

    internal var canPassOnce = true

    private var canNotExecuteTimes = 1

    private var requireUploadAttachment = "0"

    internal var roleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    internal var selectedRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    internal var statusList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    internal var selectedStatusList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    internal var filterStatus = ""
    /**
     * Starts equal to TASK_EXECUTOR_STATUS_ALL (-2), so no status filter applies until one is
     * chosen.
     */
    internal var filterStatusValue = -2
    internal var filterRole = ""

    private var executorFold = true

    private var imageFold = true // 附件收起

    private var selectUserRoleDialog: TaskValueSelectFragment? = null

    private var selectUserStatusDialog: TaskValueSelectFragment? = null

    private var templateDetailDialog: TaskTemplateDetailDialog? = null

    internal var popupWindow: CommonPopupWindow? = null

    private var adapter: TaskDetailImageAdapter? = null

    private var executorAdapter: TaskExecutorAdapter? = null

    private var executorNewAdapter: TaskExecutorNewAdapter? = null

    private var deptExecutorAdapter: TaskDeptExecutorAdapter? = null

    private var deptExecutorNewAdapter: TaskDeptExecutorNewAdapter? = null

    private var executorClickNum = 0

    private var isChildExecutor = false


    private var curMainExecutor: TaskUsersVo? = null

    /**
     * Ignores both of its arguments, so a popup built with it gets no view setup.
     */
    private val toolbarClickVI = CommonPopupWindow.ViewInterface { _, _ -> }

}
