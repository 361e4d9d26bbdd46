/*
 * Builds authorized request params for the customer list and detail calls. Each builder first
 * calls getBaseParams, which puts a new header-carrying instance into the shared static params
 * field, then adds its own data and returns that object. The list builder puts its filters in a
 * map and sends it as a JSON body. The detail builder adds a single body parameter.
 */
package com.teldatro.api.customermanager

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.utils.GsonUtils

object CustomerManageParamsSet : BaseCustomerManageHttpParamsSet() {

    /**
     * 获取客户信息Params
     */
    fun getCustomerManagerListParams(httpCycleContext: HttpCycleContext?,
                                     keyWord: String,
                                     province: Int,
                                     city: Int,
                                     area: Int,
                                     registerTimeStart: String,
                                     registerTimeEnd: String,
                                     lastPayTimeStart: String,
                                     lastPayTimeEnd: String,
                                     lastLoginTimeStart: String,
                                     lastLoginTimeEnd: String,
                                     totalSuccessPayPriceMin: Int,
                                     totalSuccessPayPriceMax: Int,
                                     payCountMin: Int,
                                     payCountMax: Int,
                                     customerPriceMin: Int,
                                     customerPriceMax: Int,
                                     customerType: Int,
                                     pageNumber: Int,
                                     pageSize: Int
    ): OkHttpRequestParams {
        // Rebinds the shared field, so any earlier params object is no longer referenced by it;
        // use the returned value.
        params = getBaseParams(httpCycleContext)
        // Keys are put only when their filter passes its check, so skipped filters are simply
        // absent from the JSON. Strings are added only when non-empty.
        val map = HashMap<String, Any>()
        keyWord.also {
            if (it.isNotEmpty()){
                map["keyword"] = it
            }
        }
        // A province of -1 leaves out all three region keys. Any other province sends city and
        // area exactly as passed. For example, province 5 with city -1 sends province 5 and city
        // -1.
        province.let {
            if (it != -1){
                map["province"] = it
                map["city"] = city
                map["area"] = area
            }
        }
        registerTimeStart.also {
            if (it.isNotEmpty()){
                map["registerTimeStart"] = it
            }
        }
        registerTimeEnd.also {
            if (it.isNotEmpty()){
                map["registerTimeEnd"] = it
            }
        }
        lastPayTimeStart.also {
            if (it.isNotEmpty()){
                map["lastPayTimeStart"] = it
            }
        }
        lastPayTimeEnd.also {
            if (it.isNotEmpty()){
                map["lastPayTimeEnd"] = it
            }
        }
        lastLoginTimeStart.also {
            if (it.isNotEmpty()){
                map["lastLoginTimeStart"] = it
            }
        }
        lastLoginTimeEnd.also {
            if (it.isNotEmpty()){
                map["lastLoginTimeEnd"] = it
            }
        }
        // Amount and count bounds are sent only when above zero, so 0 and negatives both mean no
        // bound. For example, payCountMin 0 is omitted and 1 is sent.
        totalSuccessPayPriceMin.also {
            if (it > 0){
                map["totalSuccessPayPriceMin"] = it
            }
        }
        totalSuccessPayPriceMax.also {
            if (it > 0){
                map["totalSuccessPayPriceMax"] = it
            }
        }
        payCountMin.also {
            if (it > 0){
                map["payCountMin"] = it
            }
        }
        payCountMax.also {
            if (it > 0){
                map["payCountMax"] = it
            }
        }
        customerPriceMin.also {
            if (it > 0){
                map["customerPriceMin"] = it
            }
        }
        customerPriceMax.also {
            if (it> 0){
                map["customerPriceMax"] = it
            }
        }
        // These three are always sent, whatever their values.
        map["customerType"] = customerType
        map["pageSize"] = pageSize
        map["pageNumber"] = pageNumber
        // The map is serialized by GsonUtils and set as an application JSON string body.
        params.applicationStringJson(GsonUtils.toJson(map))
        return params
    }

    /**
     * Sends only userId, as a body parameter, on top of the auth header.
     */
    fun getCustomerManagerDetailParams(httpCycleContext: HttpCycleContext?, userId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("userId", userId)
        return params
    }

}
