/*
 * Presenter for the task-agent fragment: it loads a paged list of agent records, loads the tasks
 * belonging to one record, and submits an approval decision, reporting each outcome to the
 * attached view. The list and task requests use OnResponseCallback2 with typed models, while
 * approval uses OnResponseCallback with a String and reads isError and desc from the body with
 * fastjson. Every failure path passes the service or transport message through to the view.
 */
package com.teldatro.libtask.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskAgentFragmentView
import com.teldatro.model.calendar.TaskAgentListModel
import com.teldatro.model.calendar.TaskAgentModel
import com.teldatro.model.calendar.TaskVo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 任务代理Fragment的Presenter
 */
class TaskAgentFragmentPresenter : BaseMvpPresenter<ITaskAgentFragmentView>(){
    /**
     * No setup is needed; all work starts from the public request methods.
     */
    override fun initialize() {
    }

    /**
     * 获取用户的任务代理列表
     * @param httpCycleContext
     * @param queryType 查询类型
     * @param status 状态
     * @param pageNum  开始页
     * @param pageSize  每页数量
     */
    fun getTaskAgentList(httpCycleContext: HttpCycleContext, queryType: Int, status: Int, pageNum: Int, pageSize: Int) {
        // Here pageNum comes before pageSize in the params call, matching this method's own
        // parameter order.
        CalendarApi.getInstance().getTaskAgentList(CalendarParamsSet.getTaskAgentListParams(httpCycleContext, queryType, status, pageNum, pageSize), object: OnResponseCallback2<TaskAgentListModel>(){

            override fun onSuccess(data: TaskAgentListModel?) {
                super.onSuccess(data)
                // A null model produces no view call at all; only non-null data reaches
                // onGetTaskAgentListSuccess.
                data?.let { view?.onGetTaskAgentListSuccess(it) }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetTaskAgentListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetTaskAgentListError(msg)
            }
        })
    }

    /**
     * 获取代理人的任务列表
     * @param httpCycleContext
     * @param startTime
     * @param endTime
     * @param taskAgentModel
     */
    fun getAgentTaskList(httpCycleContext: HttpCycleContext, startTime: String?, endTime: String?, taskAgentModel: TaskAgentModel) {
        // Only taskAgentModel.id goes into the request; the whole model is handed back with the
        // result so the view knows which record the tasks belong to.
        CalendarApi.getInstance().getAgentTaskList(CalendarParamsSet.getAgentTaskListParams(httpCycleContext, startTime, endTime, taskAgentModel.id), object : com.teldatro.api.OnResponseCallback2<List<TaskVo>>() {
            override fun onSuccess(data: List<TaskVo>?) {
                super.onSuccess(data)
                view?.getAgentTaskListSuccess(data, taskAgentModel)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getAgentTaskListError(msg)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getAgentTaskListError(errorMessage)
            }
        })

    }

    /**
     * 审批
     * @param httpCycleContext
     * @param id
     * @param type
     */
    fun approval(httpCycleContext: HttpCycleContext, id: Int, type: Int) {
        // id and type are passed straight to the params builder; their allowed values are not
        // checked here.
        CalendarApi.getInstance().approval(CalendarParamsSet.approvalTaskAgentParams(httpCycleContext, id, type),object: OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Success requires isError to be false; otherwise the server's desc text goes to
                // onApprovalError.
                val json = JSONObject.parseObject(data)
                if (!json.getBoolean("isError")) {
                    view?.onApprovalSuccess()
                } else {
                    view?.onApprovalError(json.getString("desc"))
                }
            }


            // Unlike the success path, service errors and transport failures pass their own
            // message, which may be null.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onApprovalError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onApprovalError(msg)
            }
        })
    }


}
