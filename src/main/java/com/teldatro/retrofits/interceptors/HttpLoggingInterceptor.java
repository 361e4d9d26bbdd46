package com.teldatro.retrofits.interceptors;

import com.socks.library.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request (method and URL) and its answer (code, and the body at Level.BODY) to KLog.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "HttpLogging";

    public enum Level {
        NONE, BASIC, BODY
    }

    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        KLog.i(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        KLog.i(TAG, "<-- " + response.code() + " " + request.url());
        if (level == Level.BODY) {
            KLog.i(TAG, response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
