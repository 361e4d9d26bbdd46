/*
 * Holds every setting of one HTTP request and sends it. The nested Builder collects the values
 * with defaults, build copies them into an OkHttpApiManager whose fields have only getters, and
 * start passes them all to OkHttpRequest.execute. Nothing is checked along the way, so an unset
 * url, params or callback reaches execute as null.
 */
package com.teldatro.api;

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.OkHttpMethod;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;

public class OkHttpApiManager {


    private OkHttpMethod mOkHttpMethod;

    private String parseKeyOne;

    private String parseKeyTwo;

    private boolean isCancel;

    private String url;

    private OkHttpRequestParams params;

    /**
     * A long here, while HttpRequestLoader passes int timeouts, which widen when passed to
     * setTimeout.
     */
    private long timeout;

    private BaseHttpRequestCallback callback;

    private Class dataClass;

    private boolean showOnStart;

    private boolean showOnFailure;

    public OkHttpApiManager(OkHttpMethod mOkHttpMethod, String parseKeyOne, String parseKeyTwo, boolean isCancel, String url, OkHttpRequestParams params, long timeout, Class dataClass, boolean showOnStart, boolean showOnFailure, BaseHttpRequestCallback callback) {
        this.mOkHttpMethod = mOkHttpMethod;
        this.parseKeyOne = parseKeyOne;
        this.parseKeyTwo = parseKeyTwo;
        this.isCancel = isCancel;
        this.url = url;
        this.params = params;
        this.timeout = timeout;
        this.dataClass = dataClass;
        this.showOnStart = showOnStart;
        this.showOnFailure = showOnFailure;
        this.callback = callback;
    }

    public OkHttpMethod getOkHttpMethod() {
        return mOkHttpMethod;
    }

    public String getParseKeyOne() {
        return parseKeyOne;
    }

    public String getParseKeyTwo() {
        return parseKeyTwo;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public String getUrl() {
        return url;
    }

    public OkHttpRequestParams getParams() {
        return params;
    }

    public BaseHttpRequestCallback getCallback() {
        return callback;
    }

    public Class getDataClass() {
        return dataClass;
    }

    public boolean isShowOnStart() {
        return showOnStart;
    }

    public boolean isShowOnFailure() {
        return showOnFailure;
    }

    public long getTimeout() {
        return timeout;
    }


    /**
     * The argument order differs from the constructor: the show flags come before dataClass, url,
     * params and timeout, so this call must match execute's parameter order.
     */
    public void start() {
        OkHttpRequest.execute(mOkHttpMethod, parseKeyOne, parseKeyTwo, isCancel, showOnStart, showOnFailure, dataClass, url, params, timeout, callback);
    }

    /**
     * Defaults are POST, isCancel true, both show flags false, timeout 0 and every other reference
     * null. OkHttpLib.postFormParseRequest relies on the POST default because it never sets the
     * method.
     */
    public static class Builder {

        private OkHttpMethod okHttpMethod = OkHttpMethod.POST;

        private String parseKeyOne;

        private String parseKeyTwo;

        private boolean isCancel = true;

        private String url;

        private OkHttpRequestParams params;

        private long timeout;

        private Class dataClass;

        private boolean showOnStart = false;

        private boolean showOnFailure = false;

        private BaseHttpRequestCallback callback;


        public Builder setOkHttpMethod(OkHttpMethod okHttpMethod) {
            this.okHttpMethod = okHttpMethod;
            return this;
        }

        public Builder setParseKeyOne(String parseKeyOne) {
            this.parseKeyOne = parseKeyOne;
            return this;
        }

        public Builder setParseKeyTwo(String parseKeyTwo) {
            this.parseKeyTwo = parseKeyTwo;
            return this;
        }

        public Builder setCancel(boolean cancel) {
            isCancel = cancel;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParams(OkHttpRequestParams params) {
            this.params = params;
            return this;
        }

        public Builder setDataClass(Class dataClass) {
            this.dataClass = dataClass;
            return this;
        }


        /**
         * Takes no argument and can only turn the flag on; a builder starts with it off and cannot
         * set it back to false.
         */
        public Builder setShowOnStart() {
            this.showOnStart = true;
            return this;
        }

        public Builder setShowOnFailure() {
            this.showOnFailure = true;
            return this;
        }


        public Builder setCallback(BaseHttpRequestCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call creates a new manager from the current values, so one builder can build
         * several times, and later setter calls affect only later builds.
         */
        public OkHttpApiManager build() {
            return new OkHttpApiManager(okHttpMethod, parseKeyOne, parseKeyTwo, isCancel, url, params, timeout, dataClass, showOnStart, showOnFailure, callback);
        }
    }

}
