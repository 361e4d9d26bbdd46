package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A post (岗位) of the enterprise with its own name (enterpriseTypeRole of MyInfoData, cached as
 * ENTERPRISE_ROLE_LIST): roleId (2 store manager, 3 supervisor, 4 area manager) and name (the
 * enterprise's title for it).
 */
public class EnterpriseTypeRole implements Serializable {

    private Integer roleId;
    private String name;

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
