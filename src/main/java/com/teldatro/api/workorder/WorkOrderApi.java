/*
 * Provides one shared client for two work-order server calls, each posting form parameters through
 * the inherited httpRequestLoader and delivering the parsed result to the caller's
 * OnResponseCallback2. Parameters are built beforehand, for instance by WorkOrderParamSet, and
 * passed in unchanged.
 */
package com.teldatro.api.workorder;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.ungroup.WorkOrderModel;
import com.teldatro.result.ShopListObj;

import java.util.List;

public class WorkOrderApi extends BaseApi {
    private static volatile WorkOrderApi mWorkOrderApi;

    private WorkOrderApi() {
    }

    /**
     * 获取单例
     */
    public static WorkOrderApi getInstance() {
        // The null check and the creation both run under the class lock, so concurrent first calls
        // still create a single instance; every call takes the lock.
        synchronized (WorkOrderApi.class) {
            if (mWorkOrderApi == null) {
                mWorkOrderApi = new WorkOrderApi();
            }
        }
        return mWorkOrderApi;
    }


    /**
     * 获取用户门店列表
     */
    public void getFirstShop(OkHttpRequestParams params,OnResponseCallback2<List<ShopListObj>> onResponseCallback2) {
        // The element class ShopListObj is passed while the callback is typed for a List of it.
        httpRequestLoader.postFormParseRequest("/teldatro-organize/departments/getUserShopList",
                params, ShopListObj.class, onResponseCallback2);
    }

    public void getWorkOrderList(OkHttpRequestParams params,OnResponseCallback2<WorkOrderModel> onResponseCallback2) {
        httpRequestLoader.postFormParseRequest("/shopweb-smart-workshop/workshop-order/getPage",
                params, WorkOrderModel.class, onResponseCallback2);
    }




}
