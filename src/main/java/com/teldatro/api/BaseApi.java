/*
 * Base for API classes: gives subclasses a shared loader from OkHttpToRetrofit and fetches the
 * RequestSender singleton only on the first getRequestSender call.
 */
package com.teldatro.api;

import com.teldatro.retrofits.RequestSender;

public class BaseApi {

    protected HttpRequestLoader httpRequestLoader = OkHttpToRetrofit.getInstance();

    RequestSender mRequestSender;

    public RequestSender getRequestSender() {
        if (mRequestSender == null) {
            synchronized (this) {
                if (mRequestSender == null) {
                    mRequestSender = RequestSender.getInstance();
                }
            }
        }
        return mRequestSender;
    }
}
