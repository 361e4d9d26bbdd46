package com.teldatro.libtask.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskChildExecutorAdapter
import com.teldatro.libtask.adapter.TaskDeptExecutorAdapter
import com.teldatro.libtask.adapter.TaskDeptExecutorNewAdapter
import com.teldatro.libtask.adapter.TaskDetailImageAdapter
import com.teldatro.libtask.adapter.TaskExecutorAdapter
import com.teldatro.libtask.adapter.TaskExecutorNewAdapter
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskChildDetailWithUser
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow

class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityTaskDetailBinding>(),
    ITaskDetailView,
    TaskExecutorInterface, OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface, TimePeriodCallback,
    TaskDeptExecutorInterface {

    private var executorAdapter: TaskExecutorAdapter? = null
    private var executorNewAdapter: TaskExecutorNewAdapter? = null
    private var deptExecutorAdapter: TaskDeptExecutorAdapter? = null
    private var deptExecutorNewAdapter: TaskDeptExecutorNewAdapter? = null
    private val sortUserList: MutableList<TaskUsersVo> = mutableListOf()
    private val sortUserListForDetail: MutableList<TaskUsersVo> = mutableListOf()
    private val sortDeptList: MutableList<TaskDeptInfo> = mutableListOf()
    private val sortDeptListForDetail: MutableList<TaskDeptInfo> = mutableListOf()
    private var isMainExecutor = false
    private var isCcPerson = false
    private var isChildExecutor = false
    private var isInspector = false
    private var adapter: TaskDetailImageAdapter? = null

    private var cannotExecuteAgain: Boolean = false
    private var taskConfig: TaskConfiguration = TaskConfiguration()
    private var canNotExecuteTimes = 1
    private var isStoreMode = false
    private var curMainExecutor: TaskUsersVo? = null //当前用户是主执行人
    private var deptTaskStatus = 0
    private var gotoExecuteDeptTaskStatus = 0
    var roleList = mutableListOf<TaskSelectValueItemEntity>()
    var selectedRoleList = mutableListOf<TaskSelectValueItemEntity>()
    var statusList = mutableListOf<TaskSelectValueItemEntity>()
    var selectedStatusList = mutableListOf<TaskSelectValueItemEntity>()
    var filterStatus = ""
    /**
     * -2 is the unfiltered default, and the same value is restored when the layout is rebuilt.
     */
    var filterStatusValue = -2
    var filterRole = ""

    private fun initExecutorLayout() {
        /**
         * 是否审核人
         */
        isInspector = false
        // The inspector flag is recomputed from scratch on each call; the adapters below take it
        // as a constructor argument.
        for (taskInspector in taskDetailVo.inspectorList) {
            if (taskInspector.userId == cachedUser.id) {
                isInspector = true
                break
            }
        }

        // detailLayout 0 selects the older adapters. Any other value selects the new ones, so only
        // one of each pair is ever created here.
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
        roleList.clear()
        filterRole = ""
        filterStatus = ""
        filterStatusValue = -2
        selectedRoleList.clear()
        if (roleList.isNotEmpty()) {
            selectedRoleList.add(roleList[0])
        }
        selectedStatusList.clear()
        // statusList must already hold at least one entry here, or this index throws.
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
                    // Only sub-task entries with taskStatus 1 mark the user as a child executor.
                    if (taskUsers.userId == AppDataAttach.getUser()?.id && taskUsers.taskStatus == 1) {
                        isChildExecutor = true
                    }
                }
            }
        }

        if (taskDetailVo.isStoreMode == 1 || taskDetailVo.isStoreMode == 2) {//门店模式/岗位&区域模式
            isStoreMode = true
            //去执行
            var gotoExecuteUserVo = TaskUsersVo()
            // This records every department where the user has an entry, including entries that
            // cannot be executed, so all of them are sorted first below.
            val currentDeptIdMap: MutableMap<Int?, Int?> = mutableMapOf()
            var executeItemCount = 0
            for (item in taskDetailVo.taskUsersList) {
                if (item.userId == cachedUser.id) {
                    currentDeptIdMap[item.depId] = item.depId
                    if (item.taskStatus == 1) {
                        gotoExecuteUserVo = item
                        executeItemCount += 1
                    }
                }

            }
            // The button is offered only when exactly one of the user's entries has taskStatus 1;
            // zero or several such entries hide it.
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
                // Hide the button unless the executable department is listed, its state is not 2,
                // its taskDepStatus is 1, and nobody in it has taskStatus 4.
                if ((containsByDept && (executeAvailable || executeDeptTaskInfo.taskDepStatus != 1)) || !containsByDept || isEvaluatedByDept) {
                    binding.rlExecuteBtn.visibility = View.GONE
                } else {
                    binding.rlExecuteBtn.visibility =
                        if (taskDetailVo.taskType is Int && taskDetailVo.taskType == 1) View.GONE else {
                            when {
                                // Once cannotExecuteAgain is set, regressesCount reaching
                                // canNotExecuteTimes hides the button. With the default of 1, a
                                // single regress is enough.
                                cannotExecuteAgain && gotoExecuteUserVo.regressesCount >= canNotExecuteTimes -> View.GONE
                                gotoExecuteUserVo.forwarded == 2 -> View.GONE //是否转派人
                                else -> View.VISIBLE
                            }
                        }
                    binding.rlExecuteBtn.setOnClickListener {

                        // An entry with taskStatus 0 has not started yet, so only a toast is
                        // shown.
                        if (gotoExecuteUserVo.taskStatus != 0) {
                            // Set deptTaskStatus before onExecutorClicked so the handler sees the
                            // status of the department being executed.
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
                val myDepList: MutableList<TaskDeptInfo> = mutableListOf()//用户所在部门
                val executeList = mutableListOf<TaskDeptInfo>()
                val ingList = mutableListOf<TaskDeptInfo>()
                val otherList = mutableListOf<TaskDeptInfo>()

                // 用户所在部门在前，然后是状态2、其他状态，状态1放在最后
                for (item in taskDetailVo.departmentDetail) {
                    // The user's own departments go first whatever their status, and only that
                    // group is passed to sortDep.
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
                if (!ListUtils.isEmpty(myDepList)) {
                    sortDep(myDepList)
                }
                // This reorders departmentDetail in place: the user's departments, then status 2,
                // then any other status, with status 1 last.
                taskDetailVo.departmentDetail.apply {
                    clear()
                    addAll(myDepList)
                    addAll(ingList)
                    addAll(otherList)
                    addAll(executeList)
                }
            }

            // Each list gets its own copy of the entries, so clearing one later leaves the other
            // and departmentDetail intact.
            sortDeptList.apply {
                clear()
                addAll(taskDetailVo.departmentDetail)
            }
            sortDeptListForDetail.apply {
                clear()
                addAll(taskDetailVo.departmentDetail)
            }
        } else {//任务模式
            isStoreMode = false

            // Only the section is hidden here; the sorting and button logic below still run on the
            // empty list.
            if (ListUtils.isEmpty(taskDetailVo.taskUsersList)) {
                binding.llExecutor.visibility = View.GONE
            }
            val myInfoList = mutableListOf<TaskUsersVo>()
            val execute = mutableListOf<TaskUsersVo>()
            val waiting = mutableListOf<TaskUsersVo>()
            val other = mutableListOf<TaskUsersVo>()
            var gotoExecuteUserVo = TaskUsersVo()
            var executeItemCount = 0
            // gotoExecuteUserVo ends as the last entry matching the user, whatever its status, and
            // any matching sub-task entry below replaces it.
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
            // Sub-task entries count too, so a user with taskStatus 1 on both the main task and a
            // sub-task reaches a count of 2 and gets no button.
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

                    if (gotoExecuteUserVo.taskStatus != 0) {
                        onExecutorClicked(gotoExecuteUserVo)
                    } else ToastUtil.showToast(
                        applicationContext,
                        R.string.lib_task_task_not_start
                    )
                }
            } else binding.rlExecuteBtn.visibility = View.GONE
            // This reorders taskUsersList in place: the user's entries, then status 2, then
            // others, with status 1 last.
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
            // Inspectors get the sub-tasks sorted in place. Everyone else gets a new list copied
            // back into subTaskDetail.
            if (isInspector) {
                sortChildTaskByInspector(taskDetailVo.subTaskDetail)
            } else {
                val result = sortChildTaskByExecutor(taskDetailVo.subTaskDetail)
                taskDetailVo.subTaskDetail.clear()
                taskDetailVo.subTaskDetail.addAll(result)
            }

            // This flattens the sub-tasks into one row per sub-task followed by one row per sorted
            // executor. For example, 3 sub-tasks with 16 users each give 51 rows.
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
            binding.llBottomCommitExecute.visibility = View.VISIBLE
        } else {
            binding.llBottomCommitExecute.visibility = View.GONE
        }
    }
}
