package com.teldatro.model.scheduling;

import java.io.Serializable;
import java.util.List;

/**
 * An attendance group (考勤组) as the scheduling screens read and edit it: id, groupName, the shop
 * (depId, depName), shiftType (0 fixed, 1 by cycle, 2 flexible), the week plan of a fixed group
 * (groupWeeks), the shift templates and cycles of a cycle group (shiftTemplates, shiftGroupCycleVos),
 * the flexible times (startTime, endTime, workTime in hours), the members (shiftUsers) and managers
 * (director), and the holiday rule (isFestival 1 on; festivalState lists "1" Saturday, "2" Sunday,
 * "0" holidays). Serializable: passed to the edit screen.
 */
public class AttendanceGroupDetailBean implements Serializable {

    private Integer id;
    private String groupName;
    private Integer depId;
    private String depName;
    private Integer shiftType;
    private List<GroupWeeksBean> groupWeeks;
    private List<ShiftDetailBean> shiftTemplates;
    private List<GroupCycleBean> shiftGroupCycleVos;
    private String startTime;
    private String endTime;
    private Integer workTime;
    private List<ShiftUserBean> shiftUsers;
    private List<ShiftUserBean> director;
    private Integer isFestival;
    private String festivalState;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getDepId() {
        return depId;
    }

    public void setDepId(Integer depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public Integer getShiftType() {
        return shiftType;
    }

    public void setShiftType(Integer shiftType) {
        this.shiftType = shiftType;
    }

    public List<GroupWeeksBean> getGroupWeeks() {
        return groupWeeks;
    }

    public void setGroupWeeks(List<GroupWeeksBean> groupWeeks) {
        this.groupWeeks = groupWeeks;
    }

    public List<ShiftDetailBean> getShiftTemplates() {
        return shiftTemplates;
    }

    public void setShiftTemplates(List<ShiftDetailBean> shiftTemplates) {
        this.shiftTemplates = shiftTemplates;
    }

    public List<GroupCycleBean> getShiftGroupCycleVos() {
        return shiftGroupCycleVos;
    }

    public void setShiftGroupCycleVos(List<GroupCycleBean> shiftGroupCycleVos) {
        this.shiftGroupCycleVos = shiftGroupCycleVos;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Integer workTime) {
        this.workTime = workTime;
    }

    public List<ShiftUserBean> getShiftUsers() {
        return shiftUsers;
    }

    public void setShiftUsers(List<ShiftUserBean> shiftUsers) {
        this.shiftUsers = shiftUsers;
    }

    public List<ShiftUserBean> getDirector() {
        return director;
    }

    public void setDirector(List<ShiftUserBean> director) {
        this.director = director;
    }

    public Integer getIsFestival() {
        return isFestival;
    }

    public void setIsFestival(Integer isFestival) {
        this.isFestival = isFestival;
    }

    public String getFestivalState() {
        return festivalState;
    }

    public void setFestivalState(String festivalState) {
        this.festivalState = festivalState;
    }

    public static class ShiftUserBean implements Serializable {

        private Integer id;
        private String userName;
        private String showName;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
