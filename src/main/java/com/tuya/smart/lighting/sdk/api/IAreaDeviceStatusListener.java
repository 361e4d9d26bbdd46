package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.lighting.sdk.bean.AreaBean;

/**
 * 房间状态变化监听
 */
public interface IAreaDeviceStatusListener {
    /**
     * Gets both the new and the previous area, so a listener can compare them.
     */
    void onDeviceInAreaStatus(AreaBean curArea, AreaBean oldArea);

    /**
     * 当前灯组内设备数量变化
     *
     * @param devId 设备id
     * @param area  设备当前所属区域
     */
    void onDeviceNumberChanged(String devId, long area);
}
