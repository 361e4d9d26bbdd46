package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * One abnormal-ticket push message: its messageId, type (0 or 1: which detail list it opens) and
 * the ticket (ticketVo).
 */
public class AbnormalUnreadMsg implements Serializable {
    private int messageId;
    private int type;
    private Abnormal ticketVo;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Abnormal getTicketVo() {
        return ticketVo;
    }

    public void setTicketVo(Abnormal ticketVo) {
        this.ticketVo = ticketVo;
    }
}
