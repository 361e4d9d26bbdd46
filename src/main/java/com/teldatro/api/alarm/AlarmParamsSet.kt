/*
 * Builds the request parameter objects for the alarm list, alarm handling and device alarm switch
 * calls, one function per call. Every function first puts a fresh object from getBaseParams into
 * the inherited params field, which all the builders here share, then adds its own fields and
 * returns that object. Optional text fields are added only when they are non-blank. The 0/1 status
 * flags are added only when they are exactly 0 or 1, so any other value sends the request without
 * that field. handleAlarm is the only builder that puts its data in a JSON body instead of body
 * parameters.
 */
package com.teldatro.api.alarm

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils

object AlarmParamsSet : BaseHttpParamsSet() {

    //获取报警列表
    fun getAlarmList(httpCycleContext: HttpCycleContext?, mHandlerType: Int,
                     mPage: Int, mLimit: Int, mCategoryId: Int,
                     startTime: String?, endTime: String?, orgIds: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The server's page number is one higher than mPage, so mPage 0 is sent as pageNum 1.
        params.addBodyParameter("pageNum", mPage + 1)
        params.addBodyParameter("pageSize", mLimit)
        params.addBodyParameter("unhandled", mHandlerType)
        // A category id of 0 or below leaves out alarmType, so the list is not filtered by type.
        if (mCategoryId > 0) {
            params.addBodyParameter("alarmType", mCategoryId)
        }
        // Elvis binds tighter than >, so a null or empty startTime counts as length 0 and skips
        // both time fields. endTime is sent only when startTime is present.
        if (startTime?.length ?: 0 > 0) {
            // Day strings are widened to full-day bounds: the start gets 00:00:00 and the end gets
            // 23:59:59, so both end days fall inside the range.
            params.addBodyParameter("startTime", startTime + " 00:00:00")
            params.addBodyParameter("endTime", endTime + " 23:59:59")
        }
        // A null or empty orgIds sends no organisation filter.
        if (orgIds?.length ?: 0 > 0) {
            params.addBodyParameter("orgId", orgIds)
        }


        return params
    }

    //获取未读报警列表
    fun getUnreadAlarmList(httpCycleContext: HttpCycleContext?, mHandlerType: Int, mPage: Int, mLimit: Int, mCategoryId: Int, alarmIds: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pageNum", mPage + 1)
        params.addBodyParameter("pageSize", mLimit)
        params.addBodyParameter("unhandled", mHandlerType)
        if (mCategoryId > 0) {
            params.addBodyParameter("alarmType", mCategoryId)
        }
        // Unlike the filters above, ids is added with no check, whatever alarmIds holds.
        params.addBodyParameter("ids", alarmIds)

        return params
    }

    //处理报警接口
    fun handleAlarm(httpCycleContext: HttpCycleContext?, alarId: String?, isIds: Boolean): OkHttpRequestParams {
        var map = HashMap<String, Any?>()
        // The comma-separated id string becomes a list, so "a,b" is stored as ["a","b"]. A null
        // string stores a null value under ids.
        map.put("ids", alarId?.split(","))
        params = getBaseParams(httpCycleContext)
        // The map is serialised to a JSON string and sent as the body instead of form fields.
        params.applicationStringJson(GsonUtils.toJson(map))
        return params
    }

    //获取设备的相关信息
    fun getDeviceInfo(httpCycleContext: HttpCycleContext?, deviceId: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (!StringUtils.isBlank(deviceId)) {
            params.addBodyParameter("id", deviceId)
        }
        return params
    }

    //获取所有设备状态信息
    fun getAllDeviceStatus(httpCycleContext: HttpCycleContext?, depId: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (!StringUtils.isBlank(depId)) {
            params.addBodyParameter("depId", depId)
        }
        return params
    }

    //设置是否从云平台推送报警
    fun configAllDevice(httpCycleContext: HttpCycleContext?, groupStatus: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Only 0 and 1 are sent. A value such as 2 leaves groupStatus out of the request.
        if (groupStatus == 0 || groupStatus == 1) {
            params.addBodyParameter("groupStatus", groupStatus)
        }
        return params
    }

    //对部门下的所有设备开启或者关闭报警开关
    fun alarmOpenOrOffDep(httpCycleContext: HttpCycleContext?, depId: String?, depStatus: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (!StringUtils.isBlank(depId)) {
            params.addBodyParameter("depId", depId)
        }
        if (depStatus == 0 || depStatus == 1) {
            params.addBodyParameter("depStatus", depStatus)
        }
        return params
    }


    //开启或者关闭某一个设备的报警开关
    fun openOrOffOneDevice(httpCycleContext: HttpCycleContext?, oneDeviceStatusId: String?, oneDeviceStatus: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (!StringUtils.isBlank(oneDeviceStatusId)) {
            params.addBodyParameter("oneDeviceStatusId", oneDeviceStatusId)
        }
        if (oneDeviceStatus == 0 || oneDeviceStatus == 1) {
            params.addBodyParameter("oneDeviceStatus", oneDeviceStatus)
        }
        return params
    }

    /**
     * Each configuration field is added only when it is non-blank, and isAll takes priority over
     * targetUserId.
     */
    fun alarmSetConfigInfo(httpCycleContext: HttpCycleContext?, ids: String?, depId: String?, allStatus: String?,
                           targetUserId: String?, isAll: Boolean, weeks: String?,
                           startTimeDep: String?, stopTimeDep: String?,
                           startDateDep: String?, stopDateDep: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (!StringUtils.isBlank(ids)) {
            params.addBodyParameter("ids", ids)
        }
        if (!StringUtils.isBlank(depId)) {
            params.addBodyParameter("depId", depId)
        }
        if (!StringUtils.isBlank(allStatus)) {
            params.addBodyParameter("allStatus", allStatus)
        }
        // When isAll is true, the literal "all" is sent and the targetUserId argument is ignored,
        // even if it is set.
        if (isAll) {
            params.addBodyParameter("targetUserId", "all")
        } else {
            if (!StringUtils.isBlank(targetUserId)) {
                params.addBodyParameter("targetUserId", targetUserId)
            }
        }

        if (!StringUtils.isBlank(weeks)) {
            params.addBodyParameter("weeks", weeks)
        }
        if (!StringUtils.isBlank(startTimeDep)) {
            params.addBodyParameter("startTimeDep", startTimeDep)
        }
        if (!StringUtils.isBlank(stopTimeDep)) {
            params.addBodyParameter("stopTimeDep", stopTimeDep)
        }
        if (!StringUtils.isBlank(startDateDep)) {
            params.addBodyParameter("startDateDep", startDateDep)
        }
        if (!StringUtils.isBlank(stopDateDep)) {
            params.addBodyParameter("stopDateDep", stopDateDep)
        }
        return params;
    }
}
