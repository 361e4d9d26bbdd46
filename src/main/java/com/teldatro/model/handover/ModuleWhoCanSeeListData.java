/*
 * Serializable carrier for the same three user lists held on HandoverBookMoudle: who can see,
 * which roles can see and who gets reminders. Unlike that class, the getters here return each
 * stored list as is, null included, without creating an empty one.
 */
package com.teldatro.model.handover;

import java.io.Serializable;
import java.util.List;

public class ModuleWhoCanSeeListData implements Serializable{

    private List<UserBo> whoCanSeeList;
    private List<UserBo> roleCanSeeList;
    private List<UserBo> remindSeeList;

    public List<UserBo> getWhoCanSeeList() {
        return whoCanSeeList;
    }

    public void setWhoCanSeeList(List<UserBo> whoCanSeeList) {
        this.whoCanSeeList = whoCanSeeList;
    }

    public List<UserBo> getRoleCanSeeList() {
        return roleCanSeeList;
    }

    public void setRoleCanSeeList(List<UserBo> roleCanSeeList) {
        this.roleCanSeeList = roleCanSeeList;
    }

    public List<UserBo> getRemindSeeList() {
        return remindSeeList;
    }

    public void setRemindSeeList(List<UserBo> remindSeeList) {
        this.remindSeeList = remindSeeList;
    }
}
