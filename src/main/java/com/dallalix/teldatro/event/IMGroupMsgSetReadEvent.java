package com.dallalix.teldatro.event;

/**
 * event to ImGroup go read msg
 */
public class IMGroupMsgSetReadEvent {
    public String identify;
    /**
     * Stores identify as given; a null value is not rejected.
     */
    public IMGroupMsgSetReadEvent(String identify) {
        this.identify = identify;
    }
}
