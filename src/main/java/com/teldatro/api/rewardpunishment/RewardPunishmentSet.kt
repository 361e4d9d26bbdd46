/*
 * Builds the request parameters for reward and punishment calls: a filtered, paged list, a
 * ranking, a new registration, the source options, the default copied users for a clause, and an
 * amount lookup by id. The two list builders walk the filter entries picked in the UI and
 * translate each one, chosen by its id, into JSON keys, then add paging and serialize the map as
 * the request body. Most builders reset the inherited params slot with
 * setParams(getBaseParams(...)) and return getParams(), while addRP builds its own
 * OkHttpRequestParams. The id lists are object-level fields, so every caller shares them and each
 * filter branch clears its list before refilling it.
 */
package com.teldatro.api.rewardpunishment

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.AttachmentInfo
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils

/**
 * Because this is an object, the list fields and the params slot set through setParams are shared
 * by every caller, and each call that uses them overwrites what the previous call left.
 */
object RewardPunishmentSet : BaseHttpParamsSet() {

    /**
     * Each list is put into the map by reference rather than copied, so the JSON holds whatever
     * the list contains when GsonUtils.toJson runs at the end of the builder.
     */
    var statusList = mutableListOf<Int>()
    var creatorIdList = mutableListOf<Int>()
    var targetIdList = mutableListOf<Int>()
    var checkIdList = mutableListOf<Int>()
    var inspectionItemIdList = mutableListOf<Int>()
    var templateIdList = mutableListOf<Int>()
    var typeList = mutableListOf<Int>()

    /**
     * 获取奖惩列表数据
     */
    fun getRPList(httpCycleContext: HttpCycleContext?, allList: List<ProblemFilterResult>?, status: Int, amountSort: Int, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // The filter entries can add id lists, time ranges and flags, amountSort is sent only when
        // non-zero, and paging is always sent; the map is then serialized onto the base params.
        setParams(getBaseParams(httpCycleContext))
        val params = mutableMapOf<String, Any>()

        if (amountSort != 0) {
            params["amountSort"] = amountSort
        }

        // When allList is null or empty, both the filter loop and the status override below are
        // skipped, so even status 1, 2 or 3 sends no current-user id list.
        if (!ListUtils.isEmpty(allList)) {
            for (result in allList!!) {
                // The entry id picks the filter type and ids outside 0 to 12 are ignored; if two
                // entries share an id, the later one overwrites the earlier keys.
                when (result.id) {
                    0 -> {
                        //登记时间
                        if (!TextUtils.isEmpty(result.startTime)) {
                            // The picked day is widened to a whole-day range: a start of D becomes
                            // "D 00:00:00" and an end of D becomes "D 23:59:59", so the same day
                            // for both limits covers all of it.
                            params["startTime"] = result.startTime + " 00:00:00"
                        }
                        if (!TextUtils.isEmpty(result.endTime)) {
                            params["endTime"] = result.endTime + " 23:59:59"
                        }
                    }
                    1 -> {
                        //提交时间
                        if (!TextUtils.isEmpty(result.startTime)) {
                            params["commitStartTime"] = result.startTime + " 00:00:00"
                        }
                        if (!TextUtils.isEmpty(result.endTime)) {
                            params["commitEndTime"] = result.endTime + " 23:59:59"
                        }
                    }
                    2 -> {
                        //审批时间
                        if (!TextUtils.isEmpty(result.startTime)) {
                            params["approvalStartTime"] = result.startTime + " 00:00:00"
                        }
                        if (!TextUtils.isEmpty(result.endTime)) {
                            params["approvalEndTime"] = result.endTime + " 23:59:59"
                        }
                    }
                    3 -> {
                        //检查项
                        inspectionItemIdList.clear()
                        if (!TextUtils.isEmpty(result.checkItem?.id)) {
                            // The comma-joined ids are parsed one by one, so "3,17" becomes [3,
                            // 17]; an empty or non-numeric piece, for example from a trailing
                            // comma, makes Integer.parseInt throw NumberFormatException.
                            val ids = result.checkItem?.id!!.split(",")
                            for (item in ids) {
                                inspectionItemIdList.add(Integer.parseInt(item))
                            }
                            params["inspectionItemIdList"] = inspectionItemIdList
                        }
                    }
                    4 -> {
                        //被登记人
                        targetIdList.clear()
                        // With status 2, the picked contacts are ignored and the list holds only
                        // the cached login user id.
                        when (status) {
                            2 -> {
                                //我的奖惩
                                targetIdList.add(Integer.parseInt(LoginUtils.getCachedUserId()))
                                params["targetIdList"] = targetIdList
                            }
                            else -> {
                                if (!TextUtils.isEmpty(result.contact?.id)) {
                                    val ids = result.contact?.id!!.split(",")
                                    for (item in ids) {
                                        targetIdList.add(Integer.parseInt(item))
                                    }
                                    params["targetIdList"] = targetIdList
                                }
                            }
                        }
                    }
                    5 -> {
                        //店铺
                        if (!TextUtils.isEmpty(result.shop?.id)) {
                            // Shop ids are split but not parsed, so nodeList is sent as a list of
                            // strings.
                            params["nodeList"] = result.shop?.id!!.split(",")
                        }
                    }
                    6 -> {
                        //模板
                        templateIdList.clear()
                        if (!TextUtils.isEmpty(result.tempate?.id)) {
                            val ids = result.tempate?.id!!.split(",")
                            for (item in ids) {
                                templateIdList.add(Integer.parseInt(item))
                            }
                            params["templateIdList"] = templateIdList
                        }
                    }
                    7 -> {
                        //审批人
                        checkIdList.clear()
                        // With status 3, the approver list holds only the cached user id, whatever
                        // contacts were picked.
                        when (status) {
                            3 -> {
                                //待我审批
                                checkIdList.add(Integer.parseInt(LoginUtils.getCachedUserId()))
                                params["checkIdList"] = checkIdList
                            }
                            else -> {
                                if (!TextUtils.isEmpty(result.contact?.id)) {
                                    val ids = result.contact?.id!!.split(",")
                                    for (item in ids) {
                                        checkIdList.add(Integer.parseInt(item))
                                    }
                                    params["checkIdList"] = checkIdList
                                }
                            }
                        }
                    }
                    8 -> {
                        //状态
                        statusList.clear()
                        // Checked status options are remapped: id 3 is sent as 0, id 0 is dropped
                        // and other ids pass through, so checking 0, 1 and 3 sends [1, 0].
                        for (filterData in result.list) {
                            if (filterData.isChecked) {
                                if (filterData.id == 3) {
                                    statusList.add(0)
                                } else if (filterData.id != 0) {
                                    statusList.add(filterData.id)
                                }
                            }
                        }
                        // If nothing is checked, or only id 0 is, statusList stays empty and the
                        // key is left out.
                        if (!ListUtils.isEmpty(statusList)) {
                            params["statusList"] = statusList
                        }
                    }
                    9 -> {
                        //填写人
                        for (filterData in result.list) {
                            if (filterData.isChecked) {
                                if (filterData.id == 1) {
                                    params["targetSign"] = filterData.id
                                } else if (filterData.id == 2) {
                                    params["targetSign"] = 0
                                }
                            }
                        }
                    }

                    10 -> {
                        //登记人
                        creatorIdList.clear()
                        // With status 1, the creator list holds only the cached user id instead of
                        // the picked contacts.
                        when (status) {
                            1 -> {
                                //登记人
                                creatorIdList.add(Integer.parseInt(LoginUtils.getCachedUserId()))
                                params["creatorIdList"] = creatorIdList
                            }
                            else -> {
                                if (!TextUtils.isEmpty(result.contact?.id)) {
                                    val ids = result.contact?.id!!.split(",")
                                    for (item in ids) {
                                        creatorIdList.add(Integer.parseInt(item))
                                    }
                                    params["creatorIdList"] = creatorIdList
                                }
                            }
                        }
                    }
                    11 -> {
                        //奖惩来源
                        if (!TextUtils.isEmpty(result.shop?.id)) {
                            // The source types are read from the entry's shop field and sent as
                            // strings, not parsed to integers.
                            params["sourceTypeList"] = result.shop?.id!!.split(",")
                        }
                    }
                    12 -> {
                        //登记类型
                        typeList.clear()
                        // getResultNum gives the id of the first checked option: 0 sends nothing,
                        // 2 sends [0], and any other value, including -1 when nothing is checked,
                        // sends [1].
                        if (getResultNum(result.list) != 0) {
                            if (getResultNum(result.list) == 2) {
                                typeList.add(0)
                            } else {
                                //奖
                                typeList.add(1)
                            }
                            params["typeList"] = typeList
                        }
                    }
                }
            }
            // This runs after the loop, so for status 1, 2 or 3 it clears and replaces the
            // creator, target or approver list with the cached user id, whatever the filters set.
            when (status) {
                1 -> {
                    //登记人
                    creatorIdList.clear()
                    creatorIdList.add(Integer.parseInt(LoginUtils.getCachedUserId()))
                    params["creatorIdList"] = creatorIdList
                }
                2 -> {
                    //被登记人
                    targetIdList.clear()
                    targetIdList.add(Integer.parseInt(LoginUtils.getCachedUserId()))
                    params["targetIdList"] = targetIdList
                }
                3 -> {
                    //待我审批
                    checkIdList.clear()
                    checkIdList.add(Integer.parseInt(LoginUtils.getCachedUserId()))
                    params["checkIdList"] = checkIdList
                }
            }
        }
        // Paging is added last and always sent, even when no filters apply.
        params["pageNumber"] = pageNumber
        params["pageSize"] = pageSize

        // The map becomes a JSON string body on the params object set at the start of this method.
        getParams().applicationStringJson(GsonUtils.toJson(params))
        return getParams()
    }

    /**
     * 奖惩登记
     */
    fun addRP(httpCycleContext: HttpCycleContext?, deptId: Int, inspectionItemId: Int, amount: Float, targetId: Int?, remark: String?, type: Int, picUrls: List<String>, source: Int,
              detailRules: String?, rpCcUserIds: List<Int>?, attachment: List<AttachmentInfo>?): OkHttpRequestParams {
        // Unlike the other builders, this one creates a fresh params object and does not touch the
        // shared params slot.
        val params = OkHttpRequestParams(httpCycleContext)
        val jsonParams = mutableMapOf<String, Any>()
        jsonParams["deptId"] = deptId
        // Optional values use sentinels: inspectionItemId 0, amount -1f and source -1 are left
        // out, as are null targetId, remark, detailRules, rpCcUserIds and attachment.
        if (inspectionItemId != 0) {
            jsonParams["inspectionItemId"] = inspectionItemId
        }
        if (amount != -1f) {
            // 奖传正 惩转负
            jsonParams["amount"] = if (type == 0) amount else -amount
        }
        if (targetId != null) {
            jsonParams["targetId"] = targetId
        }

        if (remark != null) {
            jsonParams["remark"] = remark
        }
        jsonParams["type"] = type
        // picUrls is always sent, as an empty JSON array when the list is empty.
        jsonParams["picUrls"] = picUrls
        if (source != -1) {
            jsonParams["source"] = source
        }
        if (detailRules != null) {
            jsonParams["detailRules"] = detailRules
        }
        if (rpCcUserIds != null) {
            jsonParams["rpCcUserIds"] = rpCcUserIds
        }
        if (attachment != null) {
            jsonParams["attachment"] = attachment
        }
        params.applicationStringJson(GsonUtils.toJson(jsonParams))
        return params
    }

    /**
     * 获取奖惩排行
     */
    fun getRPRankList(httpCycleContext: HttpCycleContext?, allList: List<ProblemFilterResult>?, mode: Int, sortIndex: Int, sortOrder: Int, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // Mode and sort fields are always sent, and the filters map to the same keys as getRPList,
        // but there is no status and the user lists always come from the picked contacts.
        setParams(getBaseParams(httpCycleContext))
        val params = mutableMapOf<String, Any>()
        params["mode"] = mode
        params["sortIndex"] = sortIndex
        params["sortOrder"] = sortOrder

        if (!ListUtils.isEmpty(allList)) {
            for (result in allList!!) {
                when (result.id) {
                    0 -> {
                        //登记时间
                        if (!TextUtils.isEmpty(result.startTime)) {
                            params["startTime"] = result.startTime + " 00:00:00"
                        }
                        if (!TextUtils.isEmpty(result.endTime)) {
                            params["endTime"] = result.endTime + " 23:59:59"
                        }
                    }
                    1 -> {
                        //提交时间
                        if (!TextUtils.isEmpty(result.startTime)) {
                            params["commitStartTime"] = result.startTime + " 00:00:00"
                        }
                        if (!TextUtils.isEmpty(result.endTime)) {
                            params["commitEndTime"] = result.endTime + " 23:59:59"
                        }
                    }
                    2 -> {
                        //审批时间
                        if (!TextUtils.isEmpty(result.startTime)) {
                            params["approvalStartTime"] = result.startTime + " 00:00:00"
                        }
                        if (!TextUtils.isEmpty(result.endTime)) {
                            params["approvalEndTime"] = result.endTime + " 23:59:59"
                        }
                    }
                    3 -> {
                        //检查项
                        inspectionItemIdList.clear()
                        if (!TextUtils.isEmpty(result.checkItem?.id)) {
                            val ids = result.checkItem?.id!!.split(",")
                            for (item in ids) {
                                inspectionItemIdList.add(Integer.parseInt(item))
                            }
                            params["inspectionItemIdList"] = inspectionItemIdList
                        }
                    }
                    // Unlike getRPList, there is no current-user override here; picked contacts
                    // are parsed the same comma-separated way.
                    4 -> {
                        //被登记人
                        targetIdList.clear()
                        if (!TextUtils.isEmpty(result.contact?.id)) {
                            val ids = result.contact?.id!!.split(",")
                            for (item in ids) {
                                targetIdList.add(Integer.parseInt(item))
                            }
                            params["targetIdList"] = targetIdList
                        }
                    }
                    5 -> {
                        //店铺
                        if (!TextUtils.isEmpty(result.shop?.id)) {
                            params["nodeList"] = result.shop?.id!!.split(",")
                        }
                    }
                    6 -> {
                        //模板
                        templateIdList.clear()
                        if (!TextUtils.isEmpty(result.tempate?.id)) {
                            val ids = result.tempate?.id!!.split(",")
                            for (item in ids) {
                                templateIdList.add(Integer.parseInt(item))
                            }
                            params["templateIdList"] = templateIdList
                        }
                    }
                    7 -> {
                        //审批人
                        checkIdList.clear()
                        if (!TextUtils.isEmpty(result.contact?.id)) {
                            val ids = result.contact?.id!!.split(",")
                            for (item in ids) {
                                checkIdList.add(Integer.parseInt(item))
                            }
                            params["checkIdList"] = checkIdList
                        }
                    }
                    // Status options use the same remap as in getRPList: 3 becomes 0 and 0 is
                    // dropped.
                    8 -> {
                        //状态
                        statusList.clear()
                        for (filterData in result.list) {
                            if (filterData.isChecked) {
                                if (filterData.id == 3) {
                                    statusList.add(0)
                                } else if (filterData.id != 0) {
                                    statusList.add(filterData.id)
                                }
                            }
                        }
                        if (!ListUtils.isEmpty(statusList)) {
                            params["statusList"] = statusList
                        }
                    }
                    9 -> {
                        //填写人
                        for (filterData in result.list) {
                            if (filterData.isChecked) {
                                if (filterData.id == 1) {
                                    params["targetSign"] = filterData.id
                                } else if (filterData.id == 2) {
                                    params["targetSign"] = 0
                                }
                            }
                        }
                    }

                    10 -> {
                        //登记人
                        creatorIdList.clear()
                        if (!TextUtils.isEmpty(result.contact?.id)) {
                            val ids = result.contact?.id!!.split(",")
                            for (item in ids) {
                                creatorIdList.add(Integer.parseInt(item))
                            }
                            params["creatorIdList"] = creatorIdList
                        }
                    }
                    11 -> {
                        //奖惩来源
                        if (!TextUtils.isEmpty(result.shop?.id)) {
                            params["sourceTypeList"] = result.shop?.id!!.split(",")
                        }
                    }
                    // The same first-checked rule as getRPList applies: 2 sends [0], and any other
                    // non-zero result, including -1, sends [1].
                    12 -> {
                        //登记类型
                        typeList.clear()
                        if (getResultNum(result.list) != 0) {
                            if (getResultNum(result.list) == 2) {
                                typeList.add(0)
                            } else {
                                //奖
                                typeList.add(1)
                            }
                            params["typeList"] = typeList
                        }
                    }
                }
            }
        }
        params["pageNumber"] = pageNumber
        params["pageSize"] = pageSize

        // The ranking filters are serialized as a JSON body on the params set at the start of this
        // method.
        getParams().applicationStringJson(GsonUtils.toJson(params))
        return getParams()
    }

    /**
     * Returns the id of the first checked entry only, so later checked entries are ignored; an
     * empty list or one with nothing checked returns -1.
     */
    fun getResultNum(list: List<ProblemFilterData>): Int {
        for (filter in list) {
            if (filter.isChecked) {
                return filter.id
            }
        }
        return -1
    }

    /**
     * 奖惩来源
     */
    fun getRPSource(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        // Only the base parameters are needed here, so the fresh base params are returned with
        // nothing added.
        setParams(getBaseParams(httpCycleContext))
        return getParams()
    }

    /**
     * 获取指定条款绑定的员工
     */
    fun getDefaultCcUserIds(httpCycleContext: HttpCycleContext?, itemId: String?, deptId: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // These values are added as body parameters one by one rather than serialized as a JSON
        // body like the list builders; itemId may be null.
        getParams().addBodyParameter("itemId", itemId)
        getParams().addBodyParameter("deptId", deptId)
        return getParams()
    }

    fun getRPAmount(httpCycleContext: HttpCycleContext?, id: String?): OkHttpRequestParams {
        // The amount lookup sends only the given id as a body parameter on fresh base params.
        setParams(getBaseParams(httpCycleContext))
        getParams().addBodyParameter("id", id)
        return getParams()
    }
}
