package com.teldatro.model.membership;

import java.util.List;

/** A page of face pictures captured by a device (the blacklist device record): the picture urls (list). */
public class BlacklistFaceCustomerBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
