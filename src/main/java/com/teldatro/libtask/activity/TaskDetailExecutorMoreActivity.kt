/*
 * Shows every executor of one task, either as user rows or, in store mode, as department rows, and
 * lets the user narrow them by task status, read status, role and a name search. getIntentData
 * loads the task and shared lists from TaskDataHolder by task id, initViews builds the list or
 * grid adapter that matches isStoreMode and detailLayout, and addEvents wires the filter chips and
 * the search box. Each filter choice is made in a TaskValueSelectFragment whose confirm callback
 * updates the filter fields and calls filterDataAndShowExecutorList, which rebuilds the shown list
 * from taskDetailVo. A role choice first asks the presenter for matching ids, and the answer comes
 * back through onGetUserOrDeptIds. Row clicks open TaskStatusActivity, the shop report page or a
 * user picker dialog, and an OK result posts RefreshTaskDetailEvent and closes the screen.
 */
package com.teldatro.libtask.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskDeptExecutorAdapter
import com.teldatro.libtask.adapter.TaskDeptExecutorNewAdapter
import com.teldatro.libtask.adapter.TaskExecutorMoreAdapter
import com.teldatro.libtask.adapter.TaskExecutorNewAdapter
import com.teldatro.libtask.databinding.ActivityTaskDetatilExecutorMoreBinding
import com.teldatro.libtask.event.RefreshTaskDetailEvent
import com.teldatro.libtask.event.TaskClickExecutorEvent
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskDetailExecutorMoreView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailExecutorMorePresenter
import com.teldatro.libtask.widget.TaskSelectUserDialog
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * MVP view for the executor list. The presenter answers through onGetDeptUserInfo, onGetUserRole,
 * onGetUserOrDeptIds and selectShopPaperDetailsResult, and each of these feeds back into the
 * dialogs or the filter pass below.
 */
class TaskDetailExecutorMoreActivity :
    BaseMvpActivity<ITaskDetailExecutorMoreView, TaskDetailExecutorMorePresenter>(),
    ITaskDetailExecutorMoreView {
    /**
     * Set from the "TASK_NAME" extra in getIntentData and used only as the screen title in
     * initViews.
     */
    var taskName: String = ""
    /**
     * Chooses between department rows (true) and user rows (false) in every list, filter and count
     * method, so both halves of each method must be kept in step when one changes.
     */
    private var isStoreMode = false
    /**
     * 0 selects a one-column LinearLayoutManager with TaskExecutorMoreAdapter or
     * TaskDeptExecutorAdapter and hides the legend. Any other value selects a 5-column grid with
     * the "New" adapters. Only the adapter for the chosen layout is ever assigned, so the others
     * stay uninitialized lateinit fields.
     */
    private var detailLayout = 0
    private var openInspectionTag = 0
    /**
     * Assigned in getIntentData before initViews reads it. When the holder has no data it becomes
     * an empty TaskDetailVo so the lateinit is set while the activity finishes.
     */
    private lateinit var taskDetailVo: TaskDetailVo
    /**
     * Copied from the holder. It is sent to TaskStatusActivity and decides in showSelectUserDialog
     * whether the single pending-review row is opened directly.
     */
    private var isInspector = false
    private var openUserForward = false
    /**
     * Only openSatisfactionSurvey is read, in checkNeedGetDeptInfo, to decide whether department
     * details must be fetched first.
     */
    private var taskConfig: TaskConfiguration = TaskConfiguration()
    /**
     * Scratch buffer for the first department filter pass. It is cleared and refilled on every
     * call to filterDataAndShowExecutorList.
     */
    private var sortDeptListForDetail: MutableList<TaskDeptInfo> = ArrayList()
    /**
     * Scratch buffer for the first user filter pass, cleared and refilled like
     * sortDeptListForDetail.
     */
    private var sortUserListForDetail: MutableList<TaskUsersVo> = ArrayList()
    /**
     * Rebuilt on each user row click: cleared, then filled with the users of the main task or of
     * the matching subtask.
     */
    private var userList: MutableList<TaskUsersVo> = ArrayList()
    /**
     * Key for TaskDataHolder.get and the task id sent to getDeptUserList.
     */
    private var currentTaskId = 0
    private lateinit var viewBinding: ActivityTaskDetatilExecutorMoreBinding
    private lateinit var adapter: TaskExecutorMoreAdapter
    private lateinit var newAdapter: TaskExecutorNewAdapter
    private lateinit var deptAdapter: TaskDeptExecutorAdapter
    private lateinit var deptNewAdapter: TaskDeptExecutorNewAdapter
    /**
     * Passed straight into TaskExecutorMoreAdapter. The grid adapter does not receive it.
     */
    private var showLeader = false
    private var deptTaskStatus = 0


    /**
     * Empty until onGetUserRole fills it, with the "all roles" entry (id -1) first. The role chip
     * uses emptiness to decide between loading roles and showing the dialog.
     */
    private var roleList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    /**
     * Task status options with their counts in extra. resetFilterData clears and rebuilds it each
     * time filterData runs.
     */
    private var statusList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    /**
     * Read status options (-1 all, 1 read, 0 unread) with counts. resetFilterData rebuilds it the
     * same way as statusList.
     */
    private var statusReadList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    /**
     * Single-choice selections; index 0 is the active choice. resetFilterData seeds the status and
     * read selections once with their "all" entries.
     */
    private var selectedStatusList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    private var selectedReadList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    /**
     * Stays empty until a role is confirmed. Every filter treats an empty list like id -1, meaning
     * no role restriction.
     */
    private var selectedRoleList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    /**
     * The three dialogs are recreated on every open, so each one starts from the latest option
     * list and a fresh copy of the selection.
     */
    private lateinit var selectUserStatusDialog: TaskValueSelectFragment
    private lateinit var selectUserReadStatusDialog: TaskValueSelectFragment
    private lateinit var selectUserRoleDialog: TaskValueSelectFragment
    /**
     * Ensures resetFilterData seeds the default selections only the first time it runs.
     */
    private var firstAdd = false
    /**
     * Current search result for user mode, starting as the full user list. The final filter pass
     * keeps only rows still in this list.
     */
    private var currentList: MutableList<TaskUsersVo> = ArrayList()
    /**
     * Current search result for store mode, starting as taskDetailVo.departmentDetail.
     */
    private var currentDeptList: MutableList<TaskDeptInfo> = ArrayList()
    /**
     * Output of filterData. It is used only to compute the option counts in resetFilterData, never
     * to fill the adapter.
     */
    private var currentListFilter: MutableList<TaskUsersVo> = ArrayList()
    private var currentDeptListFilter: MutableList<TaskDeptInfo> = ArrayList()


    /**
     * Label of the chosen status, shown in tvStatus.
     */
    private var filterStatus = ""
    private var filterRole = ""
    /**
     * -2 means every status, and -1 means status 1 with at least one regress. Any other value must
     * equal taskStatus or taskDepStatus, and value 1 also requires that there is no regress. The
     * values match the ids that resetFilterData gives the statusList entries.
     */
    private var filterStatusValue = -2
    private var filterReadStatus = ""
    /**
     * -1 keeps all rows, 0 keeps rows whose read flag is 0 and 1 keeps rows whose read flag is 1.
     * These are the ids of the statusReadList entries.
     */
    private var filterReadStatusValue = -1
    /**
     * The start and end times are read from the extras and sent unchanged to getDeptUserList.
     */
    private var currentStartTime = ""
    private var currentEndTime = ""
    /**
     * Set when a questionnaire is opened for a department whose submitQuestionnaireStatus is 1.
     * onResume consumes it to post a refresh.
     */
    private var afterFinishQuestionnaire = false
    private var isExpired = false
    /**
     * User ids, or department ids in store mode, that belong to the last role the presenter looked
     * up. It is null before the first lookup and keeps the previous role's ids while a new lookup
     * is pending.
     */
    private var ids: List<Int>? = null

    override fun createPresenter(): TaskDetailExecutorMorePresenter {
        return TaskDetailExecutorMorePresenter()
    }


    /**
     * Assigns viewBinding. Every other method reads the binding, so this must run before initViews
     * and addEvents use it.
     */
    override fun provideViewBindingView(): View {
        viewBinding = ActivityTaskDetatilExecutorMoreBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Runs on return from the questionnaire web view. The flag is cleared before posting, so each
     * questionnaire visit triggers at most one RefreshTaskDetailEvent.
     */
    override fun onResume() {
        super.onResume()
        if (afterFinishQuestionnaire) {
            afterFinishQuestionnaire = false
            EventBus.getDefault().post(RefreshTaskDetailEvent())
        }
    }


    /**
     * Relies on getIntentData having set taskName, detailLayout, isStoreMode and taskDetailVo. It
     * assigns exactly one of the four adapters and its starting list.
     */
    override fun initViews() {
        setTitle(taskName)
        if (detailLayout == 0) {
            val mLayoutManager = LinearLayoutManager(this)
            viewBinding.recyclerview.layoutManager = mLayoutManager
            viewBinding.llLegend.visibility = View.GONE
        } else {
            val mLayoutManager = GridLayoutManager(this, 5)
            viewBinding.recyclerview.layoutManager = mLayoutManager
            viewBinding.llLegend.visibility = View.VISIBLE
        }

        // User mode uses the users of taskDetailVo.taskUsersList, and store mode uses
        // taskDetailVo.departmentDetail.
        if (!isStoreMode) {
            if (detailLayout == 0) {
                // Row click in the list layout. It either opens the user's own store report or
                // prepares userList and opens TaskStatusActivity for that executor record.
                adapter =
                    TaskExecutorMoreAdapter(this, this, showLeader) { taskUsersVo: TaskUsersVo ->
                        //自己的门店报告任务且状态为执行中时,直接打开报告详情
                        if (taskUsersVo.userId == cachedUser.id && taskDetailVo.isStoreReport != null && taskDetailVo.isStoreReport == 1 && taskUsersVo.taskStatus == 1) {
                            // The presenter's answer arrives in selectShopPaperDetailsResult, and
                            // the return skips the TaskStatusActivity path.
                            presenter?.getShopPaperDetail(this@TaskDetailExecutorMoreActivity, taskDetailVo.storeReportId)
                            return@TaskExecutorMoreAdapter
                        }
                        isExpired = taskUsersVo.isExpired == 1
                        // This local shadows the field, so the code writes this.taskDetailVo
                        // wherever it means the loaded task. The local only receives creator data
                        // and then the name, remark and times of whichever task matched.
                        val taskDetailVo = TaskDetailVo()
                        taskDetailVo.creatorName = this.taskDetailVo.creatorName
                        taskDetailVo.creatorId = this.taskDetailVo.creatorId
                        taskDetailVo.createTime = this.taskDetailVo.createTime
                        userList.clear()
                        //只比较列表第一项的taskId
                        val usersIterator = this.taskDetailVo.taskUsersList.iterator()
                        // The main task matches when the first user in its list has the clicked
                        // row's taskId. Otherwise each subtask is checked in the same way.
                        if (usersIterator.hasNext() && usersIterator.next().taskId == taskUsersVo.taskId) {
                            taskDetailVo.taskName = this.taskDetailVo.taskName
                            taskDetailVo.remark = this.taskDetailVo.remark
                            taskDetailVo.startTime = this.taskDetailVo.startTime
                            taskDetailVo.endTime = this.taskDetailVo.endTime
                            userList.addAll(this.taskDetailVo.taskUsersList)
                        } else if (!ListUtils.isEmpty(this.taskDetailVo.subTaskDetail)) {
                            // The loop does not stop at the first match. Every subtask whose first
                            // user matches appends its users in sortExecutor order. For example,
                            // two matching subtasks with 3 and 2 users leave 5 entries in
                            // userList.
                            for (detail in this.taskDetailVo.subTaskDetail) {
                                val detailIterator = detail.taskUsersList.iterator()
                                if (detailIterator.hasNext() && detailIterator.next().taskId == taskUsersVo.taskId) {
                                    taskDetailVo.taskName = detail.taskName
                                    taskDetailVo.remark = detail.remark
                                    taskDetailVo.startTime = detail.startTime
                                    taskDetailVo.endTime = detail.endTime
                                    userList.addAll(sortExecutor(detail.taskUsersList))
                                }
                            }
                        }
                        // Only ids and the inspector flag travel in the bundle. Request code 2
                        // makes onActivityResult refresh and close this screen when the status
                        // page returns RESULT_OK.
                        val bundle = Bundle()
                        bundle.putInt("INTENT_TASK_ID", this.taskDetailVo.id)
                        bundle.putBoolean("INTENT_BOOLEAN_ISINSPECTOR", isInspector)
                        bundle.putInt("INTENT_USER_TASK_ID", taskUsersVo.id)
                        readyGoForResult(
                            TaskStatusActivity::class.java,
                            2,
                            bundle
                        )
                    }
                viewBinding.recyclerview.adapter = adapter
                // The search set starts as the full list, so the intersection in the filter pass
                // keeps every row until a search narrows it.
                currentList = taskDetailVo.taskUsersList
                adapter.submitList(taskDetailVo.taskUsersList)
            } else {
                // Grid-layout twin of the list click above, with the same store report shortcut,
                // userList rebuild and TaskStatusActivity launch, written through
                // TaskExecutorInterface.
                newAdapter =
                    TaskExecutorNewAdapter(this, object : TaskExecutorInterface {
                        override fun onExecutorClicked(taskUsersVo: TaskUsersVo) {
                            if (taskUsersVo.userId == cachedUser.id && taskDetailVo.isStoreReport != null && taskDetailVo.isStoreReport == 1 && taskUsersVo.taskStatus == 1) {
                                presenter?.getShopPaperDetail(this@TaskDetailExecutorMoreActivity, taskDetailVo.storeReportId)
                                return
                            }
                            isExpired = taskUsersVo.isExpired == 1
                            val taskDetailVo = TaskDetailVo()
                            taskDetailVo.creatorName = this@TaskDetailExecutorMoreActivity.taskDetailVo.creatorName
                            taskDetailVo.creatorId = this@TaskDetailExecutorMoreActivity.taskDetailVo.creatorId
                            taskDetailVo.createTime = this@TaskDetailExecutorMoreActivity.taskDetailVo.createTime
                            userList.clear()
                            //只比较列表第一项的taskId
                            val usersIterator = this@TaskDetailExecutorMoreActivity.taskDetailVo.taskUsersList.iterator()
                            if (usersIterator.hasNext() && usersIterator.next().taskId == taskUsersVo.taskId) {
                                taskDetailVo.taskName = this@TaskDetailExecutorMoreActivity.taskDetailVo.taskName
                                taskDetailVo.remark = this@TaskDetailExecutorMoreActivity.taskDetailVo.remark
                                taskDetailVo.startTime = this@TaskDetailExecutorMoreActivity.taskDetailVo.startTime
                                taskDetailVo.endTime = this@TaskDetailExecutorMoreActivity.taskDetailVo.endTime
                                userList.addAll(this@TaskDetailExecutorMoreActivity.taskDetailVo.taskUsersList)
                            } else if (!ListUtils.isEmpty(this@TaskDetailExecutorMoreActivity.taskDetailVo.subTaskDetail)) {
                                for (detail in this@TaskDetailExecutorMoreActivity.taskDetailVo.subTaskDetail) {
                                    val detailIterator = detail.taskUsersList.iterator()
                                    if (detailIterator.hasNext() && detailIterator.next().taskId == taskUsersVo.taskId) {
                                        taskDetailVo.taskName = detail.taskName
                                        taskDetailVo.remark = detail.remark
                                        taskDetailVo.startTime = detail.startTime
                                        taskDetailVo.endTime = detail.endTime
                                        userList.addAll(sortExecutor(detail.taskUsersList))
                                    }
                                }
                            }
                            val bundle = Bundle()
                            bundle.putInt("INTENT_TASK_ID", this@TaskDetailExecutorMoreActivity.taskDetailVo.id)
                            bundle.putBoolean("INTENT_BOOLEAN_ISINSPECTOR", isInspector)
                            bundle.putInt("INTENT_USER_TASK_ID", taskUsersVo.id)
                            readyGoForResult(
                                TaskStatusActivity::class.java,
                                2,
                                bundle
                            )
                        }
                    })
                viewBinding.recyclerview.adapter = newAdapter
                currentList = taskDetailVo.taskUsersList
                // The grid adapter takes its first list through setList. Later filter passes use
                // refreshList.
                newAdapter.setList(taskDetailVo.taskUsersList)
            }
        } else {
            if (detailLayout == 0) {
                // Department row click. For non-type-1 tasks it looks for the current user's own
                // row in that department before continuing to checkNeedGetDeptInfo.
                deptAdapter =
                    TaskDeptExecutorAdapter(this@TaskDetailExecutorMoreActivity,
                        object : TaskDeptExecutorInterface {
                            override fun onDeptExecutorClicked(deptInfo: TaskDeptInfo) {
                                // A null taskType counts as "not 1". Type 1 tasks skip the
                                // ownership check and go straight to checkNeedGetDeptInfo.
                                if (taskDetailVo.taskType == null || taskDetailVo.taskType != 1) {
                                    for (usersVo in taskDetailVo.taskUsersList) {
                                        // Only the first row that belongs to the current user in
                                        // the clicked department is examined, and the break ends
                                        // the search after it.
                                        if (usersVo.depId != null && usersVo.depId == deptInfo.depId && usersVo.userId == cachedUser.id) {
                                            // For example, if the user has a row in a department
                                            // with taskDepStatus 2 and isStoreMode is null, a
                                            // confirm dialog appears. Only its positive button
                                            // continues to checkNeedGetDeptInfo, and the return
                                            // stops the direct call below.
                                            if (deptInfo.taskDepStatus == 2 || deptInfo.taskDepStatus == 3) {
                                                if (taskDetailVo.isStoreMode == null || taskDetailVo.isStoreMode != 2) {
                                                    AlertDialog.Builder(mContext)
                                                        .setMessage(
                                                            getString(
                                                                R.string.lib_task_task_is_commit_or_complete_you_no_need_to_execute
                                                            )
                                                        )
                                                        .setCancelable(true)
                                                        .setNegativeButton(
                                                            R.string.cancel
                                                        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                                        .setPositiveButton(
                                                            R.string.lib_task_task_continue_to_execute
                                                        ) { dialog: DialogInterface, _: Int ->
                                                            dialog.dismiss()
                                                            checkNeedGetDeptInfo(deptInfo)
                                                        }.show()
                                                    return
                                                }
                                            }
                                            break
                                        }
                                    }
                                    // Reached when the user has no row in the department, when the
                                    // department status is not 2 or 3, or when isStoreMode is 2.
                                    checkNeedGetDeptInfo(deptInfo)
                                } else {
                                    checkNeedGetDeptInfo(deptInfo)
                                }
                            }
                        },
                        false)
                viewBinding.recyclerview.adapter = deptAdapter
                currentDeptList = taskDetailVo.departmentDetail
                deptAdapter.refreshList(currentDeptList)
            } else {
                // Grid-layout twin of the department click handler, with the same ownership check
                // and confirm dialog.
                deptNewAdapter = TaskDeptExecutorNewAdapter(this, object : TaskDeptExecutorInterface {
                    override fun onDeptExecutorClicked(deptInfo: TaskDeptInfo) {
                        if (taskDetailVo.taskType == null || taskDetailVo.taskType != 1) {
                            for (usersVo in taskDetailVo.taskUsersList) {
                                if (usersVo.depId != null && usersVo.depId == deptInfo.depId && usersVo.userId == cachedUser.id) {
                                    if (deptInfo.taskDepStatus == 2 || deptInfo.taskDepStatus == 3) {
                                        if (taskDetailVo.isStoreMode == null || taskDetailVo.isStoreMode != 2) {
                                            AlertDialog.Builder(mContext)
                                                .setMessage(
                                                    getString(
                                                        R.string.lib_task_task_is_commit_or_complete_you_no_need_to_execute
                                                    )
                                                )
                                                .setCancelable(true)
                                                .setNegativeButton(
                                                    R.string.cancel
                                                ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                                .setPositiveButton(
                                                    R.string.lib_task_task_continue_to_execute
                                                ) { dialog: DialogInterface, _: Int ->
                                                    dialog.dismiss()
                                                    checkNeedGetDeptInfo(deptInfo)
                                                }.show()
                                            return
                                        }
                                    }
                                    break
                                }
                            }
                            checkNeedGetDeptInfo(deptInfo)
                        } else {
                            checkNeedGetDeptInfo(deptInfo)
                        }
                    }
                })
                viewBinding.recyclerview.adapter = deptNewAdapter
                currentDeptList = taskDetailVo.departmentDetail
                // The department search set starts as the full department list.
                deptNewAdapter.refreshList(currentDeptList)
            }
        }
        // The role chip is hidden for users that isAdmin reports as admins, so they can never set
        // a role filter.
        if (isAdmin()) {
            viewBinding.llAllRole.visibility = View.GONE
        } else {
            viewBinding.llAllRole.visibility = View.VISIBLE
        }
    }


    /**
     * True when "SUPER_MANAGER_USER" holds any value other than "-1". "-1" is also the default
     * when nothing is stored, so a missing entry counts as not admin.
     */
    private fun isAdmin(): Boolean {
        val id =
            EasyDataStore.getData(
                mContext,
                "SUPER_MANAGER_USER",
                "-1"
            ) as String
        return if (id == "-1") {
            false
        } else {
            true
        }
    }

    override fun addEvents() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite))
        StatusBarUtils.setStatusBarLightMode(this, true)
        // filterData(true) recomputes the status counts under the current read and role filters
        // and the search text before the dialog shows them.
        viewBinding.llAllStatus.setOnClickListener {
            filterData(true)
            showSelectFilterStatus()
        }
        // The first tap shows a loading dialog and asks the presenter for roles, and onGetUserRole
        // then opens the dialog. Later taps reuse the cached roleList.
        viewBinding.llAllRole.setOnClickListener {
            if (ListUtils.isEmpty(roleList)) {
                startDialog(getString(R.string.lib_task_waiting))
                presenter?.getUserRole(this)
            } else {
                showSelectRoleDialog()
            }
        }
        // filterData(false) recomputes the read counts under the current status and role filters
        // before the read dialog opens.
        viewBinding.llReadOrNot.setOnClickListener {
            filterData(false)
            showSelectReadStatus()
        }
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Rebuilds the search set by case-sensitive substring match on userName or depName,
            // then reruns the full filter pass so status, read and role filters still apply on top
            // of the search.
            override fun afterTextChanged(s: Editable?) {
                val key = s.toString()
                if (!isStoreMode) {
                    val list = ArrayList<TaskUsersVo>()
                    // In user mode nothing changes when the task has no users. In store mode the
                    // department list is replaced even when it ends up empty.
                    if (taskDetailVo.taskUsersList.isNotEmpty()) {
                        for (vo in taskDetailVo.taskUsersList) {
                            if (vo.userName.contains(key)) {
                                list.add(vo)
                            }
                        }

                        // This empty or content state is provisional.
                        // filterDataAndShowExecutorList sets it again from the final intersected
                        // list.
                        if (list.isNullOrEmpty()) {
                            viewBinding.stateView.showEmpty()
                        } else {
                            viewBinding.stateView.showContent()
                        }
                        currentList = list
                        filterDataAndShowExecutorList()
                    }

                } else {
                    val list = ArrayList<TaskDeptInfo>()
                    if (taskDetailVo.departmentDetail.isNotEmpty()) {
                        for (vo in taskDetailVo.departmentDetail) {
                            if (vo.depName.contains(key)) {
                                list.add(vo)
                            }
                        }
                    }

                    if (list.isNullOrEmpty()) {
                        viewBinding.stateView.showEmpty()
                    } else {
                        viewBinding.stateView.showContent()
                    }
                    currentDeptList = list
                    filterDataAndShowExecutorList()
                }
            }
        })
        // The two legend icons toggle each other. At any time only one of ivShowLegend and
        // ivHideLegend is visible, together with the legend content when it is expanded.
        viewBinding.ivShowLegend.setOnClickListener {
            viewBinding.ivShowLegend.visibility = View.GONE
            viewBinding.llLegendContent.visibility = View.VISIBLE
            viewBinding.ivHideLegend.visibility = View.VISIBLE
        }
        viewBinding.ivHideLegend.setOnClickListener {
            viewBinding.ivShowLegend.visibility = View.VISIBLE
            viewBinding.llLegendContent.visibility = View.GONE
            viewBinding.ivHideLegend.visibility = View.GONE
        }
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Reads the extras with fallbacks (no store mode, no leader, layout 0, task id 0, empty
     * times), then loads the shared task state from TaskDataHolder.
     */
    override fun getIntentData(bundle: Bundle?) {
        taskName = bundle?.getString("TASK_NAME").toString()
        isStoreMode = bundle?.getBoolean("IS_STORE_MODE", false) ?: false
        showLeader = bundle?.getBoolean("SHOW_LEADER", false) ?: false
        currentStartTime = bundle?.getString("INTENT_TASK_STARTTIME", "") ?: ""
        currentEndTime = bundle?.getString("INTENT_TASK_ENDTIME", "") ?: ""
        currentTaskId = bundle?.getInt("INTENT_TASK_ID", 0) ?: 0
        detailLayout = bundle?.getInt(
            "INTENT_TASK_DETAIL_LAYOUT",
            0
        )
            ?: 0
        openInspectionTag = bundle?.getInt("INTENT_REQUIRE_OPEN_INSPECTION_TAG", 0) ?: 0

        val taskData = TaskDataHolder.get(currentTaskId)
        // No holder entry for the id leads to a toast, a placeholder TaskDetailVo so later
        // lifecycle calls do not hit an uninitialized lateinit, and finish().
        if (taskData == null) {
            ToastUtil.showToast(
                this, resources.getString(
                    R.string.lib_task_get_data_exception
                )
            )
            taskDetailVo = TaskDetailVo()
            finish()
            return
        } else {
            // The lists are taken from the holder entry rather than rebuilt here, so this screen
            // starts from the same user and department lists as the caller stored.
            taskDetailVo = taskData.taskDetailVo
            isInspector = taskData.isInspector
            openUserForward = taskData.openUserForward
            taskConfig = taskData.taskConfig
            sortDeptListForDetail = taskData.sortDeptListForDetail
            sortUserListForDetail = taskData.sortUserListForDetail
            userList = taskData.userList
            deptTaskStatus = taskData.deptTaskStatus
        }

    }

    /**
     * Only RESULT_OK with request code 2 (TaskStatusActivity) or 1001 posts RefreshTaskDetailEvent
     * and closes this screen. Any other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 2 || requestCode == 1001) {
                EventBus.getDefault().post(RefreshTaskDetailEvent())
                finish()
            }
        }
    }


    /**
     * The JSON round trip hands the dialog new objects, so selectedStatusList changes only when
     * onConfirm replaces it. The confirm handler reads element 0 because the dialog runs in
     * "SINGLE" mode.
     */
    private fun showSelectFilterStatus() {
        val selectedList: MutableList<TaskSelectValueItemEntity> =
            JSON.parseArray(
                JSON.toJSONString(selectedStatusList),
                TaskSelectValueItemEntity::class.java
            )
        selectUserStatusDialog = TaskValueSelectFragment(statusList, selectedList, null, "SINGLE", getString(
            R.string.lib_task_problem_attitude
        ),
            object : TaskValueSelectFragment.OnConfirmClickListener {
                override fun onConfirm(
                    chooseAllList: MutableList<TaskSelectValueItemEntity>,
                    mode: String
                ) {
                    selectedStatusList = chooseAllList.toMutableList()
                    filterStatus = selectedStatusList[0].name ?: ""
                    // The chosen id becomes filterStatusValue. For example, choosing the entry
                    // with id -1 keeps only rows at status 1 that have a regress.
                    filterStatusValue = selectedStatusList[0].id
                    viewBinding.tvStatus.text = filterStatus
                    filterDataAndShowExecutorList()
                }
            })
        // The isAdded check keeps a second tap from showing the same fragment twice.
        if (!selectUserStatusDialog.isAdded) {
            selectUserStatusDialog.show(supportFragmentManager, "select_status")
        }
    }


    /**
     * Same pattern as the status dialog, applied to the read-status options. It shows under the
     * same "select_status" tag.
     */
    private fun showSelectReadStatus() {
        val selectedList: MutableList<TaskSelectValueItemEntity> =
            JSON.parseArray(
                JSON.toJSONString(selectedReadList),
                TaskSelectValueItemEntity::class.java
            )
        selectUserReadStatusDialog = TaskValueSelectFragment(statusReadList, selectedList, null, "SINGLE", getString(
            R.string.lib_task_str_read_status
        ),
            object : TaskValueSelectFragment.OnConfirmClickListener {
                override fun onConfirm(
                    chooseAllList: MutableList<TaskSelectValueItemEntity>,
                    mode: String
                ) {
                    selectedReadList = chooseAllList.toMutableList()
                    filterReadStatus = selectedReadList[0].name ?: ""
                    filterReadStatusValue = selectedReadList[0].id
                    viewBinding.tvReadOrNot.text = filterReadStatus
                    filterDataAndShowExecutorList()
                }
            })
        if (!selectUserReadStatusDialog.isAdded) {
            selectUserReadStatusDialog.show(supportFragmentManager, "select_status")
        }
    }


    /**
     * Rebuilds the shown list in three passes. The first pass filters by status and role, the
     * second by read flag, and the third keeps only rows that are also in the search set. Example:
     * 10 users, status 2 keeps 4, "unread" keeps 3 of those, and a search matching 5 users that
     * include 2 of the 3 shows those 2.
     */
    private fun filterDataAndShowExecutorList() {
        if (isStoreMode) {
            sortDeptListForDetail.clear()
            //第一次筛选
            for (info in taskDetailVo.departmentDetail) {
                // -2 means no status filter. Only the role restriction can drop a department here.
                if (filterStatusValue == -2) {
                    // An empty selection or the -1 entry means all roles. With a real role, a
                    // department stays only if its depId is in ids, so null or empty ids keep
                    // none.
                    if (selectedRoleList.size != 0 && selectedRoleList[0].id != -1) {
                        if (!ListUtils.isEmpty(ids)) {
                            for (uId in ids!!) {
                                if (info.depId == uId.toInt()) {
                                    sortDeptListForDetail.add(info)
                                    break
                                }
                            }
                        }
                    } else {
                        sortDeptListForDetail.add(info)
                    }
                } else {
                    if (selectedRoleList.size != 0 && selectedRoleList[0].id != -1) {
                        // Status -1 keeps departments at status 1 that have a regress. Status 1
                        // keeps only those at status 1 without a regress. Any other value needs an
                        // exact taskDepStatus match.
                        val condition1 = if (filterStatusValue != -2) {
                            if (filterStatusValue != -1) {
                                if (info.taskDepStatus == filterStatusValue) {
                                    if (filterStatusValue != 1) {
                                        true
                                    } else {
                                        info.hasRegress == false
                                    }
                                } else {
                                    false
                                }
                            } else {
                                info.taskDepStatus == 1 && info.hasRegress == true
                            }
                        } else {
                            true
                        }
                        // With a real role chosen, empty or null ids make condition2 false, so no
                        // department passes.
                        val condition2 = if (com.teldatro.lib_utils.ListUtils.isEmpty(ids)) {
                            false
                        } else {
                            if (ids!!.any { it == info.depId }) {
                                true
                            } else {
                                false
                            }
                        }
                        if (condition1 && condition2) {
                            sortDeptListForDetail.add(info)
                        }
                    } else {
                        // No role restriction: only the status rule from condition1 applies,
                        // written out inline.
                        if (filterStatusValue != -2) {
                            if (filterStatusValue != -1) {
                                if (info.taskDepStatus == filterStatusValue) {
                                    if (filterStatusValue != 1) {
                                        sortDeptListForDetail.add(info)
                                    } else {
                                        if (info.hasRegress == false) {
                                            sortDeptListForDetail.add(info)
                                        }
                                    }
                                }
                            } else {
                                if (info.taskDepStatus == 1 && info.hasRegress == true) {
                                    sortDeptListForDetail.add(info)
                                }
                            }
                        } else {
                            sortDeptListForDetail.add(info)
                        }
                    }
                }
            }
            //第二次筛选,已读,未读
            val finalList = when (filterReadStatusValue) {
                // Departments use readed while users use isRead. Any other filter value (-1) keeps
                // the whole first-pass result.
                0 -> {
                    sortDeptListForDetail.filter { it.readed == 0 }
                }
                1 -> {
                    sortDeptListForDetail.filter { it.readed == 1 }
                }
                else -> {
                    sortDeptListForDetail
                }
            }
            //第三次筛选,取交集
            val trueDepList = finalList.filter { currentDeptList.contains(it) }
            if (trueDepList.isEmpty()) {
                viewBinding.stateView.showEmpty()
                // The empty state still pushes null into the adapter for the active layout, so
                // rows from the previous filter do not stay visible behind the empty view.
                if (detailLayout == 0) {
                    deptAdapter.refreshList(null)
                } else {
                    deptNewAdapter.refreshList(null)
                }
            } else {
                viewBinding.stateView.showContent()
                if (detailLayout == 0) {
                    deptAdapter.refreshList(trueDepList)
                } else {
                    deptNewAdapter.refreshList(trueDepList)
                }
            }


        } else {
            // User-mode version of the same three passes, with taskStatus, regressesCount and
            // isRead in place of the department fields.
            sortUserListForDetail.clear()
            //第一次筛选
            for (vo in taskDetailVo.taskUsersList) {
                if (filterStatusValue == -2) {
                    if (selectedRoleList.size != 0 && selectedRoleList[0].id != -1) {

                        if (!com.teldatro.lib_utils.ListUtils.isEmpty(ids)) {
                            for (uId in ids!!) {
                                // userId is nullable. A null id yields null, which never equals an
                                // Int, so such users drop out under a role filter.
                                if (vo.userId?.toInt() == uId.toInt()) {
                                    sortUserListForDetail.add(vo)
                                    break
                                }
                            }
                        }
                    } else {
                        sortUserListForDetail.add(vo)
                    }
                } else {
                    if (selectedRoleList.size != 0 && selectedRoleList[0].id != -1) {
                        val condition1 = if (filterStatusValue != -2) {
                            if (filterStatusValue != -1) {
                                if (vo.taskStatus != null && vo.taskStatus == filterStatusValue) {
                                    if (filterStatusValue != 1) {
                                        true
                                    } else {
                                        // The elvis operator binds tighter than <=, so this reads
                                        // as (regressesCount ?: 0) <= 0. A null count therefore
                                        // counts as no regress.
                                        vo.regressesCount ?: 0 <= 0
                                    }
                                } else {
                                    false
                                }
                            } else {
                                // Status 1 with regressesCount > 0, with null read as 0. These
                                // entries form the -1 (refuse) option.
                                vo.taskStatus == 1 && Integer.valueOf(0) < (vo.regressesCount ?: 0)
                            }
                        } else {
                            true
                        }

                        val condition2 = if (com.teldatro.lib_utils.ListUtils.isEmpty(ids)) {
                            false
                        } else {
                            // ids holds user ids here because onGetUserOrDeptIds receives the
                            // result of getUserByUserRole in user mode.
                            if (ids!!.any { it == vo.userId }) {
                                true
                            } else {
                                false
                            }
                        }

                        if (condition1 && condition2) {
                            sortUserListForDetail.add(vo)
                        }
                    } else {
                        if (filterStatusValue != -2) {
                            if (filterStatusValue != -1) {
                                if (vo.taskStatus != null && vo.taskStatus == filterStatusValue) {
                                    if (filterStatusValue != 1) {
                                        sortUserListForDetail.add(vo)
                                    } else {
                                        // Same precedence as above: a user at status 1 is kept
                                        // only when the regress count is null or at most 0.
                                        if (vo.regressesCount ?: 0 <= 0) {
                                            sortUserListForDetail.add(vo)
                                        }
                                    }
                                }
                            } else {
                                if (vo.taskStatus == 1 && Integer.valueOf(0) < (vo.regressesCount ?: 0)) {
                                    sortUserListForDetail.add(vo)
                                }
                            }
                        } else {
                            sortUserListForDetail.add(vo)
                        }
                    }
                }
            }
            //第二次筛选,已读,未读
            val finalList = when (filterReadStatusValue) {
                0 -> {
                    sortUserListForDetail.filter { it.isRead == 0 }
                }
                1 -> {
                    sortUserListForDetail.filter { it.isRead == 1 }
                }
                else -> {
                    sortUserListForDetail
                }
            }
            // Final intersection with the search set built in afterTextChanged, compared by
            // equals.
            val trueUserList = finalList.filter { currentList.contains(it) }
            if (trueUserList.isEmpty()) {
                viewBinding.stateView.showEmpty()
                if (detailLayout == 0) {
                    // The empty case also forces notifyDataSetChanged after clearing, in both
                    // layouts.
                    adapter.submitList(null)
                    adapter.notifyDataSetChanged()
                } else {
                    newAdapter.refreshList(null)
                    newAdapter.notifyDataSetChanged()
                }
            } else {
                viewBinding.stateView.showContent()
                if (detailLayout == 0) {
                    adapter.submitList(trueUserList)
                } else {
                    newAdapter.refreshList(trueUserList)
                }
            }
        }
    }


    /**
     * A confirmed choice with id -1 refilters at once. Any other role asks the presenter for
     * department ids in store mode or user ids otherwise, and refiltering waits for
     * onGetUserOrDeptIds.
     */
    private fun showSelectRoleDialog() {
        val selectedList: MutableList<TaskSelectValueItemEntity> =
            JSON.parseArray(
                JSON.toJSONString(selectedRoleList),
                TaskSelectValueItemEntity::class.java
            )
        selectUserRoleDialog = TaskValueSelectFragment(roleList, selectedList, null, "SINGLE", getString(R.string.lib_task_roles),
            object : TaskValueSelectFragment.OnConfirmClickListener {
                override fun onConfirm(
                    chooseAllList: MutableList<TaskSelectValueItemEntity>,
                    mode: String
                ) {
                    selectedRoleList = chooseAllList.toMutableList()
                    filterRole = selectedRoleList[0].name ?: ""
                    viewBinding.tvRole.text = filterRole
                    if (selectedRoleList[0].id == -1) {
                        filterDataAndShowExecutorList()
                    } else {
                        if (isStoreMode) {
                            presenter?.getDepByUserRole(
                                this@TaskDetailExecutorMoreActivity,
                                selectedRoleList[0].id
                            )
                        } else {
                            presenter?.getUserByUserRole(
                                this@TaskDetailExecutorMoreActivity,
                                selectedRoleList[0].id
                            )
                        }
                    }
                }
            })
        if (!selectUserRoleDialog.isAdded) {
            selectUserRoleDialog.show(supportFragmentManager, "select_role")
        }
    }

    /**
     * Stable partition into four groups in this order: the current user's rows, taskStatus 2,
     * every other status, and taskStatus 1 last. Each group keeps its input order. Example:
     * statuses [1, 2, 0, self at 1] become [self, 2, 0, 1].
     */
    private fun sortExecutor(needSortList: List<TaskUsersVo>): List<TaskUsersVo> {
        val sortList = ArrayList<TaskUsersVo>()
        val selfList = arrayListOf<TaskUsersVo>()
        val inspectList = arrayListOf<TaskUsersVo>()
        val otherTypeList = arrayListOf<TaskUsersVo>()
        val completeList = arrayListOf<TaskUsersVo>()

        for (user in needSortList) {
            when {
                // This check comes first, so the user's own row leads the list whatever its
                // status. A null current user matches only rows whose userId is also null.
                user.userId == AppDataAttach.getUser()?.id -> {
                    selfList.add(user)
                }

                user.taskStatus == 2 -> {
                    inspectList.add(user)
                }

                user.taskStatus == 1 -> {
                    completeList.add(user)
                }

                else -> {
                    otherTypeList.add(user)
                }
            }
        }

        sortList.addAll(selfList)
        sortList.addAll(inspectList)
        sortList.addAll(otherTypeList)
        sortList.addAll(completeList)

        return sortList
    }

    /**
     * With the satisfaction survey on, thirdPartyType 2 and department status 3, the department
     * details are fetched before the picker opens, and onGetDeptUserInfo continues the flow. Every
     * other case opens the picker right away.
     */
    private fun checkNeedGetDeptInfo(it: TaskDeptInfo) {
        if (taskConfig.openSatisfactionSurvey == 1 && taskDetailVo.thirdPartyType != null && taskDetailVo.thirdPartyType == 2 && it.taskDepStatus == 3) {
            //需要获取部门详情再显示弹窗
            startDialog(getString(R.string.lib_task_waitinging))
            presenter?.getDeptUserList(
                currentStartTime,
                currentEndTime,
                currentTaskId,
                it.depId,
                it
            )
        } else {
            showSelectUserDialog(it)
        }
    }

    /**
     * Closes the loading dialog and copies questionnaireUrl and the inspector flag onto the
     * clicked department. The picker opens even when data is null, using the department as it was.
     */
    override fun onGetDeptUserInfo(data: TaskDetailVo?, deptInfo: TaskDeptInfo) {
        closeDialog()
        if (data != null) {
            deptInfo.questionnaireUrl = data.questionnaireUrl

            if (!com.teldatro.lib_utils.ListUtils.isEmpty(data.inspectorIds)) {
                for (userId in data.inspectorIds!!) {
                    // isInspector is only ever set to true here, so a flag already true on the
                    // department is never cleared.
                    if (userId == cachedUser.id) {
                        deptInfo.isInspector = true
                        break
                    }
                }
            }
        }
        showSelectUserDialog(deptInfo)
    }

    /**
     * Collects the task's users in the clicked department. It then either posts a click event for
     * one row directly or shows TaskSelectUserDialog with all of them.
     */
    private fun showSelectUserDialog(deptInfo: TaskDeptInfo) {
        //设置可以出发点击事件的部门员工列表
        val userList = arrayListOf<TaskUsersVo>()
        //同部门中待审核的执行人
        var inspectorVo = TaskUsersVo()
        //当前用户对应的执行人
        var currentVo = TaskUsersVo()
        //可审核列表数量
        var inspectionCount = 0
        // The current user's row is remembered even when other rows follow. If several rows
        // matched, the last one wins.
        var hasCurrentVo = false
        for (vo in taskDetailVo.taskUsersList) {
            if (vo.depId != null && vo.depId == deptInfo.depId) {
                userList.add(vo)
                //只有列表中存在唯一可审核项才能执行点击审核事件
                if (vo.taskStatus != null && vo.taskStatus == 2) {
                    inspectorVo = vo
                    inspectionCount++
                }

                //如果当前是自己的任务并且任务需要自己执行,列表中存在该项才能执行点击执行行为
                if (vo.userId == cachedUser.id) {
                    currentVo = vo
                    hasCurrentVo = true
                }
            }
        }

        // A department with no users in taskDetailVo.taskUsersList gets a toast instead of a
        // dialog.
        if (!com.teldatro.lib_utils.ListUtils.isEmpty(userList)) {
            if (taskDetailVo.taskType == null || taskDetailVo.taskType != 1) {
                //如果只有一条审核数据,并且登陆人为审核人那么直接跳转审核
                if (inspectionCount == 1 && isInspector && !hasCurrentVo && deptInfo.taskDepStatus == 2) {
                    // Example: exactly one status-2 row, the viewer is an inspector with no row of
                    // their own, and the department is at status 2. The event then targets that
                    // row without a dialog.
                    EventBus.getDefault().post(TaskClickExecutorEvent(inspectorVo))
                } else if (hasCurrentVo && !isInspector && deptInfo.taskDepStatus == 1) {//自己的任务并且任务状态为执行中,需要自己进行处理
                    //如果点击的是当前用户,直接执行点击动作
                    EventBus.getDefault().post(TaskClickExecutorEvent(currentVo))
                } else {
                    //执行弹窗
                    TaskSelectUserDialog(this, deptInfo.depName, userList,
                        object : TaskSelectUserDialog.ICallBack {
                            override fun onClick(usersVo: TaskUsersVo) {
                                EventBus.getDefault().post(TaskClickExecutorEvent(usersVo))
                            }

                            override fun jumpToQuestionnaire() {
                                // Set only when the department's submitQuestionnaireStatus is 1,
                                // so only then does returning from the web view trigger a refresh
                                // in onResume.
                                afterFinishQuestionnaire = deptInfo.submitQuestionnaireStatus == 1
                                WebViewIntentUtils.startNewWebView(
                                    2031,
                                    "",
                                    "",
                                    deptInfo.questionnaireUrl
                                )
                            }
                        }, deptInfo
                    ).show(supportFragmentManager, "select_user_dialog")
                }
            } else {
                // Type 1 tasks always show the picker, skipping the direct review and execute
                // shortcuts above.
                TaskSelectUserDialog(this, deptInfo.depName, userList,
                    object : TaskSelectUserDialog.ICallBack {
                        override fun onClick(usersVo: TaskUsersVo) {
                            EventBus.getDefault().post(TaskClickExecutorEvent(usersVo))
                        }

                        override fun jumpToQuestionnaire() {
                            afterFinishQuestionnaire = deptInfo.submitQuestionnaireStatus == 1
                            WebViewIntentUtils.startNewWebView(
                                2031,
                                "",
                                "",
                                deptInfo.questionnaireUrl
                            )
                        }
                    }, deptInfo
                ).show(supportFragmentManager, "select_user_dialog")
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.lib_task_task_dept_no_person))
        }
    }


    /**
     * Opens the shop report page with the presenter's result as a serializable extra, under
     * request code 1002. onActivityResult does not react to that code.
     */
    override fun selectShopPaperDetailsResult(data: ShopReportListModel?) {
        OvoRouter.build("/shopreport/ShopPaperWebActivity")
            .withSerializable("data", data)
            .navigation(this, 1002)
    }

    /**
     * Builds roleList with "all roles" (id -1) first, then each returned role, using 0 for a
     * missing id. A null result leaves the list empty, so the next chip tap asks again.
     */
    override fun onGetUserRole(data: MoreInfoBean?) {
        closeDialog()
        if (data != null) {
            roleList.add(TaskSelectValueItemEntity(-1, getString(R.string.lib_task_task_all_role)))
            if (!com.teldatro.lib_utils.ListUtils.isEmpty(data.roleIds)) {
                for (role in data.roleIds!!) {
                    roleList.add(TaskSelectValueItemEntity(role.id ?: 0, role.name))
                }
            }
            showSelectRoleDialog()
        }
    }

    /**
     * Stores the ids for the chosen role and refilters at once. Both the role branch of the filter
     * pass and filterData read these ids.
     */
    override fun onGetUserOrDeptIds(idList: List<Int>?) {
        ids = idList
        filterDataAndShowExecutorList()
    }


    /**
     * Computes the set that the next dialog's counts describe. status=true applies the read filter
     * for the status dialog, and false applies the status filter for the read dialog. The role ids
     * then apply, and the result goes to resetFilterData. Both start from the search set, so
     * counts reflect the search too.
     */
    private fun filterData(status: Boolean) {
        val list1: MutableList<TaskUsersVo> = ArrayList()
        if (isStoreMode) {
            val allDepList: MutableList<TaskDeptInfo> = if (status) {
                //已读未读过滤
                val resultList1 = arrayListOf<TaskDeptInfo>()
                // Read value -1 copies the whole search set. 0 or 1 keep rows with that readed
                // value.
                when (filterReadStatusValue) {
                    -1 -> {
                        resultList1.addAll(currentDeptList)
                        resultList1
                    }
                    0 -> {
                        currentDeptList.filter { it.readed == 0 }.toMutableList()
                    }
                    1 -> {
                        currentDeptList.filter { it.readed == 1 }.toMutableList()
                    }
                    else -> {
                        resultList1
                    }
                }.toMutableList()
            } else {
                //任务状态过滤
                val resultList2 = arrayListOf<TaskDeptInfo>()
                // -2 keeps everything, -1 keeps status 1 with a regress, 1 keeps status 1 without
                // one, and any other value needs an exact taskDepStatus match.
                if (filterStatusValue == -2) {
                    resultList2.addAll(currentDeptList)
                } else {
                    for (item in currentDeptList) {
                        when (filterStatusValue) {
                            -1 -> {
                                // As in the list filter, status -1 needs taskDepStatus 1, which
                                // matches how resetFilterData buckets regressed departments.
                                if (item.taskDepStatus == 1 && item.hasRegress == true) {
                                    resultList2.add(item)
                                }
                            }
                            1 -> {
                                if (item.taskDepStatus == 1 && item.hasRegress == false) {
                                    resultList2.add(item)
                                }
                            }
                            else -> {
                                if (item.taskDepStatus == filterStatusValue) {
                                    resultList2.add(item)
                                }
                            }

                        }

                    }
                }
                resultList2
            }
            //再次过滤员工状态
            val tempDepList = arrayListOf<TaskDeptInfo>()
            // A real role keeps only departments whose depId is in ids. With ids still null,
            // nothing passes, so every count shown becomes 0.
            if (selectedRoleList.size != 0 && selectedRoleList[0].id != -1) {
                for (temp in allDepList) {
                    if (ids != null) {
                        for (uId in ids!!) {
                            if (temp.depId == uId) {
                                tempDepList.add(temp)
                            }
                        }
                    }
                }
            } else {
                tempDepList.addAll(allDepList)
            }

            currentDeptListFilter = tempDepList
        } else {
            val allUserList: MutableList<TaskUsersVo> = if (status) {
                //已读未读过滤
                val resultList1 = arrayListOf<TaskUsersVo>()
                // Same read split for users, using isRead on the search set currentList.
                when (filterReadStatusValue) {
                    -1 -> {
                        resultList1.addAll(currentList)
                        resultList1
                    }
                    0 -> {
                        currentList.filter { it.isRead == 0 }.toMutableList()
                    }
                    1 -> {
                        currentList.filter { it.isRead == 1 }.toMutableList()
                    }
                    else -> {
                        resultList1
                    }
                }
            } else {
                //任务状态过滤
                val resultList2 = arrayListOf<TaskUsersVo>()
                if (filterStatusValue == -2) {
                    resultList2.addAll(currentList)
                } else {
                    for (item in currentList) {

                        when (filterStatusValue) {
                            -1 -> {
                                // A null regressesCount counts as 0, so such a user falls into the
                                // status 1 group, not the -1 group.
                                if (item.taskStatus == 1 && (item.regressesCount ?: 0) > 0) {
                                    resultList2.add(item)
                                }
                            }
                            1 -> {
                                if (item.taskStatus == 1 && (item.regressesCount ?: 0) <= 0) {
                                    resultList2.add(item)
                                }
                            }
                            else -> {
                                if (item.taskStatus == filterStatusValue) {
                                    resultList2.add(item)
                                }
                            }

                        }

                    }
                }
                resultList2
            }
            //再次过滤员工状态
            val tempUserList: MutableList<TaskUsersVo> = arrayListOf()
            // A role filter keeps only users whose userId is in ids. Null ids keep nobody.
            if (selectedRoleList.size != 0 && selectedRoleList[0].id != -1) {
                for (temp in allUserList) {
                    if (ids != null) {
                        for (uId in ids!!) {
                            if (temp.userId == uId) {
                                tempUserList.add(temp)
                            }
                        }
                    }
                }
            } else {
                tempUserList.addAll(allUserList)
            }

            currentListFilter = tempUserList
        }
        resetFilterData()
    }

    /**
     * Counts the filtered rows per status bucket and per read flag, then rebuilds both option
     * lists with those counts in extra. Status 1 splits in two: rows with a regress go to the -1
     * option and the rest to option 1. Example: user statuses 1 (2 regresses), 1 (0), 4 give all
     * 3, option 1 one, option -1 one, option 4 one.
     */
    private fun resetFilterData() {
        var userCount = 0
        var diKouPing = 0
        var shenHeZhong = 0
        var chuLiZhong = 0
        var daiShenHe = 0
        var daiChuLi = 0
        var yiChuLi = 0
        var notRead = 0
        var hasRead = 0
        if (isStoreMode) {
            userCount = currentDeptListFilter.size
            // A status outside 0..4 is counted only in userCount. A readed value other than 1
            // (including null) counts as unread.
            for (item in currentDeptListFilter) {
                when (item.taskDepStatus) {
                    //如果部门内有人驳回,那么该部门归到驳回那里
                    4 -> yiChuLi++
                    1 -> {
                        if (item.hasRegress == true){
                            diKouPing++
                        }else{
                            shenHeZhong++
                        }
                    }
                    0 -> daiShenHe++
                    3 -> chuLiZhong++
                    2 -> daiChuLi++
                }
                if (item.readed == 1) {
                    hasRead++
                } else {
                    notRead++
                }
            }
        } else {
            userCount = currentListFilter.size

            for (item in currentListFilter) {
                when (item.taskStatus) {
                    4 -> yiChuLi++
                    1 -> {
                        // A null regressesCount is read as 0, so the user lands in the plain
                        // status 1 count.
                        if ((item.regressesCount ?: 0) > 0){
                            diKouPing++
                        }else{
                            shenHeZhong++
                        }
                    }
                    0 -> daiShenHe++
                    3 -> chuLiZhong++
                    2 -> daiChuLi++
                }
                if (item.isRead == 1) {
                    hasRead++
                } else {
                    notRead++
                }
            }
        }


        // The option order is fixed: -2, 0, 1, 2, -1, 3, 4. Each id is a value that
        // filterStatusValue understands, and each extra is its count.
        statusList.clear()
        statusList.add(
            TaskSelectValueItemEntity(
                -2,
                getString(R.string.lib_task_xinfa_all_status)
            ).apply { extra = userCount })
        statusList.add(
            TaskSelectValueItemEntity(
                0,
                getString(R.string.lib_task_task_status_waitting)
            ).apply { extra = daiShenHe })
        statusList.add(
            TaskSelectValueItemEntity(
                1,
                getString(R.string.lib_task_task_status_executing)
            ).apply { extra = shenHeZhong })
        statusList.add(
            TaskSelectValueItemEntity(
                2,
                getString(R.string.lib_task_task_status_inspecting)
            ).apply { extra = daiChuLi })
        statusList.add(
            TaskSelectValueItemEntity(
                -1,
                getString(R.string.lib_task_task_refuse)
            ).apply { extra = diKouPing })
        statusList.add(
            TaskSelectValueItemEntity(
                3,
                getString(R.string.lib_task_task_status_finished)
            ).apply { extra = chuLiZhong })
        statusList.add(
            TaskSelectValueItemEntity(
                4,
                getString(R.string.lib_task_task_status_reject)
            ).apply { extra = yiChuLi })

        // The read options follow the same pattern: -1 for all with the total, then 1 for read and
        // 0 for unread.
        statusReadList.clear()
        statusReadList.add(
            TaskSelectValueItemEntity(
                -1,
                getString(R.string.lib_task_all)
            ).apply { extra = userCount })
        statusReadList.add(
            TaskSelectValueItemEntity(
                1,
                getString(R.string.lib_task_problem_read_already)
            ).apply { extra = hasRead })
        statusReadList.add(
            TaskSelectValueItemEntity(
                0,
                getString(R.string.lib_task_problem_none_read)
            ).apply { extra = notRead })

        // Runs on the first filterData call only, preselecting the "all" entries. Later rebuilds
        // leave the user's selections as they are.
        if (!firstAdd) {
            firstAdd = true
            selectedReadList.add(statusReadList[0])
            selectedStatusList.add(statusList[0])
        }

    }


    /**
     * These constants hold the read-filter values (-1 all, 1 read, 0 unread). The filter code
     * above compares against the same numbers written as literals.
     */
    companion object {
        const val TASK_READ_STATUS_ALL = -1
        const val TASK_READ_STATUS_READ = 1
        const val TASK_READ_STATUS_NOT = 0
    }

}
