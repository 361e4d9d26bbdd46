package com.teldatro.result;

import java.io.Serializable;

/**
 * An organisation node of the contacts tree: id, pid (the parent), name, otype (0 a company
 * organisation), parent (it has children; read as isParent), userOrganizeCount (its people) and
 * totalCount.
 */
public class ContactOrgObj implements Serializable {

    private String id;
    private String pid;
    private String name;
    private int otype;
    private boolean parent;
    private int userOrganizeCount;
    private int totalCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public boolean isParent() {
        return parent;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public int getUserOrganizeCount() {
        return userOrganizeCount;
    }

    public void setUserOrganizeCount(int userOrganizeCount) {
        this.userOrganizeCount = userOrganizeCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
