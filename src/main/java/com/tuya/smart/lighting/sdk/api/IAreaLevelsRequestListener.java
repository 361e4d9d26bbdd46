/*
 * Receives either a SimpleAreaBean list on success, or an error code and message.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.bean.SimpleAreaBean;

import java.util.List;

public interface IAreaLevelsRequestListener {
    void onSuccess(List<SimpleAreaBean> areaBeanList);

    void onError(String errorCode, String errorMsg);
}
