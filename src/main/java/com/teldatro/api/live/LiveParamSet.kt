/*
 * Builds the request-parameter objects for the app's live-class, training, job-map, survey,
 * certificate, credit and AI-chat calls, with one builder method per call. Each builder starts
 * from getBaseParams(context), stores that object in the inherited params property, adds the
 * fields for its call and returns the same object for the caller to send. Many fields are added
 * only when a value passes a check, such as being above 0, not -1, not 0 or not empty. Some
 * builders finish with applicationJson(). Others skip single fields and hand one whole JSON
 * string, from GsonUtils.toJson or from the caller, to applicationStringJson(). Every builder
 * writes and then rereads the one shared params property of this singleton, so one build has to
 * finish before the next one starts.
 */
package com.teldatro.api.live

import android.text.TextUtils

import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.ActivityDocument
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil

/**
 * As a Kotlin object this is a singleton, so the params property from BaseHttpParamsSet is one
 * slot shared by every builder here. Each builder replaces it in its first step and reads it again
 * in every later step, so the value returned is whatever params holds when the method returns.
 */
object LiveParamSet : BaseHttpParamsSet() {


    /**
     * Adds no field of its own; the result carries only what getBaseParams supplies.
     */
    fun getVideoTotalTime(context: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(context)
        return params
    }

    // region 直播任务相关接口参数
    fun selectProjectParam(context: HttpCycleContext?, status: Int, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // All three values are sent as given, with no range check. For example, status 1,
        // pageNumber 2 and pageSize 20 become status=1, pageNumber=2 and pageSize=20.
        params = getBaseParams(context)
        params.addBodyParameter("status", status)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    fun selectProjectInfoParam(context: HttpCycleContext?, projectId: Int, shiftId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("projectId", projectId)
        params.addBodyParameter("shiftId", shiftId)
        return params
    }

    /**
     * The argument pageNum goes out under the key pageNumber. A fixed versions string is added on
     * every call, and getMapTaskListParam sends the same literal.
     */
    fun selectProjectTaskParam(context: HttpCycleContext?, shiftId: Int, pageNum: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("shiftId", shiftId)
        params.addBodyParameter("pageNumber", pageNum)
        params.addBodyParameter("versions", "43101")
        return params
    }

    /**
     * shiftId and taskId are both always sent, with no positive check, so a 0 id goes out as 0.
     */
    fun projectTaskStatus(context: HttpCycleContext?, shiftId: Int, taskId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("shiftId", shiftId)
        params.addBodyParameter("taskId", taskId)
        return params
    }

    /**
     * Adds only shiftId to the base fields; 0 or a negative id is still sent.
     */
    fun selectProjectItemParam(context: HttpCycleContext?, shiftId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("shiftId", shiftId)
        return params
    }
    // endregion

    // region 报道查询接口
    fun selectAttendListParam(context: HttpCycleContext?, isPasted: Int,
        pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // The flag isPasted is sent under the key status, not under its own name, followed by the
        // two paging values unchanged.
        params = getBaseParams(context)
        params.addBodyParameter("status", isPasted)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }
    // endregion

    // region 获取报道角色信息接口
    fun getAttendRoleParam(context: HttpCycleContext?, scheduleId: Int): OkHttpRequestParams {
        // Builds the same fields as getAttendInfoParam, getScanModeInfo, signInstanceInfoParam and
        // getApproveCountParam: scheduleId alone, with no check, so 0 is sent as is.
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", scheduleId)
        return params
    }
    // endregion

    // region 获取报道角色信息+基本/任务面板数据接口
    fun getAttendInfoParam(context: HttpCycleContext?, scheduleId: Int): OkHttpRequestParams {
        // Has the same body as getAttendRoleParam; only the caller's choice of endpoint tells the
        // two apart.
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", scheduleId)
        return params
    }
    // endregion

    //region 老师获取当前已存在的扫码信息
    fun getScanModeInfo(context: HttpCycleContext?, scheduleId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", scheduleId)
        return params
    }
    // endregion

    //region 老师获取当前已存在的签到实例信息
    fun signInstanceInfoParam(context: HttpCycleContext?, scheduleId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", scheduleId)
        return params
    }
    // endregion

    // region 获取今日应报名单接口
    fun getAttendListDetail(context: HttpCycleContext?, scheduleId: Int, queryType: Int, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // The argument queryType is sent under the key type, and all four values are always
        // present.
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", scheduleId)
        params.addBodyParameter("type", queryType)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }
    // endregion

    // region 扫码报名接口
    fun scanCodeCommitParam(context: HttpCycleContext?, codeStr: String): OkHttpRequestParams {
        // codeStr is passed through unchanged; this builder does no parsing or checking of the
        // scanned text.
        params = getBaseParams(context)
        params.addBodyParameter("codeStr", codeStr)
        return params
    }
    // endregion

    // region 确认接口
    fun approveDetailCommitParam(context: HttpCycleContext?, taskUserId: Int,
        performanceId: Int, classId: String, feedback: String, documentList: List<ActivityDocument>): OkHttpRequestParams {
        // Unlike the field-by-field builders, this one sends one JSON object built from a HashMap,
        // and several keys differ from the parameter names: performanceId goes out as taskStatus,
        // classId as score and feedback as content. documentList is placed in the map as the list
        // itself and serialised together with it by GsonUtils.toJson. Because HashMap keeps no
        // order, the key order inside the JSON text is not fixed.
        params = getBaseParams(context)

        val map = HashMap<String, Any>()
        map["taskUserId"] = taskUserId
        map["taskStatus"] = performanceId
        map["score"] = classId
        map["content"] = feedback
        map["documentList"] = documentList

        // No addBodyParameter call is made in this method, so the JSON string is the whole
        // call-specific payload.
        params.applicationStringJson(GsonUtils.toJson(map))
        return params
    }
    // endregion

    //region 提前签到接口
    fun preAttend(context: HttpCycleContext?, scheduleId: Int, attendType: Int): OkHttpRequestParams {
        // attendType is always sent next to scheduleId, with no check on either value.
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", scheduleId)
        params.addBodyParameter("attendType", attendType)
        return params
    }
    // endregion

    // region 获取课堂内待审核表单数量
    fun getApproveCountParam(context: HttpCycleContext?, scheduleId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", scheduleId)
        return params
    }
    // endregion

    // region 待审核列表接口
    fun getApproveListParam(context: HttpCycleContext?,
        scheduleId: Int, type: Int,  pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // type and both paging values are always sent, in the same shape as getAttendListDetail.
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", scheduleId)
        params.addBodyParameter("type", type)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }
    // endregion

    // region 获取查看结果接口
    fun getAuditResult(context: HttpCycleContext?, taskId: Int): OkHttpRequestParams {
        // The argument named taskId is sent under the key scheduleId. The overload below sends the
        // same key and adds a userId.
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", taskId)
        return params
    }
    /**
     * This overload sends taskUserId under the key userId, always, even when it is 0.
     */
    fun getAuditResult(context: HttpCycleContext?, taskId: Int, taskUserId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("scheduleId", taskId)
        params.addBodyParameter("userId", taskUserId)
        return params
    }
    // endregion

    // region 地图
    fun getMapDetail(context: HttpCycleContext?, mapId: Int): OkHttpRequestParams {
        // Sends the map id under the key id. Unlike getMapDetailParam, it never adds userId and
        // does not call applicationJson().
        params = getBaseParams(context)
        params.addBodyParameter("id", mapId)
        return params
    }

    /**
     * userId works as an optional filter: 0 or a negative value leaves it out. For example, mapId
     * 7 with userId 0 gives only mapId=7, while mapId 7 with userId 15 gives mapId=7 and
     * userId=15.
     */
    fun getCerMapListParam(context: HttpCycleContext?, mapId: Int, userId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("mapId", mapId)
        if (userId > 0) {
            params.addBodyParameter("userId", userId)
        }
        return params
    }

    /**
     * Uses the same userId rule as getCerMapListParam, but puts the map id under id and calls
     * applicationJson() only after both fields are added.
     */
    fun getMapDetailParam(context: HttpCycleContext?, mapId: Int, userId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("id", mapId)
        if(userId > 0) {
            params.addBodyParameter("userId", userId)
        }
        params.applicationJson()
        return params
    }

    /**
     * The argument mapId is sent under the key jobId.
     */
    fun getMapStatusParam(context: HttpCycleContext?, mapId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("jobId", mapId)
        return params
    }

    /**
     * Sends id plus the same fixed versions literal that selectProjectTaskParam uses.
     */
    fun getMapTaskListParam(context: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.addBodyParameter("versions", "43101")
        return params
    }

    /**
     * The argument trainingId is sent under the key id.
     */
    fun getRecListParam(context: HttpCycleContext?, trainingId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("id", trainingId)
        return params
    }

    /**
     * Neither value is checked here, unlike the ids in saveMaterialLearnTime, so an id of 0 is
     * still sent.
     */
    fun materialStatus(context: HttpCycleContext?, id: Int, type: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("id", id) //	是	Integer	材料id
        params.addBodyParameter("learnType", type) //	是	Integer	1:任务；2.地图;3.职能（学培任务和线下考试传2）
        return params
    }

    /**
     * sourceType from the ExamExtraParam is always sent; each of the three source ids is added
     * only when it is above 0. For example, sourceProjectId 12, sourceTaskId 0 and sourceShiftId 5
     * give id, sourceType, sourceProjectId=12 and sourceShiftId=5, with no sourceTaskId.
     * extraParams has a non-null type, so there is no null branch.
     */
    fun getExamCountStatusParams(context: HttpCycleContext?, id: Int, extraParams: ExamExtraParam): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.addBodyParameter("sourceType", extraParams.sourceType)
        if(extraParams.sourceProjectId > 0) {
            params.addBodyParameter("sourceProjectId", extraParams.sourceProjectId)
        }
        if(extraParams.sourceTaskId > 0) {
            params.addBodyParameter("sourceTaskId", extraParams.sourceTaskId)
        }
        if(extraParams.sourceShiftId > 0) {
            params.addBodyParameter("sourceShiftId", extraParams.sourceShiftId)
        }
        return params
    }
    // endregion

    // region 线上培训获取可操作集团列表
    fun getClassifyParams(context: HttpCycleContext?, permissionType: Int): OkHttpRequestParams {
        // A permissionType of 0 or less sends nothing beyond the base fields.
        params = getBaseParams(context)
        if(permissionType > 0) {
            params.addBodyParameter("permissionType", permissionType)
        }
        return params
    }
    // endregion

    // region 线上培训列表接口
    fun getNewCourseParams(context: HttpCycleContext?, page: Int, pageSize: Int,
        id: Int, orderBySort: Int, keyWords:String = "", fileType : Int = -1): OkHttpRequestParams {
        // The default keyWords "" and fileType -1 keep title and fileType out of the request.
        // materialTypeId is added only for an id above 0. orderByColumn is always sent.
        params = getBaseParams(context)

        params.addBodyParameter("pageNumber", page)
        params.addBodyParameter("pageSize", pageSize)

        if(id > 0) {
            params.addBodyParameter("materialTypeId", id)
        }

        if(!TextUtils.isEmpty(keyWords)) {
            params.addBodyParameter("title", keyWords)
        }

        params.addBodyParameter("orderByColumn",orderBySort)
        // orderType is derived from orderBySort: 5 gives orderType 1, and any other value,
        // including 0 or a negative one, gives 2. For example, orderBySort 3 gives orderByColumn=3
        // and orderType=2.
        if(orderBySort == 5){
            params.addBodyParameter("orderType",1)
        }else{
            params.addBodyParameter("orderType",2)
        }

        if(fileType > 0) {
            params.addBodyParameter("fileType", fileType)
        }

        // applicationJson() is called only after every field has been added.
        params.applicationJson()
        return params
    }

    /**
     * classifyId goes out as relationId, and only when it is above 0; otherwise only the base
     * fields are sent.
     */
    fun getRecommendResourceListParams(context: HttpCycleContext?, classifyId: Int): OkHttpRequestParams {
        params = getBaseParams(context)

        if(classifyId > 0) {
            params.addBodyParameter("relationId", classifyId)
        }

        params.applicationJson()
        return params
    }

    /**
     * viewTime, lastTime, learnType and turns are always sent; every other field depends on a
     * check. The nullable sessionId, templateId and userSubmitId default to null and must be both
     * non-null and above 0 to be sent, so 0 is dropped just like null.
     */
    fun saveMaterialLearnTime(context: HttpCycleContext?, viewTime: Int,
        materialId: Int, tId: Int, aId: Int, cId: Int, lastTime: Int, learnType: Int, studyTurns: Int,sessionId:Int? = null,
        templateId : Int? = null, userSubmitId : Int? = null): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("viewTime", viewTime)
        params.addBodyParameter("lastTime", lastTime)
        // sessionId is sent under the key id; with null or a value of 0 or less, no id key is
        // present at all.
        if(sessionId != null && sessionId > 0) {
            params.addBodyParameter("id", sessionId)
        }
        // The three short-named ids are renamed on the way out: cId becomes taskId, tId becomes
        // trainingId and aId becomes attachId. Each is sent only when it is above 0, while
        // materialId keeps its name under the same rule.
        if(materialId > 0) {
            params.addBodyParameter("materialId", materialId) //材料id
        }
        if(cId > 0) {
            params.addBodyParameter("taskId", cId) //学培任务子任务id
        }
        if(tId > 0) {
            params.addBodyParameter("trainingId", tId) //分类、课程
        }
        if(aId > 0) {
            params.addBodyParameter("attachId", aId) //课程附件id
        }

        //learnType	是	Integer	1:任务；2.地图;3.职能（学培任务和线下考试传2）
        params.addBodyParameter("learnType", learnType)
        params.addBodyParameter("turns", studyTurns) //	是	Integer	学习轮次，前面接口返回
        //小游戏相关数据
        if(templateId != null && templateId > 0) {
            params.addBodyParameter("templateId", templateId) // 模版ID templateId
        }
        if(userSubmitId != null && userSubmitId > 0) {
            params.addBodyParameter("userSubmitId", userSubmitId) // 答题、考核 userSubmitId
        }
        params.applicationJson()

        return params
    }

    /**
     * Sends trainingId, attachId, materialId and cId (as taskId) only when each is above 0, using
     * the same rule as saveMaterialLearnTime. isProgress, learnType and turns are always sent.
     * Session and game fields are not part of this call.
     */
    fun getLastTimeParams(context: HttpCycleContext?, trainingId: Int, attachId: Int,
        materialId: Int, cId: Int, learnType: Int, isProgressMode: Int, studyTurns: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        if(trainingId > 0) params.addBodyParameter("trainingId", trainingId) //一级分类id
        if(attachId > 0) params.addBodyParameter("attachId", attachId) //二级分类id
        if(materialId > 0) params.addBodyParameter("materialId", materialId) //材料id
        if(cId > 0) params.addBodyParameter("taskId", cId)
        params.addBodyParameter("isProgress", isProgressMode) //1：进度模式
        params.addBodyParameter("learnType", learnType)
        params.addBodyParameter("turns", studyTurns) //	是	Integer	学习轮次，前面接口返回
        params.applicationJson()

        return params
    }
    // endregion

    // region 查询我学的培训
    fun getMineTrainParams(context: HttpCycleContext?, pageSize: Int, page: Int): OkHttpRequestParams {
        // Takes pageSize before page, the reverse of getNewCourseParams and getHistoryTrainTask,
        // so swapping the arguments sends the size as the page number. page goes out under
        // pageNumber.
        params = getBaseParams(context)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", page)

        params.applicationJson()

        return params
    }
    // endregion

    // region 查询近期收藏的内容
    fun getMineCollectParams(context: HttpCycleContext?, pageSize: Int, page: Int): OkHttpRequestParams {
        // Has the same fields and the same pageSize-then-page argument order as
        // getMineTrainParams.
        params = getBaseParams(context)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", page)

        params.applicationJson()

        return params
    }

    /**
     * Has the same fields and argument order as getMineTrainParams and getMineCollectParams.
     */
    fun getMineHistoryParams(context: HttpCycleContext?, pageSize: Int, page: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", page)

        params.applicationJson()

        return params
    }

    /**
     * The three strings are put in a HashMap and serialised by GsonUtils.toJson into one JSON
     * object. No date format is checked here, so the caller's strings go out as given.
     */
    fun getLearningHistoryCalendarParams(context: HttpCycleContext?, tabType: String,
        startDate: String, endDate: String): OkHttpRequestParams {
        params = getBaseParams(context)
        val map = HashMap<String, String>()
        map["tabType"] = tabType
        map["startDate"] = startDate
        map["endDate"] = endDate
        params.applicationStringJson(GsonUtils.toJson(map))
        return params
    }

    /**
     * The map is typed HashMap<String, Any> so that the string fields and the Int paging values
     * can share one JSON object built by GsonUtils.toJson.
     */
    fun getLearningHistoryDayListParams(context: HttpCycleContext?, tabType: String,
        date: String, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        val map = HashMap<String, Any>()
        map["tabType"] = tabType
        map["date"] = date
        map["pageNumber"] = pageNumber
        map["pageSize"] = pageSize
        params.applicationStringJson(GsonUtils.toJson(map))
        return params
    }

    // endregion

    // region 计划模式培训
    fun getPlanDetailParams(context: HttpCycleContext?, id: Int): OkHttpRequestParams {
        // Has the same fields as getPlanTaskParams: id, followed by applicationJson().
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.applicationJson()
        return params
    }

    /**
     * Its body is identical to getPlanDetailParams.
     */
    fun getPlanTaskParams(context: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.applicationJson()
        return params
    }
    // endregion

    // region 查询近期历史任务
    fun getHistoryTrainTask(context: HttpCycleContext?, page: Int, pageSize: Int, isHistory: Int): OkHttpRequestParams {
        // taskType is fixed at 4 on every call, and isHistory is sent under the key taskStatus.
        params = getBaseParams(context)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", page)
        params.addBodyParameter("taskType", 4)
        params.addBodyParameter("taskStatus", isHistory)
        return params
    }
    // endregion

    //region 培训资料搜索
    fun getAllSearchParam(context: HttpCycleContext?, searchName: String): OkHttpRequestParams {
        // enterpriseId is read from the cached login user's groupId at call time. With no cached
        // user, the safe call passes null to addBodyParameter.
        params = getBaseParams(context)
        params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("title", searchName)
        return params
    }
    //endregion

    // region 证书模块
    fun getCertificateList(context: HttpCycleContext?, pageSize: Int, page: Int, sourceType: Int, sourceProjectId: Int): OkHttpRequestParams {
        // Paging is always sent; sourceType and sourceProjectId are added only when above 0.
        params = getBaseParams(context)
        params.addBodyParameter("pageNumber", page)
        params.addBodyParameter("pageSize", pageSize)
        if(sourceType > 0) {
            params.addBodyParameter("sourceType", sourceType)
        }
        if(sourceProjectId > 0) {
            params.addBodyParameter("sourceProjectId", sourceProjectId)
        }
        return params
    }

    /**
     * certificateId is sent under id, and applicationJson() is called after it.
     */
    fun recycleCertificate(context: HttpCycleContext?, certificateId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("id", certificateId)
        params.applicationJson()
        return params
    }
    // endregion

    // region 播放完毕
    fun saveLastWatchParams(context: HttpCycleContext?, sourceId: Int, sourceTaskId: Int, sourceShiftId: Int, sourceType: Int): OkHttpRequestParams {
        // The keys differ from the parameter names: sourceId becomes projectId, sourceShiftId
        // becomes userId and sourceType becomes learnType. taskId is added only when sourceTaskId
        // is above 0. Check this mapping before renaming either side.
        params = getBaseParams(context)
        params.addBodyParameter("projectId", sourceId)
        if(sourceTaskId > 0) {
            params.addBodyParameter("taskId", sourceTaskId)
        }
        params.addBodyParameter("userId", sourceShiftId)
        params.addBodyParameter("learnType", sourceType)
        params.applicationJson()
        return params
    }
    // endregion

    // region 回炉重训状态回调
    fun updateRelearnStatus(context: HttpCycleContext?, id: JSONArray): OkHttpRequestParams {
        // The whole payload is the caller's JSONArray, handed over through applicationJsonArray;
        // no single fields are added.
        params = getBaseParams(context)
        params.applicationJsonArray(id)
        return params
    }
    // endregion

    // region 获取业务动作详情
    fun getCheckOperateParams(context: HttpCycleContext?, checkId: Int): OkHttpRequestParams {
        // checkId is sent under the key operateCheckId.
        params = getBaseParams(context)
        params.addBodyParameter("operateCheckId", checkId)
        return params
    }
    // endregion

    // region 获取工单内容
    fun getJobWorkParams(context: HttpCycleContext?, id: String): OkHttpRequestParams {
        // The id string goes unchanged to applicationStringJson, the call that other builders here
        // feed with GsonUtils.toJson output. The caller therefore passes JSON text here, not a
        // bare id value.
        params = getBaseParams(context)
        params.applicationStringJson(id)
        return params
    }
    // endregion

    // region 上传工单内容
    fun uploadJobWorkParams(context: HttpCycleContext?, json: String): OkHttpRequestParams {
        // The caller's json string is sent unchanged, with no field added by this builder.
        params = getBaseParams(context)
        params.applicationStringJson(json)
        return params
    }
    // endregion

    // region 获取任务状态
    fun selectJobStatusParams(context: HttpCycleContext?, sourceId: Int, sourceType: Int, sourceProjectId: Int, sourceShiftId: Int): OkHttpRequestParams {
        // sourceProjectId and sourceShiftId are added only when above 0, and applicationJson()
        // comes last.
        params = getBaseParams(context)
        params.addBodyParameter("workId", sourceId) //工单ID或岗位ID
        params.addBodyParameter("sourceType", sourceType) //工单:1 岗位地图:2 自学任务:3
        if(sourceProjectId > 0) params.addBodyParameter("sourceProjectId", sourceProjectId)
        if(sourceShiftId > 0) params.addBodyParameter("sourceShiftId", sourceShiftId)
        params.applicationJson()
        return params
    }
    // endregion

    // region 首页人才发展中心数据
    fun selectHomeTrainDataParams(context: HttpCycleContext?, dpIds: String, type: Int): OkHttpRequestParams {
        // dpIds goes out as depId. The time range is chosen by type and read from TimeUtil at call
        // time: 0 uses getYMD2() for both start and end, 1 uses the week's start and end, and 2
        // uses the month's first and last day. Any other type sends no startTime or endTime at
        // all.
        params = getBaseParams(context)
        params.addBodyParameter("depId", dpIds)
        when(type) {
            0 -> {
                params.addBodyParameter("startTime", TimeUtil.getYMD2())
                params.addBodyParameter("endTime", TimeUtil.getYMD2())
            }
            1 -> {
                params.addBodyParameter("startTime", TimeUtil.getWeekStart())
                params.addBodyParameter("endTime", TimeUtil.getWeekEnd())
            }
            2 -> {
                params.addBodyParameter("startTime", TimeUtil.getMonthFirstDay())
                params.addBodyParameter("endTime", TimeUtil.getMonthLastDay())
            }
        }
        params.applicationJson()
        return params
    }
    // endregion

    // region 获取线上培训内容详情
    fun getTrainContentInfoParams(context: HttpCycleContext?, id: Int, typeId: Int, taskId: Int, isProgress: Int, learnType: Int, turns: Int): OkHttpRequestParams {
        // typeId is sent under the key types, and taskId only when above 0. isProgress, learnType
        // and turns are always sent.
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.addBodyParameter("types", typeId)
        if(taskId > 0) params.addBodyParameter("taskId", taskId)
        params.addBodyParameter("isProgress", isProgress)
        params.addBodyParameter("learnType", learnType)
        params.addBodyParameter("turns", turns)

        params.applicationJson()
        return params
    }
    // endregion

    // region 获取是否在团队学习中
    fun getIsJoinTeamStudyParams(context: HttpCycleContext?, resourceId: Int): OkHttpRequestParams {
        // This and the four self-study builders below all send resourceId followed by
        // applicationJson(), with no check on the id.
        params = getBaseParams(context)
        params.addBodyParameter("resourceId", resourceId)
        params.applicationJson()
        return params
    }
    // endregion

    // region 是否存在自研培训
    fun getSelfStudyParams(context: HttpCycleContext?, resourceId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("resourceId", resourceId)
        params.applicationJson()
        return params
    }
    // endregion

    // region 加入自研培训
    fun joinSelfStudyParams(context: HttpCycleContext?, resourceId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("resourceId", resourceId)
        params.applicationJson()
        return params
    }
    // endregion

    // region 退出自研培训
    fun exitSelfStudyParams(context: HttpCycleContext?, resourceId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("resourceId", resourceId)
        params.applicationJson()
        return params
    }
    // endregion

    // region 删除自研培训
    fun deleteSelfStudyParams(context: HttpCycleContext?, resourceId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("resourceId", resourceId)
        params.applicationJson()
        return params
    }
    // endregion

    // region 获取团队
    fun getSelfStudyListParams(context: HttpCycleContext?): OkHttpRequestParams {
        // Adds no field and only calls applicationJson() on the base parameters.
        params = getBaseParams(context)
        params.applicationJson()
        return params
    }
    // endregion

    // region 保存线上培训视频详情的相关数据
    fun saveMaterialDetailInfoParam(context: HttpCycleContext?, id: Int, type: Int, isCollect: Int, isGood: Int, goodRate: Int): OkHttpRequestParams {
        // isGood goes out as isLike and goodRate as stars. Each of the three flags is sent only
        // when above 0, so this builder cannot send a 0 for any of them.
        // updateMaterialDetailInfoParam sends stars and isLike unconditionally.
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.addBodyParameter("type", type)
        if(isCollect > 0) params.addBodyParameter("isCollect", isCollect)
        if(isGood > 0) params.addBodyParameter("isLike", isGood)
        if(goodRate > 0) params.addBodyParameter("stars", goodRate)
        params.applicationJson()
        return params
    }
    // endregion

    // region 查询课程是否可以查看, 是否可以上传学习记录
    fun getCurriculumPowerParams(context: HttpCycleContext?, id: Int, learnType: Int, typeId: Int): OkHttpRequestParams {
        // id is sent as objectId and typeId as types. permissionType is fixed at 1 here, while
        // getClassifyParams takes it from the caller.
        params = getBaseParams(context)
        params.addBodyParameter("objectId", id)
        params.addBodyParameter("learnType", learnType)
        params.addBodyParameter("permissionType", 1)
        params.addBodyParameter("types", typeId)
        return params
    }
    // endregion

    // region 获取课程评论
    fun getCurriculumCommentParams(context: HttpCycleContext?, id: Int, orderType: Int, page: Int, pageSize: Int): OkHttpRequestParams {
        // orderType is sent under the key commentType, next to the id and both paging values.
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.addBodyParameter("commentType", orderType)
        params.addBodyParameter("pageNumber", page)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }
    // endregion

    // region 对课程进行评论
    fun saveCurriculumCommentParams(context: HttpCycleContext?, id: Int, sourceType: Int, star: Int, content: String, targetId: Int?): OkHttpRequestParams {
        // sourceType goes out as commentType, and stars is added only when star is above 0.
        // targetId becomes commentId whenever it is non-null, so 0 is sent. Content is always
        // sent, even when empty.
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.addBodyParameter("commentType", sourceType)
        if(star > 0) params.addBodyParameter("stars", star)
        params.addBodyParameter("content", content)
        if(targetId != null) params.addBodyParameter("commentId", targetId)
        params.applicationJson()
        return params
    }
    // endregion

    // region 删除课程评论
    fun deleteCurriculumCommentParams(context: HttpCycleContext?, commentId: Int): OkHttpRequestParams {
        // commentId is sent under the key id.
        params = getBaseParams(context)
        params.addBodyParameter("id", commentId)
        return params
    }
    // endregion

    // region 获取评论星级
    fun getStarCommentParams(context: HttpCycleContext?, id: Int, sourceType: Int): OkHttpRequestParams {
        // sourceType is sent under the key type.
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.addBodyParameter("type", sourceType)
        return params
    }
    // endregion

    // region 课程评论喜欢
    fun getLikeParams(context: HttpCycleContext?, id: Int): OkHttpRequestParams {
        // The argument id is sent under the key commentId.
        params = getBaseParams(context)
        params.addBodyParameter("commentId", id)
        return params
    }
    // endregion

    // region 分类轮播图
    fun getBannerListParams(context: HttpCycleContext?, id: Int): OkHttpRequestParams {
        // materialTypeId is added only for an id above 0, the same rule getNewCourseParams uses.
        params = getBaseParams(context)
        if(id > 0) params.addBodyParameter("materialTypeId", id)
        return params
    }
    // endregion

    // region 获取默认排序
    fun getSortDefault(context: HttpCycleContext?, id: Int): OkHttpRequestParams {
        // typeId is added only when above 0, and applicationJson() is called in every case.
        params = getBaseParams(context)
        if(id > 0) params.addBodyParameter("typeId", id)
        params.applicationJson()
        return params
    }
    // endregion

    // region 学习任务
    fun getMainTaskList(context: HttpCycleContext?, page: Int, pageSize: Int,
        typeList: ArrayList<String>, sortList: ArrayList<String>): OkHttpRequestParams {
        // Each list is joined with commas into one string field, so ["1","3"] becomes
        // taskTypeList=1,3. A list that ListUtils.isEmpty reports as empty is left out. sortList
        // is sent as statusList.
        params = getBaseParams(context)
        params.addBodyParameter("pageNumber", page)
        params.addBodyParameter("pageSize", pageSize)
        if(!ListUtils.isEmpty(typeList)) params.addBodyParameter("taskTypeList", typeList.joinToString(","))
        if(!ListUtils.isEmpty(sortList)) params.addBodyParameter("statusList", sortList.joinToString(","))
        return params
    }

    /**
     * typeList is joined into reviewList. Here sortList is an Int: -1 leaves out sortStatus, and
     * -1 for isLimitTime leaves out that field. A value of 0 is still sent.
     */
    fun getTeachMainTaskList(context: HttpCycleContext?, page: Int, pageSize: Int,
        typeList: ArrayList<String>, sortList: Int,isLimitTime: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("pageNumber", page)
        params.addBodyParameter("pageSize", pageSize)
        if(!ListUtils.isEmpty(typeList)) params.addBodyParameter("reviewList", typeList.joinToString(","))
        if(sortList != -1) params.addBodyParameter("sortStatus", sortList)
        if(isLimitTime != -1) params.addBodyParameter("isLimitTime", isLimitTime)
        params.applicationJson()
        return params
    }

    /**
     * Uses the same list handling as getMainTaskList, but sends no paging fields.
     */
    fun getExpireMainTaskList(context: HttpCycleContext?, typeList: ArrayList<String>,
        sortList: ArrayList<String>): OkHttpRequestParams {
        params = getBaseParams(context)
        if(!ListUtils.isEmpty(typeList)) params.addBodyParameter("taskTypeList", typeList.joinToString(","))
        if(!ListUtils.isEmpty(sortList)) params.addBodyParameter("statusList", sortList.joinToString(","))
        return params
    }
    // endregion

    // region 获取问卷列表
    fun getSurveyListParam(context: HttpCycleContext?, submitType: String,
        page: Int, pageSize: Int, keyWord: String, sortType: Int): OkHttpRequestParams {
        // The submitType string goes out as submitStatus, and keyWord as templateName only when it
        // is not empty.
        params = getBaseParams(context)
        params.addBodyParameter("submitStatus", submitType)
        params.addBodyParameter("pageNumber", page)
        params.addBodyParameter("pageSize", pageSize)
        if(!TextUtils.isEmpty(keyWord)) params.addBodyParameter("templateName", keyWord)
        // sortType picks the sort: 1 gives startTime with isDesc false, 2 gives startTime with
        // isDesc true, 3 gives endTime with isDesc false, and 4 gives endTime with isDesc true.
        // Any other value, such as 0, adds neither sortField nor isDesc.
        when(sortType) {
            1 -> {
                params.addBodyParameter("sortField", "startTime") //排序字段
                params.addBodyParameter("isDesc", false) //是否降序
            }
            2 -> {
                params.addBodyParameter("sortField", "startTime")
                params.addBodyParameter("isDesc", true)
            }
            3 -> {
                params.addBodyParameter("sortField", "endTime")
                params.addBodyParameter("isDesc", false)
            }
            4 -> {
                params.addBodyParameter("sortField", "endTime")
                params.addBodyParameter("isDesc", true)
            }
        }
        return params
    }
    // endregion

    // region 获取概览
    fun getAppOverViewParams(context: HttpCycleContext?, startDate: String, endDate: String): OkHttpRequestParams {
        // Both date strings are sent as given, followed by applicationJson().
        params = getBaseParams(context)
        params.addBodyParameter("startDate", startDate)
        params.addBodyParameter("endDate", endDate)
        params.applicationJson()
        return params
    }
    // endregion

    // region 获取报告
    fun getAppReportParams(context: HttpCycleContext?, jsonString: String): OkHttpRequestParams {
        // The caller's JSON string is the whole payload.
        params = getBaseParams(context)
        params.applicationStringJson(jsonString)
        return params
    }
    // endregion

    // region AI对话内容
    fun getAiRecordContentParams(context: HttpCycleContext?, chatId: String, appId: Int): OkHttpRequestParams {
        // chatId is sent under the key sessionId. appId is added for any value other than 0, so a
        // negative id is still sent.
        params = getBaseParams(context)
        params.addBodyParameter("sessionId", chatId)

        if(appId != 0) {
            params.addBodyParameter("appId", appId)
        }

        return params
    }
    // endregion

    // region AI对话内容
    fun deleteAiRecordContentParams(context: HttpCycleContext?, id: String, appId: Int): OkHttpRequestParams {
        // Uses the same appId rule as getAiRecordContentParams, with the record id sent as a
        // string.
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        if(appId != 0) params.addBodyParameter("appId", appId)
        return params
    }
    // endregion

    // region referMaterialParams
    fun referMaterialParams(context: HttpCycleContext?, appId: String): OkHttpRequestParams {
        // The argument named appId is sent under the key referId.
        params = getBaseParams(context)
        params.addBodyParameter("referId", appId)
        return params
    }
    // endregion

    // region 口语笔试老师获取口语任务列表数据
    fun oralTaskListParam(context: HttpCycleContext?, status: Int): OkHttpRequestParams {
        // status is sent as given, with no check.
        params = getBaseParams(context)
        params.addBodyParameter("status", status)
        return params
    }
    // endregion

    // region 口语笔试任务信息接口
    fun oralTaskDetailParam(context: HttpCycleContext?, id: Int): OkHttpRequestParams {
        // id is sent under the key projectId.
        params = getBaseParams(context)
        params.addBodyParameter("projectId", id)
        return params
    }
    // endregion

    // region 口语笔试获取评测问题列表数据
    fun oralTaskQuestionParam(context: HttpCycleContext?, id: Int, userId: Int): OkHttpRequestParams {
        // userId is sent as userRecordId, and only when it is not 0.
        params = getBaseParams(context)
        params.addBodyParameter("projectId", id)
        if(userId != 0) params.addBodyParameter("userRecordId", userId)
        return params
    }
    // endregion

    //region 口语笔试保存本次笔试记录
    fun oralSaveRecordParam(context: HttpCycleContext?, id: Int): OkHttpRequestParams {
        // id is sent under the key userRecordId.
        params = getBaseParams(context)
        params.addBodyParameter("userRecordId", id)
        return params
    }
    //endregion

    //region 口语笔试答案记录
    fun oralSaveSceneParam(context: HttpCycleContext?, id: Int, questionUrl: String,
        answerContent: String, answerUrl: String, timeCost: Int): OkHttpRequestParams {
        // The keys are renamed: questionUrl becomes questionVoice, answerContent becomes answer,
        // answerUrl becomes answerVoice and timeCost becomes answerLength. All are always sent,
        // then applicationJson() is called.
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.addBodyParameter("questionVoice", questionUrl)
        params.addBodyParameter("answer", answerContent)
        params.addBodyParameter("answerVoice", answerUrl)
        params.addBodyParameter("answerLength", timeCost)
        params.applicationJson()
        return params
    }
    //endregion

    //region 获取应用ID以及所属菜单名称
    fun getAppIdParams(context: HttpCycleContext?): OkHttpRequestParams {
        // Adds no field beyond the base parameters.
        params = getBaseParams(context)
        return params
    }

    //region 获取应用ID以及所属菜单名称
    fun getAppIdGreetingParams(context: HttpCycleContext?, appId: Int): OkHttpRequestParams {
        // appId is added only when it is not 0.
        params = getBaseParams(context)
        if(appId != 0) params.addBodyParameter("appId", appId)
        return params
    }

    fun getRateMsgParams(context: HttpCycleContext?, json: String): OkHttpRequestParams {
        // The caller's json string is sent unchanged.
        params = getBaseParams(context)
        params.applicationStringJson(json)
        return params
    }

    //region 获取月度学分详情
    fun getUserCreditByMonthParams(context: HttpCycleContext?, type: Int, month: String): OkHttpRequestParams {
        // month is sent only when type is 2; for any other type the month string is ignored, even
        // when it is not empty.
        params = getBaseParams(context)
        params.addBodyParameter("type", type)
        if(type == 2) params.addBodyParameter("month", month)
        params.applicationJson()
        return params
    }
    //endregion

    //region 根据liveStatus获取用户活动列表
    fun getUserActivityListParams(context: HttpCycleContext?, liveStatus: Int, needSquare: Boolean): OkHttpRequestParams {
        // A liveStatus of -1 leaves that field out. needSquare true adds isSquare=1, while false
        // adds no key rather than a 0.
        params = getBaseParams(context)
        if(liveStatus != -1) params.addBodyParameter("liveStatus", liveStatus)
        if(needSquare) params.addBodyParameter("isSquare", 1)
        return params
    }
    //endregion

    //region 根据id获取所有活动详细信息
    fun getUserActivityIdParams(context: HttpCycleContext?, activityId: Int): OkHttpRequestParams {
        // activityId is sent under the key id, while getUserActivityIdPowerParams uses the key
        // activityId.
        params = getBaseParams(context)
        params.addBodyParameter("id", activityId)
        return params
    }
    //endregion

    //region 获取用户该活动权限
    fun getUserActivityIdPowerParams(context: HttpCycleContext?, activityId: Int): OkHttpRequestParams {
        // activityId is sent under its own name, with no check.
        params = getBaseParams(context)
        params.addBodyParameter("activityId", activityId)
        return params
    }
    //endregion

    //region 获取我的具体岗位里程碑任务详情
    fun getMapJobWorkParams(context: HttpCycleContext?, mapId: Int, sequenceId: Int): OkHttpRequestParams {
        // mapId is sent under id, and a sequenceId of -1 leaves that field out.
        params = getBaseParams(context)
        params.addBodyParameter("id", mapId)
        if(sequenceId != -1) params.addBodyParameter("sequenceId", sequenceId)
        params.applicationJson()
        return params
    }
    //endregion

    //region 我要加入方案
    fun joinMapSchemeParams(context: HttpCycleContext?, mapId: Int): OkHttpRequestParams {
        // mapId is sent under the key postId.
        params = getBaseParams(context)
        params.addBodyParameter("postId", mapId)
        params.applicationJson()
        return params
    }
    //endregion

    //region 获取我的分配岗位
    fun getUserJobParams(context: HttpCycleContext?): OkHttpRequestParams {
        // Adds no field beyond the base parameters.
        params = getBaseParams(context)
        return params
    }
    //endregion

    //region 获取我的岗位列表程碑
    fun getUserMapSequenceParams(context: HttpCycleContext?, sequenceId: Int): OkHttpRequestParams {
        // A sequenceId of -1 sends no field beyond the base parameters.
        params = getBaseParams(context)
        if(sequenceId != -1) params.addBodyParameter("sequenceId", sequenceId)
        return params
    }
    //endregion

    //region 获取我的成长报告气泡图
    fun getMapGrowthReportParams(context: HttpCycleContext?, mapPostId: Int): OkHttpRequestParams {
        // userId comes from LoginUtils.getCachedUserId() at call time, not from the caller.
        params = getBaseParams(context)
        params.addBodyParameter("postId", mapPostId)
        params.addBodyParameter("userId", LoginUtils.getCachedUserId())
        params.applicationJson()
        return params
    }
    //endregion

    //region 获取我参与过的课程活动
    fun getLiveCustomParams(context: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(context)
        return params
    }
    //endregion

    //region 岗位是否展示报告
    fun getMapLevelListParams(context: HttpCycleContext?, pageNumber: Int, pageSize: Int, mapName: String,
        isOpened: Int): OkHttpRequestParams {
        // mapName is added only when it is not empty, and isOpened goes out as isComplete unless
        // it is -1. The overload below, which takes only a mapId, shares this name and is chosen
        // by its argument types.
        params = getBaseParams(context)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        if(mapName.isNotEmpty()) params.addBodyParameter("mapName", mapName)
        if(isOpened != -1) params.addBodyParameter("isComplete", isOpened)
        params.applicationJson()
        return params
    }
    //endregion

    //region 获取岗位等级列表
    fun getMapLevelListParams(context: HttpCycleContext?, mapId: Int): OkHttpRequestParams {
        // This overload sends only mapId, then calls applicationJson().
        params = getBaseParams(context)
        params.addBodyParameter("mapId", mapId)
        params.applicationJson()
        return params
    }
    //endregion

    //region 获取岗位等级内成员列表
    fun getMapLevelDetailParams(context: HttpCycleContext?, levelId: Int): OkHttpRequestParams {
        // levelId is sent with no check, then applicationJson() is called.
        params = getBaseParams(context)
        params.addBodyParameter("levelId", levelId)
        params.applicationJson()
        return params
    }
    //endregion

    //region 弹出学生列表新增方法
    fun addMapLevelStudentParams(context: HttpCycleContext?, postId: Int, levelId: Int,
        studentList: MutableList<Int>): OkHttpRequestParams {
        // postId is sent as mapId, and studentList as userIdList. All three values go into one map
        // that GsonUtils.toJson turns into the whole JSON payload.
        params = getBaseParams(context)
        val map = HashMap<String, Any>()
        map["mapId"] = postId
        map["levelId"] = levelId
        map["userIdList"] = studentList
        params.applicationStringJson(GsonUtils.toJson(map))
        return params
    }
    //endregion

    //region 获取学生报告
    fun getMapLevelStudentReportParams(context: HttpCycleContext?, postId: Int, levelId: Int): OkHttpRequestParams {
        // postId is sent as mapId, and userId is read from the login cache rather than passed in.
        params = getBaseParams(context)
        params.addBodyParameter("mapId", postId)
        params.addBodyParameter("levelId", levelId)
        params.addBodyParameter("userId", LoginUtils.getCachedUserId())
        params.applicationJson()
        return params
    }
    //endregion

    //region 获取岗位等级信息
    fun getMapLevelDetailInfoParams(context: HttpCycleContext?, mapId: Int): OkHttpRequestParams {
        // mapId is sent under the key id.
        params = getBaseParams(context)
        params.addBodyParameter("id", mapId)
        params.applicationJson()
        return params
    }
    //endregion

    //region 获取表单提交信息（考核、答题）
    fun getTemplateSubmitInfoParams(context: HttpCycleContext?, submitId: Int, userId: String?, templateType: Int): OkHttpRequestParams {
        // submitId is sent as templateId and templateType as bizTemplateId. userId is added only
        // when it is neither null nor empty.
        params = getBaseParams(context)
        params.addBodyParameter("templateId", submitId)
        if(!userId.isNullOrEmpty()) params.addBodyParameter("userId", userId)
        params.addBodyParameter("bizTemplateId", templateType)
        return params
    }
    //endregion

    //region 课程（培训）相关接口参数：课程模块的 service/*.action 请求，分页字段为 page.pageNumber / page.pageSize
    fun getTrainingLabelByEnp(context: HttpCycleContext?): OkHttpRequestParams {
        // Adds no field beyond the base parameters.
        params = getBaseParams(context)
        return params
    }

    /**
     * The nullable navId is handed to addBodyParameter as is, with no null check.
     */
    fun getTrainingLabelByNavId(context: HttpCycleContext?, navId: String?): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("navId", navId)
        return params
    }

    /**
     * The page size is fixed at 20 whatever the caller wants, and page goes out under
     * page.pageNumber.
     */
    fun getTrainingByNavId(context: HttpCycleContext?, navId: String?, page: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("navId", navId)
        params.addBodyParameter("page.pageNumber", page)
        params.addBodyParameter("page.pageSize", 20)
        return params
    }

    /**
     * Uses the same fixed page size of 20 as getTrainingByNavId, but filters by labelId.
     */
    fun getTrainingByLabelIdByPage(context: HttpCycleContext?, labelId: String?, page: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("labelId", labelId)
        params.addBodyParameter("page.pageNumber", page)
        params.addBodyParameter("page.pageSize", 20)
        return params
    }

    /**
     * Adds no field beyond the base parameters.
     */
    fun getTrain(context: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(context)
        return params
    }

    /**
     * A page number or size of 0 leaves that field out, so the server's own paging applies.
     */
    fun getCollect(context: HttpCycleContext?, page: Int, pageSize: Int): OkHttpRequestParams {
        // Negative values are left out too, because both checks test for a value above 0. For
        // example, page 2 with pageSize 0 gives only page.pageNumber=2.
        params = getBaseParams(context)
        if (page > 0) params.addBodyParameter("page.pageNumber", page)
        if (pageSize > 0) params.addBodyParameter("page.pageSize", pageSize)
        return params
    }

    /**
     * Adds no paging field and nothing beyond the base parameters.
     */
    fun getHistoryByPage(context: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(context)
        return params
    }

    /**
     * courseId is sent under the key trainingId, the same mapping used by updateCollect and
     * updateHistory.
     */
    fun getTrainingCollectState(context: HttpCycleContext?, courseId: String?): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("trainingId", courseId)
        return params
    }

    /**
     * Has the same body as getTrainingCollectState, with courseId sent as trainingId.
     */
    fun updateCollect(context: HttpCycleContext?, courseId: String?): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("trainingId", courseId)
        return params
    }

    /**
     * Has the same body as getTrainingCollectState, with courseId sent as trainingId.
     */
    fun updateHistory(context: HttpCycleContext?, courseId: String?): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("trainingId", courseId)
        return params
    }

    /**
     * The ids string is sent as given; any joining of several ids into one string is left to the
     * caller.
     */
    fun delMessage(context: HttpCycleContext?, ids: String?): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("ids", ids)
        return params
    }

    /**
     * The nullable category is passed through with no check.
     */
    fun getUserMessageByTrainingPage(context: HttpCycleContext?, category: String?): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("category", category)
        return params
    }

    /**
     * The nullable trainingId is passed through with no check.
     */
    fun getTrainingChapter(context: HttpCycleContext?, trainingId: String?): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("trainingId", trainingId)
        return params
    }

    /**
     * All five Int values are sent unconditionally, so 0 values go out as 0.
     */
    fun updateUserTrainingChapter(context: HttpCycleContext?, trainingId: Int, chapterId: Int, attachId: Int, isVideo: Int, playSize: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("trainingId", trainingId)
        params.addBodyParameter("chapterId", chapterId)
        params.addBodyParameter("attachId", attachId)
        params.addBodyParameter("isVideo", isVideo)
        params.addBodyParameter("playSize", playSize)
        return params
    }

    /**
     * All three values are nullable strings, including score, and are passed through with no
     * check.
     */
    fun updateUserChapterPaper(context: HttpCycleContext?, trainingId: String?, paperId: String?, score: String?): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("trainingId", trainingId)
        params.addBodyParameter("paperId", paperId)
        params.addBodyParameter("score", score)
        return params
    }

    /**
     * courseId is sent as trainingId, and all four values are always present.
     */
    fun updateOldTrainingProgress(context: HttpCycleContext?, courseId: Int, type: Int, attachId: Int, playSize: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("trainingId", courseId)
        params.addBodyParameter("type", type)
        params.addBodyParameter("attachId", attachId)
        params.addBodyParameter("playSize", playSize)
        return params
    }

    /**
     * courseId is sent under the key trainingId.
     */
    fun getAttachProgress(context: HttpCycleContext?, courseId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("trainingId", courseId)
        return params
    }

    /**
     * materialId is sent with no check.
     */
    fun getMaterialDetailInfoParam(context: HttpCycleContext?, materialId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("materialId", materialId)
        return params
    }

    /**
     * All four values are always sent, unlike saveMaterialDetailInfoParam, which drops values of 0
     * or less.
     */
    fun updateMaterialDetailInfoParam(context: HttpCycleContext?, id: Int, materialId: Int, stars: Int, isLike: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        params.addBodyParameter("materialId", materialId)
        params.addBodyParameter("stars", stars)
        params.addBodyParameter("isLike", isLike)
        return params
    }

    /**
     * The nullable id string is sent under id with no check.
     */
    fun getMaterialListParam(context: HttpCycleContext?, id: String?): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        return params
    }
    //endregion

    // region 直播课堂
    @JvmStatic
    fun updateTrainingStatusById(context: HttpCycleContext?, id: String): OkHttpRequestParams {
        // @JvmStatic lets Java code call this as a static method on LiveParamSet. The builders
        // without it need LiveParamSet.INSTANCE when called from Java.
        params = getBaseParams(context)
        params.addBodyParameter("id", id)
        return params
    }

    @JvmStatic
    fun getPaperByTrainingIdByPage(context: HttpCycleContext?, pageNumber: Int, pageSize: Int, trainingId: String): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("trainingId", trainingId)
        return params
    }
    // endregion
}
