package com.dallalix.teldatro.event;

/**
 * event tell others set msg setted to readed
 */
public class ADMsgSetReadEvent {
    public String identify;

    /**
     * The identify value is stored as given; null is not rejected here.
     */
    public ADMsgSetReadEvent(String identify) {
        this.identify = identify;
    }
}
