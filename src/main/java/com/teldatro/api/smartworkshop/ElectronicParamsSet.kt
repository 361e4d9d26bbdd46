/*
 * Builds the request parameter objects for the workshop electronic board calls. Each method starts
 * from getBaseParams for the given HttpCycleContext, stores the result in the inherited params
 * field, adds its own body fields or headers, and returns that same object for the request layer.
 * Most methods read the cached login user through LoginUtils and add its groupId as enterpriseId
 * or groupId. Some also add its token, as an authenticator header or a token body field. When no
 * user is cached, those fields are left out and the rest is still built. getCreateOrder differs by
 * putting its fields in a JSON object passed to applicationJson instead of form body parameters.
 */
package com.teldatro.api.smartworkshop

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.utils.LoginUtils

/**
 * As a Kotlin object, one instance is shared by every caller, and each builder call overwrites the
 * params field; callers should keep the returned value rather than read the field later.
 */
object ElectronicParamsSet : BaseHttpParamsSet() {

    /**
     * 通过深度部门id请求电子看板的信息
     */
    fun getElectronicInfo(httpCycleContext: HttpCycleContext?, depId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // enterpriseId is added only when a cached user exists; with no login, the request carries
        // depId alone on top of the base parameters.
        LoginUtils.getCachedUser()?.let {
            params.addBodyParameter("enterpriseId", it.groupId)
        }
        params.addBodyParameter("depId", depId)

        return params
    }

    /**
     * 通过工位Id查询工位的详情
     */
    fun getStationDetailInfo(
        httpCycleContext: HttpCycleContext?,
        locationId: Int,
        depId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        LoginUtils.getCachedUser()?.let {
            params.addBodyParameter("enterpriseId", it.groupId)
            // The token goes in an authenticator header here, while getServiceKind sends it as a
            // token body field.
            params.addHeader("authenticator", it.token)
        }
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("locationId", locationId)

        return params
    }

    /**
     * 提交新建的订单给后台
     */
    fun getCreateOrder(
        httpCycleContext: HttpCycleContext?,
        depId: Int,
        license: String?,
        locationId: Int,
        enterTime: String?,
        userId: String?
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        // creater holds the cached user id converted to Int, while enterpriseId below comes from
        // the cached user object and is null when no user is cached.
        jsonObject["creater"] = LoginUtils.getCachedUserId().toInt()
        jsonObject["depId"] = depId
        jsonObject["locationId"] = locationId
        // toString on a null String yields the text "null", so a missing enterTime, license or
        // userId is sent as that string rather than left out.
        jsonObject["enterTime"] = enterTime.toString()
        jsonObject["license"] = license.toString()
        // Every new order is sent with isStatus 0 and an empty list array, so no items travel with
        // this request.
        jsonObject["isStatus"] = 0
        jsonObject["list"] = JSONArray()
        jsonObject["enterpriseId"] = LoginUtils.getCachedUser()?.groupId
        jsonObject["userIds"] = userId.toString()
        params.applicationJson(jsonObject)
        return params
    }

    /**
     * 通过部门Id和服务类型请求订单编号
     */
    fun getWorkNumber(httpCycleContext: HttpCycleContext?, depId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        LoginUtils.getCachedUser()?.let {
            params.addHeader("authenticator", it.token)
        }
        params.addBodyParameter("depId", depId)
        // type is fixed at 5 for every call, and callers cannot pass another value.
        params.addBodyParameter("type", 5)

        return params
    }

    /**
     * 请求折扣列表
     */
    fun getDiscount(httpCycleContext: HttpCycleContext?, depId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        LoginUtils.getCachedUser()?.let {
            params.addBodyParameter("groupId", it.groupId)
        }
        params.addBodyParameter("depId", depId)
        // Only page 1 with a page size of 100 is requested, so entries beyond the first 100 are
        // not fetched; getServiceKindContent uses the same paging.
        params.addBodyParameter("pageSize", 100)
        params.addBodyParameter("pageNum", 1)

        return params
    }

    /**
     * 获取当前部门的类型列表
     */
    fun getServiceKind(httpCycleContext: HttpCycleContext?, depId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        LoginUtils.getCachedUser()?.let {
            params.addBodyParameter("token", it.token)
            params.addBodyParameter("enterpriseId", it.groupId)
        }
        params.addBodyParameter("depId", depId)

        return params
    }

    /**
     * 通过部门Id获取类型中新车服务有哪些内容
     */
    fun getServiceKindContent(
        httpCycleContext: HttpCycleContext?,
        depId: Int,
        categoryId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        LoginUtils.getCachedUser()?.let {
            params.addBodyParameter("enterpriseId", it.groupId)
        }
        params.addBodyParameter("pageSize", 100)
        params.addBodyParameter("pageNum", 1)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("categoryId", categoryId)

        return params
    }

    /**
     * 通过OrderId请求此订单的详情数据
     */
    fun getCreateOrderDetail(
        httpCycleContext: HttpCycleContext?,
        orderId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("orderId", orderId)

        return params
    }

    /**
     * 通过深度的部门ID请求当前服务的人员列表
     */
    fun getServiceMember(httpCycleContext: HttpCycleContext?, depId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("depId", depId)

        return params
    }

    /**
     * 请求超时订单中终止服务
     */
    fun getStopService(
        httpCycleContext: HttpCycleContext?,
        orderId: Int,
        total: Double
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("orderId", orderId)
        params.addBodyParameter("total", total)

        return params
    }

    /**
     * 请求当前部门下所有的服务类型Name
     */
    fun getAllServiceKindName(
        httpCycleContext: HttpCycleContext?,
        depId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("depId", depId)
        LoginUtils.getCachedUser()?.let {
            params.addBodyParameter("enterpriseId", it.groupId)
        }
        return params
    }

    /**
     * 通过ID删除当前类型
     */
    fun deleteServiceKind(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)

        return params
    }

    /**
     * 检测当前车牌号码是否被处理
     */
    fun testCarNumber(httpCycleContext: HttpCycleContext?, plate: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("plate", plate)

        return params
    }

    /**
     * 工单签到接口
     */
    fun workOrderSign(httpCycleContext: HttpCycleContext?, orderId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("orderId", orderId)
        return params
    }


    /**
     * 工位上车辆停工/开工
     */
    fun stationStatus(httpCycleContext: HttpCycleContext?, depId: Int, enterpriseId: Int?,locationId:Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("depId", depId)
        // Unlike the other builders, enterpriseId comes from the caller rather than the cached
        // user, and a null value leaves the field out entirely.
        if(enterpriseId != null) params.addBodyParameter("enterpriseId", enterpriseId)
        params.addBodyParameter("locationId", locationId)
        return params
    }
}
