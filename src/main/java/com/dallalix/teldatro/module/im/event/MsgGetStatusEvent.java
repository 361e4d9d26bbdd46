/*
 * Immutable event pairing one IMMessage with a list of IMMessage and a flag telling whether they
 * are offline messages; the constructor fixes all three and they are only read afterwards.
 */
package com.dallalix.teldatro.module.im.event;

import com.dallalix.teldatro.module.im.model.IMMessage;

import java.util.List;

/**
 * 获取消息状态
 */

public class MsgGetStatusEvent {

    private IMMessage imMessage;
    private List<IMMessage> list;
    private boolean isOffMsg;

    public MsgGetStatusEvent(IMMessage imMessage,List<IMMessage> list,boolean isOffMsg) {
        this.imMessage = imMessage;
        this.list = list;
        this.isOffMsg = isOffMsg;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public List<IMMessage> getList() {
        return list;
    }

    public boolean isOffMsg() {
        return isOffMsg;
    }
}
