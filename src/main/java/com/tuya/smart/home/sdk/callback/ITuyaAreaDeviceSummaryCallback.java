/*
 * Callback for an asynchronous request that delivers either a list of area device summaries or an
 * error code with a message.
 */
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.AreaDeviceSummaryBean;

import java.util.List;

public interface ITuyaAreaDeviceSummaryCallback {
    void onSuccess(List<AreaDeviceSummaryBean> areaDeviceSummaryList);
    void onError(String errorCode,String errorMsg);
}
