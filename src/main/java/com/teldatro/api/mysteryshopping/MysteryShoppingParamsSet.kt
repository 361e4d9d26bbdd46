/*
 * Builds request parameters for the mystery-shopping lists; each builder replaces the inherited
 * shared params field with fresh base params, fills it and returns it, so callers should keep the
 * returned object rather than read the field after another builder runs.
 */
package com.teldatro.api.mysteryshopping

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.utils.GsonUtils

object MysteryShoppingParamsSet : BaseHttpParamsSet() {
    /**
     * 获取待处理任务消息列表
     */

    fun getWDZTrialList(
        httpCycleContext: HttpCycleContext,
        doTypeList: String?,
        depIds: String?,
        startTime: String?,
        endTime: String?,
        taskName: String,
        pageNum: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val map: HashMap<String, Any?> = hashMapOf<String, Any?>()

        // Each character becomes one array element, so "AB" gives ['A','B']; null or empty inputs
        // leave their key out of the map.
        if (!doTypeList.isNullOrEmpty()) {
            var doTypeList2= doTypeList.toCharArray()
            map.put("doTypeList", doTypeList2);
        }

        if (!depIds.isNullOrEmpty()) {
            // No trimming after the split: "3, 7" gives "3" and " 7".
            var depIds2=depIds?.split(",")?.toTypedArray()
            map.put("depIds", depIds2);

        }

        if (!startTime.isNullOrEmpty()) {
            map.put("startTime", startTime)
        }

        if (!endTime.isNullOrEmpty()) {
            map.put("endTime", endTime)
        }

        if (taskName.isNotEmpty()) {
            map.put("taskName", taskName)
        }

        // Paging keys are always present; the whole map goes out as a JSON body rather than form
        // fields.
        map.put("pageNumber", pageNum)
        map.put("pageSize", pageSize)
        params.applicationStringJson(GsonUtils.toJson(map))

        return params
    }
    /**
     * 获取待处理消息列表
     */
    fun getMessageWDZTrialList(
        httpCycleContext: HttpCycleContext,
        pageNum: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Form fields here, not JSON; userId is added only when a user with an id exists, and num
        // and index carry pageSize and pageNum.
        params.addBodyParameter("category", "TYPE_BIRD_DETECT")
        AppDataAttach.getUser()?.id?.let { params.addBodyParameter("userId", it.toInt()) }
        params.addBodyParameter("groupId", AppDataAttach.getUser()?.groupId)
        params.addBodyParameter("num", pageSize)
        params.addBodyParameter("index", pageNum)
        return params
    }
}
