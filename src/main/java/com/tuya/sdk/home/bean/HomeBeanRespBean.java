/*
 * Holds one home as fastjson parses it from a server response, with public fields plus getters and
 * setters. Five fields take their values from differently named JSON keys through @JSONField, so
 * the Java name and the wire key differ for them. HomeBeanCopier reads most of these getters to
 * fill an SDK HomeBean.
 */
package com.tuya.sdk.home.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeBeanRespBean {

    // home name
    public String name;

    // Background picture
    public String background;

    // Longitude
    public double lon;

    // Latitude
    public double lat;

    // GeoName
    public String geoName;

    // home id
    @JSONField(name = "gid")
    public long homeId;



    // group id
    public long groupId;

    // group user id
    public long groupUserId;


    // Administrator or not
    public boolean admin;

    /**
     * Free-text detail; copied by HomeBeanCopier but left out of toString.
     */
    public String detail;

    // Invitation nickname
    @JSONField(name = "nickName")
    public String inviteName;

    /**
     * Read from the JSON key dealStatus; not copied by HomeBeanCopier, so it stays only on this
     * bean.
     */
    @JSONField(name = "dealStatus")
    public int homeStatus;

    /**
     * Plain int role as sent by the server; copied as is onto the HomeBean.
     */
    public int role;

    public String controlMode;

    // Leader's nickname
    public String leaderName;

    // Leader's mobile phone
    public String leaderMobile;

    // The total power of the home
    public double power;

    // Total number of devices
    @JSONField(name = "authClientCount")
    public int clientCount;

    // Actual number of offline devices
    @JSONField(name = "realOfflineCount")
    public int errorClientCount;

    /**
     * Not read by HomeBeanCopier; callers that need the background must take it from this bean.
     */
    public String getBackground() {
        return background;
    }

    /**
     * Filled from the JSON key authClientCount, not clientCount.
     */
    public int getClientCount() {
        return clientCount;
    }

    public String getControlMode() {
        return controlMode;
    }


    public String getDetail() {
        return detail;
    }

    /**
     * Filled from the JSON key realOfflineCount; HomeBeanCopier stores it as the HomeBean's error
     * client count.
     */
    public int getErrorClientCount() {
        return errorClientCount;
    }

    public String getGeoName() {
        return geoName;
    }

    /**
     * groupId and groupUserId are longs that stay at 0 when the response omits them, as homeId
     * does.
     */
    public long getGroupId() {
        return groupId;
    }

    public long getGroupUserId() {
        return groupUserId;
    }

    /**
     * Filled from the JSON key gid; HomeBeanCopier copies it into the HomeBean's home id.
     */
    public long getHomeId() {
        return homeId;
    }

    public int getHomeStatus() {
        return homeStatus;
    }

    /**
     * Filled from the JSON key nickName; not copied by HomeBeanCopier.
     */
    public String getInviteName() {
        return inviteName;
    }

    /**
     * Stays 0.0 when the response has no lat key, and HomeBeanCopier copies that 0.0 as is.
     */
    public double getLat() {
        return lat;
    }

    public String getLeaderMobile() {
        return leaderMobile;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public double getLon() {
        return lon;
    }


    public String getName() {
        return name;
    }


    /**
     * Total home power as a double, passed unchanged to the HomeBean.
     */
    public double getPower() {
        return power;
    }

    public int getRole() {
        return role;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setClientCount(int clientCount) {
        this.clientCount = clientCount;
    }

    public void setControlMode(String controlMode) {
        this.controlMode = controlMode;
    }


    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setErrorClientCount(int errorClientCount) {
        this.errorClientCount = errorClientCount;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupUserId(long groupUserId) {
        this.groupUserId = groupUserId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setHomeStatus(int homeStatus) {
        this.homeStatus = homeStatus;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLeaderMobile(String leaderMobile) {
        this.leaderMobile = leaderMobile;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    public String toString() {
        // Lists every field except detail, with string values in single quotes and numbers bare.
        return "HomeBeanRespBean{" +
                "name='" + name + '\'' +
                ", background='" + background + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", geoName='" + geoName + '\'' +
                ", homeId=" + homeId +
                ", groupId=" + groupId +
                ", groupUserId=" + groupUserId +
                ", admin=" + admin +
                ", inviteName='" + inviteName + '\'' +
                ", homeStatus=" + homeStatus +
                ", role=" + role +
                ", controlMode='" + controlMode + '\'' +
                ", leaderName='" + leaderName + '\'' +
                ", leaderMobile='" + leaderMobile + '\'' +
                ", power=" + power +
                ", clientCount=" + clientCount +
                ", errorClientCount=" + errorClientCount +
                '}';
    }
}
