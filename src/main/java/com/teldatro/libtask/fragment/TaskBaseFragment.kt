/*
 * Holds the filter and search state shared by task list fragments and supplies them with a
 * TaskCommonPresenter. Each findTaskBy* method, setTaskDate and findTaskByName only writes its
 * field. The open ones can be overridden by subclasses to add behaviour on top of that write. The
 * view callbacks and lifecycle hooks here are empty or return defaults, so subclasses provide
 * layout, loading and result handling.
 */
package com.teldatro.libtask.fragment

import android.view.View
import com.teldatro.libtask.iview.ITaskCommonView
import com.teldatro.libtask.presenter.TaskCommonPresenter
import com.teldatro.model.calendar.TaskListByCreateTime
import com.teldatro.model.calendar.TaskOverviewListByCreateTime
import com.teldatro.ui.base.mvp.BaseMvpFragment

open class TaskBaseFragment : BaseMvpFragment<ITaskCommonView, TaskCommonPresenter<ITaskCommonView>>(),
        ITaskCommonView {
    @JvmField
    var mTaskObj = 2
    @JvmField
    protected var mTaskStatus = 1
    @JvmField
    protected var mUserIds: String? = null
    @JvmField
    var mTaskCloseStatus = 0
    @JvmField
    var mTaskRoleType = -1
    protected var mPageType = 0
    @JvmField
    var mTaskPeriodType = 2
    @JvmField
    var mTaskOverdueType = -1//全部传-1
    @JvmField
    var mOrderByType = 1
    @JvmField
    var mTaskType = -1
    @JvmField
    protected var taskName: String? = null
    @JvmField
    var startData: String? = null
    @JvmField
    var endData: String? = null

    override fun createPresenter(): TaskCommonPresenter<ITaskCommonView> {
        return TaskCommonPresenter()
    }

    override fun initialize() {

    }

    override fun provideLayoutResourceID(): Int {
        return 0
    }

    override fun dealClickAction(v: View) {}
    override fun fetchData() {}
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onError(msg: String?) {
    }

    protected fun setTime(startDate: String?, endDate: String?) {
        startData = startDate
        endData = endDate
    }

    override fun onGetTaskByCreateTime(taskData: TaskListByCreateTime?, refresh: Boolean) {

    }

    override fun onGetTaskOverviewByCreateTime(taskData: TaskOverviewListByCreateTime?, refresh: Boolean) {

    }

    /**
     * 任务筛选
     */
    protected open fun findTaskByFilter(taskObject: Int, taskStatus: Int, taskPeriodType: Int, taskOverdue: Int, taskCloseStatus: Int, orderByType: Int, taskType: Int) {
        // Sets seven filters in one call; role type, user ids, page type, name and dates keep
        // their values.
        mTaskObj = taskObject
        mTaskStatus = taskStatus
        mTaskPeriodType = taskPeriodType
        mTaskOverdueType = taskOverdue
        mTaskCloseStatus = taskCloseStatus
        mOrderByType = orderByType
        mTaskType = taskType
    }

    fun setDefaultTaskByTaskStatus(taskStatus: Int) {
        // Makes the same write as findTaskByTaskStatus, but it is public and cannot be overridden,
        // so no subclass override runs.
        mTaskStatus = taskStatus
    }


    /**
     * 任务条件筛选 - 任务状态 mTaskStatus
     */
    protected open fun findTaskByTaskStatus(taskStatus: Int) {
        mTaskStatus = taskStatus
    }

    /**
     * 任务条件筛选 - 负责人型/协助型 mTaskRoleType
     */
    protected open fun findTaskByTaskRoleType(taskRoleType: Int) {
        mTaskRoleType = taskRoleType
    }

    /**
     * 任务页面筛选 - 页面类型
     */
    protected open fun findTaskByPageType(pageType: Int) {
        mPageType = pageType
    }

    /**
     * 任务页面筛选 - 任务类型（标准，临时）
     */
    protected open fun findTaskByTaskType(taskType: Int) {
        // Writes mTaskObj, the field findTaskByFilter sets from taskObject, not mTaskType;
        // findTaskByTaskObjType is the one that writes mTaskType.
        mTaskObj = taskType
    }

    /**
     * 任务页面筛选 - 任务逾期类型(逾期、未逾期)mTaskOverdueType
     */
    protected open fun findTaskByTaskOverdue(taskOverdue: Int) {
        mTaskOverdueType = taskOverdue
    }

    /**
     * 任务条件筛选 - 任务标准停用状态 mTaskCloseStatus
     */
    protected open fun findTaskByTaskStopStatus(taskStopStatus: Int) {
        mTaskCloseStatus = taskStopStatus
    }

    /**
     * 任务条件筛选 - 任务类型（临时任务，巡店任务）
     */
    protected open fun findTaskByTaskObjType(taskType: Int) {
        mTaskType = taskType
    }

    /**
     * 任务条件筛选 - 按人员筛选
     */
    protected open fun findTaskByUsers(userIds: String?) {
        mUserIds = userIds
    }

    /**
     * 任务条件筛选 - 排序方式
     */
    protected open fun findTaskOrderByType(orderByType: Int) {
        mOrderByType = orderByType
    }

    /**
     *  搜索任务 - 按任务开始时间时间周期筛选
     */
    protected open fun setTaskDate(startData: String?, endData: String?) {
        // Stores the range through setTime into startData and endData; null values are stored as
        // given.
        setTime(startData, endData)
    }

    /**
     *  搜索任务 - 按任务名称筛选
     */
    protected open fun findTaskByName(name: String?) {
        taskName = name
    }

    /**
     *  搜索任务 - 清除任务名称筛选
     */
    protected fun clearTaskByName() {
        // Clears the name filter with an empty string rather than null.
        taskName = ""
    }

}
