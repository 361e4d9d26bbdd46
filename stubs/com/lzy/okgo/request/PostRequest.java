// Stand-in for com.lzy.okgo (OkGo by jeasonlzy), not served by any registry: only the members this project calls; requests go through OkHttp.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/** A POST request: a form, or a multipart body when asked for or when files are sent. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    private RequestBody body() {
        if (!isMultipart && fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
            for (String value : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), value);
            }
        }
        for (Map.Entry<String, List<FileParam>> e : fileParams.entrySet()) {
            for (FileParam f : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), f.fileName, RequestBody.create(f.file, f.contentType));
            }
        }
        return multipart.build();
    }

    @Override
    protected okhttp3.Request buildRequest(final Callback<T> callback) {
        final RequestBody body = body();
        RequestBody counting = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                Sink forwarding = new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        deliverUploadProgress(callback, written, total);
                    }
                };
                BufferedSink buffered = Okio.buffer(forwarding);
                body.writeTo(buffered);
                buffered.flush();
            }
        };
        // The content type header comes from the body; a caller's own one would lose the boundary.
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).removeHeader("Content-Type")
                .tag(tag).post(counting).build();
    }
}
