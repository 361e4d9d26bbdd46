package com.teldatro.lib_contacts.data;

import java.io.Serializable;

/**
 * 角色（/teldatro-privilege/role/getRoleList 的一项）；beChecked 是选择页上的勾选状态。
 */
public class RoleEntity implements Serializable {

    private int id;
    private String roleName;
    private boolean beChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isBeChecked() {
        return beChecked;
    }

    public void setBeChecked(boolean beChecked) {
        this.beChecked = beChecked;
    }
}
