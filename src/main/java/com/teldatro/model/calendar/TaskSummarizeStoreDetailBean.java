package com.teldatro.model.calendar;

/**
 * A task of a shop in the task summary: taskName, the period (startTime, endTime, epoch millis),
 * taskDepStatus (index into the status texts; 3 done) and isExpired (1 overdue).
 */
public class TaskSummarizeStoreDetailBean {

    private String taskName;
    private long startTime;
    private long endTime;
    private int taskDepStatus;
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

    public int getTaskDepStatus() {
        return taskDepStatus;
    }

    public void setTaskDepStatus(int taskDepStatus) {
        this.taskDepStatus = taskDepStatus;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }
}
