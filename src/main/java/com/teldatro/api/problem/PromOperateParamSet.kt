/*
 * Builds the request parameter objects for problem-related calls: details, forwarding, comments,
 * handling results, creation, extensions, drafts, tags and statistics queries. Each builder
 * replaces the inherited params field with getBaseParams(), adds its fields and returns that same
 * object. There are two body styles. Some builders add form fields one at a time with
 * addBodyParameter. Others assemble a fastjson JSONObject or JSONArray and hand it to
 * applicationJson or applicationJsonArray. Most optional inputs are left out when null, blank or
 * empty rather than sent empty, and media or attachment lists travel as JSON text inside a single
 * field.
 */
package com.teldatro.api.problem

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.AttachmentInfo
import com.teldatro.model.problem.LogsBean
import com.teldatro.model.problem.MentionedUser
import com.teldatro.model.problem.Option
import com.teldatro.model.problem.ProblemCreateInfoBean
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.problem.VideoAndImgAttach
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils

/**
 * A singleton, so every method writes the one params field inherited from BaseHttpParamsSet,
 * reassigning it on entry before filling it.
 */
object PromOperateParamSet : BaseHttpParamsSet() {
    /**
     * Form request for a problem's details in a department and shop view. dbViewShopId is always
     * sent, including 0, while problemId is added only when non-empty, so the default null leaves
     * the key out entirely.
     */
    fun showDetails(httpCycleContext: HttpCycleContext?, deptId: String?, dbViewShopId: Int, problemId : String? = null): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("deptId", deptId)
        params.addBodyParameter("dbViewShopId", dbViewShopId)
        if (!TextUtils.isEmpty(problemId)) {
            params.addBodyParameter("problemId", problemId)
        }
        return params
    }


    /**
     * Form request that forwards one or more problems. Every argument is optional and skipped when
     * blank, and the message text travels under the key messages. copyUserIds doubles as a switch:
     * the exact text "all" sends isAtAll=1 and no copy list. For example "all" yields isAtAll=1
     * with no copyUserIds, while "3,5" yields copyUserIds=3,5 and no isAtAll.
     */
    fun postForward(httpCycleContext: HttpCycleContext?, mProblemIds: String?, message: String?, forwardUserId: String?, copyUserIds: String?): OkHttpRequestParams {
        params = getBaseParams()
        if (!StringUtils.isBlank(mProblemIds)) {
            params.addBodyParameter("problemIds", mProblemIds)
        }
        if (!StringUtils.isBlank(message)) {
            params.addBodyParameter("messages", message)
        }
        if (!StringUtils.isBlank(forwardUserId)) {
            params.addBodyParameter("forwardUserId", forwardUserId)
        }
        if (!StringUtils.isBlank(copyUserIds)) {
            if (copyUserIds == "all") {
                params.addBodyParameter("isAtAll", 1)
            } else {
                params.addBodyParameter("copyUserIds", copyUserIds)
            }
        }
        return params
    }

    /**
     * Form request to reassign a problem's handler. problemId is always sent, and a null
     * mHandlerId omits handlerId rather than sending an empty value.
     */
    fun handlerChangeParam(httpCycleContext: HttpCycleContext?, mProblemId: Int, mHandlerId: Int?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("problemId", mProblemId)
        if (mHandlerId != null) {
            params.addBodyParameter("handlerId", mHandlerId)
        }
        return params
    }

    /**
     * Form request that identifies the problem to delete by its numeric id.
     */
    fun deleteProblemParam(httpCycleContext: HttpCycleContext?, mProblemId: Int): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("problemId", mProblemId)
        return params
    }

    /**
     * Form request that posts a comment on a problem. Media go as one fastjson array string under
     * videoAndImgAttachStr, and only when the list is non-empty. Mentioned users are reduced to
     * their ids joined by commas, so users with ids 3 and 7 yield mentionedUserIds=3,7. A null or
     * empty list sends no mentionedUserIds key.
     */
    fun submitCommentToServer(httpCycleContext: HttpCycleContext?, mProblemId: String?, msg: String?, list: List<ProblemPicVideoBean>?, mentionedUser: List<MentionedUser>? ): OkHttpRequestParams {
        params = getBaseParams()
        if (!StringUtils.isBlank(mProblemId)) {
            params.addBodyParameter("problemId", mProblemId)
        }
        if (!ListUtils.isEmpty(list)) {
            params.addBodyParameter("videoAndImgAttachStr", JSON.toJSONString(list))
        }
        if (!TextUtils.isEmpty(msg)) {
            params.addBodyParameter("message", msg)
        }
        if (mentionedUser != null && mentionedUser.isNotEmpty()) {
            val s = mentionedUser.joinToString(",") { it.id.toString() } // 转入string
            params.addBodyParameter("mentionedUserIds", s)
        }
        return params
    }

    /**
     * Form request for a single problem. It also puts an explicit Content-Type header of
     * application/x-www-form-urlencoded on the params before adding the optional problemId.
     */
    fun getSingleProblem(httpCycleContext: HttpCycleContext?, mProblemId: String?): OkHttpRequestParams {
        params = getBaseParams()
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")
        if (!StringUtils.isBlank(mProblemId)) {
            params.addBodyParameter("problemId", mProblemId)
        }
        return params
    }

    /**
     * Form request carrying only the optional problemId; a blank id produces a request with just
     * the base parameters.
     */
    fun getRejectClaim(httpCycleContext: HttpCycleContext?, mProblemId: String?): OkHttpRequestParams {
        params = getBaseParams()
        if (!StringUtils.isBlank(mProblemId)) {
            params.addBodyParameter("problemId", mProblemId)
        }
        return params
    }

    /**
     * Form request that submits a handling or evaluation result. status and ansyc=1 are always
     * sent, and the other fields appear only when non-empty. skipAiCheck uses -1 to mean not
     * given, so the default omits it while 0 or 1 is sent as is. option, when present, is
     * serialized by fastjson into one JSON string field.
     */
    fun submitToServer(httpCycleContext: HttpCycleContext?, mProblemId: String?, mEvaluationStatus: Int, content: String?, list: List<ProblemPicVideoBean>?,
                       aiType: String?, reasonType: String?, aiReasonDesc: String?, tags: String?, okDetailIds : String? = "", claimBackScore : String? = "", skipAiCheck: Int = -1, option: Option? = null): OkHttpRequestParams {
        params = getBaseParams()

        if (!StringUtils.isBlank(mProblemId)) {
            params.addBodyParameter("problemId", mProblemId)
        }
        // status has no sentinel, so 0 is sent like any other value.
        params.addBodyParameter("status", mEvaluationStatus)
        if (!ListUtils.isEmpty(list)) {
            params.addBodyParameter("videoAndImgAttachStr", JSON.toJSONString(list))
        }
        if (!StringUtils.isBlank(content)) {
            params.addBodyParameter("content", content)
        }
        if (!TextUtils.isEmpty(aiType)) {
            params.addBodyParameter("aiType", aiType)
        }
        if (!TextUtils.isEmpty(reasonType)) {
            params.addBodyParameter("reasonType", reasonType)
        }
        if (!TextUtils.isEmpty(aiReasonDesc)) {
            params.addBodyParameter("aiReasonDesc", aiReasonDesc)
        }
        params.addBodyParameter("ansyc", 1)
        if (skipAiCheck != -1) {
            params.addBodyParameter("skipAiCheck", skipAiCheck)
        }
        if (!TextUtils.isEmpty(tags)) {
            params.addBodyParameter("tags", tags)
        }
        // okDetailIds is nested under claimBackScore and is sent only when claimBackScore is also
        // non-blank. For example claimBackScore "" with okDetailIds "12" sends neither key, while
        // "5" with "12" sends both.
        if (!StringUtils.isBlank(claimBackScore)) {
            params.addBodyParameter("claimBackScore", claimBackScore)
            if (!StringUtils.isBlank(okDetailIds)) {
                params.addBodyParameter("okDetailIds", okDetailIds)
            }
        }

        if (option != null) {
            params.addBodyParameter("option", JSON.toJSONString(option))
        }
        return params
    }


    /**
     * Form request like submitToServer but with fixed AI handling. skipAiCheck is always 1, and
     * there are no aiType, reasonType or option fields. It adds reformBackScore when non-blank and
     * a fastjson-serialized attachment list when non-empty.
     */
    fun newSubmitToServer(httpCycleContext: HttpCycleContext?, mProblemId: String?, mEvaluationStatus: Int, content: String?, list: List<ProblemPicVideoBean>?
                       , tags: String?, reformBackScore : String?, attachment: List<AttachmentInfo>?): OkHttpRequestParams {
        params = getBaseParams()

        if (!StringUtils.isBlank(mProblemId)) {
            params.addBodyParameter("problemId", mProblemId)
        }

        params.addBodyParameter("status", mEvaluationStatus)
        if (!ListUtils.isEmpty(list)) {
            params.addBodyParameter("videoAndImgAttachStr", JSON.toJSONString(list))
        }

        if (!StringUtils.isBlank(content)) {
            params.addBodyParameter("content", content)
        }

        if (!StringUtils.isBlank(reformBackScore)) {
            params.addBodyParameter("reformBackScore", reformBackScore)
        }

        params.addBodyParameter("ansyc", 1)
        params.addBodyParameter("skipAiCheck", 1)
        if (!TextUtils.isEmpty(tags)) {
            params.addBodyParameter("tags", tags)
        }

        if (!ListUtils.isEmpty(attachment)) {
            params.addBodyParameter("attachment", JSON.toJSONString(attachment))
        }

        return params
    }

    /**
     * Form request for problem content with media, optional attachments and an optional option.
     * skipAiCheck is nullable with -1 as its default and is sent only when it is neither null nor
     * -1. A caller passing 0 therefore gets skipAiCheck=0, while leaving it out sends nothing.
     */
    fun configServer(httpCycleContext: HttpCycleContext?, mProblemId: String?, content: String?, list: List<ProblemPicVideoBean>?,
                     attachment: List<AttachmentInfo>? = null, skipAiCheck: Int? = -1, option: Option? = null): OkHttpRequestParams {
        params = getBaseParams()
        if (!StringUtils.isBlank(mProblemId)) {
            params.addBodyParameter("problemId", mProblemId)
        }
        if (!ListUtils.isEmpty(list)) {
            params.addBodyParameter("videoAndImgAttachStr", JSON.toJSONString(list))
        }
        if (!StringUtils.isBlank(content)) {
            params.addBodyParameter("content", content)
        }

        // The null test smart-casts skipAiCheck to Int so it can be passed to addBodyParameter,
        // and -1 is the marker for not set.
        if (skipAiCheck != -1 && skipAiCheck != null) {
            skipAiCheck.let {
                params.addBodyParameter("skipAiCheck", it)
            }
        }

        if (option != null) {
            params.addBodyParameter("option", JSON.toJSONString(option))
        }

        if (!ListUtils.isEmpty(attachment)) {
            params.addBodyParameter("attachment", JSON.toJSONString(attachment))
        }

        return params
    }

    /**
     * Overload of configServer that carries claim data instead of skipAiCheck. claimBackScore and
     * okDetailIds are independent here, each sent when non-blank, whereas submitToServer sends
     * okDetailIds only together with claimBackScore. times is added only when neither null nor
     * empty.
     */
    fun configServer(httpCycleContext: HttpCycleContext?, mProblemId: String?, content: String?, list: List<ProblemPicVideoBean>?, okDetailIds: String?,
                     claimBackScore: String?, attachment: List<AttachmentInfo>?, option: Option? = null, times: String? = null): OkHttpRequestParams {
        params = getBaseParams()
        if (!StringUtils.isBlank(mProblemId)) {
            params.addBodyParameter("problemId", mProblemId)
        }
        if (!ListUtils.isEmpty(list)) {
            params.addBodyParameter("videoAndImgAttachStr", JSON.toJSONString(list))
        }
        if (!StringUtils.isBlank(content)) {
            params.addBodyParameter("content", content)
        }
        if (!StringUtils.isBlank(claimBackScore)) {
            params.addBodyParameter("claimBackScore", claimBackScore)
        }
        if (!StringUtils.isBlank(okDetailIds)) {
            params.addBodyParameter("okDetailIds", okDetailIds)
        }

        if (option != null) {
            params.addBodyParameter("option", JSON.toJSONString(option))
        }

        if (!times.isNullOrEmpty()) {
            params.addBodyParameter("times", times)
        }

        if (!ListUtils.isEmpty(attachment)) {
            params.addBodyParameter("attachment", JSON.toJSONString(attachment))
        }

        return params
    }

    /**
     * Variant of configServer whose hasDetail flag controls okDetailIds. syncContent appears only
     * as true, since false adds nothing. attachment and syncContent come after parameters with
     * defaults and have no defaults themselves, so callers must pass them by name or supply every
     * argument in order.
     */
    fun configServerHasDetail(httpCycleContext: HttpCycleContext?, mProblemId: String?, content: String?, list: List<ProblemPicVideoBean>?,
                              okDetailIds: String?, hasDetail: Boolean, claimBackScore: String?, option: Option? = null, times: String? = null, attachment: List<AttachmentInfo>?, syncContent: Boolean): OkHttpRequestParams {
        params = getBaseParams()
        if (!StringUtils.isBlank(mProblemId)) {
            params.addBodyParameter("problemId", mProblemId)
        }
        if (!ListUtils.isEmpty(list)) {
            params.addBodyParameter("videoAndImgAttachStr", JSON.toJSONString(list))
        }
        if (!StringUtils.isBlank(content)) {
            params.addBodyParameter("content", content)
        }
        if (!StringUtils.isBlank(claimBackScore)) {
            params.addBodyParameter("claimBackScore", claimBackScore)
        }
        // With hasDetail true, okDetailIds is sent whatever its value. For example okDetailIds ""
        // with hasDetail true sends an empty okDetailIds, and with hasDetail false the key is left
        // out.
        if (hasDetail) {
            params.addBodyParameter("okDetailIds", okDetailIds)
        } else {
            if (!StringUtils.isBlank(okDetailIds)) {
                params.addBodyParameter("okDetailIds", okDetailIds)
            }
        }

        if (option != null) {
            params.addBodyParameter("option", JSON.toJSONString(option))
        }

        if (times.isNullOrEmpty().not()) {
            params.addBodyParameter("times", times)
        }

        if (ListUtils.isEmpty(attachment).not()) {
            params.addBodyParameter("attachment", JSON.toJSONString(attachment))
        }

        if (syncContent) {
            params.addBodyParameter("syncContent", true)
        }

        return params
    }

    /**
     * Form request for a problem's AI data; a blank id leaves only the base parameters.
     */
    fun getProblemAi(httpCycleContext: HttpCycleContext?, mProblemId: String?): OkHttpRequestParams{
        params = getBaseParams()
        if (!StringUtils.isBlank(mProblemId)) {
            params.addBodyParameter("problemId", mProblemId)
        }
        return params
    }

    /**
     * Form request for a batch review. problemIds and result are always added, problemIds even
     * when null, while media and content are optional.
     */
    fun dealWaitCheckBatch(httpCycleContext: HttpCycleContext?, problemIds : String?, result : Int, content : String?, list: List<ProblemPicVideoBean>?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("problemIds", problemIds)
        params.addBodyParameter("result", result)
        // 视频和图片
        if (!ListUtils.isEmpty(list)) {
            params.addBodyParameter("videoAndImgAttachStr", JSON.toJSONString(list))
        }

        if (!TextUtils.isEmpty(content)) {
            params.addBodyParameter("content", content)
        }

        return params
    }

    /**
     * Form request keyed by one id; the id is passed through even when null.
     */
    fun getMaterialById(httpCycleContext: HttpCycleContext?, id : String?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * Form request keyed by a numeric id, always sent.
     */
    fun getTrainingById(httpCycleContext: HttpCycleContext?, id : Int): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * Form request asking about study completion for a numeric problemId, always sent.
     */
    fun isCompleteStudy(httpCycleContext: HttpCycleContext?, problemId : Int): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("problemId", problemId)
        return params
    }


    /**
     * Form request that creates one problem from flat fields. isAtAll and copyUserIds are
     * exclusive. isAtAll=1 sends only isAtAll and drops copyUserIds, and any other value sends
     * copyUserIds when non-empty and no isAtAll at all. sourceType, deptId, endTime, videoTime,
     * problemName and dealUserIds are always added, the nullable ones even when null. The
     * remaining text fields are added only when non-empty.
     */
    fun saveProblem(httpCycleContext: HttpCycleContext?, reviewerId: String?, isAtAll: Int, copyUserIds: String?,
                    videoAndImgAttachStr: String?, detailedRuleIds: String?, sourceType: Int, problemClassifyId: String?, deptId: Int, description: String?, endTime: String, videoTime: String?
    , problemName : String?, dealUserIds : String?): OkHttpRequestParams {
        params = getBaseParams()
        if (!TextUtils.isEmpty(reviewerId)) {
            params.addBodyParameter("reviewerId", reviewerId)
        }
        if (isAtAll == 1) {
            params.addBodyParameter("isAtAll", isAtAll)
        } else {
            if (!TextUtils.isEmpty(copyUserIds)) {
                params.addBodyParameter("copyUserIds", copyUserIds)
            }
        }
        if (!TextUtils.isEmpty(videoAndImgAttachStr)) {
            params.addBodyParameter("videoAndImgAttachStr", videoAndImgAttachStr)
        }
        if (!TextUtils.isEmpty(detailedRuleIds)) {
            params.addBodyParameter("detailedRuleIds", detailedRuleIds)
        }
        params.addBodyParameter("sourceType", sourceType)
        if (!TextUtils.isEmpty(problemClassifyId)) {
            params.addBodyParameter("problemClassifyId", problemClassifyId)
        }
        params.addBodyParameter("deptId", deptId)
        if (!TextUtils.isEmpty(description)) {
            params.addBodyParameter("description", description)
        }
        params.addBodyParameter("endTime", endTime)
        params.addBodyParameter("videoTime", videoTime)
        params.addBodyParameter("problemName", problemName)
        params.addBodyParameter("dealUserIds", dealUserIds)
        return params
    }


    /**
     * Form request for the checking user of a problem classification in a department; both values
     * are non-null and always sent.
     */
    fun getCheckUser(httpCycleContext: HttpCycleContext?, problemClassifyId : String, deptId : Int): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("problemClassifyId", problemClassifyId)
        params.addBodyParameter("deptId", deptId)
        return params
    }

    /**
     * JSON request built by string templating and then parsed by fastjson. problemClassifyId is
     * inserted unquoted and deptId inside brackets, so "5" and "1,2" give
     * {"problemClassifyId":5,"deptId":[1,2]}. The inputs must therefore be valid JSON fragments. A
     * null problemClassifyId becomes the literal null, and malformed text makes parseObject fail.
     */
    fun getUsersForProblem(httpCycleContext: HttpCycleContext?, problemClassifyId : String?, deptId : String): OkHttpRequestParams {
        params = getBaseParams()
        val jsonObject = JSONObject.parseObject(("{\"problemClassifyId\":$problemClassifyId,\"deptId\":[$deptId]}"))
        params.applicationJson(jsonObject)
        return params
    }



    /**
     * JSON request that creates several problems at once. When checkTaskId is non-empty, each bean
     * in the caller's list has its checktaskId overwritten with that id converted to Int. A
     * non-numeric id throws NumberFormatException from toInt. The list is then serialized with
     * Gson, wrapped under createProblemDoList and parsed back into a fastjson JSONObject.
     */
    fun saveProblem(httpCycleContext: HttpCycleContext?, list: MutableList<ProblemCreateInfoBean>, checkTaskId: String?): OkHttpRequestParams {
        params = getBaseParams()
        if (!TextUtils.isEmpty(checkTaskId)) {
            for (bean in list) {
                bean.checktaskId = checkTaskId?.toInt()
            }
        }

        // The key createProblemDoList is unquoted, so this parse relies on fastjson accepting
        // unquoted field names.
        val jsonObject = JSONObject.parseObject("{createProblemDoList:${GsonUtils.toJson(list)}}")
        params.applicationJson(jsonObject)

        return params
    }

/**
 * Form request for one page of data-management records; pageNumber and pageSize are sent as given
 * without a range check.
 */
fun getDataManage(httpCycleContext: HttpCycleContext?, pageNumber : Int, pageSize : Int): OkHttpRequestParams {
    params = getBaseParams()
    params.addBodyParameter("pageNumber", pageNumber)
    params.addBodyParameter("pageSize", pageSize)
    return params
}


    /**
     * Form request that deletes a data-management record by numeric id.
     */
    fun deleteDataManage(httpCycleContext: HttpCycleContext?, id : Int): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("id", id)
        return params
    }


    /**
     * Form request asking for a deadline extension. All four fields are sent unconditionally, so a
     * null problemId, checkerId or reason is passed to addBodyParameter as it is.
     */
    fun createProblemExtend(httpCycleContext: HttpCycleContext?, problemId : String?, checkerId : String?, reason : String?, newEndTime : String): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("problemId", problemId)
        params.addBodyParameter("checkerId", checkerId)
        params.addBodyParameter("reason", reason)
        params.addBodyParameter("newEndTime", newEndTime)
        return params
    }

    /**
     * Form request about extension state for a problem; problemId is sent even when null.
     */
    fun extendCheck(httpCycleContext: HttpCycleContext?, problemId: String?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("problemId", problemId)
        return params
    }

    /**
     * Returns just the base parameters; nothing specific to this call is added.
     */
    fun getAccessToken(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams()
        return params
    }

    /**
     * JSON request with a single boolean field, for example {"all":true}.
     */
    fun getTag(httpCycleContext: HttpCycleContext?, all: Boolean): OkHttpRequestParams {
        params = getBaseParams()
        val json = JSONObject()
        json["all"] = all
        params.applicationJson(json)
        return params
    }


    /**
     * JSON request that creates or updates a tag, and one of the builders without an
     * HttpCycleContext parameter. id and name are each added only when non-null, so saveTag(null,
     * "x") sends just {"name":"x"}. An empty string is still sent because only null is checked.
     */
    fun saveTag(id: String?, name: String?): OkHttpRequestParams {
        params = getBaseParams()
        val json = JSONObject()
        if (id != null) json["id"] = id
        if (name != null) json["name"] = name
        params.applicationJson(json)
        return params
    }
    /**
     * Form request for a problem's source type by numeric problemId.
     */
    fun getProblemSorceType(httpCycleContext: HttpCycleContext?, problemId : Int): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("problemId", problemId)
        return params
    }

    /**
     * Form request for one extension audit record by id.
     */
    fun getProblemDeferAuditDetail(httpCycleContext: HttpCycleContext?, id : Int): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * Form request that acts on an extension record. id and operateType are always sent, and
     * remarks and newEndTime only when non-empty.
     */
    fun operateExtend(httpCycleContext: HttpCycleContext?, id: Int, operateType: Int, remarks: String?, newEndTime: String?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("id", id)
        params.addBodyParameter("operateType", operateType)
        if (!TextUtils.isEmpty(remarks)) {
            params.addBodyParameter("remarks", remarks)
        }
        if (!TextUtils.isEmpty(newEndTime)) {
            params.addBodyParameter("newEndTime", newEndTime)
        }
        return params
    }

    /**
     * Returns only the base parameters for the extension count query.
     */
    fun getProblemExtendCount(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams()
        return params
    }

    /**
     * Form request for merged problems, paged by index and num. problemIds takes priority: when it
     * is non-empty, id is not sent. Only an empty problemIds falls back to id, even if id is null.
     */
    fun getMergeProblem(httpCycleContext: HttpCycleContext?, id: String?, problemIds: String?, index: Int, num: Int): OkHttpRequestParams {
        params = getBaseParams()
        if (!TextUtils.isEmpty(problemIds)) {
            params.addBodyParameter("problemIds", problemIds)
        } else {
            params.addBodyParameter("id", id)
        }
        params.addBodyParameter("index", index)
        params.addBodyParameter("num", num)
        return params
    }


    /**
     * Form request for plan task names, paged under the keys pageNum and pageSize; storePlanName
     * filters only when non-empty.
     */
    fun getPlanTaskName(httpCycleContext: HttpCycleContext?, storePlanName: String?, pageNum: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams()
        if (!TextUtils.isEmpty(storePlanName)) {
            params.addBodyParameter("storePlanName", storePlanName)
        }
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }


    /**
     * Form request for inspection capture records. The pageNum argument is sent under the key
     * pageNumber, and queryChild=0 and sourceType=1 are fixed for every call.
     */
    fun getInspectionCapture(httpCycleContext: HttpCycleContext?, name: String?, pageNum: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams()
        if (!TextUtils.isEmpty(name)) {
            params.addBodyParameter("name", name)
        }
        params.addBodyParameter("pageNumber", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("queryChild", 0)
        params.addBodyParameter("sourceType", 1)
        return params
    }


    /**
     * JSON request built from a template and parsed by fastjson. itemIds goes inside brackets, and
     * deptId and sourceType are unquoted, so itemIds "4,9", deptId "3" and sourceType 2 give
     * {"itemIds":[4,9],"deptId":3,"sourceType":2}. A null itemIds produces [null], and the text
     * inputs must be valid JSON fragments for the parse to succeed.
     */
    fun getProblemRelated(httpCycleContext: HttpCycleContext?, itemIds: String?, deptId: String, sourceType: Int): OkHttpRequestParams {
        params = getBaseParams()
        val jsonObject = JSONObject.parseObject("{\"itemIds\":[${itemIds}],\"deptId\":$deptId,\"sourceType\":$sourceType}")
        params.applicationJson(jsonObject)
        return params
    }


    /**
     * Form request checking forward review for the given problemIds, which are sent even when
     * null.
     */
    fun hasForwardReview(httpCycleContext: HttpCycleContext?, problemIds: String?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("problemIds", problemIds)
        return params
    }

    /**
     * Returns only the base parameters for the creation-limit query.
     */
    fun getProblemCreateLimit(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams()
        return params
    }

    /**
     * JSON array request. The log list is serialized with Gson and re-parsed by fastjson so it can
     * be handed to applicationJsonArray.
     */
    fun getAiProblemLog(httpCycleContext: HttpCycleContext?, logList: List<LogsBean>?): OkHttpRequestParams {
        params = getBaseParams()
        val jsonObject = JSONArray.parseArray(GsonUtils.toJson(logList))
        params.applicationJsonArray(jsonObject)
        return params
    }


    /**
     * The same round trip for picture strings: Gson writes the list as a JSON array of strings,
     * and fastjson parses it into the JSONArray body.
     */
    fun getAiInspectItem(httpCycleContext: HttpCycleContext?, picList: List<String>): OkHttpRequestParams {
        params = getBaseParams()
        val jsonObject = JSONArray.parseArray(GsonUtils.toJson(picList))
        params.applicationJsonArray(jsonObject)
        return params
    }


    /**
     * JSON request that identifies a comment by both its own id and its problem's id.
     */
    fun deleteProblemComment(httpCycleContext: HttpCycleContext?, id: Int, problemId: Int): OkHttpRequestParams {
        params = getBaseParams()
        val json = JSONObject()
        json["id"] = id
        json["problemId"] = problemId
        params.applicationJson(json)
        return params
    }

    /**
     * JSON request that saves a draft. problemId and content are put into the map even when null,
     * and operateType always is. Media and attachments are added only when non-empty, each as a
     * Gson string, so the body holds JSON text inside a string field rather than a nested array.
     */
    fun saveProblemDraft(httpCycleContext: HttpCycleContext?, problemId: Int?, content: String?, operateType: Int, videoAndImgAttachStr: List<VideoAndImgAttach>?, attachment: List<AttachmentInfo>?): OkHttpRequestParams {
        params = getBaseParams()
        val json = JSONObject()
        json["problemId"] = problemId
        json["content"] = content
        json["operateType"] = operateType
        if (videoAndImgAttachStr != null && videoAndImgAttachStr.isNotEmpty()) {
            json["videoAndImgAttachStr"] = GsonUtils.toJson(videoAndImgAttachStr)
        }
        if (attachment != null && attachment.isNotEmpty()) {
            json["attachment"] = GsonUtils.toJson(attachment)
        }
        params.applicationJson(json)
        return params
    }

    /**
     * Form request that loads a draft. A null problemId is skipped through the safe call, and
     * operateType is always sent.
     */
    fun getProblemDraft(httpCycleContext: HttpCycleContext?, problemId: Int?, operateType: Int): OkHttpRequestParams {
        params = getBaseParams()
        problemId?.let {
            params.addBodyParameter("problemId", it)
        }
        params.addBodyParameter("operateType", operateType)
        return params
    }

    /**
     * JSON request for overview statistics, with startTime and endTime sent as given. A non-empty
     * filter list is read by position: element 0 supplies template ids and element 1 supplies
     * contact ids. Each is a comma-separated string split into integers, so "3,8" becomes [3,8]. A
     * piece that is not a number makes toInt throw NumberFormatException.
     */
    fun getDataOverview(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>): OkHttpRequestParams {
        params = getBaseParams()
        val json = JSONObject()
        json["startTime"] = startTime
        json["endTime"] = endTime
        if (allList.isNotEmpty()) {
            var filterResult=allList[0]
            if (!filterResult.tempate?.id.isNullOrEmpty()){
                json["tplIds"] = filterResult.tempate?.id?.split(",")?.map { it.toInt() }?.toMutableList()
            }
            filterResult=allList[1]
            if (!filterResult.contact?.id.isNullOrEmpty()){
                json["creators"] = filterResult.contact?.id?.split(",")?.map { it.toInt() }?.toMutableList()
            }
        }
        params.applicationJson(json)
        return params
    }
/**
 * JSON request for per-shop statistics. Each filter entry is dispatched on its id: 1 fills
 * itemIds, 2 fills tplIds and 3 fills creators from comma-separated id strings, and 0 turns
 * checked source options into sourceTypes. Entries with other ids are ignored, and a later entry
 * with the same id overwrites the earlier key. depNodes is always sent.
 */
fun getDataShopDetails(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, pageNumber: Int, pageSize: Int, sortOrder: Int, sortIndex: Int, depNodes: List<String>, filterList: List<ProblemFilterResult>, showTheNextLevel: Boolean): OkHttpRequestParams {
    params = getBaseParams()
    val json = JSONObject()
    if (!ListUtils.isEmpty(filterList)) {
        for (filterResult in filterList) {
            when (filterResult.id) {
                1 -> {
                    if (!filterResult.checkItem?.id.isNullOrEmpty()){
                        json["itemIds"] = filterResult.checkItem?.id?.split(",")?.map { it.toInt() }?.toMutableList()
                    }

                }

                2 -> {
                    if (!filterResult.tempate?.id.isNullOrEmpty()){
                        json["tplIds"] = filterResult.tempate?.id?.split(",")?.map { it.toInt() }?.toMutableList()
                    }
                }

                3 -> {
                    if (!filterResult.contact?.id.isNullOrEmpty()){
                        json["creators"] = filterResult.contact?.id?.split(",")?.map { it.toInt() }?.toMutableList()
                    }
                }

                0 -> {
                    // Each checked source option, by position, maps to one or more source type codes
                    val list = ArrayList<Int>()
                    // Every element is cast to ProblemFilterData, so another element type throws
                    // ClassCastException. Positions 0 and 1, and any past 13, add no codes. For
                    // example, checked options at positions 2 and 4 give [8, 14, 15, 3], in option
                    // order.
                    for ((i, data) in filterResult.list.withIndex()) {
                        data as ProblemFilterData
                        when (i) {
                            2 -> {
                                if (data.isChecked) {
                                    list.add(8)
                                    list.add(14)
                                    list.add(15)
                                }
                            }

                            3 -> {
                                if (data.isChecked) {
                                    list.add(9)
                                    list.add(13)
                                    list.add(21)
                                }
                            }

                            4 -> {
                                if (data.isChecked) {
                                    list.add(3)
                                }
                            }

                            5 -> {
                                if (data.isChecked) {
                                    list.add(10)
                                    list.add(11)
                                }
                            }

                            6 -> {
                                if (data.isChecked) {
                                    list.add(1)
                                }
                            }

                            7 -> {
                                if (data.isChecked) {
                                    list.add(2)
                                }
                            }
                            8 -> {
                                if (data.isChecked) {
                                    list.add(4)
                                }
                            }

                            9 -> {
                                if (data.isChecked) {
                                    list.add(7)
                                }
                            }
                            10 -> {
                                if (data.isChecked) {
                                    list.add(12)
                                    list.add(17)
                                }
                            }

                            11 -> {
                                if (data.isChecked) {
                                    list.add(16)
                                }
                            }

                            12 -> {
                                if (data.isChecked) {
                                    list.add(6)
                                }
                            }

                            13 -> {
                                if (data.isChecked) {
                                    list.add(22)
                                }
                            }
                        }

                    }
                    // An empty result leaves out sourceTypes rather than sending an empty array,
                    // so with no checked option there is no source filter.
                    if (list.isNotEmpty()) {
                        json["sourceTypes"] = list
                    }
                }
            }

        }
    }
    // The day strings are padded to cover whole days: a start D becomes "D 00:00:00" and an end D
    // becomes "D 23:59:59". A null start becomes the text "null 00:00:00", since the template does
    // not check for null.
    json["startTime"] = "$startTime 00:00:00"
    json["endTime"] = "$endTime 23:59:59"
    json["pageNumber"] = pageNumber
    json["pageSize"] = pageSize
    json["sortIndex"] = sortIndex
    json["sortOrder"] = sortOrder
    json["depNodes"] = depNodes
    // showTheNextLevel is sent only when true; false adds no key.
    if (showTheNextLevel) {
        json["showTheNextLevel"] = showTheNextLevel
    }
    params.applicationJson(json)
    return params
}
/**
 * JSON request for per-user statistics, with the same filter dispatch as getDataShopDetails and
 * userIds always sent. Its source-option table stops at position 12, so a checked option at
 * position 13 adds no code here, while the shop query maps it to 22.
 */
fun getDataUserDetails(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, pageNumber: Int, pageSize: Int, sortOrder: Int, sortIndex: Int, userIds : List<Int>, filterList: List<ProblemFilterResult>): OkHttpRequestParams {
    params = getBaseParams()
    val json = JSONObject()
    if (!ListUtils.isEmpty(filterList)) {
        for (filterResult in filterList) {
            when (filterResult.id) {
                1 -> {
                    if (!filterResult.checkItem?.id.isNullOrEmpty()){
                        json["itemIds"] = filterResult.checkItem?.id?.split(",")?.map { it.toInt() }?.toMutableList()
                    }
                }

                2 -> {
                    if (!filterResult.tempate?.id.isNullOrEmpty()){
                        json["tplIds"] = filterResult.tempate?.id?.split(",")?.map { it.toInt() }?.toMutableList()
                    }
                }

                3 -> {
                    if (!filterResult.contact?.id.isNullOrEmpty()){
                        json["creators"] = filterResult.contact?.id?.split(",")?.map { it.toInt() }?.toMutableList()
                    }
                }

                0 -> {
                    // Each checked source option, by position, maps to one or more source type codes
                    val list = ArrayList<Int>()
                    // The position-to-code mapping matches the shop query for positions 2 to 12.
                    // For example, checked positions 5 and 6 give [10, 11, 1].
                    for ((i, data) in filterResult.list.withIndex()) {
                        data as ProblemFilterData
                        when (i) {
                            2 -> {
                                if (data.isChecked) {
                                    list.add(8)
                                    list.add(14)
                                    list.add(15)
                                }
                            }

                            3 -> {
                                if (data.isChecked) {
                                    list.add(9)
                                    list.add(13)
                                    list.add(21)
                                }
                            }

                            4 -> {
                                if (data.isChecked) {
                                    list.add(3)
                                }
                            }

                            5 -> {
                                if (data.isChecked) {
                                    list.add(10)
                                    list.add(11)
                                }
                            }

                            6 -> {
                                if (data.isChecked) {
                                    list.add(1)
                                }
                            }

                            7 -> {
                                if (data.isChecked) {
                                    list.add(2)
                                }
                            }
                            8 -> {
                                if (data.isChecked) {
                                    list.add(4)
                                }
                            }

                            9 -> {
                                if (data.isChecked) {
                                    list.add(7)
                                }
                            }
                            10 -> {
                                if (data.isChecked) {
                                    list.add(12)
                                    list.add(17)
                                }
                            }

                            11 -> {
                                if (data.isChecked) {
                                    list.add(16)
                                }
                            }
                            12 -> {
                                if (data.isChecked) {
                                    list.add(6)
                                }
                            }
                        }

                    }
                    if (list.isNotEmpty()) {
                        json["sourceTypes"] = list
                    }
                }
            }

        }
    }
    // Both bounds are expanded to full days as in the shop query.
    json["startTime"] = "$startTime 00:00:00"
    json["endTime"] = "$endTime 23:59:59"
    json["pageNumber"] = pageNumber
    json["pageSize"] = pageSize
    json["sortIndex"] = sortIndex
    json["sortOrder"] = sortOrder
    json["userIds"] = userIds
    params.applicationJson(json)
    return params
}

/**
 * JSON request for per-item statistics. Filter entries with id 2, 3 and 0 are handled as in the
 * other statistics queries. There is no branch for id 1, so the item filter comes only from the
 * itemIds argument. The source table stops at position 12, as in the user query.
 */
fun getDataItemDetails(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, pageNumber: Int, pageSize: Int, sortOrder: Int, sortIndex: Int, itemIds : String?, filterList: List<ProblemFilterResult>): OkHttpRequestParams {
    params = getBaseParams()
    val json = JSONObject()
    if (!ListUtils.isEmpty(filterList)) {
        for (filterResult in filterList) {
            when (filterResult.id) {
                2 -> {
                    if (!filterResult.tempate?.id.isNullOrEmpty()){
                        json["tplIds"] = filterResult.tempate?.id?.split(",")?.map { it.toInt() }?.toMutableList()
                    }
                }

                3 -> {
                    if (!filterResult.contact?.id.isNullOrEmpty()){
                        json["creators"] = filterResult.contact?.id?.split(",")?.map { it.toInt() }?.toMutableList()
                    }
                }

                0 -> {
                    // Each checked source option, by position, maps to one or more source type codes
                    val list = ArrayList<Int>()
                    for ((i, data) in filterResult.list.withIndex()) {
                        data as ProblemFilterData
                        when (i) {
                            2 -> {
                                if (data.isChecked) {
                                    list.add(8)
                                    list.add(14)
                                    list.add(15)
                                }
                            }

                            3 -> {
                                if (data.isChecked) {
                                    list.add(9)
                                    list.add(13)
                                    list.add(21)
                                }
                            }

                            4 -> {
                                if (data.isChecked) {
                                    list.add(3)
                                }
                            }

                            5 -> {
                                if (data.isChecked) {
                                    list.add(10)
                                    list.add(11)
                                }
                            }

                            6 -> {
                                if (data.isChecked) {
                                    list.add(1)
                                }
                            }

                            7 -> {
                                if (data.isChecked) {
                                    list.add(2)
                                }
                            }
                            8 -> {
                                if (data.isChecked) {
                                    list.add(4)
                                }
                            }

                            9 -> {
                                if (data.isChecked) {
                                    list.add(7)
                                }
                            }
                            10 -> {
                                if (data.isChecked) {
                                    list.add(12)
                                    list.add(17)
                                }
                            }

                            11 -> {
                                if (data.isChecked) {
                                    list.add(16)
                                }
                            }
                            12 -> {
                                if (data.isChecked) {
                                    list.add(6)
                                }
                            }
                        }

                    }
                    if (list.isNotEmpty()) {
                        json["sourceTypes"] = list
                    }
                }
            }

        }
    }
    // This runs after the filter loop, so it alone decides itemIds: "4,9" becomes [4,9], and null
    // or empty leaves the key out. A non-numeric piece throws from toInt.
    if (!itemIds.isNullOrEmpty()) {
        json["itemIds"] = itemIds.split(",").map { it.toInt() }.toMutableList()
    }
    json["startTime"] = "$startTime 00:00:00"
    json["endTime"] = "$endTime 23:59:59"
    json["pageNumber"] = pageNumber
    json["pageSize"] = pageSize
    json["sortIndex"] = sortIndex
    json["sortOrder"] = sortOrder
    params.applicationJson(json)
    return params
}
/**
 * Form request for detailed problem lists. The day strings are expanded to 00:00:00 and 23:59:59,
 * and problemStatuses, index and num are always sent. Each other filter string is added as given,
 * and only when non-empty. Unlike the JSON statistics queries, the filters stay as text here
 * instead of integer arrays.
 */
fun getDataDetailList(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, problemStatuses: String?, nodeIds: String?, todoUserIds: String?, sourceTypes: String?, problemClassifyIds: String?, checkTemplateIds: String?, createrId: String?, index: Int, num: Int): OkHttpRequestParams {
    params = getBaseParams()
    params.addBodyParameter("startTime", "$startTime 00:00:00")
    params.addBodyParameter("endTime", "$endTime 23:59:59")
    params.addBodyParameter("problemStatuses", problemStatuses)
    if (!nodeIds.isNullOrEmpty()) {
        params.addBodyParameter("nodeIds", nodeIds)
    }
    if (!todoUserIds.isNullOrEmpty()) {
        params.addBodyParameter("todoUserIds", todoUserIds)
    }
    if (!sourceTypes.isNullOrEmpty()) {
        params.addBodyParameter("sourceTypes", sourceTypes)
    }
    if (!problemClassifyIds.isNullOrEmpty()) {
        params.addBodyParameter("problemClassifyIds", problemClassifyIds)
    }
    if (!checkTemplateIds.isNullOrEmpty()) {
        params.addBodyParameter("checkTemplateIds", checkTemplateIds)
    }
    if (!createrId.isNullOrEmpty()) {
        params.addBodyParameter("createrId", createrId)
    }
    params.addBodyParameter("index", index)
    params.addBodyParameter("num", num)
    return params
}

/**
 * JSON request recording an edit to a problem log entry. problemId, id and content go into the map
 * even when null. As in saveProblemDraft, media and attachments are added only when non-empty and
 * as Gson-produced JSON strings.
 */
fun problemModifyLog(httpCycleContext: HttpCycleContext?, problemId: Int?, id: Int?, content: String?, videoAndImgAttachStr: List<VideoAndImgAttach>?, attachment: List<AttachmentInfo>?): OkHttpRequestParams {
    params = getBaseParams()
    val json = JSONObject()
    json["problemId"] = problemId
    json["id"] = id
    json["content"] = content
    if (videoAndImgAttachStr != null && videoAndImgAttachStr.isNotEmpty()) {
        json["videoAndImgAttachStr"] = GsonUtils.toJson(videoAndImgAttachStr)
    }
    if (attachment != null && attachment.isNotEmpty()) {
        json["attachment"] = GsonUtils.toJson(attachment)
    }
    params.applicationJson(json)
    return params
}


/**
 * Form request that deletes a help record by its non-null string id.
 */
fun deleteHelpRecord(httpCycleContext: HttpCycleContext?, id : String): OkHttpRequestParams {
    params = getBaseParams()
    params.addBodyParameter("id", id)
    return params
}



}
