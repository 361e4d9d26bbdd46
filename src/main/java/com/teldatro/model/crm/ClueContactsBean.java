package com.teldatro.model.crm;

import java.io.Serializable;

/** A contact of a clue: name, job and phone/contact information. */
public class ClueContactsBean implements Serializable {

    private String contact_name;
    private String job;
    private String contact_information;

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getContact_information() {
        return contact_information;
    }

    public void setContact_information(String contact_information) {
        this.contact_information = contact_information;
    }
}
