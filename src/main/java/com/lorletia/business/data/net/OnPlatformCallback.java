/*
 * Extends DataPlatformCallback so that each lifecycle callback first runs the library's own
 * handling and then a private dialog hook. onStart shows the dialog, and the three onSuccess
 * overloads, onSuccessError, onFailure and onFinish all close it. Because onFinish closes as well,
 * closeDialog can run twice for one request if the library calls onFinish after an outcome
 * callback.
 */
package com.lorletia.business.data.net;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.callback.DataPlatformCallback;
import com.oblaria.okhttplib.okhttp.platform.Stat;

/**
 * @Description: 网络请求回调（通过Platform结果）
 */
public class OnPlatformCallback<T> extends DataPlatformCallback<T> {

    public OnPlatformCallback() {
        super();
    }

    public OnPlatformCallback(Activity activity, int showMsgResId) {
    }

    public OnPlatformCallback(Activity activity, String showMsg) {
    }

    public OnPlatformCallback(Activity activity, String showMsg, int theme) {
    }

    /**
     * The call to super comes first, so the library's start handling finishes before showDialog
     * runs.
     */
    @Override
    public void onStart() {
        super.onStart();
        showDialog();
    }

    @Override
    public void onSuccess(T t) {
        super.onSuccess(t);
        closeDialog();
    }

    @Override
    public void onSuccess(T t, Stat stat) {
        super.onSuccess(t, stat);
        closeDialog();
    }

    @Override
    public void onSuccessError(Stat stat) {
        super.onSuccessError(stat);
        closeDialog();
    }

    @Override
    public void onSuccess(T t, Stat stat, Integer paramInt) {
        super.onSuccess(t, stat, paramInt);
        closeDialog();
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        super.onFailure(statusCode, error_msg);
        closeDialog();
    }

    /**
     * Closing here as well covers requests that end without reaching any outcome callback.
     */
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
