package com.teldatro.model.im;

import com.teldatro.model.ungroup.User;

import java.io.Serializable;

/** A row of the share-to-chat search list: a group title (type 0), a contact (type 1, user) or a group chat (type 2, sessionBean). */
public class ImShareSearchEntity implements Serializable {

    private int type;
    private String title;
    private User user;
    private SessionBean sessionBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public SessionBean getSessionBean() {
        return sessionBean;
    }

    public void setSessionBean(SessionBean sessionBean) {
        this.sessionBean = sessionBean;
    }
}
