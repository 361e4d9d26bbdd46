/*
 * Receives the requested AreaBean list on success, or an error code and message on failure.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.List;

/**
 * 区域列表请求回调
 */
public interface IAreaRequestListener {
    void onSuccess(List<AreaBean> areaBeans);

    void onError(String errorCode, String errorMsg);
}
