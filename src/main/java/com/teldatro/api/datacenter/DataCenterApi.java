/*
 * Posts the shop business message query through the inherited httpRequestLoader. getInstance
 * creates the one shared instance lazily under a class lock.
 */
package com.teldatro.api.datacenter;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.result.listobj.GetMessageListObj;

import java.util.List;

public class DataCenterApi extends BaseApi {


    private DataCenterApi() {
    }

    private static volatile DataCenterApi dataCenterApi = null;

    public static DataCenterApi getInstance() {
        synchronized (DataCenterApi.class) {
            if (dataCenterApi == null) {
                dataCenterApi = new DataCenterApi();
            }
        }
        return dataCenterApi;
    }

    public void getShopBusinessMessagesListByUser(OkHttpRequestParams params,
                                                  OnResponseCallback<List<GetMessageListObj>> callback) {
        // The path starts with a slash and gets no NewAddressUtils prefix. GetMessageListObj.class
        // goes along as the element type, matching the callback typed as a List of it.
        httpRequestLoader.postFormParseRequest(
                "/shopweb-passengerflow/jpush/getShopBusinessMessagesListByUser",
                params, GetMessageListObj.class, callback);
    }
}
