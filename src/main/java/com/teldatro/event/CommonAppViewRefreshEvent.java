package com.teldatro.event;

/**
 * Posted when an edit page in the web view reports a save (bridge type 82): the open screen
 * reloads the part named by type (1 clue basic info, 2 clue other info, 3 user other info).
 */
public class CommonAppViewRefreshEvent {

    private int type;

    public CommonAppViewRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
