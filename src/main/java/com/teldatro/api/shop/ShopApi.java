/*
 * Singleton client for the shop and department endpoints: a paged department list, saving shop
 * details, two shop searches, deleting a shop, loading enterprise tags and a search preview.
 * Methods take parameters built by ShopParamsSet. Each passes a path, those parameters and the
 * callback to the inherited httpRequestLoader. List calls also pass an element class such as
 * FavorShop.class, so the loader is given the item type of the List the callback receives.
 */
package com.teldatro.api.shop;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.data.DataManager;
import com.teldatro.model.cruise.PreSearchInfo;
import com.teldatro.model.shop.ShopDepartmentModel;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.UserShopTagModel;

import java.util.List;

public class ShopApi extends BaseApi {

    private static volatile ShopApi mShopApi = null;

    private ShopApi() {
    }

    /**
     * Creates the single instance lazily under the class lock, which is taken on every call.
     */
    public static ShopApi getInstance() {
        synchronized (ShopApi.class) {
            if (mShopApi == null) {
                mShopApi = new ShopApi();
            }
        }
        return mShopApi;
    }

    public void getDepartments(OkHttpRequestParams okHttpRequestParams, OnResponseCallback<ShopDepartmentModel> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("/teldatro-organize/departments/getDepartments", okHttpRequestParams, onResponseCallback);
    }

    /**
     * Both saveDepartmentInfo overloads post to the same path from DataManager.Store; this one
     * takes a StringHttpRequestCallback, and the one below takes an OnResponseCallback<Object>.
     */
    public void saveDepartmentInfo(OkHttpRequestParams params, StringHttpRequestCallback jsonHttpResponseHandler) {
        httpRequestLoader.postFormParseRequest(DataManager.Store.INSTANCE.getSAVE_SHOP_STATE(), params, jsonHttpResponseHandler);
    }

    public void searchShopList(OkHttpRequestParams okHttpRequestParams, OnResponseCallback2<List<FavorShop>> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("teldatro-organize/deparentAndOther/searchShopList", okHttpRequestParams, FavorShop.class, onResponseCallback);
    }

    /**
     * Parses list elements the same way as searchShopList, but uses the departmentAndDevice path
     * that preSearchListInfo also uses.
     */
    public void searchShopListWithNumber(OkHttpRequestParams okHttpRequestParams, OnResponseCallback2<List<FavorShop>> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("/teldatro-organize/departmentAndDevice/searchShopList", okHttpRequestParams, FavorShop.class, onResponseCallback);
    }

    public void saveDepartmentInfo(OkHttpRequestParams params, OnResponseCallback<Object> onResponseCallback) {
        httpRequestLoader.postFormParseRequest(DataManager.Store.INSTANCE.getSAVE_SHOP_STATE(), params, onResponseCallback);
    }

    public void deleteShop(OkHttpRequestParams okHttpRequestParams, OnResponseCallback<Object> stringHttpRequestCallback) {
        httpRequestLoader.postFormParseRequest("teldatro-organize/departments/deleteShop", okHttpRequestParams, stringHttpRequestCallback);
    }

    public void searchMarkList(OkHttpRequestParams okHttpRequestParams, OnResponseCallback2<List<UserShopTagModel>> onResponseCallback2){
        // The only GET request in this class; the tag list is parsed with UserShopTagModel as the
        // element class.
        httpRequestLoader.getFormParseRequest("/teldatro-organize/enterpriseTag/getNewEnterpriseTags", okHttpRequestParams, UserShopTagModel.class,  onResponseCallback2);
    }

    public void preSearchListInfo(OkHttpRequestParams okHttpRequestParams,OnResponseCallback<PreSearchInfo> onResponseCallback){
        // Shares its path with searchShopListWithNumber, but the whole response is parsed as one
        // PreSearchInfo rather than as a list.
        httpRequestLoader.postFormParseRequest("/teldatro-organize/departmentAndDevice/searchShopList", okHttpRequestParams, onResponseCallback);
    }
}
