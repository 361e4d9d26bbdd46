/*
 * Event carrying one boolean flag, isFromRefresh, which either constructor or the setter can set.
 */
package com.dallalix.teldatro.event;

/**
 * event to get privileges success
 */
public class GetPrivilegesSuccessEvent {
    private boolean isFromRefresh;

    /**
     * Leaves isFromRefresh at Java's default of false.
     */
    public GetPrivilegesSuccessEvent() {

    }

    public GetPrivilegesSuccessEvent(boolean isFromRefresh) {
        this.isFromRefresh = isFromRefresh;
    }

    public boolean isFromRefresh() {
        return isFromRefresh;
    }

    public void setFromRefresh(boolean fromRefresh) {
        isFromRefresh = fromRefresh;
    }
}
