/*
 * Shows one task's full detail screen and lets the user act on it. getConfig fetches the group's
 * task configuration first, then loadTaskData asks TaskDetailPresenter for the task, and onGetTask
 * fills the header, media, attachments, links, relations and comments. Executors are then laid out
 * as users or, for store modes 1 and 2, as departments. Sometimes onGetVisibleDeptIds first trims
 * the departments the user may not see; both paths end in initExecutorLayout and detailNext. Click
 * handlers, filter dialogs and the expand control share the sorted lists, filter selections and
 * taskDetailVo. updateSession copies that state into TaskDataHolder before several of the screens
 * opened from here, and reloads rebuild everything from a fresh TaskDetailVo.
 */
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
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.widget.TaskDetailFilterView
import com.teldatro.libtask.widget.TaskOperationView
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkBean
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.TimePeriodPicker
import com.teldatro.widget.WaterMarkBg
import java.util.ArrayList
import java.util.Date
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.model.calendar.TaskCommentVo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.alibaba.fastjson.JSON
import com.teldatro.libtask.widget.TaskConfirmReadDialog
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.utils.ToastUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libtask.adapter.TaskForwardRecordAdapter
import com.teldatro.libtask.event.ReLoadTaskEvent
import com.teldatro.model.calendar.TaskTemplateDetailInfo
import com.teldatro.model.shopreport.ShopReportListModel
import org.greenrobot.eventbus.EventBus
import com.teldatro.libtask.adapter.TaskChildExecutorAdapter
import com.teldatro.model.calendar.TaskChildDetailWithUser
import com.teldatro.utils.DeviceUtils
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.utils.TimeUtil
import androidx.core.app.ActivityOptionsCompat
import com.teldatro.helper.GridSpacingItemDecoration2
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskChildDetail
import com.teldatro.model.handover.PicBo
import com.teldatro.widget.dialog.SweetAlertDialog
import android.app.AlertDialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libtask.widget.BottomOperationDialog
import com.teldatro.libtask.widget.TaskSelectUserDialog
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.dialog.TextTitleContentBottomDialog
import com.teldatro.widget.workcircle.NewComment2View
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.libtask.adapter.TaskDetailAttachAdapter
import com.teldatro.libtask.adapter.TaskDetailLinkAdapter
import com.teldatro.libtask.adapter.TaskRelationDetailAdapter
import com.teldatro.libtask.event.RefreshTaskDetailEvent
import com.teldatro.libtask.event.TaskClickExecutorEvent
import com.teldatro.model.calendar.TaskRelationModel
import com.teldatro.widget.workcircle.WorkCircleCommentView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view and as the listener for the executor adapters, comment views,
 * time-period picker and popup windows, so callbacks from those pieces land in the methods below
 * and read or change the same fields.
 */
class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter,ActivityTaskDetailBinding>(),
    ITaskDetailView,
    TaskExecutorInterface,
    OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface, TimePeriodCallback, TaskDeptExecutorInterface {

    /**
     * A new presenter for this activity instance; its results come back through the
     * ITaskDetailView methods such as onGetTask and onQueryError.
     */
    override fun createPresenter(): TaskDetailPresenter {
        return TaskDetailPresenter()
    }

    /**
     * Assigned only in onGetTask from the presenter's result. Most handlers read it directly, and
     * updateSession is the only place that checks isInitialized first.
     */
    lateinit var taskDetailVo: TaskDetailVo

    /**
     * Time window of the task occurrence, taken from the launching intent or from the edit result.
     * loadTaskData does nothing while either value is empty, and both are passed on to the
     * executor search, the executor list and the department user query.
     */
    private var currentStartTime = ""
    private var currentEndTime = ""
    /**
     * Users of the task or subtask whose executor was opened last, rebuilt in onExecutorClicked
     * and handed to TaskSession with the other lists.
     */
    val userList: MutableList<TaskUsersVo> = mutableListOf()
    /**
     * Executor users currently shown, after the ordering in initExecutorLayout and any status or
     * role filter; setShowExecutorList and the expand control take their slices from it.
     */
    val sortUserList: MutableList<TaskUsersVo> = mutableListOf()
    /**
     * Full ordered user list from the last load; filtering never changes it. It is passed to the
     * session.
     */
    val sortUserListForDetail: MutableList<TaskUsersVo> = mutableListOf()
    /**
     * Department counterpart of sortUserList, used instead of it whenever isStoreMode is true.
     */
    val sortDeptList: MutableList<TaskDeptInfo> = mutableListOf()
    /**
     * Full ordered department list from the last load; filtering never changes it.
     */
    val sortDeptListForDetail: MutableList<TaskDeptInfo> = mutableListOf()
    /**
     * User ids or department ids holding the selected role, as delivered to onGetUserOrDeptIds.
     * While a specific role is selected, an entry passes the filter only if its id is here, so a
     * null or empty value leaves the filtered list empty.
     */
    private var ids: MutableList<Int>? = null

    // 当前点击部门
    var clickDeptInfo = TaskDeptInfo()

    /**
     * Whether the current user is in inspectorList, recomputed at the start of initExecutorLayout.
     * It changes the menu entries, the adapter options and the shortcuts taken in
     * showSelectUserDialog.
     */
    var isInspector = false

    /**
     * Set to true in initExecutorLayout when the current user appears in ccpersonList; nothing in
     * this class sets it back to false.
     */
    var isCcPerson = false

    /**
     * Mirrors config openUserForward == 1 and falls back to false in setNullConfig. It is passed
     * into the session.
     */
    var openUserForward = false

    /**
     * Group task configuration. A default instance is used until getConfig answers and after any
     * config error. Its detailLayout picks the list layout (0) or the grid layout (any other
     * value) throughout the executor section.
     */
    var taskConfig = TaskConfiguration()

    /**
     * Status of the department last chosen for execution. showSelectUserDialog, the store-mode
     * execute button and the executor click event write it, and updateSession forwards it to the
     * session.
     */
    var deptTaskStatus: Int = 0

    internal val dateFormat = SimpleDateFormat(
        DateChangeUtils.DateStyle.YYYY_MM_DD.value,
        Locale.getDefault()
    )

    /**
     * Formats the task's start and end milliseconds for the confirm-read request made from
     * showConfirmDialog.
     */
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


    /**
     * Keys and limits. The status constants match ids used by statusList: -2 for all statuses and
     * -1 for entries that were sent back, which is how filterDataAndShowExecutorList reads
     * filterStatusValue.
     */
    companion object {
        /**
         * IS_STORE_MODE, TASK_NAME and SHOW_LEADER hold the same strings that the executor-list
         * bundle uses as literal keys.
         */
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

    /**
     * True when executors are shown as departments. initExecutorLayout sets it from isStoreMode 1
     * or 2. The view-all click recomputes it and also requires a non-empty departmentDetail, and
     * later expand, filter and role clicks use whatever value is left behind.
     */
    private var isStoreMode = false

    /**
     * Result of shouldFilterStoreVisibility for the last load; onGetVisibleDeptIds trims
     * departments only when it is true.
     */
    private var shouldFilterStoreVisibility = false

    private var isAiMode = false

    private var isExpired = false

    /**
     * Set to true when the current user has a row in taskUsersList. It gates forwarding and the
     * start and overdue prompts for report tasks in detailNext.
     */
    private var isMainExecutor = false

    /**
     * Built in initData only for a periodic task whose cron has at least six fields. The
     * task-cycle click shows it and onCancelSelect dismisses it.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    private var enableRealtimeShooting: Boolean? = null

    private var needUploadPicOrVideo = false

    /**
     * Copied from cannotSubmitAfterRejection == 1. When true, onGetTask forces canNotExecuteTimes
     * to 1, so the execute button disappears once the user's row has been sent back once.
     */
    private var cannotExecuteAgain = false

    /**
     * Copied from cannotOverdueExecution == 1. detailNext uses it to warn a main executor of a
     * report task that is past its end time.
     */
    private var cannotOverdueExecution = false

    private var needNotSuitable = false

    // 跳转到部门子任务列表的状态存储
    private var gotoExecuteDeptTaskStatus: Int = 0


    // 子任务列表进入问卷后回来刷新列表
    internal var afterFinishQuestionnaire = false

    /**
     * Set by setFilterImage: true while a status other than -2 or a specific role is selected,
     * false when both filters are at "all".
     */
    internal var hasSelectRole = false

    // 重要程度数据
    private val mImportanceData: MutableList<TaskImportanceModel> = mutableListOf()

    private var canCheckEachOther = true

    /**
     * Mirrors config isOnekey == 1 and defaults to true when no configuration was loaded.
     */
    internal var canPassOnce = true

    /**
     * Number of send-backs after which the execute button is hidden. It is 1 when
     * cannotExecuteAgain is set. Otherwise it is regressesCountLimit from the extended info, or 1
     * when that is null, and a null taskExtendInfo keeps the previous value.
     */
    private var canNotExecuteTimes = 1

    /**
     * Stays "0" until detailNext copies the task's attachmentLimit; goToModify passes it to the
     * edit screen.
     */
    private var requireUploadAttachment = "0"

    /**
     * Role choices for the filter. onGetUserRole fills it with an "all roles" entry of id -1
     * first, and initExecutorLayout clears it on each load.
     */
    internal var roleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    /**
     * Holds at most the single role picked in the single-choice dialog; an empty list and id -1
     * both mean no role filter.
     */
    internal var selectedRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    /**
     * Status choices built once in initViews, with -2 (all) first so that index 0 is the reset
     * value.
     */
    internal var statusList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    /**
     * Current status selection; initExecutorLayout resets it to statusList[0].
     */
    internal var selectedStatusList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    /**
     * Display name of the selected status, handed to the filter popup; it is empty after a reset.
     */
    internal var filterStatus = ""
    /**
     * Id of the selected status. -2 keeps every status, -1 keeps sent-back entries, and any other
     * value keeps entries with exactly that status.
     */
    internal var filterStatusValue = -2
    /**
     * Display name of the selected role, handed to the filter popup; it is empty after a reset.
     */
    internal var filterRole = ""

    /**
     * True while the executor list is cut to its first 5 entries (list layout) or 15 (grid).
     */
    private var executorFold = true

    /**
     * Toggled by the image adapter's fold callback; true means only the first five entries are
     * submitted.
     */
    private var imageFold = true // 附件收起

    private lateinit var selectUserRoleDialog: TaskValueSelectFragment

    private lateinit var selectUserStatusDialog: TaskValueSelectFragment

    /**
     * Created from the first template detail the presenter returns, and reused by later date-area
     * taps.
     */
    private var templateDetailDialog: TaskTemplateDetailDialog? = null

    /**
     * Shared by the more menu and the filter popup; each opening replaces the reference, and
     * onResume dismisses whichever one is showing.
     */
    internal var popupWindow: CommonPopupWindow? = null

    /**
     * Image grid adapter, rebuilt by showImages on every load.
     */
    private lateinit var adapter: TaskDetailImageAdapter

    /**
     * List-layout user adapter, created only when detailLayout is 0.
     */
    private lateinit var executorAdapter: TaskExecutorAdapter

    /**
     * Grid-layout user adapter, created only when detailLayout is not 0.
     */
    private lateinit var executorNewAdapter: TaskExecutorNewAdapter

    /**
     * 依据部门分类的Adapter
     */
    private lateinit var deptExecutorAdapter: TaskDeptExecutorAdapter

    /**
     * Grid-layout department adapter. Like the other three, it is initialized only when it matches
     * detailLayout, so every use has to branch on detailLayout the same way.
     */
    private lateinit var deptExecutorNewAdapter: TaskDeptExecutorNewAdapter

    /**
     * Counts expand taps since the list was last folded. The first tap shows 15 entries (list) or
     * 25 (grid), and any later tap shows all of them.
     */
    private var executorClickNum = 0

    private var isChildExecutor = false


    /**
     * The current user's own row in taskUsersList, found in initExecutorLayout; detailNext reads
     * its isRead and taskStatus.
     */
    private var curMainExecutor: TaskUsersVo? = null

    /**
     * Empty child-view callback given to the more-menu popup builder.
     */
    private val toolbarClickVI = CommonPopupWindow.ViewInterface { _, _ -> }

    /**
     * Handlers read taskDetailVo, the sort lists and taskConfig at tap time, so they follow the
     * latest load without being wired again.
     */
    override fun addEvents() {
        binding!!.ivBack.setOnClickListener {
            finish()
        }
        binding!!.llContentFold.setOnClickListener {
            // A line limit of exactly 15 marks the folded state that initData sets. Expanding
            // lifts the limit and puts back the full remark, because folding replaced the text
            // with a cut-down copy.
            if (binding!!.taskDetailContent.maxLines == 15) {
                binding!!.taskDetailContent.maxLines = Int.MAX_VALUE
                binding!!.tvContentFold.text = getString(R.string.lib_task_close_more_reply)
                binding!!.ivContentFold.setImageResource(R.drawable.ico_business_up_arrow)
                binding!!.taskDetailContent.text = taskDetailVo.remark
            } else {
                binding!!.taskDetailContent.maxLines = 15
                // getLineEnd(14) is the end offset of the fifteenth line, and the text is cut one
                // character before it with an ellipsis added. If that line ends at offset 640,
                // characters 0 to 638 are kept, followed by "…".
                val lineEndIndex = binding!!.taskDetailContent.layout.getLineEnd(14)
                val text = binding!!.taskDetailContent.text
                val ellipsisText = text.subSequence(0, lineEndIndex - 1).toString() + "…"
                binding!!.taskDetailContent.text = ellipsisText
                binding!!.tvContentFold.text = getString(R.string.lib_task_str_black_list_show_all_state)
                binding!!.ivContentFold.setImageResource(R.drawable.ico_business_down_arrow)
            }
        }
        binding!!.ivMore.setOnClickListener {
            // Taps are ignored while a popup is already on screen, so menus do not stack.
            if (popupWindow != null && popupWindow!!.isShowing) {
                return@setOnClickListener
            }
            val builder = CommonPopupWindow.Builder(this@TaskDetailActivity)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(toolbarClickVI)
                    .setOutsideTouchable(true)
            val operationView = TaskOperationView(this, TaskOperationHandler(this@TaskDetailActivity))
            //任务创建者或拥有任务管理权限可编辑任务，其他人不可编辑
            if (cachedUser.id != taskDetailVo.creatorId && !LoginUtils.isPrivileges("TASK_MODIFY")) {
                // Delete is offered in every case. Only an archived task opened by its creator or
                // a TASK_MODIFY holder loses once-pass and read record, and only an unarchived one
                // opened by them gains modify.
                operationView.showDelete()
                operationView.showOncePass()
                operationView.showReadRecord()
            } else {
                //未归档任务展示删除、一次通过、已读记录、编辑
                if (taskDetailVo.taskStatusIsClosed == null || taskDetailVo.taskStatusIsClosed!! != 1) {
                    operationView.showDelete()
                    operationView.showOncePass()
                    operationView.showReadRecord()
                    operationView.showModify()
                } else {
                    //归档任务仅展示删除
                    operationView.showDelete()
                }
            }
            // taskStatusIsClosed == 1 means archived. The creator or a TASK_VIEW_CLOSED holder
            // gets close on a live task and reopen on an archived one.
            if (taskDetailVo.taskStatusIsClosed == null || taskDetailVo.taskStatusIsClosed!! != 1) {
                //拥有TASK_VIEW_CLOSED权限或任务创建人，未归档任务显示“归档”
                if (LoginUtils.isPrivileges("TASK_VIEW_CLOSED") || cachedUser.id == taskDetailVo.creatorId) {
                    operationView.showClose()
                }
            } else {
                if (LoginUtils.isPrivileges("TASK_VIEW_CLOSED") || cachedUser.id == taskDetailVo.creatorId) {
                    operationView.showOpen()
                }
            }

            // Forwarding needs config openForward == 1, a main executor or inspector, an
            // unarchived task, isStoreMode other than 1 and 2, and taskType other than 2. A null
            // field counts as not matching the excluded value.
            if (taskConfig.openForward == 1 && (isMainExecutor || isInspector)) {
                if (taskDetailVo.taskStatusIsClosed == null || taskDetailVo.taskStatusIsClosed!! != 1) {
                    // 未归档
                    // 不是门店任务
                    if ((taskDetailVo.isStoreMode == null || taskDetailVo.isStoreMode!! != 1)
                            && (taskDetailVo.isStoreMode == null || taskDetailVo.isStoreMode!! != 2)
                            && (taskDetailVo.taskType == null || taskDetailVo.taskType!! != 2)) operationView.showForward()
                }
            }
            //任务创建者、管理员或检查人可以唤醒（taskType为2时除外）
            if ((cachedUser.id == taskDetailVo.creatorId || isAdmin() || isInspector) && (taskDetailVo.taskType == null || taskDetailVo.taskType!! != 2)) operationView.showPressTodo()
            //任务创建者或有任务复制权限的人可以复制
            if (cachedUser.id == taskDetailVo.creatorId || LoginUtils.isPrivileges("TASK_COPY")) operationView.showCopy()
            // The popup is anchored under the tapped more icon.
            builder.setView(operationView)
            popupWindow = builder.create()
            popupWindow?.showAsDropDown(it)
        }

        // The search type is 1 in store mode and 0 otherwise; the task window, inspector flag and
        // config travel with the intent.
        binding!!.llSearchExecutor.setOnClickListener { view ->
            startActivity(Intent(this@TaskDetailActivity, TaskSearchExecutorActivity::class.java)
                    .putExtra("INTENT_INT_SEARCH_TYPE", if (isStoreMode) 1 else 0)
                    .putExtra("INTENT_BOOLEAN_ISINSPECTOR", isInspector)
                    .putExtra("INTENT_TASK_STARTTIME", currentStartTime)
                    .putExtra("INTENT_TASK_ENDTIME", currentEndTime)
                    .putExtra("INTENT_TASK_ID", currentTaskId)
                    .putExtra("INTENT_OBJECT_TASK_CONFIG", taskConfig)
            )
        }
        binding!!.tvExecutorAll.setOnClickListener {
            // Recomputes isStoreMode on each tap, requiring a non-empty department list as well as
            // store mode 1 or 2. The field keeps this value for later expand and filter taps.
            isStoreMode = ((taskDetailVo.isStoreMode == 1 || taskDetailVo.isStoreMode == 2)
                    && !ListUtils.isEmpty(taskDetailVo.departmentDetail))

            readyGo(TaskDetailExecutorMoreActivity::class.java, Bundle().apply {
                putString("TASK_NAME", taskDetailVo.taskName)
                putBoolean("IS_STORE_MODE", isStoreMode)
                // SHOW_LEADER is true when config viewUserSuperior is 1; the detail layout and
                // inspection-tag setting are passed along as well.
                putBoolean("SHOW_LEADER", taskConfig.viewUserSuperior == 1)
                putString("INTENT_TASK_STARTTIME", currentStartTime)
                putString("INTENT_TASK_ENDTIME", currentEndTime)
                putInt("INTENT_TASK_ID", currentTaskId)
                putInt("INTENT_TASK_DETAIL_LAYOUT", taskConfig.detailLayout)
                putInt("INTENT_REQUIRE_OPEN_INSPECTION_TAG", taskConfig.openInspectionTag)
            })
        }
        binding!!.llExecutorMore.setOnClickListener {
            // While folded, each tap widens the visible slice. With list layout and 30 users, the
            // first tap sets executorClickNum to 1 and maxSize to 15. That is below 30, so 15 rows
            // show and the control stays folded. The second tap uses the full size 30, shows every
            // row, switches the label to collapse and clears executorFold.
            if (executorFold) {
                executorClickNum++
                val maxSize: Int = if (executorClickNum == 1) {
                    if (taskConfig.detailLayout == 0) {
                        executorClickNum * 10 + 5
                    } else {
                        executorClickNum * 10 + 15
                    }
                } else {
                    if (isStoreMode) sortDeptList.size else sortUserList.size
                }
                // The same widening applies to sortDeptList in store mode and to sortUserList
                // otherwise, each through the adapter for the current detailLayout.
                if (isStoreMode) {
                    if (maxSize < sortDeptList.size) {
                        if (taskConfig.detailLayout == 0) {
                            deptExecutorAdapter.setList(sortDeptList.subList(0, maxSize))
                            deptExecutorAdapter.notifyDataSetChanged()
                        } else {
                            deptExecutorNewAdapter.setList(sortDeptList.subList(0, maxSize))
                            deptExecutorNewAdapter.notifyDataSetChanged()
                        }
                    } else {
                        if (taskConfig.detailLayout == 0) {
                            deptExecutorAdapter.setList(sortDeptList.subList(0, sortDeptList.size))
                            deptExecutorAdapter.notifyDataSetChanged()
                        } else {
                            deptExecutorNewAdapter.setList(sortDeptList.subList(0, sortDeptList.size))
                            deptExecutorNewAdapter.notifyDataSetChanged()
                        }
                        // Reaching the full list flips the control to its collapse state and adds
                        // 25dp of bottom padding under the list.
                        binding!!.tvExecutorMore.text = getString(R.string.lib_task_handover_unexpand)
                        binding!!.ivExecutorMore.setImageResource(R.drawable.ico_up_arrow)
                        binding!!.rvDetailExecutor.setPadding(0, 0, 0, DensityUtils.dp2px(25f))
                        executorFold = false
                    }
                } else {
                    if (maxSize < sortUserList.size) {
                        if (taskConfig.detailLayout == 0) {
                            executorAdapter.setList(sortUserList.subList(0, maxSize))
                            executorAdapter.notifyDataSetChanged()
                        } else {
                            executorNewAdapter.setList(sortUserList.subList(0, maxSize))
                            executorNewAdapter.notifyDataSetChanged()
                        }
                    } else {
                        if (taskConfig.detailLayout == 0) {
                            executorAdapter.setList(sortUserList.subList(0, sortUserList.size))
                            executorAdapter.notifyDataSetChanged()
                        } else {
                            executorNewAdapter.setList(sortUserList.subList(0, sortUserList.size))
                            executorNewAdapter.notifyDataSetChanged()
                        }
                        binding!!.tvExecutorMore.text = getString(R.string.lib_task_handover_unexpand)
                        binding!!.ivExecutorMore.setImageResource(R.drawable.ico_up_arrow)
                        binding!!.rvDetailExecutor.setPadding(0, 0, 0, DensityUtils.dp2px(25f))
                        executorFold = false
                    }
                }
            } else {
                // Collapsing returns to the first 5 entries (list layout) or 15 (grid) and resets
                // the tap count. setShowExecutorList makes this control visible only when the
                // current list is longer than those counts.
                binding!!.tvExecutorMore.text = getString(R.string.lib_task_str_expand_more)
                binding!!.ivExecutorMore.setImageResource(R.drawable.ico_problem_downarrow)
                binding!!.rvDetailExecutor.setPadding(0, 0, 0, 0)
                if (isStoreMode) {
                    if (taskConfig.detailLayout == 0) {
                        deptExecutorAdapter.setList(sortDeptList.subList(0, 5))
                        deptExecutorAdapter.notifyDataSetChanged()
                    } else {
                        deptExecutorNewAdapter.setList(sortDeptList.subList(0, 15))
                        deptExecutorNewAdapter.notifyDataSetChanged()
                    }
                } else {
                    if (taskConfig.detailLayout == 0) {
                        executorAdapter.setList(sortUserList.subList(0, 5))
                        executorAdapter.notifyDataSetChanged()
                    } else {
                        executorNewAdapter.setList(sortUserList.subList(0, 15))
                        executorNewAdapter.notifyDataSetChanged()
                    }
                }
                executorFold = true
                executorClickNum = 0
            }
        }
        binding!!.tvCheckAll.setOnClickListener {
            // updateSession stores the current task state in TaskDataHolder under currentTaskId
            // before the inspector list opens.
            updateSession()
            readyGo(TaskDetailCheckerMoreActivity::class.java, Bundle().apply {
                putString("TASK_NAME", taskDetailVo.taskName)
                putInt("INTENT_TASK_ID", currentTaskId)
            })
        }
        // The filter popup receives the current status and role names and the inspector flag. It
        // opens 100 pixels to the left of the filter icon.
        binding!!.ivFilter.setOnClickListener {
            val builder = CommonPopupWindow.Builder(mContext)
                    .setAnimationStyle(R.style.AnimDown)
                    .setOutsideTouchable(true)
            builder.setView(TaskDetailFilterView(mContext, TaskFilterActionHandler(this), filterStatus, filterRole, isInspector))
            popupWindow = builder.create()
            popupWindow?.showAsDropDown(binding!!.ivFilter, -100, 0)
        }

        binding!!.ivCcPersonMore.setOnClickListener {
            // The session is refreshed before the cc-person list opens.
            updateSession()
            IntentUtils.readyGo(this@TaskDetailActivity, TaskCcpersionActivity::class.java, Bundle().apply { putInt("INTENT_TASK_ID", currentTaskId) })
        }
        binding!!.llTaskCycle.setOnClickListener {
            // bottomSheetDialog exists only for periodic tasks with a full cron expression, as
            // built in initData.
            bottomSheetDialog.show()
        }
        binding!!.rlSendCommitBtn.setOnClickListener {
            updateSession()
            // Request code 21: onActivityResult appends the returned comment and reloads the task.
            readyGoForResult(TaskCommentActivity::class.java, 21, Bundle().apply { putInt("INTENT_TASK_ID", currentTaskId) })
        }
        binding!!.llDateLayout.setOnClickListener {
            // The first tap, with no dialog yet and a template id present, requests the template
            // and stops; onGetTemplateDetail then builds and shows the dialog. Later taps reuse
            // that dialog unless it is already added. With neither a dialog nor a template id, the
            // tap does nothing.
            if (templateDetailDialog != null) {
                if (templateDetailDialog!!.isAdded) {
                    return@setOnClickListener
                }
            } else if (taskDetailVo.templateId != null) {
                presenter?.getTemplateDetail(this@TaskDetailActivity, taskDetailVo.templateId!!)
                return@setOnClickListener
            }
            templateDetailDialog?.show(supportFragmentManager, "template_detail")
        }
        binding!!.llMoreForwardRecord.setOnClickListener {
            // Toggles the forward-record list together with its label, arrow and divider, using
            // the list's current visibility as the state.
            if (binding!!.rvForwardList.isShown) {
                binding!!.rvForwardList.visibility = View.GONE
                binding!!.tvMoreForwardRecord.text = this@TaskDetailActivity.getString(R.string.lib_task_task_forward_record)
                binding!!.ivMoreForwardRecordArrow.setImageResource(R.drawable.ico_downarrow_grey)
                binding!!.viewForwardRecordLine.visibility = View.GONE
            } else {
                binding!!.rvForwardList.visibility = View.VISIBLE
                binding!!.tvMoreForwardRecord.text = this@TaskDetailActivity.getString(R.string.lib_task_task_detail_shrink)
                binding!!.ivMoreForwardRecordArrow.setImageResource(R.drawable.ico_up_arrow)
                binding!!.viewForwardRecordLine.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the header from taskDetailVo: watermark, name, creator, description, time window and
     * status colours, cc persons, priority, periodic picker, labels and the comment button. It
     * reads startTime and endTime as non-null millisecond strings.
     */
    private fun initData() {
        val bean: WaterMarkBean? = WaterMarkUtils.getChildrenBean(71, AppDataAttach.cacheWatermark)
        if (bean != null) {
            // whiteTransparency, defaulting to 6, is scaled from 0–100 to an alpha of 0–255. For 6
            // that gives 6 * 255 / 100 = 15 with integer division.
            val talpha: Int = WaterMarkUtils.getChildrenBean(71, AppDataAttach.cacheWatermark)?.whiteTransparency ?: 6
            //黑色透明
            val textColor = talpha * 255 / 100
            // The watermark text is built by WaterMarkUtils from the cached user's group name,
            // user name, display name and phone.
            var group_task = WaterMarkUtils.getMarkName(WaterMarkUtils.getChildrenBean(71, AppDataAttach.cacheWatermark),LoginUtils.getCachedUser()?.groupName,LoginUtils.getCachedUser()?.userName,LoginUtils.getCachedUser()?.showName,LoginUtils.getCachedUser()?.tel)
            binding.flBg.setForeground( //可以设置为透明色，是任何颜色都可以的
                WaterMarkBg(this, group_task, -15, 14, Color.argb(textColor, 0, 0, 0), Typeface.DEFAULT_BOLD)
            )
        }
        binding.taskDetailName.text = taskDetailVo.taskName
        if (taskDetailVo.creatorId == LoginUtils.getCachedUser()?.id) {
            binding.taskDetailCreatorName.text = getString(R.string.lib_task_summary_me)
        } else {
            binding.taskDetailCreatorName.text = taskDetailVo.creatorName
        }
        // A rich HTML description takes precedence over the plain remark: it loads into the web
        // view, and both the text view and the fold control are hidden.
        if (taskDetailVo.richRemark != null && taskDetailVo.richRemark.length != 0) {
            binding.llContentFold.visibility = View.GONE
            binding.webRichText.loadDataWithBaseURL(null, taskDetailVo.richRemark, "text/html; charset=UTF-8", null, null)
            binding.taskDetailContent.visibility = View.GONE
            binding.webRichText.visibility = View.VISIBLE
        } else {
            if (taskDetailVo.remark != null && taskDetailVo.remark.length != 0) {
                binding.taskDetailContent.text = taskDetailVo.remark
                binding.taskDetailContent.visibility = View.VISIBLE
                binding.webRichText.visibility = View.GONE
                // Folding applies only when the remark has more than 500 characters once spaces
                // and newlines are removed; shorter remarks show in full with no fold control.
                if (taskDetailVo.remark.replace(" ", "").replace("\n", "").length > 500) {
                    binding.llContentFold.visibility = View.VISIBLE
                    try {
                        // setLines(15) also sets maxLines to 15, which the fold handler reads as
                        // the folded state. getLayout is null until the text view has been laid
                        // out; the resulting exception is swallowed and the untrimmed text stays
                        // in a 15-line view.
                        binding.taskDetailContent.setLines(15)
                        val indexEndOfLine = binding.taskDetailContent.layout.getLineEnd(14)
                        val content: CharSequence = binding.taskDetailContent.text as CharSequence
                        val s = content.subSequence(0, indexEndOfLine - 1)
                        binding.taskDetailContent.text = "$s…"
                    } catch (e: Exception) {
                    }
                } else {
                    binding.llContentFold.visibility = View.GONE
                }
            } else {
                binding.taskDetailContent.visibility = View.GONE
                binding.webRichText.visibility = View.GONE
                binding.llContentFold.visibility = View.GONE
            }
        }
        // Both ends are formatted with one pattern chosen from the whole window, so start and end
        // share a style.
        binding.tvDatePeriodStart.text = getSimpleDateString(taskDetailVo.startTime!!.toLong(), taskDetailVo.endTime!!.toLong(), taskDetailVo.startTime!!.toLong())
        binding.tvDatePeriodEnd.text = getSimpleDateString(taskDetailVo.startTime!!.toLong(), taskDetailVo.endTime!!.toLong(), taskDetailVo.endTime!!.toLong())
        val currentTime = System.currentTimeMillis()
        // Three phases by the current time: past the end (red, with the overdue duration), before
        // the start (grey), or running (blue, with the progress bar shown).
        if (currentTime > taskDetailVo.endTime!!.toLong()) {
            //超时 显示多余时间
            if (currentTime > taskDetailVo.endTime!!.toLong()) {
                // The overdue duration is now minus end. formatDuring returns an empty string
                // under one minute, and then the duration text is left as it was.
                val overTimeMillis = currentTime - taskDetailVo.endTime!!.toLong()
                val overTime: String = formatDuring(overTimeMillis)
                if (overTime.length > 0) {
                    binding.tvTaskDetailDuration.text = getString(R.string.lib_task_str_over_end, overTime)
                }
            }
            binding.llDateLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_red_r4)
            binding.tvDatePeriodStart.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
            binding.tvDatePeriodEnd.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
            binding.ivPeriodArrow.setImageResource(R.drawable.ic_right_arrow_ff1111)
            binding.tvTaskDetailDuration.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
            binding.tvTimeLong.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))

            binding.progressBar.visibility = View.GONE
        } else if (currentTime < taskDetailVo.startTime!!.toLong()) {
            //未开始
            val remainingTimeMillis = taskDetailVo.endTime!!.toLong() - currentTime
            val remaining = formatDuring(remainingTimeMillis)
            if (remaining.length > 0) {
                binding.tvTaskDetailDuration.text = getString(R.string.lib_task_str_remaining_end, remaining)
            }
            binding.llDateLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_8_f7f7f7)
            binding.tvDatePeriodStart.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.tvDatePeriodEnd.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.ivPeriodArrow.setImageResource(R.drawable.ic_right_arrow_black)
            binding.tvTaskDetailDuration.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.tvTimeLong.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))

            binding.progressBar.visibility = View.GONE
        } else {
            //进行中 显示剩余时间

            val remainingTimeMillis = taskDetailVo.endTime!!.toLong() - currentTime
            val remaining: String = formatDuring(remainingTimeMillis)
            if (remaining.length > 0) {
                binding.tvTaskDetailDuration.text = getString(R.string.lib_task_str_remaining_end, remaining)
            }

            binding.progressBar.visibility = View.VISIBLE
            binding.tvDatePeriodStart.setTextColor(ContextCompat.getColor(this,R.color.ff208BEE))
            binding.tvDatePeriodEnd.setTextColor(ContextCompat.getColor(this,R.color.ff208BEE))
            binding.ivPeriodArrow.setImageResource(R.drawable.ic_right_arrow_208bee)
            binding.tvTaskDetailDuration.setTextColor(ContextCompat.getColor(this,R.color.ff208BEE))
            binding.tvTimeLong.setTextColor(ContextCompat.getColor(this,R.color.ff208BEE))

            // The progress bar is shown at 0 of 100; nothing here advances it.
            binding.progressBar.max = 100
            binding.progressBar.progress = 0

        }

        // Finished status 3 is checked after the phase branches and overrides their text, colours
        // and progress bar, so a finished task never shows as overdue.
        if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 3) {
            //已完成
            binding.tvTaskDetailDuration.text = getString(R.string.lib_task_task_is_finished)
            binding.llDateLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_8_f7f7f7)
            binding.tvDatePeriodStart.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.tvDatePeriodEnd.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.ivPeriodArrow.setImageResource(R.drawable.ic_right_arrow_black)
            binding.tvTaskDetailDuration.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))
            binding.tvTimeLong.setTextColor(ContextCompat.getColor(this, R.color.color_ffb2b2b2))

            binding.progressBar.visibility = View.GONE
        }
        // Total span of the window. For 90 minutes it reads "1" with the hour unit and "30" with
        // the minute unit; a span under a minute gives an empty string and hides the label.
        val timeLongStr: String = formatDuring((taskDetailVo.endTime!!.toLong() - taskDetailVo.startTime!!.toLong()))
        if (StringUtils.isEmpty(timeLongStr)) {
            binding.tvTimeLong.visibility = View.GONE
        } else {
            binding.tvTimeLong.visibility = View.VISIBLE
            binding.tvTimeLong.text = getString(R.string.lib_task_last_time_unit, timeLongStr)
        }

        //获取创建日期显示样式
        var dateStyle: DateChangeUtils.DateStyle = DateChangeUtils.DateStyle.MM_DD_HH_MM
        // The creation time leaves out the year unless the task was created in an earlier calendar
        // year than now.
        if (DateChangeUtils.getYear(taskDetailVo.createTime) < DateChangeUtils.getYear(Date())) dateStyle = DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM
        // Types 1 and 2 show the read-only tag, with type 2 relabelled; any other type hides it.
        if (taskDetailVo.taskType == 1) {
            //报表任务 只读
            binding.tvReadTaskTag.visibility = View.VISIBLE
        } else if (taskDetailVo.taskType == 2) {
            //智能任务 只读
            binding.tvReadTaskTag.text = getString(R.string.lib_task_task_intelligence)
            binding.tvReadTaskTag.visibility = View.VISIBLE
        } else {
            //普通任务 可执行
            binding.tvReadTaskTag.visibility = View.GONE
        }
        binding.taskDetailCreateTime.text = getString(R.string.lib_task_task_detail_create_time, SimpleDateFormat(dateStyle.value, Locale.getDefault()).format(taskDetailVo.createTime))

        //抄送人列表

        if (taskDetailVo.ccpersonList != null && taskDetailVo.ccpersonList.size >= 1) {
            val stringBuilder = StringBuilder()
            for ((index, ccPersonBean) in taskDetailVo.ccpersonList.withIndex()) {
                if (index > 10) break
                stringBuilder.append(ccPersonBean.userName).append(",")
            }
            // Only the first cc person gets an avatar: their picture if present. Otherwise it
            // shows their short name or user name on a colour that ColorEnum picks from
            // StringUtils.getLastInt of the user id, or from 1 when the id is null.
            if (!StringUtils.isEmpty(taskDetailVo.ccpersonList[0].userPicture)) {
                binding.ivCcPersonIcon.visibility = View.VISIBLE
                binding.ctvCcPersonIcon.visibility = View.GONE
                ImageLoader.loadCircle(mContext, taskDetailVo.ccpersonList[0].userPicture, binding.ivCcPersonIcon, R.drawable.my_face)
            } else {
                binding.ivCcPersonIcon.visibility = View.GONE
                binding.ctvCcPersonIcon.visibility = View.VISIBLE
                binding.ctvCcPersonIcon.text = if (!StringUtils.isEmpty(taskDetailVo.ccpersonList[0].shortName)) taskDetailVo.ccpersonList[0].shortName else taskDetailVo.ccpersonList[0].userName
                binding.ctvCcPersonIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(if (taskDetailVo.ccpersonList[0].userId == null) 1 else StringUtils.getLastInt(taskDetailVo.ccpersonList[0].userId.toString()))))
            }
            // With several cc persons, the label reads "me" plus the count when the current user
            // is among them, otherwise the first name plus the count. A single cc person shows
            // "me" or that name.
            if (taskDetailVo.ccpersonList.size > 1) {
                binding.ivCcPersonMore.visibility = View.VISIBLE
                if (taskDetailVo.ccpersonList.any { (it.userId == AppDataAttach.getUser()?.id) }) {
                    binding.tvTaskCcPerson.text = getString(R.string.lib_task_str_more_person_unit, getString(R.string.lib_task_summary_me), taskDetailVo.ccpersonList.size)
                } else {
                    binding.tvTaskCcPerson.text = getString(R.string.lib_task_str_more_person_unit, taskDetailVo.ccpersonList[0].userName, taskDetailVo.ccpersonList.size)
                }
            } else {
                binding.ivCcPersonMore.visibility = View.INVISIBLE
                if (taskDetailVo.ccpersonList.any { (it.userId == AppDataAttach.getUser()?.id) }) {
                    binding.tvTaskCcPerson.text = getString(R.string.lib_task_summary_me)
                } else {
                    binding.tvTaskCcPerson.text = taskDetailVo.ccpersonList[0].userName
                }
            }

        } else {
            binding.llCcPerson.visibility = View.GONE
        }

        initImportanceData()
        // importance indexes the three entries built by initImportanceData, so it has to be 0
        // (normal), 1 (important) or 2 (very important).
        val importanceModel = mImportanceData[taskDetailVo.importance!!]
        //优先级
        binding.tvTaskPriority.setText(importanceModel.textId)
        binding.tvTaskPriority.setTextColor(ContextCompat.getColor(this, (importanceModel.textColorId)))
        binding.tvTaskPriority.setCompoundDrawablesWithIntrinsicBounds(importanceModel.resId, 0, 0, 0)
        binding.tvTaskPriority.setCompoundDrawablePadding(DensityUtils.dp2px(this, 8))

        val taskResourceArray = resources.getStringArray(R.array.task_type)

        // isPeriod 1 marks a recurring task; its cron string is split on spaces and read by
        // position.
        if (taskDetailVo.isPeriod == 1) {
            //周期性任务
            binding.itemTaskResource.setContentStrOnlyShow(taskResourceArray[1])

            val cronArray = taskDetailVo.cron.split(" ")


            if (cronArray.size >= 6) {

                //周期规则{秒-1} {分-2} {时-3} {日-4} {月-5} {周-6}
                var periodStartTime = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD2.value, Locale.getDefault()).format(Date(taskDetailVo.periodStartTime!!.toLong()))
                var periodEndTime = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD2.value, Locale.getDefault()).format(Date(taskDetailVo.periodEndTime!!.toLong()))

                var mVerticalMode = 0
                var mSelectDate = ""
                // Field 5 (day of week) is used unless field 3 (day of month) is also set; field 3
                // then wins and switches the picker to mode 1. "0 0 9 15 * ?" gives the picker
                // "15" in mode 1, and "0 0 9 * * 1,3" gives it "1,3" in mode 0.
                if (cronArray[5] != "*") {
                    mSelectDate = cronArray[5]
                }
                if (cronArray[3] != "*") {
                    mVerticalMode = 1
                    mSelectDate = cronArray[3]
                }
                bottomSheetDialog = BottomSheetDialog(this)
                // The picker gets this activity as its callback. onCancelSelect dismisses the
                // sheet, which ignores outside taps.
                val timePeriodPicker = TimePeriodPicker(this, this, mSelectDate, mVerticalMode)
                bottomSheetDialog.setContentView(timePeriodPicker)
                bottomSheetDialog.setCanceledOnTouchOutside(false)

            }

        } else {
            //非周期性
            binding.itemTaskResource.setContentStrOnlyShow(taskResourceArray[0])
        }

        //模版任务显示
        if (taskDetailVo.templateId != null) {
            // A template id overrides the periodic or one-off source label set above.
            binding.itemTaskResource.setContentStrOnlyShow(getString(R.string.lib_task_model_task))
        }

        // Report tasks (type 1) label the action as reading and all others as executing.
        if (taskDetailVo.taskType == 1) {
            binding.tvExecuteOrReadType.text = getString(R.string.lib_task_shop_report_helper_read)
        } else {
            binding.tvExecuteOrReadType.text = getString(R.string.lib_task_task_execute)
        }

        // Labels are only fetched when lableId is non-blank; onGetTaskLabel then matches them
        // against the group's labels.
        if (!StringUtils.isBlank(taskDetailVo.lableId)) {
            presenter?.getTaskLabel(this, cachedUser.groupId?.toInt())
        } else {
            binding.itemTaskLabel.visibility = View.GONE
            binding.llLabelLayout.visibility = View.GONE
        }
        // The comment button needs comments allowed on the task and the TASK_COMMENT privilege.
        if (taskDetailVo.taskExtendInfo.disableComment == 1) { //禁止评论
            binding.rlSendCommitBtn.visibility = View.GONE
        } else {
            if (LoginUtils.isPrivileges("TASK_COMMENT")) {
                binding.rlSendCommitBtn.visibility = View.VISIBLE
            } else {
                binding.rlSendCommitBtn.visibility = View.GONE
            }
        }
    }

    override fun onCancelSelect() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Reload triggers: 1000 is the edit screen, 2 the executor status screen, and 21 the comment
     * screen. 1002 is the shop paper page, which answers with result code 2 rather than RESULT_OK.
     * Code 1001 is also reloaded on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    // After an edit, a periodic task closes this screen. Otherwise the returned id
                    // and window replace the current ones, with 0 or empty values when an extra is
                    // missing, and those make loadTaskData skip the load.
                    val isPeriod = data?.getBooleanExtra("INTENT_TASK_IS_PERIOD_TASK", false) ?: false
                    if (isPeriod) {
                        finish()
                        return
                    }
                    currentTaskId = data?.getIntExtra("INTENT_TASK_ID", 0) ?: 0
                    currentStartTime = data?.getStringExtra("INTENT_TASK_START_TIME") ?: ""
                    currentEndTime = data?.getStringExtra("INTENT_TASK_END_TIME") ?: ""
                    loadTaskData()
                }
                1001, 2 -> loadTaskData()
                21 -> {
                    // The returned comment is appended and drawn at once; the full reload then
                    // replaces taskDetailVo with the server copy.
                    val taskCommentVo = data?.extras?.getSerializable("data") as TaskCommentVo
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

    /**
     * Reads the task id and window and builds the status filter choices with "all" preselected. It
     * then starts getConfig, whose callbacks call loadTaskData on every outcome except a 403.
     */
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
        selectedStatusList.add(statusList[0])
        getConfig()
    }

    override fun onResume() {
        super.onResume()
        // Any popup left open is dismissed when the screen comes back to the front.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
        // Set by the questionnaire option in the user pickers; the task reloads once on return.
        if (afterFinishQuestionnaire) {
            afterFinishQuestionnaire = false
            loadTaskData()
        }
    }

    /**
     * 加载任务数据
     */
    private fun loadTaskData() {
        // Skips loading until a task id and both times are known.
        if (currentTaskId == 0 || currentStartTime.isNullOrEmpty() || currentEndTime.isNullOrEmpty()) {
            return
        }
        // An optional message id extra is passed to updateMessage alongside the detail request.
        val messageId = intent.getStringExtra("id")
        // The detail area is hidden and a wait dialog shown until onGetTask or onQueryError closes
        // it.
        binding.llDetail.visibility = View.GONE
        startDialog(resources.getString(R.string.lib_task_please_wait))

        if (!StringUtils.isBlank(messageId)) {
            presenter?.updateMessage(this, messageId)
        }

        presenter?.getTaskDetail(this, currentStartTime, currentEndTime, currentTaskId)
    }

    /**
     * DateChangeUtils picks one pattern from both ends of the window, and showTime is formatted
     * with it.
     */
    private fun getSimpleDateString(startTime: Long, endTime: Long, showTime: Long): String {
        val dateStyle = DateChangeUtils.getSimpleDateFormat(startTime, endTime)
        val simpleDateString = dateStyle.value
        val sdf = SimpleDateFormat(simpleDateString, Locale.getDefault())
        return sdf.format(Date(showTime))
    }

    /**
     * Formats a millisecond string with the MM_DD_HH_MM style; mills has to parse as a Long.
     */
    private fun getDateString(mills: String): String {
        var simpleDateString = DateChangeUtils.DateStyle.MM_DD_HH_MM.value
        val sdf = SimpleDateFormat(simpleDateString, Locale.getDefault())
        return sdf.format(Date(mills.toLong()))
    }

    /**
     * Splits milliseconds into whole days, hours and minutes and drops seconds. 93,780,000 ms is 1
     * day (86,400,000) plus 7,380,000 ms, which gives 2 hours and 3 minutes. Zero parts are left
     * out, so anything under a minute, and any negative value, returns an empty string. The
     * largest Int product, 86,400,000, fits.
     */
    private fun formatDuring(mss: Long): String {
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

    /**
     * Any stored SUPER_MANAGER_USER value other than the "-1" default counts as admin.
     */
    fun isAdmin(): Boolean {
        val role = EasyDataStore.getData(mContext,"SUPER_MANAGER_USER","-1")
        return role != "-1"
    }

    /**
     * TASK_NOT_EXIST and "403" close the screen after a toast; any other message only shows a
     * generic error and keeps the screen open.
     */
    override fun onQueryError(msg: String?) {
        closeDialog()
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

    /**
     * Applies a fresh task. It turns an attachMaxLimit of 0 into 100, copies the execution flags,
     * renders every section, then lays out executors either at once or after the visibility query.
     * updateSession runs at the end, so an existing session gets the new task.
     */
    override fun onGetTask(taskDetailVo: TaskDetailVo) {

        taskDetailVo.attachMaxLimit = if (taskDetailVo.attachMaxLimit == 0) 100 else taskDetailVo.attachMaxLimit
        this.taskDetailVo = taskDetailVo
        binding.ivMore.visibility = View.VISIBLE
        isAiMode = taskDetailVo.enableAI //是否是AI模式
        enableRealtimeShooting = taskDetailVo.enableRealtimeShooting //是否需要开启实时拍摄
        cannotOverdueExecution = taskDetailVo.cannotOverdueExecution == 1 //逾期不可执行
        needUploadPicOrVideo = taskDetailVo.isConfigure == 1 //是否需要上传图片/视频
        cannotExecuteAgain = taskDetailVo.cannotSubmitAfterRejection == 1 //驳回后不可再提交
        if (cannotExecuteAgain) {
            canNotExecuteTimes = 1
        } else {
            // Without cannotExecuteAgain, the send-back limit comes from regressesCountLimit, or 1
            // when that is null.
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
        // Dispatchers.Main posts the work instead of running it inline, so comments are drawn
        // after onGetTask returns.
        lifecycleScope.launch(Dispatchers.Main) {
            showComment(true)
        }
        //设置查看进度按钮是否可点击
        val taskDetailUserBeanList = taskDetailVo.taskUsersList
        if (taskDetailUserBeanList.isNotEmpty()) {
            for (taskDetailUserBean in taskDetailVo.taskUsersList) {
                // The flag is recomputed for every row on each load, so a row loses it once its
                // status moves past 0 on a non-report task.
                taskDetailUserBean.setForbidJump(taskDetailUserBean.taskStatus == 0 || taskDetailVo.taskType == 1); // 待执行 或者 任务类型为1时不能点击
            }
        }
        // 是否需要按门店可见范围做权限过滤
        shouldFilterStoreVisibility = shouldFilterStoreVisibility(taskDetailVo)
        // Store-mode tasks that the user sees only in part first fetch the visible department ids.
        // onGetVisibleDeptIds then trims departmentDetail and runs the same two steps.
        if (shouldFilterStoreVisibility) {
            presenter?.getUserDepPathByUserId()
        } else {
            initExecutorLayout()
            detailNext()
        }
        updateSession()
    }

    /**
     * Used by the satisfaction-survey path. The fetched detail lends its questionnaire URL to the
     * department, and deptInfo.isInspector is set when the current user is among inspectorIds; the
     * user picker opens after that.
     */
    override fun onGetDeptUserInfo(taskDetailVo: TaskDetailVo?, deptInfo: TaskDeptInfo) {
        closeDialog()
        if (taskDetailVo != null) {
            deptInfo.questionnaireUrl = taskDetailVo.questionnaireUrl
            if (!ListUtils.isEmpty(taskDetailVo.inspectorIds)) {
                val inspectorIds = taskDetailVo.inspectorIds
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
        // An empty department list also returns false, so no visibility query is made for it.
        if (taskDetailVo.isStoreMode != 1 && taskDetailVo.isStoreMode != 2) return false
        if (ListUtils.isEmpty(taskDetailVo.departmentDetail)) return false
        val meIsCreator = taskDetailVo.creatorId == cachedUser.id
        val meIsInspector = taskDetailVo.inspectorList.any { it.userId == cachedUser.id }
        val meIsCC = taskDetailVo.ccpersonList.any { it.userId == cachedUser.id }
        val allDataVisible = LoginUtils.isPrivileges("TASK_ALL_DATA_VISIBLE")
        return !isAdmin() && !meIsInspector && !meIsCC && !meIsCreator && !allDataVisible
    }

    /**
     * 应用门店可见范围过滤：只保留用户可见的门店部门
     */
    private fun applyStoreDepartmentVisibilityFilter(visibleDepIds: Set<Int>) {
        // Removes hidden departments from taskDetailVo.departmentDetail in place, so the ordering,
        // counts and lists built afterwards never see them. An empty set removes every department.
        val departmentDetail = taskDetailVo.departmentDetail
        val iterator = departmentDetail.iterator()
        while (iterator.hasNext()) {
            val department = iterator.next()
            if (!visibleDepIds.contains(department.depId)) iterator.remove()
        }
    }

    private fun showConfirmDialog(showStr: String) {
        // Archived tasks never prompt. The dialog cannot be cancelled, so the user has to confirm;
        // onConfirmRead then reloads only report tasks.
        if (taskDetailVo.taskStatusIsClosed != 1) {
            val confirmReadDialog = TaskConfirmReadDialog(showStr, object : TaskConfirmReadDialog.OnConfirmListener {
                override fun onConfirm() {
                    presenter?.confirmRead(
                        currentTaskId,
                        dateTimeFormat.format(taskDetailVo.startTime.toLong()),
                        dateTimeFormat.format(taskDetailVo.endTime.toLong())
                    )
                }
            })
            confirmReadDialog.isCancelable = false
            if (!confirmReadDialog.isAdded) {
                confirmReadDialog.show(supportFragmentManager, "confirm_read")
            }
        }
    }

    /**
     * lableId is a comma-separated id list matched against the group's labels; blank ids are
     * skipped and unknown ids ignored. For "3,7" with labels 3 "A" and 7 "B", the builder holds
     * "A,B," and the final substring drops the trailing comma to show "A,B". A null result leaves
     * the label rows as they were.
     */
    override fun onGetTaskLabel(data: MutableList<TaskLabelModel>?) {
        data?.let {
            taskDetailVo.allTaskLabel = it
            val labelIds = taskDetailVo.lableId.split(",")
            val labelNames = StringBuilder()
            labelIds.forEach { id ->
                for (l in it) {
                    if (!StringUtils.isBlank(id) &&
                        id.toInt() == l.id
                    ) {
                        labelNames.append(l.labelName).append(",")
                        break
                    }
                }
            }
            if (labelNames.isEmpty()) {
                binding.itemTaskLabel.visibility = View.GONE
                binding.llLabelLayout.visibility = View.GONE
            } else {
                binding.itemTaskLabel.visibility = View.VISIBLE
                binding.itemTaskLabel.setTitle(getString(R.string.lib_task_str_empty))
                binding.itemTaskLabel.setContent(labelNames.toString().substring(0, labelNames.lastIndex), true)
            }
        }
    }

    override fun onCheckPeriodTaskCanModify(hasModify: Boolean) {
        // When the check reports hasModify, the edit is refused with a toast; otherwise goToModify
        // opens the editor.
        if (hasModify) {
            ToastUtil.showToast(this@TaskDetailActivity, getString(R.string.lib_task_task_can_not_modify_recycle_again))
        } else {
            goToModify()
        }
    }

    /**
     * Builds the role choices with an "all roles" entry (id -1) ahead of the user's roles, turning
     * a null role id into 0, then opens the picker. A null userInfo opens nothing.
     */
    override fun onGetUserRole(userInfo: MoreInfoBean?) {
        closeDialog()
        userInfo?.let { u ->
            roleList.add(TaskSelectValueItemEntity(-1, getString(R.string.lib_task_task_all_role)))
            if (!ListUtils.isEmpty(u.roleIds)) {
                u.roleIds?.let { e ->
                    e.forEach {
                        roleList.add(TaskSelectValueItemEntity(id = it.id ?: 0, name = it.name))
                    }
                }
            }
            showSelectRoleDialog()
        }
    }

    /**
     * Shows the single-choice role picker. Picking "all roles" (id -1) filters right away,
     * any other role first loads the departments or users that have it.
     */
    fun showSelectRoleDialog() {
        // The JSON round trip gives the dialog its own copies of the selection, so
        // selectedRoleList changes only when the user confirms.
        val selectedRoleListLocal = JSON.parseArray(
            JSON.toJSONString(selectedRoleList),
            TaskSelectValueItemEntity::class.java
        ) as List<TaskSelectValueItemEntity>
        selectUserRoleDialog = TaskValueSelectFragment(roleList, selectedRoleListLocal, null, "SINGLE", getString(R.string.lib_task_roles),object: TaskValueSelectFragment.OnConfirmClickListener{
            override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                popupWindow?.dismiss()
                selectedRoleList = chooseAllList.toMutableList()
                // In single-choice mode the first entry is the pick. Id -1 filters at once with
                // the current ids. Any other role first asks for department ids in store mode or
                // user ids otherwise, and onGetUserOrDeptIds runs the filter.
                filterRole = selectedRoleList[0].name ?: ""
                if (selectedRoleList[0].id == -1) {
                    filterDataAndShowExecutorList()
                } else if (isStoreMode) {
                    presenter?.getDepByUserRole(this@TaskDetailActivity, selectedRoleList[0].id)
                } else {
                    presenter?.getUserByUserRole(this@TaskDetailActivity, selectedRoleList[0].id)
                }
            }
        })
        if (!selectUserRoleDialog.isAdded) {
            selectUserRoleDialog.show(supportFragmentManager, "select_role")
        }
    }

    /**
     * Filters the departments (store mode) or users by the selected status and role,
     * then rebuilds the executor list. Status -2 means all, -1 means sent back.
     */
    fun filterDataAndShowExecutorList() {
        // Status and role filters combine with AND. Status 1 keeps only entries never sent back,
        // while -1 keeps only those that were, so a sent-back entry still in progress appears
        // under -1 and not under 1. With status 1 and role 9, a department stays only if its
        // taskDepStatus is 1, hasRegress is false and its depId is in ids.
        setFilterImage()
        if (isStoreMode) {
            sortDeptList.clear()
            for (info in taskDetailVo.departmentDetail) {
                // With all statuses selected, only the role test remains: no role keeps
                // everything, and a role keeps entries whose id is in ids.
                if (filterStatusValue == -2) {
                    if (selectedRoleList.size == 0 || selectedRoleList[0].id == -1) {
                        sortDeptList.add(info)
                    } else if (!ListUtils.isEmpty(ids)) {
                        for (i in ids!!) {
                            if (info.depId == i) {
                                sortDeptList.add(info)
                                break
                            }
                        }
                    }
                } else {
                    if (selectedRoleList.size == 0 || selectedRoleList[0].id == -1) {
                        when (filterStatusValue) {
                            -2 -> {
                                sortDeptList.add(info)
                            }

                            -1 -> {
                                // hasRegress has to be exactly true here, so a null value is
                                // treated as not sent back.
                                if (info.hasRegress == true) {
                                    sortDeptList.add(info)
                                }
                            }

                            else -> {
                                if (info.taskDepStatus == filterStatusValue) {
                                    if (filterStatusValue != 1) {
                                        sortDeptList.add(info)
                                    } else {
                                        // For status 1, hasRegress has to be exactly false, so a
                                        // department with a null hasRegress is left out of both -1
                                        // and 1.
                                        if (info.hasRegress == false) {
                                            sortDeptList.add(info)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val filter1: Boolean = when (filterStatusValue) {
                            -2 -> {
                                true
                            }

                            -1 -> {
                                info.hasRegress == true
                            }

                            else -> {
                                (info.taskDepStatus == filterStatusValue && (filterStatusValue != 1 || info.hasRegress == false))
                            }
                        }

                        var filterUser = false
                        if (!ListUtils.isEmpty(ids)) {
                            for (i in ids!!) {
                                if (info.depId == i) {
                                    filterUser = true
                                    break
                                }
                            }
                        }
                        if (filter1 && filterUser) {
                            sortDeptList.add(info)
                        }
                    }
                }
            }
        } else {
            // The user branch mirrors the department one, comparing userId with ids and using
            // regressesCount greater than 0 in place of hasRegress.
            sortUserList.clear()
            for (vo in taskDetailVo.taskUsersList) {
                if (filterStatusValue == -2) {
                    if (selectedRoleList.size == 0 || selectedRoleList[0].id == -1) {
                        sortUserList.add(vo)
                    } else if (!ListUtils.isEmpty(ids)) {
                        for (i in ids!!) {
                            if (vo.userId != null && vo.userId == i) {
                                sortUserList.add(vo)
                                break
                            }
                        }
                    }
                } else {
                    if (selectedRoleList.size == 0 || selectedRoleList[0].id == -1) {
                        when (filterStatusValue) {
                            -2 -> {
                                sortUserList.add(vo)
                            }

                            -1 -> {
                                // The elvis operator binds tighter than >, so a null
                                // regressesCount counts as 0 and the row is not treated as sent
                                // back.
                                if (vo.regressesCount ?: 0 > 0) {
                                    sortUserList.add(vo)
                                }
                            }

                            else -> {
                                // A null taskStatus never matches a specific status.
                                vo.taskStatus?.let { taskStatus ->
                                    if (taskStatus == filterStatusValue) {
                                        if (filterStatusValue != 1) {
                                            sortUserList.add(vo)
                                        } else {
                                            if (vo.regressesCount ?: 0 <= 0) {
                                                sortUserList.add(vo)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val filter1: Boolean = when (filterStatusValue) {
                            -2 -> {
                                true
                            }

                            -1 -> {
                                vo.regressesCount ?: 0 > 0
                            }

                            else -> {
                                vo.taskStatus?.let { taskStatus ->
                                    taskStatus == filterStatusValue && (filterStatusValue != 1 || vo.regressesCount ?: 0 <= 0)
                                } ?: false
                            }
                        }
                        var filterUser = false
                        if (!ListUtils.isEmpty(ids)) {
                            for (i in ids!!) {
                                if (vo.userId != null && vo.userId == i) {
                                    filterUser = true
                                    break
                                }
                            }
                        }
                        if (filter1 && filterUser) {
                            sortUserList.add(vo)
                        }
                    }
                }
            }
        }
        // Rebuilds adapters and counters from the filtered lists, which also folds the list back.
        setShowExecutorList()
    }

    override fun onGetUserOrDeptIds(ids: MutableList<Int>?) {
        // Stores the ids for the chosen role and reruns the filter with the current status.
        this.ids = ids
        filterDataAndShowExecutorList()
    }

    override fun onGetVisibleDeptIds(ids: MutableList<Int>?) {
        if (shouldFilterStoreVisibility) {
            // A null id list becomes an empty set, which removes every department when filtering
            // applies.
            applyStoreDepartmentVisibilityFilter(ids?.toSet() ?: emptySet())
        }
        initExecutorLayout()
        detailNext()
    }

    override fun onError(errorMsg: String?) {
        var msg = errorMsg
        // Known server codes become localized messages; any other message is shown as it is, and a
        // null one is passed to the toast unchanged.
        if (msg != null) {
            msg = when (msg) {
                "OVERDUE_UNENFORCEABLE" -> {
                    getString(R.string.lib_task_task_overdue_unenforceable)
                }

                "FORBIDDEN_ACCESS" -> {
                    getString(R.string.lib_task_task_forbidden_access)
                }

                "TASK_USER_NOT_EXIST" -> {
                    getString(R.string.lib_task_task_no_not_execute_user)
                }

                "TASK_IS_WAITING" -> {
                    getString(R.string.lib_task_task_not_start2)
                }

                "TASK_IS_DELETED" -> {
                    getString(R.string.lib_task_task_is_delete)
                }

                "TASK_IS_CLOSED" -> {
                    getString(R.string.lib_task_task_is_close)
                }

                else -> {
                    msg
                }
            }
        }
        ToastUtil.showToast(this@TaskDetailActivity, msg)
    }

    override fun onGetTemplateDetail(data: TaskTemplateDetailInfo?) {
        // A null template leaves templateDetailDialog unset, so the next date-area tap asks again.
        if (data != null) {
            templateDetailDialog = TaskTemplateDetailDialog(this, data)
            templateDetailDialog!!.show(supportFragmentManager, "template_detail")
        }
    }

    override fun onTaskUrgingSuccess() {
        ToastUtil.showToast(this@TaskDetailActivity, getString(R.string.lib_task_task_success, getString(R.string.lib_task_task_press_todo)))
    }

    override fun onTaskUrgingError(errorMsg: String?) {
        // Only the overdue code gets a toast; other urging errors show nothing here.
        if (errorMsg == "Overdue_Unenforceable") {
            ToastUtil.showToast(this@TaskDetailActivity, getString(R.string.lib_task_task_overdue_unenforceable))
        }
    }

    /**
     * Opens the editor in modify mode with request code 1000, which onActivityResult handles.
     */
    internal fun goToModify() {
        updateSession()
        val bundle = Bundle()
        bundle.putSerializable("INTENT_TASK_MODIFY_BOOLEAN", true)
        bundle.putInt("INTENT_TASK_ID", currentTaskId)
        bundle.putString("INTENT_REQUIRE_UPLOAD_ATTACHMENT", requireUploadAttachment)

        val intent = Intent(this@TaskDetailActivity, TaskCreateActivity::class.java)
        intent.putExtras(bundle)

        startActivityForResult(intent, 1000)
    }

    /**
     * Opens the editor in copy mode without waiting for a result.
     */
    internal fun goToCopyTask() {
        updateSession()
        val bundle = Bundle()
        bundle.putSerializable("INTENT_TASK_COPY_BOOLEAN", true)
        bundle.putInt("INTENT_TASK_ID", currentTaskId)
        val intent = Intent(this@TaskDetailActivity, TaskCreateActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The avatar shows the first inspector in raw order, while the name uses the list without
     * inspectorType -1 and prefers the current user's entry. When that entry has an agent, the
     * agent's name appears as the inspector and the original inspector, or "me", appears in the
     * agent row.
     */
    private fun showInspectorList() {

        val inspectorList = taskDetailVo.inspectorList
        if (inspectorList != null && inspectorList.size > 0) {
            val user = inspectorList[0]
            if (!StringUtils.isEmpty(user.userPicture)) {
                binding.ivInspectorIcon.visibility = View.VISIBLE
                binding.ctvInspectorIcon.visibility = View.GONE
                ImageLoader.loadCircle(mContext, user.userPicture, binding.ivInspectorIcon, R.drawable.my_face)
            } else {
                binding.ivInspectorIcon.visibility = View.GONE
                binding.ctvInspectorIcon.visibility = View.VISIBLE

                binding.ctvInspectorIcon.text = if (!StringUtils.isEmpty(user.shortName)) user.shortName else user.userName
                binding.ctvInspectorIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(if (user.userId == null) 1 else StringUtils.getLastInt(user.userId.toString()))))
            }

            val filterList = inspectorList.filter { it.inspectorType != -1 }
            val tempUser = filterList.find { it.userId == AppDataAttach.getUser()?.id } ?: filterList[0]
            if (tempUser.agentUserId != null && tempUser.agentUserId!! > 0) {
                binding.llAgentLayout.visibility = View.VISIBLE
                binding.tvInspectorName.text = tempUser.agentUserName
                binding.tvAgentName.text = if (tempUser.userId == AppDataAttach.getUser()?.id) getString(R.string.lib_task_summary_me) else tempUser.userName
            } else {
                binding.llAgentLayout.visibility = View.GONE
                binding.tvInspectorName.text = if (tempUser.userId == AppDataAttach.getUser()?.id) getString(R.string.lib_task_summary_me) else tempUser.userName
            }

            //执行人只有一个时，没有多余人-查看全部按钮不需要显示
            if (filterList.size > 1) {
                // Several inspectors show a count and the view-all link. The link becomes
                // invisible, not gone, when config inspectorIsNotVisible is "1" and the user is
                // one of the inspectors, is not admin and lacks TASK_ALL_DATA_VISIBLE.
                binding.tvCheckAll.visibility = View.VISIBLE
                binding.tvInspectorCount.visibility = View.VISIBLE
                binding.tvInspectorCount.text = getString(R.string.lib_task_str_more_person_unit, "", filterList.size)

                //是否不可见
                val isUserContain = filterList.any { it.userId == AppDataAttach.getUser()?.id }
                if (taskConfig.inspectorIsNotVisible == "1" && !isAdmin() && isUserContain){
                    if(!LoginUtils.isPrivileges("TASK_ALL_DATA_VISIBLE")) {
                        binding.tvCheckAll.visibility = View.INVISIBLE
                    }else  binding.tvCheckAll.visibility = View.VISIBLE
                } else binding.tvCheckAll.visibility = View.VISIBLE

            } else {
                binding.tvCheckAll.visibility = View.INVISIBLE
                binding.tvInspectorCount.visibility = View.INVISIBLE
            }

        } else {
            binding.llInspectorLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the first role name and the total role count; with no roles the row is hidden and its
     * divider made invisible.
     */
    private fun showInspectorRole() {
        val inspectorFilters = taskDetailVo.inspectorFilters
        if (!ListUtils.isEmpty(inspectorFilters)) {
            binding.llLimitRole.visibility = View.VISIBLE
            binding.tvInspectorRole.text = getString(R.string.lib_task_str_more_role_unit, inspectorFilters!![0].objectName, inspectorFilters.size)
        } else {
            binding.llLimitRole.visibility = View.GONE
            binding.viewInspectorRole.visibility = View.INVISIBLE
        }
    }

    /**
     * A new adapter and layout manager are attached on every load.
     */
    private fun showForwardRecord() {
        if (ListUtils.isEmpty(taskDetailVo.forwardRecords)) {
            binding.llForwardRecord.visibility = View.GONE
        } else {
            binding.llForwardRecord.visibility = View.VISIBLE
            val taskForwardRecordAdapter = TaskForwardRecordAdapter(this)
            taskForwardRecordAdapter.setList(taskDetailVo.forwardRecords)
            binding.rvForwardList.adapter = taskForwardRecordAdapter
            binding.rvForwardList.layoutManager = LinearLayoutManager(this)
        }
    }

    override fun onCheckCanForwardResult(isError: Boolean, msgCode: String?) {
        // Codes 403, 310001 and 310002 become localized messages and any other code is shown raw.
        // With no error, the editor opens in forward mode.
        if (isError) {
            var forwardError = msgCode
            forwardError?.let {
                when (it) {
                    "403" -> {
                        forwardError = getString(R.string.lib_task_task_forward_no_privilege)
                    }
                    "310001" -> {
                        forwardError = getString(R.string.lib_task_task_forward_repeat)

                    }
                    "310002" -> {
                        forwardError = getString(R.string.lib_task_task_forward_over_limit)
                    }
                }
            }

            ToastUtil.showToast(this, forwardError)
        } else {
            updateSession()
            val bundle = Bundle()
            bundle.putSerializable("INTENT_TASK_FORWARD_BOOLEAN", true)
            bundle.putInt("INTENT_TASK_ID", currentTaskId)
            val intent = Intent(this@TaskDetailActivity, TaskCreateActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Success posts ReLoadTaskEvent on the default bus and closes the screen. On failure, a blank
     * message gives the generic toast, and among non-blank messages only INVALID_PRIVILEGE has
     * one.
     */
    override fun onDelete(isSuccess: Boolean, msg: String?) {
        closeDialog()
        if (isSuccess) {
            EventBus.getDefault().post(ReLoadTaskEvent())
            CommonUtils.showToast(this, getString(R.string.lib_task_delete_success))
            finish()
        } else {
            if (!StringUtils.isBlank(msg)) {
                if (msg == "INVALID_PRIVILEGE") {
                    CommonUtils.showToast(this, getString(R.string.lib_task_task_delete_not_user))
                }
            } else {
                CommonUtils.showToast(this, getString(R.string.lib_task_delete_failed))
            }
        }
    }

    /**
     * Archive success posts ReLoadTaskEvent and closes the screen; failure shows a toast and keeps
     * the screen open.
     */
    override fun onClose(isSuccess: Boolean, msg: String?) {
        closeDialog()
        if (isSuccess) {
            EventBus.getDefault().post(ReLoadTaskEvent())
            CommonUtils.showToast(this, getString(R.string.lib_task_task_operation_success, getString(R.string.lib_task_btn_close)))
            finish()
        } else {
            CommonUtils.showToast(this, getString(R.string.lib_task_task_operation_failed, getString(R.string.lib_task_btn_close)))

        }
    }

    /**
     * Reopening follows the same pattern as archiving.
     */
    override fun onOpen(isSuccess: Boolean, msg: String?) {
        closeDialog()
        if (isSuccess) {
            EventBus.getDefault().post(ReLoadTaskEvent())
            CommonUtils.showToast(this, getString(R.string.lib_task_task_operation_success, getString(R.string.lib_task_btn_open)))
            finish()
        } else {
            CommonUtils.showToast(this, getString(R.string.lib_task_task_operation_failed, getString(R.string.lib_task_btn_open)))
        }
    }

    /**
     * Opens the shop paper page with request code 1002; onActivityResult reloads when it answers
     * with result code 2.
     */
    override fun selectShopPaperDetailsResult(data: ShopReportListModel?) {
        val nav = OvoRouter.build("/shopreport/ShopPaperWebActivity")
        nav.withSerializable("data", data)
        nav.navigation(this, 1002)
    }

    /**
     * Rebuilds the role flags and the executor section from taskDetailVo. It creates the adapters
     * for the configured layout, resets the filters and decides whether the execute button shows.
     * It also orders the user or department list and builds the subtask list. Last, it shows the
     * bottom bar only if one of its buttons is visible.
     */
    private fun initExecutorLayout() {
        /**
         * 是否审核人
         */
        isInspector = false
        // isInspector is reset before the scan; the cc, main-executor and subtask-executor flags
        // below are only ever set to true.
        for (taskInspector in taskDetailVo.inspectorList) {
            if (taskInspector.userId == cachedUser.id) {
                isInspector = true
                break
            }
        }

        // Only the adapters for the current layout are built. The others stay uninitialized, so
        // every later use branches on detailLayout the same way.
        if (taskConfig.detailLayout == 0) {
            executorAdapter = TaskExecutorAdapter(
                this@TaskDetailActivity,
                this,
                taskConfig.viewUserSuperior == 1,
                true,
                false,
                isInspector,
                true
            )
        } else {
            executorNewAdapter = TaskExecutorNewAdapter(
                this@TaskDetailActivity,
                this
            )
        }
        if (taskConfig.detailLayout == 0) {
            deptExecutorAdapter = TaskDeptExecutorAdapter(
                this@TaskDetailActivity,
                this,
                isInspector
            )
        } else {
            deptExecutorNewAdapter = TaskDeptExecutorNewAdapter(
                this@TaskDetailActivity,
                this
            )
        }
        // Each load resets both filters to "all" and empties roleList, which stays empty until
        // onGetUserRole fills it again.
        roleList.clear()
        filterRole = ""
        filterStatus = ""
        filterStatusValue = -2
        selectedRoleList.clear()
        if (roleList.isNotEmpty()) {
            selectedRoleList.add(roleList[0])
        }
        selectedStatusList.clear()
        selectedStatusList.add(statusList[0])
        setFilterImage()
        /**
         * 是否抄送人
         */
        for (taskCcPerson in taskDetailVo.ccpersonList) {
            if (taskCcPerson.userId == cachedUser.id) {
                isCcPerson = true
                break
            }
        }

        /**
         * 是否主执行人
         */
        for (taskUser in taskDetailVo.taskUsersList) {
            if (taskUser.userId == cachedUser.id) {
                isMainExecutor = true
                curMainExecutor = taskUser
                break
            }
        }

        /**
         * 是否子任务执行人
         */
        if (!ListUtils.isEmpty(taskDetailVo.subTaskDetail)) {
            for (task in taskDetailVo.subTaskDetail) {
                for (taskUsers in task.taskUsersList) {
                    if (taskUsers.userId == AppDataAttach.getUser()?.id && taskUsers.taskStatus == 1) {
                        isChildExecutor = true
                    }
                }
            }
        }

        // In store modes the execute button needs exactly one of the user's rows in status 1. The
        // department of that row has to be in departmentDetail, have a state other than 2 and
        // taskDepStatus 1, and contain no row in status 4; otherwise the button is hidden.
        if (taskDetailVo.isStoreMode == 1 || taskDetailVo.isStoreMode == 2) {//门店模式/岗位&区域模式
            isStoreMode = true
            //去执行
            var gotoExecuteUserVo = TaskUsersVo()
            val currentDeptIdMap: MutableMap<Int?, Int?> = mutableMapOf()
            var executeItemCount = 0
            for (item in taskDetailVo.taskUsersList) {
                if (item.userId == cachedUser.id) {
                    // Every department the user has a row in is remembered, whatever its status,
                    // so those departments are listed first.
                    currentDeptIdMap[item.depId] = item.depId
                    if (item.taskStatus == 1) {
                        gotoExecuteUserVo = item
                        executeItemCount += 1
                    }
                }

            }
            if (executeItemCount == 1) {
                //有可执行
                var executeDeptTaskInfo = TaskDeptInfo()
                var containsByDept = false
                var executeAvailable = false
                for (item in taskDetailVo.departmentDetail) {
                    if (item.depId == gotoExecuteUserVo.depId) {
                        containsByDept = true
                        gotoExecuteDeptTaskStatus = item.taskDepStatus
                        executeAvailable = item.state == 2
                        executeDeptTaskInfo = item
                        break
                    }
                }
                var isEvaluatedByDept = false//部门被评价了
                for (item in taskDetailVo.taskUsersList) {
                    if (item.depId == executeDeptTaskInfo.depId) {
                        if (item.taskStatus == 4) {
                            isEvaluatedByDept = true
                            break
                        }
                    }
                }
                if ((containsByDept && (executeAvailable || executeDeptTaskInfo.taskDepStatus != 1)) || !containsByDept || isEvaluatedByDept) {
                    binding.rlExecuteBtn.visibility = View.GONE
                } else {
                    // Even then the button is hidden for report tasks, for a row whose forwarded
                    // value is 2, and when cannotExecuteAgain is set and the row's send-back count
                    // has reached canNotExecuteTimes.
                    binding.rlExecuteBtn.visibility =
                        if (taskDetailVo.taskType is Int && taskDetailVo.taskType == 1) View.GONE else {
                            when {
                                cannotExecuteAgain && gotoExecuteUserVo.regressesCount >= canNotExecuteTimes -> View.GONE
                                gotoExecuteUserVo.forwarded == 2 -> View.GONE //是否转派人
                                else -> View.VISIBLE
                            }
                        }
                    binding.rlExecuteBtn.setOnClickListener {

                        if (gotoExecuteUserVo.taskStatus != 0) {
                            // The tap copies the department's status into deptTaskStatus before
                            // opening the row.
                            deptTaskStatus = gotoExecuteDeptTaskStatus
                            onExecutorClicked(gotoExecuteUserVo)
                        } else ToastUtil.showToast(
                            applicationContext,
                            R.string.lib_task_task_not_start
                        )
                    }
                }
            } else {
                binding.rlExecuteBtn.visibility = View.GONE
            }
            //部门执行信息
            if (ListUtils.isEmpty(taskDetailVo.departmentDetail)) {
                binding.llExecutor.visibility = View.GONE
            } else {
                // Departments A (status 2), B (1) and C (0), plus the user's own D (1), end up in
                // the order D, A, C, B.
                val myDepList: MutableList<TaskDeptInfo> = mutableListOf()//用户所在部门
                val executeList = mutableListOf<TaskDeptInfo>()
                val ingList = mutableListOf<TaskDeptInfo>()
                val otherList = mutableListOf<TaskDeptInfo>()

                // 用户所在部门在前，然后是状态2、其他状态，状态1放在最后
                for (item in taskDetailVo.departmentDetail) {
                    if (currentDeptIdMap.containsKey(item.depId)) {
                        myDepList.add(item)
                        continue
                    }
                    when (item.taskDepStatus) {
                        1 -> {
                            executeList.add(item)
                        }
                        2 -> {
                            ingList.add(item)
                        }
                        else -> {
                            otherList.add(item)
                        }
                    }
                }
                // The user's own departments get the same status order through sortDep: 2, then
                // others, then 1.
                if (!ListUtils.isEmpty(myDepList)) {
                    sortDep(myDepList)
                }
                taskDetailVo.departmentDetail.apply {
                    clear()
                    addAll(myDepList)
                    addAll(ingList)
                    addAll(otherList)
                    addAll(executeList)
                }
            }

            // The shown list and the detail list start as the same ordered copy; only sortDeptList
            // changes under filtering.
            sortDeptList.apply {
                clear()
                addAll(taskDetailVo.departmentDetail)
            }
            sortDeptListForDetail.apply {
                clear()
                addAll(taskDetailVo.departmentDetail)
            }
        } else {//任务模式
            // Task mode: the user's own rows go first, then other rows in status 2, then other
            // statuses, and status 1 last. Rows in status 1 among the user's main and subtask rows
            // are counted, and gotoExecuteUserVo ends up as the last of the user's rows found,
            // with subtask rows scanned after the main ones.
            isStoreMode = false

            if (ListUtils.isEmpty(taskDetailVo.taskUsersList)) {
                binding.llExecutor.visibility = View.GONE
            }
            val myInfoList = mutableListOf<TaskUsersVo>()
            val execute = mutableListOf<TaskUsersVo>()
            val waiting = mutableListOf<TaskUsersVo>()
            val other = mutableListOf<TaskUsersVo>()
            var gotoExecuteUserVo = TaskUsersVo()
            var executeItemCount = 0
            for (item in taskDetailVo.taskUsersList) {
                if (item.userId == AppDataAttach.getUser()?.id) {
                    myInfoList.add(item)
                    gotoExecuteUserVo = item
                    if (item.taskStatus == 1) {
                        executeItemCount += 1
                    }
                } else {
                    when (item.taskStatus) {
                        2 -> {
                            execute.add(item)
                        }
                        1 -> {
                            waiting.add(item)
                        }
                        else -> {
                            other.add(item)
                        }

                    }
                }
            }
            if (!ListUtils.isEmpty(taskDetailVo.subTaskDetail)) {
                for (subTask in taskDetailVo.subTaskDetail) {
                    for (taskUsers in subTask.taskUsersList) {
                        if (taskUsers.userId == AppDataAttach.getUser()?.id) {
                            if (taskUsers.taskStatus == 1) {
                                executeItemCount += 1
                            }
                            gotoExecuteUserVo = taskUsers
                        }
                    }
                }
            }
            //有可执行
            if (executeItemCount == 1) {
                // Exactly one executable row shows the button, except for report tasks or, under
                // cannotExecuteAgain, once the row's send-back count reaches canNotExecuteTimes.
                binding.rlExecuteBtn.visibility =
                    if (taskDetailVo.taskType is Int && taskDetailVo.taskType == 1) View.GONE else {
                        when {
                            cannotExecuteAgain -> {
                                if (gotoExecuteUserVo.regressesCount < canNotExecuteTimes) View.VISIBLE
                                else View.GONE
                            }
                            else -> View.VISIBLE
                        }
                    }
                binding.rlExecuteBtn.setOnClickListener {

                    // A row still in status 0 only gets a not-started toast.
                    if (gotoExecuteUserVo.taskStatus != 0) {
                        onExecutorClicked(gotoExecuteUserVo)
                    } else ToastUtil.showToast(
                        applicationContext,
                        R.string.lib_task_task_not_start
                    )
                }
            } else binding.rlExecuteBtn.visibility = View.GONE
            // taskDetailVo.taskUsersList itself is reordered, which also changes the first row
            // that onExecutorClicked compares task ids with.
            taskDetailVo.taskUsersList.apply {
                clear()
                addAll(myInfoList)
                addAll(execute)
                addAll(other)
                addAll(waiting)
            }

            sortUserList.apply {
                clear()
                addAll(taskDetailVo.taskUsersList)
            }
            sortUserListForDetail.apply {
                clear()
                addAll(taskDetailVo.taskUsersList)
            }
        }
        setShowExecutorList()

        if (!ListUtils.isEmpty(taskDetailVo.subTaskDetail)) {
            // Inspectors see subtasks with the most status-2 executors first; others see their own
            // subtasks first. Each subtask then becomes a header row followed by its users ordered
            // by sortExecutor, all in one flat list for the child adapter.
            if (isInspector) {
                sortChildTaskByInspector(taskDetailVo.subTaskDetail)
            } else {
                val result = sortChildTaskByExecutor(taskDetailVo.subTaskDetail)
                taskDetailVo.subTaskDetail.clear()
                taskDetailVo.subTaskDetail.addAll(result)
            }

            val list = mutableListOf<TaskChildDetailWithUser>()
            for (taskChildDetail in taskDetailVo.subTaskDetail) {
                val taskChildDetailWithUser = TaskChildDetailWithUser().apply {
                    remark = taskChildDetail.remark
                    taskName = taskChildDetail.taskName
                    endTime = taskChildDetail.endTime
                    isExpired = taskChildDetail.isExpired
                }
                list.add(taskChildDetailWithUser)
                val sortedTaskUserList = sortExecutor(taskChildDetail.taskUsersList)
                for (taskUsersVo in sortedTaskUserList) {
                    val tuw = TaskChildDetailWithUser().apply {
                        user = taskUsersVo
                    }

                    list.add(tuw)
                }
            }
            val adapter = TaskChildExecutorAdapter(this, this).apply {
                this.list = list.toList()
            }
            binding.rvChildExecutor.layoutManager = LinearLayoutManager(this)
            binding.rvChildExecutor.adapter = adapter

            // 子执行人过多时固定列表高度
            if (adapter.list.size > 50) {
                // Above 50 flat rows, the list is fixed at 600dp tall instead of growing with its
                // content.
                val layoutParams = binding.rvChildExecutor.layoutParams
                layoutParams.height = DeviceUtils.dp2px(this@TaskDetailActivity, 600)
                binding.rvChildExecutor.layoutParams = layoutParams
            }
        } else {
            binding.llTaskChildDetail.visibility = View.GONE
        }
        /**
         * 底部按钮显示逻辑
         */
        if (binding.rlSendCommitBtn.visibility == View.VISIBLE || binding.rlExecuteBtn.visibility == View.VISIBLE) {
            // This overrides the archive-based choice made in onGetTask, so once executors are
            // laid out the bar depends only on these two buttons.
            binding.llBottomCommitExecute.visibility = View.VISIBLE
        } else {
            binding.llBottomCommitExecute.visibility = View.GONE
        }
    }

    // Long executor lists show only their first entries (5 in list layout, 15 in grid layout)
    // until expanded; the rest of the section is reset to its folded state.
    private fun setShowExecutorList() {
        // detailLayout 0 folds above 5 entries, any other layout above 15. The folded adapters
        // receive subList views of the sort lists, and the unfolded ones receive the lists
        // themselves.
        val showExecutorList = if (taskConfig.detailLayout == 0) {
            if (isStoreMode) sortDeptList.size > 5 else sortUserList.size > 5
        } else {
            if (isStoreMode) sortDeptList.size > 15 else sortUserList.size > 15
        }
        if (showExecutorList) {
            if (isStoreMode) {
                if (taskConfig.detailLayout == 0) {
                    deptExecutorAdapter.list = sortDeptList.subList(0, 5)
                } else {
                    deptExecutorNewAdapter.list = sortDeptList.subList(0, 15)
                }
            } else {
                if (taskConfig.detailLayout == 0) {
                    executorAdapter.list = sortUserList.subList(0, 5)
                } else {
                    executorNewAdapter.list = sortUserList.subList(0, 15)
                }
            }

            binding.tvExecutorAll.visibility = View.VISIBLE
            binding.llExecutorMore.visibility = View.VISIBLE
            CommonUtils.setMargins(binding.rvDetailExecutor, 0, 0, 0, DensityUtils.dp2px(12f))
        } else {
            binding.tvExecutorAll.visibility = View.GONE
            binding.llExecutorMore.visibility = View.GONE
            if (isStoreMode) {
                if (taskConfig.detailLayout == 0) {
                    deptExecutorAdapter.list = sortDeptList
                } else {
                    deptExecutorNewAdapter.list = sortDeptList
                }
            } else {
                if (taskConfig.detailLayout == 0) {
                    executorAdapter.list = sortUserList
                } else {
                    executorNewAdapter.list = sortUserList
                }
            }
        }


        // The list layout uses one column and the grid layout five.
        if (taskConfig.detailLayout == 0) {
            binding.rvDetailExecutor.layoutManager = LinearLayoutManager(this@TaskDetailActivity)
        } else{
            binding.rvDetailExecutor.layoutManager = GridLayoutManager(this@TaskDetailActivity, 5)
        }

        if (isStoreMode) {
            if (taskConfig.detailLayout == 0) {
                binding.rvDetailExecutor.adapter = deptExecutorAdapter
            } else{
                binding.rvDetailExecutor.adapter = deptExecutorNewAdapter
            }
        } else {
            if (taskConfig.detailLayout == 0) {
                binding.rvDetailExecutor.adapter = executorAdapter
            } else{
                binding.rvDetailExecutor.adapter = executorNewAdapter
            }
        }

        if (taskConfig.detailLayout == 0) {
            binding.llLegend.visibility = View.GONE
        } else{
            binding.llLegend.visibility = View.VISIBLE
        }

        // The legend toggles are registered again on each call; only the grid layout shows the
        // legend.
        binding.ivShowLegend.setOnClickListener {
            binding.ivShowLegend.visibility = View.GONE
            binding.llLegendContent.visibility = View.VISIBLE
            binding.ivHideLegend.visibility = View.VISIBLE
        }

        binding.ivHideLegend.setOnClickListener {
            binding.ivShowLegend.visibility = View.VISIBLE
            binding.llLegendContent.visibility = View.GONE
            binding.ivHideLegend.visibility = View.GONE
        }

        if (isStoreMode) {
            // Counts finished entries (status 3) against the total. Everything after the first "/"
            // in the formatted text is bolded. If the text has no "/", indexOf gives -1 and the
            // whole text is bolded.
            binding.tvExecutorUnit.text = getString(R.string.lib_task_str_space_compare_unit, sortDeptList.count { it.taskDepStatus == 3 }, sortDeptList.size)
        } else {
            binding.tvExecutorUnit.text = getString(R.string.lib_task_str_space_compare_unit, sortUserList.count { it.taskStatus == 3 }, sortUserList.size)
        }
        if (!TextUtils.isEmpty(binding.tvExecutorUnit.text)) {
            val ss = SpannableString(binding.tvExecutorUnit.text)
            val startIndex =
                binding.tvExecutorUnit.getText().toString().indexOf("/")
            val endIndex = binding.tvExecutorUnit.getText().length
            ss.setSpan(StyleSpan(Typeface.BOLD), startIndex+1, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvExecutorUnit.text = ss
        }
        binding.rvDetailExecutor.isNestedScrollingEnabled = false

        // Any overdueInspectionType other than 0, null included, shows the inspection cutoff taken
        // from timeLimitInspectionTime.
        val overdueInspectionType: Int? = taskDetailVo.overdueInspectionType
        if (overdueInspectionType != 0) {
            binding.llCheckCutoff.visibility = View.VISIBLE
            binding.tvCheckCutoff.text = TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", taskDetailVo.timeLimitInspectionTime.toLong())
        } else {
            binding.llCheckCutoff.visibility = View.GONE
        }
        // Every rebuild leaves the list folded and the expand counter at zero, matching the
        // adapters set above.
        executorFold = true
        executorClickNum = 0
        binding.tvExecutorMore.text = getString(R.string.lib_task_str_expand_more)
        binding.ivExecutorMore.setImageResource(R.drawable.ico_problem_downarrow)
    }

     /**
      * Fills the inspector, role and forward sections, then decides which prompt, if any, opens.
      * For report tasks, only main executors are prompted, checked in order: not started yet; then
      * past the end with overdue execution barred while the user's row is still 1; then the
      * confirm-read prompt. Other types only get the confirm-read prompt.
      */
     private fun detailNext() {
        showInspectorList()
        showInspectorRole()
        showForwardRecord()
        //巡店角色
        if (taskDetailVo.executorsFilters != null && taskDetailVo.executorsFilters.isNotEmpty()) {
            binding.llExecutorRole.visibility = View.VISIBLE
            val sb = StringBuilder()
            for (info in taskDetailVo.executorsFilters) {
                sb.append(info.objectName).append("、")
            }
            // Drops the trailing separator: each name is followed by one "、", a single character.
            binding.tvExecutorRole.text = sb.substring(0, sb.length - 1)
        } else {
            binding.llExecutorRole.visibility = View.GONE
        }

        if (taskDetailVo.taskType != null && taskDetailVo.taskType == 1) {
            //主执行人：未到开始时间，或已过截止时间且不允许逾期执行时弹框提示
            if (isMainExecutor && taskDetailVo.startTime.toLong() > Date().time) {
                val dialog = SweetAlertDialog(this)
                dialog.setTitleText(getString(R.string.lib_task_task_not_start2))
                dialog.setContentText(getString(R.string.lib_task_task_pls_read, getDateString(taskDetailVo.startTime)))
                dialog.setConfirmText(getString(R.string.lib_task_str_me_know))
                dialog.show()
            } else if (isMainExecutor && taskDetailVo.endTime.toLong() < Date().time
                && cannotOverdueExecution && curMainExecutor?.taskStatus != null && curMainExecutor?.taskStatus == 1
            ) {
                val dialog = SweetAlertDialog(this)
                dialog.setTitleText(getString(R.string.lib_task_task_is_finished))
                dialog.setConfirmText(getString(R.string.lib_task_str_me_know))
                dialog.show()
            } else if (isMainExecutor && taskConfig.openConfirmRead == 1 && curMainExecutor?.isRead != null && curMainExecutor!!.isRead == 0) {
                // Confirm-read needs config openConfirmRead 1 and the user's row unread (isRead
                // 0). A waiting task (status 0) mentions its start time, and a running one (status
                // 1) says it has started.
                if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 0) {
                    showConfirmDialog(
                        getString(
                            R.string.lib_task_task_start_soon,
                            SimpleDateFormat(
                                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN.value, Locale.getDefault()
                            ).format(Date(taskDetailVo.startTime.toLong()))
                        )
                    )
                } else if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 1) {
                    showConfirmDialog(getString(R.string.lib_task_task_has_start))
                }
            }
        } else {
            // The same confirm-read rule for other task types. curMainExecutor is set only when
            // the user has a main row, so other users are never asked.
            if (taskConfig.openConfirmRead == 1 && curMainExecutor?.isRead != null && curMainExecutor!!.isRead == 0) {
                if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 0) {
                    showConfirmDialog(
                        getString(
                            R.string.lib_task_task_start_soon,
                            SimpleDateFormat(
                                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN.value, Locale.getDefault()
                            ).format(Date(taskDetailVo.startTime.toLong()))
                        )
                    )
                } else if (taskDetailVo.taskStatus != null && taskDetailVo.taskStatus == 1) {
                    showConfirmDialog(getString(R.string.lib_task_task_has_start))
                }
            }
        }
        requireUploadAttachment = taskDetailVo.attachmentLimit
    }

    /**
     * 为所有执行者排序
     *
     * @param needSortList 待排序列表
     * @return 排序之后的列表
     */
    private fun sortExecutor(needSortList: List<TaskUsersVo>): List<TaskUsersVo> {
        // Groups without sorting inside a group: the current user, then status 2, then statuses
        // other than 1 and 2 (null included), then status 1 last. The input list is left
        // unmodified.
        val list = ArrayList<TaskUsersVo>()
        //放自己
        val listSelf: MutableList<TaskUsersVo> = ArrayList()
        //放执行中
        val listExecuting: MutableList<TaskUsersVo> = ArrayList()
        //放未执行
        val listNotExecuted: MutableList<TaskUsersVo> = ArrayList()
        //放已完成
        val listFinished: MutableList<TaskUsersVo> = ArrayList()
        for (i in needSortList.indices) {
            val vo = needSortList[i]
            if (vo.userId == AppDataAttach.getUser()?.id) {
                listSelf.add(vo)
            } else {
                if (vo.taskStatus != null && vo.taskStatus == 2) {
                    listFinished.add(vo)
                } else if (vo.taskStatus != null && vo.taskStatus == 1) {
                    listExecuting.add(vo)
                } else {
                    listNotExecuted.add(vo)
                }
            }
        }
        list.addAll(listSelf)
        list.addAll(listFinished)
        list.addAll(listNotExecuted)
        list.addAll(listExecuting)
        return list
    }

    /**
     * 为所有出现项排序 - 部门排序
     */
    private fun sortDep(depList: MutableList<TaskDeptInfo>) {
        //放完成
        val listFinished: MutableList<TaskDeptInfo> = ArrayList()
        //放未完成
        val listUnfinished: MutableList<TaskDeptInfo> = ArrayList()
        //放执行中
        val listExecuting: MutableList<TaskDeptInfo> = ArrayList()
        // Orders departments as status 2, then other statuses, then status 1, keeping input order
        // within each group and rewriting depList in place.
        for (info in depList) {
            when (info.taskDepStatus) {
                1 -> listExecuting.add(info)
                2 -> listFinished.add(info)
                else -> listUnfinished.add(info)
            }
        }
        depList.clear()
        depList.addAll(listFinished)
        depList.addAll(listUnfinished)
        depList.addAll(listExecuting)
    }

    /**
     * 为所有出现项排序 - 巡检员 - 冒泡排序
     */
    private fun sortChildTaskByInspector(needSortList: MutableList<TaskChildDetail>) {
        // Bubble sort by the number of executors in status 2, most first; counts [1, 3, 2] become
        // [3, 2, 1]. Swapping only on a strict less-than keeps ties in their original order.
        // Counts are recomputed at every comparison, so the work grows with the square of the
        // subtask count times the size of their user lists.
        for (i in needSortList.indices) {
            for (j in 0 until needSortList.size - i - 1) {
                val current = needSortList[j]
                val next = needSortList[j + 1]
                var curCompCount = 0
                for (vo in current.taskUsersList) {
                    if (vo.taskStatus != null && vo.taskStatus == 2) {
                        curCompCount++
                    }
                }
                var nextCompCount = 0
                for (vo in next.taskUsersList) {
                    if (vo.taskStatus != null && vo.taskStatus == 2) {
                        nextCompCount++
                    }
                }
                if (curCompCount < nextCompCount) {
                    needSortList[j] = next
                    needSortList[j + 1] = current
                }
            }
        }
    }

    /**
     * 为所有出现项排序 - 执行者
     */
    private fun sortChildTaskByExecutor(needSortList: List<TaskChildDetail>): List<TaskChildDetail> {
        // Subtasks that contain the current user come first. Among them, those where any row, not
        // only the user's, is in status 1 lead. Subtasks without the user follow in their original
        // order.
        val list: MutableList<TaskChildDetail> = ArrayList()
        //放自己
        val listSelf: MutableList<TaskChildDetail> = ArrayList()
        //放其他人
        val listOthers: MutableList<TaskChildDetail> = ArrayList()
        //放执行中
        val listExecuting: MutableList<TaskChildDetail> = ArrayList()
        //放未执行
        val listNotExecuted: MutableList<TaskChildDetail> = ArrayList()
        for (detail in needSortList) {
            var isSelf = false
            for (vo in detail.taskUsersList) {
                if (vo.userId == cachedUser.id) {
                    isSelf = true
                    break
                }
            }
            if (isSelf) {
                listSelf.add(detail)
            } else {
                listOthers.add(detail)
            }
        }
        for (detail in listSelf) {
            var executing = false
            for (vo in detail.taskUsersList) {
                if (vo.taskStatus != null && vo.taskStatus == 1) {
                    listExecuting.add(detail)
                    executing = true
                    break
                }
            }
            if (!executing) {
                listNotExecuted.add(detail)
            }
        }
        list.addAll(listExecuting)
        list.addAll(listNotExecuted)
        list.addAll(listOthers)
        return list
    }


    /**
     * Shows only pictures and videos, in a five-column grid. With more than five, an empty
     * TaskAttach is appended to the list and only the first five are submitted; the fold callback
     * then switches between all entries and the first five. For example, 8 media become 9 entries,
     * 5 are shown, and unfolding submits all 9.
     */
    private fun showImages() {
        if (!ListUtils.isEmpty(taskDetailVo.taskAttach)) {
            val needDeal = ArrayList<TaskAttach>()
            val filtered = taskDetailVo.taskAttach.filter {
                it.isVideo == 1 || it.isPicture == 1
            }
            needDeal.addAll(filtered)
            if (needDeal.isNotEmpty()) {
                binding.rvImg.visibility = View.VISIBLE
            } else {
                binding.rvImg.visibility = View.GONE
                return
            }
            val manager = GridLayoutManager(this, 5)
            adapter = TaskDetailImageAdapter(this@TaskDetailActivity, { view, _, position ->
                val compat = ActivityOptionsCompat
                    .makeScaleUpAnimation(
                        view,
                        0,
                        0,
                        view.width,
                        view.height
                    )
                val picBos = ArrayList<PicBo>()
                // The viewer list is rebuilt from the media entries in the same order as the grid,
                // so the clicked position points at the matching item.
                for (attach in taskDetailVo.taskAttach.filter {
                    it.isVideo == 1 || it.isPicture == 1
                }) {
                    picBos.add(PicBo(attach))
                }
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                    .withOptionsCompat(compat)
                    .withSerializable("IMAGE_DETAIL_VIEWS", picBos)
                    .withBoolean("LOCAL_IMAGE", false)
                    .withInt("CURRENT_INDEX", position)
                    //是否禁止拖动进度条
                    .withBoolean("INTENT_DISABLE_VIDEO_PROGRESS_DRAG", taskDetailVo.taskExtendInfo.prohibitDragProgressBar == 1)
                    .withBoolean("INTENT_SUPPORT_SPEED_PLAY", true)
                    .navigation(this, 0x18)
            }, {
                imageFold = !imageFold
                adapter.setImageFold(imageFold,needDeal.size-1)
                // The adapter's list is cleared and redrawn before the new slice is submitted.
                adapter.submitList(null)
                adapter.notifyDataSetChanged()
                if (!imageFold){
                    adapter.submitList(needDeal)
                }
                else {
                    adapter.submitList(needDeal.subList(0,5))
                }
            })
            binding.rvImg.layoutManager = manager
            binding.rvImg.adapter = adapter
            // showImages runs on every load, so the spacing decoration is added only once to keep
            // gaps from stacking.
            if (binding.rvImg.itemDecorationCount == 0) {
                binding.rvImg.addItemDecoration(GridSpacingItemDecoration2(5, 4, false))
            }
            adapter.setImageFold(imageFold,needDeal.size)

            if (needDeal.size>5){
                needDeal.add(TaskAttach())
                adapter.submitList(needDeal.subList(0,5))
            }else adapter.submitList(needDeal)
        } else {
            binding.rvImg.visibility = View.GONE
        }

    }

    /**
     * Callers pass true except for the collapse link. When collapsed, more than five comments show
     * five plus a link for the rest, so 8 comments give 5 views and a link for 3. When expanded,
     * all show plus a collapse link.
     */
    private fun showComment(isExpanded: Boolean) {
        if (taskDetailVo.taskCommentList == null || taskDetailVo.taskCommentList.size == 0) {
            binding.llCommentLayout.visibility = View.GONE
            return
        }
        binding.llCommentLayout.visibility = View.VISIBLE
        val canExpand = taskDetailVo.taskCommentList.size > 5
        // All comment views are removed first, so each call rebuilds the section from
        // taskCommentList.
        binding.llCommentLayout.removeAllViews()
        val maxCount = if (canExpand && !isExpanded) 5 else taskDetailVo.taskCommentList.size
        for (i in 0 until maxCount) {
            binding.llCommentLayout.addView(
                NewComment2View(
                    this, taskDetailVo.taskCommentList[i], this, i, -1,
                    LoginUtils.getCachedUser()?.isSuper == true,
                    LoginUtils.isPrivileges("TASK_DELETE_COMMENT")
                )
            )
        }
        if (canExpand) {
            binding.llCommentLayout.addView(
                initCommentExpandLayout(
                    isExpanded, taskDetailVo.taskCommentList.size - 5
                )
            )
        }
    }

    /**
     * Returns a centred row holding one link: the remaining count when collapsed, which expands,
     * or a shrink label when expanded, which collapses.
     */
    private fun initCommentExpandLayout(isExpanded: Boolean, remainedSize: Int): LinearLayout {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.HORIZONTAL
        if (!isExpanded) {
            val tv1 = TextView(this)
            tv1.text = java.lang.String.format(
                getString(R.string.lib_task_handover_remained_comment), remainedSize.toString() + ""
            )
            tv1.setTextColor(ContextCompat.getColor(this, R.color.btn_blue_hover))
            tv1.setOnClickListener { v -> showComment(true) }
            layout.addView(tv1)
        } else {
            val tv1 = TextView(this)
            tv1.text = getString(R.string.lib_task_handover_comment_shrink)
            tv1.setTextColor(ContextCompat.getColor(this, R.color.btn_blue_hover))
            tv1.setOnClickListener { v -> showComment(false) }
            layout.addView(tv1)
        }
        layout.gravity = Gravity.CENTER
        return layout
    }

    //图片被点击
    override fun OnImageClickedUrl(list: MutableList<String?>?, postion: Int, imageView: View?) {
        // Opens tapped comment images in the image viewer at the given index.
        IntentUtils.goToViewImage(this, imageView, list, postion, true, false, 1)
    }

    //评论点击回调，弹出删除评论对话框
    override fun onCommentLayoutClicked(taskCommentVo: TaskCommentVo?) {
        // Tapping a comment offers deletion; confirming sends its id to deleteComment, and
        // onDeleteCommentSuccess reloads the task.
        val dialog = TextTitleContentBottomDialog("", "", "", "", 0, {

        }, {
            presenter?.deleteComment(this, taskCommentVo!!.id)
        })
        if (!dialog.isAdded)
            dialog.show(supportFragmentManager, "DELETE_COMMENT")
    }

    //执行人点击事件
    override fun onExecutorClicked(taskUsersVo: TaskUsersVo) {

        // 如果是自己，且任务为门店抄表任务
        if (taskUsersVo.userId == cachedUser.id && taskDetailVo.isStoreReport != null && taskDetailVo.isStoreReport == 1 && taskUsersVo.taskStatus != null && taskUsersVo.taskStatus!! == 1) {
            // The user's own in-progress row of a store-report task opens the shop paper page
            // instead of the status screen.
            presenter?.getShopPaperDetail(this, taskDetailVo.storeReportId)
            return
        }
        isExpired = taskUsersVo.isExpired != null && taskUsersVo.isExpired == 1
        val detailVo = TaskDetailVo()
        detailVo.creatorName = taskDetailVo.creatorName
        detailVo.creatorId = taskDetailVo.creatorId
        detailVo.createTime = taskDetailVo.createTime
        // userList is rebuilt from the parent task when the first parent row shares the clicked
        // row's taskId. Otherwise it comes from every subtask whose first row does.
        userList.clear()
        // 只比较第一个执行人的任务id
        val userIterator = taskDetailVo.taskUsersList.iterator()
        if (userIterator.hasNext() && userIterator.next().taskId == taskUsersVo.taskId) {
            detailVo.taskName = taskDetailVo.taskName
            detailVo.remark = taskDetailVo.remark
            detailVo.startTime = taskDetailVo.startTime
            detailVo.endTime = taskDetailVo.endTime
            userList.addAll(taskDetailVo.taskUsersList)
        } else if (!ListUtils.isEmpty(taskDetailVo.subTaskDetail)) {
            for (vo in taskDetailVo.subTaskDetail) {
                val childIterator = vo.taskUsersList.iterator()
                // The loop does not break, so if several subtasks match, userList gathers all
                // their users.
                if (childIterator.hasNext() && childIterator.next().taskId == taskUsersVo.taskId) {//父任务下或者子任务下面被点击
                    detailVo.taskName = vo.taskName
                    detailVo.remark = vo.remark
                    detailVo.startTime = vo.startTime
                    detailVo.endTime = vo.endTime
                    userList.addAll(sortExecutor(vo.taskUsersList))
                }
            }
        }
        if (isStoreMode && taskDetailVo.departmentDetail.isNotEmpty()) {
            // In store mode with departments, clickDeptInfo becomes the clicked row's department,
            // which has to be present in departmentDetail.
            clickDeptInfo = taskDetailVo.departmentDetail.firstOrNull { it.depId == taskUsersVo.depId }!!
        }
        // The session is refreshed with the new clickDeptInfo before the status screen opens with
        // request code 2.
        updateSession()
        val bundle = Bundle()
        bundle.putInt("INTENT_TASK_ID", currentTaskId)
        bundle.putBoolean("INTENT_BOOLEAN_ISINSPECTOR", isInspector)
        bundle.putInt("INTENT_USER_TASK_ID", taskUsersVo.id)
        readyGoForResult(TaskStatusActivity::class.java, 2, bundle)
    }

    //部门执行人点击事件
    override fun onDeptExecutorClicked(deptInfo: TaskDeptInfo) {
        // For non-report tasks, a prompt opens first when the user belongs to the clicked
        // department, the department is in status 2 or 3, and the mode is not 2. In every other
        // case the department flow starts directly through checkNeedGetDeptInfo.
        if (taskDetailVo.taskType == null || taskDetailVo.taskType != 1) {
            for (vo in taskDetailVo.taskUsersList) {
                //点击的部门是执行人部门
                if (vo.depId == deptInfo.depId && vo.userId == cachedUser.id) {
                    if (deptInfo.taskDepStatus == 2 || deptInfo.taskDepStatus == 3) {
                        val subType = taskDetailVo.isStoreMode
                        if (subType == null || subType != 2) {
                            if (taskConfig.singleSubmission == 0) {//0-不允许每个人单独提交，需要部门长提交，状态变为已完成
                                val dialog = AlertDialog.Builder(
                                    mContext
                                )
                                    .setMessage(getString(R.string.lib_task_task_is_commit_or_complete_you_no_need_to_execute))
                                    .setCancelable(true)
                                    .setNegativeButton(R.string.cancel) { dialog, which ->
                                        dialog.dismiss()
                                    }
                                    .setPositiveButton(R.string.lib_task_task_continue_to_execute) { dialog, which ->
                                        dialog.dismiss()
                                        checkNeedGetDeptInfo(deptInfo)
                                    }.show()
                            } else {
                                // When individual submission is allowed, a bottom dialog built
                                // from three action labels is shown instead.
                                val actionName1 = getString(R.string.lib_task_task_status_config_new_finish)
                                val actionName2 = getString(R.string.lib_task_filemanage_view)
                                val actionName3 = getString(R.string.lib_task_btn_close)
                                val dialog = BottomOperationDialog(actionName1, actionName2, actionName3)
                                dialog.setOnItemClick(object : BottomOperationDialog.ICallBack {
                                    // The dialog's confirm button carries the second action, which
                                    // continues to the department flow; cancel just closes it.
                                    override fun onConfirm() {
                                        dialog.dismiss()
                                        checkNeedGetDeptInfo(deptInfo)
                                    }

                                    override fun onCancel() {
                                        dialog.dismiss()
                                    }
                                })
                                dialog.show(supportFragmentManager, "new_config_status_finish_dialog")
                            }
                            return
                        }
                    }
                    // Without a prompt, the first matching row ends the scan and the flow
                    // continues below.
                    break
                }
            }
            checkNeedGetDeptInfo(deptInfo)
        } else {
            checkNeedGetDeptInfo(deptInfo)
        }
    }

    override fun onConfirmRead(isError: Boolean, msgCode: String?) {
        // Errors show the returned code; success reloads only report tasks.
        if (isError) {
            ToastUtil.showToast(this, msgCode)
        } else {
            if (taskDetailVo.taskType != null && taskDetailVo.taskType == 1)
                loadTaskData()
        }
    }

    /**
     * 判断是否需要查询部门人信息
     */
    internal fun checkNeedGetDeptInfo(deptInfo: TaskDeptInfo) {
        //开启满意度调查并且是第三方
        if (taskConfig.openSatisfactionSurvey == 1 && taskDetailVo.thirdPartyType != null && taskDetailVo.thirdPartyType == 2
            && deptInfo.taskDepStatus == 3
        ) {
            // When config openSatisfactionSurvey is 1, thirdPartyType is 2 and the department's
            // status is 3, the department's user detail is fetched first and onGetDeptUserInfo
            // opens the picker. Every other case opens it at once.
            startDialog(getString(R.string.lib_task_waitinging))
            presenter?.getDeptUserList(currentStartTime, currentEndTime, currentTaskId, deptInfo.depId, deptInfo)
        } else {
            showSelectUserDialog(deptInfo)
        }
    }

    private fun showSelectUserDialog(deptInfo: TaskDeptInfo) {
        // Collects the department's rows and records how many are in status 2, whether the user
        // has a row there, and whether any row is in status 4.
        deptTaskStatus = deptInfo.taskDepStatus
        val deptUserList = ArrayList<TaskUsersVo>()
        var onlyNeedExecuteVo = TaskUsersVo()
        var onlyRejectPersonVo = TaskUsersVo()
        var needExecuteMe = false
        var onlyOneExecutor = 0
        var hasRejectPerson = false
        //获取到该部门的人员
        for (user in taskDetailVo.taskUsersList) {
            if (user.depId == deptInfo.depId) {
                deptUserList.add(user)
                if (user.taskStatus != null && user.taskStatus == 2) {
                    onlyOneExecutor++
                    onlyNeedExecuteVo = user
                }

                if (user.userId == cachedUser.id) {
                    onlyRejectPersonVo = user
                    needExecuteMe = true
                }
                if (user.taskStatus != null && user.taskStatus == 4) {
                    hasRejectPerson = true
                }
            }
        }
        // clickDeptInfo is replaced only when the department has rows; an empty department just
        // shows a toast.
        if (!ListUtils.isEmpty(deptUserList)) {
            clickDeptInfo = deptInfo
            if (taskDetailVo.taskType == null || taskDetailVo.taskType != 1) {
                //只有一个执行人，且不是执行部门点击，且这个执行人状态为待执行，则直接提交任务
                if (onlyOneExecutor == 1 && isInspector && !needExecuteMe && deptInfo.taskDepStatus == 2) {
                    onExecutorClicked(onlyNeedExecuteVo)
                    return
                }
                //需要执行部门中包含自己且是执行部门选择对话框打开，预置汇报人是自己，则直接提交
                if (needExecuteMe && !isInspector && deptInfo.taskDepStatus == 1 && !hasRejectPerson) {
                    onExecutorClicked(onlyRejectPersonVo)
                    return
                }
                //如果是门店模式直接汇报
                if (taskDetailVo.isStoreMode != null && taskDetailVo.isStoreMode == 2) {
                    if (onlyRejectPersonVo.userId != null)
                        onExecutorClicked(onlyRejectPersonVo)
                    else {
                        onExecutorClicked(deptUserList.first { it.userId != null })
                    }
                } else {

                    dialogSelectUser(deptInfo, deptUserList, needExecuteMe, hasRejectPerson)
                }
            } else {
                // Report tasks always show the picker, including its questionnaire option.
                val dialog = TaskSelectUserDialog(
                    this, deptInfo.depName, deptUserList, object : TaskSelectUserDialog.ICallBack {
                        override fun onClick(usersVo: TaskUsersVo) {
                            onExecutorClicked(usersVo)
                        }

                        override fun jumpToQuestionnaire() {
                            // Only departments whose submitQuestionnaireStatus is 1 trigger the
                            // reload in onResume after the web page.
                            afterFinishQuestionnaire = deptInfo.submitQuestionnaireStatus == 1
                            WebViewIntentUtils.startNewWebView(
                                2031, "", "", deptInfo.questionnaireUrl
                            )
                        }
                    }, deptInfo
                )
                dialog.show(supportFragmentManager, "select_user_dialog")
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.lib_task_task_dept_no_person))
        }
    }

    private fun dialogSelectUser(
        deptInfo: TaskDeptInfo,
        deptUserList: MutableList<TaskUsersVo>,
        needExecuteMe: Boolean,
        hasRejectPerson: Boolean
    ) {
        // Shows the user picker for a department; choosing a row opens it through
        // onExecutorClicked.
        val dialog = TaskSelectUserDialog(
            this, deptInfo.depName, deptUserList, object : TaskSelectUserDialog.ICallBack {
                override fun onClick(usersVo: TaskUsersVo) {
                    onExecutorClicked(usersVo)
                }

                override fun jumpToQuestionnaire() {
                    afterFinishQuestionnaire = deptInfo.submitQuestionnaireStatus == 1
                    WebViewIntentUtils.startNewWebView(
                        2031, "", "", deptInfo.questionnaireUrl
                    )
                }
            }, deptInfo
        )
        dialog.show(supportFragmentManager, "select_user_dialog")
    }



    override fun getChildView(view: View, layoutResId: Int) {
        // The empty listener makes that item clickable, so taps on it are consumed and do nothing.
        view.findViewById<View>(R.id.ll_item1).setOnClickListener { v -> }
    }

    private fun showAttachFile() {
        val pics: MutableList<PicBo> = ArrayList()
        if (taskDetailVo.taskAttach != null && taskDetailVo.taskAttach.size > 0) {
            for (taskAttach in taskDetailVo.taskAttach) {
                // Attachments that are neither pictures nor videos are listed as files, and the
                // adapter is given config prohibitDownloadAttachment.
                if (taskAttach.isPicture == 0 && taskAttach.isVideo == 0) {
                    pics.add(PicBo(taskAttach))
                }
            }
        }
        if (pics.size > 0) {
            binding.llAttachLayout.visibility = View.VISIBLE
            binding.rvAttach.layoutManager = LinearLayoutManager(this)
            val adapter = TaskDetailAttachAdapter(this)
            adapter.prohibitDownloadAttachment = taskConfig.prohibitDownloadAttachment
            adapter.setList(pics.toList())
            binding.rvAttach.adapter = adapter
        }
    }

    private fun showLinkUrls() {
        // Links are shown in a plain list; with none, the section is hidden.
        if (!ListUtils.isEmpty(taskDetailVo.taskUrls)) {
            binding.llLinkLayout.visibility =
                View.VISIBLE
            binding.rvLink.layoutManager = LinearLayoutManager(this)
            val adapter = TaskDetailLinkAdapter(this)
            adapter.setList(taskDetailVo.taskUrls)
            binding.rvLink.adapter = adapter
        } else {
            binding.llLinkLayout.visibility =
                View.GONE
        }
    }

    private fun showRelationTasks() {
        // Task relations are used when present, and template relations only when taskRelations is
        // null. A tap opens another detail screen for the related task. A missing start or end
        // time is sent as an empty string, which makes that screen skip its load.
        var taskRelationModels: List<TaskRelationModel>? = taskDetailVo.taskRelations
        if (taskRelationModels == null) {
            taskRelationModels = taskDetailVo.templateRelations
        }
        if (!ListUtils.isEmpty(taskRelationModels)) {
            binding.llRelationLayout.visibility =
                View.VISIBLE
            binding.rvRelation.layoutManager = LinearLayoutManager(this)
            val adapter =
                TaskRelationDetailAdapter { taskRelation ->
                    val bundle = Bundle()
                    bundle.putInt("INTENT_TASK_ID", taskRelation.taskId)
                    bundle.putString(
                        "INTENT_TASK_START_TIME",
                        taskRelation.startTime?.toString() ?: ""
                    )
                    bundle.putString(
                        "INTENT_TASK_END_TIME",
                        taskRelation.endTime?.toString() ?: ""
                    )
                    IntentUtils.readyGo(this@TaskDetailActivity, TaskDetailActivity::class.java, bundle)
                }
            adapter.setData(taskRelationModels)
            binding.rvRelation.adapter = adapter
        } else {
            binding.llRelationLayout.visibility = View.GONE
        }
    }

    /**
     * The order matters: importance values 0, 1 and 2 index these entries.
     */
    private fun initImportanceData() {
        mImportanceData.clear()
        var taskImportanceModel: TaskImportanceModel
        // 普通.
        taskImportanceModel = TaskImportanceModel()
        taskImportanceModel.resId = R.drawable.rw_ico_normal
        taskImportanceModel.textColorId = R.color.task_status_gary
        taskImportanceModel.textId = R.string.lib_task_task_create_imporance_normal
        mImportanceData.add(taskImportanceModel)
        // 重要.
        taskImportanceModel = TaskImportanceModel()
        taskImportanceModel.resId = R.drawable.rw_ico_important
        taskImportanceModel.textColorId = R.color.task_status_yellow
        taskImportanceModel.textId =
            R.string.lib_task_task_create_imporance_middle
        mImportanceData.add(taskImportanceModel)
        // 非常重要.
        taskImportanceModel = TaskImportanceModel()
        taskImportanceModel.resId = R.drawable.rw_ico_veryimportant
        taskImportanceModel.textColorId = R.color.task_red
        taskImportanceModel.textId =
            R.string.lib_task_task_create_imporance_high
        mImportanceData.add(taskImportanceModel)
    }

    /**
     * Loads the configuration for the cached user's group, using 0 when it is unknown. Success
     * applies it, or the defaults for a null body. A 403 closes the screen, and any other error or
     * failure falls back to the defaults. Every path except 403 then calls loadTaskData.
     */
    private fun getConfig() {
        startDialog(getString(R.string.lib_task_task_being_acquired_config_info))
        CalendarApi.getInstance().getTaskConfiguration(
            CalendarParamsSet.getTaskConfiguration(
                this,
                LoginUtils.getCachedUser()?.groupId?.toInt() ?: 0
            ),
            object : OnResponseCallback2<TaskConfiguration?>() {
                override fun onSuccess(response: TaskConfiguration?) {
                    super.onSuccess(response)
                    if (null == response) {
                        setNullConfig()
                    } else {
                        taskConfig = response
                        canCheckEachOther = taskConfig.isVisible == "0"
                        openUserForward = taskConfig.openUserForward == 1
                        canPassOnce = taskConfig.isOnekey == 1
                    }
                    loadTaskData()
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    if ("403" == errorCode) {
                        closeDialog()
                        CommonUtils.showToast(
                            this@TaskDetailActivity,
                            resources.getString(
                                R.string.lib_task_task_forbidden_access
                            )
                        )
                        finish()
                    } else {
                        setNullConfig()
                        loadTaskData()
                    }
                }

                override fun onFailure(resultCode: Int, errorMessage: String?) {
                    super.onFailure(resultCode, errorMessage)
                    setNullConfig()
                    loadTaskData()
                }
            })
    }

    override fun onDeleteCommentError(message: String?) {
        ToastUtil.showToast(this, message)
    }

    override fun onDeleteCommentSuccess() {
        // A deleted comment is reflected by reloading the whole task.
        loadTaskData()
    }

    /**
     * Defaults for a missing or failed configuration: a default TaskConfiguration,
     * canCheckEachOther and canPassOnce true, and openUserForward false.
     */
    private fun setNullConfig() {
        taskConfig = TaskConfiguration()
        canCheckEachOther = true
        openUserForward = false
        canPassOnce = true
    }

    private fun showMoreDetail() {}

    /**
     * Looks up the user's department to set deptTaskStatus, leaving it unchanged if none matches,
     * then opens the row like a normal executor click. ThreadMode.MAIN delivers the event on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TaskClickExecutorEvent) {
        for (taskDeptInfo in taskDetailVo.departmentDetail) {
            if (taskDeptInfo.depId == event.user.depId) {
                deptTaskStatus = taskDeptInfo.taskDepStatus
                break
            }
        }
        onExecutorClicked(event.user)
    }

    override fun OnCommentDelete(view: WorkCircleCommentView?) {}

    override fun OnUserNameSelected(name: String?, userId: Int, id: Int, imageId: Int, lineId: Int) {}

    override fun OnImageClicked(picBos: MutableList<out PicBo?>?, index: Int, view: View?) {}

    override fun onHideOrShowComment(id: Int, type: Int, lineId: Int, position: Int) {}

    override fun dealClickAction(view: View) {}

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    /**
     * Reloads the task whenever a RefreshTaskDetailEvent is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTaskDetailEvent) {
        loadTaskData()
    }

    protected override fun provideContentViewId(): Int {
        return -1
    }

    override fun onNetDisconnected() {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun getIntentData(bundle: Bundle) {}

    internal fun showSelectFilterStatus() {
        // The same single-choice picker, for status, given a JSON copy of the selection.
        // Confirming stores the name and id and reruns the filter with the current role and ids.
        val mSelect1List: List<TaskSelectValueItemEntity> = JSON.parseArray(
            JSON.toJSONString(selectedStatusList),
            TaskSelectValueItemEntity::class.java
        )
        selectUserStatusDialog = TaskValueSelectFragment(
            statusList,
            mSelect1List,
            null, "SINGLE",
            getString(R.string.lib_task_problem_attitude),
            object : TaskValueSelectFragment.OnConfirmClickListener {
                override fun onConfirm(mList: MutableList<TaskSelectValueItemEntity>, remarks: String) {
                    popupWindow?.dismiss()
                    selectedStatusList = mList.toMutableList()
                    filterStatus = selectedStatusList[0].name ?: ""
                    filterStatusValue = selectedStatusList[0].id
                    filterDataAndShowExecutorList()
                }
            }
        )
        if (!selectUserStatusDialog.isAdded) {
            selectUserStatusDialog.show(supportFragmentManager, "select_status")
        }
    }

    private fun setFilterImage() {
        // The filter icon switches to a highlighted background and white icon while a status other
        // than -2 or a role other than -1 is chosen.
        if (filterStatusValue == -2 && (selectedRoleList.size == 0 || selectedRoleList[0].id == -1)) {
            hasSelectRole = false
            binding.ivFilter.background = null
            binding.ivFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_filter_black))
        } else {
            hasSelectRole = true
            binding.ivFilter.background = ContextCompat.getDrawable(this, R.drawable.bg_ff9900_radius_8)
            binding.ivFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_filter_white))
        }
    }

    override fun onTimeSelect(ids: String?, type: Int?) {}

    override fun onUnSelectLastItem() {}

    override fun onUserImageClicked(userId: Int) {}

    internal fun updateSession() {
        // An existing session for currentTaskId is updated with the task, clicked department, role
        // flags, config and department status. The list fields are passed only when a session is
        // first created, which needs taskDetailVo to be loaded.
        val session = TaskDataHolder.get(currentTaskId)
        if (session != null) {
            session.update(
                taskDetailVo, clickDeptInfo, isInspector, isCcPerson,
                openUserForward, taskConfig, deptTaskStatus
            )
            return
        }
        if (::taskDetailVo.isInitialized) {
            TaskDataHolder.put(
                currentTaskId,
                TaskSession(
                    taskDetailVo, userList,
                    sortUserList, sortUserListForDetail,
                    sortDeptList, sortDeptListForDetail,
                    clickDeptInfo, isInspector, isCcPerson,
                    openUserForward, taskConfig, deptTaskStatus
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session for this task id is removed from TaskDataHolder when the screen is
        // destroyed.
        if (currentTaskId != 0) {
            TaskDataHolder.remove(currentTaskId)
        }
    }

}
