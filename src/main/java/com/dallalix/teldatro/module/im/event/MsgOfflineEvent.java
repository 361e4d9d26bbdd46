/*
 * Event carrying an OffLineMsgCache and an isConfirm flag, both changeable through setters. The
 * three constructors give an empty event, a cache alone, or a cache with the flag; when they are
 * not passed in, isConfirm defaults to false and the cache to null.
 */
package com.dallalix.teldatro.module.im.event;

import com.teldatro.dblib.database.model.OffLineMsgCache;

/**
 * 收到离线消息
 */

public class MsgOfflineEvent {

    private OffLineMsgCache offLineMsgCache;
    private boolean isConfirm;

    public MsgOfflineEvent(){}

    public MsgOfflineEvent(OffLineMsgCache offLineMsgCache) {
        this.offLineMsgCache = offLineMsgCache;
    }

    public MsgOfflineEvent(OffLineMsgCache offLineMsgCache,boolean isConfirm) {
        this.offLineMsgCache = offLineMsgCache;
        this.isConfirm = isConfirm;
    }

    public OffLineMsgCache getOffLineMsgCache() {
        return offLineMsgCache;
    }

    public void setOffLineMsgCache(OffLineMsgCache offLineMsgCache) {
        this.offLineMsgCache = offLineMsgCache;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }
}
