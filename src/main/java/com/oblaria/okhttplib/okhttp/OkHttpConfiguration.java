package com.oblaria.okhttplib.okhttp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;

/**
 * Settings OkHttpManager.init builds its client from: the params and headers every request
 * starts with, the timeout (ms) and extra interceptors.
 */
public class OkHttpConfiguration {
    private final List<Part> commonParams;
    private Headers commonHeaders;
    private final long timeout;
    private final List<Interceptor> interceptors;

    private OkHttpConfiguration(Builder builder) {
        this.commonParams = builder.commonParams;
        this.commonHeaders = builder.commonHeaders;
        this.timeout = builder.timeout;
        this.interceptors = builder.interceptors;
    }

    public List<Part> getCommonParams() {
        return commonParams;
    }

    public Headers getCommonHeaders() {
        return commonHeaders;
    }

    void setCommonHeaders(Headers commonHeaders) {
        this.commonHeaders = commonHeaders;
    }

    public long getTimeout() {
        return timeout;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public static class Builder {
        private List<Part> commonParams = new ArrayList<>();
        private Headers commonHeaders = new Headers.Builder().build();
        private long timeout = OkHttpConstants.REQ_TIMEOUT;
        private List<Interceptor> interceptors = new ArrayList<>();

        public Builder setCommonParams(List<Part> commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        public Builder setCommonHeaders(Headers commonHeaders) {
            this.commonHeaders = commonHeaders;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public OkHttpConfiguration build() {
            return new OkHttpConfiguration(this);
        }
    }
}
