package com.teldatro.model.smartworkshop;

import java.io.Serializable;
import java.util.List;

/**
 * A workshop service order's detail (WorkOrderDetailActivity): id, the station (locationName) and
 * shop (depName), the car (license), enterTime / leaveTime / stayTime, videoId, isStatus (the order
 * state, also given to the service list), the serving staff (users: userName, isSign 1 signed) and
 * the added services (servers).
 */
public class CreateOrderDetailBean {

    private int id;
    private String locationName;
    private String depName;
    private String license;
    private String enterTime;
    private String leaveTime;
    private String stayTime;
    private int videoId;
    private int isStatus;
    private List<UserBean> users;
    private List<AddServiceBean> servers;
    /** The station's earlier services, listed under the detail. */
    private List<StationDetailBean> historyServers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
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

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }

    public List<AddServiceBean> getServers() {
        return servers;
    }

    public void setServers(List<AddServiceBean> servers) {
        this.servers = servers;
    }

    public List<StationDetailBean> getHistoryServers() {
        return historyServers;
    }

    public void setHistoryServers(List<StationDetailBean> historyServers) {
        this.historyServers = historyServers;
    }

    public static class UserBean implements Serializable {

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
