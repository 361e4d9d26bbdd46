/*
 * Builds the OkHttpRequestParams for the display comparison calls. As with the detective builders,
 * each method stores getBaseParams in the inherited params field, fills it and returns it. List
 * queries get form fields, where zero, -1 or blank values mean the field is left out. Submit,
 * clear and appeal requests get a JSON body, either filled key by key or assembled as text from
 * GsonUtils or fastjson output and parsed back with JSONObject.parseObject.
 */
package com.teldatro.api.displaycomparison

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.displaytask.ProblemShelfVO
import com.teldatro.model.displaytask.ShelfClear
import com.teldatro.model.displaytask.SubmitShelfVO
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils

object DisPlayComparisonParamsSet : BaseHttpParamsSet(){

    fun getDisPlayTaskList(httpCycleContext: HttpCycleContext?,status : Int, related : Int, startTime : String?, endTime : String?, pageNumber : Int, pageSize : Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // A status of 0 or a related of 0 means no filter, so that field is not sent; for example,
        // status 0, related 2 and blank times send only related=2, pageNumber and pageSize.
        if (status != 0){
            params.addBodyParameter("status", status)
        }
        if (related != 0){
            params.addBodyParameter("related", related)
        }
        if (!StringUtils.isBlank(startTime)){
            params.addBodyParameter("startTime", startTime)
        }
        if (!StringUtils.isBlank(endTime)){
            params.addBodyParameter("endTime", endTime)
        }
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    fun getDisPlayChildTaskList(httpCycleContext: HttpCycleContext?,problemId: Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("problemId", problemId)
        return params
    }

    fun postDisPlayChildTaskList(httpCycleContext: HttpCycleContext?,problemId: Int,list: List<ProblemShelfVO>?) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // A null or empty list leaves the params without a JSON body, so the request carries only
        // the base params.
        if (!ListUtils.isEmpty(list)){
            // The text uses unquoted keys, which parseObject accepts, with the Gson output of the
            // list spliced in as the array; for example, problemId 3 gives
            // {problemId:3,problemShelfVOList:[...]}.
            var body  = JSONObject.parseObject("{problemId:${problemId},problemShelfVOList:${GsonUtils.toJson(list)}}")
            params.applicationJson(body)
        }
        return params
    }

    fun submitShelfTask(problemId: Int,submitShelfVO : SubmitShelfVO?,beatchNum : String?) : OkHttpRequestParams {
        // This builder takes no HttpCycleContext, so it calls getBaseParams without one.
        params = getBaseParams()
        // The batch number is written as a JSON string, or as null when there is none. For example, problemId
        // 5 and batch B1 give {problemId:5,problemShelfVO:{...},currentBatchNumber:"B1"}.
        var body  = JSONObject.parseObject("{problemId:${problemId},problemShelfVO:${JSON.toJSONString(submitShelfVO)},currentBatchNumber:${JSON.toJSONString(beatchNum)}}")
        params.applicationJson(body)
        return params
    }

    fun getDisPlayCheckList(httpCycleContext: HttpCycleContext?,status : Int, qualified : Int, startTime : String?, endTime : String?, pageNumber : Int, pageSize : Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (status != 0){
            params.addBodyParameter("status", status)
        }
        // Here -1, not 0, means qualified is left out, so a qualified of 0 is sent as a real
        // value; status still uses 0 for no filter.
        if (qualified != -1){
            params.addBodyParameter("qualified", qualified)
        }
        if (!StringUtils.isBlank(startTime)){
            params.addBodyParameter("startTime", startTime)
        }
        if (!StringUtils.isBlank(endTime)){
            params.addBodyParameter("endTime", endTime)
        }
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    fun getChildTaskDetail(httpCycleContext: HttpCycleContext?,problemId: Int,problemShelfId : Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("problemId", problemId)
        params.addBodyParameter("problemShelfId", problemShelfId)
        return params
    }

    fun postPassOrRefuse(httpCycleContext: HttpCycleContext?,problemShelfId : Int,reviewOperation : Int,reviewRejectReason : String?) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (!StringUtils.isBlank(reviewRejectReason)){
            params.addBodyParameter("reviewRejectReason", reviewRejectReason)
        }
        params.addBodyParameter("reviewOperation", reviewOperation)
        // The shelf id is sent under the key problemShelfLogId.
        params.addBodyParameter("problemShelfLogId", problemShelfId)
        return params
    }

    fun postAppealOrApprove(httpCycleContext: HttpCycleContext?,problemShelfId : Int,appealOperation : Int,appealReason : String) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // built field by field so that quotes in the reason cannot break the JSON
        var body  = JSONObject()
        // Both numbers are put in as strings, so a problemShelfId of 7 is sent as "7" and not as
        // 7.
        body.put("problemShelfId", problemShelfId.toString())
        body.put("appealOperation", appealOperation.toString())
        body.put("appealReason", appealReason)
        params.applicationJson(body)
        return params
    }

    fun getAuditDetail(httpCycleContext: HttpCycleContext?,problemId : Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The problem id is sent under the key id.
        params.addBodyParameter("id", problemId)
        return params
    }

    fun clearShelf(httpCycleContext: HttpCycleContext?,problemId: Int,status: Int,list: List<ShelfClear?>?,beatchNum : String?) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (!ListUtils.isEmpty(list)){
            // Otherwise status goes in as a bare number and beatchNum as a quoted string or null,
            // the same way as in submitShelfTask.
            var body  = JSONObject.parseObject("{problemId:${problemId},status:${status},problemShelfList:${GsonUtils.toJson(list)},currentBatchNumber:${JSON.toJSONString(beatchNum)}}")
            params.applicationJson(body)
        }
        return params
    }

    fun postAppeal(httpCycleContext: HttpCycleContext?,shelfIds: String,problemId: Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // shelfIds is spliced in unchanged, so it must already be JSON array text; for example,
        // "[1,2]" with problemId 3 gives {"problemShelfList":[1,2],"problemId":3}.
        var body  = JSONObject.parseObject("{\"problemShelfList\":$shelfIds,\"problemId\":$problemId}")
        params.applicationJson(body)
        return params
    }

    fun getBatchNum(httpCycleContext: HttpCycleContext?) : OkHttpRequestParams {
        // No fields beyond the base params are added.
        params = getBaseParams(httpCycleContext)
        return params
    }
}
