package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * One page of reception-desk customers (list).
 */
public class CustomerBean implements Serializable {
    private List<Customer> list;

    public List<Customer> getList() {
        return list;
    }

    public void setList(List<Customer> list) {
        this.list = list;
    }
}
