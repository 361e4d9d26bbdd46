package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * A day of a blacklisted person's visits (the travel details list): createTime ("yyyy-MM-dd ..."),
 * the faces captured that day (faceCustomers) and the handling steps (lastActivityViews).
 */
public class BlacklistTravelDetailsModel implements Serializable {

    private String createTime;
    private List<BlackListModel> faceCustomers;
    private List<BlacklistProcessModel> lastActivityViews;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<BlackListModel> getFaceCustomers() {
        return faceCustomers;
    }

    public void setFaceCustomers(List<BlackListModel> faceCustomers) {
        this.faceCustomers = faceCustomers;
    }

    public List<BlacklistProcessModel> getLastActivityViews() {
        return lastActivityViews;
    }

    public void setLastActivityViews(List<BlacklistProcessModel> lastActivityViews) {
        this.lastActivityViews = lastActivityViews;
    }
}
