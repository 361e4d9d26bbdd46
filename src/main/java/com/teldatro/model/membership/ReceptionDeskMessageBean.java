package com.teldatro.model.membership;

import java.io.Serializable;

/** The jsonStr of a reception-desk push: the person seen and the store (depId, depName). */
public class ReceptionDeskMessageBean implements Serializable {

    private Integer personId;
    private Integer depId;
    private String depName;

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public Integer getDepId() {
        return depId;
    }

    public void setDepId(Integer depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }
}
