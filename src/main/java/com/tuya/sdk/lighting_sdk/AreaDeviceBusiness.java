/*
 * Wraps two cloud calls, the dp rule list and a device count summary per area. Each builds version
 * 1.0 ApiParams and sends them asynchronously, and the listener receives the parsed bean or list.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.AreaDeviceSummaryBean;
import com.tuya.smart.lighting.sdk.bean.DpTransferBean;

import java.util.ArrayList;

public class AreaDeviceBusiness extends Business {
    public static final String API_DP_RULE_LIST = "tuya.m.cl.dp.rule.list";
    public static final String API_AREA_DEVICE_SUMMARY = "tuya.m.cl.area.device.summary";

    /**
     * 获取dp规则列表
     *
     * @param listener 成功回调
     */
    public void getDpRules(final ResultListener<DpTransferBean> listener) {
        ApiParams apiParams = new ApiParams(API_DP_RULE_LIST, "1.0");
        apiParams.setSessionRequire(true);

        // Only this call asks for a session; the summary request below sets only the gid.
        asyncRequest(apiParams, DpTransferBean.class, listener);
    }

    /**
     * 根据区域id ，获取区域设备数量统计
     *
     * @param areaId 区域id
     * @param gid 项目id
     * @param listener 成功回调
     */
    public void getAreaDeviceSummary(long areaId, long gid, final ResultListener<ArrayList<AreaDeviceSummaryBean>> listener) {
        ApiParams apiParams = new ApiParams(API_AREA_DEVICE_SUMMARY, "1.0");

        // -1 leaves areaId out of the body, so the summary covers the whole project gid; any other
        // value, including 0, is sent as given.
        if (areaId != -1) {
            apiParams.putPostData("areaId", areaId);
        }
        apiParams.setGid(gid);

        asyncArrayList(apiParams, AreaDeviceSummaryBean.class, listener);
    }

}
