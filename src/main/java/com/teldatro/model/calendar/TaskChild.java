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

    // Taken from the parent task when a task with child tasks is sent.
    private Integer creatorId;
    private Integer enterpriseId;
    private Integer isPeriod;
    private Integer importance;
    private Integer isAtAllz;
    private List<Integer> inspectorIds;

    public Integer getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Integer creatorId) {
        this.creatorId = creatorId;
    }

    public Integer getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Integer enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Integer getIsPeriod() {
        return isPeriod;
    }

    public void setIsPeriod(Integer isPeriod) {
        this.isPeriod = isPeriod;
    }

    public Integer getImportance() {
        return importance;
    }

    public void setImportance(Integer importance) {
        this.importance = importance;
    }

    public Integer getIsAtAllz() {
        return isAtAllz;
    }

    public void setIsAtAllz(Integer isAtAllz) {
        this.isAtAllz = isAtAllz;
    }

    public List<Integer> getInspectorIds() {
        return inspectorIds;
    }

    public void setInspectorIds(List<Integer> inspectorIds) {
        this.inspectorIds = inspectorIds;
    }

    /** The executors of a subtask as the task overview returns them (one row per user). */
    private List<TaskUsersVo> taskUsersList;

    public List<TaskUsersVo> getTaskUsersList() {
        return taskUsersList;
    }

    public void setTaskUsersList(List<TaskUsersVo> taskUsersList) {
        this.taskUsersList = taskUsersList;
    }
}
