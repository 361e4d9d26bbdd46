package com.dallalix.teldatro.module.customer.event;

import com.dallalix.teldatro.module.customer.model.IMMessage;

import java.util.List;

/**
 * Event payload that carries one IMMessage, a list of IMMessages and a flag marking whether they
 * are offline messages, all fixed at construction.
 */
public class MsgGetStatusEvent {

    private boolean isOffMsg;
    private IMMessage imMessage;
    /**
     * The list reference is stored as passed, not copied, so later changes by its owner show
     * through getList.
     */
    private List<IMMessage> list;

    public MsgGetStatusEvent(IMMessage imMessage, List<IMMessage> list, boolean isOff) {
        this.imMessage = imMessage;
        this.list = list;
        this.isOffMsg = isOff;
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
