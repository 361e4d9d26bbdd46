/*
 * Groups the shop-paper analytics endpoints (analysis list, message-send history, state change,
 * detail, time axis, AI analysis, views and line chart) as methods that post form params through
 * the inherited httpRequestLoader. All paths are relative shopweb-support paths, and results go to
 * the caller's typed or untyped callback. One shared instance is created lazily in getInstance;
 * the methods hold no per-call state.
 */
package com.teldatro.api.shopreportmarket;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.shopreportmarket.PaperAIAnylzeList;
import com.teldatro.model.shopreportmarket.PaperAnalysisBean;
import com.teldatro.model.shopreportmarket.PaperAnalysisListBean;
import com.teldatro.model.shopreportmarket.PaperHelperListBean;
import com.teldatro.model.shopreportmarket.PaperPointList;
import com.teldatro.model.shopreportmarket.PaperPushList;
import com.teldatro.model.shopreportmarket.PaperSeeList;

public class ShopReportMarketApi extends BaseApi {

    /**
     * volatile so that a thread reading the field sees a fully published instance once another
     * thread has assigned it.
     */
    private static volatile ShopReportMarketApi shopReportMarketApi;

    /**
     * Takes the class lock on every call, not just the first; only the first caller finds the
     * field null and constructs the instance.
     */
    public static ShopReportMarketApi getInstance(){
        synchronized (ShopReportMarketApi.class){
            if (shopReportMarketApi == null){
                shopReportMarketApi = new ShopReportMarketApi();
            }
        }
        return shopReportMarketApi;
    }

    public void getShopPaperAnalysis(OkHttpRequestParams params, OnResponseCallback2<PaperAnalysisListBean> callback){
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/shopPaperAnylze", params,callback);
    }

    public void getShopPaperHelper(OkHttpRequestParams params, OnResponseCallback2<PaperHelperListBean> callback){
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/messageSendHistory", params,callback);
    }

    public void changeState(OkHttpRequestParams params, OnResponseCallback callback){
        // Posts under the share path rather than mobile, with an untyped callback because no body
        // is parsed.
        httpRequestLoader.postFormParseRequest("shopweb-support/share/shopPaper/changeState", params,callback);
    }
    public void getPaperDetailById(OkHttpRequestParams params, OnResponseCallback2<PaperAnalysisBean> callback){
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/shopPaperDetailByPaperId", params,callback);
    }
    public void getPaperTimeAxis(OkHttpRequestParams params, OnResponseCallback2<PaperPushList> callback){
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/shopPaperTimeAxis", params,callback);
    }
    public void getPaperAi(OkHttpRequestParams params, OnResponseCallback2<PaperAIAnylzeList> callback){
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/shopPaperAiAnylze", params,callback);
    }
    public void getPaperSee(OkHttpRequestParams params, OnResponseCallback2<PaperSeeList> callback){
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/shopPaperSeeAndSee", params,callback);
    }
    public void getPaperLine(OkHttpRequestParams params, OnResponseCallback2<PaperPointList> callback){
        // The only method here that passes the leading false to the loader.
        httpRequestLoader.postFormParseRequest(false,"shopweb-support/mobile/shopPaper/shopPaperLineChart", params,callback);
    }

}
