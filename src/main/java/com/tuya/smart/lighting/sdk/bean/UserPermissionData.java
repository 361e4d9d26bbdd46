/*
 * Holds a user's permission resources and a main account flag. Because it implements Serializable,
 * the list it holds must also be serializable when the object is written.
 */
package com.tuya.smart.lighting.sdk.bean;

import java.io.Serializable;
import java.util.List;

public class UserPermissionData implements Serializable {
    private List<UserPermissionBean> resources;
    private boolean isMainAccount;

    public List<UserPermissionBean> getResources() {
        return resources;
    }

    public void setResources(List<UserPermissionBean> resources) {
        this.resources = resources;
    }

    public boolean isMainAccount() {
        return isMainAccount;
    }

    public void setMainAccount(boolean mainAccount) {
        isMainAccount = mainAccount;
    }

}
