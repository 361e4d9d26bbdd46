package com.teldatro.result;

import java.io.Serializable;

/**
 * A contact label (tag) of the user's contacts: id (as text), tagName, memberNum and memberName (the
 * members' names).
 */
public class UserTagListResult implements Serializable {

    private String id;
    private String tagName;
    private int memberNum;
    private String memberName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
