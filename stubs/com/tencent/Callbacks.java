// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

/** Answers SDK callbacks on the main looper, as the SDK does. */
final class Callbacks {
    /** Error code for calls that need the Tencent IM service (other users, groups not kept here). */
    static final int ERR_NO_SERVICE = 6013;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Callbacks() { }

    static void ok(TIMCallBack cb) {
        if (cb != null) MAIN.post(cb::onSuccess);
    }

    static <T> void ok(TIMValueCallBack<T> cb, T value) {
        if (cb != null) MAIN.post(() -> cb.onSuccess(value));
    }

    static void fail(TIMCallBack cb, String desc) {
        if (cb != null) MAIN.post(() -> cb.onError(ERR_NO_SERVICE, desc));
    }

    static <T> void fail(TIMValueCallBack<T> cb, String desc) {
        if (cb != null) MAIN.post(() -> cb.onError(ERR_NO_SERVICE, desc));
    }
}
