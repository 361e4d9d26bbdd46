/*
 * Holds one order setting for a user: a record id, the user id and an open flag, each read and
 * written through plain accessors with no checks.
 */
package com.teldatro.model.saleorder;

public class OrderSettingBean {
    private int id;
    private int userId;
    /**
     * Starts at -1 rather than 0, so a bean whose flag was never set can be told apart from one
     * explicitly set to 0.
     */
    private int openFlag = -1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
