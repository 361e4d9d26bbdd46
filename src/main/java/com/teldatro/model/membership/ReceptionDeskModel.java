package com.teldatro.model.membership;

import java.util.List;

/** A page of reception-desk customers: total and the customers (list). */
public class ReceptionDeskModel {

    private int total;
    private List<Customer> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Customer> getList() {
        return list;
    }

    public void setList(List<Customer> list) {
        this.list = list;
    }
}
