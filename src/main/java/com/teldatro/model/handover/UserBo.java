package com.teldatro.model.handover;

import com.teldatro.model.ungroup.User;
import java.io.Serializable;

/**
 * A user as handover books and work circles list them (readers, graders, repliers): id is the
 * record id, userId the user, picture the avatar.
 */
public class UserBo implements Serializable {

    private Integer id;
    private Integer userId;
    private String userName;
    private String showName;
    private String shortName;
    private String picture;
    private String employeeNumber;

    public UserBo() {
    }

    /**
     * The same user as a UserBo: the user's id becomes userId and the thumbnail the picture.
     */
    public UserBo(User user) {
        if (user != null) {
            this.userId = user.id;
            this.userName = user.userName;
            this.showName = user.showName;
            this.shortName = user.shortName;
            this.picture = user.thumbUrl;
            this.employeeNumber = user.getEmployeeNumber();
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }
}
