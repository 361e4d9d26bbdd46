/*
 * Presenter behind applying for a task agent: it opens the contact picker to choose one agent,
 * loads an agent's tasks for a time range, submits the application, and lists users available for
 * handover. Each network call goes through CalendarApi with parameters built by CalendarParamsSet,
 * and results return only through the attached view, whose null-safe access drops responses that
 * arrive after detaching. The list requests use OnResponseCallback2 and pass typed data through
 * unchanged, while the application uses OnResponseCallback with a String and inspects the JSON
 * body itself.
 */
package com.teldatro.libtask.presenter

import android.app.Activity

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.libtask.iview.ITaskAgentApplyView
import com.teldatro.model.calendar.TaskPublisherUserModel
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskAgentApplyPresenter : BaseMvpPresenter<ITaskAgentApplyView>() {
    override fun initialize() {
    }

    /**
     * 跳转通讯录,选择申请人
     * @param users
     * @param isAtAllContact
     * @param activity
     * @param needFilterUser
     */
    fun getExecutor(users: List<User>, isAtAllContact: Boolean, activity: Activity?, needFilterUser: Boolean) {
        // activity is force-unwrapped, so a null Activity throws here and callers must pass one.
        // setMaxCount(1) limits the picker to a single choice, users are preselected, and
        // needFilterUser is forwarded as the organisation filter. The picker's callback passes
        // only the chosen list and the at-all flag to onGetExecutor, ignoring its first and last
        // arguments.
        ContactIntentManager.Builder(activity!!)
                .setType("CONTACT_MUTI")
                .setSelectList(users)
                .setUserOrganizeFilter(needFilterUser)
                .setShowChannel(true)
                .setAtAll(isAtAllContact)
                .setHasAtAll(false)
                .setMaxCount(1)
                .setDisableMine(true)
                .setCallback { _, userList, isAtAll, requestViewIndex -> view?.onGetExecutor(userList, isAtAll) }
                .build()
                .goToContact()
    }

    /**
     * 获取代理人的任务列表
     * @param httpCycleContext
     * @param startTime
     * @param endTime
     * @param id
     */
    fun getAgentTaskList(httpCycleContext: HttpCycleContext, startTime: String, endTime: String, id: Int?) {
        // id may be null and is handed unchanged to the params builder; a null list from the
        // response also reaches the view unchanged.
        CalendarApi.getInstance().getAgentTaskList(CalendarParamsSet.getAgentTaskListParams(httpCycleContext, startTime, endTime, id),object : OnResponseCallback2<List<TaskVo>>() {
            override fun onSuccess(data: List<TaskVo>?) {
                super.onSuccess(data)
                view?.getAgentTaskListSuccess(data)
            }

            // Both failure paths forward a message to getAgentTaskListError, and that message may
            // be null.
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
     * 申请代理人
     * @param httpCycleContext
     * @param startTime
     * @param endTime
     * @param remark
     * @param agentUserId
     */
    fun applyTaskAgent(httpCycleContext: HttpCycleContext, startTime: String, endTime: String, remark: String, agentUserId: Int) {
        CalendarApi.getInstance().applyTaskAgent(CalendarParamsSet.applyTaskAgentParams(httpCycleContext, startTime, endTime, remark, agentUserId),object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The body is parsed with fastjson; success depends only on isError, and on error
                // the server's desc text is passed to the view.
                val json = JSONObject.parseObject(data)
                if (!json.getBoolean("isError")) {
                    view?.applyAgentSuccess()
                } else {
                    view?.applyAgentError(json.getString("desc"))
                }
            }


            // Service errors and transport failures both pass an empty message, so in these cases
            // the view receives no reason from the server.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.applyAgentError("")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.applyAgentError("")
            }
        })

    }

    /**
     * 查询交接可选用户
     * @param httpCycleContext
     */
    fun getSubSelectUsersByKey(httpCycleContext: HttpCycleContext) {
        // The query always uses the fixed key inspectorHandoverType; callers cannot ask for
        // another group.
        CalendarApi.getInstance().getSubSelectUsersByKey(CalendarParamsSet.getSubSelectUsersByKeyParams(httpCycleContext, "inspectorHandoverType"), object: OnResponseCallback2<List<TaskPublisherUserModel>>() {

            override fun onSuccess(data: List<TaskPublisherUserModel>?) {
                super.onSuccess(data)
                // The list, possibly null, is handed to the view exactly as received.
                view?.getSubSelectUsersByKey(data)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getSubSelectUsersByKeyError(msg)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getSubSelectUsersByKeyError(errorMessage)
            }
        })
    }
}
