/*
 * Exposes the server's tag, store-search and preset endpoints as methods on one lazily created
 * instance. Each method hands a fixed path, the caller's form params and, where a model class is
 * given, that class to the inherited httpRequestLoader, which passes the outcome to the caller's
 * callback. The methods keep no state of their own, so they can be called in any order.
 */
package com.teldatro.api.commonapi;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.GroupSearchInfo;
import com.teldatro.model.StoreWithDeviceInfo;
import com.teldatro.model.ungroup.ItemSceneInfo;
import com.teldatro.model.ungroup.UserShopTagModel;

import java.util.List;

public class UserTagApi extends BaseApi {

    /**
     * Written only inside the synchronized block in getInstance.
     */
    private static volatile UserTagApi mUserTagApi = null;


    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private UserTagApi() {
        super();
    }


    /**
     * The class lock is taken on every call, even after creation. The first caller builds the
     * instance and every later caller gets that same object.
     */
    public static UserTagApi getInstance() {
        synchronized (UserTagApi.class) {
            if (mUserTagApi == null) {
                mUserTagApi = new UserTagApi();
            }
        }
        return mUserTagApi;
    }


    public void getAllStoreTag(OkHttpRequestParams params, OnResponseCallback2<List<UserShopTagModel>> callback) {
        // Sent as a GET; the reply is parsed into a list of UserShopTagModel.
        httpRequestLoader.getFormParseRequest("/teldatro-organize/enterpriseTag/getNewEnterpriseTags",
                params, UserShopTagModel.class, callback);
    }

    public void getEnterpriseTagTree(OkHttpRequestParams params,
                                     OnResponseCallback<List<UserShopTagModel>> callback) {
        httpRequestLoader.getFormParseRequest("/teldatro-organize/departments/getEnterpriseTagTree",
                params, UserShopTagModel.class, callback);
    }

    public void getGroupPresetList(OkHttpRequestParams params, OnResponseCallback<List<ItemSceneInfo>> callback) {
        // Sent as a POST form; each entry is parsed into an ItemSceneInfo.
        httpRequestLoader.postFormParseRequest("/shopweb-check/preset/getInUsePresetNames",
                params, ItemSceneInfo.class, callback);
    }

    /**
     * 获取门店列表
     */
    public void getSearchShopListNew(OkHttpRequestParams params, OnResponseCallback2<List<StoreWithDeviceInfo>> callback) {
        // Hits searchShopListNew and yields StoreWithDeviceInfo entries, whereas
        // getSearchShopListWithOutGroupId hits searchShopList and yields GroupSearchInfo.
        httpRequestLoader.postFormParseRequest("/teldatro-organize/departmentAndDevice/searchShopListNew",
                params, StoreWithDeviceInfo.class, callback);
    }

    /****************************非分组接口实现****************************/

    public void getSearchShopListWithOutGroupId(OkHttpRequestParams params,
                 OnResponseCallback2<List<GroupSearchInfo>> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-organize/departmentAndDevice/searchShopList",
                params, GroupSearchInfo.class, callback);
    }


    public void getSortTagAndGroup(OkHttpRequestParams params, StringHttpRequestCallback callback) {
        // No model class is given, so the callback gets the raw response string.
        httpRequestLoader.getFormParseRequest("service/setOrder.action", params, callback);
    }



    /*
     *通过标签id获取标签下所有子标签并分页
     *
     * */
    public void getSubTagsAndShops(OkHttpRequestParams params, OnResponseCallback<UserShopTagModel> callback) {
        // Parsed into a single UserShopTagModel, not a list, so sub-tags and shops arrive inside
        // one object.
        httpRequestLoader.getFormParseRequest("/teldatro-organize/departments/getSubTagsAndShops", params, UserShopTagModel.class, callback);
    }

    /*
   *  回显移动门店到标签
   *
   * */
    public void getNoSubgroupTags(OkHttpRequestParams params, OnResponseCallback<List<UserShopTagModel>> callback) {
        // Same call form as the store move below: a false flag comes before the path.
        httpRequestLoader.postFormParseRequest(false, "/teldatro-organize/enterpriseTag/getNoSubgroupTags", params, UserShopTagModel.class, callback);
    }

    /*
     *   保存移动门店到标签
     *
     * */
    public void getMoveShopToTag(OkHttpRequestParams params, StringHttpRequestCallback callback) {
        // Although named get, this posts to addChildTags and returns the raw string.
        httpRequestLoader.postFormParseRequest(false, "/teldatro-organize/enterpriseTag/addChildTags", params, callback);
    }

    //用户标签  回显
    public void getUserLabel(OkHttpRequestParams params, OnResponseCallback2<List<UserShopTagModel>> callback) {
        httpRequestLoader.getFormParseRequest("/teldatro-organize/enterpriseTag/getUserShopTags", params, UserShopTagModel.class, callback);
    }

    //用户标签 选择标签
    public void saveUserLabel(OkHttpRequestParams params, OnResponseCallback<Object> callback) {
        // No model class is passed, so the callback is typed to Object.
        httpRequestLoader.postFormParseRequest("/teldatro-organize/enterpriseTag/saveUserShopTags", params, callback);
    }
}
