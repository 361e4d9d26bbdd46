/*
 * Serves the executor detail screen with five lookups: a shop paper's details, the user's role,
 * the departments or users belonging to a role, and one department's user details for a task. Each
 * method builds its parameters and starts the request on the shared CalendarApi or ShopReportApi
 * instance. The result goes to a matching method on the nullable view through a safe call, so when
 * there is no view the result is dropped. Department and user lookups both end in
 * onGetUserOrDeptIds with a list of ids, so the view handles either kind through one method. Only
 * getDeptUserList reports failures to the view; the other methods leave errors to the callback
 * base classes.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.iview.ITaskDetailExecutorMoreView
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDeptSimpleInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskDetailExecutorMorePresenter : BaseMvpPresenter<ITaskDetailExecutorMoreView?>() {
    override fun initialize() {}
    /**
     * Fetches a shop paper's details by id. Any exception the view throws while showing them is
     * caught and printed.
     */
    fun getShopPaperDetail(httpCycleContext: HttpCycleContext?, paperId: String) {
        ShopReportApi.getInstance().selectShopPaperDetails(
            ShopReportParamsSet.deleteShopPaperById(httpCycleContext, paperId),
            object : OnResponseCallback2<ShopReportListModel?>() {
                public override fun onSuccess(data: ShopReportListModel?) {
                    super.onSuccess(data)
                    try {
                        view?.selectShopPaperDetailsResult(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Server errors and failures only run the base-class handling; the view gets no
                // callback in either case.
                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }

    //获取用户角色
    fun getUserRole(httpCycleContext: HttpCycleContext?) {
        // This request uses OnResponseCallback rather than OnResponseCallback2, and its view call
        // has no try/catch, so an exception from onGetUserRole is not caught in this callback.
        CalendarApi.getInstance().getUserRole(
            CalendarParamsSet.getUserRole(httpCycleContext),
            object : OnResponseCallback<MoreInfoBean?>() {
                public override fun onSuccess(data: MoreInfoBean?) {
                    super.onSuccess(data)
                    view?.onGetUserRole(data)
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }

    //根据角色获取部门
    fun getDepByUserRole(httpCycleContext: HttpCycleContext?, roleId: Int) {
        // The third argument is false here and true in getUserByUserRole. That flag is the only
        // difference between the two parameter sets.
        CalendarApi.getInstance().getDepByUserRole(
            CalendarParamsSet.getUserByUserRole(httpCycleContext, roleId, false),
            object : OnResponseCallback<MutableList<TaskDeptSimpleInfo>?>() {
                public override fun onSuccess(data: MutableList<TaskDeptSimpleInfo>?) {
                    super.onSuccess(data)
                    // Reduces the department objects to their ids, and null or empty data gives an
                    // empty list, so the view is still called. Example: departments with ids 3,
                    // null and 7 reach the view as [3, 7] after filterNotNull.
                    val list: MutableList<Int?> = ArrayList<Int?>()
                    if (!ListUtils.isEmpty(data)) {
                        for (info in data!!) {
                            list.add(info.id)
                        }
                    }
                    view?.onGetUserOrDeptIds(list.filterNotNull())
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }

    //根据角色获取用户
    fun getUserByUserRole(httpCycleContext: HttpCycleContext?, roleId: Int) {
        CalendarApi.getInstance().getUserByUserRole(
            CalendarParamsSet.getUserByUserRole(httpCycleContext, roleId, true),
            object : OnResponseCallback<MutableList<Int?>?>() {
                public override fun onSuccess(data: MutableList<Int?>?) {
                    super.onSuccess(data)
                    // Here null data stays null through the safe call, so the view receives null
                    // instead of the empty list the department lookup produces.
                    view?.onGetUserOrDeptIds(data?.filterNotNull())
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }

    /**
     * Loads the users of one department for a task within a time range. The HttpCycleContext
     * passed is null, and deptInfo is never sent; every outcome hands it back so the view knows
     * which department the answer belongs to.
     */
    fun getDeptUserList(
        startTime: String?,
        endTime: String?,
        taskId: Int,
        deptId: Int,
        deptInfo: TaskDeptInfo
    ) {
        CalendarApi.getInstance().getTaskDeptUserDetail(
            CalendarParamsSet.getTaskDeptUserDetail(null, startTime, endTime, taskId, deptId),
            object : OnResponseCallback2<TaskDetailVo?>() {
                public override fun onSuccess(taskDetailVo: TaskDetailVo?) {
                    super.onSuccess(taskDetailVo)
                    try {
                        view?.onGetDeptUserInfo(taskDetailVo, deptInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Success, server error and failure all end in onGetDeptUserInfo, with null
                    // details on the two error paths.
                    view?.onGetDeptUserInfo(null, deptInfo)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onGetDeptUserInfo(null, deptInfo)
                }
            }
        )
    }
}
