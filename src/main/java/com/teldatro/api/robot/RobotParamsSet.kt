/*
 * Builds request parameter objects for the inspection robot HTTP endpoints, with one builder
 * method per call, each taking an HttpCycleContext plus call-specific values. Every builder first
 * passes getBaseParams(context) to the inherited setParams, then fills the inherited params
 * property and returns it. All builders therefore go through the single params slot of this
 * singleton object. Payloads take one of three shapes: separate addBodyParameter fields; a HashMap
 * or model object serialized by GsonUtils.toJson and handed to applicationStringJson; or a
 * fastjson JSONArray handed to applicationJsonArray. The keys written here are the field names the
 * request carries, and several differ from the Kotlin parameter names.
 */
package com.teldatro.api.robot

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.model.robot.AddObstacle
import com.teldatro.model.robot.AddOrUpdatePathInfo
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.FlowAreaInfo
import com.teldatro.model.robot.InsertObstacle
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapPoint
import com.teldatro.model.robot.PostVoicePlay
import com.teldatro.model.robot.QuadrilateralsModel
import com.teldatro.model.robot.RobotCurrentTimeZoneInfo
import com.teldatro.model.robot.ShelfManagerPostInfo
import com.teldatro.model.robot.SplitRobotMapRegionSubmitInfo
import com.teldatro.model.robot.SubmitMapInfo
import com.teldatro.model.robot.TaskListFilterInfo
import com.teldatro.model.robot.TaskRecordListFilterInfo
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.MD5
import java.util.Date

/**
 * 巡检机器人相关接口参数封装类
 */
object RobotParamsSet : BaseHttpParamsSet() {

    /**
     * Sends the MAC as a single form-style body field on top of the base parameters. Every builder
     * below starts with the same setParams(getBaseParams(context)) step. Each then reads params
     * with !!, so if params is still null after that step, the read throws NullPointerException.
     */
    fun searchDeviceParams(mac: String, context: HttpCycleContext) : OkHttpRequestParams {
        setParams(getBaseParams(context))
        params!!.addBodyParameter("mac", mac)
        return params!!
    }

    /**
     * Collects the registration fields in a HashMap and serializes the whole map as one JSON body
     * instead of separate body fields. The map keys are therefore the JSON property names the
     * request carries. The passwd entry is not taken from any argument.
     */
    fun registerDevice(context: HttpCycleContext,depId:Int,mac:String,deviceName:String,deviceType:String,platformId:Int,areaId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        hashMap["mac"] = mac
        hashMap["deviceName"] = deviceName
        hashMap["deviceType"] = deviceType
        hashMap["platformId"] = platformId
        hashMap["areaId"] = areaId
        hashMap["passwd"] = "<DEVICE_PASSWORD>"
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }



    /**
     * groupId is a String here and is sent as one form-style body field, unlike the Int ids most
     * other builders take.
     */
    fun getDepListParams(context: HttpCycleContext,groupId:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("groupId",groupId)
        return params!!
    }

    /**
     * algoCode is added only when checkType is non-null, so the default call sends depId alone.
     * The value goes out under the key algoCode, not checkType.
     */
    fun getRobotListParams(context: HttpCycleContext,depId:Int,checkType:String?=null):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("depId",depId)
        if(checkType!=null){
            params!!.addBodyParameter("algoCode",checkType)
        }
        return params!!
    }


    /**
     * robotId goes out under the key deviceStatusId, and channelName defaults to "top" when
     * callers omit it. isSlave, noRelay and enableTrickleICE are fixed values, so only the two
     * pause flags vary with the caller. The flags are passed to addBodyParameter as Booleans, not
     * 0/1.
     */
    fun getWebRtcUrlParams(context: HttpCycleContext,robotId:Int,channelName:String="top",audioTrackPause:Boolean,videoTrackPause:Boolean):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("deviceStatusId",robotId)
        params!!.addBodyParameter("channelName",channelName)
        params!!.addBodyParameter("isSlave",0)
        params!!.addBodyParameter("noRelay",false)
        params!!.addBodyParameter("enableTrickleICE",true)
        params!!.addBodyParameter("enableTrickleICE",true)
        params!!.addBodyParameter("audioTrackPause",audioTrackPause)
        params!!.addBodyParameter("videoTrackPause",videoTrackPause)
        return params!!
    }

    /**
     * Uses the same deviceStatusId key for the robot as getWebRtcUrlParams, paired with the floor
     * number, both as form-style body fields.
     */
    fun getTriggerMappingInfoParams(context: HttpCycleContext,robotId:Int,floor:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("deviceStatusId",robotId)
        params!!.addBodyParameter("floor",floor)
        return params!!
    }

    /**
     * The password goes through MD5.md5 before it enters the JSON map, so the body carries only
     * the digest returned by MD5.md5, never the raw argument.
     */
    fun postAuthMyPwd(context: HttpCycleContext,password: String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["password"] = MD5.md5(password)
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * needOnlyLastVersionFlag is always 1 here, and this builder gives callers no way to send any
     * other value.
     */
    fun getShopRobotMapParams(context: HttpCycleContext,depId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("depId",depId)
        params!!.addBodyParameter("needOnlyLastVersionFlag",1)
        return params!!
    }

    /**
     * Unlike getTriggerMappingInfoParams, which sends deviceStatusId and floor as form fields,
     * this sends robotId, cmd and floor together in one serialized JSON map.
     */
    fun postTriggerMappingParams(context: HttpCycleContext,robotId: Int,cmd:Int,floor:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["robotId"] = robotId
        hashMap["cmd"] = cmd
        hashMap["floor"] = floor
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }


    /**
     * The filter object is serialized whole. Every property GsonUtils writes from
     * TaskListFilterInfo becomes a field of the body, and nothing is added here.
     */
    fun getShopRobotTaskListParams(context: HttpCycleContext,taskListFilterInfo:TaskListFilterInfo):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(taskListFilterInfo))
        return params!!
    }


    /**
     * deviceId goes out under the key deviceinfoId, and restore is fixed at 1 for every call.
     */
    fun postOutLineDevice(context: HttpCycleContext,deviceId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["deviceinfoId"] = deviceId
        hashMap["restore"] = 1
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun createRobotMapParams(context: HttpCycleContext,mapInfo: MapDataInfoV2):OkHttpRequestParams{
        setParams(getBaseParams(context))
        // Comparing with == true lets a null isUpdate fall through to the full-object branch,
        // exactly as false does.
        if(mapInfo.isUpdate==true){
            // An update sends only six fields: depId, version, subVersion, floor, mac and a
            // literal true for isUpdate. Any other map data in mapInfo is left out of the body.
            params!!.applicationStringJson(GsonUtils.toJson(mapOf("depId" to mapInfo.depId,
                "version" to mapInfo.version,
                "subVersion" to mapInfo.subVersion,
                "isUpdate" to true,
                "floor" to mapInfo.floor,
                "mac" to mapInfo.mac)))
        }else{
            // A new map serializes the whole MapDataInfoV2, so every field GsonUtils writes from
            // it reaches the request body.
            params!!.applicationStringJson(GsonUtils.toJson(mapInfo))
        }
        return params!!
    }



    /**
     * Requests page 1 with pageSize 9999999 and delFlag 0, so one request asks for the full list
     * in a single page. As in getRobotListParams, algoCode is added only when checkType is
     * non-null.
     */
    fun getDepRobotObjMapPageListParams(context: HttpCycleContext,depId:Int,checkType: String?=null):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("depId",depId)
        params!!.addBodyParameter("pageNum",1)
        params!!.addBodyParameter("pageSize",9999999)
        params!!.addBodyParameter("delFlag",0)
        if(checkType!=null){
            params!!.addBodyParameter("algoCode",checkType)
        }
        return params!!
    }

    /**
     * depId goes out under the key id, not depId, in a one-entry JSON map.
     */
    fun getDepRobotMapParams(context: HttpCycleContext,depId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["id"] = depId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * For the same arguments, the body built here is identical to the one
     * getDepRobotMapFloorParams builds: a JSON map of depId and floor.
     */
    fun getDepRobotMapRegionParams(context: HttpCycleContext,depId:Int,floor:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        hashMap["floor"] = floor
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun getDepRobotMapFloorParams(context: HttpCycleContext,depId:Int,floor:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        hashMap["floor"] = floor
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * The submit object is serialized as the entire body, with no extra keys added.
     */
    fun splitRobotRegionMap(context: HttpCycleContext,splitRobotMapRegionSubmitInfo:SplitRobotMapRegionSubmitInfo):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(splitRobotMapRegionSubmitInfo))
        return params!!
    }

    /**
     * The body is a bare JSON array of region ids in list order, built with fastjson's JSONArray.
     * For example, listOf(3, 7) gives [3,7], and an empty list gives an empty array. No map wraps
     * the array, so there is no key name.
     */
    fun mergeRobotRegionMap(context: HttpCycleContext,listId:List<Int>):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationJsonArray(com.alibaba.fastjson.JSONArray().apply {
            listId.forEach {
                add(it)
            }
        })
        return params!!
    }

    /**
     * regionId and regionName go out together as a two-entry JSON map.
     */
    fun reNameRobotRegionMap(context: HttpCycleContext,regionId:Int,regionName:String) : OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["regionId"] = regionId
        hashMap["regionName"] = regionName
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * All schedule fields are Strings copied into the map unchanged, so the caller must supply
     * them already formatted. checkTypeList is also a plain string. quadrilaterals is a nested
     * list that GsonUtils serializes as a JSON array of QuadrilateralsModel objects.
     */
    fun createRobotTaskParams(context: HttpCycleContext,name:String,startTime:String,endTime:String,scheduleType:String,daysOfYear:String,months:String,weeksOfMonth:String,daysOfWeek:String,times:String,days:String,robotId:Int,robotObjMapId:Int,checkTypeList:String,quadrilaterals:List<QuadrilateralsModel>):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["name"] = name
        hashMap["startTime"] = startTime
        hashMap["endTime"] = endTime
        hashMap["scheduleType"] = scheduleType
        hashMap["daysOfYear"] = daysOfYear
        hashMap["months"] = months
        hashMap["weeksOfMonth"] = weeksOfMonth
        hashMap["daysOfWeek"] = daysOfWeek
        hashMap["times"] = times
        hashMap["days"] = days
        hashMap["robotId"] = robotId
        hashMap["robotObjMapId"] = robotObjMapId
        hashMap["checkTypeList"] = checkTypeList
        hashMap["quadrilaterals"] = quadrilaterals
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * Each id is added only when it is non-null. Passing both as null sends just the base
     * parameters from the context.
     */
    fun getRobotObjMapInfoBeforeUpdateParams(context: HttpCycleContext,robotObjMapId:Int?,depId:Int?):OkHttpRequestParams{
        setParams(getBaseParams(context))
        if(robotObjMapId!=null){
            params!!.addBodyParameter("robotObjMapId",robotObjMapId)
        }
        if(depId!=null){
            params!!.addBodyParameter("depId",depId)
        }
        return params!!
    }

    fun postCreateRobotObjMapParams(context: HttpCycleContext,submitMapInfo: SubmitMapInfo) : OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(submitMapInfo))
        return params!!
    }

    fun deleteRobotObjMapParams(context: HttpCycleContext,robotObjMapId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("robotObjMapId",robotObjMapId)
        return params!!
    }

    /**
     * Both ids are nullable and are put into the map even when null. Whether a null entry appears
     * in the JSON depends on how GsonUtils writes nulls.
     */
    fun updateRobotMapParams(context: HttpCycleContext,robotMapId:Int?,robotObjMapId:Int?,name:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["robotMapId"] = robotMapId
        hashMap["robotObjMapId"] = robotObjMapId
        hashMap["name"] = name
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * The argument is a child task id, but it goes out under the key robotTaskId.
     */
    fun getRobotTaskCheckListParams(context: HttpCycleContext,robotTaskChildId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("robotTaskId",robotTaskChildId)
        return params!!
    }

    /**
     * taskChildId is sent under the key childTaskId, alongside taskId.
     */
    fun getRobotTaskDetailParams(context: HttpCycleContext,taskId:Int,taskChildId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("taskId",taskId)
        params!!.addBodyParameter("childTaskId",taskChildId)
        return params!!
    }



    /**
     * The id is sent as robotTaskChildId, and showOnlyNeedCheckFlag is fixed at 0.
     */
    fun getRobotTaskChildDetailParams(context: HttpCycleContext,id:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("robotTaskChildId",id)
        params!!.addBodyParameter("showOnlyNeedCheckFlag",0)
        return params!!
    }

    /**
     * enable is put into the map as a Boolean, so it is serialized as JSON true or false rather
     * than 1 or 0.
     */
    fun getChangeRobotTaskEnableParams(context: HttpCycleContext,taskId:Int,enable:Boolean):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["taskId"] = taskId
        hashMap["enable"] = enable
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun deleteRobotTaskParams(context: HttpCycleContext,taskId: Int) :OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["taskId"] = taskId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun reNameRobotTaskParams(context: HttpCycleContext,taskId:Int,taskName:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["taskId"] = taskId
        hashMap["taskName"] = taskName
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }


    /**
     * Sends only the base parameters from the context. getEnterpriseRobotCheckAlgoListParams is
     * the variant that adds groupId.
     */
    fun getEnterpriseRobotCheckAlgoListParams2(context: HttpCycleContext):OkHttpRequestParams{
        setParams(getBaseParams(context))
        return params!!
    }

    /**
     * groupId is nullable and goes to addBodyParameter as is, with no null check here. By
     * contrast, getRobotListParams skips its optional field when it is null.
     */
    fun getEnterpriseRobotCheckAlgoListParams(context: HttpCycleContext,groupId:String?):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("groupId",groupId)
        return params!!
    }


    /**
     * robotId is optional and left out when null. pageNum is 1 and pageSize is Int.MAX_VALUE
     * (2147483647), so the whole floor's list is requested as one page.
     */
    fun getRobotPointPositionWithFloorPageList(context: HttpCycleContext,robotId:Int?,depId:Int,floor:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        if(robotId!=null){
            params!!.addBodyParameter("robotId",robotId)
        }
        params!!.addBodyParameter("depId",depId)
        params!!.addBodyParameter("pageNum",1)
        params!!.addBodyParameter("floor",floor)
        params!!.addBodyParameter("pageSize",Int.MAX_VALUE)
        return params!!
    }

    fun gotoRobotPointPosition(context: HttpCycleContext,pointPositionId:Int,robotId: Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["pointPositionId"] = pointPositionId
        hashMap["robotId"] = robotId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * Every argument is nullable, and each key goes into the map regardless, so a null name or
     * flag is still present in the map handed to GsonUtils. getAllPositionList, by contrast,
     * leaves its optional keys out.
     */
    fun saveRobotPointPosition(context: HttpCycleContext,robotId:Int?,pointPositionId:Int?,name:String?,chargeStationFlag:Int?,positionType:Int?):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["robotId"] = robotId
        hashMap["pointPositionId"] = pointPositionId
        hashMap["name"] = name
        hashMap["chargeStationFlag"] = chargeStationFlag
        hashMap["positionType"] = positionType
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun delRobotPointPosition(context: HttpCycleContext,pointPositionId:Int?):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["pointPositionId"] = pointPositionId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * robotId goes out under the key id.
     */
    fun getRobotInfo(context: HttpCycleContext,robotId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["id"] = robotId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun getRobotListInfo(context: HttpCycleContext,depId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        val hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun getRobotCameraList(context: HttpCycleContext,robotId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("robotId",robotId)
        return params!!
    }

    /**
     * robotId goes out under the key deviceinfoId, the same key that postOutLineDevice uses.
     */
    fun getUpgradeStatus(context: HttpCycleContext,robotId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["deviceinfoId"] = robotId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }


    fun getRobotVersion(context: HttpCycleContext,robotId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("robotId",robotId)
        return params!!
    }

    /**
     * For the same robotId, the body is identical to the one getUpgradeStatus builds: a one-entry
     * deviceinfoId map.
     */
    fun upgradeDevice(context: HttpCycleContext,robotId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["deviceinfoId"] = robotId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * Unlike createRobotMapParams, there is no isUpdate branch, so the whole MapDataInfoV2 is
     * serialized even when its isUpdate is true.
     */
    fun editSaveMapData(context: HttpCycleContext,primaryMapInfo:MapDataInfoV2):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(primaryMapInfo))
        return params!!
    }

    /**
     * isExtend and isUpdate are passed to addBodyParameter as Booleans, so their text form is
     * whatever that method produces for a Boolean.
     */
    fun checkIfCanCreateMap(context: HttpCycleContext,robotId: Int,isExtend:Boolean,isUpdate:Boolean,floor:Int) : OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("robotId",robotId)
        params!!.addBodyParameter("isExtend",isExtend)
        params!!.addBodyParameter("isUpdate",isUpdate)
        params!!.addBodyParameter("floor",floor)
        return params!!
    }

    /**
     * robotId is nullable and stays in the map even when null.
     */
    fun checkIfHaveNewRobotSideMap(context: HttpCycleContext,robotId:Int?):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["robotId"] = robotId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * robotId goes out under the key id here, whereas checkIfHaveNewRobotSideMap sends it under
     * robotId.
     */
    fun updateRobotSideMapToLatestVersion(context: HttpCycleContext,robotId:Int?):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["id"] = robotId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun getDepPathList(context: HttpCycleContext,depId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("depId",depId)
        return params!!
    }

    fun postAddOrUpdatePathInfo(context: HttpCycleContext,addOrUpdatePathInfo:AddOrUpdatePathInfo):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(addOrUpdatePathInfo))
        return params!!
    }

    /**
     * pathId goes out under the key id.
     */
    fun deleteRobotPath(context: HttpCycleContext,pathId: Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["id"] = pathId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun createTask(context: HttpCycleContext,createTaskUpLoadInfo:CreateTaskUpLoadInfo):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(createTaskUpLoadInfo))
        return params!!
    }

    /**
     * As in getShopRobotTaskListParams, the filter object forms the whole body, with nothing
     * added.
     */
    fun queryCheckRecords(context: HttpCycleContext,taskRecordListFilterInfo: TaskRecordListFilterInfo):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(taskRecordListFilterInfo))
        return params!!
    }

    fun queryCheckRecordsDetail(context: HttpCycleContext,taskExecuteRecordId: Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("taskExecuteRecordId",taskExecuteRecordId)
        return params!!
    }

    fun queryDetailById(context: HttpCycleContext,taskId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("taskId",taskId)
        return params!!
    }

    fun queryCurrentDayDepRobotCheckNums(context: HttpCycleContext,depId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * The argument goes out under the key id, with no other fields.
     */
    fun queryVolumeOrConfig(context: HttpCycleContext,id:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["id"] = id
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * volume is passed through as given, and no range check is applied here.
     */
    fun setVolume(context: HttpCycleContext,robotId: Int,volume:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["robotId"] = robotId
        hashMap["volume"] = volume
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * useCameras is serialized as a JSON array of camera ids, in list order, next to robotId.
     */
    fun setInspectCamera(context: HttpCycleContext,robotId: Int,useCameras:List<Int>):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["robotId"] = robotId
        hashMap["useCameras"] = useCameras
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun controlRobotVideoPlayer(context: HttpCycleContext,mac:String,status:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        hashMap["useCameras"] = status
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * startTime and endTime are Strings passed through unchanged as form fields, so the caller
     * decides their format.
     */
    fun getShortageSummary(context: HttpCycleContext,startTime:String,endTime:String,depId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("startTime",startTime)
        params!!.addBodyParameter("endTime",endTime)
        params!!.addBodyParameter("depId",depId)
        return params!!
    }

    /**
     * obstacleIds is nullable, and a null list is still put into the map under the obstacleIds
     * key.
     */
    fun postShortageDailyStat(context: HttpCycleContext,depId: Int,obstacleIds:List<Int>?):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["obstacleIds"] = obstacleIds
        hashMap["depId"] = depId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun getScannedShelves(context: HttpCycleContext,depId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("depId",depId)
        return params!!
    }

    /**
     * As in mergeRobotRegionMap, the body is a bare fastjson JSONArray of the ids in list order,
     * with no wrapping key.
     */
    fun posShortageDetails(context: HttpCycleContext,list:List<Int>):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationJsonArray(com.alibaba.fastjson.JSONArray().apply {
            list.forEach {
                add(it)
            }
        })
        return params!!
    }

    /**
     * Passes null to applicationStringJson instead of a serialized map, so no JSON fields of its
     * own are supplied.
     */
    fun posTimeZoneList(context: HttpCycleContext):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(null)
        return params!!
    }

    /**
     * mac is the only key. postRobotGetCurrPwd, postGetRobotBattery and several other mac-only
     * builders below produce the same body shape.
     */
    fun postRobotCurrentTimeZone(context: HttpCycleContext,mac:String): OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * timezone is nullable and goes straight to GsonUtils.toJson. No fields are added or checked
     * here.
     */
    fun postRobotSetTimeZone(context: HttpCycleContext,timezone:RobotCurrentTimeZoneInfo?): OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(timezone))
        return params!!
    }

    fun postRobotGetCurrPwd(context: HttpCycleContext,mac: String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }


    /**
     * unlockPwd is sent exactly as given. Unlike postAuthMyPwd, there is no MD5 step.
     */
    fun postRobotSetCurrPwd(context: HttpCycleContext,mac: String,unlockPwd: String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        hashMap["unlockPwd"] = unlockPwd
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postGetRobotBattery(context: HttpCycleContext,mac: String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * position is put in explicitly as null beside mac and threshold, so the map always holds
     * these three keys.
     */
    fun postSetRobotBattery(context: HttpCycleContext,mac: String,threshold:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        hashMap["position"] = null
        hashMap["threshold"] = threshold
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postGoRobotBattery(context: HttpCycleContext,mac: String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postGetRobotLED(context: HttpCycleContext,mac: String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * light is passed through unchanged as an Int, with no range check.
     */
    fun postSetRobotLED(context: HttpCycleContext,mac: String,light:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        hashMap["light"] = light
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postGetRobotLIGHTSHOW(context: HttpCycleContext,mac:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * mode is fixed at 0, so only brightness varies with the caller.
     */
    fun postSetRobotLIGHTSHOW(context: HttpCycleContext,mac: String,brightness:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        hashMap["brightness"] = brightness
        hashMap["mode"] = 0
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postSetRobotName(context: HttpCycleContext,robotId:Int,robotName:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["robotId"] = robotId
        hashMap["robotName"] = robotName
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postDelShelf(context: HttpCycleContext,obstacleId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["obstacleId"] = obstacleId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postAddShelf(context: HttpCycleContext,addObstacle: AddObstacle):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(addObstacle))
        return params!!
    }

    /**
     * Adding a shelf serializes an AddObstacle and updating serializes an InsertObstacle. In both
     * cases the model is the whole body.
     */
    fun postUpdateShelf(context: HttpCycleContext,insertObstacle: InsertObstacle):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(insertObstacle))
        return params!!
    }

    /**
     * The ShelfManagerPostInfo object is the entire body, and nothing is added from other
     * arguments.
     */
    fun getLatestLogByDepId(context: HttpCycleContext,shelfManagerPostInfo: ShelfManagerPostInfo):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(shelfManagerPostInfo))
        return params!!
    }

    fun getPlanInfoList(context: HttpCycleContext,depId:Int,obstacleId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("depId",depId)
        params!!.addBodyParameter("obstacleId",obstacleId)
        return params!!
    }

    /**
     * planeId and obstacleId are sent as form-style fields, whereas uploadPlanInfo sends plane ids
     * as a JSON array inside a map.
     */
    fun getShelfChildInfo(context: HttpCycleContext,planeId: Int,obstacleId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("planeId",planeId)
        params!!.addBodyParameter("obstacleId",obstacleId)
        return params!!
    }

    /**
     * planeIds becomes a JSON array under the planeIds key, next to the single obstacleId.
     */
    fun uploadPlanInfo(context: HttpCycleContext,obstacleId: Int,planeIds:List<Int>):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["obstacleId"] = obstacleId
        hashMap["planeIds"] = planeIds
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun getDetectArea(context: HttpCycleContext,positionId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.addBodyParameter("positionId",positionId)
        return params!!
    }

    fun addOrUpdateDetectArea(context: HttpCycleContext,flowAreaInfo: FlowAreaInfo):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(flowAreaInfo))
        return params!!
    }

    /**
     * Requests figures for the current day, taking the time from System.currentTimeMillis at the
     * moment of the call. The day string comes from DateChangeUtils.getDate, and both range bounds
     * are built from that one string.
     */
    fun getCustomerFlowHourlyForRobot(context: HttpCycleContext,depId:Int):OkHttpRequestParams{
        // The !! throws NullPointerException if getDate returns null. That happens before
        // setParams runs, so params is not touched in that case.
        val toDay = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
        setParams(getBaseParams(context))
        params!!.addBodyParameter("depId",depId)
        // Both bounds are plain string concatenations. If getDate returns a day string D, the
        // range is "D 00:00:00" to "D 23:59:59".
        params!!.addBodyParameter("startTime",toDay + " 00:00:00")
        params!!.addBodyParameter("endTime",toDay + " 23:59:59")
        return params!!
    }

    fun setLightFlash(context: HttpCycleContext,mac:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun setVoicePlayer(context: HttpCycleContext,postVoicePlay: PostVoicePlay):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(postVoicePlay))
        return params!!
    }

    fun getDepFloorList(context: HttpCycleContext,depId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * floorName and the numeric floor go in the same map, so the caller must keep the two
     * consistent.
     */
    fun createDepFloor(context: HttpCycleContext,depId:Int,floorName:String,floor:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        hashMap["floorName"] = floorName
        hashMap["floor"] = floor
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postGetElevatorInfo(context: HttpCycleContext,robotMapId:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["robotMapId"] = robotMapId
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postDelElevatorInfo(context: HttpCycleContext,id:Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["id"] = id
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postCreateOrUpdateElevatorInfo(context: HttpCycleContext,elevatorInfo: ElevatorInfo):OkHttpRequestParams{
        setParams(getBaseParams(context))
        params!!.applicationStringJson(GsonUtils.toJson(elevatorInfo))
        return params!!
    }

    /**
     * depIds is serialized as a JSON array, so several departments can be queried in one body.
     */
    fun getShelfList(context: HttpCycleContext,depIds:List<Int>):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["depIds"] = depIds
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * floor and positionType are left out of the map entirely when null. A call with both null
     * sends depId alone.
     */
    fun getAllPositionList(context: HttpCycleContext,depId: Int,floor:Int?,positionType:Int?):OkHttpRequestParams{
        setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        if(floor!=null){
            hashMap["floor"] = floor
        }
        if(positionType!=null){
            hashMap["positionType"] = positionType
        }
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun queryMapVersion(context: HttpCycleContext,mac:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        val hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * For the same mac, the body is identical to the one queryMapVersion builds.
     */
    fun queryMapIsDown(context: HttpCycleContext,mac:String):OkHttpRequestParams{
       setParams(getBaseParams(context))
        var hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * topX is a String, not an Int, and goes into the map unchanged, as do startTime and endTime.
     */
    fun getLackGoodsTopX(context: HttpCycleContext,depId:Int,startTime:String,endTime: String,topX:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        val hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        hashMap["startTime"] = startTime
        hashMap["endTime"] = endTime
        hashMap["topX"] = topX
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }


    /**
     * Builds the same map as getLackGoodsTopX, without the topX key.
     */
    fun getLackGoodsTrend(context: HttpCycleContext,depId:Int,startTime:String,endTime: String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        val hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        hashMap["startTime"] = startTime
        hashMap["endTime"] = endTime
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * algoType and algoSide are fixed at 0, so only depId varies between calls.
     */
    fun queryDepSpecificAlgo(context: HttpCycleContext,depId: Int):OkHttpRequestParams{
        setParams(getBaseParams(context))
        val hashMap = HashMap<String,Any?>()
        hashMap["depId"] = depId
        hashMap["algoType"] = 0
        hashMap["algoSide"] = 0
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * ossUrl is passed through unchanged beside mac, with no check of its form.
     */
    fun setGuiAnimation(context: HttpCycleContext,mac:String,ossUrl:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        val hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        hashMap["ossUrl"] = ossUrl
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    /**
     * obstacleId and endPoint are nullable and both go into the map even when null. endPoint is a
     * nested MapPoint that GsonUtils serializes as an object. This builder does not choose between
     * obstacleId and endPoint; aimPointType is passed through as given.
     */
    fun postCreateDelivery(context: HttpCycleContext,mac:String,aimPointType:Int,obstacleId:Int?,endMapVersion:String,endPoint: MapPoint?):OkHttpRequestParams{
        setParams(getBaseParams(context))
        val hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        hashMap["aimPointType"] = aimPointType
        hashMap["obstacleId"] = obstacleId
        hashMap["endMapVersion"] = endMapVersion
        hashMap["endPoint"] = endPoint
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

    fun postGetDeliveryPath(context: HttpCycleContext,mac:String):OkHttpRequestParams{
        setParams(getBaseParams(context))
        val hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }


    fun postGetWelcomeGuestsDetail(context: HttpCycleContext,mac:String):OkHttpRequestParams{
            setParams(getBaseParams(context))
            val hashMap = HashMap<String,Any?>()
            hashMap["mac"] = mac
            params!!.applicationStringJson(GsonUtils.toJson(hashMap))
            return params!!

    }

    /**
     * The argument goes out under the key id, in a one-entry JSON map.
     */
    fun postQueryRobotCurrentPosition(context: HttpCycleContext,id:Int):OkHttpRequestParams{
            setParams(getBaseParams(context))
            val hashMap = HashMap<String,Any?>()
            hashMap["id"] = id
            params!!.applicationStringJson(GsonUtils.toJson(hashMap))
            return params!!

    }

    /**
     * channelName defaults to "top", the same default as getWebRtcUrlParams. Here it travels in a
     * JSON map beside mac instead of as a form field.
     */
    fun postGetAbsolutePTZPosition(context: HttpCycleContext,mac:String,channelName:String="top"):OkHttpRequestParams{
        setParams(getBaseParams(context))
        val hashMap = HashMap<String,Any?>()
        hashMap["mac"] = mac
        hashMap["channelName"] = channelName
        params!!.applicationStringJson(GsonUtils.toJson(hashMap))
        return params!!
    }

}
