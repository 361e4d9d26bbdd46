/*
 * Wraps each shop-paper server endpoint in one method that sends a form POST through the inherited
 * httpRequestLoader and reports the parsed result to the caller's callback. Callers build an
 * OkHttpRequestParams, often with the same-named builders in ShopReportParamsSet, and pass it here
 * together with a callback. Endpoint paths come in two forms: relative "shopweb-support/..."
 * paths, and paths appended to NewAddressUtils.getNewServerUrl(2). The class holds no state of its
 * own beyond the single shared instance, so calls can be made in any order.
 */
package com.teldatro.api.shopreport;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.shopreport.CardInfoAndStyleBean;
import com.teldatro.model.shopreport.CardStyleBean;
import com.teldatro.model.shopreport.NeedSaveBean;
import com.teldatro.model.shopreport.ShopPaperModel;
import com.teldatro.model.shopreport.ShopReportHistoryBean;
import com.teldatro.model.shopreport.ShopReportListModel;
import com.teldatro.model.shopreport.ShopReportTypeModel;
import com.teldatro.utils.NewAddressUtils;

import java.util.List;

public class ShopReportApi extends BaseApi {

    /**
     * Private so that the holder class below is the only place an instance is created.
     */
    private ShopReportApi() {
    }

    /**
     * Initialization-on-demand holder: the JVM initializes this nested class, and so builds
     * INSTANCE, only on the first getInstance call, and class initialization runs once without
     * explicit locking.
     */
    private static class ShopReportApiHolder {
        private static final ShopReportApi INSTANCE = new ShopReportApi();
    }

    public static final ShopReportApi getInstance() {
        return ShopReportApiHolder.INSTANCE;
    }

    /**
     * Methods whose callback expects a List also pass the element class, because the generic List
     * type is erased at runtime; single-object callbacks, like selectShopPaperDetails, leave it
     * out. The leading false is passed on to the loader unchanged; only some endpoints use this
     * overload.
     */
    public void getShopPaperList(OkHttpRequestParams params, OnResponseCallback2<List<ShopReportListModel>> callback) {
        httpRequestLoader.postFormParseRequest(false, "shopweb-support/mobile/shopPaper/selectShopPaperList", params, ShopReportListModel.class, callback);
    }

    /**
     * Same overload, element type and leading false as getShopPaperList, but it targets the
     * featured-paper list endpoint.
     */
    public void getShopBannerList(OkHttpRequestParams params, OnResponseCallback2<List<ShopReportListModel>> callback) {
        httpRequestLoader.postFormParseRequest(false, "shopweb-support/mobile/shopPaper/selectFeatureShopPaperList", params, ShopReportListModel.class, callback);
    }

    /**
     * Uses the overload without the leading boolean and returns category models meant for
     * creation, unlike categoryShopPaperList below.
     */
    public void newCategoryShopPaperList(OkHttpRequestParams params, OnResponseCallback2<List<ShopReportTypeModel>> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/categoryList4Creation", params, ShopReportTypeModel.class, callback);
    }

    public void categoryShopPaperList(OkHttpRequestParams params, OnResponseCallback2<List<ShopReportTypeModel>> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/categoryList", params, ShopReportTypeModel.class, callback);
    }

    /**
     * The callback is untyped because only success or failure matters here;
     * ShopReportParamsSet.deleteShopPaperById may leave paperId out when it is blank.
     */
    public void deleteShopPaperById(OkHttpRequestParams params, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/deleteShopPaperById", params, callback);
    }

    /**
     * One method covers both directions: isThunmpUp true posts to collectShopPaper, false posts to
     * cancelCollectShopPaper, with the same params either way.
     */
    public void collectShopPaper(OkHttpRequestParams params, boolean isThunmpUp, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest(false,(isThunmpUp ? "shopweb-support/mobile/shopPaper/collectShopPaper" : "shopweb-support/mobile/shopPaper/cancelCollectShopPaper"), params, callback);
    }

    public void updateIsSpreed(OkHttpRequestParams params, OnResponseCallback callback) {
        // The full URL is the getNewServerUrl(2) base plus the path, so it goes to a different
        // server base than the relative shopweb-support paths.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "shopPaper/app/updateIsSpreed", params, callback);
    }

    public void changeStatusByStoreReportId(OkHttpRequestParams params, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl( 2) + "task/taskModule/v2/changeStatusByStoreReportId", params, callback);
    }

    /**
     * The result is a single ShopReportListModel, not a list, so no element class is passed; the
     * path sits under shareH5 rather than mobile.
     */
    public void selectShopPaperDetails(OkHttpRequestParams params, OnResponseCallback2<ShopReportListModel> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-support/shareH5/shopPaper/selectShopPaperDetails", params, callback);
    }

    public void shareShopPaper(OkHttpRequestParams params, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest("shopweb-support/shareH5/shopPaper/shareShopPaper", params, callback);
    }

    /**
     * ShopReportParamsSet.saveShopPaper sends the paper content as one "details" form field; the
     * saved paper comes back as a ShopPaperModel.
     */
    public void saveShopPaper(OkHttpRequestParams params, OnResponseCallback2<ShopPaperModel> callback){
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/saveOrShopPaper", params, callback);
    }

    public void shareAppShopPaper(OkHttpRequestParams params, OnResponseCallback2<ShopPaperModel> callback){
        httpRequestLoader.postFormParseRequest("shopweb-support/mobile/shopPaper/shareShopPaperApp", params, callback);
    }

    /**
     * History entries come back as a list, so ShopReportHistoryBean.class is passed for element
     * parsing.
     */
    public void getShopPaperSearchHistory(OkHttpRequestParams params, OnResponseCallback2<List<ShopReportHistoryBean>> callback){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "shopPaper/count/getShopPaperSearcHistory", params, ShopReportHistoryBean.class, callback);
    }

    /**
     * Pairs with ShopReportParamsSet.getShopPaperByState, which supplies pageNumber, pageSize and
     * paperState.
     */
    public void getShopPaperByState(OkHttpRequestParams params, OnResponseCallback2<List<ShopReportListModel>> callback){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "shopPaper/count/getShopPaperByState", params, ShopReportListModel.class, callback);
    }

    public void delShopPaperSearcHistory(OkHttpRequestParams params, OnResponseCallback callback){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "/shopPaper/count/delShopPaperSearcHistory", params,callback);
    }

    public void getAllCardStyle(OkHttpRequestParams params, OnResponseCallback2<List<CardStyleBean>> callback){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "/mobile/shopPaper/getAllCardStyle", params,CardStyleBean.class,callback);
    }

    /**
     * Returns one CardInfoAndStyleBean, which saveOrUpdateCard below also returns after writing.
     */
    public void getCardById(OkHttpRequestParams params, OnResponseCallback2<CardInfoAndStyleBean> callback){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "/mobile/shopPaper/getCardById", params,callback);
    }

    public void saveOrUpdateCard(OkHttpRequestParams params, OnResponseCallback2<CardInfoAndStyleBean> callback){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "/mobile/shopPaper/saveOrUpdateCard", params,callback);
    }

    /**
     * Unlike the other typed calls, this uses the generic OnResponseCallback rather than
     * OnResponseCallback2 to receive a NeedSaveBean.
     */
    public void isNeedSavePaper(OkHttpRequestParams params, OnResponseCallback<NeedSaveBean> callback){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "/mobile/shopPaper/isNeedSavePaper", params,callback);
    }

}
