package com.teldatro.model.filemanage;

import java.io.Serializable;

/**
 * How many people hold one file-manager role on a folder: roleId (1 see, 2 upload, 3 manage) and
 * total.
 */
public class FileRoleCountsBean implements Serializable {
    private int roleId;
    private int total;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
