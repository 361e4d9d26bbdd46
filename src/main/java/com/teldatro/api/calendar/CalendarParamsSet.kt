/*
 * Builds the request parameter objects for the calendar-task HTTP calls, one function per call,
 * each starting from getBaseParams and then adding named body fields or a JSON body. Every builder
 * assigns its result to the params property inherited from BaseHttpParamsSet and returns that same
 * object, so the returned instance is the one held there until the next builder call replaces it.
 * Optional inputs are filtered before they are sent: null values are skipped with let blocks or
 * null checks, and -1 or 0 act as leave-out markers in several list and gallery queries. The
 * task-writing builders change the TaskVo they receive before serializing it with fastjson, so
 * callers see those changes afterwards.
 */
package com.teldatro.api.calendar

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.model.LatLng
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.calendar.TaskChild
import com.teldatro.model.calendar.TaskTagModel
import com.teldatro.model.calendar.TaskVo
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

/**
 * A singleton with no state of its own; the only mutable field it touches is the inherited params,
 * which each function overwrites before filling it.
 */
object CalendarParamsSet : BaseHttpParamsSet() {

    /**
     * 创建任务参数
     */
    fun createTask(httpCycleContext: HttpCycleContext?, taskVo: TaskVo?,taskDraftId:Int?): OkHttpRequestParams {
        //子任务执行人存null
        if (!ListUtils.isEmpty(taskVo?.subTasks)) {
            // The loop runs only after ListUtils.isEmpty reports subtasks present. It clears each
            // subtask's executorsUser in place, so the caller's TaskVo also loses those entries,
            // not just the outgoing JSON.
            for (subTask: TaskChild in taskVo?.subTasks!!) {
                subTask.executorsUser.clear()
            }
        }
        // fastjson leaves null fields out of its output by default, so replacing a null executors
        // list with an empty one makes the field appear as an empty array instead of disappearing.
        if (taskVo != null && taskVo.executors == null) {
            taskVo!!.executors = ArrayList<Int>()
        }
        // Only the value -1 leaves taskVo.taskDraftId untouched. For example, taskDraftId 5 sets
        // it to 5, null clears it to null, and -1 keeps whatever the TaskVo already held.
        if (taskDraftId == null || taskDraftId != -1) {
            taskVo?.taskDraftId = taskDraftId
        }
        // Any formId other than null or -1 forces taskType to 3. For example, formId 12 turns a
        // task of any type into type 3, while formId -1 keeps the original type.
        if (taskVo?.taskExtendInfo?.formId != null && taskVo?.taskExtendInfo?.formId != -1) {
            taskVo?.taskType = 3
        }
        // The TaskVo is serialized only after all the changes above, so the cleared executors, the
        // draft id and the forced type are part of the taskVoJson string.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskVoJson", JSON.toJSONString(taskVo))
        return params
    }

    /**
     * 存草稿
     */
    fun saveDraft(httpCycleContext: HttpCycleContext?, taskVo: TaskVo?, taskDraftId: Int? = -1): OkHttpRequestParams {
        //子任务执行人存null
        if (!ListUtils.isEmpty(taskVo?.subTasks)) {
            // Applies the same preparation as createTask. Subtask executorsUser lists are emptied
            // in place before the draft is serialized.
            for (subTask: TaskChild in taskVo?.subTasks!!) {
                subTask.executorsUser.clear()
            }
        }
        if (taskVo != null && taskVo.executors == null) {
            taskVo!!.executors = ArrayList<Int>()
        }

        // Because the default taskDraftId is -1, a call that omits it keeps the TaskVo's own draft
        // id. Passing null explicitly clears it instead.
        if(taskDraftId == null || taskDraftId != -1){
            taskVo?.taskDraftId = taskDraftId
        }

        // Same form rule as the task builders: a usable formId makes the draft type 3.
        if (taskVo?.taskExtendInfo?.formId != null && taskVo?.taskExtendInfo?.formId != -1) {
            taskVo?.taskType = 3
        }
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskVoJson", JSON.toJSONString(taskVo))
        return params
    }

    /**
     * 获取草稿详情
     */
    fun getDraftDetail(httpCycleContext: HttpCycleContext?, taskDraftId: Int): OkHttpRequestParams {
        // The draft id is required here and is always sent.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskDraftId", taskDraftId)
        return params
    }

    /**
     * 创建模板
     */
    fun createTemplate(
        httpCycleContext: HttpCycleContext?,
        taskVo: TaskVo?
    ): OkHttpRequestParams {
        // Unlike the task builders, the template builder checks templateExtend.formId, not
        // taskExtendInfo.formId. It sends the whole serialized TaskVo through
        // applicationStringJson instead of a named taskVoJson field.
        params = getBaseParams(httpCycleContext)
        // The same rule applies: any formId other than null or -1 sets taskType to 3 before
        // serialization.
        if (taskVo?.templateExtend?.formId != null && taskVo?.templateExtend?.formId != -1) {
            taskVo?.taskType = 3
        }
        params.applicationStringJson(JSON.toJSONString(taskVo))
        return params
    }


    /**
     * 转发创建任务参数
     */
    fun forwardTask(httpCycleContext: HttpCycleContext?, taskVo: TaskVo?): OkHttpRequestParams {
        // Forwarding empties the subTasks list itself, not just the executors in it. The JSON
        // therefore carries an empty list, and the caller's TaskVo loses its subtasks.
        taskVo?.subTasks?.clear()
        if (taskVo != null && taskVo.executors == null) {
            taskVo!!.executors = ArrayList<Int>()
        }
        if (taskVo?.taskExtendInfo?.formId != null && taskVo?.taskExtendInfo?.formId != -1) {
            taskVo?.taskType = 3
        }
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskVoJson", JSON.toJSONString(taskVo))
        return params
    }

    /**
     * 编辑创建任务参数
     */
    fun modifyTask(httpCycleContext: HttpCycleContext?, taskVo: TaskVo?): OkHttpRequestParams {
        // Editing also drops all subtasks from the passed TaskVo before serialization, so the edit
        // request carries no subtask data.
        taskVo?.subTasks?.clear()
        if (taskVo != null && taskVo.executors == null) {
            taskVo!!.executors = ArrayList<Int>()
        }
        if (taskVo?.taskExtendInfo?.formId != null && taskVo?.taskExtendInfo?.formId != -1) {
            taskVo?.taskType = 3
        }
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskVoJson", JSON.toJSONString(taskVo))
        return params
    }

    /**
     * 获取日历任务
     */
    fun getTaskDetail(httpCycleContext: HttpCycleContext?, startTime : String? , endTime : String? , taskId : Int?): OkHttpRequestParams {
        // The start and end times are added as given, even when null. The taskId is added only
        // when it is non-null.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        taskId?.let {
            params.addBodyParameter("taskId", taskId)
        }
        return params
    }

    /**
     * 获取所有任务
     */
    fun getAllTasks(httpCycleContext: HttpCycleContext?, taskName : String? , taskId : Int? , startCreateTime : String?): OkHttpRequestParams {
        // Each filter is optional. The task name and start create time are sent only when
        // StringUtils.isEmpty reports them non-empty, and taskId only when it is positive, so 0
        // and negatives are dropped.
        params = getBaseParams(httpCycleContext)
        if (!StringUtils.isEmpty(taskName))
            params.addBodyParameter("taskName", taskName)
        if (taskId != null && taskId > 0)
            params.addBodyParameter("taskId", taskId)
        if (!StringUtils.isEmpty(startCreateTime))
            params.addBodyParameter("startCreateTime", startCreateTime)
        return params
    }

    /**
     * 获取所有模版
     */
    fun getTaskTemplate(httpCycleContext: HttpCycleContext?, startTime : String? , endTime : String?): OkHttpRequestParams {
        // The time range is passed through unchecked, so null values reach addBodyParameter as
        // they are.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        return params
    }

    /**
     * 审核执行人
     */
    fun postTaskUserCheckBatch(httpCycleContext: HttpCycleContext?, startTime : String? , endTime : String? , taskId : Int? , userIds : List<Int>? , state: Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The single review entry is wrapped in a one-element JSON array and sent as the
        // taskClickList string. userIds is stored as the list object, so it serializes as a JSON
        // array.
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        jsonObject["startTime"] = startTime
        jsonObject["endTime"] = endTime
        jsonObject["taskId"] = taskId
        jsonObject["userIds"] = userIds
        jsonObject["state"] = state
        jsonArray.add(jsonObject)
        params.addBodyParameter("taskClickList", jsonArray.toJSONString())
        return params
    }

    /**
     * 部门审核
     */
    fun postTaskDeptCheckBatch(httpCycleContext: HttpCycleContext?, startTime : String? , endTime : String? , taskId : Int? , deptIds : String?, taskStatus : Int) : OkHttpRequestParams {
        // The department ids arrive already joined into one string and are forwarded unchanged.
        // taskStatus is always sent.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        taskId?.let {
            params.addBodyParameter("taskId", taskId)
        }
        params.addBodyParameter("deptIds", deptIds)
        params.addBodyParameter("taskStatus", taskStatus)
        return params
    }

    /**
     * 部门审核 -- 部门列表
     */
    fun getTaskDeptUserDetail(httpCycleContext: HttpCycleContext?, startTime : String? , endTime : String? , taskId : Int? , depId : Int?) : OkHttpRequestParams {
        // Both taskId and depId are optional and are omitted when null.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        taskId?.let {
            params.addBodyParameter("taskId", taskId)
        }
        depId?.let {
            params.addBodyParameter("depId", depId)
        }
        return params
    }

    /**
     * 删除留言
     */
    fun deleteComment(httpCycleContext: HttpCycleContext?, taskCommentId: Int) : OkHttpRequestParams {
        // The comment id is required here and is always sent.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskCommentId", taskCommentId)
        return params
    }

    /**
     * 获取并列任务列表
     */
    fun getTaskDetailedList(httpCycleContext: HttpCycleContext?, userIds : String? , status : Int, pageSize : Int, pageNumber : Int) : OkHttpRequestParams {
        // When userIds is present, the same string is sent under both userIds and userId. When it
        // is null, neither key is added.
        params = getBaseParams(httpCycleContext)
        if (userIds != null) {
            params.addBodyParameter("userIds", userIds)
            params.addBodyParameter("userId", userIds)
        }
        // The task type is fixed at 3 whatever the caller wants. Status and paging come from the
        // arguments.
        params.addBodyParameter("taskType", 3)
        params.addBodyParameter("status", status)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", pageNumber)
        return params
    }

    /**
     * 新服务端流程
     */
    fun addTaskCommentOrChangeStatus(httpCycleContext: HttpCycleContext?, taskCommentVoJson : String?) : OkHttpRequestParams {
        // The caller supplies the comment JSON already serialized. It goes out under
        // taskCommentVoJson.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskCommentVoJson", taskCommentVoJson)
        return params
    }

    /**
     * 添加评论&更改状态
     */
    fun changeTaskUserStatus(httpCycleContext: HttpCycleContext?, taskCommentVoJson : String?) : OkHttpRequestParams {
        // This builder takes the same kind of string but sends it under taskUserCommentVoJson, the
        // key that rejectAuditResult also uses.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskUserCommentVoJson", taskCommentVoJson)
        return params
    }

    /**
     * GetTaskUserDetail
     */
    fun getTaskUserDetail(httpCycleContext: HttpCycleContext?, taskUserId : Int?) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The taskUserId is optional; when it is null the request carries only the base
        // parameters.
        taskUserId?.let {
            params.addBodyParameter("taskUserId", taskUserId)
        }
        return params
    }

    /**
     * 撤销审核结果
     */
    fun postCancelCheck(httpCycleContext: HttpCycleContext?, taskUserId : Int?) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Same shape as getTaskUserDetail: only the optional taskUserId is added.
        taskUserId?.let {
            params.addBodyParameter("taskUserId", taskUserId)
        }
        return params
    }


    /**
     * 转发日历任务
     */
    fun postDeptForwardTaskUser(httpCycleContext: HttpCycleContext?, userIds : String? , taskUserId : Int) : OkHttpRequestParams {
        // taskUserId is always sent, and userIds is forwarded as the caller joined it.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskUserId", taskUserId)
        params.addBodyParameter("userIds", userIds)
        return params
    }

    /**
     * 审核驳回
     */
    fun rejectAuditResult(httpCycleContext: HttpCycleContext, taskUserId: Int, reason : String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The rejection reason is stored under the key content inside a taskUserCommentVoJson
        // object, mirroring the field changeTaskUserStatus sends.
        val jsonObject = JSONObject()
        jsonObject["taskUserId"] = taskUserId
        jsonObject["content"] = reason
        params.addBodyParameter("taskUserCommentVoJson", jsonObject.toJSONString())
        return params
    }

    /**
     * 获取标签
     */
    fun getTaskTagList(httpCycleContext: HttpCycleContext): OkHttpRequestParams {
        // No fields are added beyond the base parameters.
        params = getBaseParams(httpCycleContext)
        return params
    }

    /**
     * 添加标签
     */
    fun saveOrUpdateTag(
        httpCycleContext: HttpCycleContext?,
        taskUserId: Int,
        deleteTagList: List<TaskTagModel>?,
        tagList: List<TaskTagModel>?,
        tagUserRoleType: Int = 2
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The tag objects are reduced to their id values. A null list leaves a null value under
        // removedTagIds or tagIds rather than an empty array.
        val jsonObject = JSONObject()
        jsonObject["taskUserId"] = taskUserId
        // tagUserRoleType defaults to 2 when the caller omits it.
        jsonObject["tagUserRoleType"] = tagUserRoleType
        jsonObject["removedTagIds"] = deleteTagList?.map { it.id }
        jsonObject["tagIds"] = tagList?.map { it.id }
        // The JSONObject itself is handed to applicationJson rather than added as a named field.
        params.applicationJson(jsonObject)
        return params
    }

    /**
     * 保存任务定位信息
     */
    fun reportTaskUserLocation(httpCycleContext: HttpCycleContext?, taskId:Int, taskUserId : Int,latitude:LatLng,status:Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Both coordinates come from the single LatLng argument: its latitude and longitude go
        // under separate keys inside taskUserLocationJson.
        val jsonObject = JSONObject()
        jsonObject["taskId"]  = taskId
        jsonObject["taskUserId"]  = taskUserId
        jsonObject["locationLatitude"]  = latitude.latitude
        jsonObject["locationLongitude"]  = latitude.longitude
        jsonObject["status"]  = status
        params.addBodyParameter("taskUserLocationJson", jsonObject.toJSONString())
        return params
    }

    /**
     * 获取部门人员列表
     */
    fun getDepUserList(departmentId: Int?): OkHttpRequestParams {
        // Unlike most builders, this one calls getBaseParams without an HttpCycleContext.
        params = getBaseParams()
        if(departmentId != null){
            params.addBodyParameter("departmentId", departmentId)
        }
        return params
    }

    //根据评论id删除保存
    fun deleteSaveComments(httpCycleContext: HttpCycleContext?, taskId : Int?, ids:String?): OkHttpRequestParams {
        // taskId is added only when non-null, while ids is added as given, even when null.
        params = getBaseParams(httpCycleContext)
        if(taskId != null){
            params.addBodyParameter("taskId", taskId)
        }
        params.addBodyParameter("ids", ids)
        return params
    }

    /**
     * 获取任务标签
     */
    fun getTaskLabel(httpCycleContext: HttpCycleContext?, enterpriseId:Int?): OkHttpRequestParams {
        // The enterprise id is supplied by the caller, not read from the cached login.
        params = getBaseParams(httpCycleContext)
        if(enterpriseId != null){
            params.addBodyParameter("enterpriseId", enterpriseId)
        }
        return params
    }

    //判断模板详情是否被创建任务
    fun getTemplateCheckIsCopied(httpCycleContext: HttpCycleContext?, sourceTaskId: Int?): OkHttpRequestParams {
        // The template's source task id is optional and is skipped when null.
        params = getBaseParams(httpCycleContext)
        if(sourceTaskId != null){
            params.addBodyParameter("sourceTaskId", sourceTaskId)
        }
        return params
    }

    //获得任务模版详情
    fun getTemplateDetail(httpCycleContext: HttpCycleContext?, templateId: Int?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if(templateId != null){
            // The template id goes out under the plain key id.
            params.addBodyParameter("id", templateId)
        }
        return params
    }

    /**
     * 获取角色列表
     */
    fun getUserRole(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The user id is read from LoginUtils' cache at build time, and showField is always true.
        params.addBodyParameter("userId", LoginUtils.getCachedUserId())
        params.addBodyParameter("showField", true)
        return params
    }

    /**
     * 根据角色获取人列表
     */
    fun getUserByUserRole(httpCycleContext: HttpCycleContext?,roleId: Int , queryUser : Boolean): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        // Both ids come from the cached logged-in user. The groupId is converted to Int, and with
        // no cached user both values become null.
        jsonObject["enterpriseId"] = LoginUtils.getCachedUser()?.groupId?.toInt()
        jsonObject["userId"] = LoginUtils.getCachedUser()?.id
        jsonObject["roleId"] = roleId
        // queryUser picks the selection mode: true sends users, and false sends department.
        jsonObject["selectType"] = if(queryUser) "users" else "department"
        params.applicationJson(jsonObject)
        return params
    }

    /**
     * 检查是否能转发
     */
    fun checkCanForward(httpCycleContext: HttpCycleContext?, taskId: Int? , startTime: String? , endTime: String?): OkHttpRequestParams {
        // Only taskId is optional; the start and end times are always added.
        params = getBaseParams(httpCycleContext)
        // 必要参数
        taskId?.let {
            params.addBodyParameter("taskId", taskId)
        }
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        return params
    }

    /**
     * 确认已读
     */
    fun confirmRead(taskId: Int, startTime: String? , endTime: String?) : OkHttpRequestParams {
        // This builder also uses getBaseParams without a context. The taskId is a non-null Int, so
        // it is always sent.
        params = getBaseParams()
        params.addBodyParameter("taskId", taskId)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        return params
    }

    /**
     * 任务催办
     */
    fun taskUrging(httpCycleContext: HttpCycleContext?, taskId: Int?, startTime: String?, endTime: String?): OkHttpRequestParams {
        // The taskId is optional, while the time range is passed through as given.
        params = getBaseParams(httpCycleContext)
        taskId?.let {
            params.addBodyParameter("taskId", taskId)
        }
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        return params
    }

    //删除某一个任务
    fun deleteTask(httpCycleContext: HttpCycleContext?, taskId: Int?): OkHttpRequestParams {
        // Without a taskId the request carries only base parameters.
        params = getBaseParams(httpCycleContext)
        if(taskId != null){
            params.addBodyParameter("taskId", taskId)
        }
        return params
    }

    //删除某一个周期任务
    fun deletePeriodTask(httpCycleContext: HttpCycleContext?, taskId: Int?, startTime: String?, endTime: String?): OkHttpRequestParams {
        // Same fields as closeOrOpenTask: an optional taskId plus an unconditional time range.
        params = getBaseParams(httpCycleContext)
        if(taskId != null){
            params.addBodyParameter("taskId", taskId)
        }
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        return params
    }

    //开启/关闭任务
    fun closeOrOpenTask(httpCycleContext: HttpCycleContext?, taskId: Int?, startTime: String?, endTime: String?): OkHttpRequestParams {
        // An optional taskId plus the time range; the request carries no open or close flag.
        params = getBaseParams(httpCycleContext)
        if(taskId != null){
            params.addBodyParameter("taskId", taskId)
        }
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        return params
    }

    /**
     * 根据时间获取任务
     */
    fun getTaskByPeriodV2(httpCycleContext: HttpCycleContext?, periodType: Int? , startTime: String?, endTime: String?, userIds: String? , taskType : Int, status : Int, taskName: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // 必要参数, periodType 固定为 1
        params.addBodyParameter("periodType", 1)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        // userIds is the only filter that is skipped when null. taskName is added as given, even
        // when null.
        if (userIds != null)
            params.addBodyParameter("userIds", userIds)
        params.addBodyParameter("taskType", taskType)
        params.addBodyParameter("status", status)
        params.addBodyParameter("taskName", taskName)
        return params
    }

    /**
     * Builds the paged task-list query. Time and user filters are optional, and taskRoleType is
     * sent only for combinations allowed by the status table below. The other integer filters use
     * -1 as the marker that leaves them out, and they are renamed to the server's keys.
     */
    fun getTaskListByCreateTime(
        httpCycleContext: HttpCycleContext?,
        startTime: String?,
        endTime: String?,
        userIds: String?,
        taskType: Int,
        status: Int,
        taskName: String?,
        pageSize: Int,
        pageNumber: Int,
        isPeriod: Int,
        taskOverdue: Int,
        taskRoleType: Int,
        taskCloseStatus: Int,
        orderByType: Int,
        taskTypeNew: Int,
        labelId: Int,
        templateNo: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The time bounds are sent only when StringUtils.isBlank reports them non-blank.
        if (!StringUtils.isBlank(startTime)) {
            params.addBodyParameter("startTime", startTime)
        }
        if (!StringUtils.isBlank(endTime)) {
            params.addBodyParameter("endTime", endTime)
        }
        // The literal text null is treated like a missing value, so userIds that came from
        // string-converting a null is not sent.
        if (userIds != null && userIds != "null") {
            params.addBodyParameter("userIds", userIds)
        }

        params.addBodyParameter("taskType", taskType)

        params.addBodyParameter("status", status)

        // taskRoleType is only sent for the role types each status supports
        when (status) {
            // For status 0, role types 1, 2, 3 and 13 pass through unchanged. Any other role type
            // sends no taskRoleType.
            0 -> {
                when (taskRoleType) {
                    1 -> {
                        params.addBodyParameter("taskRoleType", 1)
                    }
                    2 -> {
                        params.addBodyParameter("taskRoleType", 2)
                    }
                    3 -> {
                        params.addBodyParameter("taskRoleType", 3)
                    }
                    13 -> {
                        params.addBodyParameter("taskRoleType", 13)
                    }
                }
            }
            // Status 1 accepts the same four role types as status 0.
            1 -> {
                when (taskRoleType) {
                    1 -> {
                        params.addBodyParameter("taskRoleType", 1)
                    }
                    2 -> {
                        params.addBodyParameter("taskRoleType", 2)
                    }
                    3 -> {
                        params.addBodyParameter("taskRoleType", 3)
                    }
                    13 -> {
                        params.addBodyParameter("taskRoleType", 13)
                    }
                }
            }
            // Status 3 does not accept role 1, and it remaps role 13 to 1. For example, status 3
            // with taskRoleType 13 sends taskRoleType 1, and status 3 with taskRoleType 1 sends
            // none.
            3 -> {
                when (taskRoleType) {
                    2 -> {
                        params.addBodyParameter("taskRoleType", 2)
                    }
                    3 -> {
                        params.addBodyParameter("taskRoleType", 3)
                    }
                    13 -> {
                        params.addBodyParameter("taskRoleType", 1)
                    }
                }
            }
            // Status 5 accepts 1, 2 and 3 but not 13. Statuses other than 0, 1, 3 and 5 never send
            // taskRoleType.
            5 -> {
                when (taskRoleType) {
                    1 -> {
                        params.addBodyParameter("taskRoleType", 1)
                    }
                    2 -> {
                        params.addBodyParameter("taskRoleType", 2)
                    }
                    3 -> {
                        params.addBodyParameter("taskRoleType", 3)
                    }
                }
            }
        }

        // A null taskName is sent as an empty string, so the key is always present.
        if (taskName == null)
            params.addBodyParameter("taskName", "")
        else
            params.addBodyParameter("taskName", taskName)


        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", pageNumber)
        // The cached user id is compared against the literal text null. In that case the string 0
        // is sent instead.
        if (LoginUtils.getCachedUserId() == "null")
            params.addBodyParameter("userId", "0")
        else
            params.addBodyParameter("userId", LoginUtils.getCachedUserId())
        params.addBodyParameter("isPeriod", isPeriod)
        // Each filter is sent only when it is 0 or more. The key changes on the way out:
        // taskOverdue goes as isExpired, taskCloseStatus as isClosed and taskTypeNew as tType. For
        // example, taskOverdue -1 omits isExpired, and 0 sends isExpired 0.
        if (taskOverdue > -1)
            params.addBodyParameter("isExpired", taskOverdue)
        if (taskCloseStatus > -1)
            params.addBodyParameter("isClosed", taskCloseStatus)
        if (orderByType > -1) {
            params.addBodyParameter("orderByType", orderByType)
        }
        if (taskTypeNew > -1) {
            params.addBodyParameter("tType", taskTypeNew)
        }
        if (labelId > -1) {
            params.addBodyParameter("labelId", labelId)
        }
        // templateNo is sent only when StringUtils.isEmpty reports it non-empty.
        if (!StringUtils.isEmpty(templateNo)) {
            params.addBodyParameter("templateNo", templateNo)
        }
        return params
    }

    /**
     * 巡店任务总览接口
     */
    fun getTaskOverviewListParams(
        httpCycleContext: HttpCycleContext?,
        startTime: String?,
        endTime: String?,
        userIds: String?,
        taskType: Int,
        status: Int,
        taskName: String?,
        pageSize: Int,
        pageNumber: Int,
        isPeriod: Int,
        taskOverdue: Int,
        taskRoleType: Int,
        taskCloseStatus: Int,
        orderByType: Int,
        taskTypeNew: Int,
        labelId: Int,
        templateNo: String?
    ): OkHttpRequestParams {
        // Follows getTaskListByCreateTime's rules for time, user, name, paging and user id. The
        // difference is that taskRoleType goes straight through whenever it is 0 or more, with no
        // status table.
        params = getBaseParams(httpCycleContext)
        if (!StringUtils.isBlank(startTime))
            params.addBodyParameter("startTime", startTime)
        if (!StringUtils.isBlank(endTime))
            params.addBodyParameter("endTime", endTime)
        if (userIds != null && userIds != "null")
            params.addBodyParameter("userIds", userIds)

        params.addBodyParameter("taskType", taskType)

        params.addBodyParameter(
            "status",
            status
        )

        // A null taskName becomes an empty string here as well.
        if (taskName == null)
            params.addBodyParameter("taskName", "")
        else
            params.addBodyParameter("taskName", taskName)


        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", pageNumber)
        // The same null-text check on the cached user id applies, with 0 as the replacement.
        if (LoginUtils.getCachedUserId() == "null")
            params.addBodyParameter("userId", "0")
        else
            params.addBodyParameter("userId", LoginUtils.getCachedUserId())
        params.addBodyParameter("isPeriod", isPeriod)
        if (taskOverdue > -1)
            params.addBodyParameter("isExpired", taskOverdue)
        // No remapping happens here. For example, status 3 with taskRoleType 13 sends 13, where
        // the list builder would send 1.
        if (taskRoleType > -1)
            params.addBodyParameter("taskRoleType", taskRoleType)
        if (taskCloseStatus > -1)
            params.addBodyParameter("isClosed", taskCloseStatus)
        if (orderByType > -1) {
            params.addBodyParameter("orderByType", orderByType)
        }
        if (labelId > -1) {
            params.addBodyParameter("labelId", labelId)
        }
        if (!StringUtils.isEmpty(templateNo)) {
            params.addBodyParameter("templateNo", templateNo)
        }
        return params
    }

    /**
     * 任务修改记录
     */
    fun getTaskModifyRecord(httpCycleContext: HttpCycleContext?, taskId: Int?): OkHttpRequestParams {
        // The taskId is optional and is skipped when null.
        params = getBaseParams(httpCycleContext)
        taskId?.let {
            params.addBodyParameter("taskId", taskId)
        }
        return params
    }

    /**
     * 获取任务设置
     */
    fun getTaskConfiguration(httpCycleContext: HttpCycleContext?, groupId : Int?): OkHttpRequestParams {
        // The caller supplies the group id, and it is omitted when null.
        params = getBaseParams(httpCycleContext)
        groupId?.let {
            params.addBodyParameter("groupId", groupId)
        }
        return params
    }

    /**
     * 获取任务选人设置里的人
     */

    fun getSubSelectUsersByKeyParams(
        httpCycleContext: HttpCycleContext,
        key: String
    ): OkHttpRequestParams {
        // The key is sent as configKey and is required.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("configKey", key)
        return params
    }

    /**
     * 获取草稿箱列表
     */
    fun getTaskDraftList(
        httpCycleContext: HttpCycleContext,
        pageNumber: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        // Both paging values are always sent under pageNumber and pageSize.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * 删除草稿
     */
    fun deleteTaskDraft(httpCycleContext: HttpCycleContext, taskDraftId: Int): OkHttpRequestParams {
        // The draft id is required, matching getDraftDetail.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("taskDraftId", taskDraftId)
        return params
    }

    /**
     * The form list is always requested for the fixed category TYPE_TASK_CALENDAR; the caller
     * passes no arguments for it.
     */
    fun getTaskFormListParams(
        httpCycleContext: HttpCycleContext
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("category", "TYPE_TASK_CALENDAR")
        return params
    }

    /**
     * 撤回执行任务
     */

    fun changeTaskUserWithDrawal(
        httpCycleContext: HttpCycleContext?,
        isExecutionDetail: Int?,
        taskUserCommentId: Int?,
        taskUserId: Int?,
        taskId: Int?
    ): OkHttpRequestParams {
        // All four identifiers are optional, and each is added only when non-null.
        params = getBaseParams(httpCycleContext)
        isExecutionDetail?.let {
            params.addBodyParameter("isExecutionDetail", isExecutionDetail)
        }
        taskUserCommentId?.let {
            params.addBodyParameter("taskUserCommentId", taskUserCommentId)
        }
        taskUserId?.let {
            params.addBodyParameter("taskUserId", taskUserId)
        }
        taskId?.let {
            params.addBodyParameter("taskId", taskId)
        }
        return params

    }

    /**
     * 转交任务接口
     */
    fun forwardTaskUser(
        httpCycleContext: HttpCycleContext?,
        taskUserId: Int?,
        newUserId: Int?
    ): OkHttpRequestParams {
        // The receiving user's id goes out under the key userId. Either value is dropped when
        // null.
        params = getBaseParams(httpCycleContext)
        taskUserId?.let {
            params.addBodyParameter("taskUserId", taskUserId)
        }
        newUserId?.let {
            params.addBodyParameter("userId", newUserId)
        }
        return params
    }

    /**
     * 获取任务附件
     */
    fun getTaskPicVideo(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int?,
        pageSize: Int?,
        startTime: String?,
        endTime: String?,
        status: Int
    ): OkHttpRequestParams {
        // Paging values are optional. isClosed is always 0, so this query never passes a closed
        // status from the caller.
        params = getBaseParams(httpCycleContext)
        pageNumber?.let {
            params.addBodyParameter("pageNumber", pageNumber)
        }
        pageSize?.let {
            params.addBodyParameter("pageSize", pageSize)
        }
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        params.addBodyParameter("status", status)
        params.addBodyParameter("isClosed", 0)
        return params
    }

    /**
     * 获取任务执行照片
     */
    fun getTaskExecutorPic(
        httpCycleContext: HttpCycleContext?,
        taskId: Int?,
        startTime: String?,
        endTime: String?,
        userIds: String?,
        taskAttachStatus: String?
    ): OkHttpRequestParams {
        // userIds is skipped when StringUtils.isEmpty reports it empty. taskAttachStatus is
        // checked only for null, so an empty string is still sent.
        params = getBaseParams(httpCycleContext)
        taskId?.let {
            params.addBodyParameter("taskId", taskId)
        }
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        if (!StringUtils.isEmpty(userIds)) {
            params.addBodyParameter("userIds", userIds)
        }
        taskAttachStatus?.let {
            params.addBodyParameter("taskAttachStatus", taskAttachStatus)
        }
        return params
    }

    /**
     * Lists a task's executors for a time range. The taskId is optional, and the time range is
     * always added.
     */
    fun getTaskExecutorList(
        httpCycleContext: HttpCycleContext?,
        taskId: Int?,
        startTime: String?,
        endTime: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        taskId?.let {
            params.addBodyParameter("taskId", taskId)
        }
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        return params
    }

    /**
     * Sends only the optional taskUserId on top of the base parameters.
     */
    fun postTaskPendingMessageRead(
        httpCycleContext: HttpCycleContext?,
        taskUserId: Int?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        taskUserId?.let {
            params.addBodyParameter("taskUserId", taskUserId)
        }
        return params
    }

    /**
     * Builds the per-person summary query. Date-only strings are widened to whole days. For
     * example, a start day D and an end day E become startTimeStart "D 00:00:00" and startTimeEnd
     * "E 23:59:59".
     */
    fun getPersonnelModeSummary(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int?,
        pageSize: Int?,
        startTime: String,
        endTime: String,
        createTimeStart: String,
        createTimeEnd: String,
        userIds: String?,
        creatorIds: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        pageNumber?.let {
            params.addBodyParameter("pageNumber", pageNumber)
        }
        pageSize?.let {
            params.addBodyParameter("pageSize", pageSize)
        }
        // The execution range is always sent with its suffixes. If empty strings arrive they
        // become bare time strings.
        params.addBodyParameter("startTimeStart", "$startTime 00:00:00")
        params.addBodyParameter("startTimeEnd", "$endTime 23:59:59")
        // The creation range is optional: each bound is added, with the same day suffix, only when
        // non-empty.
        if (!StringUtils.isEmpty(createTimeStart)) {
            params.addBodyParameter("createTimeStart", "$createTimeStart 00:00:00")
        }
        if (!StringUtils.isEmpty(createTimeEnd)) {
            params.addBodyParameter("createTimeEnd", "$createTimeEnd 23:59:59")
        }
        if (!StringUtils.isEmpty(userIds)) {
            params.addBodyParameter("userIds", userIds)
        }
        if (!StringUtils.isEmpty(creatorIds)) {
            params.addBodyParameter("creatorIds", creatorIds)
        }
        return params
    }

    /**
     * The store-mode counterpart of getPersonnelModeSummary. It filters by depIds instead of
     * userIds, and it can add isStoreMode.
     */
    fun getStoreModeSummary(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int?,
        pageSize: Int?,
        startTime: String,
        endTime: String,
        createTimeStart: String,
        createTimeEnd: String,
        depIds: String?,
        creatorIds: String?,
        isStoreMode: Int? = null,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        pageNumber?.let {
            params.addBodyParameter("pageNumber", pageNumber)
        }
        pageSize?.let {
            params.addBodyParameter("pageSize", pageSize)
        }
        params.addBodyParameter("startTimeStart", "$startTime 00:00:00")
        params.addBodyParameter("startTimeEnd", "$endTime 23:59:59")
        if (!StringUtils.isEmpty(createTimeStart)) {
            params.addBodyParameter("createTimeStart", "$createTimeStart 00:00:00")
        }
        if (!StringUtils.isEmpty(createTimeEnd)) {
            params.addBodyParameter("createTimeEnd", "$createTimeEnd 23:59:59")
        }
        if (!StringUtils.isEmpty(depIds)) {
            params.addBodyParameter("depIds", depIds)
        }
        if (!StringUtils.isEmpty(creatorIds)) {
            params.addBodyParameter("creatorIds", creatorIds)
        }

        // isStoreMode defaults to null, and in that case the key is left out entirely.
        isStoreMode?.also {
            params.addBodyParameter("isStoreMode", isStoreMode)
        }
        return params
    }

    /**
     * The single-person detail query. It applies the same whole-day suffixes, with one required
     * userId instead of a list.
     */
    fun getPersonnelModeDetail(
        httpCycleContext: HttpCycleContext?,
        startTime: String,
        endTime: String,
        createStartTime: String,
        createEndTime: String,
        userId: Int,
        creatorIds: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("startTimeStart", "$startTime 00:00:00")
        params.addBodyParameter("startTimeEnd", "$endTime 23:59:59")
        if (!StringUtils.isEmpty(createStartTime)) {
            params.addBodyParameter("createTimeStart", "$createStartTime 00:00:00")
        }
        if (!StringUtils.isEmpty(createEndTime)) {
            params.addBodyParameter("createTimeEnd", "$createEndTime 23:59:59")
        }
        params.addBodyParameter("userId", userId)
        if (!StringUtils.isEmpty(creatorIds)) {
            params.addBodyParameter("creatorIds", creatorIds)
        }
        return params
    }

    /**
     * The single-department detail query. The depId is required, and isStoreMode is optional as in
     * the summary.
     */
    fun getStoreModeDetail(
        httpCycleContext: HttpCycleContext?,
        startTime: String,
        endTime: String,
        createStartTime: String,
        createEndTime: String,
        depId: Int,
        creatorIds: String?,
        isStoreMode: Int? = null
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("startTimeStart", "$startTime 00:00:00")
        params.addBodyParameter("startTimeEnd", "$endTime 23:59:59")
        if (!StringUtils.isEmpty(createStartTime)) {
            params.addBodyParameter("createTimeStart", "$createStartTime 00:00:00")
        }
        if (!StringUtils.isEmpty(createEndTime)) {
            params.addBodyParameter("createTimeEnd", "$createEndTime 23:59:59")
        }
        params.addBodyParameter("depId", depId)
        if (!StringUtils.isEmpty(creatorIds)) {
            params.addBodyParameter("creatorIds", creatorIds)
        }

        isStoreMode?.also {
            params.addBodyParameter("isStoreMode", isStoreMode)
        }
        return params
    }


    /**
     * Sends only the optional taskUserId.
     */
    fun getSaveTaskExecutorPic(
        httpCycleContext: HttpCycleContext?,
        taskUserId: Int?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        taskUserId?.let {
            params.addBodyParameter("taskUserId", taskUserId)
        }
        return params
    }

    /**
     * The caller's model string is used as the JSON body unchanged.
     */
    fun saveImageToGalleryParams(
        httpCycleContext: HttpCycleContext,
        model: String
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.applicationStringJson(model)
        return params
    }

    /**
     * -1 marks either id as absent. Paging goes out as pageSize and pageNum here, not pageNumber.
     */
    fun getTaskTempGalleryParams(
        httpCycleContext: HttpCycleContext,
        taskId: Int,
        taskUserId: Int,
        pageSize: Int,
        pageNumber: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (taskId != -1) {
            params.addBodyParameter("taskId", taskId)
        }
        if (taskUserId != -1) {
            params.addBodyParameter("taskUserId", taskUserId)
        }
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNum", pageNumber)
        return params
    }

    /**
     * The same paging keys as getTaskTempGalleryParams, without any task or task-user filter.
     */
    fun getTaskNoneClassifyTempGalleryParams(
        httpCycleContext: HttpCycleContext,
        pageSize: Int,
        pageNumber: Int
    ): OkHttpRequestParams {

        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNum", pageNumber)
        return params
    }


    /**
     * A status of 0 means no status filter. Any other value, including negatives, is sent.
     */
    fun getTaskAgentListParams(
        httpCycleContext: HttpCycleContext,
        queryType: Int,
        status: Int,
        pageNum: Int,
        pageSize: Int,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("queryType", queryType)
        if (status != 0) {
            params.addBodyParameter("status", status)
        }
        params.addBodyParameter("pageNumber", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }


    /**
     * All four fields are required. They are combined into one JSON string passed to
     * applicationStringJson.
     */
    fun applyTaskAgentParams(
        httpCycleContext: HttpCycleContext,
        startTime: String,
        endTime: String,
        remark: String,
        agentUserId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["startTime"] = startTime
        jsonObject["endTime"] = endTime
        jsonObject["remark"] = remark
        jsonObject["agentUserId"] = agentUserId
        params.applicationStringJson(jsonObject.toString())
        return params
    }

    /**
     * The id takes priority. When id is non-null the time range is ignored; otherwise both times
     * must be non-empty to be sent, and if either is missing the request carries only base
     * parameters.
     */
    fun getAgentTaskListParams(
        httpCycleContext: HttpCycleContext,
        startTime: String?,
        endTime: String?,
        id: Int?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        when {
            id != null -> {
                params.addBodyParameter("id", id)
            }
            !StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime) -> {
                params.addBodyParameter("startTime", startTime)
                params.addBodyParameter("endTime", endTime)
            }
        }
        return params
    }


    /**
     * The caller's type argument goes out under the key status.
     */
    fun approvalTaskAgentParams(
        httpCycleContext: HttpCycleContext,
        id: Int,
        type: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["id"] = id
        jsonObject["status"] = type
        params.applicationStringJson(jsonObject.toString())
        return params
    }

    /**
     * Builds a map of the store ids, the cached user's groupId as Int, an empty userName and an
     * empty roleIds list. Gson then serializes the map into the JSON body.
     */
    fun getStoreMemberMapParams(
        httpCycleContext: HttpCycleContext,
        storeIds: List<Int>
    ): OkHttpRequestParams {
        params = getBaseParams()
        val map: HashMap<String, Any> = HashMap()
        map["depIds"] = storeIds
        map["groupId"] = LoginUtils.getCachedUser()?.groupId?.toInt() as Any
        map["userName"] = ""
        map["roleIds"] = emptyList<Any>()
        params.applicationStringJson(GsonUtils.toJson(map))
        return params
    }
}
