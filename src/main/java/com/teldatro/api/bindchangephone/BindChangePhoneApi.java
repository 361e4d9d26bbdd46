/*
 * Singleton client with one call, which posts caller-built params to the organisation service's
 * saveMyInfo path and reports back through a StringHttpRequestCallback instead of a parsed-model
 * callback.
 */
package com.teldatro.api.bindchangephone;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;

public class BindChangePhoneApi extends BaseApi {

    private static volatile BindChangePhoneApi bindChangePhoneApi = null;

    public static BindChangePhoneApi getInstance() {
        synchronized (BindChangePhoneApi.class) {
            if(bindChangePhoneApi == null){
                bindChangePhoneApi = new BindChangePhoneApi();
            }
        }
        return bindChangePhoneApi;
    }

    private BindChangePhoneApi() {
        super();
    }

    public void saveUserInfo(OkHttpRequestParams params, StringHttpRequestCallback callback) {
        // The callback takes the raw string reply; nothing here parses it into a model.
        httpRequestLoader.postFormParseRequest("teldatro-organize/deparentAndOther/saveMyInfo", params, callback);
    }

}
