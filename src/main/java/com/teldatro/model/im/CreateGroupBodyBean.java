/*
 * Request body for creating an IM group: a source code, the group avatar and the member list, all
 * stored as given with no checks.
 */
package com.teldatro.model.im;

import java.util.List;

/**
 * Description : 创建IM群接口的请求参数bean
 */
public class CreateGroupBodyBean {
    private int source;

    //群头像
    private String portrait;

    private List<ImUser> users;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * The accessors are named ImUserList while the field itself is users.
     */
    public List<ImUser> getImUserList() {
        return users;
    }

    public void setImUserList(List<ImUser> users) {
        this.users = users;
    }
}
