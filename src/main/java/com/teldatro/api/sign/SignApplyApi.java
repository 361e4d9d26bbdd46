/*
 * Wraps three attendance-apply endpoints as form POSTs through the inherited httpRequestLoader.
 * They are reached through a lazily created instance, and clearInstance can discard it so the next
 * getInstance builds a fresh one.
 */
package com.teldatro.api.sign;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.sign.RemarkTag;

import java.util.List;

public class SignApplyApi extends BaseApi {

    private static volatile SignApplyApi mSignApplyApi;

    private SignApplyApi() {
    }

    public static SignApplyApi getInstance() {
        // Locks on every call, not only the first, so two threads cannot both see null and create
        // separate instances.
        synchronized (SignApplyApi.class) {
            if (mSignApplyApi == null) {
                mSignApplyApi = new SignApplyApi();
            }
        }
        return mSignApplyApi;
    }

    public static void clearInstance() {
        mSignApplyApi = null;
    }

    public void getApplyUsers(OkHttpRequestParams params,
                              OnResponseCallback<String> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/apply/getApplyUsers", params, callback);

    }

    public void confirmWorkRecord(OkHttpRequestParams params,
                                  OnResponseCallback2<String> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/config/isConfirm", params, callback);
    }

    /**
     * 请求考勤标签
     */
    public void requestRemarkTag(OkHttpRequestParams params,
                                 OnResponseCallback2<List<RemarkTag>> callback) {
        // Passes RemarkTag.class so the loader can build each list element, because the
        // List<RemarkTag> type argument is erased at runtime.
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/config/getSignLabel", params, RemarkTag.class, callback);

    }
}
