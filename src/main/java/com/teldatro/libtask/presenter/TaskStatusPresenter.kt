/*
 * Sends task-status actions to CalendarApi, CrmApi and CruiseShopApi and reports each outcome to
 * the attached ITaskStatusView. These actions are check cancellation, forwarding, audit rejection,
 * tags, location, nearby shops, task detail, comment deletion, withdrawal and submission. Each
 * public method builds its request through the matching ParamsSet class and passes an anonymous
 * callback whose onSuccess, onSuccessError and onFailure each map to view calls. String replies
 * are parsed with fastjson and branch on their "isError" flag, while OnResponseCallback2 replies
 * reach the view as typed objects. The presenter keeps no state of its own, and every view call
 * uses a safe call, so it is skipped when no view is attached.
 */
package com.teldatro.libtask.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.model.LatLng
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.libtask.iview.ITaskStatusView
import com.teldatro.model.calendar.TaskDepUserListData
import com.teldatro.model.calendar.TaskTagModel
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.result.NearByShopsObj
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils

/**
 * Has no fields, so the methods are independent and may be called in any order. Each reply goes to
 * whichever view is attached when that reply arrives.
 */
class TaskStatusPresenter : BaseMvpPresenter<ITaskStatusView>() {

    /**
     * Nothing to prepare, since each request carries all its inputs as parameters.
     */
    override fun initialize() {}

    /**
     * Asks the server to cancel the check for one task user; the view hears either
     * checkCancelSuccess or an error text.
     */
    fun cancelCheck(httpCycleContext: HttpCycleContext, taskUserId: Int) {
        CalendarApi.getInstance().postCancelCheck(
            CalendarParamsSet.postCancelCheck(httpCycleContext, taskUserId),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The body arrives as raw text, so it is parsed here and the outcome is read
                    // from its "isError" flag; on error the "desc" field supplies the message.
                    val jsonObject = JSON.parseObject(data)
                    if (jsonObject.getBoolean("isError")) {
                        view?.error(jsonObject.getString("desc"))
                    } else {
                        view?.checkCancelSuccess()
                    }
                }

                // Server-side errors and transport failures both end in view.error, carrying the
                // message text the callback was given.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.error(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            }
        )
    }

    /**
     * Fetches the users of one department; the view receives the members field of the reply.
     */
    fun getDepUserList(departmentId: Int) {
        CalendarApi.getInstance().getDepUserList(
            CalendarParamsSet.getDepUserList(departmentId),
            object : OnResponseCallback<TaskDepUserListData?>() {
                override fun onSuccess(data: TaskDepUserListData?) {
                    super.onSuccess(data)
                    // A null body still answers the view, with a null list, so a waiting view gets
                    // a reply either way.
                    if (data != null) {
                        view?.getDepUserList(data.members)
                    } else {
                        view?.getDepUserList(null)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.error(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            }
        )
    }

    /**
     * Forwards one task user record to forwardUserId, which may be null and is passed to
     * CalendarParamsSet unchanged.
     */
    fun forwardTaskUser(httpCycleContext: HttpCycleContext, taskUserVoId: Int, forwardUserId: Int?) {
        CalendarApi.getInstance().forwardTaskUser(
            CalendarParamsSet.forwardTaskUser(httpCycleContext, taskUserVoId, forwardUserId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // When "isError" is set, the view gets errorCode with the "result" field
                    // rather than "desc". A result that StringUtils.isBlank rejects is replaced by
                    // an empty string.
                    val jsonObject = JSON.parseObject(data)
                    if (jsonObject.getBoolean("isError")) {
                        if (!StringUtils.isBlank(jsonObject.getString("result"))) {
                            view?.errorCode(jsonObject.getString("result"))
                        } else {
                            view?.errorCode("")
                        }
                    } else {
                        // Success is reported through onDeptForwardSuccess, the same callback
                        // deptForwardTaskUser uses, so that call alone does not tell the view
                        // which forward finished.
                        view?.onDeptForwardSuccess()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.error(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            }
        )
    }

    /**
     * Department-level forward: taskUserIds is passed as one string alongside the single
     * taskUserId, and the reply handling mirrors forwardTaskUser step for step.
     */
    fun deptForwardTaskUser(httpCycleContext: HttpCycleContext, taskUserIds: String, taskUserId: Int) {
        CalendarApi.getInstance().deptForwardTaskUser(
            CalendarParamsSet.postDeptForwardTaskUser(httpCycleContext, taskUserIds, taskUserId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSON.parseObject(data)
                    if (jsonObject.getBoolean("isError")) {
                        if (!StringUtils.isBlank(jsonObject.getString("result"))) {
                            view?.errorCode(jsonObject.getString("result"))
                        } else {
                            view?.errorCode("")
                        }
                    } else {
                        view?.onDeptForwardSuccess()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.error(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            }
        )
    }

    /**
     * Rejects an audit result with a reason. Every outcome, transport failure included, goes to
     * the rejectAuditResult pair rather than the shared error callback.
     */
    fun rejectAuditResult(httpCycleContext: HttpCycleContext, taskUserId: Int, reason: String) {
        CalendarApi.getInstance().rejectAuditResult(
            CalendarParamsSet.rejectAuditResult(httpCycleContext, taskUserId, reason),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSON.parseObject(data)
                    if (jsonObject.getBoolean("isError")) {
                        // The error text comes from "result", which is null when the server omits
                        // that field.
                        view?.rejectAuditResultError(jsonObject.getString("result"))
                    } else {
                        view?.rejectAuditResultSuccess()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.rejectAuditResultError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.rejectAuditResultError(msg)
                }
            }
        )
    }

    /**
     * Uses OnResponseCallback2, which delivers the body already typed as a tag list, so no JSON
     * parsing happens here.
     */
    fun getTagList(context: HttpCycleContext) {
        CalendarApi.getInstance().getTaskTagList(CalendarParamsSet.getTaskTagList(context),
            object : OnResponseCallback2<List<TaskTagModel>?>() {
                override fun onSuccess(data: List<TaskTagModel>?) {
                    super.onSuccess(data)
                    // The list is passed on as is, including when it is null.
                    view?.getTagListSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getTagListError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getTagListError(msg)
                }
            }
        )
    }

    /**
     * tagUserRoleType defaults to 2 for callers that do not pass it. Both tag lists may be null
     * and are handed to CalendarParamsSet untouched.
     */
    fun saveOrUpdateTag(
        context: HttpCycleContext,
        taskUserId: Int,
        deleteTagList: List<TaskTagModel>?,
        addTagList: List<TaskTagModel>?,
        tagUserRoleType: Int = 2
    ) {
        CalendarApi.getInstance().saveOrUpdateTag(
            CalendarParamsSet.saveOrUpdateTag(
                context,
                taskUserId,
                deleteTagList,
                addTagList,
                tagUserRoleType
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSON.parseObject(data)
                    // Reads "isError" and "desc" the same way as cancelCheck, but routes the
                    // result to the saveOrUpdateTag pair.
                    if (jsonObject.getBoolean("isError")) {
                        view?.saveOrUpdateTagError(jsonObject.getString("desc"))
                    } else {
                        view?.saveOrUpdateTagSuccess()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.saveOrUpdateTagError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.saveOrUpdateTagError(msg)
                }
            }
        )
    }

    /**
     * 获取当前部门的定位信息
     */
    fun getDepInfo(context: HttpCycleContext, dept: Int, isForm: Boolean? = false) {
        // The department id is sent as a string through the store-detail parameters to
        // getShopStatus. isForm plays no part in the request; it is echoed back to
        // getDepInfoSuccess so the view can tell which flow asked.
        CrmApi.getInstance().getShopStatus(
            CrmParamSet.getStoreDetail(context, dept.toString()),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonBean: JSONObject = JSONObject.parseObject(data)
                    if (!jsonBean.getBoolean("isError")) {
                        // Both coordinate keys must be present, or the view gets an empty error
                        // text. For example, data holding only latitude "30.1" leads to
                        // getDepInfoError(""). Coordinates travel as unparsed strings, and depName
                        // is null when absent.
                        if (jsonBean.getJSONObject("data").containsKey("latitude") && jsonBean.getJSONObject(
                                "data"
                            ).containsKey("longitude")
                        ) {
                            val latitude = jsonBean.getJSONObject("data").getString("latitude")
                            val longitude = jsonBean.getJSONObject("data").getString("longitude")
                            val depName = jsonBean.getJSONObject("data").getString("depName")
                            view?.getDepInfoSuccess(latitude, longitude, depName, isForm)
                        } else {
                            view?.getDepInfoError("")
                        }
                    } else {
                        // The error text here comes from "message", unlike the "desc" field other
                        // methods read.
                        view?.getDepInfoError(jsonBean.getString("message"))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Both failure paths pass null. They also catch any exception the view throws
                    // and print it, so it does not escape the callback.
                    try {
                        view?.getDepInfoError(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getDepInfoError(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 实时上传 任务执行人员的地点信息
     */
    fun reportTaskUserLocation(
        context: HttpCycleContext,
        taskId: Int,
        taskUserId: Int,
        latLngUser: LatLng,
        status: Int
    ) {
        // Sends the user's position together with the task ids and status. Only onSuccess is
        // overridden and it calls no view method, so the view is not told how the upload went.
        // Other outcomes fall to OnResponseCallback's own handling.
        CalendarApi.getInstance().reportTaskUserLocation(
            CalendarParamsSet.reportTaskUserLocation(
                context, taskId, taskUserId, latLngUser, status
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonBean: JSONObject = JSON.parseObject(data)
                    val isError = jsonBean.getBoolean("isError")
                }
            }
        )
    }

    /**
     * 获取附近店铺
     */
    fun loadNearbyShops(context: HttpCycleContext, latitude: Double, longitude: Double, radius: Int) {
        // Searches for shops around the given point within radius, passing the fixed values 1 and
        // 1000 to CruiseShopParamsSet along with the coordinates.
        CruiseShopApi.Companion.getInstance().postLocationShop2(
            CruiseShopParamsSet.postLocationShop(
                context, latitude, longitude, radius, 1, 1000
            ),
            object : OnResponseCallback<NearByShopsObj?>() {
                // Overridden with an empty body and no super call, so whatever the base onStart
                // does is not run for this request.
                override fun onStart() {

                }

                override fun onSuccess(data: NearByShopsObj?) {
                    super.onSuccess(data)
                    val dataAny = data?.data
                    // data.data is kept only if it is a List; anything else, or a null body,
                    // becomes an empty list. This means the view always receives a non-null list
                    // on success. The cast does not check element types.
                    val dataList: List<ShopListObj> = if (dataAny is List<*>) (dataAny as? List<ShopListObj>) ?: emptyList() else emptyList()
                    view?.onLoadNearbyShopsSuccess(dataList)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onLoadNearbyShopsError()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onLoadNearbyShopsError()
                }
            }
        )
    }

    /**
     * 获取任务详情
     */
    fun getTaskExecuteDetail(httpCycleContext: HttpCycleContext, taskId: Int) {
        // taskId is passed as the key for the task-user detail, and the reply comes back typed
        // through OnResponseCallback2.
        CalendarApi.getInstance().getTaskUserDetail(
            CalendarParamsSet.getTaskUserDetail(httpCycleContext, taskId),
            object : OnResponseCallback2<TaskUsersVo?>() {
                override fun onSuccess(taskUsersVo: TaskUsersVo?) {
                    super.onSuccess(taskUsersVo)
                    view?.onGetTaskUserVo(taskUsersVo)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Both failure paths send null, so the view sees the same null on failure as
                    // on a successful reply with no body.
                    view?.onGetTaskUserVo(null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onGetTaskUserVo(null)
                }
            }
        )
    }

    /**
     * 删除已保存的评论
     */
    fun postDeleteSaveComments(httpCycleContext: HttpCycleContext, taskId: Int, ids: String) {
        // ids is a single string handed on unchanged to CalendarParamsSet.deleteSaveComments.
        CalendarApi.getInstance().postDeleteSaveComments(
            CalendarParamsSet.deleteSaveComments(httpCycleContext, taskId, ids),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSONObject.parseObject(data)
                    // Success requires "isError" to be present and false; a reply without the key
                    // counts as failure. For example, {"isError":false} gives onDeleteResult(true,
                    // ""), while {} gives onDeleteResult(false, "error").
                    if (jsonObject.containsKey("isError")) {
                        if (!jsonObject.getBoolean("isError")) {
                            view?.onDeleteResult(true, "")
                        } else {
                            view?.onDeleteResult(false, "error")
                        }
                    } else {
                        view?.onDeleteResult(false, "error")
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onDeleteResult(false, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onDeleteResult(false, msg)
                }
            }
        )
    }

    /**
     * 撤回上一条数据
     */
    fun commitBackData(httpCycleContext: HttpCycleContext, lastTaskUsersVo: TaskUsersVo) {
        // An absent or empty list ends here with onCommitBackFailed, and no request is sent.
        if (lastTaskUsersVo.list == null
            || lastTaskUsersVo.list!!.isEmpty()
        ) {
            view?.onCommitBackFailed()
            return
        }
        // Only the last entry of the list is withdrawn; its id, taskUserId and taskId identify it
        // to the server.
        val taskVoItem = lastTaskUsersVo.list!![lastTaskUsersVo.list!!.size - 1]
        // withDrawal is 0 when executionDetails is null or empty and 1 otherwise; for example, two
        // details give 1.
        val withDrawal = if (lastTaskUsersVo.executionDetails == null) {
            0
        } else if (lastTaskUsersVo.executionDetails!!.isEmpty()) {
            0
        } else {
            1
        }
        CalendarApi.getInstance().changeTaskUserWithDrawal(
            CalendarParamsSet.changeTaskUserWithDrawal(
                httpCycleContext,
                withDrawal,
                taskVoItem.id,
                taskVoItem.taskUserId,
                taskVoItem.taskId
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSONObject.parseObject(data)
                    // A reply that parses to null, or that carries isError true, fails at once.
                    if (jsonObject == null || jsonObject.getBoolean("isError")) {
                        view?.onCommitBackFailed()
                        return
                    }
                    // The flag sits two levels down, at data.data.isWithdrawal, and starts at -1
                    // so a missing inner object counts as failure. getIntValue yields 0 for an
                    // absent key, so an inner object without isWithdrawal counts as success. Only
                    // 0 reports onCommitBackSuccess; 1 or -1 report failure.
                    var isWithDrawal = -1
                    val dataObject = jsonObject.getJSONObject("data")
                    val infoObject = dataObject?.getJSONObject("data")
                    infoObject?.run {
                        isWithDrawal = getIntValue("isWithdrawal")
                    }
                    if (isWithDrawal == 0) {
                        view?.onCommitBackSuccess()
                    } else {
                        view?.onCommitBackFailed()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // A resultCode of "TASK_NOT_EXIST" gets its own view callback; any other
                    // server error is a plain withdrawal failure.
                    if (!StringUtils.isBlank(resultCode)
                        && resultCode == "TASK_NOT_EXIST"
                    ) {
                        view?.onCommitBackTaskNotExist()
                    } else {
                        view?.onCommitBackFailed()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onCommitBackFailed()
                }
            }
        )
    }

    /**
     * 获取当前部门的定位信息
     */
    fun getExecuteDepInfo(context: HttpCycleContext, dept: Int) {
        // Sends the same request and reads the reply the same way as getDepInfo. The differences
        // are that success calls the three-argument getDepInfoSuccess without isForm, and the
        // failure paths do not catch exceptions from the view.
        CrmApi.getInstance().getShopStatus(
            CrmParamSet.getStoreDetail(context, dept.toString()),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonBean: JSONObject = JSONObject.parseObject(data)
                    if (!jsonBean.getBoolean("isError")) {
                        if (jsonBean.getJSONObject("data").containsKey("latitude") && jsonBean.getJSONObject(
                                "data"
                            ).containsKey("longitude")
                        ) {
                            val latitude = jsonBean.getJSONObject("data").getString("latitude")
                            val longitude = jsonBean.getJSONObject("data").getString("longitude")
                            val depName = jsonBean.getJSONObject("data").getString("depName")
                            view?.getDepInfoSuccess(latitude, longitude, depName)
                        } else {
                            view?.getDepInfoError("")
                        }
                    } else {
                        view?.getDepInfoError(jsonBean.getString("message"))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getDepInfoError(null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getDepInfoError(null)
                }
            }
        )
    }

    /**
     * form 表单任务提交接口
     */
    fun submitFormTask(httpCycleContext: HttpCycleContext, paramsStr: String) {
        // Form tasks go to a fixed endpoint path and take the default statusChange of -1 and an
        // empty file list.
        submitTaskUserStatus(
            httpCycleContext,
            "task/taskModule/v2/submitTask",
            paramsStr,
            SCENE_FORM
        )
    }

    /**
     * 常规任务提交动作
     */
    fun submitNormalTask(
        httpCycleContext: HttpCycleContext,
        url: String,
        paramsStr: String,
        statusChange: Int,
        tempFileList: List<String>
    ) {
        // Normal tasks supply their own endpoint url, plus a statusChange and a temp file list
        // that are echoed back to the view.
        submitTaskUserStatus(
            httpCycleContext,
            url,
            paramsStr,
            SCENE_NORMAL,
            statusChange,
            tempFileList
        )
    }

    /**
     * 表单任务、常规任务提交动作统一处理
     */
    private fun submitTaskUserStatus(
        httpCycleContext: HttpCycleContext,
        url: String,
        paramsStr: String,
        scene: String,
        statusChange: Int = -1,
        tempFileList: List<String> = arrayListOf()
    ) {
        // Sends paramsStr to the given url. scene, statusChange and tempFileList play no part in
        // the request; they are returned with each of the three outcomes, so one view handler can
        // tell which submission answered and with what inputs.
        CalendarApi.getInstance()
            .changeTaskUserStatus(url,
                CalendarParamsSet.changeTaskUserStatus(httpCycleContext, paramsStr),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(o: String?) {
                        super.onSuccess(o)
                        val jsonObject = JSONObject.parseObject(o)
                        // The parsed reply is handed over without reading "isError", so the view
                        // must judge the server's verdict itself. A null body gives a null object.
                        view?.onTaskSubmitSuccess(
                            scene,
                            jsonObject,
                            statusChange,
                            tempFileList
                        )
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.onTaskSubmitSuccessError(
                            scene,
                            resultCode,
                            errorMessage,
                            statusChange,
                            tempFileList
                        )
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onTaskSubmitFailure(
                            scene,
                            errorCode,
                            msg,
                            statusChange,
                            tempFileList
                        )
                    }
                }
            )
    }

    companion object {
        /**
         * Scene tags passed back to the view so it can tell form submissions from normal ones.
         */
        const val SCENE_FORM = "FORM"
        const val SCENE_NORMAL = "NORMAL"
    }

}
