/*
 * Data holder for an identity string, a sender name and a list of ListToUserBean entries, each
 * exposed through a getter and a setter.
 */
package com.dallalix.teldatro.module.im.model;

import java.util.List;

public class IpcExtra {

    private String identity;

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }
    private String fromUserName;
    private List<ListToUserBean> list;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public List<ListToUserBean> getList() {
        return list;
    }

    public void setList(List<ListToUserBean> list) {
        this.list = list;
    }
}
