/*
 * Event whose only payload is one SuccessMessage; the constructor sets it and setSuccessMessage
 * can replace it, so receivers should read it through getSuccessMessage.
 */
package com.dallalix.teldatro.module.im.event;

import com.dallalix.teldatro.module.im.model.SuccessMessage;

/**
 * 消息发送成功
 */

public class MsgSuccessEvent {

    private SuccessMessage successMessage;

    public MsgSuccessEvent(SuccessMessage successMessage) {
        this.successMessage = successMessage;
    }

    public SuccessMessage getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(SuccessMessage successMessage) {
        this.successMessage = successMessage;
    }
}
