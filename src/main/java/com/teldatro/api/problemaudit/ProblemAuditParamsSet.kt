/*
 * Builds the request parameters for the audit calls. Every method assigns
 * getBaseParams(httpCycleContext) to the params field inherited by this singleton object, adds its
 * own fields and returns that object. Most builders add form body fields with addBodyParameter.
 * getRemindList, misDelete, saveConfig, getStatistic and getStatisticDetail instead fill a
 * fastjson JSONObject and hand it over with applicationJson. Most optional strings are skipped
 * when TextUtils.isEmpty reports null or empty. Because params is overwritten on every call,
 * callers should keep the returned object rather than read the field later.
 */
package com.teldatro.api.problemaudit

import android.text.TextUtils

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object ProblemAuditParamsSet : BaseHttpParamsSet() {

    fun getAuditList(
        httpCycleContext: HttpCycleContext?,
        startTime: String?,
        endTime: String?,
        dbviewshopIds: String?,
        deptIds: String?,
        status: Int,
        chooseFlag: Int,
        pageNumber: Int,
        pageSize: Int,
    ): OkHttpRequestParams {
        // params is reassigned before any field is added, so this builder only adds to what
        // getBaseParams returns.
        params = getBaseParams(httpCycleContext)

        if (!TextUtils.isEmpty(startTime)) {
            params.addBodyParameter("startTime", startTime)
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.addBodyParameter("endTime", endTime)
        }
        if (!TextUtils.isEmpty(dbviewshopIds)) {
            params.addBodyParameter("dbviewshopIds", dbviewshopIds)
        }
        if (!TextUtils.isEmpty(deptIds)) {
            params.addBodyParameter("deptIds", deptIds)
        }
        // The four Int fields are always added, with no sentinel check like the labelId -1 used in
        // getRemindList.
        params.addBodyParameter("status", status)
        params.addBodyParameter("chooseFlag", chooseFlag)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    fun getRemindList(
        httpCycleContext: HttpCycleContext?,
        startTime: String?,
        endTime: String?,
        dbviewshopIds: String?,
        deptIds: String?,
        status: Int,
        chooseFlag: Int,
        labelId: Int,
        pageNumber: Int,
        pageSize: Int,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // The filters go into a JSONObject that is applied as a whole at the end, and some keys
        // and formats differ from getAuditList.
        val json = com.alibaba.fastjson.JSONObject()
        if (!TextUtils.isEmpty(startTime)) {
            // A start day D is sent as "D 00:00:00" and the end day below as "D 23:59:59", so both
            // whole days are covered. A time already present in the input still gets the suffix
            // appended.
            json["startTime"] = "$startTime 00:00:00"
        }
        if (!TextUtils.isEmpty(endTime)) {
            json["endTime"] = "$endTime 23:59:59"
        }
        if (!TextUtils.isEmpty(dbviewshopIds)) {
            // Sent under the singular key dbviewshopId, with the string unchanged.
            json["dbviewshopId"] = dbviewshopIds
        }
        if (!TextUtils.isEmpty(deptIds)) {
            // The whole deptIds string becomes the only element of depIdList, so "a,b" goes out as
            // one element "a,b", not split. The !! cannot throw, because isEmpty has already ruled
            // out null.
            val list = arrayListOf<String>()
            list.add(deptIds!!)
            json["depIdList"] = list.toTypedArray()
        }
        json["status"] = status
        json["chooseFlag"] = chooseFlag
        // A labelId of -1 leaves the key out of the JSON entirely; any other value, including 0,
        // is sent.
        if (labelId != -1) {
            json["labelId"] = labelId
        }

        json["pageNumber"] = pageNumber
        json["pageSize"] = pageSize
        params.applicationJson(json)
        return params
    }

    fun getApplicationList(
        httpCycleContext: HttpCycleContext?,
        type: Int,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addBodyParameter("type", type)
        return params
    }

    fun getSWApplicationList(
        httpCycleContext: HttpCycleContext?,
    ): OkHttpRequestParams {
        // Needs only the base parameters; getLevelTree and getConfig are the same.
        params = getBaseParams(httpCycleContext)
        return params
    }

    fun getAuditDetail(
        httpCycleContext: HttpCycleContext?,
        id: Int,
        createTime: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // id is always sent and createTime only when non-empty; audit applies the same rule to
        // createTime.
        params.addBodyParameter("id", id)
        if (!TextUtils.isEmpty(createTime)) {
            params.addBodyParameter("createTime", createTime)
        }
        return params
    }

    /**
     * auditMsg defaults to null but is followed by createTime, which has no default. A caller can
     * therefore omit auditMsg only by passing createTime as a named argument.
     */
    fun audit(
        httpCycleContext: HttpCycleContext?,
        id: Int,
        auditResult: Int,
        auditMsg: String? = null,
        createTime: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addBodyParameter("id", id)
        params.addBodyParameter("auditResult", auditResult)
        if (!TextUtils.isEmpty(auditMsg)) {
            params.addBodyParameter("auditMsg", auditMsg)
        }
        if (!TextUtils.isEmpty(createTime)) {
            params.addBodyParameter("createTime", createTime)
        }
        return params
    }

    fun getAICheckAuditMessageList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addBodyParameter("pageNumber", pageNumber)
        // The paging fields are always sent, and notifyType is a fixed value, so this builder only
        // ever asks for one notification type.
        params.addBodyParameter("pageSize", pageSize)

        //问题审核
        params.addBodyParameter("notifyType", "AI_CHECK_AUDIT_NOTIFY")
        return params
    }

    fun auditDelete(
        httpCycleContext: HttpCycleContext?,
        checkTaskLogId: Int,
        type: Int,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addBodyParameter("checkTaskLogId", checkTaskLogId)
        params.addBodyParameter("type", type)
        return params
    }

    fun misDelete(
        httpCycleContext: HttpCycleContext?,
        checkTaskLogId: Int,
        items: Array<Int>,
        type: Int,
        reason: String,
        description: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // labelIdList takes the Int array as given, so an empty array sends an empty list. reason
        // is a non-null String and always present, even when empty, while description is dropped
        // when null or empty.
        val json = com.alibaba.fastjson.JSONObject()
        json["checkTaskLogId"] = checkTaskLogId
        json["labelIdList"] = items
        json["type"] = type
        json["reason"] = reason
        if (!TextUtils.isEmpty(description)) {
            json["description"] = description
        }
        params.applicationJson(json)
        return params
    }

    fun getLevelTree(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        return params
    }

    fun getConfig(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        return params
    }

    fun saveConfig(
        httpCycleContext: HttpCycleContext?,
        type: Int,
        threshold: String?,
        time: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        val json = com.alibaba.fastjson.JSONObject()
        json["type"] = type
        // Only type 2 carries threshold and sendHour, both put without an emptiness check; for any
        // other type the JSON holds type alone. The time argument travels under the key sendHour.
        if (type== 2) {
            json["threshold"] = threshold
            json["sendHour"] = time
        }
        params.applicationJson(json)
        return params
    }

    fun getStatistic(
        httpCycleContext: HttpCycleContext?,
        startDate: String?,
        endDate: String?,
        deptIds: String?,
        chooseFlag: Int,
        pageNumber: Int,
        pageSize: Int,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // Dates go in exactly as given, without the time suffixes added by getRemindList and
        // getCheckItem. deptIds stays a plain string here, not a list.
        val json = com.alibaba.fastjson.JSONObject()
        if (!TextUtils.isEmpty(startDate)) {
            json["startDate"] = startDate
        }
        if (!TextUtils.isEmpty(endDate)) {
            json["endDate"] = endDate
        }
        if (!TextUtils.isEmpty(deptIds)) {
            json["deptIds"] = deptIds
        }
        json["chooseFlag"] = chooseFlag
        json["pageNumber"] = pageNumber
        json["pageSize"] = pageSize
        params.applicationJson(json)
        return params
    }

    fun getStatisticDetail(
        httpCycleContext: HttpCycleContext?,
        deptId: Int,
        statisticDate: String?,
        labelId: Int,
        pageNumber: Int,
        pageSize: Int,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        val json = com.alibaba.fastjson.JSONObject()
        json["deptId"] = deptId
        if (!TextUtils.isEmpty(statisticDate)) {
            json["statisticDate"] = statisticDate
        }
        // The single labelId is wrapped in a one-element list, so labelId 5 becomes labelIdList
        // [5]. deptId is always sent, even when 0.
        val list = arrayListOf<Int>()
        list.add(labelId)
        json["labelIdList"] = list
        json["pageNumber"] = pageNumber
        json["pageSize"] = pageSize
        params.applicationJson(json)
        return params
    }

    fun getCheckItem(
        httpCycleContext: HttpCycleContext?,
        startTime: String?,
        endTime: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // Form fields with the same whole-day suffixes as getRemindList: start day D becomes "D
        // 00:00:00" and end day D becomes "D 23:59:59".
        if (!TextUtils.isEmpty(startTime)) {
            params.addBodyParameter("startTime", "$startTime 00:00:00")
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.addBodyParameter("endTime", "$endTime 23:59:59")
        }
        return params
    }

    fun getApplicationByLabel(
        httpCycleContext: HttpCycleContext?,
        labelId: Int,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addBodyParameter("labelId", labelId)
        return params
    }

    fun getSceneNotApplicable(
        httpCycleContext: HttpCycleContext?,
        id: Int,
        choiceResult: Int,
        createTime: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // All three fields are added without an emptiness check, so unlike getAuditDetail and
        // audit, createTime is passed on even when null or empty.
        params.addBodyParameter("id", id)
        params.addBodyParameter("choiceResult", choiceResult)
        params.addBodyParameter("createTime", createTime)
        return params
    }

    fun getRemindUser(
        httpCycleContext: HttpCycleContext?,
        taskLogId: Int,
        viewStatus: Int,
        taskLogTime: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // As in getSceneNotApplicable, taskLogTime is added without an emptiness check.
        params.addBodyParameter("taskLogId", taskLogId)
        params.addBodyParameter("viewStatus", viewStatus)
        params.addBodyParameter("taskLogTime", taskLogTime)
        return params
    }
}
