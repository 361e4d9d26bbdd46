package com.teldatro.model.handover;

import java.io.Serializable;
import java.util.Date;

/** A person reminded of a handover book: who (id, names, picture), whether (isRead 1/0) and when they read it. */
public class HandoverBookReminderBo implements Serializable {

    private Integer userId;
    private String userName;
    private String userShortName;
    private String userPicture;
    private Integer isRead;
    private Date readTime;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserShortName() {
        return userShortName;
    }

    public void setUserShortName(String userShortName) {
        this.userShortName = userShortName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Date getReadTime() {
        return readTime;
    }

    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }
}
