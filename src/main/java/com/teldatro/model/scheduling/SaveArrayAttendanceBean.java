package com.teldatro.model.scheduling;

import java.util.List;

/**
 * Payload for saving a shift-rota (shiftType 1) or flexible (shiftType 2) attendance group, sent as
 * JSON. The rota type sends its shift templates as "4,9," and one cycle; the flexible type sends
 * start/end time, the work time in hours and the holiday settings as SaveFixAttendanceBean does.
 */
public class SaveArrayAttendanceBean {

    private String groupName;
    private int shiftType;
    private String depId;
    private String templateIds;
    private List<GroupCycleBean> shiftGroupCycleVos;
    private String startTime;
    private String endTime;
    private Integer workTime;
    private int isFestival;
    private String festivalState;
    private Integer id;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getShiftType() {
        return shiftType;
    }

    public void setShiftType(int shiftType) {
        this.shiftType = shiftType;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getTemplateIds() {
        return templateIds;
    }

    public void setTemplateIds(String templateIds) {
        this.templateIds = templateIds;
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

    public int getIsFestival() {
        return isFestival;
    }

    public void setIsFestival(int isFestival) {
        this.isFestival = isFestival;
    }

    public String getFestivalState() {
        return festivalState;
    }

    public void setFestivalState(String festivalState) {
        this.festivalState = festivalState;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
