package com.teldatro.model.crm;

import java.io.Serializable;

/** The taskJson of a CRM clue push: the clue's id, company name (dataName) and the message id. */
public class CrmCluesPushBean implements Serializable {

    private int id;
    private String dataName;
    private int messageId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
