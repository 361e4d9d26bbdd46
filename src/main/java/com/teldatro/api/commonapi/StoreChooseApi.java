/*
 * Wraps the store and organization lookups used when picking shops or users. Each method passes a
 * path, the caller's params and a callback to the inherited httpRequestLoader, and callers reach
 * it through the shared getInstance() object. Replies arrive only through the callback. The tree
 * queries and the sub-organization user query use OnResponseStringCallback, while the shop and
 * user lists pass an element class for typed parsing.
 */
package com.teldatro.api.commonapi;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.OnResponseStringCallback;
import com.teldatro.model.shop.StoreRentModel;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.User;

import java.util.List;

public class StoreChooseApi extends BaseApi {

    private volatile static StoreChooseApi mStoreChooseApi;

    private StoreChooseApi(){

    }

    /**
     * The class lock is taken on every call so that concurrent first callers still end up sharing
     * one instance.
     */
    public static StoreChooseApi getInstance() {
        synchronized (StoreChooseApi.class) {
            if (mStoreChooseApi == null) {
                mStoreChooseApi = new StoreChooseApi();
            }
        }
        return mStoreChooseApi;
    }

    public void getUserShopList(OkHttpRequestParams okParams, OnResponseCallback2<List<FavorShop>> callBack) {
        // FavorShop.class gives the element type for the List<FavorShop> delivered to the
        // callback.
        httpRequestLoader.postFormParseRequest("/teldatro-organize/departments/getUserShopList", okParams,FavorShop.class, callBack);
    }

    public void getOrganizesTree(OkHttpRequestParams okParams, OnResponseStringCallback callBack) {
        httpRequestLoader.postFormParseRequest(
                "/teldatro-organize/treeNode/getOrganizesTrees", okParams,callBack);
    }

    public void getContactsOrganizesTree(OkHttpRequestParams okParams, OnResponseStringCallback callBack) {
        // This differs from getOrganizesTree only in its path. Both hand the reply to an
        // OnResponseStringCallback, with no model class.
        httpRequestLoader.postFormParseRequest(
                "/teldatro-organize/treeNode/getUserOrganizesTrees", okParams,callBack);
    }

    public void getDeviceList(OkHttpRequestParams okParams, OnResponseStringCallback callBack) {
        // FavorShop.class is passed with a string callback. getUserShopList uses the same class on
        // a neighbouring departments path.
        httpRequestLoader.postFormParseRequest(
                "/teldatro-organize/departments/getShopList", okParams,FavorShop.class,callBack);
    }


    public void addFavor(OkHttpRequestParams okParams, OnResponseCallback<Object> callBack) {
        // addFavor and unFavor differ only in path. Both take OnResponseCallback<Object>, so no
        // specific reply model is fixed.
        httpRequestLoader.postFormParseRequest(
                "teldatro-organize/departments/addFavorShop", okParams,callBack);
    }

    public void unFavor(OkHttpRequestParams okParams, OnResponseCallback<Object> callBack) {
        httpRequestLoader.postFormParseRequest(
                "teldatro-organize/departments/deleteFavorShop", okParams,callBack);
    }



    public void getAllShopsByOrganizeId(OkHttpRequestParams okParams, OnResponseCallback2<List<FavorShop>> callBack) {
        httpRequestLoader.postFormParseRequest(
                "teldatro-organize/departments/getSimpleDepartmentsByOrganize", okParams, FavorShop.class,callBack);
    }

    public void getAllUsersByOrganizeId(OkHttpRequestParams okParams, OnResponseCallback2<List<User>> callBack) {
        // User.class names the list element type for the users of one organization, in contrast to
        // the string-callback query below.
        httpRequestLoader.postFormParseRequest(
                "teldatro-organize/organize/getUserDosByOrganizeInPage", okParams, User.class,callBack);
    }

    /**
     * 通讯录选人，包含子组织用户
     * @param okParams
     * @param callBack
     */
    public void getUsersIncludeChildOrgByOrganizeId(OkHttpRequestParams okParams, OnResponseStringCallback callBack){
        httpRequestLoader.postFormParseRequest(
                "teldatro-organize/organize/getUsersInOrganize", okParams, callBack);
    }

    /**
     * 门店租金规则记录
     * @param okParams
     * @param callBack
     */
    public void getStoreRentRecords(OkHttpRequestParams okParams, OnResponseCallback<StoreRentModel> callBack){
        // StoreRentModel.class is passed with a single-model callback, using getFormParseRequest
        // where the rest of this class posts.
        httpRequestLoader.getFormParseRequest(
                "/teldatro-organize/rentRule/getDepartmentRentHistory", okParams, StoreRentModel.class,callBack);
    }

    /**
     * 门店租金凭证上传
     * @param okParams
     * @param callBack
     */
    public void upLoadVoucher(OkHttpRequestParams okParams, OnResponseStringCallback callBack){
        // String.class is passed as the parse type alongside a string callback.
        httpRequestLoader.postFormParseRequest(
                "/teldatro-organize/rentRule/uploadEvidence", okParams,String.class,callBack);
    }
}
