/*
 * Builds request parameter objects for the home page and its dashboard endpoints. Each method
 * returns an OkHttpRequestParams filled with the fields one endpoint expects and sends nothing
 * itself. Methods start from one of three bases: getBaseParams with an HttpCycleContext,
 * getBaseParams with no argument, or a bare OkHttpRequestParams. They then add either form body
 * fields or a single JSON body through applicationJson. Several methods assign their result to the
 * shared params property instead of a local, so each of those calls overwrites it. User-specific
 * values are read from the AppDataAttach or LoginUtils caches at build time.
 */
package com.teldatro.api.commonapi

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import java.util.Date

object HomePageParamsSet : BaseHttpParamsSet() {
    /**
     * Sends only the base fields for the given context; getTaskRank builds the same thing.
     */
    fun getSevenAllData(mHttpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(mHttpCycleContext)
        return params
    }

    /**
     * The caller supplies the enterprise id here. The overload further down reads it from the
     * cached user instead and starts from a bare object with no base fields.
     */
    fun getDeviceStatistics(mHttpCycleContext: HttpCycleContext?, enterpriseId: String?): OkHttpRequestParams {
        params = getBaseParams(mHttpCycleContext)
        params.addBodyParameter("enterpriseId", enterpriseId)
        return params
    }

    fun getBannerInfo(mHttpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(mHttpCycleContext)
        params.addBodyParameter("adType", 5) // 首页banner
        params.addBodyParameter("isNew", 1)
        return params
    }

    /**
     * type is fixed at 2 for every group, so only groupId varies between calls.
     */
    fun getModuleIcon(mHttpCycleContext: HttpCycleContext?, groupId: Int): OkHttpRequestParams {
        params = getBaseParams(mHttpCycleContext)
        params.addBodyParameter("groupId", groupId)
        params.addBodyParameter("type", 2)
        return params
    }

    @JvmStatic
    fun getSaleRank(timeTag: Int): OkHttpRequestParams {
        val params = OkHttpRequestParams()
        params.addBodyParameter("timeType", timeTag)
        params.addBodyParameter("topNum", 5)  //排名数量
        return params
    }

    /**
     * Sends the same two fields as getSaleRank, but on top of the base fields for the given
     * context, and stores the result in the shared params property.
     */
    fun getSaleRank2(mHttpCycleContext: HttpCycleContext?, timeTag: Int): OkHttpRequestParams {
        params = getBaseParams(mHttpCycleContext)
        params.addBodyParameter("timeType", timeTag)
        params.addBodyParameter("topNum", 5)  //排名数量
        return params
    }

    @JvmStatic
    fun getAppCustomerCharts(timeTag: Int): OkHttpRequestParams {
        val params = OkHttpRequestParams()
        params.addBodyParameter("timeTag", timeTag)
        return params
    }

    @JvmStatic
    fun saveAppSaleDeleteFlag(type: Int): OkHttpRequestParams {
        val params = OkHttpRequestParams()
        params.addBodyParameter("type", type)
        return params
    }

    /**
     * Sends a JSON body rather than form fields. IposTicket.getJsonValue renders the group id and
     * paging values as a string, which fastjson parses back into a JSONObject for applicationJson.
     * If AppDataAttach holds no user, corpGroupId is null and is passed on as null.
     */
    fun getAllWarning(mHttpCycleContext: HttpCycleContext?, pageNum: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(mHttpCycleContext)
        val baseJson = IposTicket()
            val userInfo = AppDataAttach.getUser()
            val corpGroupId = userInfo?.groupId

            val param = JSONObject.parseObject(
                baseJson.getJsonValue(
                    corpGroupId,
                    pageNum,
                    pageSize
                )
            )

            params.applicationJson(param)

        return params
    }

    fun getTaskRank(mHttpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(mHttpCycleContext)
        return params
    }

    fun getOrgList(mHttpCycleContext: HttpCycleContext?, isAsc: Int): OkHttpRequestParams {
        params = getBaseParams(mHttpCycleContext)
        // The Content-Type header is set explicitly alongside applicationJson; the body holds only
        // isAsc.
        params.addHeader("Content-Type", "application/json")
        val json = JSONObject()
        json.put("isAsc", isAsc)
        params.applicationJson(json)
        return params
    }

    @JvmStatic
    fun getSecretVisitsParams(timeTag: Int, scoreType: Int): OkHttpRequestParams {
        val params = OkHttpRequestParams()
        // timeTag is sent under the key type, and scoreType under scoringRule.
        params.addBodyParameter("type", timeTag)
        params.addBodyParameter("scoringRule", scoreType)
        return params
    }

    @JvmStatic
    fun getReviewConfigParams(): OkHttpRequestParams {
        val params = OkHttpRequestParams()
        val user = LoginUtils.getCachedUser()
        // Reads the cached login user at build time; with no cached user, enterpriseId is passed
        // as null.
        params.addBodyParameter("enterpriseId", user?.groupId)
        return params
    }

    fun getCrmCostCenterTips(): OkHttpRequestParams {
        val params = OkHttpRequestParams()
        // id is added only when a cached user exists and its id is non-null; otherwise the body
        // stays empty.
        LoginUtils.getCachedUser()?.id?.let { params.addBodyParameter("id", it) }
        return params
    }

    fun getLoginSummary(): OkHttpRequestParams {
        val params = OkHttpRequestParams()
        // The current time is formatted when the params are built, so an object that is reused
        // later keeps the original start date.
        params.addBodyParameter("startDate", DateUtils.getDateByCurrentTiem(System.currentTimeMillis()))
        return params
    }

    /**
     * Overload for a caller-chosen start date, which is passed through unchanged, null included.
     */
    fun getLoginSummary(startDate: String?): OkHttpRequestParams {
        val params = OkHttpRequestParams()
        params.addBodyParameter("startDate", startDate)
        return params
    }

    fun getDepartmentsStatistics(): OkHttpRequestParams {
        return OkHttpRequestParams()
    }

    fun getOpenDepNumByMonth(): OkHttpRequestParams {
        return getBaseParams()
    }

    fun getDepList(): OkHttpRequestParams {
        // One timestamp feeds both bounds below, so the start and end fall in the same year and
        // month.
        val date = DateChangeUtils.getDate(Date(System.currentTimeMillis()))
        val params = getBaseParams()
        // Paging and state are sent as strings: first page, three rows, state 0.
        params.addBodyParameter("current", "1")
        params.addBodyParameter("size", "3")
        params.addBodyParameter("state", "0")
        params.addBodyParameter(
            "prepareStartTime",
            DateChangeUtils.getFirstDayOfMonth(DateChangeUtils.getYear(date), DateChangeUtils.getMonth(date))
        )
        params.addBodyParameter(
            "prepareEndTime",
            DateChangeUtils.getLastDayOfMonth(DateChangeUtils.getYear(date), DateChangeUtils.getMonth(date))
        )
        return params
    }

    fun getCheckTemplatesApp(): OkHttpRequestParams {
        return getBaseParams()
    }

    /**
     * Builds a JSON ranking query. sourceTypes picks the source codes, postType picks fixed paging
     * and sorting, and the optional filters are added only when set.
     */
    fun getOrganizeRanking(
        depNodes: String?,
        customStartDate: String?,
        customEndDate: String?,
        sourceTypes: Int,
        templateIds: Int,
        postType: Int,
        openStatus: String? = null
    ): OkHttpRequestParams {
        params = getBaseParams()
        params.addHeader("Content-Type", "application/json")
        val json = JSONObject()
        val depNodesJson = JSONArray()
        // depNodes is wrapped as the single element of an array, even when it is null.
        depNodesJson.add(depNodes)
        json.put("depNodes", depNodesJson)
        json.put("customStartDate", customStartDate)
        json.put("customEndDate", customEndDate)
        val templateIdsJson = JSONArray()
        // templateIds is a non-null Int, so the elvis fallback never applies and the check only
        // drops negative values. For example, -1 omits templateIds entirely, while 5 sends [5].
        if ((templateIds ?: -1) >= 0) {
            templateIdsJson.add(templateIds)
            json.put("templateIds", templateIdsJson)
        }

        // Group 0 sends all eight source codes. Groups 1 to 4 below split those same eight codes
        // with no overlap: 9,13 / 8,14,15 / 12,17 / 22. Any other value leaves sourceTypes out of
        // the body.
        if (sourceTypes == 0) {
            val jsonArray = JSONArray()
            //普检=", 8
            jsonArray.add(8)
            //飞检=", 9"
            jsonArray.add(9)
            //专项检查=", 12
            jsonArray.add(12)
            //改造工单=", 13
            jsonArray.add(13)
            //人员巡检=", 14
            jsonArray.add(14)
            //资产自查=", 15
            jsonArray.add(15)
            //消防检查=", 17
            jsonArray.add(17)
            //AI巡检=", 22
            jsonArray.add(22)
            json.put("sourceTypes", jsonArray)
        } else if (sourceTypes == 1) {
            val jsonArray = JSONArray()
            jsonArray.add(9)
            jsonArray.add(13)
            json.put("sourceTypes", jsonArray)
        } else if (sourceTypes == 2) {
            val jsonArray = JSONArray()
            jsonArray.add(8)
            jsonArray.add(14)
            jsonArray.add(15)
            json.put("sourceTypes", jsonArray)
        } else if (sourceTypes == 3) {
            val jsonArray = JSONArray()
            jsonArray.add(12)
            jsonArray.add(17)
            json.put("sourceTypes", jsonArray)
        } else if (sourceTypes == 4) {
            val jsonArray = JSONArray()
            jsonArray.add(22)
            json.put("sourceTypes", jsonArray)
        }

        // Each postType fixes page 1 plus its own page size, sort indicator and direction. Type 1
        // gives 3 rows, while types 2 and 3 give 8. The checks test a single value, so at most one
        // matches, and other values add no paging keys.
        if (postType == 1) {
            json.put("pageNumber", 1)
            json.put("pageSize", 3)
            json.put("sortIndicator", 22)
            json.put("sortType", -1)
        }

        if (postType == 2) {
            json.put("pageNumber", 1)
            json.put("pageSize", 8)
            json.put("sortIndicator", 58)
            json.put("sortType", -1)
        }

        if (postType == 3) {
            json.put("pageNumber", 1)
            json.put("pageSize", 8)
            json.put("sortIndicator", 3)
            json.put("sortType", 1)
        }

        // openStatus is added only when it is non-null and non-empty, so the default null leaves
        // the key out.
        if (!openStatus.isNullOrEmpty()) {
            json.put("openStatus", openStatus)
        }

        params.applicationJson(json)
        return params
    }

    /**
     * Works like getOrganizeRanking but uses different key names (startTime, endTime, orgOrDepIds,
     * templateModelId). Paging is fixed at a first page of three, with sortRule and order at 0.
     */
    fun getShopRank(
        depNodes: String?,
        customStartDate: String?,
        customEndDate: String?,
        templateIds: Int,
        openStatus: String? = null
    ): OkHttpRequestParams {
        params = getBaseParams()
        params.addHeader("Content-Type", "application/json")
        val json = JSONObject()
        json.put("startTime", customStartDate)
        json.put("endTime", customEndDate)
        // As above, only a negative value omits templateModelId. A valid id is sent as a plain
        // number, not as an array.
        if ((templateIds ?: -1) >= 0) {
            json.put("templateModelId", templateIds)
        }
        val depNodesJson = JSONArray()
        depNodesJson.add(depNodes)
        json.put("orgOrDepIds", depNodesJson)
        json.put("pageNumber", 1)
        json.put("pageSize", 3)
        json.put("scoringRule", "")
        json.put("sortRule", 0)
        json.put("order", 0)
        if (!openStatus.isNullOrEmpty()) {
            json.put("openStatus", openStatus)
        }
        params.applicationJson(json)
        return params
    }

    fun getTaskReview(
        type: Int?,
        timeType: Int?,
        mainTypes: Int?,
        templateIds: Int,
        openStatus: String? = null
    ): OkHttpRequestParams {
        params = getBaseParams()
        params.addHeader("Content-Type", "application/json")
        val json = JSONObject()
        // Maps the screen's type onto the server's code: 0 becomes 2 and 1 stays 1. Any other
        // value, null included, leaves type out.
        if (type == 0) {
            json.put("type", 2)
        }else if (type == 1){
            json.put("type", 1)
        }
        // Turns the screen's period index into the server's timeType code; for example, index 2
        // gives 7. Any other index, null included, puts a null value under timeType.
        val timeTypeVal = when (timeType) {
            0 -> 9 // 本日
            1 -> 10 // 本周
            2 -> 7 // 本月
            3 -> 4 // 当季度
            4 -> 5 // 本年
            else -> {
                null
            }
        }
        json.put("timeType", timeTypeVal)

        val mainTypesJson = JSONArray()
        // 0 or null asks for all four main types, and 1 to 4 pick one each. Any other value leaves
        // the array empty, but mainTypes is still put into the body.
        when (mainTypes) {
            0, null -> {
                //日常检查=", 7
                mainTypesJson.add(7)
                //普检=", 8
                mainTypesJson.add(8)
                //飞检=", 9"
                mainTypesJson.add(9)
                //AI巡检=", 22
                mainTypesJson.add(22)
            }
            1 -> {
                mainTypesJson.add(9)
            }
            2 -> {
                mainTypesJson.add(8)
            }
            3 -> {
                mainTypesJson.add(7)
            }
            4 -> {
                mainTypesJson.add(22)
            }
        }
        json.put("mainTypes", mainTypesJson)

        // Only a negative template id omits templateId, because the elvis on a non-null Int has no
        // effect.
        if ((templateIds ?: -1) >= 0) {
            json.put("templateId", templateIds)
        }

        if (!openStatus.isNullOrEmpty()) {
            json.put("openStatus", openStatus)
        }

        params.applicationJson(json)
        return params
    }

    fun getBusinessQuota(
        timeType: Int,
    ): OkHttpRequestParams {
        val params = getBaseParams()
        params.addBodyParameter("timeType", timeType)
        return params
    }

    fun getAppHomepageData(timeType: Int, startTime: String?, endTime: String?): OkHttpRequestParams {
        val params = getBaseParams()
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        params.addBodyParameter("timeType", timeType)
        return params
    }

    /**
     * Unlike the two-argument overload, this one reads enterpriseId from the cached user and also
     * adds organizeId. It starts from a bare object, so no base fields are sent.
     */
    fun getDeviceStatistics(organizeId: String?): OkHttpRequestParams{
        val params = OkHttpRequestParams()
        val user = LoginUtils.getCachedUser()
        params.addBodyParameter("enterpriseId", user?.groupId)
        params.addBodyParameter("organizeId", organizeId)
        return params
    }

    fun getTaskSummary(startTime: String, endTime: String): OkHttpRequestParams{
        val params = getBaseParams()
        // The dates are taken without a time part. The fixed suffixes widen the range to cover the
        // whole of the first and last day, so a value D becomes D 00:00:00 to D 23:59:59.
        params.addBodyParameter("startTime", "$startTime 00:00:00")
        params.addBodyParameter("endTime", "$endTime 23:59:59")
        return params
    }

    fun getUserGoldRankingByUserByPage(): OkHttpRequestParams{
        val params = getBaseParams()
        params.addBodyParameter("pageSize", 5)
        params.addBodyParameter("pageNum", 1)
        return params
    }

    fun getTaskBoard(startTime: String, endTime: String,isStoreModel:Int, organizeIds: String? = "", parentIds: String? = "", level: Int?): OkHttpRequestParams{
        val params = getBaseParams()
        params.addBodyParameter("startTime", "$startTime 00:00:00")
        params.addBodyParameter("endTime", "$endTime 23:59:59")
        // isStoreModel goes out under the key isStoreMode, and parentIds under filterIdList.
        // organizeIds and parentIds are dropped when null or empty, which is their default, and
        // level is dropped only when null.
        params.addBodyParameter("isStoreMode",isStoreModel)
        if(!organizeIds.isNullOrEmpty())
            params.addBodyParameter("organizeIds", organizeIds)
        if(!parentIds.isNullOrEmpty())
            params.addBodyParameter("filterIdList", parentIds)
        if(level != null)
            params.addBodyParameter("level", level)
        return params
    }
    fun getStudyInfo(type:Int): OkHttpRequestParams{
        val params = getBaseParams()
        params.addBodyParameter("type", type)
        return params
    }

    fun getBirdScoutEnterpriseDataOverviewParams(
        depNodes: String,
        currentPeriodStartTime: String?,
        currentPeriodEndTime: String?,
        previousPeriodStartTime: String?,
        previousPeriodEndTime: String?
    ): OkHttpRequestParams {
        params = getBaseParams()
        params.addHeader("Content-Type", "application/json")
        val json = JSONObject()
        val depNodesJson = JSONArray()
        // substring(2) drops the first two characters of depNodes before it goes into orgIdList. A
        // string shorter than two characters throws StringIndexOutOfBoundsException.
        depNodesJson.add(depNodes.substring(2))
        json.put("orgIdList", depNodesJson)
        json.put("currentPeriodStartTime", currentPeriodStartTime)
        json.put("currentPeriodEndTime", currentPeriodEndTime)
        json.put("previousPeriodStartTime", previousPeriodStartTime)
        json.put("previousPeriodEndTime", previousPeriodEndTime)
        params.applicationJson(json)
        return params
    }

    fun getAbnormalOrder( ticketId: String,depId:Int): OkHttpRequestParams{
        val params = getBaseParams()
        // depId and ticketId go out as form fields on top of the base fields.
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("ticketId", ticketId)
        return params
    }

    fun getDeviceAlarm(id: Int): OkHttpRequestParams{
        val params = getBaseParams()
        params.addBodyParameter("id",id)
        return params
    }
}
