package com.teldatro.model.handover;

import java.io.Serializable;

/**
 * One field of the handover data summary and whether it is shown: confId, its name and open (1
 * shown, 0 hidden).
 */
public class SumDataItemConfig implements Serializable {
    private Integer confId;
    private String name;
    private Integer open;

    public Integer getConfId() {
        return confId;
    }

    public void setConfId(Integer confId) {
        this.confId = confId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOpen() {
        return open;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }
}
