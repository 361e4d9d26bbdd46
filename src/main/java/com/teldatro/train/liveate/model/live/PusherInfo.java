package com.teldatro.train.liveate.model.live;

/**
 * A co-host pushing a stream into the live room, named by the room's user id.
 */
public class PusherInfo {
    public String userID;
}
