package com.teldatro.model.ungroup;

/**
 * An unread abnormal-order push (the abnormal push list, a push's detail): messageId, type (0 an
 * abnormal order, 1 a check message) and the order concerned (ticketVo), opened in the order detail.
 */
public class AbnormalUnreadMsg {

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
