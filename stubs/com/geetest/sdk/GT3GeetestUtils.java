// Stand-in for com.geetest.sdk (Geetest GT3 captcha SDK), not served by any registry: only the members this project calls.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Drives the captcha. startCustomFlow asks the app for the server's challenge (onButtonClick);
 * getGeetest would then show the puzzle, but the Geetest service is not reachable from the
 * stand-in, so the flow ends in onFailed and the captcha is never passed.
 */
public class GT3GeetestUtils {
    public static final String ERROR_SERVICE_UNREACHABLE = "stand-in: captcha service unreachable";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) { }

    public void init(GT3ConfigBean config) { this.config = config; }

    public void startCustomFlow() {
        GT3Listener l = listener();
        if (l != null) handler.post(l::onButtonClick);
    }

    public void getGeetest() {
        GT3Listener l = listener();
        if (l == null) return;
        handler.post(() -> l.onFailed(new GT3ErrorBean("-1", ERROR_SERVICE_UNREACHABLE)));
    }

    public void showSuccessDialog() { }

    public void showFailedDialog() { }

    public void dismissGeetestDialog() { }

    public void destory() { config = null; }

    private GT3Listener listener() { return config == null ? null : config.getListener(); }
}
