/*
 * Same pattern as the first response callback, built on DataHttpRequestCallback2 instead: each
 * override delegates to super and then calls a private dialog hook. onStart shows the dialog, and
 * both onSuccess overloads, onSuccessError, onFailure and onFinish close it. The constructors also
 * accept a progress flag, a message, a theme or a colour. Because onFinish closes too, closeDialog
 * can run twice for one request if the library calls onFinish after an outcome.
 */
package com.lorletia.business.data.net;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.callback.DataHttpRequestCallback2;

/**
 * @Description: 网络请求回调（通过ResponseBo结果）
 */

public class OnResponseCallback2<T> extends DataHttpRequestCallback2<T> {

    public OnResponseCallback2() {
        super();
    }

    public OnResponseCallback2(Activity activity, int showMsgResId) {
    }

    public OnResponseCallback2(Activity activity, String showMsg) {
    }

    public OnResponseCallback2(Activity activity) {
    }

    public OnResponseCallback2(Activity activity, boolean isShowProgress) {
    }

    public OnResponseCallback2(Activity activity, boolean isShowProgress, int showColor) {
    }

    public OnResponseCallback2(Activity activity, String showMsg, int theme) {
    }

    /**
     * Delegating to super before showDialog keeps the library's start handling ahead of the
     * dialog.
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
    public void onSuccessError(String resultCode, String errorMessage) {
        super.onSuccessError(resultCode, errorMessage);
        closeDialog();
    }

    @Override
    public void onSuccess(T t, Integer resultCode) {
        super.onSuccess(t, resultCode);
        closeDialog();
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        super.onFailure(statusCode, error_msg);
        closeDialog();
    }

    /**
     * The extra close here handles requests that end without an outcome callback.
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
