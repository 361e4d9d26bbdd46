/*
 * Maps each goods-annotation operation to one server path and hands the request to the inherited
 * httpRequestLoader. Each method only picks a path, a verb and a result type. Callers build the
 * OkHttpRequestParams elsewhere and pass them with a typed OnResponseCallback. The outcome comes
 * back through that callback rather than as a return value. Most calls POST, while recommendGoods
 * and veriModel use GET. One shared instance is reached through getInstance.
 */
package com.teldatro.api.goodsmark

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.goodsmark.AbilityBean
import com.teldatro.model.goodsmark.EnterpriseGoodsRecordBean
import com.teldatro.model.goodsmark.EnterpriseRecordBean
import com.teldatro.model.goodsmark.GoodsLibBean
import com.teldatro.model.goodsmark.GoodsReachBean
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.model.goodsmark.GoodsSearchBean
import com.teldatro.model.goodsmark.GoodsTrainBean
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.model.goodsmark.UserRecord
import com.teldatro.model.goodsmark.VeriModelBean

/**
 * Holds no state of its own. Every method differs only in path, verb and the class passed for
 * parsing, so adding an endpoint means copying one method and changing those three parts.
 */
class GoodsMarkApi : BaseApi() {
    /**
     * Posts to the v1 recognize path. RecognizeResult::class.java names the element type of the
     * list the callback receives.
     */
    fun recognizeGoods(params: OkHttpRequestParams?, callback: OnResponseCallback<List<RecognizeResult>>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/v1/app/recognize",
                params, RecognizeResult::class.java, callback
        )
    }

    /**
     * Differs from recognizeGoods only in the v2 path segment; the parsing class and callback type
     * are the same.
     */
    fun recognizeGoodsV2(params: OkHttpRequestParams?, callback: OnResponseCallback<List<RecognizeResult>>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/v2/app/recognize",
                params, RecognizeResult::class.java, callback
        )
    }

    /**
     * Uses GET rather than POST, with String as the element class, so the callback gets a list of
     * plain strings.
     */
    fun recommendGoods(params: OkHttpRequestParams?, callback: OnResponseCallback<List<String>>) {
        httpRequestLoader.getFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/v1/app/nameRecommend",
                params, String::class.java, callback
        )
    }

    /**
     * The three-argument overload is given no result class. It is the form used wherever the
     * callback expects a String rather than a parsed model.
     */
    fun saveGoods(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/v1/app/save",
                params, callback
        )
    }

    fun saveGoodsV2(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/v2/app/save",
                params, callback
        )
    }

    /**
     * This method and getGoodsRecord parse into lists. The two enterprise statistics calls below
     * parse into a single bean each.
     */
    fun getUserRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<List<UserRecord>>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/v1/app/statisticsByUser",
                params, UserRecord::class.java, callback
        )
    }

    fun getGoodsRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<List<GoodsRecord>>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/v1/app/list",
                params, GoodsRecord::class.java, callback
        )
    }

    fun getEnterpriseRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<EnterpriseRecordBean>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/v1/app/statisticsByEnterprise",
                params, EnterpriseRecordBean::class.java, callback
        )
    }

    fun getEnterpriseGoodsRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<EnterpriseGoodsRecordBean>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/v1/app/statisticsByEntGoods",
                params, EnterpriseGoodsRecordBean::class.java, callback
        )
    }

    /**
     * The statistics/v1/app paths serve the library queries. Here and in getGoodsReach the
     * response parses into one bean rather than a list.
     */
    fun getGoodsLib(params: OkHttpRequestParams?, callback: OnResponseCallback<GoodsLibBean>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/statistics/v1/app/page",
                params, GoodsLibBean::class.java, callback
        )
    }

    fun getGoodsReach(params: OkHttpRequestParams?, callback: OnResponseCallback<GoodsReachBean>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/statistics/v1/app/canList",
                params, GoodsReachBean::class.java, callback
        )
    }

    /**
     * Unlike its neighbours, this path has no v1/app segment, and the result is left as a String.
     */
    fun goodsTrain(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/statistics/train",
                params, callback
        )
    }

    fun getGoodsList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<GoodsRecord>>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/statistics/v1/app/goodsList",
                params, GoodsRecord::class.java, callback
        )
    }

    /**
     * Posts to the cate/goodsList path and returns a String, not the GoodsRecord list that
     * getGoodsList yields from the plain goodsList path.
     */
    fun getGoodsVersion(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/statistics/v1/app/cate/goodsList",
                params, callback
        )
    }

    fun getTrainRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<GoodsTrainBean>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/train/snapshoot/page",
                params, GoodsTrainBean::class.java, callback
        )
    }

    /**
     * GET on a path outside the aicheck-service prefix that the other methods share. Results parse
     * into VeriModelBean elements.
     */
    fun veriModel(params: OkHttpRequestParams?, callback: OnResponseCallback<List<VeriModelBean>>) {
        httpRequestLoader.getFormParseRequest(
                "/open/paas/algo/group/store",
                params, VeriModelBean::class.java, callback
        )
    }

    /**
     * Posts to the model page path and parses a list of AbilityBean.
     */
    fun getAbilityList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<AbilityBean>>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/model/page",
                params, AbilityBean::class.java, callback
        )
    }

    /**
     * Posts to the goods query path; each element of the result list parses as GoodsSearchBean.
     */
    fun goodsSearch(params: OkHttpRequestParams?, callback: OnResponseCallback<List<GoodsSearchBean>>) {
        httpRequestLoader.postFormParseRequest(
                "aicheck-service/api/aicheck/annotation/goods/goods/query",
                params, GoodsSearchBean::class.java, callback
        )
    }

    /**
     * The lazy SYNCHRONIZED delegate builds the single GoodsMarkApi on first access under a lock,
     * so concurrent first calls from several threads still share one instance.
     */
    companion object {
        /**
         * JvmName renames the property's JVM getter so that it does not clash with the getInstance
         * function below, which would otherwise have the same JVM name and signature.
         */
        @get:JvmName("instanceValue") private val instance: GoodsMarkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GoodsMarkApi() }
        /**
         * JvmStatic lets Java callers write GoodsMarkApi.getInstance() instead of going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): GoodsMarkApi = instance
    }
}
