package com.teldatro.model.ungroup;

import java.util.List;

/**
 * One privilege (menu / function right) of the current user, from getPrivileges (cached by
 * AppDataAttach) or a role's privilege tree (getRolePrivilegesByRoleId: menus, each with nested
 * children). privilegeName is the key code checked everywhere (e.g. "SHOP_MANAGE", "AI_CHAT"),
 * privilegeDesc its display name, createTime when it was added (the CRM grid marks ones newer than
 * half a year). The statistics code also builds one from a StatisticModuleNameId (id = pageId,
 * privilegeName = pageName).
 */
public class Privileges {

    private int id;
    private String privilegeName;
    private String privilegeDesc;
    private String createTime;
    private List<Privileges> menus;
    private List<Privileges> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<Privileges> getMenus() {
        return menus;
    }

    public void setMenus(List<Privileges> menus) {
        this.menus = menus;
    }

    public List<Privileges> getChildren() {
        return children;
    }

    public void setChildren(List<Privileges> children) {
        this.children = children;
    }
}
