/*
 * Holds one lazily created instance that turns each video-setting operation into an HTTP call on
 * the inherited httpRequestLoader. Each method takes parameters built by the caller, such as the
 * same-named builders in VideoSettingParamsSet, and a callback. GET or POST form requests go to a
 * fixed service path. Where a model class is passed, the loader is given that class to parse the
 * response into; other calls hand the callback the unparsed response.
 */
package com.teldatro.api.videosetting;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.DeviceStorageInfo;
import com.teldatro.model.ungroup.ShopStatus;
import com.teldatro.model.videosetting.ShopSceneModel;
import com.teldatro.result.BatchSnapShotResult;
import com.teldatro.result.NewSnapShotResult;

import java.util.List;

public class VideoSettingApi extends BaseApi {

    private VideoSettingApi() {
    }

    /**
     * The holder class is only initialised on the first call here, and the JVM runs class
     * initialisation once, so exactly one instance is built without explicit locking.
     */
    public final static VideoSettingApi getInstance() {
        return VideoSettingApiHolder.INSTANCE;
    }

    private static class VideoSettingApiHolder {
        private static final VideoSettingApi INSTANCE = new VideoSettingApi();
    }


    /**
     * The callback expects a List, so Device.class describes the element type that each entry of
     * the response is parsed into.
     */
    public void getUserDeviceList(OkHttpRequestParams params, OnResponseCallback<List<Device>> callback) {
        httpRequestLoader.getFormParseRequest("/teldatro-device/device-new/deptDeviceList", params, Device.class, callback);
    }

    public void setEncodeParam(OkHttpRequestParams params, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest("teldatro-device/video/setEncodeParam", params, callback);
    }


    public void getStoreInfo(OkHttpRequestParams params, OnResponseCallback<ShopStatus> callback) {
        httpRequestLoader.getFormParseRequest("/teldatro-organize/departments/getShopStatus", params, ShopStatus.class, callback);
    }

    /**
     * Uses a StringHttpRequestCallback, so the caller receives the raw response text and must
     * parse the scene configs itself.
     */
    public void getDepSceneConfigs(OkHttpRequestParams params, StringHttpRequestCallback callback){
        httpRequestLoader.postFormParseRequest("shopweb-check/scene/getSceneConfigs", params, callback);
    }

    public void saveScene(OkHttpRequestParams params, OnResponseCallback<ShopSceneModel> callback){
        httpRequestLoader.postFormParseRequest("shopweb-check/scene/saveSceneNew", params, ShopSceneModel.class, callback);
    }

    public void saveDeviceThumbnail(OkHttpRequestParams params, OnResponseCallback callback){
        httpRequestLoader.postFormParseRequest("teldatro-device/devices/setDeviceThumbnail", params, callback);
    }

    /**
     * Like getDepSceneConfigs, this returns the raw string rather than a parsed model.
     */
    public void ptzCtrlAll(OkHttpRequestParams params, StringHttpRequestCallback callback){
        httpRequestLoader.getFormParseRequest("/teldatro-device/ptz/ptzCtrlAll", params, callback);
    }

    public void getSnapShotNew(OkHttpRequestParams params, OnResponseCallback<NewSnapShotResult> callback){
        httpRequestLoader.postFormParseRequest("teldatro-device/devices/snapshot", params, BatchSnapShotResult.class, callback);
    }

    public void formatStorage(OkHttpRequestParams params, OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-device/device-status/formatStorage", params, callback);
    }

    public void getStorageInfo(OkHttpRequestParams params, OnResponseCallback<DeviceStorageInfo> callback) {
        httpRequestLoader.getFormParseRequest("teldatro-device/device-status/getStorageInfo", params, callback);
    }

}
