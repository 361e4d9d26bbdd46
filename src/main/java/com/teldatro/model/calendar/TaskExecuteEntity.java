/*
 * Bundles a task user's progress data, the executing TaskUsers record and a comment into one
 * object. The only constructor sets all three together, and the setters can replace them later.
 */
package com.teldatro.model.calendar;

public class TaskExecuteEntity {

    private TaskUsersVo progressData;

    private TaskUsers executor;

    private TaskCommentVo commentVo;

    /**
     * No arguments are checked, so any of the three may be null.
     */
    public TaskExecuteEntity(TaskUsersVo progressData, TaskUsers executor, TaskCommentVo commentVo) {
        this.progressData = progressData;
        this.executor = executor;
        this.commentVo = commentVo;
    }

    public TaskUsersVo getProgressData() {
        return progressData;
    }

    public void setProgressData(TaskUsersVo progressData) {
        this.progressData = progressData;
    }

    public TaskUsers getExecutor() {
        return executor;
    }

    public void setExecutor(TaskUsers executor) {
        this.executor = executor;
    }

    public TaskCommentVo getCommentVo() {
        return commentVo;
    }

    public void setCommentVo(TaskCommentVo commentVo) {
        this.commentVo = commentVo;
    }
}
