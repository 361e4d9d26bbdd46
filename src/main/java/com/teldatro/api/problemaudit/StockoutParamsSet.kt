/*
 * Builds request parameter objects for stockout queries. Each builder starts from getBaseParams
 * for the given cycle context and stores the result in the shared params property. It then fills
 * that object as a JSON body or a form field and returns it.
 */
package com.teldatro.api.problemaudit

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object StockoutParamsSet: BaseHttpParamsSet() {

    /**
     * 获取商品列表
     */
    fun getShelfList(httpCycleContext: HttpCycleContext?, pageNo: Int, pageSize: Int): OkHttpRequestParams {
        params= getBaseParams(httpCycleContext)
        val json = JSONObject()
        json["pageNo"] = pageNo
        json["pageSize"] = pageSize
        params.applicationJson(json)
        return params
    }

    fun getStockoutList(httpCycleContext: HttpCycleContext?,
                        status: Int,
                        shelfIdList: List<Int>,
                        depIdList:List<Int>,
                        startTime:String?,
                        endTime:String?,
                        pageNumber:Int,
                        pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        // status 2 means all statuses, so no filter is sent
        if (status!=2){
            json["status"] = status
        }
        // Both id lists are always sent, even when they are empty.
        json["shelfIdList"] = shelfIdList
        json["depIdList"] = depIdList
        // A null or empty startTime leaves out the lower bound; otherwise midnight is appended, so
        // a day value D is sent as "D 00:00:00".
        if (!TextUtils.isEmpty(startTime)){
            json["startTime"] = "$startTime 00:00:00"
        }
        // The end bound gets the last second of its day, so a range from D to D covers all of day
        // D.
        if (!TextUtils.isEmpty(endTime)){
            json["endTime"] = "$endTime 23:59:59"
        }
        // The paging keys here are pageNumber and pageSize, unlike pageNo in the shelf list body.
        json["pageNumber"] = pageNumber
        json["pageSize"] = pageSize
        params.applicationJson(json)
        return params
    }

    /**
     * 获取缺货详情
     */
    fun getStockoutDetails(httpCycleContext: HttpCycleContext?,id:Int): OkHttpRequestParams {
        params= getBaseParams(httpCycleContext)
        // Unlike the other builders, this one sends the id as a form body field rather than a JSON
        // body.
        params.addBodyParameter("id",id)
        return params
    }

}
