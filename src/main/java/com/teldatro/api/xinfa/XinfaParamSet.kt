/*
 * Builds the request parameters for the remote calls made through XinfaApi, one builder per
 * request. Every builder follows the same order: it replaces the parameter set held by
 * BaseHttpParamsSet with base parameters for the given HttpCycleContext, adds this request's
 * fields through getParams, and returns that set. The set lives in the base object rather than in
 * a local variable. Each builder therefore starts with setParams, so that its fields join its own
 * base parameters rather than those left by the previous builder.
 */
package com.teldatro.api.xinfa

import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.utils.LoginUtils

/**
 * Being a Kotlin object, this has one instance holding every builder, and it declares no state of
 * its own beyond what BaseHttpParamsSet keeps.
 */
object XinfaParamSet : BaseHttpParamsSet() {

    fun getWarningInfoList(
        httpCycleContext: HttpCycleContext?,
        deviceType: Int,
        startDate: String,
        endDate: String?,
        pageNumber: Int,
        pageSize: Int,
        dealStatus: Int
    ): OkHttpRequestParams {
        // Must run before any addBodyParameter call, since every later line reads the set back
        // through getParams.
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        // The paging key here is pageNum, while the device list builders send pageNumber; each key
        // has to match what its endpoint reads.
        BaseHttpParamsSet.getParams().addBodyParameter( "pageNum", pageNumber)
        BaseHttpParamsSet.getParams().addBodyParameter( "pageSize", pageSize)
        // A negative deviceType leaves the filter out: -1 sends no deviceType key, while 0 or 3 is
        // sent as given.
        if (deviceType > -1) {
            BaseHttpParamsSet.getParams().addBodyParameter( "deviceType", deviceType)
        }
        BaseHttpParamsSet.getParams().addBodyParameter( "startDate", startDate)
        // endDate may be null and is passed as it is, whereas the signature requires startDate.
        BaseHttpParamsSet.getParams().addBodyParameter( "endDate", endDate)
        // dealStatus is always sent, with no sentinel value that drops it.
        BaseHttpParamsSet.getParams().addBodyParameter( "dealStatus", dealStatus)

        return BaseHttpParamsSet.getParams()
    }

    fun getWarningInfoDetail(
        httpCycleContext: HttpCycleContext?,
        id: Int
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("id", id)

        return BaseHttpParamsSet.getParams()
    }

    fun dealMessage(
        httpCycleContext: HttpCycleContext?,
        id: Int
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        // The id is sent as a one-element fastjson array, so id 42 becomes [42], and is set as the
        // body with applicationJsonArray rather than added as a named body parameter.
        var array = JSONArray()
        array.add(id)
        BaseHttpParamsSet.getParams().applicationJsonArray(array)

        return BaseHttpParamsSet.getParams()
    }

    fun getDeviceInfoList(
        httpCycleContext: HttpCycleContext?,
        device_mac: String,
        shopIds: String?,
        pageNumber: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("pageNumber", pageNumber)
        BaseHttpParamsSet.getParams().addBodyParameter("pageSize", pageSize)
        // The device is filtered by device_mac, with shopIds optional and passed through even when
        // null.
        BaseHttpParamsSet.getParams().addBodyParameter("device_mac", device_mac)
        BaseHttpParamsSet.getParams().addBodyParameter("shopIds", shopIds)
        // Taken from the cached login user's groupId; with no cached user the ?. call yields null,
        // and that null is what gets passed.
        BaseHttpParamsSet.getParams().addBodyParameter("enterprise_id", LoginUtils.getCachedUser()?.groupId)

        return BaseHttpParamsSet.getParams()
    }

    fun refreshDeviceInfo(
        httpCycleContext: HttpCycleContext?,
        device_mac: String
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        // Sends the same device_mac and enterprise_id fields as getDeviceInfoList but without
        // paging, so it names one device by device_mac.
        BaseHttpParamsSet.getParams().addBodyParameter("device_mac", device_mac)
        BaseHttpParamsSet.getParams().addBodyParameter("enterprise_id", LoginUtils.getCachedUser()?.groupId)

        return BaseHttpParamsSet.getParams()
    }

    fun getXiaoyinDeviceInfoList(
        httpCycleContext: HttpCycleContext?,
        serialnumber: String,
        shopIds: String?,
        pageNumber: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("pageNumber", pageNumber)
        BaseHttpParamsSet.getParams().addBodyParameter("pageSize", pageSize)
        // Xiaoyin devices are filtered by serialnumber and shopIds and, unlike getDeviceInfoList,
        // carry no enterprise_id.
        BaseHttpParamsSet.getParams().addBodyParameter("serialnumber", serialnumber)
        BaseHttpParamsSet.getParams().addBodyParameter("shopIds", shopIds)

        return BaseHttpParamsSet.getParams()
    }

    fun getXiaoyinMissionById(
        httpCycleContext: HttpCycleContext?,
        deviceId: String,
        taskType: Int
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("deviceId", deviceId)
        // taskType is an Int sent as given, next to a String deviceId.
        BaseHttpParamsSet.getParams().addBodyParameter("taskType", taskType)

        return BaseHttpParamsSet.getParams()
    }

    fun getMissionByMac(
        httpCycleContext: HttpCycleContext?,
        mac: String
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        // Here the device is identified under the key mac, not device_mac as in the device list
        // builders.
        BaseHttpParamsSet.getParams().addBodyParameter("mac", mac)

        return BaseHttpParamsSet.getParams()
    }

    fun getAllMissionList(
        httpCycleContext: HttpCycleContext?,
        deviceId: Int
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        // deviceId is an Int here, whereas the bind builders take it as a String; both forms are
        // added under the same key.
        BaseHttpParamsSet.getParams().addBodyParameter("deviceId", deviceId)

        return BaseHttpParamsSet.getParams()
    }

    fun getAllXiaoyinMissionList(
        httpCycleContext: HttpCycleContext?,
        deviceId: Int
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        // Builds the same single deviceId field as getAllMissionList.
        BaseHttpParamsSet.getParams().addBodyParameter("deviceId", deviceId)

        return BaseHttpParamsSet.getParams()
    }

    fun postBatchMissionList(
        httpCycleContext: HttpCycleContext?,
        deviceId: String,
        missionIds: String
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("deviceId", deviceId)
        // missionIds is one String sent as given, so any joining of several ids has to happen in
        // the caller before this point.
        BaseHttpParamsSet.getParams().addBodyParameter("missionIds", missionIds)

        return BaseHttpParamsSet.getParams()
    }

    fun postBatchXiaoyinMissionList(
        httpCycleContext: HttpCycleContext?,
        deviceId: String,
        taskIds: String
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("deviceId", deviceId)
        // Xiaoyin binding names its id field taskIds, where the xinfa mission binding uses
        // missionIds.
        BaseHttpParamsSet.getParams().addBodyParameter("taskIds", taskIds)

        return BaseHttpParamsSet.getParams()
    }

    fun getBindXiaoyinTempMissionList(
        httpCycleContext: HttpCycleContext?,
        deviceId: String,
        taskId: String?
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("deviceId", deviceId)
        // taskId may be null and is passed as it is.
        BaseHttpParamsSet.getParams().addBodyParameter("taskId", taskId)

        return BaseHttpParamsSet.getParams()
    }

    fun getTaskListByDeviceId(
        httpCycleContext: HttpCycleContext?,
        deviceId: String
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("deviceId", deviceId)

        return BaseHttpParamsSet.getParams()
    }

    fun getNewTaskList(
        httpCycleContext: HttpCycleContext?,
        deviceId: String,
        groupId: String?
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("deviceId", deviceId)
        // groupId comes from the caller and may be null, unlike enterprise_id in the device
        // builders, which is read from LoginUtils.
        BaseHttpParamsSet.getParams().addBodyParameter("groupId", groupId)

        return BaseHttpParamsSet.getParams()
    }

    fun deviceBindTasks(
        httpCycleContext: HttpCycleContext?,
        deviceId: String,
        taskIds: String?
    ): OkHttpRequestParams {
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("deviceId", deviceId)
        // taskIds may be null and is passed as it is, under the same key the Xiaoyin bind builder
        // uses.
        BaseHttpParamsSet.getParams().addBodyParameter("taskIds", taskIds)

        return BaseHttpParamsSet.getParams()
    }
}
