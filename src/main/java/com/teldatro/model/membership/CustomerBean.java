package com.teldatro.model.membership;

import java.util.List;

/** A page of reception customers (report details, person management): list. */
public class CustomerBean {

    private List<Customer> list;

    public List<Customer> getList() {
        return list;
    }

    public void setList(List<Customer> list) {
        this.list = list;
    }
}
