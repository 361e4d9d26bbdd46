/*
 * Message that carries a view index together with either a list of users or an at-all flag. The
 * list constructor leaves isAtAll false. The flag constructor leaves users null, so a receiver
 * must handle a null list. Both constructors overwrite the 0 default of requestViewIndex.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.User;

import java.util.List;

/**
 * @ClassName WorkCircleSubViewContactEvent
 * @Description 首页工作圈子试图获取主视图联系人数据
 */
public class WorkCircleSubViewContactEvent {
    /**
     * 请求分页的view
     */
    private int requestViewIndex = 0 ;

    /**
     * 请求得到的联系人数据
     */
    private List<User> users;

    private boolean isAtAll ;

    public WorkCircleSubViewContactEvent(int requestViewIndex, List<User> users) {
        this.requestViewIndex = requestViewIndex;

        this.users = users;
    }

    public WorkCircleSubViewContactEvent(int requestViewIndex,boolean isAtAll){
        this.requestViewIndex = requestViewIndex;

        this.isAtAll = isAtAll;
    }

    public boolean isAtAll() {
        return isAtAll;
    }

    public void setAtAll(boolean atAll) {
        isAtAll = atAll;
    }

    public int getRequestViewIndex() {
        return requestViewIndex;
    }

    public void setRequestViewIndex(int requestViewIndex) {
        this.requestViewIndex = requestViewIndex;
    }

    /**
     * Returns the stored reference itself, so changes made through it also change the event's
     * list.
     */
    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
