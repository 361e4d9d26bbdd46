/*
 * Static helpers that turn device beans into their id strings and copy a GroupPackBean's fields
 * into a new GroupPackBeanExt.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt;

import java.util.ArrayList;
import java.util.List;

public final class GroupPackConverter {

    /**
     * Returns a new list, empty for null or empty input; ids keep input order, duplicates are
     * kept, and a null element would throw on getDevId.
     */
    public static List<String> toDeviceIds(List<ComplexDeviceBean> list) {
        List<String> deviceIds = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (ComplexDeviceBean deviceBean : list) {
                deviceIds.add(deviceBean.getDevId());
            }
        }
        return deviceIds;
    }

    /**
     * Copies area id, top category, name, package id, joined groups and type; no other fields are
     * set here.
     */
    public static GroupPackBeanExt toGroupPackBeanExt(GroupPackBean bean) {
        GroupPackBeanExt ext = new GroupPackBeanExt();
        ext.setAreaId(bean.getAreaId());
        ext.setTopCategory(bean.getTopCategory());
        ext.setName(bean.getName());
        ext.setGroupPackageId(bean.getGroupPackageId());
        ext.setJoinedGroups(bean.getJoinedGroups());
        ext.setType(bean.getType());
        return ext;
    }
}
