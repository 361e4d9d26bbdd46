/*
 * Loads the users of one department within a task and returns them to ITaskSearchExecutorView
 * together with the department they were requested for. getDeptUserList builds its parameters with
 * a null HttpCycleContext and calls CalendarApi.
 */
package com.teldatro.libtask.presenter

import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskSearchExecutorView
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskSearchExecutorPresenter : BaseMvpPresenter<ITaskSearchExecutorView>() {

    override fun initialize() {

    }

    /**
     * 搜索员工列表接口
     *
     * @param startTime
     * @param endTime
     * @param taskId
     * @param deptId
     * @param deptInfo
     */
    fun getDeptUserList(startTime: String?, endTime: String?, taskId: Int, deptId: Int, deptInfo: TaskDeptInfo) {
        val params = CalendarParamsSet.getTaskDeptUserDetail(null, startTime, endTime, taskId, deptId)
        CalendarApi.getInstance().getTaskDeptUserDetail(params, object : OnResponseCallback2<TaskDetailVo?>() {
            override fun onSuccess(taskDetailVo: TaskDetailVo?) {
                super.onSuccess(taskDetailVo)
                try {
                    // deptInfo is echoed back in every outcome so the view can tell which
                    // department a reply belongs to; exceptions from the view are printed and
                    // swallowed on this path only.
                    view?.onGetDeptUserInfo(taskDetailVo, deptInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // On a server error or a failed request the view receives null data with the same
                // deptInfo and no message.
                view?.onGetDeptUserInfo(null, deptInfo)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetDeptUserInfo(null, deptInfo)
            }
        })
    }


}
