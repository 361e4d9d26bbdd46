/*
 * Extends StringHttpRequestCallback, which delivers the response body as a raw String through a
 * single onSuccess overload. Each override calls super first and then a private dialog hook:
 * onStart shows the dialog, while onSuccess, onFailure and onFinish close it. Because onFinish
 * closes too, closeDialog can run twice for one request if the library calls onFinish after an
 * outcome.
 */
package com.lorletia.business.data.net;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;

/**
 * @Description: 网络请求回调（通过String结果）
 */

public class OnResponseStringCallback extends StringHttpRequestCallback {

    public OnResponseStringCallback() {
        super();
    }

    public OnResponseStringCallback(Activity activity, int showMsgResId, boolean isShowProgress) {
    }

    public OnResponseStringCallback(Activity activity, boolean isShowProgress) {
    }

    public OnResponseStringCallback(Activity activity, boolean isShowProgress, int showColor) {
    }

    public OnResponseStringCallback(Activity activity, String showMsg, int theme) {
    }

    /**
     * Calling super before showDialog keeps the library's start handling ahead of the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        showDialog();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        closeDialog();
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        super.onFailure(statusCode, error_msg);
        closeDialog();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        closeDialog();
    }

    /**
     * 关闭Dialog
     * TODO
     */
    private void closeDialog() {

    }

    /**
     * 展示dialog
     * TODO
     */
    private void showDialog() {

    }
}
