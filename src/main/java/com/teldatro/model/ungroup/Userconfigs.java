package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * A user's permission configuration (getUserconfigs.action): the roles that can be given to the
 * user and the privilege tree (modules with their sub privileges). isCheck is 1 for what the user
 * has (the screens flip it and send the checked ids back, comma-joined). Roles also travel inside
 * UserLabelDetail (Serializable) and as Gson text, hence Serializable nested types.
 */
public class Userconfigs implements Serializable {

    private List<RolesBean> roles;
    private List<PrivilegesBean> privileges;

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public List<PrivilegesBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<PrivilegesBean> privileges) {
        this.privileges = privileges;
    }

    /** A role; rolePrivileges are the privileges it grants. */
    public static class RolesBean implements Serializable {

        private int id;
        private String roleName;
        private int isCheck;
        private List<RolePrivilegesBean> rolePrivileges;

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

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public List<RolePrivilegesBean> getRolePrivileges() {
            return rolePrivileges;
        }

        public void setRolePrivileges(List<RolePrivilegesBean> rolePrivileges) {
            this.rolePrivileges = rolePrivileges;
        }

        /** One privilege granted by a role. */
        public static class RolePrivilegesBean implements Serializable {

            private int privilegeId;

            public int getPrivilegeId() {
                return privilegeId;
            }

            public void setPrivilegeId(int privilegeId) {
                this.privilegeId = privilegeId;
            }
        }
    }

    /** A module privilege with its sub privileges. */
    public static class PrivilegesBean implements Serializable {

        private int id;
        private String privilegeDesc;
        private int isCheck;
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrivilegeDesc() {
            return privilegeDesc;
        }

        public void setPrivilegeDesc(String privilegeDesc) {
            this.privilegeDesc = privilegeDesc;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /** A sub privilege of a module. */
        public static class ChildrenBean implements Serializable {

            private int id;
            private String privilegeDesc;
            private int isCheck;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPrivilegeDesc() {
                return privilegeDesc;
            }

            public void setPrivilegeDesc(String privilegeDesc) {
                this.privilegeDesc = privilegeDesc;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
