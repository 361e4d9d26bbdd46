/*
 * Carries one entry for a dialog: state, url, name, display name, id and time. Values are set only
 * through the two constructors and read through getters, since the class has no setters.
 */
package com.teldatro.model.handover;

import java.util.Date;

public class HandoverBookDialogModel {
    private int state,id;
    private String url,name,shownName;
    private Date time;

    public HandoverBookDialogModel(int state, String url, String name, int id, String shownName, Date time) {
        this.state = state;
        this.url = url;
        this.name = name;
        this.id = id;
        this.time = time;
        this.shownName = shownName;
    }


    /**
     * The short form copies shownName into name as well. It leaves state at 0 and time null, so
     * callers of getTime must handle null for entries built this way.
     */
    public HandoverBookDialogModel(String url, String shownName, int id) {
        this.url = url;
        this.shownName = shownName;
        this.id = id;
        this.name=shownName;
    }

    public String getShownName() {
        return shownName;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public Date getTime() {
        return time;
    }

    public int getId() {
        return id;
    }
}
