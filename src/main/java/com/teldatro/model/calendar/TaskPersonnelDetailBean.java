package com.teldatro.model.calendar;

/**
 * A task of a person in the task summary: taskName, the period (startTime, endTime, epoch millis),
 * taskStatus (index into the status texts; 3 done) and isExpired (1 overdue).
 */
public class TaskPersonnelDetailBean {

    private String taskName;
    private long startTime;
    private long endTime;
    private int taskStatus;
    private int isExpired;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }
}
