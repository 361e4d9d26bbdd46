// Stand-in for com.lzy.okserver (OkServer download manager by jeasonlzy), not served by any registry: only the members this project calls; downloads go through OkHttp.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** One file download: fetched by the download pool into the folder under its file name. */
public class DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Progress progress = new Progress();
    private final GetRequest<File> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private int priority;
    private volatile Call call;
    private volatile Future<?> future;
    private volatile boolean finished;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
    }

    public DownloadTask priority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Keeps the task in the manager until it is removed. */
    public DownloadTask save() {
        OkDownload.getInstance().addTask(progress.tag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Starts the download unless it is running or done. */
    public void start() {
        if (finished || (future != null && !future.isDone())) {
            return;
        }
        future = OkDownload.getInstance().getThreadPool().submit(this::run);
    }

    /** Stops the download (a saved file stays) and tells the listeners. */
    public void remove() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        if (future != null) {
            future.cancel(true);
        }
        post(() -> {
            for (DownloadListener l : listeners) {
                l.onRemove(progress);
            }
        });
    }

    private void run() {
        String fileName = progress.fileName;
        if (fileName == null || fileName.isEmpty()) {
            String url = progress.url;
            fileName = url.substring(url.lastIndexOf('/') + 1);
        }
        File folder = new File(progress.folder == null ? OkDownload.getInstance().getFolder() : progress.folder);
        File file = new File(folder, fileName);
        progress.filePath = file.getAbsolutePath();
        post(() -> {
            for (DownloadListener l : listeners) {
                l.onStart(progress);
            }
        });
        okhttp3.Request okRequest = new okhttp3.Request.Builder().url(progress.url).tag(request.getTag()).get().build();
        try {
            folder.mkdirs();
            call = OkGo.getInstance().getOkHttpClient().newCall(okRequest);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                progress.totalSize = body.contentLength();
                progress.currentSize = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        progress.currentSize += n;
                        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
                        post(() -> {
                            for (DownloadListener l : listeners) {
                                l.onProgress(progress);
                            }
                        });
                    }
                }
            }
            progress.fraction = 1f;
            finished = true;
            post(() -> {
                for (DownloadListener l : listeners) {
                    l.onFinish(file, progress);
                }
            });
        } catch (IOException | RuntimeException e) {
            progress.exception = e;
            post(() -> {
                for (DownloadListener l : listeners) {
                    l.onError(progress);
                }
            });
        }
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
