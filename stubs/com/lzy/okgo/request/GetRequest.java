// Stand-in for com.lzy.okgo (OkGo by jeasonlzy), not served by any registry: only the members this project calls; requests go through OkHttp.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/** A GET request; its params go into the query string. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    /** The URL with the params added to its query. */
    public String getUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
            for (String value : e.getValue()) {
                builder.addQueryParameter(e.getKey(), value);
            }
        }
        return builder.build().toString();
    }

    public Object getTag() {
        return tag;
    }

    @Override
    protected okhttp3.Request buildRequest(Callback<T> callback) {
        return new okhttp3.Request.Builder().url(getUrl()).headers(headers.build()).tag(tag).get().build();
    }
}
