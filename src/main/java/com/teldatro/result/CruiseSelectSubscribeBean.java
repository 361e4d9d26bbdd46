package com.teldatro.result;

import java.io.Serializable;
import java.util.List;
import com.teldatro.model.ungroup.User;

/**
 * One report subscription opened for editing: taskType, taskName, the receivers (userIds, "isAtAll"
 * for everyone, with userBoList), the shops (deptIds, "isAtAll" for all, deptNames) and the period
 * (startTime, endTime).
 */
public class CruiseSelectSubscribeBean implements Serializable {
    private int taskType;
    private String taskName;
    private String userIds;
    private List<User> userBoList;
    private String deptIds;
    private String deptNames;
    private String startTime;
    private String endTime;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public List<User> getUserBoList() {
        return userBoList;
    }

    public void setUserBoList(List<User> userBoList) {
        this.userBoList = userBoList;
    }

    public String getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    public String getDeptNames() {
        return deptNames;
    }

    public void setDeptNames(String deptNames) {
        this.deptNames = deptNames;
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
}
