package com.teldatro.model.membership;

/** The reception booking push settings: isOpen, openVibrate and openVoice (1 on). */
public class MemberShipReceptionBookPushBean {

    private int isOpen;
    private int openVibrate;
    private int openVoice;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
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
}
