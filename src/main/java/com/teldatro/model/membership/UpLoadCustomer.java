package com.teldatro.model.membership;

/** A reception customer whose registration type is changed in bulk (sent as a JSON list): depId and personId, as text. */
public class UpLoadCustomer {

    private String depId;
    private String personId;

    public UpLoadCustomer() {
    }

    public UpLoadCustomer(String depId, String personId) {
        this.depId = depId;
        this.personId = personId;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
