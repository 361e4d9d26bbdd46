/*
 * Models a sign-in announcement as a top-level event name and room id plus a nested DataBean
 * holding the sign-in id, time limit and message text. Every value is a string, including the
 * limit in seconds, so callers must parse it before any arithmetic. Unset fields stay null.
 */
package com.pelrinex.livescenes.model.signin;

public class PLVSignInVO {
    /**
     * 事件名，发布签到事件
     */
    private String EVENT;
    /**
     * 数据
     */
    private DataBean data;
    /**
     *房间号
     */
    private String roomId;

    public String getEVENT() {
        return EVENT;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Static, so it can be created without an outer PLVSignInVO instance; getData returns null
     * until setData supplies one.
     */
    public static class DataBean {
        /**
         * 签到id
         */
        private String checkinId;
        /**
         * 有效时间，单位：s
         */
        private String limitTime;
        /**
         * 消息文本
         */
        private String message;

        public String getCheckinId() {
            return checkinId;
        }

        public void setCheckinId(String checkinId) {
            this.checkinId = checkinId;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(String limitTime) {
            this.limitTime = limitTime;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
