/*
 * View contract for task status changes. It receives the outcomes of sending back, submitting,
 * deleting, nearby shops, department info, tags, task users, audit rejection, department
 * forwarding, the department user list and the cancel check. Several actions report success, a
 * server-side error and a failure through separate methods.
 */
package com.teldatro.libtask.iview

import com.alibaba.fastjson.JSONObject
import com.teldatro.model.calendar.TaskDepUserInfo
import com.teldatro.model.calendar.TaskTagModel
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskStatusView : MvpView{
    fun onCommitBackSuccess()
    fun onCommitBackTaskNotExist()
    fun onCommitBackFailed()

    /**
     * All three submit callbacks take commitScene. When a caller omits them, publishStatus
     * defaults to -1 and tempFileList defaults to a new empty list. Success carries a non-null
     * JSONObject. The error variant gets a String code, and the failure variant gets an Int code.
     */
    fun onTaskSubmitSuccess(commitScene: String, resultData: JSONObject, publishStatus: Int = -1, tempFileList: List<String> = mutableListOf())
    fun onTaskSubmitSuccessError(commitScene: String, errorCode: String?, errorMessage: String?, publishStatus: Int = -1, tempFileList: List<String> = mutableListOf())
    fun onTaskSubmitFailure(commitScene: String, errorCode: Int, errorMessage: String?, publishStatus: Int = -1, tempFileList: List<String> = mutableListOf())

    // 删除任务
    fun onDeleteResult(isSuccess: Boolean, tips: String?)
    /**
     * error and errorCode are separate paths, one taking a message and the other taking a code.
     */
    fun error(e: String?)
    fun onLoadNearbyShopsSuccess(shopList: List<ShopListObj>)
    fun onLoadNearbyShopsError()
    fun errorCode(errorCode: String?)
    /**
     * getDepInfoSuccess is overloaded. This form carries depName and isForm, and the later form
     * carries an address.
     */
    fun getDepInfoSuccess(latitude: String?, longitude: String?, depName: String?, isForm: Boolean?)

    // 获取标签列表
    fun getTagListSuccess(tagList: List<TaskTagModel>?)
    fun getTagListError(message: String?)

    // 打签
    fun saveOrUpdateTagSuccess()
    fun saveOrUpdateTagError(message: String?)

    fun getDepInfoSuccess(latitude: String?, longitude: String?, address: String?)
    fun getDepInfoError( message: String?)

    fun onGetTaskUserVo(taskDetailVo: TaskUsersVo?)
    fun rejectAuditResultSuccess()
    fun rejectAuditResultError(message: String?)
    fun onDeptForwardSuccess()
    /**
     * The department user list may be null.
     */
    fun getDepUserList(userList: List<TaskDepUserInfo>?)

    fun checkCancelSuccess()

}
