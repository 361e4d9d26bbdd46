/*
 * Builds OkHttp request parameter objects for the real-property endpoints. Every function starts
 * from getBaseParams(context), stores that object in the inherited params field, adds its own body
 * fields and returns the same object. No function here sends a request; callers hand the result on
 * to whatever performs the HTTP call. The singleton keeps one params field and each builder
 * overwrites it, so callers should keep the returned value, because reading params after a later
 * builder call gives that later request's fields. A few builders take values from cached login or
 * user data instead of arguments, and some drop or rename fields depending on their input.
 */
package com.teldatro.api.realproperty

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.LoginUtils

object RealPropertyParamSet : BaseHttpParamsSet() {
    /**
     * 工单列表
     *
     * @param mSearchStr 搜索名称
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param pageNum    页数
     * @param pageSize   每页数量
     */
    fun getWorkOrderList(context: HttpCycleContext, depId: Int, mSearchStr: String, startTime: String, endTime: String,
                         pageNum: Int, pageSize: Int): OkHttpRequestParams {
        // Reassigning params first means no fields from an earlier request carry over. The search
        // text goes out under the key name, and the paging values are passed through unchanged.
        params = getBaseParams(context)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("name", mSearchStr)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * 修改报备类型
     *
     * @param personId 人员id
     * @param regType  报备类型
     */
    fun getUpdateRegType(context: HttpCycleContext, personId: Int, regType: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        // The person id is sent under the key fromId, not personId, the same key the two-person
        // variant below uses.
        params.addBodyParameter("fromId", personId)
        params.addBodyParameter("regType", regType)
        return params
    }

    /**
     * 修改与另一人员相关的报备类型
     *
     * @param personId  人员id
     * @param targetId  目标id
     * @param regType   报备类型
     */
    fun getUpdateAnotherRegType(context: HttpCycleContext, personId: Int, targetId: Int, regType: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        // Uses the same fromId key as getUpdateRegType, with targetId naming the second person.
        params.addBodyParameter("fromId", personId)
        params.addBodyParameter("targetId", targetId)
        params.addBodyParameter("regType", regType)
        return params
    }

    /**
     * 删除该人通行证绑定
     *
     * @param faceCustomerId 人脸客户id
     */
    fun removeFaceCustomer(context: HttpCycleContext, faceCustomerId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("faceCustomerId", faceCustomerId)
        return params
    }

    /**
     * 待归并客户列表
     *
     * @param time     创建时间
     * @param depId    部门id
     * @param personId 人员id
     */
    fun getMergeCustomerList(context: HttpCycleContext, time: String, depId: Int, personId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        // The time argument is sent under the key createTime.
        params.addBodyParameter("createTime", time)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("personId", personId)
        return params
    }

    /**
     * 通过人脸id查询客户数据
     *
     * @param regType 报备类型
     */
    fun getCustomersByFaceCustomer(context: HttpCycleContext, regType: Int, faceCustomerId: String, personId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("regType", regType)
        // faceCustomerId is a String here, unlike the Int that removeFaceCustomer takes.
        params.addBodyParameter("faceCustomerId", faceCustomerId)
        params.addBodyParameter("personId", personId)
        return params
    }


    /**
     * 归并客户
     *
     * @param personId 主客户id
     * @param ids      被归并对象
     */
    fun mergeCustomer(context: HttpCycleContext, personId: Int, ids: String): OkHttpRequestParams {
        params = getBaseParams(context)
        // The main customer's id goes out as mainId; ids is passed through as one string in
        // whatever format the caller built.
        params.addBodyParameter("mainId", personId)
        params.addBodyParameter("ids", ids)
        return params
    }

    /**
     * 分配顾问客户列表
     *
     * @param depId       组织id
     * @param pageNum    页码
     * @param pageSize   每页条数
     * @param status     状态，为2时不传
     */
    fun getDistributeConsultantList(context: HttpCycleContext, depId: Int, pageNum: Int, pageSize: Int, status: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        // Status 2 means no status filter. With status 1 the body gets isStatus=1, while with
        // status 2 no isStatus field is added at all.
        if (status != 2) {
            params.addBodyParameter("isStatus", status)
        }
        // 客户类型固定传0
        params.addBodyParameter("type", 0)
        return params
    }

    /**
     * 获取我现在的状态
     */
    @JvmStatic
    fun getMyStatus(context: HttpCycleContext, depId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("depId", depId)
        // userId is read from the value LoginUtils has cached at build time rather than passed in,
        // so it belongs to whoever is logged in when this runs.
        params.addBodyParameter("userId", LoginUtils.getCachedUserId())
        return params
    }

    /**
     * 修改状态
     *
     * @param isOpen     状态
     * @param depId      部门id
     */
    @JvmStatic
    fun setMyStatus(context: HttpCycleContext, isOpen: String, depId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("depId", depId)
        // isOpen is sent exactly as the caller's string; no conversion happens here.
        params.addBodyParameter("isOpen", isOpen)
        return params
    }


    /**
     * 查询我的客户
     */
    @JvmStatic
    fun getMyCustomer(context: HttpCycleContext, search: String): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("search", search)
        return params
    }


    /**
     * 完结进度
     */
    @JvmStatic
    fun finishProgress(context: HttpCycleContext, personId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("personId", personId)
        return params
    }


    /**
     * 所有的顾客
     */
    @JvmStatic
    fun getAllCustomer(context: HttpCycleContext, regType: Int, searchStr: String, visitStartTime: String,
                       visitEndTime: String, visitProject: String, visitTimes: Int, dealStartTime: String,
                       dealEndTime: String, dealQuantity: Int, belongsTo: String, sort: Int, pageNum: Int,
                       pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("regType", regType)
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        // enterpriseId comes from the current user's groupId. The safe call yields null when no
        // user is attached, and that null is what gets handed to addBodyParameter.
        params.addBodyParameter("enterpriseId", AppDataAttach.getUser()?.groupId)
        return params
    }

    @JvmStatic
    fun getDictionaryCharacter(context: HttpCycleContext, depId: Int, personId: String, moduleId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("moduleId", moduleId)
        // The string "0" is treated as no person. For personId "0" only moduleId is sent, while
        // for "15" both moduleId and personId are sent.
        if ("0" != personId) {
            params.addBodyParameter("personId", personId)
        }
        return params
    }


    @JvmStatic
    fun saveRecord(context: HttpCycleContext, jsonStr: String, moduleId: Int, mPersonId: String): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("jsonStr", jsonStr)
        params.addBodyParameter("moduleId", moduleId)
        // personId is sent as given, with no "0" check like the one in getDictionaryCharacter.
        params.addBodyParameter("personId", mPersonId)
        return params
    }

    fun distributeConsultant(context: HttpCycleContext, customerId: String, receivePersonIds: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        // The customer id is sent under the key personId, while receivePersonIds carries a single
        // Int rather than a list.
        params.addBodyParameter("personId", customerId)
        params.addBodyParameter("receivePersonIds", receivePersonIds)
        return params
    }


    /**
     * 获取当前其它记录
     */
    fun getOtherRecord(context: HttpCycleContext, personId: Int, moduleId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("personId", personId)
        params.addBodyParameter("moduleId", moduleId)
        return params
    }


    /**
     * 回访和接待记录
     */
    fun getReturnVisitAndReceptionRecord(context: HttpCycleContext, personId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("personId", personId)
        return params
    }


    /**
     * 第三方人员信息
     */
    fun getThirdPartPersonInfo(context: HttpCycleContext, personId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("personId", personId)
        return params
    }

    fun getClosedDealList(context: HttpCycleContext, nameOrPhone: String): OkHttpRequestParams {
        params = getBaseParams(context)
        // AccountCheckUtil.isMobileNum chooses the key. Input it accepts as a mobile number is
        // sent as phone, and anything else is sent as name, so exactly one of the two fields is
        // present.
        if (AccountCheckUtil.isMobileNum(nameOrPhone)) {
            params.addBodyParameter("phone", nameOrPhone)
        } else {
            params.addBodyParameter("name", nameOrPhone)
        }
        return params
    }

}
