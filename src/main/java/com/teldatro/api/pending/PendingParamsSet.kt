/*
 * Builds the request parameter sets for the to-do and pending-message endpoints; nothing here
 * sends a request. Each builder first assigns getBaseParams(httpCycleContext) to the inherited
 * params field, adds its own fields, and returns that same object, so the field holds the set from
 * the latest call on this shared singleton. Most builders add form body fields and drop optional
 * strings that are null or empty and optional numbers that are null. The two batch builders
 * instead attach a JSON array through applicationJsonArray.
 */
package com.teldatro.api.pending

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.haibin.calendarview.PendingTodoMsgBean
import com.teldatro.api.BaseHttpParamsSet

/**
 * Being an object, it has one instance and one inherited params field shared by all callers.
 */
object PendingParamsSet : BaseHttpParamsSet() {

    /**
     * 获取待办事项消息列表
     */
    fun getPendingTodoMsg(
        httpCycleContext: HttpCycleContext?,
        categories: String?,
        isExecutor: String?,
        sort: String,
        endTimeStart: String?,
        endTimeEnd: String?,
        pageNumber: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        // Reassigned first so the fields below go onto the set returned by getBaseParams for this
        // context, not onto whatever set the previous builder left in the field.
        params = getBaseParams(httpCycleContext)

        // Each optional filter is sent only when it is non-null and non-empty, so an empty string
        // leaves the key out entirely; sort, pageNumber and pageSize are always sent.
        categories?.let { if (!TextUtils.isEmpty(it)) params.addBodyParameter("categories", it) }
        isExecutor?.let { if (!TextUtils.isEmpty(it)) params.addBodyParameter("isExecutor", it) }
        params.addBodyParameter("sort", sort)
        endTimeStart?.let { if (!TextUtils.isEmpty(it)) params.addBodyParameter("endTimeStart", it) }
        endTimeEnd?.let { if (!TextUtils.isEmpty(it)) params.addBodyParameter("endTimeEnd", it) }
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * Carries only the base parameters, with no endpoint-specific fields added.
     */
    fun getPendingModules(httpCycleContext: HttpCycleContext?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        return params
    }

    /**
     * 获取指定模块待办事项数量
     */
    fun getStatusMsgCount(httpCycleContext: HttpCycleContext?, category: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // A null or empty category sends no category field, leaving just the base parameters.
        category?.let { if (!TextUtils.isEmpty(it)) params.addBodyParameter("category", it) }
        return params
    }

    /**
     * 批量完成消息，消息id以JSON数组提交
     */
    fun batchFinishMsg(httpCycleContext: HttpCycleContext?, messageList: List<PendingTodoMsgBean>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // Writes the ids as comma-separated text between brackets, then parses that text into a
        // fastjson JSONArray. For ids 4, 7 and 9 the loop covers indices 0 and 1 and writes "4,"
        // and "7,", then the last id is appended without a comma, giving [4,7,9].
        val stringBuilder = StringBuilder()
        stringBuilder.append("[")
        for (i in 0 until messageList.size - 1) {
            stringBuilder.append(messageList[i].id).append(",")
        }
        // With an empty list no id is written and the result is an empty array.
        if (messageList.isNotEmpty()) stringBuilder.append(messageList[messageList.size - 1].id)
        stringBuilder.append("]")

        val array = JSONArray.parseArray(stringBuilder.toString())
        // The parsed array is attached through applicationJsonArray, the same way the delete
        // builder sends its array.
        params.applicationJsonArray(array)
        return params
    }

    /**
     * 批量消息删除
     *
     * @param httpCycleContext
     * @param messageList 消息列表
     * @return
     */
    fun batchDeleteMessageParam(httpCycleContext: HttpCycleContext?, messageList: List<PendingTodoMsgBean>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // Each message becomes one object holding its id and status, in list order, so two
        // messages give [{id, status}, {id, status}] and an empty list gives an empty array.
        val jsonArray = JSONArray()
        for (message in messageList) {
            val jsonObject = JSONObject()
            jsonObject["id"] = message.id
            jsonObject["status"] = message.status
            jsonArray.add(jsonObject)
        }
        params.applicationJsonArray(jsonArray)
        return params
    }

    fun getTodoGroup(httpCycleContext: HttpCycleContext?, userId: Int, type: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // userId and type are always sent; as plain Ints they have no missing case.
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("type", type)
        return params
    }

    /**
     * 获取待办事项
     */
    fun getTodoList(
        httpCycleContext: HttpCycleContext?,
        categories: String?,
        isExecutor: Int,
        sort: String,
        status: Int?,
        group: String?,
        pageNumber: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // categories and group are exclusive: group is sent only when categories is null or empty.
        // With both set only categories goes out, and with both empty neither does.
        if (!TextUtils.isEmpty(categories)) {
            params.addBodyParameter("categories", categories)
        } else if (!TextUtils.isEmpty(group)) {
            params.addBodyParameter("group", group)
        }

        params.addBodyParameter("isExecutor", isExecutor)
        params.addBodyParameter("sort", sort)
        // A null status leaves the field out, while isExecutor, sort and the paging fields are
        // always sent.
        status?.let { params.addBodyParameter("status", it) }
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    fun getTodoCalendar(httpCycleContext: HttpCycleContext?, startDate: String, endDate: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // startDate and endDate are sent as given, with no format or ordering check.
        params.addBodyParameter("startDate", startDate)
        params.addBodyParameter("endDate", endDate)
        return params
    }

    fun getTodoStatus(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * @param httpCycleContext
     * @param tag
     * @param sort
     * @param status
     * @param isExecutor
     * @param pageNumber
     * @param pageSize
     * @return 新待办列表接口
     */
    fun getTodoListTwo(
        httpCycleContext: HttpCycleContext?,
        tag: String?,
        sort: String,
        status: Int?,
        isExecutor: Int,
        pageNumber: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // Unlike getTodoList, tag is passed straight through with no null or empty check, and
        // status is the only optional field.
        params.addBodyParameter("tag", tag)
        params.addBodyParameter("sort", sort)
        status?.let { params.addBodyParameter("status", it) }
        params.addBodyParameter("isExecutor", isExecutor)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * 创建时间 createTimeStr
     *
     * @param httpCycleContext
     * @param tag
     * @param sort
     * @param createTimeStr
     * @param category
     * @param tagIdIsVirtual
     * @param pageNumber
     * @param pageSize
     * @return 新待办列表接口
     */
    fun getTodoCalendarListTwo(
        httpCycleContext: HttpCycleContext?,
        tag: String?,
        sort: String,
        createTimeStr: String?,
        category: String?,
        tagIdIsVirtual: Boolean,
        pageNumber: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // tag, category and createTimeStr are added without any null or empty check, and
        // tagIdIsVirtual goes out as a boolean field.
        params.addBodyParameter("tag", tag)
        params.addBodyParameter("category", category)
        params.addBodyParameter("sort", sort)
        params.addBodyParameter("tagIdIsVirtual", tagIdIsVirtual)
        params.addBodyParameter("createTimeStr", createTimeStr)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * @param httpCycleContext
     * @param tag
     * @param sort
     * @param status
     * @param isExecutor
     * @return 新待办列表接口
     */
    fun getTodoListTwoFinishState(
        httpCycleContext: HttpCycleContext?,
        tag: String?,
        sort: String,
        status: Int?,
        isExecutor: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // The same fields as getTodoListTwo without pageNumber and pageSize, so no paging fields
        // are sent.
        params.addBodyParameter("tag", tag)
        params.addBodyParameter("sort", sort)
        status?.let { params.addBodyParameter("status", it) }
        params.addBodyParameter("isExecutor", isExecutor)
        return params
    }

}
