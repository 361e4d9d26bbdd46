package com.teldatro.api.gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of items: the rows (under "data" or "list", as the endpoint names them) and the total.
 */
public class BaseNetListData<T> {
    private ArrayList<T> data;
    private List<T> list;
    private int total;

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? null : new ArrayList<>(data);
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
