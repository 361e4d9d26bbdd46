/*
 * Client for the intelligent-control service. Every method builds its URL from the base for index
 * 6 of NewAddressUtils.getNewServerUrl plus a path under /shopweb-intelligent-control, then hands
 * caller-built params and a callback to the inherited httpRequestLoader. Reads (enterprise info,
 * shop devices, humidity and temperature history) go out as GETs, while binding and deleting
 * devices are POSTs. The matching builders in IntelligentParamsSet share these method names;
 * bindDevice there sends a JSON body, the rest form fields.
 */
package com.teldatro.api.intelligent;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseStringCallback;
import com.teldatro.model.intelligent.EnterPriseInfoModel;
import com.teldatro.model.intelligent.ShopDeviceModel;
import com.teldatro.utils.NewAddressUtils;

import java.util.List;

public class IntelligentApi extends BaseApi {
    private static final String TAG = "IntelligentApi";
    private static volatile IntelligentApi mAbnormalApi = null;

    private IntelligentApi() {

    }

    /**
     * Lazily creates the one instance under the class lock, so concurrent first calls still yield
     * a single object.
     */
    public static IntelligentApi getInstance() {
        synchronized (IntelligentApi.class) {
            if (mAbnormalApi == null) {
                mAbnormalApi = new IntelligentApi();
            }
        }
        return mAbnormalApi;
    }

    public void getEnterpriseInfo(OkHttpRequestParams params, OnResponseCallback<EnterPriseInfoModel> onResponseCallback) {
        // The path begins with a slash and is joined to the base as is; the loader parses the
        // reply into EnterPriseInfoModel.
        String actionUrl = NewAddressUtils.getNewServerUrl(6) + "/shopweb-intelligent-control/enterprise/getEnterpriseInfo";
        httpRequestLoader.getFormParseRequest(actionUrl, params, EnterPriseInfoModel.class, onResponseCallback);
    }

    public void getShopDevices(OkHttpRequestParams params, OnResponseCallback<List<ShopDeviceModel>> onResponseCallback) {
        String actionUrl = NewAddressUtils.getNewServerUrl(6) + "/shopweb-intelligent-control/shop/getShopDevices";
        // Passes ShopDeviceModel.class as the element type while the callback expects a List,
        // leaving the list building to the loader.
        httpRequestLoader.getFormParseRequest(actionUrl, params, ShopDeviceModel.class, onResponseCallback);
    }

    /**
     * OnResponseStringCallback delivers the reply as text; deleteFromServer and getHistory use the
     * same callback type.
     */
    public void bindDevice(OkHttpRequestParams params, OnResponseStringCallback onResponseCallback) {
        String actionUrl = NewAddressUtils.getNewServerUrl(6) + "/shopweb-intelligent-control/shop/bindDevice";
        httpRequestLoader.postFormParseRequest(actionUrl, params, onResponseCallback);
    }

    public void deleteFromServer(OkHttpRequestParams params, OnResponseStringCallback onResponseCallback) {
        String actionUrl = NewAddressUtils.getNewServerUrl(6) + "/shopweb-intelligent-control/shop/deleteDevice";
        httpRequestLoader.postFormParseRequest(actionUrl, params, onResponseCallback);
    }

    public void getHistory(OkHttpRequestParams params, OnResponseStringCallback onResponseCallback) {
        String actionUrl = NewAddressUtils.getNewServerUrl(6) + "/shopweb-intelligent-control/device/humidity/temperature/findPage";
        httpRequestLoader.getFormParseRequest(actionUrl, params, onResponseCallback);
    }

}
