/*
 * Wraps the display-exhibit and goods endpoints of the aicheck service, with one method per
 * request. Each method pairs a fixed relative path with the caller's OkHttpRequestParams. It hands
 * them, with the expected bean class where there is one and the callback, to the inherited
 * httpRequestLoader, choosing POST or GET per endpoint. Nothing is stored between calls except the
 * lazily created shared instance, so the methods need no particular call order.
 */
package com.teldatro.api.displaythan

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.display.ExhibitAddBean
import com.teldatro.model.display.ExhibitComparisonBean
import com.teldatro.model.display.ExhibitDetectBean
import com.teldatro.model.display.ExhibitInfoBean
import com.teldatro.model.display.ExhibitListBean
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.model.display.ExhibitRecordListBean
import com.teldatro.model.display.GoodsCateBean
import com.teldatro.model.display.GoodsDetailBean
import com.teldatro.model.display.GoodsSearchBean
import com.teldatro.model.display.NewExhibitGoodsBean

/**
 * DisplayThanApi，请求封装
 */
class DisplayThanApi : BaseApi() {

    /**
     * Posts the paging request and types the callback as ExhibitListBean, the same class that is
     * passed to the loader.
     */
    fun getExhibitByPage(params: OkHttpRequestParams?, callback: OnResponseCallback<ExhibitListBean>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/aiExhibit/v1/getExhibitByPage",
            params,
            ExhibitListBean::class.java, callback
        )
    }

    fun getExhibitInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<ExhibitInfoBean>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/aiExhibit/v1/getExhibitInfo",
            params,
            ExhibitInfoBean::class.java, callback
        )
    }

    /**
     * Records come from the log paging endpoint, so this method name and its path differ; the
     * reply is typed as ExhibitRecordListBean.
     */
    fun getExhibitRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<ExhibitRecordListBean>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/aiExhibit/v1/getExhibitLogByPage",
            params,
            ExhibitRecordListBean::class.java, callback
        )
    }

    /**
     * Standard detection and comparison detection below both reply with ExhibitDetectBean, so one
     * callback type can serve either request.
     */
    fun detectExhibitStandard(params: OkHttpRequestParams?, callback: OnResponseCallback<ExhibitDetectBean>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/aiExhibit/v1/detectExhibitStandard",
            params,
            ExhibitDetectBean::class.java, callback
        )
    }

    fun detectComparisonExhibit(params: OkHttpRequestParams?, callback: OnResponseCallback<ExhibitDetectBean>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/aiExhibit/v1/detectComparisonExhibit",
            params,
            ExhibitDetectBean::class.java, callback
        )
    }

    /**
     * Fetches one log entry; its reply is modelled as ExhibitComparisonBean rather than as a
     * record bean.
     */
    fun getExhibitLogInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<ExhibitComparisonBean>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/aiExhibit/v1/getExhibitLogInfo",
            params,
            ExhibitComparisonBean::class.java, callback
        )
    }

    fun addExhibit(params: OkHttpRequestParams?, callback: OnResponseCallback<ExhibitAddBean>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/aiExhibit/v1/addExhibit",
            params,
            ExhibitAddBean::class.java, callback
        )
    }

    /**
     * This overload gets no bean class and the callback is typed String, so the caller receives
     * the reply as a string rather than a mapped bean.
     */
    fun delExhibit(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/aiExhibit/v1/delExhibit",
            params,
            callback
        )
    }

    /**
     * Renaming goes through the update-by-id endpoint; like deletion, it uses the class-less
     * overload with a String callback.
     */
    fun updateExhibitName(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/aiExhibit/v1/updateExhibitByid",
            params,
            callback
        )
    }

    /**
     * A GET request where the element class GoodsCateBean is passed while the callback expects a
     * MutableList of it, so categories arrive as a list.
     */
    fun getCateList(params: OkHttpRequestParams?, callback: OnResponseCallback<MutableList<GoodsCateBean>>?) {
        httpRequestLoader.getFormParseRequest(
            "/api/aicheck/goods/dict/v1/getCateList",
            params,
            GoodsCateBean::class.java, callback
        )
    }

    fun getGoodsList(params: OkHttpRequestParams?, callback: OnResponseCallback<NewExhibitGoodsBean>?) {
        httpRequestLoader.postFormParseRequest(
            "api/aicheck/goods/v1/page",
            params,
            NewExhibitGoodsBean::class.java, callback
        )
    }

    /**
     * Follows the same list pattern as getCateList: it passes the element class ExhibitPickerBean
     * and expects a MutableList in the callback.
     */
    fun getPackTypeList(params: OkHttpRequestParams?, callback: OnResponseCallback<MutableList<ExhibitPickerBean>>?) {
        httpRequestLoader.getFormParseRequest(
            "/api/aicheck/goods/dict/v1/getPackingTypeList",
            params,
            ExhibitPickerBean::class.java, callback
        )
    }

    /**
     * Adding goods uses the class-less overload, so the result is reported to the callback as a
     * String.
     */
    fun addExhibitGoods(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest(
            "/api/aicheck/goods/v1/add",
            params,
            callback
        )
    }

    /**
     * Search is a GET request; the parameters the caller built are handed unchanged to
     * getFormParseRequest.
     */
    fun getSearchGoods(params: OkHttpRequestParams?, callback: OnResponseCallback<GoodsSearchBean>?) {
        httpRequestLoader.getFormParseRequest(
            "/api/aicheck/goods/v1/getList",
            params,
            GoodsSearchBean::class.java, callback
        )
    }

    fun getGoodsDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<GoodsDetailBean>?) {
        httpRequestLoader.getFormParseRequest(
            "/api/aicheck/goods/v1/detail",
            params,
            GoodsDetailBean::class.java, callback
        )
    }

    companion object {
        /**
         * With SYNCHRONIZED lazy initialisation, exactly one DisplayThanApi is created on first
         * access, even when several threads ask at once; the class keeps no per-call state.
         */
        private val lazyInstance: DisplayThanApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DisplayThanApi()
        }

        // 单例对象
        @JvmStatic
        fun getInstance(): DisplayThanApi = lazyInstance
    }
}
