package com.teldatro.model.ungroup;

/**
 * A user picked from the department contact list: the user id and work code, which the CRM clue
 * screen sends when it assigns a clue.
 */
public class DepartmentUser {

    private String userId;
    private String workCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }
}
