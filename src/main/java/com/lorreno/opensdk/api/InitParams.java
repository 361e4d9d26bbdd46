package com.lorreno.opensdk.api;

import android.content.Context;

/**
 * What the open SDK is started with: a context, the open-platform host ("host" or "host:port")
 * and the access token.
 */
public class InitParams {

    private final Context context;
    private final String host;
    private final String token;

    public InitParams(Context context, String host, String token) {
        this.context = context;
        this.host = host;
        this.token = token;
    }

    public Context getContext() {
        return context;
    }

    public String getHost() {
        return host;
    }

    public String getToken() {
        return token;
    }
}
