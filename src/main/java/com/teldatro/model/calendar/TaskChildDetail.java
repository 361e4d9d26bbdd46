package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * One sub-task of a task (TaskVo.subTaskDetail): its name, description (remark), deadline (endTime,
 * ms), whether it is overdue (isExpired 1) and its executors (taskUsersList).
 */
public class TaskChildDetail implements Serializable {

    private String taskName;
    private String remark;
    private Long endTime;
    private Integer isExpired;
    private List<TaskUsersVo> taskUsersList;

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

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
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
}
