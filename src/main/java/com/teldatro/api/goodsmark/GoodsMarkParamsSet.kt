/*
 * Builds the OkHttpRequestParams that GoodsMarkApi methods take, with one builder per request
 * shape. Each builder starts from getBaseParams for the given HttpCycleContext, stores the result
 * in the params field inherited from BaseHttpParamsSet, fills it in and returns it. Three builders
 * send form fields through addBodyParameter. The rest send a fastjson JSONObject as the body, or a
 * JSONArray in the case of saveGoods. Because the object is a singleton, that params field is
 * shared by every caller and holds whichever request was built last.
 */
package com.teldatro.api.goodsmark

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.model.goodsmark.GoodsSave

object GoodsMarkParamsSet : BaseHttpParamsSet() {
    /**
     * Form-encoded, not JSON: the picture is sent as a single pic body field.
     */
    fun recognizeGoods(httpCycleContext: HttpCycleContext?, pic: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pic", pic)
        return params
    }

    /**
     * JSON body with three keys. Null arguments are put without checks, in contrast to userRecord,
     * which skips empty ones.
     */
    fun recognizeGoodsV2(httpCycleContext: HttpCycleContext?, picUrl: String?, algoCode: String?, version: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["picUrl"] = picUrl
        jsonObject["algoCode"] = algoCode
        jsonObject["version"] = version
        params.applicationJson(jsonObject)
        return params
    }

    fun recommendGoods(httpCycleContext: HttpCycleContext?, goodsName: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("goodsName", goodsName)
        return params
    }

    /**
     * Copies only goodsName and picUrl from each GoodsSave into a new object, so other GoodsSave
     * properties never reach the server. An empty list yields an empty JSON array body.
     */
    fun saveGoods(httpCycleContext: HttpCycleContext?, goodsList: List<GoodsSave>): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonArray = JSONArray()
        for (saveGoods in goodsList) {
            val jsonObject = JSONObject()
            jsonObject["goodsName"] = saveGoods.goodsName
            jsonObject["picUrl"] = saveGoods.picUrl
            jsonArray.add(jsonObject)
        }
        params.applicationJsonArray(jsonArray)
        return params
    }

    fun saveGoodsV2(httpCycleContext: HttpCycleContext?, goodsList: List<GoodsSave>, algoCode: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        // Puts the GoodsSave list itself rather than a copied subset, so its JSON form follows
        // whatever fastjson serializes for GoodsSave.
        jsonObject["annGoodsList"] = goodsList
        jsonObject["algoCode"] = algoCode
        // trainFlag is fixed at true for every call, and no argument can turn it off.
        jsonObject["trainFlag"] = true
        params.applicationJson(jsonObject)
        return params
    }

    fun userRecord(httpCycleContext: HttpCycleContext?, userId: String?, goodsName: String?, startTime: String?, endTime: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        // Each filter key is added only when its text is non-empty, so absent filters are omitted
        // rather than sent as null or blank. With all four arguments empty, the body is an empty
        // JSON object.
        if (!TextUtils.isEmpty(userId)) {
            jsonObject["userId"] = userId
        }
        if (!TextUtils.isEmpty(goodsName)) {
            jsonObject["goodsName"] = goodsName
        }
        // The time range is all-or-nothing. For example, startTime "a" with endTime "" sends
        // neither key, so a half-given range quietly becomes no range.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            jsonObject["startTime"] = startTime
            jsonObject["endTime"] = endTime
        }
        params.applicationJson(jsonObject)
        return params
    }

    fun enterpriseRecord(httpCycleContext: HttpCycleContext?, userId: String?, goodsName: String?, pageNumber: Int, pageSize: Int): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        if (!TextUtils.isEmpty(userId)) {
            jsonObject["userId"] = userId
        }
        if (!TextUtils.isEmpty(goodsName)) {
            jsonObject["goodsName"] = goodsName
        }
        // Unlike the text filters above, paging is always sent, and no check is made on zero or
        // negative values.
        jsonObject["pageNumber"] = pageNumber
        jsonObject["pageSize"] = pageSize
        params.applicationJson(jsonObject)
        return params
    }

    fun goodsLib(httpCycleContext: HttpCycleContext?, algoCode: String?, pageNumber: Int, pageSize: Int): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["algoCode"] = algoCode
        jsonObject["pageNumber"] = pageNumber
        jsonObject["pageSize"] = pageSize
        // limitNum is fixed at 10 and is not a caller parameter.
        jsonObject["limitNum"] = 10
        params.applicationJson(jsonObject)
        return params
    }

    fun goodsReach(httpCycleContext: HttpCycleContext?, algoCode: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["algoCode"] = algoCode
        // Asks for page 1 with a page size of Int.MAX_VALUE (2147483647), so the whole result set
        // is requested in one page. limitNum stays at 10, as in goodsLib.
        jsonObject["pageNumber"] = 1
        jsonObject["pageSize"] = Int.MAX_VALUE
        jsonObject["limitNum"] = 10
        params.applicationJson(jsonObject)
        return params
    }

    fun goodsTrain(httpCycleContext: HttpCycleContext?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        // algoCode is a fixed literal here, whereas every other builder that sends algoCode takes
        // it from the caller.
        jsonObject["algoCode"] = "010000010200000000000"
        params.applicationJson(jsonObject)
        return params
    }

    /**
     * Same pattern as goodsVersion and goodsSearch: two keys are put exactly as given, with no
     * empty checks.
     */
    fun goodsList(httpCycleContext: HttpCycleContext?, algoCode: String?, name: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["algoCode"] = algoCode
        jsonObject["name"] = name
        params.applicationJson(jsonObject)
        return params
    }

    fun goodsVersion(httpCycleContext: HttpCycleContext?, algoCode: String?, version: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["algoCode"] = algoCode
        jsonObject["version"] = version
        params.applicationJson(jsonObject)
        return params
    }

    /**
     * Like goodsLib but without limitNum; the caller's paging values pass through unchanged.
     */
    fun goodsTrainRecord(httpCycleContext: HttpCycleContext?, algoCode: String?, pageNumber: Int, pageSize: Int): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["algoCode"] = algoCode
        jsonObject["pageNumber"] = pageNumber
        jsonObject["pageSize"] = pageSize
        params.applicationJson(jsonObject)
        return params
    }

    /**
     * Form fields again rather than JSON. algoCode is declared non-null, while enterpriseId may be
     * null.
     */
    fun veriModel(httpCycleContext: HttpCycleContext?, algoCode: String, enterpriseId: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("algoCode", algoCode)
        params.addBodyParameter("enterpriseId", enterpriseId)
        return params
    }

    /**
     * Sends only paging keys and no algoCode, unlike the other paged builders.
     */
    fun goodsAbility(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["pageNumber"] = pageNumber
        jsonObject["pageSize"] = pageSize
        params.applicationJson(jsonObject)
        return params
    }

    fun goodsSearch(httpCycleContext: HttpCycleContext?, name: String?, algoCode: String?): OkHttpRequestParams? {
        params = getBaseParams(httpCycleContext)
        val jsonObject = JSONObject()
        jsonObject["name"] = name
        jsonObject["algoCode"] = algoCode
        params.applicationJson(jsonObject)
        return params
    }
}
