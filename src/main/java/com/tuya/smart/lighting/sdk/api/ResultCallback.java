/*
 * Generic two-outcome callback: a typed result, or an error code and message.
 */
package com.tuya.smart.lighting.sdk.api;

/**
 * 通用结果回调
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
