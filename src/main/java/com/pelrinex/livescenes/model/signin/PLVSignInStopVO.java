/*
 * Holds an event name and a room id as strings with accessor pairs; unlike the bulletin object,
 * the event name has no preset value and stays null until set.
 */
package com.pelrinex.livescenes.model.signin;

/**
 * 发布/关闭签到的回调实体类
 */
public class PLVSignInStopVO {
    /**
     * 事件名，（发布/关闭）签到事件
     */
    private String EVENT;

    /**
     * 房间号
     */
    private String roomId;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
