/*
 * Event carrying an int named trpe alongside a portrait string; the constructor sets both, and
 * each has its own getter and setter for later changes.
 */
package com.dallalix.teldatro.module.im.event;

/**
 * 更新群头像
 */

public class UpGroupPortraitEvent {

    private int trpe;
    private String portrait;

    public UpGroupPortraitEvent(int trpe, String portrait) {
        this.trpe = trpe;
        this.portrait = portrait;
    }

    public int getTrpe() {
        return trpe;
    }

    public void setTrpe(int trpe) {
        this.trpe = trpe;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
