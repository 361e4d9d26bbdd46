/*
 * Holds the data for creating or editing a task: the task itself, user and department lists for
 * forwarding and detail selection, and the current department, role flags, configuration and
 * status. Most fields are public vars with defaults, so a session can be built from the task alone
 * and filled in later.
 */
package com.teldatro.libtask.activity

import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo

/**
 * 新建/修改任务信息缓存
 */
class TaskSession constructor(

        // 待编辑的任务
        var taskDetailVo: TaskDetailVo,

        // 部门内根据层级排序的用户列表
        var userList: MutableList<TaskUsersVo> = ArrayList(),
        // 部门内根据层级排序的用户列表(用于任务转发)
        var sortUserList: MutableList<TaskUsersVo> = ArrayList(),
        // 部门内根据层级排序的用户列表(用于任务详情)
        var sortUserListForDetail: MutableList<TaskUsersVo> = ArrayList(),
        // 树形结构的部门列表(用于任务转发抄送部门选择)
        var sortDeptList: MutableList<TaskDeptInfo> = ArrayList(),
        //  树结构的部门列表(用于任务详情抄送部门选择)
        var sortDeptListForDetail: MutableList<TaskDeptInfo> = ArrayList(),

        // 正在编辑的部门信息
        var clickDeptInfo: TaskDeptInfo = TaskDeptInfo(),
        // 是否是检查人
        var isInspector: Boolean = false,
        // 是否是抄送或邀请工作组
        var isCcPerson: Boolean = false,
        // 是否打开人员转发模块
        var openUserForward: Boolean = false,
        // 任务配置
        var taskConfig: TaskConfiguration = TaskConfiguration(),
        // 部门的任务完成状态
        var deptTaskStatus: Int = 0
) {

    /**
     * Replaces the task and all per-department context in one call. The five user and department
     * lists are not touched, so lists loaded for an earlier task stay in place until a caller
     * reassigns them.
     */
    fun update(taskDetailVo: TaskDetailVo, clickDeptInfo: TaskDeptInfo, isInspector: Boolean, isCcPerson: Boolean, openUserForward: Boolean,
               taskConfig: TaskConfiguration, deptTaskStatus: Int) {
        this.taskDetailVo = taskDetailVo
        this.clickDeptInfo = clickDeptInfo
        this.isInspector = isInspector
        this.isCcPerson = isCcPerson
        this.openUserForward = openUserForward
        this.taskConfig = taskConfig
        this.deptTaskStatus = deptTaskStatus
    }
}
