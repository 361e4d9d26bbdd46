package com.teldatro.train.liveate.model.live;

/**
 * A live room as the room list gives it, and the audience members it reports.
 */
public class RoomInfo {
    public String roomID;

    /**
     * One viewer of a room: the room user id, the shown name and the avatar url.
     */
    public static class Audience {
        public String userID;
        public String userName;
        public String userAvatar;
    }
}
