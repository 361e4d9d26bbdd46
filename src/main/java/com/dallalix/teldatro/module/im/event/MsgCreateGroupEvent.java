/*
 * Event wrapping the IMMessage tied to a newly created group; the constructor sets the message and
 * the setter can swap it later.
 */
package com.dallalix.teldatro.module.im.event;

import com.dallalix.teldatro.module.im.model.IMMessage;

/**
 * 创建群聊成功
 */

public class MsgCreateGroupEvent {

    private IMMessage imMessage;

    public MsgCreateGroupEvent(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
