package com.teldatro.model.smartworkshop;

import java.util.List;

/**
 * A service order of a workshop station (getStationDetail, the create-order reply, a push's content):
 * id (0 when the station has no running order), the station (locationId) and shop (depId, depName),
 * the car (license), enterTime / leaveTime / stayTime, videoId (the station camera), the serving
 * staff (users: userId, userName, isSign 1 signed) and the station's past orders (historyServers,
 * shown by their license).
 */
public class StationDetailBean {

    private int id;
    private int locationId;
    private int depId;
    private String depName;
    private String license;
    private String enterTime;
    private String leaveTime;
    private String stayTime;
    private int videoId;
    private List<UserBean> users;
    private List<StationDetailBean> historyServers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }

    public List<StationDetailBean> getHistoryServers() {
        return historyServers;
    }

    public void setHistoryServers(List<StationDetailBean> historyServers) {
        this.historyServers = historyServers;
    }

    public static class UserBean {

        private int userId;
        private String userName;
        private int isSign;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }
    }
}
