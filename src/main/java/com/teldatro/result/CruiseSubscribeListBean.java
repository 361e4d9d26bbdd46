package com.teldatro.result;

import java.io.Serializable;

/**
 * One report subscription of the list: its id, taskName, the period (startTimeStr-endTimeStr) and
 * isExpired (non-zero: overdue).
 */
public class CruiseSubscribeListBean implements Serializable {
    private Integer id;
    private String taskName;
    private String startTimeStr;
    private String endTimeStr;
    private int isExpired;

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

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }
}
