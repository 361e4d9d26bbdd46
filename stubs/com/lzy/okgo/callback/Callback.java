// Stand-in for com.lzy.okgo (OkGo by jeasonlzy), not served by any registry: only the members this project calls; requests go through OkHttp.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/** Receives a request's outcome on the main thread; convertResponse runs on the network thread. */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);
}
