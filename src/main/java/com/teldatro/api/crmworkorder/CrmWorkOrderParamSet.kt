/*
 * Builds the request parameter objects for work-order submission and approval, dynamic-form flow
 * actions, dictionary lookups, supplier and product searches, and reimbursement calls. Each
 * builder starts from getBaseParams, adds its own fields and returns the result; sending the
 * request is left to the caller. Query-style builders add individual fields with addBodyParameter.
 * Submission-style builders assemble a fastjson JSONObject or JSONArray and hand it to
 * applicationJson or applicationJsonArray. Most optional inputs are added only when they are
 * non-empty, so the server sees the key missing rather than blank. Each builder first overwrites
 * the inherited params field, so that field only reflects the most recent call and callers should
 * keep the returned object.
 */
package com.teldatro.api.crmworkorder

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.CrmApprovalInfo
import com.teldatro.model.crmworkorder.DynamicFormActionInfo
import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo
import com.teldatro.model.crmworkorder.DynamicSelectUserBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.ungroup.User
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

/**
 * A singleton whose methods share the params field inherited from BaseHttpParamsSet. It keeps no
 * other state, so the only link between calls is that each call replaces that field.
 */
object CrmWorkOrderParamSet : BaseHttpParamsSet() {
    /**
     * 获取企业列表
     * @param httpCycleContext
     * @param type 公司类型
     * @param name 查询名称（可传）
     * @param pageNumber 页码
     * @param pageSize 数量
     */
    fun getEnterpriseList(httpCycleContext: HttpCycleContext?, type: Int, name: String?, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // Each builder begins by replacing the shared params field with a fresh base set from
        // getBaseParams, passing the cycle context through. Everything added afterwards lands on
        // that new object, which is also the object the method returns.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("type", type)
        // TextUtils.isEmpty is true for both null and "", so a blank search leaves out the name
        // key instead of sending an empty filter. type, pageNumber and pageSize are always sent.
        if (!TextUtils.isEmpty(name))
            params.addBodyParameter("name", name)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * 获取当前组织下人员列表
     * @param httpCycleContext
     * @param name 查询名称（可传）
     * @param pageNumber 页码
     * @param pageSize 数量
     */
    fun getCurrentGroupUserList(httpCycleContext: HttpCycleContext?, name: String?, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // This endpoint uses different wire names for the same inputs: name goes out as username,
        // pageNumber as no and pageSize as limit. For example, page 2 with size 10 sends no=2 and
        // limit=10.
        if (!TextUtils.isEmpty(name))
            params.addBodyParameter("username", name)
        params.addBodyParameter("no", pageNumber)
        params.addBodyParameter("limit", pageSize)
        return params
    }

    /**
     * 获取门店列表
     * @param httpCycleContext
     * @param groupId 公司id（可传）
     * @param deptName 查询名称（可传）
     */
    fun getStoresList(httpCycleContext: HttpCycleContext?, groupId: Int, deptName: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // groupId is always sent because an Int cannot be absent. Only deptName is dropped when it
        // is null or empty.
        params.addBodyParameter("groupId", groupId)
        if (!TextUtils.isEmpty(deptName))
            params.addBodyParameter("deptName", deptName)
        return params
    }

    /**
     * 获取字典接口
     * @param httpCycleContext
     * @param type 字典类型
     */
    fun getDict(httpCycleContext: HttpCycleContext?, type: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // type is added without an emptiness check, so a null type reaches addBodyParameter
        // unchanged.
        params.addBodyParameter("type", type)
        return params
    }

    /**
     * 提交工单
     * @param httpCycleContext
     * @param groupId 申请人公司id
     * @param groupName 申请人公司名称
     * @param shopId 申请人门店id
     * @param shopName 申请人门店名称
     * @param urgency 紧急程度)
     * @param formulation 需求或内容
     * @param contactName 联系人名称（可传）
     * @param contactPhone 联系人电话（可传）
     * @param callTime 联系时间
     * @param attachmentList 附件列表（可传）
     * @param orderType
     */
    fun submitOrder(httpCycleContext: HttpCycleContext?,
                    groupId: Int, groupName: String?,
                    shopId: Int, shopName: String?,
                    urgency: Int, formulation: String?, contactName: String?,
                    contactPhone: String?,
                    callTime: String?, attachmentList: List<OrderAttachmentBean>?, orderType: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The order goes out as one JSON object through applicationJson, not as separate body
        // parameters. Required fields are put unconditionally, so a null group name, shop name or
        // formulation is still stored with a null value.
        val json = JSONObject()
        json["groupId"] = groupId
        json["groupName"] = groupName
        json["shopId"] = shopId
        json["shopName"] = shopName
        json["urgency"] = urgency
        json["formulation"] = formulation
        // Contact name and phone are included only when they are non-empty, so an empty form field
        // leaves the key out of the JSON entirely.
        if (!TextUtils.isEmpty(contactName))
            json["contactName"] = contactName
        if (!TextUtils.isEmpty(contactPhone))
            json["contactPhone"] = contactPhone
        json["callTime"] = callTime
        // The attachment beans are stored as the list itself. Converting them to JSON is left to
        // whatever later serializes the JSONObject.
        if (!ListUtils.isEmpty(attachmentList))
            json["attachmentList"] = attachmentList
        json["orderType"] = orderType
        params.applicationJson(json)
        return params
    }

    /**
     * 提交质检工单
     * @param httpCycleContext
     * @param groupId 申请人公司id
     * @param groupName 申请人公司名称
     * @param shopId 申请人门店id
     * @param shopName 申请人门店名称
     * @param formulation 问题描述
     * @param contactName 联系人名称（可传）
     * @param contactPhone 联系人电话（可传）
     * @param positiveAttachmentList 正面证明图片列表（可传）
     * @param negativeAttachmentList 反面证明图片列表（可传）
     * @param dateAttachmentList 保质期日期以及代表和相关责任人姓名图片
     * @param orderType 工单类型
     * @param productName 产品名称
     * @param sepc 规格
     * @param unit 单位
     * @param quantityWeight 数量重量
     * @param retailPrice 建议零售价(实际进货金额)
     * @param wechatNum 操作人员的微信号
     * @param oldOrderId 重新提交的订单id , 做为参数传
     * @param productDate 生产日期格式： yyyy-mm-dd
     * @param totalAmount 实际进货金额
     * @param problemType 问题分类
     * @param qrCodeAttachment 二维码附件（单个对象）
     */
    fun submitQualityTesting(httpCycleContext: HttpCycleContext?,
                             groupId: Int, groupName: String?,
                             shopId: Int, shopName: String?,
                             formulation: String?,
                             contactName: String?,
                             contactPhone: String?,
                             positiveAttachmentList: List<OrderAttachmentBean>?,
                             negativeAttachmentList: List<OrderAttachmentBean>?,
                             dateAttachmentList: List<OrderAttachmentBean>?,
                             pointAttachmentList: List<OrderAttachmentBean>?,
                             goodsCostAttachmentList: List<OrderAttachmentBean>?,
                             orderType: String?,
                             productName: String?,
                             sepc: String?,
                             unit: String?,
                             quantityWeight: Float?,
                             retailPrice: Float?,
                             wechatNum: String?,
                             oldOrderId: Int,
                             productDate: String?,
                             totalAmount: Double?,
                             problemType: String?,
                             qrCodeAttachment: OrderAttachmentBean?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        val json = JSONObject()
        json["groupId"] = groupId
        json["groupName"] = groupName
        json["orderType"] = orderType
        json["shopId"] = shopId
        json["shopName"] = shopName

        json["formulation"] = formulation
        json["wechatNum"] = wechatNum
        json["productName"] = productName

        // Specification, unit, quantityWeight, retailPrice and problemType are written without
        // checks. The two nullable Float measures therefore go in even when they are null.
        json["sepc"] = sepc
        json["unit"] = unit
        json["quantityWeight"] = quantityWeight

        json["retailPrice"] = retailPrice
        json["problemType"] = problemType

        if (!TextUtils.isEmpty(contactName))
            json["contactName"] = contactName
        if (!TextUtils.isEmpty(contactPhone))
            json["contactPhone"] = contactPhone

        // Each attachment list is added only when it is non-empty, and three use wire keys that
        // differ from their parameter names. positiveAttachmentList becomes proveAttachmentList,
        // negativeAttachmentList becomes backAttachmentList, and goodsCostAttachmentList becomes
        // costAttachmentList. Renaming a parameter therefore does not change what the server
        // receives.
        if (!ListUtils.isEmpty(positiveAttachmentList))
            json["proveAttachmentList"] = positiveAttachmentList
        if (!ListUtils.isEmpty(negativeAttachmentList))
            json["backAttachmentList"] = negativeAttachmentList
        if (!ListUtils.isEmpty(dateAttachmentList))
            json["dateAttachmentList"] = dateAttachmentList
        if (!ListUtils.isEmpty(pointAttachmentList))
            json["pointAttachmentList"] = pointAttachmentList
        if (!ListUtils.isEmpty(goodsCostAttachmentList))
            json["costAttachmentList"] = goodsCostAttachmentList
        // The QR code attachment is a single bean rather than a list, and it is written even when
        // it is null.
        json["qrCodeAttachment"] = qrCodeAttachment

        // productDate is passed through as the caller's string. Nothing here checks its format;
        // totalAmount is likewise written even when null.
        json["productDate"] = productDate
        json["totalAmount"] = totalAmount

        // A positive oldOrderId marks a resubmission and is sent under id. A value of 0 or below
        // leaves id out, so the same builder serves both first submission and resubmission. For
        // example, oldOrderId 57 adds id=57, while 0 adds nothing.
        if (oldOrderId > 0)
            json["id"] = oldOrderId

        params.applicationJson(json)
        return params
    }

    /**
     * 获取工单列表（根据类型）
     * @param httpCycleContext
     * @param orderState 工单的状态,传值用逗号分隔（可传）【不传为全部】
     * @param pageType 申请人：1     审批人：2
     * @param no 当前页，默认为第一页
     * @param limit 每页展示条数，默认10条
     * @param usercode 用户登录账号（穿查包含该审批人的）
     * @param orderNo 工单号（可传）
     * @param proposerName 申请人名称（可传）
     * @param startTime 创建完成/修改完成时间
     * @param endTime 创建完成/修改完成时间
     */
    fun getOrderInfoList(httpCycleContext: HttpCycleContext?, orderState: String?,
                         pageType: Int, no: Int, limit: Int, usercode: String?, orderNo: String?,
                         proposerName: String?,
                         startTime: String?,
                         endTime: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // orderState is a comma-separated list of states passed as one string. When it is empty
        // the key is omitted rather than sent blank.
        if (!TextUtils.isEmpty(orderState))
            params.addBodyParameter("orderState", orderState)
        // pageType, no and limit are always sent. The remaining text filters, including the two
        // ends of the time range, are each dropped on their own when null or empty, so a start
        // time without an end time sends only startTime.
        params.addBodyParameter("pageType", pageType)
        params.addBodyParameter("no", no)
        params.addBodyParameter("limit", limit)
        if (!TextUtils.isEmpty(usercode))
            params.addBodyParameter("usercode", usercode)
        if (!TextUtils.isEmpty(orderNo))
            params.addBodyParameter("orderNo", orderNo)
        if (!TextUtils.isEmpty(proposerName))
            params.addBodyParameter("proposerName", proposerName)
        if (!TextUtils.isEmpty(startTime))
            params.addBodyParameter("startTime", startTime)
        if (!TextUtils.isEmpty(endTime))
            params.addBodyParameter("endTime", endTime)
        return params
    }

    /**
     * 获取工单详情
     * @param httpCycleContext
     * @param id 工单id
     * @param orderType 订单类型
     */
    fun getOrderDetails(httpCycleContext: HttpCycleContext?, id: Int, orderType: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        params.addBodyParameter("orderType", orderType)
        return params
    }

    /**
     * 获取工单类型
     * @param httpCycleContext
     * @param groupId 公司id
     */
    fun getOrderTypeInfo(httpCycleContext: HttpCycleContext?, groupId: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // groupId is a String here, unlike the Int groupId of the other builders, and it is added
        // without a null check.
        params.addBodyParameter("groupId", groupId)
        return params
    }

    /**
     * 审批
     * @param httpCycleContext 上下文
     * @param id 订单id
     * @param expensesBearing 费用承担
     * @param expensesBearingRemark 费用承担（其他）
     * @param actualExpenses 实际费用
     * @param reason 原因
     * @param problemDifficulty 问题难点
     * @param handlingRemark 其他备注
     * @param agree 是否同意
     * @param comment 审批意见
     * @param assign 分配人员（可传）
     * @param copyUserBeans 抄送人列表（可传）
     * @param dealType 处理方式
     * @param dealPlan 处理方案
     * @param doorService 是否上门服务
     */
    fun examineInfo(httpCycleContext: HttpCycleContext?,
                    id: Int, expensesBearing: String?, expensesBearingRemark: String?,
                    actualExpenses: String?, doorService: Int, reason: String?,
                    problemDifficulty: String?, handlingRemark: String?,
                    agree: Int, comment: String?, assign: String?,
                    copyUserBeans: List<CopyUserBean>?,
                    dealType: String?,
                    dealPlan: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Optional text fields are included only when they are non-empty, so the approval JSON
        // contains just the parts the approver filled in.
        val json = JSONObject()
        json["id"] = id
        if (!TextUtils.isEmpty(expensesBearing))
            json["expensesBearing"] = expensesBearing
        if (!TextUtils.isEmpty(expensesBearingRemark))
            json["expensesBearingRemark"] = expensesBearingRemark
        if (!TextUtils.isEmpty(actualExpenses))
            json["actualExpenses"] = actualExpenses
        // doorService uses -1 to mean not chosen. A value of -1 leaves the key out, while 0, 1 or
        // any other value is sent as given.
        if (doorService != -1)
            json["doorService"] = doorService
        if (!TextUtils.isEmpty(reason))
            json["reason"] = reason
        if (!TextUtils.isEmpty(problemDifficulty))
            json["problemDifficulty"] = problemDifficulty
        if (!TextUtils.isEmpty(handlingRemark))
            json["handlingRemark"] = handlingRemark
        // agree and comment are always written, comment even when it is null, whereas every field
        // around them in this body is conditional.
        json["agree"] = agree
        json["comment"] = comment
        if (!TextUtils.isEmpty(assign))
            json["assign"] = assign
        // The copy-to users are sent under copyUserList rather than under the parameter's own
        // name.
        if (!ListUtils.isEmpty(copyUserBeans))
            json["copyUserList"] = copyUserBeans
        if (!TextUtils.isEmpty(dealType))
            json["dealType"] = dealType
        if (!TextUtils.isEmpty(dealPlan))
            json["dealPlan"] = dealPlan
        params.applicationJson(json)
        return params
    }

    /**
     * 审核信息
     * @param httpCycleContext 上下文
     * @param id 订单id
     * @param agree 是否同意
     * @param comment 审核意见
     * @param assign 分配人员（可传）
     * @param copyUserBeans 抄送人列表（可传）
     * @param commentAttachmentList 评论附件
     * @param node 节点--------本次没传
     * @param productCode 商品编码--------本次没传
     * @param handlingType 处理方式，员工带走报废，加料，加货，补差价，退差价，不需改单,运费补差价---------问1
     * @param handlingRemark 处理方式备注------问1
     * @param logistics 物流公司
     * @param expressNumber 快递单号
     * @param deliveryAttachmentList 配货———门店清点附件
     * @param expressAttachmentList 快递———快递面单
     * @param signAttachmentList 用户签收图片
     * @param destroyVideo 报废———视频附件
     * @param destroyPositivePic 报废——正品图片
     * @param destroyNegativePic 报废——反品图片
     * @param destroyMatterPic 报废——异物图片
     * @param isRewards 是否打赏过————问1
     * @param rewardAmount 打赏金额————问1
     * @param costAmount 费用承担方————承担方是供应商或客户才有
     * @param closingNotes 结案备注
     * @param supplier 供应商(对象User需要两个属性，showName对应名称 userName对应code码）
     * @param logisticsMoney 运费金额
     * @param foreignBodyRemark 外包方或费用承担方的名称
     * @param foreignBodyType 异物类型
     */
    fun checkInfo(httpCycleContext: HttpCycleContext?, id: Int, agree: Int,
                  comment: String?,
                  assign: String?, copyUserBeans: List<CopyUserBean>?, commentAttachmentList: List<OrderAttachmentBean>?,
                  node: Int, productCode: String?, handlingType: String?, handlingRemark: String?, logistics: String?,
                  expressNumber: String?, deliveryAttachmentList: List<OrderAttachmentBean>?,
                  expressAttachmentList: List<OrderAttachmentBean>?,
                  signAttachmentList: List<OrderAttachmentBean>?, destroyVideo: List<OrderAttachmentBean>?,
                  destroyPositivePic: List<OrderAttachmentBean>?,
                  destroyNegativePic: List<OrderAttachmentBean>?,
                  destroyMatterPic: List<OrderAttachmentBean>?, isRewards: String?,
                  rewardAmount: String?, costAmount: String?, closingNotes: String?, supplier: User?, logisticsMoney: String?, foreignBodyRemark: String?, foreignBodyType: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["id"] = id
        json["agree"] = agree
        json["comment"] = comment
        // The operator's usercode comes from LoginUtils' cached user instead of an argument. When
        // no user is cached, the ?. call yields null and usercode is written as null.
        val cachedUser = LoginUtils.getCachedUser()
        json["usercode"] = cachedUser?.userName
        if (!TextUtils.isEmpty(assign))
            json["assign"] = assign
        if (!ListUtils.isEmpty(copyUserBeans))
            json["copyUserList"] = copyUserBeans
        // node is written unconditionally as an Int, so a caller with no node still has to choose
        // a value to send.
        json["node"] = node
        // Unlike submitOrder, this builder converts attachment lists immediately with
        // JSONArray.toJSON, which turns each bean into a JSONObject. The cast to JSONArray holds
        // because the input is a List.
        if (!ListUtils.isEmpty(commentAttachmentList)) {
            val parse = JSONArray.toJSON(commentAttachmentList) as JSONArray
            json["commentAttachmentList"] = parse
        }
        if (!TextUtils.isEmpty(productCode))
            json["productCode"] = productCode
        if (!TextUtils.isEmpty(handlingType))
            json["handlingType"] = handlingType
        if (!TextUtils.isEmpty(handlingRemark))
            json["handlingRemark"] = handlingRemark
        if (!TextUtils.isEmpty(logistics))
            json["logistics"] = logistics
        // Spaces inside the tracking number are removed before sending. The regex matches runs of
        // one or more space characters, so "12 34  56" becomes "123456"; tabs and other whitespace
        // are left in place.
        if (!expressNumber.isNullOrEmpty())
            json["expressNumber"] = expressNumber?.replace(Regex(" +"), "")
        if (!ListUtils.isEmpty(deliveryAttachmentList)) {
            val parse = JSONArray.toJSON(deliveryAttachmentList) as JSONArray
            json["deliveryAttachmentList"] = parse
        }
        // Several lists get different wire keys. Express attachments go out as
        // expressFaceAttachmentList, and the four destroy lists go out as
        // destroyVideoAttachmentList, destroyProveAttachmentList, destroyBackAttachmentList and
        // destroyForeignAttachmentList.
        if (!ListUtils.isEmpty(expressAttachmentList)) {
            val parse = JSONArray.toJSON(expressAttachmentList) as JSONArray
            json["expressFaceAttachmentList"] = parse
        }
        if (!ListUtils.isEmpty(signAttachmentList)) {
            val parse = JSONArray.toJSON(signAttachmentList) as JSONArray
            json["signAttachmentList"] = parse
        }
        if (!ListUtils.isEmpty(destroyVideo)) {
            val parse = JSONArray.toJSON(destroyVideo) as JSONArray
            json["destroyVideoAttachmentList"] = parse
        }
        if (!ListUtils.isEmpty(destroyPositivePic)) {
            val parse = JSONArray.toJSON(destroyPositivePic) as JSONArray
            json["destroyProveAttachmentList"] = parse
        }
        if (!ListUtils.isEmpty(destroyNegativePic)) {
            val parse = JSONArray.toJSON(destroyNegativePic) as JSONArray
            json["destroyBackAttachmentList"] = parse
        }
        if (!ListUtils.isEmpty(destroyMatterPic)) {
            val parse = JSONArray.toJSON(destroyMatterPic) as JSONArray
            json["destroyForeignAttachmentList"] = parse
        }
        if (!TextUtils.isEmpty(isRewards))
            json["isRewards"] = isRewards
        if (!TextUtils.isEmpty(rewardAmount))
            json["rewardAmount"] = rewardAmount
        if (!TextUtils.isEmpty(costAmount))
            json["costAmount"] = costAmount
        if (!TextUtils.isEmpty(closingNotes))
            json["closingNotes"] = closingNotes
        if (!TextUtils.isEmpty(foreignBodyRemark)) {
            json["foreignBodyRemark"] = foreignBodyRemark
        }
        if (!TextUtils.isEmpty(foreignBodyType)) {
            json["foreignBodyType"] = foreignBodyType
        }
        // The supplier is flattened into two keys instead of being nested: userName becomes
        // supplierCode and showName becomes supplierName. A null supplier leaves both keys out.
        if (supplier != null) {
            json["supplierCode"] = supplier.userName
            json["supplierName"] = supplier.showName
        }
        if (!TextUtils.isEmpty(logisticsMoney))
            json["logisticsMoney"] = logisticsMoney
        params.applicationJson(json)
        return params
    }


    /**
     * 获取动态表单列表数据
     * @param httpCycleContext
     * @param applicationId 应用id
     */
    fun getAppFormInfoList(httpCycleContext: HttpCycleContext?, applicationId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("applicationId", applicationId)
        // type is fixed at 1 for every call, so this builder cannot request any other type.
        params.addBodyParameter("type", 1)
        return params
    }

    /**
     * 获取动态表单分类数据
     * @param httpCycleContext
     * @param appId 应用id
     */
    fun getAppFormCount(httpCycleContext: HttpCycleContext?, appId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The application id goes out as appId here, while getAppFormInfoList sends the same kind
        // of value as applicationId.
        params.addBodyParameter("appId", appId)
        return params
    }

    /**
     * 获取动态表单填报控件
     * @param httpCycleContext
     * @param formId 动态表单id
     */
    fun getDynamicControls(httpCycleContext: HttpCycleContext?, formId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("formId", formId)
        return params
    }

    /**
     * 通过表单id获取审批列表
     * @param httpCycleContext
     * @param applicationId 动态表单应用id
     * @param formId 动态表单id
     */
    fun getWorkSheetByForm(httpCycleContext: HttpCycleContext?, applicationId: Int, formId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // The applicationId argument is renamed to appId on the wire.
        params.addBodyParameter("appId", applicationId)
        params.addBodyParameter("formId", formId)
        return params
    }

    /**
     * 获取工作表应用下指定表单的控件信息接口
     * @param httpCycleContext
     * @param formId 表单ID
     * @param version 表单版本（不传返回默认值）
     */
    fun getWorkFormControls(httpCycleContext: HttpCycleContext?, formId: Int, version: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("formId", formId)
        // version is added without a null check, so a null version reaches addBodyParameter
        // unchanged.
        params.addBodyParameter("version", version)
        return params
    }

    /**
     * 获取指定表单在流程节点下的字段权限
     * @param httpCycleContext
     * @param formId 表单ID
     * @param nodeId 流程节点id（为0的话获取的是默认标识）
     */
    fun getFlowFormFieldsPrivilege(httpCycleContext: HttpCycleContext?, formId: Int, nodeId: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("formId", formId)
        // nodeId is a String passed as is; no null, number or format check happens here.
        params.addBodyParameter("nodeId", nodeId)
        return params
    }

    /**
     * 预申请
     * @param httpCycleContext
     * @param flowId 流程id
     * @param mapValue 表单域数据
     * @param deptId 部门id
     */
    fun postPreApply(httpCycleContext: HttpCycleContext?, flowId: Int, deptId: Int, mapValue: Map<String, Any?>?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["flowId"] = flowId
        // deptId is sent only when it is positive, so 0 or a negative id means no department.
        if (deptId > 0)
            json["deptId"] = deptId
        //处理formData
        if (mapValue != null) {
            val valueJson = JSONObject()
            for ((k, v) in mapValue) {
                valueJson[k] = v
            }
            if (!valueJson.isEmpty())
                json["formData"] = valueJson.toJSONString()
        }
        params.applicationJson(json)
        return params
    }

    /**
     * 意外终止流程
     * @param httpCycleContext
     * @param id 动态表单实例id
     */
    fun postCancel(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        // The cancel body carries nothing but the instance id.
        json["id"] = id
        params.applicationJson(json)
        return params
    }

    /**
     * 保存表单
     * @param httpCycleContext
     * @param formId 表单id
     * @param mapValue 表单域数据
     */
    fun postSaveRecord(httpCycleContext: HttpCycleContext?, formId: Int, mapValue: Map<String, Any?>, groupId: String?, groupName: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["formId"] = formId
        val formJson = JSONObject()
        // Form fields are nested as an object under formRecordMap, unlike postPreApply, which
        // turns them into a string.
        for ((k, v) in mapValue) {
            formJson[k] = v
        }
        // group and groupid are written after the map is copied, so they overwrite any entries
        // with the same keys in mapValue. groupId?.toInt() gives null for a null id and throws
        // NumberFormatException for text that is not a whole number, such as "12a".
        formJson["group"] = groupName
        formJson["groupid"] = groupId?.toInt()
        json["formRecordMap"] = formJson
        params.applicationJson(json)
        return params
    }

    /**
     * 申请
     * @param httpCycleContext
     * @param formId 表单id
     * @param mapValue 表单域数据
     */
    fun postApply(httpCycleContext: HttpCycleContext?, formId: Int, mapValue: Map<String, String>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["formId"] = formId
        val formJson = JSONObject()
        // This overload accepts only String values and copies them into formRecordMap with no
        // added group fields.
        for ((k, v) in mapValue) {
            formJson[k] = v
        }
        json["formRecordMap"] = formJson
        params.applicationJson(json)
        return params
    }

    /**
     * 申请
     * @param httpCycleContext
     * @param title 申请单标题
     * @param flowId 流程id
     * @param formId 表单id
     * @param actions 表单控件数据
     */
    fun postApply(httpCycleContext: HttpCycleContext?, title: String?, flowId: Int, formId: Int, bussinessKey: String?, actions: List<DynamicFormPreApplyActionInfo>?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        // All fields are written unconditionally. actions is stored as the bean list itself, and
        // the key keeps the spelling bussinessKey.
        json["title"] = title
        json["flowId"] = flowId
        json["formId"] = formId
        json["bussinessKey"] = bussinessKey
        json["actions"] = actions
        params.applicationJson(json)
        return params
    }

    /**
     * 预申请转申请
     * @param httpCycleContext
     * @param id 动态表单数据id
     * @param actions 表单控件数据
     */
    fun postReApply(httpCycleContext: HttpCycleContext?, id: Int, actions: List<DynamicFormPreApplyActionInfo>?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["id"] = id
        // The actions list is sent under preActions, not under actions as in postApply.
        json["preActions"] = actions
        params.applicationJson(json)
        return params
    }

    /**
     * 获取动态表单列表
     * @param httpCycleContext 上下文
     * @param orderState 申请状态
     * @param pageType 申请人：1     审批人：2
     * @param no 当前页，默认为第一页
     * @param limit 每页展示条数，默认10条
     * @param usercode 用户登录账号（穿查包含该审批人的）
     * @param orderNo 申请单号（可传）
     * @param orderName 申请单标题
     * @param startTime 创建开始时间
     * @param endTime 创建结束时间
     * @param appId 应用id
     * @param formId 表单id
     * @param currentNodeName 当前节点名称
     * @param searchControlMap 搜索控件名称
     */
    fun getDynamicFormRecordList(httpCycleContext: HttpCycleContext?, orderState: String?,
                                 pageType: Int, no: Int, limit: Int, usercode: String?, orderNo: String?,
                                 orderName: String?,
                                 startTime: String?,
                                 endTime: String?,
                                 appId: Int, formId: Int, currentNodeName: String?, searchControlMap: HashMap<String, String>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Several wire names differ from the argument names: orderState goes out as approves, and
        // the time range as createStartTime and createEndTime.
        if (!TextUtils.isEmpty(orderState))
            params.addBodyParameter("approves", orderState)
        params.addBodyParameter("pageType", pageType)
        params.addBodyParameter("no", no)
        params.addBodyParameter("limit", limit)
        if (!TextUtils.isEmpty(usercode))
            params.addBodyParameter("usercode", usercode)
        if (!TextUtils.isEmpty(orderNo))
            params.addBodyParameter("orderNo", orderNo)
        if (!TextUtils.isEmpty(orderName))
            params.addBodyParameter("orderName", orderName)
        if (!TextUtils.isEmpty(startTime))
            params.addBodyParameter("createStartTime", startTime)
        if (!TextUtils.isEmpty(endTime))
            params.addBodyParameter("createEndTime", endTime)
        params.addBodyParameter("appId", appId)
        // appId is always sent but formId only when it is positive, so a formId of 0 leaves the
        // request scoped to the whole application.
        if (formId > 0)
            params.addBodyParameter("formId", formId)
        if (!StringUtils.isBlank(currentNodeName)) {
            params.addBodyParameter("currentNodeName", currentNodeName)
        }

        // Each search entry becomes its own parameter, named with the key in square brackets. For
        // example, the entry city → east becomes the parameter searchControlMap[city]=east.
        if (!searchControlMap.isNullOrEmpty()) {
            for ((key, value) in searchControlMap) {
                params.addBodyParameter("searchControlMap[$key]", value)
            }
        }

        return params
    }

    /**
     * 通过dataid获取动态表单数据
     * @param httpCycleContext
     * @param formId 动态表单id
     * @param id 具体数据id
     */
    fun getDynamicFormDataByDataId(httpCycleContext: HttpCycleContext?, formId: Int, id: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("formId", formId)
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * 获取流程实例列表(详情)
     * @param httpCycleContext
     * @param id 动态表单数据id
     */
    fun getFlowInstanceDetail(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * 获取审批列表
     * @param httpCycleContext 上下文
     * @param orderState 申请状态（是否待审核）1:待审核  2:同意  3:驳回
     * @param no 当前页，默认为第一页
     * @param limit 每页展示条数，默认10条
     * @param orderName 申请单名称
     * @param orderNo 申请单号（穿查包含该审批人的）
     * @param proposerName 申请人名称
     * @param startTime 同意审核完成时间
     * @param endTime 同意审核完成时间
     * @param appId 应用id
     * @param formId 表单id
     * @param currentNodeName 当前节点名称
     * @param searchControlMap 搜索控件名称
     */

    fun getHandleOrderList(httpCycleContext: HttpCycleContext?, orderState: String,
                           no: Int, limit: Int, orderName: String?, orderNo: String?,
                           proposerName: String?,
                           startTime: String?,
                           endTime: String?,
                           appId: Int, formId: Int, currentNodeName: String?, searchControlMap: HashMap<String, String>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // When orderState is non-empty it must parse as an Int, otherwise toInt throws
        // NumberFormatException. A positive value is sent as approve, so "1" gives approve=1. Zero
        // or a negative value sends an empty approve plus at=1, so "0" gives approve="" and at=1.
        // An empty orderState sends neither key.
        if (!TextUtils.isEmpty(orderState)) {
            if (orderState.toInt() > 0) {
                params.addBodyParameter("approve", orderState)
            } else {
                params.addBodyParameter("approve", "")
                params.addBodyParameter("at", 1)
            }
        }
        // Paging uses pageNumber and pageSize here, not the no and limit of
        // getDynamicFormRecordList. proposerName goes out as applicant, and the time range as
        // aStartTime and aEndTime.
        params.addBodyParameter("pageNumber", no)
        params.addBodyParameter("pageSize", limit)
        if (!TextUtils.isEmpty(orderNo))
            params.addBodyParameter("orderNo", orderNo)
        if (!TextUtils.isEmpty(orderName))
            params.addBodyParameter("orderName", orderName)
        if (!TextUtils.isEmpty(proposerName))
            params.addBodyParameter("applicant", proposerName)
        if (!TextUtils.isEmpty(startTime))
            params.addBodyParameter("aStartTime", startTime)
        if (!TextUtils.isEmpty(endTime))
            params.addBodyParameter("aEndTime", endTime)
        params.addBodyParameter("appId", appId)
        if (formId > 0)
            params.addBodyParameter("formId", formId)
        if (!StringUtils.isBlank(currentNodeName)) {
            params.addBodyParameter("currentNodeName", currentNodeName)
        }

        // Search controls are flattened into bracketed parameter names the same way as in
        // getDynamicFormRecordList.
        if (!searchControlMap.isNullOrEmpty()) {
            for ((key, value) in searchControlMap) {
                params.addBodyParameter("searchControlMap[$key]", value)
            }
        }

        return params
    }

    /**
     * 填报保存信息
     * @param httpCycleContext 上下文
     * @param formId 动态表单id
     * @param dataId 数据id
     * @param mapValue 节点数据
     */
    fun postSaveInfo(httpCycleContext: HttpCycleContext?, formId: Int, dataId: String?, mapValue: Map<String, Any?>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["formId"] = formId
        // dataId is written even when it is null. The node values are nested as a JSON object
        // under nodeInfo rather than being turned into a string.
        json["dataId"] = dataId
        val formJson = JSONObject()
        for ((k, v) in mapValue) {
            formJson[k] = v
        }
        json["nodeInfo"] = formJson
        params.applicationJson(json)
        return params
    }

    /**
     * 提交
     * @param httpCycleContext
     * @param id 动态表单数据id
     * @param comment 提交信息
     * @param commentFileList 上传附件
     * @param copyUsers 抄送人
     * @param mapValue 表单信息
     */
    fun postFlowInstanceSubmit(httpCycleContext: HttpCycleContext?, id: Int, comment: String?, commentFileList: List<OrderAttachmentBean>?, copyUsers: MutableList<DynamicSelectUserBean>?, mapValue: Map<String, Any?>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["id"] = id
        // Comment, attachments and copy users are each optional, and the comment is checked with
        // StringUtils.isBlank. Attachments go out as enclosureList and users as
        // appointActionUsers.
        if (!StringUtils.isBlank(comment)) {
            json["comment"] = comment
        }
        if (!ListUtils.isEmpty(commentFileList)) {
            json["enclosureList"] = commentFileList
        }
        if (!ListUtils.isEmpty(copyUsers)) {
            json["appointActionUsers"] = copyUsers
        }
        // The node values are turned into a JSON string under formData, as in postPreApply; an
        // empty map leaves formData out.
        val nodeInfo = JSONObject()
        for ((k, v) in mapValue) {
            nodeInfo[k] = v
        }
        if (!nodeInfo.isEmpty())
            json["formData"] = nodeInfo.toJSONString()
        params.applicationJson(json)
        return params
    }

    /**
     * 审批
     * @param httpCycleContext
     * @param id 动态表单数据id
     * @param approvalStatus 审批状态，1：同意，2：拒绝   3:驳回
    [comment]审批信息
    [commentFileList]上传附件
    [copyUsers]抄送人
    [formAction]表单信息

    [formActions]表单多对象
    [mapValue]表单信息
    [deptId]部门id
     */
    fun postFlowInstanceApproval(httpCycleContext: HttpCycleContext?, id: Int, approvalStatus: Int, comment: String?, commentFileList: List<OrderAttachmentBean>?, copyUsers: MutableList<DynamicSelectUserBean>?, formAction: DynamicFormActionInfo?, formActions: List<DynamicFormActionInfo>?, mapValue: Map<String, Any?>, deptId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["id"] = id
        json["approvalStatus"] = approvalStatus
        if (!StringUtils.isBlank(comment)) {
            json["comment"] = comment
        }
        if (!ListUtils.isEmpty(commentFileList)) {
            json["enclosureList"] = commentFileList
        }
        if (!ListUtils.isEmpty(copyUsers)) {
            json["appointActionUsers"] = copyUsers
        }
        if (formAction != null) {
            json["formAction"] = formAction
        }
        // formActions is always present, because a null list is replaced with an empty one and the
        // body carries [] instead of dropping the key. formAction, by contrast, is left out when
        // null.
        json["formActions"] = formActions ?: emptyList<DynamicFormActionInfo>()

        val nodeInfo = JSONObject()
        for ((k, v) in mapValue) {
            nodeInfo[k] = v
        }
        if (!nodeInfo.isEmpty())
            json["formData"] = nodeInfo.toJSONString()
        // deptId is added last and only when it is positive.
        if (deptId > 0)
            json["deptId"] = deptId

        params.applicationJson(json)
        return params
    }

    /**
     * 通过父id获取选项列表
     * @param httpCycleContext
     * @param systemId 系统id
     * @param parentId 父id
     */
    fun getDictListByParentId(httpCycleContext: HttpCycleContext?, systemId: Int, parentId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("systemId", systemId)
        params.addBodyParameter("parentId", parentId)
        // groupId comes from the cached login user rather than an argument, and it is null when no
        // user is cached. isSystem is fixed at 0.
        val cachedUser = LoginUtils.getCachedUser()
        params.addBodyParameter("groupId", cachedUser?.groupId)
        params.addBodyParameter("isSystem", 0)
        return params
    }

    /**
     * 通过某个根id获取所有字典
     * @param httpCycleContext
     * @param systemId 系统id
     * @param rootId 根id
     */
    fun getDictListAll(httpCycleContext: HttpCycleContext?, systemId: Int, rootId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("systemId", systemId)
        // rootId goes out as topParentId; the remaining fields match getDictListByParentId.
        params.addBodyParameter("topParentId", rootId)
        val cachedUser = LoginUtils.getCachedUser()
        params.addBodyParameter("groupId", cachedUser?.groupId)
        params.addBodyParameter("isSystem", 0)
        return params
    }

    /**
     * 通过用户id获取部门名称
     * @param httpCycleContext
     * @param name 部门名称
     */
    fun getDeptByUserId(httpCycleContext: HttpCycleContext?, name: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val cachedUser = LoginUtils.getCachedUser()
        // userId is added only when a cached user with a non-null id exists, and the id is
        // converted with toInt before sending. name is added even when it is null.
        if (cachedUser != null && cachedUser.id != null) {
            val intValue = cachedUser.id!!.toInt()
            params.addBodyParameter("userId", intValue)
        }
        params.addBodyParameter("name", name)
        return params
    }


    /**
     * 通过申请人id获取信贷金额
     * @param oldUserid 申请人id
     */
    fun getLoanMoneyByUserId(oldUserid: Int): OkHttpRequestParams {
        // This builder and several below call getBaseParams without a cycle context.
        params = getBaseParams()
        params.addBodyParameter("oldUserid", oldUserid)
        return params
    }

    /**
     * 通过组织id（当前人）获取部门名称
     * @param httpCycleContext
     * @param shopName 部门名称
     */
    fun getDeptByGroupId(httpCycleContext: HttpCycleContext?, groupId: Int, shopName: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("groupId", groupId)
        params.addBodyParameter("shopName", shopName)
        return params
    }

    /**
     * 通过物料id获取供应商（不为无）
     * @param httpCycleContext
     * @param no 页码
     * @param limit 每页数量
     * @param supplierName 供应商名称
     * @param productId 物料id
     */
    fun getSupplierByProduct(httpCycleContext: HttpCycleContext?, no: Int, limit: Int, supplierName: String?, productId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("no", no)
        params.addBodyParameter("limit", limit)
        // supplierName is sent without an emptiness check, so null or empty text is passed
        // through.
        params.addBodyParameter("supplierName", supplierName)//供应商模糊名称
        // productId uses -1 as the no-filter marker: values of 0 and above are sent, while -1 and
        // below are left out.
        if (productId > -1) {
            params.addBodyParameter("productId", productId)
        }
        return params
    }

    /**
     * 通过供应商id获取物料（不为空）
     * @param httpCycleContext
     * @param no 页码
     * @param limit 每页数量
     * @param productName 物料名称
     * @param supplierId 供应商id
     */
    fun getProductBySupplier(httpCycleContext: HttpCycleContext?, no: Int, limit: Int, productName: String?, supplierId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("no", no)
        params.addBodyParameter("limit", limit)
        params.addBodyParameter("productName", productName)//物料模糊名称
        // The same -1 marker applies to supplierId: 0 is still sent, and anything below 0 is not.
        if (supplierId > -1) {
            params.addBodyParameter("supplierId", supplierId)
        }
        return params
    }

    /**
     * 加签
     * @param httpCycleContext
     * @param id 动态表单数据id
     * @param addSignType 加签类型:1:向前加签;2:向后加签
     * @param comment  提交信息
     * @param commentFileList 上传附件
     * @param assignActionUsers 抄送人
     * @param mapValue 表单信息
     */
    fun postFlowInstanceAddSign(httpCycleContext: HttpCycleContext?, id: Int, addSignType: Int, comment: String?, commentFileList: List<OrderAttachmentBean>?, assignActionUsers: MutableList<DynamicSelectUserBean>?, mapValue: Map<String, Any?>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["id"] = id
        // addSignType is always written. The chosen users go out under assignActionUsers, not the
        // appointActionUsers key that submit, back and forward use.
        json["addSignType"] = addSignType
        if (!StringUtils.isBlank(comment)) {
            json["comment"] = comment
        }
        if (!ListUtils.isEmpty(commentFileList)) {
            json["enclosureList"] = commentFileList
        }
        if (!ListUtils.isEmpty(assignActionUsers)) {
            json["assignActionUsers"] = assignActionUsers
        }
        val nodeInfo = JSONObject()
        for ((k, v) in mapValue) {
            nodeInfo[k] = v
        }
        // Form values become a JSON string under formData only when the map has at least one
        // entry.
        if (!nodeInfo.isEmpty())
            json["formData"] = nodeInfo.toJSONString()
        params.applicationJson(json)
        return params
    }

    /**
     * 回退
     * @param httpCycleContext
     * @param id 动态表单数据id
     * @param backNodeId 回退节点id
     * @param comment  提交信息
     * @param commentFileList 上传附件
     * @param copyUsers 抄送人
     */
    fun postFlowInstanceBack(httpCycleContext: HttpCycleContext?, id: Int, backNodeId: String?, comment: String?, commentFileList: List<OrderAttachmentBean>?, copyUsers: MutableList<DynamicSelectUserBean>?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["id"] = id
        // backNodeId is written even when it is null. This body has no formData because the method
        // takes no form values.
        json["backNodeId"] = backNodeId
        if (!StringUtils.isBlank(comment)) {
            json["comment"] = comment
        }
        if (!ListUtils.isEmpty(commentFileList)) {
            json["enclosureList"] = commentFileList
        }
        if (!ListUtils.isEmpty(copyUsers)) {
            json["appointActionUsers"] = copyUsers
        }
        params.applicationJson(json)
        return params
    }

    /**
     * 转发
     * @param httpCycleContext
     * @param id 动态表单数据id
     * @param forwardNodeId 转发节点id
     * @param comment  提交信息
     * @param commentFileList 上传附件
     * @param copyUsers 抄送人
     * @param mapValue 表单信息
     */
    fun postFlowInstanceForward(httpCycleContext: HttpCycleContext?, id: Int, forwardNodeId: String?, comment: String?, commentFileList: List<OrderAttachmentBean>?, copyUsers: MutableList<DynamicSelectUserBean>?, mapValue: Map<String, Any?>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["id"] = id
        // forwardNodeId is written even when it is null. The rest of the body has the same shape
        // as postFlowInstanceSubmit.
        json["forwardNodeId"] = forwardNodeId
        if (!StringUtils.isBlank(comment)) {
            json["comment"] = comment
        }
        if (!ListUtils.isEmpty(commentFileList)) {
            json["enclosureList"] = commentFileList
        }
        if (!ListUtils.isEmpty(copyUsers)) {
            json["appointActionUsers"] = copyUsers
        }
        val nodeInfo = JSONObject()
        for ((k, v) in mapValue) {
            nodeInfo[k] = v
        }
        if (!nodeInfo.isEmpty())
            json["formData"] = nodeInfo.toJSONString()
        params.applicationJson(json)
        return params
    }

    /**
     * 根据业务流程节点id查找人员列表
     * @param httpCycleContext
     * @param flowNodeId 流程号
     */
    fun getUserListByNodeId(httpCycleContext: HttpCycleContext?, flowNodeId: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("flowNodeId", flowNodeId)
        return params
    }

    /**
     * 表单计算参数
     * @param httpCycleContext
     * @param workId 表单ID
     * @param version 表单版本号
     * @param mapValue 计算code键值对
     */
    fun postCountParameter(httpCycleContext: HttpCycleContext?, workId: Int, version: String?, mapValue: Map<String, Any?>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["workId"] = workId
        json["version"] = version
        // Each map entry becomes an object holding controlName and amount, and these are collected
        // into dtoList. For example, total → 12.5 gives [{"controlName":"total","amount":12.5}].
        // An empty map leaves dtoList out, while workId and version are always written.
        val array = JSONArray()
        for ((k, v) in mapValue) {
            val item = JSONObject()
            item["controlName"] = k
            item["amount"] = v
            array.add(item)
        }
        if (!array.isEmpty())
            json["dtoList"] = array
        params.applicationJson(json)
        return params
    }

    /**
     * 获取发票识别种类
     * @param url 图片路径
     */
    fun getInvoiceInfo(url: String?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("url", url)
        return params
    }

    /**
     * 获取发票报销内容列表
     */
    fun getReimbursementTypeList(invoiceName: String?): OkHttpRequestParams {
        params = getBaseParams()
        // Paging is fixed at page 1 with limit 999, so the list is fetched in a single request of
        // up to 999 entries. dictStateString and type are fixed at 1, and invoiceName is added
        // only when it is non-empty.
        params.addBodyParameter("no", 1)
        params.addBodyParameter("limit", 999)
        if (!StringUtils.isEmpty(invoiceName))
            params.addBodyParameter("invoiceName", invoiceName)
        params.addBodyParameter("dictStateString", 1)
        params.addBodyParameter("type", 1)
        return params
    }

    /**
     * 获取当前出差报销相关的项目信息
     * type 1.平台审批的出差申请 、2.移动端审批的出差申请
     * no 是  int 起始页
     * limit  是  int 一页显示的数据条数
     * type  是  String 1是平台，2是移动端
     * name  是  String 项目名称
     * userCode 是 String 申请人的userCode
     */

    fun getShareProjectList(no: Int, limit: Int, type: String?, name: String?, userCode: String?): OkHttpRequestParams {
        params = getBaseParams()
        // The paging fields go into a JSON body here rather than into body parameters, and every
        // field is written even when it is null.
        val json = JSONObject()
        json["no"] = no
        json["limit"] = limit
        json["type"] = type
        json["name"] = name
        json["userCode"] = userCode
        params.applicationJson(json)
        return params
    }

    /**
     * 验证费用规范
     */

    fun postVerifyStandard(settingCostId: Int, userId: Int, cityCode: String?, amount: Float?, month: String?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("settingCostId", settingCostId)
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("cityCode", cityCode)
        // amount is optional and left out when null. The other fields are always passed, including
        // a null cityCode or month.
        if (amount != null)
            params.addBodyParameter("amount", amount)
        params.addBodyParameter("month", month)
        return params
    }

    /**
     * 保存发票信息
     *   @param jsonStr jsonStr
     */

    fun postSaveRecordCost(jsonStr: String?): OkHttpRequestParams {
        params = getBaseParams()
        // The caller supplies the complete JSON text, and applicationStringJson receives it
        // unchanged; nothing here validates it or adds to it.
        params.applicationStringJson(jsonStr)
        return params
    }

    /**
     * 获取报销列表
     * 入参 ：1. 流程实例id  dataId String
     *
     */

    fun getReimbursementList(dataId: String?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("dataId", dataId)
        return params
    }

    /**
     * 批量同意
     *
     */

    fun postApprovalBatch(httpCycleContext: HttpCycleContext?, approvalInfoList: List<CrmApprovalInfo>): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Each approval becomes an object with only id, approvalStatus and comment. The body is
        // the array itself rather than an object wrapping it, and an empty input list still
        // produces an empty array.
        val array = JSONArray()
        approvalInfoList.forEach {
            val json = JSONObject()
            json["id"] = it.id
            json["approvalStatus"] = it.approvalStatus
            json["comment"] = it.comment
            array.add(json)
        }
        params.applicationJsonArray(array)
        return params
    }

    /**
     * 相应费用类型 三字段查询
     */

    fun getInvoiceTypeParams(httpCycleContext: HttpCycleContext): OkHttpRequestParams {
        // Only the base parameters are sent; this request carries no fields of its own.
        params = getBaseParams(httpCycleContext)
        return params
    }
}
