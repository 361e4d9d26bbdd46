package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A CRM platform user (the CRM login info cached by CrmLoginUtil, and the contacts picked as
 * approver / person in charge): id, usercode, username and head_url (avatar); select is the
 * contact picker's mark. Serializable: picked lists travel in intents.
 */
public class CrmTicketUserBean implements Serializable {

    private int id;
    private String usercode;
    private String username;
    private String head_url;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
