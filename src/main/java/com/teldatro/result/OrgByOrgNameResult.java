package com.teldatro.result;

import java.io.Serializable;

/** The manager found for an enterprise name (to ask for a password reset): contact name and phone. */
public class OrgByOrgNameResult implements Serializable {

    private String contact;
    private String phone;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
