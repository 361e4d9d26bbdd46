package com.teldatro.model.handover;

import java.io.Serializable;
import java.util.Date;

/**
 * A performer of a spotlight handover book (read / submitted / passed lists): who (id, names,
 * picture), the state reached (3 = passed), whether gold was awarded (0 not yet), and when they
 * read, submitted and passed.
 */
public class SpotLightPerformerBo implements Serializable {

    private Integer userId;
    private String userName;
    private String userShortName;
    private String userPicture;
    private Integer state;
    private Integer goldAward;
    private Date readTime;
    private Date submitTime;
    private Date passTime;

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

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getGoldAward() {
        return goldAward;
    }

    public void setGoldAward(Integer goldAward) {
        this.goldAward = goldAward;
    }

    public Date getReadTime() {
        return readTime;
    }

    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    public Date getPassTime() {
        return passTime;
    }

    public void setPassTime(Date passTime) {
        this.passTime = passTime;
    }
}
