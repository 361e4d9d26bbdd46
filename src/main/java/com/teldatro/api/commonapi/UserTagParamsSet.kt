/*
 * Builds the request parameters for store-tag calls: tag lists, tag trees, group presets, sort
 * rules, store search and moving stores between tags. It is a singleton of BaseHttpParamsSet, like
 * StoreParamsSet. Each builder calls setParams with getBaseParams before adding fields through
 * getParams and returning it. Most builders send form fields. saveUserLabel sends caller-supplied
 * JSON array text, and postSearchShopListNew sends a JSON object made from a search model.
 */
package com.teldatro.api.commonapi

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.model.storeSearch.PostSearchStoreAndDevices
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

object UserTagParamsSet : BaseHttpParamsSet() {

    fun getAllStoreTag(httpCycleContext: HttpCycleContext?, getCommonTag: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        getParams().addBodyParameter("getCommonTag", getCommonTag)
        // getNewTag and moduleId are fixed at 2 for every call, so only getCommonTag varies
        // between callers.
        getParams().addBodyParameter("getNewTag", 2)//非只读标签
        getParams().addBodyParameter("moduleId", 2)//moduleId：2-》是门店的标签，10-》人员
        return getParams()
    }

    fun getUserLabel(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        getParams().addBodyParameter("moduleId", 2)//moduleId：2-》是门店的标签，10-》人员
        return getParams()
    }

    fun saveUserLabel(httpCycleContext: HttpCycleContext?,
                      tagIds: String?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // tagIds must already be complete JSON array text such as "[1,2]"; unlike getDeviceList,
        // no brackets are added.
        val array = JSONArray.parseArray(tagIds)
        getParams().applicationJsonArray(array)
        return getParams()
    }

    /**
     * 获取品牌下标签树形结构
     *
     * @param containUnGroupTag
     * 是否含有非分组时, 传 2
     * 否则 只查分组的
     */
    //查标签名称，如果为null或空查所有
    fun getEnterpriseTagTree(httpCycleContext: HttpCycleContext?, containUnGroupTag: Int,
                             tagName: String? = null): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))

        getParams().addBodyParameter("containUnGroupTag", containUnGroupTag)

        // The enterprise is taken from the cached user's groupId and is null when no user is
        // cached.
        getParams().addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.groupId)//当前企业ID
        // isBlank also skips text made only of whitespace, so a tagName of "  " queries all tags
        // just as null does.
        if (!StringUtils.isBlank(tagName)) getParams().addBodyParameter("tagName", tagName)//标签名
        return getParams()
    }

    fun getGroupPresetList(httpCycleContext: HttpCycleContext?,
                           groupId: Int?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // A null groupId adds neither field; otherwise the same value is sent as both enterpriseId
        // and groupId.
        groupId?.let {
            getParams().addBodyParameter("enterpriseId", it)//当前企业ID
            getParams().addBodyParameter("groupId", it)//当前企业ID
        }
        return getParams()
    }

    /**
     * 查询新版门店下拉列表
     */
    @JvmStatic
    fun postSearchShopListNew(httpCycleContext: HttpCycleContext?,
                              postSearchStoreAndDevices: PostSearchStoreAndDevices?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // The model is serialized with Gson and then reparsed by fastjson into a JSONObject for
        // applicationJson, so the JSON keys follow Gson's field naming.
        getParams().applicationJson(JSON.parseObject(GsonUtils.toJson(postSearchStoreAndDevices)))
        return getParams()
    }

    /**
     * 获取排序规则的详细数据
     *
     * @param sortType

     * 标签：1 显示全部 , 2 自定义 , 3 按标签ID排序, 4 按标签名称排序
     * 总分组：5 显示全部 , 6 自定义 , 7 按标签ID排序, 8 按标签名称排序
     * 标签组包含的标签：9 显示全部 , 10 自定义 ,11 按标签ID排序, 12 按标签名称排序
     * @param id
     * @param direction
     * @param num
     */
    fun getSortTagAndGroup(httpCycleContext: HttpCycleContext?, sortType: Int, id: Int
                           , direction: Int, num: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // sortType is sent under the key "type"; the values 1 to 12 are listed in the doc comment
        // above.
        getParams().addBodyParameter("type", sortType)
        getParams().addBodyParameter("id", id)
        getParams().addBodyParameter("direction", direction)
        getParams().addBodyParameter("num", num)

        return getParams()
    }

    fun getTagsAndShops(httpCycleContext: HttpCycleContext?, tagId: String?, filterClosedShop: Boolean): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        getParams().addBodyParameter("tagId", tagId)
        getParams().addBodyParameter("filterClosedShop", filterClosedShop)
        return getParams()
    }

    /**
     * Sends only the base parameters from getBaseParams, with no extra fields.
     */
    fun getNoSubgroupTags(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        return getParams()
    }

    fun getMoveShopToTag(httpCycleContext: HttpCycleContext?,
                         tagIds: String?, toTagId: String?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // tagIds goes as one plain form field, not a JSON array as in saveUserLabel, and the
        // destination tag travels under the key tagId.
        getParams().addBodyParameter("tagIds", tagIds)
        getParams().addBodyParameter("tagId", toTagId)
        return getParams()
    }
}
