/*
 * Exposes one method per tag-service operation through a single lazily created instance. Each
 * method takes a prepared params object, such as one built by ElectronicTagParamsSet, and hands it
 * with a fixed endpoint to the inherited httpRequestLoader's postFormParseRequest. The outcome
 * comes back through the given String callback. No method keeps state or checks its arguments, so
 * a null params value is passed straight through, and the class itself imposes no call order.
 */
package com.teldatro.api.electronictag

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback

/**
 * The private constructor makes getInstance the only way to obtain an instance.
 */
class ElectronicTagApi private constructor() : BaseApi() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first calls from several threads
         * still share one instance; the JvmName renames the generated getter so it does not clash
         * with getInstance on the JVM.
         */
        @get:JvmName("instanceValue") private val instance: ElectronicTagApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ElectronicTagApi()
        }
        /**
         * JvmStatic lets Java call ElectronicTagApi.getInstance() directly on the class.
         */
        @JvmStatic
        fun getInstance(): ElectronicTagApi = instance
    }

    /**
     * 初始化
     */
    fun sdkInit(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        // Every endpoint in this class uses this same host and port and differs only in its path,
        // so moving the server means editing each method's string.
        val api = "http://203.0.113.10:34006/wdz/init";
        // Nothing is returned; any result reaches the caller only through the callback.
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }

    /**
     * 门店列表
     */
    fun getStoreList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/getStoreList";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }


    /**
     * 切换门店
     */
    fun switchStore(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/switchStore";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }

    /**
     * 绑定商品
     */
    fun bindTagGoods(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/bindTag";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }

    /**
     * 解绑商品
     */
    fun unbindTagGoods(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/unbind";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }

    /**
     * 推送商品价签
     */
    fun pushGoodsTag(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/pushTag";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }


    /**
     * 商品列表
     */
    fun getGoodsList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/getGoodsList";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }

    /**
     * 促销商品列表
     */
    fun getPromotionGoodsList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/getPromotionGoodsList";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }

    /**
     * 价签列表
     */
    fun getPriceTagList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/getTagList";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }




    /**
     * 查询商品配置
     */
    fun getGoodsConfig(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/getGoodsInfo";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }
    /**
     * 商品更新记录
     */
    fun getUpdateRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        // The path must match the server's route character for character, including its Recode
        // spelling.
        val api = "http://203.0.113.10:34006/wdz/getGoodsChangeRecodeList";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }
    /**
     * 更新商品信息
     */
    fun updateGoodsInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/updateGoods";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }

    /**
     * 更新商品配置
     */
    fun updateBindConfig(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/updateGoodsConfig";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }

    /**
     * 查询商品详情配置
     */
    fun getDetailConfig(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        // This read and updateDetailConfig's write use paired paths for the same goods detail
        // configuration.
        val api = "http://203.0.113.10:34006/wdz/getGoodsDetailConfig";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }


    /**
     * 修改商品详情配置
     */
    fun updateDetailConfig(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        val api = "http://203.0.113.10:34006/wdz/updateGoodsDetailConfig";
        httpRequestLoader.postFormParseRequest(api, params, callback)
    }

}
