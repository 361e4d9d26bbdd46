/*
 * Extends TaskComment with display data for one comment: the commenter's name and picture, text
 * describing a status change, the task day, reminder text and an at-all flag. It adds no
 * behaviour; every field is set and read through its accessors.
 */
package com.teldatro.model.calendar;

import java.io.Serializable;

public class TaskCommentVo extends TaskComment implements Serializable{


    private static final long serialVersionUID = -2519057970577974719L;
    private String userPicture;

    private String userName;

    private String statusChangeContent;

    private String taskDay;

    private String reminders;

    /**
     * This starts at 0 rather than null, so a comment built without setting it reads 0. Passing
     * null to setIsAtAll still makes it null.
     */
    private Integer isAtAll = 0;

    public Integer getIsAtAll() {
        return isAtAll;
    }

    public void setIsAtAll(Integer isAtAll) {
        this.isAtAll = isAtAll;
    }

    public String getReminders() {
        return reminders;
    }

    public void setReminders(String reminders) {
        this.reminders = reminders;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStatusChangeContent() {
        return statusChangeContent;
    }

    public void setStatusChangeContent(String statusChangeContent) {
        this.statusChangeContent = statusChangeContent;
    }

    public String getTaskDay() {
        return taskDay;
    }

    public void setTaskDay(String taskDay) {
        this.taskDay = taskDay;
    }


}
