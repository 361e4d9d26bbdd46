package com.teldatro.model.aicheck;

/**
 * One row of the global recognition settings as sent back: the check item (dbViewShopId, name) and
 * its chosen status (1/0 for a switch, else the chosen colour's id).
 */
public class SaveOverallBean {

    private Integer dbViewShopId;
    private String name;
    private int status;

    public Integer getDbViewShopId() {
        return dbViewShopId;
    }

    public void setDbViewShopId(Integer dbViewShopId) {
        this.dbViewShopId = dbViewShopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
