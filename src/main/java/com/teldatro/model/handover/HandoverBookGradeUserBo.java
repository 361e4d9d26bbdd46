package com.teldatro.model.handover;

import java.io.Serializable;
import java.util.Date;

/**
 * A like (grade) on a work-circle post (gradeUsers of HandoverBookBo): id (-1 for one the app adds
 * locally), grade (1 liked), createTime and the user (userId, userName, userPicture,
 * userShortName). The 7-argument constructor follows this order.
 */
public class HandoverBookGradeUserBo implements Serializable {

    private Integer id;
    private Integer grade;
    private Date createTime;
    private Integer userId;
    private String userName;
    private String userPicture;
    private String userShortName;

    public HandoverBookGradeUserBo() {
    }

    public HandoverBookGradeUserBo(Integer id, Integer grade, Date createTime, Integer userId, String userName,
                                   String userPicture, String userShortName) {
        this.id = id;
        this.grade = grade;
        this.createTime = createTime;
        this.userId = userId;
        this.userName = userName;
        this.userPicture = userPicture;
        this.userShortName = userShortName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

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

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public String getUserShortName() {
        return userShortName;
    }

    public void setUserShortName(String userShortName) {
        this.userShortName = userShortName;
    }
}
