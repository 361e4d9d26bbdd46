package com.teldatro.model.aicheck;

import java.io.Serializable;
import java.util.List;

/**
 * An AI check task: id, taskName, the shop (deptId, deptName), the preset point (presetName),
 * robotId, the checkers (checkerList), the period (startTime, endTime "yyyy-MM-ddT..."), frequency (0
 * by interval, otherwise by weekdays) with taskDays, executionTime, isProcessing (0 stopped), the
 * person notified (userIds, showName) and whether it is ticked in the list (selected).
 */
public class CheckTaskBean implements Serializable {

    private Integer id;
    private String taskName;
    private Integer deptId;
    private String deptName;
    private String presetName;
    private Integer robotId;
    private List<AiRobotDetailBean> checkerList;
    private String startTime;
    private String endTime;
    private int frequency;
    private String taskDays;
    private String executionTime;
    private int isProcessing;
    private String userIds;
    private String showName;
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public Integer getRobotId() {
        return robotId;
    }

    public void setRobotId(Integer robotId) {
        this.robotId = robotId;
    }

    public List<AiRobotDetailBean> getCheckerList() {
        return checkerList;
    }

    public void setCheckerList(List<AiRobotDetailBean> checkerList) {
        this.checkerList = checkerList;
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

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getTaskDays() {
        return taskDays;
    }

    public void setTaskDays(String taskDays) {
        this.taskDays = taskDays;
    }

    public String getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }

    public int getIsProcessing() {
        return isProcessing;
    }

    public void setIsProcessing(int isProcessing) {
        this.isProcessing = isProcessing;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
