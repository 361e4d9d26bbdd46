/*
 * Wraps a single form POST to the patting endpoint and hands it out through a lazily created
 * shared instance. The constructor is protected, so other code in this package, such as
 * WaterCameraEnum, can create its own separate instances.
 */
package com.teldatro.api.watercamera;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;

public class WaterCameraApi extends BaseApi {

    protected WaterCameraApi() {
    }

    private static volatile WaterCameraApi waterCameraApi;

    /**
     * Every call takes the class lock, so concurrent first calls still create only one instance.
     */
    public static WaterCameraApi getInstance() {
        synchronized (WaterCameraApi.class) {
            if (waterCameraApi == null) {
                waterCameraApi = new WaterCameraApi();
            }
            return waterCameraApi;
        }
    }

    public void patting(OkHttpRequestParams params, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest("service/patting.action", params, callback);
    }
}
