/*
 * Copies a parsed home response onto an SDK HomeBean field by field, leaving the HomeBean's other
 * state untouched. Calls are serialized on the class lock, and a null on either side makes the
 * call do nothing.
 */
package com.tuya.sdk.home;

import com.tuya.sdk.home.bean.HomeBeanRespBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class HomeBeanCopier {

    public static synchronized void copyRespToHome(HomeBean homeBean, HomeBeanRespBean resp){
        if (homeBean == null || resp == null){
            return;
        }
        // background, inviteName and homeStatus are not among the copied fields, so the HomeBean
        // keeps whatever it already held for those.
        homeBean.setName(resp.getName());
        homeBean.setControlMode(resp.getControlMode());
        homeBean.setGeoName(resp.getGeoName());
        homeBean.setLeaderMobile(resp.getLeaderMobile());
        homeBean.setRole(resp.getRole());
        homeBean.setHomeId(resp.getHomeId());
        homeBean.setGroupId(resp.getGroupId());
        homeBean.setAdmin(resp.isAdmin());
        homeBean.setLat(resp.getLat());
        homeBean.setLon(resp.getLon());
        homeBean.setDetail(resp.getDetail());
        homeBean.setErrorClientCount(resp.getErrorClientCount());
        homeBean.setGroupUserId(resp.getGroupUserId());
        homeBean.setLeaderName(resp.getLeaderName());
        homeBean.setPower(resp.getPower());
        homeBean.setClientCount(resp.getClientCount());
    }
}
