package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.teldatro.model.ungroup.User;

/**
 * A subtask of a task being created: taskName, remark, startTime and endTime (epoch milliseconds as
 * text), isAtAll (1: all executors) and its executors, as users (executorsUser, for the screen) and
 * as ids (executors, what is sent).
 */
public class TaskChild implements Serializable {
    private String taskName;
    private String remark;
    private String startTime;
    private String endTime;
    private Integer isAtAll;
    private List<User> executorsUser = new ArrayList<>();
    private List<Integer> executors;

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

    public Integer getIsAtAll() {
        return isAtAll;
    }

    public void setIsAtAll(Integer isAtAll) {
        this.isAtAll = isAtAll;
    }

    public List<User> getExecutorsUser() {
        return executorsUser;
    }

    public void setExecutorsUser(List<User> executorsUser) {
        this.executorsUser = executorsUser;
    }

    public List<Integer> getExecutors() {
        return executors;
    }

    public void setExecutors(List<Integer> executors) {
        this.executors = executors;
    }
}
