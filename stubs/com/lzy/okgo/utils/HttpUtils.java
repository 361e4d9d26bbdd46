// Stand-in for com.lzy.okgo (OkGo by jeasonlzy), not served by any registry: only the members this project calls; requests go through OkHttp.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.MediaType;

public final class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    /** The content type for a file name, by its extension; unknown ones are octet streams. */
    public static MediaType guessMimeType(String fileName) {
        FileNameMap map = URLConnection.getFileNameMap();
        String name = fileName == null ? "" : fileName.replace("#", "");
        String type = map.getContentTypeFor(name);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
