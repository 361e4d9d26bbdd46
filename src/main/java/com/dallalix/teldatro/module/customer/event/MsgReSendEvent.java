/*
 * Event payload that names an IMMessage to send again, and its target can be swapped after
 * creation.
 */
package com.dallalix.teldatro.module.customer.event;

import com.dallalix.teldatro.module.customer.model.IMMessage;

public class MsgReSendEvent {
    private IMMessage imMessage;

    public MsgReSendEvent(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
