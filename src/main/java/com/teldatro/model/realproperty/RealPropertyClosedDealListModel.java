package com.teldatro.model.realproperty;

import java.io.Serializable;

/**
 * One closed deal of the list: the customer (imageUrl, name), when it closed (createTime) and the
 * consultant it belongs to (belongers).
 */
public class RealPropertyClosedDealListModel implements Serializable {
    private String imageUrl;
    private String name;
    private String createTime;
    private BelongModel belongers;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public BelongModel getBelongers() {
        return belongers;
    }

    public void setBelongers(BelongModel belongers) {
        this.belongers = belongers;
    }
}
