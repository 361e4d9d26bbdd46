package com.teldatro.model.membership;

import java.io.Serializable;

/**
 * One stop of a person's trajectory: the store (depId, name) and when the person was seen there.
 */
public class TravelModel implements Serializable {

    private Integer depId;
    private String name;
    private String createTime;

    public Integer getDepId() {
        return depId;
    }

    public void setDepId(Integer depId) {
        this.depId = depId;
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
}
