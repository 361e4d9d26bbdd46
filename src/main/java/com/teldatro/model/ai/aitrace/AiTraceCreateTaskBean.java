package com.teldatro.model.ai.aitrace;

import java.io.Serializable;

/**
 * A queue-reminder (cashier queue) AI task as created, edited and shown: taskId, taskName, the shop
 * (deptId, deptName), the scene (sceneId, sceneName, pictureArea the watched area), periodTime (the
 * weekdays, comma separated), startTime / endTime, frequency, numberLimit (people in the queue),
 * timeLimit ("n,n" waiting time), orderLimit, dayType ("1".."4"), creatorId and taskState ("2"
 * running). All values travel as text.
 */
public class AiTraceCreateTaskBean implements Serializable {

    private String taskId;
    private String taskName;
    private String deptId;
    private String deptName;
    private String sceneId;
    private String sceneName;
    private String pictureArea;
    private String periodTime;
    private String startTime;
    private String endTime;
    private String frequency;
    private String numberLimit;
    private String timeLimit;
    private String orderLimit;
    private String dayType;
    private String creatorId;
    private String taskState;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getPictureArea() {
        return pictureArea;
    }

    public void setPictureArea(String pictureArea) {
        this.pictureArea = pictureArea;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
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

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getNumberLimit() {
        return numberLimit;
    }

    public void setNumberLimit(String numberLimit) {
        this.numberLimit = numberLimit;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(String orderLimit) {
        this.orderLimit = orderLimit;
    }

    public String getDayType() {
        return dayType;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }
}
