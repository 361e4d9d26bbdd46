/*
 * Event wrapping one IMMessage, passed in at construction and replaceable with setImMessage;
 * receivers read it through getImMessage.
 */
package com.dallalix.teldatro.module.im.event;

import com.dallalix.teldatro.module.im.model.IMMessage;

/**
 * 重发消息
 */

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
