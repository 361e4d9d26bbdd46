package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A comment on a task (the base of TaskCommentVo): id, taskId, the author (userId), content,
 * createTime and the attached pictures (taskAttach).
 */
public class TaskComment implements Serializable {

    private Integer id;
    private Integer taskId;
    private Integer userId;
    private String content;
    private Date createTime;
    private List<TaskAttach> taskAttach;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public List<TaskAttach> getTaskAttach() {
        return taskAttach;
    }

    public void setTaskAttach(List<TaskAttach> taskAttach) {
        this.taskAttach = taskAttach;
    }
}
