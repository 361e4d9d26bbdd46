package com.teldatro.model.membership;

import java.util.List;

/** A page of a member's reception history (getCustomerByPage): total and the visits (list, each a VipBo). */
public class ReceptionModel {

    private Integer total;
    private List<VipBo> list;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<VipBo> getList() {
        return list;
    }

    public void setList(List<VipBo> list) {
        this.list = list;
    }
}
