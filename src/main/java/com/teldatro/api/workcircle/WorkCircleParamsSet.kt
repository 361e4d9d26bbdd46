/*
 * Builds the request parameters for handover-book, summary-data, report and task-approval calls.
 * Every method except getProjectManagement starts from getBaseParams, stores the result in the
 * inherited params field of this singleton, adds headers or body fields and returns that same
 * object, so each call replaces what the previous one left in the field. saveSumDataConfig,
 * getProjectManagement and updateProjectUserWorkHours send a JSON body through applicationJson
 * instead of separate fields. getProjectManagement alone builds a fresh local object without base
 * params.
 */
package com.teldatro.api.workcircle

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.HandoverBookSummarizeDataConfigSaveModel
import com.teldatro.model.handover.SumDataItemConfig
import com.teldatro.model.ungroup.User
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.StringUtils

object WorkCircleParamsSet : BaseHttpParamsSet() {
    fun getHandoverBookSearches(httpCycleContext: HttpCycleContext?): OkHttpRequestParams{
        params=getBaseParams(httpCycleContext)
        return params
    }

    fun getHandoverBookNumById(httpCycleContext: HttpCycleContext?,handoverBookId:Int): OkHttpRequestParams{
        params=getBaseParams(httpCycleContext)
        params.addBodyParameter("handoverBookId",handoverBookId);
        return params
    }

    fun getReport(httpCycleContext: HttpCycleContext?, userId:Int?, startDate:String?, endDate:String?): OkHttpRequestParams {
        params=getBaseParams(httpCycleContext)
        // A null userId or the value -1 leaves the userId field out; startDate and endDate are
        // added in every case, null included.
        if(userId!=null&&userId.toInt()!=-1)
            params.addBodyParameter("userId",userId)
        params.addBodyParameter("startDate",startDate)
        params.addBodyParameter("endDate",endDate)
        return params
    }

    fun getSumData(httpCycleContext: HttpCycleContext?,startTime:String,endTime:String,moudleId:Int,
    queryType:Int,pageNum:Int,pageSize:Int,userList:List<User>,storeIds:String?,isSelectAll:Boolean):OkHttpRequestParams{
        params=getBaseParams(httpCycleContext)
        params.addHeader("Content-Type","application/json; charset=utf-8")
        // Both bounds get the same time suffix, so startTime "d" is sent as "d 00:00:01" and
        // endTime likewise.
        params.addBodyParameter("startTime",startTime+" 00:00:01")
        params.addBodyParameter("endTime",endTime+" 00:00:01")
        params.addBodyParameter("moudleId",moudleId)
        params.addBodyParameter("queryType",queryType)
        params.addBodyParameter("pageNum",pageNum)
        params.addBodyParameter("pageSize",pageSize)
        // With isSelectAll, storeIds is sent and userList is ignored; otherwise a non-empty
        // userList is sent as userIds, and an empty one falls back to storeIds.
        if(isSelectAll)
            params.addBodyParameter("storeIds",storeIds)
        else
        {
            val ids:StringBuilder=StringBuilder()
            if(!ListUtils.isEmpty(userList))
            {
                userList.forEach {
                    // Each id is followed by a comma, so users 3 and 7 give "3,7," with a trailing
                    // comma.
                    ids.append(it.id).append(",")
                }
                params.addBodyParameter("userIds",ids.toString())
            }
            else
            {
                params.addBodyParameter("storeIds",storeIds)
            }
        }
        return params
    }

    fun getUsersByOrgId(httpCycleContext: HttpCycleContext?,orgList:List<Int>):OkHttpRequestParams
    {
        params=getBaseParams(httpCycleContext)
        val ids:StringBuilder=StringBuilder()
        // Same joining as in getSumData: orgs 4 and 9 give "4,9,", and an empty list sends an
        // empty storeIds string.
        orgList.forEach {
            ids.append(it.toInt()).append(",")
        }
        params.addBodyParameter("storeIds",ids.toString())
        return params
    }

    fun getSumDataConfig(httpCycleContext: HttpCycleContext?,moudleId:Int):OkHttpRequestParams
    {
        params=getBaseParams(httpCycleContext)
        params.addHeader("Content-Type","application/x-www-form-urlencoded")
        params.addBodyParameter("moudleId",moudleId)
        return params
    }

    fun saveSumDataConfig(httpCycleContext: HttpCycleContext?, moduleList:List<SumDataItemConfig>?,userConfigList:List<SumDataItemConfig>?)
            :OkHttpRequestParams
    {
        params=getBaseParams(httpCycleContext)
        params.addHeader("Content-Type","application/json")
        val model:HandoverBookSummarizeDataConfigSaveModel=HandoverBookSummarizeDataConfigSaveModel()
        model.moudleshowList=moduleList
        model.usershowList=userConfigList
        // The model's JSON is wrapped under the moudleUsershow key and parsed back into a JSON
        // object, which becomes the request body.
        params.applicationJson(JSON.parseObject("{moudleUsershow:"+ JsonUtil.objectToJson(model)+"}"))
        return params
    }

    fun getHandoverBookMoudleTypes(httpCycleContext: HttpCycleContext?):OkHttpRequestParams
    {
        params=getBaseParams(httpCycleContext)
        return params
    }

    fun getProjectManagement():OkHttpRequestParams{
        // A local object shadows the shared params field, so this request neither touches that
        // field nor carries base params.
        var params: OkHttpRequestParams=OkHttpRequestParams()
        // groupId comes from getUserDef(3) and userId from getUserDef(1), spliced unquoted into
        // the JSON text before parsing.
        params.applicationJson( JSONObject.parseObject("{groupId:"+
         AppDataAttach.getUserDef(3)+",userId:"+AppDataAttach.getUserDef(1)+"}"))
        return params
    }

    fun completeTask(httpCycleContext: HttpCycleContext?,handoverBookId:String?, processInstanceId:String?,agree:Int,
    assign:String?,comment:String?):OkHttpRequestParams{
        params=getBaseParams(httpCycleContext)
        params.addBodyParameter("handoverBookId",handoverBookId)
        params.addBodyParameter("processInstanceId",processInstanceId)
        params.addBodyParameter("agree",agree)
        // assign is sent only when not blank; comment is always sent.
        if(!StringUtils.isBlank(assign))
            params.addBodyParameter("assign",assign)
        params.addBodyParameter("comment",comment)
        return params
    }

    fun completeAppreciation(httpCycleContext: HttpCycleContext?,handoverBookId:String?, processInstanceId:String?,
    appreciationType:Int):OkHttpRequestParams{
        params=getBaseParams(httpCycleContext)
        params.addBodyParameter("handoverBookId",handoverBookId)
        params.addBodyParameter("processInstanceId",processInstanceId)
        // agree is derived: appreciationType 1 gives agree 1, and any other value gives 0; comment
        // is always an empty string.
        params.addBodyParameter("agree",if(appreciationType==1) 1 else 0)
        params.addBodyParameter("comment","")
        params.addBodyParameter("appreciationType",appreciationType)
        return params
    }

    fun updateProjectUserWorkHours(httpCycleContext: HttpCycleContext?,json:String?):OkHttpRequestParams{
        params=getBaseParams(httpCycleContext)
        // The caller's JSON text is parsed and sent as the whole body.
        params.applicationJson(JSONObject.parseObject(json))
        return params
    }

    fun queryHandoverBookExtraInfo(httpCycleContext: HttpCycleContext?,id:String?):OkHttpRequestParams
    {
        params=getBaseParams(httpCycleContext)
        params.addBodyParameter("id",id)
        return params
    }
}
