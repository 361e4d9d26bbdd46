/*
 * Mutable value object for a snapshot sign-in action: an integer action type plus an optional
 * device id, sign id and picture-id string. The constructors form a chain, and each one adds one
 * more field in the order deviceId, signId, picIds. Fields that are not passed stay null. Only the
 * no-argument constructor leaves actionType at 0.
 */
package com.dallalix.teldatro.event;

/**
 * @ClassName SignSnapshotActionEvent
 * @Description 抓拍签到通知事件
 */
public class SignSnapshotActionEvent {

    private int actionType = 0;

    private String deviceId;
    private String signId;
    /**
     * A single string, not a collection, so any split into several ids is left to the code that
     * builds the event and the code that reads it.
     */
    private String picIds;

    /**
     * actionType stays 0 and every string field stays null.
     */
    public SignSnapshotActionEvent() {
    }

    public SignSnapshotActionEvent(int actionType) {
        this.actionType = actionType;
    }

    public SignSnapshotActionEvent(int actionType, String deviceId) {
        this.actionType = actionType;
        this.deviceId = deviceId;
    }

    public SignSnapshotActionEvent(int actionType, String deviceId, String signId) {
        this.actionType = actionType;
        this.deviceId = deviceId;
        this.signId = signId;
    }

    public SignSnapshotActionEvent(int actionType, String deviceId, String signId, String picIds) {
        this.actionType = actionType;
        this.deviceId = deviceId;
        this.signId = signId;
        this.picIds = picIds;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getPicIds() {
        return picIds;
    }

    public void setPicIds(String picIds) {
        this.picIds = picIds;
    }
}
