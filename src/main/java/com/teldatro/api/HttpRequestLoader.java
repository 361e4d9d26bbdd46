/*
 * Declares the request operations that API code issues through a loader: form POSTs, GETs, PUTs,
 * DELETEs, and platform POSTs that report through OnPlatformCallback. The POST overloads let
 * callers leave out isCancel, timeout and dataClass. In OkHttpLib, each shorter overload fills in
 * the missing values and forwards toward the longest one, using true for isCancel, 30000 for
 * timeout and null for dataClass. GET, PUT and DELETE have fewer variants and always take the url,
 * params and callback.
 */
package com.teldatro.api;

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;

public interface HttpRequestLoader {

    void postFormParseRequest(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback);

    void postFormParseRequest(String url, OkHttpRequestParams params, int timeout, BaseHttpRequestCallback callback);

    void postFormParseRequest(boolean isCancel, String url, OkHttpRequestParams params, BaseHttpRequestCallback callback);

    void postFormParseRequest(boolean isCancel, String url, OkHttpRequestParams params, int timeout, BaseHttpRequestCallback callback);

    void postFormParseRequest(String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback);

    void postFormParseRequest(String url, OkHttpRequestParams params, int timeout, Class dataClass, BaseHttpRequestCallback callback);

    void postFormParseRequest(boolean isCancel, String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback);

    void postFormParseRequest(boolean isCancel, String url, OkHttpRequestParams params, int timeout, Class dataClass, BaseHttpRequestCallback callback);

    void getFormParseRequest(String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback);

    void getFormParseRequest(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback);

    /**
     * In OkHttpLib this first String is an action name that is added to the common params, not an
     * address; the request goes to the configured platform URL instead.
     */
    void postPlatformRequest(String url, OkHttpRequestParams params, OnPlatformCallback callback);

    void postPlatformRequest(boolean isCancel, String url, OkHttpRequestParams params, OnPlatformCallback callback);

    void postPlatformRequest(String url, OkHttpRequestParams params, Class dataClass, OnPlatformCallback callback);

    void postPlatformRequest(boolean isCancel, String url, OkHttpRequestParams params, Class dataClass, OnPlatformCallback callback);

    void putFormParseRequest(String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback);

    void deleteFormParseRequest(String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback);
}
