/*
 * Public fields hold one response's group devices, an offset key and an end flag.
 */
package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public class GroupDeviceListRespBean {
    public String offsetKey;

    public boolean end;

    public List<GroupDeviceBean> devices;
}
