package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * One page of members/clerks (list) and the total.
 */
public class VipBoModel implements Serializable {
    private List<VipBo> list;
    private int total;

    public List<VipBo> getList() {
        return list;
    }

    public void setList(List<VipBo> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
