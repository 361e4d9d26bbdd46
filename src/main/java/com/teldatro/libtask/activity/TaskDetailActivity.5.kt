package com.teldatro.libtask.activity

import android.view.View
import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.libtask.widget.TaskConfirmReadDialog
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import java.text.SimpleDateFormat
import java.util.Locale

class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityTaskDetailBinding>(), ITaskDetailView, TaskExecutorInterface, OnTaskDetailCommentListener,
    CommonPopupWindow.ViewInterface, TimePeriodCallback, TaskDeptExecutorInterface {
    private var ids: List<Int>? = null
    private var isStoreMode = false
    @JvmField var currentTaskId = 0
    var popupWindow: CommonPopupWindow? = null

    private lateinit var selectUserRoleDialog: TaskValueSelectFragment
    private var shouldFilterStoreVisibility = false
    private val sortUserList: MutableList<TaskUsersVo> = mutableListOf()
    private val sortDeptList: MutableList<TaskDeptInfo> = mutableListOf()
    val dateTimeFormat: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault())

    private fun showConfirmDialog(showStr: String) {
        // Read confirmation is only offered while the task is not closed (taskStatusIsClosed !=
        // 1).
        if (taskDetailVo.taskStatusIsClosed != 1) {
            val confirmReadDialog = TaskConfirmReadDialog(showStr, object : TaskConfirmReadDialog.OnConfirmListener {
                override fun onConfirm() {
                    // startTime and endTime are millisecond timestamps, sent in dateTimeFormat.
                    presenter?.confirmRead(
                        currentTaskId,
                        dateTimeFormat.format(taskDetailVo.startTime.toLong()),
                        dateTimeFormat.format(taskDetailVo.endTime.toLong())
                    )
                }
            })
            // The dialog cannot be dismissed by back or outside touch, so the user has to confirm.
            confirmReadDialog.isCancelable = false
            if (!confirmReadDialog.isAdded) {
                confirmReadDialog.show(supportFragmentManager, "confirm_read")
            }
        }
    }

    override fun onGetTaskLabel(data: MutableList<TaskLabelModel>?) {
        data?.let {
            taskDetailVo.allTaskLabel = it
            // lableId holds comma-separated label ids. Blank entries are skipped, but a non-blank
            // entry that is not an integer makes toInt() throw. Ids with no matching label add
            // nothing.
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
            // No id matched any known label, so both label rows are hidden.
            if (labelNames.isEmpty()) {
                binding.itemTaskLabel.visibility = View.GONE
                binding.llLabelLayout.visibility = View.GONE
            } else {
                binding.itemTaskLabel.visibility = View.VISIBLE
                binding.itemTaskLabel.title = getString(R.string.lib_task_str_empty)
                // Drops the trailing comma left by the loop above, so "Urgent,Daily," is shown as
                // "Urgent,Daily".
                binding.itemTaskLabel.setContent(labelNames.toString().substring(0, labelNames.lastIndex), true)
            }
        }
    }

    override fun onCheckPeriodTaskCanModify(hasModify: Boolean) {
        // True means the recurring task may not be changed, so the user is told instead of being
        // sent to the edit screen.
        if (hasModify) {
            ToastUtil.showToast(this@TaskDetailActivity, getString(R.string.lib_task_task_can_not_modify_recycle_again))
        } else {
            goToModify()
        }
    }

    var roleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()

    var selectedRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()

    /**
     * -2 shows every status, -1 shows only items that were sent back, and other values match the
     * item's status code.
     */
    var filterStatusValue: Int = -2

    var filterRole: String = ""
    override fun onGetUserRole(userInfo: MoreInfoBean?) {
        closeDialog()
        userInfo?.let { u ->
            roleList.add(TaskSelectValueItemEntity(-1, getString(R.string.lib_task_task_all_role)))
            if (!ListUtils.isEmpty(u.roleIds)) {
                u.roleIds?.let { e ->
                    e.forEach {
                        // Roles without an id are listed with id 0.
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
        // Copies the selection through a JSON round trip so the picker works on its own list;
        // selectedRoleList only changes when the user confirms.
        val selectedRoleListLocal = JSON.parseArray(
            JSON.toJSONString(selectedRoleList),
            TaskSelectValueItemEntity::class.java
        ) as List<TaskSelectValueItemEntity>
        selectUserRoleDialog = TaskValueSelectFragment(roleList, selectedRoleListLocal, null, "SINGLE", getString(R.string.lib_task_roles),object: TaskValueSelectFragment.OnConfirmClickListener{
            override fun onConfirm(chooseAllList: List<TaskSelectValueItemEntity>, mode: String) {
                popupWindow?.dismiss()
                selectedRoleList = chooseAllList.toMutableList()
                // Reads element 0 because the picker is single-choice, so chooseAllList must hold
                // at least one item.
                filterRole = selectedRoleList[0].name ?: ""
                // Id -1 is the "all roles" entry added in onGetUserRole and needs no lookup. Any
                // other role first fetches matching ids, and filtering runs later in
                // onGetUserOrDeptIds.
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
        setFilterImage()
        if (isStoreMode) {
            sortDeptList.clear()
            for (info in taskDetailVo.departmentDetail) {
                // With status -2, only the role decides. If a role is chosen but ids is null or
                // empty, no department is kept.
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
                                if (info.hasRegress == true) {
                                    sortDeptList.add(info)
                                }
                            }

                            else -> {
                                // Status 1 keeps only items never sent back, because sent-back
                                // items are listed under -1. A null hasRegress fails both the -1
                                // and the status 1 check.
                                if (info.taskDepStatus == filterStatusValue) {
                                    if (filterStatusValue != 1) {
                                        sortDeptList.add(info)
                                    } else {
                                        if (info.hasRegress == false) {
                                            sortDeptList.add(info)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With a specific role, an item needs both a status match (filter1) and a
                        // role match (filterUser, its id in ids).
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
            sortUserList.clear()
            for (vo in taskDetailVo.taskUsersList) {
                // Same rules as the store branch, matched on userId. A null userId never matches a
                // role.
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
                                // A null regressesCount counts as 0, so it is never treated as
                                // sent back.
                                if (vo.regressesCount ?: 0 > 0) {
                                    sortUserList.add(vo)
                                }
                            }

                            else -> {
                                // Users with a null taskStatus never match a specific status.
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
        setShowExecutorList()
    }

    /**
     * ids holds department ids in store mode and user ids otherwise, coming from the role lookups.
     * It replaces the previous ids before filtering again.
     */
    override fun onGetUserOrDeptIds(ids: MutableList<Int>?) {
        this.ids = ids
        filterDataAndShowExecutorList()
    }

    /**
     * Null ids become an empty set for the visibility filter. The executor layout and the next
     * loading step run whether or not the filter applies.
     */
    override fun onGetVisibleDeptIds(ids: MutableList<Int>?) {
        if (shouldFilterStoreVisibility) {
            applyStoreDepartmentVisibilityFilter(ids?.toSet() ?: emptySet())
        }
        initExecutorLayout()
        detailNext()
    }

    override fun onError(errorMsg: String?) {
        var msg = errorMsg
        if (msg != null) {
            // Maps known server error codes to localized text. Unknown codes are shown as they
            // are, and a null message reaches the toast unchanged.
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
}
