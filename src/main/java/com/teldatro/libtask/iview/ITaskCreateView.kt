/*
 * View contract for creating a task. It receives created results and errors, the users picked for
 * each role, related tasks, store members, configuration, roles, user search results, form
 * templates, drafts and labels. Most results come as success and error pairs. Lists are nullable
 * unless typed otherwise.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.StoreSelectModel
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskFormModel
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskModifyResultData
import com.teldatro.model.calendar.TaskPublisherUserModel
import com.teldatro.model.calendar.TaskRelationModel
import com.teldatro.model.label.UserRoleBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskCreateView : MvpView {
    fun onUpdateTime(time: String?)
    /**
     * onServerError takes no detail, while onCreateError carries a nullable result code.
     */
    fun onServerError()
    fun onCreateError(resultCode: String?)
    /**
     * resultData may be null even on this success path.
     */
    fun onCreatedTask(resultData: TaskModifyResultData?)
    /**
     * The four user callbacks share one shape: a nullable user list plus an isAtAll flag. There is
     * one callback per role.
     */
    fun onGetExecutor(users: List<User>?, isAtAll: Boolean)
    fun onGetPublisher(users: List<User>?, isAtAll: Boolean)
    fun onGetChecker(users: List<User>?, isAtAll: Boolean)
    fun onGetCcperson(users: List<User>?, isAtAll: Boolean)
    fun onGetAllTasks(list: List<TaskRelationModel>?)
    /**
     * isSuccessAllUser arrives together with a store member list that may be null.
     */
    fun getUserListByStoreSuccess(isSuccessAllUser: Boolean, storeMember: List<StoreSelectModel>?)

    fun onGetTaskConfiguration(taskConfiguration: TaskConfiguration)

    /**
     * roleList is non-null and mutable, unlike most list results here, and it comes with an
     * isStore flag.
     */
    fun getRoleList(roleList: MutableList<UserRoleBean>, isStore: Boolean)
    /**
     * Search matches arrive as a nullable mutable list, and failures go to the error callback
     * below.
     */
    fun getSubSelectUsersByKey(taskPublisherUserModel: MutableList<TaskPublisherUserModel>?)
    fun getSubSelectUsersByKeyError(message: String?)

    /**
     * 任务模板相关
     */
    fun onGetFormListSuccess(formList: MutableList<TaskFormModel>)
    fun onGetFormListError(errorMsg: String?)


    /**
     * The draft id arrives as a non-null Int even when the TaskDetailVo is null.
     */
    fun onGetDraftSuccess(data: TaskDetailVo?, taskDraftId: Int)
    fun onGetDraftError(msg: String?)

    /**
     * 保存草稿
     */
    fun onSaveDraftSuccess()
    fun onSaveDraftError(errorMsg: String?)

    /**
     * 任务标签
     */
    fun onGetTaskLabel(labelModel: List<TaskLabelModel>?)
}
