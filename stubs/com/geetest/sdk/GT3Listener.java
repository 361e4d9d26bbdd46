// Stand-in for com.geetest.sdk (Geetest GT3 captcha SDK), not served by any registry: only the members this project calls.
package com.geetest.sdk;

/** Captcha flow callbacks; every one defaults to doing nothing. */
public abstract class GT3Listener {
    public void onButtonClick() { }

    public void onDialogReady(String duration) { }

    public void onDialogResult(String result) { }

    public void onReceiveCaptchaCode(int code) { }

    public void onStatistics(String result) { }

    public void onClosed(int num) { }

    public void onSuccess(String result) { }

    public void onFailed(GT3ErrorBean errorBean) { }
}
