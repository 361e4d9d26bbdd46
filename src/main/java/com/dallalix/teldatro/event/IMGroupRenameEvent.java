/*
 * Mutable holder that pairs an identifier string with a flag asking for the group members to be
 * refreshed. Both fields are public and are written directly.
 */
package com.dallalix.teldatro.event;

/**
 * 组名发生改变事件
 *
 */
public class IMGroupRenameEvent {

    public String identify = "";

    public boolean isForceRefreshGroupMembers = false;

    public IMGroupRenameEvent(String identify, boolean isForceRefreshGroupMembers) {
        this.identify = identify;
        this.isForceRefreshGroupMembers = isForceRefreshGroupMembers;
    }
}
