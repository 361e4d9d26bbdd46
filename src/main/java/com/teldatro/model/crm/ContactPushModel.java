package com.teldatro.model.crm;

import java.io.Serializable;

/** The taskJson of a CRM contract push: the contract's id, which list it belongs to (choose_type) and the message id. */
public class ContactPushModel implements Serializable {

    private int id;
    private int choose_type;
    private int messageId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChoose_type() {
        return choose_type;
    }

    public void setChoose_type(int choose_type) {
        this.choose_type = choose_type;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
