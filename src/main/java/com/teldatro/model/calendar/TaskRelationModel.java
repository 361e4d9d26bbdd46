package com.teldatro.model.calendar;

import java.io.Serializable;

/**
 * A task linked to another task or task template (TaskVo.taskRelations / templateRelations, and
 * the task picker's list): taskId, taskName, startTime / endTime in epoch milliseconds (null when
 * unset) and taskStatus (3 = finished). Serializable because TaskVo is.
 */
public class TaskRelationModel implements Serializable {

    private Integer taskId;
    private String taskName;
    private Long startTime;
    private Long endTime;
    private Integer taskStatus;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }
}
