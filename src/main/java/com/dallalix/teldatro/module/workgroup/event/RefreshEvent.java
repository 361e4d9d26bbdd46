/*
 * Mutable event that carries a single refresh flag, false until setRefresh is called.
 */
package com.dallalix.teldatro.module.workgroup.event;

public class RefreshEvent {
    boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
