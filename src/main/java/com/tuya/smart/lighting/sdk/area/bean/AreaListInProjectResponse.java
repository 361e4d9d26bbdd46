/*
 * Holds a project's area list response: a list of SimpleAreaBean plus two totals, point count and
 * room device count. The totals are kept as strings rather than numbers, so callers must parse
 * them before doing arithmetic. Fields stay null until set.
 */
package com.tuya.smart.lighting.sdk.area.bean;

import com.tuya.smart.home.sdk.bean.SimpleAreaBean;

import java.util.List;

public class AreaListInProjectResponse {
    private String totalPointCount;
    private String totalRoomDeviceCount;
    private List<SimpleAreaBean> list;
    public AreaListInProjectResponse() {
    }
    public String getTotalPointCount() {
        return totalPointCount;
    }
    public void setTotalPointCount(String totalPointCount) {
        this.totalPointCount = totalPointCount;
    }
    public String getTotalRoomDeviceCount() {
        return totalRoomDeviceCount;
    }
    public void setTotalRoomDeviceCount(String totalRoomDeviceCount) {
        this.totalRoomDeviceCount = totalRoomDeviceCount;
    }
    public List<SimpleAreaBean> getList() {
        return list;
    }

    public void setList(List<SimpleAreaBean> list) {
        this.list = list;
    }
}
