package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A user whose sign-up still waits for approval (the privilege management list): id, showName,
 * phone, fromUserName (who invited them) and createTime.
 */
public class UncheckedSignUsers implements Serializable {

    private Integer id;
    private String showName;
    private String phone;
    private String fromUserName;
    private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
