/*
 * Event object carrying one BDMessage, fixed at construction and read back through getData.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.BDMessage;

public class ExitEvent {

    private BDMessage data;

    public ExitEvent(BDMessage bdMessage) {
        this.data = bdMessage;
    }

    public BDMessage getData() {
        return data;
    }
}
