/*
 * Event holder for a single IpcEntity, set at construction and replaceable afterwards; it carries
 * no other data.
 */
package com.dallalix.teldatro.module.im.event;

import com.teldatro.model.conversation.IpcEntity;

public class CloseIpcEvent {
    private IpcEntity ipcEntity;

    public CloseIpcEvent(IpcEntity ipcEntity) {
        this.ipcEntity = ipcEntity;
    }

    public IpcEntity getIpcEntity() {
        return ipcEntity;
    }

    public void setIpcEntity(IpcEntity ipcEntity) {
        this.ipcEntity = ipcEntity;
    }
}
