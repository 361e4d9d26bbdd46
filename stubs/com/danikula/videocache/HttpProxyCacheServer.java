// Stand-in for com.danikula.videocache (AndroidVideoCache), not served by any registry: only the members this project calls.
package com.danikula.videocache;

import android.content.Context;

/** A video cache proxy; this one caches nothing, so players are given the original address. */
public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
