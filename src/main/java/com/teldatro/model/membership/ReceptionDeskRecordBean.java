package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * A reception record of a member (the reception detail's record list): id, personId (the member),
 * the receptionist (userId, userName), the shop (depName), createTime and the filled custom fields
 * (dictionaryList). Serializable: passed to the edit screen.
 */
public class ReceptionDeskRecordBean implements Serializable {

    private int id;
    private int personId;
    private Integer userId;
    private String userName;
    private String depName;
    private String createTime;
    private List<CustomerCustomInfo> dictionaryList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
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

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<CustomerCustomInfo> getDictionaryList() {
        return dictionaryList;
    }

    public void setDictionaryList(List<CustomerCustomInfo> dictionaryList) {
        this.dictionaryList = dictionaryList;
    }
}
