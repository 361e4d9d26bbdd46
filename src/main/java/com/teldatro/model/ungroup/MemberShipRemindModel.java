/*
 * Stores a user's reminder settings as int switches plus a customize-time string, without
 * interpreting any value, so each getter returns what was last set. The four-argument constructor
 * fills only isOpen, openPopupWindow, openVibrate and openVoice, leaving id, userId, openShift and
 * openCustomize at 0 and customizeTime null.
 */
package com.teldatro.model.ungroup;

public class MemberShipRemindModel {
    private int openCustomize;
    /**
     * A String, so its time format is set by the producer and not checked here.
     */
    private String customizeTime;
    private int openShift;
    private int id;
    private int openPopupWindow;
    private int isOpen;
    private int openVibrate;
    private int openVoice;
    private int userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getOpenPopupWindow() {
        return openPopupWindow;
    }

    public void setOpenPopupWindow(int openPopupWindow) {
        this.openPopupWindow = openPopupWindow;
    }

    public int getOpenVibrate() {
        return openVibrate;
    }

    public void setOpenVibrate(int openVibrate) {
        this.openVibrate = openVibrate;
    }

    public int getOpenVoice() {
        return openVoice;
    }

    public void setOpenVoice(int openVoice) {
        this.openVoice = openVoice;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Leaves every int switch at 0 and customizeTime null.
     */
    public MemberShipRemindModel() {

    }

    /**
     * Parameters run isOpen, openPopupWindow, openVibrate, openVoice; because all four are int,
     * swapping two arguments compiles without error and stores the wrong switch.
     */
    public MemberShipRemindModel(int isOpen,int openPopupWindow, int openVibrate,int openVoice) {
        this.isOpen = isOpen;
        this.openPopupWindow = openPopupWindow;
        this.openVibrate = openVibrate;
        this.openVoice = openVoice;
    }

    public int getOpenShift() {
        return openShift;
    }

    public void setOpenShift(int openShift) {
        this.openShift = openShift;
    }

    public int getOpenCustomize() {
        return openCustomize;
    }

    public void setOpenCustomize(int openCustomize) {
        this.openCustomize = openCustomize;
    }

    public String getCustomizeTime() {
        return customizeTime;
    }

    public void setCustomizeTime(String customizeTime) {
        this.customizeTime = customizeTime;
    }
}
