package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A subtask as a task's detail lists it (TaskVo.subTaskDetail): taskName, remark, endTime (epoch
 * milliseconds as text, as TaskChild sends it), isExpired (1 when overdue) and the executors with
 * their status (taskUsersList).
 */
public class TaskChildDetail implements Serializable {
    private String taskName;
    private String remark;
    private String endTime;
    private Integer isExpired;
    private List<TaskUsersVo> taskUsersList = new ArrayList<>();

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    public List<TaskUsersVo> getTaskUsersList() {
        return taskUsersList;
    }

    public void setTaskUsersList(List<TaskUsersVo> taskUsersList) {
        this.taskUsersList = taskUsersList;
    }

    // Start and whole-company executor flag of a child task, as the detail returns them.
    private String startTime;
    private Integer isAtAll;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getIsAtAll() {
        return isAtAll;
    }

    public void setIsAtAll(Integer isAtAll) {
        this.isAtAll = isAtAll;
    }
}
