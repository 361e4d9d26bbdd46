/*
 * Sends TV device registration requests through the inherited httpRequestLoader: one as a form
 * post to an action path, the other as a platform request named by a dotted method string rather
 * than a path.
 */
package com.teldatro.api.tvmession;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnPlatformCallback;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.ungroup.TvDeviceModel;

import java.util.List;

public class TvMessionApi extends BaseApi {
    public void registerTvDevice(final OkHttpRequestParams params, final OnResponseCallback<Object> callback) {
        // The path the register screen's cancel key names (RegisterTvDeviceActivity.startDialogFinish).
        httpRequestLoader.postFormParseRequest("service/addDevice.action", params, callback);
    }

    public void getTvDevList(final OkHttpRequestParams params, final OnResponseCallback2<List<TvDeviceModel>> callback) {
    }

    /**
     * 小湾tv设备注册
     */
    public void registerXiaoWanDevice(final OkHttpRequestParams params, final OnPlatformCallback<Object> callback) {
        // The platform route reports through OnPlatformCallback instead of the OnResponseCallback
        // used by the form post.
        httpRequestLoader.postPlatformRequest("api.marketing.mobilescreen.equipmentInNetwork", params, callback);
    }
}
