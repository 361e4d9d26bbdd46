package com.teldatro.model.calendar;

import java.io.Serializable;

/**
 * One executor of a task (TaskExecuteEntity.executor). Nothing reads its members yet: the row id,
 * the task and the user identify it.
 */
public class TaskUsers implements Serializable {

    private Integer id;
    private Integer taskId;
    private Integer userId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
