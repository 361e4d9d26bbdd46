package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;

/*
 * Stand-in for ITuyaHomeResultCallback of the smart-lighting device SDK, which no registry serves.
 * The answer to a project (home) request.
 */
public interface ITuyaHomeResultCallback {
    void onSuccess(HomeBean bean);

    void onError(String errorCode, String errorMsg);
}
