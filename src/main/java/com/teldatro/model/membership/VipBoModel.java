package com.teldatro.model.membership;

import java.util.List;

/** A page of members (the clerk / doubtful-clerk lists): total and the members (list). */
public class VipBoModel {

    private int total;
    private List<VipBo> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VipBo> getList() {
        return list;
    }

    public void setList(List<VipBo> list) {
        this.list = list;
    }
}
