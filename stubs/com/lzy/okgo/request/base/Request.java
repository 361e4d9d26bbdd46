// Stand-in for com.lzy.okgo (OkGo by jeasonlzy), not served by any registry: only the members this project calls; requests go through OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * A request being built: url, tag, headers, text and file params, and optionally its own client
 * timeouts. execute sends it through OkHttp and reports to the callback on the main thread.
 */
public abstract class Request<T, R extends Request<T, R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final Map<String, List<FileParam>> fileParams = new LinkedHashMap<>();
    protected int retryCount;
    protected OkHttpClient client;

    /** A file to send, with the name and type it is sent under. */
    protected static final class FileParam {
        public final File file;
        public final String fileName;
        public final MediaType contentType;

        FileParam(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return self();
    }

    public R retryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return self();
    }

    /** Sends this request with the given client's timeouts (on the shared client's connections). */
    public R client(OkHttpClient client) {
        this.client = client;
        return self();
    }

    public R params(String key, String value) {
        urlParams.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        return params(key, file, file.getName());
    }

    public R params(String key, File file, String fileName) {
        return params(key, file, fileName, HttpUtils.guessMimeType(fileName));
    }

    public R params(String key, File file, String fileName, MediaType contentType) {
        fileParams.computeIfAbsent(key, k -> new ArrayList<>()).add(new FileParam(file, fileName, contentType));
        return self();
    }

    /** The OkHttp request to send; uploads report progress to the callback. */
    protected abstract okhttp3.Request buildRequest(Callback<T> callback);

    protected void deliverUploadProgress(Callback<T> callback, long current, long total) {
        Progress progress = new Progress();
        progress.url = url;
        progress.currentSize = current;
        progress.totalSize = total;
        progress.fraction = total <= 0 ? 0f : (float) current / total;
        MAIN.post(() -> callback.uploadProgress(progress));
    }

    protected OkHttpClient effectiveClient() {
        OkHttpClient shared = OkGo.getInstance().getOkHttpClient();
        if (client == null) {
            return shared;
        }
        return shared.newBuilder()
                .readTimeout(client.readTimeoutMillis(), TimeUnit.MILLISECONDS)
                .writeTimeout(client.writeTimeoutMillis(), TimeUnit.MILLISECONDS)
                .connectTimeout(client.connectTimeoutMillis(), TimeUnit.MILLISECONDS)
                .build();
    }

    /** Sends the request without blocking; the callback hears success or error, then finish. */
    public void execute(final Callback<T> callback) {
        send(callback, 0);
    }

    private void send(final Callback<T> callback, final int attempt) {
        okhttp3.Request request = buildRequest(callback);
        effectiveClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && attempt < retryCount) {
                    send(callback, attempt + 1);
                    return;
                }
                deliver(callback, Response.error(null, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        String body = response.body() == null ? null : response.body().string();
                        deliverError(callback, response, body);
                        return;
                    }
                    T body = callback.convertResponse(response);
                    deliver(callback, Response.success(body, response));
                } catch (Throwable t) {
                    deliver(callback, Response.error(null, response, t));
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliverError(Callback<T> callback, okhttp3.Response response, String body) {
        Throwable error = new IOException("HTTP " + response.code() + " " + response.message());
        Response<T> result;
        try {
            result = Response.error((T) body, response, error);
        } catch (ClassCastException e) {
            result = Response.error(null, response, error);
        }
        deliver(callback, result);
    }

    private void deliver(Callback<T> callback, Response<T> response) {
        MAIN.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
