package com.teldatro.model.calendar;

import java.io.Serializable;

/**
 * The repeat rule of a periodic task's template: createTaskType (0 daily...), cron (the weekdays or
 * month days, space separated) and the period it runs in (startTime, endTime, epoch millis).
 */
public class TaskTemplateDetailInfo implements Serializable {

    private int createTaskType;
    private String cron;
    private long startTime;
    private long endTime;

    public int getCreateTaskType() {
        return createTaskType;
    }

    public void setCreateTaskType(int createTaskType) {
        this.createTaskType = createTaskType;
    }

    public String getCron() {
        return cron;
    }

    public void setCron(String cron) {
        this.cron = cron;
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
}
