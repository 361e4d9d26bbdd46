/*
 * Wraps one list of RealPropertyAllCustomerModel. The list is null until setList is called and is
 * returned as stored.
 */
package com.teldatro.model.realproperty;

import java.util.List;

/**
 * 全部客户
 */
public class RealPropertyAllCustomerListModel {
    private List<RealPropertyAllCustomerModel> list;

    public List<RealPropertyAllCustomerModel> getList() {
        return list;
    }

    public void setList(List<RealPropertyAllCustomerModel> list) {
        this.list = list;
    }
}
