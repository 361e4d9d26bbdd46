/*
 * Static builders for the analytics requests. Several, such as getPaperTimeAxis, getPaperAi and
 * getPaperSee, share names with ShopReportMarketApi methods. Each starts from getBaseParams,
 * stores the result in the inherited static params field, and adds paging, paper and user fields.
 * Most read userId from LoginUtils.getCachedUser().id.intValue(). Such a builder requires a cached
 * user whose id is non-null, because the id is unboxed. Page sizes are fixed inside the builders,
 * so callers control only the page number.
 */
package com.teldatro.api.shopreportmarket;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.utils.LoginUtils;

public class ShopReportMarketParamsSet extends BaseHttpParamsSet {

    /**
     * The page size is fixed at 15, so pageNum selects successive blocks of 15 entries.
     */
    public static OkHttpRequestParams getShopReportMarketAnalysisList(HttpCycleContext httpCycleContext, int pageNum) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", 15);
        params.addBodyParameter("userId", LoginUtils.getCachedUser().id.intValue());
        return params;
    }

    /**
     * Same fields as the analysis-list builder, including the fixed page size of 15, but meant for
     * the helper history.
     */
    public static OkHttpRequestParams getShopReportMarketHelperList(HttpCycleContext httpCycleContext, int pageNum) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", 15);
        params.addBodyParameter("userId", LoginUtils.getCachedUser().id.intValue());
        return params;
    }


    /**
     * Unlike the other builders here, userId comes from the caller rather than the cached login
     * user.
     */
    public static OkHttpRequestParams changePaperState(HttpCycleContext httpCycleContext, int action, int userId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("action", action);
        params.addBodyParameter("userId", userId);
        return params;
    }
    public static OkHttpRequestParams getPaperDetail(HttpCycleContext httpCycleContext, String paperId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("paperId", paperId);
        params.addBodyParameter("userId", LoginUtils.getCachedUser().id.intValue());
        return params;
    }
    /**
     * Uses a fixed page size of 20, not 15; dataType and pageNum come from the caller.
     */
    public static OkHttpRequestParams getPaperTimeAxis(HttpCycleContext httpCycleContext, int dataType,String paperId,int pageNum) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageSize", 20);
        params.addBodyParameter("userId", LoginUtils.getCachedUser().id.intValue());
        params.addBodyParameter("dataType", dataType);
        params.addBodyParameter("paperId", paperId);
        params.addBodyParameter("pageNum", pageNum);
        return params;
    }
    /**
     * tap is passed through unchanged next to the fixed page size of 20.
     */
    public static OkHttpRequestParams getPaperAi(HttpCycleContext httpCycleContext, int pageNum,String paperId,int tap) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("paperId", paperId);
        params.addBodyParameter("pageSize", 20);
        params.addBodyParameter("userId", LoginUtils.getCachedUser().id.intValue());
        params.addBodyParameter("tap", tap);
        params.addBodyParameter("pageNum", pageNum);
        return params;
    }
    public static OkHttpRequestParams getPaperSee(HttpCycleContext httpCycleContext, int tap, String paperId, int pageNum) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("tap", tap);
        params.addBodyParameter("paperId", paperId);
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", 20);
        params.addBodyParameter("userId", LoginUtils.getCachedUser().id.intValue());
        return params;
    }
    /**
     * Has no paging fields; dataType and tap choose what the chart covers.
     */
    public static OkHttpRequestParams getPaperLineChart(HttpCycleContext httpCycleContext, int dataType, String paperId, int tap) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("dataType", dataType);
        params.addBodyParameter("paperId", paperId);
        params.addBodyParameter("tap", tap);
        params.addBodyParameter("userId", LoginUtils.getCachedUser().id.intValue());
        return params;
    }
}
