package com.dallalix.teldatro.event;

/**
 * event to tell us request permission success
 */
public class PermissionRequestSuccessEvent {
    /**
     * like Manifest.permission.CAMERA
     */
    public String permissionName;

    /**
     * The permission name is stored unchecked and may be null.
     */
    public PermissionRequestSuccessEvent(String permissionName) {
        this.permissionName = permissionName;
    }
}
