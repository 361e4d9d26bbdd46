/*
 * Blacklist warning settings for one user: record and user ids, the on switch, flags for sound,
 * vibration and popup, and the sound choice. All values are stored as given with no checks.
 */
package com.teldatro.model.membership;

/**
 * @Description : 黑名单预警设置
 */

public class BlackRemindModel {
    private int id;//    Id
    private int userId;//    用户id
    private int isOpen;//    开启预警 0 关闭 1 开启页面上
    /**
     * These three are int flags, 0 until set; no range is enforced.
     */
    private int openVoice;//记录是否在开启声音的情况下,打开软件
    private int openVibrate;//记录是否在开启震动的情况下,打开软件
    private int openPopupWindow;//记录是否在开启弹窗的情况下,打开软件
    /**
     * Typed as Object, so getIsPlay returns whatever was stored and callers must check its type
     * before reading the 1 or 2 code. It is null until set.
     */
    private Object isPlay;//    是否发出声音 1不播放语音 2播放语音
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOpenVoice() {
        return openVoice;
    }

    public void setOpenVoice(int openVoice) {
        this.openVoice = openVoice;
    }

    public int getOpenVibrate() {
        return openVibrate;
    }

    public void setOpenVibrate(int openVibrate) {
        this.openVibrate = openVibrate;
    }

    public int getOpenPopupWindow() {
        return openPopupWindow;
    }

    public void setOpenPopupWindow(int openPopupWindow) {
        this.openPopupWindow = openPopupWindow;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public Object getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(Object isPlay) {
        this.isPlay = isPlay;
    }


}
