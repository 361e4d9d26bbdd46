package com.teldatro.model.membership;

import java.io.Serializable;

/**
 * A reception-desk tag (vip tag) that can be put on a person; isCheck marks it chosen for
 * the person edited, personId the person it is saved for.
 */
public class ReceptionDeskTag implements Serializable {

    private int id;
    private String tagName;
    private Integer personId;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
