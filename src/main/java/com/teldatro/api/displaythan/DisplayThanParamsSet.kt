/*
 * Builds the request parameters for the display and goods endpoints, with one builder per request.
 * Each builder first reassigns the inherited params field from getBaseParams(httpCycleContext) and
 * then adds its own values. It adds them either as separate body parameters or, in addExhibit,
 * getGoodsList and addGoods, as one fastjson JSONObject attached through applicationJson. Because
 * this is a singleton object, params is shared and holds only the result of the most recent
 * builder call, so callers should use the returned value rather than read the field later.
 */
package com.teldatro.api.displaythan

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.display.GoodsImgList
import com.teldatro.model.display.Product

/**
 * DisplayThanParamsSet，请求参数设置
 */
object DisplayThanParamsSet : BaseHttpParamsSet() {
    /**
     * Both values are sent unchecked; a pageNumber of 0 or a negative pageSize reaches the server
     * as is.
     */
    fun getExhibitList(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * getExhibitInfo, getExhibitLogInfo, delExhibit and getGoodsDetail each send only an id field;
     * they differ only in the endpoint they are used with.
     */
    fun getExhibitInfo(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        return params
    }

    fun getExhibitRecord(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    fun getExhibitLogInfo(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        return params
    }

    fun addExhibit(
        httpCycleContext: HttpCycleContext?,
        exhibitName: String?, exhibitUrl: String?, exhibitResult: String?,
        validArea: String?, quaArea: String?, productList: MutableList<Product>?
    ): OkHttpRequestParams {
        // No field is filtered here, unlike in getGoodsList: all six values are put whatever they
        // hold, and productList goes in as the list object itself for fastjson to serialise.
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json.put("exhibitName", exhibitName)
        json.put("exhibitUrl", exhibitUrl)
        json.put("exhibitResult", exhibitResult)
        json.put("validArea", validArea)
        json.put("quaArea", quaArea)
        json.put("productList", productList)
        params.applicationJson(json)
        return params
    }

    fun delExhibit(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        return params
    }

    fun updateExhibitName(httpCycleContext: HttpCycleContext?, id: Int, name: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        params.addBodyParameter("name", name)
        return params
    }

    /**
     * Carries only the base params, because the category request takes no filters.
     */
    fun getCateList(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        return params
    }

    fun getGoodsList(
        httpCycleContext: HttpCycleContext?,
        isMyNew: Boolean, firstCate: Int, secondCate: Int, statusStr: String?, pageNumber: Int, pageSize: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json.put("isMyNew", isMyNew)
        // -1 marks a category filter as unused. For example, firstCate 3 with secondCate -1 puts
        // firstCate only, so the request filters by first level alone.
        if (firstCate != -1) {
            json.put("firstCate", firstCate)
        }
        if (secondCate != -1) {
            json.put("secondCate", secondCate)
        }
        // TextUtils.isEmpty is true for both null and "", so either one leaves statusStr out of
        // the body.
        if (!TextUtils.isEmpty(statusStr)) {
            json.put("statusStr", statusStr)
        }
        json.put("pageNumber", pageNumber)
        json.put("pageSize", pageSize)
        params.applicationJson(json)
        return params
    }

    fun addGoods(
        httpCycleContext: HttpCycleContext?, goodsName: String, brandName: String?,
        firstCate: Int, secondCate: Int, packingType: Int?, skuValue: String?, skuUnit: String?,
        goodsImgList: MutableList<GoodsImgList?>
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        val json = JSONObject()
        json.put("goodsName", goodsName)
        // brandName is optional and is dropped when null or empty.
        if (!TextUtils.isEmpty(brandName)) {
            json.put("brandName", brandName)
        }
        json.put("firstCate", firstCate)
        json.put("secondCate", secondCate)
        // Only the value -1 drops the key: packingType 2 and a null packingType both reach put,
        // while -1 leaves packingType out of the JSON.
        if (packingType == null || packingType != -1) {
            json.put("packingType", packingType)
        }
        // The size is sent as a pair. If either skuValue or skuUnit is null or empty, neither is
        // put; for example, value "500" with an empty unit sends no size at all.
        if (!TextUtils.isEmpty(skuValue) && !TextUtils.isEmpty(skuUnit)) {
            json.put("skuValue", skuValue)
            json.put("skuUnit", skuUnit)
        }
        // Images are added only when ListUtils reports the list non-empty; the element type still
        // allows null entries in it.
        if (!ListUtils.isEmpty(goodsImgList)) {
            json.put("goodsImgList", goodsImgList)
        }
        params.applicationJson(json)
        return params
    }

    fun getSearchGoods(
        httpCycleContext: HttpCycleContext?, goodsName: String?, pageNumber: Int, pageSize: Int
    ): OkHttpRequestParams {
        // Search sends form body parameters rather than the JSON body that getGoodsList uses, and
        // goodsName is passed without an emptiness check.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("goodsName", goodsName)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    fun getGoodsDetail(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        return params
    }
}
