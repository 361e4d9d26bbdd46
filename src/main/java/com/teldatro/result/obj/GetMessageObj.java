package com.teldatro.result.obj;

import com.teldatro.result.listobj.GetMessageListObj;

import java.io.Serializable;
import java.util.List;

/** The messages of one request (data) and how many there are in all (total; unread for the push list). */
public class GetMessageObj implements Serializable {

    private List<GetMessageListObj> data;
    private int total;

    public List<GetMessageListObj> getData() {
        return data;
    }

    public void setData(List<GetMessageListObj> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
