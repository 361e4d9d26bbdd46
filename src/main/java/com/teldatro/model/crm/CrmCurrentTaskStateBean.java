package com.teldatro.model.crm;

import java.util.List;

/** A pending step of a contract's approval (getCurrentTaskState): create_time and the users who must act (users). */
public class CrmCurrentTaskStateBean {

    private String create_time;
    private List<User> users;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public static class User {

        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
