/*
 * Immutable event wrapping one BDMessage, set at construction and handed back unchanged by its
 * getter.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.BDMessage;

/**
 * event to exit live;
 */
public class ExitLiveEvent {
    private BDMessage data;

    public ExitLiveEvent(BDMessage data) {
        this.data = data;
    }

    public BDMessage getData() {
        return data;
    }
}
