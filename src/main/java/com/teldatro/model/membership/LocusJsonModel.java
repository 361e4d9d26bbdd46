package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a blacklisted person's track (list).
 */
public class LocusJsonModel implements Serializable {
    private List<LocusModel> list;

    public List<LocusModel> getList() {
        return list;
    }

    public void setList(List<LocusModel> list) {
        this.list = list;
    }
}
