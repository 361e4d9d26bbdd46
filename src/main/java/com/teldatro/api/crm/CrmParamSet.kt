/*
 * Builds the request parameter objects for the CRM HTTP calls. Each method starts from
 * getBaseParams, adds the keys for one call and returns the object for the caller to send. Values
 * travel in one of four ways: one addBodyParameter call per key, a fastjson JSONObject handed to
 * applicationJson, a JSONArray handed to applicationJsonArray, or a serialized string handed to
 * applicationStringJson. Optional values follow fixed conventions: a string filter is dropped when
 * the blank or empty check says so, and an integer filter uses -1 or a non-positive value to mean
 * "leave the key out". Paging uses one of two key pairs, no/limit or pageNumber/pageSize, chosen
 * per method, and the two are not interchangeable.
 */
package com.teldatro.api.crm

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmAddNewCardData
import com.teldatro.model.crm.CrmClueStageInfo
import com.teldatro.model.crm.CrmClueTransFormCustomerData
import com.teldatro.model.crm.CrmContactInfo
import com.teldatro.model.crm.CrmContractDetailInfo
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.model.crm.CrmDeliverGoodsInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmMessageTypeInfo
import com.teldatro.model.crm.CrmSavaContractBean
import com.teldatro.model.crm.SaveBrandModel
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

/**
 * A singleton whose methods all work through the params property inherited from BaseCrmParamsSet.
 * Every builder except getCostCenterAccountMoney overwrites that property with a fresh
 * getBaseParams result, so the property only refers to the most recently built request. Callers
 * should keep the returned value rather than read the property later. No other state is held here,
 * so each result depends only on the arguments and, for a few builders, on the cached login user
 * read through LoginUtils.
 */
object CrmParamSet : BaseCrmParamsSet() {

    /**
     * 登录ticket获取认证
     */
    fun getTicket(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        // No body keys are added. An empty string goes to getBaseParams in the ticket position,
        // whereas the ticket-taking builders further down forward the caller's ticket instead.
        params = getBaseParams(httpCycleContext, "")
        return params
    }

    /**
     * 获取用户权限和名称 ticket
     */
    fun getUserPrivileges(httpCycleContext: HttpCycleContext?, ticket: String?): OkHttpRequestParams {
        // The caller's ticket is forwarded unchanged into getBaseParams and no other keys are
        // added, so this request differs from getTicket only in the ticket handed to the base
        // builder.
        params = getBaseParams(httpCycleContext, ticket)
        return params
    }

    /**
     * 获取个人信息业绩 ticket
     */
    fun getSalesDetail(
        httpCycleContext: HttpCycleContext?,
        usercode: String?,
        year: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // usercode is optional and is left out whenever StringUtils.isBlank reports it blank.
        // year, by contrast, is added unconditionally on the next step, so the key is present in
        // every request from this method.
        if (!StringUtils.isBlank(usercode)) {
            params.addBodyParameter("usercode", usercode)
        }
        params.addBodyParameter("year", year)

        return params
    }

    /**
     * 获取区域  ticket
     */
    fun getAreas(httpCycleContext: HttpCycleContext?, ticket: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        return params
    }

    /**
     * 获取联系人列表   ticket
     */
    fun getContacts(
        httpCycleContext: HttpCycleContext?,
        pageNumber: String?,
        pageSize: String?,
        user_type: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Paging for this list uses the pageNumber/pageSize key pair, and both values are passed
        // through exactly as the caller supplied them, as strings.
        params.addBodyParameter("pageNumber", pageNumber)//当前页面
        params.addBodyParameter("pageSize", pageSize)
        if (!StringUtils.isBlank(user_type)) {
            params.addBodyParameter("user_type", "1,2,3,4,5")
        }
        return params
    }
    /**
     * 获取销售额
     */
    fun getSalesList(
        httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int,
        year: String?, month: String?, area: String?, ticket: String?
    ): OkHttpRequestParams {
        // Paging integers go under pageNumber/pageSize. year, month and area are independent
        // optional filters, so any subset can be sent. For example, a blank month with a set year
        // and area sends only year and area besides paging.
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        if (!StringUtils.isBlank(year)) {
            params.addBodyParameter("year", year)
        }
        if (!StringUtils.isBlank(month)) {
            params.addBodyParameter("month", month)
        }
        if (!StringUtils.isBlank(area)) {
            params.addBodyParameter("area", area)
        }
        return params
    }


    /**
     * 获取合同列表
     */
    fun getContractList(
        httpCycleContext: HttpCycleContext?,
        pageNub: Int,
        pageSize: Int,
        other: String?,
        projectRemark: String?,
        respUsername: String?,
        auditBeginTime: String?,
        auditEndTime: String?,
        createBeginTime: String?,
        createEndTime: String?,
        contractType: String?,
        status: String?,
        choosedType: String?,
        channel: String?,
        creator: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // This list pages with the no/limit pair: pageNub is the page index and pageSize the row
        // count. Callers switching from a pageNumber/pageSize builder must keep this difference in
        // mind.
        params.addBodyParameter("no", pageNub)
        params.addBodyParameter("limit", pageSize)
        // Each of the twelve optional filters below is added only when StringUtils.isBlank returns
        // false. Passing null or blank for all of them yields a request holding just the base
        // parameters and the paging pair.
        if (!StringUtils.isBlank(other)) {
            params.addBodyParameter("other", other)
        }
        if (!StringUtils.isBlank(projectRemark)) {
            params.addBodyParameter("projectRemark", projectRemark)
        }
        if (!StringUtils.isBlank(respUsername)) {
            params.addBodyParameter("respUsername", respUsername)
        }
        if (!StringUtils.isBlank(auditBeginTime)) {
            params.addBodyParameter("auditBeginTime", auditBeginTime)
        }
        if (!StringUtils.isBlank(auditEndTime)) {
            params.addBodyParameter("auditEndTime", auditEndTime)
        }
        if (!StringUtils.isBlank(createBeginTime)) {
            params.addBodyParameter("createBeginTime", createBeginTime)
        }
        if (!StringUtils.isBlank(createEndTime)) {
            params.addBodyParameter("createEndTime", createEndTime)
        }
        if (!StringUtils.isBlank(contractType)) {
            params.addBodyParameter("contractType", contractType)
        }
        if (!StringUtils.isBlank(status)) {
            params.addBodyParameter("status", status)
        }
        if (!StringUtils.isBlank(choosedType)) {
            params.addBodyParameter("choosedType", choosedType)
        }
        if (!StringUtils.isBlank(channel)) {
            params.addBodyParameter("channel", channel)
        }
        if (!StringUtils.isBlank(creator)) {
            // The creator argument is sent under the key createBy, not under a key named creator.
            params.addBodyParameter("createBy", creator)
        }
        return params
    }

    /**
     * 客户列表
     */
    fun getCustomerList(
        httpCycleContext: HttpCycleContext?,
        pageNub: Int,
        pageSize: Int,
        searchWord: String?,
        industry: String?,
        customerTypes: String?,
        cooperationStatus: String?
    ): OkHttpRequestParams {
        // Unlike the contract list above, no ticket is passed in. The four filters are independent
        // and each one is dropped when blank, while no/limit paging is always sent.
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("no", pageNub)
        params.addBodyParameter("limit", pageSize)
        if (!StringUtils.isBlank(searchWord)) {
            params.addBodyParameter("searchWord", searchWord)
        }
        if (!StringUtils.isBlank(industry)) {
            params.addBodyParameter("industry", industry)
        }
        if (!StringUtils.isBlank(customerTypes)) {
            params.addBodyParameter("customerTypes", customerTypes)
        }
        if (!StringUtils.isBlank(cooperationStatus)) {
            params.addBodyParameter("cooperationStatus", cooperationStatus)
        }
        return params
    }

    /**
     * 选择门店列表
     */
    fun getStoreList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        enterpriseId: Int,
        deptName: String?,
        openStatus: String?

    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The filters travel in a JSON body rather than as separate body parameters. deptName and
        // openStatus are put into the object whatever their value, while the three show flags are
        // fixed to true on every call.
        val paramsJson = JSONObject()
        paramsJson["pageSize"] = pageSize
        paramsJson["pageNumber"] = pageNumber
        paramsJson["enterpriseId"] = enterpriseId
        paramsJson["deptName"] = deptName
        paramsJson["openStatus"] = openStatus
        paramsJson["showLocation"] = true
        paramsJson["showShopmanager"] = true
        paramsJson["showConfigureField"] = true
        params.applicationJson(paramsJson)
        return params
    }

    /**
     * 客户选择合同列表
     */
    fun getContactContractList(
        httpCycleContext: HttpCycleContext?,
        pageNub: Int,
        pageSize: Int,
        customerId: Int,
        other: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("no", pageNub)
        params.addBodyParameter("limit", pageSize)
        // customerId is mandatory here and is always added, with no sentinel check on its value.
        // Only the free-text other filter is optional.
        params.addBodyParameter("customerId", customerId)
        if (!StringUtils.isBlank(other)) {
            params.addBodyParameter("other", other)
        }
        return params
    }

    /**
     * 合同明细选择产品
     */
    fun getContractGoodsList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        topTypes: String?,
        firstType: Int,
        customerId: Int,
        productName: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("topTypes", topTypes)
        // firstType counts as set only when it is positive, so both 0 and -1 omit the key.
        // topTypes and productName, in contrast, are added without any check.
        if (firstType > 0) {
            params.addBodyParameter("firstType", firstType)
        }

        params.addBodyParameter("productName", productName)
        params.addBodyParameter("salesModel", "1") //单品0 单品-组合1
        params.addBodyParameter("productStatus", "1") //选择1
        // customerId uses -1 as its "no customer" sentinel. Any other value, including 0, is sent.
        // This is a stricter test than the positivity check applied to firstType just above.
        if (customerId != -1) {
            params.addBodyParameter("customerId", customerId)   //客户id
        }
        return params
    }

    /**
     * 合同明细选择产品类型
     */
    fun getContractGoodsCategoryList(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The status filter is fixed to 1, and the method accepts no other filters from its
        // caller.
        params.addBodyParameter("status", 1)
        return params
    }

    /**
     * 联系人列表
     */
    fun getPrincipalList(
        httpCycleContext: HttpCycleContext?,
        pageNub: Int,
        pageSize: Int,
        username: String?,
        area: String?
    ): OkHttpRequestParams {
        // Paging uses no/limit, and username and area are independent optional filters that are
        // each dropped when blank.
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("no", pageNub)
        params.addBodyParameter("limit", pageSize)
        if (!StringUtils.isBlank(username)) {
            params.addBodyParameter("username", username)
        }
        if (!StringUtils.isBlank(area)) {
            params.addBodyParameter("area", area)
        }
        return params
    }


    /**
     * 获取个人消息   ticket
     */
    fun getUserMessageList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int, ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Only paging is sent besides the ticket, using the pageNumber/pageSize pair.
        params.addBodyParameter("pageNumber", pageNumber)//当前页面
        params.addBodyParameter("pageSize", pageSize)

        return params
    }

    /**
     * 线索跟进记录列表   ticket
     */
    fun getFollowRecordList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        isAll: Boolean,
        cluingId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        // isAll is always sent as a Boolean. cluingId is added only when positive, so 0 or -1
        // fetches the records without narrowing them to a clue.
        params.addBodyParameter("isAll", isAll)
        if (cluingId > 0) {
            params.addBodyParameter("cluingId", cluingId)
        }
        return params
    }

    /**
     * 客户跟进记录列表   ticket
     */
    fun getCustomerFollowRecordList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int, ticket: String?,
        customerName: String? = null,
        logStartTime: String? = null,
        logEndTime: String? = null,
        updateStartTime: String? = null,
        updateEndTime: String? = null,
        isAttachList: String? = null,
        isQualifiedList: String? = null,
        isRealList: String? = null,
        types: String? = null,
        secondTypes: String? = null,
        createByUsername: String? = null,
        followUpRoles: String? = null,
        organizeIds: String? = null
    ): OkHttpRequestParams {
        // The page arguments arrive named pageNumber/pageSize but are sent as no/limit. All
        // thirteen filters default to null, so a caller can name only the ones it needs, and each
        // one is dropped when blank.
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("no", pageNumber)
        params.addBodyParameter("limit", pageSize)
        if (!StringUtils.isBlank(customerName)) {
            params.addBodyParameter("customerName", customerName)
        }
        if (!StringUtils.isBlank(logStartTime)) {
            params.addBodyParameter("logStartTime", logStartTime)
        }
        if (!StringUtils.isBlank(logEndTime)) {
            params.addBodyParameter("logEndTime", logEndTime)
        }
        if (!StringUtils.isBlank(updateStartTime)) {
            params.addBodyParameter("updateStartTime", updateStartTime)
        }
        if (!StringUtils.isBlank(updateEndTime)) {
            params.addBodyParameter("updateEndTime", updateEndTime)
        }
        if (!StringUtils.isBlank(isAttachList)) {
            params.addBodyParameter("isAttachList", isAttachList)
        }
        if (!StringUtils.isBlank(isQualifiedList)) {
            params.addBodyParameter("isQualifiedList", isQualifiedList)
        }
        if (!StringUtils.isBlank(isRealList)) {
            params.addBodyParameter("isRealList", isRealList)
        }
        if (!StringUtils.isBlank(types)) {
            params.addBodyParameter("types", types)
        }
        if (!StringUtils.isBlank(secondTypes)) {
            params.addBodyParameter("secondTypes", secondTypes)
        }
        if (!StringUtils.isBlank(createByUsername)) {
            params.addBodyParameter("createByUsername", createByUsername)
        }
        if (!StringUtils.isBlank(followUpRoles)) {
            params.addBodyParameter("followUpRoles", followUpRoles)
        }
        if (!StringUtils.isBlank(organizeIds)) {
            params.addBodyParameter("organizeIds", organizeIds)
        }

        return params
    }

    /**
     * 线索跟进记录列表   ticket
     */
    fun getClueFollowRecordList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        ticket: String?,
        logStartTime: String? = null,
        logEndTime: String? = null,
        updateStartTime: String? = null,
        updateEndTime: String? = null,
        createByUsername: String? = null,
        companyName: String? = null,
        isQualifiedList: String? = null,
        isRealList: String? = null,
        isAttachList: String? = null,
        cluingStateList: String? = null
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("no", pageNumber)
        params.addBodyParameter("limit", pageSize)
        // moduleName is fixed to cluing on every call. The ten optional filters below follow the
        // same blank check as the customer version, but there is no customerName, types or
        // organizeIds filter here.
        params.addBodyParameter("moduleName", "cluing")

        if (!StringUtils.isBlank(logStartTime)) {
            params.addBodyParameter("logStartTime", logStartTime)
        }
        if (!StringUtils.isBlank(logEndTime)) {
            params.addBodyParameter("logEndTime", logEndTime)
        }
        if (!StringUtils.isBlank(updateStartTime)) {
            params.addBodyParameter("updateStartTime", updateStartTime)
        }
        if (!StringUtils.isBlank(updateEndTime)) {
            params.addBodyParameter("updateEndTime", updateEndTime)
        }
        if (!StringUtils.isBlank(createByUsername)) {
            params.addBodyParameter("createByUsername", createByUsername)
        }

        if (!StringUtils.isBlank(companyName)) {
            params.addBodyParameter("companyName", companyName)
        }

        if (!StringUtils.isBlank(isQualifiedList)) {
            params.addBodyParameter("isQualifiedList", isQualifiedList)
        }

        if (!StringUtils.isBlank(isRealList)) {
            params.addBodyParameter("isRealList", isRealList)
        }

        if (!StringUtils.isBlank(isAttachList)) {
            params.addBodyParameter("isAttachList", isAttachList)
        }

        if (!StringUtils.isBlank(cluingStateList)) {
            params.addBodyParameter("cluingStateList", cluingStateList)
        }

        return params
    }

    /**
     * 跟进类型
     */
    fun getFollowAndCommTypeRel(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        // Sends nothing beyond the base parameters, and passes no ticket.
        params = getBaseParams(httpCycleContext, "")
        return params
    }

    /**
     * 门店跟进记录列表
     */
    fun getStoreFollowRecordList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        isAll: Boolean,
        storeId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("isAll", isAll)
        // The store id is sent under modelId, and only when positive. moduleName is always dept,
        // the same constant used by getStoreSchedule and addStoreLog.
        if (storeId > 0) {
            params.addBodyParameter("modelId", storeId)
        }
        params.addBodyParameter("moduleName", "dept")
        return params
    }

    /**
     * 获取消息列表 ticket
     */
    fun getMessageList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int, ticket: String?

    ): OkHttpRequestParams {
        // Same shape as getUserMessageList: the ticket plus the pageNumber/pageSize pair.
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    //线索消息
    fun getClueRecord(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int, cluingId: Int, ticket: String?
    ): OkHttpRequestParams {
        // Unlike getFollowRecordList, the clue id is sent unconditionally under modelId together
        // with moduleName cluing. Paging uses no/limit rather than pageNumber/pageSize.
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("no", pageNumber)
        params.addBodyParameter("limit", pageSize)
        params.addBodyParameter("modelId", cluingId)
        params.addBodyParameter("moduleName", "cluing")
        return params
    }
    //点赞
    fun addLike(httpCycleContext: HttpCycleContext?, moduleId: Int, moduleName: String?): OkHttpRequestParams {
        // The like is sent as a JSON body of moduleId and moduleName. deleteLike below sends
        // likeId and moduleName as separate body parameters instead, so the two calls use
        // different body formats.
        params = getBaseParams(httpCycleContext, "")
        val paramsJson = JSONObject()
        paramsJson["moduleId"] = moduleId
        paramsJson["moduleName"] = moduleName
        params.applicationJson(paramsJson)
        return params
    }

    //取消点赞
    fun deleteLike(httpCycleContext: HttpCycleContext?, likeId: Int, moduleName: String?): OkHttpRequestParams {
        // Removal takes the like's own id, not the module id that addLike sends.
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("likeId", likeId)
        params.addBodyParameter("moduleName", moduleName)
        return params
    }

    //关注
    fun addStar(httpCycleContext: HttpCycleContext?, cluingId: Int, ticket: String?): OkHttpRequestParams {
        // addStar and deleteStar build identical requests from the same arguments: the ticket plus
        // cluingId as a body parameter.
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("cluingId", cluingId)
        return params
    }

    //取消关注
    fun deleteStar(httpCycleContext: HttpCycleContext?, cluingId: Int, ticket: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("cluingId", cluingId)
        return params
    }

    //评论消息
    fun addComment(
        httpCycleContext: HttpCycleContext?,
        moduleId: Int,
        ticket: String?,
        content: String?,
        toUsercode: String?,
        moduleName: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        val paramsJson = JSONObject()
        paramsJson["moduleId"] = moduleId
        paramsJson["moduleName"] = moduleName
        paramsJson["content"] = content
        // toUsercode is optional and is checked with StringUtils.isEmpty rather than isBlank.
        // moduleId, moduleName and content always go into the JSON object.
        if (!StringUtils.isEmpty(toUsercode)) {
            //收件人的id
            paramsJson["toUsercode"] = toUsercode
        }
        params.applicationJson(paramsJson)
        return params
    }
    //门店筛选条件
    fun getStoreSchedule(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        // The only parameter is moduleName fixed to dept.
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("moduleName", "dept")
        return params
    }

    //删除评论
    fun deleteComment(httpCycleContext: HttpCycleContext?, commentId: Int, moduleName: String?): OkHttpRequestParams {
        // Same form as deleteLike: an id under commentId plus moduleName, sent as body parameters.
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("commentId", commentId)
        params.addBodyParameter("moduleName", moduleName)
        return params
    }

    //删除线索记录
    fun deleteClueRecord(httpCycleContext: HttpCycleContext?, recordId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The record id is sent under the generic key id.
        params.addBodyParameter("id", recordId)
        return params
    }

    /**
     * Builds a JSON body for a batch update over idList. isQualified of -1 omits that key, and an
     * isReal equal to the empty string omits isReal, so a caller can change just one flag while
     * type and flagType are always sent. Example: isQualified 1 with isReal "" sends idList,
     * isQualified, type and flagType only.
     */
    fun setQualifiedListParams(
        httpCycleContext: HttpCycleContext?,
        idList: List<Int>,
        isQualified: Int,
        type: Int,
        isReal: String,
        flagType: String
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        val paramsJson = JSONObject()
        paramsJson["idList"] = idList
        if (isQualified != -1) {
            paramsJson["isQualified"] = isQualified
        }
        paramsJson["type"] = type
        if (isReal != "") {
            paramsJson["isReal"] = isReal
        }
        paramsJson["flagType"] = flagType

        params.applicationJson(paramsJson)
        return params
    }

    //首页
    fun getCrmHomePageData(
        httpCycleContext: HttpCycleContext?,
        ticket: String?
    ): OkHttpRequestParams {
        // Only the ticket is supplied, and no body keys are added.
        params = getBaseParams(httpCycleContext, ticket)
        return params
    }

    /**
     * This and the next two builders are identical in shape: a single type integer with no ticket,
     * and no filtering on type.
     */
    fun getCrmHomeCountOverdueBillData(
        httpCycleContext: HttpCycleContext?,
        type: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("type", type)
        return params
    }

    fun getCrmCluingFunnelData(
        httpCycleContext: HttpCycleContext?,
        type: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("type", type)
        return params
    }

    fun getCrmTargetData(
        httpCycleContext: HttpCycleContext?,
        type: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("type", type)
        return params
    }

    /**
     * Takes a non-null HttpCycleContext, unlike most builders here, and sends timeType next to
     * type. Both are sent without any sentinel check.
     */
    fun getSaleSummary(
        httpCycleContext: HttpCycleContext,
        type: Int,
        timeType: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("type", type)
        params.addBodyParameter("timeType", timeType)
        return params
    }

    fun getProductSaleData(
        httpCycleContext: HttpCycleContext,
        sortName: String,
        sortType: Int,
        pageNum: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        // sortName and sortType are mandatory and sent as given. Paging uses no/limit with pageNum
        // as the page index.
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("sortName", sortName)
        params.addBodyParameter("sortType", sortType)
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)
        return params
    }

    fun getHistoryPriceData(
        httpCycleContext: HttpCycleContext,
        productId: Int,
        customerId: Int,
        pageNum: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        // productId and customerId are both always sent, and the price history is paged with
        // no/limit.
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("productId", productId)
        params.addBodyParameter("customerId", customerId)
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)
        return params
    }

    /**
     * 可对话客户列表
     */
    fun getTodayClue(httpCycleContext: HttpCycleContext?, type: Int, pageNub: Int, pageSize: Int): OkHttpRequestParams {
        // getTodayClue and getTodayCustomer build identical requests: a type value plus no/limit
        // paging with no ticket.
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("type", type)
        params.addBodyParameter("no", pageNub)
        params.addBodyParameter("limit", pageSize)
        return params
    }

    /**
     * 可对话客户列表
     */
    fun getTodayCustomer(httpCycleContext: HttpCycleContext?, type: Int, pageNub: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("type", type)
        params.addBodyParameter("no", pageNub)
        params.addBodyParameter("limit", pageSize)
        return params
    }

    /**
     * 线索明细列表
     */
    fun getCluingDetailForUserCodes(httpCycleContext: HttpCycleContext?, sortName: String, sortType: Int, type: Int, pageNub: Int, pageSize: Int): OkHttpRequestParams {
        // The sort, type and paging fields are all mandatory here, and none is filtered by a
        // sentinel.
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("sortName", sortName)
        params.addBodyParameter("sortType", sortType)
        params.addBodyParameter("type", type)
        params.addBodyParameter("no", pageNub)
        params.addBodyParameter("limit", pageSize)
        return params
    }

    /********** 我的关注 start  *********/
    /**
     * 我关注的线索列表  ticket
     */
    fun getAttentionCluesList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Uses the no/limit pair even though the arguments are named pageNumber and pageSize.
        params.addBodyParameter("no", pageNumber)//当前页面
        params.addBodyParameter("limit", pageSize)
        return params
    }
    /********** 我的关注 end  *********/


    /*****************  消息详情页面   start ******************/
    /**
     * 设置消息详情
     */
    fun getMessageDetail(
        httpCycleContext: HttpCycleContext?,
        messageId: Int, ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // messageId is always sent, together with the ticket.
        params.addBodyParameter("messageId", messageId)
        return params
    }

    /**
     * changeMessageStatus   ticket
     */
    fun changeMessageStatus(
        httpCycleContext: HttpCycleContext?,
        messageIds: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Several message ids travel as one pre-built string under messageIds. Any joining of ids
        // happens before this call.
        params.addBodyParameter("messageIds", messageIds)
        return params
    }
    /*****************  消息详情页面   end ******************/

    /**
     * 获取字典树  ticket
     */
    fun getDictTree(
        httpCycleContext: HttpCycleContext?,
        systemid: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // systemid is forwarded as given, together with the ticket.
        params.addBodyParameter("systemid", systemid)
        return params
    }

    //获取合同详情 ticket
    fun getContractDetail(
        httpCycleContext: HttpCycleContext?,
        contractId: String?, ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The contract id is a nullable String here and is sent as received.
        params.addBodyParameter("contractId", contractId)
        return params

    }

    //获取软件类和建设类的价格
    fun getLatestProductPrice(
        httpCycleContext: HttpCycleContext?,
        contractId: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Same single key as getContractDetail, but built without a ticket.
        params.addBodyParameter("contractId", contractId)
        return params

    }

    //判断合同是否交付，是否有合同负责人
    fun judgeContractUserParams(httpCycleContext: HttpCycleContext?, contractId: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The contract id is a non-null String sent under the key id.
        params.addBodyParameter("id", contractId)
        return params
    }

    //获取存在折扣价商品接口
    fun getExistDiscountPriceParams(
        httpCycleContext: HttpCycleContext?, contractId: Int, customerId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        //合同id（修改时传）
        params.addBodyParameter("contractId", contractId)
        //客户id
        params.addBodyParameter("customerId", customerId)
        return params
    }

    //验证当前选择的商品是否关联有效的合同
    fun validateProductParams(
        httpCycleContext: HttpCycleContext?,
        goodsList: List<CrmContractGoodsInfo>,
        contractType: String,
        oldContractId: Int?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        val paramsJson = JSONObject()
        // contractType is always sent.
        paramsJson["contractType"] = contractType
        //合同id（修改时传）
        if (null != oldContractId && oldContractId > 0) {
            paramsJson["contractId"] = oldContractId
        }
        val productModels = JSONArray()
        // Each goods item becomes one JSON object of twelve fields, in list order. An empty
        // goodsList still yields an empty productModels array in the body.
        for (info in goodsList) {
            val productJson = JSONObject()
            productJson["productId"] = info.productId //商品id
            productJson["topType"] = info.topType //商品大类id
            productJson["firstType"] = info.firstType //商品小类id
            productJson["productName"] = info.productName //商品名称
            productJson["nums"] = info.nums //数量
            productJson["years"] = info.years //年限
            productJson["unitPrice"] = info.unitPrice//单价
            productJson["salePrice"] = info.salePrice //零售价
            productJson["discount"] = info.discount //折扣率（0-1）
            productJson["discountPrice"] = info.discountPrice //折扣价格
            productJson["settlementPrice"] = info.settlementPrice //结算总价
            productJson["includeNums"] = info.includeNums //包含台数
            productModels.add(productJson)
        }
        paramsJson["productModels"] = productModels
        params.applicationJson(paramsJson)
        return params
    }

    //进行进行合同审批
    fun contractApprove(
        httpCycleContext: HttpCycleContext?,
        processInstanceId: String?,
        agree: String?,
        assign: String?,
        comment: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("processInstanceId", processInstanceId)
        // agree is always sent. assign and comment are optional and are each dropped when blank.
        params.addBodyParameter("agree", agree)
        if (!StringUtils.isBlank(assign)) {
            params.addBodyParameter("assign", assign)
        }

        if (!StringUtils.isBlank(comment)) {
            params.addBodyParameter("comment", comment)
        }


        return params
    }

    /****************** 产品选择   start  ******************/
    //查询产品
    fun queryProductList(
        httpCycleContext: HttpCycleContext?,
        top_type: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("top_type", top_type)
        // The page is fixed to 1 and the size to 5000, so the whole product list for top_type is
        // requested in one call and the caller does no paging.
        params.addBodyParameter("pageNumber", 1)//当前页面
        params.addBodyParameter("pageSize", 5000)
        return params
    }

    //查询产品分类接口
    fun queryProductTypesToTree(httpCycleContext: HttpCycleContext?, ticket: String?): OkHttpRequestParams {
        // Only the ticket is supplied, and no body keys are added.
        params = getBaseParams(httpCycleContext, ticket)
        return params
    }

    //查询客户列表  ticket
    fun queryCustomerList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        other: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("pageNumber", pageNumber)//当前页面
        // The page size is fixed to 20, so only pageNumber and the optional other filter vary
        // between calls.
        params.addBodyParameter("pageSize", 20)
        if (!StringUtils.isBlank(other)) {
            params.addBodyParameter("other", other)
        }
        return params
    }

    //检查客户和商品关联关系
    fun checkProductRelationParams(
        httpCycleContext: HttpCycleContext?,
        customerId: Int,
        productIdList: List<Int>
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        val paramsJson = JSONObject()
        val arr = JSONArray()
        // The ids are copied element by element into a fastjson JSONArray, keeping their order. An
        // empty list yields an empty array.
        for (item in productIdList) {
            arr.add(item)
        }
        paramsJson["customerId"] = customerId
        paramsJson["productIdList"] = arr
        params.applicationJson(paramsJson)
        return params
    }

    /**
     * 查询当前客户存在的极限价商品列表
     */
    fun getCustomerDiscountProductListParams(
        httpCycleContext: HttpCycleContext?,
        customerId: Int,
        productIdList: List<Int>
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // All four values are sent as strings: the fixed page "1" and limit "1000", customerId via
        // toString, and the ids joined with commas. For example, the list [3, 7, 9] becomes
        // "3,7,9".
        params.addBodyParameter("limit", "1000")
        params.addBodyParameter("no", "1")
        params.addBodyParameter("customerId", customerId.toString())
        params.addBodyParameter("idList", productIdList.joinToString(","))
        return params
    }

    /**
     * 保存存在的商品极限价
     */
    fun getAddDiscountPriceParams(
        httpCycleContext: HttpCycleContext?,
        customerId: Int,
        limitPriceGoodsList: List<CrmContractGoodsInfo>
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        val productArr = JSONArray()
        // distinctBy keeps the first item for each productId and drops later ones. Two entries for
        // product 5 with different minimum prices therefore send only the first entry's values.
        for (item in limitPriceGoodsList.distinctBy { it.productId }) {
            val product = JSONObject()
            product["productId"] = item.productId
            product["productName"] = item.productName
            product["salePrice"] = item.salePrice
            product["minimumPrice"] = item.minimumPrice
            product["minimumPriceType"] = item.minimumPriceType
            productArr.add(product)
        }

        val paramsJson = JSONObject()
        paramsJson["customerId"] = customerId
        paramsJson["productList"] = productArr
        params.applicationJson(paramsJson)
        return params
    }

    //保存折扣价合同
    fun saveDiscountContractParams(
        httpCycleContext: HttpCycleContext?,
        crmSavaContractBean: CrmContractDetailInfo,
        limitPriceGoodsList: List<CrmContractGoodsInfo>,
        productList: List<CrmContractGoodsInfo>,
        remark: String,
        endDate: String
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // associateBy maps each productId to its limit-price entry. When limitPriceGoodsList holds
        // duplicate ids, the last entry wins.
        val crmGoodsMap = limitPriceGoodsList.associateBy { it.productId }
        val productArr = JSONArray()
        // Only products with a matching limit-price entry are sent. Others in productList are
        // skipped, so productArr can be shorter than productList.
        for (item in productList) {
            // A product id of 0 or less falls back to the item's id field. For example, productId
            // 0 with id 42 looks up key 42 and also sends 42 as productId.
            val productId = if (item.productId > 0) item.productId else item.id
            val goods = crmGoodsMap[productId]
            if (goods != null) {
                // The discount price comes from the limit-price entry's salePrice, while the gross
                // price is the contract item's settlementPrice. The two values come from different
                // lists.
                val discountPrice = goods.salePrice
                val grossPrice = item.settlementPrice

                val product = JSONObject()
                product["productId"] = productId
                // takeIf keeps the item's own name when it is non-empty and otherwise falls back
                // to the name stored on the limit-price entry.
                product["productName"] = item.productName.takeIf { it.isNotEmpty() } ?: goods.productName
                product["discountPrice"] = discountPrice //折扣价
                product["discount"] = goods.discount //折扣
                //毛利率= (折扣总价-结算毛价)/折扣总价
                val discountProfit = if (discountPrice != 0.0) (discountPrice - grossPrice) / discountPrice else 0.0
                product["grossProfitMargin"] = discountProfit //毛利率
                product["unitPrice"] = item.unitPrice //单价

                product["grossPrice"] = grossPrice //折扣毛价（结算毛价）
                productArr.add(product)
            }
        }

        val paramsJson = JSONObject()

        // Header values come from the contract bean, with status fixed to 2. shopCount is sent as
        // shopNums and validityTime as validMonth, while remark and endDate come straight from the
        // arguments.
        paramsJson["customerId"] = crmSavaContractBean.customerId
        paramsJson["shopNums"] = crmSavaContractBean.shopCount
        paramsJson["validMonth"] = crmSavaContractBean.validityTime
        paramsJson["status"] = 2
        paramsJson["remark"] = remark
        paramsJson["endDate"] = endDate
        paramsJson["productList"] = productArr
        params.applicationJson(paramsJson)
        return params
    }

    //审批合同
    fun approvalContractParams(
        httpCycleContext: HttpCycleContext?,
        crmSavaContractBean: CrmContractDetailInfo
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Copies the contract type, customer, the three item lists and the price from the bean.
        // The lists go into the JSON object as they are, and fastjson serializes them.
        val paramsJson = JSONObject()
        paramsJson["contractType"] = crmSavaContractBean.contractType
        paramsJson["customerId"] = crmSavaContractBean.customerId
        paramsJson["hardwareList"] = crmSavaContractBean.hardwareList
        paramsJson["constructionList"] = crmSavaContractBean.constructionList
        paramsJson["serviceList"] = crmSavaContractBean.serviceList
        paramsJson["price"] = crmSavaContractBean.price
        params.applicationJson(paramsJson)
        return params
    }

    //保存合同(ticket 版本): the whole bean goes as the JSON body
    fun saveContract(
        httpCycleContext: HttpCycleContext?,
        crmSavaContractBean: CrmSavaContractBean?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // fastjson decides the field names and which properties of CrmSavaContractBean appear in
        // the string. Renaming or adding a property on that bean therefore changes the request
        // body with no edit here.
        params.applicationStringJson(JSON.toJSONString(crmSavaContractBean))
        return params
    }

    //更新合同(ticket 版本)
    fun updateContract(
        httpCycleContext: HttpCycleContext?,
        crmSavaContractBean: CrmSavaContractBean?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Builds exactly the same request as the ticket overload of saveContract from the same
        // arguments.
        params.applicationStringJson(JSON.toJSONString(crmSavaContractBean))
        return params
    }

    //保存合同
    fun saveContract(
        httpCycleContext: HttpCycleContext?,
        crmSavaContractBean: CrmContractDetailInfo
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Copies the bean field by field into a JSON object and renames userName to username.
        // Unlike the ticket overload, only the keys listed here are sent.
        val paramsJson = JSONObject()
        paramsJson["contractType"] = crmSavaContractBean.contractType
        paramsJson["customerName"] = crmSavaContractBean.customerName
        paramsJson["customerId"] = crmSavaContractBean.customerId
        paramsJson["projectRemark"] = crmSavaContractBean.projectRemark
        paramsJson["usercode"] = crmSavaContractBean.usercode
        paramsJson["username"] = crmSavaContractBean.userName
        paramsJson["directProject"] = crmSavaContractBean.directProject
        if (crmSavaContractBean.agentCustomerId > 0) {
            paramsJson["agentCustomerId"] = crmSavaContractBean.agentCustomerId//中介id 介绍人
        }
        paramsJson["agentCustomerId"] = crmSavaContractBean.agentCustomerId
        paramsJson["signUser"] = crmSavaContractBean.signUser
        paramsJson["signId"] = crmSavaContractBean.signId
        paramsJson["phone"] = crmSavaContractBean.phone
        paramsJson["customerBankId"] = crmSavaContractBean.customerBankId
        paramsJson["straightClient"] = crmSavaContractBean.straightClient
        paramsJson["customerRemark"] = crmSavaContractBean.customerRemark
        paramsJson["payType"] = crmSavaContractBean.payType
        paramsJson["signDate"] = crmSavaContractBean.signDate
        paramsJson["shopCount"] = crmSavaContractBean.shopCount
        paramsJson["warrantyTime"] = crmSavaContractBean.warrantyTime
        paramsJson["validityTime"] = crmSavaContractBean.validityTime
        paramsJson["status"] = crmSavaContractBean.status
        paramsJson["contractSource"] = crmSavaContractBean.contractSource
        paramsJson["price"] = crmSavaContractBean.price
        paramsJson["priceHard"] = crmSavaContractBean.priceHard
        paramsJson["priceConstruction"] = crmSavaContractBean.priceConstruction
        paramsJson["pricePlatform"] = crmSavaContractBean.pricePlatform
        paramsJson["remarkHard"] = crmSavaContractBean.remarkHard
        paramsJson["remarkConstruction"] = crmSavaContractBean.remarkConstruction
        paramsJson["remarkPlatform"] = crmSavaContractBean.remarkPlatform
        paramsJson["hardwareList"] = crmSavaContractBean.hardwareList
        paramsJson["constructionList"] = crmSavaContractBean.constructionList
        paramsJson["serviceList"] = crmSavaContractBean.serviceList
        paramsJson["attachmentList"] = crmSavaContractBean.attachmentList
        paramsJson["destroyList"] = crmSavaContractBean.destroyList
        paramsJson["templateVersionId"] = crmSavaContractBean.templateVersionId
        // isBill has three states. null sends neither isBill nor billNo, false sends isBill only,
        // and true sends both isBill and billNo.
        if (null != crmSavaContractBean.isBill) {
            paramsJson["isBill"] = crmSavaContractBean.isBill
            if (crmSavaContractBean.isBill == true) {
                paramsJson["billNo"] = crmSavaContractBean.billNo
            }
        }
        // mailingState, channel and deptNumType are constants that never come from the bean.
        paramsJson["mailingState"] = "1"
        // id is added only when positive. A new contract with id 0 is therefore sent without it,
        // while an existing one carries its id.
        if (crmSavaContractBean.id > 0) {
            paramsJson["id"] = crmSavaContractBean.id
        }
        paramsJson["channel"] = "2"
        paramsJson["signMode"] = crmSavaContractBean.signMode
        // ownId follows the same positivity rule as id, so 0 or a negative value leaves it out.
        if (crmSavaContractBean.ownId > 0) {
            paramsJson["ownId"] = crmSavaContractBean.ownId
        }
        paramsJson["deptNumType"] = 1
        // isAuto and aiVerifyResult are nullable, and each is omitted when null instead of being
        // sent empty.
        if (crmSavaContractBean.isAuto != null) {
            paramsJson["isAuto"] = crmSavaContractBean.isAuto
        }
        if (crmSavaContractBean.aiVerifyResult != null) {
            paramsJson["aiVerifyResult"] = crmSavaContractBean.aiVerifyResult
        }
        params.applicationJson(paramsJson)
        return params
    }

    //合同能否发货(ticket 版本)
    fun checkCanDeliver(
        httpCycleContext: HttpCycleContext?,
        contract_id: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Uses the snake_case key contract_id together with the caller's ticket.
        params.addBodyParameter("contract_id", contract_id)
        return params
    }

    //查询合同收货地址列表
    fun queryContractDeliverAddressList(
        httpCycleContext: HttpCycleContext?,
        contract_id: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Same single contract_id key and ticket as checkCanDeliver.
        params.addBodyParameter("contract_id", contract_id)
        return params
    }

    //获取合同明细地址列表
    fun getContractDeliverAddressList(
        httpCycleContext: HttpCycleContext?,
        contractId: Int,
        pageNo: Int, pageSize: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The Int contract id is sent as contractId, and the list is paged with no/limit.
        params.addBodyParameter("contractId", contractId)
        params.addBodyParameter("no", pageNo)//当前页面
        params.addBodyParameter("limit", pageSize)
        return params
    }

    //获取合同明细地址历史列表
    fun getContractDeliverAddressHistoryList(
        httpCycleContext: HttpCycleContext?,
        contractId: Int,
        receiver: String?,
        pageNo: Int, pageSize: Int//当前页面
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The contract id goes under id, and receiver is added without any blank check.
        params.addBodyParameter("id", contractId)
        params.addBodyParameter("receiver", receiver)
        params.addBodyParameter("no", pageNo)//当前页面
        params.addBodyParameter("limit", pageSize)
        return params
    }

    //合同明细地址和设备映射,地址拆分
    fun getContractDeliverAddressSplit(
        httpCycleContext: HttpCycleContext?,
        text: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The raw text is the only parameter.
        params.addBodyParameter("text", text)
        return params
    }

    //根据id查设备
    fun getContractDeliverProduct(
        httpCycleContext: HttpCycleContext?,
        id: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The id is the only parameter, sent without a ticket.
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * 我的名片列表
     */
    fun getCardInfoMap(
        httpCycleContext: HttpCycleContext?,
        name: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // name is sent without a blank check.
        params.addBodyParameter("name", name)
        return params
    }

    /**
     * 根据id获取名片详情
     */
    fun getCardDetailById(
        httpCycleContext: HttpCycleContext?,
        id: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The card id is sent under the key id.
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * 获取全部名片列表
     */
    fun getAllMyCard(
        httpCycleContext: HttpCycleContext?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Fixes page 1 and limit 999, so up to 999 cards come back in one call.
        params.addBodyParameter("no", 1)//当前页面
        params.addBodyParameter("limit", 999)//每页条数
        return params
    }

    /**
     * 发送名片消息
     */
    fun getSendCardMessage(
        httpCycleContext: HttpCycleContext?,
        cardId: Int,
        sourceId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Both cardId and sourceId are always sent.
        params.addBodyParameter("cardId", cardId)
        params.addBodyParameter("sourceId", sourceId)
        return params
    }

    /**
     * 新增名片
     */
    fun postInsertOfflineCard(
        httpCycleContext: HttpCycleContext?,
        data: CrmAddNewCardData?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // JsonUtil.objectToJson serializes the bean, and fastjson parses the result back into a
        // JSONObject. The body keys therefore follow JsonUtil's naming rather than a hand-written
        // list.
        val jsonStr = JSONObject.parseObject(JsonUtil.objectToJson(data))
        params.applicationJson(jsonStr)
        return params
    }

    /**
     * 修改名片
     */
    fun putUpdateCard(
        httpCycleContext: HttpCycleContext?,
        data: CrmAddNewCardData
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Unlike postInsertOfflineCard, twelve named fields are copied explicitly, so a property
        // of CrmAddNewCardData not listed here is not sent.
        val paramsJson = JSONObject()
        paramsJson["id"] = data.id
        paramsJson["cardFileUrl"] = data.cardFileUrl
        paramsJson["name"] = data.name
        paramsJson["postName"] = data.postName
        paramsJson["headImg"] = data.headImg
        paramsJson["mobile"] = data.mobile
        paramsJson["wxId"] = data.wxId
        paramsJson["wxImg"] = data.wxImg
        paramsJson["mail"] = data.mail
        paramsJson["address"] = data.address
        paramsJson["businessName"] = data.businessName
        paramsJson["businessLogo"] = data.businessLogo
        params.applicationJson(paramsJson)
        return params
    }

    /**
     * 导入通讯录
     */
    fun postImportCardByPhone(
        httpCycleContext: HttpCycleContext?,
        userList: List<CrmContactInfo>
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Each contact becomes an object of name and mobile, with the phone property going under
        // mobile. An empty list leaves the array empty, and it is still set as the body.
        val jsonArray = JSONArray()
        if (!ListUtils.isEmpty(userList)) {
            for (item in userList) {
                val paramsJson = JSONObject()
                paramsJson["name"] = item.name
                paramsJson["mobile"] = item.phone
                jsonArray.add(paramsJson)
            }
        }
        params.applicationJsonArray(jsonArray)
        return params
    }

    //保存合同明细设备映射
    fun saveContractDeliverProduct(
        httpCycleContext: HttpCycleContext?,
        receiverId: Int,
        oneClick: Int,
        isDelete: Int,
        checkModelList: List<CrmDeliverGoodsInfo>?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        val paramsJson = JSONObject()
        // receiverId and oneClick are always sent, and checkModelList is put into the object as it
        // is.
        paramsJson["receiverId"] = receiverId
        paramsJson["oneClick"] = oneClick
        if (isDelete > -1) {
            //判断是否是合同详情进入 -1 合同详情
            paramsJson["isDelete"] = isDelete
        }
        paramsJson["checkModelList"] = checkModelList
        params.applicationJson(paramsJson)
        return params
    }

    //申请配送
    fun applyContractDeliver(
        httpCycleContext: HttpCycleContext?,
        receiverId: Int,
        apply: Int,
        checkModelList: List<CrmDeliverGoodsInfo>?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        val paramsJson = JSONObject()
        // The receiver id is sent under id here, unlike saveContractDeliverProduct, which uses the
        // key receiverId.
        paramsJson["id"] = receiverId
        paramsJson["apply"] = apply
        paramsJson["checkModelList"] = checkModelList

        params.applicationJson(paramsJson)
        return params
    }

    //更新收货地址
    fun saveDeliverAddress(
        httpCycleContext: HttpCycleContext?,
        contractId: String?,
        receiver: String?,
        receiveContact: String?,
        province: String?,
        city: String?, area: String?,
        receiveAddress: String?,
        shopName: String?,
        expectedDeliveryDate: String?,
        deliveryNote: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // This overload uses camelCase keys in a JSON body and puts every field in without checks.
        // The ticket overload of saveDeliverAddress further down uses snake_case body parameters
        // instead.
        val paramsJson = JSONObject()
        paramsJson["contractId"] = contractId
        paramsJson["receiver"] = receiver
        paramsJson["receiveContact"] = receiveContact
        paramsJson["expectedDeliveryDate"] = expectedDeliveryDate
        paramsJson["receiveAddress"] = receiveAddress
        paramsJson["province"] = province
        paramsJson["city"] = city
        paramsJson["area"] = area
        paramsJson["deliveryNote"] = deliveryNote
        paramsJson["shopName"] = shopName

        params.applicationJson(paramsJson)
        return params
    }

    //保存快速填充
    fun saveBatchDeliverAddress(
        httpCycleContext: HttpCycleContext?,
        contractId: String?,
        ids: List<Int>?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        val paramsJson = JSONObject()
        paramsJson["contractId"] = contractId
        // The history id list is sent under receiverHistoryIds, next to contractId.
        paramsJson["receiverHistoryIds"] = ids
        params.applicationJson(paramsJson)
        return params
    }

    //获取合同审批记录
    fun getComment(
        httpCycleContext: HttpCycleContext?,
        processInstanceId: String?, ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The process instance id goes under the camelCase key processInstanceId.
        params.addBodyParameter("processInstanceId", processInstanceId)
        return params
    }

    //获取是否当前审批人
    fun getCurrentTaskState(
        httpCycleContext: HttpCycleContext?,
        processInstanceId: String?, ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // This key is processinstance_id, spelled differently from the processInstanceId key in
        // getComment, although both methods take the same kind of argument.
        params.addBodyParameter("processinstance_id", processInstanceId)
        return params
    }

    /**
     * 获取所有省份接口
     */
    fun getProvince(
        httpCycleContext: HttpCycleContext?, ticket: String?
    ): OkHttpRequestParams {
        // Only the ticket is supplied, and no body keys are added.
        params = getBaseParams(httpCycleContext, ticket)
        return params
    }

    /**
     * 根据省份code获取城市
     */
    fun getCity(
        code: String?, httpCycleContext: HttpCycleContext?, ticket: String?
    ): OkHttpRequestParams {
        // Unlike the other builders, the province code comes before the context in the parameter
        // list, so positional calls must follow that order.
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("code", code)
        return params
    }

    /**
     * 根据id查询门店
     */
    fun getStoreDetail(
        httpCycleContext: HttpCycleContext?,
        id: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The store id is a nullable String sent under id.
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * 删除地址
     */
    fun deleteDeliverAddress(
        httpCycleContext: HttpCycleContext?,
        id: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The address id goes under id, together with the ticket.
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * 新增地址信息(ticket 版本)
     */
    fun saveDeliverAddress(
        httpCycleContext: HttpCycleContext?,
        receiver: String?,
        receive_contact: String?,
        receive_address: String?,
        contract_id: String?,
        province: String?,
        city: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // This overload sends snake_case body parameters with the ticket, and it adds no shop
        // name, area, delivery date or note, unlike the JSON overload.
        params.addBodyParameter("receiver", receiver)
        params.addBodyParameter("receive_contact", receive_contact)
        params.addBodyParameter("receive_address", receive_address)
        params.addBodyParameter("contract_id", contract_id)
        params.addBodyParameter("province", province)
        params.addBodyParameter("city", city)
        return params
    }

    /**
     * 更新地址信息
     */
    fun updateDeliverAddress(
        httpCycleContext: HttpCycleContext?,
        receiver: String?,
        receive_contact: String?,
        receive_address: String?,
        addressid: String?,
        province: String?,
        city: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Uses the same keys as the ticket saveDeliverAddress, except that the address id replaces
        // contract_id and is sent under id.
        params.addBodyParameter("receiver", receiver)
        params.addBodyParameter("receive_contact", receive_contact)
        params.addBodyParameter("receive_address", receive_address)
        params.addBodyParameter("id", addressid)
        params.addBodyParameter("province", province)
        params.addBodyParameter("city", city)
        return params
    }

    /**
     * 查询地址详情
     */
    fun queryDeliverAddressDetail(
        httpCycleContext: HttpCycleContext?,
        addressId: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The address id is sent under the key id.
        params.addBodyParameter("id", addressId)
        return params
    }

    /**
     * 查询店长信息
     */
    fun getStoreManagerList(
        httpCycleContext: HttpCycleContext?,
        depId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The department id is sent under depId.
        params.addBodyParameter("depId", depId)
        return params
    }

    //进行产品选择之后的进行商品内容修改
    fun updateProduct(
        httpCycleContext: HttpCycleContext?,
        addressId: String?, price_hard: Float,
        price_platform: Float, price_construction: Float,
        price: Float,
        products: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The Float prices go under snake_case keys, and products is a pre-built string passed
        // through unchanged.
        params.addBodyParameter("id", addressId)
        params.addBodyParameter("price_hard", price_hard)
        params.addBodyParameter("price_platform", price_platform)
        params.addBodyParameter("price_construction", price_construction)
        params.addBodyParameter("price", price)
        params.addBodyParameter("products", products)
        return params
    }

    fun checkProductNum(
        httpCycleContext: HttpCycleContext?,
        addressId: String?, contract_id: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // operation is fixed to add, and both ids are sent as given.
        params.addBodyParameter("id", addressId)
        params.addBodyParameter("contract_id", contract_id)
        params.addBodyParameter("operation", "add")
        return params
    }

    //进行产品选择之后的进行商品内容修改
    fun saveProduct(
        httpCycleContext: HttpCycleContext?,
        addressId: String?, price_hard: Float,
        price_platform: Float, price_construction: Float,
        price: Float,
        products: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Same arguments and keys as updateProduct, so the two methods build identical requests.
        params.addBodyParameter("id", addressId)
        params.addBodyParameter("price_hard", price_hard)
        params.addBodyParameter("price_platform", price_platform)
        params.addBodyParameter("price_construction", price_construction)
        params.addBodyParameter("price", price)
        params.addBodyParameter("products", products)
        return params
    }

    //收货地址客户附件信息
    fun getCustomerAttachment(
        httpCycleContext: HttpCycleContext?,
        id: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The id argument is sent under customer_id.
        params.addBodyParameter("customer_id", id)
        return params
    }

    //获取发票抬头
    fun getBillList(
        httpCycleContext: HttpCycleContext?,
        customerId: Int,
        status: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // customerId and status are both always sent, with no sentinel check.
        params.addBodyParameter("customerId", customerId)
        params.addBodyParameter("status", status)
        return params
    }

    //获取订单合同
    fun getOrderContractList(
        httpCycleContext: HttpCycleContext?,
        status: Int,
        no: Int,
        limit: Int,
        pageType: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        params.addBodyParameter("pageType", pageType)
        // userId comes from the cached login user. When no user or no id is cached, the key is
        // simply omitted.
        LoginUtils.getCachedUser()?.id?.let {
            val userId = it.toInt()
            params.addBodyParameter("userId", userId)
        }
        params.addBodyParameter("no", no)
        params.addBodyParameter("limit", limit)
        // A status below 0 leaves out the keys in this block. 0 and above are sent.
        if (status > -1) {
            //审批中：1、下架、2
            params.addBodyParameter("status", status)
            params.addBodyParameter("contractType", status)
        }

        return params
    }

    //线索列表
    fun getClueList(
        httpCycleContext: HttpCycleContext?, industryId: Int, startTime: String?, endTime: String?,
        clueLevel: Int, status: Int, clueFrom: Int, pageSize: Int,
        pageNum: Int, clueType: Int, other: String?, ticket: String?,
        clueStage: String?, userName: String?
    ): OkHttpRequestParams {
        // Integer filters use -1 to mean "no filter". For example, industryId -1 leaves out
        // industry, while 3 sends industry=3. String filters are dropped when blank, and
        // cluingType plus no/limit paging are always sent.
        params = getBaseParams(httpCycleContext, ticket)

        //行业Id
        if (industryId != -1) {
            params.addBodyParameter("industry", industryId)
        }
        //开始时间
        if (!StringUtils.isBlank(startTime)) {
            params.addBodyParameter("beginTime", startTime)
        }
        //结束时间
        if (!StringUtils.isBlank(endTime)) {
            params.addBodyParameter("endTime", endTime)
        }

        //线索等级
        if (clueLevel != -1) {
            params.addBodyParameter("cluingLevel", clueLevel)
        }
        //线索状态
        if (status != -1) {
            params.addBodyParameter("cluingStage", status)
        }
        //线索来源
        if (clueFrom != -1) {
            params.addBodyParameter("cluingSource", clueFrom)
        }
        if (!StringUtils.isBlank(other)) {
            params.addBodyParameter("other", other)
        }
        if (!StringUtils.isBlank(clueStage)) {
            params.addBodyParameter("cluingStage", clueStage)
        }
        if (!StringUtils.isBlank(userName)) {
            params.addBodyParameter("userName", userName)
        }
        //List0CommonClueInfo.StatusTag.type_me是我的
        params.addBodyParameter("cluingType", clueType)
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)
        return params
    }

    //保证金列表
    fun getCostCenterDetailList(
        httpCycleContext: HttpCycleContext?,
        pageSize: Int,
        pageNum: Int,
        time: String?,//时间
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)

        // Uses the same cached-user rule as getOrderContractList. time and no/limit paging are
        // always sent.
        LoginUtils.getCachedUser()?.id?.let {
            val userId = it.toInt()
            params.addBodyParameter("userId", userId)
        }

        params.addBodyParameter("time", time)
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)

        return params
    }


    fun getCrmAllSearchData(
        httpCycleContext: HttpCycleContext?,
        pageSize: Int,
        pageNum: Int,
        word: String?,//搜索的内容
        type: String?,//搜索的类型  0线索 1客户 2 ?中介
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // word and type are both sent without blank checks, and paging uses no/limit.
        params.addBodyParameter("word", word)
        params.addBodyParameter("type", type)
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)

        return params
    }


    fun getCrmSearchClueAndCustomerList(
        httpCycleContext: HttpCycleContext?,
        word: String?,//搜索的内容
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The search word is the only parameter.
        params.addBodyParameter("word", word)

        return params
    }

    fun getCrmSearchAgentsIntermediariesList(
        httpCycleContext: HttpCycleContext?,
        word: String?,//搜索的内容
        customerType: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The search word is sent as customerName, and a customerType of -1 omits that key.
        params.addBodyParameter("customerName", word)
        if (customerType != -1) {
            params.addBodyParameter("customerType", customerType)
        }

        return params
    }

    fun getCrmBrandListData(
        httpCycleContext: HttpCycleContext?,
        pageSize: Int,
        pageNum: Int,
        brandName: String?,//搜索的内容
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // brandName is sent even when blank, since no check is applied here, and paging uses
        // no/limit.
        params.addBodyParameter("brandName", brandName)
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)

        return params
    }

    //查看客户详情
    fun getCustomerDetail(
        httpCycleContext: HttpCycleContext?,
        id: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The customer id is sent under id.
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * 设置客户培训账号
     */
    fun updateCustomerTrainingAccount(
        httpCycleContext: HttpCycleContext?,
        customerId: Int,
        groupId: Int,
        trainingUserId: Int,
        trainingAccount: String,
        trainingPassword: String
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The argument names differ from the keys sent: trainingUserId becomes trainUserId,
        // trainingAccount becomes trainUserName, and trainingPassword becomes trainPasswd.
        val paramsJson = JSONObject()
        paramsJson["customerId"] = customerId
        paramsJson["groupId"] = groupId
        paramsJson["trainUserId"] = trainingUserId
        paramsJson["trainUserName"] = trainingAccount
        paramsJson["trainPasswd"] = trainingPassword
        params.applicationJson(paramsJson)
        return params
    }

    /**
     * 客户可使用的培训账号列表
     */
    fun getTrainingAccountUserList(
        httpCycleContext: HttpCycleContext?,
        groupId: Int,
        usercode: String? = null,
        pageNum: Int = 1,
        pageSize: Int = 30
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Defaults to page 1 with 30 rows. usercode is dropped when null or when Kotlin isNotBlank
        // is false, so a whitespace-only value is also left out.
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)
        params.addBodyParameter("groupId", groupId)
        usercode?.takeIf { it.isNotBlank() }?.let {
            params.addBodyParameter("usercode", it)
        }
        return params
    }


    //查看品牌详情
    fun getBrandDetail(
        httpCycleContext: HttpCycleContext?,
        id: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The brand id is sent under id.
        params.addBodyParameter("id", id)
        return params
    }


    //公海线索列表
    fun getPoolClueList(
        httpCycleContext: HttpCycleContext?, industryId: Int, startTime: String?,
        endTime: String?, clueLevel: Int, status: Int, clueFrom: Int,
        pageSize: Int, pageNum: Int, isCallback: Int, other: String?,
        province: String?, city: String?,
        ticket: String?
    ): OkHttpRequestParams {
        // Uses the same -1 and blank conventions as getClueList, with province and city added.
        // isChanged is fixed to 0, and isCallback is always sent.
        params = getBaseParams(httpCycleContext, ticket)
        if (industryId != -1) {
            params.addBodyParameter("industry", industryId)
        }
        //开始时间
        if (!StringUtils.isBlank(startTime)) {
            params.addBodyParameter("beginTime", startTime)
        }
        //结束时间
        if (!StringUtils.isBlank(endTime)) {
            params.addBodyParameter("endTime", endTime)
        }
        //判断province不为空
        if (!StringUtils.isBlank(province)) {
            params.addBodyParameter("province", province)
        }
        //判断city不为空
        if (!StringUtils.isBlank(city)) {
            params.addBodyParameter("city", city)
        }
        //线索等级
        if (clueLevel != -1) {
            params.addBodyParameter("cluingLevel", clueLevel)
        }
        //线索状态
        if (status != -1) {
            params.addBodyParameter("cluingStage", status)
        }
        //线索来源
        if (clueFrom != -1) {
            params.addBodyParameter("cluingSource", clueFrom)
        }
        //模糊查询
        if (!StringUtils.isBlank(other)) {
            params.addBodyParameter("other", other)
        }
        params.addBodyParameter("isChanged", 0)
        params.addBodyParameter("isCallback", isCallback)
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)

        return params
    }

    fun getCrmBrandList(
        httpCycleContext: HttpCycleContext?,
        trade: Int,
        brandName: String?,
        isSign: Int,
        orderByType: Int,//1新增时间排序 2 银牌排序
        orderByClause: Int,//1升 2降
        pageSize: Int,
        pageNum: Int,
        specificIndustrys: String?,
        tagIds: String?
    ): OkHttpRequestParams {
        // Each field has its own sentinel. trade is omitted only at exactly -1, isSign when below
        // 0, and orderByType and orderByClause when 0 or below. For example, trade 0 sends
        // trade=0, while orderByType 0 sends no ordering key.
        params = getBaseParams(httpCycleContext, "")
        if (trade != -1) {
            params.addBodyParameter("trade", trade)
        }
        //品牌名称
        if (!StringUtils.isBlank(brandName)) {
            params.addBodyParameter("brandName", brandName)
        }
        if (isSign > -1) {
            params.addBodyParameter("isSign", isSign)
        }
        if (orderByType > 0) {
            params.addBodyParameter("orderByType", orderByType)
        }
        if (orderByClause > 0) {
            params.addBodyParameter("orderByClause", orderByClause)
        }
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)
        //标签id
        if (!StringUtils.isBlank(tagIds)) {
            params.addBodyParameter("tagIds", tagIds)
        }
        //专属行业id
        if (!StringUtils.isBlank(specificIndustrys)) {
            params.addBodyParameter("specificIndustrys", specificIndustrys)
        }

        return params
    }


    fun getCrmBrandTagList(
        httpCycleContext: HttpCycleContext?,
        pageSize: Int,
        pageNum: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // isVoid is fixed to 0, and paging uses pageNumber/pageSize.
        params.addBodyParameter("isVoid", 0)
        params.addBodyParameter("pageNumber", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    //查看线索详情
    fun getClueDetail(
        httpCycleContext: HttpCycleContext?,
        cluingId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The clue id is sent under the generic key id.
        params.addBodyParameter("id", cluingId)
        return params
    }

    //根据groupId和appCode获取整个表单
    fun getFormInfoByGroupId(
        httpCycleContext: HttpCycleContext?,
        groupId: Int,
        appCode: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // groupId and appCode are both always sent.
        params.addBodyParameter("groupId", groupId)
        params.addBodyParameter("appCode", appCode)
        return params
    }


    //线索转为客户
    fun postClueTransCustomer(
        httpCycleContext: HttpCycleContext?,
        data: CrmClueTransFormCustomerData?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // fastjson serializes the whole data bean, so its property names become the body keys.
        params.applicationStringJson(JSON.toJSONString(data))
        return params
    }

    //线索转为客户
    fun postClueTransCustomer2(
        httpCycleContext: HttpCycleContext?,
        data: JSONObject
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Takes a ready JSONObject and sends its toJSONString output, so the caller controls every
        // key in the body.
        params.applicationStringJson(data.toJSONString())
        return params
    }

    //修改线索阶段
    fun changeClueStage(
        httpCycleContext: HttpCycleContext?,
        stageInfo: CrmClueStageInfo,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Copies seven stage fields from stageInfo with no checks or omissions.
        val paramsJson = JSONObject()
        paramsJson["cluingId"] = stageInfo.cluingId
        paramsJson["cluingStage"] = stageInfo.cluingStage
        paramsJson["budget"] = stageInfo.budget
        paramsJson["buyBeginTime"] = stageInfo.buyBeginTime
        paramsJson["buyEndTime"] = stageInfo.buyEndTime
        paramsJson["isDecisionMaker"] = stageInfo.isDecisionMaker
        paramsJson["prevCluingStage"] = stageInfo.prevCluingStage

        params.applicationJson(paramsJson)
        return params
    }


    //保存联系人
    fun saveLinkMan(
        httpCycleContext: HttpCycleContext?,
        linkManInfo: CrmLinkManInfo,
        cluingId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The clue id goes under parentId. Contact type, name and job are always sent, while
        // telephone, phone, email, otherLink and address are each added only when
        // StringUtils.isEmpty reports them non-empty.
        val paramsJson = JSONObject()
        paramsJson["parentId"] = cluingId
        paramsJson["contactNameType"] = linkManInfo.contactNameType
        paramsJson["contactName"] = linkManInfo.contactName
        paramsJson["job"] = linkManInfo.job
        if (!StringUtils.isEmpty(linkManInfo.telephone)) {
            paramsJson["telephone"] = linkManInfo.telephone
        }
        if (!StringUtils.isEmpty(linkManInfo.phone)) {
            paramsJson["phone"] = linkManInfo.phone
        }
        if (!StringUtils.isEmpty(linkManInfo.email)) {
            paramsJson["email"] = linkManInfo.email
        }
        if (!StringUtils.isEmpty(linkManInfo.otherLink)) {
            paramsJson["otherLink"] = linkManInfo.otherLink
        }
        if (!StringUtils.isEmpty(linkManInfo.address)) {
            paramsJson["address"] = linkManInfo.address
        }

        params.applicationJson(paramsJson)
        return params
    }

    //保存联系人
    fun saveCustomerLinkMan(
        httpCycleContext: HttpCycleContext?,
        linkManInfo: CrmLinkManInfo,
        customerId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Builds the same key set as saveLinkMan with the customer id as parentId, so one JSON
        // shape serves both clue and customer contacts.
        val paramsJson = JSONObject()
        paramsJson["parentId"] = customerId
        paramsJson["contactNameType"] = linkManInfo.contactNameType
        paramsJson["contactName"] = linkManInfo.contactName
        paramsJson["job"] = linkManInfo.job
        if (!StringUtils.isEmpty(linkManInfo.telephone)) {
            paramsJson["telephone"] = linkManInfo.telephone
        }
        if (!StringUtils.isEmpty(linkManInfo.phone)) {
            paramsJson["phone"] = linkManInfo.phone
        }
        if (!StringUtils.isEmpty(linkManInfo.email)) {
            paramsJson["email"] = linkManInfo.email
        }
        if (!StringUtils.isEmpty(linkManInfo.otherLink)) {
            paramsJson["otherLink"] = linkManInfo.otherLink
        }
        if (!StringUtils.isEmpty(linkManInfo.address)) {
            paramsJson["address"] = linkManInfo.address
        }

        params.applicationJson(paramsJson)
        return params
    }


    fun deleteCustomerLinkMan(
        httpCycleContext: HttpCycleContext?,
        linkManId: Int,
        customerId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The contact id goes under id and the customer id under basicId.
        params.addBodyParameter("id", linkManId)
        params.addBodyParameter("basicId", customerId)
        return params
    }


    //更新联系人
    fun updateLinkMan(
        httpCycleContext: HttpCycleContext?,
        linkManInfo: CrmLinkManInfo,
        cluingId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Same keys and checks as saveLinkMan, plus the contact's own id.
        val paramsJson = JSONObject()
        paramsJson["id"] = linkManInfo.id
        paramsJson["parentId"] = cluingId
        paramsJson["contactNameType"] = linkManInfo.contactNameType
        paramsJson["contactName"] = linkManInfo.contactName
        paramsJson["job"] = linkManInfo.job
        if (!StringUtils.isEmpty(linkManInfo.telephone)) {
            paramsJson["telephone"] = linkManInfo.telephone
        }
        if (!StringUtils.isEmpty(linkManInfo.phone)) {
            paramsJson["phone"] = linkManInfo.phone
        }
        if (!StringUtils.isEmpty(linkManInfo.email)) {
            paramsJson["email"] = linkManInfo.email
        }
        if (!StringUtils.isEmpty(linkManInfo.otherLink)) {
            paramsJson["otherLink"] = linkManInfo.otherLink
        }
        if (!StringUtils.isEmpty(linkManInfo.address)) {
            paramsJson["address"] = linkManInfo.address
        }

        params.applicationJson(paramsJson)
        return params
    }

    //更新联系人
    fun updateCustomerLinkMan(
        httpCycleContext: HttpCycleContext?,
        linkManInfo: CrmLinkManInfo,
        customerId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Same keys and checks as saveCustomerLinkMan, plus the contact's own id.
        val paramsJson = JSONObject()
        paramsJson["id"] = linkManInfo.id
        paramsJson["parentId"] = customerId
        paramsJson["contactNameType"] = linkManInfo.contactNameType
        paramsJson["contactName"] = linkManInfo.contactName
        paramsJson["job"] = linkManInfo.job
        if (!StringUtils.isEmpty(linkManInfo.telephone)) {
            paramsJson["telephone"] = linkManInfo.telephone
        }
        if (!StringUtils.isEmpty(linkManInfo.phone)) {
            paramsJson["phone"] = linkManInfo.phone
        }
        if (!StringUtils.isEmpty(linkManInfo.email)) {
            paramsJson["email"] = linkManInfo.email
        }
        if (!StringUtils.isEmpty(linkManInfo.otherLink)) {
            paramsJson["otherLink"] = linkManInfo.otherLink
        }
        if (!StringUtils.isEmpty(linkManInfo.address)) {
            paramsJson["address"] = linkManInfo.address
        }

        params.applicationJson(paramsJson)
        return params
    }


    //获取联系人列表
    fun getLinkManList(
        httpCycleContext: HttpCycleContext?,
        cluingId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The clue id is the only parameter besides the ticket.
        params.addBodyParameter("cluingId", cluingId)
        return params
    }

    //获取联系人列表
    fun getCustomerLinkManList(
        httpCycleContext: HttpCycleContext?,
        customerId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The customer id is sent under basicId, the same key used by deleteCustomerLinkMan and
        // getCustomerBankList.
        params.addBodyParameter("basicId", customerId)
        return params
    }

    //获取合同记录列表
    fun getCustomerContractList(
        httpCycleContext: HttpCycleContext?,
        customerId: Int,
        pageSize: Int,
        pageNo: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The customer id goes under id, and paging uses no/limit.
        params.addBodyParameter("id", customerId)
        params.addBodyParameter("no", pageNo)//当前页面
        params.addBodyParameter("limit", pageSize)
        return params
    }

    //获取跟进记录列表
    fun getCustomerTraceLogList(
        httpCycleContext: HttpCycleContext?,
        customerId: Int,
        no: Int,
        limit: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The customer id is sent under customerId, and paging uses no/limit.
        params.addBodyParameter("customerId", customerId)
        params.addBodyParameter("no", no)//当前页面
        params.addBodyParameter("limit", limit)
        return params
    }

    // 免开票合同
    fun getBillByNo(
        httpCycleContext: HttpCycleContext?,
        customerId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // billNo and statusList are constants. Only customerId comes from the caller.
        params.addBodyParameter("customerId", customerId)
        params.addBodyParameter("billNo", "")
        params.addBodyParameter("statusList", "1,2,3,4,5")
        return params
    }


    //获取相关模版
    fun getContractTemplateList(
        httpCycleContext: HttpCycleContext?,
        contractType: String,
        billingTypeName: String
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // billingTypeName is sent under the key partyType.
        params.addBodyParameter("contractType", contractType)
        params.addBodyParameter("partyType", billingTypeName)
        return params
    }

    //获取客户开票信息列表
    fun getCustomerBankList(
        httpCycleContext: HttpCycleContext?,
        customerId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The customer id goes under basicId.
        params.addBodyParameter("basicId", customerId)
        return params
    }

    //取消合同审批
    fun contractCancelAudit(
        httpCycleContext: HttpCycleContext?,
        id: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The contract id is sent under id.
        params.addBodyParameter("id", id)
        return params
    }

    //获取客户品牌列表
    fun getCustomerBrandList(
        httpCycleContext: HttpCycleContext?,
        customerId: Int,
        brandName: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("customerId", customerId)
        // brandName is optional and checked with StringUtils.isEmpty.
        if (!StringUtils.isEmpty(brandName)) {
            params.addBodyParameter("brandName", brandName)
        }

        return params
    }

    //保存客户新增开票信息
    fun postSaveCustomerBank(
        httpCycleContext: HttpCycleContext?,
        bankInfo: CrmCustomerBankInfo
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Seven bank fields are always sent, and customerTaxpayerAccount is added only when
        // non-empty.
        val paramsJson = JSONObject()
        paramsJson["basicId"] = bankInfo.basicId
        paramsJson["billingAddress"] = bankInfo.billingAddress
        paramsJson["billingName"] = bankInfo.billingName
        paramsJson["billingTypeName"] = bankInfo.billingTypeName
        paramsJson["billingPhone"] = bankInfo.billingPhone
        paramsJson["customerOpenAccount"] = bankInfo.customerOpenAccount
        paramsJson["customerOpenBank"] = bankInfo.customerOpenBank
        if (!StringUtils.isEmpty(bankInfo.customerTaxpayerAccount)) {
            paramsJson["customerTaxpayerAccount"] = bankInfo.customerTaxpayerAccount
        }

        params.applicationJson(paramsJson)
        return params

    }

    //删除客户跟进记录
    fun getDeleteTraceLog(
        httpCycleContext: HttpCycleContext?,
        logId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The log id is the only parameter.
        params.addBodyParameter("logId", logId)
        return params

    }

    //分配线索
    fun postDistributeClue(
        httpCycleContext: HttpCycleContext?, cluingIds: String,
        usercode: String?,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        val paramsJson = JSONObject()
        // cluingIds must parse as a single Int. For example, "12" becomes the array [12], while
        // text such as "12,13" makes toInt throw NumberFormatException.
        val arr = intArrayOf(cluingIds.toInt())
        paramsJson["cluingIds"] = arr
        paramsJson["usercode"] = usercode
        params.applicationJson(paramsJson)
        return params
    }

    //消息已读
    fun postReadMessage(
        httpCycleContext: HttpCycleContext?,
        messageList: List<CrmMessageTypeInfo>,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Each message maps to an object of messageType and id. An empty list still sends an empty
        // array as the body.
        val array = JSONArray()
        if (!ListUtils.isEmpty(messageList)) {
            for (item in messageList) {
                val paramsJson = JSONObject()
                paramsJson["messageType"] = item.messageType
                paramsJson["id"] = item.id
                array.add(paramsJson)
            }

        }
        params.applicationJsonArray(array)
        return params
    }

    //领取线索
    fun postClaimClue(
        httpCycleContext: HttpCycleContext?,
        cluingIds: String,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        val paramsJson = JSONObject()
        // Follows the same single-id parse rule as postDistributeClue, but sends no usercode.
        val arr = intArrayOf(cluingIds.toInt())
        paramsJson["cluingIds"] = arr
        params.applicationJson(paramsJson)
        return params
    }

    //退回公海
    fun postGobackBatchClue(
        httpCycleContext: HttpCycleContext?,
        cluingIds: Int,
        backReason: String?,
        cluingLevel: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        val paramsJson = JSONObject()
        // The Int id is wrapped into a one-element array. backReason and cluingLevel are always
        // sent.
        val arr = intArrayOf(cluingIds)
        paramsJson["cluingIds"] = arr
        paramsJson["backReason"] = backReason
        paramsJson["cluingLevel"] = cluingLevel
        params.applicationJson(paramsJson)
        return params
    }

    //未读的谭心数量
    fun getUnReadSpyCount(
        httpCycleContext: HttpCycleContext?,
        cluingId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // The clue id is the only parameter besides the ticket.
        params.addBodyParameter("cluingId", cluingId)
        return params
    }

    //潭心记录列表
    fun getSpyList(
        httpCycleContext: HttpCycleContext?,
        pageNum: Int,
        pageSize: Int,
        type: Int,
        cluingId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Paging uses no/limit, and cluingId is always sent.
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", pageSize)
        params.addBodyParameter("type", type) //1未读
        params.addBodyParameter("cluingId", cluingId)
        return params
    }

    //记录列表
    fun getLogList(
        httpCycleContext: HttpCycleContext?,
        pageSize: Int,
        pageNum: Int,
        cluingId: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)
        // Paging here uses pageNumber/pageSize, although the neighbouring clue lists use no/limit.
        params.addBodyParameter("pageNumber", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("cluingId", cluingId)
        return params
    }

    //新增日志
    fun addLog(
        httpCycleContext: HttpCycleContext?,
        progress: Int,
        content: String?,
        nextContactTime: String?,
        nextContactContent: String?,
        cluingId: Int,
        hasNextContact: Int,
        contactName: String?,
        commType: Int,
        attachmentList: List<OrderAttachmentBean>?,
        followStatus: Int,
        address: String
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Builds a JSON body without a ticket. createType is fixed to 1, address is always sent,
        // and attachmentList is added only when ListUtils.isEmpty reports it non-empty.
        val paramsJson = JSONObject()
        paramsJson["cluingId"] = cluingId
        paramsJson["result"] = progress //记录的结果
        paramsJson["content"] = content //内容
        // A day string D is sent as "D 00:00:00", with a space before the time. Null or empty
        // input omits the key entirely.
        if (!StringUtils.isEmpty(nextContactTime)) {
            nextContactTime?.let {
                paramsJson["nextContactTime"] = "$it 00:00:00"
            }
        }
        if (!StringUtils.isEmpty(nextContactContent)) {
            paramsJson["nextContactContent"] = nextContactContent
        }
        paramsJson["hasNextContact"] = hasNextContact // 0是无下次联系 1是有
        paramsJson["createType"] = 1 //0系统 1线索
        paramsJson["contactName"] = contactName //联系人 跟进方式修改成这个之后contactName没用了
        paramsJson["commType"] = commType //跟进方式
        paramsJson["cluingState"] = followStatus //意向状态
        if (!ListUtils.isEmpty(attachmentList)) {
            paramsJson["attachmentList"] = attachmentList
        }
        paramsJson["address"] = address

        params.applicationJson(paramsJson)
        return params
    }

    //编辑日志
    fun editLog(
        httpCycleContext: HttpCycleContext?,
        basicLogId: Int,
        progress: Int,
        content: String?,
        nextContactTime: String?,
        nextContactContent: String?,
        cluingId: Int,
        hasNextContact: Int,
        contactName: String?,
        commType: Int,
        attachmentList: List<OrderAttachmentBean>?,
        followStatus: Int,
        address: String
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        val paramsJson = JSONObject()
        // Mirrors addLog with the log id added first. Every other key and rule is the same,
        // including the midnight padding of nextContactTime.
        paramsJson["id"] = basicLogId
        paramsJson["cluingId"] = cluingId
        paramsJson["result"] = progress //记录的结果
        paramsJson["content"] = content //内容
        if (!StringUtils.isEmpty(nextContactTime)) {
            nextContactTime?.let {
                paramsJson["nextContactTime"] = "$it 00:00:00"
            }
        }
        if (!StringUtils.isEmpty(nextContactContent)) {
            paramsJson["nextContactContent"] = nextContactContent
        }
        paramsJson["hasNextContact"] = hasNextContact // 0是无下次联系 1是有
        paramsJson["createType"] = 1 //0系统 1线索
        paramsJson["contactName"] = contactName //联系人
        paramsJson["commType"] = commType //跟进方式
        paramsJson["cluingState"] = followStatus //意向状态
        if (!ListUtils.isEmpty(attachmentList)) {
            paramsJson["attachmentList"] = attachmentList
        }
        paramsJson["address"] = address

        params.applicationJson(paramsJson)
        return params
    }


    //新增门店日志
    fun addStoreLog(
        httpCycleContext: HttpCycleContext?, progress: Int,
        content: String?, nextContactTime: String?, nextContactContent: String?,
        storeId: Int, hasNextContact: Int, contactName: String?, commType: Int, attachmentList: List<OrderAttachmentBean>?,
        ticket: String?, address: String
    ): OkHttpRequestParams {
        // The store id goes under modelId with moduleName fixed to dept. nextContactTime gets the
        // same midnight padding as addLog, and no cluingState key is sent.
        params = getBaseParams(httpCycleContext, ticket)
        val paramsJson = JSONObject()
        paramsJson["modelId"] = storeId
        paramsJson["moduleName"] = "dept" //dept 门店
        paramsJson["result"] = progress //记录的结果
        paramsJson["content"] = content //内容
        if (!StringUtils.isEmpty(nextContactTime)) {//下次联系时间
            nextContactTime?.let {
                paramsJson["nextContactTime"] = "$it 00:00:00"
            }
        }
        if (!StringUtils.isEmpty(nextContactContent)) {//下次联系内容
            paramsJson["nextContactContent"] = nextContactContent
        }
        paramsJson["hasNextContact"] = hasNextContact // 0是无下次联系 1是有
        paramsJson["createType"] = 1 //0系统 1线索
        paramsJson["contactName"] = contactName //联系人
        paramsJson["commType"] = commType //跟进方式
        paramsJson["address"] = address
        if (!ListUtils.isEmpty(attachmentList)) {
            paramsJson["attachmentList"] = attachmentList
        }
        params.applicationJson(paramsJson)
        return params
    }


    //新增跟进记录
    fun addTraceLog(
        httpCycleContext: HttpCycleContext?, type: String?, customerId: String?,
        contactContent: String?, logTime: String?, traceCustomerName: String?,
        secondType: String?, attachmentList: List<OrderAttachmentBean>?,
        address: String?,
        cutomerName: String?, contactPerson: String?,
        workTime: String?,
        distanceTime: String?,
        isFollowUp: Int?,
        nextContactTime: String?,
        nextContactContent: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Every key is put into the JSON object without checks, nulls included. contactPerson goes
        // under commType, and createBy is the cached user's showName, or null when no user is
        // cached.
        val paramsJson = JSONObject()
        paramsJson["type"] = type
        paramsJson["customerId"] = customerId
        paramsJson["cutomerName"] = cutomerName
        paramsJson["commType"] = contactPerson
        paramsJson["contactContent"] = contactContent
        paramsJson["createBy"] = LoginUtils.getCachedUser()?.showName //用户名

        paramsJson["traceCustomerName"] = traceCustomerName
        paramsJson["secondType"] = secondType //二级类型 后端重点业务 1
        paramsJson["workTime"] = workTime //03-10 周二
        paramsJson["distanceTime"] = distanceTime //距合同到期/服务有效期 141天
        //是否是跟进
        paramsJson["isFollowUp"] = isFollowUp
        //下次联系时间
        paramsJson["nextContactTime"] = nextContactTime
        //下次联系内容
        paramsJson["nextContactContent"] = nextContactContent
        paramsJson["attachmentList"] = attachmentList //附件
        paramsJson["address"] = address //地址
        params.applicationJson(paramsJson)
        return params
    }

    fun updateTraceLog(
        cycleContext: HttpCycleContext?,
        id: Int,
        customerId: String?,
        type: String,
        logTime: String?,
        contactContent: String?,
        traceCustomerName: String,
        secondType: String,
        attachmentList: List<OrderAttachmentBean>?,
        cutomerName: String?,
        contactPerson: String?, workTime: String?, distanceTime: String?,
        isFollowUp: Int?, nextContactTime: String?, nextContactContent: String?
    ): OkHttpRequestParams {

        // Uses the same keys as addTraceLog plus id, but without createBy or address.
        params = getBaseParams(cycleContext, "")
        val paramsJson = JSONObject()
        paramsJson["id"] = id
        paramsJson["customerId"] = customerId
        paramsJson["type"] = type
        paramsJson["contactContent"] = contactContent
        paramsJson["traceCustomerName"] = traceCustomerName
        paramsJson["secondType"] = secondType //二级类型 后端重点业务 1
        paramsJson["attachmentList"] = attachmentList
        paramsJson["cutomerName"] = cutomerName
        paramsJson["commType"] = contactPerson
        paramsJson["workTime"] = workTime //03-10 周二
        paramsJson["distanceTime"] = distanceTime //距合同到期/服务有效期 141天
        //是否是跟进
        paramsJson["isFollowUp"] = isFollowUp
        //下次联系时间
        paramsJson["nextContactTime"] = nextContactTime
        //下次联系内容
        paramsJson["nextContactContent"] = nextContactContent
        params.applicationJson(paramsJson)
        return params


    }

    //fixCompose 二级联动LevelListPopWindow 设置跟进方式
    fun getFollowUpTypeList(
        cycleContext: HttpCycleContext?,
        customerId: Int,
        fatherId: Int?
    ): OkHttpRequestParams {
        // Fixes page 1 with limit 50. fatherId is added only when non-null, and isFilterNoChild
        // and isRoleLimit are always true.
        params = getBaseParams(cycleContext, "")
        params.addBodyParameter("customerId", customerId)
        params.addBodyParameter("no", 1)
        params.addBodyParameter("limit", 50)
        if (fatherId != null) {
            params.addBodyParameter("fatherId", fatherId)
        }
        params.addBodyParameter("isFilterNoChild", true)
        params.addBodyParameter("isRoleLimit", true)
        return params
    }

    //fixCompose 二级联动LevelListPopWindow 设置二级类型
    fun getFollowUpActionList(
        cycleContext: HttpCycleContext?,
        customerId: Int,
        fatherId: Int?,
        isRoleLimit: Boolean? = null
    ): OkHttpRequestParams {
        // isRoleLimit is tri-state: null omits the key, while true or false is sent as given.
        params = getBaseParams(cycleContext, "")
        params.addBodyParameter("customerId", customerId)
        params.addBodyParameter("no", 1)
        params.addBodyParameter("limit", 50)
        if (fatherId != null) {
            params.addBodyParameter("fatherId", fatherId)
        }
        if (isRoleLimit != null) {
            params.addBodyParameter("isRoleLimit", isRoleLimit)
        }
        return params
    }

    //fixCompose 更新线索日志
    fun updateLog(
        httpCycleContext: HttpCycleContext?,
        title: String?,
        progress: Int,
        content: String?,
        next_contact_time: String?,
        next_contact_content: String?,
        id: Int,
        hasNextContact: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)

        // Uses snake_case body keys, and every value is added without null or blank checks.
        params.addBodyParameter("id", id)
        params.addBodyParameter("title", title)
        params.addBodyParameter("result", progress)
        params.addBodyParameter("content", content)
        params.addBodyParameter("next_contact_time", next_contact_time)
        params.addBodyParameter("next_contact_content", next_contact_content)
        params.addBodyParameter("has_next_contact", hasNextContact) //是否下次联系  0否 1是

        return params
    }

    //提交首页退回线索
    fun submitClueReturn(
        httpCycleContext: HttpCycleContext?,
        clueId: Int,
        remark: String?,
        clueLevel: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)

        // The level is sent under the snake_case key cluing_level.
        params.addBodyParameter("cluingId", clueId)
        params.addBodyParameter("remark", remark)
        params.addBodyParameter("cluing_level", clueLevel)

        return params
    }

    //新增线索 需要修改的
    fun submitClue(
        httpCycleContext: HttpCycleContext?, summary: String?,
        clueType: Int, company: String?, shopCount: String?, contact: String?, brand: String?,
        province: String?, area: String?, address: String?,
        city: String?, industryId: Int,
        clueFromId: Int, clueLevelId: Int, clueCreator: Int, id: Int, guestTime: String?,
        saveOrUpdate: Int, ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)

        // The company name is sent twice, under company_name and _name. id is added only when
        // saveOrUpdate is non-zero, and is_inpool is always 0.
        params.addBodyParameter("name", summary) //线索摘要
        params.addBodyParameter("cluing_mold", clueType) //线索模式
        params.addBodyParameter("company_name", company) //线索的公司名字
        params.addBodyParameter("_name", company) //线索的公司名字
        params.addBodyParameter("shop_count", shopCount) //门店数量
        params.addBodyParameter("contacts", contact) //联系人
        params.addBodyParameter("brand", brand) //品牌名称
        params.addBodyParameter("province", province) //省id
        params.addBodyParameter("address", address) //地址
        params.addBodyParameter("area", area) //区区城id
        params.addBodyParameter("city", city) //市城id
        params.addBodyParameter("industry", industryId)
        params.addBodyParameter("cluing_source", clueFromId) //线索来源
        params.addBodyParameter("cluing_level", clueLevelId) //线索等级
        params.addBodyParameter("creator", clueCreator) //线索创建者
        params.addBodyParameter("guest_time", guestTime) //来访时间
        if (saveOrUpdate != 0) {
            params.addBodyParameter("id", id)//修改线索
        }
        params.addBodyParameter("is_inpool", 0) //重新算法更改为0 为了走分配  不公海

        return params
    }

    //crm 已读合同或项目动态
    fun getCrmExportRead(
        httpCycleContext: HttpCycleContext?, id: Int, contractType: Int,
        ticket: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, ticket)

        // The contract or project id is sent under contractId.
        params.addBodyParameter("contractId", id) //合同id
        params.addBodyParameter("contractType", contractType) //0:合同,1:项目

        return params
    }

    fun getCrmFirstPageBacklogList(
        httpCycleContext: HttpCycleContext?,
        searchText: String?,
        type: Int,
        pageSize: Int,
        pageNumber: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        params.addBodyParameter("type", type)
        // Kotlin isNullOrEmpty drops only null or "", so a whitespace-only search text is still
        // sent as keyword.
        if (!searchText.isNullOrEmpty()) {
            params.addBodyParameter("keyword", searchText)
        }
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", pageNumber)
        return params
    }

    /**
     *  同意拒绝审批单
     */
    fun contractExamineInfo(
        httpCycleContext: HttpCycleContext?,
        id: Int,
        agree: Int,
        comment: String?,
        contractType: String?,
        assign: String?,
        copyUserBeans: List<CopyUserBean>?,
        commentAttachmentList: List<OrderAttachmentBean>?,
        node: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // usercode comes from the cached user's userName, or null when none is cached. assigns is
        // added only when TextUtils.isEmpty is false. copyUserList and commentAttachmentList are
        // added only when non-empty.
        val paramsJson = JSONObject()
        paramsJson["id"] = id
        paramsJson["agree"] = agree
        //转交人 只有转交的时候才传这个参数，否则不传
        if (!TextUtils.isEmpty(assign)) {
            paramsJson["assigns"] = assign
        }
        paramsJson["comment"] = comment
        val user = LoginUtils.getCachedUser()
        paramsJson["usercode"] = user?.userName
        paramsJson["contractType"] = contractType
        //审批到达节点
        paramsJson["node"] = node
        if (!ListUtils.isEmpty(copyUserBeans)) {
            paramsJson["copyUserList"] = copyUserBeans
        }
        //审批附件列表
        if (!ListUtils.isEmpty(commentAttachmentList)) {
            // The attachment list is converted with fastjson's JSONArray.toJSON and cast to
            // JSONArray before it is put into the body.
            paramsJson["commentAttachmentList"] = commentAttachmentList?.let {
                JSONArray.toJSON(
                    it
                ) as JSONArray
            }
        }
        params.applicationJson(paramsJson)
        return params
    }

    /**
     * 保存收款金额
     * httpCycleContext
     * @param amount 付款金额
     *  @param reason 付款原因
     * */
    fun savePayeeAmount(
        httpCycleContext: HttpCycleContext?,
        amount: String?,
        reason: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The amount travels as the caller's String, with no numeric conversion in this method.
        val paramsJson = JSONObject()
        paramsJson["amount"] = amount //付款金额
        paramsJson["reason"] = reason //付款原因

        params.applicationJson(paramsJson)
        return params
    }

    /**
     * 根据订单号查询打赏二维码
     *  @param orderNo 订单号
     * */
    fun getPayeeCodeByOrderNo(
        httpCycleContext: HttpCycleContext?,
        orderNo: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The order number is the only parameter.
        params.addBodyParameter("orderNo", orderNo)
        return params
    }

    /**
     * 根据时间，查询打赏记录
     *  @param month 查询月份（例如：2022-01）
     * */
    fun getPayeeRecordByMonth(
        httpCycleContext: HttpCycleContext?,
        month: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The month string is the only parameter.
        params.addBodyParameter("month", month)
        return params
    }

    /**
     *   审批配送
     */
    fun preDeliveryCheckInfo(
        httpCycleContext: HttpCycleContext?,
        id: Int,
        agree: Int,
        comment: String?,
        assign: String?,
        copyUserBeans: List<CopyUserBean>?,
        commentAttachmentList: List<OrderAttachmentBean>?,
        node: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // Builds the same body as contractExamineInfo, but without a contractType key.
        val paramsJson = JSONObject()
        paramsJson["id"] = id
        paramsJson["agree"] = agree
        paramsJson["comment"] = comment
        val user = LoginUtils.getCachedUser()
        paramsJson["usercode"] = user?.userName
        //转交人 只有转交的时候才传这个参数，否则不传
        if (!TextUtils.isEmpty(assign)) {
            paramsJson["assigns"] = assign
        }
        //抄送人
        if (!ListUtils.isEmpty(copyUserBeans)) {
            paramsJson["copyUserList"] = copyUserBeans
        }
        //审批到达节点
        paramsJson["node"] = node
        //审批附件列表
        if (!ListUtils.isEmpty(commentAttachmentList)) {
            paramsJson["commentAttachmentList"] = commentAttachmentList?.let {
                JSONArray.toJSON(
                    it
                ) as JSONArray
            }
        }
        params.applicationJson(paramsJson)
        return params
    }

    /**
     *成本中心 - 账户数据汇总
     */
    fun getCostCenterDataSummary(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The id comes from LoginUtils.getCachedUserId rather than from an argument.
        params.addBodyParameter("id", LoginUtils.getCachedUserId())
        return params
    }

    /**
     *成本中心 - 当前账户金额
     */
    fun getCostCenterAccountMoney(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        // Returns the getBaseParams result directly without storing it into params, the only
        // builder here that leaves the shared property untouched.
        return getBaseParams(httpCycleContext, "")
    }

    /**
     * 服务订阅- 渠道群组
     */
    fun getServiceSubscribeList(
        httpCycleContext: HttpCycleContext?,
        groupId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // groupId is the only parameter.
        params.addBodyParameter("groupId", groupId)
        return params
    }

    /**
     * 服务订阅- 模块列表
     */
    fun getServiceSubscribeModuleList(
        httpCycleContext: HttpCycleContext?,
        pageNo: Int,
        pageSize: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // fatherId and status are both fixed to 0, and paging uses no/limit.
        params.addBodyParameter("no", pageNo) //当前页面
        params.addBodyParameter("limit", pageSize)
        params.addBodyParameter("fatherId", 0)
        params.addBodyParameter("status", 0)
        return params
    }

    /**
     * 服务订阅- 具体服务
     */
    fun getServiceSubscribeChildList(
        httpCycleContext: HttpCycleContext?,
        id: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext, "")
        // The id is the only parameter.
        params.addBodyParameter("id", id)
        return params
    }

    //获取专属行业
    fun getSpecificIndustryParams(context: HttpCycleContext): OkHttpRequestParams {
        // Takes a non-null context and adds no keys.
        params = getBaseParams(context, "")
        return params
    }


    //品牌新增
    fun saveBrand(
        context: HttpCycleContext,
        saveBrandInfo: SaveBrandModel
    ): OkHttpRequestParams {
        params = getBaseParams(context, "")
        // Every brand field is sent as a separate body parameter with no checks.
        params.addBodyParameter("brandName", saveBrandInfo.brandName) //品牌名称
        params.addBodyParameter("trade", saveBrandInfo.trade) //商家类型  0产品服务商 1 集团连锁
        params.addBodyParameter("storeNumber", saveBrandInfo.storeNumber) //签约门店数量
        params.addBodyParameter("signAmount", saveBrandInfo.signAmount) //签约回款金额
        params.addBodyParameter("backAmount", saveBrandInfo.backAmount) //实际。。。。
        params.addBodyParameter("tradeName", saveBrandInfo.tradeName) //行业权重
        params.addBodyParameter("specificIndustry", saveBrandInfo.specificIndustry) //专属行业id（英文逗号分隔）
        params.addBodyParameter("tagIds", saveBrandInfo.tagIds) //品牌标签id，多个用逗号拼接
        val picList = saveBrandInfo.picList
        // The logo is the picture URLs joined by commas, with the trailing comma cut off. For
        // example, "a" and "b" build "a,b," and send "a,b". A null or empty picList omits logo.
        if (!picList.isNullOrEmpty()) {
            var imagePath = ""
            for (item in picList) {
                imagePath += item.url + ","
            }
            params.addBodyParameter("logo", imagePath.substring(0, imagePath.length - 1))
        }

        params.addBodyParameter("customerId", saveBrandInfo.customerId) //关联客户id
        return params
    }

    //品牌编辑
    fun updateBrand(
        context: HttpCycleContext,
        brandId: Int,
        saveBrandInfo: SaveBrandModel
    ): OkHttpRequestParams {
        params = getBaseParams(context, "")
        // Uses the same keys and logo joining as saveBrand, with the brand id added under id.
        params.addBodyParameter("id", brandId) //品牌id
        params.addBodyParameter("brandName", saveBrandInfo.brandName) //品牌名称
        params.addBodyParameter("trade", saveBrandInfo.trade) //商家类型  0产品服务商 1 集团连锁
        params.addBodyParameter("storeNumber", saveBrandInfo.storeNumber) //签约门店数量
        params.addBodyParameter("signAmount", saveBrandInfo.signAmount) //签约回款金额
        params.addBodyParameter("backAmount", saveBrandInfo.backAmount) //实际。。。。
        params.addBodyParameter("tradeName", saveBrandInfo.tradeName) //行业权重
        params.addBodyParameter("specificIndustry", saveBrandInfo.specificIndustry) //专属行业id（英文逗号分隔）
        params.addBodyParameter("tagIds", saveBrandInfo.tagIds) //品牌标签id，多个用逗号拼接
        val picList = saveBrandInfo.picList
        if (!picList.isNullOrEmpty()) {
            var imagePath = ""
            for (item in picList) {
                imagePath += item.url + ","
            }
            params.addBodyParameter("logo", imagePath.substring(0, imagePath.length - 1))
        }
        params.addBodyParameter("customerId", saveBrandInfo.customerId) //关联客户id
        return params
    }

}
