package com.teldatro.model.shopreport;

import com.teldatro.model.ungroup.User;
import java.io.Serializable;
import java.util.List;

/**
 * A shop-paper category: its id and name, and the users a paper of this category is shown to.
 */
public class ShopReportTypeModel implements Serializable {

    private String id;
    private String name;
    private List<User> visibleUsers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<User> getVisibleUsers() {
        return visibleUsers;
    }

    public void setVisibleUsers(List<User> visibleUsers) {
        this.visibleUsers = visibleUsers;
    }
}
