package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/** A page of a blacklisted face's travel (locus) records. */
public class BlacklistTravelDetailsJsonModel implements Serializable {

    private List<BlacklistTravelDetailsModel> list;

    public List<BlacklistTravelDetailsModel> getList() {
        return list;
    }

    public void setList(List<BlacklistTravelDetailsModel> list) {
        this.list = list;
    }
}
