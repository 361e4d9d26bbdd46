/*
 * Extends TaskChildDetail with one TaskUsersVo, attached through setUser and null until then.
 */
package com.teldatro.model.calendar;

public class TaskChildDetailWithUser extends TaskChildDetail {

    private TaskUsersVo user;

    public TaskUsersVo getUser() {
        return user;
    }

    public void setUser(TaskUsersVo user) {
        this.user = user;
    }
}
